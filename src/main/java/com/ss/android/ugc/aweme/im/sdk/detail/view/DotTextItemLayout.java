/*
 * A ConstraintLayout row that shows a title, a content text and a dot view, and passes lifecycle
 * events of a bound owner on to optional callbacks. The constructor reads a title attribute,
 * inflates the row layout and puts that title into the title view. setTitle, setContent and
 * setShowEntranceDot later change the child views, which they look up through findCachedView.
 * After bindLifecycle registers the row as an observer, resume and stop events run onResume and
 * onStop, and the destroy event unregisters the row, drops the owner and then runs onDestroy. Each
 * method that calls PatchProxy returns early when its result reports isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.exview.ExView;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class DotTextItemLayout extends ConstraintLayout implements LifecycleObserver {

    public static ChangeQuickRedirect quickRedirect;
    public static final Companion companion = new Companion(null);
    /**
     * Map from view id to the view found for it, created on first use; only findCachedView fills
     * it.
     */
    public HashMap viewCache;
    /**
     * 初始化默认的标题
     */
    public String defaultTitle;
    /**
     * Optional callbacks for the bound owner's ON_RESUME, ON_STOP and ON_DESTROY events; when one
     * is null, that event runs no callback.
     */
    public Function0<Unit> onResume;
    public Function0<Unit> onStop;
    public Function0<Unit> onDestroy;
    /**
     * Last value given to setShowEntranceDot, which matches whether the dot view was last made
     * visible.
     */
    public boolean showEntranceDot;

    public final Function0<Unit> getOnDestroy() {
        return onDestroy;
    }

    public final Function0<Unit> getOnResume() {
        return onResume;
    }

    public final Function0<Unit> getOnStop() {
        return onStop;
    }

    public final boolean getShowEntranceDot() {
        return showEntranceDot;
    }

    public final void show() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18416).isSupported) {
            return;
        }
        setVisibility(VISIBLE);
    }

    public final void hide() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18420).isSupported) {
            return;
        }
        // GONE rather than INVISIBLE, so the row also gives up its space in the parent.
        setVisibility(GONE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18415).isSupported) {
            return;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18417).isSupported) {
            return;
        }
        // Copying the field into a local lets a null callback end the method without invoking
        // anything.
        Function0<Unit> callback = onResume;
        if (callback == null) {
            return;
        }
        callback.invoke();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18413).isSupported) {
            return;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18411).isSupported) {
            return;
        }
        Function0<Unit> callback = onStop;
        if (callback == null) {
            return;
        }
        callback.invoke();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18421).isSupported) {
            return;
        }
        Lifecycle lifecycle;
        LifecycleOwner owner = lifecycleOwner;
        // The observer is removed before the callback runs, so this owner's later events no longer
        // reach the row; clearing lifecycleOwner then drops the row's reference to the owner.
        if (owner != null && (lifecycle = owner.getLifecycle()) != null) {
            lifecycle.removeObserver(this);
        }
        lifecycleOwner = null;
        Function0<Unit> callback = onDestroy;
        if (callback == null) {
            return;
        }
        callback.invoke();
    }

    public final void setOnDestroy(Function0<Unit> callback) {
        onDestroy = callback;
    }

    public final void setOnResume(Function0<Unit> callback) {
        onResume = callback;
    }

    public final void setOnStop(Function0<Unit> callback) {
        onStop = callback;
    }

    /**
     * Owner recorded by bindLifecycle; onDestroy unregisters from its lifecycle and sets this back
     * to null.
     */
    public LifecycleOwner lifecycleOwner;

    /**
     * 绑定生命周期
     */
    public final void bindLifecycle(LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, quickRedirect, false, 18422).isSupported) {
            return;
        }
        // The owner is kept so that onDestroy can unregister from the same lifecycle it was added
        // to here.
        lifecycleOwner = owner;
        owner.getLifecycle().addObserver(this);
    }

    /**
     * 设置内容
     */
    public final void setContent(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 18418).isSupported) {
            return;
        }
        ((DmtTextView) findCachedView(R.id.content_tv)).setText(str);
    }

    /**
     * 设置标题
     */
    public final void setTitle(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 18414).isSupported) {
            return;
        }
        ((DmtTextView) findCachedView(R.id.title_tv)).setText(str);
    }

    /**
     * 是否显示入口红点
     */
    public final void setShowEntranceDot(boolean showDot) {
        if (PatchProxy.proxy(new Object[]{new Byte(showDot ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 18423).isSupported) {
            return;
        }
        showEntranceDot = showDot;
        if (showEntranceDot) {
            ((ExView) findCachedView(R.id.dot_iv)).setVisibility(VISIBLE);
        } else {
            ((ExView) findCachedView(R.id.dot_iv)).setVisibility(GONE);
        }
    }

    public DotTextItemLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        if (com.ss.android.ugc.aweme.im.sdk.group.fansgroup.active.manager.NullCheckKt.isNotNull(attributeSet)) {
            // The attribute array has a single entry, so index 0 below is the title attribute; a
            // title left unset in the attributes reads as null.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{R.attr.title});

            defaultTitle = obtainStyledAttributes.getString(0);
            obtainStyledAttributes.recycle();
        }
        // The title view exists only after inflation, so the default title is applied after this
        // call; without attributes, defaultTitle is still null when it is set.
        inflate(context, R.layout.dot_text_item_layout, this);
        ((DmtTextView) findCachedView(R.id.title_tv)).setText(defaultTitle);
    }

    // Bit 2 of mask defaults attributeSet, bit 4 defaults defStyleAttr.
    public DotTextItemLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // For example, the one-argument constructor passes mask 6 (2 | 4), which replaces both
        // attributeSet and defStyleAttr with null and 0; the two-argument constructor passes 4 and
        // keeps its attributeSet.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public DotTextItemLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public DotTextItemLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Looks up a child by id once and serves later requests from viewCache. For example, the first
     * setTitle searches for title_tv and stores it, and the next setTitle reuses that view. A
     * lookup that finds nothing is stored as null, which reads as a miss, so the search repeats on
     * the next call.
     */
    public View findCachedView(int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 18419);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

}
