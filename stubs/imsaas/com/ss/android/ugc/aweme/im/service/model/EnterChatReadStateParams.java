// Stands for the IM SaaS SDK's read-state launch extra: the last message id the opener had seen
// and the uids that had read it, handed to a chat room on entry.
package imsaas.com.ss.android.ugc.aweme.im.service.model;

import java.io.Serializable;

public class EnterChatReadStateParams implements Serializable {
    private final long lastMsgId;
    private final long[] readers;

    public EnterChatReadStateParams(long lastMsgId, long[] readers) {
        this.lastMsgId = lastMsgId;
        this.readers = readers != null ? readers : new long[0];
    }

    public long getLastMsgId() {
        return lastMsgId;
    }

    public long[] getReaders() {
        return readers;
    }
}
