/*
 * Extends CreativeParams with three fields: the time the edit page was entered, an entry-source
 * string and an own-video flag. The constructors chain: the no-argument constructor calls the mask
 * constructor with mask 3. The mask constructor substitutes defaults and calls the two-argument
 * constructor, which builds the superclass from default arguments before storing the two values.
 */
package com.ss.android.ugc.sicily.publish.data;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.ugc.aweme.creative.CreativeParams;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class PublishEnterInfo extends CreativeParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts at 0. No constructor sets it, so only setEnterEditPageTime changes it.
     */
    public long enterEditPageTime;
    public String enterFrom;
    public boolean ownVideo;

    public final long getEnterEditPageTime() {
        return this.enterEditPageTime;
    }

    public final String getEnterFrom() {
        return this.enterFrom;
    }

    public final boolean isOwnVideo() {
        return this.ownVideo;
    }

    public final void setEnterEditPageTime(long j) {
        this.enterEditPageTime = j;
    }

    public final void setEnterFrom(String str) {
        // This is the only setter in the class that goes through PatchProxy. When the proxy result
        // isSupported, enterFrom is left unchanged.
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 55257).isSupported) {
            this.enterFrom = str;
        }
    }

    public final void setOwnVideo(boolean z) {
        this.ownVideo = z;
    }

    public PublishEnterInfo() {
        // Mask 3 sets bits 1 and 2, so enterFrom becomes "" and ownVideo becomes false.
        this(null, false, 3, null);
    }

    public PublishEnterInfo(String str, boolean z) {
        super(null, null, null, null, null, null, null, null, null, null, null, null, null, 0, false, null, null, null,
                null, null, 1048575, null);
        this.enterFrom = str;
        this.ownVideo = z;
    }

    public PublishEnterInfo(String str, boolean z, int mask, DefaultConstructorMarker marker) {
        // Each set bit replaces its argument with a default: bit 1 gives enterFrom "", and bit 2
        // gives ownVideo false. For example, mask 2 with ("feed", true) yields ("feed", false).
        this((mask & 1) != 0 ? "" : str, (mask & 2) != 0 ? false : z);
    }
}
