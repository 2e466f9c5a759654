/*
 * Base for page route builders that are keyed by a content id held in sid. Its fluent setters
 * write route parameters through withParam and return the builder typed as the subclass T, so
 * chained calls keep subclass methods available. withStruct takes the id from a struct and also
 * pushes that struct into the shared cache service. isAvailable accepts the route only when sid is
 * non-blank. Every method first lets PatchProxy answer under its own id and uses that result when
 * it is supported.
 */
package com.ss.android.ugc.sicily.pagebuilder;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.cache_api.ISicilyCacheService;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.router.RouteBuilder;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.text.StringsKt;

public abstract class BasePageBuilder<T extends BasePageBuilder<T>> extends RouteBuilder<T> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Starts empty, so isAvailable rejects a builder until withSid or withStruct sets it.
     * hasCachedStruct also reads it as the lookup key.
     */
    public String sid = "";

    /**
     * The cache lookup happens only when DebugUtils reports a debug build.
     */
    public void checkCacheInDebug() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65494).isSupported) {
            return;
        } else if (DebugUtils.isDebug()) {
            hasCachedStruct();
        }
    }

    /**
     * Returns the base type rather than T, so chaining a subclass-only method after this call
     * needs a cast.
     */
    public final BasePageBuilder<T> withRequestSource(Integer requestSource) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{requestSource}, this, quickRedirect, false, 65492);
        if (result.isSupported) {
            return (BasePageBuilder) result.result;
        }
        withParam("request_source", requestSource);
        return this;
    }

    public T withImprId(String imprId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imprId}, this, quickRedirect, false, 65493);
        if (result.isSupported) {
            return (T) result.result;
        }
        withParam("impr_id", imprId);
        return (T) this;
    }

    /**
     * A null struct leaves both sid and the cache untouched. Otherwise sid is set first from the
     * struct's aweme id and the struct is then written to the cache, so sid and the cached entry
     * come from the same struct.
     */
    public final T withStruct(SicilyStruct sicilyStruct) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sicilyStruct}, this, quickRedirect, false, 65498);
        if (result.isSupported) {
            return (T) result.result;
        }
        if (sicilyStruct != null) {
            withSid(FeedStructKt.getAwemeId(sicilyStruct));
            ISicilyCacheService.Companion.getInstance().update(sicilyStruct);
        }
        return (T) this;
    }

    /**
     * Stores sid in the field as well as in the route, so isAvailable and hasCachedStruct can
     * check it; a null sid is stored as given.
     */
    public final T withSid(String sid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sid}, this, quickRedirect, false, 65490);
        if (result.isSupported) {
            return (T) result.result;
        }
        this.sid = sid;
        withParam("sid", sid);
        return (T) this;
    }

    public final BasePageBuilder<T> withForceRequest(boolean forceRequest) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(forceRequest ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 65496);
        if (result.isSupported) {
            return (BasePageBuilder) result.result;
        }
        withParam("force_request", Boolean.valueOf(forceRequest));
        return this;
    }

    // True when the cache service holds a struct for the current sid.
    public boolean hasCachedStruct() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65489);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        ISicilyCacheService service = ISicilyCacheService.Companion.getInstance();
        String currentSid = this.sid;
        // A null sid, which withSid can store, is looked up as the empty string.
        if (currentSid == null) {
            currentSid = "";
        }
        if (service.get(currentSid) != null) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isAvailable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65491);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String currentSid = this.sid;
        // Null, empty and whitespace-only ids all fail; for example, "  " returns false before any
        // cache lookup.
        if (currentSid == null || StringsKt.isBlank((CharSequence) currentSid)) {
            return false;
        }
        // Runs only after the sid check has passed, so the debug cache lookup always gets a
        // non-blank key.
        checkCacheInDebug();
        return true;
    }

    /**
     * schema is forwarded to RouteBuilder unchanged; subclasses supply their own default.
     */
    public BasePageBuilder(Context context, String schema) {
        super(context, schema);
    }
}
