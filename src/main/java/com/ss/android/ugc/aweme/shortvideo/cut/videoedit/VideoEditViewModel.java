package com.ss.android.ugc.aweme.shortvideo.cut.videoedit;

import androidx.lifecycle.aa;
import androidx.lifecycle.s;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.cut.model.CutVideoContext;
import com.ss.android.ugc.aweme.shortvideo.cut.model.FooterViewHolder;
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment;
import com.ss.android.ugc.aweme.tools.SpeedMode;

import java.util.HashMap;
import java.util.List;

/**
 * Holds the editor's state and one-shot events as observable fields. The trigger methods only push
 * a null value into their event field, so observers must react to the push itself, not to what it
 * carries.
 */
public class VideoEditViewModel extends aa {
    public static ChangeQuickRedirect changeQuickRedirect;
    public s<Integer> indexData = new s<>();
    public s<Boolean> visibleData = new s<>();
    public s<Float> speedData = new s<>();
    public s<Long> durationData = new s<>();
    public s<Void> undoEvent = new s<>();
    public s<Void> redoEvent = new s<>();
    public s<Void> resetEvent = new s<>();
    public s<Void> playEvent = new s<>();
    public s<Void> pauseEvent = new s<>();
    public s<Void> refreshEvent = new s<>();
    public s<Void> seekEvent = new s<>();
    public s<Void> finishEvent = new s<>();
    public s<Float> progressData = new s<>();
    public s<androidx.core.f.d_2<Integer, Integer>> sizeData = new s<>();
    public s<Void> cancelEvent = new s<>();
    public s<Void> saveEvent = new s<>();
    public s<VideoSegment> segmentData = new s<>();
    public s<Boolean> enabledData = new s<>();
    public s<Void> confirmEvent = new s<>();
    public s<Void> deleteEvent = new s<>();
    public s<Void> clearEvent = new s<>();
    public s<CutVideoContext> contextData = new s<>();
    public HashMap<String, Integer> tagIndexMap = new HashMap<>();
    public HashMap<String, Integer> tagCountMap = new HashMap<>();
    public OnSegmentUpdateListener segmentUpdateListener;

    public interface OnSegmentUpdateListener {
        void onSegmentUpdated(VideoSegment videoSegment);
    }

    public void triggerRedo() {
        // When the patch proxy reports the call as supported, its result replaces the body, and
        // the event is not sent.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37430).isSupported) {
            return;
        }
        this.redoEvent.b((Void) null);
    }

    public void triggerUndo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37434).isSupported) {
            return;
        }
        this.undoEvent.b((Void) null);
    }

    public void triggerReset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37429).isSupported) {
            return;
        }
        this.resetEvent.b((Void) null);
    }

    public void triggerRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37458).isSupported) {
            return;
        }
        this.refreshEvent.b((Void) null);
    }

    public void triggerConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37457).isSupported) {
            return;
        }
        this.confirmEvent.b((Void) null);
    }

    public void triggerPlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37432).isSupported) {
            return;
        }
        this.playEvent.b((Void) null);
    }

    public void triggerPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37446).isSupported) {
            return;
        }
        this.pauseEvent.b((Void) null);
    }

    public void triggerSeek() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37431).isSupported) {
            return;
        }
        this.seekEvent.b((Void) null);
    }

    public void triggerFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37461).isSupported) {
            return;
        }
        this.finishEvent.b((Void) null);
    }

    /**
     * Dereferences whatever contextData.b() returns without a null check, so a context must be
     * present before this is called.
     */
    public List<VideoSegment> getVideoSegments() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37433);
        return proxy.isSupported ? (List) proxy.result : this.contextData.b().getVideoSegmentList();
    }

    /**
     * Reads totalSpeed from the same context with no null check.
     */
    public float getTotalSpeed() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37435);
        return proxy.isSupported ? ((Float) proxy.result).floatValue() : this.contextData.b().totalSpeed;
    }

    public void setSpeed(float speed) {
        if (PatchProxy.proxy(new Object[]{new Float(speed)}, this, changeQuickRedirect, false, 37467).isSupported) {
            return;
        }
        this.speedData.b(Float.valueOf(speed));
    }

    public void setDuration(long duration) {
        if (PatchProxy.proxy(new Object[]{new Long(duration)}, this, changeQuickRedirect, false, 37456).isSupported) {
            return;
        }
        this.durationData.b(Long.valueOf(duration));
    }

    public void setVideoContext(CutVideoContext cutVideoContext) {
        if (PatchProxy.proxy(new Object[]{cutVideoContext}, this, changeQuickRedirect, false, 37440).isSupported) {
            return;
        }
        this.contextData.b(cutVideoContext);
    }

    /**
     * Builds a fresh context at normal speed and replaces the current one, so any earlier total
     * speed is dropped.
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
        // The boolean is passed to the proxy boxed as a Byte, 1 or 0.
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37438).isSupported) {
            return;
        }
        this.visibleData.b(Boolean.valueOf(visible));
    }

    /**
     * Copies speed, start, end and rotation from the holder into the segment already in the list,
     * changing it in place. The index must be valid for the current segment list, or get throws.
     */
    public void updateSegment(FooterViewHolder footerViewHolder, int index) {
        if (PatchProxy.proxy(new Object[]{footerViewHolder, new Integer(index)}, this, changeQuickRedirect, false, 37449).isSupported) {
            return;
        }
        VideoSegment videoSegment = this.contextData.b().getVideoSegmentList().get(index);
        videoSegment.setSpeed(footerViewHolder.speed);
        videoSegment.setStart(footerViewHolder.start);
        videoSegment.setEnd(footerViewHolder.end);
        videoSegment.rotation = footerViewHolder.rotation;
        OnSegmentUpdateListener onSegmentUpdateListener = this.segmentUpdateListener;
    }
}
