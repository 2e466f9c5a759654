/*
 * A chat screen variant that picks its enter/exit animation and slide style from the IM mode A/B
 * flag, hides the keyboard once a swipe returns to idle, and keeps its own id-to-view lookup
 * cache. Each method first offers the call to PatchProxy with patchRedirect; if that reports the
 * call as handled, its result is returned and the body below is skipped.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.os.Bundle;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.sugar.input.ImDensityUtils;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImModeAbFlag;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata
public class ChatActivity2 extends ChatActivity {
    public static ChangeQuickRedirect patchRedirect;
    public HashMap viewCache2;

    @Override
    public boolean useNewActivityInOutAnimation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11220);
        return result.isSupported ? ((Boolean) result.result).booleanValue() : ImModeAbFlag.instance.isLevelChanged();
    }

    @Override
    public boolean useNewActivitySlideStyle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11216);
        return result.isSupported ? ((Boolean) result.result).booleanValue() : ImModeAbFlag.instance.isLevelMatched();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 11218).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // onCreate consults useNewActivitySlideStyle, so the soft-input mode follows the same
        // isLevelMatched flag, and it is set only after super.onCreate has run.
        if (useNewActivitySlideStyle()) {
            getWindow().setSoftInputMode(48);
        }
    }

    @Override
    public void onSwipeStateChange(int i, View view) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), view}, this, patchRedirect, false, 11221).isSupported) {
            return;
        }
        // Swipe has settled back to idle
        if (i == 0) {
            ImDensityUtils.INSTANCE.hideSoftInput(this, view);
        }
    }

    @Override
    public View findCachedView(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 11219);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The map is created on first lookup; a null result from findViewById is stored but not
        // treated as a hit, so that id is looked up again next time.
        if (this.viewCache2 == null) {
            this.viewCache2 = new HashMap();
        }
        View view = (View) this.viewCache2.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache2.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
