package com.bytedance.im.core.internal.request.registry;

import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.request.RequestManager;
import com.bytedance.im.core.proto.Response;

/**
 * One request queue of the SDK: its kind, the manager that runs it, and which commands it takes.
 * A response goes to the queue that takes its command, which is the queue that sent the request.
 */
public final class RequestManagerEntry {
    private final RequestManagerType type;
    private final RequestManager manager;
    private final CommandFilter filter;

    public interface CommandFilter {
        boolean accepts(int cmd);
    }

    public RequestManagerEntry(RequestManagerType type, RequestManager manager, CommandFilter filter) {
        this.type = type;
        this.manager = manager;
        this.filter = filter;
    }

    public RequestManagerType getType() {
        return type;
    }

    public RequestManager getManager() {
        return manager;
    }

    public boolean accepts(ImPacket packet) {
        return packet != null && packet.request != null && packet.request.cmd != null
                && filter.accepts(packet.request.cmd);
    }

    public boolean accepts(Response response) {
        return response != null && response.cmd != null && filter.accepts(response.cmd);
    }
}
