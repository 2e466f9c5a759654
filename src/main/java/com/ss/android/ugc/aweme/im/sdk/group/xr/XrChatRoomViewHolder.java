/*
 * Shows one chat room session as a row in a RecyclerView and turns taps on that row into
 * SessionSender calls. Each child view comes from a lazily run finder, so findViewById runs at
 * most once per view per holder. bind stores the session and the adapter position, fills the
 * title, subtitle, participant count and avatars, and may log show events. The click, long-click
 * and avatar-click listeners read those stored fields at tap time, so they always act on the
 * session bound last. The holder also registers itself as an observer of the given owner's
 * lifecycle.
 */
package com.ss.android.ugc.aweme.im.sdk.group.xr;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;
import com.ss.android.ugc.aweme.im.sdk.module.session.sender.SessionSender;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.im.sdk.utils.BackgroundUtils;
import com.ss.android.ugc.aweme.im.sdk.xrtc.ChatRoomEventHelper;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class XrChatRoomViewHolder extends RecyclerView.ViewHolder implements LifecycleObserver {
    /**
     * Every method here first passes this hook and a per-method number to PatchProxy.proxy. When
     * the returned result has isSupported set, the method returns that result, or nothing for void
     * methods, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Each Lazy wraps one finder and keeps the found view after the first getValue, so the getters
     * below are cheap to call on every bind.
     */
    public final Lazy avatarContainerFinder;
    public final Lazy avatarViewFinder;
    /**
     * Null until the first bind; every listener checks it and does nothing while it is null.
     */
    public XrChatRoomSession chatRoom;
    public final Lazy countTextFinder;
    public final Lazy leftAvatarFinder;
    /**
     * The adapter position passed to bind, forwarded unchanged to SessionSender.send on each tap.
     */
    public int position;
    public final Lazy rightAvatarFinder;
    public final Lazy subtitleContainerFinder;
    public final Lazy subtitleTextFinder;
    public final Lazy titleTextFinder;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Fills the title, subtitle, count and avatars from the session's participants. If
     * participants is null or empty, it returns without touching any view, so a recycled row keeps
     * the texts and images of the session it showed before; bind still updates the subtitle
     * afterwards.
     */
    private final void bindRoomContent(XrChatRoomSession roomSession) {
        if (!PatchProxy.proxy(new Object[]{roomSession}, this, changeQuickRedirect, false, 20814).isSupported && roomSession.participants != null) {
            List<XrUserModel> list = roomSession.participants;
            if (!list.isEmpty()) {
                // The title shows the session key and the subtitle shows its title; bind later
                // sets the subtitle again and decides whether its container is visible.
                getTitleText().setText(roomSession.getKey());
                getSubtitleText().setText(roomSession.getTitle());
                if (roomSession.participants.size() == 1) {
                    // A single participant shows one large avatar instead of the stacked pair.
                    ViewUtils.hide(getAvatarContainer());
                    ViewUtils.show(getAvatarView());
                    // With exactly one participant, the count text uses a fixed string instead of
                    // the count format used below.
                    getCountText().setText(RedPacketErrorsKt.getString(R.string.im_xr_chat_room_one));
                    // The payload is used as an image only when it is a UrlModel; any other type,
                    // or null, leaves the big avatar showing whatever it showed before.
                    Object obj = roomSession.payload;
                    if (obj != null) {
                        if (obj instanceof UrlModel) {
                            AvatarImageView avatarView = getAvatarView();
                            UrlModel urlModel = (UrlModel) obj;
                            ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(avatarView).setUrlModel(urlModel).config);
                        }
                    }
                } else {
                    // With two or more participants, the stacked avatar pair is shown and the big
                    // avatar hidden, the reverse of the branch above.
                    ViewUtils.show(getAvatarContainer());
                    ViewUtils.hide(getAvatarView());
                    DmtTextView countText = getCountText();
                    Object[] objArr = new Object[1];
                    List<XrUserModel> list2 = roomSession.participants;
                    objArr[0] = Integer.valueOf(list2.size());
                    // The count text comes from a format string filled with the list size; for
                    // example, three participants pass 3 as its single argument.
                    countText.setText(RedPacketErrorsKt.getFormattedString(R.string.im_xr_chat_room_count, objArr));
                    Object obj2 = roomSession.payload;
                    if (obj2 != null && (obj2 instanceof UrlModel)) {
                        // The payload image goes on the left avatar and the session's own avatar
                        // on the right; each one is skipped when absent, which leaves that view
                        // unchanged.
                        AvatarImageView leftAvatarView = getLeftAvatarView();
                        UrlModel urlModel2 = (UrlModel) obj2;
                        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(leftAvatarView).setUrlModel(urlModel2).config);
                    }
                    UrlModel urlModel3 = roomSession.avatar;
                    if (urlModel3 != null) {
                        AvatarImageView rightAvatarView = getRightAvatarView();
                        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(rightAvatarView).setUrlModel(urlModel3).config);
                    }
                }
            }
        }
    }

    /**
     * Binds a session to this row at the given adapter position, storing both for the listeners
     * before any view is filled.
     */
    public final void bind(XrChatRoomSession session, int position) {
        if (!PatchProxy.proxy(new Object[]{session, Integer.valueOf(position)}, this, changeQuickRedirect, false, 20817).isSupported) {
            ImLog.logDebug("xrtc_chatroom_XrChatRoomViewHolder", "bind roomId: " + session.roomId + ", priority: " + session.getIndex() + ", timestamp:  " + session.timestamp);
            this.chatRoom = session;
            this.position = position;
            bindRoomContent(session);
            // The subtitle is handled here as well as in bindRoomContent, because that method may
            // return early. A null or empty title hides the whole container with GONE so it takes
            // no space; a non-empty title is set and re-measured through requestLayout.
            if (!TextUtils.isEmpty(session.getTitle())) {
                getSubtitleText().setText(session.getTitle());
                getSubtitleText().requestLayout();
                getSubtitleContainer().setVisibility(View.VISIBLE);
            } else {
                getSubtitleContainer().setVisibility(View.GONE);
            }
            // This runs on every bind, not once in the constructor, so each reuse of the row sets
            // its background again.
            BackgroundUtils.setBackgroundForTheme(this.itemView);
            // The shared schedule flag is cleared by the first bind that sees it. The two show
            // events below are therefore logged once each time the flag is set, by whichever row
            // binds first, and not once per row.
            if (XrChatRoomSessionHelper.INSTANCE.isScheduleStarted()) {
                XrChatRoomSessionHelper.INSTANCE.setScheduleStarted(false);
                // Both events pass "1" when the current user owns the room and "0" otherwise; the
                // second call writes the same test in negated form.
                ChatRoomEventHelper.logChatRoomCardShowDefault(ChatRoomEventHelper.instance, "message", session.isCurrentUserOwner() ? "1" : "0", session.roomId, null, 8, null);
                ChatRoomEventHelper.logChatRoomDevSessionCardShowDefault(ChatRoomEventHelper.instance, session.roomId, "message", !session.isCurrentUserOwner() ? "0" : "1", null, 8, null);
            }
        }
    }

    /**
     * Each finder gets the row's root view, and wrapping it in LazyKt.lazy defers findViewById
     * until a getter first asks. If sessionSender is null, all three listeners do nothing. If
     * lifecycleOwner is null, the holder is not registered with any lifecycle.
     */
    public XrChatRoomViewHolder(View view, LifecycleOwner lifecycleOwner, final SessionSender sessionSender) {
        super(view);
        this.avatarViewFinder = LazyKt.lazy(new AvatarViewFinder(view));
        this.avatarContainerFinder = LazyKt.lazy(new AvatarContainerFinder(view));
        this.leftAvatarFinder = LazyKt.lazy(new LeftAvatarFinder(view));
        this.rightAvatarFinder = LazyKt.lazy(new RightAvatarFinder(view));
        this.countTextFinder = LazyKt.lazy(new CountTextFinder(view));
        this.titleTextFinder = LazyKt.lazy(new TitleTextFinder(view));
        this.subtitleTextFinder = LazyKt.lazy(new SubtitleTextFinder(view));
        this.subtitleContainerFinder = LazyKt.lazy(new SubtitleContainerFinder(view));
        // The last argument of send tells the kind of interaction: 1 click, 0 long click, 2 avatar click.
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view2) {
                SessionSender sessionSender2;
                XrChatRoomSession xrChatRoomSession;
                // The session and position are read from the holder when the tap happens rather
                // than captured here, so a rebound row sends its current session.
                if (!PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 20800).isSupported && (xrChatRoomSession = XrChatRoomViewHolder.this.chatRoom) != null && (sessionSender2 = sessionSender) != null) {
                    sessionSender2.send(view2.getContext(), XrChatRoomViewHolder.this.position, xrChatRoomSession, 1);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onLongClick(View view2) {
                SessionSender sessionSender2;
                PatchProxyResult result = PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 20801);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                final XrChatRoomSession xrChatRoomSession2 = XrChatRoomViewHolder.this.chatRoom;
                if (!(xrChatRoomSession2 == null || (sessionSender2 = sessionSender) == null)) {
                    sessionSender2.send(view2.getContext(), XrChatRoomViewHolder.this.position, xrChatRoomSession2, 0);
                }
                // Returns true even when nothing was sent, so the long press is always consumed
                // and the platform does not also deliver a click when the press ends.
                return true;
            }
        });
        // Calling getAvatarView here makes the big avatar the only view looked up at construction;
        // the other finders wait for the first bind.
        getAvatarView().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view2) {
                SessionSender sessionSender2;
                XrChatRoomSession xrChatRoomSession;
                if (!PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 20802).isSupported && (xrChatRoomSession = XrChatRoomViewHolder.this.chatRoom) != null && (sessionSender2 = sessionSender) != null) {
                    sessionSender2.send(view2.getContext(), XrChatRoomViewHolder.this.position, xrChatRoomSession, 2);
                }
            }
        });
        // Registration is skipped when either the owner or its lifecycle is null.
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        }
    }

    /**
     * Like each getter below, this returns a patch result when one applies, and otherwise the view
     * cached in its Lazy; the first call runs the finder's findViewById.
     */
    private final AvatarImageView getAvatarView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20820);
        if (result.isSupported) {
            return (AvatarImageView) result.result;
        }
        return (AvatarImageView) this.avatarViewFinder.getValue();
    }

    private final RelativeLayout getAvatarContainer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20819);
        if (result.isSupported) {
            return (RelativeLayout) result.result;
        }
        return (RelativeLayout) this.avatarContainerFinder.getValue();
    }

    /**
     * Used only in the multi-participant branch of bindRoomContent, so its lookup may never run
     * for rows that always hold one participant.
     */
    private final AvatarImageView getLeftAvatarView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20815);
        if (result.isSupported) {
            return (AvatarImageView) result.result;
        }
        return (AvatarImageView) this.leftAvatarFinder.getValue();
    }

    private final AvatarImageView getRightAvatarView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20813);
        if (result.isSupported) {
            return (AvatarImageView) result.result;
        }
        return (AvatarImageView) this.rightAvatarFinder.getValue();
    }

    private final DmtTextView getCountText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20816);
        if (result.isSupported) {
            return (DmtTextView) result.result;
        }
        return (DmtTextView) this.countTextFinder.getValue();
    }

    private final DmtTextView getTitleText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20818);
        if (result.isSupported) {
            return (DmtTextView) result.result;
        }
        return (DmtTextView) this.titleTextFinder.getValue();
    }

    private final DmtTextView getSubtitleText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20812);
        if (result.isSupported) {
            return (DmtTextView) result.result;
        }
        return (DmtTextView) this.subtitleTextFinder.getValue();
    }

    /**
     * Used only by bind, which toggles the container between VISIBLE and GONE.
     */
    private final LinearLayout getSubtitleContainer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20811);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return (LinearLayout) this.subtitleContainerFinder.getValue();
    }
}
