/*
 * Maps a codec name to the ordinal of the matching VEConstant.CODEC_ID constant.
 */
package com.ss.android.ugc.aweme.services.compile;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.vesdk.VEConstant;

import kotlin.Metadata;

@Metadata
public final class CodecParser {
    public static ChangeQuickRedirect quickRedirect;

    // Ordinal of the named codec, or -1 when the name is not a known codec
    public final int parseCodecId(String codec) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codec}, this, quickRedirect, false, 36743);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        try {
            // valueOf needs the exact, case-sensitive constant name, so an unknown name
            // (IllegalArgumentException) or null (NullPointerException) ends in the catch; the
            // ordinal follows the declaration order of the enum.
            return VEConstant.CODEC_ID.valueOf(codec).ordinal();
        } catch (Exception e) {
            return -1;
        }
    }
}
