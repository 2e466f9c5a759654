/*
 * Runs contact searches for a query and hands each result list, or the error, to a listener on the
 * main thread. setQuery stores a non-empty query and, unless suspended is set, calls
 * performSearch. That method either matches the user contacts from copyContacts through
 * DistinctUserSource, or goes to searchContacts and ContactSearchSource. Both paths run their
 * source on an io thread and keep only the newest subscription in one lazily built
 * CompositeDisposable, so each new search disposes the one before it.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core;

import com.ss.android.ugc.aweme.im.sdk.abtest.ImSimpleAbFlag;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public abstract class ContactSearchPresenter extends ContactListLoader {

    /**
     * Built by SearchDisposablesFactory on the first getDisposables call, so a presenter that
     * never searches never creates one.
     */
    public final Lazy disposables$delegate;

    /**
     * Each callback reads this at delivery time, so after reset sets it to null, late results and
     * errors go nowhere.
     */
    public SearchResultListener listener;
    /**
     * On the user-list path performSearch sets this to null once it takes the text, so a non-null
     * value afterwards means a newer query arrived while that search ran.
     */
    public String query;
    /**
     * While true, setQuery only stores the query; refreshSearch runs it later, and this class
     * calls that only from the user-list mapping step.
     */
    public boolean suspended;

    private final CompositeDisposable getDisposables() {
        return (CompositeDisposable) this.disposables$delegate.getValue();
    }

    private final void performSearch() {
        Integer mode = repository.status;
        // Only status 1 together with the enabled flag takes the full-text path in the else
        // branch; a null status or any other value matches the local user list.
        if (mode == null || mode.intValue() != 1 || !ImSimpleAbFlag.INSTANCE.isEnabled()) {
            String str = this.query;
            if (!(str == null || str.length() == 0)) {
                final String query2 = this.query;
                if (query2 == null) {
                    Intrinsics.throwNpe();
                }
                // Only IMUser entries from copyContacts are kept, so other contact kinds never
                // match on this path.
                List<IMContact> list = copyContacts();
                Collection arrayList = new ArrayList();
                for (IMContact iMContact : list) {
                    if (iMContact instanceof IMUser) {
                        arrayList.add(iMContact);
                    }
                }
                List<IMUser> list2 = (List) arrayList;
                Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                for (IMUser iMUser : list2) {
                    if (iMUser != null) {
                        arrayList2.add(iMUser);
                    } else {
                        throw new TypeCastException("null cannot be cast to non-null type");
                    }
                }
                // The pending query is consumed here; a newer one is picked up once results are mapped
                this.query = null;
                // query2 is captured so the listener gets the text this list was made for, even
                // after query changes.
                Disposable searchDisposable = Observable.create(new DistinctUserSource((List) arrayList2, query2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Function<List<IMUser>, List<IMContact>>() {

                    @Override
                    public List<IMContact> apply(List<IMUser> users) {
                        // If setQuery stored a newer query while this search ran, refresh starts
                        // it now, and that search's clear disposes this subscription. Example: "a"
                        // is running and "an" is set, so "an" is searched when the "a" results
                        // reach this step.
                        refresh(ContactSearchPresenter.this);
                        Collection contacts = new ArrayList(CollectionsKt.collectionSizeOrDefault(users, 10));
                        for (IMUser user : users) {
                            if (user == null) {
                                throw new TypeCastException("null cannot be cast to non-null type");
                            }
                            contacts.add(user);
                        }
                        return CollectionsKt.toMutableList(contacts);
                    }
                }).subscribe(new Consumer<List<IMContact>>() {

                    @Override
                    public void accept(List<IMContact> iMContacts) {
                        SearchResultListener searchResultListener = ContactSearchPresenter.this.listener;
                        if (searchResultListener != null) {
                            searchResultListener.onSearchResult(iMContacts, query2);
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable th) {
                        SearchResultListener searchResultListener = ContactSearchPresenter.this.listener;
                        if (searchResultListener != null) {
                            searchResultListener.onSearchError(th);
                        }
                    }
                });
                // Clearing after subscribing disposes any earlier search still running, so only
                // the newest search stays subscribed.
                getDisposables().clear();
                getDisposables().add(searchDisposable);
            }
        } else {
            searchContacts();
        }
    }

    public static final void refresh(ContactSearchPresenter contactSearchPresenter) {
        contactSearchPresenter.refreshSearch();
    }

    private final void refreshSearch() {
        String str = this.query;
        if (!(str == null || str.length() == 0)) {
            performSearch();
        }
    }

    /**
     * The listener is dropped and every running search is disposed; clear leaves the composite
     * open, so later searches can still be added.
     */
    public final void reset() {
        this.listener = null;
        getDisposables().clear();
    }

    /**
     * Unlike performSearch, this leaves query set, so calling it again repeats the same search.
     */
    public final void searchContacts() {
        String str = this.query;
        if (!(str == null || str.length() == 0)) {
            final String str2 = this.query;
            if (str2 == null) {
                Intrinsics.throwNpe();
            }
            Disposable searchDisposable = Observable.create(new ContactSearchSource(str2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<IMContact>>() {

                @Override
                public void accept(List<IMContact> iMContacts) {
                    SearchResultListener searchResultListener = ContactSearchPresenter.this.listener;
                    if (searchResultListener != null) {
                        searchResultListener.onSearchResult(iMContacts, str2);
                    }
                }
            }, new Consumer<Throwable>() {

                @Override
                public void accept(Throwable th) {
                    SearchResultListener searchResultListener = ContactSearchPresenter.this.listener;
                    if (searchResultListener != null) {
                        searchResultListener.onSearchError(th);
                    }
                }
            });
            getDisposables().clear();
            getDisposables().add(searchDisposable);
        }
    }

    public final void setListener(SearchResultListener searchResultListener) {
        this.listener = searchResultListener;
    }

    /**
     * Null or empty text is ignored and keeps the previous query, so an empty box neither cancels
     * nor restarts anything.
     */
    public final void setQuery(String str) {
        if (!(str == null || str.length() == 0)) {
            this.query = str;
            if (!this.suspended) {
                performSearch();
            }
        }
    }

    public ContactSearchPresenter(String str, RelationViewState relationViewState) {
        super(str, relationViewState);
        this.disposables$delegate = LazyKt.lazy(SearchDisposablesFactory.INSTANCE);
    }
}
