/*
 * Keeps a local copy of the contacts loaded by a pager that subclasses supply through getPager,
 * and relays each load event to at most one listener. The constructor builds a ContactDataSource
 * for the session. Its predicates and list mappers each create a filter from this loader's
 * repository on every call, and its uid supplier reads the volatile cachedUids field at call time.
 * First-page success replaces the local list and next-page success appends to it; errors are
 * logged before being forwarded. refresh reaches the pager only when it is not empty, and loadMore
 * additionally needs hasMore. subscribe wraps lambdas in a CallbackAdapter and installs it as the
 * listener, replacing any earlier one.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.core.ImUserSearcher;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.ContactDataSource;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.ContactLoadCallback;
import com.ss.android.ugc.aweme.im.sdk.relations.core.contacts.ContactLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.filter.ConversationFilter;
import com.ss.android.ugc.aweme.im.sdk.relations.core.filter.RelationFilter;
import com.ss.android.ugc.aweme.im.sdk.relations.core.filter.ContactFilters;
import com.ss.android.ugc.aweme.im.sdk.relations.core.filter.ConversationFilters;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * An abstract data source to list contacts. Concrete implementations provide
 * the real data loader, i.e., a [ContactLoader].
 * Loaded contacts are kept locally and load results are forwarded to an optional listener.
 */
@Metadata
public abstract class ContactListLoader implements ContactLoadCallback<IMContact> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazy holder of the mutable list of every contact received so far; it is read only through
     * getContacts, which casts the raw value to a List.
     */
    public final Lazy contacts;
    /**
     * Handed to every filter factory, so all conversation and contact filtering for this loader
     * derives from this one state object.
     */
    public final RelationViewState repository;
    public final String sessionId;
    public final ContactDataSource contactSource;
    /**
     * volatile so the supplier given to the data source sees the latest list assigned from any
     * thread; it starts as null and is returned as is.
     */
    public volatile List<String> cachedUids;
    /**
     * Single receiver of forwarded events; while null, load events only update the local list.
     */
    public ContactLoadCallback<IMContact> listener;

    public ContactListLoader(String sessionId, RelationViewState repository) {
        this.sessionId = sessionId;
        this.repository = repository;
        // LazyKt.lazy with only an initializer uses Kotlin's synchronized mode, so concurrent
        // first reads still build a single list.
        this.contacts = LazyKt.lazy(ContactListFactory.INSTANCE);
        // Each helper keeps a reference to this loader instead of copying its fields, so values
        // such as cachedUids are read when the data source calls the helper, not when it is built.
        final Function0<List<String>> cachedUids = new CachedUidsSupplier(this);
        final Function1<Conversation, Boolean> conversationPredicate = new ConversationPredicate(this);
        final Function1<List<? extends Conversation>, List<? extends Conversation>> conversationMapper = new ConversationListMapper(this);
        final Function1<IMContact, Boolean> contactPredicate = new ContactPredicate(this);
        final Function1<List<? extends IMContact>, List<? extends IMContact>> contactMapper = new ContactListMapper(this);
        this.contactSource = ContactDataSource.Builder.create(this.sessionId)
                .cachedUids(cachedUids)
                .conversationPredicate(conversationPredicate)
                .conversationMapper(conversationMapper)
                .contactPredicate(contactPredicate)
                .contactMapper(contactMapper)
                .build();
    }

    public ContactDataSource getContactSource() {
        return this.contactSource;
    }

    private final List<IMContact> getContacts() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26666);
        return (List) (result.isSupported ? result.result : this.contacts.getValue());
    }

    @Override
    public void onLoadSuccess(List<IMContact> result, boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{result, new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 26663).isSupported) {
            return;
        }
        // Clearing before adding makes a first-page result replace what earlier loads collected;
        // an empty result leaves the list empty.
        this.getContacts().clear();
        this.getContacts().addAll(result);
        // The field is read into a local once, so the null check and the call use the same
        // listener even if setListener or clearListener runs in between.
        final ContactLoadCallback<IMContact> listener = this.listener;
        if (listener != null) {
            listener.onLoadSuccess(result, hasMore);
        }
    }

    @Override
    public void onLoadError(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 26661).isSupported) {
            return;
        }
        // Logging happens before the null check, so errors are recorded even when no listener is
        // set.
        AppLogger.logException(e);
        final ContactLoadCallback<IMContact> listener = this.listener;
        if (listener != null) {
            listener.onLoadError(e);
        }
    }

    @Override
    public void onLoadMoreSuccess(List<IMContact> result, boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{result, new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 26670).isSupported) {
            return;
        }
        // Results are appended without comparing against earlier pages, so a contact delivered in
        // two pages appears twice in the local list.
        this.getContacts().addAll(result);
        final ContactLoadCallback<IMContact> listener = this.listener;
        if (listener != null) {
            listener.onLoadMoreSuccess(result, hasMore);
        }
    }

    @Override
    public void onLoadMoreError(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 26672).isSupported) {
            return;
        }
        // Next-page errors are logged the same way as first-page errors, and the local list is
        // left unchanged.
        AppLogger.logException(e);
        final ContactLoadCallback<IMContact> listener = this.listener;
        if (listener != null) {
            listener.onLoadMoreError(e);
        }
    }

    /**
     * Supplies the uids currently cached by the loader.
     */
    @Metadata
    private static final class CachedUidsSupplier extends Lambda<List<String>> implements Function0<List<String>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ContactListLoader loader;

        CachedUidsSupplier(ContactListLoader loader) {
            super(0);
            this.loader = loader;
        }

        @Override
        public final List<String> invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26645);
            if (result.isSupported) {
                return (List) result.result;
            }
            // Returns the field as it is at call time, which may be null.
            return loader.cachedUids;
        }
    }

    @Metadata
    private static final class ConversationPredicate extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ContactListLoader loader;

        ConversationPredicate(ContactListLoader loader) {
            super(1);
            this.loader = loader;
        }

        @Override
        public Object invoke(Object argument) {
            // Generic Function1 entry point: casts the argument to Conversation and boxes the
            // boolean result; a non-Conversation argument throws ClassCastException.
            return invoke((Conversation) argument);
        }

        public final boolean invoke(Conversation conversation) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false,
                    26646);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // A new ConversationFilter is created from the repository on every call rather than
            // once per loader.
            final ConversationFilter conversationFilter = ConversationFilter.factory.create(loader.repository);
            return conversationFilter.accept(conversation);
        }
    }

    @Metadata
    private static final class ConversationListMapper extends Lambda<List<? extends Conversation>> implements Function1<List<? extends Conversation>, List<? extends Conversation>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ContactListLoader loader;

        ConversationListMapper(ContactListLoader loader) {
            super(1);
            this.loader = loader;
        }

        @Override
        public final List<Conversation> invoke(List<? extends Conversation> list) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26647);
            if (result.isSupported) {
                return (List) result.result;
            }
            // A new ConversationFilters is created for each list, and its filter result is
            // returned as the mapped list.
            final ConversationFilters conversationFilters = ConversationFilters.factory.create(loader.repository);
            return conversationFilters.filter(list);
        }
    }

    @Metadata
    private static final class ContactPredicate extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ContactListLoader loader;

        ContactPredicate(ContactListLoader loader) {
            super(1);
            this.loader = loader;
        }

        @Override
        public Object invoke(Object argument) {
            // Generic entry point that casts to IMContact and boxes the boolean result of the
            // typed invoke.
            return invoke((IMContact) argument);
        }

        public final boolean invoke(IMContact contact) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{contact}, this, changeQuickRedirect, false, 26648);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // As with conversations, a RelationFilter is created from the repository on each call.
            final RelationFilter relationFilter = RelationFilter.factory.create(loader.repository);
            return relationFilter.accept(contact);
        }
    }

    @Metadata
    private static final class ContactListMapper extends Lambda<List<? extends IMContact>> implements Function1<List<? extends IMContact>, List<? extends IMContact>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ContactListLoader loader;

        ContactListMapper(ContactListLoader loader) {
            super(1);
            this.loader = loader;
        }

        @Override
        public final List<IMContact> invoke(List<? extends IMContact> list) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26649);
            if (result.isSupported) {
                return (List) result.result;
            }
            // A new ContactFilters is created for each list passed through the contact mapper.
            final ContactFilters contactFilters = ContactFilters.factory.create(loader.repository);
            return contactFilters.filter(list);
        }
    }

    /**
     * Supplies the pager that getHasMore, isEmpty, refresh and loadMore delegate to.
     */
    public abstract ContactLoader<IMContact> getPager();

    /**
     * Asks the pager on every call; no paging state is cached in this class.
     */
    public final boolean getHasMore() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26659);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.getPager().hasMore();
    }

    public final boolean isEmpty() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26668);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.getPager().isEmpty();
    }

    /**
     * Refreshes only when the pager has a source to read. Returns Unit when the pager was asked to
     * refresh, and null when it has none or is absent.
     */
    public Unit refresh() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26667);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        // isEmpty() ^ true equals !isEmpty(): for example, isEmpty false gives false ^ true =
        // true, so target is this and the pager is refreshed.
        final ContactListLoader target = this.isEmpty() ^ true ? this : null;
        if (target != null) {
            final ContactLoader contactLoader = target.getPager();
            if (contactLoader != null) {
                contactLoader.refresh();
                return Unit.INSTANCE;
            }
        }
        return null;
    }

    /**
     * Requests the next page only when the pager has sources and reports more. Otherwise nothing
     * is requested and null is returned.
     */
    public Unit loadMore() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26665);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        // && short-circuits, so getHasMore is not called when the pager is empty; with a non-empty
        // pager and hasMore false, target is null and nothing is requested.
        final ContactListLoader target = (this.isEmpty() ^ true && this.getHasMore()) ? this : null;
        if (target != null) {
            final ContactLoader contactLoader = target.getPager();
            if (contactLoader != null) {
                contactLoader.loadMore();
                return Unit.INSTANCE;
            }
        }
        return null;
    }

    /**
     * Replaces any earlier listener, which stops receiving events, and returns this so calls can
     * be chained.
     */
    public final ContactListLoader setListener(ContactLoadCallback<IMContact> listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 26671);
        if (result.isSupported) {
            return (ContactListLoader) result.result;
        }
        this.listener = listener;
        return this;
    }

    /**
     * Later load events still update the local contact list; they are just no longer forwarded.
     */
    public final ContactListLoader clearListener() {
        this.listener = null;
        return this;
    }

    /**
     * Kotlin default-argument bridge: each set bit in mask replaces one argument with its no-op
     * handler, bit 1 onSuccess, 2 onError, 4 onMoreSuccess and 8 onMoreError. For example, mask 10
     * (binary 1010) swaps only onError and onMoreError, and mask 0 passes every argument through.
     */
    public static ContactListLoader subscribe$default(ContactListLoader loader, Function2 onSuccess, Function1 onError,
            Function2 onMoreSuccess, Function1 onMoreError, int mask, Object marker) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{loader, onSuccess, onError, onMoreSuccess, onMoreError,
                new Integer(mask), marker}, null, changeQuickRedirect, true, 26669);
        if (result.isSupported) {
            return (ContactListLoader) result.result;
        }
        // A non-null marker signals a super call, which this bridge rejects.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: subscribe");
        }

        if ((mask & 1) != 0) {
            onSuccess = (Function2) NoOpSuccessHandler.INSTANCE;
        }

        if ((mask & 2) != 0) {
            onError = (Function1) NoOpErrorHandler.INSTANCE;
        }

        if ((mask & 4) != 0) {
            onMoreSuccess = (Function2) NoOpMoreSuccessHandler.INSTANCE;
        }

        if ((mask & 8) != 0) {
            onMoreError = (Function1) NoOpMoreErrorHandler.INSTANCE;
        }

        return loader.subscribe(onSuccess, onError, onMoreSuccess, onMoreError);
    }

    public final ContactListLoader subscribe(Function2<? super List<IMContact>, ? super Boolean, Unit> onSuccess,
            Function1<? super Throwable, Unit> onError,
            Function2<? super List<IMContact>, ? super Boolean, Unit> onMoreSuccess,
            Function1<? super Throwable, Unit> onMoreError) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{onSuccess, onError, onMoreSuccess, onMoreError}, this,
                changeQuickRedirect, false, 26664);
        if (result.isSupported) {
            return (ContactListLoader) result.result;
        }
        // The adapter is cast to the raw ContactLoadCallback type; subscribing therefore
        // overwrites any listener set earlier.
        return this.setListener((ContactLoadCallback) (new CallbackAdapter(onSuccess, onError, onMoreSuccess, onMoreError)));
    }

    public final List<IMContact> copyContacts() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26658);
        if (result.isSupported) {
            return (List) result.result;
        }
        // toMutableList builds a new list, so callers can change the copy without altering the
        // loader's own contacts.
        return CollectionsKt.toMutableList((Collection) this.getContacts());
    }

    /**
     * Converts each contact with ImUserSearcher.toIMUser for this session and keeps the uid of
     * each non-null result in input order. Contacts that convert to null are skipped, so the
     * result is never longer than the input, and an empty input gives an empty list.
     */
    public final List<String> extractUids(List<? extends IMContact> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26660);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<String> uids = new ArrayList<>();
        Iterator<? extends IMContact> iterator = list.iterator();

        while (iterator.hasNext()) {
            IMUser user = ImUserSearcher.toIMUser(iterator.next(), sessionId);
            if (user != null) {
                String uid = user.getUid();
                uids.add(uid);
            }
        }
        return uids;
    }

    /**
     * Users yield their uid through the same conversion, conversations yield their conversation
     * id, and any other contact type is dropped. For example, [user A, conversation C, other]
     * gives [uid of A, id of C]. The IMUser check comes first, so an object matching both types is
     * treated as a user.
     */
    public final List<String> extractIds(List<? extends IMContact> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26662);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<String> ids = new ArrayList<>();
        for (IMContact contact : list) {
            if (contact instanceof IMUser) {
                IMUser user = ImUserSearcher.toIMUser(contact, sessionId);
                if (user != null) {
                    String uid = user.getUid();
                    ids.add(uid);
                }
            } else if (contact instanceof IMConversation) {
                ids.add(((IMConversation) contact).getConversationId());
            }
        }
        return ids;
    }
}
