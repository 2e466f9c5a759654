/*
 * Configures the user-agreement entry of the about group, taking its name and description from the
 * shared DraftSpecLinks instance, the same pattern PrivacyPolicyItemConfig follows with
 * DraftDocumentLinks.
 */
package com.ss.android.ugc.sicily.settingpage.impl.setting;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.protocol.DraftSpecLinks;
import com.ss.android.ugc.sicily.settingpage.impl.model.SettingItemBase;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UserAgreementItemConfig extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final UserAgreementItemConfig INSTANCE = new UserAgreementItemConfig();

    public UserAgreementItemConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((SettingItemBase) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(SettingItemBase item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 66558).isSupported) {
            // Name and address are read from one object on each invoke, so the label and its link
            // come from the same source.
            item.setName(DraftSpecLinks.instance.getTitle());
            item.setDescription(DraftSpecLinks.instance.getUrl());
        }
    }
}
