/*
 * Keeps the user's interest picks for a selection screen and sends them to the server. An adapter
 * calls onItemSelected on each toggle, which updates both the ordered selectedIds list and the
 * count LiveData. The adapter reads the state back through getSelectedCount, getOrder and
 * getSelectedIds. submit turns the picks into a JSON array string, or an empty string when
 * skipping, and passes it to submitInterest, which calls InterestApi and delivers the result on
 * the main thread. Each method first asks PatchProxy and, when the call is supported, returns its
 * result instead of running the body.
 */
package com.ss.android.ugc.sicily.account.impl.interest2;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.ss.android.ugc.sicily.account.impl.api.InterestApi;
import com.ss.android.ugc.sicily.account.impl.gallery.adapter.PhotoAdapter;
import com.ss.android.ugc.sicily.account.impl.util.InterestDiffUtil;
import com.ss.android.ugc.sicily.account.impl.verify.InterestStruct;
import com.ss.android.ugc.sicily.base.DisposableViewModel;
import com.ss.android.ugc.sicily.gateway.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class InterestSelectViewModel extends DisposableViewModel implements PhotoAdapter.Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Starts at 0 and moves only by plus or minus one in onItemSelected. It stays equal to
     * selectedIds.size() only if each struct reports exactly one change per toggle.
     */
    public final MutableLiveData<Integer> count = new MutableLiveData<>(Integer.valueOf(0));
    /**
     * Holds ids in the order they were picked, and that order drives getOrder and the JSON sent by
     * submit. Duplicates are not checked: selecting the same id twice adds it twice, and remove
     * drops only the first match.
     */
    public final List<String> selectedIds = new ArrayList<>();

    /**
     * Runs only after a successful submit, through access$notifyInterestChanged from the response
     * consumer.
     */
    private void notifyInterestChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46285).isSupported) {
            return;
        }
        InterestDiffUtil.INSTANCE.onInterestSubmitted();
    }

    @Override
    public final List<String> getSelectedIds() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46294);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Returns a separate list, so callers can iterate it while later toggles change
        // selectedIds.
        return CollectionsKt.toList((Iterable) this.selectedIds);
    }

    @Override
    public final void onItemSelected(InterestStruct interestStruct) {
        if (PatchProxy.proxy(new Object[]{interestStruct}, this, changeQuickRedirect, false, 46295).isSupported) {
            return;
        }
        // The struct's selected flag must already hold its new state when this runs, because the
        // method only mirrors that flag.
        if (interestStruct.selected) {
            increaseCount();
            // selectedIndex is the 1-based pick position. With two items already picked, count
            // goes from 2 to 3 and the new struct gets 3.
            interestStruct.selectedIndex = getSelectedCount();
            this.selectedIds.add(interestStruct.interestId);
            return;
        }
        decreaseCount();
        // Other structs keep their old selectedIndex. After removing the first of three picks, the
        // other two still read 2 and 3, while getOrder returns 0 and 1 for them.
        interestStruct.selectedIndex = -1;
        this.selectedIds.remove(interestStruct.interestId);
    }

    private void increaseCount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46292).isSupported) {
            return;
        }
        MutableLiveData<Integer> liveData = this.count;
        Integer value = liveData.getValue();
        // A null value stays null instead of becoming 1. getSelectedCount then reads it as 0.
        liveData.setValue(value != null ? Integer.valueOf(value.intValue() + 1) : null);
    }

    private void decreaseCount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46289).isSupported) {
            return;
        }
        MutableLiveData<Integer> liveData = this.count;
        Integer value = liveData.getValue();
        // Uses the same null rule as increaseCount. Nothing here keeps the value from dropping
        // below 0.
        liveData.setValue(value != null ? Integer.valueOf(value.intValue() - 1) : null);
    }

    /**
     * Lets the anonymous response consumer reach the private notifyInterestChanged. The proxy call
     * is static, so it passes null as the instance.
     */
    public static final void access$notifyInterestChanged(InterestSelectViewModel viewModel) {
        if (PatchProxy.proxy(new Object[]{viewModel}, null, changeQuickRedirect, true, 46291).isSupported) {
            return;
        }
        viewModel.notifyInterestChanged();
    }

    private final void submitInterest(String interestIds, Function0<Unit> onSuccess, Function0<Unit> onError) {
        if (PatchProxy.proxy(new Object[]{interestIds, onSuccess, onError}, this, changeQuickRedirect, false, 46290).isSupported) {
            return;
        }
        // observeOn moves both the response consumer and ErrorCallback onto the main thread, so
        // onSuccess and onError may touch views. The Disposable is handed to addDisposable of the
        // base view model.
        addDisposable(InterestApi.instance.reportSelectResult2(interestIds).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object obj) {
                onResponse((BaseResponse) obj);
            }

            public final void onResponse(BaseResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 46283).isSupported) {
                    return;
                }
                // Only status code 0 counts as success. Any other code runs onError.
                // Stream errors go to ErrorCallback, which runs onError.
                if (response.getStatusCode() == 0) {
                    // InterestDiffUtil is told about the submit before onSuccess runs.
                    InterestSelectViewModel.access$notifyInterestChanged(InterestSelectViewModel.this);
                    onSuccess.invoke();
                } else {
                    onError.invoke();
                }
            }
        }, new ErrorCallback(onError)));
    }

    /**
     * Gives a JSON array of ids in pick order, such as ["12","7"] after picking 12 and then 7.
     * When nothing is picked it gives an empty string, not "[]".
     */
    public final String getSelectedIdsJson() {
        String str;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46293);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        List<String> list = this.selectedIds;
        if (list == null || list.isEmpty()) {
            str = "";
        } else {
            str = new Gson().toJson(this.selectedIds);
        }
        return str;
    }

    /**
     * Neither selectedIds nor count is cleared here, so a retry after onError resends the same
     * picks.
     */
    public final void submit(boolean skipSelection, Function0<Unit> onSuccess, Function0<Unit> onError) {
        if (PatchProxy.proxy(new Object[]{new Byte(skipSelection ? (byte) 1 : (byte) 0), onSuccess, onError}, this, changeQuickRedirect, false, 46287).isSupported) {
            return;
        }
        // When skipping, an empty selection is sent.
        submitInterest(!skipSelection ? getSelectedIdsJson() : "", onSuccess, onError);
    }

    @Override
    public final int getSelectedCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46288);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Integer value = this.count.getValue();
        if (value != null) {
            return value.intValue();
        }
        return 0;
    }

    @Override
    public final int getOrder(String interestId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{interestId}, this, changeQuickRedirect, false, 46286);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Gives the 0-based position in pick order, or -1 when the id is absent. This is one less
        // than the selectedIndex set in onItemSelected.
        return this.selectedIds.indexOf(interestId);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
