/*
 * Activity that hosts the fragment from createContentFragment in a single container and gives it
 * the launch intent's extras. A fragment without arguments takes the extras bundle as its
 * arguments; otherwise putAll merges the extras into them, so an extra overrides a preset argument
 * with the same key.
 */
package com.ss.android.ugc.sicily.common.ui.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.R;

@kotlin.Metadata
public abstract class SingleFragmentActivity extends BaseActivity {
    public static ChangeQuickRedirect quickRedirect;

    public abstract Fragment createContentFragment();

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 48269).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.layout_single_fragment_container);
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment createContentFragment = createContentFragment();
        if (createContentFragment.getArguments() == null) {
            Intent intent = getIntent();
            createContentFragment.setArguments(intent != null ? intent.getExtras() : null);
        } else {
            Intent intent2 = getIntent();
            Bundle extras = intent2 != null ? intent2.getExtras() : null;
            if (!(extras == null || createContentFragment.getArguments() == null)) {
                Bundle bundle2 = createContentFragment.getArguments();
                bundle2.putAll(extras);
            }
        }
        // Replace and commit run on every onCreate, including restores, and createContentFragment
        // is called again each time; the lifecycle callback is registered afterwards on the same
        // manager.
        transaction.replace(R.id.fragment_container, createContentFragment).commit();
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FitSystemWindowsCallback(), false);
    }
}
