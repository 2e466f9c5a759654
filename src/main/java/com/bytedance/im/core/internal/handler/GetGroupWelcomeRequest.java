/*
 * Fetches a group's welcome words and their show status from the server, keeping the last result
 * in a key-value store under the conversation short ID. requestWelcome stores the short ID, clears
 * responseSaved, starts a background read of the stored copy and sends the request. handleResponse
 * saves the server's value and delivers it on the main thread. The stored copy is never delivered;
 * its callback only rewrites it when no server reply has been saved yet, so a late cache read
 * cannot overwrite fresher server data.
 */
package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.store.KeyValueStore;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.SyncExecutor;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.utils.JsonUtils;
import com.bytedance.im.core.model.GroupWelcome;
import com.bytedance.im.core.proto.GetGroupManagerInfoRequestBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RequestBody;

public class GetGroupWelcomeRequest extends RequestHandler<GroupWelcome> {
    /**
     * Used both as the request field and as the store key; each requestWelcome call overwrites it,
     * so one instance tracks one group at a time.
     */
    public long conversationShortId = 0;

    /**
     * Volatile because handleResponse sets it and the cache callback reads it, which may happen on
     * different threads.
     */
    private volatile boolean responseSaved = false;

    public GetGroupWelcomeRequest(ResultCallback2<GroupWelcome> callback) {
        super(IMCMD.GROUP_MANAGER_INFO_GET.getValue(), callback);
    }

    private void loadCachedWelcome() {
        TaskExecutor.execute(new AsyncTask2() {
            @Override
            public Object onRun() {
                return loadWelcome();
            }

            private GroupWelcome loadWelcome() {
                // Key is the short ID as text, e.g. 12345 becomes "12345". When nothing is stored,
                // Gson turns a null string into a null result.
                String welcomeJson = KeyValueStore.get(conversationShortId + "",
                        "group_setting_welcome");
                return JsonUtils.GSON.fromJson(welcomeJson, GroupWelcome.class);
            }
        }, new TaskCallback() {
            @Override
            public void onCallback(Object o) {
                handleWelcome((GroupWelcome) o);
            }

            private void handleWelcome(GroupWelcome response) {
                // Skipped once a server reply has been saved, so the older stored value cannot
                // replace it.
                if (response != null && !responseSaved) {
                    saveWelcome(response);
                }
            }
        });
    }

    public void requestWelcome(long conversationShortId) {
        this.conversationShortId = conversationShortId;
        // Cleared before the cache read starts, so a reply from an earlier request does not block
        // this one's cache write.
        responseSaved = false;
        loadCachedWelcome();
        GetGroupManagerInfoRequestBody body = new GetGroupManagerInfoRequestBody.Builder()
                .conversation_short_id(conversationShortId).build();
        sendWithInbox(new RequestBody.Builder().get_group_manager_info(body).build(), new Object[0]);
    }

    @Override
    public boolean isValidResponse(ImPacket response) {
        // Only the show status is required; welcome_words may still be null.
        return response.response.body != null
                && response.response.body.get_group_manager_info != null
                && response.response.body.get_group_manager_info.welcome_words_show_status != null;
    }

    @Override
    public void handleResponse(ImPacket pkt, Runnable startNextTask) {
        if (pkt.isSuccess() && isValidResponse(pkt)) {
            int showStatus = pkt.response.body.get_group_manager_info.welcome_words_show_status;
            String welcome = pkt.response.body.get_group_manager_info.welcome_words;
            GroupWelcome groupWelcome = new GroupWelcome(showStatus, welcome);
            // Set before saving so that any cache callback running after this point skips its
            // write.
            responseSaved = true;
            saveWelcome(groupWelcome);
            // The same JSON is written again on SyncExecutor after the synchronous save above.
            saveWelcomeAsync(groupWelcome);
            // Both outcomes are handed to the main thread, so callbacks never run on the network
            // thread.
            HandlerCenter.getInstance().runOnMainThread(() -> deliver(groupWelcome));
        } else {
            HandlerCenter.getInstance().runOnMainThread(() -> deliverTaskResult(pkt));
        }
    }

    private void saveWelcomeAsync(GroupWelcome response) {
        SyncExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                saveWelcome(response);
            }
        });
    }

    /**
     * The key is read from conversationShortId when the save runs, not captured when the value was
     * built.
     */
    public void saveWelcome(GroupWelcome welcome) {
        String json = JsonUtils.GSON.toJson(welcome);
        KeyValueStore.put(conversationShortId + "",
                "group_setting_welcome", json);
    }

}
