/*
 * Chooses which of two emoji sub-holders renders each bound emoji message: a three-thumbnail
 * preview or a scrollable joker list. bind first runs the base binding, then selectHolder checks
 * the remote switch and the content's two emoji lists. When nothing qualifies, the empty view is
 * hidden and binding stops. Otherwise the chosen sub-holder, kept in currentHolder across binds,
 * receives the same four arguments. initViews must run before bind, because bind uses emptyView.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EmojiMessageContent;
import com.ss.android.ugc.aweme.im.service.AbInterface;
import com.ss.android.ugc.aweme.im.service.IIMService;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImServiceLocator;

import java.util.Collection;

import kotlin.Metadata;

@Metadata
public final class EmojiMessageViewHolder2 extends BaseChatViewHolder<EmojiMessageContent> {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Looked up in initViews; bind hides it when no sub-holder applies.
     */
    public View emptyView;
    /**
     * Null until the first successful selectHolder call. It is replaced only when the required
     * sub-holder type changes, so repeated binds of the same type reuse one instance.
     */
    public BaseEmojiViewHolder currentHolder;

    /**
     * Reads the emoji switch from the service's AbInterface, and defaults to enabled when no
     * AbInterface is available.
     */
    private final boolean isAbEnabled() {
        // When the proxy reports the call as handled, its result replaces the method body; the
        // other methods here use the same guard.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15501);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AbInterface abInterface = ImServiceLocator.getService(IIMService.class).getAbInterface();
        return abInterface != null ? abInterface.isEmojiEnabled() : true;
    }

    public EmojiMessageViewHolder2(View view, int viewType) {
        super(view, viewType);
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15500).isSupported) {
            return;
        }
        super.initViews();
        this.emptyView = this.itemView.findViewById(2131298514);
    }

    /**
     * Returns false when either argument is null, the switch is off, or neither list qualifies.
     * Otherwise it makes currentHolder the matching type and returns true.
     */
    private final boolean selectHolder(Message2 helloMessage, EmojiMessageContent helloContent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{helloMessage, helloContent}, this, patchRedirect, false, 15503);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (helloMessage == null || helloContent == null || !isAbEnabled()) {
            return false;
        }
        Collection emoji = helloContent.getEmoji();
        // Regular emojis count only when there are at least three, the number of preview
        // thumbnails; two regular emojis with no jokers make this method return false.
        boolean hasEmoji = emoji != null && !emoji.isEmpty() && helloContent.getEmoji().size() >= 3;
        Collection jokerEmojis = helloContent.getJokerEmojis();
        boolean hasJoker = jokerEmojis != null && !jokerEmojis.isEmpty();
        if (!hasEmoji && !hasJoker) {
            return false;
        }
        AbInterface abInterface = ImServiceLocator.getService(IIMService.class).getAbInterface();
        // A style value of exactly 1 prefers jokers; a missing AbInterface prefers the preview.
        boolean preferJoker = abInterface != null && abInterface.getEmojiStyle() == 1;
        // Joker emojis are shown when the style prefers them and some exist, or when there are no regular emojis
        if (preferJoker ? !hasJoker : hasEmoji) {
            BaseEmojiViewHolder baseEmojiViewHolder = this.currentHolder;
            if (!(baseEmojiViewHolder instanceof EmojiPreviewViewHolder)) {
                // The outgoing sub-holder is set not pending, which hides its views before the new
                // one takes over.
                if (baseEmojiViewHolder != null) {
                    baseEmojiViewHolder.setPending(false);
                }
                this.currentHolder = new EmojiPreviewViewHolder(this);
            }
        } else {
            BaseEmojiViewHolder baseEmojiViewHolder2 = this.currentHolder;
            if (!(baseEmojiViewHolder2 instanceof JokerEmojiViewHolder)) {
                if (baseEmojiViewHolder2 != null) {
                    baseEmojiViewHolder2.setPending(false);
                }
                this.currentHolder = new JokerEmojiViewHolder(this);
            }
        }
        return true;
    }

    @Override
    public void bind(Message2 helloMessage, Message2 message, EmojiMessageContent helloContent, int position) {
        if (PatchProxy.proxy(new Object[]{helloMessage, message, helloContent, new Integer(position)}, this, patchRedirect, false, 15502).isSupported) {
            return;
        }
        super.bind(helloMessage, message, helloContent, position);
        // Example: three regular emojis, no jokers and a style other than 1 select the preview
        // holder; style 1 with two jokers selects the joker holder.
        if (!selectHolder(helloMessage, helloContent)) {
            this.emptyView.setVisibility(View.GONE);
            return;
        }
        BaseEmojiViewHolder baseEmojiViewHolder = this.currentHolder;
        baseEmojiViewHolder.bind(helloMessage, message, helloContent, position);
    }
}
