/*
 * Helpers for IM popups and the clipboard. createPopupWindow inflates a layout into a wrap-content
 * popup that dismisses on outside touches. calculatePopupPosition works out where such a popup
 * sits on screen next to an anchor view, then updates the bubble's arrow direction and arrow x so
 * it points at the anchor. copyToClipboard builds a plain-text clip and hands it to
 * setPrimaryClipSafely, which surrounds the write with ApiNames hooks, and those hooks can
 * suppress it.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.helios.sdk.ApiNames;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.sugar.input.ForceHideState;
import com.bytedance.im.sugar.input.KeyboardHeightHelper;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.utils.ScreenUtils;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImModeAbFlag;
import com.ss.android.ugc.aweme.im.sdk.chat.view.IMBubbleLayout;
import com.ss.android.ugc.aweme.im.sdk.chat.view.highlight.BubbleColors;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

public class ImUiUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static PopupWindow createPopupWindow(Context context, int i, View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Integer.valueOf(i), view}, null, changeQuickRedirect, true, 29757);
        if (proxy.isSupported) {
            return (PopupWindow) proxy.result;
        }
        View inflate = LayoutInflater.from(context).inflate(i, null);
        // The -2 values are WRAP_CONTENT for both sizes; the popup takes focus only when
        // BubbleColors is disabled.
        PopupWindow popupWindow = new PopupWindow(inflate, -2, -2, !BubbleColors.isEnabled());
        popupWindow.setAnimationStyle(R.style.im_popup_animation);
        popupWindow.setContentView(inflate);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Mode 2 is INPUT_METHOD_NOT_NEEDED, so the popup is laid out without regard to the soft
        // keyboard.
        popupWindow.setInputMethodMode(2);
        return popupWindow;
    }

    public static int[] calculatePopupPosition(View view, View view2, boolean z, int[] iArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, view2, Byte.valueOf(z ? (byte) 1 : 0), iArr}, null, changeQuickRedirect, true, 29760);
        if (proxy.isSupported) {
            return (int[]) proxy.result;
        }
        // The result is {x, y} in screen pixels. When iArr has a positive y, that y is the limit
        // used to decide whether the popup fits below the anchor.
        int[] iArr2 = new int[2];
        int[] iArr3 = new int[2];
        view.getLocationOnScreen(iArr3);
        int height = view.getHeight();
        int width = view.getWidth();
        int b = UIUtils2.getScreenHeight(view.getContext());
        int a = UIUtils2.getScreenWidth(view.getContext());
        // Measuring with zero (unspecified) specs gives the content's natural size before the
        // popup is shown.
        view2.measure(0, 0);
        int measuredHeight = view2.getMeasuredHeight();
        int measuredWidth = view2.getMeasuredWidth();
        IMBubbleLayout iMBubbleLayout = (IMBubbleLayout) view2.findViewById(R.id.im_popup_bubble);
        int b2 = view.getContext() instanceof Activity ? com.gyf.barlibrary.ImmersionBar.getStatusBarHeight((Activity) view.getContext()) : 0;
        boolean z2 = true;
        // Show above the anchor when there is room between the top bar and the anchor
        boolean z3 = b2 > 0 ? b2 < iArr3[1] - measuredHeight : b / 8 < iArr3[1] - measuredHeight;
        // The popup fits below when the given y lies past its bottom edge. With no such y, it fits
        // when that edge stays under 90% of the screen height: an anchor top of 1000, height 100
        // and popup 200 on a 2000 px screen give 1300 < 1800, so it fits.
        if (iArr[1] > 0) {
            if (iArr[1] <= iArr3[1] + height + measuredHeight) {
                z2 = false;
            }
        } else if (((double) (iArr3[1] + height + measuredHeight)) < ((double) b) * 0.9d) {
            z2 = true;
        } else {
            z2 = false;
        }
        // Above takes priority, then below. Otherwise the popup's top is placed at the anchor's
        // vertical middle.
        if (z3) {
            iArr2[1] = iArr3[1] - measuredHeight;
        } else if (z2) {
            iArr2[1] = iArr3[1] + height;
        } else {
            iArr2[1] = iArr3[1] + (height / 2);
        }
        iMBubbleLayout.setArrowIsBottom(z3);
        // After the arrow flips, the content is measured again so that y uses the height with the
        // arrow in its new place.
        if (z3) {
            view2.measure(0, 0);
            iArr2[1] = iArr3[1] - view2.getMeasuredHeight();
        }
        // In forced-hidden keyboard mode, the popup plus a tenth of its height must end above the
        // cached keyboard top. For example, a limit of 1600 and a popup of 200 cap y at 1600 - 200
        // - 20 = 1380.
        if (ImModeAbFlag.instance.isLevelMatched() && ForceHideState.isForceHidden()) {
            int a2 = (b + ScreenUtils.getStatusBarHeight()) - KeyboardHeightHelper.Companion.getCachedKeyboardHeight();
            if ((iArr2[1] + measuredHeight) + (measuredHeight / 10) >= a2) {
                iArr2[1] = (a2 - measuredHeight) - (measuredHeight / 10);
            }
        }
        // With z set, x is the anchor's offset from the right screen edge, computed as screen
        // width minus the anchor's left minus its width.
        if (z) {
            iArr2[0] = (a - iArr3[0]) - width;
        } else {
            iArr2[0] = iArr3[0];
        }
        // The arrow x is relative to the popup. A popup narrower than the anchor is centred over
        // it, with the arrow at the popup's middle. Otherwise the arrow points at the anchor's
        // centre: a popup of 300 over an anchor of 100 gives 50, or 250 when z is set.
        int i = measuredWidth / 2;
        if (measuredWidth < width) {
            iArr2[0] = iArr2[0] + ((width - measuredWidth) / 2);
        } else if (z) {
            i = measuredWidth - (width / 2);
        } else {
            i = width / 2;
        }
        iMBubbleLayout.setArrowShowPointX(i);
        return iArr2;
    }

    public static void copyToClipboard(Context context, String str) {
        if (PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 29759).isSupported) {
            return;
        }
        try {
            // Any exception from the service lookup or the clip write is logged and swallowed, so
            // a failed copy never reaches the caller.
            setPrimaryClipSafely((ClipboardManager) context.getSystemService("clipboard"), ClipData.newPlainText("copy_im_label", str));
        } catch (Exception unused) {
            ImLog.logInfo("copyToClipbord", "fail to copyToClipbord");
        }
    }

    public static void setPrimaryClipSafely(ClipboardManager clipboardManager, ClipData clipData) {
        Object[] objArr = {clipboardManager, clipData};
        Object[] objArr2 = objArr;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(objArr2, null, changeQuickRedirect2, true, 29758);
        if (proxy.isSupported) {
            return;
        }
        // When the first value of beforeCall is true, the clipboard write is skipped and afterCall
        // is not reached.
        ApiNames.enter(101807);
        if (ApiNames.beforeCall(clipboardManager, new Object[]{clipData}, 101807, "void", false, null).first) {
            return;
        }
        clipboardManager.setPrimaryClip(clipData);
        ApiNames.afterCall(null, clipboardManager, new Object[]{clipData}, 101807, "com_ss_android_ugc_aweme_im_sdk_utils_Options_android_content_ClipboardManager_setPrimaryClip(Landroid/content/ClipboardManager;Landroid/content/ClipData;)V");
    }
}
