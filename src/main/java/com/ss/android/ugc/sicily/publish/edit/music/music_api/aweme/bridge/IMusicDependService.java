/*
 * Contract for audio and video helpers used by music editing: wave data from a file path or from
 * resampled volume values, audio file info taking an int array, video frame extraction with a
 * callback, and a float array computed from a list of items.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.bridge;

import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicWaveBean;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface IMusicDependService {
    MusicWaveBean getMusicWaveData(String musicPath, int pointCount, int duration);

    MusicWaveBean getResampleMusicWaveData(float[] volumes, int pointCount, int duration);

    int getAudioFileInfo(String path, int[] info);

    int getVideoFrames(String videoPath, int[] frameTimes, int width, int height, boolean precise, FrameCallback callback);

    float[] getBachRecommendInfo(List<String> items, String extra);
}
