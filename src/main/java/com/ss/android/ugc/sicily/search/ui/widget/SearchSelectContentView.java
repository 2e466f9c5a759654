/*
 * Vertical panel offering two single-choice option groups: SearchSortType values in the scope
 * group, above an 8 dp divider, and SearchContentType values in the order group below it.
 * bindOptions rebuilds both groups, turning each value into a SearchHintView row whose indicator
 * marks the current choice, with 1 dp dividers between rows. A tap on a row goes through
 * ItemClickListener, which resets that group's indicators and runs ScopeSelectAction or
 * OrderSelectAction. Those actions store the choice in selectedScope or selectedOrder and report
 * both current choices to itemClickListener. The stored choices survive calls to bindOptions.
 */
package com.ss.android.ugc.sicily.search.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.search.R;
import com.ss.android.ugc.sicily.search.model.SearchContentType;
import com.ss.android.ugc.sicily.search.model.SearchSortType;

import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SearchSelectContentView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null; choices are then still stored, but no one is notified.
     */
    public ItemSelectListener itemClickListener;
    public final LinearLayout orderContainer;
    public final LinearLayout scopeContainer;
    /**
     * Current choices of the order and scope groups; the title binders compare each option against
     * these to decide which indicator is shown.
     */
    public SearchContentType selectedOrder;
    public SearchSortType selectedScope;

    public final ItemSelectListener getItemClickListener() {
        return this.itemClickListener;
    }

    public final void setItemClickListener(ItemSelectListener itemSelectListener) {
        this.itemClickListener = itemSelectListener;
    }

    private final void clearContainers() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66255).isSupported) {
            this.orderContainer.removeAllViews();
            this.scopeContainer.removeAllViews();
        }
    }

    /**
     * Hides the indicator of every SearchHintView child in the container. Divider views fail the
     * instanceof check and are skipped, and an empty container is left as it is.
     */
    private final void resetSelection(ViewGroup viewGroup) {
        if (!PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 66253).isSupported) {
            int childCount = viewGroup.getChildCount();
            if (childCount > 0) {
                int i = 0;
                while (true) {
                    int i2 = i + 1;
                    Object childAt = viewGroup.getChildAt(i);
                    Object obj = null;
                    if (childAt instanceof SearchHintView) {
                        obj = childAt;
                    }
                    SearchHintView searchHintView = (SearchHintView) obj;
                    if (searchHintView != null) {
                        searchHintView.setIndicatorVisible(false);
                    }
                    if (i2 < childCount) {
                        i = i2;
                    } else {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Builds a full-width strip (width -1, which means match parent) of the given pixel height,
     * filled with the resolved color resource.
     */
    private final View createDivider(int height, int colorRes) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(height), Integer.valueOf(colorRes)}, this, changeQuickRedirect, false, 66259);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        Context context = getContext();
        View view = new View(context);
        view.setBackgroundColor(DisplayUtils.getColor2(colorRes));
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, height));
        return view;
    }

    /**
     * Static bridge that lets ItemClickListener, a separate class, call the private
     * resetSelection.
     */
    public static final void resetSelectionIn(SearchSelectContentView searchSelectContentView, ViewGroup viewGroup) {
        if (!PatchProxy.proxy(new Object[]{searchSelectContentView, viewGroup}, null, changeQuickRedirect, true, 66256).isSupported) {
            searchSelectContentView.resetSelection(viewGroup);
        }
    }

    public final void bindOptions(List<? extends SearchSortType> list, List<? extends SearchContentType> list2) {
        if (!PatchProxy.proxy(new Object[]{list, list2}, this, changeQuickRedirect, false, 66258).isSupported) {
            // Old rows are removed first so that binding again does not append duplicates.
            // Selections are not reset, so a value chosen earlier still shows its indicator if it
            // appears in the new lists.
            clearContainers();
            ScopeTitleBinder scopeTitleBinder = new ScopeTitleBinder();
            ScopeSelectAction scopeSelectAction = new ScopeSelectAction();
            // An empty list leaves its container with no rows; the 8 dp divider between the two
            // containers is built once in the constructor and always stays.
            addOptions(this.scopeContainer, list, scopeTitleBinder, scopeSelectAction);
            OrderTitleBinder orderTitleBinder = new OrderTitleBinder();
            OrderSelectAction orderSelectAction = new OrderSelectAction();
            addOptions(this.orderContainer, list2, orderTitleBinder, orderSelectAction);
        }
    }

    public SearchSelectContentView(Context context) {
        this(context, null, 0, 6, null);
    }

    public SearchSelectContentView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public SearchSelectContentView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setOrientation(LinearLayout.VERTICAL);
        // Child order is fixed here: scope container, 8 dp divider, order container. Both
        // containers are full width and wrap their content height.
        this.scopeContainer = new LinearLayout(context);
        this.scopeContainer.setOrientation(LinearLayout.VERTICAL);
        this.scopeContainer.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        addView(this.scopeContainer);
        addView(createDivider(DisplayUtils.dpToPx(8.0f), R.color.c3));
        this.orderContainer = new LinearLayout(context);
        this.orderContainer.setOrientation(LinearLayout.VERTICAL);
        this.orderContainer.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        addView(this.orderContainer);
        // Starting choices that the title binders compare against when options are first bound.
        this.selectedScope = SearchSortType.ALL;
        this.selectedOrder = SearchContentType.ALL;
    }

    public SearchSelectContentView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * Adds one row per list element, binding its title and indicator through binder and sending
     * its clicks to action. A 1 dp divider follows every row except the last, so three options
     * give five children: row, divider, row, divider, row.
     */
    private final <T> void addOptions(ViewGroup viewGroup, List<? extends T> list, Function2<? super SearchHintView, ? super T, Unit> binder, Function1<? super T, Unit> action) {
        if (!PatchProxy.proxy(new Object[]{viewGroup, list, binder, action}, this, changeQuickRedirect, false, 66260).isSupported) {
            Iterator<? extends T> it = list.iterator();
            int i = 0;
            while (it.hasNext()) {
                T next = it.next();
                int i2 = i + 1;
                // Throws if the running index has wrapped negative after more than
                // Integer.MAX_VALUE elements.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                SearchHintView searchHintView = new SearchHintView(getContext(), null, 0, 6, null);
                // The row is bound before its listener is set and before it is added, so its
                // indicator already reflects the current selection when it appears.
                binder.invoke(searchHintView, next);
                searchHintView.setOnClickListener(new ItemClickListener(searchHintView, next, this, binder, viewGroup, action, list));
                viewGroup.addView(searchHintView);
                // getLastIndex is size minus one, so only the final row is left without a trailing
                // divider.
                if (i != CollectionsKt.getLastIndex(list)) {
                    viewGroup.addView(createDivider(DisplayUtils.dpToPx(1.0f), R.color.c3));
                }
                i = i2;
            }
        }
    }

    @Metadata
    final class ScopeSelectAction extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;

        ScopeSelectAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((SearchSortType) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(SearchSortType searchSortType) {
            if (!PatchProxy.proxy(new Object[]{searchSortType}, this, changeQuickRedirect, false, 66250).isSupported) {
                // The new scope is stored before the listener runs, so the callback reports it
                // together with the unchanged order choice.
                SearchSelectContentView.this.selectedScope = searchSortType;
                ItemSelectListener itemClickListener = SearchSelectContentView.this.getItemClickListener();
                if (itemClickListener != null) {
                    itemClickListener.onSelectionChanged(SearchSelectContentView.this.selectedScope, SearchSelectContentView.this.selectedOrder);
                }
            }
        }
    }

    @Metadata
    final class OrderSelectAction extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;

        OrderSelectAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((SearchContentType) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(SearchContentType searchContentType) {
            if (!PatchProxy.proxy(new Object[]{searchContentType}, this, changeQuickRedirect, false, 66252).isSupported) {
                // Same flow for the order group: store the choice, then report it together with
                // the current scope.
                SearchSelectContentView.this.selectedOrder = searchContentType;
                ItemSelectListener itemClickListener = SearchSelectContentView.this.getItemClickListener();
                if (itemClickListener != null) {
                    itemClickListener.onSelectionChanged(SearchSelectContentView.this.selectedScope, SearchSelectContentView.this.selectedOrder);
                }
            }
        }
    }

    @Metadata
    final class OrderTitleBinder extends Lambda implements Function2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        OrderTitleBinder() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((SearchHintView) obj, (SearchContentType) obj2);
            return Unit.INSTANCE;
        }

        public final void invoke(SearchHintView searchHintView, SearchContentType searchContentType) {
            if (!PatchProxy.proxy(new Object[]{searchHintView, searchContentType}, this, changeQuickRedirect, false, 66251).isSupported) {
                // The row shows the option's title, and its indicator is visible only when this
                // option equals the stored order choice.
                searchHintView.setData(searchContentType.getTitle());
                searchHintView.setIndicatorVisible(searchContentType == SearchSelectContentView.this.selectedOrder);
            }
        }
    }

    @Metadata
    final class ScopeTitleBinder extends Lambda implements Function2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        ScopeTitleBinder() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((SearchHintView) obj, (SearchSortType) obj2);
            return Unit.INSTANCE;
        }

        public final void invoke(SearchHintView searchHintView, SearchSortType searchSortType) {
            if (!PatchProxy.proxy(new Object[]{searchHintView, searchSortType}, this, changeQuickRedirect, false, 66249).isSupported) {
                // Same binding for scope options, compared against selectedScope.
                searchHintView.setData(searchSortType.getTitle());
                searchHintView.setIndicatorVisible(searchSortType == SearchSelectContentView.this.selectedScope);
            }
        }
    }
}
