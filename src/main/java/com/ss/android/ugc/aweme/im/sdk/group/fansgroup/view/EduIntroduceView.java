/*
 * A ConstraintLayout that inflates a layout holding a title and several EduIntroduceIconView
 * children, then fills them from a list of GroupHeaderInfo. The constructor collects the icon
 * views once, walking the direct children in order with ChildViewIterable. bindItems pairs the
 * n-th list item with the n-th collected icon view. setTitle writes the heading text through a
 * cached id lookup.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.GroupHeaderInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EduIntroduceView extends ConstraintLayout {
    public static ChangeQuickRedirect patchRedirect;
    public HashMap _$_findViewCache;
    /**
     * Holds the direct children that are EduIntroduceIconView, in child order. The list is fixed
     * after construction, so icon views nested deeper or added later are not in it.
     */
    public final List<View> iconViews;

    public final void setTitle(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 19943).isSupported) {
            return;
        }
        DmtTextView dmtTextView = (DmtTextView) _$_findCachedViewById(2131297466);
        dmtTextView.setText(str);
    }

    public final void bindItems(List<GroupHeaderInfo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 19942).isSupported) {
            return;
        }
        // Running index of the item being paired. i2 holds the next value, so the index advances
        // even when no view matches.
        int i = 0;
        for (Object item : list) {
            int i2 = i + 1;
            // Stops the loop if the int index would wrap negative on more than Integer.MAX_VALUE
            // items.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            GroupHeaderInfo groupHeaderInfo = (GroupHeaderInfo) item;
            // Items beyond the number of icon views are skipped. For example, 5 items and 3 icon
            // views bind items 0 to 2 only. Icon views with no matching item keep whatever they
            // showed before.
            if (this.iconViews.size() > i) {
                View view = this.iconViews.get(i);
                if (!(view instanceof EduIntroduceIconView)) {
                    view = null;
                }
                EduIntroduceIconView eduIntroduceIconView = (EduIntroduceIconView) view;
                if (eduIntroduceIconView != null) {
                    eduIntroduceIconView.bindInfo(groupHeaderInfo);
                }
            }
            i = i2;
        }
    }

    public EduIntroduceView(Context context) {
        this(context, null, 0, 6, null);
    }

    public EduIntroduceView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public EduIntroduceView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        View.inflate(context, 2131493614, this);
        // Only direct children are visited, because ChildViewIterable reads getChildAt of this
        // view alone.
        ChildViewIterable childViewIterable = new ChildViewIterable(this);
        ArrayList arrayList = new ArrayList();
        for (View view : childViewIterable) {
            if (view instanceof EduIntroduceIconView) {
                arrayList.add(view);
            }
        }
        this.iconViews = (List) arrayList;
    }

    // Falls back to the default attribute set and style for the arguments flagged in mask.
    public EduIntroduceView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public View _$_findCachedViewById(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 19944);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
