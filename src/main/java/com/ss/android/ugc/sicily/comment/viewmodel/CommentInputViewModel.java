/*
 * Shares comment-editor state between observers through three LiveData holders: the current
 * Editable, a search keyword, and the result of posting a comment. Each setter publishes its value
 * with setValue, and each observe method binds an observer to the matching holder for a lifecycle
 * owner. Producers and consumers therefore meet only through this view model. Because setValue is
 * used throughout, every setter must run on the main thread.
 */
package com.ss.android.ugc.sicily.comment.viewmodel;

import android.text.Editable;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata2.TaggedViewModel;
import com.ss.android.ugc.sicily.comment.api.model.CommentItem;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class CommentInputViewModel extends TaggedViewModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    public final MutableLiveData<Editable> editable = new MutableLiveData<>();
    public final MutableLiveData<String> keyword = new MutableLiveData<>();
    /**
     * The first component is the success flag and the second is the comment it refers to.
     */
    public final MutableLiveData<Pair<Boolean, CommentItem>> commentResult = new MutableLiveData<>();

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void setKeyword(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 47809).isSupported) {
            return;
        }
        // LiveData delivers every value set here to active observers, even a value equal to the
        // previous one.
        this.keyword.setValue(keyword);
    }

    public final void observeKeyword(LifecycleOwner owner, Observer<String> observer) {
        if (PatchProxy.proxy(new Object[]{owner, observer}, this, changeQuickRedirect, false, 47807).isSupported) {
            return;
        }
        // Under LiveData rules, an observer receives the latest keyword when its owner becomes
        // active and is removed when the owner is destroyed.
        this.keyword.observe(owner, observer);
    }

    public final void observeEditable(LifecycleOwner owner, Observer<Editable> observer) {
        if (PatchProxy.proxy(new Object[]{owner, observer}, this, changeQuickRedirect, false, 47805).isSupported) {
            return;
        }
        this.editable.observe(owner, observer);
    }

    public final void observeCommentResult(LifecycleOwner owner, Observer<Pair<Boolean, CommentItem>> observer) {
        if (PatchProxy.proxy(new Object[]{owner, observer}, this, changeQuickRedirect, false, 47806).isSupported) {
            return;
        }
        this.commentResult.observe(owner, observer);
    }

    public final void setEditable(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 47810).isSupported) {
            return;
        }
        // Holds a reference to the caller's Editable rather than a copy of its text.
        this.editable.setValue(editable);
    }

    public final void postCommentResult(boolean success, CommentItem commentItem) {
        // A null commentItem is dropped, so observers never see a pair without a comment, even
        // when success is false.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(success ? (byte) 1 : (byte) 0), commentItem}, this, changeQuickRedirect, false, 47808).isSupported || commentItem == null) {
            return;
        }
        this.commentResult.setValue(new Pair<>(Boolean.valueOf(success), commentItem));
    }
}
