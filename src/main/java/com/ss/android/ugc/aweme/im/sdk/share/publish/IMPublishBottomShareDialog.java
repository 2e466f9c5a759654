/*
 * Shows a bottom sheet that lists contacts to share a published video with, sized to the number of
 * contacts, and records a close event when the sheet goes away by any route other than the list's
 * own close action. contacts and sharePackage must be set before the dialog is created, because
 * onCreate and reportCloseEvent read them directly. onCreate runs the setup in a fixed order: it
 * observes the host activity's lifecycle, inflates the layout, computes listHeight, sizes the
 * container, defers the peek height until after layout, hands the contacts to a ContactAdapter and
 * stamps startTime. The adapter's close callback sets dismissedByUser before it calls dismiss, and
 * that flag is how dismiss tells a user close from any other close.
 */
package com.ss.android.ugc.aweme.im.sdk.share.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.share.picker.ContactAdapter;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;
import com.ss.android.ugc.aweme.sharer.ui.util.SharerUiHelper;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class IMPublishBottomShareDialog extends BottomSheetDialog implements LifecycleObserver {
    public static final Companion COMPANION;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true only by the adapter's close action. When it is still false at dismiss time, the
     * close event is reported.
     */
    public boolean dismissedByUser;
    public List<IMContact> contacts;
    /**
     * Height in pixels, computed in onCreate. It is used both as the container height and as the
     * sheet's peek height.
     */
    public int listHeight;
    /**
     * Zero until onCreate finishes. reportCloseEvent treats zero as "no duration".
     */
    public long startTime;
    public SharePackage sharePackage;
    /**
     * Its lifecycle is observed only when it is an AppCompatActivity. Otherwise, activity
     * destruction does not close the dialog.
     */
    public Activity activity;

    static {
        COMPANION = new Companion(null);
    }

    /**
     * Sets the collapsed sheet to show listHeight pixels, matching the container height set in
     * onCreate.
     */
    private final void applyPeekHeight() {
        // When the redirect hook reports the call as handled, the whole body is skipped. Every
        // method in these classes starts with this same check.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28375).isSupported) {
            return;
        }
        LinearLayout layout = findViewById(R.id.share_contact_list);
        if (layout != null) {
            // The sheet's parent view only exists once the layout has been attached.
            layout.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    BottomSheetBehavior behavior;
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28371).isSupported) {
                        return;
                    }
                    LinearLayout layout = findViewById(R.id.share_contact_list);
                    if (layout != null) {
                        ViewParent parent = layout.getParent();
                        if (parent != null) {
                            View view = (View) parent;
                            // The BottomSheetBehavior belongs to the sheet view, which is the list
                            // container's parent, so it is looked up there rather than on the
                            // container itself.
                            if (view != null && (behavior = BottomSheetBehavior.from(view)) != null) {
                                behavior.setPeekHeight(listHeight);
                                return;
                            }
                            return;
                        }
                    }
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
            });
        }
    }

    private final void setupRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28373).isSupported) {
            return;
        }
        Context context = getContext();
        SharePackage sharePackage = this.sharePackage;
        @Metadata
        final class DismissAction extends Lambda implements Function0 {
            public static ChangeQuickRedirect changeQuickRedirect;

            public DismissAction() {
                super(0);
            }

            /**
             * Marks the close as user-driven before dismissing, so that dismiss skips the close
             * event.
             */
            public final void dismissByUser() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28372).isSupported) {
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

        DismissAction closeAction = new DismissAction();
        // closeAction becomes the adapter's finish callback, so closes started from the list are
        // never reported as a plain close.
        ContactAdapter adapter = new ContactAdapter(context, sharePackage, closeAction);
        RecyclerView view = findViewById(2131296737);
        Context context1 = view.getContext();
        view.setLayoutManager(new LinearLayoutManager(context1));
        view.setAdapter(adapter);
        adapter.setContacts(contacts);
    }

    private final void reportCloseEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28377).isSupported) {
            return;
        }
        // Duration is the milliseconds elapsed since onCreate. For example, closing 4000 ms after
        // creation records 4000, and a startTime of 0 records 0.
        EventReporter.record("share_video_notify_close", EventParamsBuilder.newBuilder().appendParam("enter_from", sharePackage.extras.getString("enter_from")).appendParam("duration", startTime > 0 ? System.currentTimeMillis() - startTime : 0L).params);
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28378).isSupported) {
            return;
        }
        // Errors from the window teardown or from removing the observer are swallowed, so the
        // close event below is still reported.
        try {
            super.dismiss();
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
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 28374).isSupported) {
            return;
        }
        super.onCreate(bundle);
        if (activity instanceof AppCompatActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(this);
        }
        setContentView(2131493216);
        // With 3 contacts the height is 3*56+24 = 192 dp, and with 5 contacts it is 304 dp. From 6
        // contacts upward it is capped at 330 dp.
        listHeight = (int) (contacts.size() > 5 ? UIUtils2.dpToPx(getContext(), 330.0f) : UIUtils2.dpToPx(getContext(), (float) ((contacts.size() * 56) + 24)));
        LinearLayout container = findViewById(R.id.share_contact_list);
        // The container is resized through its existing layout params, so the inflated layout must
        // give it params before this runs.
        container.getLayoutParams().height = listHeight;
        SharerUiHelper.Companion.attach$default(SharerUiHelper.Companion, this, container, false, 4, null);
        // Must run after listHeight is assigned, because the posted runnable reads that field.
        applyPeekHeight();
        setupRecyclerView();
        // Stamped last, so the reported duration measures only the time the dialog is open.
        startTime = System.currentTimeMillis();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onActivityDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28376).isSupported) {
            return;
        }
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception unused) {
        }
    }

    protected IMPublishBottomShareDialog(Context context) {
        super(context);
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
