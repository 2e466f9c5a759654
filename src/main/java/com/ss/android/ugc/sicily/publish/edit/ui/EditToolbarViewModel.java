/*
 * View model for the edit toolbar: it keeps the selected index and two Unit-valued event streams
 * in LiveData for observers, and gives its parent class the initial EditToolbarState through c.
 * setPromptMusicView does not touch LiveData; it hands b a function that builds the next state
 * with a new prompt music view.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

@kotlin.Metadata
public final class EditToolbarViewModel
        extends com.bytedance.n.a_2
        implements EditToolbarContract {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Exposed only as read-only LiveData through getSelectedIndex, so setSelectedIndex is the only
     * writer.
     */
    public final androidx.lifecycle.MutableLiveData<Integer> selectedIndex;
    public final androidx.lifecycle.MutableLiveData<kotlin.Unit> openEvent;
    public final androidx.lifecycle.MutableLiveData<kotlin.Unit> closeEvent;

    public EditToolbarViewModel() {
        this.selectedIndex = new androidx.lifecycle.MutableLiveData<>();
        this.openEvent = new androidx.lifecycle.MutableLiveData<>();
        this.closeEvent = new androidx.lifecycle.MutableLiveData<>();
    }

    @Override
    public LiveData<Integer> getSelectedIndex() {
        return this.selectedIndex;
    }

    public LiveData<kotlin.Unit> getOpenEvent() {
        return this.openEvent;
    }

    public LiveData<kotlin.Unit> getCloseEvent() {
        return this.closeEvent;
    }

    @Override
    public com.bytedance.jedi.arch.State c() {
        return createInitialState();
    }

    public EditToolbarState createInitialState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61228);
        if (result.isSupported) {
            return (EditToolbarState) result.result;
        }
        com.bytedance.n.b_2.b_3 uiState = new com.bytedance.n.b_2.b_3();
        // Mask 2 makes the constructor ignore the null view argument and use null anyway, so the
        // initial state has a fresh b_2.b_3 as ui and no prompt music view.
        return new EditToolbarState(uiState, null, 2, null);
    }

    @Override
    public void fireOpenEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61226).isSupported) {
            return;
        }
        // LiveData.setValue must run on the main thread. Each call notifies active observers even
        // though the value is always Unit.INSTANCE, and an observer that becomes active later
        // still receives the last value.
        this.openEvent.setValue(kotlin.Unit.INSTANCE);
    }

    @Override
    public void fireCloseEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61227).isSupported) {
            return;
        }
        this.closeEvent.setValue(kotlin.Unit.INSTANCE);
    }

    public final void setPromptMusicView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 61223).isSupported) {
            return;
        }
        b(new PromptMusicViewUpdater(view));
    }

    public void setSelectedIndex(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 61224)
                .isSupported) {
            return;
        }
        this.selectedIndex.setValue(Integer.valueOf(index));
    }
}
