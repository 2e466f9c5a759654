/*
 * Lays out a list of EmojiItem rows as a vertical grid in which view types 1 and 3 fill a whole
 * row with a title and every other type takes one cell. setupRecyclerView prepares the
 * RecyclerView: it sets the margins, installs a WrapGridLayoutManager with the lazily computed
 * span count, replaces any earlier GridItemDecoration, attaches this adapter and adds a span
 * lookup that goes back through getSpanSize and getItemViewType. onCreateViewHolder gives the
 * title types their own layout. onBindViewHolder fills title rows with a tab or sticker title, and
 * fills emoji cells from a resource icon or a bound image. Most methods first offer their call to
 * PatchProxy.proxy and return its result instead when it reports isSupported.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose.adapter;

import android.content.Context;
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
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.xmoji.XmojiEntryConfig;
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EmojiGridAdapter extends EmojiAdapter<EmojiItem> {
    public static ChangeQuickRedirect quickRedirect5;
    public static final Companion Companion5 = new Companion(null);
    /**
     * When true, the span count is fixed at 8 instead of the screen column count.
     */
    public final boolean compact;
    public final Context context2;
    /**
     * Applied as the RecyclerView's right margin and added to startMargin as the reserved width
     * passed to computeItemSpacing.
     */
    public final int endMargin;
    /**
     * The decoration currently added to the RecyclerView, kept so that a later setupRecyclerView
     * can remove it before adding a new one.
     */
    public GridItemDecoration itemDecoration;
    /**
     * Passed to the decoration next to the computed spacing. Like the other sizes here, it is
     * derived in the constructor from a fixed value through p.a.
     */
    public final int itemSpacing;
    /**
     * Cell width passed to computeItemSpacing with the total margins and the span count.
     */
    public final int itemWidth;
    /**
     * Produces the column count on the first read through getSpanCount. Later reads return that
     * same stored value.
     */
    public final Lazy spanCountLazy;
    /**
     * Applied as the RecyclerView's left margin. It comes from 32 through p.a when the base
     * adapter is horizontal and from 16 otherwise.
     */
    public final int startMargin;
    /**
     * Passed twice to the decoration, once in each of two consecutive argument positions.
     */
    public final int verticalSpacing;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Reads the lazy value, so only the first call chooses between 8 and the screen column count.
     * Each later call returns the stored number.
     */
    private final int getSpanCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect5, false, 5985);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ((Number) this.spanCountLazy.getValue()).intValue();
    }

    /**
     * Title types 1 and 3 take the full span count and everything else takes 1. With 8 columns, a
     * type 1 row at position 0 uses all 8, so the emoji at position 1 starts the next row.
     */
    private final int getSpanSize(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect5, false, 5989);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int itemViewType = getItemViewType(i);
        if (itemViewType == 3 || itemViewType == 1) {
            return getSpanCount();
        }
        return 1;
    }

    // Accessor used by the span size lookup of the grid layout manager.
    public static final int access$getSpanSize(EmojiGridAdapter adapter, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{adapter, Integer.valueOf(i)}, null, quickRedirect5, true, 5986);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return adapter.getSpanSize(i);
    }

    @Override
    public void bindItem(EmojiAdapter<EmojiItem>.EmojiViewHolder emojiViewHolder, int i) {
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.emoji_item_grid;
    }

    /**
     * The view type is the item's own type field, read from items at that position.
     */
    @Override
    public final int getItemViewType(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect5, false, 5984);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return this.items.get(i).type;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i)}, this, quickRedirect5, false, 5988);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // Types 1 and 3, the rows widened to the full span by getSpanSize, inflate
        // emoji_item2_grid into an EmojiGridViewHolder. Every other type uses the base adapter's
        // holder.
        if (i == 1 || i == 3) {
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.emoji_item2_grid, viewGroup, false);
            return new EmojiGridViewHolder(inflate);
        }
        return super.onCreateViewHolder(viewGroup, i);
    }

    /**
     * Wires the RecyclerView for grid display. The flag decides whether the decoration gets a
     * title configuration or null.
     */
    @Override
    public final void setupRecyclerView(RecyclerView recyclerView, boolean z) {
        TitleItemConfig titleItemConfig;
        if (!PatchProxy.proxy(new Object[]{recyclerView, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, quickRedirect5, false, 5987).isSupported) {
            // The parameters are cast to RelativeLayout.LayoutParams, so the RecyclerView must sit
            // in a RelativeLayout. Null parameters end in the TypeCastException below.
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            if (layoutParams != null) {
                ((RelativeLayout.LayoutParams) layoutParams).setMargins(this.startMargin, 0, this.endMargin, 0);
                GridLayoutManager wrapGridLayoutManager = new WrapGridLayoutManager(this.context, getSpanCount(), RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(wrapGridLayoutManager);
                if (z) {
                    // The title configuration is built from fixed values through p.a and is only
                    // used when the flag is true.
                    titleItemConfig = new TitleItemConfig(0, (int) p.a(this.context, 4.0f), (int) p.a(this.context, 12.0f), 2, (int) p.a(this.context, 20.0f), (int) p.a(this.context, 12.0f), 0, 0, 192, null);
                } else {
                    titleItemConfig = null;
                }
                // The old decoration is removed first, so calling setup again does not stack a
                // second set of spacing on the items.
                GridItemDecoration gridItemDecoration = this.itemDecoration;
                if (gridItemDecoration != null) {
                    recyclerView.removeItemDecoration(gridItemDecoration);
                }
                // The horizontal gap comes from computeItemSpacing, using the cell width, the
                // combined start and end margins and the span count. Vertical spacing fills both
                // of the next two slots.
                this.itemDecoration = new GridItemDecoration(1, getSpanCount(), computeItemSpacing(this.itemWidth, this.startMargin + this.endMargin, getSpanCount()), this.itemSpacing, this.verticalSpacing, this.verticalSpacing, titleItemConfig);
                GridItemDecoration gridItemDecoration2 = this.itemDecoration;
                if (gridItemDecoration2 != null) {
                    recyclerView.addItemDecoration(gridItemDecoration2);
                }
                recyclerView.setAdapter(this);
                // Installed after the adapter is set. Each span query goes through the static
                // accessor into getSpanSize, so title rows span the whole width.
                wrapGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public int getSpanSize(int position) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, quickRedirect, false, 5982);
                        if (result.isSupported) {
                            return (Integer) result.result;
                        }
                        return EmojiGridAdapter.access$getSpanSize(EmojiGridAdapter.this, position);
                    }
                });
                return;
            }
            throw new TypeCastException("null cannot be cast to non-null type");
        }
    }

    /**
     * Hands all five arguments to the base adapter, then derives the sizes. The start margin
     * depends on the base class's isHorizontal.
     */
    public EmojiGridAdapter(Context context, int i, int i2, boolean z, EmojiTouchListener emojiTouchListener) {
        super(context, i, i2, z, emojiTouchListener);
        this.context2 = context;
        this.compact = z;
        this.itemWidth = (int) p.a(this.context, 60.0f);
        this.itemSpacing = (int) p.a(this.context, 16.0f);
        this.verticalSpacing = (int) p.a(this.context, 12.0f);
        this.startMargin = (int) (this.isHorizontal ? p.a(this.context, 32.0f) : p.a(this.context, 16.0f));
        this.endMargin = (int) (this.isHorizontal ? p.a(this.context, 16.0f) : p.a(this.context, 16.0f));
        @Metadata
        final class SpanCountLambda extends Lambda implements Function0 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke() {
                return computeSpanCount();
            }

            public final int computeSpanCount() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5981);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // A compact grid always has 8 columns. Otherwise the count is taken from
                // EmojiColumnsHelper at the moment of the first read.
                return EmojiGridAdapter.this.compact ? 8 : EmojiColumnsHelper.instance.getScreenColumns();
            }

            SpanCountLambda() {
                super(0);
            }
        }
        // Wrapped in a lazy so that the column count is not computed until setupRecyclerView or
        // getSpanSize first needs it.
        this.spanCountLazy = LazyKt.lazy(new SpanCountLambda());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Binding does nothing when the proxy handles it, when items is null or empty, or when the
        // holder is null.
        if (!PatchProxy.proxy(new Object[]{viewHolder, Integer.valueOf(i)}, this, quickRedirect5, false, 5983).isSupported && this.items != null && this.items.size() > 0 && viewHolder != null) {
            EmojiItem emojiItem = this.items.get(i);
            // Visibility is reset first because a recycled holder may have been set to GONE by an
            // earlier binding.
            viewHolder.itemView.setVisibility(View.VISIBLE);
            // The title holder type is tested before the general EmojiViewHolder branch, and its
            // text is reached through a cast to EmojiViewHolder.
            if (viewHolder instanceof EmojiAdapter.EmojiGridViewHolder) {
                if (getItemViewType(i) == 1) {
                    TextView textView = ((EmojiViewHolder) viewHolder).text;
                    if (textView != null) {
                        View view = viewHolder.itemView;
                        textView.setText(view.getContext().getString(R.string.emoji_tab_title));
                    }
                } else if (getItemViewType(i) == 3) {
                    TextView textView2 = ((EmojiViewHolder) viewHolder).text;
                    if (textView2 != null) {
                        View view2 = viewHolder.itemView;
                        textView2.setText(view2.getContext().getString(R.string.emoji_sticker_title));
                    }
                } else {
                    // A title-layout holder bound to a position whose type is neither 1 nor 3 is
                    // hidden.
                    viewHolder.itemView.setVisibility(View.GONE);
                }
            } else if (viewHolder instanceof EmojiAdapter.EmojiViewHolder) {
                EmojiViewHolder emojiViewHolder = (EmojiViewHolder) viewHolder;
                com.facebook.drawee.view.DraweeView draweeView = emojiViewHolder.image;
                if (draweeView != null) {
                    com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = (com.facebook.drawee.generic.GenericDraweeHierarchy) draweeView.getHierarchy();
                    if (hierarchy != null) {
                        // The placeholder color is set before any image loads, so the cell shows
                        // it until content arrives.
                        hierarchy.setPlaceholderImage(R.color.emoji_icon_placeholder_color);
                    }
                }
                if (emojiItem.url != null && emojiViewHolder.image != null) {
                    // A matching Xmoji icon takes priority over the URL. The local resource is
                    // loaded with the item's name as text and the xmoji content description.
                    if (XmojiEntryConfig.isIconMatch(emojiItem.iconRes, this.spanCount)) {
                        emojiViewHolder.image.setBackground(null);
                        loadResourceImage(emojiViewHolder.image, this.context, emojiItem.iconRes);
                        TextView textView3 = emojiViewHolder.text;
                        if (textView3 != null) {
                            textView3.setText(emojiItem.name);
                        }
                        emojiViewHolder.image.setContentDescription(this.context.getString(R.string.emoji_xmoji));
                    } else {
                        // With no icon match, the URL path runs. The drawing cache is enabled and
                        // bindImage loads the item image.
                        emojiViewHolder.image.setDrawingCacheEnabled(true);
                        bindImage(emojiViewHolder.image, emojiItem);
                        emojiViewHolder.image.setContentDescription(this.context.getString(R.string.emoji_tab));
                    }
                } else if (!XmojiEntryConfig.isIconMatch(emojiItem.iconRes, this.spanCount) || emojiViewHolder.image == null) {
                    viewHolder.itemView.setVisibility(View.GONE);
                } else {
                    emojiViewHolder.image.setBackground(null);
                    loadResourceImage(emojiViewHolder.image, this.context, emojiItem.iconRes);
                    TextView textView4 = emojiViewHolder.text;
                    if (textView4 != null) {
                        textView4.setText(emojiItem.name);
                    }
                    emojiViewHolder.image.setContentDescription(this.context.getString(R.string.emoji_xmoji));
                }
            }
        }
    }
}
