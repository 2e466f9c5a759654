package com.ss.android.ugc.aweme.im.sdk.msgdetail;

import android.content.Intent;
import android.os.Bundle;

import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.msgdetail.store.ExtrasHolder;
import com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel.DragStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * What the media browser opens with: the conversation, the message it starts at, the messages
 * already loaded around it, where each message's view sat on the chat screen (for the drag
 * animation), and whether the list already holds the latest message.
 */
public final class DetailParams {
    public static final Companion companion = new Companion();

    public String conversationId;
    public Message2 startMessage;
    public List<Message2> messages;
    public List<DragViewInfo> viewInfos;
    /**
     * TRUE when the messages already reach the conversation's newest one, so nothing newer is
     * loaded; null when unknown.
     */
    public Boolean isLatest;
    /** The opening screen, told of the browser's drag states; kept in memory, not in the intent. */
    public DragStateListener stateListener;
    /** Whether the opening screen showed a navigation bar, so the input keeps clear of it. */
    public boolean hadNavigation;
    /** Opened on a video of the x app: only the control bar shows until an item is selected. */
    public boolean isXAppMsgVideo;

    /**
     * The messages and the listener can't go through an intent (too large, not parcelable): they
     * wait here under the key that the intent carries, until the browser is left.
     */
    public static final class Companion {
        public final ExtrasHolder holder = new ExtrasHolder();

        public void release() {
            holder.extras.clear();
        }
    }

    public void writeToIntent(Intent intent) {
        intent.putExtras(writeToBundle(new Bundle()));
    }

    public DetailParams readFromIntent(Intent intent) {
        return parse(intent != null ? intent.getExtras() : null);
    }

    public Bundle writeToBundle(Bundle bundle) {
        String key = "detail_params_" + System.identityHashCode(this);
        bundle.putString("detail_params_key", key);
        bundle.putString("conversation_id", conversationId);
        bundle.putBoolean("had_navigation", hadNavigation);
        bundle.putBoolean("is_x_app_msg_video", isXAppMsgVideo);
        if (isLatest != null) {
            bundle.putBoolean("is_latest", isLatest);
        }
        if (viewInfos != null) {
            bundle.putParcelableArrayList("view_infos", new ArrayList<>(viewInfos));
        }
        companion.holder.extras.put(key + ".start", startMessage);
        companion.holder.extras.put(key + ".messages", messages);
        companion.holder.extras.put(key + ".listener", stateListener);
        return bundle;
    }

    @SuppressWarnings("unchecked")
    public DetailParams parse(Bundle bundle) {
        if (bundle == null) {
            return this;
        }
        conversationId = bundle.getString("conversation_id");
        hadNavigation = bundle.getBoolean("had_navigation");
        isXAppMsgVideo = bundle.getBoolean("is_x_app_msg_video");
        isLatest = bundle.containsKey("is_latest") ? Boolean.valueOf(bundle.getBoolean("is_latest")) : null;
        viewInfos = bundle.getParcelableArrayList("view_infos");
        String key = bundle.getString("detail_params_key");
        if (key != null) {
            startMessage = (Message2) companion.holder.extras.get(key + ".start");
            messages = (List<Message2>) companion.holder.extras.get(key + ".messages");
            stateListener = (DragStateListener) companion.holder.extras.get(key + ".listener");
        }
        return this;
    }
}
