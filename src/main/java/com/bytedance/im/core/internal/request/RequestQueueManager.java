/*
 * Routes traffic between callers and the registered request managers, which are taken from the
 * registry when the object is built. Outgoing packets and decoded responses each go to the first
 * entry whose accepts check matches. Listener, cancel and stop calls go to every entry. Incoming
 * payloads are decoded here, with decode timing recorded on a tracer. A decode failure is logged
 * and reported, and the payload is then dropped. A single shared instance is reached through
 * getInstance.
 */
package com.bytedance.im.core.internal.request;

import com.bytedance.im.core.report.EventBuilder;
import com.bytedance.im.core.report.StatisticsLog;
import com.bytedance.im.core.trace.MetricKey;
import com.bytedance.im.core.trace.Tracer;
import com.bytedance.im.core.internal.handler.HandlerCenter;
import com.bytedance.im.core.internal.request.registry.RequestManagerEntry;
import com.bytedance.im.core.internal.request.registry.RequestManagerRegistry;
import com.bytedance.im.core.internal.request.registry.RequestManagerType;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.internal.utils.StateCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.proto.Response;

import java.util.List;

public class RequestQueueManager {
    public static RequestQueueManager instance;
    public final String tag = "IMRequestQueueManager ";
    /**
     * The order matters because dispatch and handleResponse stop at the first entry that accepts,
     * so an earlier matching entry wins over a later one.
     */
    public final List<RequestManagerEntry> requestManagers;

    public RequestQueueManager() {
        requestManagers = RequestManagerRegistry.getEntries();
    }

    /**
     * Double-checked: the lock is taken only while no instance exists, and the inner check stops
     * two callers that arrive together from creating two instances.
     */
    public static RequestQueueManager getInstance() {
        if (instance == null) {
            synchronized (RequestQueueManager.class) {
                if (instance == null) {
                    instance = new RequestQueueManager();
                }
            }
        }
        return instance;
    }

    public void stopAll() {
        for (RequestManagerEntry entry : requestManagers) {
            entry.getManager().stop();
        }
    }

    /**
     * Builds every lazy CORE_PARALLEL manager now. Non-lazy entries of that type are skipped, and
     * a lazy manager that is already built stays as it is.
     */
    public void loadCoreParallelManager() {
        ImLogger.d("RequestManagerFactory", "loadCoreParallelRequestManager");
        for (RequestManagerEntry entry : requestManagers) {
            if (entry.getType() == RequestManagerType.CORE_PARALLEL) {
                RequestManager manager = entry.getManager();
                if (manager instanceof LazyRequestManager) {
                    LazyRequestManager lazyManager = (LazyRequestManager) manager;
                    ImLogger.d("RequestManagerFactory", "instRightNow");
                    lazyManager.ensureInitialized();
                }

            }
        }
    }

    /**
     * If no entry accepts the packet, it is not sent anywhere and no error is raised.
     */
    public void dispatch(ImPacket packet) {
        for (RequestManagerEntry entry : requestManagers) {
            if (entry.accepts(packet)) {
                entry.getManager().dispatch(packet);
                break;
            }
        }
    }

    public void setListener(StateCallback listener) {
        for (RequestManagerEntry entry : requestManagers) {
            entry.getManager().setListener(listener);
        }
    }

    /**
     * Every manager gets the full id list, because ids are not matched to entries here.
     */
    public void cancelRequests(List<Long> cids) {
        for (RequestManagerEntry entry : requestManagers) {
            entry.getManager().cancelRequests(cids);
        }
    }

    public void handleResponse(String encType, byte[] encodeData, Tracer tracer) {
        // A fresh tracer is created so that the decode metrics below always have somewhere to go.
        if (tracer == null) {
            tracer = Tracer.create();
        }

        ImLogger.d(tag + "receive encodeType: " + encType + ", payload size: " + encodeData.length);
        Response response = null;
        tracer.record(MetricKey.DECODE_START, TaskExecutor.currentTime());
        // A RequestException leaves the response null, so after it is reported the method exits at
        // the null check below.
        try {
            response = PacketDecoder.decode(encType, encodeData);
            tracer.record(MetricKey.DECODE_END, TaskExecutor.currentTime());

        } catch (RequestException e) {
            e.printStackTrace();
            ImLogger.e(tag + "receive", e);
            StatisticsLog.reportCounter("im_pbdecode_error", "decode", 1.0F);

            EventBuilder.getInstance()
                    .setCategory("network")
                    .setSubCategory("ws")
                    .put("error", e)
                    .put("error_stack", StatisticsLog.stackTraceOf(e))
                    .put("success", 0)
                    .send();
        }
        // This also catches a decoder that returns null without throwing.
        if (response == null) {
            ImLogger.w("receive response is null!");
            return;
        }

        // Responses that carry a start time stamp also go to the handler center, in addition to
        // the routing to a manager below.
        if (response.start_time_stamp != null) {
            HandlerCenter.getInstance().dispatchResponse(response);
        }
        // As with dispatch, only the first accepting manager handles the response; if none
        // accepts, it goes no further.
        for (RequestManagerEntry entry : requestManagers) {
            if (entry.accepts(response)) {
                entry.getManager().handleResponse(response, tracer);
                break;
            }
        }
    }
}
