/*
 * Carries one Ethernet IP configuration as four strings and moves it across a Parcel.
 * writeToParcel writes ip, mask, gateway and dns, and the Parcel constructor, reached through
 * CREATOR, reads them back in that order. The setters fill an instance for sending, and the
 * getters read one that was received.
 */
package com.fensarel.extmanager.eth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Ethernet IP settings: what setIsAutoIp takes for a static address and getConnectInfo returns.
 */
public class TEthInfo implements Parcelable {

    /**
     * Any of the four strings may be null, because writeString and readString carry a null string
     * through unchanged.
     */
    private String ip;
    private String mask;
    private String gateway;
    private String dns;

    public TEthInfo() {
    }

    protected TEthInfo(Parcel in) {
        // The read order must match writeToParcel exactly: ip, mask, gateway, dns.
        ip = in.readString();
        mask = in.readString();
        gateway = in.readString();
        dns = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ip);
        dest.writeString(mask);
        dest.writeString(gateway);
        dest.writeString(dns);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel readers find this through the public static field CREATOR. newArray only allocates an
     * array filled with nulls.
     */
    public static final Creator<TEthInfo> CREATOR = new Creator<TEthInfo>() {
        @Override
        public TEthInfo createFromParcel(Parcel in) {
            return new TEthInfo(in);
        }

        @Override
        public TEthInfo[] newArray(int size) {
            return new TEthInfo[size];
        }
    };

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getDns() {
        return dns;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }
}
