/*
 * Supplies a CountService; ExternalServiceDefault returns its shared facade as this type.
 */
package com.ss.android.ugc.sicily.publishapi;

public interface AbilityProvider {
    CountService getCountService();
}
