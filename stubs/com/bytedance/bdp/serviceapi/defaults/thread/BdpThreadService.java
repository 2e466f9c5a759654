// Stand-in for the mini-app host service API (bdp serviceapi), of which the SDK is absent:
// the host registers this in BdpManager to run the mini-app base's work on its UI and worker
// threads.
package com.bytedance.bdp.serviceapi.defaults.thread;

import com.bytedance.bdp.bdpbase.service.IBdpService;

public interface BdpThreadService extends IBdpService {
    boolean isUIThread();

    void cancelUIRunnable(Runnable runnable);

    void runOnUIThread(Runnable runnable);

    void runOnUIThread(Runnable runnable, long delay);

    void runOnUIThread(Runnable runnable, boolean checkCurrent);

    void runOnWorkerIO(Runnable runnable);

    void runOnWorker(Runnable runnable);
}
