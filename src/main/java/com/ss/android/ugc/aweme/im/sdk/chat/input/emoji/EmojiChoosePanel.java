/*
 * Extends the shared emoji choose panel for chat input and ties it to EmojiCacheManager,
 * EmojiDataManager and EmojiStickerHelper according to the flags in mode. The constructor
 * registers listeners and starts loads. The callbacks onEmojisLoaded, onListUpdated,
 * onNamesLoaded, onEmojiGroupUpdated and onEmojiMapLoaded write their results into pageState and
 * then refresh pagerAdapter, viewPager or the tab strip. Each page change updates the pageState
 * selection and the visibility of emojiPanel, loads empty category pages on demand and posts an
 * EmojiPanelEvent. onDetach undoes the EmojiDataManager and sticker registrations made in the
 * constructor, using the same flags.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.emoji;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import bolts.Task;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.emoji.base.EmojiSection;
import com.ss.android.ugc.aweme.emoji.base.EmojiInputListener;
import com.ss.android.ugc.aweme.emoji.data.BasePageItem;
import com.ss.android.ugc.aweme.emoji.category.EmojiDataListener;
import com.ss.android.ugc.aweme.emoji.data.EmojiDataManager;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseConfig;
import com.ss.android.ugc.aweme.emoji.emojichoose.model.EmojiCategory;
import com.ss.android.ugc.aweme.emoji.emojichoose.recent.RecentEmojiSettings;
import com.ss.android.ugc.aweme.emoji.event.EmojiPanelEvent;
import com.ss.android.ugc.aweme.emoji.listener.EmojiListManager;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.emoji.panel.EmojiNamesListener;
import com.ss.android.ugc.aweme.emoji.sticker.EmojiStickerHelper;
import com.ss.android.ugc.aweme.emoji.page.trending.EmojiCacheManager;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class EmojiChoosePanel extends com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChoosePanel
    implements EmojiNamesListener, EmojiDataListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void hideSendButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13090).isSupported) {
            return;
        }
        super.hideSendButton();

        // After the superclass hides the button, this replaces its click handling so a press is
        // forwarded to listener.onActionViewClick.
        View.OnClickListener clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[] {
                    v
                }, this, changeQuickRedirect, false, 13079).isSupported) {
                    return;
                }
                // Ignores any view other than button, so sharing the listener cannot forward other
                // clicks.
                if (!v.equals(button)) {
                    return;
                }
                listener.onActionViewClick(v);
            }
        };

        button.setOnClickListener(clickListener);
    }

    public void trackCurrentPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13089).isSupported) {
            return;
        }
        // Without the analytics flag nothing happens; with it the recent emojis are reloaded from
        // EmojiCacheManager.
        if (!mode.analyticsEnabled) {
            return;
        }
        EmojiCacheManager.getInstance().loadEmojis();
    }

    private void reportEmojiShown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13086).isSupported) {
            return;
        }
        // Type 2 is a category page, which is loaded on demand
        if (pageState.currentSection.getType() == 2) {
            // Only an empty category section triggers loadCategory, so returning to an already
            // filled page does not fetch it again.
            if (!pageState.currentSection.hasItems()) {
                BasePageItem item = (BasePageItem) pageState.currentSection;
                EmojiDataManager.getInstance().loadCategory(item.category, true);
            }
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13095).isSupported) {
            return;
        }
        // The superclass detaches first; the checks below use the same flags as the constructor,
        // so removal pairs with registration as long as mode is unchanged.
        super.onDetach();
        if (mode.emojiEnabled) {
            EmojiDataManager.getInstance().removeListener(this);
        }
        if (mode.stickerEnabled && mode.autoScroll
                && mode.compact) {
            EmojiStickerHelper.INSTANCE.unregister(this);
        }
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13085).isSupported) {
            return;
        }
        super.initViews();

        View pageIndicator = rootView.findViewById(R.id.shadow);
        View emptyView = rootView.findViewById(R.id.gradient);

        // The indicator and gradient views appear only with two or more tabs; a single tab hides
        // both.
        boolean showIndicator = mode.tabs.size() > 1;

        pageIndicator.setVisibility(showIndicator ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(showIndicator ? View.VISIBLE : View.GONE);

        // In auto-scroll mode the emojiPanel strip stays hidden, as updateVisibility also
        // enforces, and the indicator takes the category background color.
        if (mode.autoScroll) {
            emojiPanel.setVisibility(View.GONE);
            pageIndicator.setBackgroundColor(
                rootView.getContext().getResources().getColor(R.color.bg_emoji_category_indicator));
        }

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[] {
                    position
                }, this, changeQuickRedirect, false, 13080).isSupported) {
                    return;
                }
                // In auto-scroll mode a pager position selects a section; otherwise it selects an
                // item and the tab strip visibility is recomputed.
                if (mode.autoScroll) {
                    pageState.selectSection(position);
                } else {
                    pageState.selectItem(position);
                    updateVisibility();
                }
                // These run after pageState is updated because the scroll sync, the lazy category
                // load and both toasts read the newly current section.
                syncPageScroll();
                refreshEmojiState(EmojiChoosePanel.this);
                showLoadingToast();
                showLimitToast();
                // Swiping is turned off on type 7 pages; updateGuideState turns it back on when
                // the guide shows on such a page.
                if (pageState.currentSection.getType() == 7) {
                    pagerAdapter.setSwipeEnabled(false);
                }

                EventBusUtils.postEvent(new EmojiPanelEvent());
            }
        });

        // Refreshes the pager once the superclass has built its views and the page listener is
        // attached.
        pagerAdapter.notifyDataSetChanged();
        
    }

    @Override
    public void updateVisibility() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13094).isSupported) {
            return;
        }
        if (mode.autoScroll) {
            emojiPanel.setVisibility(View.GONE);
            return;
        }

        boolean isHiEmoji = pageState.currentSection.getType() == 7;
        // Uses INVISIBLE, which keeps the strip's space, while the guide is showing, on type 7, or
        // on a type 3 section that is empty or has a count of 1 or less; a type 3 section with
        // count 3 stays visible and tabAdapter receives 3.
        if (isGuideShowing() || isHiEmoji || (pageState.currentSection.getType() == 3
                && (!pageState.currentSection.hasItems() || pageState.getCurrentSectionCount() <= 1))) {
            emojiPanel.setVisibility(View.INVISIBLE);
        } else {
            tabAdapter.update(pageState.getCurrentSectionCount(), pageState.getCurrentSectionOffset(),
                pageState.currentSection.getType());
            emojiPanel.setVisibility(View.VISIBLE);
        }
    }

    public void reportFirstShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13087).isSupported) {
            return;
        }
        // report records whether any step changed the data, so the pager is refreshed only when
        // needed.
        boolean report = false;

        if (!EmojiDataManager.getInstance().isEnabled()) {
            pageState.reload();
            report = true;
        }

        if (mode.analyticsEnabled) {
            EmojiCacheManager.getInstance().loadEmojis();
            report = true;
        }

        // The sticker flags disable the helper and force a refresh; otherwise the method returns
        // early unless one of the steps above set report.
        if (mode.stickerEnabled && mode.autoScroll
                && mode.compact) {
            EmojiStickerHelper.INSTANCE.setEnabled(false);
        } else if (!report) {
            return;
        }

        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Static bridge that lets the anonymous page listener reach the private reportEmojiShown; it
     * passes null as the PatchProxy target and true for the static call.
     */
    public static void refreshEmojiState(EmojiChoosePanel self) {
        if (PatchProxy.proxy(new Object[] {
            self
        }, null, changeQuickRedirect, true, 13093).isSupported) {
            return;
        }
        self.reportEmojiShown();
    }

    @Override
    public void onEmojiMapLoaded(
        LinkedHashMap<EmojiCategory, List<EmojiModel>> map) {
        if (PatchProxy.proxy(new Object[] {
            map
        }, this, changeQuickRedirect, false, 13083).isSupported) {
            return;
        }
        // The loaded map itself is not used; its arrival only reruns reportFirstShow.
        reportFirstShow();
    }

    @Override
    public void onListUpdated(List<EmojiModel> list) {
        if (PatchProxy.proxy(new Object[] {
            list
        }, this, changeQuickRedirect, false, 13084).isSupported) {
            return;
        }
        // A null entry is put at the head of a non-empty list before trimming, so [a, b] becomes
        // [null, a, b], and an empty list stays empty.
        List<EmojiModel> items = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            items.add(null);
        }
        items.addAll(list);
        items = EmojiListManager.getInstance().trimEmojiList(items);
        pageState.setHistoryEmojis(items);
        // Scrolling and visibility are recomputed after the history is stored because the section
        // page counts may have changed.
        scrollToCurrentPage();
        updateVisibility();
    }

    @Override
    public void onEmojisLoaded(List<EmojiModel> list) {
        if (PatchProxy.proxy(new Object[] {
            list
        }, this, changeQuickRedirect, false, 13096).isSupported) {
            return;
        }
        // Compact mode asks for RecentEmojiSettings' maximum number of recent emojis; other modes
        // ask for 8.
        int limit = mode.compact
            ? RecentEmojiSettings.INSTANCE.getMaxCount() : 8;
        // buildEmojiList runs as a continuation once the recent emojis have loaded, on the
        // Task.UI_THREAD_EXECUTOR executor.
        EmojiCacheManager.getInstance().fetchEmojis(limit).continueWith(task -> buildEmojiList(list, task), Task.UI_THREAD_EXECUTOR);
    }

    public EmojiChoosePanel(EmojiInputListener listener, ViewGroup parent, EmojiChooseConfig config) {
        // super must run first since it creates pagerAdapter, which is then given the parent
        // container.
        super(listener, parent, config);

        pagerAdapter.setContainer(parent);

        if (mode.analyticsEnabled) {
            EmojiCacheManager.getInstance().addListener(this);
            EmojiCacheManager.getInstance().loadEmojis();
        }
        if (mode.emojiEnabled) {
            EmojiDataManager.getInstance().addListener(this);
            // Emojis are requested here only when isLoaded() already returns true.
            if (EmojiDataManager.getInstance().isLoaded()) {
                EmojiDataManager.getInstance().loadEmojis();
            }
        }
        // Registers with the sticker helper and disables it; onDetach unregisters under the same
        // three flags.
        if (mode.stickerEnabled && mode.autoScroll
                && mode.compact) {
            EmojiStickerHelper.INSTANCE.register(this);
            EmojiStickerHelper.INSTANCE.setEnabled(false);
        }
    }

    @Override
    public void updateGuideState(boolean show) {
        // The boolean is passed to PatchProxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[] {
            show?(byte)1:(byte)0
        }, this, changeQuickRedirect, false, 13081).isSupported) {
            return;
        }
        super.updateGuideState(show);

        boolean isHiEmoji = pageState.currentSection.getType() == 7;
        // Showing the guide on a type 7 page undoes the swipe lock set in onPageSelected, and
        // hiding the guide posts an EmojiPanelEvent.
        if (show && isHiEmoji) {
            pagerAdapter.setSwipeEnabled(true);
        }
        if (!show) {
            EventBusUtils.postEvent(new EmojiPanelEvent());
        }
    }

    @Override
    public void onNamesLoaded(List<String> list) {
        if (PatchProxy.proxy(new Object[] {
            list
        }, this, changeQuickRedirect, false, 13092).isSupported) {
            return;
        }
        // Search keywords are kept only in compact mode; other modes discard them.
        if (mode.compact) {
            pageState.setSearchKeywords(list);
        }
    }

    @Override
    public void setSendEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[] {
            enabled?(byte)1:(byte)0
        }, this, changeQuickRedirect, false, 13091).isSupported) {
            return;
        }
        button.setEnabled(enabled);
        // An enabled button uses the green text color and a disabled one uses black.
        if (enabled) {
            button.setTextColor(
                button.getContext().getResources().getColor(R.color.emoji_send_green));
        } else {
            button.setTextColor(
                button.getContext().getResources().getColor(R.color.text_color_black));
        }
    }

    /**
     * Runs on the UI thread as the continuation of fetchEmojis and returns null to satisfy
     * continueWith's Void result type.
     */
    private Void buildEmojiList(List<EmojiModel> emojiList, Task<List<EmojiModel>> task) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
            emojiList, task
        }, this, changeQuickRedirect, false, 13082);
        if (proxyResult.isSupported) {
            return (Void) proxyResult.result;
        }
        List<EmojiModel> recentList = new ArrayList<>();
        // Compact mode keeps the recent emojis in pageState separately; non-compact mode without
        // auto-scroll puts them ahead of the loaded list, so recent [r1, r2] and loaded [e1]
        // become [r1, r2, e1] before trimming; non-compact auto-scroll mode drops them.
        if (mode.compact) {
            pageState.setRecentEmojis(task.getResult());
        } else if (!mode.autoScroll) {
            recentList.addAll(task.getResult());
        }
        recentList.addAll(emojiList);
        emojiList = EmojiCacheManager.getInstance().trimToLimit(recentList);
        pageState.setPanelEmojis(emojiList);
        scrollToCurrentPage();
        return null;
    }

    @Override
    public void onEmojiGroupUpdated(EmojiCategory group, List<EmojiModel> emojis) {
        if (PatchProxy.proxy(new Object[] {
            group, emojis
        }, this, changeQuickRedirect, false, 13088).isSupported) {
            return;
        }
        // Empty updates are ignored and the current section content is kept.
        if (CollectionUtils.isEmpty(emojis)) {
            return;
        }
        // Updates only the first type 2 section whose category equals group, then reloads,
        // refreshes the pager, jumps back to the selected position without animation and stops;
        // with no match nothing changes.
        for (int i = 0; i < pageState.getSectionCount(); i++) {
            EmojiSection pageItem = pageState.getSectionAt(i);
            if (pageItem.getType() == 2) {
                BasePageItem item = (BasePageItem) pageItem;
                if (item.category.equals(group)) {
                    item.emojis = emojis;
                    pageState.reload();
                    pagerAdapter.notifyDataSetChanged();
                    viewPager.setCurrentItem(pageState.getSelectedGlobalPosition(), false);
                    return;
                }
            }
        }
    }

}
