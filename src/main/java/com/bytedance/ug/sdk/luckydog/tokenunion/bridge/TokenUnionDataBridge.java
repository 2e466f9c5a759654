/*
 * Adapts TokenUnionDependManager to the DataUnion UnionHost interface. Each of the five methods
 * forwards its arguments unchanged to the manager singleton and returns its result where there is
 * one, adding no checks, threading or caching. Behaviour on null or failing input is therefore
 * whatever TokenUnionDependManager does.
 */
package com.bytedance.ug.sdk.luckydog.tokenunion.bridge;

import com.bytedance.ug.sdk.luckydog.dataunion.a.UnionHost;
import com.bytedance.ug.sdk.luckydog.tokenunion.core.TokenUnionDependManager;

import java.util.List;

import org.json.JSONObject;

public class TokenUnionDataBridge implements UnionHost {
    @Override
    public List<String> readClipboard() {
        return TokenUnionDependManager.getInstance().readClipboard();
    }

    @Override
    public void postTask(Runnable task) {
        TokenUnionDependManager.getInstance().postTask(task);
    }

    @Override
    public void reportEvent(String eventName, JSONObject params) {
        TokenUnionDependManager.getInstance().reportEvent(eventName, params);
    }

    @Override
    public void reportError(int type, String desc, String stack) {
        TokenUnionDependManager.getInstance().reportError(type, desc, stack);
    }

    @Override
    public boolean setClipboard(CharSequence label, CharSequence clip, boolean sync) {
        return TokenUnionDependManager.getInstance().setClipboard(label, clip, sync);
    }
}
