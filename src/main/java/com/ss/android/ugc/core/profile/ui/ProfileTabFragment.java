/*
 * Drives the tab section of a profile page: a ViewPager with a posts tab and a collection tab
 * under a tab strip, or, for another user who is banned, blocked or private, an inflated empty
 * view with matching text in its place. onUserBound looks up the views, subscribes to block and
 * follow-state streams and builds the tabs; onLoadStateChanged rebinds the current user and
 * registers a one-shot layout listener that measures how much screen height remains below the
 * pager and writes it to the profile view model. bindUser is the single switch between the
 * empty-view states and normal content, and both user streams route back into it through
 * updateUser. The views, tab list and adapter are fields shared by these paths, so onUserBound has
 * to run before the other callbacks touch viewPager. Most methods first call PatchProxy and, when
 * it reports the call as supported, return its result instead of running their own body.
 */
package com.ss.android.ugc.core.profile.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.SmartRouter;
import com.google.android.material.appbar.AppBarLayout;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.core.follow.IFollowServiceManager;
import com.ss.android.ugc.core.profile.ProfileTabAdapter;
import com.ss.android.ugc.core.profile.block.BlockUserController;
import com.ss.android.ugc.core.profile_api.ProfileServiceProxy;
import com.ss.android.ugc.core.profile_api.ProfileTabId;
import com.ss.android.ugc.core.profile_api.ProfileTabInfo;
import com.ss.android.ugc.sicily.cache_api.IUserCenter;
import com.ss.android.ugc.sicily.common.model.UserStructUtilsKt;
import com.ss.android.ugc.sicily.common.ui.base.PagerSlidingTabStrip;
import com.ss.android.ugc.sicily.common.utils.DeviceScreenUtils;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.PunishLinkContent;
import com.ss.android.ugc.sicily.gateway.sicily.PunishRemindInfo;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ProfileTabFragment extends ProfileBaseFragment {
    /**
     * Passed to every PatchProxy.proxy call in the outer class's methods; the anonymous and nested
     * classes each carry their own changeQuickRedirect for the same purpose.
     */
    public static ChangeQuickRedirect patchRedirect;
    public AppBarLayout appBarLayout;
    public View emptyView;
    public TextView emptyContentView;
    public TextView emptyTitleView;
    public View headerView;
    /**
     * A ProfileTabId value, matched against tabId.getValue() in selectTab once setupTabs has built
     * the tabs; it is not a pager position.
     */
    public int initialTabId;
    /**
     * Set after the first stub inflation so the ViewStub is never inflated twice;
     * showNormalContent also reads it so it re-enables app bar scrolling only after
     * ensureEmptyViewInflated has disabled it.
     */
    public boolean isEmptyViewInflated;
    /**
     * Resolved on the first getProfileProvider call by BlockUserControllerProvider;
     * LazyThreadSafetyMode.NONE adds no locking, so it is meant for access from a single thread.
     */
    public final Lazy profileServiceLazy;
    public ProfileTabAdapter pagerAdapter;
    public PagerSlidingTabStrip tabStrip;
    /**
     * Starts empty, so selectTab and refreshTabIfNeeded find nothing until setupTabs replaces it;
     * an entry's index is its pager position.
     */
    public List<ProfileTabInfo> tabInfoList;
    public ViewPager viewPager;
    /**
     * Kept in a field so onDetach can remove the same instance that onLoadStateChanged added.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public ProfileTabFragment(int initialTabId) {
        this.initialTabId = initialTabId;
        this.tabInfoList = new ArrayList<>();
        this.profileServiceLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BlockUserControllerProvider());
        // Fires once per registration: it measures on the next global layout, queues one more
        // measurement for the pager's following layout change, then unregisters itself.
        this.globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43070).isSupported) {
                    return;
                }
                ProfileTabFragment.accessUpdateViewHeight(ProfileTabFragment.this);
                // Measure once more after the pager's next layout pass
                ProfileTabFragment.accessViewPager(ProfileTabFragment.this).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        if (PatchProxy.proxy(new Object[]{view, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, this, changeQuickRedirect, false, 43069).isSupported) {
                            return;
                        }
                        // Removing itself first limits this to a single extra measurement instead
                        // of one for every later pager layout.
                        view.removeOnLayoutChangeListener(this);
                        ProfileTabFragment.accessUpdateViewHeight(ProfileTabFragment.this);
                    }
                });
                // Because the listener unregisters here, each later onLoadStateChanged must add it
                // again to get another measurement.
                ViewTreeObserver viewTreeObserver = ProfileTabFragment.accessViewPager(ProfileTabFragment.this).getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
            }
        };
    }

    /**
     * Extra height to keep clear at the bottom: the main bottom bar height when the profile view
     * model's timedRefresh flag is set, otherwise 0; for example, with timedRefresh false
     * updateViewHeight subtracts nothing.
     */
    private final int getHeaderOffset() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 43086);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (getProfileViewModel().timedRefresh) {
            Resources resources = getHostContext().getResources();
            if (resources != null) {
                return (int) resources.getDimension(R.dimen.main_bottom_bar_height);
            }
            return 0;
        }
        return 0;
    }

    /**
     * Returns the lazily created BlockUserController whose blockSubject subscribeUserData listens
     * to.
     */
    private final BlockUserController getProfileProvider() {
        Object value;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 43079);
        if (proxy.isSupported) {
            value = proxy.result;
        } else {
            value = this.profileServiceLazy.getValue();
        }
        return (BlockUserController) value;
    }

    private final void noop() {
    }

    /**
     * Walks tabInfoList, counting positions until a tab's id value equals tabId, moves the pager
     * there and, when refresh is set, calls refreshFeed on that page's fragment if it is a feed
     * tab; an unknown id leaves the current page as it is. With the tabs built by setupTabs, the
     * COLLECTION id selects position 1.
     */
    public final void selectTab(int tabId, boolean refresh) {
        if (PatchProxy.proxy(new Object[]{new Integer(tabId), new Byte(refresh ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 43081).isSupported) {
            return;
        }
        if (!this.tabInfoList.isEmpty()) {
            int position = 0;
            Iterator<ProfileTabInfo> it = this.tabInfoList.iterator();
            while (it.hasNext()) {
                if (it.next().tabId.getValue() == tabId) {
                    this.viewPager.setCurrentItem(position);
                    if (refresh) {
                        ProfileTabAdapter profileTabAdapter = this.pagerAdapter;
                        Fragment findFragment = profileTabAdapter != null ? profileTabAdapter.findFragment(position) : null;
                        // Fully qualified because the feed tab class shares this class's simple
                        // name; a page of any other type is selected but not refreshed.
                        if (findFragment instanceof com.ss.android.ugc.core.profile.tab.ProfileTabFragment) {
                            ((com.ss.android.ugc.core.profile.tab.ProfileTabFragment) findFragment).refreshFeed();
                            return;
                        }
                    }
                    return;
                }
                position++;
            }
        }
    }

    /**
     * Switches to the empty view, and must run before the state methods write to emptyTitleView
     * and emptyContentView, since those stay null until the stub has been inflated.
     */
    private final void ensureEmptyViewInflated() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 43094).isSupported) {
            return;
        }
        if (!this.isEmptyViewInflated) {
            // A ViewStub removes itself from the layout when inflated, so a second inflate would
            // fail; the flag set below prevents that.
            View inflate = ((ViewStub) findFluentView(R.id.profile_empty_stub)).inflate();
            this.emptyView = inflate;
            TextView textView = null;
            this.emptyTitleView = inflate != null ? (TextView) inflate.findViewById(R.id.profile_empty_title) : null;
            View view = this.emptyView;
            if (view != null) {
                textView = (TextView) view.findViewById(R.id.photo_title);
            }
            this.emptyContentView = textView;
            this.isEmptyViewInflated = true;
        }
        // Hiding and showing run on every call, not only the first, because showNormalContent may
        // have restored the tabs in between.
        ViewUtilsKt.setGone(this.headerView);
        ViewUtilsKt.setGone(this.viewPager);
        View view2 = this.emptyView;
        if (view2 != null) {
            ViewUtilsKt.show(view2);
        }
        ProfileTabAdapter profileTabAdapter = this.pagerAdapter;
        if (profileTabAdapter != null) {
            // The adapter object is kept rather than dropped, so a later refreshAdapter hands it
            // new tab data instead of rebuilding it through setupTabs.
            profileTabAdapter.reset();
        }
        // The app bar stops scrolling while only the empty view is shown; showNormalContent turns
        // scrolling back on.
        disableAppBarScroll();
    }

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 43085).isSupported) {
            return;
        }
        super.onDetach();
        ViewTreeObserver viewTreeObserver = this.viewPager.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(this.globalLayoutListener);
        }
    }

    @Override
    public void onLoadStateChanged(RefreshType refreshType) {
        if (PatchProxy.proxy(new Object[]{refreshType}, this, patchRedirect, false, 43095).isSupported) {
            return;
        }
        super.onLoadStateChanged(refreshType);
        if (refreshType == RefreshType.CHANGE_USER) {
            this.viewPager.setCurrentItem(0);
        }
        bindUser(getUser());
        ViewTreeObserver viewTreeObserver = this.viewPager.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalLayoutListener(this.globalLayoutListener);
        }
    }

    @Override
    public void onUserBound() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 43075).isSupported) {
            return;
        }
        super.onUserBound();
        this.viewPager = (ViewPager) findFluentView(R.id.profile_tab_view_pager);
        this.tabStrip = (PagerSlidingTabStrip) findView(R.id.profile_tab_strip);
        this.headerView = findView(R.id.profile_tab_header);
        this.appBarLayout = (AppBarLayout) findView(R.id.profile_collection_app_bar_layout);
        subscribeUserData();
        setupTabs();
    }

    /**
     * Asks ProfileServiceProxy which tab id needs a refresh and, if that id is in tabInfoList,
     * calls refreshFeed on its page fragment without changing the selected page; a null answer, an
     * absent id or a page of another type does nothing. Ids are compared by reference here,
     * whereas selectTab compares getValue().
     */
    public final void refreshTabIfNeeded() {
        com.ss.android.ugc.core.profile.tab.ProfileTabFragment feedFragment;
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 43078).isSupported) {
            return;
        }
        ProfileTabId needRefreshTab = ProfileServiceProxy.instance.needRefreshTab();
        if (needRefreshTab != null) {
            int position = 0;
            for (ProfileTabInfo profileTabInfo : this.tabInfoList) {
                if (needRefreshTab != profileTabInfo.tabId) {
                    position++;
                } else {
                    ProfileTabAdapter profileTabAdapter = this.pagerAdapter;
                    Fragment findFragment = profileTabAdapter != null ? profileTabAdapter.findFragment(position) : null;
                    if (findFragment instanceof com.ss.android.ugc.core.profile.tab.ProfileTabFragment) {
                        feedFragment = (com.ss.android.ugc.core.profile.tab.ProfileTabFragment) findFragment;
                    } else {
                        feedFragment = null;
                    }
                    if (feedFragment != null) {
                        feedFragment.refreshFeed();
                        return;
                    }
                    return;
                }
            }
        }
    }

    /**
     * Reverses ensureEmptyViewInflated: hides the empty view if it exists, shows the header and
     * pager, then pushes the current uid and tabs into the adapter.
     */
    private final void showNormalContent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 43092).isSupported) {
            return;
        }
        View view = this.emptyView;
        if (view != null) {
            ViewUtilsKt.setGone(view);
        }
        // Scrolling is turned back on only once the empty view has existed, since
        // ensureEmptyViewInflated is the only place that turns it off.
        if (this.isEmptyViewInflated) {
            enableAppBarScroll();
        }
        ViewUtilsKt.show(this.headerView);
        ViewUtilsKt.show(this.viewPager);
        refreshAdapter();
    }

    // Picks the punish, block, private or normal state for another user's profile.
    private final void bindUser(UserStruct userStruct) {
        if (PatchProxy.proxy(new Object[]{userStruct}, this, patchRedirect, false, 43096).isSupported) {
            return;
        }
        // The checks run in order, so a banned user gets the punish state even if also blocked;
        // isBlock and isBlocked are compared with Boolean.TRUE, so a null flag counts as false; on
        // one's own profile every check fails and normal content is shown. For example, a user
        // with isBlock null but isBlocked TRUE lands in the private state.
        if (!isCurrentUser() && UserStructUtilsKt.isBanned(userStruct)) {
            showPunishState();
        } else if (!isCurrentUser() && Intrinsics.areEqual(userStruct.isBlock(), Boolean.TRUE)) {
            showBlockState();
        } else if (!isCurrentUser() && (UserStructUtilsKt.isSecretNotFollowing(userStruct) || Intrinsics.areEqual(userStruct.isBlocked(), Boolean.TRUE))) {
            showPrivateState();
        } else {
            showNormalContent();
        }
    }

    /**
     * Uses the same title as the private state and differs only in the body text.
     */
    private final void showBlockState() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 43097).isSupported) {
            return;
        }
        ensureEmptyViewInflated();
        TextView textView = this.emptyTitleView;
        if (textView != null) {
            textView.setText(DisplayUtils.getString(R.string.profile_empty_title_text));
        }
        TextView textView2 = this.emptyContentView;
        if (textView2 != null) {
            textView2.setText(DisplayUtils.getString(R.string.profile_block_state_text));
        }
    }

    /**
     * Builds a fixed pair of tabs, posts then collection, and a new adapter over the host
     * fragment's child fragment manager and arguments, then wires it into the pager and strip;
     * with an empty profile uid it builds nothing, so refreshAdapter can retry later.
     */
    private final void setupTabs() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 43080).isSupported || TextUtils.isEmpty(getProfileUid())) {
            return;
        }
        List<ProfileTabInfo> tabInfoList = new ArrayList<>();
        tabInfoList.add(new ProfileTabInfo(ProfileTabId.PUBLISH, getHostContext().getResources().getString(R.string.profile_tab_posts), "output"));
        tabInfoList.add(new ProfileTabInfo(ProfileTabId.COLLECTION, getHostContext().getResources().getString(R.string.profile_tab_collection), "collection"));
        // The field is replaced with a new list rather than filled in place, and the adapter is
        // created from this field afterwards, so both hold the same list.
        this.tabInfoList = tabInfoList;
        this.pagerAdapter = new ProfileTabAdapter(getProfileUid(), this.tabInfoList, getHostFragment().getChildFragmentManager(), getHostFragment().getArguments(), null);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabStrip.setViewPager(this.viewPager);
        // Passes refresh as false because the pages were just created.
        selectTab(this.initialTabId, false);
    }

    /**
     * Sets the title and body text for a private profile the viewer does not follow and for
     * isBlocked users, as chosen in bindUser.
     */
    private final void showPrivateState() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 43099).isSupported) {
            return;
        }
        ensureEmptyViewInflated();
        TextView textView = this.emptyTitleView;
        if (textView != null) {
            textView.setText(DisplayUtils.getString(R.string.profile_empty_title_text));
        }
        TextView textView2 = this.emptyContentView;
        if (textView2 != null) {
            textView2.setText(DisplayUtils.getString(R.string.profile_empty_subtitle_text));
        }
    }

    /**
     * Reuses the existing adapter with the current uid and tab list; with no adapter yet, for
     * example when the uid was empty at onUserBound, it falls back to setupTabs.
     */
    private final void refreshAdapter() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 43077).isSupported) {
            return;
        }
        ProfileTabAdapter profileTabAdapter = this.pagerAdapter;
        if (profileTabAdapter != null) {
            if (profileTabAdapter != null) {
                profileTabAdapter.setTabData(getProfileUid(), this.tabInfoList);
                return;
            }
            return;
        }
        setupTabs();
    }

    // Publishes the height left on screen below the pager's top edge.
    private final void updateViewHeight() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 43098).isSupported) {
            return;
        }
        // location[1] receives the y position of the pager's top edge in screen coordinates.
        int[] location = new int[2];
        this.viewPager.getLocationOnScreen(location);
        // For example, a screen height of 2400, a pager top at 700 and a header offset of 160 give
        // 2400 - 700 - 160 = 1540.
        Integer valueOf = Integer.valueOf((DeviceScreenUtils.getScreenHeight() - location[1]) - getHeaderOffset());
        // The result goes into countLiveData of the profile view model through setValueIfChanged;
        // this is how the measured height leaves this class.
        ViewUtilsKt.setValueIfChanged(getProfileViewModel().countLiveData, Integer.valueOf(valueOf.intValue()));
        String message = " onGlobalLayout location viewheight: " + this.viewPager.getHeight() + "  " + DeviceScreenUtils.getScreenHeight() + " , " + location[1] + " , " + valueOf.intValue();
    }

    /**
     * Both subscriptions go through subscribeOnIo and addDisposable, and each ends by calling
     * updateUser, which reruns bindUser.
     */
    private final void subscribeUserData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 43088).isSupported) {
            return;
        }
        addDisposable(ViewUtilsKt.subscribeOnIo(getProfileProvider().blockSubject).subscribe(new Consumer<UserStruct>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void handleUser(UserStruct userStruct) {
                if (PatchProxy.proxy(new Object[]{userStruct}, this, changeQuickRedirect, false, 43071).isSupported) {
                    return;
                }
                // The emitted user is stored in IUserCenter first and then bound to this view.
                IUserCenter.Companion.getInstance().update(userStruct);
                ProfileTabFragment.updateUser(ProfileTabFragment.this, userStruct);
            }

            @Override
            public void accept(UserStruct userStruct) {
                handleUser(userStruct);
            }
        }));
        addDisposable(ViewUtilsKt.subscribeOnIo(IFollowServiceManager.Companion.getInstance().observeFollowState()).subscribe(new Consumer<Pair<? extends String, ? extends RelationStatus>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // A new relation with this user lifts the local block flag.
            public final void handleRelation(Pair<? extends String, ? extends RelationStatus> pair) {
                if (PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 43072).isSupported) {
                    return;
                }
                // Acts only when all four conditions hold: an event is present, its status is not
                // NoRelationStatus, its uid is this profile's uid, and the shown user is still
                // marked isBlock. For example, a relation event for another uid is ignored.
                if (pair != null && pair.getSecond() != RelationStatus.NoRelationStatus
                        && Intrinsics.areEqual((Object) pair.getFirst(), (Object) ProfileTabFragment.this.getProfileUid())
                        && Intrinsics.areEqual(ProfileTabFragment.this.getUser().isBlock(), Boolean.TRUE)) {
                    // The block flag is cleared on the shown user object itself; that object is
                    // then stored in the user center and rebound, which moves the view out of the
                    // block state.
                    ProfileTabFragment.this.getUser().setBlock(false);
                    IUserCenter.Companion.getInstance().update(ProfileTabFragment.this.getUser());
                    ProfileTabFragment fragment = ProfileTabFragment.this;
                    ProfileTabFragment.updateUser(fragment, fragment.getUser());
                }
            }

            @Override
            public void accept(Pair<? extends String, ? extends RelationStatus> pair) {
                handleRelation(pair);
            }
        }));
    }

    /**
     * Sets the first app bar child's scroll flags to 0 while the empty view is shown; a child
     * whose params are not AppBarLayout.LayoutParams is left as it is.
     */
    private final void disableAppBarScroll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 43082).isSupported) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = this.appBarLayout.getChildAt(0).getLayoutParams();
        if (!(layoutParams instanceof AppBarLayout.LayoutParams)) {
            layoutParams = null;
        }
        AppBarLayout.LayoutParams layoutParams2 = (AppBarLayout.LayoutParams) layoutParams;
        if (layoutParams2 != null) {
            layoutParams2.setScrollFlags(0);
        }
    }

    /**
     * Writes the flag value 19 to the first app bar child, replacing the 0 set by
     * disableAppBarScroll; a child without AppBarLayout.LayoutParams is skipped.
     */
    private final void enableAppBarScroll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 43083).isSupported) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = this.appBarLayout.getChildAt(0).getLayoutParams();
        if (!(layoutParams instanceof AppBarLayout.LayoutParams)) {
            layoutParams = null;
        }
        AppBarLayout.LayoutParams layoutParams2 = (AppBarLayout.LayoutParams) layoutParams;
        if (layoutParams2 != null) {
            layoutParams2.setScrollFlags(19);
        }
    }

    /**
     * Fills the empty view from the user's punish info: the title and plain content first, then,
     * when linkIndex is at least 0, it replaces the content with a copy in which the range
     * starting at linkIndex and running for linkLength characters is a tappable link.
     */
    private final void showPunishState() {
        PunishLinkContent punishContent;
        PunishLinkContent punishContent2;
        PunishLinkContent punishContent3;
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 43093).isSupported) {
            return;
        }
        ensureEmptyViewInflated();
        // Stays -1 when there is no punish info or content, so no link is added.
        int linkIndex = -1;
        TextView textView = this.emptyTitleView;
        String str = null;
        if (textView != null) {
            PunishRemindInfo punishRemindInfo = getUser().getPunishRemindInfo();
            textView.setText(punishRemindInfo != null ? punishRemindInfo.getPunishTitle() : null);
        }
        TextView textView2 = this.emptyContentView;
        if (textView2 != null) {
            PunishRemindInfo punishRemindInfo2 = getUser().getPunishRemindInfo();
            textView2.setText((punishRemindInfo2 == null || (punishContent2 = punishRemindInfo2.getPunishContent()) == null) ? null : punishContent2.getContent());
        }
        UserStruct user = getUser();
        if (user != null) {
            PunishRemindInfo punishRemindInfo3 = user.getPunishRemindInfo();
            if (punishRemindInfo3 != null && (punishContent3 = punishRemindInfo3.getPunishContent()) != null) {
                linkIndex = punishContent3.getLinkIndex();
            }
        }
        // A negative index means no link, so the plain text set above stays in place.
        if (linkIndex < 0) {
            return;
        }
        ClickableSpan clickableSpan = new ClickableSpan() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                PunishLinkContent punishContent4;
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43073).isSupported) {
                    return;
                }
                Context context = ProfileTabFragment.accessHostContext(ProfileTabFragment.this);
                PunishRemindInfo punishRemindInfo4 = ProfileTabFragment.this.getUser().getPunishRemindInfo();
                String linkUrl = (punishRemindInfo4 == null || (punishContent4 = punishRemindInfo4.getPunishContent()) == null) ? null : punishContent4.getLinkUrl();
                SmartRouter.buildRoute(context, linkUrl).open();
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                if (PatchProxy.proxy(new Object[]{textPaint}, this, changeQuickRedirect, false, 43074).isSupported) {
                    return;
                }
                // Drops the default underline and colours the link with profile_link_text.
                textPaint.setUnderlineText(false);
                textPaint.setColor(ContextCompat.getColor(ProfileTabFragment.accessHostContext(ProfileTabFragment.this), R.color.profile_link_text));
            }
        };
        PunishRemindInfo punishRemindInfo4 = getUser().getPunishRemindInfo();
        if (punishRemindInfo4 != null && (punishContent = punishRemindInfo4.getPunishContent()) != null) {
            str = punishContent.getContent();
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        // The span runs from linkIndex to linkIndex + linkLength; for example, linkIndex 10 and
        // linkLength 4 cover characters 10 to 13. The end must not pass the content length, or
        // setSpan throws. These chained getters rely on the punish info and content found non-null
        // above.
        spannableStringBuilder.setSpan(clickableSpan, getUser().getPunishRemindInfo().getPunishContent().getLinkIndex(), getUser().getPunishRemindInfo().getPunishContent().getLinkIndex() + getUser().getPunishRemindInfo().getPunishContent().getLinkLength(), 17);
        TextView textView3 = this.emptyContentView;
        if (textView3 != null) {
            textView3.setText(spannableStringBuilder);
        }
        TextView textView4 = this.emptyContentView;
        if (textView4 != null) {
            // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
            textView4.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * The static access methods below let the anonymous and nested classes reach private members
     * with one call each; each call still goes through PatchProxy first.
     */
    public static final Context accessHostContext(ProfileTabFragment profileTabFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{profileTabFragment}, null, patchRedirect, true, 43090);
        if (proxy.isSupported) {
            return (Context) proxy.result;
        }
        return profileTabFragment.getHostContext();
    }

    /**
     * Returns the fragment's ViewModelHolder from getHelper; BlockUserControllerProvider asks this
     * holder for the BlockUserController.
     */
    public static final ViewModelHolder getServiceManager(ProfileTabFragment profileTabFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{profileTabFragment}, null, patchRedirect, true, 43089);
        if (proxy.isSupported) {
            return (ViewModelHolder) proxy.result;
        }
        return profileTabFragment.getHelper();
    }

    /**
     * Called from both layout callbacks in globalLayoutListener.
     */
    public static final void accessUpdateViewHeight(ProfileTabFragment profileTabFragment) {
        if (PatchProxy.proxy(new Object[]{profileTabFragment}, null, patchRedirect, true, 43091).isSupported) {
            return;
        }
        profileTabFragment.updateViewHeight();
    }

    public static final ViewPager accessViewPager(ProfileTabFragment profileTabFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{profileTabFragment}, null, patchRedirect, true, 43087);
        if (proxy.isSupported) {
            return (ViewPager) proxy.result;
        }
        return profileTabFragment.viewPager;
    }

    /**
     * Entry point from the two user subscriptions into bindUser.
     */
    public static final void updateUser(ProfileTabFragment profileTabFragment, UserStruct userStruct) {
        if (PatchProxy.proxy(new Object[]{profileTabFragment, userStruct}, null, patchRedirect, true, 43084).isSupported) {
            return;
        }
        profileTabFragment.bindUser(userStruct);
    }

    /**
     * Initializer for profileServiceLazy: invoke runs on first access and fetches the
     * BlockUserController through getFragmentViewModel on the holder that getServiceManager
     * returns.
     */
    @Metadata
    private final class BlockUserControllerProvider extends Lambda<BlockUserController> implements Function0<BlockUserController> {
        public static ChangeQuickRedirect changeQuickRedirect;

        BlockUserControllerProvider() {
            super(0);
        }

        @Override
        public final BlockUserController invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43068);
            if (proxy.isSupported) {
                return (BlockUserController) proxy.result;
            }
            return ProfileTabFragment.getServiceManager(ProfileTabFragment.this).getFragmentViewModel(BlockUserController.class);
        }
    }
}
