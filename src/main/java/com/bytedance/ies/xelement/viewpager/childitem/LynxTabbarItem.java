/*
 * Represents one tab of a Lynx tab bar and keeps its select prop in step with a Material
 * TabLayout. bindTab supplies the tab position and TabLayout. setSelect records the state and
 * tries to select that tab at once, and the callback r given to mContext.a in createInnerView
 * retries while selectPending is set. onPropsUpdated copies the item's overflow setting onto a
 * parent TabbarContainer.
 */
package com.bytedance.ies.xelement.viewpager.childitem;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.bytedance.ies.xelement.viewpager.TabbarContainer;
import com.google.android.material.tabs.TabLayout;
import com.lynx.tasm.behavior.j;
import com.lynx.tasm.behavior.m;
import com.lynx.tasm.behavior.r;
import com.lynx.tasm.behavior.ui.UIGroup;
import com.lynx.tasm.behavior.ui.view.a_2;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class LynxTabbarItem extends UIGroup {
    public static final Companion companion = new Companion(null);
    /**
     * Stays null until bindTab is called, and until then no selection can be applied.
     */
    public Integer index;
    public boolean selected;
    /**
     * Set on every change of select and cleared only by the r callback, so one later retry follows
     * even an immediate success.
     */
    public boolean selectPending;
    public TabLayout tabLayout;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Selects the bound tab when this item is marked selected.
    public final void applySelection() {
        // Nothing happens unless selected is true and both tabLayout and index are set. A false
        // value never deselects a tab, so select set before bindTab takes effect only on a later
        // retry.
        TabLayout tabLayout2;
        if (this.selected && (tabLayout2 = this.tabLayout) != null && this.index != null && tabLayout2 != null) {
            Integer num = this.index;
            if (num == null) {
                Intrinsics.throwNpe();
            }
            // getTabAt returns null for an index outside the tab count, and the item then selects
            // nothing.
            TabLayout.Tab tabAt = tabLayout2.getTabAt(num.intValue());
            if (tabAt != null) {
                tabAt.select();
            }
        }
    }

    public LynxTabbarItem(j jVar) {
        super(jVar);
    }

    @Override
    public View createView(Context context) {
        return createInnerView(context);
    }

    @m(a = "select")
    public final void setSelect(boolean z) {
        // Setting the same value again is ignored and does not mark a retry.
        if (this.selected != z) {
            this.selectPending = true;
            this.selected = z;
            applySelection();
        }
    }

    public a_2 createInnerView(Context context) {
        j mContext = this.mContext;
        // Without mContext the retry callback cannot be registered, and view creation throws
        // TypeCastException.
        if (mContext != null) {
            // Re-applies a pending selection once the UI body has been updated.
            mContext.a((r) new r() {
                @Override
                public final void a() {
                    if (LynxTabbarItem.this.selectPending) {
                        LynxTabbarItem item = LynxTabbarItem.this;
                        item.selectPending = false;
                        item.applySelection();
                    }
                }
            });
            return new a_2(context);
        }
        throw new TypeCastException("null cannot be cast to non-null type");
    }

    @Override
    public void onPropsUpdated() {
        super.onPropsUpdated();
        ViewParent parent = ((a_2) this.mView).getParent();
        // The overflow setting is copied only when the view's direct parent is a TabbarContainer;
        // any other parent is skipped.
        TabbarContainer tabbarContainer = (TabbarContainer) (!(parent instanceof TabbarContainer) ? null : parent);
        if (tabbarContainer != null) {
            tabbarContainer.setOverflow(getOverflow());
        }
    }

    /**
     * Only records the tab; selection is applied on the next setSelect change or retry.
     */
    public final void bindTab(int i, TabLayout tabLayout2) {
        this.index = Integer.valueOf(i);
        this.tabLayout = tabLayout2;
    }
}
