/*
 * Binds one subscription card to a recycled list row and wires its clicks. bind fills the header,
 * then, when the card has a non-null first article, that article's image, title and read count. It
 * then attaches listeners: the row opens the article link, and the avatar and name both start a
 * user lookup that opens a chat page on success. The more-arrow passes the card and its bind
 * position to the onItemClick callback given at construction.
 */
package com.ss.android.ugc.aweme.im.sdk.module.subscription;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.lighten.core.Lighten;
import com.bytedance.lighten.loader.SmartCircleImageView;
import com.bytedance.lighten.loader.SmartImageView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.UrlUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {

    /**
     * Owner-supplied callback. Only the more-arrow listener calls it, with the card and the
     * position from the latest bind.
     */
    public final Function2<SubscriptionCard, Integer, Unit> onItemClick;

    @Metadata
    public static final class ViewHolderCompanion {
        public ViewHolderCompanion() {
        }

        public ViewHolderCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ViewHolderCompanion Companion = new ViewHolderCompanion(null);

    /**
     * The cast only drops the wildcard bounds; generics are erased, so no runtime check happens.
     */
    public SubscriptionViewHolder(View view, Function2<? super SubscriptionCard, ? super Integer, Unit> onItemClick) {
        super(view);
        this.onItemClick = (Function2<SubscriptionCard, Integer, Unit>) onItemClick;
    }

    /**
     * The uid must be positive; zero or less only logs an error and starts no lookup. Otherwise
     * the user is queried by uid string and secUid. The chat opens later in the callback, not
     * during this call.
     */
    private final void jumpToChat(long uid, String secUid) {
        if (PatchProxy.proxy(new Object[]{new Long(uid), secUid}, this, changeQuickRedirect, false, 23351).isSupported) {
            return;
        }
        if (uid <= 0L) {
            ImLog.logError("SubscriptionMessage", "jumpToChatPage fail cause uid:" + uid + ",sec:" + secUid);
            return;
        }
        IMUserCache.queryUser(String.valueOf(uid), secUid, "Subscription", new ChatUserQueryCallback(this, uid, secUid));
    }

    private final void bindArticle(SubscriptionArticle subscriptionArticle) {
        if (PatchProxy.proxy(new Object[]{subscriptionArticle}, this, changeQuickRedirect, false, 23352).isSupported) {
            return;
        }
        View view = this.itemView;
        // The failure image is set before loading, so a failed load shows the failure drawable.
        GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy) ((com.facebook.drawee.view.DraweeView) view.findViewById(R.id.subscription_register_note_image)).getHierarchy();
        if (hierarchy != null) {
            hierarchy.setFailureImage(R.drawable.general_notice_image_failure);
        }
        // With no image, the drawable is cleared so a recycled row doesn't keep the previous
        // article's picture.
        if (subscriptionArticle.getImg() != null) {
            Lighten.load(UrlUtils.convert(subscriptionArticle.getImg()))
                    .intoTarget((SmartImageView) view.findViewById(R.id.subscription_register_note_image)).display();
        } else {
            ((SmartImageView) view.findViewById(R.id.subscription_register_note_image)).setImageDrawable(null);
        }
        DmtTextView dmtTextView = (DmtTextView) view.findViewById(R.id.subscription_title);
        dmtTextView.setText(subscriptionArticle.getTitle());
        DmtTextView dmtTextView2 = (DmtTextView) view.findViewById(R.id.read_count);
        // The label is already formatted and is empty for counts of zero or less, which leaves the
        // view blank.
        dmtTextView2.setText(subscriptionArticle.getReadCount());
    }

    /**
     * The more-arrow listener is replaced on every bind, so a tap always reports the card and
     * position from the latest bind.
     */
    private final void bindCard(SubscriptionCard subscriptionCard, int i) {
        if (PatchProxy.proxy(new Object[]{subscriptionCard, new Integer(i)}, this, changeQuickRedirect, false, 23354).isSupported) {
            return;
        }
        View view = this.itemView;
        if (subscriptionCard.getAvatar() != null) {
            Lighten.load(UrlUtils.convert(subscriptionCard.getAvatar()))
                    .intoTarget((SmartImageView) view.findViewById(R.id.subscription_icon)).display();
        }
        DmtTextView dmtTextView = (DmtTextView) view.findViewById(R.id.subscription_name);
        dmtTextView.setText(subscriptionCard.getName());
        DmtTextView dmtTextView2 = (DmtTextView) view.findViewById(R.id.subscription_date_content);
        dmtTextView2.setText(subscriptionCard.getTs());
        ((ImageView) view.findViewById(R.id.subscription_register_more_arrow)).setOnClickListener(new MoreArrowClickListener(this, subscriptionCard, i));
    }

    /**
     * A null card only logs the position and leaves the row's views and listeners as they were.
     */
    public final void bind(SubscriptionCard subscriptionCard, int i) {
        if (PatchProxy.proxy(new Object[]{subscriptionCard, new Integer(i)}, this, changeQuickRedirect, false, 23350).isSupported) {
            return;
        }
        if (subscriptionCard == null) {
            ImLog.logError("SubscriptionMessage", "pos:" + i + " uimodel null");
        } else {
            bindCard(subscriptionCard, i);
            // Reading the card id requires a non-null raw server card.
            long cardId = subscriptionCard.getRawServerData().getCardId();
            List<SubscriptionArticle> articleList = subscriptionCard.getArticleList();
            // With an empty list or a null first article, this bind leaves the row, avatar and name
            // without listeners.
            this.itemView.setOnClickListener(null);
            ((SmartCircleImageView) this.itemView.findViewById(R.id.subscription_icon)).setOnClickListener(null);
            ((DmtTextView) this.itemView.findViewById(R.id.subscription_name)).setOnClickListener(null);
            // Only the first article of the list is shown and clickable; later articles are not
            // bound by this holder.
            if (articleList != null && !articleList.isEmpty()) {
                SubscriptionArticle subscriptionArticle = articleList.get(0);
                if (subscriptionArticle != null) {
                    bindArticle(subscriptionArticle);
                    this.itemView.setOnClickListener(new ArticleClickListener(subscriptionArticle, subscriptionCard));
                    long userId = subscriptionCard.getRawServerData().getUserId();
                    String secUid = subscriptionCard.getRawServerData().getSecUid();
                    // One action is shared by the avatar and name listeners, so both go through
                    // the same uid check in jumpToChat.
                    JumpToChatAction jumpToChatAction = new JumpToChatAction(this, userId, secUid);
                    View view = this.itemView;
                    ((SmartCircleImageView) view.findViewById(R.id.subscription_icon)).setOnClickListener(new CardAvatarClickListener(cardId, jumpToChatAction));
                    ((DmtTextView) view.findViewById(R.id.subscription_name)).setOnClickListener(new CardNameClickListener(cardId, jumpToChatAction));
                }
            }
        }
    }

    /**
     * Static entry through which JumpToChatAction reaches the private jumpToChat.
     */
    public static final void invokeJumpToChat(SubscriptionViewHolder holder, long uid, String secUid) {
        if (PatchProxy.proxy(new Object[]{holder, new Long(uid), secUid}, null, changeQuickRedirect, true, 23353).isSupported) {
            return;
        }
        holder.jumpToChat(uid, secUid);
    }

    /**
     * Passes a more-arrow tap to the holder's onItemClick with the card and position captured at
     * bind time.
     */
    static final class MoreArrowClickListener implements View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        private final SubscriptionViewHolder holder;
        private final SubscriptionCard card;
        private final int position;

        MoreArrowClickListener(SubscriptionViewHolder holder, SubscriptionCard card, int position) {
            this.holder = holder;
            this.card = card;
            this.position = position;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23347).isSupported) {
                return;
            }
            this.holder.onItemClick.invoke(this.card, this.position);
        }
    }

    /**
     * Receives the result of the asynchronous lookup started by jumpToChat. An error or a null
     * user only logs the uid and secUid; a found user opens the chat room.
     */
    static final class ChatUserQueryCallback implements UserQueryCallback {

        public static ChangeQuickRedirect changeQuickRedirect;
        private final SubscriptionViewHolder holder;
        private final long uid;
        private final String secUid;

        ChatUserQueryCallback(SubscriptionViewHolder holder, long uid, String secUid) {
            this.holder = holder;
            this.uid = uid;
            this.secUid = secUid;
        }

        @Override
        public void onQueryError(Throwable error) {
            if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 23349).isSupported) {
                return;
            }
            ImLog.logError("SubscriptionMessage",
                    "onQueryResult fail cause error,uid:" + this.uid + ",sec:" + this.secUid + ".error:" + error);
        }

        @Override
        public void onQueryResult(IMUser user) {
            if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 23348).isSupported) {
                return;
            }
            if (user == null) {
                ImLog.logError("SubscriptionMessage",
                        "onQueryResult fail cause user is null,uid:" + this.uid + ",sec:" + this.secUid);
                return;
            }
            // The chat starts from the item view's context. A fixed enter-from code, an enter
            // method and a previous page mark the subscription message box as the source, and the
            // user's follow status is passed along.
            ChatRoomActivity.start(ChatRoomParams.Companion.newBuilder(this.holder.itemView.getContext(), user)
                    .setEnterFrom(24).setFollowStatus(user.getFollowStatus()).setEnterMethod("subscription_message_box")
                    .setPreviousPage("subscription_message_box").params);
        }
    }

    /**
     * Function object given to the avatar and name listeners. Its generic invoke casts the
     * argument to View and returns Unit. The typed invoke calls jumpToChat with the uid and secUid
     * captured at bind time.
     */
    @Metadata
    static final class JumpToChatAction extends Lambda implements Function1 {

        public static ChangeQuickRedirect changeQuickRedirect;
        private final SubscriptionViewHolder holder;
        private final long userId;
        private final String secUid;

        JumpToChatAction(SubscriptionViewHolder holder, long userId, String secUid) {
            // The argument to super declares an arity of one parameter.
            super(1);
            this.holder = holder;
            this.userId = userId;
            this.secUid = secUid;
        }

        @Override
        public Object invoke(Object view) {
            invoke((View) view);
            return Unit.INSTANCE;
        }

        public final void invoke(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23346).isSupported) {
                return;
            }
            SubscriptionViewHolder.invokeJumpToChat(this.holder, this.userId, this.secUid);
        }
    }
}
