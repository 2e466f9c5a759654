/*
 * Builds the session section for the sessions-only search. FTS contact matches from FtsContactDao
 * are merged with ContactSearcher's SessionRequest matches, each wrapped in a new ContactResult.
 * The combined list is sorted with SessionOrderComparator and emitted as one page-1 PagedList
 * before the stream completes. ImSearchViewModel.searchSessions runs it on the io scheduler.
 */
package com.ss.android.ugc.aweme.im.search.ui;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.search.fts.ContactResult;
import com.ss.android.ugc.aweme.im.search.fts.FtsContactDao;
import com.ss.android.ugc.aweme.im.search.model2.HighlightHolder;
import com.ss.android.ugc.aweme.im.search.model2.PagedList;
import com.ss.android.ugc.aweme.im.search.filter.ContactSearcher;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.collections.CollectionsKt;

@Metadata
public final class SessionSearchSource<T> implements ObservableOnSubscribe<PagedList<? extends HighlightHolder>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final String keyword;

    public SessionSearchSource(String str) {
        this.keyword = str;
    }

    @Override
    public final void subscribe(ObservableEmitter<PagedList<? extends HighlightHolder>> emitter) {
        if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 30908).isSupported) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        List<ContactResult> list = FtsContactDao.INSTANCE.queryContacts(keyword);
        PagedList pagedList = new PagedList(1);
        pagedList.timestamp = currentTimeMillis;
        // Nothing is cut, so the page is final and hasMore stays false.
        pagedList.hasMore = false;
        pagedList.items = list;
        // Appends go into the list returned by queryContacts, cast to ArrayList. A null list
        // throws TypeCastException, which ends the stream through SessionErrorLogger.
        Iterator iterator = ContactSearcher.INSTANCE.searchContacts(keyword).iterator();
        while (iterator.hasNext()) {
            ContactResult contact = new ContactResult();
            contact.imConversation = (SessionRequest) iterator.next();
            List items = pagedList.items;
            if (items == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            ((ArrayList) items).add(contact);
        }

        List items = pagedList.items;
        if (items != null) {
            // The sort runs after the merge, so both sources interleave by sortKey and then by
            // initial character.
            CollectionsKt.sortWith(items, SessionOrderComparator.INSTANCE);
        }

        emitter.onNext(pagedList);
        emitter.onComplete();
    }
}
