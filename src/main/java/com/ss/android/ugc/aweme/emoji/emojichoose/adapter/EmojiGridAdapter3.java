/*
 * Shows emoji as text glyphs in a vertical grid, where each cell's text view receives its glyph
 * from a PreviewEmojiModel. The constructor fixes every size and margin and leaves the column
 * count to a lazy ColumnCountProvider. setupRecyclerView then applies the margins, installs a
 * WrapGridLayoutManager and a GridItemDecoration built from those values, and attaches this
 * adapter. After that, onCreateViewHolder and bindItem fill the cells. Methods other than
 * getItemLayoutId and getItemId first offer their call to PatchProxy and return its result when it
 * is supported.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.p;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.emoji.preview.PreviewEmojiModel;
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;

// 用于展示表情
@Metadata
public final class EmojiGridAdapter3 extends EmojiAdapter<EmojiItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Column count taken from ColumnCountProvider with the constructor's z on the first getValue
     * and reused afterwards; getColumnCount is its only reader.
     */
    public final Lazy columns;
    public final Context adapterContext;
    public final int itemHeight;
    public final int itemPadding;
    public final int itemSpacing;
    public final int marginLeft;
    public final int marginRight;

    /**
     * Holder for one grid cell. previewText is looked up by id in the inflated item layout and may
     * be null, which bindItem checks before using it.
     */
    @Metadata
    public final class PreviewViewHolder extends EmojiAdapter<EmojiItem>.EmojiViewHolder {
        public final DmtTextView previewText;

        public PreviewViewHolder(View itemView) {
            super(itemView);
            this.previewText = (DmtTextView) itemView.findViewById(2131296986);
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    @Override // com.ss.android.ugc.aweme.emoji.emojichoose.adapter.EmojiAdapter
    public int getItemLayoutId() {
        return 2131493083;
    }

    @Override // com.ss.android.ugc.aweme.emoji.emojichoose.adapter.EmojiAdapter
    public int getSpecialPosition() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6009);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Twice the item padding plus both margins plus the spacing from computeItemSpacing. These
        // are the same padding, total margin and column count that setupRecyclerView passes to
        // computeItemSpacing, so the two stay consistent only if they change together.
        int i = this.itemPadding;
        return (i * 2) + this.marginLeft + this.marginRight + computeItemSpacing(i, this.marginLeft + this.marginRight, getColumnCount());
    }

    private final int getColumnCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6005);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((Number) this.columns.getValue()).intValue();
    }

    @Override // com.ss.android.ugc.aweme.emoji.emojichoose.adapter.EmojiAdapter
    public void setupRecyclerView(RecyclerView recyclerView, boolean z) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6006).isSupported) {
            return;
        }
        // The params must be non-null RelativeLayout.LayoutParams, so the RecyclerView has to sit
        // in a RelativeLayout. Null params fall through to the TypeCastException below, and any
        // other params type throws ClassCastException.
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        if (layoutParams != null) {
            ((RelativeLayout.LayoutParams) layoutParams).setMargins(this.marginLeft, 0, this.marginRight, 0);
            Context context = this.context;
            // The first getColumnCount call, here or in getSpecialPosition, is what triggers the
            // lazy computation.
            int columnCount = getColumnCount();
            int i = this.itemSpacing;
            recyclerView.setLayoutManager(new WrapGridLayoutManager(context, columnCount, RecyclerView.VERTICAL, false));
            // The decoration gets the same column count as the layout manager and the spacing
            // derived the same way as in getSpecialPosition, so the cells and the gaps agree.
            recyclerView.addItemDecoration(new GridItemDecoration(1, getColumnCount(), computeItemSpacing(this.itemPadding, this.marginLeft + this.marginRight, getColumnCount()), this.itemHeight, i, i, null, 64, null));
            // The adapter is attached only after the layout manager and decoration are in place.
            recyclerView.setAdapter(this);
            return;
        }
        throw new TypeCastException("null cannot be cast to non-null type");
    }

    @Override // com.ss.android.ugc.aweme.emoji.emojichoose.adapter.EmojiAdapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, 6007);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        // Every view type gets a PreviewViewHolder over the same layout. viewGroup supplies layout
        // params, but the view is not attached to it.
        return new PreviewViewHolder(LayoutInflater.from(this.context).inflate(getItemLayoutId(), viewGroup, false));
    }

    @Override // com.ss.android.ugc.aweme.emoji.emojichoose.adapter.EmojiAdapter
    public void bindItem(EmojiAdapter<EmojiItem>.EmojiViewHolder emojiViewHolder, int i) {
        if (PatchProxy.proxy(new Object[]{emojiViewHolder, Integer.valueOf(i)}, this, changeQuickRedirect, false, 6008).isSupported) {
            return;
        }
        if (emojiViewHolder != null) {
            // This cast assumes onCreateViewHolder made the holder; any other EmojiViewHolder type
            // throws ClassCastException.
            PreviewViewHolder previewViewHolder = (PreviewViewHolder) emojiViewHolder;
            if (this.items != null && this.items.size() > 0) {
                EmojiItem emojiItem = this.items.get(i);
                if (!TextUtils.isEmpty(emojiItem.name)) {
                    DmtTextView dmtTextView = previewViewHolder.previewText;
                    if (dmtTextView != null) {
                        EmojiModel emojiModel = emojiItem.model;
                        if (emojiModel != null) {
                            // The model must be a PreviewEmojiModel. A null model throws
                            // TypeCastException, and any other type throws ClassCastException.
                            PreviewEmojiModel previewEmoji = (PreviewEmojiModel) emojiModel;
                            // Records the position the model was last bound at, before the glyph
                            // is shown.
                            previewEmoji.setPosition(i);
                            dmtTextView.setVisibility(View.VISIBLE);
                            dmtTextView.setText(previewEmoji.getPreviewEmoji());
                            // Accessibility text is the item name, not the glyph.
                            dmtTextView.setContentDescription(emojiItem.name);
                            return;
                        }
                        throw new TypeCastException("null cannot be cast to non-null type");
                    }
                }
            }
        } else {
            // A null holder throws rather than returning quietly.
            throw new TypeCastException("null cannot be cast to non-null type");
        }
    }

    /**
     * this.context is read right after super() returns, so it comes from EmojiAdapter's
     * constructor. z chooses the left margin and is also the compact flag given to
     * ColumnCountProvider.
     */
    public EmojiGridAdapter3(Context context, int i, int i2, boolean z, EmojiTouchListener emojiTouchListener) {
        super(context, i, i2, z, emojiTouchListener);
        this.adapterContext = context;
        this.itemSpacing = (int) p.a(this.context, 12.0f);
        this.marginLeft = (int) (z ? p.a(this.context, 32.0f) : p.a(this.context, 16.0f));
        this.marginRight = (int) (z ? p.a(this.context, 16.0f) : p.a(this.context, 16.0f));
        this.itemHeight = (int) p.a(this.context, 28.0f);
        this.itemPadding = (int) p.a(this.context, 30.0f);
        // The count is not known until the first getColumnCount, which can only happen after
        // construction.
        this.columns = LazyKt.lazy(new ColumnCountProvider(z));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int i) {
        return (long) i;
    }
}
