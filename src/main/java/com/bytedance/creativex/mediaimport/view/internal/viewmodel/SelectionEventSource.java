/*
 * Publishes the latest item passed to updateSelection, paired with its integer, through a
 * MutableLiveData that callers see only as read-only LiveData.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.creativex.mediaimport.view.internal.SelectionSink;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;

@Metadata
public class SelectionEventSource<DATA> implements SelectionSink<DATA> {
    public final MutableLiveData<Pair<DATA, Integer>> liveData = new MutableLiveData<>();

    @Override // com.bytedance.creativex.mediaimport.view.internal.SelectionSink
    public LiveData<Pair<DATA, Integer>> getSelectedItem() {
        return this.liveData;
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.SelectionSink
    public void updateSelection(DATA data, int i) {
        // A null item is dropped without an update, so observers keep the previous pair. setValue
        // must be called on the main thread, as LiveData requires.
        if (data != null) {
            this.liveData.setValue(TuplesKt.to(data, Integer.valueOf(i)));
        }
    }
}
