/*
 * Immutable value holding a default video size and three sticker-related helpers, which
 * EditGlobalConfig.init stores for later reads. The primary constructor sets the five public final
 * fields. The no-argument constructor goes through the mask constructor, which replaces the chosen
 * parameters with defaults. equals, hashCode and toString each let PatchProxy.proxy answer first
 * and otherwise use all five fields.
 */
package com.ss.android.ugc.sicily.publish.edit;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.editSticker.bounds.BoundsCallback;
import com.ss.android.ugc.sicily.publish.edit.sticker.StickerDefaults;
import com.ss.android.ugc.sicily.publish.edit.sticker.StickerOptions;
import com.ss.android.ugc.sicily.publish.edit.view.BorderLineViewFactory;
import com.ss.android.ugc.sicily.publish.edit.view.DefaultBorderLineViewFactory;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class EditStickerConfig {
    public static ChangeQuickRedirect patchRedirect;
    public final BoundsCallback fakeFeedViewFactory;
    public final BorderLineViewFactory borderLineViewFactory;
    public final int defaultVideoWidth;
    public final StickerOptions stickerDeleteViewFactory;
    public final int defaultVideoHeight;

    public EditStickerConfig(int defaultVideoWidth, int defaultVideoHeight,
                             StickerOptions stickerDeleteViewFactory,
                             BorderLineViewFactory borderLineViewFactory, BoundsCallback fakeFeedViewFactory) {
        this.defaultVideoWidth = defaultVideoWidth;
        this.defaultVideoHeight = defaultVideoHeight;
        this.stickerDeleteViewFactory = stickerDeleteViewFactory;
        this.borderLineViewFactory = borderLineViewFactory;
        this.fakeFeedViewFactory = fakeFeedViewFactory;
    }

    // Default-arguments constructor: each set bit in mask selects the default value for that parameter.
    public EditStickerConfig(int width, int height, StickerOptions stickerOptions, BorderLineViewFactory borderLineViewFactory, BoundsCallback boundsCallback, int mask, DefaultConstructorMarker marker) {
        // For example, mask 31 (binary 11111) sets all five bits, giving width 0, height 0,
        // StickerDefaults.INSTANCE, a new DefaultBorderLineViewFactory and a null bounds callback.
        // Mask 4 keeps the given width, height, border factory and callback and replaces only the
        // sticker options. The marker argument is ignored.
        this((mask & 1) != 0 ? 0 : width, (mask & 2) != 0 ? 0 : height, (mask & 4) != 0 ? StickerDefaults.INSTANCE : stickerOptions, (mask & 8) != 0 ? new DefaultBorderLineViewFactory() : borderLineViewFactory, (mask & 16) != 0 ? null : boundsCallback);
    }

    public EditStickerConfig() {
        // Mask 31 sends every parameter to its default, so the null arguments are never read. Each
        // call creates its own DefaultBorderLineViewFactory, so two default configs are equal only
        // if that class's equals treats its two instances as equal.
        this(0, 0, null, null, null, 31, null);
    }

    @Override
    public boolean equals(Object other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, patchRedirect, false, 55910);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (this != other) {
            if (other instanceof EditStickerConfig) {
                EditStickerConfig config = (EditStickerConfig) other;
                if (this.defaultVideoWidth != config.defaultVideoWidth || this.defaultVideoHeight != config.defaultVideoHeight || !Intrinsics.areEqual(this.stickerDeleteViewFactory, config.stickerDeleteViewFactory) || !Intrinsics.areEqual(this.borderLineViewFactory, config.borderLineViewFactory) || !Intrinsics.areEqual(this.fakeFeedViewFactory, config.fakeFeedViewFactory)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 55911);
        return result.isSupported ? (String) result.result : "EditStickerConfig(defaultVideoWidth=" + this.defaultVideoWidth + ", defaultVideoHeight=" + this.defaultVideoHeight + ", stickerDeleteViewFactory=" + this.stickerDeleteViewFactory + ", borderLineViewFactory=" + this.borderLineViewFactory + ", fakeFeedViewFactory=" + this.fakeFeedViewFactory + ')';
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 55909);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            // Combines the five fields in constructor order with multiplier 31 and uses 0 for a
            // null helper, so equal configs hash alike as long as the helpers' own hashCode agrees
            // with their equals.
            int hashCode = Integer.hashCode(this.defaultVideoWidth);
            return ((((((hashCode * 31) + Integer.hashCode(this.defaultVideoHeight)) * 31) + (this.stickerDeleteViewFactory != null ? this.stickerDeleteViewFactory.hashCode() : 0)) * 31) + (this.borderLineViewFactory != null ? this.borderLineViewFactory.hashCode() : 0)) * 31 + (this.fakeFeedViewFactory != null ? this.fakeFeedViewFactory.hashCode() : 0);
        }
    }
}
