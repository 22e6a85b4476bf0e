/*
 * Round-trips one instance of each of four Parcelable data classes through copy and compares the
 * fields. Each field gets a distinct value, and the read-back values are joined in field order
 * into a single string. A read order that differs from the write order therefore changes that
 * string and fails the assertion.
 */
package com.fensarel.extmanager;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.fensarel.extmanager.eth.TEthInfo;
import com.fensarel.extmanager.picture.VideoColorInfo;
import com.fensarel.extmanager.power.AlarmInfo;
import com.fensarel.extmanager.power.TPowerManager;
import com.fensarel.extmanager.wifi.TWifiInfo;

import org.junit.Test;

/**
 * Each data class comes out of a Parcel with every field it went in with.
 */
public class ParcelableTest extends StandInCase {

    /**
     * Writes the value, then rewinds to position 0 because writing leaves the position at the end,
     * and builds a new object through creator. The finally block recycles the Parcel even when
     * reading throws.
     */
    private static <T extends Parcelable> T copy(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void keepsEachField() {
        VideoColorInfo color = new VideoColorInfo();
        color.setR(1);
        color.setG(2);
        color.setB(3);
        VideoColorInfo colorCopy = copy(color, VideoColorInfo.CREATOR);
        assertEquals("1 2 3", colorCopy.getR() + " " + colorCopy.getG() + " " + colorCopy.getB());

        AlarmInfo alarm = new AlarmInfo();
        // 1L << 40 is 1099511627776, which is larger than any int, so an id carried as an int
        // would not come back equal.
        alarm.setId(1L << 40);
        alarm.setHourOfDay(6);
        alarm.setMinute(45);
        alarm.setDaysOfTheWeek(TPowerManager.ALL_DAYS_SET);
        alarm.setType(TPowerManager.TYPE_SHUTDOWN);
        AlarmInfo alarmCopy = copy(alarm, AlarmInfo.CREATOR);
        assertEquals(1L << 40, alarmCopy.getId());
        assertEquals("6 45 127 1", alarmCopy.getHourOfDay() + " " + alarmCopy.getMinute() + " "
                + alarmCopy.getDaysOfTheWeek() + " " + alarmCopy.getType());

        TEthInfo eth = new TEthInfo();
        eth.setIp("a");
        eth.setMask("b");
        eth.setGateway("c");
        eth.setDns("d");
        TEthInfo ethCopy = copy(eth, TEthInfo.CREATOR);
        // If ip and mask were read in swapped order, this string would be "bacd" instead of
        // "abcd".
        assertEquals("abcd", ethCopy.getIp() + ethCopy.getMask() + ethCopy.getGateway() + ethCopy.getDns());

        TWifiInfo wifi = new TWifiInfo();
        wifi.setIp("e");
        wifi.setMask("f");
        wifi.setGateway("g");
        wifi.setDns("h");
        TWifiInfo wifiCopy = copy(wifi, TWifiInfo.CREATOR);
        assertEquals("efgh", wifiCopy.getIp() + wifiCopy.getMask() + wifiCopy.getGateway() + wifiCopy.getDns());
    }
}
