// Stands for the IM SaaS SDK's session snapshot a chat room opens with: the read receipts of the
// last message and that message's id, as the session list row held them.
package imsaas.com.ss.android.ugc.aweme.im.service.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SessionModel implements Serializable {
    private List<Long> readers = new ArrayList<>();
    private long lastMsgId;

    public void setReaders(List<Long> readers) {
        this.readers = readers;
    }

    public void setLastMsgId(long lastMsgId) {
        this.lastMsgId = lastMsgId;
    }
}
