/*
 * Shows a full-width panel pinned to the top of the screen, with a horizontal row of contacts to
 * share a published video with, and closes it after five seconds without a touch. onCreate
 * registers for the host activity's lifecycle, sets the window layout, builds the row in
 * setupViews, starts an active-status fetch for the same contacts and records a show event. Each
 * ACTION_DOWN re-arms the auto-dismiss timer, and a down event that reaches onTouchEvent closes
 * the dialog at once. dismiss cancels the timer and the status fetch, unregisters the observer and
 * reports a close event, unless the adapter's close action set dismissedByUser first.
 */
package com.ss.android.ugc.aweme.im.sdk.share.publish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.UserActiveViewProvider;
import com.ss.android.ugc.aweme.im.service.activestatus.ActiveStatusFetcher;
import com.ss.android.ugc.aweme.im.service.activestatus.PullScene;
import com.ss.android.ugc.aweme.im.service.qos.AbSwitches;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

@Metadata
public final class IMPublishTopAvatarShareDialog extends Dialog implements LifecycleObserver {
    public static final Companion COMPANION;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setupContactSession runs. dismiss cancels it.
     */
    public ActiveStatusFetcher contactSession;
    public List<IMContact> contacts;
    public boolean dismissedByUser;
    /**
     * Fed every touch event in dispatchTouchEvent, before normal dispatch.
     */
    public GestureDetector gestureDetector;
    public long startTime;
    public SharePackage sharePackage;
    public Activity activity;
    /**
     * Null before setupViews, which is why dismiss checks it before removing the timer.
     */
    public View rootView;
    public TextView titleView;
    /**
     * Posted with a 5000 ms delay. It is removed on every ACTION_DOWN and on dismiss, so at most
     * one is pending at a time.
     */
    public Runnable autoDismissRunnable;

    static {
        COMPANION = new Companion(null);
    }

    private final void setupContactSession() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28400).isSupported) {
            return;
        }
        // Fetches active status for contacts under the long-press pull scene. The fetch is
        // cancelled in dismiss.
        contactSession = UserActiveViewProvider.Companion.getInstance().createViewModel(getContext(), PullScene.LONG_PRESS_PULL);
        ActiveStatusFetcher fetcher = contactSession;
        if (fetcher != null) {
            ActiveStatusFetcher.DefaultImpls.fetchUserActiveStatusList$default(fetcher, contacts, PullScene.LONG_PRESS_PULL, 0, 4, null);
        }
    }

    private final void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28399).isSupported) {
            return;
        }
        // rootView must be found first, because the title lookup, the auto-dismiss timer and the
        // touch handling all go through it.
        rootView = findViewById(R.id.dialog_container);
        titleView = rootView.findViewById(R.id.general_notice_title);
        Context context = getContext();
        SharePackage sharePackage = this.sharePackage;
        @Metadata
        final class DismissAction extends Lambda implements Function0 {
            public static ChangeQuickRedirect changeQuickRedirect;

            public DismissAction() {
                super(0);
            }

            public final void dismissByUser() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28397).isSupported) {
                    return;
                }
                dismissedByUser = true;
                dismiss();
            }

            @Override
            public Object invoke() {
                dismissByUser();
                return Unit.INSTANCE;
            }
        }

        // closeAction sets dismissedByUser before dismissing, so closes driven by the adapter
        // report no close event.
        DismissAction closeAction = new DismissAction();
        ShareContactAdapter adapter = new ShareContactAdapter(context, sharePackage, closeAction);
        RecyclerView view = findViewById(2131296431);
        Context context1 = view.getContext();
        view.setLayoutManager(new LinearLayoutManager(context1, RecyclerView.HORIZONTAL, false));
        view.setAdapter(adapter);
        // Unless the level-three switch is on, the adapter appends its placeholder entry to this
        // same contacts list object.
        adapter.setContacts(contacts);
        // The five-second countdown starts only once the row is populated.
        rootView.postDelayed(autoDismissRunnable, 5000);
        // The title text is replaced only under the level-one or level-two switch. Otherwise the
        // layout's own title stays.
        if (AbSwitches.INSTANCE.isLevelTwo() || AbSwitches.INSTANCE.isLevelOne()) {
            TextView textView = titleView;
            if (textView != null) {
                textView.setText(getContext().getString(2131756728));
            }
        }
    }

    private final void reportCloseEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28405).isSupported) {
            return;
        }
        // Records the close with enter_from and the milliseconds elapsed since startTime.
        EventReporter.record("share_video_notify_close", EventParamsBuilder.newBuilder().appendParam("enter_from", sharePackage.extras.getString("enter_from")).appendParam("duration", System.currentTimeMillis() - startTime).params);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 28401);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Any touch restarts the auto-dismiss countdown.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            rootView.removeCallbacks(autoDismissRunnable);
            // Removing before reposting keeps a single pending callback. For example, a tap 3 s
            // after opening moves the close to 8 s after opening.
            rootView.postDelayed(autoDismissRunnable, 5000);
        }
        gestureDetector.onTouchEvent(ev);
        // The detector's result is ignored, so it never consumes events and normal dispatch always
        // follows.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28406).isSupported) {
            return;
        }
        if (rootView != null) {
            // Removing the timer first stops it from calling dismiss again after the dialog has
            // gone.
            rootView.removeCallbacks(autoDismissRunnable);
        }
        // Errors from teardown, cancelling the fetch or removing the observer are swallowed, so
        // the close event below is still reported.
        try {
            super.dismiss();
            ActiveStatusFetcher activeStatusFetcher = this.contactSession;
            if (activeStatusFetcher != null) {
                activeStatusFetcher.cancel();
            }
            if (activity instanceof AppCompatActivity) {
                ((AppCompatActivity) activity).getLifecycle().removeObserver(this);
            }
        } catch (Throwable th) {
        }
        if (!this.dismissedByUser) {
            reportCloseEvent();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 28404);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // This runs only for touches that no view inside the dialog handled. Such a close leaves
        // dismissedByUser false, so the close event is reported.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dismiss();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 28402).isSupported) {
            return;
        }
        if (activity instanceof AppCompatActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(this);
        }
        setContentView(2131493596);
        Window window = getWindow();
        if (window != null) {
            // The attributes are edited before the window is shown: full screen width, 200 dp
            // tall, anchored to the top.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.width = UIUtils2.getScreenWidth(getContext());
                layoutParams.height = (int) UIUtils2.dpToPx(getContext(), 200.0f);
                layoutParams.gravity = Gravity.TOP;
            }
        }
        // Lets the back key cancel the dialog, which ends in dismiss and counts as a non-user
        // close.
        setCancelable(true);
        // The row and its timer are set up before the status fetch starts. The show event is
        // recorded only after both.
        setupViews();
        setupContactSession();
        JSONObject extraParams = new JSONObject();
        try {
            extraParams.put("enter_from", sharePackage.extras.getString("enter_from"));
        } catch (Throwable thrown) {
            // Any exception from put propagates out of onCreate unchanged, so the show event is
            // not recorded.
            throw sneakyThrow(thrown);
        }
        EventReporter.record("share_video_notify_show", extraParams);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onActivityDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28403).isSupported) {
            return;
        }
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception unused) {
        }
    }

    protected IMPublishTopAvatarShareDialog() {
        super(null);
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
