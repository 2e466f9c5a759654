/*
 * Sends single actions rather than loading a list, through a model it builds itself. The anonymous
 * BaseListModel made in the constructor takes three arguments (request kind, id and action type),
 * records the action type in requestType, and either sends a notice action through an RxJava
 * Single or approves or rejects a follow request. Notice-action results arrive on the Android main
 * thread in the model's handleData or handleError. handleSuccess then tells the LoadableView that
 * loading finished.
 */
package com.ss.android.ugc.aweme.notification.interactive.presenter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.common.AsyncRequest;
import com.ss.android.ugc.aweme.common.BaseListModel;
import com.ss.android.ugc.aweme.followrequest.api.FollowRequestApiManager;
import com.ss.android.ugc.aweme.notification.api.NoticeApiManager;
import com.ss.android.ugc.aweme.notification.interactive.ui.LoadableView;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class NoticeFetchPresenter extends AsyncRequest<BaseListModel<BaseResponse>, LoadableView> {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect quickRedirect;
    // Action type of the last request, -1 until one is sent
    public int requestType = -1;

    public NoticeFetchPresenter() {
        // The model is created here rather than passed in, and its sendRequest is the entry point
        // for every action.
        setModel(new BaseListModel<BaseResponse>() {
            public static ChangeQuickRedirect quickRedirect;

            // params: request kind (1 notice, 2 follow request), id, action type
            @Override
            public boolean sendRequest(Object... params) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 34612);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                // Any other argument count is refused with false before any cast, so a short array
                // cannot throw an index exception.
                if (params.length != 3) {
                    return false;
                }
                // Unboxing cast: a non-Integer first argument throws ClassCastException and a null
                // one throws NullPointerException.
                int type = (Integer) params[0];
                // Kind 1 goes to the else-branch below and kind 2 handles follow requests; any
                // other kind sends nothing yet still returns true.
                if (type != 1) {
                    if (type == 2) {
                        String userId = (String) params[1];
                        int actionType = (Integer) params[2];
                        // requestType is set before dispatch, so it matches this call even if the
                        // request later fails.
                        NoticeFetchPresenter.this.requestType = actionType;
                        // Action 1 approves and action 2 rejects; other values record requestType
                        // but send nothing. Both calls receive the model's handler, so their
                        // replies come back through it rather than through an Rx chain.
                        if (actionType != 1) {
                            if (actionType == 2) {
                                FollowRequestApiManager.rejectRequest(handler, userId);
                            }
                        } else {
                            FollowRequestApiManager.approveRequest(handler, userId);
                        }
                    }
                } else {
                    String id = (String) params[1];
                    // Example: params (1, null, 3) sends the notice action with id "0" and action
                    // type 3.
                    if (id == null) {
                        id = "0";
                    }
                    int actionType = (Integer) params[2];
                    NoticeFetchPresenter.this.requestType = actionType;
                    // Single.fromObservable expects exactly one item, failing an empty or
                    // multi-item stream. Work runs on the io scheduler and the result is delivered
                    // on the Android main thread.
                    Single.fromObservable(NoticeApiManager.sendNoticeAction(id, actionType))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver<BaseResponse>() {
                                public static ChangeQuickRedirect quickRedirect;

                                @Override
                                public void onSuccess(BaseResponse response) {
                                    if (PatchProxy.proxy(new Object[]{response}, this, quickRedirect, false, 34611).isSupported) {
                                        return;
                                    }
                                    handleData(response);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (PatchProxy.proxy(new Object[]{e}, this, quickRedirect, false, 34609).isSupported) {
                                        return;
                                    }
                                    handleError(e);
                                }

                                @Override
                                public void onSubscribe(Disposable disposable) {
                                    // The Disposable is not stored, so nothing in this class
                                    // cancels the request.
                                    if (PatchProxy.proxy(new Object[]{disposable}, this, quickRedirect, false, 34610).isSupported) {
                                        return;
                                    }
                                }
                            });
                }
                // true means the arguments were accepted, not that a request was sent or
                // succeeded.
                return true;
            }

            @Override
            public boolean checkParams(Object... params) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 34613);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                // Accepts any arguments; the only check is the length test in sendRequest.
                return true;
            }
        });
    }

    /**
     * Empty companion holder; the marker constructor only forwards to the no-argument one.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override // com.ss.android.ugc.aweme.common.AsyncRequest
    public void handleSuccess() {
        // Needs both view and model set, and reports completion without passing any response data.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34614).isSupported && this.view != null && this.model != null) {
            this.view.onLoadSuccess();
        }
    }

    @Override // com.ss.android.ugc.aweme.common.AsyncRequest
    public void handleError(Exception exc) {
        if (!PatchProxy.proxy(new Object[]{exc}, this, quickRedirect, false, 34615).isSupported && this.view != null) {
            BaseListModel<BaseResponse> baseListModel = this.model;
        }
    }
}
