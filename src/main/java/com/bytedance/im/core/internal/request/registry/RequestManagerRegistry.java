/*
 * Builds the list of request queues that a packet is matched against, with core commands first.
 * Each call makes a fresh list with new managers. The two filters are exact complements over
 * isCoreCommand, so every command number is taken by exactly one entry.
 */
package com.bytedance.im.core.internal.request.registry;

import com.bytedance.im.core.internal.request.CoreParallelRequestManager;
import com.bytedance.im.core.internal.request.LazyRequestManager;
import com.bytedance.im.core.internal.request.ParallelRequestManager;
import com.bytedance.im.core.internal.request.RequestManager;
import com.bytedance.im.core.proto.IMCMD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The SDK's request queues, in the order a packet is offered to them: the core queue (sending
 * and pulling messages, made on first use) and the parallel queue for every other command.
 */
public final class RequestManagerRegistry {
    private RequestManagerRegistry() {
    }

    /**
     * The five commands of sending and pulling messages. Any other number, including one that
     * names no command, is not core.
     */
    public static boolean isCoreCommand(int cmd) {
        return cmd == IMCMD.SEND_MESSAGE.getValue()
                || cmd == IMCMD.SEND_MESSAGE_P2P.getValue()
                || cmd == IMCMD.GET_MESSAGES_BY_USER.getValue()
                || cmd == IMCMD.GET_USER_MESSAGE.getValue()
                || cmd == IMCMD.GET_CMD_MESSAGE.getValue();
    }

    public static List<RequestManagerEntry> getEntries() {
        List<RequestManagerEntry> entries = new ArrayList<>();
        // The core manager is created through a producer rather than directly, and the producer
        // returns a new CoreParallelRequestManager each time it is asked.
        RequestManager core = new LazyRequestManager(new LazyRequestManager.Producer() {
            @Override
            public RequestManager create() {
                return new CoreParallelRequestManager();
            }
        });
        entries.add(new RequestManagerEntry(RequestManagerType.CORE_PARALLEL, core,
                new RequestManagerEntry.CommandFilter() {
                    @Override
                    public boolean accepts(int cmd) {
                        return isCoreCommand(cmd);
                    }
                }));
        entries.add(new RequestManagerEntry(RequestManagerType.PARALLEL, new ParallelRequestManager(),
                new RequestManagerEntry.CommandFilter() {
                    @Override
                    public boolean accepts(int cmd) {
                        return !isCoreCommand(cmd);
                    }
                }));
        // The returned list cannot be changed, so callers can neither add entries nor reorder
        // them.
        return Collections.unmodifiableList(entries);
    }
}
