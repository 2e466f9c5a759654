/*
 * Holds the draft fields a Workspace works with and moves them across a Parcel. writeToParcel and
 * CREATOR move eight fields in one fixed order, so a field added to one must be added to the other
 * at the same position. The output path is chosen once by getOutputFile and is itself parcelled,
 * so a copy rebuilt from a Parcel names the same file. The workspace reference is not parcelled.
 */
package com.ss.android.ugc.sicily.publish.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace;

import java.io.File;

/**
 * The draft fields behind a {@link Workspace}. A workspace made without a draft writes its video
 * into TMP_VIDEO_DIR, one made from a draft into the draft's folder.
 */
public class OldImpl implements Workspace.Impl {

    public static final Parcelable.Creator<OldImpl> CREATOR = new Parcelable.Creator<OldImpl>() {
        @Override
        public OldImpl createFromParcel(Parcel source) {
            // Same order as writeToParcel.
            OldImpl impl = new OldImpl();
            impl.draftVersion = source.readInt();
            impl.draftId = source.readString();
            impl.videoFilePath = source.readString();
            impl.audioFilePath = source.readString();
            impl.coverImagePath = source.readString();
            impl.draftDir = source.readString();
            impl.musicPath = source.readString();
            impl.outputPath = source.readString();
            return impl;
        }

        @Override
        public OldImpl[] newArray(int size) {
            return new OldImpl[size];
        }
    };

    public int draftVersion;
    public String draftId;
    public String videoFilePath;
    public String audioFilePath;
    public String coverImagePath;
    public String draftDir;
    private String musicPath;
    private String outputPath;
    /**
     * Set only through setOutRef and not written to the Parcel, so an instance built by CREATOR
     * holds null here until setOutRef is called again.
     */
    private Workspace outRef;

    /**
     * Picked on first use and kept, so every later call names the same file.
     */
    @Override
    public File getOutputFile() {
        if (outputPath == null) {
            // draftDir is read only on this first call. With draftDir "/a/b" the path is
            // "/a/b/output.mp4"; with draftDir null and the clock at 1700 ms, it is TMP_VIDEO_DIR
            // followed by "1700.mp4".
            outputPath = draftDir != null ? draftDir + "/output.mp4"
                    : DirectoryPaths.TMP_VIDEO_DIR + System.currentTimeMillis() + ".mp4";
        }
        return new File(outputPath);
    }

    @Override
    public String getMusicPath() {
        return musicPath;
    }

    @Override
    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    @Override
    public void setOutRef(Workspace workspace) {
        this.outRef = workspace;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(draftVersion);
        dest.writeString(draftId);
        dest.writeString(videoFilePath);
        dest.writeString(audioFilePath);
        dest.writeString(coverImagePath);
        dest.writeString(draftDir);
        dest.writeString(musicPath);
        // Null until getOutputFile has run; readString hands that null back, so the rebuilt
        // instance also picks its path on first use.
        dest.writeString(outputPath);
    }
}
