/*
 * Gates a separate database mode and decides whether a full conversation fetch is still needed.
 * enabledLazy is backed by ImSeparateDbExperimentFetcher, which returns true, so isEnabled yields
 * true unless a PatchProxy result says otherwise. triggerFullFetch calls
 * ConversationSettingsManager.onSeparateDbEnabled when the mode is enabled. checkFullFetch answers
 * true while the mode is off or while ConversationSettingsManager reports no full fetch yet, and
 * logs which case applied.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImSeparateDbExperiment {
    public static final Lazy enabledLazy;
    public static final ImSeparateDbExperiment instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Metadata
    public static final class ImSeparateDbExperimentFetcher extends Lambda implements Function0 {
        public static final ImSeparateDbExperimentFetcher INSTANCE = new ImSeparateDbExperimentFetcher();

        public ImSeparateDbExperimentFetcher() {
            super(0);
        }

        public final boolean isEnabled() {
            return true;
        }

        @Override
        public Object invoke() {
            return isEnabled();
        }
    }

    static {
        instance = new ImSeparateDbExperiment();
        enabledLazy = LazyKt.lazy(ImSeparateDbExperimentFetcher.INSTANCE);
    }

    /**
     * The body is empty; calling this static method forces class initialization, which builds
     * enabledLazy.
     */
    public static final void prepare() {}

    public final void triggerFullFetch() {
        // Evaluation order matters here: a supported PatchProxy result skips both the enabled
        // check and the notification.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10662).isSupported &&
                isEnabled()) {
            ConversationSettingsManager.getInstance().onSeparateDbEnabled();
        }
    }

    public static final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10663);
        return !proxy.isSupported ? ((Boolean)enabledLazy.getValue()).booleanValue() :
                ((Boolean)proxy.result).booleanValue();
    }

    /**
     * Returns false only when the mode is enabled and a full fetch has already happened once; the
     * two other cases return true.
     */
    public final boolean checkFullFetch() {
        boolean result;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10664);
        if (proxy.isSupported) {
            result = ((Boolean)proxy.result).booleanValue();
        } else if (!isEnabled()) {
            ImLog.logInfo("ImSeparateDbExperiment", "checkFullFetch true, exp not enabled");
            result = true;
        } else if (!ConversationSettingsManager.getInstance().isFullFetchedOnce()) {
            ImLog.logInfo("ImSeparateDbExperiment", "checkFullFetch true, not full once");
            result = true;
        } else {
            boolean fullFetch = false;
            ImLog.logInfo("ImSeparateDbExperiment", "checkFullFetch false");
            result = fullFetch;
        }

        return result;
    }
}
