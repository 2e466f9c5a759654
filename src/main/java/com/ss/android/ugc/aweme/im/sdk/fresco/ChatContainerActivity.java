/*
 * Abstract activity that hosts a single fragment built by its subclass. onCreate sets the layout,
 * initialises ImSdkCore, runs the onContentReady hook, then places createFragment()'s result into
 * the fls_container view under the tag TAG_CONTAINER. Each lifecycle method first asks PatchProxy
 * through the shared redirect field. When the call is reported as supported, it returns early and
 * skips both its body and the super call.
 */
package com.ss.android.ugc.aweme.im.sdk.fresco;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.BaseActivity;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;

import kotlin.Metadata;

@Metadata
public abstract class ChatContainerActivity extends BaseActivity {
    public static ChangeQuickRedirect redirect;

    public void setStatusBarColor() {
    }

    public abstract Fragment createFragment();

    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 16401).isSupported) {
            return;
        }
        super.onDestroy();
    }

    private final void attachFragment() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 16402).isSupported) {
            return;
        }
        // replace swaps out any fragment already in fls_container, and commitAllowingStateLoss
        // lets the commit run even after instance state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fls_container, createFragment(), "TAG_CONTAINER").commitAllowingStateLoss();
    }

    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, redirect, false, 16399).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(2131493137);
        // ImSdkCore.ensureInit runs before onContentReady and attachFragment, so the hook and the new
        // fragment both start after it.
        ImSdkCore.ensureInit();
        onContentReady();
        attachFragment();
    }

    public void onContentReady() {
    }
}
