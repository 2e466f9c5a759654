/*
 * Holds the state and one-shot signals of a video editing screen as public LiveData fields that
 * views observe. Setters publish values and trigger methods publish null as a bare notification,
 * all through setValue, so callers must be on the main thread. The edit data lives in contextData
 * as a CutVideoContext. getVideoSegments, getTotalSpeed and updateSegment all read it, so
 * setVideoContext or setVideoSegments has to run first, or getValue() returns null and they throw.
 * Every method first passes its arguments to PatchProxy.proxy; when that reports the call as
 * supported, the method returns its result or returns early instead of running its own body.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.videoedit;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.cut.model.CutVideoContext;
import com.ss.android.ugc.aweme.shortvideo.cut.model.FooterViewHolder;
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment;
import com.ss.android.ugc.aweme.tools.SpeedMode;

import java.util.HashMap;
import java.util.List;

public class VideoEditViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MutableLiveData<Integer> indexData = new MutableLiveData<>();
    public MutableLiveData<Boolean> visibleData = new MutableLiveData<>();
    public MutableLiveData<Float> speedData = new MutableLiveData<>();
    public MutableLiveData<Long> durationData = new MutableLiveData<>();
    /**
     * The Void fields act as events: a trigger sets null, and since LiveData keeps its last
     * emission, an observer that starts observing afterwards still receives the latest one.
     */
    public MutableLiveData<Void> undoEvent = new MutableLiveData<>();
    public MutableLiveData<Void> redoEvent = new MutableLiveData<>();
    public MutableLiveData<Void> resetEvent = new MutableLiveData<>();
    public MutableLiveData<Void> playEvent = new MutableLiveData<>();
    public MutableLiveData<Void> pauseEvent = new MutableLiveData<>();
    public MutableLiveData<Void> refreshEvent = new MutableLiveData<>();
    public MutableLiveData<Void> seekEvent = new MutableLiveData<>();
    public MutableLiveData<Void> finishEvent = new MutableLiveData<>();
    public MutableLiveData<Float> progressData = new MutableLiveData<>();
    public MutableLiveData<androidx.core.util.Pair<Integer, Integer>> sizeData = new MutableLiveData<>();
    public MutableLiveData<Void> cancelEvent = new MutableLiveData<>();
    public MutableLiveData<Void> saveEvent = new MutableLiveData<>();
    public MutableLiveData<VideoSegment> segmentData = new MutableLiveData<>();
    public MutableLiveData<Boolean> enabledData = new MutableLiveData<>();
    public MutableLiveData<Void> confirmEvent = new MutableLiveData<>();
    public MutableLiveData<Void> deleteEvent = new MutableLiveData<>();
    public MutableLiveData<Void> clearEvent = new MutableLiveData<>();
    /**
     * Source of the segment list and the total speed; setVideoContext replaces it whole, while
     * updateSegment changes its contents without a new emission.
     */
    public MutableLiveData<CutVideoContext> contextData = new MutableLiveData<>();
    public HashMap<String, Integer> tagIndexMap = new HashMap<>();
    public HashMap<String, Integer> tagCountMap = new HashMap<>();
    /**
     * Optional; updateSegment skips the callback while this is null.
     */
    public OnSegmentUpdateListener segmentUpdateListener;

    /**
     * Receives the segment instance taken from the context's list, after updateSegment has
     * overwritten its speed, start, end and rotation.
     */
    public interface OnSegmentUpdateListener {
        void onSegmentUpdated(VideoSegment videoSegment);
    }

    public void triggerRedo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37430).isSupported) {
            return;
        }
        this.redoEvent.setValue((Void) null);
    }

    public void triggerUndo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37434).isSupported) {
            return;
        }
        this.undoEvent.setValue((Void) null);
    }

    public void triggerReset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37429).isSupported) {
            return;
        }
        this.resetEvent.setValue((Void) null);
    }

    public void triggerRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37458).isSupported) {
            return;
        }
        this.refreshEvent.setValue((Void) null);
    }

    public void triggerConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37457).isSupported) {
            return;
        }
        this.confirmEvent.setValue((Void) null);
    }

    public void triggerPlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37432).isSupported) {
            return;
        }
        this.playEvent.setValue((Void) null);
    }

    public void triggerPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37446).isSupported) {
            return;
        }
        this.pauseEvent.setValue((Void) null);
    }

    public void triggerSeek() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37431).isSupported) {
            return;
        }
        this.seekEvent.setValue((Void) null);
    }

    public void triggerFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37461).isSupported) {
            return;
        }
        this.finishEvent.setValue((Void) null);
    }

    /**
     * Throws NullPointerException when no context has been set yet, because getValue() then
     * returns null.
     */
    public List<VideoSegment> getVideoSegments() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37433);
        return proxy.isSupported ? (List) proxy.result : this.contextData.getValue().getVideoSegmentList();
    }

    /**
     * After setVideoSegments this is SpeedMode.NORMAL's value; a context passed to setVideoContext
     * keeps whatever totalSpeed it was built with.
     */
    public float getTotalSpeed() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37435);
        return proxy.isSupported ? ((Float) proxy.result).floatValue() : this.contextData.getValue().totalSpeed;
    }

    public void setSpeed(float speed) {
        // The setter only publishes the speed to speedData and does not write it into the context
        // or its segments.
        if (PatchProxy.proxy(new Object[]{new Float(speed)}, this, changeQuickRedirect, false, 37467).isSupported) {
            return;
        }
        this.speedData.setValue(Float.valueOf(speed));
    }

    public void setDuration(long duration) {
        if (PatchProxy.proxy(new Object[]{new Long(duration)}, this, changeQuickRedirect, false, 37456).isSupported) {
            return;
        }
        this.durationData.setValue(Long.valueOf(duration));
    }

    public void setVideoContext(CutVideoContext cutVideoContext) {
        if (PatchProxy.proxy(new Object[]{cutVideoContext}, this, changeQuickRedirect, false, 37440).isSupported) {
            return;
        }
        this.contextData.setValue(cutVideoContext);
    }

    /**
     * Replaces any current context with a fresh one holding only this list and a normal total
     * speed, so other fields of the previous context are not carried over; going through
     * setVideoContext makes contextData observers fire.
     */
    public void setVideoSegments(List<VideoSegment> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 37468).isSupported) {
            return;
        }
        CutVideoContext cutVideoContext = new CutVideoContext();
        cutVideoContext.setVideoSegmentList(list);
        cutVideoContext.totalSpeed = SpeedMode.NORMAL.value();
        setVideoContext(cutVideoContext);
    }

    public void setVisible(boolean visible) {
        // The boolean is handed to PatchProxy as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37438).isSupported) {
            return;
        }
        this.visibleData.setValue(Boolean.valueOf(visible));
    }

    /**
     * index must lie within the segment list, or get throws IndexOutOfBoundsException; the
     * holder's speed, start, end and rotation are then copied onto that segment.
     */
    public void updateSegment(FooterViewHolder footerViewHolder, int index) {
        if (PatchProxy.proxy(new Object[]{footerViewHolder, new Integer(index)}, this, changeQuickRedirect, false, 37449).isSupported) {
            return;
        }
        VideoSegment videoSegment = this.contextData.getValue().getVideoSegmentList().get(index);
        videoSegment.setSpeed(footerViewHolder.speed);
        videoSegment.setStart(footerViewHolder.start);
        videoSegment.setEnd(footerViewHolder.end);
        videoSegment.rotation = footerViewHolder.rotation;
        // contextData is not set again here, so only the listener learns of the change and
        // observers of contextData are not notified.
        OnSegmentUpdateListener onSegmentUpdateListener = this.segmentUpdateListener;
        if (onSegmentUpdateListener != null) {
            onSegmentUpdateListener.onSegmentUpdated(videoSegment);
        }
    }
}
