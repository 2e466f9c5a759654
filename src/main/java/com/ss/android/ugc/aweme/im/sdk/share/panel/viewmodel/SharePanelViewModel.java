/*
 * Holds a share panel's contact list and selection sets, and fetches the online status of the
 * contacts shown. The loader is built lazily in getActiveStatusManager(). Contacts arrive from it
 * through the ContactLoadCallback methods: each successful load is filtered, copied into the
 * shared contacts list, handed to the listener and then used to request status. When that request
 * reports back through onReport, every callback registered with addCallback runs.
 * initActiveStatus() attaches this object to the loader and starts loading. onDestroy, bound to
 * the lifecycle, detaches it and drops the listener, the package and the callbacks.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.relations.core.ContactRelationLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.callback.ReportCallback;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ConvActiveStatus;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.reporter.ReportKey;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.ContactLoadCallback;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;
import com.ss.android.ugc.aweme.im.sdk.share.helper.ShareHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.SharePrivacyHelper;
import com.ss.android.ugc.aweme.im.service.activestatus.PullScene;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SharePanelViewModel implements LifecycleObserver, ContactLoadCallback<IMContact>, ReportCallback {
    /**
     * Hook for the patch proxy checked at the top of every method here; when a call is marked
     * supported, the method returns the proxy's result and skips its body.
     */
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion companion = new Companion(null);
    /**
     * Redraw callbacks in the order they were added; adding the same function object again keeps
     * one copy.
     */
    public final Lazy callbacks;
    /**
     * Refilled in place on each load, so the listener always receives the same list object.
     */
    public final Lazy contacts;
    public final Lazy conversationIds;
    public final Lazy pendingContacts;
    /**
     * Read when the loader is first created, to decide friend privacy; onDestroy sets it to null.
     */
    public SharePackage sharePackage;
    public final Lazy selectedContacts;
    public final Lazy userIds;
    /**
     * Holds a ContactRelationLoader, not the ActiveStatusManager singleton, and is built on first
     * read.
     */
    public final Lazy activeStatusManager;
    public boolean isLoading;
    /**
     * May be null at any time; every use checks it first.
     */
    public SharePanelListener listener;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The first read creates the list through ContactListFactory; later reads return that same
     * list, which onLoadSuccess and onLoadError change in place.
     */
    public final List<IMContact> getContacts() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28356);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        return (List) this.contacts.getValue();
    }

    /**
     * Same set on every call, created empty on first read.
     */
    public final Set<IMContact> getSelectedContacts() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28362);
        if (proxyResult.isSupported) {
            return (Set) proxyResult.result;
        }
        return (Set) this.selectedContacts.getValue();
    }

    public final Set<IMContact> getPendingContacts() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28359);
        if (proxyResult.isSupported) {
            return (Set) proxyResult.result;
        }
        return (Set) this.pendingContacts.getValue();
    }

    public final Set<String> getConversationIds() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28354);
        if (proxyResult.isSupported) {
            return (Set) proxyResult.result;
        }
        return (Set) this.conversationIds.getValue();
    }

    /**
     * Private so that registration goes only through addCallback and clearing only through
     * onDestroy.
     */
    private final Set<Function0<Unit>> getCallbacks() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28365);
        if (proxyResult.isSupported) {
            return (Set) proxyResult.result;
        }
        return (Set) this.callbacks.getValue();
    }

    /**
     * The first call runs RelationPresenterFactory, which reads sharePackage at that moment.
     */
    private final ContactRelationLoader getActiveStatusManager() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28360);
        if (proxyResult.isSupported) {
            return (ContactRelationLoader) proxyResult.result;
        }
        return (ContactRelationLoader) this.activeStatusManager.getValue();
    }

    /**
     * No factory runs here; each lazy value is built on its first read, so creating this object
     * starts no loading.
     */
    public SharePanelViewModel(String uid, SharePackage sharePackage) {
        this.sharePackage = sharePackage;
        this.contacts = LazyKt.lazy(ContactListFactory.INSTANCE);
        this.selectedContacts = LazyKt.lazy(SelectedContactSetFactory.INSTANCE);
        this.pendingContacts = LazyKt.lazy(PendingContactSetFactory.INSTANCE);
        this.conversationIds = LazyKt.lazy(ConversationIdSetFactory.INSTANCE);
        this.userIds = LazyKt.lazy(UserIdSetFactory.INSTANCE);
        this.callbacks = LazyKt.lazy(CallbackSetFactory.INSTANCE);
        this.activeStatusManager = LazyKt.lazy(new RelationPresenterFactory(this, uid));
    }

    /**
     * Builds the contact loader, capturing the view model so it can read the share package's
     * privacy setting when the loader is first needed.
     */
    private static final class RelationPresenterFactory extends Lambda<ContactRelationLoader> implements Function0<ContactRelationLoader> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final SharePanelViewModel viewModel;
        final String uid;

        public RelationPresenterFactory(SharePanelViewModel viewModel, String uid) {
            super(0);
            this.viewModel = viewModel;
            this.uid = uid;
        }

        @Override
        public final ContactRelationLoader invoke() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28346);
            if (proxyResult.isSupported) {
                return (ContactRelationLoader) proxyResult.result;
            }
            // Reads the package at first access rather than at construction, so a package replaced
            // before that point is the one that counts.
            boolean isFriendPrivate = SharePrivacyHelper.isFriendPrivate(this.viewModel.sharePackage);
            RelationViewState relationViewState = new RelationViewState(1, isFriendPrivate);
            // Set before the state reaches the loader's constructor, so the loader sees it from
            // the start.
            relationViewState.isSelected = true;
            return new ContactRelationLoader(this.uid, relationViewState);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28364).isSupported) {
            return;
        }
        getActiveStatusManager().clearListener();
        this.listener = null;
        this.sharePackage = null;
        getCallbacks().clear();
    }

    /**
     * The listener is set before refresh() so that results of this refresh have a receiver.
     */
    public final void initActiveStatus() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28353).isSupported) {
            return;
        }
        getActiveStatusManager().setListener(this);
        getActiveStatusManager().refresh();
    }

    public final void addCallback(Function0<Unit> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, quickRedirect, false, 28355).isSupported) {
            return;
        }
        getCallbacks().add(callback);
    }

    /**
     * The boolean goes to the proxy boxed as a Byte of 1 or 0. With no listener the answer is
     * false, so no contact is selectable until a listener is set.
     */
    public final boolean canSelectContact(IMContact contact, boolean selected) {
        Object[] args = new Object[2];
        boolean defaultResult = false;
        args[0] = contact;
        args[1] = new Byte(selected ? (byte) 1 : (byte) 0);
        PatchProxyResult proxyResult = PatchProxy.proxy(args, this, quickRedirect, false, 28351);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        SharePanelListener sharePanelListener = this.listener;
        if (sharePanelListener == null) {
            return defaultResult;
        }
        return sharePanelListener.isContactSelectable(contact, selected);
    }

    /**
     * A null or empty id returns null without asking the manager. TextUtils.isEmpty treats null as
     * empty, so the throwNpe branch is not reached.
     */
    public final Long getLastActiveTime(String id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, this, quickRedirect, false, 28363);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        ActiveStatusManager instance = ActiveStatusManager.INSTANCE;
        if (id == null) {
            Intrinsics.throwNpe();
        }
        return instance.getLastActiveTime(id);
    }

    /**
     * Unlike getLastActiveTime, this passes the id through without checking it, and it uses the
     * same SHARE_PULL scene that fetchUserActiveStatus requests.
     */
    public final ConvActiveStatus getActiveStatus(String id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, this, quickRedirect, false, 28367);
        if (proxyResult.isSupported) {
            return (ConvActiveStatus) proxyResult.result;
        }
        return ActiveStatusManager.INSTANCE.getActiveStatus(PullScene.SHARE_PULL, id);
    }

    @Override
    public void onLoadSuccess(List<IMContact> list, boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{list, new Byte(hasMore ? (byte) 1 : 0)}, this, quickRedirect, false, 28357).isSupported) {
            return;
        }
        StringBuilder builder = new StringBuilder().append("onLoadSuccess: ");
        Collection<Object> displayNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (IMContact contact : list) {
            displayNames.add(contact.getDisplayName());
        }
        builder.append(displayNames).append('}').toString();
        // Only filtered contacts are stored, so a contact dropped here gets no status request.
        List<IMContact> filterContacts = ShareHelper.INSTANCE.filterContacts(list);
        // Cleared rather than replaced, so references to the list held elsewhere see the new
        // contents.
        getContacts().clear();
        getContacts().addAll(filterContacts);
        fetchUserActiveStatus(getContacts());
        SharePanelListener sharePanelListener = this.listener;
        if (sharePanelListener != null) {
            sharePanelListener.onContactsChanged(getContacts());
        }
    }

    @Override
    public void onLoadMoreSuccess(List<IMContact> list, boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{list, new Byte(hasMore ? (byte) 1 : 0)}, this, quickRedirect, false, 28368).isSupported) {
            return;
        }
        ContactLoadCallback.DefaultImpls.onLoadMoreSuccess(this, list, hasMore);
    }

    @Override
    public void onLoadError(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, quickRedirect, false, 28352).isSupported) {
            return;
        }
        getContacts().clear();
        SharePanelListener sharePanelListener = this.listener;
        if (sharePanelListener != null) {
            sharePanelListener.onContactsChanged(getContacts());
        }
    }

    @Override
    public void onLoadMoreError(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, quickRedirect, false, 28369).isSupported) {
            return;
        }
        ContactLoadCallback.DefaultImpls.onLoadMoreError(this, throwable);
    }

    /**
     * Builds status request keys for the given contacts. A contact that is an IMUser with follow
     * status 2 is handed to ActiveStatusManager.addUser. Any other contact adds a conversation key
     * only if it is an IMConversation. For example, one such IMUser and one conversation give the
     * request two entries from two different sources.
     */
    private final void fetchUserActiveStatus(List<IMContact> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 28350).isSupported) {
            return;
        }
        Set reportKeys = new LinkedHashSet();
        for (IMContact contact : list) {
            // Mutual followers are resolved by user, everything else by conversation.
            if (!(contact instanceof IMUser) || ((IMUser) contact).getFollowStatus() != 2) {
                if (contact instanceof IMConversation) {
                    reportKeys.add(ReportKey.Factory.createSecondType(((IMConversation) contact).getConversationId()));
                }
            } else {
                ActiveStatusManager.INSTANCE.addUser(reportKeys, (IMUser) contact);
            }
        }
        AppLogger.log("SharePanelViewModel fetchUserActiveStatus: " + list.size() + ", " + reportKeys.size());
        // With no keys, no request is made, so onReport never fires and the callbacks do not run
        // for this load.
        if (!reportKeys.isEmpty()) {
            // Passes this object as the callback, so results come back through onReport or
            // onError.
            ActiveStatusManager.fetchActiveStatus(PullScene.SHARE_PULL, reportKeys, this);
        }
    }

    @Override
    public void onReport(Map<String, Long> activeTimes, Map<String, ConvActiveStatus> activeStatuses) {
        if (PatchProxy.proxy(new Object[]{activeTimes, activeStatuses}, this, quickRedirect, false, 28361).isSupported) {
            return;
        }
        AppLogger.log("SharePanelViewModel onUserActiveStatusFetched result=" + activeTimes.size());
        for (Function0<Unit> callback : getCallbacks()) {
            callback.invoke();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, quickRedirect, false, 28358).isSupported) {
            return;
        }
        if (throwable != null) {
            AppLogger.log("SharePanelViewModel onUserActiveStatusFetchError: " + throwable.getMessage());
        }
    }
}
