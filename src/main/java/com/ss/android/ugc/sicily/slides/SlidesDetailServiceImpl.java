/*
 * Resolves the ISlidesDetailService implementation. A service found through ServiceLookup is
 * returned when present. Otherwise one SlidesDetailServiceImpl is created on first need and kept
 * in a static field of ServiceLookup, so later fallback calls return that same instance.
 */
package com.ss.android.ugc.sicily.slides;

import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.slides.api.ISlidesDetailService;

import kotlin.Metadata;

@Metadata
public final class SlidesDetailServiceImpl implements ISlidesDetailService {
  public static ISlidesDetailService createISlidesDetailServicebyMonsterPlugin(boolean flag) {
    Object service = ServiceLookup.getService(ISlidesDetailService.class, flag);
    if (service != null) {
      return (ISlidesDetailService) service;
    }
    // Double-checked creation of the shared fallback instance
    if (ServiceLookup.cachedServiceAe == null) {
      // Locking on the interface class and checking the field again inside the lock keeps two
      // threads from each creating an instance.
      synchronized (ISlidesDetailService.class) {
        if (ServiceLookup.cachedServiceAe == null) {
          ServiceLookup.cachedServiceAe = new SlidesDetailServiceImpl();
        }
      }
    }
    return (SlidesDetailServiceImpl) ServiceLookup.cachedServiceAe;
  }
}
