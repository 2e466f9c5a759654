package com.ss.android.ugc.aweme.im.sdk.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;

import com.ss.android.ugc.aweme.R;

/**
 * The chat screen: hosts the chat fragment for the session passed under "key_session_info".
 * A session to be shown in half screen opens in HalfChatRoomActivity instead.
 */
public class ChatRoomActivity extends ChatActivity2 {
    public BaseChatFragment chatFragment;
    public ChatParams sessionInfo;

    public static void start(ChatRoomParams params) {
        startChat(params);
    }

    /**
     * Does nothing when the params give no context or no session can be built from them.
     */
    public static void startChat(ChatRoomParams params) {
        Context context = params != null ? params.getContext() : null;
        ChatParams chatParams = ChatParams.loadFrom(params);
        if (context == null || chatParams == null) {
            return;
        }
        Intent intent = new Intent(context, chatParams.getLoadingByHalfScreen() ? HalfChatRoomActivity.class : ChatRoomActivity.class);
        intent.putExtra("key_session_info", chatParams);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (!initSelectState()) {
            finish();
            return;
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_holder);
        setContentView(container);
        loadChatFragment(false);
    }

    /**
     * Reads the chat's params from the intent, before the chat fragment is made; false when there
     * are none. The message-selection screen adds the selected messages to them here.
     */
    public boolean initSelectState() {
        sessionInfo = (ChatParams) getIntent().getSerializableExtra("key_session_info");
        return sessionInfo != null;
    }

    /**
     * A fragment already under the tag is reused unless forceRecreate.
     */
    public void loadChatFragment(boolean forceRecreate) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment fragment = supportFragmentManager.findFragmentByTag("chat_room_fragment");
        if (fragment == null || forceRecreate) {
            fragment = new FullChatRoomFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_session_info", sessionInfo);
            fragment.setArguments(bundle);
        }
        this.chatFragment = (BaseChatFragment) fragment;
        supportFragmentManager.beginTransaction().replace(R.id.fragment_holder, fragment, "chat_room_fragment").commitAllowingStateLoss();
    }

    public void closeChatRoom() {
        finish();
    }

    /**
     * Whether a swipe-to-close must be held back; the full-screen room has nothing to confirm.
     */
    public boolean onSwipePreCancelConfirm() {
        return false;
    }

    /**
     * The chat screen's state for the click events: the params of the chat on show, or null.
     */
    public static ChatParams getTrackState() {
        return com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker.getCurrentChatParams();
    }

    public View findCachedViewById(int id) {
        return findCachedView(id);
    }
}
