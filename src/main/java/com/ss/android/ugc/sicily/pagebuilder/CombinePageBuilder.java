/*
 * Builds a route to a combined page for either a topic or a point of interest, choosing the schema
 * once at construction from isTopic. The Companion's fromPoi turns a PoiStruct into a POI builder
 * by copying its id, its name and a display address. The withId, withName and withAddress setters
 * record each value both in a field and as a route parameter, and they ignore null or empty input.
 * isAvailable later checks those fields, and each method first lets PatchProxy answer under its
 * own id.
 */
package com.ss.android.ugc.sicily.pagebuilder;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.router.RouteBuilder;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;
import com.ss.android.ugc.sicily.gateway.sicily.AddressStruct;
import com.ss.android.ugc.sicily.gateway.sicily.PoiStruct;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class CombinePageBuilder extends RouteBuilder<CombinePageBuilder> {
    public static final Companion COMPANION = new Companion();
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set only by withId, and read by isAvailable; it stays null until a non-empty value arrives.
     */
    public String id;
    public String name;
    public final boolean isTopic;
    /**
     * Holds the last non-empty address passed to withAddress.
     */
    public String pageAddress;

    public static final class Companion {
        public static ChangeQuickRedirect quickRedirect;

        /**
         * Always builds a POI page, since isTopic is false. poiStruct must not be null, because
         * its getters are called on it directly.
         */
        public final CombinePageBuilder fromPoi(Context context, PoiStruct poiStruct) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context, poiStruct}, this, quickRedirect, false, 65484);
            if (result.isSupported) {
                return (CombinePageBuilder) result.result;
            }
            CombinePageBuilder combinePageBuilder = new CombinePageBuilder(context, false);
            AddressStruct addressInfo = poiStruct.getAddressInfo();
            // The short address is tried first; if there is no address info, the value here is
            // null.
            String simpleAddr = addressInfo != null ? addressInfo.getSimpleAddr() : null;
            // Fall back to the full address when the short one is blank.
            if (simpleAddr == null || StringsKt.isBlank((CharSequence) simpleAddr)) {
                // Example: a simple address of "" with full address A gives A. With no address
                // info at all, the result is "", which withAddress then ignores, so no address
                // parameter is added.
                AddressStruct addressInfo2 = poiStruct.getAddressInfo();
                if (addressInfo2 != null) {
                    simpleAddr = addressInfo2.getAddress();
                    if (simpleAddr == null) {
                        simpleAddr = "";
                    }
                } else {
                    simpleAddr = "";
                }
            }
            // The setters chain because each returns this; an empty id or name is skipped in the
            // same way as the address.
            return combinePageBuilder.withId(poiStruct.getPoiId()).withName(poiStruct.getPoiName()).withAddress(simpleAddr);
        }

        public Companion() {
        }
    }

    @Override
    public boolean isAvailable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65485);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Outside debug builds every builder passes, whatever its fields hold.
        if (!DebugUtils.isDebug()) {
            return true;
        }
        // In debug builds at least one of id or name must be non-empty. For example, id null with
        // name "Cafe" passes, while both empty fails.
        String id = this.id;
        if (id == null || id.length() == 0) {
            String name = this.name;
            if (name == null || name.length() == 0) {
                return false;
            }
        }
        return true;
    }

    public final CombinePageBuilder withId(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, quickRedirect, false, 65488);
        if (result.isSupported) {
            return (CombinePageBuilder) result.result;
        }
        // A null or empty id is dropped and leaves any earlier id in place, so withId("") after
        // withId("7") keeps "7".
        if (id != null) {
            if (id.length() > 0) {
                this.id = id;
                withParam("id", id);
            }
        }
        return this;
    }

    public final CombinePageBuilder withName(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, quickRedirect, false, 65487);
        if (result.isSupported) {
            return (CombinePageBuilder) result.result;
        }
        if (name != null) {
            if (name.length() > 0) {
                this.name = name;
                withParam("name", name);
            }
        }
        return this;
    }

    public final CombinePageBuilder withAddress(String address) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{address}, this, quickRedirect, false, 65486);
        if (result.isSupported) {
            return (CombinePageBuilder) result.result;
        }
        if (address != null) {
            if (address.length() > 0) {
                this.pageAddress = address;
                withParam("address", address);
            }
        }
        return this;
    }

    /**
     * The schema follows isTopic: true selects the topic page and false the poi page. isTopic is
     * final, so the choice cannot change later.
     */
    public CombinePageBuilder(Context context, boolean isTopic) {
        super(context, isTopic ? "//combinepage/topic" : "//combinepage/poi");
        this.isTopic = isTopic;
    }

    // Default-argument constructor: bit 2 of the mask means isTopic was omitted.
    public CombinePageBuilder(Context context, boolean isTopic, int mask, DefaultConstructorMarker marker) {
        // When bit 2 is set, the passed isTopic is ignored and the topic schema is chosen.
        this(context, (mask & 2) != 0 ? true : isTopic);
    }
}
