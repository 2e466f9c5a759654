/*
 * Shows a conversation's managers in a five-column grid, capped at adminLimit member cells and
 * followed by an add cell and/or a more cell. onViewCreated reads the conversation, container id,
 * half-screen flag and limit from the arguments, builds the adapter over the shared displayItems
 * list, and registers a back handler and a conversation observer. Each onResume, and each observer
 * update with reason 5, calls GroupManager.loadMembers. Its callback keeps only managers, refills
 * members, copies the capped prefix into displayItems, appends the action cells and hands the list
 * to the adapter. halfScreen decides whether back navigation and the adapter use the parent's
 * child fragment manager or this fragment's own.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.proto.GroupRole;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.im.core.api.callback.ConversationObserver;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.fragment.BaseFragment;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMemberInfo;
import com.ss.android.ugc.aweme.im.sdk.detail.adapter.MemberListAdapter;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupEntryParams;
import com.ss.android.ugc.aweme.im.sdk.detail.model.MemberActionItem;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.image.ImageModuleProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Screen listing a group's managers, with at most adminLimit member cells
 * followed by action cells. Every method first asks PatchProxy.proxy and, when the result
 * isSupported, returns that result (or returns early) instead of running its own body.
 */
@Metadata
public final class GroupManagerDetailFragment extends BaseFragment {
    /**
     * Passed to the PatchProxy.proxy calls in the outer class's methods; each inner class declares
     * its own field of this name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Companion instance; the companion declares no members.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Per-conversation member manager from ConversationMemberManager.getConversation. It is set
     * only when parseArguments finds a non-empty conversation id, so it may stay null.
     * initListeners observes it and onDestroy refreshes it.
     */
    public ConversationMemberManager conversationHelper;
    /**
     * From the "live_half_screen" argument. When true, back navigation and the adapter go through
     * the parent fragment's child fragment manager, and the title bar takes the half-screen style.
     */
    public boolean halfScreen;
    /**
     * Read from the "conversation" argument; loadMembers requires it to be non-null and uses its
     * id.
     */
    public Conversation conversation;
    /**
     * Built on the first refreshDisplayItems and reused afterwards; appended whenever at least one
     * manager exists.
     */
    public MemberActionItem moreItem;
    /**
     * Built on the first refreshDisplayItems and reused afterwards; appended while the manager
     * count is below adminLimit.
     */
    public GroupEntryParams addItem;
    /**
     * From the "fragment_container" argument and passed to the adapter; Bundle.getInt yields 0
     * when the key is absent.
     */
    public int containerId;
    /**
     * Created in setupRecyclerView over displayItems. refreshDisplayItems hands the list to it, so
     * it must exist before the first load result arrives.
     */
    public MemberListAdapter adapter;
    /**
     * Map from view id to found view, created on first use by findCachedView and emptied in
     * onDestroyView.
     */
    public HashMap viewCache;
    /**
     * Lazy title bar lookup through findCachedView, resolved on first access, which therefore
     * needs the view to exist.
     */
    public final Lazy titleBar;
    /**
     * Lazy list lookup through findCachedView, resolved on first access.
     */
    public final Lazy recyclerView;
    /**
     * Managers from the latest load, replaced wholesale by setMembers. Its full size, not the
     * capped display size, chooses which action cells are shown.
     */
    public ArrayList<FansGroupMember> members;
    /**
     * The same instance is handed to the adapter in setupRecyclerView and is then cleared and
     * refilled in place on each load.
     */
    public final ArrayList<FansGroupMemberInfo> displayItems;
    /**
     * Maximum number of member cells. It is 3 unless localExt "adminLimit" parses as an integer:
     * "5" gives 5, while "five" or a missing key gives 3.
     */
    public int adminLimit;

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17845).isSupported) {
            return;
        }
        super.onDestroy();
        // Nothing is refreshed when parseArguments skipped creating the member manager.
        ConversationMemberManager conversationMemberManager = this.conversationHelper;
        if (conversationMemberManager != null) {
            conversationMemberManager.refresh();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17841).isSupported) {
            return;
        }
        super.onResume();
        // Reloads on every resume, so the list reflects the current managers each time the screen
        // comes back. onResume follows onViewCreated, so the conversation has already been read.
        loadMembers();
    }

    /**
     * Sets up the lazy view lookups and the empty lists. adminLimit starts at 3 and is replaced in
     * parseArguments.
     */
    public GroupManagerDetailFragment() {
        // Function0 that fetches the title bar from the current view hierarchy through the view
        // cache.
        @Metadata
        final class TitleBarGetter extends Lambda<ImTextTitleBar> implements Function0<ImTextTitleBar> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ImTextTitleBar invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17826);
                if (result.isSupported) {
                    return (ImTextTitleBar) result.result;
                }
                return (ImTextTitleBar) GroupManagerDetailFragment.this.findCachedView(R.id.im_title_bar);
            }

            public TitleBarGetter() {
                super(0);
            }
        }
        this.titleBar = LazyKt.lazy(new TitleBarGetter());
        // Function0 that fetches the list from the current view hierarchy through the view cache.
        @Metadata
        final class RecyclerViewGetter extends Lambda<RecyclerView> implements Function0<RecyclerView> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final RecyclerView invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17825);
                if (result.isSupported) {
                    return (RecyclerView) result.result;
                }
                return (RecyclerView) GroupManagerDetailFragment.this.findCachedView(2131298498);
            }

            public RecyclerViewGetter() {
                super(0);
            }
        }
        this.recyclerView = LazyKt.lazy(new RecyclerViewGetter());
        this.members = new ArrayList<>();
        this.displayItems = new ArrayList<>();
        this.adminLimit = 3;
    }

    /**
     * Wires the title bar's back click and, when a member manager exists, an observer that reloads
     * on update reason 5. All other title bar and observer callbacks do nothing.
     */
    private final void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17832).isSupported) {
            return;
        }
        getTitleBar().setOnTitlebarClickListener(new ImTextTitleBar.OnTitlebarClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLeftClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17823).isSupported) {
                    return;
                }
                // In half-screen mode back pops the parent's child fragment manager, otherwise
                // this fragment's own manager. A missing parent or manager makes the click do
                // nothing.
                if (GroupManagerDetailFragment.this.halfScreen) {
                    Fragment fragment = GroupManagerDetailFragment.this.getParentFragment();
                    if (fragment != null) {
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        if (childFragmentManager != null) {
                            childFragmentManager.popBackStack();
                        }
                    }
                } else {
                    FragmentManager fragmentManager = GroupManagerDetailFragment.this.getFragmentManager();
                    if (fragmentManager != null) {
                        fragmentManager.popBackStack();
                    }
                }
            }

            @Override
            public void onTitleClick() {}

            @Override
            public void onRightSecondClick() {}

            @Override
            public void onSubTitleClick() {}

            @Override
            public void onRightClick() {}
        });
        // No observer is registered when parseArguments found an empty conversation id.
        ConversationMemberManager conversationMemberManager = this.conversationHelper;
        if (conversationMemberManager != null) {
            conversationMemberManager.addMemberListener(new ConversationObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onUpdateConversation(Conversation updated, int reason) {
                    if (PatchProxy.proxy(new Object[]{updated, new Integer(reason)}, this, changeQuickRedirect, false, 17824).isSupported) {
                        return;
                    }
                    // Only this update reason triggers a reload of the member list
                    if (reason == 5) {
                        GroupManagerDetailFragment.access$loadMembers(GroupManagerDetailFragment.this);
                    }
                }

                public void onCreateConversation(Conversation created) {}

                public void onDissolveConversation(Conversation dissolved, int reason) {}

                public void onDeleteConversation(String conversationId, int reason) {}

                public void onMemberOperationResult(String conversationId, int status, List<Long> memberIds) {}

                public void onLoadMember(String conversationId, List<ConversationParticipant> participants) {}

                @Override
                public void onAddMembers(List<ConversationParticipant> participants) {}

                @Override
                public void onLeaveConversation(Conversation left) {}

                @Override
                public void onRemoveMembers(List<ConversationParticipant> participants) {}

                public void onClearMessage(Conversation cleared) {}

                @Override
                public void onUpdateMembers(List<ConversationParticipant> participants) {}

                public void onSilentConversation(Conversation silenced) {}
            });
        }
    }

    /**
     * Requests the conversation's members from the GroupManager singleton. The result arrives in
     * the callback below, which rebuilds members and displayItems and refreshes the adapter. A
     * null conversation throws through Intrinsics.throwNpe before any request is made.
     */
    private final void loadMembers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17835).isSupported) {
            return;
        }
        GroupManager groupManager = GroupManager.Companion.getInstance();
        Conversation conversation = this.conversation;
        if (conversation == null) {
            Intrinsics.throwNpe();
        }
        // Load callback. It runs setMembers, setDisplayItems and refreshDisplayItems in that order
        // on the filtered list.
        @Metadata
        final class OwnerFilteredCallback extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object value) {
                invoke((List) value);
                return Unit.INSTANCE;
            }

            public final void invoke(List<FansGroupMember> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 17827).isSupported) {
                    return;
                }
                List filtered;
                // A null list and an empty list both end as an empty members list in setMembers. A
                // member whose getMember() is null is dropped.
                if (list != null) {
                    // Keep only the group's managers
                    Collection collection = new ArrayList<>();
                    Iterator<FansGroupMember> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        ConversationParticipant member = ((FansGroupMember) item).getMember();
                        // The role is compared with the numeric value of GroupRole.MANAGER. For
                        // [owner, manager A, plain member, manager B] only A and B remain, in
                        // their original order.
                        if (member == null || member.getRole() != GroupRole.MANAGER.getValue()) {
                            continue;
                        }
                        collection.add(item);
                    }
                    filtered = (List) collection;
                } else {
                    filtered = null;
                }
                // Order matters: members must be refilled before setDisplayItems reads it.
                // displayItems must be cleared and refilled before refreshDisplayItems, which only
                // appends action cells.
                GroupManagerDetailFragment.access$setMembers(GroupManagerDetailFragment.this, filtered);
                GroupManagerDetailFragment fragment = GroupManagerDetailFragment.this;
                GroupManagerDetailFragment.access$setDisplayItems(fragment, fragment.members);
                GroupManagerDetailFragment.access$refreshDisplayItems(GroupManagerDetailFragment.this);
            }

            public OwnerFilteredCallback() {
                super(1);
            }
        }
        groupManager.loadMembers(conversation.getConversationId(), new OwnerFilteredCallback());
    }

    /**
     * Installs a five-column grid and a MemberListAdapter over displayItems. The fragment manager
     * given to the adapter follows the same halfScreen choice as back navigation, and it is null
     * in half-screen mode without a parent.
     */
    private final void setupRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17831).isSupported) {
            return;
        }
        RecyclerView recyclerView = getRecyclerView();
        // Falls back to the application context when the fragment has no activity.
        Context activity = getActivity();
        if (activity == null) {
            activity = ImageModuleProvider.getAppContext();
        }
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        FragmentManager childFragmentManager;
        if (this.halfScreen) {
            Fragment fragment = this.getParentFragment();
            if (fragment != null) {
                childFragmentManager = fragment.getChildFragmentManager();
            } else {
                childFragmentManager = null;
            }
        } else {
            childFragmentManager = this.getFragmentManager();
        }
        this.adapter = new MemberListAdapter(this.displayItems, "GroupManagerDetailFragment", Integer.valueOf(this.containerId), childFragmentManager, this.halfScreen, null, 32, null);
        MemberListAdapter memberListAdapter = this.adapter;
        Conversation conversation = this.conversation;
        // conversationId is set after construction; it is null when no conversation was read.
        memberListAdapter.conversationId = conversation != null ? conversation.getConversationId() : null;
        getRecyclerView().setAdapter(this.adapter);
        if (this.halfScreen) {
            getTitleBar().applyHalfScreenStyle();
        }
    }

    /**
     * Reads the conversation first. Only for a non-empty id does it then read the container id,
     * half-screen flag, member manager and admin limit. A null or empty id pops the parent's child
     * back stack and leaves those fields at their defaults. A missing arguments bundle or a
     * missing "conversation" entry throws TypeCastException.
     */
    private final void parseArguments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17830).isSupported) {
            return;
        }
        Bundle bundle = this.getArguments();
        String str = null;
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("conversation");
            if (serializable != null) {
                // The value is cast directly, so a stored object of another type throws
                // ClassCastException.
                this.conversation = (Conversation) serializable;
                Conversation conversation = this.conversation;
                CharSequence conversationId;
                if (conversation != null) {
                    conversationId = conversation.getConversationId();
                } else {
                    conversationId = null;
                }
                // Example: a conversation whose id is "" goes to the pop below, so halfScreen
                // stays false and conversationHelper stays null.
                if (conversationId != null && conversationId.length() != 0) {
                    Bundle arguments = this.getArguments();
                    if (arguments != null) {
                        this.containerId = arguments.getInt("fragment_container");
                        this.halfScreen = arguments.getBoolean("live_half_screen");
                    }
                    ConversationMemberManager.Companion companion = ConversationMemberManager.Companion;
                    Conversation conversation2 = this.conversation;
                    // The id was already checked to be non-empty; this branch only guards the
                    // non-null type.
                    if (conversation2 == null || (str = conversation2.getConversationId()) == null) {
                        Intrinsics.throwNpe();
                    }
                    this.conversationHelper = companion.getConversation(str);
                    Conversation conversation3 = this.conversation;
                    Map<String, String> localExt;
                    String limitText;
                    Integer parsedLimit;
                    int limit;
                    // Each step can fall through to 3: no localExt, no "adminLimit" key, or text
                    // that toIntOrNull rejects. For example, "10" gives 10.
                    if (conversation3 != null && (localExt = conversation3.getLocalExt()) != null && (limitText = localExt.get("adminLimit")) != null
                            && (parsedLimit = StringsKt.toIntOrNull(limitText)) != null) {
                        limit = parsedLimit;
                    } else {
                        limit = 3;
                    }
                    this.adminLimit = limit;
                    return;
                }
                // This path pops the parent's child manager regardless of mode, because halfScreen
                // has not been read here.
                Fragment fragment = this.getParentFragment();
                if (fragment != null) {
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        childFragmentManager.popBackStack();
                    }
                }
                return;
            }
        }
        throw new TypeCastException("null cannot be cast to non-null type");
    }

    /**
     * Appends action cells after the capped member cells and hands displayItems to the adapter.
     * With adminLimit 3, five managers give [m1, m2, m3, more], two give [m1, m2, add, more], and
     * none give [add].
     */
    private final void refreshDisplayItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17839).isSupported) {
            return;
        }
        // Both action items are built once from the conversation id, which may be null, and are
        // then reused on later refreshes.
        MemberActionItem memberActionItem = this.moreItem;
        String str = null;
        if (memberActionItem == null) {
            Conversation conversation = this.conversation;
            String conversationId = conversation != null ? conversation.getConversationId() : null;
            this.moreItem = new MemberActionItem(conversationId, true);
        }
        if (this.addItem == null) {
            Conversation conversation2 = this.conversation;
            String conversationId2 = conversation2 != null ? conversation2.getConversationId() : str;
            this.addItem = new GroupEntryParams(conversationId2, true);
        }
        // Limit reached: only moreItem; no members: only addItem; otherwise both
        if (this.members.size() >= this.adminLimit) {
            ArrayList<FansGroupMemberInfo> arrayList = this.displayItems;
            MemberActionItem item = this.moreItem;
            if (item == null) {
                Intrinsics.throwNpe();
            }
            arrayList.add(item);
        } else if (this.members.size() == 0) {
            ArrayList<FansGroupMemberInfo> arrayList2 = this.displayItems;
            GroupEntryParams groupEntryParams = this.addItem;
            if (groupEntryParams == null) {
                Intrinsics.throwNpe();
            }
            arrayList2.add(groupEntryParams);
        } else {
            ArrayList<FansGroupMemberInfo> arrayList3 = this.displayItems;
            GroupEntryParams groupEntryParams = this.addItem;
            if (groupEntryParams == null) {
                Intrinsics.throwNpe();
            }
            arrayList3.add(groupEntryParams);
            ArrayList<FansGroupMemberInfo> arrayList4 = this.displayItems;
            MemberActionItem item = this.moreItem;
            if (item == null) {
                Intrinsics.throwNpe();
            }
            arrayList4.add(item);
        }
        // adapter is created in onViewCreated, before onResume starts any load that reaches this
        // line.
        this.adapter.setItems(this.displayItems);
    }

    /**
     * Static entry point through which the observer calls the private loadMembers.
     */
    public static final void access$loadMembers(GroupManagerDetailFragment groupManagerDetailFragment) {
        if (PatchProxy.proxy(new Object[]{groupManagerDetailFragment}, null, changeQuickRedirect, true, 17848).isSupported) {
            return;
        }
        groupManagerDetailFragment.loadMembers();
    }

    /**
     * Static entry point through which the load callback calls the private refreshDisplayItems
     * after the lists are refilled.
     */
    public static final void access$refreshDisplayItems(GroupManagerDetailFragment groupManagerDetailFragment) {
        if (PatchProxy.proxy(new Object[]{groupManagerDetailFragment}, null, changeQuickRedirect, true, 17838).isSupported) {
            return;
        }
        groupManagerDetailFragment.refreshDisplayItems();
    }

    /**
     * Builds text of the form fragment(class name), activity(class name or "null"),
     * toString(superclass text). It uses defaultToString because toString itself calls this
     * method.
     */
    public static String describe(GroupManagerDetailFragment groupManagerDetailFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupManagerDetailFragment}, null, changeQuickRedirect, true, 17840);
        if (result.isSupported) {
            return (String) result.result;
        }
        String defaultString = groupManagerDetailFragment.defaultToString();
        FragmentActivity activity = groupManagerDetailFragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + groupManagerDetailFragment.getClass().getName() + "), activity(" + activityName + "), toString(" + defaultString + ")";
    }

    /**
     * Clears displayItems and copies at most adminLimit members from the front. With adminLimit 3,
     * a list of 5 copies indices 0 to 2, and a list of 2 copies both.
     */
    private final void setDisplayItems(ArrayList<FansGroupMember> arrayList) {
        if (PatchProxy.proxy(new Object[]{arrayList}, this, changeQuickRedirect, false, 17846).isSupported) {
            return;
        }
        this.displayItems.clear();
        int size = arrayList.size();
        int limit = this.adminLimit;
        if (size <= limit) {
            this.displayItems.addAll(arrayList);
        } else {
            // addAll copies the subList's elements, so displayItems does not follow later changes
            // to members.
            this.displayItems.addAll(arrayList.subList(0, limit));
        }
    }

    /**
     * Replaces the contents of members. A null list and an empty list both leave it empty, so the
     * next refresh shows only the add cell.
     */
    private final void setMembers(List<FansGroupMember> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 17850).isSupported) {
            return;
        }
        this.members.clear();
        if (list != null && !list.isEmpty()) {
            this.members.addAll(list);
        }
    }

    /**
     * Static entry point through which the load callback calls the private setDisplayItems.
     */
    public static final void access$setDisplayItems(GroupManagerDetailFragment groupManagerDetailFragment, ArrayList arrayList) {
        if (PatchProxy.proxy(new Object[]{groupManagerDetailFragment, arrayList}, null, changeQuickRedirect, true, 17834).isSupported) {
            return;
        }
        groupManagerDetailFragment.setDisplayItems(arrayList);
    }

    /**
     * parseArguments must run first, because setupRecyclerView reads halfScreen, containerId and
     * conversation, and initListeners needs conversationHelper.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 17833).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        parseArguments();
        setupRecyclerView();
        initListeners();
    }

    /**
     * Static entry point through which the load callback calls the private setMembers.
     */
    public static final void access$setMembers(GroupManagerDetailFragment groupManagerDetailFragment, List list) {
        if (PatchProxy.proxy(new Object[]{groupManagerDetailFragment, list}, null, changeQuickRedirect, true, 17849).isSupported) {
            return;
        }
        groupManagerDetailFragment.setMembers(list);
    }

    /**
     * Inflates the layout without attaching it to the container; the fragment framework attaches
     * the returned view.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 17836);
        if (result.isSupported) {
            return (View) result.result;
        }
        return layoutInflater.inflate(getLayoutId(), viewGroup, false);
    }

    /**
     * Looks the title bar up through the view cache on every call.
     */
    private final ImTextTitleBar getTitleBar() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17828);
        return (ImTextTitleBar) (result.isSupported ? result.result : findCachedView(R.id.im_title_bar));
    }

    /**
     * Looks the list up through the view cache on every call.
     */
    private final RecyclerView getRecyclerView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17837);
        return (RecyclerView) (result.isSupported ? result.result : findCachedView(2131298498));
    }

    private final int getLayoutId() {
        return 2131493240;
    }

    /**
     * Returns the cached view for the id, searching under the fragment's root view on a miss. With
     * no root view yet it returns null and caches nothing. A search that finds nothing stores
     * null, so the next call searches again.
     */
    public View findCachedView(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 17842);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Empties the cache but keeps the map, so later lookups search the current view hierarchy
     * again.
     */
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17829).isSupported) {
            return;
        }
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Superclass text, used by describe so that describe does not call back into toString.
     */
    public String defaultToString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17844);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17847).isSupported) {
            return;
        }
        super.onDestroyView();
        // Drops cached views so a later view hierarchy never gets views from the destroyed one.
        clearViewCache();
    }

    /**
     * Delegates to describe, which reports the fragment class, the activity class and the
     * superclass text.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17843);
        if (result.isSupported) {
            return (String) result.result;
        }
        return describe(this);
    }

    /**
     * Declares no members; the marker constructor only forwards to the no-argument one.
     */
    @Metadata
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
