/*
 * Tracks whether minor mode is on, stores that flag and the settings behind it in a Keva
 * repository, and enforces it on screen. init wires two ActivityTracker streams. For every
 * activity event, EventPredicate first calls checkActivity to reopen the minor mode page when
 * needed, then passes expired type-five events to EventConsumer. The activity count stream asks
 * for settings when the count hits 3. New settings come in through updateSettings, which caches
 * and stores them, acts on them via handleSettings and publishes the flag to observeMinorMode
 * subscribers. All state is static and shared by the singleton INSTANCE and its nested callbacks.
 */
package com.ss.android.ugc.sicily.compliance.impl.minor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.api.LogoutReason;
import com.ss.android.ugc.sicily.app.ActivityRef;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.compliance.api.ComplianceTag;
import com.ss.android.ugc.sicily.compliance.impl.config.MinorModeConfig;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyV1CmplSettingsSubResponse;
import com.ss.android.ugc.sicily.settings.SettingsServiceImpl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Every method first makes a PatchProxy.proxy call with its own id; when that result reports
 * isSupported, its result is returned or the body is skipped, so the body runs only otherwise.
 */
@Metadata
public final class MinorModeManager {

    /**
     * Set first in the static block, so the lazy subject factory can later call isMinorModeOpen
     * through it.
     */
    public static final MinorModeManager INSTANCE;

    /**
     * Opens the "sicily_teen_mode_repo" Keva repository on first use; LazyThreadSafetyMode.NONE
     * does no locking, so the first read is expected to come from a single thread.
     */
    public static final Lazy kevaRepo;

    /**
     * Seeded with the stored open flag when first read, so subscribers get the persisted state
     * before any settings arrive.
     */
    public static final Lazy minorModeSubject;

    /**
     * Starts at class load, not zero, so isSettingsExpired stays false until one fetch duration
     * after the class loads, even if no request was made.
     */
    public static long lastRequestTime;

    /**
     * Held only in memory; null until the first updateSettings, and until then getSettings
     * rebuilds a response from Keva.
     */
    public static SicilyV1CmplSettingsSubResponse cachedSettings;

    public static ChangeQuickRedirect changeQuickRedirect;

    @Metadata
    static final class KevaRepoFactory extends Lambda<Keva> implements Function0<Keva> {

        public static final KevaRepoFactory INSTANCE;

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final Keva invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49923);
            return proxy.isSupported ? (Keva) proxy.result : Keva.getRepo("sicily_teen_mode_repo");
        }

        KevaRepoFactory() {
            super(0);
        }

        static {
            KevaRepoFactory factory = new KevaRepoFactory();
            INSTANCE = factory;
        }
    }

    @Metadata
    static final class MinorModeSubjectFactory extends Lambda<BehaviorSubject<Boolean>> implements Function0<BehaviorSubject<Boolean>> {

        public static final MinorModeSubjectFactory INSTANCE;

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final BehaviorSubject<Boolean> invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49922);
            // Reads the flag from Keva once, at creation; later changes reach the subject only
            // through updateSettings.
            return proxy.isSupported ? (BehaviorSubject) proxy.result : BehaviorSubject.createDefault(Boolean.valueOf(MinorModeManager.INSTANCE.isMinorModeOpen()));
        }

        MinorModeSubjectFactory() {
            super(0);
        }

        static {
            MinorModeSubjectFactory factory = new MinorModeSubjectFactory();
            INSTANCE = factory;
        }
    }

    static {
        MinorModeManager manager = new MinorModeManager();
        INSTANCE = manager;
        lastRequestTime = System.currentTimeMillis();
        // Only declared here; neither factory runs until getKeva or getMinorModeSubject is first
        // called.
        kevaRepo = LazyKt.lazy(LazyThreadSafetyMode.NONE, KevaRepoFactory.INSTANCE);
        minorModeSubject = LazyKt.lazy(LazyThreadSafetyMode.NONE, MinorModeSubjectFactory.INSTANCE);
    }

    public final void init() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49930).isSupported) {
            // Keeps only counts equal to 3 and skips the first such value, so settings are
            // requested on the main thread from the second time the count reaches 3 onward.
            ActivityTracker.Companion.getInstance().observeCount().filter(TypePredicate.INSTANCE).skip(1L).observeOn(AndroidSchedulers.mainThread()).subscribe(SettingsConsumer.INSTANCE, SettingsErrorConsumer.INSTANCE);
            // EventPredicate runs the page check for every activity event as a side effect and
            // lets through only events for which new settings are due; with no observeOn, this
            // work runs on the emitting thread.
            ActivityTracker.Companion.getInstance().observeActivities().filter(EventPredicate.INSTANCE).subscribe(EventConsumer.INSTANCE, EventErrorConsumer.INSTANCE);
        }
    }

    public final boolean isMinorModeOpen() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49941);
        // A missing key reads as false, so minor mode counts as off until settings have been
        // stored.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : getKeva().getBoolean("sicily_teen_mode_is_open", false);
    }

    public final Observable<Boolean> observeMinorMode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49940);
        // distinctUntilChanged drops repeats, so two updates with the same flag notify subscribers
        // once; the subject still replays its latest value to each new subscriber.
        return proxy.isSupported ? (Observable) proxy.result : getMinorModeSubject().distinctUntilChanged();
    }

    private MinorModeManager() {
    }

    private final void restartApp() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49931).isSupported) {
            Context context = DisplayUtils.getAppContext();
            // Null when the package has no launch activity, and then nothing is restarted.
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launchIntentForPackage != null) {
                // makeRestartActivityTask builds an intent that clears the task and starts the
                // launch activity as its root.
                context.startActivity(Intent.makeRestartActivityTask(launchIntentForPackage.getComponent()));
            }
        }
    }

    private final boolean isSettingsExpired() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49932);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The fetch duration is in minutes; for example, 30 gives 30 × 60000 = 1,800,000 ms, so
        // the check turns true just over half an hour after the last request.
        if (System.currentTimeMillis() - lastRequestTime > MinorModeConfig.INSTANCE.getFetchDuration() * 60000L) {
            return true;
        }
        return false;
    }

    private final void requestSettings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49938).isSupported) {
            // Stamped before the request goes out, so the timer resets whether or not settings
            // come back.
            lastRequestTime = System.currentTimeMillis();
            // Asks only for the "cmpl_settings" key.
            SettingsServiceImpl.createISettingsServicebyMonsterPlugin(false).requestCombineSettings(SetsKt.setOf("cmpl_settings"));
        }
    }

    private final boolean isNotInCompliancePage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49937);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only the bottom activity is checked; a compliance page sitting above others does not
        // count.
        Activity bottomActivity = ActivityTracker.Companion.getInstance().getBottomActivity();
        if (bottomActivity == null || !(bottomActivity instanceof ComplianceTag)) {
            return true;
        }
        return false;
    }

    private final boolean hasLocalTestPage() {
        Boolean bool;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49935);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Matches by simple class name, so any activity class named LocalTestPageActivity counts,
        // whatever its package.
        Iterator<Activity> it = ActivityTracker.Companion.getInstance().getActivities().iterator();
        while (true) {
            if (!it.hasNext()) {
                bool = null;
                break;
            }
            Activity next = it.next();
            if (Intrinsics.areEqual((Object) next.getClass().getSimpleName(), (Object) "LocalTestPageActivity")) {
                bool = true;
                break;
            }
        }
        if (bool != null) {
            return true;
        }
        return false;
    }

    private final Keva getKeva() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49928);
        return proxy.isSupported ? (Keva) proxy.result : (Keva) kevaRepo.getValue();
    }

    private final BehaviorSubject<Boolean> getMinorModeSubject() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49926);
        return proxy.isSupported ? (BehaviorSubject) proxy.result : (BehaviorSubject) minorModeSubject.getValue();
    }

    // Falls back to the values stored in Keva when no settings were received yet.
    private final SicilyV1CmplSettingsSubResponse getSettings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49936);
        if (proxy.isSupported) {
            return (SicilyV1CmplSettingsSubResponse) proxy.result;
        }
        SicilyV1CmplSettingsSubResponse settings = cachedSettings;
        // The fallback always reports minor mode on and treats an unset button flag as false. The
        // third argument carries the stored U14 flag, treating an unset flag as false.
        return settings != null ? settings : new SicilyV1CmplSettingsSubResponse(true, getKeva().getString("minor_content", DisplayUtils.getString(R.string.dc9)), Boolean.valueOf(getKeva().getBoolean("is_minor_u14", false)), getKeva().getBoolean("has_button", false));
    }

    public final void updateSettings(SicilyV1CmplSettingsSubResponse settings) {
        if (!PatchProxy.proxy(new Object[]{settings}, this, changeQuickRedirect, false, 49924).isSupported) {
            // Cached before handleSettings runs, so getSettings calls made from there already see
            // these values.
            cachedSettings = settings;
            getKeva().storeBoolean("sicily_teen_mode_is_open", settings.isMinorMode());
            getKeva().storeString("minor_content", settings.getMinorContent());
            Boolean hasButton = settings.getHasButton();
            // A null button or U14 flag keeps the earlier stored value, so the Keva fallback can
            // mix old and new fields.
            if (hasButton != null) {
                getKeva().storeBoolean("has_button", hasButton.booleanValue());
            }
            Boolean minorU14 = settings.isMinorU14();
            if (minorU14 != null) {
                getKeva().storeBoolean("is_minor_u14", minorU14.booleanValue());
            }
            // handleSettings runs before the flag is emitted, so page changes start before
            // subscribers hear of the new state.
            handleSettings(settings);
            getMinorModeSubject().onNext(Boolean.valueOf(settings.isMinorMode()));
        }
    }

    // Opens the minor mode page when minor mode is on, restarts the app when it is off while the compliance page is shown.
    private final void handleSettings(SicilyV1CmplSettingsSubResponse settings) {
        if (!PatchProxy.proxy(new Object[]{settings}, this, changeQuickRedirect, false, 49934).isSupported) {
            if (!settings.isMinorMode()) {
                // When minor mode is off, the app restarts only if the bottom activity is a
                // ComplianceTag page and is left alone otherwise.
                if (!isNotInCompliancePage()) {
                    restartApp();
                }
            } else if (isNotInCompliancePage()) {
                launchMinorModePage(settings);
            }
        }
    }

    /**
     * These static bridges let the nested callback classes reach the private methods; each takes
     * the instance to act on.
     */
    public static final void requestSettings(MinorModeManager manager) {
        if (PatchProxy.proxy(new Object[]{manager}, null, changeQuickRedirect, true, 49929).isSupported) {
            return;
        }
        manager.requestSettings();
    }

    public static final boolean isSettingsExpired(MinorModeManager manager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{manager}, null, changeQuickRedirect, true, 49939);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return manager.isSettingsExpired();
    }

    public static final void checkActivity(MinorModeManager manager, ActivityRef activityRef) {
        if (PatchProxy.proxy(new Object[]{manager, activityRef}, null, changeQuickRedirect, true, 49933).isSupported) {
            return;
        }
        manager.checkActivity(activityRef);
    }

    @Metadata
    public static final class SettingsConsumer<T> implements Consumer<Integer> {

        public static final SettingsConsumer INSTANCE;

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void accept(Integer num) {
            onCountReached(num);
        }

        /**
         * The count value is not used; reaching here already means it passed TypePredicate and the
         * skip.
         */
        public final void onCountReached(Integer num) {
            if (!PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 49917).isSupported) {
                MinorModeManager.requestSettings(MinorModeManager.INSTANCE);
            }
        }

        SettingsConsumer() {
        }

        static {
            SettingsConsumer consumer = new SettingsConsumer();
            INSTANCE = consumer;
        }
    }

    @Metadata
    public static final class SettingsErrorConsumer<T> implements Consumer<Throwable> {

        public static final SettingsErrorConsumer INSTANCE;

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void accept(Throwable th) {
            onError(th);
        }

        public final void onError(Throwable th) {
            // Only the PatchProxy call runs, so an error ends the count stream with nothing else
            // done.
            PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 49918);
        }

        SettingsErrorConsumer() {
        }

        static {
            SettingsErrorConsumer consumer = new SettingsErrorConsumer();
            INSTANCE = consumer;
        }
    }

    @Metadata
    static final class EventPredicate<T> implements Predicate<ActivityRef> {

        public static final EventPredicate INSTANCE;

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean test(ActivityRef activityRef) {
            return shouldRequestSettings(activityRef);
        }

        public final boolean shouldRequestSettings(ActivityRef activityRef) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activityRef}, this, changeQuickRedirect, false, 49919);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            MinorModeManager manager = MinorModeManager.INSTANCE;
            MinorModeManager.checkActivity(manager, activityRef);
            // Type-five events pass only when settings have expired; every other event stops here
            // after checkActivity has already run.
            if (!activityRef.isTypeFive() || !MinorModeManager.isSettingsExpired(manager)) {
                return false;
            }
            return true;
        }

        EventPredicate() {
        }

        static {
            EventPredicate predicate = new EventPredicate();
            INSTANCE = predicate;
        }
    }

    // Shows the minor mode page again when another page becomes active while minor mode is on.
    private final void checkActivity(ActivityRef activityRef) {
        // Only type-five events are checked, and only when the event's activity is not itself a
        // compliance page and the stored flag is on.
        if (!PatchProxy.proxy(new Object[]{activityRef}, this, changeQuickRedirect, false, 49925).isSupported && activityRef.isTypeFive()) {
            if (!(activityRef.getActivity() instanceof ComplianceTag) && isMinorModeOpen()) {
                // On debuggable builds or the local_test channel, an open LocalTestPageActivity
                // suppresses the relaunch; other builds never look for it.
                if (AppInfo2.instance.isDebuggable() || TextUtils.equals("local_test", AppInfo2.instance.getChannel())) {
                    if (hasLocalTestPage()) {
                        return;
                    }
                }
                // Uses cached settings when present, else the response rebuilt from Keva.
                SicilyV1CmplSettingsSubResponse settings = getSettings();
                if (settings != null) {
                    launchMinorModePage(settings);
                }
            }
        }
    }

    @Metadata
    static final class TypePredicate<T> implements Predicate<Integer> {

        public static final TypePredicate INSTANCE;

        @Override
        public boolean test(Integer num) {
            return matches(num);
        }

        // Passes only when the observed count equals 3.
        public final boolean matches(Integer num) {
            return num == 3;
        }

        TypePredicate() {
        }

        static {
            TypePredicate predicate = new TypePredicate();
            INSTANCE = predicate;
        }
    }

    @Metadata
    static final class EventConsumer<T> implements Consumer<ActivityRef> {

        public static final EventConsumer INSTANCE;

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void accept(ActivityRef activityRef) {
            onEvent(activityRef);
        }

        public final void onEvent(ActivityRef activityRef) {
            if (!PatchProxy.proxy(new Object[]{activityRef}, this, changeQuickRedirect, false, 49920).isSupported) {
                // The event itself is ignored; each one that passed EventPredicate triggers one
                // settings request, which also resets the expiry timer.
                MinorModeManager.requestSettings(MinorModeManager.INSTANCE);
            }
        }

        EventConsumer() {
        }

        static {
            EventConsumer consumer = new EventConsumer();
            INSTANCE = consumer;
        }
    }

    @Metadata
    static final class EventErrorConsumer<T> implements Consumer<Throwable> {

        public static final EventErrorConsumer INSTANCE;

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void accept(Throwable th) {
            onError(th);
        }

        public final void onError(Throwable th) {
            // Only the PatchProxy call runs, so an error ends the activity stream with nothing
            // else done.
            PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 49921);
        }

        EventErrorConsumer() {
        }

        static {
            EventErrorConsumer consumer = new EventErrorConsumer();
            INSTANCE = consumer;
        }
    }

    // Logs the user out and opens the minor mode page in a fresh task.
    private final void launchMinorModePage(SicilyV1CmplSettingsSubResponse settings) {
        if (PatchProxy.proxy(new Object[]{settings}, this, changeQuickRedirect, false, 49942).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("account_ignore_restart", true);
        // Logout happens only for a logged-in user, and its stream is subscribed with no handlers,
        // so the page opens without waiting for the logout to finish.
        if (AccountProxy2.shared.isLogin()) {
            AccountProxy2.shared.logout(LogoutReason.MINOR, bundle).subscribe();
        }
        Context context = DisplayUtils.getAppContext();
        Intent intent = new Intent(context, MinorModeActivity.class);
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // removes the current activities so the minor mode page is alone in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The U14 flag is passed as given and may be null, while has_button below falls back to
        // false when null.
        intent.putExtra("is_minor_u14", settings.isMinorU14());
        Boolean hasButton = settings.getHasButton();
        boolean showButton = false;
        if (hasButton != null) {
            showButton = hasButton.booleanValue();
        }
        intent.putExtra("has_button", showButton);
        intent.putExtra("minor_content", settings.getMinorContent());
        DisplayUtils.getAppContext().startActivity(intent);
    }
}
