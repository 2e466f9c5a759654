/*
 * Error callback for the server search-key fetch in GifSearchViewModel.loadSearchKeys. It only
 * writes one error log line, so the stored update time stays unchanged and the next view model
 * creation fetches again.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiCallback;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

@Metadata
public final class SearchKeyErrorConsumer<T> implements Consumer<Throwable> {
    public static final SearchKeyErrorConsumer INSTANCE = new SearchKeyErrorConsumer();
    public static ChangeQuickRedirect changeQuickRedirect;

    public SearchKeyErrorConsumer() {
    }

    @Override
    public final void accept(Throwable th) {
        if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 13214).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("tryLoadAllGifSearchKeyFromServer onError: error=");
        sb.append(th.getMessage());
        sb.append(", response=");
        // The response is appended only when the throwable is an ApiCallback. Any other error logs
        // "null" in its place.
        ApiCallback apiCallback = th instanceof ApiCallback ? (ApiCallback) th : null;
        sb.append(apiCallback != null ? apiCallback.getResponse() : null);
        ImLog.logError("GifSearchViewModel", sb.toString());
    }
}
