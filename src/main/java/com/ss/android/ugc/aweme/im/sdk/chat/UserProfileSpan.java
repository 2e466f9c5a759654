/*
 * Clickable text span that paints its text in a fixed color and, when tapped, opens a user profile
 * using the uid string stored in its extras map. Clicks do nothing unless the type is 1.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionHelper;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata
public final class UserProfileSpan extends ClickableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int color;
    public final HashMap<String, Object> extras;
    public final int type;

    public void updateDrawState(TextPaint textPaint) {
        if (PatchProxy.proxy(new Object[]{textPaint}, this, changeQuickRedirect, false, 11985).isSupported) {
            return;
        }
        // super is not called, so ClickableSpan's default link color and underline are not
        // applied; only this color is set.
        textPaint.setColor(this.color);
    }

    public UserProfileSpan(int i2, HashMap<String, Object> hashMap, int i3) {
        this.type = i2;
        this.extras = hashMap;
        this.color = i3;
    }

    public void onClick(View view) {
        // The click does nothing unless type is 1, extras is non-null and its "uid" value is a
        // String; a uid stored as a number is ignored.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11984).isSupported && this.type == 1) {
            HashMap<String, Object> hashMap = this.extras;
            if (hashMap != null) {
                Object obj = hashMap.get("uid");
                if (obj instanceof String) {
                    ImSaasHelper.markLogicModify("暂不支持打开个人主页");
                    SessionHelper.INSTANCE.openUserProfile((String) obj);
                }
            }
        }
    }
}
