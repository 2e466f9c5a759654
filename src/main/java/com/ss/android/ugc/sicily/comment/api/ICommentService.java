/*
 * Declares the comment UI service: opening and hiding the comment and input panels, building the
 * comment list fragment and input module, and returning a CommentStatusManager. ServiceHolder,
 * exposed as Companion, gets the implementation from
 * CommentServiceImpl.createICommentServicebyMonsterPlugin(false) unless PatchProxy.proxy supplies
 * one. InputModuleDefaults fills in the omitted int argument of getCommentInputModule before
 * forwarding.
 */
package com.ss.android.ugc.sicily.comment.api;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.sicily.comment.CommentServiceImpl;
import com.ss.android.ugc.sicily.comment.api.listener.CommentEventMarker;
import com.ss.android.ugc.sicily.comment.api.listener.CommentStatsService;
import com.ss.android.ugc.sicily.comment.api.model.CommentInputRequest;
import com.ss.android.ugc.sicily.comment.api.model.CommentListRequest;
import com.ss.android.ugc.sicily.comment.api.model.CommentRefreshRequest;

import kotlin.Metadata;

@Metadata
public interface ICommentService {
    ServiceHolder Companion = ServiceHolder.INSTANCE;

    /**
     * Static shortcut that asks the holder on each call; whether the same object comes back
     * depends on the factory the holder calls.
     */
    static ICommentService get() {
        return Companion.getService();
    }

    boolean checkCloseFragments(Context context);

    Fragment getCommentListFragment(Context context, CommentListRequest requestWrapper);

    CommentStatusManager getCommentStatusManager();

    ViewItem getCommentInputModule(PanelType panelType, int i);

    void hideCommentPanel(Context context);

    void hideInputPanel(Context context);

    CommentStatsService showCommentPanel(Context context, CommentRefreshRequest requestWrapper);

    CommentEventMarker showInputPanel(Context context, CommentInputRequest requestWrapper);

    @Metadata
    public static final class ServiceHolder {
        public static ChangeQuickRedirect patchRedirect;
        public static final ServiceHolder INSTANCE = new ServiceHolder();

        public final ICommentService getService() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46993);
            // Nothing is cached here: each getService call goes to the hook and then to the
            // factory.
            return result.isSupported ? (ICommentService) result.result : CommentServiceImpl.createICommentServicebyMonsterPlugin(false);
        }

        /**
         * get and getInstance are plain aliases of getService.
         */
        public final ICommentService get() {
            return getService();
        }

        public final ICommentService getInstance() {
            return getService();
        }
    }

    @Metadata
    public static final class InputModuleDefaults {
        public static ChangeQuickRedirect patchRedirect;

        /**
         * Bridge for a call that left out arguments: n is the bit mask of omitted ones and object
         * must be null.
         */
        public static ViewItem getCommentInputModuleWithDefaults(ICommentService service, PanelType panelType, int i, int n, Object object) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{service, panelType, new Integer(i), new Integer(n), object}, null, patchRedirect, true, 46994);
            if (result.isSupported) {
                return (ViewItem) result.result;
            }
            if (object != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCommentInputModule");
            }
            // Bit 2 marks i as omitted. For example, n = 2 turns any passed i into -1, while n = 0
            // keeps i.
            if ((n & 2) != 0) {
                i = -1;
            }
            return service.getCommentInputModule(panelType, i);
        }
    }
}
