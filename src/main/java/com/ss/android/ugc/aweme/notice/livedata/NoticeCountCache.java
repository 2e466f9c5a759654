/*
 * Specialises the merged LiveData for notice badges. Each type code binds to NoticeCache's
 * LiveData for that type, and every dispatch folds the pending badges into per-type
 * NoticeCountChange entries before publishing. Binding is forced onto the main thread, where
 * addSource must run.
 */
package com.ss.android.ugc.aweme.notice.livedata;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.notice.NoticeCache;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeBadge;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeCountChange;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public
/*
 * Dependencies: Only depends on [com.ss.android.ugc.aweme.notice.NoticeCache] and [com.ss.android.ugc.aweme.notice.api.bean.NoticeBadge]
 * */
class NoticeCountCache extends MergedLiveData<Integer, NoticeBadge, NoticeCountChange> {
    @Override
    public void clearSources() {
        // Current counts become the last counts before the pending sources are merged in
        for(Map.Entry<Integer, NoticeCountChange> entry : this.values.entrySet()) {
            NoticeCountChange change = entry.getValue();
            change.count.lastCount = change.count.currentCount;
        }

        for(Map.Entry<Integer, NoticeBadge> entry : this.sources.entrySet()) {
            int type = entry.getKey().intValue();
            NoticeBadge badge = entry.getValue();
            // A type seen for the first time gets a new change with 0 as the first count argument.
            // A known type keeps its object and has its source and count updated in place.
            NoticeCountChange change = this.values.get(type);
            if(change != null) {
                change.setSource(badge.source);
                change.count.update(badge.count);
            }
            else {
                change = new NoticeCountChange(badge.source, new NoticeCountChange.CountInfo(0, badge.count));
            }
            this.values.put(type, change);
        }

        // Sources are emptied afterwards, so a type that did not change in this batch keeps its
        // counts with last equal to current.
        super.clearSources();
    }

    private final void bindSource(int type) {
        // Type codes -1 and -2 are never bound.
        if((type == -1 || type == -2)) return;
        LiveData<NoticeBadge> countLiveData = NoticeCache.INSTANCE.getLiveData(type);
        // Types for which NoticeCache has no LiveData are skipped.
        if(countLiveData != null) {
            this.addSource(Integer.valueOf(type), countLiveData);
        }
    }

    public final void loadNotice(final int type) {
        // Off the main thread the bind is posted to the main-looper handler, so it happens after
        // loadNotice returns.
        if(this.isMainThread()) {
            this.bindSource(type);
        }
        else {
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    NoticeCountCache.bindSourceOnMain(NoticeCountCache.this, type);
                }
            });
        }
    }

    public static final void bindSourceOnMain(NoticeCountCache cache, int type) {
        cache.bindSource(type);
    }
}
