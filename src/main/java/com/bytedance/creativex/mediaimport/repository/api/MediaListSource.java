package com.bytedance.creativex.mediaimport.repository.api;

import com.ss.android.ugc.tools.paging.PagedDataSource;

import java.util.List;

import io.reactivex.Single;
import kotlin.Unit;

/**
 * Paged source that uses Unit as its second type argument. The helper only delegates to
 * PagedDataSource.DefaultImpls.
 */
public interface MediaListSource<DATA> extends PagedDataSource<DATA, Unit> {

    public static final class Helpers {
        public static <DATA> Single<List<DATA>> toObservableList(MediaListSource<DATA> mediaListSource) {
            return PagedDataSource.DefaultImpls.loadItems(mediaListSource);
        }
    }
}
