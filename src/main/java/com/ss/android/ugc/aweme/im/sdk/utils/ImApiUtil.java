/*
 * Wraps the IM network interfaces in static helpers that start requests and deliver results
 * through whichever channel each caller uses: Android Handler messages, bolts Task continuations,
 * RxJava Observables or callbacks. A static initializer builds three ImApi clients that share one
 * interceptor list. Most methods pick one of these clients, turn their arguments into the request
 * form (JSON-style arrays, bracketed id lists, fixed extra values) and return or route the
 * response. Each method first asks PatchProxy whether to handle the call; when the result is
 * marked supported, that result is used and the body is skipped. Handler-based queries post under
 * the caller's what code, Task-based ones continue on the UI or background executor, and Rx-based
 * ones subscribe on the io scheduler and observe on the main thread.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import bolts.Task;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ResultCallback2;
import com.ss.android.ugc.aweme.base.TaskExecutor;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.chat.model.AwemeDetailsResponse;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.ttupload.UploadAuthKeyConfig;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupCheckResponse;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupPasswordResponse;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupShareVerifyResponse;
import com.ss.android.ugc.aweme.im.sdk.download.EmojiConfigResponse;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.api.FansGroupApi;
import com.ss.android.ugc.aweme.im.sdk.group.model.FollowersSearchResponse;
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupIdResult;
import com.ss.android.ugc.aweme.im.sdk.model.BlockResponse;
import com.ss.android.ugc.aweme.im.sdk.model.GreetEmojiResponse;
import com.ss.android.ugc.aweme.im.sdk.model.ImResponseModel;
import com.ss.android.ugc.aweme.im.sdk.model.ShareStateResponse;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ActiveUsersResponse;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.FriendsActiveResponse;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationListResponse;
import com.ss.android.ugc.aweme.im.sdk.story.StoryMessageHelper;
import com.ss.android.ugc.aweme.im.sdk.story2.StoryResponse;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.story.api.model.UserStory;
import com.ss.android.ugc.aweme.userservice.UserServiceClient;
import com.ss.android.ugc.aweme.userservice.model.BlockRequestModel;
import com.ss.android.ugc.aweme.userservice.model.BlockResponse2;

import imsaas.com.ss.android.ugc.aweme.framework.services.RetrofitFactory2;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import imsaas.com.ss.android.ugc.trigger.TriggerManager;
import com.ss.android.ugc.trigger.TriggerTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

/**
 * Has no instance state; everything shared is static and is created once, when the class is first
 * used, by the static block below.
 */
public class ImApiUtil {

    /**
     * Consulted by each PatchProxy.proxy call in the static methods; every anonymous class below
     * declares its own field of the same name, which shadows this one inside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One list, filled in the static block with ImHeaderInterceptor, and handed to all three
     * clients when they are built.
     */
    public static List<com.bytedance.retrofit2.intercept.Interceptor> interceptors = new ArrayList<>();
    /**
     * Client on ImConstants.API_BASE_URL, used by most helpers; stays null when no
     * RetrofitFactory2 service is found, and every call through it then throws
     * NullPointerException.
     */
    public static ImApi imApi;
    /**
     * Client on the v1 path; the share, group number, user info and active status requests go
     * through it.
     */
    public static ImApi imApiV1;
    /**
     * Client on the v2 path; only getUploadAuthKeyConfigV2 uses it.
     */
    public static ImApi imApiV2;

    static {
        // Added before any client is built, so each client is created with the header interceptor
        // in its list.
        interceptors.add(new ImHeaderInterceptor());

        RetrofitFactory2 retrofitFactory =
                ServiceLocator.get().getService(RetrofitFactory2.class);
        // Without the factory service all three clients are left null, and the getters below
        // return null too.
        if (retrofitFactory != null) {
            imApi = retrofitFactory.createRetrofit(ImConstants.API_BASE_URL, interceptors).a(ImApi.class);
            imApiV1 = retrofitFactory.createRetrofit("https://im-open.example/aweme/v1/", interceptors).a(ImApi.class);
            imApiV2 = retrofitFactory.createRetrofit("https://im-open.example/aweme/v2/", interceptors).a(ImApi.class);
        }
    }

    /**
     * Gives other classes the same shared instance the helpers here use, not a new client.
     */
    public static ImApi getImApi() {
        return imApi;
    }

    public static ImApi getImApiV1() {
        return imApiV1;
    }


    /**
     * Delegates with a null secUid; the uid argument is the value that gets sent.
     */
    public static void queryUserInfo(final Handler handler, CharSequence url, String uid,
                                     String uidType, int what) {
        if (PatchProxy.proxy(new Object[]{handler, url, uid, uidType, Integer.valueOf(what)}, null, changeQuickRedirect, true, 29213).isSupported) {
            return;
        }
        queryUserBySecUid(handler, url, uid, uidType, what, null);
    }

    public static void queryUserBySecUid(final Handler handler, CharSequence url, String uid,
                                     String uidType, final int what, String secUid) {
        if (PatchProxy.proxy(new Object[]{handler, url, uid, uidType, Integer.valueOf(what), secUid}, null, changeQuickRedirect, true, 29172).isSupported) {
            return;
        }

        // The invalid-url case is only logged and the request still proceeds; url must be non-null
        // because toString is called on it.
        if (IMUser.isInvalidUser(url.toString())) {
            ImLog.logError("queryUser", "error ");
        }
        // A null or empty uid ends the call with no message posted, so the handler receives
        // nothing for this what code.
        if (TextUtils.isEmpty(uid)) {
            ImLog.logError("queryUser", "secUid is empty or null");
            return;
        }
        // The uid becomes the single element of the secUids list while the uid list is null, so
        // "abc" is sent as ["abc"] and the other parameter as null.
        List<String> secUids = new ArrayList<>(1);
        secUids.add(uid);

        // Runs on the background executor; obtainMessage and sendToTarget can be called from any
        // thread, and the message is still handled on the handler's looper.
        fetchUserInfoTasks(secUids, null).continueWith(new bolts.Continuation<ImResponseModel, ImResponseModel>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ImResponseModel then(Task<ImResponseModel> task) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 29151);
                if (proxyResult.isSupported) {
                    return (ImResponseModel) proxyResult.result;
                }
                Message msg = handler.obtainMessage(what);
                // getResult is null when the request faulted, so the handler must accept a null
                // obj for this what code.
                msg.obj = task.getResult();
                msg.sendToTarget();
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR);
    }

    public static void queryFansGroupByString(Handler handler, final String url, final int what) {
        if (PatchProxy.proxy(new Object[]{handler, url, Integer.valueOf(what)}, null, changeQuickRedirect, true, 29177).isSupported) {
            return;
        }
        // commit receives the handler and the what code with the Callable; the Callable blocks in
        // get() until the fans group request finishes.
        TaskExecutor.getInstance().commit(handler, new Callable<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object call() throws InterruptedException {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29162);
                if (proxyResult.isSupported) {
                    return proxyResult.result;
                }
                try {
                    Object result = FansGroupApi.getApi().fetchOtherGroupList(url).get();
                    return result;
                } catch (ExecutionException e) {
                    // The caught ExecutionException is passed to
                    // ExceptionUtils.unwrapExecutionException and whatever it returns is thrown in
                    // its place.
                    throw ExceptionUtils.unwrapExecutionException(e);
                }
            }
        }, what);
    }

    public static void queryFansGroupByUid(Handler handler, final long uid, final int what, final String count) {
        if (PatchProxy.proxy(new Object[]{handler, Long.valueOf(uid), Integer.valueOf(what), count}, null, changeQuickRedirect, true, 29173).isSupported) {
            return;
        }
        TaskExecutor.getInstance().commit(handler, new Callable<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object call() throws InterruptedException {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29163);
                if (proxyResult.isSupported) {
                    return proxyResult.result;
                }
                try {
                    // count is passed through as a string, unparsed and unchecked.
                    Object result = FansGroupApi.getApi().fetchGroupList(uid, count).get();
                    return result;
                } catch (ExecutionException e) {
                    throw ExceptionUtils.unwrapExecutionException(e);
                }
            }
        }, what);
    }

    public static void queryFansGroupByList(Handler handler, final List<Long> uid, final int what, final String count) {
        if (PatchProxy.proxy(new Object[]{handler, uid, Integer.valueOf(what), count}, null, changeQuickRedirect, true, 29179).isSupported) {
            return;
        }
        TaskExecutor.getInstance().commit(handler, new Callable<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object call() throws InterruptedException {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29164);
                if (proxyResult.isSupported) {
                    return proxyResult.result;
                }
                try {
                    // List.toString gives the ids in brackets with comma-space separators, so [1,
                    // 2] is sent as "[1, 2]", unlike toJsonArray, which quotes each item and omits
                    // spaces.
                    Object result = FansGroupApi.getApi().setUserGroupList(uid.toString(), count).get();
                    return result;
                } catch (ExecutionException e) {
                    throw ExceptionUtils.unwrapExecutionException(e);
                }
            }
        }, what);
    }

    /**
     * Returns true for a null list, an empty list, or a list whose elements are all null; the
     * first non-null element returns false. Example: [null, "x"] returns false on the second
     * check, [null, null] returns true.
     */
    public static <T> boolean isEmptyList(List<T> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 29186);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (list == null) {
            return true;
        }
        for (int i = 0; i < list.size(); i++) {
            T value = list.get(i);
            if (value != null) {
                return false;
            }
        }
        return true;
    }

    public static void queryUserProfile(Handler handler, final String url, final CharSequence uid, final String uidType, final int action, final int what) {
        if (PatchProxy.proxy(new Object[]{handler, url, uid, uidType, Integer.valueOf(action), Integer.valueOf(what)}, null, changeQuickRedirect, true, 29182).isSupported) {
            return;
        }
        // The Callable blocks on UserServiceClient.block and converts its BlockResponse2 into the
        // BlockResponse type posted under what.
        TaskExecutor.getInstance().commit(handler, new Callable<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object call() throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29165);
                if (proxyResult.isSupported) {
                    return proxyResult.result;
                }
                try {
                    // Besides url, uid as text, uidType and action, the request carries a fixed 0
                    // and an empty string.
                    BlockResponse2 blockResponse = UserServiceClient.block(new BlockRequestModel(url, uid.toString(), uidType, action, 0, ""));
                    return convertBlockResponse(blockResponse);
                } catch (ExecutionException e) {
                    throw ExceptionUtils.unwrapExecutionException(e);
                }
            }

        }, what);
    }

    /**
     * The continuation runs on the UI thread after the imApiV1 request ends, whether it succeeded
     * or faulted; the returned Task is dropped, so the continuation is the caller's only view of
     * the outcome.
     */
    public static void requestGroupShareInfo(int requestFrom, int convType, String conversationId, bolts.Continuation<GroupPasswordResponse, Void> task) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestFrom), Integer.valueOf(convType), conversationId, task}, null, changeQuickRedirect, true, 29202).isSupported) {
            return;
        }
        imApiV1.getGroupShareInfo(requestFrom, convType, conversationId).continueWith(task, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Same pattern as requestGroupShareInfo: imApiV1 request, caller's continuation on the UI
     * thread, returned task dropped.
     */
    public static void requestGroupShareVerification(String password, int from, String link, bolts.Continuation<GroupShareVerifyResponse, Void> task) {
        if (PatchProxy.proxy(new Object[]{password, Integer.valueOf(from), link, task}, null, changeQuickRedirect, true, 29191).isSupported) {
            return;
        }
        imApiV1.groupShareVerification(password, from, link).continueWith(task, Task.UI_THREAD_EXECUTOR);
    }


    /**
     * Uses the base client, not imApiV1 as the two share requests above do.
     */
    public static void requestGroupCheckVerification(String groupId, int from, bolts.Continuation<GroupCheckResponse, Void> task) {
        if (PatchProxy.proxy(new Object[]{groupId, Integer.valueOf(from), task}, null, changeQuickRedirect, true, 29195).isSupported) {
            return;
        }
        imApi.groupCheckVerification(groupId, from).continueWith(task, Task.UI_THREAD_EXECUTOR);
    }

    public static void fetchFastReplyEmoji(String friendUid, String groupUid, final ResultCallback2<GreetEmojiResponse> callback) {
        if (PatchProxy.proxy(new Object[]{friendUid, groupUid, callback}, null, changeQuickRedirect, true, 29209).isSupported) {
            return;
        }
        // The lambda runs on the UI thread, so the callback is invoked there.
        imApi.fetchFastReplyGreetEmoji(friendUid, groupUid).continueWith(task -> dispatchFastReplyEmoji(callback, task), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Hands the task's GreetEmojiResponse to the optional callback and returns it; a faulted or
     * cancelled task, or a completed one with a null result, gives null to both.
     */
    public static GreetEmojiResponse
    dispatchFastReplyEmoji(ResultCallback2 callback, Task task) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{callback, task}, null, changeQuickRedirect, true, 29185);
        if (proxyResult.isSupported) {
            return (GreetEmojiResponse) proxyResult.result;
        }
        if (task.isCompleted() && task.getResult() != null) {
            GreetEmojiResponse emoji = (GreetEmojiResponse) task.getResult();
            if (callback != null) {
                callback.run(emoji);
            }
            return emoji;
        } else {
            if (callback != null) {
                callback.run(null);
            }
            return null;
        }
    }

    /**
     * The callback, if present, is invoked at most once, on the UI thread. Example: a reply in 300
     * ms delivers the fresh list; a reply after 2 s loses to the timer, so the cached list arrives
     * at about 1 s and the late reply only updates the cache.
     */
    public static void fetchGreetEmojiList(final ResultCallback2<List<EmojiModel>> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, null, changeQuickRedirect, true, 29169).isSupported) {
            return;
        }
        // the network result or, after one second, the cached list, whichever comes first
        List<Task<?>> taskList = Arrays.asList(
                imApi.fetchGreetEmoji().continueWith(new bolts.Continuation<GreetEmojiResponse, List<EmojiModel>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public List<EmojiModel> then(Task<GreetEmojiResponse> task) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 29168);
                        if (proxyResult.isSupported) {
                            return (List<EmojiModel>) proxyResult.result;
                        }
                        // A non-empty server list replaces the cached one; a null or empty list is
                        // returned unchanged without touching the cache, and a failed request
                        // falls back to the cached list.
                        if (task.isCompleted() && task.getResult() != null) {
                            List<EmojiModel> emojiList = task.getResult().getEmojiList();
                            if (emojiList != null && !emojiList.isEmpty()) {
                                ConversationSettingsManager.getInstance().saveGreetEmojiList(emojiList);
                            }
                            return emojiList;
                        } else {
                            return ConversationSettingsManager.getInstance().getGreetEmojiList();
                        }
                    }
                }),
                Task.delay(1000L).continueWith(new bolts.Continuation<Void, List<EmojiModel>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public List<EmojiModel> then(Task<Void> task) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 29152);
                        if (proxyResult.isSupported) {
                            return (List<EmojiModel>) proxyResult.result;
                        }
                        return ConversationSettingsManager.getInstance().getGreetEmojiList();
                    }
                })
        );

        // whenAny completes with whichever of the two tasks finished first; the other keeps
        // running and its value is not used here.
        Task.whenAny(taskList).continueWith(new bolts.Continuation<Task<?>, Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object then(Task<Task<?>> task) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 29153);
                if (proxyResult.isSupported) {
                    return proxyResult.result;
                }
                if (task.getResult() != null) {
                    try {
                        // The winning task's own result is the list; a null list reaches the
                        // callback as null.
                        List<EmojiModel> greetEmojiList = (List<EmojiModel>) task.getResult().getResult();
                        if (callback != null) {
                            callback.run(greetEmojiList);
                        }
                    } catch (Exception e) {
                    }
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public static Observable<ActiveUsersResponse> fetchUserActiveStatus(String requestId, List<String> activeIds, List<String> notActiveIds) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{requestId, activeIds, notActiveIds}, null, changeQuickRedirect, true, 29215);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // The two id lists are serialized with GsonHelper.toJson rather than toJsonArray.
        return imApiV1.pullUserActiveStatus(requestId, GsonHelper.toJson(activeIds), GsonHelper.toJson(notActiveIds));
    }


    /**
     * On success, status_msg is shown through the UI helper and the callback, if present, receives
     * status_code. On error the callback, if present, receives -1 with the wrapped cause.
     */
    public static void sendFeedback(String content, String userId, String toId, Long imVersion, Long imMinVersion, final ActionCallback callback) {
        if (PatchProxy.proxy(new Object[]{content, userId, toId, imVersion, imMinVersion, callback}, null, changeQuickRedirect, true, 29203).isSupported) {
            return;
        }
        // Single.fromObservable takes the first emitted response, and an Observable that completes
        // without a value is reported as an error; work runs on the io scheduler and both outcomes
        // arrive on the main thread, where the toast is shown.
        io.reactivex.Single.fromObservable(imApi.feedBackMsg(content, userId, toId, imVersion, imMinVersion)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.SingleObserver<BaseResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29154).isSupported) {
                    return;
                }
                // The toast appears whatever status_code is, so an error message from the server
                // is also shown as a neutral toast.
                com.bytedance.ies.dmt.ui.toast.DmtToast.makeNeutralToast(AppContextManager.INSTANCE.getApplicationContext(), response.status_msg).show();
                if (callback != null) {
                    callback.onResult(response.status_code, null);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (callback != null) {
                    callback.onException(-1, new Exception(throwable));
                }
            }
        });
    }

    /**
     * Sends the current flag as 1 or 0 to a URL chosen by TriggerManager; nothing is returned, and
     * the outcome is only logged.
     */
    public static void reportXInstall(final boolean current, TriggerTask keyInfo) {
        // The boolean is boxed as a Byte, 1 or 0, in the PatchProxy argument array.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(current ? (byte) 1 : (byte) 0), keyInfo}, null, changeQuickRedirect, true, 29206).isSupported) {
            return;
        }
        // When not logged in, the method returns with nothing sent and nothing logged.
        if (!ImUserUtils.isLogin()) {
            return;
        }
        // Any positive value stored under this key in ImSdkCore suppresses the report, and the
        // skip is logged as an error.
        if (ImSdkCore.getInstance().getLong("im_dx_app_status_v1") > 0L) {
            ImLog.logError("im_sf", "drop ImApiUtil#reportXInstall");
            return;
        }
        // trigger returns a pair; only its second element, used as the request URL, is read.
        String ppUrl = TriggerManager.getInstance().trigger(keyInfo).second;
        io.reactivex.Single.fromObservable(imApi.reportXInstall(ppUrl, current ? 1 : 0))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.SingleObserver<BaseResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 29156).isSupported) {
                            return;
                        }
                        // A null response logs an empty status rather than throwing.
                        AppLogger.log("reportXInstall " + current + " success: " + (baseResponse != null ? baseResponse.status_code : ""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 29155).isSupported) {
                            return;
                        }
                        AppLogger.log("reportXInstall " + current + " failed: " + (e != null ? e.getMessage() : ""));
                    }
                });
    }


    public static Observable<AwemeDetailsResponse> queryBatchAwemeByIds(Set<String> aweme_ids, String conv_short_id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{aweme_ids, conv_short_id}, null, changeQuickRedirect, true, 29204);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // Ids are joined with commas inside brackets without quotes, in the set's iteration order:
        // {"12", "34"} can become [12,34], and an empty set gives [].
        String aweme_ids_format = "[" + TextUtils.join(",", aweme_ids) + "]";
        // The conversation short id and a fixed 3 are sent with the formatted id list.
        return imApi.queryBatchAweme(aweme_ids_format, conv_short_id, 3);
    }

    public static void checkShareUserCanSendMsg(String receiver, bolts.Continuation<ShareStateResponse, Task<Object>> task) {
        if (PatchProxy.proxy(new Object[]{receiver, task}, null, changeQuickRedirect, true, 29181).isSupported) {
            return;
        }
        // continueWithTask without an executor runs the continuation on the thread that completes
        // the request; the Task it yields is dropped, so the continuation is the only place the
        // result is seen.
        imApi.getShareUserCanSendMsg(receiver).continueWithTask(task);
    }

    /**
     * callback must be non-null, because both outcomes call it directly. Success passes
     * status_code and null; failure logs the message and passes -1 with the cause wrapped in an
     * Exception.
     */
    public static void setPushSettingItem(String key, int value, final ImApiUtil.ActionCallback callback) {
        if (PatchProxy.proxy(new Object[]{key, Integer.valueOf(value), callback}, null, changeQuickRedirect, true, 29217).isSupported) {
            return;
        }
        // Same Single pipeline as sendFeedback: first response only, io scheduler for the request,
        // main thread for the callback.
        io.reactivex.Single.fromObservable(imApi.setItem(key, value))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.SingleObserver<BaseResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29160).isSupported) {
                            return;
                        }
                        callback.onResult(response.status_code, null);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 29159).isSupported) {
                            return;
                        }
                        ImLog.logError("ImApiUtil", "set push setting item failed: " + (throwable != null ? throwable.getMessage() : ""));
                        callback.onException(-1, new Exception(throwable));
                    }
                });
    }

    /**
     * Type 1 and type 2 get their own titles; every other value, including 0 and negatives, gets
     * the default title. The text is read from the application context's resources.
     */
    public static String getTitleByType(int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(type)}, null, changeQuickRedirect, true, 29208);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        int resId = R.string.im_push_setting_title_default;
        if (type == 1) {
            resId = R.string.im_push_setting_title_type1;
        } else if (type == 2) {
            resId = R.string.im_push_setting_title_type2;
        }
        return AppContextManager.INSTANCE.getApplicationContext().getResources().getString(resId);
    }


    public static void queryFansGroupByCode(Handler handler, final int what, final String wechatInviteCode, final int type) {
        if (PatchProxy.proxy(new Object[]{handler, Integer.valueOf(what), wechatInviteCode, Integer.valueOf(type)}, null, changeQuickRedirect, true, 29214).isSupported) {
            return;
        }
        TaskExecutor.getInstance().commit(handler, new Callable<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object call() throws InterruptedException {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29161);
                if (proxyResult.isSupported) {
                    return proxyResult.result;
                }
                try {
                    // type and the invite code are passed in that order, the reverse of this
                    // method's parameter order.
                    Object result = FansGroupApi.getApi().fetchFansGroupCard(type, wechatInviteCode).get();
                    return result;
                } catch (ExecutionException e) {
                    throw ExceptionUtils.unwrapExecutionException(e);
                }
            }
        }, what);
    }

    public static Observable<UploadAuthKeyConfig> getUploadAuthKeyConfigV2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29184);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return imApiV2.getUploadAuthKeyConfigV2();
    }

    public static Observable<RelationListResponse> getRecommendUserFriend() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29200);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // The only varying input is none: the fixed source value msg_tab is always sent.
        return imApi.getRecommendUserFriend("msg_tab");
    }

    public static Observable<EmojiConfigResponse> getResourceInfo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29207);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return imApi.getResourceInfo();
    }

    /**
     * Fire-and-forget: success logs status_code as info, failure logs the message as an error, and
     * nothing reaches the caller.
     */
    public static void reportUserActivePopups() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29216).isSupported) {
            return;
        }
        io.reactivex.Single.fromObservable(imApi.reportUserActivePopups())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.SingleObserver<BaseResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 29158).isSupported) {
                            return;
                        }
                        ImLog.logInfo("ImApiUtil", "reportUserActivePopups success: " + (baseResponse != null ? baseResponse.status_code : ""));

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 29157).isSupported) {
                            return;
                        }
                        ImLog.logError("ImApiUtil", "reportUserActivePopups failed: " + (e != null ? e.getMessage() : ""));
                    }
                });
    }

    /**
     * Returns a raw Task that completes with the given message; fetchStoryState's continuation
     * uses it to pass the tagged message on.
     */
    public static Task wrapMessageTask(final Message2 message) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 29171);
        if (proxyResult.isSupported) {
            return (Task) proxyResult.result;
        }
        return wrapInTask(message);
    }


    public static Task<GroupIdResult> requestGroupNumber(String groupUrl) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupUrl}, null, changeQuickRedirect, true, 29199);
        if (proxyResult.isSupported) {
            return (Task) proxyResult.result;
        }
        // The imApiV1 task is returned unchanged for the caller to continue.
        return imApiV1.generateGroupNumber(groupUrl);
    }


    /**
     * wrap the value in a task
     */
    public static Task<Message2> wrapInTask(final Message2 message) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 29201);
        if (proxyResult.isSupported) {
            return (Task) proxyResult.result;
        }
        // Task.call runs the Callable at once and yields a task already completed with message,
        // even when message is null.
        return Task.call(new Callable<Message2>() {
            @Override
            public Message2 call() {
                return message;
            }
        });
    }


    /**
     * Forwards to toBlockResponse; queryUserProfile converts through this method.
     */
    public static BlockResponse convertBlockResponse(BlockResponse2 blockResponse2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{blockResponse2}, null, changeQuickRedirect, true, 29218);
        if (proxyResult.isSupported) {
            return (BlockResponse) proxyResult.result;
        }
        return toBlockResponse(blockResponse2);
    }

    /**
     * Copies every field into a new BlockResponse; a null argument throws NullPointerException at
     * the first field read. The block status is set through setBlockStaus rather than a field.
     */
    public static BlockResponse toBlockResponse(BlockResponse2 blockResponse2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{blockResponse2}, null, changeQuickRedirect, true, 29180);
        if (proxyResult.isSupported) {
            return (BlockResponse) proxyResult.result;
        }
        BlockResponse blockResponse = new BlockResponse();
        blockResponse.status_code = blockResponse2.status_code;
        blockResponse.status_msg = blockResponse2.status_msg;
        blockResponse.extra = blockResponse2.extra;
        blockResponse.prompts = blockResponse2.prompts;
        blockResponse.message = blockResponse2.message;
        blockResponse.error_code = blockResponse2.error_code;
        blockResponse.setBlockStaus(blockResponse2.blockStatus);
        return blockResponse;
    }

    /**
     * Result contract for sendFeedback and setPushSettingItem: onResult receives the server
     * status_code with a null object, and onException receives -1 with the wrapped cause.
     */
    public interface ActionCallback {
        void onResult(int resultCode, Object object);

        void onException(int resultCode, Exception e);
    }

    /**
     * Returns null for a null list or one whose elements are all null; otherwise each element is
     * quoted and comma-joined with no spaces, its text copied as is. Example: ["a", "b"] gives
     * ["a","b"], and ["a", null] gives ["a","null"] because the null is appended as text.
     */
    public static String toJsonArray(List<String> ids) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ids}, null, changeQuickRedirect, true, 29175);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (ids == null) {
            return null;
        }
        if (isEmptyList(ids)) {
            return null;
        }
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < ids.size(); i++) {
            sb.append("\"");
            sb.append(ids.get(i));
            sb.append("\"");
            // The comma is skipped only after the last index, so a one-element list ["x"] gives
            // ["x"] with no trailing comma.
            if (i != ids.size() - 1) {
                sb.append(",");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    public static Observable<FriendsActiveResponse> fetchGroupMemberActiveStatus(Long key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 29194);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // The key is passed unchanged to the base client.
        return imApi.getGroupMemberActiveStatus(key);
    }

    /**
     * Looks up the story for secUid, tags and marks message with the outcome, and returns a task
     * that completes with that same message object.
     */
    public static Task<Message2> fetchStoryState(String secUid, Message2 message) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{secUid, message}, null, changeQuickRedirect, true, 29183);
        if (proxyResult.isSupported) {
            return (Task) proxyResult.result;
        }
        return imApi.getStoryDetail(secUid)
                .continueWithTask(new bolts.Continuation<StoryResponse, Task<Message2>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Task<Message2> then(Task<StoryResponse> task) {
                        PatchProxyResult taskProxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 29166);
                        if (taskProxyResult.isSupported) {
                            return (Task) taskProxyResult.result;
                        }
                        // A failed or empty request leaves the story state untouched and records
                        // the network error under the same tag key; both branches return the
                        // message through wrapMessageTask, so a request error does not fault the
                        // chain here.
                        if (task != null && task.isCompleted() && task.getResult() != null) {
                            // Both outcomes use tag key 220224, so code that reads the result must
                            // use the same key.
                            message.setTag(220224, "story_state_checked");
                            UserStory userStory = task.getResult().userStory;
                            // userStory may be null and is passed to StoryMessageHelper as is.
                            StoryMessageHelper.markStoryState(message, userStory);
                        } else {
                            message.setTag(220224, "story_state_net_error");
                        }
                        return wrapMessageTask(message);
                    }
                });
    }


    public static Task<ImResponseModel> fetchUserInfoTasks(List<String> secUids, List<String> uIds) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{secUids, uIds}, null, changeQuickRedirect, true, 29170);
        if (proxyResult.isSupported) {
            return (Task) proxyResult.result;
        }
        // Both lists go through toJsonArray, so a null or all-null list is sent as null; the raw
        // imApiV1 task is returned, and queryUserBySecUid continues it.
        return imApiV1.fetchUserInfo(toJsonArray(secUids), toJsonArray(uIds));
    }

    public static Observable<FollowersSearchResponse> searchFollowers(String followersSearchParam, int followersSearchCursor) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{followersSearchParam, Integer.valueOf(followersSearchCursor)}, null, changeQuickRedirect, true, 29197);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // Only the query and the cursor vary; 15 and an empty string are always sent with them.
        return imApi.searchFollowers(followersSearchParam, followersSearchCursor, 15, "");
    }

    public static Task<ImResponseModel> fetchUserInfoThen(List<String> secUids, List<String> uIds, bolts.Continuation<ImResponseModel, ImResponseModel> task) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{secUids, uIds, task}, null, changeQuickRedirect, true, 29205);
        if (proxyResult.isSupported) {
            return (Task) proxyResult.result;
        }
        // Same request as fetchUserInfoTasks, with the caller's continuation attached on the
        // background executor; the returned task carries whatever that continuation returns.
        return imApiV1.fetchUserInfo(toJsonArray(secUids), toJsonArray(uIds)).continueWith(task, Task.BACKGROUND_EXECUTOR);
    }

    public static Observable<BaseResponse> pushUserActiveStatus(String pushEvent, int friendType, TriggerTask keyInfo) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pushEvent, Integer.valueOf(friendType), keyInfo}, null, changeQuickRedirect, true, 29210);
            if (proxyResult.isSupported) {
                return (Observable) proxyResult.result;
            }
            // As in reportXInstall, the request URL is the second element of the trigger pair for
            // keyInfo; unlike it, there is no login or status check, and the Observable is
            // returned for the caller to subscribe.
            String ppUrl = TriggerManager.getInstance().trigger(keyInfo).second;
            return imApi.pushUserActiveStatus(ppUrl, pushEvent, friendType);
    }
}
