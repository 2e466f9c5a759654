/*
 * Resolves a service instance for a requested class through three sources in order.
 * PatchProxy.proxy gets the first say; next comes ServiceLocator, when it reports the class
 * enabled. Last, unless the caller asked only for an existing service, the first factory that
 * ServiceLocator2 holds for the class creates one. Failures in the factory step are printed and
 * give null. The other public lookup methods forward both arguments unchanged, so they follow the
 * same rules.
 */
package com.ss.android.ugc;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.services.ServiceFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator2;

import java.util.Set;

public class ServiceLookup {

    public static volatile Object cachedServiceA;
    public static volatile Object cachedServiceB;
    public static volatile Object cachedServiceC;
    public static volatile Object cachedServiceD;
    public static volatile Object cachedServiceE;
    public static volatile Object cachedServiceF;
    public static volatile Object cachedServiceG;
    public static volatile Object cachedServiceH;
    public static volatile Object cachedServiceI;
    public static volatile Object cachedServiceJ;
    public static volatile Object cachedServiceK;
    public static volatile Object cachedServiceL;
    public static volatile Object cachedServiceM;
    public static volatile Object cachedServiceN;
    public static volatile Object cachedServiceO;
    public static volatile Object cachedServiceP;
    public static volatile Object cachedServiceQ;
    public static volatile Object cachedServiceR;
    public static volatile Object cachedServiceS;
    public static volatile Object cachedServiceT;
    public static volatile Object cachedServiceU;
    public static volatile Object cachedServiceV;
    public static volatile Object cachedServiceW;
    public static volatile Object cachedServiceX;
    public static volatile Object cachedServiceY;
    public static volatile Object cachedServiceZ;

    public static volatile Object cachedServiceLowerB;
    public static volatile Object cachedServiceLowerC;
    public static volatile Object cachedServiceLowerD;
    public static volatile Object cachedServiceLowerE;
    public static volatile Object cachedServiceLowerF;
    public static volatile Object cachedServiceLowerG;
    public static volatile Object cachedServiceLowerH;
    public static volatile Object cachedServiceLowerI;
    public static volatile Object cachedServiceLowerJ;
    public static volatile Object cachedServiceLowerK;
    public static volatile Object cachedServiceLowerL;
    public static volatile Object cachedServiceLowerM;
    public static volatile Object cachedServiceLowerN;
    public static volatile Object cachedServiceLowerO;
    public static volatile Object cachedServiceLowerP;
    public static volatile Object cachedServiceLowerQ;
    public static volatile Object cachedServiceLowerR;
    public static volatile Object cachedServiceLowerS;
    public static volatile Object cachedServiceLowerT;
    public static volatile Object cachedServiceLowerU;
    public static volatile Object cachedServiceLowerV;
    public static volatile Object cachedServiceLowerW;
    public static volatile Object cachedServiceLowerX;
    public static volatile Object cachedServiceLowerY;
    public static volatile Object cachedServiceLowerZ;

    public static volatile Object cachedServiceAa;
    public static volatile Object cachedServiceAb;
    public static volatile Object cachedServiceAc;
    public static volatile Object cachedServiceAd;
    public static volatile Object cachedServiceAe;
    public static volatile Object cachedServiceAf;
    public static volatile Object cachedServiceAg;
    public static volatile Object cachedServiceAh;
    public static volatile Object cachedServiceAi;
    public static volatile Object cachedServiceAj;

    public static volatile Object accountService;
    public static volatile Object albumOutService;
    public static volatile Object appUpdateService;
    public static volatile Object applogService;
    public static volatile Object bulletService;
    public static volatile Object cachedDownloadService;
    public static volatile Object cachedFeedOutService;
    public static volatile Object cachedMusicPreloadService;
    public static volatile Object cachedNetwork;
    public static volatile Object cachedOperatorManager;
    public static volatile Object complianceInstance;
    public static volatile Object customCommonParamInstance;
    public static volatile Object draftUpdateService;
    public static volatile Object externalServiceInstance;
    public static volatile Object extraCacheService;
    public static volatile Object imService;
    public static volatile Object instance;
    public static volatile Object launchTimeTracker;
    public static volatile Object messageService;
    public static volatile Object musicDependService;
    public static volatile Object musicServiceV2;
    public static volatile Object networkService;
    public static volatile Object playStatsInstance;
    public static volatile Object privacyPolicyAgreementManager;
    public static volatile Object publishOutServiceInstance;
    public static volatile Object safeModeService;
    public static volatile Object schemaService;
    public static volatile Object searchPageService;
    public static volatile Object secImpl;
    public static volatile Object settingsService;
    public static volatile Object sicilyCacheService;
    public static volatile Object sicilyUpdaterManager;
    public static volatile Object tabPosService;
    public static volatile Object userCenter;
    public static volatile Object verifyInstance;
    public static volatile Object videoDetailServiceInstance;
    public static volatile Object webSocketService;
    public static volatile Object webViewService;

    /**
     * Handed to PatchProxy.proxy on each getService call together with the packed arguments.
     */
    public static ChangeQuickRedirect redirectHandler;

    /**
     * Returns the first non-null answer from the sources in order, or null when none gives one;
     * passing true for isCachedService limits the search to the proxy and ServiceLocator.
     */
    public static Object getService(Class classObj, boolean isCachedService) {
        // The boolean is boxed as a Byte of 1 or 0. When the result reports isSupported, its value
        // is returned as is, even if null, and no later source is consulted.
        PatchProxyResult result = PatchProxy.proxy(new Object[] { classObj, new Byte(isCachedService ? (byte) 1 : (byte) 0) }, null, redirectHandler, true, 1);
        if (result.isSupported) {
            return result.result;
        }
        // ServiceLocator is asked only for classes it reports enabled; a null answer falls through
        // to the next step instead of ending the lookup.
        if (ServiceLocator.getInstance().isEnabled(classObj)) {
            Object service = ServiceLocator.getInstance().getService(classObj);
            if (service != null) {
                return service;
            }
        }
        // Callers asking for an existing service stop here, so no factory creates a new instance
        // for them.
        if (isCachedService) {
            return null;
        }
        try {
            // A missing or empty factory set gives null; otherwise the element that toArray places
            // first is used.
            Set factories = ServiceLocator2.getInstance().factories.get(classObj);
            if (factories != null && !factories.isEmpty()) {
                // 取集合中的第一个工厂
                return ((ServiceFactory) factories.toArray()[0]).create();
            } else {
                return null;
            }
        } catch (Exception e) {
            // Exceptions from the map lookup or from create are printed and end in the null return
            // below, so a failing factory looks the same to callers as a missing one.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The same lookup as getService, under the names its callers use.
     */
    public static Object lookup(Class classObj, boolean isCachedService) {
        return getService(classObj, isCachedService);
    }

    /**
     * Forwards both arguments unchanged to getService, as do get, findService, getProviderService
     * and createIESServiceAdapter below.
     */
    public static Object lookupService(Class classObj, boolean isCachedService) {
        return getService(classObj, isCachedService);
    }

    public static Object get(Class classObj, boolean isCachedService) {
        return getService(classObj, isCachedService);
    }

    public static Object findService(Class classObj, boolean isCachedService) {
        return getService(classObj, isCachedService);
    }

    public static Object getProviderService(Class classObj, boolean isCachedService) {
        return getService(classObj, isCachedService);
    }

    public static Object createIESServiceAdapter(Class classObj, boolean isCachedService) {
        return getService(classObj, isCachedService);
    }
}
