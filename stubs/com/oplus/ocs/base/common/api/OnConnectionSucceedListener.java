// Stand-in for the phone vendor's service base SDK (com.oplus.ocs.base.common.api): told when a
// vendor service connection succeeds.
package com.oplus.ocs.base.common.api;

public interface OnConnectionSucceedListener {
    void onConnectionSucceed();
}
