/*
 * A bottom-sheet fragment that lists GroupMenuItemValue texts in a NumberPicker and reports the
 * chosen 0-based index. Companion.show fills the static items, initialIndex and selectCallback,
 * then shows a new instance under TAG; it returns without showing when the FragmentManager is null
 * or a fragment with that tag already exists. onCreateView inflates the layout, onCreateDialog
 * supplies an EmojiSheetDialog, and onViewCreated sets up the picker to start on initialIndex and
 * to track pickedIndex. Tapping the action view dismisses the sheet and passes pickedIndex to the
 * stored callback. Since the input lives in static fields, every instance reads whatever the last
 * show call stored.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.panel.EmojiSheetDialog;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupMenuItemValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 底部选择弹窗
 */
@Metadata
public final class SelectValueBottomDialog extends BottomSheetDialogFragment {
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion companion = new Companion(null);
    /**
     * Static and shared by all instances: Companion.show clears and refills it before each
     * showing, and onViewCreated reads it to build the picker labels.
     */
    public static List<GroupMenuItemValue> items = new ArrayList<>();
    /**
     * 0-based index of the row to preselect; the picker itself counts from 1.
     */
    public static int initialIndex;
    public static Function1<? super Integer, Unit> selectCallback;
    public HashMap viewCache;
    /**
     * 0-based index of the current picker row. It starts at initialIndex, changes with each
     * scroll, and is passed to selectCallback when the action view is tapped.
     */
    public int pickedIndex;

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Replaces the default bottom-sheet dialog with the one built by createDialog.
        return createDialog(bundle);
    }

    public void clearViewCache() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18434);
        if (proxyResult.isSupported) {

            return;
        }
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public String baseToString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18435);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return super.toString();
    }

    @Override
    public void onDestroyView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18441);
        if (proxyResult.isSupported) {
            return;
        }
        super.onDestroyView();
        // The cache is cleared once the views are torn down, so it holds no references to them.
        clearViewCache();
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18439);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return describeFragment(this);
    }

    /**
     * Builds a string of the form fragment(<class name>), activity(<activity class name>),
     * toString(<Object.toString of this fragment>). baseToString supplies the last part so that
     * the overridden toString is not called again.
     */
    public static String describeFragment(SelectValueBottomDialog selectValueBottomDialog) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectValueBottomDialog}, null, quickRedirect, true, 18438);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String base = selectValueBottomDialog.baseToString();

        androidx.fragment.app.FragmentActivity activity = selectValueBottomDialog.getActivity();
        // With no attached activity, this becomes the text "null".
        String valueOf = String.valueOf(activity != null ? activity.getClass().getName() : null);
        StringBuilder append = new StringBuilder("fragment(").append(selectValueBottomDialog.getClass().getName()).append("), activity(").append(valueOf).append("), toString(").append(base).append(')');
        return append.toString();
    }

    public EmojiSheetDialog createDialog(Bundle bundle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 18436);
        if (proxyResult.isSupported) {
            return (EmojiSheetDialog) proxyResult.result;
        }
        Context context = getContext();
        if (context == null) {
            // A fragment with no context stops here with a NullPointerException instead of
            // building a dialog.
            Intrinsics.throwNpe();
        }

        return new EmojiSheetDialog(context, R.style.dialog_bottom_full);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bundle}, this, quickRedirect, false, 18440);
        if (proxyResult.isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        NumberPicker numberPicker = (NumberPicker) view.findViewById(R.id.number_picker);
        int i = 0;
        // The label array gets one slot per item, each preset to an empty string before the loop
        // below fills it in list order.
        int length = items.size();
        String[] values = new String[length];
        while (i < length) {
            values[i] = "";
            i++;
        }
        Iterator<GroupMenuItemValue> iterator = items.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int current = index;
            index++;
            // Guards against the running index wrapping past Integer.MAX_VALUE.
            if (current < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            GroupMenuItemValue item = (GroupMenuItemValue) next;
            // Null items, and items whose text is null, become empty labels, so the picker never
            // receives a null string.
            String str = item != null ? item.text : null;
            if (str == null) {
                str = "";
            }
            values[current] = str;
        }
        DmtTextView dmtTextView = (DmtTextView) view.findViewById(R.id.action_view);
        if (dmtTextView != null) {
            dmtTextView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(View view) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 18432);
                    if (proxyResult.isSupported) {
                        return;
                    }
                    // The sheet is dismissed before the callback runs; with no callback stored,
                    // the tap only closes the sheet.
                    SelectValueBottomDialog.this.dismiss();
                    Function1<Integer, Unit> selectCallback = SelectValueBottomDialog.companion.getSelectCallback();
                    if (selectCallback == null) {

                        return;
                    }
                    selectCallback.invoke(pickedIndex);
                }
            });
        }
        numberPicker.setDescendantFocusability(393216);
        // The picker runs from 1 to the item count, so item index k is picker value k + 1. For
        // example, with 3 items and initialIndex 1 the picker shows value 2, the second label.
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(values.length);
        numberPicker.setValue(initialIndex + 1);
        this.pickedIndex = initialIndex;
        // Without wrapping, scrolling stops at the first and last items.
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDisplayedValues(values);
        NumberPickerHelper.hideInputText(numberPicker);
        NumberPickerHelper.setDividerHeight(numberPicker, 1);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onValueChange(NumberPicker numberPicker,int i,int i2) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{numberPicker,new Integer(i),new Integer(i2)}, this, quickRedirect, false, 18433);
                if (proxyResult.isSupported) {
                    return;
                }
                // i2 is the new 1-based picker value; subtracting 1 turns it back into an item
                // index, so value 3 gives pickedIndex 2.
                pickedIndex = i2 - 1;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater,viewGroup,bundle}, this, quickRedirect, false, 18442);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View inflate = layoutInflater.inflate(R.layout.dialog_select_value_layout, viewGroup, false);
        if (inflate == null) {
            Intrinsics.throwNpe();
        }

        return inflate;
    }

    /**
     * Fragment tag under which show adds the dialog; show checks it to avoid stacking a second
     * copy.
     */
    private static final String TAG = "SelectValueBottomDialog";

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect quickRedirect;
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<GroupMenuItemValue> getItems() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18429);
            if (proxyResult.isSupported) {
                return (List) proxyResult.result;
            }
            // Returns the live static list itself, so the clear and addAll calls in show change it
            // directly.
            return SelectValueBottomDialog.items;
        }

        public final Function1<Integer, Unit> getSelectCallback() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18426);
            if (proxyResult.isSupported) {
                return (Function1<Integer, Unit>) proxyResult.result;
            }
            return (Function1<Integer, Unit>) SelectValueBottomDialog.selectCallback;
        }

        public final void setInitialIndex(int i) {
            if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 18428).isSupported) {
                return;
            }
            SelectValueBottomDialog.initialIndex = i;
        }

        public final void setSelectCallback(Function1<? super Integer, Unit> callback) {
            if (PatchProxy.proxy(new Object[]{callback}, this, quickRedirect, false, 18425).isSupported) {
                return;
            }
            SelectValueBottomDialog.selectCallback = callback;
        }

        public final void show(List<GroupMenuItemValue> list, FragmentManager fragmentManager, int i, Function1<? super Integer, Unit> callback) {
            if (PatchProxy.proxy(new Object[]{list,fragmentManager,new Integer(i),callback}, this, quickRedirect, false, 18427).isSupported) {
                return;
            }
            // A null manager, or a dialog already added under TAG, ends the call without touching
            // the static state.
            if (fragmentManager == null || fragmentManager.findFragmentByTag(SelectValueBottomDialog.TAG) != null) {
                return;
            }
            // The old items are removed before the new list is copied in; a null list throws a
            // NullPointerException after the clear.
            getItems().clear();
            List<GroupMenuItemValue> items = getItems();
            if (list == null) {
                Intrinsics.throwNpe();
            }

            items.addAll(list);
            setInitialIndex(i);
            setSelectCallback(callback);
            // DialogFragment.show commits a fragment transaction, which throws
            // IllegalStateException once the manager has saved its state; the exception is logged,
            // and the static fields keep the values just stored.
            try {
                new SelectValueBottomDialog().show(fragmentManager, SelectValueBottomDialog.TAG);
            } catch (IllegalStateException e) {
                AppLogger.logException(e);
            }
        }
    }
}
