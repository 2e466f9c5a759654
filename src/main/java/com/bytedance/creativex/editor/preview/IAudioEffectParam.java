/*
 * Parcelable contract for an audio effect. It exposes type, volume, path, start time, end time and
 * an enabled flag, and can set only the type, the volume and raw byte data.
 */
package com.bytedance.creativex.editor.preview;

import android.os.Parcelable;

import kotlin.Metadata;

@Metadata
public interface IAudioEffectParam extends Parcelable {

    int getType();

    int getVolume();

    String getPath();

    int getStartTime();

    int getEndTime();

    boolean isEnabled();

    void setData(byte[] data);

    void setType(int type);

    void setVolume(int volume);
}
