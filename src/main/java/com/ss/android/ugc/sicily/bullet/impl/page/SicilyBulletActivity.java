/*
 * Hosts a Bullet page in a full-screen activity with a custom title bar whose colors and title
 * come from the TitleBarModel delivered on load success. Create, stop and orientation requests go
 * through static helpers. These guard against IllegalArgumentException by finishing the activity,
 * and on API level 26 they treat translucent or floating activities specially. Lifecycle callbacks
 * report to ActivityLifecycleTracker before calling super, and entering and finishing both use the
 * same hold animation for both directions. Every method first asks PatchProxy with its own id and
 * returns that result instead when it is supported.
 */
package com.ss.android.ugc.sicily.bullet.impl.page;

import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.ies.bullet.builder.BulletContext;
import com.bytedance.ies.bullet.core.BulletRuntime;
import com.bytedance.ies.bullet.service.params.ParamContainer;
import com.bytedance.ies.bullet.service.params.ThemeMode;
import com.bytedance.ies.bullet.service.params.UIColor;
import com.bytedance.ies.bullet.service.schema.model.TitleBarModel;
import com.bytedance.ies.bullet.ui.common.BulletContainerActivity;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;
import com.ss.android.ugc.sicily.bullet.impl.kit.BulletKit;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SicilyBulletActivity extends BulletContainerActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion companion = new Companion(null);
    /**
     * Starts as a fresh TitleBarModel and is replaced only when a container of that type arrives in
     * onLoadSuccessWithInfo. bindHeader reads the theme, colors and title from it.
     */
    public TitleBarModel schemaParams = new TitleBarModel();
    /**
     * Created lazily by findCachedViewById and maps view ids to views.
     */
    public HashMap viewCache;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public View createTitleBar(ViewGroup viewGroup, Uri uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, uri}, this, changeQuickRedirect, false, 46742);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The bar is not attached here (attachToRoot false); the caller decides where to add it.
        View inflate = LayoutInflater.from(this).inflate(R.layout.bullet_title_bar, viewGroup, false);
        bindHeader(inflate);
        return inflate;
    }

    /**
     * Applies colors, title and the close action once; later changes to schemaParams do not update
     * a bar that is already bound.
     */
    private final void bindHeader(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 46747).isSupported) {
            return;
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.bullet_title_bar_close);
        TextView textView = (TextView) view.findViewById(R.id.bullet_title_bar_title);
        UIColor textColorParam = this.schemaParams.titleColor.getValue();
        Integer textColor = textColorParam != null ? textColorParam.color : null;
        UIColor backgroundColorParam = this.schemaParams.navBarColor.getValue();
        Integer backgroundColor = backgroundColorParam != null ? backgroundColorParam.color : null;
        // Colors from the page params, falling back to theme-dependent defaults
        Object themeMode = this.schemaParams.statusFontMode.getValue();
        // Fallbacks are ARGB ints: -1 is opaque white and -16777216 opaque black. In DARK mode an
        // unset background becomes white and unset text black; otherwise it is the reverse. The
        // icon tint follows the text color, including its fallback, so it stays visible on the
        // background.
        if (themeMode == ThemeMode.DARK) {
            view.setBackgroundColor(backgroundColor != null ? backgroundColor.intValue() : -1);
            textView.setTextColor(textColor != null ? textColor.intValue() : -16777216);
            imageView.setImageTintList(ColorStateList.valueOf(textColor != null ? textColor.intValue() : -16777216));
        } else {
            view.setBackgroundColor(backgroundColor != null ? backgroundColor.intValue() : -16777216);
            textView.setTextColor(textColor != null ? textColor.intValue() : -1);
            imageView.setImageTintList(ColorStateList.valueOf(textColor != null ? textColor.intValue() : -1));
        }
        // The title comes straight from the params and may be null if the page supplied none.
        textView.setText(this.schemaParams.title.getValue());
        imageView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 46728).isSupported) {
                    return;
                }
                // Closing goes through this class's finish, so the hold transition is applied on
                // exit too.
                SicilyBulletActivity.this.finish();
            }
        });
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46739).isSupported) {
            return;
        }
        // The tracker is notified before super in this and the other lifecycle overrides, so it
        // sees each event before the base activity handles it.
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
    }

    /**
     * Invoked only from createSafely; it calls super.onCreate directly because this class's
     * onCreate routes back here and would recurse.
     */
    public void performCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 46750).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityCreated(this, bundle);
        super.onCreate(bundle);
        // Uses the same hold animation for enter and exit, the same pair that finish applies.
        overridePendingTransition(R.anim.bullet_page_hold, R.anim.bullet_page_hold);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46746).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46744).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46734).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    /**
     * Calls super.onStop rather than onStop, because onStop delegates to stopSafely, which calls
     * this method.
     */
    public void stopInternal() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46743).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }

    @Override
    public void onLoadSuccess(Uri uri, BulletContext bulletContext) {
        if (PatchProxy.proxy(new Object[]{uri, bulletContext}, this, changeQuickRedirect, false, 46732).isSupported) {
            return;
        }
        super.onLoadSuccess(uri, bulletContext);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 46733).isSupported) {
            return;
        }
        // Creation runs inside createSafely so that an IllegalArgumentException finishes the
        // activity instead of propagating.
        createSafely(this, bundle);
    }

    @Override
    public String getBid() {
        // Fixed identifier returned to the base container for every page this activity shows.
        return "common";
    }

    @Override
    public void onLoadFailure(Uri uri, Throwable th) {
        if (PatchProxy.proxy(new Object[]{uri, th}, this, changeQuickRedirect, false, 46735).isSupported) {
            return;
        }
        super.onLoadFailure(uri, th);
    }

    @Override
    public void setRequestedOrientation(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 46730).isSupported) {
            return;
        } else {
            // Routed through setOrientationSafely; the actual change happens in applyOrientation.
            setOrientationSafely(this, i);
        }
    }

    @Override
    public View findCachedViewById(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 46740);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The map is created on first lookup. A missing view is stored as null, and get returns
        // null again, so that id is looked up with findViewById on every call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46729).isSupported) {
            return;
        }
        // Stop work happens in stopSafely, which runs the normal stop first and then the pre-draw
        // dispatch.
        stopSafely(this);
    }

    @Override
    public void onLoadSuccessWithInfo(Uri uri, BulletContext bulletContext, ParamContainer paramContainer) {
        if (PatchProxy.proxy(new Object[]{uri, bulletContext, paramContainer}, this, changeQuickRedirect, false, 46749).isSupported) {
            return;
        }
        // Only a TitleBarModel replaces the params; any other container type leaves the previous
        // model, initially a fresh TitleBarModel.
        if (paramContainer instanceof TitleBarModel) {
            // Assigned before the super call, so anything super triggers reads the new params.
            this.schemaParams = (TitleBarModel) paramContainer;
        }
        super.onLoadSuccessWithInfo(uri, bulletContext, paramContainer);
    }

    @Override
    public BulletRuntime.RuntimeFactory getCoreProvider() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46737);
        if (result.isSupported) {
            return (BulletRuntime.RuntimeFactory) result.result;
        }
        // Uses the same settings object that SicilyBulletFragment.Factory installs on its
        // fragments.
        return BulletKit.instance.getBulletSettings();
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46748).isSupported) {
            return;
        }
        // The transition is overridden after super.finish so it applies to this exit.
        super.finish();
        overridePendingTransition(R.anim.bullet_page_hold, R.anim.bullet_page_hold);
    }

    /**
     * Static so that onStop can pass the activity in. The pre-draw dispatch runs only when
     * EnterTransitionCrashOptimizer.getContext is non-null, and any Throwable from it is
     * swallowed, so stopping never fails on that step.
     */
    public static void stopSafely(SicilyBulletActivity sicilyBulletActivity) {
        if (PatchProxy.proxy(new Object[]{sicilyBulletActivity}, null, changeQuickRedirect, true, 46741).isSupported) {
            return;
        }
        sicilyBulletActivity.stopInternal();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                sicilyBulletActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Goes to super.setRequestedOrientation, skipping this class's override, which would otherwise
     * loop through setOrientationSafely.
     */
    public void applyOrientation(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 46745).isSupported) {
            return;
        } else {
            super.setRequestedOrientation(i);
        }
    }

    public static void setOrientationSafely(SicilyBulletActivity sicilyBulletActivity, int i) {
        if (PatchProxy.proxy(new Object[]{sicilyBulletActivity, Integer.valueOf(i)}, null, changeQuickRedirect, true, 46736).isSupported) {
            return;
        }
        try {
            // For example, with SDK_INT 26 and a translucent or floating window the request is
            // dropped with no change; with SDK_INT 27 applyOrientation(i) runs.
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(sicilyBulletActivity)) {
                return;
            }
            sicilyBulletActivity.applyOrientation(i);
        } catch (IllegalArgumentException unused) {
            if (!sicilyBulletActivity.isFinishing()) {
                sicilyBulletActivity.finish();
            }
        }
    }

    public static void createSafely(SicilyBulletActivity sicilyBulletActivity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{sicilyBulletActivity, bundle}, null, changeQuickRedirect, true, 46738).isSupported) {
            return;
        }
        try {
            // On API level 26, a translucent or floating activity is passed to fixOrientation
            // before the real create runs.
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(sicilyBulletActivity)) {
                ActivityOrientationHelper.fixOrientation(sicilyBulletActivity);
            }
            sicilyBulletActivity.performCreate(bundle);
        } catch (IllegalArgumentException unused) {
            if (!sicilyBulletActivity.isFinishing()) {
                sicilyBulletActivity.finish();
            }
        }
    }
}
