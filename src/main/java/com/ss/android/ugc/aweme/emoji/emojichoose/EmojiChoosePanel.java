/*
 * Drives the emoji choose panel. It builds the pager, the horizontal tab strip and the page
 * indicator from the config, then keeps them in step as pages change or emoji data arrives.
 * EmojiChooseManager (pageState) holds the selected section and page: page callbacks update it
 * first, and the tab strip, indicator, toasts and reports then read from it. Data comes in through
 * listener callbacks, an event bus subscription and a raw-data observer, and each path ends in
 * updateEmojiList or a pager refresh. The constructor registers with shared managers according to
 * config flags, and onDetach removes them under the same kinds of checks. Most methods first ask
 * PatchProxy; when it reports the call as supported, the method returns early or returns the
 * proxy's result instead of running.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.emoji.base.EmojiDataHolder;
import com.ss.android.ugc.aweme.emoji.base.EmojiInputListener;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.base.EmojiPanel;
import com.ss.android.ugc.aweme.emoji.base.EmojiSection;
import com.ss.android.ugc.aweme.emoji.page.EmojiListCallback;
import com.ss.android.ugc.aweme.emoji.page.EmojiPagerSource;
import com.ss.android.ugc.aweme.emoji.page.EmojiRefreshEvent;
import com.ss.android.ugc.aweme.emoji.emojichoose.tab.TabController;
import com.ss.android.ugc.aweme.emoji.listener.EmojiListManager;
import com.ss.android.ugc.aweme.emoji.listener.EmojiListener;
import com.ss.android.ugc.aweme.emoji.cache.EmojiCacheManager;
import com.ss.android.ugc.aweme.emoji.cache.EmojiListPage;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.emoji.userx.XEmojiRawData;
import com.ss.android.ugc.aweme.emoji.utils.EmojiAccount;
import com.ss.android.ugc.aweme.emoji.utils.EmojiPageUtils;
import com.ss.android.ugc.aweme.emoji.utils.EmojiSettings;
import com.ss.android.ugc.aweme.emoji.utils.EmojiStateChecks;
import com.ss.android.ugc.aweme.emoji.views.SwipeControlledViewPager;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * 表情选择面板
 */
public class EmojiChoosePanel extends EmojiPanel<EmojiInputListener, EmojiChooseConfig> implements EmojiDataHolder,
        EmojiListCallback,
        EmojiListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Makes onTrendingGifAddedEvent report the visible emojis at most once per panel instance.
     */
    public boolean trendingAdded;

    /**
     * Registration depends on config. Gif-enabled panels join EmojiListManager and start a fetch.
     * Source types that pass isOne join the event bus, and also the trending cache when analytics
     * is on. Modes that EmojiListPage is visible for get a lifecycle observer and a raw-data
     * callback.
     */
    public EmojiChoosePanel(EmojiInputListener listener, ViewGroup container,
            EmojiChooseConfig mode) {
        super(listener, mode, container);

        if (this.mode.gifEnabled) {
            EmojiListManager.getInstance().addListener(this);
            // Stored on the singleton, so the manager holds the config of the most recently
            // constructed gif-enabled panel.
            EmojiListManager.getInstance().chooseModel = mode;
            EmojiListManager.getInstance().fetchEmojis();
        }

        if (EmojiStateChecks.isOne(this.mode.sourceType)) {
            if (this.mode.analyticsEnabled) {
                com.ss.android.ugc.aweme.emoji.page.trending.EmojiCacheManager.getInstance().addListener(this);
            }
            EventBusUtils.registerSafely(this);
        }

        if (EmojiListPage.Companion.isVisibleFor(mode)) {
            observeLifecycle(container.getContext());
            registerEmojiCallback(container.getContext());
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.p_viewstub_emoji;
    }

    public TabController tabAdapter;
    public EmojiPagerAdapter pagerAdapter;
    public EmojiChooseAdapter listAdapter;
    /**
     * Selection state shared by the pager callbacks, the indicator, the toasts and the reports. It
     * is created in initViews, so it is null until then.
     */
    public EmojiChooseManager pageState;
    /**
     * 首次选中页面时为 true，落在第 0 页时补做一次页面处理
     */
    public boolean firstScroll;
    /**
     * Tab index selected at the previous syncPageScroll. The next call compares it with the new
     * selection to decide whether the tab strip must scroll.
     */
    public int lastPage;
    /**
     * Static, so it outlives a panel: the next panel's initViews reopens at the index the previous
     * one stored.
     */
    public static int savedPage;
    public SwipeControlledViewPager viewPager;
    public RecyclerView pageTabs;
    public RecyclerView emojiPanel;
    public LinearLayoutManager layoutManager;
    public Button button;
    /**
     * Guards reportFirstShow so the trending request is made at most once per panel.
     */
    public boolean reportedFirstShow;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5784).isSupported) {
            return;
        }
        // Created before anything below, because updateVisibility and the page callbacks
        // registered later all read it.
        pageState = new EmojiChooseManager(mode);

        viewPager = rootView.findViewById(R.id.container);
        pageTabs = rootView.findViewById(R.id.emoji_tabs);
        emojiPanel = rootView.findViewById(R.id.emoji_list);
        button = rootView.findViewById(R.id.btn_confirm);

        pagerAdapter = new EmojiPagerAdapter(listener, this, viewPager, mode);
        viewPager.setAdapter(pagerAdapter);

        Context context = pageTabs.getContext();
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        pageTabs.setLayoutManager(layoutManager);

        listAdapter = new EmojiChooseAdapter(this, mode);
        pageTabs.setAdapter(listAdapter);

        View shadow = rootView.findViewById(R.id.shadow);
        View gradient = rootView.findViewById(R.id.gradient);
        // For example, a builder that called both enableStickers and enableGifs gives two tabs, so
        // the shadow and the gradient are visible; with one tab or none they are removed from
        // layout.
        boolean show = mode.tabs.size() > 1;
        shadow.setVisibility(show ? View.VISIBLE : View.GONE);
        gradient.setVisibility(show ? View.VISIBLE : View.GONE);

        tabAdapter = new TabController(emojiPanel);
        // Runs only after both pageState and tabAdapter exist, because it reads the first and
        // draws through the second.
        updateVisibility();

        if (EmojiStateChecks.isOne(mode.sourceType)) {
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onPageSelected(int position) {
                    if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, quickRedirect, false, 5780).isSupported) {
                        return;
                    }
                    firstScroll = false;

                    // With autoScroll, the pager position selects a section. Otherwise it selects
                    // an item, and the indicator is redrawn here because the item path changes
                    // what it should show.
                    if (mode.autoScroll) {
                        pageState.selectSection(position);
                    } else {
                        pageState.selectItem(position);
                        updateVisibility();
                    }
                    // Stored statically so that a panel created later reopens on this page.
                    savedPage = pageState.selectedIndex;
                    // The state is updated first; the report, the tab strip sync, the toasts and
                    // the visible-emoji report that follow all read the new selection.
                    triggerReport(EmojiChoosePanel.this);
                    syncPageScroll();
                    showLoadingToast();
                    showLimitToast();
                    reportVisibleEmojis();
                }
            });
            // Set just before the restore call, so onPageSelected can do its page-0 handling once.
            // Any real page change through the listener above clears it again.
            firstScroll = true;
            onPageSelected(savedPage);

            // The 32dp left inset is applied only when a title is shown; the top, right and bottom
            // padding are kept as they were.
            int dp32 = DpUtils.dp2px(32.0);
            if (mode.showTitle) {
                pageTabs.setPadding(dp32, pageTabs.getPaddingTop(), pageTabs.getPaddingRight(),
                        pageTabs.getPaddingBottom());
            }
        }
    }

    /**
     * Static entry point used by the anonymous page listener, which reaches the private
     * reportFirstShow through it.
     */
    public static void triggerReport(EmojiChoosePanel panel) {
        if (PatchProxy.proxy(new Object[]{panel}, null, quickRedirect, true, 5789).isSupported) {
            return;
        }
        panel.reportFirstShow();
    }

    /**
     * 首次停留在类型 4 分区的第一页时请求一次表情数据
     */
    private void reportFirstShow() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5805).isSupported) {
            return;
        }
        if (!reportedFirstShow && pageState.currentSection.getType() == 4
                && pageState.currentSection.getCurrentPage() == 0) {
            com.ss.android.ugc.aweme.emoji.page.trending.EmojiCacheManager.getInstance().requestTrendingEmojis(true, false, "comment", mode.subtitle);
            reportedFirstShow = true;
        }
    }

    private void registerEmojiCallback(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 5785).isSupported) {
            return;
        }
        // The method reference makes each raw-data delivery run onRawDataLoaded on this panel.
        EmojiCacheManager.INSTANCE.observeXEmojis(context, this::onRawDataLoaded);
    }

    private Unit onRawDataLoaded(XEmojiRawData data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, 5794);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        // The delivered data itself is not read: each delivery refreshes the banner, then the
        // pager, then the indicator, in that order so the later steps see the refreshed state.
        pageState.refreshBanner();
        scrollToCurrentPage();
        updateVisibility();
        return null;
    }

    private LifecycleOwner observedOwner;
    private LifecycleObserver lifecycleObserver;

    private void observeLifecycle(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 5799).isSupported) {
            return;
        }
        // When no owner is found, nothing is observed and observedOwner stays null, so onDetach
        // and onViewAttachedToWindow skip their observer calls.
        LifecycleOwner lifecycleOwner = EmojiAccount.getLifecycleOwner(context);
        if (lifecycleOwner == null) {
            return;
        }
        observedOwner = lifecycleOwner;
        lifecycleObserver = new LifecycleObserver() {
            public static ChangeQuickRedirect quickRedirect;

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5781).isSupported) {
                    return;
                }
                if (EmojiSettings.getInstance().isPendingRefresh()) {
                    // The flag is cleared before the forced fetch, so each pending flag leads to a
                    // single fetch on resume.
                    EmojiSettings.getInstance().setPendingRefresh(false);
                    EmojiCacheManager.INSTANCE.fetchXEmojis(true);
                }
            }
        };
        lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
    }

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5793).isSupported) {
            return;
        }
        super.onDetach();
        if (mode.analyticsEnabled) {
            com.ss.android.ugc.aweme.emoji.page.trending.EmojiCacheManager.getInstance().removeListener(this);
        }
        if (mode.gifEnabled) {
            EmojiListManager.getInstance().removeListener(this);
        }
        if (EmojiStateChecks.isOne(mode.sourceType)) {
            EventBusUtils.unregisterIfRegistered(this);
        }
        // The cache is cleared only for modes that EmojiListPage is visible for, matching the
        // modes in which the constructor started observing raw data.
        if (EmojiListPage.Companion.isVisibleFor(mode)) {
            EmojiCacheManager.INSTANCE.clearCache();
        }
        // listAdapter is created in initViews, so detaching relies on initViews having run.
        listAdapter.reset();
        if (observedOwner != null) {
            // Only the observer registration is removed; both fields are kept, so the same
            // observer can be added back when the view is attached again.
            observedOwner.getLifecycle().removeObserver(lifecycleObserver);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // The host re-adds the panel's view when it shows the panel again.
        if (observedOwner != null) {
            observedOwner.getLifecycle().addObserver(lifecycleObserver);
        }
    }

    @Override
    public void setSendEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 5801).isSupported) {
            return;
        }
        button.setEnabled(enabled);

        // The text colour switches between two colour resources together with the enabled state.
        if (enabled) {
            button.setTextColor(button.getContext().getResources().getColor(R.color.f15));
        } else {
            button.setTextColor(button.getContext().getResources().getColor(R.color.b1));
        }
    }

    @Override
    public EmojiChooseManager getChooseManager() {
        return pageState;
    }

    /**
     * 同步页码指示器的滚动
     */
    public void syncPageScroll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5800).isSupported) {
            return;
        }
        // If the selection has not changed, the strip is already right, and lastPage and the page
        // tracking are left untouched.
        if (lastPage == pageState.selectedIndex) {
            return;
        }

        // Rebinds every tab so the strip reflects the new selection before any scrolling is
        // decided.
        listAdapter.notifyDataSetChanged();

        // 滑动到看不到标签
        boolean sure = false;
        // Moving left, for example from lastPage 3 to selectedIndex 2: if the first visible tab is
        // 3, tab 2 is entirely off-screen, so sure becomes true. If the first visible tab is 2 but
        // its left edge is below 0, it is clipped, and the strip scrolls to it at once.
        if (pageState.selectedIndex < lastPage) {
            sure = layoutManager.findFirstVisibleItemPosition() == lastPage;
            // 或者滑动到部分看到标签
            if (layoutManager.findFirstVisibleItemPosition() == lastPage - 1) {
                if (layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition()) != null
                        && layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())
                        .getLeft() < 0) {
                    pageTabs.scrollToPosition(pageState.selectedIndex);
                }
            }
        } else {
            // Mirror of the left case. Going from 3 to 4 scrolls when the last visible tab is 3,
            // or when it is 4 but its right edge passes the strip's width.
            sure = layoutManager.findLastVisibleItemPosition() == lastPage;
            // 或者滑动到部分看到标签
            if (layoutManager.findLastVisibleItemPosition() == lastPage + 1) {
                if (layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition()) != null
                        && layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition())
                        .getRight() > pageTabs.getWidth()) {
                    pageTabs.scrollToPosition(pageState.selectedIndex);
                }
            }
        }
        if (sure) {
            pageTabs.scrollToPosition(pageState.selectedIndex);
        }

        // Stored before trackCurrentPage, so the next call compares against this selection.
        lastPage = pageState.selectedIndex;
        trackCurrentPage();
    }

    @Override
    public void hideSendButton() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5786).isSupported) {
            return;
        }
        hideViews(button);
    }

    @Override
    public void onEmojisLoaded(List<EmojiModel> emojis) {

    }

    @Override
    public void onListUpdated(List<EmojiModel> models) {
        if (PatchProxy.proxy(new Object[]{models}, this, quickRedirect, false, 5797).isSupported) {
            return;
        }
        updateEmojiList(models);
    }

    /**
     * 调整emoji的位置，更新adapter
     */
    public void updateEmojiList(List<EmojiModel> models) {
        if (PatchProxy.proxy(new Object[]{models}, this, quickRedirect, false, 5783).isSupported) {
            return;
        }

        List<EmojiModel> combine = new ArrayList<>();
        // 如果允许空
        if (mode.allowEmpty || !CollectionUtils.isEmpty(models)) {
            // A null entry goes first whenever models is non-empty or allowEmpty is set. For
            // example, [a, b] becomes [null, a, b]; an empty list stays empty, unless allowEmpty
            // makes it [null].
            combine.add(null);
        }
        combine.addAll(models);

        // 限制Emoji的数量
        List<EmojiModel> trimmed = EmojiListManager.getInstance().trimEmojiList(combine);

        // The trimmed list becomes the history section. scrollToCurrentPage then refreshes the
        // pager, since the page count may have changed, and the indicator is redrawn to match.
        pageState.setHistoryEmojis(trimmed);
        scrollToCurrentPage();
        updateVisibility();
    }

    /**
     * 刷新页码指示器的显示状态
     */
    public void updateVisibility() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5803).isSupported) {
            return;
        }
        // Java binds && tighter than ||, so the indicator hides when the guide shows, or when a
        // type 3 section is on its first page. In every other case it is redrawn from the
        // section's count, offset and type, then shown.
        if (isGuideShowing() || pageState.currentSection.getType() == 3
                && pageState.currentSection.getCurrentPage() == 0) {
            emojiPanel.setVisibility(View.INVISIBLE);
        } else {
            tabAdapter.update(pageState.getCurrentSectionCount(), pageState.getCurrentSectionOffset(),
                    pageState.currentSection.getType());
            emojiPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, quickRedirect, false, 5802).isSupported) {
            return;
        }
        // Returns early when called before initViews has created pageState.
        if (pageState == null) {
            return;
        }

        // The position is taken as a section index. The pager then jumps, without animation, to
        // that section's selected page in global page numbering.
        pageState.selectSection(position);

        int globalPosition = pageState.getSelectedGlobalPosition();
        viewPager.setCurrentItem(globalPosition, false);

        listener.onVisibilityChanged(true, pageState.currentSection.getType());

        // Only here is the page-0 case handled. Clearing firstScroll first makes the tracking run
        // once, and only for the restore made from initViews.
        if (EmojiStateChecks.isOne(mode.sourceType) && firstScroll && globalPosition == 0) {
            firstScroll = false;
            trackCurrentPage();
        }
    }

    private void trackCurrentPage() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5798).isSupported) {
            return;
        }
        // Returns when the views have not been built yet.
        if (viewPager == null) {
            return;
        }
        if (EmojiListPage.Companion.isVisibleFor(mode)) {
            EmojiCacheManager.INSTANCE.refresh();
        }
        int position = viewPager.getCurrentItem();
        EmojiPageUtils.getPageType(pageState, position);
        EmojiInputListener inputListener = listener;
    }

    /**
     * 如果需要，弹出提示加载更多成功的 Toast
     */
    public void showLoadingToast() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5795).isSupported) {
            return;
        }
        // The section type decides which manager's loadState is checked. A type 4 section also
        // needs a page at the current offset before the toast shows.
        int sectionType = pageState.currentSection.getType();
        if (sectionType == 3) {
            if (EmojiListManager.getInstance().loadState == 1) {
                DmtToast.makeNeutralToast(AppContextManager.INSTANCE.getApplicationContext(), R.string.emoji_updated).show();
            }
        } else if (sectionType == 4) {
            if (com.ss.android.ugc.aweme.emoji.page.trending.EmojiCacheManager.getInstance().loadState == 1
                    && ((EmojiPagerSource) pageState.currentSection).hasPage(pageState.getCurrentSectionOffset())) {
                DmtToast.makeNeutralToast(AppContextManager.INSTANCE.getApplicationContext(), R.string.emoji_updated).show();
            }
        }
    }

    @Override
    public void onSyncResult(List<EmojiModel> emojis, boolean fresh, String content) {
        if (PatchProxy.proxy(new Object[]{emojis, new Byte(fresh ? (byte) 1 : (byte) 0), content}, this, quickRedirect, false, 5792).isSupported) {
            return;
        }
        // Only fresh results rebuild the list; any other sync result is ignored.
        if (fresh) {
            // 在获取到 emojis 之後
            updateEmojiList(emojis);
        }
    }

    @Override
    public void onLoadResult(List<EmojiModel> emojis, boolean success, String content) {
        if (PatchProxy.proxy(new Object[]{emojis, new Byte(success ? (byte) 1 : (byte) 0), content}, this, quickRedirect, false, 5804).isSupported) {
            return;
        }
        // A failed load leaves the current list as it is.
        if (success) {
            updateEmojiList(emojis);
        }
    }

    @Override
    public void onEmojiAdded(List<EmojiModel> emojis, EmojiModel emoji, boolean success, String content) {
        if (PatchProxy.proxy(new Object[]{emojis, emoji, new Byte(success ? (byte) 1 : (byte) 0), content}, this, quickRedirect, false, 5788).isSupported) {
            return;
        }
        // A failed add leaves the current list as it is.
        if (success) {
            updateEmojiList(emojis);
        }
    }

    public void reportVisibleEmojis() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5796).isSupported) {
            return;
        }
        int position = viewPager.getCurrentItem();
        int pageType = EmojiPageUtils.getPageType(pageState, position);
        // Only type 4 pages are reported; every other page returns without work.
        if (pageType != 4) {
            return;
        }
        List<EmojiItem> emojis = pageState.getEmojisAt(position);
        if (emojis == null || emojis.isEmpty()) {
            return;
        }
        // The cast assumes the current section is an EmojiPagerSource whenever the page type is 4.
        EmojiPagerSource source = (EmojiPagerSource) pageState.currentSection;
        for (EmojiItem item : emojis) {
            if (item == null) {
                continue;
            }
            EmojiModel emojiModel = item.model;
            // Items with no model, or with neither a static nor an animated URL, are skipped.
            if (emojiModel != null
                    && (emojiModel.getStaticUrl() != null || emojiModel.getAnimateUrl() != null)) {
                List<EmojiModel> list = source.emojis;
                // Index in the section's full emoji list; indexOf gives -1 when the model is not
                // there, and a null list also gives -1.
                int curTotalPos = list == null ? -1 : list.indexOf(emojiModel);
                listener.onEmojiClick(item, pageType, curTotalPos);
            }
        }
    }

    @Subscribe
    public void onTrendingGifAddedEvent(EmojiRefreshEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 5806).isSupported) {
            return;
        }
        // trendingAdded is set only for source types that pass isOne, so other panels check again
        // on every event but never report.
        if (!trendingAdded) {
            if (EmojiStateChecks.isOne(mode.sourceType)) {
                reportVisibleEmojis();
                trendingAdded = true;
            }
        }
    }

    /**
     * 满足条件时弹出达到上限的提示
     */
    public void showLimitToast() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5787).isSupported) {
            return;
        }
        EmojiSection section = pageState.currentSection;
        // The toast needs all of the following: a type 4 section, a trending loadState of 3, the
        // setting asking for it, and a page at the current offset.
        if (section.getType() == 4) {
            if (com.ss.android.ugc.aweme.emoji.page.trending.EmojiCacheManager.getInstance().loadState == 3
                    && EmojiSettings.getInstance().isLimitToastNeeded()
                    && ((EmojiPagerSource) section).hasPage(pageState.getCurrentSectionOffset())) {
                DmtToast.makeNegativeToast(AppContextManager.INSTANCE.getApplicationContext(),
                        R.string.emoji_max_fetch_reach).show();
                EmojiSettings.getInstance().setLimitToastShown(false);
            }
        }
    }

    public boolean isGuideShowing() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5791);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        EmojiSection section = pageState.currentSection;
        // The instanceof check runs before the cast, so a type 6 section that is not an
        // EmojiListPage gives false instead of failing.
        return section.getType() == 6 && section instanceof EmojiListPage
                && (EmojiListPage.Companion.getPageState((EmojiListPage) section) == EmojiListPage.PageState.GUIDE);
    }

    public void updateGuideState(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 5782).isSupported) {
            return;
        }
        // Ignored for modes that EmojiListPage is not visible for. Otherwise, showing the guide
        // refreshes the cache and hiding it clears the cache.
        if (EmojiListPage.Companion.isVisibleFor(mode)) {
            if (show) {
                EmojiCacheManager.INSTANCE.refresh();
            } else {
                EmojiCacheManager.INSTANCE.clearCache();
            }
        }
    }

    /**
     * 刷新 pager 并切换到当前选中的页
     */
    public void scrollToCurrentPage() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5790).isSupported) {
            return;
        }
        // The adapter is notified first, so the ViewPager knows the current page count before
        // setCurrentItem, which keeps the index within that count.
        pagerAdapter.notifyDataSetChanged();
        int pos = pageState.getSelectedGlobalPosition();
        viewPager.setCurrentItem(pos, false);
    }
}
