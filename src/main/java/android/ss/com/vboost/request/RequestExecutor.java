/*
 * Runs a request on the calling thread: if CapabilityManager accepts it, the request is queried,
 * or released when restore is set, and the provider's answer is returned; otherwise the result is
 * null. RequestManager.completeDirect is called in both cases to free the request's running slot.
 */
package android.ss.com.vboost.request;

import android.ss.com.vboost.util.Logger2;
import android.ss.com.vboost.provider.CapabilityManager;

public class RequestExecutor {

    public static final String TAG = RequestExecutor.class.getSimpleName();

    public static Object execute(Request2 request) {
        Object rtn = null;
        if (CapabilityManager.getInstance().checkRequest(request)) {
            if (!request.restore) {
                rtn = CapabilityManager.getInstance().query(request);
            } else {
                rtn = CapabilityManager.getInstance().release(request);
            }
        } else {
            Logger2.warn(TAG, "not support this capability!" + request.type);
        }
        RequestManager.getInstance().completeDirect(request);
        return rtn;
    }
}
