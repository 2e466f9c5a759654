/*
 * Lazy initializer for the view model's detail-item list. Each invoke returns a new, empty,
 * mutable ArrayList, unless PatchProxy reports a supported result, which is returned in its place.
 * The single shared INSTANCE is handed to LazyKt.lazy, so each Lazy holding it builds its list
 * only once, on first access.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.msgdetail.model.MediaContent2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DetailItemsFactory extends Lambda<List<MediaContent2<BaseContent>>> implements Function0<List<MediaContent2<BaseContent>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DetailItemsFactory INSTANCE = new DetailItemsFactory();

    public DetailItemsFactory() {
        super(0);
    }

    @Override
    public final List<MediaContent2<BaseContent>> invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24218);
        if (result.isSupported) {
            return (List) result.result;
        }
        return new ArrayList<>();
    }
}
