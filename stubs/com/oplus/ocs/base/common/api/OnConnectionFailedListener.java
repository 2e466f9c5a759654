// Stand-in for the phone vendor's service base SDK (com.oplus.ocs.base.common.api): told when a
// vendor service connection fails.
package com.oplus.ocs.base.common.api;

import com.oplus.ocs.base.common.ConnectionResult;

public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
