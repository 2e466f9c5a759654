/*
 * Gathers the messages named by incoming read-command messages and, after a configured delay, asks
 * for their read indexes in one call, handing the results to MessageProcessor. handleReadCommand
 * parses the command, looks up the named message in MessageCache and queues it. addPendingMessage
 * schedules a single delayed what=100 message on the main looper, and the handler passes the whole
 * queue to fetchParticipants when it fires. batchQueryReadIndex is a separate entry that splits a
 * given list through a new ReadIndexBatcher.
 */
package com.bytedance.im.core.internal.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.ReadIndexInfo;
import com.bytedance.im.core.internal.db.MessageCache;
import com.bytedance.im.core.internal.utils.MessageProcessor;
import com.bytedance.im.core.proto.MessageType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class ReadCommandDispatcher {
    /**
     * Created lazily with double-checked locking; volatile makes the constructed instance visible
     * to other threads once assigned.
     */
    public static volatile ReadCommandDispatcher instance;
    public Handler handler;
    /**
     * CopyOnWriteArrayList lets other threads add messages while the main-looper handler reads and
     * clears the list.
     */
    public List<Message2> pendingMessages = new CopyOnWriteArrayList<>();

    public ReadCommandDispatcher() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    // Failures are ignored, so messages in a flush that fails are not queried
                    // again.
                    HandlerCenter.getInstance().fetchParticipants(pendingMessages, "on_get_ws_msg", new ResultCallback2<List<ReadIndexInfo>>() {
                        @Override
                        public void onFailure(ImError error) {
                        }

                        @Override
                        public void onSuccess(List<ReadIndexInfo> readIndexInfos) {
                            MessageProcessor.getInstance().process(readIndexInfos);
                        }
                    });
                    pendingMessages.clear();
                }
            }
        };
    }

    public static ReadCommandDispatcher getInstance() {
        if (instance == null) {
            synchronized (ReadCommandDispatcher.class) {
                if (instance == null) {
                    instance = new ReadCommandDispatcher();
                }
            }
        }
        return instance;
    }

    public void addPendingMessage(Message2 message) {
        pendingMessages.add(message);
        // Only the first message after a flush schedules a flush; if readCommandDelay were 500 ms,
        // three commands arriving within that window would share one request.
        if (!handler.hasMessages(100)) {
            handler.sendEmptyMessageDelayed(100, ImClient.getInstance().getConfig().readCommandDelay);
        }
    }

    public void handleReadCommand(Message2 message) {
        // Only read-command messages are parsed; any other type is ignored.
        if (message.getMsgType() != MessageType.MESSAGE_TYPE_READ_COMMAND.getValue()) {
            return;
        }
        String content = message.getContent();
        try {
            JSONObject jsonObject = new JSONObject(content);
            // optLong returns 0 for a missing or non-numeric key, so the check below drops
            // commands that lack either id.
            long userId = jsonObject.optLong("UserId");
            long msgId = jsonObject.optLong("MessageId");
            jsonObject.optLong("");
            if (userId <= 0 || msgId <= 0) {
                return;
            }
            // Only messages already in MessageCache can be queued; unknown ids are dropped
            // silently.
            Message2 cachedMessage = MessageCache.getMessage(msgId);
            if (cachedMessage == null) {
                return;
            }
            addPendingMessage(cachedMessage);

        } catch (Exception e) {
            // Content that is not valid JSON is logged and the command is dropped.
            e.printStackTrace();
        }
    }

    public void batchQueryReadIndex(List<Message2> messages, final String requestFrom, final ResultCallback2<List<ReadIndexInfo>> st) {
        // A new batcher for each call keeps its outstanding-request count separate from other
        // calls.
        ReadIndexBatcher readIndexBatcher = new ReadIndexBatcher();
        readIndexBatcher.requestReadIndexes(messages,requestFrom,st);
    }

}
