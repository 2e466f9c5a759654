package com.ss.android.ugc.aweme.shortvideo.WorkSpace;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * The files of one piece of work on its way to publishing: the video it is written to and the
 * music laid under it. The paths are kept by an {@link Impl}, which points back to the Workspace
 * wrapping it.
 */
public class Workspace implements Parcelable {

    public interface Impl extends Parcelable {
        File getOutputFile();

        String getMusicPath();

        void setMusicPath(String musicPath);

        void setOutRef(Workspace workspace);
    }

    public static final Parcelable.Creator<Workspace> CREATOR = new Parcelable.Creator<Workspace>() {
        @Override
        public Workspace createFromParcel(Parcel source) {
            Impl impl = source.readParcelable(Workspace.class.getClassLoader());
            Workspace workspace = new Workspace(impl);
            impl.setOutRef(workspace);
            return workspace;
        }

        @Override
        public Workspace[] newArray(int size) {
            return new Workspace[size];
        }
    };

    private final Impl impl;

    public Workspace(Impl impl) {
        this.impl = impl;
    }

    public File getOutputFile() {
        return impl.getOutputFile();
    }

    public String getMusicPath() {
        return impl.getMusicPath();
    }

    public void setMusicPath(String musicPath) {
        impl.setMusicPath(musicPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(impl, flags);
    }
}
