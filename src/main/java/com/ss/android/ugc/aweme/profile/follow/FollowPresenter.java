/*
 * Sends a follow or unfollow request in the background and reports the outcome to a FollowView.
 * load hands a FollowParam to the model, whose checkParams accepts exactly one FollowParam.
 * sendRequest then records the target uid and queues a task on TaskExecutor. That task copies the
 * attempted action and the IM-known relation into presenter fields before calling FollowApi. On
 * success the view is told, the result is posted on the event bus and the IM follow relation is
 * updated. On failure, those saved fields let notifyFollowStatus broadcast a restored status for
 * the target user.
 */
package com.ss.android.ugc.aweme.profile.follow;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Message;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.dialog.DmtDialog.AlertDialogBuilder;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.app.api.exceptions.ApiExceptionUtils;
import com.ss.android.ugc.aweme.base.TaskExecutor;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiCallback;
import com.ss.android.ugc.aweme.common.BaseListModel;
import com.ss.android.ugc.aweme.common.c.ListPresenter;
import com.ss.android.ugc.aweme.debug.DebugConfig;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.friends.presenter.IFollowPresenter;
import com.ss.android.ugc.aweme.im.saas.ImSaasCompatibleProxy;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.userservice.FollowApi;
import com.ss.android.ugc.aweme.userservice.FollowStatusUser;
import com.ss.android.ugc.aweme.userservice.UserServiceClient;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.concurrent.Callable;

public class FollowPresenter extends ListPresenter<BaseListModel<FollowStatusUser>, FollowView> implements IFollowPresenter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Relation known to IM before the request, or -1. The background task writes it, and
     * notifyFollowStatus prefers it when restoring after a failure.
     */
    public int followStatus = -1;
    /**
     * Copied from the request before the IM fill-in happens, so it can stay -1 here even when the
     * request itself received the IM follower status.
     */
    public int followerStatus = -1;
    /**
     * uid of the most recent request sent. handleError passes it to notifyFollowStatus.
     */
    public String targetUid;
    /**
     * Action of the most recent request; notifyFollowStatus uses it to infer a status when IM knew
     * none.
     */
    public int followType = -1;
    public io.reactivex.disposables.CompositeDisposable requestHolder = new io.reactivex.disposables.CompositeDisposable();

    /**
     * The model is installed at construction, so load can be called right away.
     */
    public FollowPresenter() {
        init();
    }

    /**
     * Null is rejected here; any other param goes to the base load, and its result is returned.
     */
    @Override
    public boolean isValidParam(FollowParam followParam) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{followParam}, this, patchRedirect, false, 36565);
        boolean z = true;
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (followParam == null || !super.load(followParam)) {
            z = false;
        }
        return z;
    }

    /**
     * Passes the varargs unchanged to the base load unless the patch redirect answers first.
     */
    @Override
    public boolean load(Object... objArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{objArr}, this, patchRedirect, false, 36564);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return super.load(objArr);
    }

    /**
     * Does nothing without a model result. The view callback and the event bus post happen only
     * while a view is attached, but the IM update below runs even without a view.
     */
    @Override
    public void handleSuccess() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36562).isSupported) {
            return;
        }
        if (!(this.model == null || this.model.data == null)) {
            FollowStatusUser followStatusUser = this.model.data;
            if (this.view != null) {
                this.view.onFollowSuccess(followStatusUser);
                EventBusUtils.postEvent(followStatusUser);
            }
            // Keep the IM side's follow relation in sync with the result.
            User user = new User();
            user.setUid(followStatusUser.getUserId());
            user.setSecUid(followStatusUser.getSecUid());
            user.setFollowStatus(followStatusUser.getFollowStatus());
            user.setFollowerStatus(followStatusUser.getFollowerStatus());
            ImSaasCompatibleProxy.INSTANCE.getProxy().updateIMUserFollowStatus(user);
        }
    }

    @Override
    public void setView(FollowView followView) {
        this.view = followView;
    }

    /**
     * Installs an anonymous model whose checkParams, handleMsg and sendRequest carry one follow
     * request. Its params field keeps the last request sent.
     */
    public void init() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36563).isSupported) {
            setModel(new BaseListModel<FollowStatusUser>() {
                public static ChangeQuickRedirect patchRedirect;
                public FollowParam params;

                @Override
                public boolean checkParams(Object... objArr) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{objArr}, this, patchRedirect, false, 36559);
                    boolean z = true;
                    if (proxy.isSupported) {
                        return ((Boolean) proxy.result).booleanValue();
                    }
                    if (objArr == null || objArr.length != 1 || objArr[0] == null || !(objArr[0] instanceof FollowParam)) {
                        z = false;
                        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Illegal arguments for follow request");
                        if (AppContextManager.INSTANCE.isDebug()) {
                            throw new IllegalArgumentException(illegalArgumentException);
                        }
                        AppLogger.logException(illegalArgumentException);
                    } else {
                        FollowPresenter.validateFollowParam(FollowPresenter.this, (FollowParam) objArr[0]);
                    }
                    return z;
                }

                @Override
                public void handleMsg(Message message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 36560).isSupported) {
                        Activity activity = ActivityStack.INSTANCE.getTopActivity();
                        if (activity != null && (message.obj instanceof Exception)) {
                            handleFollowError(activity, (Exception) message.obj, message);
                        }
                        super.handleMsg(message);
                    }
                }

                // Error 3002081 means the follow limit has been reached; tell the user in a dialog.
                private void handleFollowError(Activity activity, Exception exc, Message message) {
                    if (!PatchProxy.proxy(new Object[]{activity, exc, message}, this, patchRedirect, false, 36557).isSupported) {
                        ApiCallback apiErrorException = ApiExceptionUtils.getApiError(exc);
                        // Other error codes and errors that are not API errors show nothing here.
                        if (apiErrorException != null && apiErrorException.getErrorCode() == 3002081) {
                            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                            alertDialogBuilder.setTitle("关注失败").setMessage("你的关注数已达到上限").setPositiveButton("知道了", (dialogInterface, which) -> dismissDialog(dialogInterface, which));
                            Dialog dialog = alertDialogBuilder.create().showDialog();
                            // Together with the next line, this makes the dialog closable only
                            // through its positive button.
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                        }
                    }
                }

                // Listener for the dialog's positive button; it only dismisses the dialog.
                public static void dismissDialog(DialogInterface dialogInterface, int i) {
                    if (!PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, null, patchRedirect, true, 36561).isSupported) {
                        dialogInterface.dismiss();
                    }
                }

                @Override
                public boolean sendRequest(Object... objArr) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{objArr}, this, patchRedirect, false, 36558);
                    if (proxy.isSupported) {
                        return ((Boolean) proxy.result).booleanValue();
                    }
                    if (!super.sendRequest(objArr)) {
                        return false;
                    }
                    this.params = (FollowParam) objArr[0];
                    String str = this.params.uid;
                    final FollowParam followParam = this.params;
                    // Set on the calling thread before the task is queued, so handleError can name the
                    // user even if the task fails early.
                    FollowPresenter.this.targetUid = str;
                    // The result or exception comes back through this handler, so handleSuccess and
                    // handleError follow from the message.
                    TaskExecutor.getInstance().commit(this.handler, new Callable<Object>() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public final Object call() throws Exception {
                            PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36556);
                            if (proxy2.isSupported) {
                                return proxy2.result;
                            }
                            FollowPresenter.this.followType = followParam.followType;
                            FollowPresenter.this.followStatus = -1;
                            FollowPresenter.this.followerStatus = followParam.followerStatus;
                            // Prefer the relation already known locally by IM.
                            IMUser user = ImSaasCompatibleProxy.INSTANCE.getProxy().getUser(followParam.uid);
                            // For example, if IM reports follow status 1, followStatus becomes 1
                            // and a failed request will broadcast 1 again.
                            if (user.getFollowStatus() != -1) {
                                FollowPresenter.this.followStatus = user.getFollowStatus();
                            }
                            if (user.getFollowerStatus() != -1 && followParam.followerStatus == -1) {
                                followParam.followerStatus = user.getFollowerStatus();
                            }
                            try {
                                FollowStatusUser followStatusUser = FollowApi.follow(followParam.uid, followParam.followType, followParam.secUid);
                                followStatusUser.checkValid();
                                if (followStatusUser != null) {
                                    // The request's follower status, uid and secUid overwrite the
                                    // values the server result carried for those fields.
                                    followStatusUser.setFollowerStatus(followParam.followerStatus);
                                    followStatusUser.setUid(followParam.uid);
                                    followStatusUser.setSecUid(followParam.secUid);
                                }
                                return followStatusUser;
                            } catch (ApiCallback apiCallback) {
                                throw apiCallback;
                            } catch (Throwable th) {
                                throw new ApiCallback(-1);
                            }
                        }
                    }, 0);
                    return true;
                }
            });
        }
    }

    // In debug builds, warns when neither from nor fromPreviousPage was set.
    private void checkFollowParam(FollowParam followParam) {
        if (!PatchProxy.proxy(new Object[]{followParam}, this, patchRedirect, false, 36569).isSupported) {
            // Without DebugConfig open, the method returns without looking at the param.
            if (!DebugConfig.isOpen()) {
                return;
            }
            // Zero counts as unset for both fields, because that is the int default of a fresh
            // FollowParam.
            if (followParam != null && followParam.from == 0 && followParam.fromPreviousPage == 0) {
                DmtToast.makeNeutralToast(AppContextManager.INSTANCE.getApplicationContext(), "FollowParam 内未包含 from 及 fromPreviousPage!!! 详情请联系 @follow_owner").show();
            }
        }
    }

    @Override
    public void handleError(Exception exc) {
        if (!PatchProxy.proxy(new Object[]{exc}, this, patchRedirect, false, 36567).isSupported) {
            if (this.view != null) {
                this.view.onFollowFailed(exc);
                notifyFollowStatus(this.targetUid);
            }
        }
    }

    // Broadcasts the follow status to restore after a failed request.
    public void notifyFollowStatus(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 36568).isSupported) {
            FollowStatus followStatus = new FollowStatus();
            followStatus.setUserId(str);
            // The IM-known status wins. Otherwise the status is inferred from the attempted
            // action: followType 0 gives 2 when followerStatus is 1 and 1 otherwise, and any other
            // type gives 0. For example, followStatus -1, followType 0 and followerStatus 1
            // restore status 2.
            int i = this.followStatus;
            if (i != -1) {
                followStatus.setFollowStatus(i);
            } else if (this.followType == 0) {
                if (this.followerStatus == 1) {
                    followStatus.setFollowStatus(2);
                } else {
                    followStatus.setFollowStatus(1);
                }
            } else if (this.followType == 1) {
                followStatus.setFollowStatus(0);
            } else {
                followStatus.setFollowStatus(0);
            }
            // The status is marked as a failed follow, and lastFollowStatus equals the restored
            // value. It is then sent both on the event bus and to UserServiceClient.
            followStatus.setFollowSuccess(false);
            followStatus.setLastFollowStatus(followStatus.getFollowStatus());
            EventBusUtils.postEvent(followStatus);
            UserServiceClient.updateFollowStatus(followStatus);
        }
    }

    /**
     * Static bridge that lets the anonymous model run the private param check on a given
     * presenter.
     */
    public static void validateFollowParam(FollowPresenter followPresenter, FollowParam followParam) {
        if (!PatchProxy.proxy(new Object[]{followPresenter, followParam}, null, patchRedirect, true, 36566).isSupported) {
            followPresenter.checkFollowParam(followParam);
        }
    }
}
