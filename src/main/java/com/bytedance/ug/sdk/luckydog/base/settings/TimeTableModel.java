/*
 * Carries an activity's start and end times in milliseconds, filled by Gson from JSON or rebuilt
 * from an Android Parcel. writeToParcel and the Parcel constructor must handle the two longs in
 * the same order, start then end, or the values swap on the way across.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TimeTableModel implements Parcelable {

    @SerializedName("activity_start_time_ms")
    public long activityStartTimeMs;
    @SerializedName("activity_end_time_ms")
    public long activityEndTimeMs;

    public TimeTableModel(Parcel in) {
        activityStartTimeMs = in.readLong();
        activityEndTimeMs = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(activityStartTimeMs);
        dest.writeLong(activityEndTimeMs);
    }

    /**
     * Lets Android rebuild instances from a Parcel; newArray only allocates an array and leaves
     * its slots null.
     */
    public static final Creator<TimeTableModel> CREATOR = new Creator<TimeTableModel>() {
        @Override
        public TimeTableModel createFromParcel(Parcel in) {
            return new TimeTableModel(in);
        }

        @Override
        public TimeTableModel[] newArray(int size) {
            return new TimeTableModel[size];
        }
    };
}
