/*
 * Gives the two codecs int codes 0 and 1 through getValue; each code equals the constant's
 * ordinal.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum VideoCodec {
    H264(0),
    H265(1);


    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    VideoCodec(int value) {
        this.value = value;
    }
}
