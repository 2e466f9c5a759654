/*
 * Binds chat messages with EnterpriseCustomizedCardWithFixedHeightContent, leaving almost all work
 * to BaseChatViewHolder. initViews wraps the privacy_policy_content view in a
 * ContentViewContainer, stores it in focusListener and tags it. bind forwards to the base class
 * unchanged once the proxy check lets it run.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EnterpriseCustomizedCardWithFixedHeightContent;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class CardViewHolder2 extends BaseChatViewHolder<EnterpriseCustomizedCardWithFixedHeightContent> {
    /**
     * Passed to every PatchProxy.proxy call in this class; when the result reports isSupported,
     * the method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public CardViewHolder2(View view, int i) {
        super(view, i);
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15243).isSupported) {
            return;
        }
        super.initViews();
        // The wrapped container replaces focusListener after the base setup, and the tag set on
        // the next line goes on this container.
        this.focusListener = ContentViewContainer.Companion.wrap(findViewById(R.id.privacy_policy_content));
        // EmojiViewHolder stores 10 under this same key, so the stored value tells the two
        // holders' containers apart.
        this.focusListener.setTag(50331648, Integer.valueOf(52));
    }

    @Override
    public void bind(Message2 message, Message2 preMessage, EnterpriseCustomizedCardWithFixedHeightContent content, int i) {
        // Everything past this check is the base class's bind; this override adds no binding of
        // its own.
        if (PatchProxy.proxy(new Object[]{message, preMessage, content, new Integer(i)}, this, quickRedirect, false, 15246).isSupported) {
            return;
        }
        super.bind(message, preMessage, content, i);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored, and the field above passes null; this only delegates to
         * the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
