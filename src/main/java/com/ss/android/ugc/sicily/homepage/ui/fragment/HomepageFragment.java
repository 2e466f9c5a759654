/*
 * Builds the home screen, a tab pager with a tab strip and a search bar, and routes screen events
 * to whichever page is showing. onCreateView finds the views, then initObservers creates the tab
 * presenter and subscribes to tab lists, tab-switch requests, login changes and the message badge
 * inputs. The first tab list builds the adapter and wires up the pager. Later tab lists and login
 * changes only pass new tabs to that adapter. onShow, onHide and onRefresh are forwarded to the
 * current page when it implements ViewStateListener.
 */
package com.ss.android.ugc.sicily.homepage.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.api.LoginState;
import com.ss.android.ugc.sicily.account.dismiss.DismissEvent;
import com.ss.android.ugc.sicily.account.dismiss.DismissType;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.common.model.ItemTab;
import com.ss.android.ugc.sicily.common.ui.base.FragmentArrayCallback;
import com.ss.android.ugc.sicily.common.ui.base.ViewCacheBaseFragment;
import com.ss.android.ugc.sicily.common.ui.base.ViewStateListener;
import com.ss.android.ugc.sicily.common.ui.base.PagerSlidingTabStrip;
import com.ss.android.ugc.sicily.common.utils.ClickDebouncer;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.homepage.R;
import com.ss.android.ugc.sicily.homepage.api.HomepageCallback;
import com.ss.android.ugc.sicily.homepage.api.launch.LaunchStage;
import com.ss.android.ugc.sicily.homepage.api.launch.LaunchTimeTrackerProxy;
import com.ss.android.ugc.sicily.homepage.ui.tab.TabSelectorPresenter;
import com.ss.android.ugc.sicily.homepage.ui.tab.TabUtils;
import com.ss.android.ugc.sicily.message.api.IMessageService;
import com.ss.android.ugc.sicily.search.api.SearchPageServiceProxy;

import java.lang.reflect.Field;
import java.util.List;

public class HomepageFragment extends ViewCacheBaseFragment implements HomepageCallback {

    /**
     * These views stay null until onCreateView runs, which is why getCurrentTab checks viewPager
     * first.
     */
    public ViewPager viewPager;
    public PagerSlidingTabStrip tabStrip;
    public View searchBar;
    public View rootView;

    /**
     * Stays null until the first tab list reaches updateTabs, so every method that forwards to the
     * current page checks it first.
     */
    public TabPagerAdapter pagerAdapter;
    public TabSelectorPresenter tabManager;

    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Logs the entry event and opens the search history page, giving the same source label to
     * both.
     */
    private void openSearch() {
        EventLogger.newEvent()
                .enterFrom("homepage_hot")
                .send("enter_search_bar");
        SearchPageServiceProxy.instance
                .openSearchHistoryPage(getActivity(), "homepage_hot");
    }

    /**
     * Only a signed-in user gets the dialog and the dismiss subscription; a dismiss that picked
     * interests refreshes the current page through onInterestSelected.
     */
    private void checkInterestDialog() {
        AccountProxy2 accountProxy = AccountProxy2.shared;
        if (accountProxy.isLogin()) {
            accountProxy.tryShowInterestDialog(getActivity());
            addDisposable(
                    accountProxy.getDialogDismissObservable().subscribe(this::onInterestSelected)
            );
        }
    }

    private void setupTabColor() {
        tabStrip.setTextColor(getContext().getResources().getColorStateList(R.color.selector_homepage_tab));
    }

    /**
     * Starts at 0, so the first press is always far more than 2000 ms after it and only shows the
     * toast. Example: a press at t sets the stamp, a press at t+1500 finishes, and a press at
     * t+2500 toasts again and restamps.
     */
    public long lastBackPressTime = 0L;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            // Without an activity no back callback is registered, and back presses keep their
            // default handling.
            return;
        }
        // With the fragment as lifecycle owner, the dispatcher enables the callback only while the
        // fragment is started and removes it when the fragment is destroyed.
        activity.getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
                    // A second back press within two seconds finishes the activity
                    @Override
                    public void handleOnBackPressed() {
                        long now = System.currentTimeMillis();
                        if (now - lastBackPressTime > 2000L) {
                            ToastUtils.show(activity, "再按一次退出");
                            lastBackPressTime = now;
                        } else {
                            activity.finish();
                        }
                    }
                }
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_homepage, container, false);
        viewPager = rootView.findViewById(R.id.vp_homepage);
        tabStrip = rootView.findViewById(R.id.tab_indicator);
        searchBar = rootView.findViewById(R.id.search_bar);

        // Must follow the findViewById calls: initObservers sets a listener on searchBar, and its
        // subscriptions write to tabStrip and viewPager.
        setupTabColor();
        initObservers();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Records that the main fragment's view exists, for launch timing.
        LaunchTimeTrackerProxy.instance.enterStage(LaunchStage.MAIN_FRAGMENT_CREATED);
    }

    @Override
    public void onTabChanged(String type, String tabId) {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onShow() {
        reportEnterHomepage();

        if (pagerAdapter != null
                && pagerAdapter.getCurrentFragment() instanceof ViewStateListener) {
            ((ViewStateListener) pagerAdapter.getCurrentFragment()).onShow();
        }
        // The fragment counts as user-visible only if it is also resumed; onHide always clears it.
        setUserVisible(isResumed());
    }

    @Override
    public void onHide() {
        if (pagerAdapter != null
                && pagerAdapter.getCurrentFragment() instanceof ViewStateListener) {
            ((ViewStateListener) pagerAdapter.getCurrentFragment()).onHide();
        }
        setUserVisible(false);
    }

    @Override
    public void onRefresh() {
        if (pagerAdapter == null) {
            return;
        }
        // With no adapter yet there is no page to refresh, so the call does nothing.
        Fragment f = pagerAdapter.getCurrentFragment();
        if (f instanceof ViewStateListener) {
            ((ViewStateListener) f).onRefresh();
        }
    }

    private void initObservers() {
        tabManager = new TabSelectorPresenter();
        // Asks the presenter to load tabs. The tab list is delivered through tabsSubject, which
        // updateTabs handles.
        tabManager.refreshTabs();

        addDisposable(
                tabManager.observeSwitchTab().subscribe(this::selectTab)
        );

        addDisposable(
                tabManager.tabsSubject.subscribe((Consumer<List<ItemTab>>) this::updateTabs, (Consumer<Throwable>) HomepageFragment::onTabLoadError)
        );

        addDisposable(
                AccountProxy2.shared.userStatusChange().subscribe((Consumer<LoginState>) this::onUserStatusChanged, (Consumer<Throwable>) HomepageFragment::onUserStatusError)
        );

        // The message tab carries the message badge: the unread number, else a blank dot.
        IMessageService messageService = IMessageService.Companion.getService();
        // combineLatest emits only after tabs, unread text and dot flag have each emitted once,
        // then again on any change. observeOn moves the result to the main thread because
        // showBadge touches the tab strip.
        addDisposable(
                Observable.combineLatest(tabManager.tabsSubject, messageService.observeMessageUnread(), messageService.observeMessageDot(), HomepageFragment::messageBadge)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showBadge, HomepageFragment::onTabLoadError)
        );

        checkInterestDialog();

        searchBar.setOnClickListener(this::onSearchClick);
    }

    /**
     * Receives errors from the tab and badge streams and does nothing with them.
     */
    public static void onTabLoadError(Throwable throwable) {

    }

    /**
     * Gives the inherited toString so describeFragment can embed it without calling back into the
     * overridden toString below.
     */
    public String defaultToString() {
        return super.toString();
    }

    /**
     * Yields text such as fragment(<class>), activity(<class or null>), toString(<inherited
     * text>).
     */
    public static String describeFragment(HomepageFragment fragment) {
        String fragmentToString = fragment.defaultToString();
        FragmentActivity activity = fragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + fragmentToString + ')';
    }

    @Override
    public String toString() {
        return describeFragment(this);
    }

    /**
     * Static entry used by the page-change listener to log that the homepage was entered.
     */
    public static void reportHomepageEntered(HomepageFragment fragment) {
        fragment.reportEnterHomepage();
    }

    /**
     * Receives errors from the login-state stream and does nothing with them.
     */
    public static void onUserStatusError(Throwable throwable) {

    }

    /**
     * The position comes from the message tab's index in the current list. The text is the unread
     * string if non-empty, else a single space when the dot is set, else empty. Example: "3" gives
     * "3"; "" with dot true gives " ".
     */
    private static PagerSlidingTabStrip.Badge messageBadge(List<ItemTab> tabs, String unread, Boolean dot) {
        PagerSlidingTabStrip.Badge badge = new PagerSlidingTabStrip.Badge();
        badge.position = TabUtils.indexOfTabById(ItemTab.MESSAGE_TAB_ID, tabs);
        badge.text = !unread.isEmpty() ? unread : dot ? " " : "";
        return badge;
    }

    private void showBadge(PagerSlidingTabStrip.Badge badge) {
        tabStrip.badge = badge;
        // Assigning the field alone does not redraw, so invalidate requests a redraw with the new
        // badge.
        tabStrip.invalidate();
    }

    private void onUserStatusChanged(LoginState loginState) {
        // Flags the adapter and applies the tabs again, so that the tabs that need rebuilding (the
        // message page, made for the user signed in or out) get new pages.
        if (pagerAdapter == null) {
            return;
        }
        // The flag is set before setTabs so the adapter sees it while applying the current tab
        // list.
        pagerAdapter.needRefresh = true;
        pagerAdapter.setTabs(tabManager.tabsSubject.getValue());
    }

    private void selectTab(Integer index) {
        // Moves the pager to the index sent by the presenter's switch-tab stream.
        viewPager.setCurrentItem(index);
    }

    /**
     * Returns null before the views or the adapter exist. Otherwise it returns the adapter's tab
     * at the pager's current position.
     */
    public ItemTab getCurrentTab() {
        if (viewPager == null || pagerAdapter == null) {
            return null;
        }
        int currentPosition = viewPager.getCurrentItem();
        return pagerAdapter.getTab(currentPosition);
    }

    private void updateTabs(List<ItemTab> tabs) {
        if (pagerAdapter == null) {
            // First tab list: the default position is computed here and used both for the preset
            // field and for setCurrentItem below.
            int position = tabManager.getDefaultSelectPos(tabs);
            pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabs, new FragmentArrayCallback() {
                @Override
                public void onFragmentsChanged(SparseArray<Fragment> fragments) {
                }
            });

            // Preset the current item before the adapter is attached so the pager opens on the default tab
            try {
                // Writes the pager's private current-item field by reflection, so the first
                // populate after setAdapter starts at the default position. On any exception the
                // trace is printed and setCurrentItem still moves the pager.
                Field field  = Class.forName("androidx.viewpager.widget.ViewPager").getDeclaredField("mCurItem");
                field.setAccessible(true);
                field.setInt(viewPager,position);
            }catch (Exception e){
                e.printStackTrace();
            }

            viewPager.setAdapter(pagerAdapter);
            // Keeps up to four pages on each side of the current one alive instead of destroying
            // them.
            viewPager.setOffscreenPageLimit(4);
            viewPager.setCurrentItem(position);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Each selection saves the tab's id with the presenter and logs a homepage
                    // entry for the new tab.
                    ItemTab item = pagerAdapter.getTab(position);
                    tabManager.saveTabId(item.getId());
                    reportHomepageEntered(HomepageFragment.this);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // Logs the entry once, after initial setup, for the default tab.
            reportEnterHomepage();
        } else {
            // Later tab lists reuse the adapter and reattach it only if the pager has none.
            pagerAdapter.setTabs(tabs);
            if (viewPager.getAdapter() == null) {
                viewPager.setAdapter(pagerAdapter);
            }
        }
        // Rebinds the strip on every tab list so it shows the current tabs and sets up its tab
        // click listener again.
        tabStrip.setViewPager(viewPager);
        tabStrip.setTabTopClickListener(new PagerSlidingTabStrip.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
            }

            @Override
            public void onTabReselected(int position) {
                // Reselecting the active tab calls onClose on the current page when it implements
                // ViewStateListener.
                if (pagerAdapter == null) {
                    return;
                }
                Fragment fragment = pagerAdapter.getCurrentFragment();
                if (fragment instanceof ViewStateListener) {
                    ((ViewStateListener) fragment).onClose();
                }
            }
        });
    }

    private void onInterestSelected(DismissEvent event) {
        // Dismissals of any other type leave the page as it is.
        if (event.type == DismissType.SELECT_INTEREST) {
            onRefresh();
        }
    }

    private void onSearchClick(View view) {
        // Clicks judged too rapid by the debouncer are ignored, so one tap opens one search page.
        if (ClickDebouncer.INSTANCE.isRapidClick(view)) {
            return;
        }
        openSearch();
    }

    private void reportEnterHomepage() {
        // The tab name is empty when there is no current tab yet, for example when onShow comes
        // before any tabs load.
        EventLogger.newEvent()
                .tabName(getCurrentTab() != null ? getCurrentTab().name : "")
                .send("enter_homepage_hot");
    }
}
