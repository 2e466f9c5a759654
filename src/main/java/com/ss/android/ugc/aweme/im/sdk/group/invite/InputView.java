/*
 * Declares a list view type whose DefaultImpls holds empty static bodies for onLoadStart,
 * onLoadError and onLoadMoreSuccess, which implementing classes can call.
 */
package com.ss.android.ugc.aweme.im.sdk.group.invite;

import com.ss.android.ugc.aweme.common.c.ListView;

import java.util.List;

import kotlin.Metadata;

public interface InputView<T> extends ListView<T> {

    @Metadata
    public final class DefaultImpls {
        public static <T> void onLoadStart(InputView<T> inputView) {
        }

        public static <T> void onLoadError(InputView<T> inputView, Exception exception) {
        }

        public static <T> void onLoadMoreSuccess(InputView<T> inputView, List<T> list, boolean hasMore) {
        }
    }
}
