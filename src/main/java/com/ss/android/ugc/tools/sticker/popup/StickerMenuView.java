/*
 * Menu bubble that shows one clickable row per sticker entry, with a divider between rows.
 * createContent builds the rows from items, and gives each row an ItemClickListener that hides
 * this menu and refreshes that row's entry. showAt will not open the menu when items is empty.
 */
package com.ss.android.ugc.tools.sticker.popup;

import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.sticker.model2.StickerInfo2;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class StickerMenuView extends StickerBubble {
    public static ChangeQuickRedirect redirect;
    public final List<StickerInfo2> items;

    @Override // com.ss.android.ugc.tools.sticker.popup.StickerBubble
    public View createContent() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 71053);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        LinearLayout linearLayout = createContainer();
        int i = 0;
        // Index loop in Kotlin style: the overflow check throws once the int index wraps. Only
        // rows before the last get a divider, so three items give three rows and two dividers.
        for (Object obj : this.items) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            StickerInfo2 stickerInfo2 = (StickerInfo2) obj;
            LinearLayout createTipLayoutById = createTipLayoutById(stickerInfo2.getIndex(), stickerInfo2.getCount());
            // Dismissible entries get the shake effect on their row; clicks are wired the same way
            // for every row.
            if (stickerInfo2.isDismissible()) {
                shakeView(createTipLayoutById);
                stickerInfo2.getDismissListener();
            }
            createTipLayoutById.setOnClickListener(new ItemClickListener(stickerInfo2, this, linearLayout));
            linearLayout.addView(createTipLayoutById);
            if (i < this.items.size() - 1) {
                linearLayout.addView(createDivider());
            }
            i = i2;
        }
        return linearLayout;
    }

    @Override // com.ss.android.ugc.tools.sticker.popup.StickerBubble
    public void showAt(RectF rectF, int i, int i2, float f) {
        if (PatchProxy.proxy(new Object[]{rectF, Integer.valueOf(i), Integer.valueOf(i2), Float.valueOf(f)}, this, redirect, false, 71054).isSupported) {
            return;
        }
        // With no items there is nothing to show, so StickerBubble.Companion.dismissAll() is
        // called and no window opens.
        if (this.items.isEmpty()) {
            StickerBubble.Companion.dismissAll();
            return;
        }
        super.showAt(rectF, i, i2, f);
    }

    /**
     * Keeps the caller's list itself, viewed as List<StickerInfo2>; createContent reads it, so the
     * rows follow its contents when they are built.
     */
    public StickerMenuView(View view, List<? extends StickerInfo2> list, Tooltip tooltip) {
        super(view, tooltip);
        this.items = (List<StickerInfo2>) list;
    }
}
