/*
 * Supplies a tab of emoji grid pages and a flat item list, built from the emojis list plus a
 * header row. The constructor sets the page size from the choose config (8 or 16). setEmojis
 * builds the header row into pageItems, and getItems puts that row in front of one item per emoji.
 * getPage slices the emojis list into padded pages through fillPage and padToPageSize, and null
 * models become blank cells or an xmoji entry cell. Most methods first offer the call to
 * PatchProxy and return its result whenever it reports isSupported.
 */
package com.ss.android.ugc.aweme.emoji.page;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.emoji.base.BasePageItem;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseConfig;
import com.ss.android.ugc.aweme.emoji.emojichoose.adapter.EmojiColumnsHelper;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.emoji.display.EmojiNamesKt;
import com.ss.android.ugc.aweme.emoji.utils.EmojiStateChecks;
import com.ss.android.ugc.aweme.emoji.xmoji.XmojiEntryConfig;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

public class EmojiPagerSource extends BasePageItem
{
    /**
     * Shared redirect handle passed to every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect quickRedirect;
    public EmojiChooseConfig chooseConfig;
    public List<EmojiModel> emojiModels;
    /**
     * Header row built by setEmojis; getItems adds it only when hasItems is true.
     */
    public List<EmojiItem> pageItems = new ArrayList<>();
    /**
     * True when setEmojis found at least one non-null model among the first fixed-column
     * positions.
     */
    public boolean hasItems = false;
    /**
     * Set when the title is hidden; lets fillPage turn the empty slot that opens the second page
     * into the xmoji entry cell.
     */
    public boolean showPlaceholder;
    /**
     * Cells per page, 16 with a title and 8 without; it drives the page count, the slicing and the
     * padding.
     */
    public int pageSize;

    @Override
    public boolean hasItems()
    {
        return hasItems;
    }

    /**
     * showTitle decides both the page size and whether the entry cell appears: false gives 8 cells
     * with the placeholder, true gives 16 without it.
     */
    public EmojiPagerSource(EmojiChooseConfig config)
    {
        chooseConfig = config;
        tabType = 1;
        showPlaceholder = !config.showTitle;
        pageSize = config.showTitle ? 16 : 8;
    }

    public boolean canLoadMore()
    {
        return true;
    }

    /**
     * Text form of getSpanCount, so "4" unless the proxy answers.
     */
    public String getCountText()
    {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,quickRedirect,false,6061);
        if(proxyResult.isSupported)
        {
            return (String)proxyResult.result;
        }
        return String.valueOf(getSpanCount());
    }

    public int getSpanCount()
    {
        return 4;
    }

    @Override
    public int getIconResId()
    {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect,false,6071);

        if(proxyResult.isSupported)
        {
            return ((Integer)proxyResult.result).intValue();
        }

        // The alternate icon is used when a source type other than the isOne case auto-scrolls, or
        // when the isOne source has the xmoji entry enabled; otherwise the default icon is
        // returned.
        if((!EmojiStateChecks.isOne(chooseConfig.sourceType) && chooseConfig.autoScroll) || (EmojiStateChecks.isOne(chooseConfig.sourceType) && XmojiEntryConfig.isEnabled()))
        {
            return 2131231192;
        }
        return 2131231191;

    }

    @Override
    public String getTitle()
    {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect,false,6066);
        if(proxyResult.isSupported)
        {
            return (String)proxyResult.result;
        }

        return AppContextManager.INSTANCE.getApplicationContext().getString(2131755783);
    }

    @Override
    public int getPageCount()
    {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect,false,6064);
        if(proxyResult.isSupported)
        {
            return ((Integer)proxyResult.result).intValue();
        }
        // An empty or missing list still reports two pages.
        if(emojis == null || emojis.size() == 0)
        {
            return 2;
        }
        // Ceiling division: 17 emojis with pageSize 16 gives 16/16+1 = 2 pages, while 5 emojis
        // with pageSize 8 gives 1 page, which is raised to the minimum of 2 below.
        int pages = (emojis.size() - 1)/pageSize + 1;
        if(pages < 2)
        {
            pages = 2;
        }
        return pages;
    }

    @Override
    public List<EmojiItem> getPage(int index)
    {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{index}, this, quickRedirect,false,6063);

        if(proxyResult.isSupported)
        {
            return (List<EmojiItem>)proxyResult.result;
        }
        // fillPage has to run before padding, because padding appends blank cells after the real
        // ones. Each page therefore comes back with exactly pageSize cells, and a page past the
        // end of the list is all blank.
        List<EmojiItem> items = new ArrayList(pageSize);
        fillPage(items, index);
        padToPageSize(items);
        return items;
    }

    @Override
    public List<EmojiItem> getItems()
    {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect,false,6069);

        if(proxyResult.isSupported)
        {
            return (List<EmojiItem>)proxyResult.result;
        }
        // The header row, when present, comes first, followed by one item per emoji in list order,
        // with no paging or padding.
        List<EmojiItem> items = new ArrayList(8);
        if(hasItems)
        {
            items.addAll(pageItems);
        }

        if(emojis != null)
        {
            for(int i = 0; i < emojis.size(); i++)
            {
                EmojiItem item = new EmojiItem();
                EmojiModel model;
                // A null model becomes the xmoji entry (hint text and icon) when the source type
                // is the isOne case, and a blank item otherwise.
                if(i >= 0 && i < emojis.size() && (model = emojis.get(i)) != null)
                {
                    item.name = EmojiNamesKt.getLocalizedName(model);
                    item.model = model;;
                }
                else if(EmojiStateChecks.isOne(chooseConfig.sourceType))
                {
                    item.name = XmojiEntryConfig.getHintText();
                    item.iconRes = XmojiEntryConfig.getIconRes();
                }
                items.add(item);


            }
        }

        return items;

    }

    /**
     * Appends blank EmojiItems until the list holds pageSize entries. A list already that long is
     * left unchanged, and null is ignored.
     */
    private void padToPageSize(List<EmojiItem> items)
    {
        if(PatchProxy.proxy(new Object[]{items},this,quickRedirect,false,6067).isSupported)
        {
            return;
        }
        if(items == null)
        {
            return;
        }
        while(items.size() < pageSize)
        {
            items.add(new EmojiItem());
        }
    }

    /**
     * Every page from 1 upward counts as present; page 0 and negative indexes do not.
     */
    public boolean hasPage(int page)
    {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{page}, this, quickRedirect,false,6062);
        if(proxyResult.isSupported)
        {
            return ((Boolean)proxyResult.result).booleanValue();
        }
        return !isFirstPage(page);
    }

    public boolean isFirstPage(int page)
    {
        return page < 1;
    }

    /**
     * True for an empty list or one whose first item is not a sticker; only a non-empty list led
     * by a sticker counts as real content.
     */
    public boolean isPlaceholderList(List<EmojiItem> value)
    {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, quickRedirect,false,6065);
        if(proxyResult.isSupported)
        {
            return ((Boolean)proxyResult.result).booleanValue();
        }
        return !(!CollectionUtils.isEmpty(value) && value.get(0).isSticker());
    }

    /**
     * Rebuilds the header row from the passed list; the emojis field is not read here. For the
     * isOne source type the row stays empty. Otherwise each of the first getFixedColumns positions
     * gives a type-2 cell, with a type-1 item before the first and a type-3 item after the last,
     * and the row is cleared if no position held a non-null model. Example with 4 fixed columns
     * and [a, null]: type 1, type 2 (a), type 2 blank, two more blank type 2 cells, then type 3.
     */
    public void setEmojis(List<EmojiModel> emojis)
    {
        if(PatchProxy.proxy(new Object[]{emojis},this,quickRedirect,false,6068).isSupported)
        {
            return;
        }
        // Resetting first means an early return or an empty list leaves no stale row behind.
        pageItems.clear();
        hasItems = false;
        if(EmojiStateChecks.isOne(chooseConfig.sourceType))
        {
            return;
        }
        if(emojis != null && emojis.size() > 0)
        {
            for(int i = 0; i < EmojiColumnsHelper.instance.getFixedColumns();i ++)
            {
                // Positions past the end of the list still get blank cells, so the row keeps its
                // fixed width.
                if(i >= emojis.size())
                {
                    EmojiItem item = new EmojiItem();
                    item.type = 2;
                    pageItems.add(item);
                }
                else
                {
                    if(emojis.get(i) != null)
                    {
                        hasItems = true;
                    }
                    EmojiItem emojiItem;
                    if(i == 0)
                    {
                        emojiItem = new EmojiItem();
                        emojiItem.type = 1;
                        pageItems.add(emojiItem);
                    }
                    emojiItem = new EmojiItem();
                    EmojiModel model;
                    if(i < emojis.size() &&  (model = emojis.get(i)) != null)
                    {
                        emojiItem.name = EmojiNamesKt.getLocalizedName(model);
                        emojiItem.model = model;
                    }
                    emojiItem.type = 2;
                    pageItems.add(emojiItem);
                }
            }
            // A row with no real emoji is dropped entirely, so getItems adds nothing.
            if(hasItems)
            {
                EmojiItem emojiItem = new EmojiItem();
                emojiItem.type = 3;
                pageItems.add(emojiItem);
            }
            else
            {
                pageItems.clear();
            }
        }
    }

    /**
     * Adds cells for indexes from pageSize*index up to the end of the list or the start of the
     * next page; for example, pageSize 8, index 1 and 12 emojis covers 8 to 11. Returns without
     * posting when the emojis list is null. Otherwise it posts EmojiRefreshEvent after the loop,
     * even when the range was empty.
     */
    private void fillPage(List<EmojiItem> pageItems, int index)
    {
        if(PatchProxy.proxy(new Object[]{pageItems, Integer.valueOf(index)},this,quickRedirect,false,6070).isSupported)
        {
            return ;
        }
        if(emojis == null)
        {
            return;
        }
        int start = pageSize * index;
        int end = Math.min(emojis.size(), (index + 1) * pageSize);
        for(int i = start; i < end; i ++)
        {
            EmojiModel model = emojis.get(i);
            if(model == null)
            {
                // The empty slot that opens the second page becomes the xmoji entry
                if(i == pageSize)
                {
                    // Without a placeholder no cell is added here, so the later cells on that page
                    // move up by one and padToPageSize adds the blank at the end.
                    if(showPlaceholder)
                    {
                        EmojiItem item = new EmojiItem();
                        item.iconRes = XmojiEntryConfig.getIconRes();
                        item.name = XmojiEntryConfig.getHintText();
                        // This cell carries a new model with sticker type 10 and the hint as
                        // display name, unlike the other empty slots, which have no model.
                        model = new EmojiModel();
                        model.setStickerType(10);
                        model.setDisplayName(XmojiEntryConfig.getHintText());
                        item.model = model;
                        pageItems.add(item);
                    }
                }
                else
                {
                    pageItems.add(new EmojiItem());
                }
            }
            else
            {
                EmojiItem item = new EmojiItem();
                item.name = EmojiNamesKt.getLocalizedName(model);
                item.model = model;
                pageItems.add(item);
            }
        }

        EventBusUtils.postEvent(new EmojiRefreshEvent());
    }
}
