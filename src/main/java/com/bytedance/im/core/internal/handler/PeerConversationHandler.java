package com.bytedance.im.core.internal.handler;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.db.ConversationCache;
import com.bytedance.im.core.internal.db.ConversationDao;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.request.RequestObserver;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ImError;

import java.util.Collections;

/**
 * Sets one field of a conversation's core info (name, description, icon, notice or mode) and
 * delivers the conversation. The name, description, icon and notice are shared with the other
 * members: they go to the server as an upsert of the core ext under their names, and the core info
 * it answers is stored; the mode is set in the stored conversation only.
 */
public class PeerConversationHandler {
    private static final int NAME = 0;
    private static final int DESC = 1;
    private static final int ICON = 2;
    private static final int NOTICE = 3;
    private static final int MODE = 4;
    private static final String[] KEYS = {"name", "desc", "icon", "notice"};

    private final ResultCallback2<Conversation> callback;

    public PeerConversationHandler(ResultCallback2<Conversation> callback) {
        this.callback = callback;
    }

    /** Sets the name; returns the id of its request. */
    public long fetch(String conversationId, String name, RequestObserver observer) {
        return run(conversationId, NAME, name);
    }

    public void fetchByPair(String conversationId, String desc, RequestObserver observer) {
        run(conversationId, DESC, desc);
    }

    public void remove(String conversationId, String icon, RequestObserver observer) {
        run(conversationId, ICON, icon);
    }

    public void update(String conversationId, String notice, RequestObserver observer) {
        run(conversationId, NOTICE, notice);
    }

    /** Sets the manage mode: 0 lets members invite freely, any other mode asks for confirmation. */
    public void updateMode(String conversationId, int mode, RequestObserver observer) {
        run(conversationId, MODE, String.valueOf(mode));
    }

    private long run(final String conversationId, final int field, final String value) {
        if (field != MODE) {
            return new UpsertConversationCoreExtCommand(callback).upsertCoreExt(conversationId, Collections.singletonMap(KEYS[field], value), null);
        }
        TaskExecutor.execute(new AsyncTask2<Conversation>() {
            @Override
            public Conversation onRun() {
                Conversation conversation = ConversationCache.getConversation(conversationId);
                if (conversation == null) {
                    return null;
                }
                ConversationCoreInfo info = conversation.getCoreInfo();
                if (info == null) {
                    info = new ConversationCoreInfo();
                    info.setConversationId(conversationId);
                }
                info.setMode(Integer.parseInt(value));
                conversation.setCoreInfo(info);
                ConversationDao.saveCoreInfo(info);
                return conversation;
            }
        }, new TaskCallback<Conversation>() {
            @Override
            public void onCallback(Conversation conversation) {
                if (conversation == null) {
                    // -1017: no such conversation here.
                    if (callback != null) {
                        callback.onFailure(ImError.from(ImPacket.createError(-1017)));
                    }
                    return;
                }
                ConversationManager.getInstance().updateConversation(conversation, 5);
                if (callback != null) {
                    callback.onSuccess(conversation);
                }
            }
        });
        return -1;
    }
}
