/*
 * Builds one page of the emoji chooser: it inflates a layout holding a recycler list, an icon view
 * and a clear button, then fills the list with an adapter whose type is chosen by mode. The root
 * view and the adapter are both created lazily on first access, and the constructor reads the
 * child views from the root view right away. Callers call bindView() to wire the adapter and get
 * the page view, then setData() or setDataSelectable() to supply items. Touches reported by the
 * adapter come back through onEmojiTouch(), which forwards them to a preview controller only for
 * the grid-style modes.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.emoji.R;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseConfig;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseListener;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.utils.EmojiViewUtils;
import com.ss.android.ugc.aweme.emoji.views.SwipeControlledViewPager;
import com.ss.android.ugc.aweme.emoji.xmoji.XmojiDisplayConfig;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EmojiChoosePanel implements EmojiTouchListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Creates the adapter on first getAdapter() call through AdapterFactory. It can hold null when
     * mode is outside 1 to 6, so every use of it checks for null.
     */
    public final Lazy adapterLazy;
    public final EmojiChooseListener emptyClickListener;
    public final EmojiChooseConfig columnsHelper;
    public final Context context;
    public final ImageView iconView;
    public final int mode;
    public final ViewGroup parent;
    /**
     * Starts false and changes only in setDataSelectable(). It is passed to setupRecyclerView(),
     * so the recycler must be set up again when it changes.
     */
    public boolean selectable;
    public final SwipeControlledViewPager viewPager;
    public final ImageView clearButton;
    public final RecyclerView recyclerView;
    public final Lazy rootViewLazy;
    /**
     * Receives the touch events that onEmojiTouch() forwards for modes 2, 3, 4 and 6, together
     * with the view pager and the config's sourceType.
     */
    public final EmojiPreviewController touchHelper;

    /**
     * Sets the listener before setupRecyclerView() so the adapter has it when the list is
     * attached. Returns the lazily inflated root view even when no adapter exists, in which case
     * the list stays unbound.
     */
    public final View bindView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5969);
        if (result.isSupported) {
            return (View) result.result;
        }
        EmojiAdapter<EmojiItem> adapter = getAdapter();
        if (adapter != null) {
            adapter.setListener$Xmoji_release(this.emptyClickListener);
            adapter.setupRecyclerView(this.recyclerView, this.selectable);
            updateArrows();
        }
        return getRootView();
    }

    /**
     * Does nothing unless mode is 1 or 5. In those modes it shows the icon and the clear button,
     * sizes and spaces them, and wires the clear button's tap.
     */
    private final void updateArrows() {
        int i = 0;
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5975).isSupported) {
            return;
        }
        if (this.mode == 1 || this.mode == 5) {
            this.clearButton.setVisibility(View.VISIBLE);
            this.iconView.setVisibility(View.VISIBLE);
            ImageView imageView = this.iconView;
            EmojiAdapter<EmojiItem> adapter = getAdapter();
            if (adapter != null) {
                i = adapter.getSpecialPosition();
            }
            // The adapter's getSpecialPosition() result is used as the icon's width in pixels. A
            // value of 0 or less leaves the icon's layout params untouched.
            if (i > 0) {
                ViewGroup.LayoutParams layoutParams = this.iconView.getLayoutParams();
                EmojiAdapter<EmojiItem> adapter2 = getAdapter();
                layoutParams.width = adapter2 != null ? adapter2.getSpecialPosition() : 0;
                // The extra right margin is applied only when the status check passes and the icon
                // sits in a RelativeLayout. It is 1dp with a title shown and 7dp without one.
                if (XmojiDisplayConfig.instance.isStatusZero()) {
                    RelativeLayout.LayoutParams layoutParams2 = layoutParams instanceof RelativeLayout.LayoutParams
                            ? (RelativeLayout.LayoutParams) layoutParams : null;
                    if (layoutParams2 != null) {
                        layoutParams2.rightMargin = this.columnsHelper.showTitle ? (int) UIUtils2.dip2Px(this.parent.getContext(), 1.0f) : (int) UIUtils2.dip2Px(this.parent.getContext(), 7.0f);
                    }
                }
                imageView.setLayoutParams(layoutParams);
            }
            // A tap on the clear button is passed on as onDeleteClick() on the listener given to the
            // constructor.
            this.clearButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5965).isSupported) {
                        EmojiChoosePanel.this.emptyClickListener.onDeleteClick();
                    }
                }
            });
            // The clear button's right margin is 16dp when a title is shown and 8dp otherwise.
            // requestLayout() is needed so the changed margin takes effect.
            if (this.clearButton.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.LayoutParams layoutParams3 = this.clearButton.getLayoutParams();
                if (layoutParams3 != null) {
                    ((ViewGroup.MarginLayoutParams) layoutParams3).rightMargin = this.columnsHelper.showTitle ? (int) UIUtils2.dip2Px(this.clearButton.getContext(), 16.0f) : (int) UIUtils2.dip2Px(this.clearButton.getContext(), 8.0f);
                    this.clearButton.requestLayout();
                } else {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
            }
            Drawable drawable = this.clearButton.getDrawable();
            if (drawable != null) {
                // Auto-mirroring flips the clear icon in right-to-left layouts.
                drawable.setAutoMirrored(true);
            }
            EmojiViewUtils.INSTANCE.setContentDescription(this.clearButton, this.clearButton.getContext().getResources().getString(2131755781));
        }
    }

    /**
     * Mode picks the adapter type: 1 title, 2 sticker grid, 3 grid 2, 4 grid, 5 grid 3, 6 emoji
     * sticker. Each adapter gets this panel as its touch listener, so touches come back to
     * onEmojiTouch().
     */
    private final EmojiAdapter<EmojiItem> createAdapter() {
        EmojiAdapter<EmojiItem> emojiAdapter;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5970);
        if (result.isSupported) {
            return (EmojiAdapter) result.result;
        }
        int i = this.mode;
        if (i != 1) {
            if (i == 2) {
                emojiAdapter = new StickerGridAdapter(this.context, this.columnsHelper.sourceType, 2, this.columnsHelper.showTitle, this);
            } else if (i == 3) {
                emojiAdapter = new EmojiGridAdapter2(this.context, this.columnsHelper.sourceType, 3, this.columnsHelper.showTitle, this);
            } else if (i != 4) {
                if (i != 5) {
                    if (i != 6) {
                        // Any other mode yields no adapter, which leaves bindView(), setData() and
                        // updateArrows() with nothing to configure.
                        emojiAdapter = null;
                    } else {
                        emojiAdapter = new EmojiStickerAdapter(this.context, this.columnsHelper.sourceType, 6, this.columnsHelper.showTitle, this);
                    }
                } else {
                    emojiAdapter = new EmojiGridAdapter3(this.context, this.columnsHelper.sourceType, 5, this.columnsHelper.showTitle, this);
                }
            } else {
                emojiAdapter = new EmojiGridAdapter(this.context, this.columnsHelper.sourceType, 4, this.columnsHelper.showTitle, this);
            }
        } else {
            emojiAdapter = new EmojiTitleAdapter(this.context, this.columnsHelper.sourceType, 1, this.columnsHelper.showTitle, this);
        }
        return emojiAdapter;
    }

    /**
     * Static bridge that lets AdapterFactory reach the private createAdapter().
     */
    public static final EmojiAdapter adapterOf(EmojiChoosePanel emojiChoosePanel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{emojiChoosePanel}, null, quickRedirect, true, 5967);
        if (result.isSupported) {
            return (EmojiAdapter) result.result;
        }
        return emojiChoosePanel.createAdapter();
    }

    /**
     * A null or empty list is ignored, so the adapter keeps its previous items rather than being
     * cleared.
     */
    public final void setData(List<? extends EmojiItem> list) {
        EmojiAdapter<EmojiItem> adapter;
        if (!PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 5968).isSupported && list != null && (!list.isEmpty()) && (adapter = getAdapter()) != null) {
            adapter.setItems((List<EmojiItem>) list);
        }
    }

    public final void setDataSelectable(List<? extends EmojiItem> list, boolean newSelectable) {
        if (!PatchProxy.proxy(new Object[]{list, new Byte(newSelectable ? (byte) 1 : 0)}, this, quickRedirect, false, 5971).isSupported) {
            // The recycler is set up again only when the flag actually changes, which avoids
            // rebinding on repeated calls with the same value. It runs before the data is set.
            if (this.selectable != newSelectable) {
                this.selectable = newSelectable;
                EmojiAdapter<EmojiItem> adapter = getAdapter();
                if (adapter != null) {
                    adapter.setupRecyclerView(this.recyclerView, this.selectable);
                }
            }
            setData(list);
        }
    }

    @Override
    public boolean onEmojiTouch(View view, MotionEvent motionEvent, int i, EmojiItem emojiItem) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, motionEvent, new Integer(i), emojiItem}, this, quickRedirect, false, 5972);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        int currentMode = this.mode;
        // Modes 1 and 5, and any unknown mode, report the touch as not handled.
        if (currentMode != 2 && currentMode != 4 && currentMode != 3 && currentMode != 6) {
            return false;
        }
        return this.touchHelper.onTouch(view, motionEvent, i, emojiItem, this.viewPager, this.columnsHelper.sourceType);
    }

    /**
     * Lazy initializer for the root view, run at most once on the first getRootView() call.
     */
    @Metadata
    static final class RootViewFactory extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;
        final EmojiChoosePanel panel;

        @Override
        public final View invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5964);
            if (result.isSupported) {
                return (View) result.result;
            }
            // Inflates into the parent's context with attachToRoot false, so the parent's layout
            // params apply but the caller decides where the view is added.
            return LayoutInflater.from(this.panel.parent.getContext()).inflate(this.panel.getLayoutId(), this.panel.parent, false);
        }

        RootViewFactory(EmojiChoosePanel emojiChoosePanel) {
            super(0);
            this.panel = emojiChoosePanel;
        }
    }

    /**
     * Field order matters here. rootViewLazy must be assigned before the getRootView() calls that
     * look up the child views, or those calls would read a null Lazy.
     */
    public EmojiChoosePanel(Context context, ViewGroup viewGroup, SwipeControlledViewPager swipeControlledViewPager, int mode, EmojiChooseListener emojiChooseListener, EmojiChooseConfig emojiChooseConfig) {
        this.context = context;
        this.parent = viewGroup;
        this.viewPager = swipeControlledViewPager;
        this.mode = mode;
        this.emptyClickListener = emojiChooseListener;
        this.columnsHelper = emojiChooseConfig;
        // Touching getRootView() on the next lines forces the layout to inflate during
        // construction.
        this.rootViewLazy = LazyKt.lazy(new RootViewFactory(this));
        this.recyclerView = (RecyclerView) getRootView().findViewById(R.id.recycler_list);
        this.iconView = (ImageView) getRootView().findViewById(2131296839);
        this.clearButton = (ImageView) getRootView().findViewById(2131296841);
        // The adapter is not built here; it waits until bindView(), setData() or another caller
        // first asks for it.
        this.adapterLazy = LazyKt.lazy(new AdapterFactory(this));
        this.touchHelper = new EmojiPreviewController();
    }

    /**
     * When the PatchProxy result reports isSupported, its result replaces the lazily created
     * adapter. Otherwise the first call creates the adapter and later calls return the same
     * instance.
     */
    private final EmojiAdapter<EmojiItem> getAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5973);
        return (EmojiAdapter) (result.isSupported ? result.result : this.adapterLazy.getValue());
    }

    /**
     * The first call inflates the layout; later calls return that same view.
     */
    public final View getRootView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5974);
        return (View) (result.isSupported ? result.result : this.rootViewLazy.getValue());
    }

    /**
     * Lazy initializer for the adapter; it delegates to createAdapter() through adapterOf().
     */
    @Metadata
    static final class AdapterFactory extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;
        final EmojiChoosePanel panel;

        @Override
        public final EmojiAdapter<EmojiItem> invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5966);
            if (result.isSupported) {
                return (EmojiAdapter) result.result;
            }
            return EmojiChoosePanel.adapterOf(this.panel);
        }

        AdapterFactory(EmojiChoosePanel emojiChoosePanel) {
            super(0);
            this.panel = emojiChoosePanel;
        }
    }

    public final int getLayoutId() {
        return 2131493102;
    }
}
