package com.ss.android.ugc.aweme.im.sdk.relations.core;

import com.ss.android.ugc.aweme.im.sdk.core.ImUserSearcher;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

/**
 * Runs the local user search and emits a single list of matches.
 */
@Metadata
final class DistinctUserSource implements ObservableOnSubscribe<List<IMUser>> {
    private final List<IMContact> contacts;
    private final String keyword;

    @Override
    public final void subscribe(ObservableEmitter<List<IMUser>> nVar) {
        List<IMUser> searchUsers = ImUserSearcher.getInstance().searchUsers(this.contacts, this.keyword, true, true);
        List arrayList = new ArrayList();
        // Drops duplicates by equals and keeps first-seen order. The contains check makes this
        // quadratic in the number of matches.
        for (Object next : searchUsers) {
            if (!arrayList.contains(next)) {
                arrayList.add(next);
            }
        }
        nVar.onNext(arrayList);
    }

    public DistinctUserSource(List<IMContact> list, String str) {
        this.contacts = list;
        this.keyword = str;
    }
}
