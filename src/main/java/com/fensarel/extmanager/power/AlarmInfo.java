/*
 * Holds one alarm as an id, a time of day, a day mask and a type, and round-trips it through a
 * Parcel. writeToParcel puts the long id first and then four ints, and the protected Parcel
 * constructor, used by CREATOR, reads them in that order. An instance made with the no-arg
 * constructor has every field at 0 until the setters run.
 */
package com.fensarel.extmanager.power;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One boot or shutdown alarm as addAlarm and updateAlarm take it and the alarm lists return it.
 * daysOfTheWeek holds the TPowerManager day bits and type is TYPE_BOOT or TYPE_SHUTDOWN.
 */
public class AlarmInfo implements Parcelable {

    /**
     * The id is written with writeLong, so ids above the int range survive; ParcelableTest checks
     * this with 1L << 40.
     */
    private long id;
    private int hourOfDay;
    private int minute;
    /**
     * ParcelableTest reads TPowerManager.ALL_DAYS_SET back as 127, which is seven bits all set.
     */
    private int daysOfTheWeek;
    /**
     * ParcelableTest reads TYPE_SHUTDOWN back as 1.
     */
    private int type;

    public AlarmInfo() {
    }

    protected AlarmInfo(Parcel in) {
        // The read order must match writeToParcel exactly.
        id = in.readLong();
        hourOfDay = in.readInt();
        minute = in.readInt();
        daysOfTheWeek = in.readInt();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(hourOfDay);
        dest.writeInt(minute);
        dest.writeInt(daysOfTheWeek);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlarmInfo> CREATOR = new Creator<AlarmInfo>() {
        @Override
        public AlarmInfo createFromParcel(Parcel in) {
            return new AlarmInfo(in);
        }

        @Override
        public AlarmInfo[] newArray(int size) {
            return new AlarmInfo[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getHourOfDay() {
        return hourOfDay;
    }

    public void setHourOfDay(int hourOfDay) {
        this.hourOfDay = hourOfDay;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getDaysOfTheWeek() {
        return daysOfTheWeek;
    }

    public void setDaysOfTheWeek(int daysOfTheWeek) {
        this.daysOfTheWeek = daysOfTheWeek;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
