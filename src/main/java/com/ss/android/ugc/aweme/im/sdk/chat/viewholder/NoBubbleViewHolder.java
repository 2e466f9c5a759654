/*
 * Rich text holder that marks its messages as the user's own and binds with showBubble turned off.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.model.PushActionContent;

public class NoBubbleViewHolder extends RichTextViewHolder {

    public static ChangeQuickRedirect patchRedirect10;

    public NoBubbleViewHolder(View view, int type) {
        super(view, type);
    }

    @Override
    public boolean isSelfMessage() {
        return true;
    }

    @Override
    public void bind(Message2 message, Message2 previousMessage, PushActionContent content, int position) {
        if (PatchProxy.proxy(new Object[]{message, previousMessage, content, Integer.valueOf(position)}, this, patchRedirect10, false, 15216).isSupported) {
            return;
        }
        // Cleared before the parent bind so the flag is already false while it runs; nothing here
        // sets it back, so it stays false for this holder.
        showBubble = false;
        super.bind(message, previousMessage, content, position);
    }
}
