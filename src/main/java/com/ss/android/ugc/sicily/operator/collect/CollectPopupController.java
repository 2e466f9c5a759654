/*
 * Shows a full-width, fixed-height popup that follows one feed item's collect state. Once a cache
 * key is set, the controller subscribes to the cache service for COLLECT events: a positive event
 * shows the popup and any other event dismisses it. Showing prefers the drop-down anchor and falls
 * back to the location anchor, and each show schedules an automatic dismiss on a main-thread
 * handler. The window is created on first show and reused. Tapping it hides it and runs the client
 * callback, or opens the current user's profile. A lifecycle observer added in the constructor
 * ends the subscription and drops the window when the owner is destroyed.
 */
package com.ss.android.ugc.sicily.operator.collect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.collect.CollectPopupService;
import com.ss.android.ugc.core.profile_api.GotoProfileParams;
import com.ss.android.ugc.core.profile_api.ProfileServiceProxy;
import com.ss.android.ugc.core.profile_api.ProfileTabId;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.cache_api.ISicilyCacheService;
import com.ss.android.ugc.sicily.common.interaction.InteractionEvent;
import com.ss.android.ugc.sicily.common.interaction.InteractionType;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CollectPopupController implements CollectPopupService {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Height of the popup window, also used to lift a drop-down popup above its anchor; with a
     * display density of 2 it is 128 px.
     */
    public static final int popupHeight = DisplayUtils.dpToPx(64.0f);
    public static final int popupMargin = DisplayUtils.dpToPx(8.0f);
    /**
     * One shared Runnable instance, so that removeCallbacks can cancel a pending auto-dismiss
     * before a new one is posted.
     */
    public final Runnable dismissTask;
    /**
     * Bound to the main looper, so the delayed dismiss always runs on the UI thread, whichever
     * thread showed the popup.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Function0<Unit> onClickCallback;
    public PopupWindow popupWindow;
    public SicilyStruct struct;
    /**
     * Function returned by the cache service's observe call; invoking it ends the current
     * collect-state subscription. It is replaced whenever the cache key changes.
     */
    public Function0<Unit> unobserver;
    /**
     * When set, this anchor wins over locationAnchor in CollectStateObserver and in gotoProfile's
     * context lookup.
     */
    public View anchorView;
    public int anchorXOffset;
    /**
     * Negative offset that places the popup's bottom edge at the anchor's top. At density 2, with
     * a 96 px anchor, it is -128 - 96 = -224: the window's top starts at anchor bottom - 224 =
     * anchor top - 128.
     */
    public int anchorYOffset;
    public View locationAnchor;
    public int locationXOffset;
    /**
     * Key used both to subscribe to collect events and to fetch the struct from the cache; when
     * null, no subscription is made.
     */
    public String cacheKey;
    public int dropDownGravity;
    public int locationGravity;
    /**
     * Default vertical offset for showAtLocation, popupHeight minus popupMargin; at density 2 that
     * is 128 - 16 = 112 px. setLocationAnchor overwrites it.
     */
    public int locationYOffset;

    @Metadata
    final class CollectStateObserver extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final void invoke(InteractionEvent interactionEvent) {
            if (PatchProxy.proxy(new Object[]{interactionEvent}, this, changeQuickRedirect, false, 54328).isSupported) {
                return;
            }
            View view;
            View view2;
            // A positive event shows the popup, using the drop-down anchor first and the location
            // anchor second. If neither anchor has been set, the event is ignored. Any
            // non-positive event hides the popup.
            if (interactionEvent.positive) {
                view = CollectPopupController.this.anchorView;
                if (view != null) {
                    CollectPopupController.this.showDropDown(view, CollectPopupController.this.anchorXOffset, CollectPopupController.this.anchorYOffset, CollectPopupController.this.dropDownGravity);
                    return;
                }
                view2 = CollectPopupController.this.locationAnchor;
                if (view2 != null) {
                    CollectPopupController.this.showAtLocation(view2, CollectPopupController.this.locationGravity, CollectPopupController.this.locationXOffset, CollectPopupController.this.locationYOffset);
                    return;
                }
                return;
            }
            CollectPopupController.this.dismiss();
        }

        CollectStateObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            invoke((InteractionEvent) obj);
            return Unit.INSTANCE;
        }
    }

    @Metadata
    static final class DismissAction extends FunctionReferenceImpl implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final void dismissPopup() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54327).isSupported) {
                return;
            }
            ((CollectPopupController) this.receiver).dismiss();
        }

        DismissAction(CollectPopupController collectPopupController) {
            super(0, collectPopupController, CollectPopupController.class, "dismiss", "dismiss()V", 0);
        }

        @Override
        public final Object invoke() {
            dismissPopup();
            return Unit.INSTANCE;
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Metadata
    final class DestroyObserver implements LifecycleEventObserver {
        public static ChangeQuickRedirect changeQuickRedirect;
        final LifecycleOwner owner;

        DestroyObserver(LifecycleOwner owner) {
            this.owner = owner;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (PatchProxy.proxy(new Object[]{source, event}, this, changeQuickRedirect, false, 54325).isSupported) {
                return;
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Removes itself first so that it gets no further lifecycle events from this
                // owner.
                this.owner.getLifecycle().removeObserver(this);
                Function0<Unit> unobserver = CollectPopupController.this.unobserver;
                if (unobserver != null) {
                    unobserver.invoke();
                }
                CollectPopupController.this.dismiss();
                // Clearing the window makes any later show build a new one through getPopupWindow.
                CollectPopupController.this.popupWindow = null;
            }
        }
    }

    @Metadata
    final class AnchorLayoutListener implements View.OnLayoutChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final View anchor;

        AnchorLayoutListener(View anchor) {
            this.anchor = anchor;
        }

        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom), Integer.valueOf(oldLeft), Integer.valueOf(oldTop), Integer.valueOf(oldRight), Integer.valueOf(oldBottom)}, this, changeQuickRedirect, false, 54326).isSupported) {
                return;
            }
            // Unregistering here means later size changes of the anchor do not update the offset.
            view.removeOnLayoutChangeListener(this);
            CollectPopupController.this.anchorYOffset = -CollectPopupController.popupHeight - anchor.getHeight();
        }
    }

    @Metadata
    final class PopupClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        PopupClickListener() {
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 54329).isSupported) {
                return;
            }
            PopupWindow popupWindow = CollectPopupController.this.popupWindow;
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            Function0<Unit> clickCallback = CollectPopupController.this.onClickCallback;
            if (clickCallback != null) {
                clickCallback.invoke();
            } else {
                CollectPopupController.openProfile(CollectPopupController.this);
            }
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54336).isSupported) {
            return;
        }
        this.handler.removeCallbacks(this.dismissTask);
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Order matters here. Hiding first keeps a popup for the previous item from staying on screen,
     * and invoking the old unobserver ends the previous subscription before a new one starts. A
     * null key leaves the controller with no subscription at all.
     */
    private final void observeCollectState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54339).isSupported) {
            return;
        }
        dismiss();
        Function0<Unit> function0 = this.unobserver;
        if (function0 != null) {
            function0.invoke();
        }
        ISicilyCacheService cacheService = ISicilyCacheService.Companion.getInstance();
        String str = this.cacheKey;
        if (str != null) {
            this.unobserver = cacheService.observe(str, InteractionType.COLLECT, new CollectStateObserver());
        }
    }

    /**
     * Returns the cached window, or inflates the layout and builds the window on first call; the
     * context is used only for that first build. A width of -1 (MATCH_PARENT) makes it full width,
     * and turning clipping off lets it extend past the screen edges.
     */
    private final PopupWindow getPopupWindow(Context context) {
        PopupWindow popupWindow;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 54335);
        if (result.isSupported) {
            popupWindow = (PopupWindow) result.result;
        } else {
            popupWindow = this.popupWindow;
            if (popupWindow == null) {
                View inflate = LayoutInflater.from(context).inflate(R.layout.collect_popup, null);
                inflate.setOnClickListener(new PopupClickListener());
                PopupWindow popupWindow2 = new PopupWindow(inflate, -1, popupHeight);
                popupWindow2.setClippingEnabled(false);
                popupWindow2.setAnimationStyle(R.style.CollectPopupAnimation);
                this.popupWindow = popupWindow2;
                popupWindow = popupWindow2;
            }
        }
        return popupWindow;
    }

    /**
     * Loads the struct from the cache if it is missing, and returns without navigating if neither
     * a struct nor a key exists. The context comes from the anchor view, then the location anchor,
     * then the top activity. If one is found, it opens the current user's profile on the
     * collection tab.
     */
    private final void gotoProfile() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54343).isSupported) {
            return;
        }
        if (this.struct == null) {
            ISicilyCacheService cacheService = ISicilyCacheService.Companion.getInstance();
            String str = this.cacheKey;
            if (str == null) {
                return;
            }
            this.struct = cacheService.get(str);
        }
        Context context = this.anchorView != null ? this.anchorView.getContext() : null;
        if (context == null) {
            View view = this.locationAnchor;
            context = view != null ? view.getContext() : null;
            if (context == null) {
                context = ActivityTracker.Companion.getInstance().getTopActivity();
            }
        }
        if (context != null) {
            ProfileServiceProxy profileServiceProxy = ProfileServiceProxy.instance;
            String uid = AccountProxy2.shared.currentUid();
            String secUid = AccountProxy2.shared.currentSceUid();
            GotoProfileParams gotoProfileParams = new GotoProfileParams();
            gotoProfileParams.tabIndex = ProfileTabId.COLLECTION.getValue();
            profileServiceProxy.gotoProfile(context, uid, secUid, gotoProfileParams);
        }
    }

    /**
     * Static entry point that PopupClickListener uses to reach the private gotoProfile.
     */
    public static final void openProfile(CollectPopupController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, null, changeQuickRedirect, true, 54342).isSupported) {
            return;
        }
        controller.gotoProfile();
    }

    /**
     * Registers the destroy observer right away, so that teardown happens even if the popup is
     * never shown.
     */
    public CollectPopupController(LifecycleOwner owner) {
        this.dismissTask = new DismissRunnable(new DismissAction(this));
        // Gravity.START
        this.dropDownGravity = 8388611;
        // Gravity.START | Gravity.BOTTOM
        this.locationGravity = 8388691;
        this.locationYOffset = popupHeight - popupMargin;
        owner.getLifecycle().addObserver(new DestroyObserver(owner));
    }

    @Override
    public void setAnchorView(final View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 54344).isSupported) {
            return;
        }
        this.anchorView = view;
        // Place the popup above the anchor once its height is known
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
            this.anchorYOffset = -popupHeight - view.getHeight();
        } else {
            view.addOnLayoutChangeListener(new AnchorLayoutListener(view));
        }
    }

    @Override
    public void setLocationAnchor(View view, int gravity, int xOffset, int yOffset) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(gravity), Integer.valueOf(xOffset), Integer.valueOf(yOffset)}, this, changeQuickRedirect, false, 54338).isSupported) {
            return;
        }
        this.locationAnchor = view;
        this.locationGravity = gravity;
        this.locationXOffset = xOffset;
        this.locationYOffset = yOffset;
    }

    @Override
    public void setOnClickCallback(Function0<Unit> function0) {
        if (PatchProxy.proxy(new Object[]{function0}, this, changeQuickRedirect, false, 54331).isSupported) {
            return;
        }
        this.onClickCallback = function0;
    }

    @Override
    public void setStruct(SicilyStruct sicilyStruct) {
        if (PatchProxy.proxy(new Object[]{sicilyStruct}, this, changeQuickRedirect, false, 54334).isSupported) {
            return;
        }
        this.cacheKey = sicilyStruct != null ? FeedStructKt.getAwemeId(sicilyStruct) : null;
        this.struct = sicilyStruct;
        observeCollectState();
    }

    public void setCacheKey(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 54333).isSupported) {
            return;
        }
        this.cacheKey = str;
        observeCollectState();
    }

    /**
     * Creates the window from the view's context on first use. The offsets and gravity are passed
     * straight to PopupWindow.showAsDropDown.
     */
    public void showDropDown(View view, int xOffset, int yOffset, int gravity) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(xOffset), Integer.valueOf(yOffset), Integer.valueOf(gravity)}, this, changeQuickRedirect, false, 54341).isSupported) {
            return;
        }
        getPopupWindow(view.getContext()).showAsDropDown(view, xOffset, yOffset, gravity);
        // Dismiss automatically after five seconds
        this.handler.removeCallbacks(this.dismissTask);
        this.handler.postDelayed(this.dismissTask, 5000L);
    }

    /**
     * Same flow as showDropDown, but places the window relative to the view's window through
     * PopupWindow.showAtLocation.
     */
    public void showAtLocation(View view, int gravity, int xOffset, int yOffset) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(gravity), Integer.valueOf(xOffset), Integer.valueOf(yOffset)}, this, changeQuickRedirect, false, 54337).isSupported) {
            return;
        }
        getPopupWindow(view.getContext()).showAtLocation(view, gravity, xOffset, yOffset);
        // Dismiss automatically after five seconds
        this.handler.removeCallbacks(this.dismissTask);
        this.handler.postDelayed(this.dismissTask, 5000L);
    }
}
