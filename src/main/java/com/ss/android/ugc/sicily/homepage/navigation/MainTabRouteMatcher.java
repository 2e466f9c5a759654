/*
 * RouteMatcher that accepts switch data only for the main tab with a non-empty sub-tab id. A
 * caller-supplied two-argument predicate then decides, given the sub-tab id and an optional string
 * extra read from the data's intent. The predicate is stored at construction and is called only
 * after the cheaper checks have passed.
 */
package com.ss.android.ugc.sicily.homepage.navigation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.model.SwitchTabData;
import com.ss.android.ugc.sicily.common.model.TabExtraKeys;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * 主tab二级tab跳转匹配器
 *  - targetTab 为 main 且等于当前指定tab
 *  - 二级tab非空时交由predicate判断
 */
@Metadata
public final class MainTabRouteMatcher implements RouteMatcher {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final Function2<String, String, Boolean> predicate;

    public MainTabRouteMatcher(Function2<? super String, ? super String, Boolean> predicate) {
        this.predicate = (Function2<String, String, Boolean>) predicate;
    }

    @Override
    public boolean matches(Context context, String tabId,
            SwitchTabData switchTabData) {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{context, tabId, switchTabData}, this, changeQuickRedirect, false, 53379);
        if (proxy.isSupported) {
            Object result = proxy.result;
            return (boolean) result;
        }
        String subtabId = switchTabData.subTabId;
        String extra = null;
        Intent intent = switchTabData.intent;
        if (intent != null) {
            // With no intent, extra stays null and the predicate still receives it.
            extra = intent.getStringExtra(TabExtraKeys.instance.getExtraKey());
        }
        // Checks run left to right and stop at the first false: targetTab must be exactly "main",
        // subTabId must be non-empty, and tabId must equal targetTab. For example, with tabId
        // "main", targetTab "main" and an empty subTabId, the predicate is never called.
        return Intrinsics.areEqual("main", switchTabData.targetTab) && !TextUtils.isEmpty(subtabId)
                && TextUtils.equals(tabId, switchTabData.targetTab) && predicate.invoke(subtabId, extra);
    }
}
