/*
 * Binds a push-action message as rich text: PlaceholderSpans renders the content string and its
 * actions into links in the bubble style's link color, with a click action that reports a
 * commercial message click. The constructor resolves the container wrapper and the text view.
 * bindConversation sets the bubble background and text color by whether the message is the user's
 * own. bind applies the spans, a 75%-alpha span color from withAlpha, the content area, a
 * container tag and a show report.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatSpanFactory;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.PushActionContent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyle;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyleProvider;
import com.ss.android.ugc.aweme.im.sdk.commercialize.CompanyMessageTracker;
import com.ss.android.ugc.aweme.im.sdk.span.PlaceholderSpans;
import com.ss.android.ugc.aweme.im.sdk.widget.EPlatformSpanInterceptNoTextView;

public class RichTextViewHolder extends BaseChatViewHolder<PushActionContent> {
    public TextView contentText;
    /**
     * Starts true; NoBubbleViewHolder clears it before each bind.
     */
    public boolean showBubble = true;

    public RichTextViewHolder(View view, int type) {
        super(view, type);
        focusListener = ContentViewContainer.wrap(view.findViewById(R.id.im_chat_container));
        // Looks up the text view inside contentView when the base class provides one, otherwise
        // from the item root.
        if (contentView == null) {
            this.contentText = view.findViewById(R.id.im_content_text);
        } else {
            this.contentText = contentView.findViewById(R.id.im_content_text);
        }
    }

    @Override
    public void bindConversation(Message2 message, int position) {
        // If the patch redirect reports the call as supported, the method returns at once; the
        // same check opens each method here.
        if (PatchProxy.proxy(new Object[]{message, Integer.valueOf(position)}, this, patchRedirect, false, 15213).isSupported) {
            return;
        }
        if (message == null) {
            return;
        }

        // A null style leaves the background and text color unchanged.
        BubbleStyle style = BubbleStyleProvider.getStyle(message.isSelf());
        if (style != null) {
            focusListener.setBackgroundResource(style.backgroundRes);
            contentText.setTextColor(ContextCompat.getColor(contentText.getContext(), style.textColor));
        }
    }

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Replaces color's top byte with alpha scaled to 0..255, keeping the RGB bits. Example: alpha
     * 0.75 gives (int) 191.25 = 191 (0xBF), so 0xFF3366FF becomes 0xBF3366FF; alpha above 1 clamps
     * to 255, below 0 to 0. The addition acts as OR because the shifted alpha and the masked RGB
     * share no bits.
     */
    public static int withAlpha(float alpha, int color) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(alpha), Integer.valueOf(color)}, null, patchRedirect, true, 15214);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return (Math.min(255, Math.max(0, (int) (((float) 255) * alpha))) << 24) + (color & 16777215);
    }

    public static void reportCommercialMessage(Message2 message) {
        if (PatchProxy.proxy(new Object[]{message}, null, patchRedirect, true, 15212).isSupported) {
            return;
        }
        CompanyMessageTracker.reportCompanyMessageClick(message);
    }

    @Override
    public void bind(Message2 message, Message2 previousMessage, PushActionContent content, int position) {
        if (PatchProxy.proxy(new Object[]{message, previousMessage, content, Integer.valueOf(position)}, this, patchRedirect, false, 15215).isSupported) {
            return;
        }
        // Returning before the parent bind keeps whatever an earlier bind displayed.
        if (content == null) {
            return;
        }
        super.bind(message, previousMessage, content, position);
        // Captures this bind's message, so a link tap reports the message bound at that time.
        ChatSpanFactory.ClickAction clickAction = () -> {
            reportCommercialMessage(message);
        };
        // message is dereferenced without a check, so callers must pass a non-null message.
        final BubbleStyle style = BubbleStyleProvider.getStyle(message.isSelf());
        // Both branches apply the same spans and differ only in link color: the style's, or a
        // fixed fallback color when there is no style. Any exception is printed and swallowed, so
        // the content area, tag and show report below still get set.
        try {
            if (style != null) {
                int color = this.itemView.getContext().getResources().getColor(style.linkColor);
                PlaceholderSpans.applyPlaceholders(contentText, content.content, content.actions, this.chatParams.getConversationId(), message.getMsgId(), color, clickAction);
                ((EPlatformSpanInterceptNoTextView) contentText).spanColor = withAlpha(0.75f, color);
            } else {
                int color = itemView.getContext().getResources()
                        .getColor(R.color.privacy_policy_link);
                PlaceholderSpans.applyPlaceholders(contentText, content.content, content.actions, this.chatParams.getConversationId(), message.getMsgId(), color, clickAction);
                ((EPlatformSpanInterceptNoTextView) contentText).spanColor = withAlpha(0.75f, color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((EPlatformSpanInterceptNoTextView) contentText).setContentArea(focusListener.view);
        focusListener.setTag(50331648, 36);
        // Reported on every bind with non-null content, rebinds of the same message included.
        CompanyMessageTracker.reportCompanyMessageShow(message);
    }
}
