/*
 * Shows a shared-user card in a chat: a name, a description with an ID prefix, an avatar, three
 * cover images and a follow button. initViews wraps the bubble container and finds the subviews,
 * and it must run before the listener setters, bindConversation and bind, which use those views
 * without null checks. bind fills in the card and then asks IMUserCache for the user, so the
 * follow button's visibility is decided later, in a callback. The boundMessage field is shared
 * between bind and that callback, which lets a late reply see that the holder now shows another
 * message and drop itself.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareUserContent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyle;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyleProvider;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.bytedance.im.core.model.Message2;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

public class ShareUserMultiReceiveViewHolder extends BaseChatViewHolder<ShareUserContent> {
    /**
     * Static redirect handle used by every PatchProxy.proxy call here. A supported result makes
     * the method return without running its body.
     */
    public static ChangeQuickRedirect quickRedirect;
    public RemoteImageView avatarView;
    public RemoteImageView coverView1;
    public RemoteImageView coverView2;
    public RemoteImageView coverView3;
    public TextView followView;
    public DmtTextView descText;
    public DmtTextView nameText;
    /**
     * The message most recently passed to bind. The query callback compares it by reference to
     * discard results meant for an earlier binding.
     */
    private Message2 boundMessage;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15713).isSupported) {
            return;
        }
        super.initViews();
        // The wrapper is created first because bindConversation and the listener setters use it without a
        // null check.
        this.focusListener = ContentViewContainer.wrap(this.itemView.findViewById(R.id.privacy_policy_content));
        // Subviews are looked up under contentView when it exists, and otherwise under the item
        // view.
        if (this.contentView != null) {
            bindViewsFrom(this.contentView);
        } else {
            bindViewsFrom(this.itemView);
        }
    }

    @Override
    public void setLongClickListener(View.OnLongClickListener onLongClickListener) {
        if (PatchProxy.proxy(new Object[]{onLongClickListener}, this, quickRedirect, false, 15718).isSupported) {
            return;
        }
        // Long clicks go only to the bubble wrapper. The parent's setter is not called.
        this.focusListener.setLongClickListener(onLongClickListener);
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, quickRedirect, false, 15716).isSupported) {
            return;
        }
        // One listener is installed on the parent's targets, the bubble wrapper and the follow
        // button. bind gives the wrapper and the button different values under the same tag key.
        super.setClickListener(onClickListener);
        this.focusListener.setClickListener(onClickListener);
        this.followView.setOnClickListener(onClickListener);
    }

    private void bindViewsFrom(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 15717).isSupported) {
            return;
        }
        this.avatarView = (RemoteImageView) view.findViewById(2131297266);
        this.nameText = (DmtTextView) view.findViewById(R.id.bullet_title_bar_title);
        this.descText = (DmtTextView) view.findViewById(R.id.im_contacts_entry_text);
        this.coverView1 = (RemoteImageView) view.findViewById(2131297390);
        this.coverView2 = (RemoteImageView) view.findViewById(2131297391);
        this.coverView3 = (RemoteImageView) view.findViewById(2131297392);
        this.followView = (TextView) view.findViewById(2131297153);
    }

    public ShareUserMultiReceiveViewHolder(View view, int i) {
        super(view, i);
    }

    @Override
    public void bindConversation(Message2 message2, int i) {
        // A null message returns early and leaves the previous colours in place.
        if (PatchProxy.proxy(new Object[]{message2, new Integer(i)}, this, quickRedirect, false, 15714).isSupported || message2 == null) {
            return;
        }
        // The colours depend on isSelf. A null style leaves the background and both texts
        // untouched.
        BubbleStyle style = BubbleStyleProvider.getStyle(message2.isSelf());
        if (style != null) {
            this.focusListener.setBackgroundResource(style.backgroundRes);
            this.nameText.setTextColor(ContextCompat.getColor(this.nameText.getContext(), style.titleColor));
            this.descText.setTextColor(ContextCompat.getColor(this.descText.getContext(), style.subtitleColor));
        }
    }

    @Override
    public void bind(Message2 message2, Message2 message22, ShareUserContent shareUserContent, int i) {
        if (PatchProxy.proxy(new Object[]{message2, message22, shareUserContent, new Integer(i)}, this, quickRedirect, false, 15715).isSupported) {
            return;
        }
        // shareUserContent is dereferenced after this without a check, so bind expects non-null
        // content.
        super.bind(message2, message22, shareUserContent, i);
        this.nameText.setText(shareUserContent.getName());
        this.descText.setVisibility(View.VISIBLE);
        // The description is the localized prefix string followed directly by getDesc(). Java
        // string concatenation turns a null desc into the text "null".
        this.descText.setText(AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_search_id_prefix) + shareUserContent.getDesc());
        ImFrescoHelper.bindAvatar(this.avatarView, shareUserContent.getAvatar());
        // Each cover view reads a fixed index, so the cover list must hold at least three entries.
        // With fewer, List.get throws before boundMessage is updated or the follow query starts.
        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(this.coverView1).setUrlModel(shareUserContent.getAwemeCoverList().get(0)).config);
        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(this.coverView2).setUrlModel(shareUserContent.getAwemeCoverList().get(1)).config);
        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(this.coverView3).setUrlModel(shareUserContent.getAwemeCoverList().get(2)).config);
        // boundMessage is set before the query is issued, and queriedMessage captures this call's
        // message for the callback to compare against.
        this.boundMessage = message2;
        final Message2 queriedMessage = message2;
        IMUserCache.queryUserByIds(shareUserContent.getUid(), shareUserContent.getSecUid(), "ShareUserMultiReceiveViewHolder-bind", new UserQueryCallback() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onQueryResult(IMUser iMUser) {
                if (PatchProxy.proxy(new Object[]{iMUser}, this, quickRedirect, false, 15711).isSupported) {
                    return;
                }
                // If the holder was rebound while the query was in flight, the references no
                // longer match and this result is ignored, so the newer binding's button state is
                // kept.
                if (ShareUserMultiReceiveViewHolder.this.boundMessage != queriedMessage) {
                    return;
                }
                // A null user or a follow status of 0 shows the button, and any other status hides
                // it. For example, status 0 gives VISIBLE and status 1 gives GONE.
                if (iMUser == null || iMUser.getFollowStatus() == 0) {
                    ShareUserMultiReceiveViewHolder.this.followView.setVisibility(View.VISIBLE);
                } else {
                    ShareUserMultiReceiveViewHolder.this.followView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onQueryError(Throwable th) {
                if (PatchProxy.proxy(new Object[]{th}, this, quickRedirect, false, 15712).isSupported) {
                    return;
                }
                // On failure the button is shown only if the message is still current, but the
                // error is logged in either case.
                if (ShareUserMultiReceiveViewHolder.this.boundMessage == queriedMessage) {
                    ShareUserMultiReceiveViewHolder.this.followView.setVisibility(View.VISIBLE);
                }
                ImLog.logError("ShareUserMultiReceiveViewHolder", "bind onQueryError: " + th.getMessage());
            }
        });
        // The wrapper's second tag holds extraCallback, while the follow button's holds the
        // message itself. Both are set on every bind, so they always reflect the latest message.
        this.focusListener.setTag(50331648, 21);
        this.focusListener.setTag(67108864, this.extraCallback);
        this.followView.setTag(50331648, 5);
        this.followView.setTag(67108864, message2);
    }
}
