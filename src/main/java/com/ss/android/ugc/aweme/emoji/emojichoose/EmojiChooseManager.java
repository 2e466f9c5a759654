/*
 * Organizes the emoji picker into an ordered list of sections and maps adapter positions onto
 * them. The constructor and reload build the list in a fixed order: the optional header, then the
 * feature-gated panels, then one section per emoji category, with each panel created once and
 * reused. A position means one of two things. With config.autoScroll each position is a section
 * index; otherwise positions run across every page of every section in list order. Selection lives
 * in selectedIndex and currentSection, which the getters read, and each method first lets
 * PatchProxy.proxy answer the call, returning its result when isSupported is set.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.base.EmojiSection;
import com.ss.android.ugc.aweme.emoji.page.EmojiPagerSource;
import com.ss.android.ugc.aweme.emoji.hiemoji.HiEmojiCategory;
import com.ss.android.ugc.aweme.emoji.effect.EmojiEffectPanel;
import com.ss.android.ugc.aweme.emoji.cache.EmojiListPage;
import com.ss.android.ugc.aweme.emoji.listener.EmojiListManager;
import com.ss.android.ugc.aweme.emoji.listener.RecentEmojiPage;
import com.ss.android.ugc.aweme.emoji.panel.EmojiPanelList;
import com.ss.android.ugc.aweme.emoji.page.trending.EmojiCacheManager;
import com.ss.android.ugc.aweme.emoji.data.BasePageItem;
import com.ss.android.ugc.aweme.emoji.data.EmojiDataManager;
import com.ss.android.ugc.aweme.emoji.emojichoose.model.EmojiCategory;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EmojiChooseManager {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Feature flags read on every rebuild; autoScroll decides how the position methods read their
     * argument.
     */
    public EmojiChooseConfig config;
    /**
     * Section the selection points at; null until a select call succeeds, and while null the
     * current-section getters return 0.
     */
    public EmojiSection currentSection;
    public EmojiPagerSource emojiPagerSource;
    /**
     * The four panels below are created lazily by their init methods and kept across reload, so
     * data pushed into them survives a rebuild.
     */
    public EmojiEffectPanel emojiPanelRecent;
    public EmojiListPage emojiPanelSearch;
    public RecentEmojiPage emojiPanelTiming;
    public EmojiPanelList emojiPanelToday;
    /**
     * Index into sections of the selected section; in autoScroll mode it is also the selected
     * global position.
     */
    public int selectedIndex;
    /**
     * List order is display order and defines every flattened position.
     */
    public List<EmojiSection> sections;

    /**
     * Page count of the selected section, or 0 when none is selected.
     */
    public int getCurrentSectionCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5880);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (this.currentSection != null) {
            return this.currentSection.getPageCount();
        }
        return 0;
    }

    /**
     * Current page inside the selected section, or 0 when none is selected.
     */
    public int getCurrentSectionOffset() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5884);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (this.currentSection != null) {
            return this.currentSection.getCurrentPage();
        } else {
            return 0;
        }
    }

    /**
     * Assumes sections is non-null, which the constructor ensures before anything else runs.
     */
    public int getSectionCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5871);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return this.sections.size();
    }

    /**
     * Number of adapter positions; with page counts 2, 3 and 1, autoScroll gives 3 and paging
     * gives 6.
     */
    public int getTotalItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5873);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (this.config.autoScroll) {
            // One position per section
            return this.sections != null ? this.sections.size() : 0;
        } else {
            // One position per page of every section
            int count = 0;
            for (EmojiSection section : this.sections) {
                count += section.getPageCount();
            }
            return count;
        }
    }

    /**
     * In paging mode this sums the page counts of the sections before currentSection and adds its
     * current page: with counts 2, 3, 1 and the second section on page 1, the result is 2 + 1 = 3.
     * Returns 0 when currentSection is not in the list, for example when nothing is selected.
     */
    public int getSelectedGlobalPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5886);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (this.config.autoScroll) {
            return this.selectedIndex;
        } else {
            int offset = 0;
            for (EmojiSection section : this.sections) {
                // Identity comparison, so the very object in the list must be selected, not an
                // equal copy.
                if (section == this.currentSection) {
                    return offset + this.currentSection.getCurrentPage();
                }
                offset += section.getPageCount();
            }
            return 0;
        }
    }

    /**
     * Turns a flattened page position into a page index within its section, always in paging terms
     * whatever autoScroll says. With page counts 2, 3, 1, position 4 falls in the second section
     * and gives 4 - 2 = 2; negative or past-the-end positions give 0, the same value as a real
     * first page.
     */
    public int getItemOffsetInSection(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 5864);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (position < 0) {
            return 0;
        } else {
            int offset = 0;
            for (EmojiSection next : this.sections) {
                if (position < next.getPageCount() + offset) {
                    return position - offset;
                }
                offset += next.getPageCount();
            }
            return 0;
        }
    }

    /**
     * Maps a position to its section: a direct index under autoScroll, otherwise the section whose
     * page range holds it. Returns null when out of range. With page counts 2, 3, 1, position 5 is
     * not below 2 or 5 but is below 6, so the third section is returned.
     */
    public EmojiSection findSectionByPosition(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 5877);
        if (result.isSupported) {
            return (EmojiSection) result.result;
        } else if (this.config.autoScroll) {
            return (position < 0 || this.sections == null || position >= this.sections.size()) ? null : this.sections.get(position);
        } else if (position < 0) {
            return null;
        } else {
            int offset = 0;
            for (EmojiSection next : this.sections) {
                // The offset is advanced before the test, so here it marks the end of this
                // section's range.
                offset += next.getPageCount();
                if (position < offset) {
                    return next;
                }
            }
            return null;
        }
    }

    /**
     * Selects by flattened page position, always in paging terms: it sets selectedIndex,
     * currentSection and that section's current page. With page counts 2, 3, 1, position 3 selects
     * index 1 on page 1. Negative or past-the-end positions leave the selection unchanged.
     */
    public void selectItem(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 5866).isSupported) {
            return;
        }
        if (position >= 0) {
            int offset = 0;
            for (int index = 0; index < this.sections.size(); index++) {
                EmojiSection section = this.sections.get(index);
                if (position < section.getPageCount() + offset) {
                    this.selectedIndex = index;
                    this.currentSection = section;
                    this.currentSection.setCurrentPage(position - offset);
                    return;
                }
                offset += section.getPageCount();
            }
        }
    }

    /**
     * No bounds check; an invalid index makes List.get throw IndexOutOfBoundsException.
     */
    public EmojiSection getSectionAt(int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, patchRedirect, false, 5875);
        if (result.isSupported) {
            return (EmojiSection) result.result;
        }
        return this.sections.get(index);
    }

    /**
     * Out-of-range indexes are ignored and the previous selection is kept; the chosen section's
     * current page is not changed.
     */
    public void selectSection(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, patchRedirect, false, 5867).isSupported) {
            return;
        }
        if (index >= 0 && index < getSectionCount()) {
            this.selectedIndex = index;
            this.currentSection = this.sections.get(this.selectedIndex);
        }
    }

    /**
     * Emojis to show at a position: a whole section's items under autoScroll, or one page of a
     * section otherwise. Out-of-range positions get a fresh empty list rather than null, so
     * callers can iterate without a check.
     */
    public List<EmojiItem> getEmojisAt(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 5887);
        if (result.isSupported) {
            return (List) result.result;
        } else if (this.config.autoScroll) {
            return (position < 0 || this.sections == null || position >= this.sections.size()) ? new ArrayList<>() : this.sections.get(position).getItems();
        } else {
            if (position < 0) {
                return new ArrayList();
            }
            int offset = 0;
            for (EmojiSection next : this.sections) {
                if (position < next.getPageCount() + offset) {
                    return next.getPage(position - offset);
                }
                offset += next.getPageCount();
            }
            return new ArrayList();
        }
    }

    /**
     * Creates a new header section on every rebuild, unlike the cached panels, and adds it first,
     * so with hasHeader it always sits at index 0.
     */
    private void initHeaderPanel() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5870).isSupported) {
            return;
        }
        if (this.config.hasHeader) {
            addSection(new HiEmojiCategory(this.config.placeholder));
        }
    }

    /**
     * The init methods follow one pattern: check the gate, create the panel on first use, then
     * append it. Their call order therefore fixes the section order.
     */
    private void initSearchPanel() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5879).isSupported) {
            return;
        }
        if (this.config.stickerEnabled) {
            if (this.emojiPanelToday == null) {
                this.emojiPanelToday = new EmojiPanelList(AppContextManager.INSTANCE.getApplicationContext(), this.config);
            }
            addSection(this.emojiPanelToday);
        }
    }

    private void initEffectPanel() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5889).isSupported) {
            return;
        }
        if (this.config.recentEnabled) {
            if (this.emojiPanelRecent == null) {
                this.emojiPanelRecent = new EmojiEffectPanel(AppContextManager.INSTANCE.getApplicationContext(), this.config);
            }
            addSection(this.emojiPanelRecent);
        }
    }

    /**
     * Needs both the EmojiListManager feature check and config.gifEnabled. If the panel was never
     * created, setHistoryEmojis does nothing.
     */
    private void initHistoryPanel() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5869).isSupported) {
            return;
        }
        if (EmojiListManager.isFeatureEnabled() && this.config.gifEnabled) {
            if (this.emojiPanelTiming == null) {
                this.emojiPanelTiming = new RecentEmojiPage(this.config);
            }
            addSection(this.emojiPanelTiming);
        }
    }

    private void initRecentPanel() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5885).isSupported) {
            return;
        }
        // Gated by EmojiCacheManager.isEnabled and config.analyticsEnabled; the EmojiPagerSource
        // made here is the panel that setRecentEmojis and setPanelEmojis feed.
        if (EmojiCacheManager.isEnabled() && this.config.analyticsEnabled) {
            if (this.emojiPagerSource == null) {
                this.emojiPagerSource = new EmojiPagerSource(this.config);
            }
            addSection(this.emojiPagerSource);
        }
    }

    private void initBannerPanel() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5874).isSupported) {
            return;
        }
        // Gated by EmojiListPage's own visibility check for this config and by
        // config.searchEnabled.
        if (EmojiListPage.Companion.isVisibleFor(this.config) && this.config.searchEnabled) {
            if (this.emojiPanelSearch == null) {
                this.emojiPanelSearch = new EmojiListPage(this.config.placeholder);
            }
            addSection(this.emojiPanelSearch);
        }
    }

    /**
     * Builds the sections in display order, then picks a starting section. With a header it picks
     * index 1, the first section after the header; otherwise it picks index 0. If the list is too
     * short, selectSection ignores the call and nothing is selected.
     */
    public EmojiChooseManager(EmojiChooseConfig emojiChooseConfig) {
        this.config = emojiChooseConfig;
        this.sections = new ArrayList();
        initHeaderPanel();
        initSearchPanel();
        initEffectPanel();
        initHistoryPanel();
        initBannerPanel();
        initRecentPanel();
        addEmojiGroups();
        if (emojiChooseConfig.hasHeader) {
            selectSection(1);
        } else {
            selectSection(0);
        }
    }

    /**
     * Appends without a duplicate check. A section added outside the init methods is dropped by
     * the next reload, because reload rebuilds the list from scratch.
     */
    public void addSection(EmojiSection section) {
        if (PatchProxy.proxy(new Object[]{section}, this, patchRedirect, false, 5872).isSupported) {
            return;
        }
        if (this.sections == null) {
            this.sections = new ArrayList();
        }
        this.sections.add(section);
    }

    /**
     * Replaces the history panel's list by a direct field write; nothing else is notified here. It
     * does nothing if that panel was never created.
     */
    public void setHistoryEmojis(List<EmojiModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 5868).isSupported) {
            return;
        }
        if (this.emojiPanelTiming != null) {
            this.emojiPanelTiming.emojis = list;
        }
    }

    /**
     * Writes the emojis field directly, while setPanelEmojis passes its list to the same panel
     * through setEmojis.
     */
    public void setRecentEmojis(List<EmojiModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 5865).isSupported) {
            return;
        }
        if (this.emojiPagerSource != null) {
            this.emojiPagerSource.emojis = list;
        }
    }

    public void setPanelEmojis(List<EmojiModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 5878).isSupported) {
            return;
        }
        if (this.emojiPagerSource != null) {
            this.emojiPagerSource.setEmojis(list);
        }
    }

    /**
     * Hands the keywords to filterEmojis on the EmojiPanelList section; does nothing if that panel
     * does not exist.
     */
    public void setSearchKeywords(List<String> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 5883).isSupported) {
            return;
        }
        if (this.emojiPanelToday != null) {
            this.emojiPanelToday.filterEmojis(list);
        }
    }

    /**
     * Rebuilds sections from the current config and category data. Cached panels are re-added, not
     * recreated, so their content is kept. The old selectedIndex stays if it is still in range and
     * is otherwise reset to 0; currentSection is then read again from the new list, since the
     * header and category sections are new objects.
     */
    public void reload() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5876).isSupported) {
            return;
        }
        this.sections.clear();
        initHeaderPanel();
        initSearchPanel();
        initEffectPanel();
        initHistoryPanel();
        initBannerPanel();
        initRecentPanel();
        addEmojiGroups();
        if (this.selectedIndex >= getSectionCount()) {
            selectSection(0);
        } else {
            selectSection(this.selectedIndex);
        }
    }

    /**
     * Adds one BasePageItem section per category, in the map's insertion order because it is a
     * LinkedHashMap. A null or empty map, or emojiEnabled false, adds nothing. Each section holds
     * the map's own list object, not a copy.
     */
    private void addEmojiGroups() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5882).isSupported) {
            return;
        }
        if (this.config.emojiEnabled) {
            LinkedHashMap<EmojiCategory, List<EmojiModel>> linkedHashMap = EmojiDataManager.getInstance().categoryMap;
            if (linkedHashMap != null && !linkedHashMap.isEmpty()) {
                for (Map.Entry next : linkedHashMap.entrySet()) {
                    BasePageItem basePageItem = new BasePageItem();
                    basePageItem.category = (EmojiCategory) next.getKey();
                    basePageItem.emojis = (List) next.getValue();
                    addSection(basePageItem);
                }
            }
        }
    }

    /**
     * Asks the EmojiListPage made by initBannerPanel to update its emojis; does nothing when it is
     * absent.
     */
    public void refreshBanner() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5881).isSupported) {
            return;
        }
        if (this.emojiPanelSearch != null) {
            this.emojiPanelSearch.updateEmojis();
        }
    }
}
