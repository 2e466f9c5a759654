/*
 * Implements CommentStatusManager with method bodies made only of the PatchProxy.proxy call, with
 * formDetail packed as a Byte of 1 or 0.
 */
package com.ss.android.ugc.sicily.comment.api;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.comment.api.model.CountInfo;
import com.ss.android.ugc.sicily.comment.api.model.DiggInfo;
import com.ss.android.ugc.sicily.comment.api.model.FirstDeleteInfo;
import com.ss.android.ugc.sicily.comment.api.model.ReplyDeleteInfo;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
public final class CommentStatusManagerImpl implements CommentStatusManager {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void observeDigg(LifecycleOwner lifeOwner, Function0<String> cid, boolean formDetail, Observer<DiggInfo> observer) {
        // The hook's result is discarded and this code registers nothing, so the observer gets no
        // DiggInfo from here.
        PatchProxy.proxy(new Object[]{lifeOwner, cid, Byte.valueOf(formDetail ? (byte) 1 : 0), observer}, this, patchRedirect, false, 46989);
    }

    @Override
    public void observeCountUpdate(LifecycleOwner lifeOwner, Function0<String> cid, boolean formDetail, Observer<CountInfo> observer) {
        // As in observeDigg, only the hook is called, and no CountInfo is delivered by this code.
        PatchProxy.proxy(new Object[]{lifeOwner, cid, Byte.valueOf(formDetail ? (byte) 1 : 0), observer}, this, patchRedirect, false, 46990);
    }

    @Override
    public void observeFirstDelete(LifecycleOwner lifeOwner, Function0<String> cid, boolean formDetail, Observer<FirstDeleteInfo> observer) {
        // Only the hook call; the FirstDeleteInfo observer is not stored.
        PatchProxy.proxy(new Object[]{lifeOwner, cid, Byte.valueOf(formDetail ? (byte) 1 : 0), observer}, this, patchRedirect, false, 46991);
    }

    @Override
    public void observeReplyDelete(LifecycleOwner lifeOwner, Function0<String> cid, boolean formDetail, Observer<ReplyDeleteInfo> observer) {
        // Only the hook call; the ReplyDeleteInfo observer is not stored.
        PatchProxy.proxy(new Object[]{lifeOwner, cid, Byte.valueOf(formDetail ? (byte) 1 : 0), observer}, this, patchRedirect, false, 46992);
    }
}
