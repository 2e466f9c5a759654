/*
 * Runs ImUserSearcher over the given contacts for the keyword and emits the matches once, with
 * repeated uids removed; no onComplete follows.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core;

import com.ss.android.ugc.aweme.im.sdk.core.ImUserSearcher;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Metadata;

@Metadata
final class DistinctUserSource implements ObservableOnSubscribe<List<IMUser>> {
    private final List<IMContact> contacts;
    private final String keyword;

    @Override
    public final void subscribe(ObservableEmitter<List<IMUser>> nVar) {
        List<IMUser> searchUsers = ImUserSearcher.getInstance().searchUsers(this.contacts, this.keyword, true, true);
        List arrayList = new ArrayList();
        // Drops duplicates by uid (a friend met in two sections comes as two objects) and keeps
        // first-seen order.
        HashSet<String> uids = new HashSet<>();
        for (IMUser next : searchUsers) {
            // add returns false for a uid already seen, and a null uid counts as one key, so only
            // the first user without a uid is kept.
            if (uids.add(next.getUid())) {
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
