/*
 * Plain mutable holder for an integer type and a float volume; toString renders both fields as
 * text, unless PatchProxy returns a replacement string.
 */
package com.ss.android.ugc.aweme.services.video;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class VolumeChangeOp {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public float volume;

    /**
     * Example: type 1 and volume 0.5 give "VEVolumeChangeOp{mType=1, mVolume=0.5}", and the
     * printed label differs from the class name.
     */
    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36810);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("VEVolumeChangeOp{mType=");
        stringBuilder.append(this.type);
        stringBuilder.append(", mVolume=");
        stringBuilder.append(this.volume);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
