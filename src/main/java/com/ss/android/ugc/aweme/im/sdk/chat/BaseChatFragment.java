package com.ss.android.ugc.aweme.im.sdk.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.ies.uikit.base.BaseFragment;

/**
 * The chat room fragment: reads the session under "key_session_info", inflates getLayoutId(),
 * builds the chat panel for the session and lets it follow this fragment's lifecycle. Back presses
 * first collapse the input; closing finishes the hosting chat activity.
 */
public abstract class BaseChatFragment extends BaseFragment {
    public View rootView;
    public ChatParams chatParams;
    public BaseChatPanel chatPanel;

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            chatParams = (ChatParams) arguments.getSerializable("key_session_info");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setupWindow();
    }

    /**
     * Builds the panel for the session; it follows this fragment's lifecycle from here on.
     */
    public void initViews() {
        chatPanel = createChatPanel();
        getLifecycle().addObserver(chatPanel);
    }

    public BaseChatPanel createChatPanel() {
        return new ChatPanelFactory(this).createPanel(rootView, chatParams);
    }

    /**
     * Hook for the window setup of the hosting activity, run once the views exist.
     */
    public void setupWindow() {
    }

    public Window getWindow() {
        FragmentActivity activity = getActivity();
        return activity != null ? activity.getWindow() : null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (chatPanel != null) {
            chatPanel.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        if (chatPanel != null) {
            getLifecycle().removeObserver(chatPanel);
        }
        super.onDestroyView();
    }

    /**
     * True when the press was used to collapse the open keyboard or input panel.
     */
    public boolean onBackPressed(boolean viaKeyback) {
        if (chatPanel != null && chatPanel.isPanelShowing()) {
            chatPanel.finishInput();
            return true;
        }
        return false;
    }

    public boolean handleBackPressed(boolean viaKeyback) {
        return onBackPressed(viaKeyback);
    }

    /**
     * Asked by the input view when it receives the back key.
     */
    public boolean interceptBack(boolean viaKeyback) {
        return onBackPressed(viaKeyback);
    }

    /**
     * Subclasses hear the chat panel open (state) and whether it is closing for good.
     */
    public void onPanelStateChanged(boolean state, boolean closing) {
    }

    public void setChatPanelVisible(boolean visible) {
        if (!visible) {
            close(true);
        }
    }

    public void close(boolean animate) {
        finishWithAnimation(animate);
    }

    public void finishWithAnimation(boolean animate) {
        if (chatPanel != null) {
            chatPanel.onExit();
        }
        dismissWithAnimation(animate);
    }

    /**
     * Finishes the hosting activity; without animation the window transition is skipped.
     */
    public void dismissWithAnimation(boolean animate) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.finish();
        if (!animate) {
            activity.overridePendingTransition(0, 0);
        }
    }
}
