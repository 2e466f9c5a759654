/*
 * Lists IM contacts and shares the current video to a contact the user taps. Setup runs from
 * shouldHide. First initViews finds the views and attaches the adapter, the click listeners and
 * the text watcher. Then bindData registers load and search callbacks with the IM share view model
 * and subscribes to the debounced query stream. Loaded contacts are cached in contacts and shown
 * while the search box is blank, and typed text goes through queryRelay to search, whose results
 * replace the list. A tapped contact is recorded in pendingShare and pendingContact before the
 * share call, and ShareCallback reads them on success.
 */
package com.ss.android.ugc.sicily.share.impl.contact;

import android.content.Context;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.adapter.SimpleTextWatcher;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasIMContact;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.share.SaasAwemeSharePackage;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.share.SaasSharePackage;
import com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasImShareService;
import com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasLoadCallback;
import com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasRelationMemberListViewModel;
import com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasSearchCallback;
import com.ss.android.ugc.core.im_api.IMServiceProxy;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.ui.text.SimpleEditText;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;
import com.ss.android.ugc.sicily.common.utils.KeyboardUtils2;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.share.api.model.ShareItem;
import com.ss.android.ugc.sicily.share.api.model.SicilyShareItem;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.impl.SearchWrapperLinearLayout;
import com.ss.android.ugc.sicily.share.impl.ShareState;
import com.ss.android.ugc.sicily.share.impl.adapter.EmptyStateAdapter;
import com.ss.android.ugc.sicily.share.impl.adapter.SharedUids;
import com.ss.android.ugc.sicily.share.impl.ui.ItemBinder;
import com.ss.android.ugc.sicily.share.impl.viewmodel.ShareStatusViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

@Metadata
public final class ContactShareFragment extends SicilyBaseFragment {
    /**
     * Consulted by PatchProxy.proxy at the top of each method; when the proxy result reports
     * isSupported, the method returns that result (or nothing) and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Receives each non-blank search text from SearchTextWatcher; bindData debounces it before any
     * search is issued.
     */
    public final io.reactivex.subjects.PublishSubject<String> queryRelay = io.reactivex.subjects.PublishSubject.create();
    public View cancelView;
    public SimpleEditText searchEditText;
    public ViewGroup container;
    public View clearView;
    public RecyclerView recyclerView;
    public EmptyStateAdapter adapter;
    /**
     * This lazy and the ones below use LazyThreadSafetyMode.NONE, so their first access is
     * unsynchronized and must stay on one thread, which here is the UI thread that builds the
     * views.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ShareViewModelFactory());
    /**
     * Holds the last successful contact load; showContacts redisplays it whenever the search box
     * becomes blank, so no reload is needed after a search.
     */
    public final ArrayList<SaasIMContact> contacts = new ArrayList<>();
    public final Lazy itemClickLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ItemClickCallbackFactory());
    public final Lazy shareCallbackLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ShareCallbackFactory(this));
    public final Lazy loadCallbackLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LoadCallbackFactory());
    public final Lazy searchCallbackLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SearchCallbackFactory());
    public final Lazy textWatcherLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SearchTextWatcherFactory());
    /**
     * Subscription to the debounced query stream, created in bindData and disposed in onDetach; it
     * stays null if no share service was available.
     */
    public Disposable searchDisposable;
    /**
     * Reused buffer for getLocationOnScreen, so that a touch test does not allocate a new array on
     * each event.
     */
    public int[] touchLocation = new int[2];
    /**
     * Adapter position and secUid of the contact whose share is in flight; set just before the
     * share call and read by ShareCallback.onShareSuccess. Only the latest tap is kept, so a
     * second tap overwrites the first.
     */
    public Pair<Integer, String> pendingShare;
    /**
     * Contact of the in-flight share, passed to ShareTracker after success.
     */
    public SaasIMContact pendingContact;

    /**
     * Does nothing when the IM share service is absent, which leaves the list empty and search
     * inert.
     */
    private final void bindData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67093).isSupported) {
            return;
        }
        ISaasImShareService shareService = IMServiceProxy.instance.getShareService();
        if (shareService != null) {
            // The view model is obtained for this fragment's lifecycle owner, and the callbacks
            // are registered before startLoad so that no load or search result can arrive without
            // a listener.
            ISaasRelationMemberListViewModel shareViewModel = shareService.getShareViewModel(getLifecycleOwner());
            shareViewModel.registLoadCallback(getLoadCallback());
            shareViewModel.registSearchCallback(getSearchCallback());
            shareViewModel.startLoad();
            // debounce(500 ms) emits a query only after 500 ms without newer text. For example,
            // typing "a", "ab", "abc" within that window produces a single search for "abc".
            // Errors on the stream go to ErrorConsumer.INSTANCE.
            searchDisposable = queryRelay.debounce(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer() {
                public static ChangeQuickRedirect quickRedirect;

                public final void search(String str) {
                    if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 67089).isSupported) {
                        return;
                    }
                    ContactShareFragment.searchOf(ContactShareFragment.this, str);
                }

                @Override
                public void accept(Object obj) {
                    search((String) obj);
                }
            }, ErrorConsumer.INSTANCE);
        }
    }

    /**
     * Must run before bindData, because load and search callbacks write to adapter and read
     * searchEditText, both of which are assigned here.
     */
    private final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67092).isSupported) {
            return;
        }
        this.cancelView = getViewFinder().find(R.id.share_cancel).getView();
        this.recyclerView = (RecyclerView) getViewFinder().find(R.id.search_bar_content_container).getView();
        this.container = (ViewGroup) getViewFinder().find(R.id.search_container).getView();
        this.searchEditText = (SimpleEditText) getViewFinder().find(R.id.search_bar).getView();
        this.clearView = getViewFinder().find(R.id.share_msg_clear_btn).getView();
        ViewUtilsKt.show(this.recyclerView);
        RecyclerView recycler = this.recyclerView;
        Context hostContext = getHostContext();
        recycler.setLayoutManager(new LinearLayoutManager(hostContext));
        // The item click callback is handed to the adapter, so a tap on a row reaches
        // ItemClickCallback.bind with the row position and contact.
        this.adapter = new EmptyStateAdapter(getItemClickCallback());
        this.recyclerView.setAdapter(this.adapter);
        ViewClickKt.setDebouncedClickListener$default(this.cancelView, null, new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 67073).isSupported) {
                    return;
                }
                // Posting Unit to the status LiveData of the view model scoped to the host
                // fragment signals the cancel tap to whatever observes that shared model.
                ContactShareFragment.getViewModelOf(ContactShareFragment.this).getStatusLiveData().setValue(Unit.INSTANCE);
            }
        }, 1, null);
        // Tapping the search box hides the cancel button and opens the keyboard after a delay.
        ViewClickKt.setDebouncedClickListener$default(this.searchEditText, null, new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 67074).isSupported) {
                    return;
                }
                ViewUtilsKt.setGone(ContactShareFragment.getCancelViewOf(ContactShareFragment.this));
                KeyboardUtils2.showKeyboardDelayed(ContactShareFragment.getSearchEditTextOf(ContactShareFragment.this));
            }
        }, 1, null);
        // This watcher drives both the query stream and the return to the full contact list;
        // onDetach removes the same lazily created instance.
        this.searchEditText.addTextChangedListener(getTextWatcher());
        ViewClickKt.setDebouncedClickListener$default(this.clearView, null, new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 67075).isSupported) {
                    return;
                }
                // Setting empty text fires the watcher's blank path, which hides this button and
                // restores the cached contacts.
                ContactShareFragment.getSearchEditTextOf(ContactShareFragment.this).setText("");
            }
        }, 1, null);
        // Registered last, once container and searchEditText have been assigned, because the touch
        // test reads them.
        bindTouchOutside();
    }

    private final void bindTouchOutside() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67116).isSupported) {
            return;
        }
        // Looks up the wrapper in the host fragment's view; if that view or the wrapper is
        // missing, touches outside the search area never hide the keyboard.
        View view = getHostFragment().getView();
        if (view != null) {
            SearchWrapperLinearLayout searchWrapperLinearLayout = (SearchWrapperLinearLayout) view.findViewById(R.id.search_wrapper);
            if (searchWrapperLinearLayout != null) {
                searchWrapperLinearLayout.addListener(new SearchWrapperLinearLayout.OnDispatchTouchListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void onDispatchTouch(MotionEvent event) {
                        if (PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 67072).isSupported) {
                            return;
                        }
                        // A press outside the search container hides the keyboard
                        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN
                                && !ContactShareFragment.isTouchInsideOf(ContactShareFragment.this, event)) {
                            KeyboardUtils2.hideKeyboard(ContactShareFragment.getSearchEditTextOf(ContactShareFragment.this));
                        }
                    }
                });
            }
        }
    }

    /**
     * Both sides use screen coordinates: getLocationOnScreen for the container and getRawX/getRawY
     * for the event. The bounds are strict, so a touch exactly on an edge counts as outside. For a
     * container at (0, 100) sized 300×50, rawY 120 is inside, while rawY 100 and 150 are outside.
     */
    private final boolean isTouchInside(MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 67105);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Measured width and height are added to the on-screen origin to get the right and bottom
        // edges.
        this.container.getLocationOnScreen(this.touchLocation);
        int[] location = this.touchLocation;
        int left = location[0];
        int top = location[1];
        int right = left + this.container.getMeasuredWidth();
        int bottom = top + this.container.getMeasuredHeight();
        if (((float) left) < motionEvent.getRawX() && motionEvent.getRawX() < ((float) right) && ((float) top) < motionEvent.getRawY() && motionEvent.getRawY() < ((float) bottom)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the video struct only when ShareState's current handler is a SicilyShareItem; any
     * other handler type, or none, yields null.
     */
    private final SicilyStruct getStruct() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67106);
        if (result.isSupported) {
            return (SicilyStruct) result.result;
        }
        ShareItem shareHandler = ShareState.INSTANCE.getShareHandler();
        if (!(shareHandler instanceof SicilyShareItem)) {
            shareHandler = null;
        }
        SicilyShareItem sicilyShareItem = (SicilyShareItem) shareHandler;
        if (sicilyShareItem != null) {
            return sicilyShareItem.sicilyStruct;
        }
        return null;
    }

    /**
     * Blank or null queries are dropped here; the blank case is handled instead by
     * SearchTextWatcher, which redisplays the cached contacts.
     */
    private final void search(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 67112).isSupported) {
            return;
        }
        if (str != null && !StringsKt.isBlank((CharSequence) str)) {
            ISaasImShareService shareService = IMServiceProxy.instance.getShareService();
            if (shareService != null) {
                // Results arrive asynchronously through the SearchCallback registered in bindData,
                // not as a return value.
                shareService.getShareViewModel(getLifecycleOwner()).search(str);
            }
        }
    }

    /**
     * Passes false as the adapter's second argument, as non-empty search results do; only an empty
     * search result passes true.
     */
    private final void showContacts() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67096).isSupported) {
            return;
        }
        this.adapter.setItems(this.contacts, false);
    }

    /**
     * The getters below return the proxy result when it is supported, and otherwise the lazily
     * created instance, which is built once per fragment on first use.
     */
    private final ShareStatusViewModel getShareStatusViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67100);
        return (ShareStatusViewModel) (result.isSupported ? result.result : this.viewModelLazy.getValue());
    }

    private final ItemClickCallback getItemClickCallback() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67115);
        return (ItemClickCallback) (result.isSupported ? result.result : this.itemClickLazy.getValue());
    }

    private final ShareCallback getShareCallback() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67118);
        return (ShareCallback) (result.isSupported ? result.result : this.shareCallbackLazy.getValue());
    }

    private final LoadCallback getLoadCallback() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67119);
        return (LoadCallback) (result.isSupported ? result.result : this.loadCallbackLazy.getValue());
    }

    private final SearchCallback getSearchCallback() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67095);
        return (SearchCallback) (result.isSupported ? result.result : this.searchCallbackLazy.getValue());
    }

    private final SearchTextWatcher getTextWatcher() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67108);
        return (SearchTextWatcher) (result.isSupported ? result.result : this.textWatcherLazy.getValue());
    }

    /**
     * These static accessors give the inner and companion classes access to private state and
     * methods, each going through the same proxy check first.
     */
    public static final ShareStatusViewModel getViewModelOf(ContactShareFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 67110);
        if (result.isSupported) {
            return (ShareStatusViewModel) result.result;
        }
        return fragment.getShareStatusViewModel();
    }

    public static final View getCancelViewOf(ContactShareFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 67120);
        if (result.isSupported) {
            return (View) result.result;
        }
        return fragment.cancelView;
    }

    public static final SimpleEditText getSearchEditTextOf(ContactShareFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 67098);
        if (result.isSupported) {
            return (SimpleEditText) result.result;
        }
        return fragment.searchEditText;
    }

    public static final SicilyStruct getStructOf(ContactShareFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 67097);
        if (result.isSupported) {
            return (SicilyStruct) result.result;
        }
        return fragment.getStruct();
    }

    public static final Context getContextOf(ContactShareFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 67099);
        if (result.isSupported) {
            return (Context) result.result;
        }
        return fragment.getHostContext();
    }

    public static final ShareCallback getShareCallbackOf(ContactShareFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 67102);
        if (result.isSupported) {
            return (ShareCallback) result.result;
        }
        return fragment.getShareCallback();
    }

    public static final EmptyStateAdapter getAdapterOf(ContactShareFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 67107);
        if (result.isSupported) {
            return (EmptyStateAdapter) result.result;
        }
        return fragment.adapter;
    }

    public static final View getRootViewOf(ContactShareFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 67094);
        if (result.isSupported) {
            return (View) result.result;
        }
        return fragment.getContentView();
    }

    public static final View getClearViewOf(ContactShareFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 67114);
        if (result.isSupported) {
            return (View) result.result;
        }
        return fragment.clearView;
    }

    public static final Fragment getHostFragmentOf(ContactShareFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 67111);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return fragment.getHostFragment();
    }

    public static final void showContactsOf(ContactShareFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 67104).isSupported) {
            return;
        }
        fragment.showContacts();
    }

    public static final void searchOf(ContactShareFragment fragment, String str) {
        if (PatchProxy.proxy(new Object[]{fragment, str}, null, quickRedirect, true, 67109).isSupported) {
            return;
        }
        fragment.search(str);
    }

    public static final boolean isTouchInsideOf(ContactShareFragment fragment, MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment, motionEvent}, null, quickRedirect, true, 67117);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return fragment.isTouchInside(motionEvent);
    }

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67101).isSupported) {
            return;
        }
        // SharedUids is shared state outside this fragment; clearing it means the next share
        // screen starts with no contact marked as already shared.
        SharedUids.getSelectedUids().clear();
        // The subscription exists only if bindData found a share service.
        if (this.searchDisposable != null) {
            this.searchDisposable.dispose();
        }
        // searchEditText is assigned in initViews, so this line assumes shouldHide already ran.
        this.searchEditText.removeTextChangedListener(getTextWatcher());
    }

    /**
     * Used as the setup entry point: the superclass call runs first, then views are built before
     * data is bound.
     */
    @Override
    public void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, quickRedirect, false, 67113).isSupported) {
            return;
        }
        super.shouldHide(countable);
        initViews();
        bindData();
    }

    @Metadata
    public final class ShareViewModelFactory extends Lambda<ShareStatusViewModel> implements Function0<ShareStatusViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ShareViewModelFactory() {
            super(0);
        }

        @Override
        public final ShareStatusViewModel invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67091);
            if (result.isSupported) {
                return (ShareStatusViewModel) result.result;
            }
            // The ShareStatusViewModel is scoped to the host fragment, so every fragment asking
            // for it from the same host gets the same instance, and the cancel signal is delivered
            // through it.
            return ViewModelProviders.of(ContactShareFragment.getHostFragmentOf(ContactShareFragment.this)).get(ShareStatusViewModel.class);
        }
    }

    @Metadata
    public final class ItemClickCallbackFactory extends Lambda<ItemClickCallback> implements Function0<ItemClickCallback> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ItemClickCallbackFactory() {
            super(0);
        }

        @Override
        public final ItemClickCallback invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67086);
            if (result.isSupported) {
                return (ItemClickCallback) result.result;
            }
            return new ItemClickCallback();
        }
    }

    @Metadata
    public final class SearchTextWatcherFactory extends Lambda<SearchTextWatcher> implements Function0<SearchTextWatcher> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SearchTextWatcherFactory() {
            super(0);
        }

        @Override
        public final SearchTextWatcher invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67088);
            if (result.isSupported) {
                return (SearchTextWatcher) result.result;
            }
            return new SearchTextWatcher();
        }
    }

    /**
     * Receives the initial contact load; a failed load or an empty load hides this fragment's
     * whole content view.
     */
    @Metadata
    public final class LoadCallback implements ISaasLoadCallback {
        public static ChangeQuickRedirect quickRedirect;

        public LoadCallback() {
        }

        @Override
        public void onLoadError(Throwable th) {
            if (PatchProxy.proxy(new Object[]{th}, this, quickRedirect, false, 67076).isSupported) {
                return;
            }
            ViewUtilsKt.setGone(ContactShareFragment.getRootViewOf(ContactShareFragment.this));
        }

        @Override
        public void onLoadSuccess(List<SaasIMContact> list, boolean z) {
            // The boolean second argument is passed to the proxy as a byte, 1 for true and 0 for
            // false; the method body does not read it.
            if (!PatchProxy.proxy(new Object[]{list, Byte.valueOf(z ? (byte) 1 : 0)}, this, quickRedirect, false, 67077).isSupported) {
                if (list == null || list.isEmpty()) {
                    ViewUtilsKt.setGone(ContactShareFragment.getRootViewOf(ContactShareFragment.this));
                    return;
                }
                // The cache is replaced, not appended to, so a repeated load never duplicates
                // contacts.
                ContactShareFragment.this.contacts.clear();
                ContactShareFragment.this.contacts.addAll(list);
                Editable text = ContactShareFragment.getSearchEditTextOf(ContactShareFragment.this).getText();
                // The list is updated only while the search box is blank, so a load finishing
                // during a search does not overwrite the displayed search results; it appears once
                // the box is cleared.
                if (text == null || StringsKt.isBlank(text)) {
                    ContactShareFragment.showContactsOf(ContactShareFragment.this);
                }
            }
        }
    }

    @Metadata
    public final class LoadCallbackFactory extends Lambda<LoadCallback> implements Function0<LoadCallback> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LoadCallbackFactory() {
            super(0);
        }

        @Override
        public final LoadCallback invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67078);
            if (result.isSupported) {
                return (LoadCallback) result.result;
            }
            return new LoadCallback();
        }
    }

    /**
     * Receives results of queries sent by search.
     */
    @Metadata
    public final class SearchCallback implements ISaasSearchCallback {
        public static ChangeQuickRedirect quickRedirect;

        public SearchCallback() {
        }

        @Override
        public void onSearchError(Throwable th) {
            String str;
            // Errors are shown as a toast only in debug builds; in other builds they are dropped.
            if (!PatchProxy.proxy(new Object[]{th}, this, quickRedirect, false, 67080).isSupported && DebugUtils.isDebug()) {
                Context hostContext = ContactShareFragment.getContextOf(ContactShareFragment.this);
                // Falls back to a fixed message when the throwable or its localized message is
                // null.
                if (th == null || (str = th.getLocalizedMessage()) == null) {
                    str = "search call back wrong!!";
                }
                ToastUtils.show(hostContext, str);
            }
        }

        @Override
        public void onSearchResult(List<SaasIMContact> list, String str) {
            if (!PatchProxy.proxy(new Object[]{list, str}, this, quickRedirect, false, 67079).isSupported) {
                // Results that arrive after the box was cleared are ignored, so the full contact
                // list restored by the watcher stays visible.
                if (StringsKt.isBlank((CharSequence) String.valueOf(ContactShareFragment.getSearchEditTextOf(ContactShareFragment.this).getText()))) {
                    return;
                }
                if (list == null || list.isEmpty()) {
                    // An empty or null result is shown as an empty list with true as the second
                    // argument, unlike non-empty results, which pass false.
                    ContactShareFragment.getAdapterOf(ContactShareFragment.this).setItems(CollectionsKt.emptyList(), true);
                } else {
                    ContactShareFragment.getAdapterOf(ContactShareFragment.this).setItems(list, false);
                }
            }
        }
    }

    @Metadata
    public final class SearchCallbackFactory extends Lambda<SearchCallback> implements Function0<SearchCallback> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SearchCallbackFactory() {
            super(0);
        }

        @Override
        public final SearchCallback invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67081);
            if (result.isSupported) {
                return (SearchCallback) result.result;
            }
            return new SearchCallback();
        }
    }

    /**
     * Bound to each row as its tap handler; the position and contact it receives decide which
     * share is attempted.
     */
    @Metadata
    public final class ItemClickCallback implements ItemBinder<SaasIMContact> {
        public static ChangeQuickRedirect quickRedirect;

        public ItemClickCallback() {
        }

        @Override
        public void bind(int i, SaasIMContact saasIMContact) {
            if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), saasIMContact}, this, quickRedirect, false, 67085).isSupported) {
                SicilyStruct struct = ContactShareFragment.getStructOf(ContactShareFragment.this);
                // A private video is never shared; the user gets a toast and nothing is recorded.
                if (struct != null && FeedStructKt.isPrivate(struct)) {
                    ToastUtils.show(ContactShareFragment.getContextOf(ContactShareFragment.this), R.string.share_can_not_share_private_video);
                } else if (!SharedUids.getSelectedUids().contains(saasIMContact.getSecUid())) {
                    // Recorded before the share call, because ShareCallback reads these fields
                    // when the service reports success.
                    ContactShareFragment.this.pendingShare = new Pair<>(Integer.valueOf(i), saasIMContact.getSecUid());
                    ContactShareFragment.this.pendingContact = saasIMContact;
                    // Without a share service the pending fields are still set, but nothing is
                    // sent.
                    ISaasImShareService shareService = IMServiceProxy.instance.getShareService();
                    if (shareService != null) {
                        Context hostContext = ContactShareFragment.getContextOf(ContactShareFragment.this);
                        SaasAwemeSharePackage saasAwemeSharePackage = new SaasAwemeSharePackage();
                        saasAwemeSharePackage.itemType = SaasSharePackage.AWEME;
                        SicilyStruct struct2 = ContactShareFragment.getStructOf(ContactShareFragment.this);
                        // The package id is null when no struct is available.
                        saasAwemeSharePackage.id = struct2 != null ? FeedStructKt.getAwemeId(struct2) : null;
                        Map<String, String> linkedHashMap = new LinkedHashMap<>();
                        // The share extras are copied into a new LinkedHashMap, so the package
                        // does not hold the map returned by ShareState.
                        linkedHashMap.putAll(ShareState.INSTANCE.getShareExtras());
                        saasAwemeSharePackage.logExtra = linkedHashMap;
                        ArrayList<SaasIMContact> arrayList = new ArrayList<>();
                        arrayList.add(saasIMContact);
                        // Sends to exactly one recipient; the lazily created ShareCallback handles
                        // the outcome.
                        shareService.directlyShareWithCallback(hostContext, saasAwemeSharePackage, arrayList, ContactShareFragment.getShareCallbackOf(ContactShareFragment.this));
                    }
                }
            }
        }
    }

    /**
     * Reacts to every text change in the search box.
     */
    @Metadata
    public final class SearchTextWatcher extends SimpleTextWatcher {
        public static ChangeQuickRedirect quickRedirect;

        public SearchTextWatcher() {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!PatchProxy.proxy(new Object[]{editable}, this, quickRedirect, false, 67087).isSupported) {
                // Non-blank text shows the clear button and goes to the debounced relay, so the
                // search runs only after typing pauses.
                if (!StringsKt.isBlank((CharSequence) editable.toString())) {
                    ViewUtilsKt.show(ContactShareFragment.getClearViewOf(ContactShareFragment.this));
                    ContactShareFragment.this.queryRelay.onNext(editable.toString());
                    return;
                }
                // Blank text, including whitespace only, restores the cached contacts at once
                // without waiting for the debounce.
                ViewUtilsKt.setGone(ContactShareFragment.getClearViewOf(ContactShareFragment.this));
                ContactShareFragment.showContactsOf(ContactShareFragment.this);
            }
        }
    }
}
