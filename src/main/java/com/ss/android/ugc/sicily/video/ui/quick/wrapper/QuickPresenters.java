package com.ss.android.ugc.sicily.video.ui.quick.wrapper;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.BasePresenter;
import com.ss.android.ugc.sicily.comment.api.ICommentService;
import com.ss.android.ugc.sicily.comment.api.PanelType;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenters that every top-level video page carries once, whether it is a single detail page or
 * the page of a video list.
 */
public final class QuickPresenters {
    private QuickPresenters() {
    }

    /**
     * The page's bottom comment input, placed in the container with the given id.
     */
    public static List<ViewItem> createDetailPresenters(Fragment fragment, int containerId) {
        List<ViewItem> items = new ArrayList<>();
        items.add(ICommentService.get().getCommentInputModule(PanelType.VIDEO_DETAIL_BOTTOM, containerId));
        return items;
    }

    /**
     * Fresh instances on every call: the play tracker and the return-to-author action. Each
     * presenter checks the host fragment itself.
     */
    public static List<BasePresenter> createPrimaryPresenters(Fragment fragment) {
        List<BasePresenter> presenters = new ArrayList<>();
        presenters.add(new VideoPlayTracker());
        presenters.add(new ReturnAuthorFragment());
        return presenters;
    }
}
