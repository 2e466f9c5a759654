/*
 * Callable that, when run, has the CapabilityManager singleton release the held request and always
 * yields null; RequestManager submits it to its scheduler when cancelling.
 */
package android.ss.com.vboost.request;

import android.ss.com.vboost.provider.CapabilityManager;

import java.util.concurrent.Callable;

public class DirectTask implements Callable {

    public final Request2 request;

    @Override
    public Object call() {
        return execute();
    }

    public DirectTask(Request2 request) {
        this.request = request;
    }

    public Integer execute() {
        CapabilityManager.getInstance().release(request);
        return null;
    }
}
