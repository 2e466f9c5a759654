/*
 * Sets the spacing around each cell of an emoji grid in which up to two title items each take a
 * whole row. getItemOffsets first maps the adapter position to a grid line and column, shifting
 * positions after each title back by one, and picks a top offset from the first-row, title or
 * ordinary value. It then splits itemWidth between the left and right edges by column, swaps the
 * two for right-to-left layouts, and adds bottomOffset to the cells of the last row. The title
 * lines and title offsets all come from layoutInfo; a null layoutInfo gives a plain grid.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.emoji.xmoji.XmojiDisplayConfig;
import com.ss.android.ugc.tools.utils.DisplayUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class GridItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect quickRedirect;
    public int bottomOffset;
    public int firstRowTop;
    public int itemWidth;
    public TitleItemConfig layoutInfo;
    /**
     * Read once when the decoration is created, from the application context.
     */
    public final boolean isRtl = DisplayUtils.isRtl(AppContextManager.INSTANCE.getApplicationContext());
    public final int spanCount;
    public final int startOffset;
    public int topOffset;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int line;
        int left;
        // Starts at 0 because title rows leave it unassigned unless the display status check below
        // passes.
        int right = 0;
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, quickRedirect, false, 5950).isSupported) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        int column;
        // Title items take a whole row, so positions after a title are shifted back by the titles before them
        if (this.layoutInfo == null) {
            // A negative position, as for a view no longer in the adapter, gets no top offset
            // here.
            if (position >= 0 && this.spanCount > position) {
                outRect.top = this.firstRowTop;
            }
            if (position >= this.spanCount) {
                outRect.top = this.topOffset;
            }
            column = position % this.spanCount;
            line = position / this.spanCount;
        } else if (this.layoutInfo.secondTitleLine > this.layoutInfo.firstTitleLine) {
            if (position < this.layoutInfo.firstTitleLine * this.spanCount) {
                if (position >= 0 && this.spanCount > position) {
                    outRect.top = this.firstRowTop;
                } else {
                    outRect.top = this.topOffset;
                }
                column = position % this.spanCount;
                line = position / this.spanCount;
            } else if (position == this.layoutInfo.firstTitleLine * this.spanCount) {
                outRect.top = this.layoutInfo.firstTitleTop;
                line = this.layoutInfo.firstTitleLine;
                column = 0;
            } else if (position < ((this.layoutInfo.secondTitleLine - 1) * this.spanCount) + 1) {
                // Only the first row after the title, positions 9 to 12 in the example, gets
                // firstTitleBottom; later rows fall back to topOffset.
                if (position <= (this.layoutInfo.firstTitleLine * this.spanCount) + this.spanCount) {
                    outRect.top = this.layoutInfo.firstTitleBottom;
                } else {
                    outRect.top = this.topOffset;
                }
                int shifted = position - 1;
                column = shifted % this.spanCount;
                line = (shifted / this.spanCount) + 1;
            } else if (position != ((this.layoutInfo.secondTitleLine - 1) * this.spanCount) + 1) {
                // In the example positions 18 to 21 get secondTitleBottom.
                if (position <= (((this.layoutInfo.secondTitleLine - 1) * this.spanCount) + 1) + this.spanCount) {
                    outRect.top = this.layoutInfo.secondTitleBottom;
                } else {
                    outRect.top = this.topOffset;
                }
                int shifted = position - 2;
                column = shifted % this.spanCount;
                line = (shifted / this.spanCount) + 2;
            } else {
                outRect.top = this.layoutInfo.secondTitleTop;
                line = this.layoutInfo.secondTitleLine;
                column = 0;
            }
        } else if (this.layoutInfo.secondTitleLine == -1 && this.layoutInfo.firstTitleLine == -1) {
            if (position >= 0 && this.spanCount > position) {
                outRect.top = this.firstRowTop;
            }
            if (position >= this.spanCount) {
                outRect.top = this.topOffset;
            }
            column = position % this.spanCount;
            line = position / this.spanCount;
        } else {
            if (position < this.layoutInfo.firstTitleLine * this.spanCount) {
                if (position >= 0 && this.spanCount > position) {
                    outRect.top = this.firstRowTop;
                } else {
                    outRect.top = this.topOffset;
                }
                column = position % this.spanCount;
                line = position / this.spanCount;
            } else if (position != this.layoutInfo.firstTitleLine * this.spanCount) {
                if (position <= (this.layoutInfo.firstTitleLine * this.spanCount) + this.spanCount) {
                    outRect.top = this.layoutInfo.firstTitleBottom;
                } else {
                    outRect.top = this.topOffset;
                }
                int shifted = position - 1;
                column = shifted % this.spanCount;
                line = (shifted / this.spanCount) + 1;
            } else {
                outRect.top = this.layoutInfo.firstTitleTop;
                line = this.layoutInfo.firstTitleLine;
                column = 0;
            }
        }
        String message = "column = " + column + " position = " + position;
        if (XmojiDisplayConfig.instance.isStatusZero()) {
            TitleItemConfig titleItemConfig = this.layoutInfo;
            // On title lines the left edge comes from the title's own left value; other lines use
            // the column share of itemWidth.
            left = (titleItemConfig == null || line != titleItemConfig.firstTitleLine) ? (titleItemConfig == null || line != titleItemConfig.secondTitleLine) ? (this.itemWidth * column) / this.spanCount : titleItemConfig.secondTitleLeft : titleItemConfig.firstTitleLeft;
        } else {
            left = (this.itemWidth * column) / this.spanCount;
        }
        TitleItemConfig titleItemConfig2 = this.layoutInfo;
        if ((titleItemConfig2 == null || line != titleItemConfig2.firstTitleLine)
                && (titleItemConfig2 == null || line != titleItemConfig2.secondTitleLine)) {
            // Each cell gets itemWidth * column / spanCount on the left and the rest on the right,
            // so every gap between two neighbours adds up to itemWidth and the outer edges get 0.
            // With itemWidth 40 and spanCount 4, columns 0 to 3 get left and right pairs 0/30,
            // 10/20, 20/10 and 30/0.
            right = this.itemWidth - (((column + 1) * this.itemWidth) / this.spanCount);
        } else if (XmojiDisplayConfig.instance.isStatusZero()) {
            if (titleItemConfig2 != null && line == titleItemConfig2.firstTitleLine) {
                right = titleItemConfig2.firstTitleLeft;
            } else if (titleItemConfig2 != null && line == titleItemConfig2.secondTitleLine) {
                right = titleItemConfig2.secondTitleLeft;
            } else {
                right = (column * this.itemWidth) / this.spanCount;
            }
        }
        outRect.left = this.isRtl ? right : left;
        outRect.right = this.isRtl ? left : right;
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            TitleItemConfig titleItemConfig6 = this.layoutInfo;
            // Title items are removed from the count before taking the remainder, so the partial
            // last row is measured among grid cells only.
            int itemCount = titleItemConfig6 != null ? titleItemConfig6.firstTitleLine == -1 ? adapter.getItemCount() : titleItemConfig6.secondTitleLine == -1 ? adapter.getItemCount() - 1 : adapter.getItemCount() - 2 : adapter.getItemCount();
            int remainder = itemCount % this.spanCount;
            if (remainder != 0) {
                // With a partial last row, the last remainder positions get bottomOffset; for 27
                // items with two titles and spanCount 4, 25 % 4 = 1, so only position 26 does.
                if (position >= adapter.getItemCount() - remainder) {
                    outRect.bottom = this.bottomOffset;
                    return;
                }
                return;
            }
            // With a full last row, the last spanCount positions get it; for 26 items with two
            // titles, 24 % 4 = 0, so positions 22 to 25 do.
            if (position > (adapter.getItemCount() - 1) - this.spanCount) {
                outRect.bottom = this.bottomOffset;
            }
        }
    }

    public GridItemDecoration(int i, int i2, int i3, int i4, int i5, int i6, TitleItemConfig titleItemConfig) {
        this.startOffset = i;
        this.spanCount = i2;
        this.itemWidth = i3;
        this.topOffset = i4;
        this.firstRowTop = i5;
        this.bottomOffset = i6;
        this.layoutInfo = titleItemConfig;
    }

    /**
     * Each set bit in i7 replaces one argument with its default: 2 sets i2, 4 sets i3, 8 sets i4,
     * 16 sets i5 and 32 sets i6 to 0, and 64 sets titleItemConfig to null; the first argument
     * always passes through.
     */
    public GridItemDecoration(int i, int i2, int i3, int i4, int i5, int i6, TitleItemConfig titleItemConfig, int i7, DefaultConstructorMarker marker) {
        this(i, (i7 & 2) != 0 ? 0 : i2, (i7 & 4) != 0 ? 0 : i3, (i7 & 8) != 0 ? 0 : i4, (i7 & 16) != 0 ? 0 : i5, (i7 & 32) != 0 ? 0 : i6, (i7 & 64) != 0 ? null : titleItemConfig);
    }
}
