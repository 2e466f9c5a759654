/*
 * Gallery input panel for a chat: it shows or hides a media chooser laid over its root view and
 * sends every selection change to the chat's conversation. The chooser is created lazily on the
 * first toggleGallery and reused after that, with this delegate as its selection callback.
 * onSelectionChanged passes the selected list and the raw-send flag to ChatMediaEncoder under the
 * session's conversation id.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.emoji.base.EmojiCallback;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputPanelBase;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputView;
import com.ss.android.ugc.aweme.im.sdk.chat.net.ChatMediaEncoder;
import com.ss.android.ugc.aweme.im.sdk.media.choose.MediaChoosePanel;
import com.ss.android.ugc.aweme.im.sdk.media.choose.callback.SelectionCallback;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.ChooseResult;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class GalleryInputDelegate extends InputPanelBase<InputView, EmojiCallback> implements SelectionCallback {
    public static ChangeQuickRedirect quickRedirect;
    public final ChatParams chatSession;
    /**
     * Null until the first ensureGallery; after that the same panel is reused for every toggle.
     */
    public MediaChoosePanel gallery;

    @Override
    public int getLayoutResId() {
        return R.layout.im_frg_gallery_chooser;
    }

    private final MediaChoosePanel ensureGallery(FragmentActivity host) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{host}, this, quickRedirect, false, 13349);
        if (proxyResult.isSupported) {
            return (MediaChoosePanel) proxyResult.result;
        } else if (this.gallery == null) {
            View view = this.rootView;
            if (view != null) {
                // Passing this as the callback routes the panel's choices to onSelectionChanged.
                // The trailing 8 is the Kotlin default mask that leaves the fourth argument at its
                // default.
                this.gallery = new MediaChoosePanel(host, (ViewGroup) view, this, null, 8, null);
            } else {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
        }
        MediaChoosePanel mediaChoosePanel = this.gallery;
        if (mediaChoosePanel == null) {
            Intrinsics.throwNpe();
        }
        return mediaChoosePanel;
    }

    public final void toggleGallery(FragmentActivity host, boolean z) {
        if (PatchProxy.proxy(new Object[]{host, z ? (byte) 1 : 0}, this, quickRedirect, false, 13350).isSupported) {
            return;
        }
        ensureGallery(host).updateVisibility(z);
    }

    @Override
    public void onSelectionChanged(ChooseResult chooseResult) {
        if (PatchProxy.proxy(new Object[]{chooseResult}, this, quickRedirect, false, 13351).isSupported) {
            return;
        }
        // Each selection change sends at once; mask 24 (8|16) defaults the fourth and fifth
        // parameters, which are passed as null.
        ChatMediaEncoder.sendMediaList$default(this.chatSession.getConversationId(), chooseResult.getSelectedList(), chooseResult.getSendRaw(), null, null, 24, null);
    }

    public GalleryInputDelegate(InputView inputView, ViewGroup viewGroup, ChatParams chatSession) {
        // No callback is given to the parent; the session is kept for its conversation id.
        super(inputView, null, viewGroup);
        this.chatSession = chatSession;
    }
}
