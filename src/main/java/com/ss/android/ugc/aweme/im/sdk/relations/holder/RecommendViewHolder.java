/*
 * Binds a recommended-friend row whose sub-icon can describe a live or co-play session. On bind,
 * updateUserStatus chooses an image or text badge from subIcon, merges fetched and cached online
 * status, then reports a show event once per item, guarded by blockedFlag and sent off the main
 * thread. A click reports a play event for live or mic items, then either opens the sub-icon's
 * jump URL through an explicit intent when jumpType is 2 or hands off to the base class listener,
 * which ClickListenerProvider creates lazily. sendEvent builds one parameter set from the item's
 * subIcon for every reported event, and the static access$ bridges let the inner classes reach
 * private members.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.holder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.module.session.sender.SessionSender;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.OnlineStatusAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.BaseRelation;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.IconInfo;
import com.ss.android.ugc.aweme.im.sdk.xrtc.ChatRoomEventHelper;

import java.util.HashMap;
import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

@Metadata
public final class RecommendViewHolder extends OnlineUserViewHolder {
    /**
     * One shared factory; it also passes the session sender through to the holder.
     */
    public static final Factory companion5 = new Factory(null);


    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Factory() {}

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final RecommendViewHolder create(ViewGroup viewGroup, SessionSender sessionSender) {

            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, sessionSender}, this, changeQuickRedirect, false, 27628);
            if (result.isSupported){
                return (RecommendViewHolder)result.result;
            }
            // Same row layout as the other holders, inflated without attaching to the parent.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131493484, viewGroup, false);
            return new RecommendViewHolder(view, sessionSender);
        }



    }

    @Override
    public View.OnClickListener createClickListener() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 27632);
        if (result.isSupported){
            return  (View.OnClickListener)result.result;
        }
        return new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27630).isSupported){
                    return;
                }
                BaseRelation baseRelation = RecommendViewHolder.this.currentItem;
                IconInfo iconInfo;
                String jumpUrl;
                // jumpUrl is null when there is no bound item or no subIcon.
                if (baseRelation != null && (iconInfo = baseRelation.subIcon) != null) {
                    jumpUrl = iconInfo.jumpSchema;
                } else {
                    jumpUrl = null;
                }
                BaseRelation baseRelation2 = RecommendViewHolder.this.currentItem;
                if (baseRelation2 != null) {
                    IconInfo ignoredIcon = baseRelation2.subIcon;
                }
                if (jumpUrl != null) {
                    Uri uri = Uri.parse(jumpUrl);
                    uri.getQueryParameter("enter_from_merge");
                    uri.getQueryParameter("enter_method");
                }
                // The play report runs on every click, before the navigation choice below.
                RecommendViewHolder.access$reportLivePlay(RecommendViewHolder.this);
                BaseRelation baseRelation3;
                IconInfo iconInfo2;
                Integer jumpType;
                // Direct navigation needs a non-empty URL and jumpType exactly 2; a null jumpType,
                // or any other value, falls through to the base listener.
                if (!TextUtils.isEmpty(jumpUrl) && (baseRelation3 = RecommendViewHolder.this.currentItem) != null
                        && (iconInfo2 = baseRelation3.subIcon) != null
                        && (jumpType = iconInfo2.jumpType) != null && jumpType.intValue() == 2) {
                    Context context = RecommendViewHolder.this.itemView.getContext();
                    Intent intent = new Intent();
                    // The explicit package and action aim the intent at the app's own URL handler,
                    // and is_from_self marks the launch as internal.
                    intent.setPackage("com.ss.android.ugc.aweme");
                    intent.setAction("com.ss.android.sdk.snssdk1128");
                    intent.putExtra("is_from_self", true);
                    intent.putExtra("open_url", jumpUrl != null
                            ? StringsKt.replace(jumpUrl, "sslocal://", "snssdk1128://", false) : null);
                    context.startActivity(intent);
                    // postRefreshEvent(true) is called only on this direct-navigation path.
                    RecommendViewHolder.this.postRefreshEvent(true);
                } else {
                    // The base class listener is created on first use and then reused for later
                    // clicks.
                    RecommendViewHolder.access$getLazyClickListener(RecommendViewHolder.this).onClick(view);
                }
                // Both the highlight and the cell-click log run after either branch, and
                // getRecommendType ignores the null argument.
                OnlineStatusAdapter.COMPANION.setHighlightedPosition(RecommendViewHolder.this.boundPosition);
                ChatRoomEventHelper.logOnlineBoardCellClickDefault(ChatRoomEventHelper.instance, RecommendViewHolder.this.uid,
                        RecommendViewHolder.this.getRecommendType((Boolean) null), null, 4, null);
            }
        };
    }
    /**
     * Holds the base class click listener, built once by ClickListenerProvider on first access.
     */
    private final Lazy lazyClickListener;
    public static  ChangeQuickRedirect redirect;
    public final AppCompatTextView titleView;
    public final ImageView imageView;

    private final View.OnClickListener getLazyClickListener() {
        PatchProxyResult result  = PatchProxy.proxy(new Object[0], this, redirect, false, 27642);
        if (result.isSupported){
            return (View.OnClickListener)result.result;
        }
        // getValue runs ClickListenerProvider on the first call only and returns the stored
        // listener afterwards.
        return (View.OnClickListener) this.lazyClickListener.getValue();
    }

    private final void reportLivePlay() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 27633).isSupported){
            return;
        }
        // IconInfo.DEFAULT supplies the status-type predicates used throughout this holder.
        IconInfo.Companion companion = IconInfo.DEFAULT;
        BaseRelation baseRelation = this.currentItem;
        IconInfo iconInfo;
        String statusType;
        if (baseRelation != null && (iconInfo = baseRelation.subIcon) != null) {
            statusType = iconInfo.statusType;
        } else {
            statusType = null;
        }
        // Only status types accepted by isLiveOrMic emit livesdk_rec_live_play, and the event uses
        // the current item's parameters.
        if (companion.isLiveOrMic(statusType)) {
            sendEvent("livesdk_rec_live_play");
        }
    }

    // reports the show event at most once per item
    private final void reportLiveShowOnce() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 27635).isSupported){
            return;
        }
        BaseRelation baseRelation = this.currentItem;
        // Only a blockedFlag of exactly true stops the report; null and false both let it run.
        if (!Intrinsics.areEqual(baseRelation != null ? baseRelation.blockedFlag : null, Boolean.valueOf(true))) {
            BaseRelation baseRelation2 = this.currentItem;
            if (baseRelation2 != null) {
                IconInfo iconInfo = baseRelation2.subIcon;
                if (iconInfo != null) {
                    String str = iconInfo.statusType;
                    if (str != null) {
                        if (IconInfo.DEFAULT.isCoPlayOrLive(str)) {
                            BaseRelation baseRelation3 = this.currentItem;
                            if (baseRelation3 != null) {
                                // The flag is set on the calling thread before the task is queued,
                                // so rebinding the same item cannot queue a second report even if
                                // the first has not yet run.
                                baseRelation3.blockedFlag = true;
                            }
                            // Co-play status types get the co-play show event; other types that
                            // passed isCoPlayOrLive get the live show event.
                            String str2 = IconInfo.DEFAULT.isCoPlay(str) ? "livesdk_co_play_show" : "livesdk_live_show";
                            // callInBackground runs the report on a background executor. It
                            // captures baseRelation2, so the event describes the item bound at
                            // this moment even if the holder is rebound first.
                            Task.callInBackground(new Callable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public Object call() {
                                    invoke();
                                    return Unit.INSTANCE;
                                }

                                public final void invoke() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27629).isSupported) {
                                        return;
                                    }
                                    RecommendViewHolder.this.sendEvent(str2, baseRelation2);
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    @Override
    public String getRecommendType(Boolean isRecommend) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{isRecommend}, this, redirect, false, 27636);
        if (result.isSupported){
            return (String)result.result;
        }
        BaseRelation baseRelation = this.currentItem;
        IconInfo iconInfo;
        String str;
        if (baseRelation != null && (iconInfo = baseRelation.subIcon) != null) {
            str = iconInfo.statusType;
        } else {
            str = null;
        }
        if (TextUtils.isEmpty(str)) {
            return "recommend";
        }
        return str;
    }

    /**
     * Convenience overload that reports with the currently bound item.
     */
    private final void sendEvent(String str) {
        sendEvent(str, this.currentItem);
    }

    /**
     * Builds the event parameters from the given item's subIcon. Missing values become null,
     * except request_id, which becomes empty, and function_type, which is empty unless the status
     * is KTV or watch co-play.
     */
    private void sendEvent(String str, BaseRelation item) {
        if (PatchProxy.proxy(new Object[]{str}, this, redirect, false, 27639).isSupported){
            return;
        }
        BaseRelation baseRelation = item;
        String anchorId = null;
        IconInfo iconInfo;
        String statusType;
        if (baseRelation != null && (iconInfo = baseRelation.subIcon) != null) {
            statusType = iconInfo.statusType;
        } else {
            statusType = null;
        }
        boolean isKtv = IconInfo.DEFAULT.isCoPlayKtv(statusType);
        String requestId = "";
        // KTV is checked first, so a status matching both predicates is reported as co_play_ktv.
        String functionType = isKtv ? "co_play_ktv"
                : IconInfo.DEFAULT.isCoPlayWatch(statusType) ? "co_play_watch" : "";
        BaseRelation baseRelation2 = item;
        IconInfo iconInfo2;
        String fromUserId;
        if (baseRelation2 != null && (iconInfo2 = baseRelation2.subIcon) != null) {
            fromUserId = iconInfo2.getFromUserId();
        } else {
            fromUserId = null;
        }
        BaseRelation baseRelation3 = item;
        IconInfo iconInfo3;
        String userId;
        if (baseRelation3 != null && (iconInfo3 = baseRelation3.subIcon) != null) {
            userId = iconInfo3.getUserId();
        } else {
            userId = null;
        }
        // Equal ids give "anchor" and differing ids give "chat_guest"; for example, "11" and "11"
        // give anchor, and two nulls also count as equal and give anchor.
        String distributeSource = Intrinsics.areEqual((Object) fromUserId, (Object) userId) ? "anchor" : "chat_guest";
        EventParamsBuilder builder = EventParamsBuilder.newBuilder();
        EventParamsBuilder builder2 = builder.appendParam("enter_from_merge", "message").appendParam("enter_method", "live_cover")
                .appendParam("enter_from", "message");
        BaseRelation baseRelation4 = item;
        IconInfo iconInfo4;
        Long roomId;
        if (baseRelation4 != null && (iconInfo4 = baseRelation4.subIcon) != null) {
            roomId = iconInfo4.roomId;
        } else {
            roomId = null;
        }
        EventParamsBuilder builder3 = builder2.appendObjectParam("room_id", roomId);
        BaseRelation baseRelation5 = item;
        if (baseRelation5 != null) {
            // The item's alias is sent as request_id and stays empty when absent.
            String itemRequestId = baseRelation5.alias;
            if (itemRequestId != null) {
                requestId = itemRequestId;
            }
        }
        EventParamsBuilder builder4 = builder3.appendParam("request_id", requestId).appendParam("action_type", "click");
        BaseRelation baseRelation6 = item;
        if (baseRelation6 != null) {
            IconInfo iconInfo5 = baseRelation6.subIcon;
            if (iconInfo5 != null) {
                // anchor_id is read from the same getUserId as userId, so the two always match.
                anchorId = iconInfo5.getUserId();
            }
        }
        builder4.appendParam("anchor_id", anchorId).appendParam("function_type", functionType).appendParam("privacy_status", "friends")
                .appendParam("user_id", fromUserId).appendParam("distribute_source", distributeSource);
        // The event is sent with the params of the first builder in the chain.
        EventReporter.onEvent(str, builder.params);
    }

    @Override
    public void updateUserStatus(Integer num) {
        IconInfo iconInfo;
        Pair rVar = null;
        if (PatchProxy.proxy(new Object[]{num}, this, redirect, false, 27640).isSupported){
            return;
        }
        // An unavailable user hides the badge image and returns early, so no status is applied and
        // no show event is reported.
        if (!isUserAvailable(this.currentItem)) {
            this.imageView.setVisibility(View.GONE);
            return;
        }
        BaseRelation baseRelation = this.currentItem;
        // A present iconType shows an image badge and hides the title. iconType 2 picks one
        // drawable and any other value picks the active-status icon. Otherwise a non-empty
        // iconText shows a text badge, and with neither, both views are left as they were.
        if (!(baseRelation == null || baseRelation.subIcon == null)) {
            BaseRelation baseRelation2 = this.currentItem;
            if (!(baseRelation2 == null || (iconInfo = baseRelation2.subIcon) == null || iconInfo.iconType == null)) {
                BaseRelation  baseRelation3 = this.currentItem;
                IconInfo iconInfo2;
                Integer num2;
                if (baseRelation3 != null && (iconInfo2 = baseRelation3.subIcon) != null) {
                    num2 = iconInfo2.iconType;
                } else {
                    num2 = null;
                }
                int i = num2 != null && num2.intValue() == 2 ? 2131232195 : R.drawable.im_active_status_icon;
                this.imageView.setImageResource(i);
                this.imageView.setVisibility(View.VISIBLE);
                this.titleView.setVisibility(View.GONE);
            } else {
                BaseRelation baseRelation4 = this.currentItem;
                IconInfo iconInfo3;
                String str;
                if (baseRelation4 != null && (iconInfo3 = baseRelation4.subIcon) != null) {
                    str = iconInfo3.iconText;
                } else {
                    str = null;
                }
                if (!TextUtils.isEmpty(str)) {
                    this.imageView.setVisibility(View.GONE);
                    this.titleView.setVisibility(View.VISIBLE);
                    AppCompatTextView titleView2 = this.titleView;
                    BaseRelation baseRelation5 = this.currentItem;
                    IconInfo iconInfo4;
                    String iconText;
                    if (baseRelation5 != null && (iconInfo4 = baseRelation5.subIcon) != null) {
                        iconText = iconInfo4.iconText;
                    } else {
                        iconText = null;
                    }
                    titleView2.setText(iconText);
                }
            }
        }
        BaseRelation baseRelation6 = this.currentItem;
        if (baseRelation6 == null) {
            // A bound item is required from here on; without one this throws before the status
            // lookup.
            Intrinsics.throwNpe();
        }
        Pair<Boolean, String> onlineStatus = fetchOnlineStatus(baseRelation6);
        HashMap<String, Pair<Boolean, String>> statusMap = OnlineUserViewHolder.statusCache;
        if (statusMap != null) {
            BaseRelation baseRelation7 = this.currentItem;
            String secUid;
            // A missing item or secUid falls back to the empty-string key for the cache lookup.
            if (baseRelation7 == null || (secUid = baseRelation7.secUid) == null) {
                secUid = "";
            }
            rVar = statusMap.get(secUid);
        }
        // rVar stays null when the cache is null or has no entry for the key.
        applyOnlineStatus(onlineStatus, rVar, num);
        // Reported after the status update; the blockedFlag guard keeps repeated binds of one item
        // from reporting twice.
        reportLiveShowOnce();
    }

    public RecommendViewHolder(View view, SessionSender sessionSender) {
        super(view);
        // Only the supplier is stored here; the base listener itself is built on the first
        // fallback click.
        this.lazyClickListener = LazyKt.lazy(new ClickListenerProvider());
        this.imageView = (ImageView) view.findViewById(2131297662);
        this.titleView = (AppCompatTextView) view.findViewById(2131299055);
        AppCompatTextView appCompatTextView = this.titleView;
        Context context = view.getContext();
        appCompatTextView.setTextColor(ContextCompat.getColor(context, R.color.button_text));
        this.titleView.setBackgroundResource(2131231672);
        // chatLauncher is the inherited field that receives the session sender.
        this.chatLauncher = sessionSender;
    }

    /**
     * These static bridges let the anonymous listener and ClickListenerProvider
     * reach private members. Each bridge can be taken over through the redirect.
     */
    public static final void access$reportLivePlay(RecommendViewHolder holder) {
        // Static bridges pass a null receiver and true to PatchProxy, so a patch can take over the
        // bridge itself.
        if (PatchProxy.proxy(new Object[]{holder}, null, redirect, true, 27638).isSupported) {
            return;
        }
        holder.reportLivePlay();
    }

    public static final View.OnClickListener access$getLazyClickListener(RecommendViewHolder holder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{holder}, null, redirect, true, 27641);
        if (result.isSupported) {
            return (View.OnClickListener) result.result;
        }
        return holder.getLazyClickListener();
    }

    public static final View.OnClickListener access$superCreateClickListener(RecommendViewHolder holder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{holder}, null, redirect, true, 27634);
        if (result.isSupported) {
            return (View.OnClickListener) result.result;
        }
        return holder.super$createClickListener();
    }

    public static final void access$sendEvent(RecommendViewHolder holder, String event) {
        if (PatchProxy.proxy(new Object[]{holder, event}, null, redirect, true, 27637).isSupported) {
            return;
        }
        holder.sendEvent(event);
    }

    /**
     * Exposes the superclass createClickListener, which the override above hides, to
     * ClickListenerProvider through the static bridge.
     */
    private View.OnClickListener super$createClickListener() {
        return super.createClickListener();
    }


    // lazily supplies the base class click listener
    @Metadata
    final class ClickListenerProvider extends Lambda<View.OnClickListener> implements Function0<View.OnClickListener> {
        public static ChangeQuickRedirect changeQuickRedirect;

        ClickListenerProvider() {
            super(0);
        }

        @Override
        public final View.OnClickListener invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27631);
            if(result.isSupported){
                return (View.OnClickListener)result.result;
            }
            // Supplies the superclass listener, not the override in this class, so the fallback
            // click does not loop back into the custom listener.
            return RecommendViewHolder.access$superCreateClickListener(RecommendViewHolder.this);
        }
    }
}
