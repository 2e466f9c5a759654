/*
 * Drives the comment panel from CommentRefreshRequest inputs. When the base class delivers an
 * updated request through onInputUpdated, showComment publishes the current input to panelRequest.
 * Panel views subscribe to it through observePanelComment. canSubmit gates requests on the
 * permission to view comments and shows the denial tip as a toast when viewing is disabled.
 * Companion.get returns the instance for a context.
 */
package com.ss.android.ugc.sicily.comment.viewmodel;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.comment.api.model.BaseRequest;
import com.ss.android.ugc.sicily.comment.api.model.CommentRefreshRequest;
import com.ss.android.ugc.sicily.comment.base.CommentInputViewModel;
import com.ss.android.ugc.sicily.comment.permission.CommentPermission2;
import com.ss.android.ugc.sicily.comment.tracking.CommentPermissionHelper;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class CommentPanelViewModel extends CommentInputViewModel<CommentRefreshRequest> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Latest request the panel should display, published by showComment.
     */
    public final MutableLiveData<CommentRefreshRequest> panelRequest = new MutableLiveData<>();
    public final MutableLiveData<Object> openEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> closeEvent = new MutableLiveData<>();
    public boolean panelShown;

    @Metadata
    public static final class Companion {

        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the CommentPanelViewModel that ViewUtilsKt.obtainViewModel resolves for the
         * context, unless the hotfix proxy supplies one.
         */
        public final CommentPanelViewModel get(Context context) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 47864);
            if (proxy.isSupported) {
                return (CommentPanelViewModel) proxy.result;
            }
            return ViewUtilsKt.obtainViewModel(CommentPanelViewModel.class, context);
        }
    }

    public final void observePanelComment(LifecycleOwner owner, Observer<CommentRefreshRequest> observer) {
        if (PatchProxy.proxy(new Object[]{owner, observer}, this, changeQuickRedirect, false, 47867).isSupported) {
            return;
        }
        this.panelRequest.observe(owner, observer);
    }

    public boolean canSubmit(CommentRefreshRequest commentRefreshRequest) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{commentRefreshRequest}, this, changeQuickRedirect, false, 47865);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Unlike the input manager, this checks the permission to view comments, not the
        // permission to post one. A disabled result shows disableTips and returns false.
        CommentPermission2 permission = CommentPermissionHelper.getCommentViewPermission(commentRefreshRequest.getSicily());
        if (permission.disable) {
            ToastUtils.show(CommentPermissionHelper.getAppContext(), permission.disableTips);
            return false;
        }
        return true;
    }

    public void showComment(CommentRefreshRequest commentRefreshRequest) {
        if (PatchProxy.proxy(new Object[]{commentRefreshRequest}, this, changeQuickRedirect, false, 47866).isSupported) {
            return;
        }
        // A null argument publishes nothing. Otherwise the published value is getInput(), not the
        // argument itself.
        if (commentRefreshRequest != null) {
            this.panelRequest.setValue(getInput());
        }
    }

    @Override
    public void onInputUpdated(CommentRefreshRequest baseRequest) {
        showComment(baseRequest);
    }
}
