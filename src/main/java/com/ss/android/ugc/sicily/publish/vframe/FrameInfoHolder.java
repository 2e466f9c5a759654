/*
 * Holds the extraction config built by FrameExtractorFactory in one static field shared across the
 * process, so each new build replaces the previous config for every reader.
 */
package com.ss.android.ugc.sicily.publish.vframe;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class FrameInfoHolder {
    public static ChangeQuickRedirect quickRedirect;
    public static ExtractFrameConfig currentInfo;
    public static final FrameInfoHolder INSTANCE = new FrameInfoHolder();

    public static final void notifyExtractDone(String aid, boolean success) {
        PatchProxy.proxy(new Object[]{aid, Byte.valueOf((byte) (success ? 1 : 0))}, null, quickRedirect, true, 64836);
    }

    public final ExtractFrameConfig getCurrentInfo() {
        return currentInfo;
    }

    public final void setCurrentInfo(ExtractFrameConfig frameInfoModel) {
        currentInfo = frameInfoModel;
    }
}
