/*
 * Shows one group menu item as a row with a title, a hint title and the text of the currently
 * chosen value, and opens a value picker when the row is tapped. The constructor inflates the row
 * layout into this view and sets up lazy getters that each resolve a child through findCachedView
 * on first use. bind fills the texts, stores the index of the entry matching the passed value
 * string in selectedIndex, and attaches an OptionClickListener. That listener later reads and
 * updates selectedIndex and sets the hint content through hintContentOf.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupMenuItemValue;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupMenuItem;
import com.ss.android.ugc.aweme.R;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DetailOptionView extends BaseDetailOptionView {
    public static ChangeQuickRedirect quickRedirect14;
    public HashMap viewCache15;
    public final Lazy titleTv;
    public final Lazy hintTitleTv;
    public final Lazy hintTitleContent;

    public final Lazy rootLayout;
    /**
     * Index of the chosen entry in the item's values. It starts at 0 and keeps its old value when
     * bind finds no match, so the picker then opens on entry 0 or on the previous choice.
     */
    public int selectedIndex;

    // Static accessor for the private hint content getter, used by the click listener.
    public static final DmtTextView hintContentOf(DetailOptionView view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, quickRedirect14, true, 18456);
        if (result.isSupported) {
            return (DmtTextView) result.result;
        }
        return view.getHintTitleContent();
    }

    /**
     * Each of these getters returns the patched result when PatchProxy supports the call, and
     * otherwise the child held by its Lazy; the first access runs the findCachedView lookup.
     */
    private final DmtTextView getHintTitleContent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, quickRedirect14, false, 18452);
        return result.isSupported ? (DmtTextView) result.result : (DmtTextView) hintTitleContent.getValue();
    }

    private final DmtTextView getHintTitleTv() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, quickRedirect14, false, 18457);
        return result.isSupported ? (DmtTextView) result.result : (DmtTextView) hintTitleTv.getValue();
    }

    private final LinearLayout getRootLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, quickRedirect14, false, 18454);
        return result.isSupported ? (LinearLayout) result.result : (LinearLayout) rootLayout.getValue();
    }

    private final DmtTextView getTitleTv() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, quickRedirect14, false, 18450);
        return result.isSupported ? (DmtTextView) result.result : (DmtTextView) titleTv.getValue();
    }

    @Override
    public View findCachedView(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect14, false, 18453);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (viewCache15 == null) {
            viewCache15 = new HashMap();
        }
        View view = (View) viewCache15.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache15.put(i, view);
        }
        return view;
    }

    @Override
    public void bind(GroupMenuItem groupMenuItem, String str, Function4<? super GroupMenuItem, ? super String, ? super String, ? super Function0<Unit>, Unit> function4) {
        String valueText;
        Object[] objArr = {groupMenuItem, str, function4};
        // Nothing is bound when PatchProxy takes the call or the item is null, so the previous
        // texts and click listener stay in place.
        if (!PatchProxy.proxy(objArr, this, quickRedirect14, false, 18455).isSupported && groupMenuItem != null) {
            getTitleTv().setText(groupMenuItem.title);
            getHintTitleTv().setText(groupMenuItem.hintTitle);
            List<GroupMenuItemValue> list = groupMenuItem.values;
            if (list != null) {
                int i = 0;
                // Scans every entry, and Intrinsics.areEqual is null-safe, so a null str matches a
                // null entry or an entry with a null value. The loop does not stop at a hit, so
                // with duplicate values the last match wins: values [a, b, a] with str a give
                // selectedIndex 2.
                for (Object next : list) {
                    int i2 = i + 1;
                    // Guards the running index against int overflow, throwing instead of wrapping
                    // to a negative index.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    GroupMenuItemValue groupMenuItemValue2 = (GroupMenuItemValue) next;
                    if (Intrinsics.areEqual((Object) (groupMenuItemValue2 != null ? groupMenuItemValue2.value : null), (Object) str)) {
                        DmtTextView hintTitleContent = getHintTitleContent();
                        if (groupMenuItemValue2 != null) {
                            valueText = groupMenuItemValue2.text;
                        } else {
                            valueText = null;
                        }
                        hintTitleContent.setText(valueText);
                        this.selectedIndex = i;
                    }
                    i = i2;
                }
            }
            // The listener is attached only for a non-null list. The item is passed twice: once
            // for reading values and key, and once to hand back to the callback.
            List<GroupMenuItemValue> list2 = groupMenuItem.values;
            if (list2 != null) {
                getRootLayout().setOnClickListener(new OptionClickListener(list2, groupMenuItem, this, str, function4, groupMenuItem));
            }
        }
    }

    public DetailOptionView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The lazies only capture getters here and must not be read before the inflate below adds
        // the children; otherwise the lookup would return null and the Lazy would keep that null.
        this.titleTv = LazyKt.lazy(new TitleViewGetter());
        this.hintTitleTv = LazyKt.lazy(new HintTitleViewGetter());
        this.hintTitleContent = LazyKt.lazy(new HintContentGetter());
        this.rootLayout = LazyKt.lazy(new RootLayoutGetter());
        // Inflates the row layout with this view as parent, so the children become findable by the
        // lazy getters.
        View.inflate(getContext(), 2131493282, this);
    }

    public DetailOptionView(Context context) {
        this(context, (AttributeSet) null, 0);
    }

    @Metadata
    final class TitleViewGetter extends Lambda<DmtTextView> implements Function0<DmtTextView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        TitleViewGetter() {
            super(0);
        }

        @Override
        public final DmtTextView invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18449);
            if (result.isSupported) {
                return (DmtTextView) result.result;
            }
            // The cast throws ClassCastException if the id resolves to a view that is not a
            // DmtTextView.
            return (DmtTextView) DetailOptionView.this.findCachedView(R.id.bullet_title_bar_title);
        }
    }

    @Metadata
    final class HintTitleViewGetter extends Lambda<DmtTextView> implements Function0<DmtTextView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        HintTitleViewGetter() {
            super(0);
        }

        @Override
        public final DmtTextView invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18447);
            if (result.isSupported) {
                return (DmtTextView) result.result;
            }
            return (DmtTextView) DetailOptionView.this.findCachedView(2131299092);
        }
    }

    @Metadata
    final class HintContentGetter extends Lambda<DmtTextView> implements Function0<DmtTextView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        HintContentGetter() {
            super(0);
        }

        @Override
        public final DmtTextView invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18446);
            if (result.isSupported) {
                return (DmtTextView) result.result;
            }
            return (DmtTextView) DetailOptionView.this.findCachedView(2131299093);
        }
    }

    @Metadata
    final class RootLayoutGetter extends Lambda<LinearLayout> implements Function0<LinearLayout> {
        public static ChangeQuickRedirect changeQuickRedirect;

        RootLayoutGetter() {
            super(0);
        }

        @Override
        public final LinearLayout invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18448);
            if (result.isSupported) {
                return (LinearLayout) result.result;
            }
            return (LinearLayout) DetailOptionView.this.findCachedView(2131297855);
        }
    }
}
