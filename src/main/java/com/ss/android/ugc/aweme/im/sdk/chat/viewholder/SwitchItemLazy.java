/*
 * Supplies the mute card's switch row by finding a view with a numeric id under a captured root
 * view and casting it to GroupSettingItem. The holder wraps it in Kotlin's lazy, so the lookup
 * runs once and applyMuteSwitch always reaches the same instance.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.group.view.GroupSettingItem;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SwitchItemLazy extends Lambda<GroupSettingItem> implements Function0<GroupSettingItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root view captured at construction; its subtree is searched.
     */
    public final /* synthetic */ View $this_lazyFindViewById;

    @Override // kotlin.jvm.functions.Function0
    public final GroupSettingItem invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15316);
        if (result.isSupported) {
            return (GroupSettingItem) result.result;
        }
        // A view of another type under this id makes the cast throw ClassCastException.
        return (GroupSettingItem) this.$this_lazyFindViewById.findViewById(2131298122);
    }

    public SwitchItemLazy(View return_view) {
        super(0);
        this.$this_lazyFindViewById = return_view;
    }
}
