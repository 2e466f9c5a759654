/*
 * Drives a sectioned emoji grid: items of type 1 or 3 are title rows spanning the full width, and
 * every other item is a single emoji cell. The constructor fixes margins and sizes, partly from z
 * and from XmojiDisplayConfig's status zero state. setupRecyclerView sets the margins and installs
 * a WrapGridLayoutManager with the lazy column count. It then replaces any earlier
 * GridItemDecoration with one chosen by that status, attaches this adapter and installs a span
 * lookup that reaches getSpanCount through spanSizeFor. onBindViewHolder does all binding itself.
 * Every method but bindItem first offers its call to PatchProxy and returns that result when
 * supported.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.p;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.utils.EmojiStateChecks;
import com.ss.android.ugc.aweme.emoji.xmoji.XmojiDisplayConfig;
import com.ss.android.ugc.aweme.emoji.xmoji.XmojiStatusConfig;
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class EmojiTitleAdapter extends EmojiAdapter<EmojiItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Decoration last added by setupRecyclerView, kept so the next call can remove it before
     * adding its replacement; without it, repeated setups would stack decorations.
     */
    public GridItemDecoration decoration;
    public final Context adapterContext;
    /**
     * Column count from TitleColumnProvider with the constructor's z, computed on first read. It
     * is also the span taken by title rows.
     */
    public final Lazy columnCountLazy;
    public final int itemHeight;
    public final int itemSize;
    public final int itemSpacing;
    public final int marginLeft;
    public final int marginRight;
    /**
     * Chosen once from EmojiStateChecks.isOne(spanCount) at construction. The decoration receives
     * it only outside status zero.
     */
    public final int titleWidth;

    @Metadata
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    @Override
    public int getItemLayoutId() {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            6013
        );
        // The status is checked on every call, so the layout follows XmojiDisplayConfig's current
        // state rather than the state at construction.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() :
            XmojiDisplayConfig.instance.isStatusZero() ?
                2131493084 :
                2131493083;
    }

    @Override
    public int getSpecialPosition() {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            6020
        );
        // Same shape as EmojiGridAdapter3's value, with itemSize in place of padding. It matches
        // the spacing setupRecyclerView uses outside status zero; under status zero the decoration
        // spaces from a 48f size instead.
        return proxy.isSupported ?
            ((Integer) proxy.result).intValue() :
            (this.itemSize * 2) + this.marginLeft + this.marginRight + computeItemSpacing(this.itemSize, this.marginLeft + this.marginRight, getColumnCount());
    }

    private final int getColumnCount() {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            6015
        );
        return proxy.isSupported ?
            ((Integer) proxy.result).intValue() :
            ((Number) this.columnCountLazy.getValue()).intValue();
    }

    private final int getSpanCount(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{position},
            this,
            changeQuickRedirect,
            false,
            6019
        );
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int itemViewType = getItemViewType(position);
        // Title rows fill a whole row by spanning the full column count, and all other types span
        // one column. Example: with 7 columns, a type 1 or type 3 item spans 7 and an emoji spans
        // 1.
        return itemViewType == 3 || itemViewType == 1 ? getColumnCount() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{position},
            this,
            changeQuickRedirect,
            false,
            6014
        );
        // The view type is the item's own type field, so position must lie within items.
        return proxy.isSupported ?
            ((Integer) proxy.result).intValue() :
            this.items.get(position).type;
    }

    public static final int spanSizeFor(EmojiTitleAdapter emojiTitleAdapter, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{emojiTitleAdapter, Integer.valueOf(i)},
            null,
            changeQuickRedirect,
            true,
            6016
        );
        // Static entry that takes the adapter explicitly so the anonymous span lookup can reach
        // the private getSpanCount. It runs its own PatchProxy check in addition to the lookup's.
        return proxy.isSupported ?
            ((Integer) proxy.result).intValue() :
            emojiTitleAdapter.getSpanCount(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{viewGroup, Integer.valueOf(i)},
            this,
            changeQuickRedirect,
            false,
            6018
        );
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        // Only types 1 and 3 get an EmojiGridViewHolder from the title layout; every other type
        // falls back to EmojiAdapter's holder creation.
        if (i != 1 && i != 3) {
            return super.onCreateViewHolder(
                viewGroup,
                i
            );
        }
        View inflate = LayoutInflater.from(this.context).inflate(2131493091, viewGroup, false);
        return new EmojiAdapter.EmojiGridViewHolder(inflate);
    }

    @Override
    public void bindItem(EmojiAdapter<EmojiItem>.EmojiViewHolder emojiViewHolder, int i) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Does nothing when patched, when items is null or empty, or when the holder is null.
        if (!PatchProxy.proxy(
            new Object[]{viewHolder, Integer.valueOf(i)},
            this,
            changeQuickRedirect,
            false,
            6012
        ).isSupported
            && this.items != null
            && this.items.size() > 0
            && viewHolder != null) {
            EmojiItem emojiItem = this.items.get(i);
            // Visibility is reset first because an earlier bind may have hidden this recycled view
            // with GONE.
            viewHolder.itemView.setVisibility(View.VISIBLE);
            // Title holders are matched first. A grid holder whose item is neither type 1 nor type
            // 3 is hidden.
            if (viewHolder instanceof EmojiAdapter.EmojiGridViewHolder) {
                if (getItemViewType(i) == 1) {
                    TextView textView = ((EmojiAdapter.EmojiViewHolder) viewHolder).text;
                    if (textView != null) {
                        Context context = viewHolder.itemView.getContext();
                        // The type 1 title text is one of two strings, chosen by whether spanCount
                        // passes EmojiStateChecks.isOne.
                        textView.setText(context.getString(EmojiStateChecks.isOne(this.spanCount) ?
                            2131755805 :
                            2131755801));
                        return;
                    }
                    return;
                } else if (getItemViewType(i) == 3) {
                    TextView textView2 = ((EmojiAdapter.EmojiViewHolder) viewHolder).text;
                    if (textView2 != null) {
                        // The type 3 title text is always the same string.
                        textView2.setText(viewHolder.itemView.getContext().getString(2131755791));
                        return;
                    }
                    return;
                } else {
                    viewHolder.itemView.setVisibility(View.GONE);
                    return;
                }
            } else if (viewHolder instanceof EmojiAdapter.EmojiViewHolder) {
                // An item with no name, no positive iconRes and no code has nothing to draw, so
                // its cell is hidden.
                if (TextUtils.isEmpty(emojiItem.name) && emojiItem.iconRes <= 0 && TextUtils.isEmpty(emojiItem.code)) {
                    viewHolder.itemView.setVisibility(View.GONE);
                    return;
                }
                EmojiAdapter.EmojiViewHolder emojiViewHolder = (EmojiAdapter.EmojiViewHolder) viewHolder;
                // A holder without an image view is hidden as well.
                if (emojiViewHolder.image == null) {
                    viewHolder.itemView.setVisibility(View.GONE);
                    return;
                }
                emojiViewHolder.image.setVisibility(View.VISIBLE);
                bindImage(emojiViewHolder.image, emojiItem);
                emojiViewHolder.image.setContentDescription(emojiItem.name);
                return;
            } else {
                // A holder of any other type is hidden.
                viewHolder.itemView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setupRecyclerView(RecyclerView recyclerView, boolean z) {
        int i;
        if (!PatchProxy.proxy(
            new Object[]{recyclerView, Byte.valueOf(z ? (byte) 1 : 0)},
            this,
            changeQuickRedirect,
            false,
            6017
        ).isSupported) {
            // Same precondition as in EmojiGridAdapter3: the params must be
            // RelativeLayout.LayoutParams, null params throw TypeCastException, and any other type
            // throws ClassCastException.
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            if (layoutParams != null) {
                ((RelativeLayout.LayoutParams) layoutParams).setMargins(this.marginLeft, 0, this.marginRight, 0);
                WrapGridLayoutManager wrapGridLayoutManager = new WrapGridLayoutManager(
                    this.context,
                    getColumnCount(),
                    RecyclerView.VERTICAL,
                    false
                );
                recyclerView.setLayoutManager(wrapGridLayoutManager);
                TitleItemConfig titleItemConfig = null;
                // titleItemConfig is built only when z is true. Otherwise it stays null and the
                // decoration receives null.
                if (z) {
                    // Under status two both line values are -1. Otherwise the first line value is
                    // 0 and the second is 2.
                    if (XmojiStatusConfig.isStatusTwo()) {
                        i = -1;
                    } else {
                        i = 0;
                    }
                    int i2 = XmojiStatusConfig.isStatusTwo() ?
                        -1 :
                        2;
                    // Under status zero, only the first top and both left offsets are non-zero.
                    // Otherwise the tops and bottoms are set, and mask 192 (bits 64 and 128) makes
                    // both left offsets default to 0.
                    if (XmojiDisplayConfig.instance.isStatusZero()) {
                        titleItemConfig = new TitleItemConfig(
                            i,
                            (int) p.a(
                                this.context,
                                4.0f
                            ),
                            0,
                            i2,
                            0,
                            0,
                            (int) p.a(
                                this.context,
                                9.0f
                            ),
                            (int) p.a(
                                this.context,
                                9.0f
                            )
                        );
                    } else {
                        titleItemConfig = new TitleItemConfig(
                            i,
                            (int) p.a(
                                this.context,
                                4.0f
                            ),
                            (int) p.a(
                                this.context,
                                12.0f
                            ),
                            i2,
                            (int) p.a(
                                this.context,
                                20.0f
                            ),
                            (int) p.a(
                                this.context,
                                12.0f
                            ),
                            0,
                            0,
                            192,
                            null
                        );
                    }
                }
                // Removing the stored decoration before replacing it keeps a single decoration on
                // the RecyclerView across repeated setups.
                if (!XmojiDisplayConfig.instance.isStatusZero()) {
                    GridItemDecoration gridItemDecoration = this.decoration;
                    if (gridItemDecoration != null) {
                        recyclerView.removeItemDecoration(gridItemDecoration);
                    }
                    // Outside status zero, spacing comes from itemSize, and the decoration also
                    // receives titleWidth, itemSpacing and itemHeight.
                    this.decoration = new GridItemDecoration(
                        1,
                        getColumnCount(),
                        computeItemSpacing(
                            this.itemSize,
                            this.marginLeft + this.marginRight,
                            getColumnCount()
                        ),
                        this.titleWidth,
                        this.itemSpacing,
                        this.itemHeight,
                        titleItemConfig
                    );
                } else {
                    GridItemDecoration gridItemDecoration2 = this.decoration;
                    if (gridItemDecoration2 != null) {
                        recyclerView.removeItemDecoration(gridItemDecoration2);
                    }
                    // Under status zero, spacing comes from a 48f size, and the decoration
                    // receives 0, 0 and a 60f size instead.
                    this.decoration = new GridItemDecoration(
                        1,
                        getColumnCount(),
                        computeItemSpacing(
                            (int) p.a(
                                this.context,
                                48.0f
                            ),
                            this.marginLeft + this.marginRight,
                            getColumnCount()
                        ),
                        0,
                        0,
                        (int) p.a(
                            this.context,
                            60.0f
                        ),
                        titleItemConfig
                    );
                }
                GridItemDecoration gridItemDecoration3 = this.decoration;
                if (gridItemDecoration3 != null) {
                    recyclerView.addItemDecoration(gridItemDecoration3);
                }
                recyclerView.setAdapter(this);
                // Title rows span the whole grid, emoji cells take one column
                wrapGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public int getSpanSize(int position) {
                        PatchProxyResult proxy = PatchProxy.proxy(
                            new Object[]{Integer.valueOf(position)},
                            this,
                            changeQuickRedirect,
                            false,
                            6011
                        );
                        if (proxy.isSupported) {
                            return ((Integer) proxy.result).intValue();
                        }
                        // Uses the enclosing adapter, so each query reflects the current items and
                        // their types.
                        return EmojiTitleAdapter.spanSizeFor(EmojiTitleAdapter.this, position);
                    }
                });
                return;
            }
            throw new TypeCastException("null cannot be cast to non-null type");
        }
    }

    /**
     * z gives a 32f left margin. Without z, status zero narrows both margins to 7f, and otherwise
     * both are 16f. The status is read only here, so the margins do not follow later changes,
     * unlike getItemLayoutId.
     */
    public EmojiTitleAdapter(Context context, int i, int i2, boolean z, EmojiTouchListener emojiTouchListener) {
        super(context, i, i2, z, emojiTouchListener);
        this.adapterContext = context;
        this.marginLeft = (int) (z ? p.a(this.context, 32.0f) : XmojiDisplayConfig.instance.isStatusZero() ? p.a(this.context, 7.0f) : p.a(this.context, 16.0f));
        this.marginRight = (int) (z ? p.a(this.context, 16.0f) : XmojiDisplayConfig.instance.isStatusZero() ? p.a(this.context, 7.0f) : p.a(this.context, 16.0f));
        this.itemSpacing = (int) p.a(this.context, 12.0f);
        // Passed to the decoration only outside status zero.
        this.itemHeight = (int) p.a(this.context, 80.0f);
        // Nothing is computed here; the first getColumnCount, from setupRecyclerView or
        // getSpecialPosition, fills it.
        this.columnCountLazy = LazyKt.lazy(new TitleColumnProvider(z));
        // spanCount is EmojiAdapter's field, read after super() returns.
        this.titleWidth = (int) p.a(this.context, EmojiStateChecks.isOne(this.spanCount) ? 24.0f : 28.0f);
        this.itemSize = (int) p.a(this.context, 30.0f);
    }
}
