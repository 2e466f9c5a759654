/*
 * Opens another app from a notice through a URI scheme. When the app's package isn't installed, it
 * also fires a background GET to the zlink with the device id and source appended. jumpToOtherApp
 * checks installation, builds the report URI and subscribes the reporter on the RxJava io
 * scheduler. It then always calls tryOpenScheme, which refuses while downloadStates marks the
 * package as START. The A/B flag behind isEnabled is read once through enabledLazy and cached.
 */
package com.ss.android.ugc.aweme.notice.abtest;

import android.content.Intent;
import android.net.Uri;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.common.applog.AppLogIds;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.bytedance.sdk.open.aweme.util.AppUtils;
import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class JumpToOtherAppHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final JumpToOtherAppHelper INSTANCE = new JumpToOtherAppHelper();
    /**
     * Evaluates AbEnabledSupplier on the first getValue and returns the same Boolean afterwards,
     * so a later settings change is not picked up.
     */
    public static final Lazy enabledLazy = LazyKt.lazy(AbEnabledSupplier.INSTANCE);
    /**
     * Thread-safe map from package name to download state; tryOpenScheme only reads it, and only
     * START blocks a jump.
     */
    public static final ConcurrentHashMap<String, DownloadState> downloadStates = new ConcurrentHashMap<>();

    @Metadata
    public enum DownloadState {
        START,
        FAIL,
        SUCCESS;

        public static ChangeQuickRedirect changeQuickRedirect;

        DownloadState() {}
    }

    @Metadata
    public static final class AbEnabledSupplier extends Lambda<Boolean> implements Function0<Boolean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final AbEnabledSupplier INSTANCE = new AbEnabledSupplier();

        public AbEnabledSupplier() {
            super(0);
        }

        @Override
        public Boolean invoke() {
            return Boolean.valueOf(isEnabled());
        }

        public final boolean isEnabled() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33380);
            return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : AbSettingsManager.getInstance().getBooleanValue(JumpToOtherAppHelper.class);
        }
    }

    @Metadata
    public static final class LaxinReporter<T> implements Consumer<String> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Uri.Builder builder;
        public final String url;

        @Override
        public void accept(String str) {
            sendReport(str);
        }

        /**
         * Runs on an io thread because execute() blocks. The emitted string is ignored: the full
         * report URL comes from builder, while url only seeds the Retrofit base. Any Exception,
         * network failure included, is logged here and so does not reach ReportErrorHandler.
         */
        public final void sendReport(String str) {
            if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 33378).isSupported) {
                try {
                    ServiceLocator.getInstance().getService(RetrofitFactory.class).createBuilder(this.url).build().create(XiGuaLaxinApi.class).laxin(this.builder.toString()).execute();
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
            }
        }

        public LaxinReporter(String url, Uri.Builder builder) {
            this.url = url;
            this.builder = builder;
        }
    }

    @Metadata
    public static final class ReportErrorHandler<T> implements Consumer<Throwable> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ReportErrorHandler INSTANCE = new ReportErrorHandler<>();

        @Override
        public void accept(Throwable throwable) {
            handleError(throwable);
        }

        /**
         * Receives stream errors that escape LaxinReporter and only logs them; nothing is retried.
         */
        public final void handleError(Throwable throwable) {
            if (!PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 33379).isSupported) {
                AppLogger.logException(throwable);
            }
        }
    }

    public final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33381);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : isLazyEnabled();
    }

    private final boolean isLazyEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33382);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Boolean) enabledLazy.getValue()).booleanValue();
    }

    private final boolean isPkgInstalled(String pkgName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pkgName}, this, changeQuickRedirect, false, 33385);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Uses the application context, so no activity is needed; the result is also logged under
        // the NoticeJumpToOtherAppAb tag.
        boolean installed = AppUtils.isAppInstalled(AppContextManager.INSTANCE.getApplicationContext(), pkgName);
        ImLog.logInfo("NoticeJumpToOtherAppAb", "pkgName:" + pkgName + " ,isInstalled:" + installed);
        return installed;
    }

    // Shows a toast instead of jumping while the target package is still downloading.
    private final void tryOpenScheme(String scheme, JumpToOtherAppExtra jumpToOtherAppExtra) {
        if (!PatchProxy.proxy(new Object[]{scheme, jumpToOtherAppExtra}, this, changeQuickRedirect, false, 33384).isSupported) {
            String pkgName = jumpToOtherAppExtra.pkgName;
            // FAIL, SUCCESS or no entry all let the jump proceed. A null pkgName makes this lookup
            // throw NullPointerException, since ConcurrentHashMap rejects null keys.
            if (downloadStates.get(pkgName) == DownloadState.START) {
                DmtToast.makeText(AppContextManager.INSTANCE.getApplicationContext(), "应用正在下载中").show();
                return;
            }
            try {
                // FLAG_ACTIVITY_NEW_TASK is required when starting from the application context;
                // an ActivityNotFoundException from a missing handler is caught and logged.
                AppContextManager.INSTANCE.getApplicationContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }
    }

    // When the target app is missing, reports the zlink with device id and source in the background.
    public final void jumpToOtherApp(JumpToOtherAppExtra jumpToOtherAppExtra, String scheme) {
        if (!PatchProxy.proxy(new Object[]{jumpToOtherAppExtra, scheme}, this, changeQuickRedirect, false, 33383).isSupported) {
            boolean installed = isPkgInstalled(jumpToOtherAppExtra.pkgName);
            String from = jumpToOtherAppExtra.from;
            // Installed apps skip the report and go straight to the scheme.
            if (!installed) {
                String zlink = jumpToOtherAppExtra.zlink;
                Uri.Builder buildUpon = Uri.parse(zlink).buildUpon();
                // appendQueryParameter keeps the zlink's existing query and adds encoded did and
                // source after it; with the default extra, source is "notice".
                buildUpon.appendQueryParameter("did", AppLogIds.getDeviceId());
                buildUpon.appendQueryParameter("source", from);
                // Observable.just emits a single item, so one report is sent. The returned
                // Disposable is dropped, and the jump below does not wait for the report.
                Observable.just("").subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new LaxinReporter<Object>(zlink, buildUpon), ReportErrorHandler.INSTANCE);
            }
            // Runs whether or not the package is installed, so the scheme is tried while the
            // report may still be in flight.
            tryOpenScheme(scheme, jumpToOtherAppExtra);
        }
    }
}
