/*
 * Keeps the comment input's draft text and the item being replied to, and signals through
 * clearSignal whenever a non-empty draft is dropped. setReplyTarget and clearAll are the paths
 * that drop the draft, and applyReplyTarget copies the stored target into an outgoing
 * CommentInputRequest. Views listen through observeClear and get the instance from
 * Companion.obtain.
 */
package com.ss.android.ugc.sicily.comment.viewmodel;

import android.content.Context;
import android.text.Editable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata2.TaggedViewModel;
import com.ss.android.ugc.sicily.comment.api.model.CommentInputRequest;
import com.ss.android.ugc.sicily.comment.api.model.ReplyToInfo;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class CommentInputViewModel2 extends TaggedViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Only ever set to Unit here, so its value means nothing beyond "the draft was cleared". As
     * LiveData it keeps its last value, so an observer attached after a clear still receives that
     * signal once it is active.
     */
    public final MutableLiveData<Object> clearSignal = new MutableLiveData<>();
    public Editable draftText;
    public ReplyToInfo replyTarget;

    private final void clearDraft() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47899).isSupported) {
            return;
        }
        CharSequence charSequence = this.draftText;
        // Null and empty drafts return early, so clearSignal fires only when there was text to
        // discard, and a second call with no new text emits nothing.
        if (charSequence == null || charSequence.length() == 0) {
            return;
        }
        this.draftText = null;
        this.clearSignal.setValue(Unit.INSTANCE);
    }

    public final void clearReplyTarget() {
        this.replyTarget = null;
    }

    public final void clearAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47894).isSupported) {
            return;
        }
        clearDraft();
        clearReplyTarget();
    }

    public final boolean hasDraft() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47897);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        CharSequence charSequence = this.draftText;
        // The ternary yields 1 for a null or empty draft, and that is compared with 0, so this is
        // true only for a draft of at least one character; for example "" gives 1, hence false.
        return ((charSequence == null || charSequence.length() == 0) ? 1 : 0) == 0;
    }

    public final void applyReplyTarget(CommentInputRequest commentInputRequest) {
        if (PatchProxy.proxy(new Object[]{commentInputRequest}, this, changeQuickRedirect, false, 47898).isSupported) {
            return;
        }
        ReplyToInfo replyToInfo = this.replyTarget;
        // With no stored target the request is left untouched, and a target already set on the
        // request wins over the stored one.
        if (replyToInfo != null) {
            if (commentInputRequest.getReplyToInfo() != null) {
                return;
            }
            commentInputRequest.replyToInfo(replyToInfo);
        }
    }

    public final void setReplyTarget(ReplyToInfo replyToInfo) {
        if (PatchProxy.proxy(new Object[]{replyToInfo}, this, changeQuickRedirect, false, 47896).isSupported) {
            return;
        }
        // A reply to another item makes the current draft stale
        if (!Intrinsics.areEqual(replyToInfo.item, this.replyTarget != null ? this.replyTarget.item : null)) {
            // The comparison is null-safe: going from no target to one with a non-null item also
            // drops the draft, while two null items keep it. replyToInfo must be non-null because
            // its item field is read.
            clearDraft();
        }
        this.replyTarget = replyToInfo;
    }

    public final void observeClear(LifecycleOwner lifecycleOwner, Observer<Object> observer) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner, observer}, this, changeQuickRedirect, false, 47895).isSupported) {
            return;
        }
        this.clearSignal.observe(lifecycleOwner, observer);
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final CommentInputViewModel2 obtain(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 47893);
            if (result.isSupported) {
                return (CommentInputViewModel2) result.result;
            }
            // Resolved through ViewUtilsKt.obtainViewModel for the given context rather than
            // constructed here.
            return ViewUtilsKt.obtainViewModel(CommentInputViewModel2.class, context);
        }
    }
}
