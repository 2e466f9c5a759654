/*
 * Converts the two gateway responses, CommandTransResponse and ShareSchemaTransResponse, into the
 * same BackFlowDialogData type, and checks whether each response is usable. Both toDialogData
 * overloads copy the same nine fields in constructor order, and both isValid overloads apply the
 * same rule. Each static method first consults PatchProxy and returns its result when that result
 * is supported.
 */
package com.ss.android.ugc.sicily.share.api.backflow.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyShareApiClient;

import kotlin.Metadata;

@Metadata
public final class BackFlowDataMapper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Arguments are positional, so this order must match the BackFlowDialogData constructor:
     * schema, shareScene, subTitle, hidePopup, buttonText, popupCover, title, shareUserInfo,
     * logExtra. Swapping two String fields would still compile but would put the wrong text in the
     * dialog.
     */
    public static final BackFlowDialogData toDialogData(SicilyShareApiClient.CommandTransResponse commandTransResponse) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{commandTransResponse}, null, changeQuickRedirect, true, 66747);
        return proxy.isSupported ? (BackFlowDialogData) proxy.result : new BackFlowDialogData(commandTransResponse.schema, commandTransResponse.shareScene, commandTransResponse.subTitle, commandTransResponse.hidePopup, commandTransResponse.buttonText, commandTransResponse.popupCover, commandTransResponse.title, commandTransResponse.shareUserInfo, commandTransResponse.logExtra);
    }

    /**
     * True only when title and shareScene are both non-null and non-empty. For example, title "a"
     * with shareScene "" gives false, and a null title gives false without shareScene being read.
     */
    public static final boolean isValid(SicilyShareApiClient.CommandTransResponse commandTransResponse) {
        boolean z = true;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{commandTransResponse}, null, changeQuickRedirect, true, 66748);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // z starts true and is cleared only when shareScene is missing or empty, after the title
        // check has already passed.
        if (commandTransResponse.title != null && commandTransResponse.title.length() > 0) {
            if (commandTransResponse.shareScene == null || commandTransResponse.shareScene.length() <= 0) {
                z = false;
            }
            return z;
        }
        return false;
    }

    public static final BackFlowDialogData toDialogData(SicilyShareApiClient.ShareSchemaTransResponse shareSchemaTransResponse) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shareSchemaTransResponse}, null, changeQuickRedirect, true, 66746);
        return proxy.isSupported ? (BackFlowDialogData) proxy.result : new BackFlowDialogData(shareSchemaTransResponse.schema, shareSchemaTransResponse.shareScene, shareSchemaTransResponse.subTitle, shareSchemaTransResponse.hidePopup, shareSchemaTransResponse.buttonText, shareSchemaTransResponse.popupCover, shareSchemaTransResponse.title, shareSchemaTransResponse.shareUserInfo, shareSchemaTransResponse.logExtra);
    }

    /**
     * Same rule as the command overload: title and shareScene must both be non-null and non-empty
     * for a true result.
     */
    public static final boolean isValid(SicilyShareApiClient.ShareSchemaTransResponse shareSchemaTransResponse) {
        boolean z = true;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shareSchemaTransResponse}, null, changeQuickRedirect, true, 66749);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (shareSchemaTransResponse.title != null && shareSchemaTransResponse.title.length() > 0) {
            if (shareSchemaTransResponse.shareScene == null || shareSchemaTransResponse.shareScene.length() <= 0) {
                z = false;
            }
            return z;
        }
        return false;
    }
}
