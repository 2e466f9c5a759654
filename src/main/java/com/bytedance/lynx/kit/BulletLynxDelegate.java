/*
 * Acts as a Lynx client callback object: it passes most callbacks on to the listeners held in its
 * init params, and it resolves resource URLs for the view. Almost every override loops over
 * initParams.lynxListeners in list order and forwards the same arguments. The info and component
 * callbacks instead call the superclass and report through LynxInfoReporter. a(String) records the
 * loaded URL and builds resourceInfo from it, and c(String) later hands that to
 * ResourceUrlRedirector, so a(String) must run first or the redirector gets null. c(String) tries
 * listeners, then the redirector, then a resource load, then a scheme check, and takes the first
 * usable answer.
 */
package com.bytedance.lynx.kit;

import android.content.Context;
import android.net.Uri;

import com.bytedance.ies.bullet.kit.a.k;
import com.bytedance.ies.bullet.kit.a.l;
import com.bytedance.ies.bullet.service.base.a.n;
import com.bytedance.ies.bullet.service.base.ad;
import com.bytedance.ies.bullet.service.base.az;
import com.bytedance.ies.bullet.service.base.bb;
import com.bytedance.ies.bullet.service.base.resourceloader.config.e;
import com.bytedance.ies.bullet.service.base.resourceloader.config.j;
import com.bytedance.lynx.kit.resource.ResourceUrlRedirector;
import com.bytedance.lynx.kit.util.LynxInfoReporter;
import com.lynx.tasm.LynxPerfMetric;
import com.lynx.tasm.behavior.f;
import com.lynx.tasm.h;
import com.lynx.tasm.o;

import java.io.File;
import java.util.Set;

import javax.xml.transform.Transformer;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class BulletLynxDelegate extends o {
    
    /**
     * May be null; every use below checks for it. Without it the loader gets no bid, the request
     * gets no dependencies and no ad service is notified.
     */
    public final n bulletContext;
    public final LynxKitInitParams initParams;
    /**
     * Null until a(String) runs; passed as-is to ResourceUrlRedirector in c(String).
     */
    public com.bytedance.ies.bullet.service.base.h.b_2 resourceInfo;
    public Uri uri;
    
    public BulletLynxDelegate(LynxKitInitParams lynxKitInitParams, n nVar) {
        this.initParams = lynxKitInitParams;
        this.bulletContext = nVar;
    }
    
    @Override
    public void a() {
        // The loop walks the live list, so with the ArrayList the params create, adding a listener
        // from inside a callback makes the iterator throw ConcurrentModificationException.
        for (o oVar : this.initParams.lynxListeners) {
            oVar.a();
        }
    }
    
    @Override
    public void b() {
        for (o oVar : this.initParams.lynxListeners) {
            oVar.b();
        }
    }
    
    @Override
    public void c() {
        for (o oVar : this.initParams.lynxListeners) {
            oVar.c();
        }
    }
    
    @Override
    public void d() {
        for (o oVar : this.initParams.lynxListeners) {
            oVar.d();
        }
    }
    
    @Override
    public void e() {
        for (o oVar : this.initParams.lynxListeners) {
            oVar.e();
        }
    }
    
    @Override
    public void f() {
        for (o oVar : this.initParams.lynxListeners) {
            oVar.f();
        }
    }
    
    /**
     * Loads str through the resource loader and turns the file it finds into a URL. It returns str
     * unchanged when str is null or empty, when the load gives no result, or when the result has
     * no file path.
     */
    private final String resolveSourceUrl(String str) {
        String bid;
        if (str != null && str.length() != 0) {
            k loaderProvider = k.a;
            n bidContext = this.bulletContext;
            String filePath = null;
            if (bidContext != null) {
                bid = bidContext.getBid();
            } else {
                bid = null;
            }
            // bid is null when there is no bullet context, so the loader is then looked up without
            // one.
            l loader = k.a(loaderProvider, bid, null, 2, null);
            j jVar = new j(null, 1, null);
            com.bytedance.ies.bullet.kit.a.a.a_2.a_3 dependencyConverter = com.bytedance.ies.bullet.kit.a.a.a_2.a;
            n dependencyContext = this.bulletContext;
            // The converter receives null when there is no context.
            jVar.y = dependencyConverter.a(dependencyContext != null ? dependencyContext.getAllDependency() : null);
            n configContext = this.bulletContext;
            com.bytedance.ies.bullet.service.base.resourceloader.config.a_2 dependency;
            if (configContext != null) {
                dependency = configContext.getDependency(com.bytedance.ies.bullet.service.base.resourceloader.config.a_2.class);
            } else {
                dependency = null;
            }
            // Falls back to a new config built with true when the context supplies none.
            if (dependency == null) {
                dependency = new com.bytedance.ies.bullet.service.base.resourceloader.config.a_2(true);
            }
            // Sets the lookup sources to e.GECKO then e.BUILTIN on whichever config instance is
            // used, including one the context returned.
            dependency.a(CollectionsKt.mutableListOf(e.GECKO, e.BUILTIN));
            jVar.a(dependency);
            jVar.e("sub_source");
            az loadResult = loader.a(str, jVar);
            if (loadResult != null) {
                if (loadResult.s != null) {
                    filePath = loadResult.s;
                }
                if (filePath != null && filePath.length() != 0) {
                    String resolved;
                    if (loadResult.t == bb.ASSET) {
                        resolved = toAssetUrl(filePath);
                    } else if (loadResult.t == bb.DISK) {
                        resolved = toFileUrl(filePath);
                    } else {
                        resolved = str;
                    }
                    n serviceContext = this.bulletContext;
                    if (serviceContext != null) {
                        ad adVar = serviceContext.getService(ad.class);
                        if (adVar != null) {
                            // Passes the resolved URL and the original string to the context's ad
                            // service if one is registered; this also happens when the type kept
                            // str unchanged.
                            adVar.a(String.valueOf(resolved), str);
                        }
                    }
                    str = resolved;
                }
            }
        }
        return str;
    }
    
    private final String toAssetUrl(String str) {
        return new Uri.Builder().scheme("asset").authority("").path(str).build().toString();
    }
    
    private final String toFileUrl(String str) {
        return Uri.fromFile(new File(str)).toString();
    }
    
    @Override
    public void a(Context context, String str, String str2, float f, float f2, Transformer transformer, f.a_2 aVar) {
        for (o oVar : this.initParams.lynxListeners) {
            oVar.a(context, str, str2, f, f2, transformer, aVar);
        }
    }
    
    @Override
    public void a(com.lynx.tasm.j jVar) {
        for (o oVar : this.initParams.lynxListeners) {
            oVar.a(jVar);
        }
    }
    
    @Override
    public void a(LynxPerfMetric lynxPerfMetric) {
        for (o oVar : this.initParams.lynxListeners) {
            oVar.a(lynxPerfMetric);
        }
    }
    
    /**
     * Not forwarded to listeners: the superclass handles it, then the info is reported.
     */
    @Override
    public void a(h hVar) {
        super.a(hVar);
        LynxInfoReporter.reportInfo(hVar);
    }
    
    @Override
    public void a(Set<String> set) {
        super.a(set);
        LynxInfoReporter.reportComponents(set);
    }
    
    @Override
    public void a(String str) {
        for (o oVar : this.initParams.lynxListeners) {
            oVar.a(str);
        }
        // Listeners see the URL before uri and resourceInfo are replaced.
        this.uri = Uri.parse(str);
        this.resourceInfo = new com.bytedance.ies.bullet.service.base.h.b_2(this.uri);
    }
    
    @Override
    public void a(String str, String str2, int i) {
        for (o oVar : this.initParams.lynxListeners) {
            oVar.a(str, str2, i);
        }
    }
    
    @Override
    public void b(LynxPerfMetric lynxPerfMetric) {
        for (o oVar : this.initParams.lynxListeners) {
            oVar.b(lynxPerfMetric);
        }
    }
    
    @Override
    public void b(String str) {
        for (o oVar : this.initParams.lynxListeners) {
            oVar.b(str);
        }
    }
    
    /**
     * The first non-null URL from a listener wins, so an earlier-added listener takes priority and
     * every later step is skipped.
     */
    @Override
    public String c(String str) {
        for (o oVar : this.initParams.lynxListeners) {
            String listenerUrl = oVar.c(str);
            if (listenerUrl != null) {
                return listenerUrl;
            }
        }
        Uri parse = Uri.parse(str);
        String redirectedUrl = ResourceUrlRedirector.INSTANCE.redirect(parse, this.bulletContext, this.resourceInfo);
        // An empty redirect counts as no redirect.
        if (!(redirectedUrl == null || redirectedUrl.length() == 0)) {
            return redirectedUrl;
        }
        String resolveSourceUrl = resolveSourceUrl(str);
        // Only a changed result counts, because resolveSourceUrl returns its input when nothing is
        // found.
        if (resolveSourceUrl != null && !resolveSourceUrl.equals(str)) {
            return resolveSourceUrl;
        }
        if (str != null && str.length() != 0) {
            String scheme = parse.getScheme();
            if (CollectionsKt.listOf("http", "https", "file", "content", "res", "data").contains(scheme != null ? scheme : "")) {
                return str;
            }
            if (Intrinsics.areEqual(parse.getScheme(), "bundle")) {
                parse.getPath();
                return null;
            } else if (Intrinsics.areEqual(parse.getScheme(), "relative")) {
                parse.getPath();
            }
        }
        // Any other scheme, and an empty string, end here with null.
        return null;
    }
}
