/*
 * Binds one recipient row of a red packet detail list: avatar, nickname, received time, amount
 * with a unit string, a best-recipient badge and a spoken description for accessibility. Creator
 * inflates the row layout and builds the holder with the conversation id. Views are found once
 * each, lazily, through private getters. Tapping the avatar or the nickname runs onHeadClick,
 * which reads the last bound recipient, tries to resolve their uid from the conversation's group
 * member list and opens their profile. After each new bind, a posted task caps the nickname width
 * using the amount view's position. bind, create, onPosted, the getters and the helpers first pass
 * their arguments to the patch hook, and return early or return its result when it reports the
 * call as supported.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.detail;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketUtils;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketReceivedUser;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserProfileNavigator;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class RedPacketDetailViewHolder extends RecyclerView.ViewHolder {

    // Hotfix hook: a patch may replace the result of any method below.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared factory; rows are built through CREATOR.create(parent, conversationId) rather than
     * the constructor directly.
     */
    public static final Creator CREATOR = new Creator();

    public final String tag = "RedPacketDetailUserViewHolder";
    /**
     * Last recipient passed to bind, null until the first bind; onHeadClick reads it at click
     * time, so rebinding changes who a tap opens without replacing the listeners.
     */
    public RedPacketReceivedUser redPacket;
    /**
     * May be null, in which case onHeadClick skips the group member lookup and opens the profile
     * from the user cache.
     */
    public final String conversationId;

    public RedPacketDetailViewHolder(View itemView, String conversationId) {
        super(itemView);
        this.conversationId = conversationId;
        // Instance field initializers run after super() and before this body, so onHeadClick and
        // the lazy view fields already exist here even though they are declared further down.
        getAvatarView().setOnClickListener(new FunctionClickListener(onHeadClick));
        getContentView().setOnClickListener(new FunctionClickListener(onHeadClick));
    }

    public final void bind(RedPacketReceivedUser info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 25873).isSupported) {
            return;
        }
        // An equal recipient returns without redoing any of the work below, so the views are not
        // refilled and no second width task is posted.
        if (Intrinsics.areEqual(redPacket, info)) {
            return;
        } else {
            redPacket = info;
        }
        ImFrescoHelper.bindAvatar(getAvatarView(), info.avatar);
        getContentView().setText(info.nickname);
        getTimeView().setText(
                RedPacketUtils.instance.formatDateTime(info.receivedTime));
        // The cent amount is formatted and the unit string is appended directly, with no space
        // between them.
        getAmountView()
                .setText(RedPacketUtils.instance.formatCents(info.amount) +
                        RedPacketErrorsKt.getString(R.string.um));
        // GONE rather than INVISIBLE, so the badge takes no room in the row when the recipient is
        // not the best one.
        getBadgeView().setVisibility(info.isBest ? View.VISIBLE : View.GONE);

        // The width cap reads view positions, so it is deferred through post instead of running
        // here while the new text is still being applied.
        getContentView().post(new Runnable() {
            @Override
            public final void run() {
                onPosted(RedPacketDetailViewHolder.this);
            }
        });

        AccessibilityUtils.setDescription(getAvatarView(), info.nickname);
        // The row's spoken description joins nickname, amount, time and, for the best recipient,
        // badge text in that order, with no separator between them.
        SpannableStringBuilder builder =
                new SpannableStringBuilder();
        // Text is read back from the views, so the description holds the same formatted time and
        // amount strings that were set above.
        builder.append(getContentView().getText());
        builder.append(getAmountView().getText());
        builder.append(getTimeView().getText());
        if (info.isBest) {
            builder.append(getBadgeView().getText());
        }
        AccessibilityUtils.setDescription(itemView, builder.toString());

    }

    // Keeps the nickname from running into the amount shown beside it.
    private final void limitContentWidth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25872).isSupported) {
            return;
        }
        // Only RelativeLayout params are handled; with any other params the nickname keeps
        // whatever max width it had.
        if (getContentView().getLayoutParams()
                instanceof RelativeLayout.LayoutParams) {
            int rightMargin =
                    ((RelativeLayout.LayoutParams) getContentView().getLayoutParams()).rightMargin;
            int leftMargin =
                    ((RelativeLayout.LayoutParams) getContentView().getLayoutParams()).leftMargin;
            // Example: amount at x=300, nickname at x=72, right margin 12, left margin 8 gives 300
            // - 72 - 12 - 8 = 208 pixels of room for the nickname.
            float limit = getAmountView().getX() - getContentView().getX()
                    - rightMargin - leftMargin;
            // The cast truncates toward zero, so a limit of 207.6 becomes 207.
            getContentView().setMaxWidth((int) limit);
        }
    }

    @SuppressWarnings("unchecked")
    private final <T extends View> T findView(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, this, changeQuickRedirect, false, 25876);
        if (result.isSupported) {
            return (T) result.result;
        }
        return itemView.findViewById(id);
    }

    private final void openProfile(String secUid) {
        if (PatchProxy.proxy(new Object[]{secUid}, this, changeQuickRedirect, false, 25882).isSupported) {
            return;
        }
        // When the cache has no user for this secUid, an empty uid is passed and only the secUid
        // identifies the profile.
        IMUser user = IMUserCache.getLocalUser("", secUid);
        ImUserProfileNavigator.INSTANCE.openProfileWithExtra(
                user == null ? "" : user.getUid(),
                secUid);
    }

    @Metadata
    public static final class Creator {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Inflates with the parent so the row gets its layout params, but does not attach it,
         * because RecyclerView attaches rows itself.
         */
        public final RedPacketDetailViewHolder create(ViewGroup parent,
                                                      final String conversationId) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, conversationId}, this, changeQuickRedirect, false, 25860);
            if (result.isSupported) {
                return (RedPacketDetailViewHolder) result.result;
            }
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pj, parent, false);
            return new RedPacketDetailViewHolder(itemView, conversationId);
        }
    }

    /**
     * The lookup runs on the first getter call and its result is kept for the life of the holder;
     * the other view fields below work the same way.
     */
    public final Lazy<AvatarImageView> avatarView$delegate = LazyKt.lazy(new Function0<AvatarImageView>() {
        @Override
        public final AvatarImageView invoke() {
            return findView(R.id.ddn);
        }
    });

    private final AvatarImageView getAvatarView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25874);
        return (AvatarImageView) (result.isSupported ? result.result : this.avatarView$delegate.getValue());
    }

    public final Lazy<DmtTextView> contentView$delegate =
            LazyKt.lazy(new Function0<DmtTextView>() {
                @Override
                public final DmtTextView invoke() {
                    return findView(R.id.elm);
                }
            });

    private final DmtTextView getContentView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25877);
        return (DmtTextView) (result.isSupported ? result.result : this.contentView$delegate.getValue());
    }

    public final Lazy<DmtTextView> timeView$delegate = LazyKt.lazy(new Function0<DmtTextView>() {
        @Override
        public final DmtTextView invoke() {
            return findView(R.id.eli);
        }
    });

    private final DmtTextView getTimeView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25881);
        return (DmtTextView) (result.isSupported ? result.result : this.timeView$delegate.getValue());
    }

    public final Lazy<DmtTextView> amountView$delegate = LazyKt.lazy(new Function0<DmtTextView>() {
        @Override
        public final DmtTextView invoke() {
            return findView(R.id.eh_);
        }
    });

    private final DmtTextView getAmountView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25879);
        return (DmtTextView) (result.isSupported ? result.result : this.amountView$delegate.getValue());
    }

    public final Lazy<DmtTextView> badgeView$delegate = LazyKt.lazy(new Function0<DmtTextView>() {
        @Override
        public final DmtTextView invoke() {
            return findView(R.id.efn);
        }
    });


    private final DmtTextView getBadgeView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25871);
        return (DmtTextView) (result.isSupported ? result.result : this.badgeView$delegate.getValue());
    }

    public final Lazy<View> arrowView$delegate = LazyKt.lazy(new Function0<View>() {
        @Override
        public final View invoke() {
            return findView(R.id.ehe);
        }
    });

    /**
     * Shared by the avatar and nickname listeners; it always returns Unit, so its only effects are
     * the tracking call and opening a profile.
     */
    public final Function1<View, Unit> onHeadClick = new Function1<View, Unit>() {
        @Override
        public Unit invoke(View view) {
            RedPacketReceivedUser info = redPacket;
            if (info != null) {
                final String secUid = info.secUid;
                // With no bound recipient or no secUid, the tap does nothing at all, not even
                // tracking.
                if (secUid != null) {
                    ImEventTracker.getInstance()
                            .track(secUid, "chat_redpacket_detail", "click_head");
                    {
                        String conversationId = RedPacketDetailViewHolder.this.conversationId;
                        if (conversationId != null) {
                            // Gets the member list of this conversation from the group manager;
                            // when that list is null, the profile opens from the user cache
                            // instead.
                            List<FansGroupMember> members =
                                    GroupManager.Companion.getInstance()
                                            .getMemberList(conversationId, false,
                                                    null);
                            if (members != null) {
                                Collection destination$iv$iv = new ArrayList();
                                for (Object element$iv$iv : members) {
                                    FansGroupMember it = (FansGroupMember)element$iv$iv;
                                    IMContact user = it.getUser();
                                    // A member matches on its own secUid or on its user's secUid;
                                    // a null user yields null, which never equals the non-null
                                    // secUid.
                                    if (Intrinsics.areEqual(it.getSecUid(), secUid)
                                            || (Intrinsics.areEqual(user
                                            == null ? null :
                                            user.getSecUid(), secUid))) {
                                        destination$iv$iv.add(element$iv$iv);
                                    }
                                }
                                List list = (List)destination$iv$iv;//filter
                                // No matching member falls back to the cache lookup; otherwise the
                                // first match's uid is sent along with the secUid.
                                if (list.isEmpty()) {
                                    openProfile(secUid);
                                } else {
                                    ImUserProfileNavigator.INSTANCE
                                            .openProfileWithExtra(
                                                    String.valueOf(((FansGroupMember)list.get(0)).getUid()),
                                                    secUid);
                                }
                                if (members == null) {
                                    openProfile(secUid);
                                }
                            } else {
                                openProfile(secUid);
                            }
                            if (conversationId != null) {
                                return Unit.INSTANCE;
                            }
                        }
                        // Reached only when the holder has no conversation id.
                        openProfile(secUid);
                    }
                }
            }
            return Unit.INSTANCE;
        }
    };

    /**
     * Static entry point called by the Runnable posted in bind; it forwards to limitContentWidth
     * on the given holder.
     */
    public static final void onPosted(RedPacketDetailViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, null, changeQuickRedirect, true, 25870).isSupported) {
            return;
        }
        holder.limitContentWidth();
    }
}
