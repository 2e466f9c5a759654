/*
 * Keeps one value per cache in memory, together with the uid it belongs to, and persists it as
 * JSON in a SharedPreferences file named by the subclass, under a key the subclass derives from
 * that uid. getCache serves the memory value and otherwise loads and parses the stored entry.
 * saveCache only changes memory and flush writes memory to disk under the current uid's key, so
 * persisting needs saveCache followed by flush. delete drops the memory value and the stored entry
 * for the current uid. Writers synchronize on the instance, and both fields are volatile so the
 * unsynchronized getters see the latest value.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.account;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public abstract class BaseCache<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public volatile T data;
    /**
     * Starts empty; loadCache and saveCache set it, delete resets it, and flush writes under the
     * key for this id.
     */
    public volatile String currentUserId = "";
    /**
     * Both delegates are created on first use; the preferences file name comes from getRepoName at
     * that moment.
     */
    public final Lazy sharedPreferences$delegate = LazyKt.lazy(new SharedPreferencesSupplier(this));
    public final Lazy gson$delegate = LazyKt.lazy(GsonProvider.INSTANCE);

    public abstract String generateKey(String userId);

    public abstract Type generateType();

    public abstract String getRepoName();

    public final T getData() {
        return this.data;
    }

    public final synchronized void flush() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9753).isSupported) {
            return;
        }
        String key = generateKey(this.currentUserId);
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        // Gson turns a null value into the text "null", which convert parses back to null on the
        // next load.
        edit.putString(key, getGson().toJson(this.data)).apply();
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final T getCache(String userId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 9757);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        T cached = this.data;
        // The memory value is returned whatever uid is passed; the uid matters only when nothing
        // is in memory.
        return cached == null ? loadCache(userId) : cached;
    }

    public T convert(String json) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 9754);
        return proxy.isSupported ? (T) proxy.result : (T) getGson().fromJson(json, generateType());
    }

    public final synchronized void delete(String userId) {
        if (PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 9752).isSupported) {
            return;
        }
        // The stored entry is removed only for the uid the cache currently belongs to. For
        // example, with current uid "42", delete("7") leaves the file and the id alone but still
        // clears memory.
        if (TextUtils.equals(this.currentUserId, userId)) {
            SharedPreferences.Editor edit = getSharedPreferences().edit();
            edit.remove(generateKey(userId)).apply();
            this.currentUserId = "";
        }
        this.data = null;
    }

    private final synchronized T loadCache(String currentUserId) {
        T loaded;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{currentUserId}, this, changeQuickRedirect, false, 9758);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        // Checked again under the lock, since another thread may have loaded or saved while this
        // one waited.
        T cached = this.data;
        if (cached != null) {
            return cached;
        }
        // The id is recorded before reading, so even when nothing is stored, a later flush writes
        // under this uid's key.
        this.currentUserId = currentUserId;
        // A missing entry yields the default empty string, which returns null without parsing.
        String string = getSharedPreferences().getString(generateKey(currentUserId), "");
        if (string != null) {
            if (string.length() != 0) {
                try {
                    this.data = convert(string);
                    loaded = this.data;
                } catch (Exception e) {
                    loaded = null;
                }
                return loaded;
            }
            return null;
        }
        return null;
    }

    public final synchronized void saveCache(T data, String currentUserId) {
        if (PatchProxy.proxy(new Object[]{data, currentUserId}, this, changeQuickRedirect, false, 9755).isSupported) {
            return;
        }
        this.currentUserId = currentUserId;
        this.data = data;
    }

    private final SharedPreferences getSharedPreferences() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9759);
        return (SharedPreferences) (proxy.isSupported ? proxy.result : this.sharedPreferences$delegate.getValue());
    }

    public final Gson getGson() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9756);
        return (Gson) (proxy.isSupported ? proxy.result : this.gson$delegate.getValue());
    }

    /**
     * Lazy initializer that opens the subclass's preferences file from the application context.
     */
    @Metadata
    public static final class SharedPreferencesSupplier extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final BaseCache<?> cache;

        public SharedPreferencesSupplier(BaseCache<?> cache) {
            super(0);
            this.cache = cache;
        }

        @Override
        public final SharedPreferences invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9751);
            // mode 4 is Context.MODE_MULTI_PROCESS
            return proxy.isSupported ? (SharedPreferences) proxy.result : AppContextManager.INSTANCE.getApplicationContext().getSharedPreferences(cache.getRepoName(), 4);
        }
    }
}
