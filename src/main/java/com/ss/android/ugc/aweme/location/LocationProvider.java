/*
 * Supplies a location on demand; LocationClient.locate consults it before the requester.
 */
package com.ss.android.ugc.aweme.location;

public interface LocationProvider {
    LocationResult2 getLocation();
}
