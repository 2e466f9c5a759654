/*
 * Shows a small popup with a copy button beside a message view; tapping the button copies the
 * given text to the clipboard and logs a partial-copy action. The popup's position comes from
 * ImUiUtils, using the alignEnd flag and the host's selected positions. When the popup closes,
 * whether by the button or otherwise, a CopyPopupDismissListener schedules the activity's text
 * selection to show again.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.view.highlight;

import android.view.View;
import android.widget.PopupWindow;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.longclick.MessageActionHost;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUiUtils;

import kotlin.Metadata;

@Metadata
public final class CopyPopup {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Host of the message actions. When it is null, showCopyPopup does nothing. The click handler
     * reads its session info to mark the logged event as group or one-to-one chat.
     */
    public final MessageActionHost chat;

    public CopyPopup(MessageActionHost messageActionHost) {
        this.chat = messageActionHost;
    }

    public final void showCopyPopup(View view, boolean alignEnd, String text) {
        // The body runs only when PatchProxy does not report the call as handled and a host is
        // present.
        if (!PatchProxy.proxy(new Object[]{view, Byte.valueOf(alignEnd ? (byte) 1 : 0), text}, this, quickRedirect, false, 15064).isSupported && this.chat != null) {
            PopupWindow popupWindow = ImUiUtils.createPopupWindow(view.getContext(), R.layout.im_popup_copy, view);
            int[] calculatePopupPosition = ImUiUtils.calculatePopupPosition(view, popupWindow.getContentView(), alignEnd, this.chat.getSelectedPositions());
            popupWindow.getContentView().findViewById(R.id.im_copy_button).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(View clickedView) {
                    if (PatchProxy.proxy(new Object[]{clickedView}, this, quickRedirect, false, 15062).isSupported) {
                        return;
                    }
                    // The popup is closed before copying, and closing it fires the dismiss
                    // listener set further down.
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    // Null or empty text skips the clipboard, but the click is still logged.
                    if (text != null && text.length() != 0) {
                        ImUiUtils.copyToClipboard(view.getContext(), text);
                    }
                    ChatParams chatParams = CopyPopup.this.chat.getSessionInfo();
                    ImEventTracker.logMessageAction("copy_partly", "click", "text", chatParams != null && chatParams.isGroupChat());
                }
            });
            popupWindow.setOnDismissListener(new CopyPopupDismissListener(view));
            // The gravity depends on the same alignEnd flag that calculatePopupPosition received,
            // so the x and y it returned are applied with the matching alignment.
            popupWindow.showAtLocation(view, alignEnd ? 8388661 : 8388659, calculatePopupPosition[0], calculatePopupPosition[1]);
        }
    }
}
