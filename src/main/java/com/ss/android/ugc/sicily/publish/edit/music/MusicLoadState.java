package com.ss.android.ugc.sicily.publish.edit.music;

/**
 * Where loading a music for the editor stands.
 */
public enum MusicLoadState {
    LOADING,
    SUCCESS,
    FAIL,
    CANCEL
}
