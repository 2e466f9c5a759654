// Stand-in for the Lynx engine's view client (the Lynx renderer is not served): what a LynxView
// reports about its template loads.
package com.lynx.tasm;

public abstract class LynxViewClient {
    public void onLoadFailed(String message) {
    }
}
