/*
 * Carries one Wi-Fi IP configuration as four strings across a Parcel, using the same layout as
 * TEthInfo. writeToParcel writes ip, mask, gateway and dns, and the Parcel constructor, reached
 * through CREATOR, reads them back in that order. The setters fill an instance to send, and the
 * getters read one that has arrived.
 */
package com.fensarel.extmanager.wifi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Wi-Fi IP settings: what setIsAutoIp takes for a static address and getConnectInfo returns.
 */
public class TWifiInfo implements Parcelable {

    /**
     * These strings may be null. writeString and readString pass a null through, so a field that
     * was never set is still null after a copy.
     */
    private String ip;
    private String mask;
    private String gateway;
    private String dns;

    public TWifiInfo() {
    }

    protected TWifiInfo(Parcel in) {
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
        // Returning 0 says that the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<TWifiInfo> CREATOR = new Creator<TWifiInfo>() {
        @Override
        public TWifiInfo createFromParcel(Parcel in) {
            return new TWifiInfo(in);
        }

        @Override
        public TWifiInfo[] newArray(int size) {
            return new TWifiInfo[size];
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
