/*
 * Callable run on RequestManager's scheduler that forwards an asynchronous request to
 * CapabilityManager, releasing it when restore is set and querying it otherwise, then reports
 * completion so the next pending request of that type can be dispatched.
 */
package android.ss.com.vboost.request;

import android.ss.com.vboost.util.Logger2;
import android.ss.com.vboost.provider.CapabilityManager;

import java.util.concurrent.Callable;

public class NotifyTask implements Callable {
    public static final String TAG = NotifyTask.class.getSimpleName();

    public final Request2 request;

    @Override
    public Object call() {
       return notifyProvider();
    }

    public NotifyTask(Request2 request) {
        this.request = request;
    }

    public Integer notifyProvider() {
        if (CapabilityManager.getInstance().checkRequest(request)) {
            if (!request.restore) {
                CapabilityManager.getInstance().query(request);
            } else {
                CapabilityManager.getInstance().release(request);
            }
        } else {
            Logger2.debug(TAG, "no provider support this ability " + request.type);
        }
        // Runs whether or not a provider accepted the request; with forceClear false, a request
        // that still has a timeout task keeps its running slot.
        RequestManager.getInstance().completeTimeout(request, false);
        return null;
    }
}
