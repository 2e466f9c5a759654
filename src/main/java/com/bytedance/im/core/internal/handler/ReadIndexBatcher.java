/*
 * Splits a message list into read-index requests of at most 100 messages, keeping only those the
 * current user sent, and merges the answers into one callback. count holds the number of requests
 * still outstanding. Each inner callback decrements count and appends its results. When count
 * reaches zero, the caller's callback fires once with everything gathered.
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.ReadIndexInfo;

import java.util.ArrayList;
import java.util.List;

public class ReadIndexBatcher {
    public int count;
    public void requestReadIndexes(List<Message2> messages, final String requestFrom, final ResultCallback2<List<ReadIndexInfo>> st) {
        final List<ReadIndexInfo> results = new ArrayList<>();
        final ResultCallback2<List<ReadIndexInfo>> inner_callback = new ResultCallback2<List<ReadIndexInfo>>() {
            @Override
            public void onFailure(ImError e) {
                // A failed batch still counts as finished; once all are done, any collected
                // results are delivered as success, and the error is reported only when nothing
                // was collected, which also happens when every successful batch returned an empty
                // list.
                count--;
                if (count <= 0 && results.isEmpty()) {
                    st.onFailure(e);
                } else if (count <= 0) {
                    st.onSuccess(results);
                }
            }

            @Override
            public void onSuccess(List<ReadIndexInfo> readIndexInfos) {
                count--;
                results.addAll(readIndexInfos);
                if (count <= 0) {
                    st.onSuccess(results);
                }
            }
        };

        // Only messages sent by the current user are queried, in batches of 100
        List<List<Message2>> batches = new ArrayList<>();
        List<Message2> last_batch = null;
        for (final Message2 message : messages) {
            if (message.getSender() != ImClient.getInstance().account.getUserId()) {
                continue;
            }
            if (last_batch == null) {
                last_batch = new ArrayList<>();
            }
            last_batch.add(message);
            // For example, 250 messages from the current user give two full batches of 100 and a
            // last batch of 50 sent after the loop.
            if (last_batch.size() == 100) {
                batches.add(last_batch);
                last_batch = null;
            }
        }
        for (List<Message2> batch : batches) {
            count++;
            new BatchGetReadIndexHandler(inner_callback).requestReadIndexes(batch, requestFrom);
        }
        if (last_batch != null) {
            count++;
            new BatchGetReadIndexHandler(inner_callback).requestReadIndexes(last_batch, requestFrom);
        }
        // With nothing to send, success is reported at once with an empty list.
        if (count == 0) {
            st.onSuccess(results);
        }
    }

}
