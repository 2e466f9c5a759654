/*
 * Shows a fans-group invite card. bind reads the cached fans-group member count for the chat.
 * bindFansGroupInfo stores the two users and lays out the card. The first time the chat params
 * show count is 0, it also starts a fans-group query, and the handler carries the result back
 * under code 2080. handleMsg passes the result to showFansGroupInvite. That method caches the
 * title and subtitle in the chat params' local map, saves the count in ConversationSettingsManager
 * and memberCount, and runs bindFansGroupInfo again with the stored users.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.content.res.Resources;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.LazyFlagConfig;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.JoinFansGroupContent;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.FansCardInfo;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class JoinFansGroupViewHolder extends BaseChatViewHolder<JoinFansGroupContent> implements WeakHandler.IHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion companion = new Companion(null);
    /**
     * This handler is passed to queryFansGroupByCode, and its responses come back through
     * handleMsg.
     */
    public final WeakHandler handler = new WeakHandler(this);
    public AvatarImageView avatarView;
    /**
     * memberCount is set from settings in bind and from the query result. It decides which of the
     * two layouts bindFansGroupInfo uses.
     */
    public int memberCount;
    public DmtTextView subtitleView;
    public DmtTextView titleView;
    /**
     * Both users are kept so the query result can re-run bindFansGroupInfo with the same pair.
     */
    public IMUser currentUser;
    public IMUser targetUser;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15359).isSupported) {
            return;
        }
        this.focusListener = ContentViewContainer.Companion.wrap(this.itemView.findViewById(R.id.privacy_policy_content));
        this.avatarView = (AvatarImageView) this.itemView.findViewById(R.id.user_avatar_view);
        this.subtitleView = (DmtTextView) this.itemView.findViewById(2131298811);
        this.titleView = (DmtTextView) this.itemView.findViewById(R.id.privacy_policy_title);
    }

    @Override
    public void handleMsg(Message message2) {
        if (!PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 15362).isSupported) {
            // Only code 2080, the code passed to queryFansGroupByCode, is handled. A payload that
            // is not a FansCardInfo throws ClassCastException, which is caught and logged like any
            // other exception from showFansGroupInvite.
            if (message2.what == 2080) {
                try {
                    showFansGroupInvite((FansCardInfo) message2.obj);
                } catch (Exception e2) {
                    AppLogger.log("JoinFansGroupViewHolder", e2.toString());
                }
            }
        }
    }

    private final void showFansGroupInvite(FansCardInfo fansCardInfo) {
        if (!PatchProxy.proxy(new Object[]{fansCardInfo}, this, changeQuickRedirect, false, 15363).isSupported) {
            HashMap<String, String> localMap = this.chatParams.getLocalMap();
            // A null result stores null under both keys, and the layout then falls back to the
            // default string resources.
            localMap.put("msg_local_invite_fans_group_subtitle", fansCardInfo != null ? fansCardInfo.subTitle : null);
            localMap.put("msg_local_invite_fansgroup_title", fansCardInfo != null ? fansCardInfo.title : null);
            ConversationSettingsManager instance = ConversationSettingsManager.getInstance();
            String conversationId = this.chatParams.getConversationId();
            // A null group count becomes 0. For example, a result with groupCount 12 sets
            // memberCount to 12, which selects the full layout unless the invite was already
            // shown.
            int groupCount = fansCardInfo != null && fansCardInfo.groupCount != null ? fansCardInfo.groupCount : 0;
            instance.setFansGroupCount(conversationId, groupCount);
            this.memberCount = groupCount;
            bindFansGroupInfo(this.currentUser, this.targetUser);
        }
    }

    public JoinFansGroupViewHolder(View view, int i) {
        super(view, i);
    }

    public final void bindFansGroupInfo(IMUser iMUser, IMUser iMUser2) {
        if (!PatchProxy.proxy(new Object[]{iMUser, iMUser2}, this, changeQuickRedirect, false, 15360).isSupported) {
            this.currentUser = iMUser;
            this.targetUser = iMUser2;
            boolean isFansGroupInviteShown = ConversationSettingsManager.getInstance().isFansGroupInviteShown(this.chatParams.getConversationId());
            // When the flag is enabled the whole card is hidden, and both the query and the layout
            // are skipped.
            if (LazyFlagConfig.INSTANCE.isEnabled()) {
                this.focusListener.view.setVisibility(View.GONE);
                return;
            }
            // The query and the show report run only while the show count is 0. Raising it to 1
            // stops later binds on the same chat params from repeating them.
            if (this.chatParams.getFansGroupShowCount() == 0) {
                WeakHandler weakHandler = this.handler;
                IMUser iMUser3 = this.currentUser;
                ImApiUtil.queryFansGroupByCode(weakHandler, 2080, iMUser3 != null ? iMUser3.getSecUid() : null, 1);
                // When the user is null, the follow status is passed as the string "null", because
                // String.valueOf receives a null Integer.
                ImEventTracker.trackFansGroupShow(this.chatParams.getConversationId(), iMUser != null ? iMUser.getUid() : null, String.valueOf(iMUser != null ? Integer.valueOf(iMUser.getFollowStatus()) : null));
                this.chatParams.setFansGroupShowCount(this.chatParams.getFansGroupShowCount() + 1);
            }
            ViewGroup.LayoutParams layoutParams = null;
            // The plain layout is used when the count is 0 or less, or when the invite was already
            // shown. Gender 2 picks the second title resource, and a null user or any other gender
            // picks the first. The title gets wrap-content height (-2) and a fixed 179 dp width,
            // and the subtitle is hidden.
            if (this.memberCount <= 0 || isFansGroupInviteShown) {
                Resources resources = AppContextManager.INSTANCE.getApplicationContext().getResources();
                String string = resources.getString((iMUser == null || iMUser.getGender() != 2) ? R.string.im_push_setting_title_type1 : R.string.im_push_setting_title_type2);
                String string2 = AppContextManager.INSTANCE.getApplicationContext().getString(2131756221, string);
                DmtTextView dmtTextView = this.titleView;
                if (dmtTextView != null) {
                    dmtTextView.setText(string2);
                }
                DmtTextView dmtTextView2 = this.titleView;
                if (dmtTextView2 != null) {
                    layoutParams = dmtTextView2.getLayoutParams();
                }
                if (layoutParams != null) {
                    layoutParams.height = -2;
                }
                if (layoutParams != null) {
                    DmtTextView dmtTextView3 = this.titleView;
                    layoutParams.width = (int) UIUtils2.dpToPx(dmtTextView3 != null ? dmtTextView3.getContext() : null, 179.0f);
                }
                DmtTextView dmtTextView4 = this.subtitleView;
                if (dmtTextView4 != null) {
                    dmtTextView4.setVisibility(View.GONE);
                }
            } else {
                // The full layout uses the cached subtitle and title, falling back to string
                // resources when they are missing. The title gets a fixed 21 dp height and
                // wrap-content width (-2), and the subtitle is shown.
                DmtTextView dmtTextView5 = this.subtitleView;
                if (dmtTextView5 != null) {
                    HashMap<String, String> localMap = this.chatParams != null ? this.chatParams.getLocalMap() : null;
                    String subtitle = localMap != null ? localMap.get("msg_local_invite_fans_group_subtitle") : null;
                    dmtTextView5.setText(subtitle != null ? subtitle : AppContextManager.INSTANCE.getApplicationContext().getResources().getString(2131756530));
                }
                DmtTextView dmtTextView6 = this.titleView;
                if (dmtTextView6 != null) {
                    HashMap<String, String> localMap2 = this.chatParams != null ? this.chatParams.getLocalMap() : null;
                    String title = localMap2 != null ? localMap2.get("msg_local_invite_fansgroup_title") : null;
                    dmtTextView6.setText(title != null ? title : AppContextManager.INSTANCE.getApplicationContext().getResources().getString(2131756531));
                }
                DmtTextView dmtTextView7 = this.titleView;
                if (dmtTextView7 != null) {
                    layoutParams = dmtTextView7.getLayoutParams();
                }
                if (layoutParams != null) {
                    DmtTextView dmtTextView8 = this.titleView;
                    layoutParams.height = (int) UIUtils2.dpToPx(dmtTextView8 != null ? dmtTextView8.getContext() : null, 21.0f);
                }
                if (layoutParams != null) {
                    layoutParams.width = -2;
                }
                DmtTextView dmtTextView9 = this.subtitleView;
                if (dmtTextView9 != null) {
                    dmtTextView9.setVisibility(View.VISIBLE);
                }
            }
            // After either layout, the card is tagged and the avatar loads from currentUser's
            // thumbnail, which is null when there is no user.
            this.focusListener.setTag(67108864, 0);
            IMUser iMUser4 = this.currentUser;
            ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(this.avatarView).setUrlModel(iMUser4 != null ? iMUser4.getAvatarThumb() : null).config);
        }
    }

    @Override
    public void bind(Message2 message2, Message2 message22, JoinFansGroupContent joinFansGroupContent, int i) {
        if (PatchProxy.proxy(new Object[]{message2, message22, joinFansGroupContent, Integer.valueOf(i)}, this, changeQuickRedirect, false, 15361).isSupported) {
            return;
        }
        // bind does not lay out the card. Layout happens only in bindFansGroupInfo.
        super.bind(message2, message22, joinFansGroupContent, i);
        this.focusListener.setTag(50331648, 56);
        ConversationSettingsManager instance = ConversationSettingsManager.getInstance();
        // The count is read per conversation id, so it reflects any earlier query result saved in
        // showFansGroupInvite.
        this.memberCount = instance.getFansGroupCount(this.chatParams.getConversationId());
    }
}
