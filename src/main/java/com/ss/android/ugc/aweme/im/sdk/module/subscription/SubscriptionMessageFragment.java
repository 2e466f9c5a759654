/*
 * Shows the subscription message box: a list of subscription cards held by SubscriptionAdapter, a
 * header unread badge, a settings button and a status view for loading, empty and error states.
 * onViewCreated builds the views, observes SubscriptionViewModel events that ask to delete or
 * unfollow a card, and requests the first screen. First-screen results go through handleResult and
 * later pages through onLoadMore and applyPageData, and both paths keep the paging position in
 * cursor. Requests run on the io scheduler and deliver on the main thread. When the view is
 * destroyed, the first card, or an empty signal, is handed back to SubscriptionMessageManager
 * before the adapter is dropped.
 */
package com.ss.android.ugc.aweme.im.sdk.module.subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.dmt.ui.widget.EmptyStatus;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.ies.uikit.statusbar.StatusBarUtils;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.IMAccountDataManager;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.base.fragment.BaseFragment;
import com.ss.android.ugc.aweme.base.widget.swipe.refresh.layout.api.RefreshContract;
import com.ss.android.ugc.aweme.common.loadmore.LoadMoreAdapter;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.friends.presenter.IFollowPresenter;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription.RawCardData;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription.SourceType;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription.SourcedValue;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription.SubscriptionFeed;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription.SubscriptionMessageManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription.SubscriptionMessageManager2;
import com.ss.android.ugc.aweme.im.sdk.module.unread.UnreadCounter;
import com.ss.android.ugc.aweme.im.sdk.widget.BadgeTextView;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.profile.follow.FollowPresenter;
import com.ss.android.ugc.aweme.profile.follow.FollowView;
import com.ss.android.ugc.aweme.userservice.FollowStatusUser;

import imsaas.com.ss.android.ugc.aweme.widget.decoration.DividerDecoration;

import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 订阅消息盒子
 */
@Metadata
public final class SubscriptionMessageFragment extends BaseFragment implements RefreshContract.OnRefreshListener, LoadMoreAdapter.LoadMoreListener {
    /**
     * Consulted at the start of most methods. When PatchProxy reports a call as supported, the
     * method returns at once, or returns the proxy's result, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion companion = new Companion(null);
    /**
     * Holds the first-screen load and the follow-success request, and is passed to disposables.clear()
     * in onDestroyView. Delete and load-more requests go to IMAccountDataManager.addDisposable
     * instead, so they are not tied to this field.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Stays null until the first unfollow event. getFollowManager creates it and wires its
     * callbacks back to this fragment, so read it only through that method.
     */
    public IFollowPresenter followManager;
    public DmtTextView unreadBadge;
    public DmtStatusView statusView;
    public SubscriptionRecyclerView recyclerView;
    public DmtStatusView.Builder statusViewBuilder;
    public SubscriptionAdapter subscriptionAdapter;
    /**
     * Starts at 0 and is passed to fetchFeedPage for the next page. It is taken from the feed of a
     * non-empty first screen, of a network result that changed the list, and of every loaded page.
     */
    public long cursor;
    
    /**
     * Null unless assigned. clearCache empties it at the end of onDestroyView.
     */
    public HashMap cacheMap;

    /**
     * Sets up the layout's views. When the fragment has no activity it does nothing, so every view
     * field and the adapter stay null; that is why most uses below check them for null.
     */
    private final void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23398).isSupported) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            View status_bar = view.findViewById(R.id.status_bar);
            ViewGroup.LayoutParams layoutParams = status_bar.getLayoutParams();
            // Only MarginLayoutParams can hold a top margin; any other parameter type skips the
            // adjustment.
            if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                layoutParams = null;
            }
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (marginLayoutParams != null) {
                // Pushes the header below the status bar. onViewCreated sets this margin to 0
                // again afterwards, and the placeholder sized at the end of this method takes the
                // status bar height instead.
                int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
                marginLayoutParams.topMargin = statusBarHeight;
                status_bar.requestLayout();
            }
            View back = view.findViewById(R.id.back);
            back.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View it) {
                    if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 23382).isSupported) {
                        return;
                    }
                    // Back finishes the whole hosting activity, not only this fragment.
                    FragmentActivity fragmentActivity = getActivity();
                    if (fragmentActivity != null) {
                        fragmentActivity.finish();
                    }
                }
            });
            EmptyStatus.Builder builder2 = new EmptyStatus.Builder(activity);
            // The empty state uses a fixed icon and title with a blank description. The status
            // view shows it through updateEmptyState.
            EmptyStatus emptyStatus = builder2.setIcon(R.drawable.ai7).setTitle("暂时没有新消息").setDescription("").status;
            statusView = (DmtStatusView)view.findViewById(R.id.d1g);
            // The error view's button calls onRefresh, which runs the first-screen request again.
            statusViewBuilder = DmtStatusView.Builder.createDefaultBuilder(activity).useDefaultLoadingView().setEmptyView(emptyStatus).setErrorView(R.drawable.abs, R.string.cuj, R.string.cio, R.string.cik, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View it) {
                    if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 23383).isSupported) {
                        return;
                    }
                    SubscriptionMessageFragment.this.onRefresh();
                }
            });
            if (statusView != null) {
                statusView.setBuilder(statusViewBuilder);
            }
            // Loading shows at once, so the screen is not blank before fetchSubscriptions
            // delivers. fetchSubscriptions calls showLoading again.
            if (statusView != null) {
                statusView.showLoading();
            }
            unreadBadge = (DmtTextView)view.findViewById(R.id.exh);
            recyclerView = (SubscriptionRecyclerView)view.findViewById(R.id.e_r);
            FragmentActivity fragmentActivity2 = getActivity();
            // Opens the detail page of a clicked card
            @Metadata
            final class CardClickAction extends Lambda implements Function2 {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Object invoke(Object card, Object position) {
                    invoke((SubscriptionCard) card, ((Number) position).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(SubscriptionCard card, int position) {
                    if (PatchProxy.proxy(new Object[]{card, new Integer(position)}, this, changeQuickRedirect, false, 23384).isSupported) {
                        return;
                    }
                    // Looks the card up again in the adapter by its server card id to get its
                    // secUid. If the adapter is gone or no longer holds that id, the detail page
                    // opens with a null secUid.
                    long cardId = card.getRawServerData().getCardId();
                    SubscriptionAdapter adapter = subscriptionAdapter;
                    SubscriptionCard foundCard;
                    String secUid;
                    if (adapter != null && (foundCard = adapter.findCard(cardId)) != null) {
                        secUid = foundCard.getSecUid();
                    } else {
                        secUid = null;
                    }
                    SubscriptionEventTracker.instance.reportCardClick(card);
                    SubscriptionNavigator.instance.openCard(getActivity(), cardId, secUid);
                }

                public CardClickAction() {
                    super(2);
                }
            }

            CardClickAction cardClickAction = new CardClickAction();
            // The adapter is created even when the list view is not found, so event handling and
            // paging still have one to work with.
            subscriptionAdapter = new SubscriptionAdapter(fragmentActivity2, cardClickAction);
            if (recyclerView != null) {
                SubscriptionRecyclerView subscriptionRecyclerView = recyclerView;
                subscriptionRecyclerView.setAdapter(subscriptionAdapter);
                // Vertical, non-reversed list with a divider between items.
                subscriptionRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                FragmentActivity activity3 = getActivity();
                subscriptionRecyclerView.addItemDecoration(new DividerDecoration(activity3));
            }
            SubscriptionAdapter adapter = subscriptionAdapter;
            if (adapter != null) {
                // The fragment listens for load-more requests, and the footer starts in its
                // loading state until the first screen arrives.
                adapter.setLoadMoreListener(this);
                adapter.setShowFooter(true);
                adapter.showLoading();
            }
            ImageView iv_more = (ImageView)view.findViewById(R.id.dkt);
            iv_more.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View it) {
                    if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 23385).isSupported) {
                        return;
                    }
                    // The click is reported before the settings dialog opens.
                    SubscriptionEventTracker.instance.reportSettingClick();
                    SubscriptionSettingDialog.Companion.show(getActivity());
                }
            });
            View status_bar_placeholder = view.findViewById(R.id.ado);
            ViewGroup.LayoutParams layoutParams2 = status_bar_placeholder.getLayoutParams();
            // The placeholder takes the status bar height, which replaces the header margin that
            // onViewCreated resets.
            layoutParams2.height = StatusBarUtils.getStatusBarHeight(activity);
            // The badge is filled only here; nothing in this class refreshes it afterwards.
            updateBadge();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 23408).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initViews creates the adapter and status view that the event handler and
        // the first-screen callbacks use.
        initViews(view);
        observeActions();
        fetchSubscriptions();
        // Runs after initViews and sets the status-bar margin applied there back to 0.
        ViewGroup.LayoutParams layoutParams = ((ConstraintLayout)view.findViewById(R.id.status_bar)).getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = 0;
        }
        ((ConstraintLayout)view.findViewById(R.id.status_bar)).requestLayout();
    }

    /**
     * Shows the UnreadCounter count, formatted by BadgeTextView.formatBadgeCount, when it is above
     * 0, and hides the badge for 0 or below. Skipped when the badge view was not found.
     */
    private final void updateBadge() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23406).isSupported) {
            return;
        }
        int unreadCount = UnreadCounter.instance.getUnreadCount();
        DmtTextView badge = unreadBadge;
        if (badge != null) {
            if (unreadCount > 0) {
                badge.setText(BadgeTextView.formatBadgeCount(unreadCount));
                badge.setVisibility(View.VISIBLE);
            } else {
                badge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Observes the events LiveData of the SubscriptionViewModel obtained for this context, bound
     * to this fragment's lifecycle. Each event names a card by entry.id and carries an action.
     * Nothing is observed when the view model or its events is missing.
     */
    private final void observeActions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23413).isSupported) {
            return;
        }
        SubscriptionViewModel viewModel = SubscriptionViewModel.companion.from(getContext());
        if (viewModel != null) {
            LiveData events = viewModel.events;
            if (events != null) {
                events.observe(this, new Observer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onChanged(Object value) {
                        handleEntry((SubscriptionEntry) value);
                    }

                    public final void handleEntry(SubscriptionEntry entry) {
                        if (PatchProxy.proxy(new Object[]{entry}, this, changeQuickRedirect, false, 23381).isSupported) {
                            return;
                        }
                        // An event is dropped when there is no account processor, no adapter, or
                        // no card in the adapter with that id.
                        SubscriptionMessageManager2 subscriptionManager = IMAccountDataManager.instance.getProcessor();
                        if (subscriptionManager != null) {
                            // entry.id serves as the card id both for findCard and for
                            // removeSubscription.
                            long timestamp = entry.id;
                            SubscriptionAdapter adapter = subscriptionAdapter;
                            if (adapter != null) {
                                SubscriptionCard card = adapter.findCard(timestamp);
                                if (card != null) {
                                    switch (entry.action) {
                                        case DELETE:
                                            SubscriptionEventTracker.instance.reportCardActionSheetSetting(card, "delete");
                                            // The card leaves the adapter only after the server
                                            // call succeeds. The subscription goes to
                                            // IMAccountDataManager rather than disposables, so
                                            // clearing this view does not cancel it.
                                            IMAccountDataManager.instance.registerListener(subscriptionManager.removeSubscription(timestamp).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
                                                public static ChangeQuickRedirect changeQuickRedirect;

                                                @Override
                                                public void accept(Object value) {
                                                    handleResponse((BaseResponse) value);
                                                }

                                                public final void handleResponse(BaseResponse it) {
                                                    if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 23377).isSupported) {
                                                        return;
                                                    }
                                                    // Reads the field again when the response arrives,
                                                    // because onDestroyView may have set it to null. In
                                                    // that case removeCard is null and nothing more
                                                    // happens.
                                                    SubscriptionAdapter currentAdapter = SubscriptionMessageFragment.this.subscriptionAdapter;
                                                    Object removeCard = currentAdapter != null ? Boolean.valueOf(currentAdapter.removeCard(timestamp)) : null;
                                                    Object obj3 = Boolean.valueOf(true);
                                                    // areEqual treats a null result like false, so
                                                    // updateEmptyState runs only after removeCard
                                                    // returned true.
                                                    if (Intrinsics.areEqual(removeCard, obj3)) {
                                                        SubscriptionAdapter it2 = SubscriptionMessageFragment.this.subscriptionAdapter;
                                                        if (it2 != null) {
                                                            SubscriptionMessageFragment.access$updateEmptyState(SubscriptionMessageFragment.this, it2);
                                                        }
                                                    }
                                                }
                                            }, ErrorReporter.instance));
                                            return;
                                        case UN_FOLLOW:
                                            // Creates the follow presenter on first use.
                                            IFollowPresenter followManager = SubscriptionMessageFragment.access$getFollowManager(SubscriptionMessageFragment.this);
                                            RawCardData data = card.getRawServerData();
                                            String secUid = data.getSecUid();
                                            // The user id goes in as its decimal string.
                                            // FollowQueryCallback then decides between follow and
                                            // unfollow from the returned user.
                                            IMUserCache.queryUser(String.valueOf(data.getUserId()), secUid, "Subscription", new FollowQueryCallback(card, secUid, followManager, "SUBSCRIPTION_MESSAGE_BOX"));
                                            return;
                                        // Any other action is ignored.
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Creates a FollowPresenter on first call and caches it, so later calls share one presenter.
     * Its view forwards success to onFollowSuccess; on failure it shows a toast and logs the
     * exception. Callers reach it from the LiveData observer, which runs on the main thread.
     */
    private final IFollowPresenter getFollowManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23404);
        if (result.isSupported) {
            return (IFollowPresenter)result.result;
        }
        IFollowPresenter manager = followManager;
        if (manager == null) {
            FollowPresenter presenter = new FollowPresenter();
            manager = presenter;
            // Cached before the view is attached, so the returned presenter already has its
            // callbacks.
            followManager = manager;
            FollowView innerView = new FollowView() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFollowSuccess(FollowStatusUser user) {
                    if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 23374).isSupported) {
                        return;
                    }
                    SubscriptionMessageFragment.this.onFollowSuccess(user);
                }

                @Override
                public void onFollowFailed(Exception e) {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 23373).isSupported) {
                        return;
                    }
                    DmtToast.makeText(AppContextManager.INSTANCE.getApplicationContext(), "取消关注失败").show();
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("onFollowFail:");
                    stringBuilder.append(e);
                    ImLog.logInfo("SubscriptionMessageFG", stringBuilder.toString());
                }
            };
            presenter.view = innerView;
        }
        return manager;
    }

    /**
     * Acts only when the returned user now has follow status 0 and a non-null secUid. It
     * subscribes to the processor's toObservable(secUid), logging each emitted value with
     * CardDeleteLogger and wrapping failures with WrappedErrorReporter. A null user or any other
     * status logs an error line; a missing processor or secUid returns without logging.
     */
    public final void onFollowSuccess(FollowStatusUser user) {
        Object[] args = new Object[]{user};
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 23394).isSupported) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onFollowSuccess:");
        stringBuilder.append(user);
        ImLog.logInfo("SubscriptionMessageFG", stringBuilder.toString());
        if (user != null && user.getFollowStatus() == 0) {
            SubscriptionMessageManager2 manager = IMAccountDataManager.instance.getProcessor();
            if (manager != null) {
                String uid = user.getSecUid();
                if (uid != null) {
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append("onFollowSuccess,secUid:");
                    stringBuilder2.append(uid);
                    ImLog.logInfo("SubscriptionMessageFG", stringBuilder2.toString());
                    // Kept in disposables, so onDestroyView cancels it. Unlike the other requests,
                    // this one sets no schedulers.
                    disposables.add(manager.toObservable(uid).subscribe(CardDeleteLogger.instance, WrappedErrorReporter.instance));
                    return;
                }
            }
            return;
        }
        ImLog.logInfo("SubscriptionMessageFG", "onFollowSuccess: error");
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23414).isSupported) {
            return;
        }
        super.onDestroyView();
        // Cleared first, so first-screen and follow callbacks stop before the adapter goes away.
        disposables.clear();
        SubscriptionAdapter adapter = subscriptionAdapter;
        SubscriptionCard card = null;
        // An empty adapter clears the stored subscription messages. Otherwise onRawData gets the
        // first card, or null when there is no adapter at all.
        if (adapter != null && adapter.isEmpty()) {
            SubscriptionMessageManager.INSTANCE.clearSubscriptionMessages();
        } else {
            adapter = subscriptionAdapter;
            if (adapter != null) {
                card = adapter.getFirst();
            }
            SubscriptionMessageManager.INSTANCE.onRawData(card);
        }
        // Set to null so callbacks still held by IMAccountDataManager find no adapter and skip
        // their UI work.
        subscriptionAdapter = null;
        clearCache();
    }

    /**
     * Requests the first screen. Each emitted SourcedValue carries a feed and its source, and a
     * non-null feed goes to handleResult, which treats later emissions by source. onRefresh and
     * the error view's retry call this again, and each call adds another subscription to
     * disposables without disposing the earlier one.
     */
    private final void fetchSubscriptions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23407).isSupported) {
            return;
        }
        SubscriptionMessageManager2 subscriptionManager = IMAccountDataManager.instance.getProcessor();
        // With no processor no request is made, and the status view keeps what it shows.
        if (subscriptionManager != null) {
            DmtStatusView statusView = this.statusView;
            if (statusView != null) {
                statusView.showLoading();
            }
            disposables.add(subscriptionManager.toObservableFirstScreen().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Object value) {
                    handleValue((SourcedValue) value);
                }

                public final void handleValue(SourcedValue<? extends SubscriptionFeed> it) {
                    if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 23375).isSupported) {
                        return;
                    }
                    if (it != null) {
                        SubscriptionFeed feed = it.value;
                        if (feed != null) {
                            SubscriptionMessageFragment.access$handleResult(SubscriptionMessageFragment.this, feed, it.source);
                        }
                    }
                }
            }, new io.reactivex.functions.Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Object value) {
                    handleError((Throwable) value);
                }

                public final void handleError(Throwable it) {
                    if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 23376).isSupported) {
                        return;
                    }
                    SubscriptionMessageFragment.access$handleError(SubscriptionMessageFragment.this, it);
                }
            }));
        }
    }

    /**
     * With an empty adapter, the feed replaces the list. The status view is reset, a null or empty
     * card list leads to the empty state, a non-empty one sets the cursor, and the list scrolls to
     * the top. With a non-empty adapter only NETWORK results are used: they are merged through
     * prependCards, and only when that reports a change do the cursor and footer follow the feed.
     * Results from other sources are ignored once the list has cards.
     */
    private final void handleResult(SubscriptionFeed feed, SourceType type) {
        Object[] args = new Object[]{feed, type};
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 23401).isSupported) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("getFirstScreenData source:");
        stringBuilder.append(type);
        stringBuilder.append(",cursor:");
        stringBuilder.append(feed.cursor);
        stringBuilder.append(",hasMore:");
        stringBuilder.append(feed.hasMore);
        ImLog.logInfo("SubscriptionMessageFG", stringBuilder.toString());
        SubscriptionAdapter adapter = subscriptionAdapter;
        if (adapter != null) {
            if (adapter.isEmpty()) {
                adapter.setShowFooter(true);
                List<SubscriptionCard> list = SubscriptionCard.Companion.fromRawCards(feed.cardList);
                DmtStatusView statusView = this.statusView;
                if (statusView != null) {
                    statusView.reset();
                }
                if (list == null || list.isEmpty()) {
                    updateEmptyState(adapter);
                } else {
                    boolean hasMore = feed.hasMore;
                    adapter.setShowFooter(true);
                    cursor = feed.cursor;
                    // The footer follows hasMore: reset() when more pages exist, showLoading()
                    // otherwise. The network branch and applyPageData use the same mapping.
                    if (hasMore) {
                        adapter.reset();
                    } else {
                        adapter.showLoading();
                    }
                }
                // Assigned even for a null or empty list, so the adapter holds exactly the latest
                // first-screen result.
                adapter.cards = list;
                adapter.notifyDataSetChanged();
                RecyclerView rv = recyclerView;
                if (rv != null) {
                    rv.scrollToPosition(0);
                }
            } else if (type == SourceType.NETWORK) {
                boolean changed = adapter.prependCards(SubscriptionCard.Companion.fromRawCards(feed.cardList));
                if (changed) {
                    adapter.setShowFooter(true);
                    cursor = feed.cursor;
                    if (feed.hasMore) {
                        adapter.reset();
                    } else {
                        adapter.showLoading();
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23400).isSupported) {
            return;
        }
        ImLog.logInfo("SubscriptionMessageFG", "onRefresh");
        fetchSubscriptions();
    }

    /**
     * Logs the throwable. For a non-null throwable it hides the footer if shown and, when the
     * adapter then reports no items, shows the error view, whose button retries. A null throwable
     * or a missing adapter only logs.
     */
    private final void handleError(Throwable t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 23403).isSupported) {
            return;
        }
        AppLogger.logException(t);
        if (t != null) {
            SubscriptionAdapter adapter = subscriptionAdapter;
            if (adapter != null) {
                if (adapter.showFooter) {
                    adapter.setShowFooter(false);
                    adapter.notifyDataSetChanged();
                }
                if (adapter.getItemCount() == 0) {
                    DmtStatusView dmtStatusView = statusView;
                    dmtStatusView.showError();
                }
            }
        }
    }

    /**
     * Switches the footer to waiting and fetches the page after cursor. Success goes to
     * applyPageData; failure logs and shows the footer's load error. The request is registered
     * with IMAccountDataManager, so it outlives this view, and both callbacks read
     * subscriptionAdapter again and skip when it is null.
     */
    @Override
    public void onLoadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23409).isSupported) {
            return;
        }
        ImLog.logInfo("SubscriptionMessageFG", "loadMore");
        LoadMoreAdapter adapter = subscriptionAdapter;
        if (adapter != null) {
            adapter.showWaiting();
        }
        SubscriptionMessageManager2 manager = IMAccountDataManager.instance.getProcessor();
        if (manager != null) {
            IMAccountDataManager.instance.registerListener(manager.fetchFeedPage(cursor).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Object value) {
                    handleFeed((SubscriptionFeed) value);
                }

                public final void handleFeed(SubscriptionFeed it) {
                    if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 23386).isSupported) {
                        return;
                    }
                    SubscriptionMessageFragment.access$applyPageData(SubscriptionMessageFragment.this, it);
                }
            }, new io.reactivex.functions.Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Object value) {
                    handleError((Throwable) value);
                }

                public final void handleError(Throwable t) {
                    if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 23387).isSupported) {
                        return;
                    }
                    AppLogger.logException(t);
                    LoadMoreAdapter adapter = subscriptionAdapter;
                    if (adapter != null) {
                        adapter.showLoadError();
                    }
                }
            }));
        }
    }

    /**
     * An empty or null page forces hasMore to false whatever the server says, which stops paging.
     * Example: 0 cards with hasMore true leads to showLoading(); 3 cards with hasMore true leads
     * to reset(). The cursor moves to feed.cursor in both cases.
     */
    private final void applyPageData(SubscriptionFeed feed) {
        Object[] args = new Object[]{feed};
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 23391).isSupported) {
            return;
        }
        SubscriptionAdapter adapter = subscriptionAdapter;
        if (adapter != null) {
            List<SubscriptionCard> list = SubscriptionCard.Companion.fromRawCards(feed.cardList);
            boolean hasMore = list != null && !list.isEmpty() ? feed.hasMore : false;
            cursor = feed.cursor;
            if (hasMore) {
                adapter.reset();
            } else {
                adapter.showLoading();
            }
            adapter.appendCards(list);
        }
    }

    /**
     * When the footer is shown, hides it, refreshes the list and leaves the footer in its loading
     * state; then it shows the empty status view. Called for an empty first screen and after each
     * successful delete.
     */
    private final void updateEmptyState(SubscriptionAdapter adapter) {
        Object[] args = new Object[]{adapter};
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 23399).isSupported) {
            return;
        }
        if (adapter.showFooter) {
            adapter.setShowFooter(false);
            adapter.notifyDataSetChanged();
            adapter.showLoading();
        }
        DmtStatusView dmtStatusView = statusView;
        if (dmtStatusView != null) {
            dmtStatusView.showEmpty();
        }
    }

    /**
     * Returns Object's default text, so describe can include it while toString is overridden.
     */
    public String defaultToString() {
        Object[] args = new Object[0];
        PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 23396);
        if (result.isSupported) {
            return (String)result.result;
        }
        return super.toString();
    }

    @Override
    public String toString() {
        Object[] args = new Object[0];
        PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 23410);
        if (result.isSupported) {
            return (String)result.result;
        }
        return describe(this);
    }

    /**
     * Builds fragment(class name), activity(class name) and toString(default text). A detached
     * fragment writes null for the activity.
     */
    public static String describe(SubscriptionMessageFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 23392);
        if (result.isSupported) {
            return (String)result.result;
        }
        String defaultText = fragment.defaultToString();
        FragmentActivity activity = fragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + defaultText + ")";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 23397);
        if (result.isSupported) {
            return (View)result.result;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.ni, container, false);
    }

    /**
     * Empties cacheMap when it exists; the map itself is kept.
     */
    public void clearCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23405).isSupported) {
            return;
        }
        HashMap hashMap = cacheMap;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Static bridges that let the anonymous callbacks reach private members. Each one forwards to
     * the matching instance method after the proxy check.
     */
    public static final void access$applyPageData(SubscriptionMessageFragment fragment, SubscriptionFeed feed) {
        if (PatchProxy.proxy(new Object[]{fragment, feed}, null, changeQuickRedirect, true, 23395).isSupported) {
            return;
        }
        fragment.applyPageData(feed);
    }

    public static final void access$handleError(SubscriptionMessageFragment fragment, Throwable t) {
        if (PatchProxy.proxy(new Object[]{fragment, t}, null, changeQuickRedirect, true, 23411).isSupported) {
            return;
        }
        fragment.handleError(t);
    }

    public static final void access$handleResult(SubscriptionMessageFragment fragment, SubscriptionFeed feed, SourceType type) {
        if (PatchProxy.proxy(new Object[]{fragment, feed, type}, null, changeQuickRedirect, true, 23390).isSupported) {
            return;
        }
        fragment.handleResult(feed, type);
    }

    public static final IFollowPresenter access$getFollowManager(SubscriptionMessageFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 23393);
        if (result.isSupported) {
            return (IFollowPresenter)result.result;
        }
        return fragment.getFollowManager();
    }

    public static final void access$updateEmptyState(SubscriptionMessageFragment fragment, SubscriptionAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{fragment, adapter}, null, changeQuickRedirect, true, 23412).isSupported) {
            return;
        }
        fragment.updateEmptyState(adapter);
    }

    /**
     * Empty companion; the DefaultConstructorMarker overload only delegates to the no-argument
     * constructor.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
