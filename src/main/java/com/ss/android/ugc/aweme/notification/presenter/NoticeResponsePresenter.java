/*
 * Presenter that passes notice list results to a view implementing NoticeCallback. On success it
 * first gives the model data's vcdMergeTotal and vcdToastText to the callback's onFailure, then
 * runs the base success handling. showNotice forwards a non-null NoticeResponse. Views that are
 * not a NoticeCallback are skipped on both paths.
 */
package com.ss.android.ugc.aweme.notification.presenter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.c.ListViewBinder;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeResponse;
import com.ss.android.ugc.aweme.notification.notice.NoticeListModel;
import com.ss.android.ugc.aweme.notification.view.NoticeCallback;

public class NoticeResponsePresenter extends ListViewBinder<NoticeListModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Does nothing unless the view is a NoticeCallback and the model's data is non-null. It reads
     * this.model directly, so it relies on handleSuccess having checked model first.
     */
    private void unbindBridge() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34776).isSupported) {
            return;
        }
        if ((this.view instanceof NoticeCallback) && this.model.data != null) {
            ((NoticeCallback) this.view).onFailure(this.model.data.vcdMergeTotal, this.model.data.vcdToastText);
        }
    }

    @Override
    public void handleSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34774).isSupported) {
            return;
        }
        // A null model or view skips both the callback and the base success handling.
        if (this.model == null || this.view == null) {
            return;
        }
        // Runs before the base dispatch, so the callback gets these fields before
        // super.handleSuccess does its own work.
        unbindBridge();
        super.handleSuccess();
    }

    public void showNotice(NoticeResponse noticeResponse) {
        if (PatchProxy.proxy(new Object[]{noticeResponse}, this, changeQuickRedirect, false, 34775).isSupported) {
            return;
        }
        // Null responses are dropped.
        if (noticeResponse != null && (this.view instanceof NoticeCallback)) {
            ((NoticeCallback) this.view).onNoticeResponse(noticeResponse);
        }
    }
}
