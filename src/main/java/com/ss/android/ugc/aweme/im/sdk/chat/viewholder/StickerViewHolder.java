/*
 * Binds chat messages with StickerContent, leaving all binding to BaseChatViewHolder. Its only
 * extra step is in initViews, which wraps the privacy_policy_content view in a
 * ContentViewContainer and stores it in focusListener. Unlike CardViewHolder2, it sets no tag on
 * the container.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.StickerContent;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class StickerViewHolder extends BaseChatViewHolder<StickerContent> {
    /**
     * Passed to every PatchProxy.proxy call here; an isSupported result makes the method return
     * without running its body.
     */
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public StickerViewHolder(View view, int i) {
        super(view, i);
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15240).isSupported) {
            return;
        }
        super.initViews();
        // Set after super.initViews, so this wrapped container is the value left in focusListener.
        this.focusListener = ContentViewContainer.Companion.wrap(findViewById(R.id.privacy_policy_content));
    }

    @Override
    public void bind(Message2 message, Message2 preMessage, StickerContent content, int i) {
        // Past this check the call goes unchanged to the base class's bind.
        if (PatchProxy.proxy(new Object[]{message, preMessage, content, new Integer(i)}, this, quickRedirect, false, 15241).isSupported) {
            return;
        }
        super.bind(message, preMessage, content, i);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        /**
         * Ignores the marker, which the field above passes as null, and delegates to the
         * no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
