/*
 * Fallback ICommentService that does no comment UI work: it hands out placeholder objects, returns
 * null where a panel would be shown and leaves the hide calls empty. The methods that return
 * objects first call PatchProxy.proxy and use its result when isSupported is set.
 * checkCloseFragments and the hide methods skip that step.
 */
package com.ss.android.ugc.sicily.comment.api;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.sicily.base.EmptyItem;
import com.ss.android.ugc.sicily.comment.api.listener.CommentEventMarker;
import com.ss.android.ugc.sicily.comment.api.listener.CommentStatsService;
import com.ss.android.ugc.sicily.comment.api.model.CommentInputRequest;
import com.ss.android.ugc.sicily.comment.api.model.CommentListRequest;
import com.ss.android.ugc.sicily.comment.api.model.CommentRefreshRequest;

import kotlin.Metadata;

@Metadata
public final class CommentServiceDefault implements ICommentService {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public boolean checkCloseFragments(Context context) {
        // Reports that nothing was closed, without calling the hook.
        return false;
    }

    @Override
    public Fragment getCommentListFragment(Context context, CommentListRequest requestWrapper) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, requestWrapper}, this, patchRedirect, false, 46984);
        // A new empty Fragment is built on each call, so callers never get the same fragment
        // twice.
        return result.isSupported ? (Fragment) result.result : new Fragment();
    }

    @Override
    public CommentStatusManager getCommentStatusManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46985);
        // Each call yields a fresh CommentStatusManagerImpl, so no manager is shared between
        // callers.
        return result.isSupported ? (CommentStatusManager) result.result : new CommentStatusManagerImpl();
    }

    @Override
    public ViewItem getCommentInputModule(PanelType panelType, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{panelType, new Integer(i)}, this, patchRedirect, false, 46986);
        // EmptyItem stands in for the input module; panelType and i are ignored.
        return result.isSupported ? (ViewItem) result.result : new EmptyItem();
    }

    @Override
    public void hideCommentPanel(Context context) {
    }

    @Override
    public void hideInputPanel(Context context) {
    }

    @Override
    public CommentStatsService showCommentPanel(Context context, CommentRefreshRequest requestWrapper) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, requestWrapper}, this, patchRedirect, false, 46987);
        // Returns null unless the hook supplies a value, so callers must check the result for
        // null.
        return result.isSupported ? (CommentStatsService) result.result : null;
    }

    @Override
    public CommentEventMarker showInputPanel(Context context, CommentInputRequest requestWrapper) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, requestWrapper}, this, patchRedirect, false, 46988);
        // As with showCommentPanel, null is the normal result here.
        return result.isSupported ? (CommentEventMarker) result.result : null;
    }
}
