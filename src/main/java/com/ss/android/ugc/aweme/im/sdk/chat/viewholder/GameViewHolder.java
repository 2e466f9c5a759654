/*
 * Renders a game invite card. initViews finds the title, status and cover views and, when the
 * item's context is a FragmentActivity, gets the shared IMGameViewModel. bind fills the views from
 * GameInviteContent, requests a fresh room status when the content asks for one, and reports that
 * the card was shown. isSelfMessage returns false here, and SelfGameViewHolder overrides it.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.GameInviteContent;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.game.GameResourceHelper;
import com.ss.android.ugc.aweme.im.sdk.game.IMGameManager;
import com.ss.android.ugc.aweme.im.sdk.game.IMGameViewModel;

import kotlin.Metadata;

@Metadata
public class GameViewHolder extends BaseChatViewHolder<GameInviteContent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;
    public TextView statusView;
    public RemoteImageView coverImage;
    public IMGameViewModel gameViewModel;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15357).isSupported) {
            return;
        }
        super.initViews();
        // focusListener wraps the card container, and bind tags it each time.
        this.focusListener = ContentViewContainer.Companion.wrap(this.itemView.findViewById(R.id.im_game_card));
        this.titleView = (TextView) this.itemView.findViewById(R.id.im_game_title);
        this.statusView = (TextView) this.itemView.findViewById(R.id.im_game_status);
        this.coverImage = (RemoteImageView) this.itemView.findViewById(R.id.im_game_cover);
        // For any other kind of context gameViewModel stays null, and bind then skips the show
        // report.
        if (this.itemView.getContext() instanceof FragmentActivity) {
            IMGameViewModel.Companion companion = IMGameViewModel.Companion;
            Context context = this.itemView.getContext();
            this.gameViewModel = companion.getViewModel((FragmentActivity) context);
        }
    }

    @Override
    public boolean isSelfMessage() {
        return false;
    }

    public GameViewHolder(View view, int i) {
        super(view, i);
    }

    @Override
    public void bind(Message2 message2, Message2 message22, GameInviteContent gameContent, int i) {
        if (PatchProxy.proxy(new Object[]{message2, message22, gameContent, Integer.valueOf(i)}, this, changeQuickRedirect, false, 15358).isSupported) {
            return;
        }
        super.bind(message2, message22, gameContent, i);
        // The tag is set on every bind, even when gameContent is null.
        this.focusListener.setTag(50331648, 57);
        if (gameContent != null) {
            TextView textView = this.titleView;
            if (textView != null) {
                textView.setText(gameContent.getTitle());
            }
            TextView textView2 = this.statusView;
            if (textView2 != null) {
                // The label and the colour below both come from the same status value through
                // GameResourceHelper.
                textView2.setText(GameResourceHelper.INSTANCE.getInviteLabel(gameContent.getStatus()));
            }
            TextView textView3 = this.statusView;
            if (textView3 != null) {
                textView3.setTextColor(GameResourceHelper.INSTANCE.getInviteColor(this.itemView.getContext(), gameContent.getStatus()));
            }
            // An empty cover URL skips loading, and nothing here clears the image the view already
            // holds.
            if (!TextUtils.isEmpty(gameContent.getCoverImg())) {
                // The image loads as a full-colour ARGB_8888 bitmap, with the default avatar
                // drawable shown if loading fails.
                ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(this.coverImage).setUrl(gameContent.getCoverImg()).setBitmapConfig(Bitmap.Config.ARGB_8888).setFailureImage(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.im_default_avatar)).config);
            }
            if (gameContent.needUpdateStatus()) {
                // A status request goes out only when the content reports it is needed. It uses
                // the uuid from extraCallback, the game id and the room info.
                IMGameManager.INSTANCE.requestRoomStatus(this.extraCallback.getUuid(), gameContent.getGameId(), gameContent.getRoomInfo());
            }
        }
        IMGameViewModel iMGameViewModel = this.gameViewModel;
        if (iMGameViewModel != null) {
            // The show report is still sent when gameContent is null, in which case both ids are
            // passed as null.
            iMGameViewModel.reportGameCardShow(gameContent != null ? gameContent.getGameId() : null, gameContent != null ? gameContent.getRoomInfo() : null);
        }
    }
}
