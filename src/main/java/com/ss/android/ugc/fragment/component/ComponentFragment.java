/*
 * Abstract fragment base that asks the subclass for a SparseArray of FragmentComponent in
 * onAttach, iterates it by index in each lifecycle override, and empties and drops it in onDetach.
 * Start-up and state callbacks call the superclass first and then iterate. onDestroy and onDetach
 * iterate first, and onAttach builds the array before super.onAttach. Every override first
 * consults PatchProxy.proxy and returns early, or returns the proxied view, when it reports
 * isSupported.
 */
package com.ss.android.ugc.fragment.component;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.uikit.base.BaseFragment;

/**
 * Fragment whose components are created on attach and walked on every lifecycle step.
 */
public abstract class ComponentFragment extends BaseFragment {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Null before the first onAttach and after onDetach. Every loop calls size() on it, so the
     * other lifecycle callbacks depend on falling between those two.
     */
    public SparseArray<FragmentComponent> components;

    /**
     * Called once per attach; the result must be non-null because onAttach iterates it straight
     * away.
     */
    public abstract SparseArray<FragmentComponent> createComponents();

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 42016).isSupported) {
            return;
        }
        super.onStart();
        // SparseArray.valueAt indexes values in ascending key order, so the keys chosen in
        // createComponents fix the iteration order.
        for (int i = 0; i < this.components.size(); i++) {
            this.components.valueAt(i);
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 42014).isSupported) {
            return;
        }
        super.onStop();
        for (int i = 0; i < this.components.size(); i++) {
            this.components.valueAt(i);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 42023).isSupported) {
            return;
        }
        // Iterated before super.onDestroy, the reverse of the start-up callbacks.
        for (int i = 0; i < this.components.size(); i++) {
            this.components.valueAt(i);
        }
        super.onDestroy();
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, quickRedirect, false, 42018).isSupported) {
            return;
        }
        // Built before super.onAttach runs, so the base class attach and every later callback see
        // a filled array.
        this.components = createComponents();
        for (int i = 0; i < this.components.size(); i++) {
            this.components.valueAt(i);
        }
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 42025).isSupported) {
            return;
        }
        for (int i = 0; i < this.components.size(); i++) {
            this.components.valueAt(i);
        }
        // Clearing and nulling the array means a re-attach gets a fresh one from createComponents
        // rather than reusing old entries.
        SparseArray<FragmentComponent> sparseArray = this.components;
        if (sparseArray != null) {
            sparseArray.clear();
            this.components = null;
        }
        super.onDetach();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if (PatchProxy.proxy(new Object[]{configuration}, this, quickRedirect, false, 42022).isSupported) {
            return;
        }
        super.onConfigurationChanged(configuration);
        for (int i = 0; i < this.components.size(); i++) {
            this.components.valueAt(i);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 42015).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // onCreate runs after onAttach, so the array is already in place here.
        for (int i = 0; i < this.components.size(); i++) {
            this.components.valueAt(i);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 42017).isSupported) {
            return;
        }
        super.onSaveInstanceState(bundle);
        for (int i = 0; i < this.components.size(); i++) {
            this.components.valueAt(i);
        }
    }

    @Override
    public void onViewStateRestored(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 42020).isSupported) {
            return;
        }
        super.onViewStateRestored(bundle);
        for (int i = 0; i < this.components.size(); i++) {
            this.components.valueAt(i);
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 42024).isSupported) {
            return;
        }
        super.onPause();
        // Pause and resume follow the same super-first order as start.
        for (int i = 0; i < this.components.size(); i++) {
            this.components.valueAt(i);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 42021).isSupported) {
            return;
        }
        super.onResume();
        for (int i = 0; i < this.components.size(); i++) {
            this.components.valueAt(i);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, quickRedirect, false, 42019);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // View creation does not touch the components; the base class result is returned
        // unchanged.
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }
}
