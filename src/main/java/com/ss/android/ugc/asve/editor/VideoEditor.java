package com.ss.android.ugc.asve.editor;

import com.ss.android.vesdk.VEEditor;
import com.ss.android.vesdk.VESize;

import kotlin.Metadata;

/**
 * The editor a preview plays on. It forwards to the EditorApi attached once the preview surface is
 * set up; before that, or after release, calls fail with -1 and the state is IDLE. trackIndex is the
 * index of the video track the preview edits.
 */
@Metadata
public final class VideoEditor {
    public EditorApi api;
    public int trackIndex;

    public final void attach(EditorApi api) {
        this.api = api;
    }

    public final void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }

    public final int runAction(EditorAction action) {
        return api != null ? api.applyAction(action) : -1;
    }

    public final int resume() {
        return api != null ? api.play() : -1;
    }

    public final int pause() {
        return api != null ? api.pause() : -1;
    }

    public final VEEditor.State getState() {
        return api != null ? api.getState() : VEEditor.State.IDLE;
    }

    public final int seekTo(int position) {
        return api != null ? api.seek(position, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek) : -1;
    }

    public final int removeAudioTrack(int trackIndex) {
        return api != null ? api.deleteAudioTrack(trackIndex) : -1;
    }

    /**
     * The play position in ms; 0 before the editor is set up.
     */
    public final int getPosition() {
        return api instanceof EditorProxy ? EditorProxy.accessCurrentEditor((EditorProxy) api).getCurPosition() : 0;
    }

    /**
     * The size of the video being edited; 0x0 before the editor is set up.
     */
    public final VESize getVideoSize() {
        return api != null ? api.getInitSize() : new VESize(0, 0);
    }

    /**
     * Shows the part (left, top, width, height) of the preview's view that the video fills.
     */
    public final void setCropRect(int left, int top, int width, int height) {
        if (api != null) {
            api.setDisplayPos(left, top, width, height);
        }
    }

    /**
     * Silences the video track's own sound, or gives it back its full volume.
     */
    public final void setMute(boolean mute) {
        if (api != null) {
            api.setVolume(trackIndex, 0, mute ? 0f : 1f);
        }
    }

    /**
     * Draws the current frame again after edits.
     */
    public final int refresh() {
        return api instanceof EditorProxy ? EditorProxy.accessCurrentEditor((EditorProxy) api).refreshCurrentFrame() : -1;
    }

    /**
     * Releases the engine; the editor is IDLE from then on.
     */
    public final void release() {
        EditorApi current = api;
        api = null;
        if (current != null) {
            current.destroy();
        }
    }
}
