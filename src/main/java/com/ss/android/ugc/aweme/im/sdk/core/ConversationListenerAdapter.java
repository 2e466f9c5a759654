package com.ss.android.ugc.aweme.im.sdk.core;

import com.bytedance.ies.im.core.api.callback.b_2;
import com.bytedance.ies.uikit.base.LifeCycleMonitor;
import com.bytedance.im.core.d.aj;
import com.bytedance.im.core.d.c_2;

import java.util.List;

/**
 * Every callback of both interfaces does nothing, so a subclass overrides only the ones it needs
 * and ignores the rest.
 */
public class ConversationListenerAdapter implements b_2, LifeCycleMonitor {
    @Override
    public int a() {
        // Subclasses that need another value must override this.
        return 0;
    }

    @Override
    public void a(c_2 conversation) {
    }

    @Override
    public void a(List<aj> members) {
    }

    @Override
    public void b(List<aj> members) {
    }

    @Override
    public void c(List<aj> members) {
    }

    @Override
    public void onUpdateConversation(c_2 conversation, int type) {
    }

    @Override
    public void a(c_2 conversation, int type) {
    }

    @Override
    public void a(String conversationId, int i, List<Long> coreInfos) {
    }

    @Override
    public void b(c_2 conversation) {
    }

    @Override
    public void a(String conversationId, List<aj> participants) {
    }

    @Override
    public void c(c_2 conversation) {
    }

    @Override
    public void a(String conversationId, int i) {
    }

    @Override
    public void d(c_2 conversation) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
