/*
 * Preloads a message's video in growing rounds whose sizes depend on the current network type.
 * preloadUrl overrides the base step that runs once the play URL is resolved. It looks up or
 * creates a per-message PreloadConfigItem, then preloadWithSize queues a loader task whose
 * PreloadProgressListener reports back to a local callback. When a round succeeds, the callback
 * multiplies startPreloadSize by diff and calls preloadUrl again until a finished round reaches
 * endPreloadSize, and then marks the content as cached. When a round fails, it clears the
 * message's entry in the inherited status map.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.progress;

import android.content.Context;

import com.bytedance.common.utility.m;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.model.VideoContent;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.engine.DataLoaderManager;
import com.ss.engine.PreloadItem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

@Metadata
public class NetworkPreloadHelper extends StoryVideoPreloadHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Factory.create is the route shown here for getting a helper bound to a Context. The context
     * is read only by createPreloadConfig.
     */
    public static final Factory factory = new Factory(null);
    /**
     * A per-instance map from the message uuid string to the config item being grown. The same
     * item is mutated in place and shared by every round for that message.
     */
    public final Lazy configMapLazy = LazyKt.lazy(ConfigMapFactory.INSTANCE);
    public final Context context;

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Factory() {
        }

        /**
         * Constructor that takes a marker argument and only delegates to the no-argument one; the
         * static factory field uses it.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final NetworkPreloadHelper create(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 14333);
            if (result.isSupported) {
                return (NetworkPreloadHelper) result.result;
            }
            return new NetworkPreloadHelper(context);
        }
    }

    /**
     * Picks the start size, end size and growth factor by comparing the value m.c returns for the
     * context against the m.a_2 constants. WIFI and MOBILE_5G get start 204800 and end 1638400.
     * MOBILE_4G gets start 102400 and end 1638400. Every other value gets start 102400 and end
     * 819200. All of them use factor 2.
     */
    private final PreloadConfigItem createPreloadConfig() {
        Object obj;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14342);
        if (result.isSupported) {
            return (PreloadConfigItem) result.result;
        }
        m.a_2 type = m.c(this.context);
        ImLog.logInfo("StoryVideoPreloadHelper", "the current network type is " + type);
        if (type == m.a_2.MOBILE_5G || type == m.a_2.WIFI) {
            obj = new PreloadConfigItem(204800, 1638400, 2);
        } else if (type == m.a_2.MOBILE_4G) {
            obj = new PreloadConfigItem(102400, 1638400, 2);
        } else if (type == m.a_2.MOBILE_3G || type == m.a_2.MOBILE_2G) {
            obj = new PreloadConfigItem(102400, 819200, 2);
        } else {
            // Any type not matched above, including null, falls back to the same sizes as
            // MOBILE_3G and MOBILE_2G.
            obj = new PreloadConfigItem(102400, 819200, 2);
        }
        return (PreloadConfigItem) obj;
    }

    @Override
    public void preloadUrl(final Message2 message, final String cachedKey, final String url, final VideoContent content) {
        if (PatchProxy.proxy(new Object[]{message, cachedKey, url, content}, this, changeQuickRedirect, false, 14341).isSupported) {
            return;
        }
        // Ref.ObjectRef lets the local callback class read the same config item that this call
        // chose.
        final Ref.ObjectRef configRef = new Ref.ObjectRef();
        configRef.element = getConfigMap().get(message.getUuid().toString());
        // A missing entry marks the first round for this message, so a config is built from the
        // network type at this moment and kept for all later rounds.
        if (configRef.element == null) {
            configRef.element = createPreloadConfig();
            ((Map) getConfigMap()).put(message.getUuid().toString(), configRef.element);
        }
        ImLog.logInfo("StoryVideoPreloadHelper", "taskKey " + cachedKey.hashCode() + " configItem info " + ((PreloadConfigItem) configRef.element).toString());

        @Metadata
        final class PreloadResultCallback extends Lambda implements Function2 {
            public static ChangeQuickRedirect changeQuickRedirect;

            PreloadResultCallback() {
                super(2);
            }

            public final void invoke(long size, boolean status) {
                if (PatchProxy.proxy(new Object[]{Long.valueOf(size), Byte.valueOf(status ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14339).isSupported) {
                    return;
                }
                if (status) {
                    // grows the preload size and preloads again until the end size is reached
                    if (size < ((PreloadConfigItem) configRef.element).endPreloadSize) {
                        getStatusMap().put(cachedKey, false);
                        ((PreloadConfigItem) configRef.element).startPreloadSize *= (long) ((PreloadConfigItem) configRef.element).diff;
                        preloadUrl(message, cachedKey, url, content);
                    } else {
                        content.setHasPlayerCached(true);
                    }
                } else {
                    // A failed round ends the growth: the status entry is cleared and no further
                    // round is queued, but the stored config keeps its grown startPreloadSize.
                    getStatusMap().put(cachedKey, false);
                }
            }

            @Override
            public final Object invoke(Object size, Object status) {
                invoke(((Number) size).longValue(), ((Boolean) status).booleanValue());
                return Unit.INSTANCE;
            }
        }

        // The listener built in preloadWithSize passes this round's size back, and that size is
        // what the callback compares with endPreloadSize.
        preloadWithSize(((PreloadConfigItem) configRef.element).startPreloadSize, message, cachedKey, url, new PreloadResultCallback());
    }


    /**
     * Queues one loader task keyed by the message uuid string, with preloadSize and the single
     * url. Its PreloadProgressListener turns the task's status changes into calls of callback
     * carrying preloadSize.
     */
    private final void preloadWithSize(long preloadSize, Message2 message, String cachedKey, String url, Function2<? super Long, ? super Boolean, Unit> callback) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(preloadSize), message, cachedKey, url, callback}, this, changeQuickRedirect, false, 14343).isSupported) {
            return;
        }
        PreloadItem videoModel = new PreloadItem(message.getUuid().toString(), null, preloadSize, new String[]{url});
        videoModel.listener = new PreloadProgressListener(cachedKey, callback, preloadSize);
        DataLoaderManager.getInstance().addTask(videoModel);
    }

    /**
     * The first call creates the map through ConfigMapFactory; every later call on this helper
     * returns that same map.
     */
    private final ConcurrentHashMap<String, PreloadConfigItem> getConfigMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14344);
        if (result.isSupported) {
            return (ConcurrentHashMap) result.result;
        }
        Lazy lazy = this.configMapLazy;
        Object value = lazy.getValue();
        return (ConcurrentHashMap) value;
    }

    public NetworkPreloadHelper(Context context) {
        this.context = context;
    }

    @Metadata
    public static final class PreloadConfigItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final int diff;
        public final long endPreloadSize;
        public long startPreloadSize;

        public PreloadConfigItem(long startPreloadSize, long endPreloadSize, int diff) {
            this.startPreloadSize = startPreloadSize;
            this.endPreloadSize = endPreloadSize;
            this.diff = diff;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof PreloadConfigItem) {
                    PreloadConfigItem preloadConfigItem = (PreloadConfigItem) o;
                    if (!(this.startPreloadSize == preloadConfigItem.startPreloadSize && this.endPreloadSize == preloadConfigItem.endPreloadSize && this.diff == preloadConfigItem.diff)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14334);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            int valueOf = (Long.valueOf(this.startPreloadSize).hashCode() * 31) + Long.valueOf(this.endPreloadSize).hashCode();
            return (valueOf * 31) + Integer.valueOf(this.diff).hashCode();
        }

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14335);
            if (result.isSupported) {
                return (String) result.result;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("PreloadConfigItem(startPreloadSize=");
            sb.append(this.startPreloadSize);
            sb.append(", endPreloadSize=");
            sb.append(this.endPreloadSize);
            sb.append(", diff=");
            sb.append(this.diff);
            sb.append(")");
            return sb.toString();
        }
    }
}
