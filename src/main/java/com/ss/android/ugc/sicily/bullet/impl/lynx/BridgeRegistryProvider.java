/*
 * Builds the list that b returns for a Bullet service container. Each call to b first runs
 * registerBridges, which passes classes from the xbridge packages to l_2.a (forty-nine always, two
 * more when DebugUtils.isDebug() is true). It then builds a host context model from the container,
 * obtains a list from the platform helper, pairs the LYNX and WEB platform values with new
 * objects, and appends every IJSBridge that ServiceLocator2 supplies. Because registration sits
 * inside b, it repeats for every container that asks.
 */
package com.ss.android.ugc.sicily.bullet.impl.lynx;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.xbridge.h.b.e;
import com.bytedance.ies.xbridge.l_2;
import com.bytedance.ies.xbridge.storage.methods.d_2;
import com.bytedance.ies.xbridge.p_2;
import com.bytedance.ies.xbridge.system.b.f;
import com.bytedance.ies.xbridge.system.b.g;
import com.bytedance.ies.xbridge.system.b.h;
import com.bytedance.ies.xbridge.system.b.i;
import com.ss.android.ugc.sicily.bullet.api.IJSBridge;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class BridgeRegistryProvider extends com.bytedance.ies.bullet.core.c.b.a_2 {
    /**
     * Passed to every PatchProxy.proxy call here; when the proxy reports isSupported the method
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each line hands one class to l_2.a with identical trailing arguments; the line order is the
     * call order, and adding or removing a line changes only which classes are passed.
     */
    private final void registerBridges() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46624).isSupported) {
            return;
        }
        l_2.a(l_2.a, com.bytedance.ies.xbridge.m.b.a_2.class, null, null, 6, null);
        l_2.a(l_2.a, d_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.m.b.b_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.m.b.c_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.secure.a.b.a_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.event.b.a_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.a.b.b_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.a.b.d_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.a.b.a_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.i.b.c_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.event.b.c_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.f.b.a_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.f.b.b_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.g.b.a_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.g.b.c_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.h.b.c_2.class, null, null, 6, null);
        l_2.a(l_2.a, e.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.h.b.b_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.i.b.a_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.i.b.d_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.i.b.b_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.j.b.a_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.j.b.b_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.k.b.a_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.l.b.b_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.l.b.a_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.system.b.a_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.system.b.b_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.system.b.c_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.system.b.e.class, null, null, 6, null);
        l_2.a(l_2.a, f.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.system.b.d_2.class, null, null, 6, null);
        l_2.a(l_2.a, i.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.n.b.a_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.n.b.d_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.n.b.b_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.n.b.f.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.h.b.a_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.event.b.b_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.n.b.e.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.n.b.c_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.p.b.a_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.p.b.b_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.p.b.c_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.calendar.b.a_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.calendar.b.c_2.class, null, null, 6, null);
        l_2.a(l_2.a, com.bytedance.ies.xbridge.calendar.b.b_2.class, null, null, 6, null);
        l_2.a(l_2.a, g.class, null, null, 6, null);
        l_2.a(l_2.a, h.class, null, null, 6, null);
        // Debug-only bridges
        if (DebugUtils.isDebug()) {
            l_2.a(l_2.a, com.bytedance.ies.xbridge.d.b.b_2.class, null, null, 6, null);
            l_2.a(l_2.a, com.bytedance.ies.xbridge.d.b.a_2.class, null, null, 6, null);
        }
    }

    /**
     * Returns a new ArrayList the caller can change without touching the list produced by the
     * platform helper.
     */
    @Override // com.bytedance.ies.bullet.core.c.b.a_2
    public List<com.bytedance.ies.bullet.service.base.b.a_2> b(com.bytedance.ies.bullet.core.d.a.b_2 serviceContainer) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{serviceContainer}, this, changeQuickRedirect, false, 46625);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Runs before the model and platform list are built, on every call to b rather than once
        // per process.
        registerBridges();
        com.bytedance.ies.xbridge.model.b.c_2 hostContextModel = new com.bytedance.ies.xbridge.model.b.c_2();
        // The model receives the Context that the container gives for Context.class, the container
        // itself, and a DefaultNamespace whose tag is DEFAULT.
        hostContextModel.a(Context.class, serviceContainer.b(Context.class));
        hostContextModel.a(com.bytedance.ies.bullet.core.d.a.b_2.class, serviceContainer);
        hostContextModel.b(com.bytedance.ies.xbridge.b.c_2.class, new DefaultNamespace());
        // This list, built from the model and the container, forms the front of the result.
        List a3 = com.bytedance.ies.xbridge.platform.a.a.a_2.a(hostContextModel, serviceContainer, null, 4, null);
        // A new object is paired with each of the LYNX and WEB platform values on every call.
        com.bytedance.ies.xbridge.platform.a.a.d_2.a(p_2.LYNX, new com.bytedance.ies.xbridge.platform.lynx.b_2());
        com.bytedance.ies.xbridge.platform.a.a.d_2.a(p_2.WEB, new com.bytedance.ies.xbridge.platform.b.b_2());
        // Result order is everything from a3 first, then each IJSBridge in ServiceLocator2's
        // iteration order; nothing is deduplicated, so an object present in both appears twice.
        ArrayList arrayList = new ArrayList<>();
        arrayList.addAll(a3);
        // Append the bridges contributed by other modules
        Iterator iterator = com.ss.android.ugc.aweme.framework.services.ServiceLocator2.getInstance().getServices(IJSBridge.class).iterator();
        // An empty set of services leaves the result with the same elements as a3.
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return arrayList;
    }
}
