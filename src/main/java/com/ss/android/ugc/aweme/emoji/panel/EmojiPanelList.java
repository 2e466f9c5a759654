/*
 * Builds the item lists and page numbers for one emoji panel tab over the catalogue in dataSource.
 * getPageCount and getPage split the catalogue into fixed pages, and getPage appends one extra
 * icon item to each page. getItems returns the whole catalogue as one list. A framed row in
 * emojiList comes from one of two builders: loadRecentEmojis reads recentStore for the isOne
 * source type, and filterEmojis uses matched names for the other source types. hasNamed decides
 * whether getItems puts that row first. getItems rebuilds the recent row on every call for isOne,
 * so only the other source types keep a row from filterEmojis.
 */
package com.ss.android.ugc.aweme.emoji.panel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseConfig;
import com.ss.android.ugc.aweme.emoji.emojichoose.adapter.EmojiColumnsHelper;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.base.BasePageItem;
import com.ss.android.ugc.aweme.emoji.minipanel.EmojiListProvider;
import com.ss.android.ugc.aweme.emoji.utils.EmojiStateChecks;
import com.ss.android.ugc.aweme.emoji.xmoji.XmojiEntryConfig;
import com.ss.android.ugc.aweme.emoji.xmoji.XmojiStatusConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Panel tab for the full emoji catalogue from dataSource. emojiList holds an optional framed row
 * (header, items, placeholders, footer) that getItems puts ahead of the catalogue when hasNamed
 * is true.
 */
public class EmojiPanelList extends BasePageItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public EmojiChooseConfig chooseConfig;
    public Context context;
    public EmojiResourceProvider dataSource;
    public List<EmojiItem> emojiList = new ArrayList();
    /**
     * Items of the last recent row, used by getItems to drop them from the catalogue.
     * filterEmojis never touches this set.
     */
    public HashSet<EmojiItem> emojiSet = new HashSet();
    public EmojiListProvider recentStore;
    /**
     * Cached catalogue size, where zero also means "not read yet". While the source reports zero,
     * ensureTotalCount asks dataSource again on every call.
     */
    public int totalCount;
    @Override
    public int getType() {
        return -1;
    }

    public boolean getHasNamed() {
        return hasNamed;
    }

    /**
     * Both row builders reset this to false before they rebuild. It becomes true only when at
     * least one entry in the new row has a non-empty url.
     */
    public boolean hasNamed = false;
    /**
     * The constructor overwrites this: 35 when chooseConfig.showTitle is set, otherwise 20.
     */
    public int pageSize = 20;

    @Override
    public int getPageSize() {
        return this.pageSize;
    }

    public int getTotalCount() {
        // When PatchProxy.proxy reports isSupported, the method returns that result and skips its
        // own body. The other methods that call PatchProxy follow the same pattern.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6226);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        ensureTotalCount();
        return this.totalCount;
    }

    public String getCountText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6220);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return String.valueOf(getTotalCount());
    }

    public void ensureTotalCount() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6229).isSupported && this.totalCount == 0) {
            this.totalCount = this.dataSource.getCount();
        }
    }

    @Override
    public String getTitle() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6224);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return this.context.getResources().getString(2131755788);
    }

    @Override
    public int getPageCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6222);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        ensureTotalCount();
        int count = this.totalCount;
        // Ceiling division: 41 items at pageSize 20 give (40 / 20) + 1 = 3 pages, and 40 items
        // give 2. An empty catalogue still reports one page.
        if (count != 0) {
            return ((count - 1) / this.pageSize) + 1;
        }
        return 1;
    }

    @Override
    public boolean hasItems() {
        return getTotalCount() > 0;
    }

    @Override
    public Drawable getIcon() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6223);
        // Returns the fixed drawable resource in two cases: the source type is not isOne and
        // autoScroll is on, or the source type is isOne and XmojiEntryConfig is enabled. In all
        // other cases it asks dataSource for its default drawable.
        return proxy.isSupported ? (Drawable) proxy.result : ((!EmojiStateChecks.isOne(this.chooseConfig.sourceType) && this.chooseConfig.autoScroll) || (EmojiStateChecks.isOne(this.chooseConfig.sourceType) && XmojiEntryConfig.isEnabled())) ? this.context.getResources().getDrawable(2131231196) : this.dataSource.getDefaultDrawable(this.context);
    }

    @Override
    public List<EmojiItem> getItems() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6228);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        // For isOne, this rebuilds emojiList, emojiSet and hasNamed on every call, which replaces
        // any row built earlier.
        if (EmojiStateChecks.isOne(this.chooseConfig.sourceType)) {
            loadRecentEmojis();
        }
        if (this.hasNamed) {
            arrayList.addAll(this.emojiList);
        }
        EmojiResourceProvider emojiDataSource = this.dataSource;
        // Requests the full catalogue as one range that starts at position 0.
        List<EmojiItem> emojiRange = emojiDataSource.getEmojiRange(0, emojiDataSource.getCount());
        // Under isStatusTwo, items from the recent row are removed from the catalogue part, so a
        // recent item does not appear in it again. Matching uses the set's contains, so it follows
        // EmojiItem equality.
        if (XmojiStatusConfig.isStatusTwo() && EmojiStateChecks.isOne(this.chooseConfig.sourceType) && this.hasNamed) {
            removeAllIn(emojiRange, this.emojiSet);
        }
        arrayList.addAll(emojiRange);
        return arrayList;
    }

    private void loadRecentEmojis() {
        List<EmojiItem> list;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6225).isSupported) {
            this.emojiSet.clear();
            this.emojiList.clear();
            this.hasNamed = false;
            // The store is read only when showTitle is off and XmojiStatusConfig is active. In
            // every other case list stays null and the row stays empty.
            if (this.chooseConfig.showTitle || !XmojiStatusConfig.isActive()) {
                list = null;
            } else {
                // This branch runs only when showTitle is off, so the column count requested here
                // equals columnsFor(false).
                list = this.recentStore.fetchEmojis(this.chooseConfig.categories, EmojiColumnsHelper.columnsFor(this.chooseConfig.showTitle));
            }
            if (!CollectionUtils.isEmpty(list)) {
                // Worked example under isStatusOne, with four columns and two fetched items:
                // header, item, item, placeholder, placeholder, then a footer if either item has a
                // url.
                for (int i = 0; i < EmojiColumnsHelper.columnsFor(this.chooseConfig.showTitle); i++) {
                    if (!XmojiStatusConfig.isStatusOne() || i < list.size()) {
                        if (list.get(i) != null && !TextUtils.isEmpty(list.get(i).url)) {
                            this.hasNamed = true;
                        }
                        if (XmojiStatusConfig.isStatusOne() && i == 0) {
                            EmojiItem header = new EmojiItem();
                            header.type = 1;
                            this.emojiList.add(header);
                        }
                        // Each fetched item is retagged as type 2 in place, the same type that
                        // placeholders get.
                        list.get(i).type = 2;
                        this.emojiSet.add(list.get(i));
                        this.emojiList.add(list.get(i));
                    } else {
                        EmojiItem placeholder = new EmojiItem();
                        placeholder.type = 2;
                        this.emojiSet.add(placeholder);
                        this.emojiList.add(placeholder);
                    }
                }
                // Without isStatusOne, no header or footer is added, so the row holds only the
                // entries.
                if (this.hasNamed) {
                    if (XmojiStatusConfig.isStatusOne()) {
                        EmojiItem footer = new EmojiItem();
                        footer.type = 3;
                        this.emojiList.add(footer);
                        return;
                    }
                    return;
                }
                // No entry had a url, so the partly built row is discarded and hasNamed stays
                // false.
                this.emojiSet.clear();
                this.emojiList.clear();
            }
        }
    }

    @Override
    public List<EmojiItem> getPage(int page) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(page)}, this, changeQuickRedirect, false, 6221);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        EmojiResourceProvider emojiDataSource = this.dataSource;
        int pageSize = this.pageSize;
        // Page n covers catalogue positions n * pageSize through (n + 1) * pageSize - 1. For
        // example, page 2 at size 20 covers positions 40 to 59.
        List<EmojiItem> emojiRange = emojiDataSource.getEmojiRange(page * pageSize, pageSize);
        EmojiItem emojiItem = new EmojiItem();
        emojiItem.iconRes = 2131231184;
        // The extra item, which carries only an icon resource, is appended after the range, so a
        // full page holds pageSize + 1 entries.
        emojiRange.add(emojiItem);
        return emojiRange;
    }

    private void removeAllIn(List<EmojiItem> list, Set<EmojiItem> set) {
        if (!PatchProxy.proxy(new Object[]{list, set}, this, changeQuickRedirect, false, 6230).isSupported) {
            // Removing through the iterator avoids the ConcurrentModificationException that
            // calling list.remove inside a for-each loop would raise.
            Iterator<EmojiItem> iterator = list.iterator();
            while (iterator.hasNext()) {
                if (set.contains(iterator.next())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Builds a framed row of up to the default column count of matches, padding it with placeholders.
     * Matches past the column count are dropped. Does nothing for the isOne source type and leaves
     * emojiSet unchanged.
     */
    public void filterEmojis(List<String> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 6227).isSupported && !EmojiStateChecks.isOne(this.chooseConfig.sourceType)) {
            this.emojiList.clear();
            this.hasNamed = false;
            // The names are passed with offset 0. An empty result leaves emojiList empty and
            // hasNamed false.
            List<EmojiItem> matchedEmojis = this.dataSource.getEmojiList(list, 0);
            if (matchedEmojis.size() > 0) {
                // Worked example with four columns and one match that has a url: header, the
                // match, three placeholders and a footer, six entries in all.
                for (int i = 0; i < EmojiColumnsHelper.columnsFor(false); i++) {
                    if (i >= matchedEmojis.size()) {
                        EmojiItem placeholder = new EmojiItem();
                        placeholder.type = 2;
                        this.emojiList.add(placeholder);
                    } else {
                        if (!(matchedEmojis.get(i) == null || TextUtils.isEmpty(matchedEmojis.get(i).url))) {
                            this.hasNamed = true;
                        }
                        // Here the header and footer are added whatever XmojiStatusConfig reports,
                        // unlike the recent row.
                        if (i == 0) {
                            EmojiItem header = new EmojiItem();
                            header.type = 1;
                            this.emojiList.add(header);
                        }
                        matchedEmojis.get(i).type = 2;
                        this.emojiList.add(matchedEmojis.get(i));
                    }
                }
                if (this.hasNamed) {
                    EmojiItem footer = new EmojiItem();
                    footer.type = 3;
                    this.emojiList.add(footer);
                    return;
                }
                this.emojiList.clear();
            }
        }
    }

    public EmojiPanelList(Context context, EmojiChooseConfig emojiChooseConfig) {
        this.chooseConfig = emojiChooseConfig;
        // dataSource comes from EmojiResourceProviderImpl.getInstance, while each instance creates
        // its own recentStore.
        this.dataSource = EmojiResourceProviderImpl.getInstance(context);
        this.context = context;
        this.pageSize = this.chooseConfig.showTitle ? 35 : 20;
        this.recentStore = new EmojiListProvider(context);
    }
}
