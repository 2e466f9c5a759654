package com.ss.android.ugc.aweme.notice.repo.list.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The do-not-disturb state of one notice type: its type and target, its name and title, and
 * whether it is enabled, muted and switched on. Parcelable, as it is handed to the disturb dialog.
 */
public class NoticeDisturbStruct implements Parcelable {
    public static final Parcelable.Creator<NoticeDisturbStruct> CREATOR = new Parcelable.Creator<NoticeDisturbStruct>() {
        @Override
        public NoticeDisturbStruct createFromParcel(Parcel in) {
            NoticeDisturbStruct struct = new NoticeDisturbStruct();
            struct.type = in.readInt();
            struct.targetId = in.readString();
            struct.name = in.readString();
            struct.title = in.readString();
            struct.enabled = in.readInt() != 0;
            struct.muted = in.readInt() != 0;
            struct.disturbOn = in.readInt() != 0;
            return struct;
        }

        @Override
        public NoticeDisturbStruct[] newArray(int size) {
            return new NoticeDisturbStruct[size];
        }
    };

    public int type;
    public String targetId;
    public String name;
    public String title;
    public boolean enabled;
    public boolean muted;
    public boolean disturbOn;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.type);
        out.writeString(this.targetId);
        out.writeString(this.name);
        out.writeString(this.title);
        out.writeInt(this.enabled ? 1 : 0);
        out.writeInt(this.muted ? 1 : 0);
        out.writeInt(this.disturbOn ? 1 : 0);
    }
}
