/*
 * Receives a link Intent, picks its Uri, routes it through SmartRouter once the privacy callback
 * runs, and then closes itself. onCreate goes through setOrientationSafely into performCreate,
 * which calls the base onCreate and then handleIntent; onNewIntent also feeds handleIntent.
 * handleIntent stores fromSelf, riskScene and fromNotification on the instance. It then registers
 * a callback that calls openUri and schedules a finish 300 ms later on mainHandler. finishOnStart
 * starts true, so onStart finishes the activity unless handleIntent cleared it. Most methods first
 * ask PatchProxy.proxy and return at once, or return its result, when isSupported is set.
 */
package com.ss.android.ugc.sicily.schema.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.ies.uikit.base.ActivityTransUtils;
import com.bytedance.router.RoutesConfig;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;
import com.ss.android.ugc.sicily.common.ui.base.BaseActivity;
import com.ss.android.ugc.sicily.common.utils.IntentUtils;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

@Metadata
public class SchemaActivity extends BaseActivity {
    /**
     * Passed to PatchProxy.proxy at the start of most methods here, together with the method's
     * arguments and a per-method int.
     */
    public static ChangeQuickRedirect quickRedirect70;
    public static final Companion Companion = new Companion(null);
    /**
     * Set in readNotificationFlag from the from_notification extra, then handed to openUri, which
     * adds it to the opened route as a param.
     */
    public boolean fromNotification;
    /**
     * Set from the is_from_self extra, default false, for each non-null intent handleIntent
     * processes.
     */
    public boolean fromSelf;
    /**
     * Copied from the risk_scene extra; null when that extra is absent.
     */
    public String riskScene;
    public final String scene;

    public int orientation = -1;
    public long launchTime = -1L;
    /**
     * Bound to the main looper in the constructor, so finishDelayed runs finish on the main
     * thread.
     */
    public final Handler mainHandler;
    /**
     * Read only by isUnroutable here; while it is null, isUnroutable returns true for any string.
     */
    public RoutesConfig routesConfig;
    /**
     * Checked in onStart. It stays true unless handleIntent clears it after the privacy check, so
     * by default the activity finishes as soon as it starts.
     */
    public boolean finishOnStart = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreate does not call the base onCreate itself. setOrientationSafely calls
        // performCreate, which does, inside an IllegalArgumentException guard.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect70, false, 65733).isSupported) {
            return;
        }
        setOrientationSafely(this, savedInstanceState);
    }

    public void performCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect70, false, 65751).isSupported) {
            return;
        }

        // The tracker notification and enter animation come before the base onCreate call.
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState);
        ActivityTransUtils.startActivityAnim(this, 1);
        super.onCreate(savedInstanceState);
        StringBuilder sb = new StringBuilder();
        sb.append("onCreate ");
        Intent intent = getIntent();
        sb.append(intent != null ? intent.getData() : null);
        sb.toString();
        // getIntent() may return null here, and handleIntent returns at once in that case.
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, quickRedirect70, false, 65745).isSupported) {
            return;
        }
        // Handles a new link while this instance is alive, by the same handleIntent path as
        // onCreate.
        super.onNewIntent(intent);
        StringBuilder sb = new StringBuilder();
        sb.append("onNewIntent ");
        sb.append(intent != null ? intent.getData() : null);
        sb.toString();
        handleIntent(intent);
    }

    public void handleIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, quickRedirect70, false, 65735).isSupported) {
            return;
        }
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        this.fromSelf = IntentUtils.getBooleanExtra(intent, "is_from_self", false);
        this.riskScene = intent.getStringExtra("risk_scene");
        // Holds the chosen Uri so that FinishCallback reads the value picked here when it runs
        // later.
        Ref.ObjectRef<Uri> uriRef = new Ref.ObjectRef<>();
        uriRef.element = null;
        if (!StringUtils.isEmpty(action) && action != null) {
            if (StringsKt.indexOf(action, "com.ss.android.sdk.", 0, false) == 0) {
                String stringExtra = intent.getStringExtra("open_url");
                if (!StringUtils.isEmpty(stringExtra)) {
                    uriRef.element = Uri.parse(stringExtra);
                }
            }
        }

        // Falls back to the Intent's data Uri when no open_url link was taken.
        if (uriRef.element == null) {
            uriRef.element = intent.getData();
        }

        // With neither source, nothing opens and finishOnStart stays true, so onStart closes the
        // activity.
        if (uriRef.element == null) {
            return;
        }
        // readNotificationFlag returns false in its own body after setting fromNotification, so
        // handling continues. An override returning true stops it before the privacy step.
        if (readNotificationFlag(intent, uriRef.element)) {
            return;
        }

        // When this check returns true, onStart no longer finishes the activity and the main route
        // opens at once. The callback below is still registered in either case.
        if (PrivacyPolicyAgreementProxy.instance.checkUserAgreePrivacyPolicyAndTrigger(this)) {
            this.finishOnStart = false;
            openMainRoute();
        }

        // Opens the link once the privacy policy is agreed, then finishes this activity
        final class FinishCallback extends Lambda implements Function0 {
            public static ChangeQuickRedirect changeQuickRedirect;

            public FinishCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                openAndFinish();
                return Unit.INSTANCE;
            }

            /**
             * Runs when the privacy proxy invokes the callback. It opens the chosen Uri with
             * fromNotification as it is at that moment, then finishes after a delay instead of
             * immediately.
             */
            public final void openAndFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65731).isSupported) {
                    return;
                }
                openUri(uriRef.element, fromNotification);
                scheduleFinish(SchemaActivity.this);
            }
        }

        // The callback may run later than this call, so uriRef and fromNotification are read at
        // invoke time, not here.
        PrivacyPolicyAgreementProxy.instance.doWhenUserAgreePrivacyPolicy(true, new FinishCallback());
    }

    public void openUri(Uri uri, final boolean z) {
        if (PatchProxy.proxy(new Object[]{uri, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, quickRedirect70, false, 65741).isSupported) {
            return;
        }

        // shouldRedirect returns false in this class, so this exit is taken only by an override
        // that returns true for the host.
        if (shouldRedirect(uri.getHost())) {
            return;
        }

        String uri2 = uri.toString();
        // A Uri that isUnroutable accepts but that has no host opens the main route instead. For
        // example, with routesConfig scheme "abc", the opaque "abc:x" has a null host and opens
        // //main.
        if (isUnroutable(uri2) && TextUtils.isEmpty(uri.getHost())) {
            openMainRoute();
            return;
        }
        // Otherwise SmartRouter must also report that it can open the string. The route then gets
        // the verify and from_notification params before open, and the backflow event is checked.
        if (isUnroutable(uri2) && SmartRouter.canOpen(uri2)) {
            SmartRoute buildRoute = SmartRouter.buildRoute(this, uri2);
            SmartRoute withVerifyParam = withVerifyParam(buildRoute, uri);

            if (withVerifyParam != null) {
                SmartRoute withParam = withVerifyParam.withParam("from_notification", z);
                if (withParam != null) {
                    withParam.open();
                }
            }

            reportBackflow(uri);
        } else if (isTaskRoot()) {
            openMainRoute();
        }
    }

    private final void openMainRoute() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect70, false, 65752).isSupported) {
            return;
        }

        // Builds the "//main" route with this activity as the context and opens it directly, with
        // no params.
        SmartRouter.buildRoute(this, "//main").open();
    }

    public SmartRoute withVerifyParam(SmartRoute smartRoute, Uri uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{smartRoute, uri}, this, quickRedirect70, false, 65737);
        if (result.isSupported) {
            return (SmartRoute) result.result;
        }

        // Only a Uri whose host is "verify" gets the param. Its value follows
        // Uri.getBooleanQueryParameter: "?verify=false" or "?verify=0" gives false, and a missing
        // parameter gives the default true.
        if (TextUtils.equals("verify", uri.getHost())) {
            smartRoute.withParam("verify", uri.getBooleanQueryParameter("verify", true));
        }

        return smartRoute;
    }

    /**
     * Hook for subclasses; returning true for a host makes openUri skip the link entirely.
     */
    public boolean shouldRedirect(String str) {
        return false;
    }

    private final void finishDelayed() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect70, false, 65736).isSupported) {
            return;
        }

        // Finish is posted 300 ms later on the main looper rather than called now; the delay
        // starts when the privacy callback runs.
        this.mainHandler.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65730).isSupported) {
                    return;
                }
                finish();
            }
        }, 300L);
    }

    private final void reportBackflow(Uri uri) {
        if (PatchProxy.proxy(new Object[]{uri}, this, quickRedirect70, false, 65750).isSupported) {
            return;
        }

        // Sends reflow_page_app_launch only when launch_from equals "backflow" exactly. A missing
        // parameter yields null and sends no event.
        if (Intrinsics.areEqual((Object) uri.getQueryParameter("launch_from"), (Object) "backflow")) {
            EventLogger.helper.newEvent().send("reflow_page_app_launch");
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect70, false, 65734).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
        // Finishes right after start unless handleIntent set finishOnStart to false.
        if (this.finishOnStart) {
            finish();
        }
    }

    public boolean readNotificationFlag(Intent intent, Uri uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, uri}, this, quickRedirect70, false, 65754);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Defaults to false when the extra is absent; the field is set before any later openUri
        // call reads it.
        this.fromNotification = IntentUtils.getBooleanExtra(intent, "from_notification", false);
        return false;
    }

    public void stopInternal() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect70, false, 65744).isSupported) {
            return;
        }

        // Reached from onStop through stopWithPreDraw, so tracking and the base onStop run here
        // before the pre-draw dispatch.
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }

    public boolean isUnroutable(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, quickRedirect70, false, 65746);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // With a null config or an empty string, the method skips all checks and returns true.
        if (this.routesConfig != null && !TextUtils.isEmpty(str)) {
            Uri uri = null;
            try {
                uri = Uri.parse(str);
            } catch (Throwable unused) {
            }

            // A parse that throws leaves uri null, which also counts as true.
            if (uri == null) {
                return true;
            }

            String scheme = uri.getScheme();
            // An empty configured scheme never matches, so such a config relies on the other
            // schemes and on getRouteClass.
            if (!TextUtils.isEmpty(this.routesConfig.getScheme()) && TextUtils.equals(scheme, this.routesConfig.getScheme())) {
                return true;
            }

            String[] otherSchemes = this.routesConfig.getOtherSchemes();
            // With no other schemes, the answer comes straight from getRouteClass. For example,
            // scheme "x" with no registered route class gives false.
            if (otherSchemes == null || otherSchemes.length == 0) {
                return this.routesConfig.getRouteClass(scheme) != null;
            }

            // Any exact match among the other schemes returns true before the route class lookup.
            for (String otherScheme : otherSchemes) {
                if (TextUtils.equals(scheme, otherScheme)) {
                    return true;
                }
            }

            return this.routesConfig.getRouteClass(scheme) != null;
        }

        return true;
    }

    // 监听生命周期
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect70, false, 65755).isSupported) return;

        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect70, false, 65756).isSupported) return;

        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect70, false, 65743).isSupported) return;

        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect70, false, 65732).isSupported) return;

        // Stop runs through the static helper, which stops tracking and calls the base onStop
        // before dispatching pre-draw.
        SchemaActivity.stopWithPreDraw(this);
    }

    public static void stopWithPreDraw(SchemaActivity schemaActivity) {
        if (PatchProxy.proxy(new Object[]{schemaActivity}, null, quickRedirect70, true, 65738).isSupported)
            return;

        schemaActivity.stopInternal();

        // Flush pending pre-draw listeners while the transition crash optimizer is active
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                // Any Throwable from the dispatch is swallowed, so onStop does not fail on it.
                schemaActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable th) {
            }
        }
    }

    @Override
    public void setRequestedOrientation(int orientation) {
        if (PatchProxy.proxy(new Object[]{orientation}, this, quickRedirect70, false, 65747).isSupported)
            return;

        // Every orientation request passes through createSafely, which may drop it on API 26.
        createSafely(this, orientation);
    }

    public void applyOrientation(int orientation) {
        if (PatchProxy.proxy(new Object[]{orientation}, this, quickRedirect70, false, 65739).isSupported)
            return;

        // Reached only through createSafely. It forwards straight to the base
        // setRequestedOrientation, bypassing this class's override.
        super.setRequestedOrientation(orientation);
    }

    public static void setOrientationSafely(SchemaActivity schemaActivity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{schemaActivity, bundle}, null, quickRedirect70, true, 65740).isSupported)
            return;

        try {
            // On API 26, a translucent or floating activity has its orientation adjusted by the
            // helper before creation proceeds.
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(schemaActivity)) {
                ActivityOrientationHelper.fixOrientation(schemaActivity);
            }

            schemaActivity.performCreate(bundle);
        } catch (IllegalArgumentException unused) {
            // An IllegalArgumentException from the helper or from performCreate finishes the
            // activity, unless it is already finishing, instead of propagating.
            if (!schemaActivity.isFinishing()) {
                schemaActivity.finish();
            }
        }
    }

    public static void createSafely(SchemaActivity targetPage, int orientation) {
        if (PatchProxy.proxy(new Object[]{targetPage, orientation}, null, quickRedirect70, true, 65749).isSupported)
            return;

        try {
            // On API 26 the orientation request is skipped when the helper reports so
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(targetPage)) {
                return;
            }

            // An IllegalArgumentException raised by the base call is caught below and finishes the
            // activity, unless it is already finishing.
            targetPage.applyOrientation(orientation);
        } catch (IllegalArgumentException unused) {
            if (!targetPage.isFinishing()) {
                targetPage.finish();
            }
        }
    }

    public static final void scheduleFinish(SchemaActivity schemaActivity) {
        if (PatchProxy.proxy(new Object[]{schemaActivity}, null, quickRedirect70, true, 65753).isSupported)
            return;
        // Static entry used by FinishCallback to reach the private finishDelayed.
        schemaActivity.finishDelayed();
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public SchemaActivity() {
        // scene is fixed to "schema" for every instance.
        this.scene = "schema";
        Looper mainLooper = Looper.getMainLooper();
        this.mainHandler = new Handler(mainLooper);
    }

}
