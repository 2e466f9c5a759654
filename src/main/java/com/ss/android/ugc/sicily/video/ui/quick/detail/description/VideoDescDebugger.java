/*
 * Pads a video's description with generated filler words while VideoLongDescConfig reports the
 * long description as shown, and logs the word count. The single INSTANCE and one Random seeded
 * from the clock are shared by all callers. Logging goes through log$default, which fills in the
 * tag, to log, whose body only checks PatchProxy.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.description;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyVideo;
import com.ss.android.ugc.sicily.video.abtest.VideoLongDescConfig;

import java.util.Iterator;

import kotlin.Metadata;
import kotlin.collections.IntIterator;
import kotlin.text.StringsKt;
import kotlin.random.Random;
import kotlin.random.RandomKt;

@Metadata
public final class VideoDescDebugger {
    public static ChangeQuickRedirect quickRedirect;
    public static final VideoDescDebugger INSTANCE = new VideoDescDebugger();
    /**
     * Seeded once at class load, so filler lengths differ between runs.
     */
    public static final Random random = RandomKt.Random(System.currentTimeMillis());

    public final void injectDebugNoise(SicilyVideo sicilyVideo) {
        if (PatchProxy.proxy(new Object[]{sicilyVideo}, this, quickRedirect, false, 68667).isSupported) {
            return;
        }
        // The "***" suffix appended below makes a second call on the same video do nothing.
        if (VideoLongDescConfig.instance.isLongDescShown() && !StringsKt.endsWith(sicilyVideo.getDesc(), "***", false)) {
            StringBuilder sb = new StringBuilder();
            int count;
            // Mode 1 gives 0 to 9 words and any other mode 20 to 49, since nextInt excludes its
            // upper bound.
            if (VideoLongDescConfig.instance.getLongDescMode() != 1) {
                count = random.nextInt(20, 50);
            } else {
                count = random.nextInt(0, 10);
            }
            Iterator iterator = kotlin.ranges.RangesKt.until(0, count).iterator();
            while (iterator.hasNext()) {
                ((IntIterator) iterator).nextInt();
                // Each word is a 5 to 9 character prefix, so count 2 with lengths 5 and 7 appends
                // "01234 0123456 ***".
                sb.append("0123456789".substring(0, random.nextInt(5, 10)));
                sb.append(" ");
            }
            sb.append("***");
            sicilyVideo.setDesc(sicilyVideo.getDesc() + sb);
            log$default(this, "hook: " + count, null, 2, null);
        }
    }

    public static void log$default(VideoDescDebugger debugger, String message, String tag, int mask, Object marker) {
        if (PatchProxy.proxy(new Object[]{debugger, message, tag, new Integer(mask), marker}, null, quickRedirect, true, 68668).isSupported) {
            return;
        }
        // Bit 2 of mask means no tag was passed, so the class name is used instead.
        if ((mask & 2) != 0) {
            tag = "VideoDescDebugger";
        }
        debugger.log(message, tag);
    }

    public final void log(String message, String tag) {
        if (PatchProxy.proxy(new Object[]{message, tag}, this, quickRedirect, false, 68666).isSupported) {
            return;
        }
        // Only the hotfix hook runs here; nothing is written out.
    }
}
