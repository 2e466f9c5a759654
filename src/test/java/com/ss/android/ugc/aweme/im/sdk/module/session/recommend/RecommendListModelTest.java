package com.ss.android.ugc.aweme.im.sdk.module.session.recommend;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The recommend list: a pull to refresh after a load more is a refresh again.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendListModelTest {
    @Test
    public void refreshAfterLoadMoreIsNoLoadMore() {
        RecommendListModel model = new RecommendListModel();
        model.loadMore();
        model.sendRequest();
        assertFalse(model.isLoadMore);
    }
}
