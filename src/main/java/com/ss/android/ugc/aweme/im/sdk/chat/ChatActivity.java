/*
 * Hosts the chat screen. It owns one lazily built ChatPanelManager, forwards activity results to a
 * single registered listener, and memoises view lookups by id. Callback registration and back
 * presses both go through getChatPanelManager, so they share the same manager instance. A back
 * press is offered first to the topmost fragment, then to the panel manager, and only then to the
 * default handling.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.BaseActivity;
import com.ss.android.ugc.aweme.base.activity.ResultCallbackActivity;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public class ChatActivity extends BaseActivity implements ChatPanelCallbackRegistry, ResultCallbackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first findCachedView call and maps a view id to the view found for it. A null
     * lookup result is stored as well, but it reads back as null, so that id is searched again on
     * the next call.
     */
    public HashMap _$_findViewCache;
    /**
     * Built once by ChatPanelManagerInitializer on the first getValue call; every later call
     * returns that same manager.
     */
    public final Lazy panelManagerLazy = LazyKt.lazy(ChatPanelManagerInitializer.INSTANCE);
    /** The chat fragment's, which gets the results of what the chat starts (the album). */
    public OnActivityResultListener onActivityResultListener;

    @Override
    public void setOnActivityResultListener(OnActivityResultListener listener) {
        this.onActivityResultListener = listener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handles the result first. If no listener has been set, nothing else sees
        // the result.
        super.onActivityResult(requestCode, resultCode, data);
        if (onActivityResultListener != null) {
            onActivityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Metadata
    public static final class ChatPanelManagerInitializer extends Lambda<ChatPanelManager> implements Function0<ChatPanelManager> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ChatPanelManagerInitializer INSTANCE = new ChatPanelManagerInitializer();

        public ChatPanelManagerInitializer() {
            super(0);
        }

        @Override
        public final ChatPanelManager invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11080);
            return proxy.isSupported ? (ChatPanelManager) proxy.result : new ChatPanelManager();
        }
    }

    /**
     * Single access point to the shared manager, used by onBackPressed, addCallback and
     * removeCallback.
     */
    public final ChatPanelManager getChatPanelManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11081);
        return proxy.isSupported ? (ChatPanelManager) proxy.result : (ChatPanelManager) this.panelManagerLazy.getValue();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11086).isSupported) {
            return;
        }
        // Only the last fragment in the manager's list is asked. If it is a ChatBackHandler and
        // returns true, the press is consumed and neither the panel manager nor the superclass
        // sees it.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            Fragment fragment = fragments.get(fragments.size() - 1);
            if ((fragment instanceof ChatBackHandler) && ((ChatBackHandler) fragment).handleBackPress()) {
                return;
            }
        }
        // The panel manager gets the next chance to consume the press; the default back handling
        // runs only when it returns false.
        if (getChatPanelManager().handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.ChatPanelCallbackRegistry
    public void addCallback(ChatPanelCallback chatPanelCallback) {
        if (PatchProxy.proxy(new Object[]{chatPanelCallback}, this, changeQuickRedirect, false, 11085).isSupported) {
            return;
        }
        getChatPanelManager().addCallback(chatPanelCallback);
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.ChatPanelCallbackRegistry
    public void removeCallback(ChatPanelCallback chatPanelCallback) {
        if (PatchProxy.proxy(new Object[]{chatPanelCallback}, this, changeQuickRedirect, false, 11083).isSupported) {
            return;
        }
        getChatPanelManager().removeCallback(chatPanelCallback);
    }

    /**
     * Memoised findViewById: a hit in the map returns at once, otherwise the activity is searched
     * and the result is stored under the id.
     */
    public View findCachedView(int id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 11084);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View foundView = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), foundView);
        return foundView;
    }
}
