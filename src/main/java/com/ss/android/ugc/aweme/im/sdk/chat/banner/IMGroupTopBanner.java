/*
 * Keeps a call banner at the top of a group chat in step with the call's participant list. The
 * constructor finds the banner container and observes the owner's lifecycle. attachToContainer
 * inflates the layout and sets the view fields that setOnClickAction, updateStatus and
 * updateParticipants use, which do nothing to views before then. show() reveals the container and
 * subscribes to sticky TopBannerVisibilityMsg events, which hide it or attach and show it.
 * updateParticipants diffs the new id lists by size, updates count and opacity, and binds the
 * first two avatars through a per-secUid cache backed by the relation service.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.banner;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.AvatarWithBorderView;
import com.ss.android.ugc.aweme.im.sdk.providedservices.ProvidedServices;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Banner at the top of a group chat that shows the participants of an ongoing call.
 */
public final class IMGroupTopBanner implements LifecycleObserver {

    /**
     * Each banner method except the constructor first passes its arguments to PatchProxy.proxy
     * with this field; when the result reports isSupported, the method returns early, or returns
     * that result for getters, instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Found in the constructor's contentView; it receives the inflated banner and is what show,
     * dismiss and onReceive toggle.
     */
    public final RelativeLayout bannerContainer;
    public final Context context;
    /**
     * Null until attachToContainer inflates it; the five view fields below are looked up from it
     * once and stay null if the layout lacks an id.
     */
    public View bannerView;
    public LinearLayout container;
    public DmtTextView countText;
    public DmtTextView statusText;
    public AvatarWithBorderView firstAvatar;
    public AvatarWithBorderView secondAvatar;
    /**
     * Created on first use under synchronization, so every post and removeCallbacks goes to the
     * same main-looper handler.
     */
    public final Lazy mainHandler;

    public final void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12300).isSupported) {
            return;
        }
        ImLog.logDebug("IMGroupTopBanner", "show");
        ViewUtils.show(bannerContainer);
        // Once registered, EventBus hands over the latest sticky TopBannerVisibilityMsg right
        // away, so onReceive may hide the container again just after it is shown.
        EventBusUtils.registerSafely(this);
    }

    public final void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12298).isSupported) {
            return;
        }
        ImLog.logDebug("IMGroupTopBanner", "dismiss");
        EventBusUtils.unregisterIfRegistered(this);
        // Clearing this makes the next updateParticipants repeat its first-update setup; the
        // stored id lists are kept, so that update still diffs against them.
        initialized.set(false);
        if (firstAvatar != null) {
            ViewUtils.hide(firstAvatar);
        }

        if (secondAvatar != null) {
            ViewUtils.hide(secondAvatar);
        }

        ViewUtils.hide(bannerContainer);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12305).isSupported) {
            return;
        }
        ImLog.logDebug("IMGroupTopBanner", "onDestroy");

        // removeCallbacks matches by identity; getPreloadJob always returns the same lazily built
        // Runnable, so a preload still queued on the main handler is dropped here.
        getMainHandler().removeCallbacks(getPreloadJob());

        dismiss();
    }

    // Inflates the banner view once and moves it into the banner container if it is not there yet.
    public final synchronized void attachToContainer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12303).isSupported) {
            return;
        }
        // The method is synchronized, so two callers cannot both inflate while bannerView is still
        // null.
        if (bannerView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // A throwaway FrameLayout with attachToRoot false lets the inflater build layout
            // params from the root's attributes without attaching the view anywhere.
            bannerView = inflater.inflate(R.layout.im_layout_start_im_call_banner, new FrameLayout(context), false);
            container = bannerView != null ? (LinearLayout) bannerView.findViewById(R.id.container) : null;
            countText = bannerView != null ? (DmtTextView) bannerView.findViewById(R.id.tv_count) : null;
            statusText = bannerView != null ? (DmtTextView) bannerView.findViewById(R.id.tv_connect_status) : null;
            firstAvatar = bannerView != null ? (AvatarWithBorderView) bannerView.findViewById(R.id.sdv_first) : null;
            secondAvatar = bannerView != null ? (AvatarWithBorderView) bannerView.findViewById(R.id.sdv_second) : null;
        }
        // True on the first call and whenever the view now sits under another parent; if it is
        // already in bannerContainer nothing changes.
        if (!Intrinsics.areEqual((bannerView != null ? bannerView.getParent() : null), bannerContainer)) {

            if (bannerView != null) {
                // A View can have only one parent, and addView throws IllegalStateException
                // otherwise, so the old parent gives it up first.
                ViewParent parent = bannerView.getParent();
                if (parent != null) {
                    if (parent == null) {
                        throw new TypeCastException("null cannot be cast to non-null type");
                    }
                    ((ViewGroup) parent).removeView(bannerView);
                }
            }

            // Any other children are removed, leaving the banner as the container's only child.
            bannerContainer.removeAllViews();
            bannerContainer.addView(bannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (bannerView != null) {
                // The root stays non-clickable; taps are handled by the listener setOnClickAction
                // puts on the inner container.
                bannerView.setClickable(false);
            }
        }
    }

    /**
     * Has no effect until attachToContainer has found the container; a second call replaces the
     * listener.
     */
    public final void setOnClickAction(Function0<Unit> action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 12306).isSupported) {
            return;
        }
        if (container != null) {
            container.setOnClickListener(new ThrottledClickListener(action));
        }
    }

    /**
     * Delivered on the main thread; values such as INVISIBLE fall through the switch and change
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public final void onReceive(TopBannerVisibilityMsg event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 12297).isSupported) {
            return;
        }
        ImLog.logDebug("IMGroupTopBanner", "onReceive: event --> " + event);
        // The banner is hidden on VISIBLE and attached and shown on GONE.
        switch (event.visibility) {
            case View.VISIBLE:
                ViewUtils.hide(bannerContainer);
                break;
            case View.GONE:
                // Attaching here lets the event alone bring up the banner, even if
                // attachToContainer was not called before.
                attachToContainer();
                ViewUtils.show(bannerContainer);
                break;
        }
    }

    public final void updateStatus(Integer status) {
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 12299).isSupported) {
            return;
        }
        // Status 0 selects aweme_im_av_voip_live_render_text; null or any other value selects
        // aweme_av_call_happening.
        if (status == null || status.intValue() != 0) {
            if (statusText != null) {
                statusText.setText(context.getString(R.string.aweme_av_call_happening));
            }
        } else {
            if (statusText != null) {
                statusText.setText(context.getString(R.string.aweme_im_av_voip_live_render_text));
            }
        }
    }

    /**
     * Last lists passed to updateParticipants, parallel by position: secUids.get(i) belongs to
     * imUids.get(i). The preload job reads them by index.
     */
    public List<Long> imUids;
    public List<String> secUids;

    /**
     * Both lists must be non-null, and secUidList must cover the entries read: two when imUidList
     * has more than one, otherwise one. Changes are detected by size only, so [1,2,3] followed by
     * [1,4,5] updates neither count nor avatars.
     */
    public final void updateParticipants(List<Long> imUidList, List<String> secUidList) {
        if (PatchProxy.proxy(new Object[]{imUidList, secUidList}, this, changeQuickRedirect, false, 12304).isSupported) {
            return;
        }
        ImLog.logDebug("IMGroupTopBanner", "diffVoipParticipants currentImUid: " + imUids.size() +
                ", imUidList: " + imUidList.size() + ", secUidList: " + secUidList.size());
        if (!initialized.get()) {
            ImLog.logDebug("IMGroupTopBanner", "firstInit preloadImage and default show");
            // Removing first keeps at most one preload queued. When called on the main thread, the
            // job runs after this method has stored the new lists below, so it preloads the
            // current participants.
            getMainHandler().removeCallbacks(getPreloadJob());
            getMainHandler().post(getPreloadJob());
            initialized.set(true);

            // Sets slot visibility before any image is bound: two slots for two or more
            // participants, one otherwise; an empty list is then hidden again by dismiss below.
            if (imUidList.size() > 1) {
                if (firstAvatar != null) {
                    ViewUtils.show(firstAvatar);
                }
                if (secondAvatar != null) {
                    ViewUtils.show(secondAvatar);
                }
            } else {
                if (firstAvatar != null) {
                    ViewUtils.show(firstAvatar);
                }
                if (secondAvatar != null) {
                    ViewUtils.hide(secondAvatar);
                }
            }
        }

        if (imUidList.size() != imUids.size()) {
            if (countText != null) {
                countText.setText(String.valueOf(imUidList.size()));
            }

            // Exactly six participants sets half opacity; any other count restores full opacity,
            // so going from 6 to 7 returns to 1.0.
            if (imUidList.size() == 6) {
                if (container != null) {
                    container.setAlpha(0.5F);
                }
            } else {
                if (container != null) {
                    container.setAlpha(1.0F);
                }
            }
        }

        // When the previous list was not empty, the count text has already been set to 0 above
        // before dismissing.
        if (imUidList.isEmpty()) {
            dismiss();
        } else if (imUidList.size() != imUids.size()) {
            if (imUidList.size() > 1) {
                // Only the first two participants get avatars; each bind completes now from the
                // cache or later when the query returns.
                bindAvatar(((Number) imUidList.get(0)).longValue(), secUidList.get(0), 0);
                bindAvatar(((Number) imUidList.get(1)).longValue(), secUidList.get(1), 1);
            } else {
                bindAvatar(((Number) imUidList.get(0)).longValue(), secUidList.get(0), 0);
                if (secondAvatar != null) {
                    ViewUtils.hide(secondAvatar);
                }
            }
        }
        // Stored only after the comparisons above, which need the previous lists.
        imUids = imUidList;
        secUids = secUidList;
    }

    /**
     * True once the first-update setup in updateParticipants has run; dismiss clears it.
     */
    public AtomicBoolean initialized;
    /**
     * Last UrlModel bound to each slot, used to skip reloading an unchanged image.
     */
    public UrlModel firstAvatarUrl;
    public UrlModel secondAvatarUrl;

    /**
     * Index 0 is firstAvatar and 1 is secondAvatar; any other index makes the callback do nothing.
     */
    private final void bindAvatar(long imUid, String secUid, final int index) {
        if (PatchProxy.proxy(new Object[]{new Long(imUid), secUid, new Integer(index)}, this, changeQuickRedirect, false, 12294).isSupported) {
            return;
        }
        ImLog.logDebug("IMGroupTopBanner", "bindAvatar imUid: " + imUid + ", secUid: " + secUid);

        // Shows the queried avatar in the slot given by index.
        final class AvatarBindAction extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            public AvatarBindAction() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                // Bridges the generic Function1 call to the typed overload and returns Unit.
                invoke((UrlModel) value);
                return Unit.INSTANCE;
            }

            public final void invoke(UrlModel urlModel) {
                if (PatchProxy.proxy(new Object[]{urlModel}, this, changeQuickRedirect, false, 12287).isSupported) {
                    return;
                }
                switch (index) {
                    case 0:
                        // Intrinsics.areEqual uses equals and accepts null, so the same model
                        // twice loads the image once, while border and visibility are still
                        // applied every time.
                        if (!Intrinsics.areEqual(firstAvatarUrl, urlModel)) {
                            ImFrescoHelper.loadImageFromModel(firstAvatar, urlModel);
                        }
                        firstAvatarUrl = urlModel;
                        if (firstAvatar != null) {
                            firstAvatar.setBorderColor(R.color.view_primary_bd_white);
                        }

                        if (firstAvatar != null) {
                            ViewUtils.show(firstAvatar);
                        }
                        break;
                    case 1:
                        if (!Intrinsics.areEqual(secondAvatarUrl, urlModel)) {
                            ImFrescoHelper.loadImageFromModel(secondAvatar, urlModel);
                        }
                        secondAvatarUrl = urlModel;
                        if (secondAvatar != null) {
                            secondAvatar.setBorderColor(R.color.view_primary_bd_white);
                        }

                        if (secondAvatar != null) {
                            ViewUtils.show(secondAvatar);
                        }
                        break;
                }
            }
        }
        queryAvatar(imUid, secUid, new AvatarBindAction());
    }

    private final void queryAvatar(long imUid, final String secUid, final Function1<? super UrlModel, Unit> callback) {
        if (PatchProxy.proxy(new Object[]{new Long(imUid), secUid, callback}, this, changeQuickRedirect, false, 12302).isSupported) {
            return;
        }
        // A non-null cached UrlModel answers synchronously. A cached null counts as missing, so a
        // null user or one without a thumb is queried again on the next call.
        if (avatarCache.get(secUid) == null) {
            ProvidedServices.INSTANCE.getRelationService().queryIMUser(String.valueOf(imUid), secUid, new UserQueryCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onQueryResult(IMUser user) {
                    if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 12288).isSupported) {
                        return;
                    }
                    // The cache is keyed by secUid alone; imUid only feeds the query.
                    avatarCache.put(secUid, user != null ? user.getAvatarThumb() : null);
                    if (callback != null) {
                        callback.invoke(user != null ? user.getAvatarThumb() : null);
                    }
                }

                @Override
                public void onQueryError(Throwable error) {
                    // On error nothing is cached and the callback is not run, so the slot keeps
                    // what it showed before.
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 12289).isSupported) {
                        return;
                    }
                }
            });
        } else if (callback != null) {
            callback.invoke(avatarCache.get(secUid));
        }
    }

    // Default-argument bridge: bit 4 of the mask leaves out the callback.
    public static void queryAvatarDefault(IMGroupTopBanner banner, long imUid, String secUid, Function1 callback, int mask, Object marker) {
        if (PatchProxy.proxy(new Object[]{banner, new Long(imUid), secUid, callback, new Integer(mask), marker}, null, changeQuickRedirect, true, 12296).isSupported) {
            return;
        }
        // Mask value 4 (binary 100) selects null; the preload job passes 4, so its queries only
        // fill avatarCache and bind no slot.
        banner.queryAvatar(imUid, secUid, (mask & 4) != 0 ? null : callback);
    }

    /**
     * Maps secUid to its avatar thumb; within this class entries are only added or overwritten.
     */
    public HashMap<String, UrlModel> avatarCache;

    /**
     * Holds the single preload Runnable; created without synchronization on first read.
     */
    public final Lazy preloadJob;

    public IMGroupTopBanner(View contentView, Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        // contentView must contain cl_voip_top_banner_container.
        this.bannerContainer = (RelativeLayout) contentView.findViewById(R.id.cl_voip_top_banner_container);
        this.mainHandler = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainHandlerProvider.INSTANCE);
        this.initialized = new AtomicBoolean(false);
        this.imUids = new ArrayList<>();
        this.secUids = new ArrayList<>();
        this.avatarCache = new HashMap<>();
        // Registering here ties onDestroy to the owner's ON_DESTROY event.
        lifecycleOwner.getLifecycle().addObserver(this);

        this.preloadJob = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PreloadJobProvider());
    }

    private final Handler getMainHandler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12301);
        // Returns the hook's result when it handles the call, otherwise the lazily created
        // handler.
        return (Handler) (result.isSupported ? result.result : this.mainHandler.getValue());
    }

    private final Runnable getPreloadJob() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12295);
        return (Runnable) (result.isSupported ? result.result : this.preloadJob.getValue());
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Builds the job that queries the avatars of all current participants ahead of time.
    final class PreloadJobProvider extends Lambda<Runnable> implements Function0<Runnable> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PreloadJobProvider() {
            super(0);
        }

        @Override
        public final Runnable invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12292);
            if (result.isSupported) {
                return (Runnable) result.result;
            }
            // Each invoke builds a new Runnable; the banner's Lazy calls it once, keeping one
            // instance for post and removeCallbacks.
            return new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    int index = 0;
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12291).isSupported) {
                        return;
                    }
                    long startTime = System.currentTimeMillis();
                    ImLog.logDebug("IMGroupTopBanner", "preloadAvatarImageJob startPreloadAvatarImage: " + startTime);

                    // Reads imUids and secUids as they are when the job runs, not when it was
                    // posted.
                    for (Object item : imUids) {
                        int nextIndex = index + 1;
                        // Guards the running index against int overflow before it indexes secUids.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        long imUid = ((Number) item).longValue();

                        IMGroupTopBanner.queryAvatarDefault(IMGroupTopBanner.this, imUid,
                                secUids.get(index), null, 4, null);
                        index = nextIndex;
                    }
                    ImLog.logDebug("IMGroupTopBanner", "preloadAvatarImageJob stopPreloadAvatarImage duration: "
                            + (System.currentTimeMillis() - startTime));
                }
            };
        }
    }
}
