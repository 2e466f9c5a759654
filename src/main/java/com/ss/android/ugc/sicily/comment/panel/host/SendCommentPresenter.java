package com.ss.android.ugc.sicily.comment.panel.host;

import android.view.View;

import com.ss.android.ugc.sicily.comment.api.ICommentService;
import com.ss.android.ugc.sicily.comment.api.model.CommentInputRequest;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;

/**
 * Bottom toolbar of the comment panel: a tap opens the shared comment input for the panel's struct,
 * carrying the panel request's mob extra.
 */
public final class SendCommentPresenter extends CommentPanelBaseFragment {

    @Override
    public void onInitialized() {
        ViewClickKt.setDebouncedClickListener$default(getHostView(), null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ICommentService.Companion.get().showInputPanel(getHostContext(), new CommentInputRequest(getStruct()).mobExtra(getParam().getMobExtra()));
            }
        }, 1, null);
    }
}
