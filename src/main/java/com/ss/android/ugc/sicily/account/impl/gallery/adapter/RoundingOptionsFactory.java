/*
 * Builds the CircleOptions that round photo covers, with PhotoViewHolder.badgeSize (20dp in
 * pixels) as the corner radius. The single INSTANCE initializes each holder's lazy
 * roundingOptions, so invoke runs at most once per holder.
 */
package com.ss.android.ugc.sicily.account.impl.gallery.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.CircleOptions;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class RoundingOptionsFactory extends Lambda<CircleOptions> implements Function0<CircleOptions> {
    public static final RoundingOptionsFactory INSTANCE = new RoundingOptionsFactory();
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final CircleOptions invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46261);
        if (result.isSupported) {
            return (CircleOptions) result.result;
        }
        return CircleOptions.newBuilder().cornersRadius(PhotoViewHolder.badgeSize).build();
    }

    public RoundingOptionsFactory() {
        super(0);
    }
}
