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

/**
 * Sets one field of a conversation's core info (name, description, icon, notice or mode) in the
 * stored conversation and delivers the conversation. Nothing is sent: the request protocol has no
 * body for core info fields, so the change stays on this device.
 */
public class PeerConversationHandler {
    private static final int NAME = 0;
    private static final int DESC = 1;
    private static final int ICON = 2;
    private static final int NOTICE = 3;
    private static final int MODE = 4;

    private final ResultCallback2<Conversation> callback;

    public PeerConversationHandler(ResultCallback2<Conversation> callback) {
        this.callback = callback;
    }

    /** Sets the name; returns -1, the id of no request. */
    public long fetch(String conversationId, String name, RequestObserver observer) {
        run(conversationId, NAME, name);
        return -1;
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

    private void run(final String conversationId, final int field, final String value) {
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
                if (field == NAME) {
                    info.setName(value);
                } else if (field == DESC) {
                    info.setDesc(value);
                } else if (field == ICON) {
                    info.setIcon(value);
                } else if (field == MODE) {
                    info.setMode(Integer.parseInt(value));
                } else {
                    info.setNotice(value);
                }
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
    }
}
