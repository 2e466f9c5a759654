/*
 * Shows whether the person or group behind a relations-list row is active, through an online dot
 * or a text label, and keeps that state current while the row is selected. bind passes the data to
 * the parent holder, stores it as currentItem and sets an accessibility description. Follow
 * changes from onFollowSuccess and user info from onUserInfoBound recompute activeTime and then
 * redraw through updateUserStatus. Between select and deselect, an observer on the view model's
 * counter LiveData re-reads ActiveStatusManager and redraws only when the stored online flag or
 * active time has changed. updateUserStatus picks dot or label by OnlineAbTest and then hands the
 * fresh and cached status to applyOnlineStatus.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.holder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.abtest.OnlineAbTest;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListUserActiveViewModel;
import com.ss.android.ugc.aweme.im.sdk.module.session.sender.SessionSender;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ConvActiveStatus;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.BaseRelation;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationDiffBase;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.service.activestatus.PullScene;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.Subscribe;

public final class UserActiveViewHolder extends OnlineUserViewHolder {
    /**
     * Passed to every PatchProxy.proxy call in this class; when a call reports isSupported, the
     * method returns at once, with the proxied result where it has one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final UserActiveViewHolder.Factory FACTORY = new UserActiveViewHolder.Factory(null);
    /**
     * Computed once per holder, on the first isOnlineEnabled call.
     */
    public final Lazy onlineEnabled = LazyKt.lazy(OnlineEnabledProvider2.INSTANCE);
    public final ImageView onlineIndicator;
    public final AppCompatTextView activeLabel;
    /**
     * Obtained for the hosting FragmentActivity in the constructor; its counter LiveData drives
     * statusObserver.
     */
    public final SessionListUserActiveViewModel viewModel;
    /**
     * Registered in select and removed in deselect; on each counter value it checks whether the
     * active status changed.
     */
    public final Observer<Integer> statusObserver;

    @Override
    public void deselect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27616).isSupported) {
            return;
        }
        super.deselect();
        // Removing the observer stops updates for a row that is no longer selected. Without this,
        // the LiveData observed with the activity as owner would keep calling into this holder.
        viewModel.getCounterLiveData().removeObserver(statusObserver);
    }

    @Override
    public void select() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27619).isSupported) {
            return;
        }
        super.select();
        // Observing needs a FragmentActivity as lifecycle owner; with any other context, select
        // adds no live updates.
        if (itemView.getContext() instanceof FragmentActivity) {
            LiveData data = viewModel.getCounterLiveData();
            Context context = itemView.getContext();
            data.observe((FragmentActivity) context, statusObserver);
        }
    }

    @Override
    public void onUserInfoBound(IMUser user) {
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 27615).isSupported) {
            return;
        }
        // The bound user's follow status decides whether activeTime is reset or refreshed before
        // the redraw.
        checkUpdateUserActive(user.getFollowStatus());
    }

    @Override
    public String getRecommendType(Boolean cachedValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cachedValue}, this, changeQuickRedirect, false, 27617);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Falls back to the current item's online status when no cached value is given.
        final class OnlineResolver extends Lambda implements Function0 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke() {
                return resolve();
            }

            public final boolean resolve() {
                PatchProxyResult result1 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27610);
                if (result1.isSupported) {
                    return (Boolean) result1.result;
                }
                Boolean online = cachedValue;
                if (online == null) {
                    OnlineUserViewHolder holder = UserActiveViewHolder.this;
                    BaseRelation current = holder.currentItem;
                    if (current == null) {
                        Intrinsics.throwNpe();
                    }
                    online = holder.fetchOnlineStatus(current).getFirst();
                }
                return online;
            }

            public OnlineResolver() {
                super(0);
            }
        }
        // The && short-circuits, so with no currentItem the resolver never runs and the result is
        // "recommend". The Lazy is created per call and read at once. Example: cachedValue null
        // and fetchOnlineStatus giving (true, ...) yields "online".
        return currentItem != null && ((Boolean) LazyKt.lazy(new OnlineResolver()).getValue()).booleanValue() ? "online" : "recommend";
    }

    private final void checkUpdateUserActive(int followStatus) {
        if (PatchProxy.proxy(new Object[]{new Integer(followStatus)}, this, changeQuickRedirect, false, 27614).isSupported) {
            return;
        }
        long fallback = 0L;
        // Only follow status 2 keeps an active time; any other value, e.g. 0, sets activeTime to
        // 0.
        if (followStatus != 2) {
            BaseRelation current = this.currentItem;
            if (current != null) {
                current.activeTime = 0L;
            }
        } else {
            BaseRelation current = this.currentItem;
            if (current != null) {
                ActiveStatusManager manager = ActiveStatusManager.INSTANCE;
                BaseRelation current1 = this.currentItem;
                String secUid;
                if (current1 == null || (secUid = current1.secUid) == null) {
                    secUid = "";
                }
                Long lastActive = manager.getLastActiveTime(secUid);
                // With no known last-active time, activeTime falls back to 0.
                current.activeTime = lastActive != null ? lastActive.longValue() : fallback;
            }
        }
        // The redraw with status 1 runs in both branches, including when there is no currentItem.
        updateUserStatus(Integer.valueOf(1));
    }

    @Subscribe
    public final void onFollowSuccess(FollowStatus status) {
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 27620).isSupported) {
            return;
        }
        // The event is matched to this row by uid first. Only when uid is empty or differs does it
        // fall back to secUid, and it returns if secUid is empty or differs. Example: uid "a" and
        // event user "b" fall through to the secUid comparison.
        if (TextUtils.isEmpty(uid) || !TextUtils.equals(uid, status.getUserId())) {
            BaseRelation current = this.currentItem;
            String fallback = null;
            if (TextUtils.isEmpty(current != null ? current.secUid : null)) {
                return;
            }
            BaseRelation current1 = this.currentItem;
            if (!TextUtils.equals(current1 != null ? current1.secUid : fallback, status.getSecUserId())) {
                return;
            }
        }
        checkUpdateUserActive(status.getFollowStatus());
    }

    private final void applyContentDescription(Conversation conversation) {
        if (PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false, 27613).isSupported) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        AppCompatTextView textView = this.nameView;
        // Starts from the name label's text and then, only while the online dot is visible,
        // appends a status word followed by a comma.
        builder.append(textView != null ? textView.getText() : null);
        if (onlineIndicator.getVisibility() == View.VISIBLE) {
            // A null conversation, or one that is neither single nor group, adds nothing after the
            // name.
            if (conversation != null && conversation.isSingleChat()) {
                builder.append(AppContextManager.INSTANCE.getApplicationContext().getString(2131755920) + ",");
            } else if (conversation != null && conversation.isGroupChat()) {
                builder.append(AppContextManager.INSTANCE.getApplicationContext().getString(2131755921) + ",");
            }
        }
        AccessibilityUtils.setContentDescription(itemView, builder.toString());
    }

    @Override
    public void updateUserStatus(Integer status) {
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 27618).isSupported) {
            return;
        }
        // Unavailable rows hide the dot and return before the label is touched or
        // applyOnlineStatus runs.
        if (!isUserAvailable(this.currentItem)) {
            onlineIndicator.setVisibility(View.GONE);
            return;
        }
        BaseRelation current = this.currentItem;
        if (current == null) {
            Intrinsics.throwNpe();
        }
        // first is the online flag, which both branches below use to choose visibility.
        Pair<Boolean, String> onlineStatus = fetchOnlineStatus(current);
        // In this mode the text label replaces the dot: the dot is always hidden and the label
        // shows only when online. In the other branch the label is always hidden and the dot
        // follows the online flag.
        if (OnlineAbTest.INSTANCE.isModeEnabled()) {
            onlineIndicator.setVisibility(View.GONE);
            if (onlineStatus.getFirst().booleanValue()) {
                AppCompatTextView label = this.activeLabel;
                if (label != null) {
                    label.setVisibility(View.VISIBLE);
                }
            } else {
                AppCompatTextView label = this.activeLabel;
                if (label != null) {
                    label.setVisibility(View.GONE);
                }
            }
        } else {
            AppCompatTextView label = this.activeLabel;
            if (label != null) {
                label.setVisibility(View.GONE);
            }
            if (onlineStatus.getFirst().booleanValue()) {
                onlineIndicator.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(onlineStatus.getSecond()) && isOnlineEnabled()) {
                onlineIndicator.setVisibility(View.GONE);
            } else {
                onlineIndicator.setVisibility(View.GONE);
            }
        }
        // The shared static cache is keyed by secUid, with "" for a missing id; a null cache gives
        // a null entry.
        HashMap<String, Pair<Boolean, String>> statusCache = OnlineUserViewHolder.Companion.getStatusCache();
        Pair<Boolean, String> cachedStatus;
        if (statusCache != null) {
            BaseRelation current1 = this.currentItem;
            String secUid;
            if (current1 == null || (secUid = current1.secUid) == null) {
                secUid = "";
            }
            cachedStatus = statusCache.get(secUid);
        } else {
            cachedStatus = null;
        }
        // The fresh status, the cached entry and the caller's status argument all go to
        // applyOnlineStatus.
        applyOnlineStatus(onlineStatus, cachedStatus, status);
    }

    public UserActiveViewHolder(View view, SessionSender chatLauncher) {
        super(view);
        onlineIndicator = (ImageView) view.findViewById(2131297662);
        activeLabel = (AppCompatTextView) view.findViewById(2131299055);
        this.chatLauncher = chatLauncher;
        SessionListUserActiveViewModel.Companion companion = SessionListUserActiveViewModel.Companion;
        Context context = view.getContext();
        // Casts the view's context to FragmentActivity without a check, so the holder must be
        // created inside one; select checks again before observing.
        viewModel = companion.get((FragmentActivity) context);
        statusObserver = new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object value) {
                onStatusChanged((Integer) value);
            }

            public final void onStatusChanged(Integer status) {
                // Every redraw triggered by this observer uses status 1.
                Integer refreshStatus = 1;
                if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 27607).isSupported) {
                    return;
                }
                OnlineUserViewHolder holder = UserActiveViewHolder.this;
                if (holder.isUserAvailable(holder.currentItem)) {
                    BaseRelation current = UserActiveViewHolder.this.currentItem;
                    if (current == null) {
                        Intrinsics.throwNpe();
                    }
                    // Group rows compare the conversation's online flag from the heartbeat scene.
                    // Single rows compare last-active times looked up by secUid.
                    if (current.isGroupConversation()) {
                        ActiveStatusManager manager = ActiveStatusManager.INSTANCE;
                        PullScene scene = PullScene.SESSION_HEARTBEAT;
                        BaseRelation current1 = UserActiveViewHolder.this.currentItem;
                        if (current1 == null) {
                            Intrinsics.throwNpe();
                        }
                        ConvActiveStatus activeStatus = manager.getActiveStatus(scene, current1.conversationId);
                        // A null status from the manager leaves the row unchanged.
                        if (activeStatus != null) {
                            boolean online = activeStatus.getOnline();
                            BaseRelation current2 = UserActiveViewHolder.this.currentItem;
                            if (current2 != null) {
                                ConvActiveStatus previous = current2.convActiveInfo;
                                // Equal online flags mean nothing changed, so it returns without a
                                // redraw. A null previous status always leads to a store and a
                                // redraw.
                                if (previous != null && online == previous.getOnline()) {
                                    return;
                                }
                            }
                            BaseRelation current3 = UserActiveViewHolder.this.currentItem;
                            if (current3 != null) {
                                current3.convActiveInfo = activeStatus;
                            }
                            UserActiveViewHolder.this.updateUserStatus(refreshStatus);
                        }
                    } else {
                        ActiveStatusManager manager = ActiveStatusManager.INSTANCE;
                        BaseRelation current1 = UserActiveViewHolder.this.currentItem;
                        String secUid;
                        if (current1 == null || (secUid = current1.secUid) == null) {
                            secUid = "";
                        }
                        Long lastActive = manager.getLastActiveTime(secUid);
                        if (lastActive != null) {
                            BaseRelation current2 = UserActiveViewHolder.this.currentItem;
                            // A null time skips the update. So does a time equal to activeTime:
                            // for example, 1000 against a stored 1000 does nothing, while 1200
                            // stores 1200 and redraws.
                            if (!Intrinsics.areEqual(lastActive, current2 != null ? Long.valueOf(current2.activeTime) : null)) {
                                BaseRelation current3 = UserActiveViewHolder.this.currentItem;
                                if (current3 != null) {
                                    current3.activeTime = lastActive;
                                }
                                UserActiveViewHolder.this.updateUserStatus(refreshStatus);
                            }
                        }
                    }
                }
            }
        };
    }

    @Override
    public void bind(RelationDiffBase data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 27612).isSupported) {
            return;
        }
        // super.bind runs for every data type. Only BaseRelation data goes on to set currentItem.
        super.bind(data, position);
        if (!(data instanceof BaseRelation)) {
            return;
        }
        this.currentItem = (BaseRelation) data;
        BaseRelation current = this.currentItem;
        if (current == null) {
            Intrinsics.throwNpe();
        }
        // Wish rows stop here, so they get no conversation lookup and no content description.
        if (current.isWish) {
            return;
        }
        ConversationManager manager = ConversationManager.Companion.getInstance();
        BaseRelation relation = (BaseRelation) data;
        Conversation conversation = manager.getConversationByConvId(relation.conversationId);
        // A missing local conversation starts a fetch, but the description is still set now with
        // null, which leaves only the name text.
        if (conversation == null) {
            ConversationManager.Companion.getInstance().fetchConversation(relation.conversationId, null);
        }
        applyContentDescription(conversation);
    }

    private final boolean isOnlineEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27611);
        // Returns the lazily computed flag unless PatchProxy supplies one.
        return (Boolean) (result.isSupported ? result.result : onlineEnabled.getValue());
    }

    public static final class Factory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Factory() {}

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * chatLauncher is passed unchanged to the constructor.
         */
        public final UserActiveViewHolder create(ViewGroup parent, SessionSender chatLauncher) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, chatLauncher}, this, changeQuickRedirect, false, 27608);
            if (result.isSupported) {
                return (UserActiveViewHolder) result.result;
            }
            // attachToRoot is false, so the parent only supplies layout params and the view is not
            // attached here.
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493484, parent, false);
            return new UserActiveViewHolder(view, chatLauncher);
        }
    }
}
