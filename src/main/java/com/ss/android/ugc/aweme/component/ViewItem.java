/*
 * Base for a tree of view components, where each item keeps its component manager, a target item,
 * a presenter and child items. attach stores the manager and target, runs the onAttach hook, then
 * builds the presenter and the children through subclass factories, so those factories can already
 * reach getHost. Subclasses must supply createView and createPresenter, and the other hooks
 * default to empty results. Most methods first ask PatchProxy, and when it reports the call as
 * supported, its result is returned instead of running the body.
 */
package com.ss.android.ugc.aweme.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewPresenter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class ViewItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<? extends ViewItem> children;
    public boolean dirty;
    public ComponentManager host;
    public final int layoutId;
    public final ViewGroup.LayoutParams layoutParams;
    public Countable model;
    public boolean needsLayout;
    public ViewPresenter presenter;
    public int priority;
    public ViewItem target;
    public View view;
    public boolean visible;

    public String getName() {
        return "";
    }

    public int visibility(Countable countable) {
        return 0;
    }

    // Applies the default argument for visibility when the mask bit is set
    public static int visibility$default(ViewItem item, Countable countable, int mask, Object handler) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item, countable, new Integer(mask), handler}, null, changeQuickRedirect, true, 31713);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A non-null handler marks a super call with default arguments, which this helper refuses
        // with an exception.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: visibility");
        }
        // Bit 1 of the mask means the argument was omitted, so visibility gets null; with mask 0
        // the passed countable is kept.
        return item.visibility((mask & 1) != 0 ? null : countable);
    }

    public boolean isEnabledAt(int index) {
        return false;
    }

    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 31712).isSupported) {
            return;
        }
    }

    public void onBind(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31710).isSupported) {
            return;
        }
    }

    public boolean shouldHide(Countable countable) {
        return false;
    }

    public List<ViewItem> createChildren() {
        return null;
    }

    public final ComponentManager getHost() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31711);
        if (result.isSupported) {
            return (ComponentManager) result.result;
        }
        return this.host;
    }

    public final void attach(Context context, ComponentManager componentManager, ViewItem viewItem) {
        if (PatchProxy.proxy(new Object[]{context, componentManager, viewItem}, this, changeQuickRedirect, false, 31715).isSupported) {
            return;
        }
        // Host and target are set before onAttach so the hook and the later factories can read
        // them, and the children are created after the presenter.
        this.host = componentManager;
        this.target = viewItem;
        onAttach(context);
        this.presenter = createPresenter();
        this.children = createChildren();
    }

    public Visibility resolveVisibility(ArrayList<ViewItem> arrayList, Countable countable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{arrayList, countable}, this, changeQuickRedirect, false, 31714);
        if (result.isSupported) {
            return (Visibility) result.result;
        }
        // Without an override or a patch result the answer is NONE, whatever list and model are
        // passed.
        return Visibility.NONE;
    }

    public abstract View createView(Context context, ViewGroup viewGroup);

    public abstract ViewPresenter createPresenter();

    public ViewItem() {
        // Mask 3 sets both default bits, so layoutId becomes -1 and layoutParams null, and the
        // passed 0 is ignored.
        this(0, null, 3, null);
    }

    public ViewItem(int layoutId) {
        // Leaves layoutParams null and uses the layout id as given.
        this(layoutId, null);
    }

    public ViewItem(int layoutId, ViewGroup.LayoutParams layoutParams, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? -1 : layoutId, (mask & 2) != 0 ? null : layoutParams);
    }

    public ViewItem(int layoutId, ViewGroup.LayoutParams layoutParams) {
        this.layoutId = layoutId;
        this.layoutParams = layoutParams;
    }
}
