// Stands for the maker's network SDK's response check: an answer whose status code is not 0
// reaches the subscriber as an ApiCallback error instead of a value.
package com.ss.android.ugc.transform;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public final class ResponseTransformer<T extends BaseResponse> implements ObservableTransformer<T, T> {
    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.map(new Function<T, T>() {
            @Override
            public T apply(T response) throws Exception {
                if (response.status_code != 0) {
                    throw new ApiCallback(response.status_code).setErrorMsg(response.status_msg).setRawResponse(response);
                }
                return response;
            }
        });
    }
}
