/*
 * A RecyclerView that spaces its items through an item decoration built from XML attributes.
 * Position 0 gets a leading offset, the last position gets a trailing offset, and every other item
 * gets a gap after it, all placed on the opposite side under a right-to-left layout.
 * parseAttributes reads the three sizes and, unless an attribute turns this off, takes the
 * BORDER_WIDTH border off each of them. The constructor sets BORDER_WIDTH before calling
 * parseAttributes, which converts it to borderWidthPx.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.util.DisplayUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MusicUIPackRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pixel gap after each item except the last, read by the decoration every time offsets are
     * computed.
     */
    public int itemSpacing;
    public int firstItemOffset;
    public int lastItemOffset;
    /**
     * BORDER_WIDTH of 2 dp in pixels. It stays 0 when there were no attributes, and setItemMargin
     * then subtracts nothing.
     */
    public int borderWidthPx;
    /**
     * Border width in dp, set in the constructor.
     */
    public final int BORDER_WIDTH;

    public final int getBORDER_WIDTH() {
        return BORDER_WIDTH;
    }

    public final boolean isLayoutRtl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60119);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Direction value 1 is LAYOUT_DIRECTION_RTL.
        return ViewCompat.getLayoutDirection(this) == 1;
    }

    public final void setItemMargin(int itemMargin) {
        // The border drawn on both neighbours already takes part of the gap
        itemSpacing = itemMargin > 0 ? itemMargin - borderWidthPx * 2 : itemMargin;
    }

    /**
     * Static bridge through which the anonymous decoration below asks for this view's direction.
     */
    public static final boolean isRtl(MusicUIPackRecyclerView view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 60122);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return view.isLayoutRtl();
    }

    /**
     * The decoration is only added when attributes were given, so a view built in code gets no
     * spacing from this class. The numbers passed to the getters are positions in the attribute
     * array.
     */
    private final void parseAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 60123).isSupported) {
            return;
        }
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs,
                    new int[]{2130968686, 2130968706, 2130968785, 2130968863, 2130969004, 2130969074, 2130969108,
                    2130969191, 2130969192, 2130969193, 2130969194, 2130969198, 2130969199, 2130969200, 2130969201,
                    2130969202, 2130969203, 2130969204, 2130969205, 2130969217, 2130969218, 2130969219, 2130969230,
                    2130969248, 2130969324, 2130969344, 2130969445, 2130969456, 2130969462, 2130969466, 2130969490,
                    2130969491, 2130969610, 2130969634, 2130969636, 2130969661, 2130969662, 2130969798, 2130969870,
                    2130969879, 2130969883, 2130969887, 2130969888, 2130969890, 2130969897, 2130969917, 2130969934,
                    2130969980, 2130969988, 2130969989});
            itemSpacing = (int) array.getDimension(21, 0.0F);
            firstItemOffset = (int) array.getDimension(5, 0.0F);
            lastItemOffset = (int) array.getDimension(23, 0.0F);
            // Defaults to true, so the border is taken off unless the attribute says otherwise.
            boolean subtractBorder = array.getBoolean(22, true);
            borderWidthPx = (int) DisplayUtils.dpToPx(context, BORDER_WIDTH);
            array.recycle();
            // Inner gaps lose two borders and the end offsets lose one, and only positive values
            // are changed. Example at borderWidthPx 6: spacing 20 becomes 8, and a first offset of
            // 16 becomes 10.
            if (subtractBorder) {
                int spacing = itemSpacing;
                if (spacing > 0) {
                    itemSpacing = spacing - borderWidthPx * 2;
                }
                int firstOffset = firstItemOffset;
                if (firstOffset > 0) {
                    firstItemOffset = firstOffset - borderWidthPx;
                }
                int lastOffset = lastItemOffset;
                if (lastOffset > 0) {
                    lastItemOffset = lastOffset - borderWidthPx;
                }
            }
            // Leading offset before the first item, trailing offset after the last, spacing between the others; mirrored in RTL
            addItemDecoration(new RecyclerView.ItemDecoration() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 60118).isSupported) {
                        return;
                    }
                    int position = parent.getChildAdapterPosition(view);
                    // -1 is RecyclerView.NO_POSITION, for a view with no adapter position, and
                    // such a view gets no offsets.
                    if (position == -1) {
                        return;
                    }
                    // A lone item is both first and last, so it gets the leading offset on one
                    // side and the trailing offset on the other.
                    if (position == 0) {
                        if (MusicUIPackRecyclerView.isRtl(MusicUIPackRecyclerView.this)) {
                            outRect.right = MusicUIPackRecyclerView.this.firstItemOffset;
                        } else {
                            outRect.left = MusicUIPackRecyclerView.this.firstItemOffset;
                        }
                    }
                    // The last item gets the trailing offset instead of the spacing. Example with
                    // three items in LTR: item 0 gets left=first and right=spacing, item 1 gets
                    // right=spacing, and item 2 gets right=last.
                    if (position == parent.getAdapter().getItemCount() - 1) {
                        if (MusicUIPackRecyclerView.isRtl(MusicUIPackRecyclerView.this)) {
                            outRect.left = MusicUIPackRecyclerView.this.lastItemOffset;
                        } else {
                            outRect.right = MusicUIPackRecyclerView.this.lastItemOffset;
                        }
                    } else if (MusicUIPackRecyclerView.isRtl(MusicUIPackRecyclerView.this)) {
                        outRect.left = MusicUIPackRecyclerView.this.itemSpacing;
                    } else {
                        outRect.right = MusicUIPackRecyclerView.this.itemSpacing;
                    }
                }
            });
        }
    }

    public MusicUIPackRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Assigned before parseAttributes because that method reads it to compute borderWidthPx.
        BORDER_WIDTH = 2;
        parseAttributes(context, attrs);
    }

    // Default-argument constructor: bits in mask mark which arguments take their defaults
    public MusicUIPackRecyclerView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public MusicUIPackRecyclerView(Context context) {
        // Mask 6 replaces both attrs and defStyle with their defaults, null and 0; the
        // two-argument form's mask 4 replaces only defStyle.
        this(context, null, 0, 6, null);
    }

    public MusicUIPackRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }
}
