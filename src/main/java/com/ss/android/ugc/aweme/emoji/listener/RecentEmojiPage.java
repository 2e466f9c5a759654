/*
 * Builds the pages of a recent-emoji tab for an emoji chooser, laid out as a 3-column grid. The
 * constructor fixes the page size from the chooser's showTitle flag: 16 with a title, 8 without.
 * getPage slices the inherited emojis list by page number, turns null models into placeholders or
 * drops them, then pads the page with blank items up to pageSize. getItems returns the whole list
 * without paging. Most methods first call PatchProxy and return its result when isSupported is
 * set.
 */
package com.ss.android.ugc.aweme.emoji.listener;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.emoji.xmoji.XmojiEntryConfig;
import com.ss.android.ugc.aweme.emoji.display.EmojiNamesKt;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseConfig;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.emoji.base.BasePageItem;
import com.ss.android.ugc.aweme.emoji.utils.EmojiStateChecks;

import java.util.ArrayList;
import java.util.List;

public class RecentEmojiPage extends BasePageItem {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Serves both as the slice length in fillPageItems and as the padding target in
     * fillPlaceholders; getPageCount divides by it, so it must stay positive.
     */
    public int pageSize;
    public boolean showPlaceholder;
    public EmojiChooseConfig chooser;

    public RecentEmojiPage(EmojiChooseConfig chooser) {
        this.chooser = chooser;
        this.showPlaceholder = !chooser.showTitle;   //展示title的小分栏不显示placeholder

        if (chooser.showTitle) {
            this.pageSize = 16;
        } else {
            this.pageSize = 8;
        }
    }

    @Override
    public String getTypeKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6195);
        // Without a patch result the key is the span count as text, "3".
        return result.isSupported ? (String) result.result : String.valueOf(this.getSpanCount());
    }

    public boolean isLoadable() {
        return true;
    }


    public int getSpanCount() {
        return 3;
    }

    /**
     * Marks an item as a placeholder: its model has sticker type 2, its name is the same string
     * resource getTitle returns, and its icon is one of two drawables.
     */
    private void fillPlaceholder(EmojiItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, quickRedirect, false, 6196).isSupported) {
            return;
        }
        EmojiModel emphasizeEmojiModel = new EmojiModel();
        emphasizeEmojiModel.setStickerType(2);
        item.model = emphasizeEmojiModel;

        // When sourceType is not isOne, autoScroll picks the icon; when it is isOne,
        // XmojiEntryConfig.isEnabled picks it.
        if (!EmojiStateChecks.isOne(this.chooser.sourceType) ) {
            if (chooser.autoScroll){
                item.iconRes = 2131231178;
            }else {
                item.iconRes = 2131231177;
            }
        } else {
            if (XmojiEntryConfig.isEnabled()) {
                item.iconRes = 2131231178;
            } else {
                item.iconRes = 2131231177;
            }
        }

        item.name = AppContextManager.INSTANCE.getApplicationContext().getString(2131755786);

    }

    @Override
    public int getIconResId() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6203);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Same condition as the icon choice in fillPlaceholder, so the tab icon and the
        // placeholder icon switch together.
        if(!EmojiStateChecks.isOne(this.chooser.sourceType) && chooser.autoScroll || EmojiStateChecks.isOne(this.chooser.sourceType) && XmojiEntryConfig.isEnabled()){
            return 2131231193;
        }else{
            return 2131231194;
        }

    }

    @Override
    public String getTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6199);
        return result.isSupported ? (String) result.result : AppContextManager.INSTANCE.getApplicationContext().getString(2131755786);
    }

    private void fillPlaceholders(List<EmojiItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, quickRedirect, false, 6200).isSupported) {
            return;
        } else if (items == null) {
        } else {
            // Pads with bare EmojiItem objects that have no model or name, not with
            // fillPlaceholder; for example 5 items with pageSize 8 get 3 blanks, and a list
            // already at pageSize is left unchanged.
            while (items.size() < this.pageSize) {
                items.add(new EmojiItem());
            }

        }
    }

    @Override
    public int getPageCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6198);
        // Ceiling division: 17 emojis with pageSize 8 give (17-1)/8+1 = 3 pages and 16 give 2; a
        // null or empty list still reports 1 page.
        return result.isSupported ? (Integer) result.result : this.emojis != null && this.emojis.size() != 0 ? (this.emojis.size() - 1) / this.pageSize + 1 : 1;
    }

    @Override
    public List<EmojiItem> getItems() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6202);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        // Null entries become placeholders only when showPlaceholder is set and are otherwise
        // skipped; a null or empty list yields one placeholder whatever showPlaceholder is.
        List<EmojiItem> result = new ArrayList<>(8);

        if (this.emojis != null && this.emojis.size() > 0) {
            for (int i = 0; i < this.emojis.size(); i++) {
                EmojiItem e;
                e = new EmojiItem();
                EmojiModel emojiModel = null;
                if (i < 0 || i >= this.emojis.size() || (emojiModel = this.emojis.get(i)) == null) {
                    if (!showPlaceholder) {
                        continue;
                    } else {
                        this.fillPlaceholder(e);
                    }
                } else {
                    e.name = EmojiNamesKt.getLocalizedName(emojiModel);
                    e.model = emojiModel;
                }
                result.add(e);
            }
        } else {
            EmojiItem e = new EmojiItem();
            this.fillPlaceholder(e);
            result.add(e);
        }

        return result;
    }

    private void fillPageItems(List<EmojiItem> to, int page) {
        if (PatchProxy.proxy(new Object[]{to, page}, this, quickRedirect, false, 6201).isSupported) {
            return;
        } else if (this.emojis == null) {
        } else {
            // With pageSize 8 and 20 emojis, page 2 covers indexes 16 to min(20, 24) = 20, so 4
            // items; a page past the end has start >= end and adds nothing.
            int start = page * this.pageSize;
            int end = Math.min(this.emojis.size(), (page + 1) * this.pageSize);


            for (int i = start; i < end; i++) {
                EmojiModel emojiModel = this.emojis.get(i);
                EmojiItem e;
                e = new EmojiItem();
                if (emojiModel == null) {
                    if (!showPlaceholder) {
                        continue;
                    } else {
                        this.fillPlaceholder(e);
                    }
                } else {
                    e.name = EmojiNamesKt.getLocalizedName(emojiModel);
                    e.model = emojiModel;
                }
                to.add(e);
            }
        }
    }

    @Override
    public List<EmojiItem> getPage(int page) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{page}, this, quickRedirect, false, 6197);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            // Order matters: real items first, then padding, so an unpatched page always holds at
            // least pageSize items, even when emojis is null.
            List<EmojiItem> to = new ArrayList<>(this.pageSize);
            this.fillPageItems(to, page);
            this.fillPlaceholders(to);

            return to;
        }
    }
}
