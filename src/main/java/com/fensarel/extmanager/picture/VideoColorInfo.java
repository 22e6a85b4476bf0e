/*
 * Carries red, green and blue integers across the binder for the white-balance gain and offset
 * calls. It writes them to a Parcel in R, G, B order and reads them back in the same order.
 */
package com.fensarel.extmanager.picture;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoColorInfo implements Parcelable {

    private int R;
    private int G;
    private int B;

    /**
     * All three channels stay 0 until set.
     */
    public VideoColorInfo() {
    }

    /**
     * The read order must match writeToParcel exactly; swapping two reads would swap channels on
     * the receiving side.
     */
    protected VideoColorInfo(Parcel in) {
        R = in.readInt();
        G = in.readInt();
        B = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(R);
        dest.writeInt(G);
        dest.writeInt(B);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable machinery looks up this public static field by name to rebuild instances.
     */
    public static final Creator<VideoColorInfo> CREATOR = new Creator<VideoColorInfo>() {
        @Override
        public VideoColorInfo createFromParcel(Parcel in) {
            return new VideoColorInfo(in);
        }

        @Override
        public VideoColorInfo[] newArray(int size) {
            return new VideoColorInfo[size];
        }
    };

    public int getR() {
        return R;
    }

    public void setR(int r) {
        R = r;
    }

    public int getG() {
        return G;
    }

    public void setG(int g) {
        G = g;
    }

    public int getB() {
        return B;
    }

    public void setB(int b) {
        B = b;
    }
}
