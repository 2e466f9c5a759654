/*
 * Shows a conversation's group settings menu as a list of option views, applies changes to the
 * options, and reports those changes when the screen is destroyed. onViewCreated runs
 * initConversation first. That picks a view model scoped to this fragment, which loads the menu by
 * the conversation's short id, or one scoped to the activity. setupObservers runs second and
 * registers observers only if viewModel is set. Each menu emission rebuilds the option views; with
 * a bound conversation, each option's starting value goes into the initial-values map and each
 * successful remote change into the current-values map. onDestroy compares the two maps, logs each
 * difference and posts one refresh event if anything changed.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.R;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.ss.android.ugc.aweme.base.fragment.BaseFragment;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupMenuItem;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupMenuItemValue;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupMenuKt;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupSettingsMenuResponse;
import com.ss.android.ugc.aweme.im.sdk.detail.view.BaseDetailOptionView;
import com.ss.android.ugc.aweme.im.sdk.detail.view.DetailOptionView;
import com.ss.android.ugc.aweme.im.sdk.detail.view.DetailOptionView2;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.SelfFansGroupActivity;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupActionHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.utils.EventBusUtils;
import com.ss.android.ugc.image.ImageModuleProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ConversationDetailFragment extends BaseFragment {

    public static final Companion Companion = new Companion(null);
    /**
     * Set from the live_half_screen argument in initConversation; when true, the back button pops
     * the parent fragment's child back stack and the title bar gets the half-screen style.
     */
    public boolean isLiveHalfScreen;
    /**
     * Maps a view id to the view found under the current root view; cleared in onDestroyView so
     * ids do not resolve to views of a destroyed hierarchy.
     */
    public HashMap viewCache;
    /**
     * Fragment-scoped when a conversation with info is found, activity-scoped otherwise, and null
     * when there is no activity either, in which case setupObservers registers no observers.
     */
    public GroupDetailViewModel viewModel;
    /**
     * Null when no conversation id argument resolves; when non-null, option values are read from
     * and written to this conversation rather than to the menu response.
     */
    public ConversationMemberManager conversation;
    /**
     * Items of the most recent menu emission, kept so buildChangeSummary can turn a key and value
     * back into a title and option text.
     */
    public List<GroupMenuItem> memberList;

    /**
     * The three view lookups are non-final because onDestroyView replaces them; a resolved Lazy
     * keeps its first value, so without the reset a recreated view would still point at the old
     * hierarchy.
     */
    public Lazy titleBar$delegate = LazyKt.lazy(new TitleBarProvider());

    public Lazy contentLayout$delegate = LazyKt.lazy(new ContentLayoutProvider());

    public Lazy progressBar$delegate = LazyKt.lazy(new ProgressBarProvider());

    /**
     * Value each option had when its view was bound, keyed by option key; filled only when a
     * conversation is bound.
     */
    public final Lazy initialValues$delegate = LazyKt.lazy(InitialValuesSupplier.INSTANCE);

    /**
     * Values confirmed by a successful remote change, keyed by option key; a later change of the
     * same key overwrites the earlier one, so only the last confirmed value is compared.
     */
    public final Lazy currentValues$delegate = LazyKt.lazy(CurrentValuesSupplier.INSTANCE);

    private final ImTextTitleBar getTitleBar() {
        return (ImTextTitleBar) titleBar$delegate.getValue();
    }

    private final LinearLayout getContentLayout() {
        return (LinearLayout) contentLayout$delegate.getValue();
    }

    private final ProgressBar getProgressBar() {
        return (ProgressBar) progressBar$delegate.getValue();
    }

    private final Map<String, String> getInitialValues() {
        return (Map<String, String>) initialValues$delegate.getValue();
    }

    private final Map<String, String> getCurrentValues() {
        return (Map<String, String>) currentValues$delegate.getValue();
    }

    private final int getLayoutId() {
        return R.layout.im_fragment_conversation_detail;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Changes are reported once per fragment lifetime and only with a bound conversation,
        // because both value maps are filled only on that path.
        ConversationMemberManager current = conversation;
        if (current != null) {
            String conversationId;
            if (current == null || (conversationId = current.getConversationId()) == null) {
                // An empty id is passed to the tracker and the refresh event when the conversation
                // reports none.
                conversationId = "";
            }
            submitChangedEntries(conversationId);
        }
        GroupDetailViewModel model = viewModel;
        if (model != null) {
            MutableLiveData menuData = model.groupSettingsMenu;
            if (menuData != null) {
                // Re-emit the current menu so observers refresh after this screen goes away.
                GroupDetailViewModel latestModel = viewModel;
                MutableLiveData latestData;
                Object latestMenu;
                if (latestModel != null && (latestData = latestModel.groupSettingsMenu) != null) {
                    latestMenu = latestData.getValue();
                } else {
                    latestMenu = null;
                }
                menuData.setValue(latestMenu);
            }
        }
    }

    public final void setupObservers() {
        // In half-screen mode the parent fragment's child back stack is popped; otherwise this
        // fragment's own fragment manager is popped.
        View leftView = getTitleBar().getLeftView();
        if (leftView != null) {
            leftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    if (isLiveHalfScreen) {
                        Fragment parent = getParentFragment();
                        if (parent != null) {
                            FragmentManager childManager = parent.getChildFragmentManager();
                            if (childManager != null) {
                                childManager.popBackStack();
                            }
                        }
                    } else {
                        FragmentManager manager = getFragmentManager();
                        if (manager != null) {
                            manager.popBackStack();
                        }
                    }
                }
            });
        }
        GroupDetailViewModel loadingModel = viewModel;
        if (loadingModel != null) {
            MutableLiveData loadingData = loadingModel.isLoading;
            if (loadingData != null) {
                // Observing with the view lifecycle stops delivery when the view is destroyed; the
                // next onViewCreated registers the observers again.
                loadingData.observe(getViewLifecycleOwner(), new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        updateProgressBar((Boolean) value);
                    }

                    public final void updateProgressBar(Boolean isLoading) {
                        // Only an explicit true shows the bar; false and null both hide it.
                        if (Intrinsics.areEqual(isLoading, Boolean.valueOf(true))) {
                            getProgressBarOf(ConversationDetailFragment.this).setVisibility(View.VISIBLE);
                        } else {
                            getProgressBarOf(ConversationDetailFragment.this).setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
        GroupDetailViewModel menuModel = viewModel;
        if (menuModel != null) {
            MutableLiveData menuData = menuModel.groupSettingsMenu;
            if (menuData != null) {
                menuData.observe(getViewLifecycleOwner(), new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        updateMenu((GroupSettingsMenuResponse) value);
                    }

                    public final void updateMenu(GroupSettingsMenuResponse menu) {
                        // Each emission rebuilds the list from scratch, so earlier views and
                        // dividers are removed first; a null menu or null item list leaves the
                        // container empty and memberList null.
                        getContentLayoutOf(ConversationDetailFragment.this).removeAllViews();
                        List<GroupMenuItem> countedItems;
                        int itemCount;
                        // itemCount decides where dividers go, so it is the size of the same list
                        // that is iterated below.
                        if (menu != null && (countedItems = menu.getMenuItems()) != null) {
                            itemCount = countedItems.size();
                        } else {
                            itemCount = 0;
                        }
                        memberList = menu != null ? menu.getMenuItems() : null;
                        if (menu != null) {
                            List<GroupMenuItem> menuItems = menu.getMenuItems();
                            if (menuItems != null) {
                                int index = 0;
                                Iterator itemIterator = menuItems.iterator();
                                while (itemIterator.hasNext()) {
                                    Object next = itemIterator.next();
                                    int nextIndex = index + 1;
                                    // Index guard from indexed iteration; index turns negative
                                    // only after int overflow.
                                    if (index < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                    }
                                    GroupMenuItem menuItem = (GroupMenuItem) next;

                                    // Applies a changed option value, remotely when a conversation is bound.
                                    final class ItemChangeAction extends Lambda implements Function4 {
                                        /**
                                         * Arity 4: the option item, its key, the new value, and a
                                         * callback to run once the value is accepted.
                                         */
                                        ItemChangeAction() {
                                            super(4);
                                        }

                                        @Override
                                        public Object invoke(Object item, Object key, Object value, Object onDone) {
                                            this.invoke((GroupMenuItem) item, (String) key, (String) value, (Function0) onDone);
                                            return Unit.INSTANCE;
                                        }

                                        /**
                                         * With a bound conversation, the value is sent to the
                                         * conversation; onDone and the current-values record
                                         * happen only on success, and a failure shows a status
                                         * toast without calling onDone. Without one, the value is
                                         * written in place into the view model's current menu
                                         * response and onDone runs at once, without re-emitting
                                         * the LiveData.
                                         */
                                        public final void invoke(GroupMenuItem item, final String key, final String value, final Function0 onDone) {
                                            ConversationMemberManager current = conversation;
                                            if (current != null) {
                                                ImCoreUtils.setGroupEntryLimit(current, key, value, new ResultCallback2<Conversation>() {
                                                    @Override
                                                    public void onSuccess(Conversation result) {
                                                        getCurrentValuesOf(ConversationDetailFragment.this).put(key, value);
                                                        onDone.invoke();
                                                    }

                                                    @Override
                                                    public void onFailure(ImError error) {
                                                        // Falls back to the application context when
                                                        // getActivity returns null.
                                                        Context context = getActivity();
                                                        GroupActionHelper.showStatusToast(context == null
                                                                ? ImageModuleProvider.getAppContext() : context, error);
                                                    }
                                                });
                                                return;
                                            }
                                            GroupDetailViewModel model = viewModel;
                                            if (model != null) {
                                                MutableLiveData settingsData = model.groupSettingsMenu;
                                                if (settingsData != null) {
                                                    GroupSettingsMenuResponse response = (GroupSettingsMenuResponse) settingsData.getValue();
                                                    if (response != null) {
                                                        response.setItemValue(key, value);
                                                    }
                                                }
                                            }
                                            onDone.invoke();
                                        }
                                    }

                                    ItemChangeAction onValueChanged = new ItemChangeAction();
                                    // Type 0 builds a DetailOptionView2 and type 1 a
                                    // DetailOptionView; any other type adds no view but still
                                    // counts toward divider placement.
                                    int menuType = GroupMenuKt.getMenuType(menuItem);
                                    BaseDetailOptionView menuItemView = null;
                                    if (menuType == 0) {
                                        Context context = getActivity();
                                        if (context == null) {
                                            context = ImageModuleProvider.getAppContext();
                                        }
                                        menuItemView = new DetailOptionView2(context);
                                    } else if (menuType == 1) {
                                        Context context = getActivity();
                                        if (context == null) {
                                            context = ImageModuleProvider.getAppContext();
                                        }
                                        menuItemView = new DetailOptionView(context);
                                    }
                                    // Full width, height wrapped to content.
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                                    if (menuItemView != null) {
                                        getContentLayoutOf(ConversationDetailFragment.this).addView(menuItemView, params);
                                        ConversationMemberManager current = conversation;
                                        if (current != null) {
                                            // The initial value uses the same lookup as the value
                                            // bound below, so the view and the initial-values map
                                            // start equal; it is null when the conversation has no
                                            // info.
                                            Map initialValues = getInitialValuesOf(ConversationDetailFragment.this);
                                            String itemKey = menuItem.key;
                                            Conversation info = current.getConversationInfo();
                                            initialValues.put(itemKey,
                                                    info != null ? ImCoreUtils.getGroupEntryLimit(info, menuItem.key) : null);
                                            Conversation bindInfo = current.getConversationInfo();
                                            menuItemView.bind(menuItem, bindInfo != null
                                                    ? ImCoreUtils.getGroupEntryLimit(bindInfo, menuItem.key) : null,
                                                    onValueChanged);
                                        } else {
                                            // Unbound options use the item's own value, then its
                                            // default, then "0"; for example, value null with
                                            // default "2" binds "2".
                                            String itemValue = menuItem.value;
                                            if (itemValue == null) {
                                                itemValue = menuItem.defaultValue;
                                            }
                                            if (itemValue == null) {
                                                itemValue = "0";
                                            }
                                            menuItemView.bind(menuItem, itemValue, onValueChanged);
                                        }
                                    }
                                    // Separator between consecutive options.
                                    if (index != itemCount - 1) {
                                        // With 3 items, itemCount is 3 and dividers follow indexes
                                        // 0 and 1 only. Passing the container as root makes
                                        // inflate attach the divider to it.
                                        Context context = getActivity();
                                        if (context == null) {
                                            context = ImageModuleProvider.getAppContext();
                                        }
                                        LayoutInflater.from(context).inflate(R.layout.im_detail_option_divider,
                                                getContentLayoutOf(ConversationDetailFragment.this));
                                    }
                                    index = nextIndex;
                                }
                            }
                        }
                    }
                });
            }
        }
        // Depends on isLiveHalfScreen, which initConversation sets before this method runs.
        if (isLiveHalfScreen) {
            getTitleBar().applyHalfScreenStyle();
        }
    }

    /**
     * The fragment-scoped path needs an id argument, a matching conversation and that
     * conversation's info; failing any of these falls through to the activity-scoped path. In that
     * case conversation may still be set while the activity's view model supplies the menu, so
     * options bind and write through the conversation.
     */
    public final void initConversation() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String conversationId = arguments.getString("conversation_id");
            if (conversationId != null) {
                conversation = ConversationMemberManager.Companion.getConversation(conversationId);
                ConversationMemberManager current = conversation;
                if (current != null) {
                    Conversation info = current.getConversationInfo();
                    if (info != null) {
                        long shortId = info.getConversationShortId();
                        // Scoped to this fragment, so this screen loads its own menu by short id.
                        viewModel = ViewModelProviders.of(this).get(GroupDetailViewModel.class);
                        GroupDetailViewModel model = viewModel;
                        if (model != null) {
                            model.loadGroupSettingsMenuById(shortId);
                            Bundle halfScreenArguments = getArguments();
                            isLiveHalfScreen = halfScreenArguments != null
                                    ? halfScreenArguments.getBoolean("live_half_screen", false) : false;
                            return;
                        }
                    }
                }
            }
        }

        // Without a conversation, share the hosting activity's view model.
        if (getActivity() instanceof FragmentActivity) {
            // getActivity returns a FragmentActivity here, so the instanceof check fails only when
            // the fragment has no activity, which leaves viewModel null.
            FragmentActivity activity = getActivity();
            if (activity == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }

            viewModel = ViewModelProviders.of(activity).get(GroupDetailViewModel.class);
            GroupDetailViewModel model = viewModel;
            if (model != null) {
                MutableLiveData loadingData = model.isLoading;
                if (loadingData != null) {
                    // Loading is set to false because this path starts no load of its own.
                    loadingData.setValue(false);
                }
            }
        }

        // Read on both paths, so back navigation and title styling follow the arguments either
        // way.
        Bundle halfScreenArguments = getArguments();
        isLiveHalfScreen = halfScreenArguments != null
                ? halfScreenArguments.getBoolean("live_half_screen", false) : false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setupObservers reads viewModel and isLiveHalfScreen, which
        // initConversation sets.
        initConversation();
        setupObservers();
    }

    // Builds "title:label" for the option with the given key and value.
    private final String buildChangeSummary(String key, String value) {
        // Finds the first item with a matching key, then the first of its values whose value
        // equals the given one, and joins the item title with that option's text. For example, key
        // "k" and value "1", with an item titled "Entry" whose option has value "1" and text
        // "Anyone", gives "Entry:Anyone". A null memberList or no matching key gives an empty
        // string.
        Iterable items = memberList;
        if (items != null) {
            Iterator itemIterator = items.iterator();
            Object candidate;
            do {
                if (!itemIterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = itemIterator.next();
            } while (!Intrinsics.areEqual((Object) ((GroupMenuItem) candidate).key, (Object) key));
            GroupMenuItem menuItem = (GroupMenuItem) candidate;
            if (menuItem != null) {
                // A null values list or no matching option leaves selected null; the summary is
                // still built from the title and the colon.
                Iterable values = menuItem.values;
                GroupMenuItemValue selected;
                if (values != null) {
                    selected = null;
                    Iterator valueIterator = values.iterator();
                    while (valueIterator.hasNext()) {
                        GroupMenuItemValue option = (GroupMenuItemValue) valueIterator.next();
                        if (Intrinsics.areEqual(option != null ? (Object) option.value : (Object) null, (Object) value)) {
                            selected = option;
                            break;
                        }
                    }
                } else {
                    selected = null;
                }
                return new StringBuilder().append(menuItem.title).append(":")
                        .append(selected != null ? selected.text : null).toString();
            }
            return "";
        }
        return "";
    }

    /**
     * Compares each confirmed value with the initial value for its key. For example, initial {k=0}
     * and current {k=1} logs one change from the summary for 0 to the summary for 1, while setting
     * k back to 0 before leaving logs nothing. A key absent from the initial values is compared
     * against null. The refresh event is posted once, however many keys differ.
     */
    private final void submitChangedEntries(String conversationId) {
        Iterator<Map.Entry<String, String>> entries = getCurrentValues().entrySet().iterator();
        boolean hasChanged = false;

        while (entries.hasNext()) {
            Map.Entry<String, String> entry = entries.next();
            String oldValue = getInitialValues().get(entry.getKey());
            String newValue = entry.getValue();
            if (!Intrinsics.areEqual((Object) oldValue, (Object) newValue)) {
                ImEventTracker.trackChange(conversationId, this.buildChangeSummary(entry.getKey(), oldValue), this.buildChangeSummary(entry.getKey(), newValue));
                hasChanged = true;
            }
        }

        if (hasChanged) {
            EventBusUtils.postEvent(new SelfFansGroupActivity.RefreshEvent("groupEntryLimit", conversationId));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * Returns null when the fragment has no view. A lookup that finds nothing is stored as null,
     * and since a null cache hit looks like a miss, it is retried on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void clearViewCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public String defaultDescription() {
        return super.toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared and the lazies are replaced, so the next view resolves its own
        // title bar, container and progress bar.
        clearViewCache();
        titleBar$delegate = LazyKt.lazy(new TitleBarProvider());
        contentLayout$delegate = LazyKt.lazy(new ContentLayoutProvider());
        progressBar$delegate = LazyKt.lazy(new ProgressBarProvider());
    }

    @Override
    public String toString() {
        return ConversationDetailFragment.describeFragment(this);
    }

    /**
     * Produces fragment(class name), activity(activity class name, or "null" when detached),
     * toString(superclass toString).
     */
    public static String describeFragment(ConversationDetailFragment fragment) {
        String defaultToString = fragment.defaultDescription();
        FragmentActivity activity = fragment.getActivity();
        String activityClassName = activity != null ? activity.getClass().getName() : "null";

        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityClassName + "), toString(" + defaultToString + ")";
    }

    /**
     * These static accessors let the anonymous observers and the local change action reach the
     * private lazy getters.
     */
    public static final ProgressBar getProgressBarOf(ConversationDetailFragment fragment) {
        return fragment.getProgressBar();
    }

    public static final LinearLayout getContentLayoutOf(ConversationDetailFragment fragment) {
        return fragment.getContentLayout();
    }

    public static final Map getCurrentValuesOf(ConversationDetailFragment fragment) {
        return fragment.getCurrentValues();
    }

    public static final Map getInitialValuesOf(ConversationDetailFragment fragment) {
        return fragment.getInitialValues();
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Each provider resolves its view through findCachedView on the first get after a view is
     * created.
     */
    @Metadata
    final class ContentLayoutProvider extends Lambda implements Function0 {
        @Override
        public final LinearLayout invoke() {
            return (LinearLayout) findCachedView(R.id.option_container);
        }

        ContentLayoutProvider() {
            super(0);
        }
    }

    @Metadata
    final class ProgressBarProvider extends Lambda implements Function0 {
        @Override
        public final ProgressBar invoke() {
            return (ProgressBar) findCachedView(R.id.progress_bar);
        }

        ProgressBarProvider() {
            super(0);
        }
    }

    @Metadata
    final class TitleBarProvider extends Lambda implements Function0 {
        @Override
        public final ImTextTitleBar invoke() {
            return (ImTextTitleBar) findCachedView(R.id.title_bar);
        }

        TitleBarProvider() {
            super(0);
        }
    }
}
