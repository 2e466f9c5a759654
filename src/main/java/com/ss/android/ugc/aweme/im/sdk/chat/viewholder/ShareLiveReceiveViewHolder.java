/*
 * Binds a chat card for a shared live room and switches it between a live layout and an ended
 * layout. bind fills the cover, owner name and avatar, click tags and colours from the
 * ShareLiveMessage. It then calls updateLiveState, which looks up the owner id in the live-room
 * map stored by updateLiveRooms; refresh reruns that check. An entry with a nonzero room id shows
 * the live title and cover. Anything else shows the ended layout, whose follow icon depends on a
 * user query. A card-show event is reported once per message id while the same id set is kept.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.feed.model.live.NewLiveRoomStruct;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareLiveMessage;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.HashMap;
import java.util.Set;
import com.ss.android.ugc.aweme.R;

public class ShareLiveReceiveViewHolder extends BaseChatViewHolder<ShareLiveMessage> implements LiveRoomCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in initViews and reused across binds. setClickListener hands it the chat
     * context, and taps on the card background are passed to it.
     */
    public LiveShareActionHelper actionHelper;
    public RemoteImageView coverImage;
    public ViewGroup endContainer;
    public RemoteImageView endAvatar;
    public TextView endName;
    public ImageView followIcon;
    public RemoteImageView ownerAvatar;
    public TextView ownerName;
    public LinearLayout container;
    public TextView followText;
    public TextView liveStatusText;
    public ImageView iconView;
    public ImageView playIcon;
    public ViewGroup liveContainer;
    public RemoteImageView avatarImageView;
    public TextView nameText;
    public TextView titleText;
    /**
     * Message ids whose show event was already reported. This is the set passed to
     * updateLiveRooms, so ids added here are visible to its owner. While it is null, no event is
     * reported.
     */
    public Set<Long> shownMsgIds;
    /**
     * Live rooms keyed by the string from getRoomId, which is the room owner id. A null map or a
     * missing key means the room's data is not known yet.
     */
    public HashMap<String, NewLiveRoomStruct> liveRoomMap;

    public ShareLiveReceiveViewHolder(View view, int chatPanelMode) {
        super(view, chatPanelMode);
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15658).isSupported) {
            return;
        }
        super.initViews();

        this.container = itemView.findViewById(R.id.chat_container);
        this.ownerAvatar = itemView.findViewById(R.id.avatar_head);
        this.ownerName = itemView.findViewById(R.id.user_name);
        this.followText = itemView.findViewById(R.id.focus_and_open);
        this.coverImage = itemView.findViewById(R.id.iv_live_cover);
        this.liveStatusText = itemView.findViewById(R.id.text_live_tag);
        this.iconView = itemView.findViewById(R.id.icon_content);
        this.playIcon = itemView.findViewById(R.id.receive_view_share_video_play);
        this.titleText = itemView.findViewById(R.id.tv_tips_arrive);
        // The card background is wrapped, so its click listener, tags and press feedback all go
        // through the wrapper. clickListener compares the tapped view against the wrapper's view.
        this.focusListener = ContentViewContainer.wrap(findViewById(R.id.view_background_message_card));

        this.liveContainer = itemView.findViewById(R.id.live_layout_container);
        this.avatarImageView = itemView.findViewById(R.id.icon_avatar);
        this.nameText = itemView.findViewById(R.id.text_name);

        this.endContainer = itemView.findViewById(R.id.layout_live_end);
        this.endAvatar = itemView.findViewById(R.id.live_end_head_view);
        this.endName = itemView.findViewById(R.id.live_end_user_name);
        this.followIcon = itemView.findViewById(R.id.live_end_follow_icon);

        // The null check keeps one helper across repeated initViews calls instead of replacing it.
        if (this.actionHelper == null) {
            this.actionHelper = new LiveShareActionHelper(itemView);
        }
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 15651).isSupported) {
            return;
        }
        super.setClickListener(onClickListener);
        // This requires initViews to have run, since the views and actionHelper used here are set
        // there.
        this.followText.setOnClickListener(onClickListener);
        this.ownerAvatar.setOnClickListener(onClickListener);
        this.ownerName.setOnClickListener(onClickListener);
        this.followIcon.setOnClickListener(onClickListener);
        // The card background gets this holder's own clickListener, not the passed listener, so
        // background taps go through actionHelper.
        this.focusListener.setClickListener(this.clickListener);
        this.actionHelper.chatContext = chatContext;
        this.pressFeedback.attachTo(this.focusListener);
        this.pressFeedback.attach(this.followText, this.ownerAvatar, this.ownerName);
    }

    // Handles clicks on the card background view
    public View.OnClickListener clickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15648).isSupported) {
                return;
            }

            // Only taps on the wrapped background act; any other view routed here does nothing.
            if (v.equals(focusListener.view)) {
                if (content == null) {
                    return;
                }
                NewLiveRoomStruct liveRoom = null;
                // With no map entry, liveRoom stays null and onLiveCardClick receives null.
                if (liveRoomMap != null && liveRoomMap.containsKey(getRoomId())) {
                    liveRoom = liveRoomMap.get(getRoomId());
                }
                actionHelper.onLiveCardClick(liveRoom);
            }
        }
    };

    @Override
    public void updateLiveRooms(HashMap<String, NewLiveRoomStruct> liveRoomMap, Set<Long> localMessageIds) {
        // Keeps the caller's map and set objects themselves, so later changes to them are seen on
        // the next refresh without calling this again.
        this.liveRoomMap = liveRoomMap;
        this.shownMsgIds = localMessageIds;
    }

    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15649).isSupported) {
            return;
        }
        // Re-evaluates the live or ended layout against the current map, so an already bound card
        // can change once new room data is stored.
        updateLiveState(true);
    }

    @Override
    public String getRoomId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15656);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns the room owner id, not the room id. The live-room map lookups use it as the key,
        // and it is null before the first bind.
        return content != null ? content.getRoomOwnerId() : null;
    }

    @Override
    public String getSourceTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15657);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns the secure owner id of the room, or null before any bind.
        return content != null ? content.getRoomSecOwnerId() : null;
    }


    @Override
    public void bind(Message2 msg, Message2 prev, ShareLiveMessage content, int position) {
        if (PatchProxy.proxy(new Object[]{msg, prev, content, position}, this, changeQuickRedirect, false, 15659).isSupported) {
            return;
        }
        super.bind(msg, prev, content, position);

        // Holders are reused, so each visibility is reset here: the live layout is shown and the
        // title hidden before updateLiveState decides the final state.
        iconView.setVisibility(View.GONE);
        liveStatusText.setVisibility(View.VISIBLE);
        followText.setVisibility(View.GONE);
        playIcon.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        endContainer.setVisibility(View.GONE);
        liveContainer.setVisibility(View.VISIBLE);

        titleText.setVisibility(View.GONE);

        // Without a cover model the default live drawable is shown. updateLiveState may later
        // replace this cover with the live room's own.
        if (content.getRoomCover() != null) {
            ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(coverImage).setUrlModel(content.getRoomCover()).config);
        } else {
            ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(coverImage).res(R.drawable.default_im_share_live).config);
        }
        ImFrescoHelper.loadImageFromModel(ownerAvatar, content.getRoomOwnerAvatar());
        ImFrescoHelper.loadImageFromModel(avatarImageView, content.getRoomOwnerAvatar());
        ownerName.setText(content.getRoomOwnerName());
        nameText.setText(content.getRoomOwnerName());
        // extraCallback must already be set by super.bind, since its sender is read here.
        userCache.loadUser(String.valueOf(extraCallback.getSender()), extraCallback.getSecSender());

        // Avatar and name carry tag 24 with the message content, while the follow text and follow
        // icon carry tag 5 with the whole message. The listener given to setClickListener receives
        // views carrying these tags.
        ownerAvatar.setTag(50331648, 24);
        ownerAvatar.setTag(100663296, content);

        ownerName.setTag(50331648, 24);
        ownerName.setTag(100663296, content);

        followText.setTag(50331648, 5);
        followText.setTag(67108864, msg);

        focusListener.setTag(50331648, 23);
        followIcon.setTag(50331648, 5);
        followIcon.setTag(67108864, msg);

        // Own and received messages get different background and name colours, picked by
        // msg.isSelf rather than by isSelfMessage.
        container.setBackgroundColor(androidx.core.content.ContextCompat.getColor(container.getContext(),
                msg.isSelf() ? 2131100353 : 2131100349));
        ownerName.setTextColor(androidx.core.content.ContextCompat.getColor(ownerName.getContext(),
                msg.isSelf() ? 2131100369 : 2131100370));

        ImEventTracker.getInstance().track(content.getRoomOwnerId(), content.getRoomId(), msg.getSender());

        // actionHelper is bound to this message before updateLiveState runs, so it already holds
        // the current content for later clicks.
        actionHelper.bind(msg, content);
        updateLiveState(false);
    }

    private void updateLiveState(boolean loading) {
        if (PatchProxy.proxy(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15661).isSupported) {
            return;
        }
        // Returns without changes until bind has set content and extraCallback, so an early
        // refresh leaves the card as it is.
        if (content == null || extraCallback == null) {
            return;
        }
        boolean isDataReady = true;
        String id = getRoomId();
        // An empty owner id leaves the layout from bind untouched: the live layout is shown, the
        // title is hidden, and no show event is sent.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (liveRoomMap != null && liveRoomMap.containsKey(id)) {
            NewLiveRoomStruct liveRoom = liveRoomMap.get(id);

            // A null entry or room id 0 counts as ended. An entry with id 7, for example, shows
            // the live title and that room's cover instead.
            if (liveRoom == null || liveRoom.id == 0) {
                showLiveEnd();
            } else {
                liveContainer.setVisibility(View.VISIBLE);
                endContainer.setVisibility(View.GONE);
                liveStatusText.setVisibility(View.VISIBLE);

                titleText.setText(liveRoom.title);
                titleText.setVisibility(View.VISIBLE);
                ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(coverImage).setUrlModel(liveRoom.roomCover).config);
            }

        } else {
            // A missing entry also shows the ended layout, but it clears isDataReady, so no show
            // event is sent until the map holds the room.
            showLiveEnd();
            isDataReady = false;
        }

        long msgId = extraCallback.getMsgId();
        // Example: message 100 with a known room and an id set lacking 100 reports once and adds
        // 100; the next refresh finds 100 and sends nothing. Message id 0 or a null set never
        // reports.
        if (isDataReady && msgId != 0 && shownMsgIds != null && !shownMsgIds.contains(msgId)) {
            reportShow();
            shownMsgIds.add(msgId);
        }
    }

    /**
     * 已结束直播间显示
     */
    private void showLiveEnd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15650).isSupported) {
            return;
        }
        titleText.setVisibility(View.GONE);
        liveContainer.setVisibility(View.GONE);
        endContainer.setVisibility(View.VISIBLE);
        liveStatusText.setVisibility(View.GONE);
        // content must be non-null here; updateLiveState checks it before calling.
        endName.setText(content.getRoomOwnerName());

        // The ended avatar uses the owner avatar and falls back to the room cover when the avatar
        // is null.
        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(endAvatar).setUrlModel(content.getRoomOwnerAvatar() != null ? content.getRoomOwnerAvatar() : content.getRoomCover()).config);

        // The cover is loaded again with a bitmap config that the live proxy creates from the
        // argument 5.
        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(coverImage).setUrlModel(content.getRoomCover()).setBitmapConfig(ImSdkCore.getInstance().getProxy().getLiveProxy().createBitmapConfig(5)).config);

        setUnLiveFollowIconVisibility();
    }

    private void setUnLiveFollowIconVisibility() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15652).isSupported) {
            return;
        }
        if (content == null) {
            followIcon.setVisibility(View.GONE);
            return;
        }
        // Both callbacks end in bindFollowUser. On error it passes a null user, so the icon is
        // still decided rather than left as it was.
        IMUserCache.queryUser(content.getRoomOwnerId(), content.getRoomSecOwnerId(), "ShareLiveReceiveViewHolder-setUnLiveFollowI", new UserQueryCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onQueryError(Throwable throwable) {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 15647).isSupported) {
                    return;
                }
                bindFollowUser(ShareLiveReceiveViewHolder.this, null);
                ImLog.log("ShareLiveReceiveViewHolder", "setUnLiveFollowIVisibility onQueryError: " + throwable.getMessage());
            }

            @Override
            public void onQueryResult(IMUser user) {
                if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 15646).isSupported) {
                    return;
                }
                bindFollowUser(ShareLiveReceiveViewHolder.this, user);
            }
        });
    }

    private void updateFollowIcon(IMUser imUser) {
        if (PatchProxy.proxy(new Object[]{imUser}, this, changeQuickRedirect, false, 15653).isSupported) {
            return;
        }
        // A null user counts as follow status 0, so after a failed query the icon is still shown
        // for another user's room.
        int followStatus = imUser == null ? 0 : imUser.getFollowStatus();

        String selfId = AccountServices.getUserService().getCurUserId();
        boolean isSelf = TextUtils.equals(content.getRoomOwnerId(), selfId);

        // Example: with status 0, owner "42" and current user "7", the icon is shown. Status 1, or
        // the current user's own room, hides it.
        if (followStatus == 0 && !isSelf) {
            followIcon.setVisibility(View.VISIBLE);
        } else {
            followIcon.setVisibility(View.GONE);
        }
    }

    private void reportShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15654).isSupported) {
            return;
        }
        EventParamsBuilder builder = EventParamsBuilder.newBuilder();
        String id = getRoomId();
        // Defaults to end. Only a map entry with a nonzero room id changes it to live, matching
        // the check in updateLiveState.
        String showType = "end";
        if (!TextUtils.isEmpty(id) && liveRoomMap != null && liveRoomMap.containsKey(id)) {
            NewLiveRoomStruct liveRoom = liveRoomMap.get(id);

            if (liveRoom != null && liveRoom.id != 0) {
                showType = "live";
            }
        }
        builder.appendParam("show_type", showType);
        EventReporter.onEvent("livesdk_share_chat_show", builder.params);
    }

    /**
     * Static entry used by the user-query callback to reach this holder's updateFollowIcon.
     */
    public static void bindFollowUser(ShareLiveReceiveViewHolder holder, IMUser user) {
        if (PatchProxy.proxy(new Object[]{holder, user}, null, changeQuickRedirect, true, 15655).isSupported) {
            return;
        }
        holder.updateFollowIcon(user);
    }

    @Override
    public boolean isLiveRoomHolder() {
        // Marks this holder as one that needs updateLiveRooms and refresh.
        return true;
    }
}
