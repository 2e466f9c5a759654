package com.ss.android.ugc.aweme.notification.general.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.notice.repo.list.bean.ActionStruct;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeDisturbStruct;
import com.ss.android.ugc.aweme.notification.interactive.presenter.NoticeFetchPresenter;
import com.ss.android.ugc.aweme.notification.interactive.ui.LoadableView;

/**
 * The action button of a general notice row. Action type 0 hides it; a tap sends the notice
 * action of the bound notice, and a sent action leaves the button disabled.
 */
public class GeneralNotificationButtonView extends DmtTextView implements LoadableView {
    public int actionType;
    public ActionStruct actionStruct;
    public String noticeId;
    public NoticeDisturbStruct disturbStruct;
    private String pendingNoticeId;

    public GeneralNotificationButtonView(Context context) {
        super(context);
    }

    public GeneralNotificationButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GeneralNotificationButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binds the button to one notice; a recycled row is enabled again.
     */
    public void setData(int actionType, ActionStruct actionStruct, String noticeId, NoticeDisturbStruct disturbStruct) {
        this.actionType = actionType;
        this.actionStruct = actionStruct;
        this.noticeId = noticeId;
        this.disturbStruct = disturbStruct;
        if (actionType == 0) {
            setVisibility(View.GONE);
            setOnClickListener(null);
            return;
        }
        setVisibility(View.VISIBLE);
        setEnabled(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAction();
            }
        });
    }

    /**
     * Request kind 1 is a notice action, sent with this notice's id and action type.
     */
    public void sendAction() {
        NoticeFetchPresenter request = new NoticeFetchPresenter();
        pendingNoticeId = noticeId;
        request.setView(this);
        request.load(1, noticeId, actionType);
    }

    @Override
    public void onLoadSuccess() {
        if (android.text.TextUtils.equals(pendingNoticeId, noticeId)) {
            setEnabled(false);
        }
    }

    @Override
    public void onLoadError(Exception exc) {
        // The button stays enabled, so the action can be sent again.
    }
}
