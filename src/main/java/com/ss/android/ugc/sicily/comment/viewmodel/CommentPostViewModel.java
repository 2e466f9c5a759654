/*
 * Publishes comments through CommentApi and turns each outcome into events on VersionedLiveData
 * streams. postComment checks the network, records the builder and its aweme id, fires resetSignal
 * and subscribes. The success handler emits postResults, routes the server comment to likeEvents
 * or replyEvents, bumps comment and reply counts, and keeps latestComment for posts outside the
 * current aweme. The error handler emits failedComments. Each observe method wraps the caller's
 * observer in a filter that passes only events for the aweme id its provider returns, while
 * setAwemeId names the current aweme.
 */
package com.ss.android.ugc.sicily.comment.viewmodel;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata2.VersionedLiveData;
import com.ss.android.ugc.sicily.base.DisposableViewModel;
import com.ss.android.ugc.sicily.comment.R;
import com.ss.android.ugc.sicily.comment.api.CommentApi;
import com.ss.android.ugc.sicily.comment.api.model.CommentItem;
import com.ss.android.ugc.sicily.comment.api.model.ReplyComment;
import com.ss.android.ugc.sicily.comment.api.model.ReplyCommentPager;
import com.ss.android.ugc.sicily.comment.api.model.ReplyToInfo;
import com.ss.android.ugc.sicily.comment.api.request.CommentBuilder;
import com.ss.android.ugc.sicily.comment.repository.CommentStatsRepository;
import com.ss.android.ugc.sicily.comment.tracking.CommentPermissionHelper;
import com.ss.android.ugc.sicily.common.model.UserStructUtilsKt;
import com.ss.android.ugc.sicily.common.utils.ErrorHandler;
import com.ss.android.ugc.sicily.common.utils.NetworkUtils2;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.CommentStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.sec.api.SecServiceProxy;

import io.reactivex.functions.Consumer;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class CommentPostViewModel extends DisposableViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Empty until setAwemeId is called, and matchesAwemeId never matches an empty id, so until
     * then every successful post is stored in latestComment.
     */
    public String awemeId = "";
    /**
     * Holds only the newest successful post whose aweme was not current when it completed; each
     * such post replaces the previous one.
     */
    public CommentStruct latestComment;
    /**
     * The builder of the most recent postComment call. A newer call overwrites it, so when posts
     * overlap only the one still held here can emit on failedComments; builders are compared with
     * equals.
     */
    public CommentBuilder pendingComment;
    public final VersionedLiveData<CommentBuilder> failedComments;
    public final VersionedLiveData<ReplyCommentPager> likeEvents;
    public final VersionedLiveData<ReplyComment> replyEvents;
    public final VersionedLiveData<Object> resetSignal;
    /**
     * Aweme ids with a request in flight. Being a set, two overlapping posts to one aweme share
     * one entry, and whichever finishes first removes it.
     */
    public final Set<String> pendingCommentIds = new LinkedHashSet();
    /**
     * Every successful post is emitted here as a pair of builder and server comment, before the
     * like or reply streams are set.
     */
    public final VersionedLiveData<Pair<CommentBuilder, CommentStruct>> postResults = new VersionedLiveData<>();

    public final boolean isPendingComment(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 47886);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.pendingCommentIds.contains(str);
    }

    private final void clearPendingComment() {
        this.pendingComment = null;
    }

    public static final void resetPendingComment(CommentPostViewModel commentPostViewModel) {
        if (PatchProxy.proxy(new Object[]{commentPostViewModel}, null, changeQuickRedirect, true, 47881).isSupported) {
            return;
        }
        commentPostViewModel.clearPendingComment();
    }

    public final CommentStruct findLatestComment(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 47878);
        if (result.isSupported) {
            return (CommentStruct) result.result;
        }
        CommentStruct commentStruct = this.latestComment;
        // Returns null when nothing is stored or the stored comment belongs to another aweme; for
        // example a stored comment for "a" queried with "b" gives null. Reading does not clear the
        // value; clearLatestComment does that.
        if (commentStruct == null || (!Intrinsics.areEqual((Object) str, (Object) commentStruct.getAwemeId()))) {
            return null;
        }
        return commentStruct;
    }

    public final void clearLatestComment() {
        this.latestComment = null;
    }

    public final void clearAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47891).isSupported) {
            return;
        }
        // dispose() comes from DisposableViewModel and pairs with the addDisposable call in
        // postComment. latestComment and awemeId are kept.
        dispose();
        this.pendingCommentIds.clear();
        clearPendingComment();
    }

    public final void postComment(final CommentBuilder commentBuilder) {
        if (PatchProxy.proxy(new Object[]{commentBuilder}, this, changeQuickRedirect, false, 47875).isSupported) {
            return;
        }
        // Without network the user sees a toast and nothing is recorded: no pending id, no
        // resetSignal and no failedComments event.
        if (!NetworkUtils2.isNetworkAvailable(CommentPermissionHelper.getAppContext())) {
            ToastUtils.show(CommentPermissionHelper.getAppContext(), R.string.account_network_unavailable);
            return;
        }
        // Recorded before subscribing so that both handlers can compare their own builder against
        // it.
        this.pendingComment = commentBuilder;
        this.pendingCommentIds.add(commentBuilder.awemeId);
        // resetSignal fires at the start of every post that passes the network check, before the
        // outcome is known.
        this.resetSignal.setValue(Unit.INSTANCE);
        SecServiceProxy.instance.report("comment");
        addDisposable(CommentApi.instance.publishComment(commentBuilder).subscribe(new Consumer<SicilyBffBasicClient.CommentPublishResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void accept(SicilyBffBasicClient.CommentPublishResponse commentPublishResponse) {
                if (PatchProxy.proxy(new Object[]{commentPublishResponse}, this, changeQuickRedirect, false, 47873).isSupported) {
                    return;
                }
                SicilyStruct sicilyStruct;
                ReplyToInfo replyToInfo;
                CommentItem commentItem;
                CommentStruct commentStruct = commentPublishResponse.comment;
                // The id is removed before any event is set, so isPendingComment already returns
                // false for this aweme by the time postResults is set.
                CommentPostViewModel.this.pendingCommentIds.remove(commentBuilder.awemeId);
                CommentPostViewModel.this.postResults.setValue(new Pair<>(commentBuilder, commentStruct));
                // Clears pendingComment only if it still holds this builder; a newer post that
                // replaced it stays pending.
                if (Intrinsics.areEqual((Object) commentBuilder, (Object) CommentPostViewModel.this.pendingComment)) {
                    CommentPostViewModel.resetPendingComment(CommentPostViewModel.this);
                }
                // Branches are tried in order: an empty builder goes to likeEvents wrapped in a
                // ReplyCommentPager, a reply to an item goes to replyEvents, and a reply to a
                // reply goes to replyEvents after its target user is filled in. Any other builder
                // emits on neither stream but still updates the counts below.
                if (commentBuilder.isEmpty()) {
                    CommentPostViewModel.this.likeEvents.setValue(new ReplyCommentPager(commentStruct));
                } else if (commentBuilder.isReplyingToItem()) {
                    CommentPostViewModel.this.replyEvents.setValue(new ReplyComment(commentStruct));
                } else if (commentBuilder.isReplyingToReply()) {
                    // A reply to a reply takes its target user from the first nested reply. If the
                    // list is null or empty, or its first entry is null, the handler returns here.
                    // That skips replyEvents, the count updates and latestComment.
                    List<CommentStruct> replyComment = commentStruct.getReplyComment();
                    if (replyComment == null || replyComment.isEmpty()) {
                        return;
                    }
                    CommentStruct commentStruct2 = replyComment.get(0);
                    if (commentStruct2 == null) {
                        return;
                    }
                    // Copies the uid and display name of the first nested reply's user onto the
                    // returned comment, so reply observers get the target user with the event.
                    commentStruct.setReplyToUserid(commentStruct2.getUser().getUid());
                    commentStruct.setReplyToUsername(UserStructUtilsKt.getDisplayName(commentStruct2.getUser()));
                    CommentPostViewModel.this.replyEvents.setValue(new ReplyComment(commentStruct));
                }
                sicilyStruct = commentBuilder.sicilyStruct;
                // Adds one to the stored comment count for the post's SicilyStruct; builders
                // without one skip this.
                if (sicilyStruct != null) {
                    CommentStatsRepository.instance.addCommentCount(sicilyStruct, 1L);
                }
                replyToInfo = commentBuilder.replyInfo;
                CommentItem commentItem2 = null;
                if (replyToInfo != null) {
                    commentItem = replyToInfo.first;
                } else {
                    commentItem = null;
                }
                // Only a replyInfo whose first element is a ReplyCommentPager is used; any other
                // item or a missing replyInfo leaves commentItem2 null and skips the reply
                // counters.
                if (commentItem instanceof ReplyCommentPager) {
                    commentItem2 = commentItem;
                }
                ReplyCommentPager replyCommentPager = (ReplyCommentPager) commentItem2;
                if (replyCommentPager != null) {
                    // Both counters rise by one: a total of 4 becomes 5 through
                    // updateReplyCommentTotal, and replyCount is incremented separately.
                    replyCommentPager.updateReplyCommentTotal(replyCommentPager.getTotalReplyCount() + 1L);
                    replyCommentPager.replyCount++;
                }
                // Posts for the aweme named by setAwemeId end here; any other post is kept in
                // latestComment, so a later findLatestComment with that id returns it.
                if (CommentPostViewModel.isCurrentAweme(CommentPostViewModel.this, commentBuilder.awemeId)) {
                    return;
                }
                CommentPostViewModel.this.latestComment = commentStruct;
            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void accept(Throwable th) {
                if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 47874).isSupported) {
                    return;
                }
                CommentPostViewModel.this.pendingCommentIds.remove(commentBuilder.awemeId);
                // Only the builder still held as pendingComment emits on failedComments and is
                // cleared; an older overlapping post that fails only removes its id and shows the
                // error.
                if (Intrinsics.areEqual((Object) commentBuilder, (Object) CommentPostViewModel.this.pendingComment)) {
                    CommentPostViewModel.this.failedComments.setValue(commentBuilder);
                    CommentPostViewModel.resetPendingComment(CommentPostViewModel.this);
                }
                // The error message is shown for every failure, whether or not failedComments was
                // set.
                ErrorHandler.instance.showErrorResId(CommentPermissionHelper.getAppContext(), th, R.string.comment_post_failed);
            }
        }));
    }

    public final void observeReset(LifecycleOwner lifecycleOwner, boolean z, Observer<Object> observer) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner, new Byte(z ? (byte) 1 : (byte) 0), observer}, this, changeQuickRedirect, false, 47887).isSupported) {
            return;
        }
        // The boolean is passed unchanged to VersionedLiveData.observe; this class does not read
        // it.
        this.resetSignal.observe(lifecycleOwner, observer, z);
    }

    public static /* synthetic */ void observeReset$default(CommentPostViewModel commentPostViewModel, LifecycleOwner lifecycleOwner, boolean z, Observer observer, int i, Object obj) {
        if (PatchProxy.proxy(new Object[]{commentPostViewModel, lifecycleOwner, new Byte(z ? (byte) 1 : (byte) 0), observer, new Integer(i), obj}, null, changeQuickRedirect, true, 47883).isSupported) {
            return;
        }
        // Bridge for Kotlin default arguments: bit 2 of the mask marks the boolean as omitted, so
        // a call with mask 2 observes with false.
        if ((i & 2) != 0) {
            z = false;
        }
        commentPostViewModel.observeReset(lifecycleOwner, z, observer);
    }

    public final void observePostResults(LifecycleOwner lifecycleOwner, Function0<String> function0, boolean z, Observer<Pair<CommentBuilder, CommentStruct>> observer) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner, function0, new Byte(z ? (byte) 1 : (byte) 0), observer}, this, changeQuickRedirect, false, 47888).isSupported) {
            return;
        }
        // The caller's observer is wrapped so that it receives only pairs whose builder's aweme id
        // matches the provider's value, or every pair when the provider returns the no-filter
        // value.
        this.postResults.observe(lifecycleOwner, new PostResultFilterObserver(function0, observer), z);
    }

    public static /* synthetic */ void observePostResults$default(CommentPostViewModel commentPostViewModel, LifecycleOwner lifecycleOwner, Function0 function0, boolean z, Observer observer, int i, Object obj) {
        if (PatchProxy.proxy(new Object[]{commentPostViewModel, lifecycleOwner, function0, new Byte(z ? (byte) 1 : (byte) 0), observer, new Integer(i), obj}, null, changeQuickRedirect, true, 47879).isSupported) {
            return;
        }
        // Here the boolean is the third parameter, so its default bit is 4, and mask 4 means
        // false.
        if ((i & 4) != 0) {
            z = false;
        }
        commentPostViewModel.observePostResults(lifecycleOwner, function0, z, observer);
    }

    public final void observeFailedComments(LifecycleOwner lifecycleOwner, Function0<String> function0, boolean z, Observer<CommentBuilder> observer) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner, function0, new Byte(z ? (byte) 1 : (byte) 0), observer}, this, changeQuickRedirect, false, 47876).isSupported) {
            return;
        }
        // Failed builders reach the observer only when their awemeId equals the provider's value
        // at delivery.
        this.failedComments.observe(lifecycleOwner, new CommentFilterObserver(function0, observer), z);
    }

    public static /* synthetic */ void observeFailedComments$default(CommentPostViewModel commentPostViewModel, LifecycleOwner lifecycleOwner, Function0 function0, boolean z, Observer observer, int i, Object obj) {
        if (PatchProxy.proxy(new Object[]{commentPostViewModel, lifecycleOwner, function0, new Byte(z ? (byte) 1 : (byte) 0), observer, new Integer(i), obj}, null, changeQuickRedirect, true, 47889).isSupported) {
            return;
        }
        if ((i & 4) != 0) {
            z = false;
        }
        commentPostViewModel.observeFailedComments(lifecycleOwner, function0, z, observer);
    }

    public final void observeLikes(LifecycleOwner lifecycleOwner, Function0<String> function0, boolean z, Observer<ReplyCommentPager> observer) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner, function0, new Byte(z ? (byte) 1 : (byte) 0), observer}, this, changeQuickRedirect, false, 47890).isSupported) {
            return;
        }
        // Filtered on ReplyCommentPager.getAwemeId, not on the builder's awemeId.
        this.likeEvents.observe(lifecycleOwner, new LikeFilterObserver(function0, observer), z);
    }

    public static /* synthetic */ void observeLikes$default(CommentPostViewModel commentPostViewModel, LifecycleOwner lifecycleOwner, Function0 function0, boolean z, Observer observer, int i, Object obj) {
        if (PatchProxy.proxy(new Object[]{commentPostViewModel, lifecycleOwner, function0, new Byte(z ? (byte) 1 : (byte) 0), observer, new Integer(i), obj}, null, changeQuickRedirect, true, 47880).isSupported) {
            return;
        }
        if ((i & 4) != 0) {
            z = false;
        }
        commentPostViewModel.observeLikes(lifecycleOwner, function0, z, observer);
    }

    public final void observeReplies(LifecycleOwner lifecycleOwner, Function0<String> function0, boolean z, Observer<ReplyComment> observer) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner, function0, new Byte(z ? (byte) 1 : (byte) 0), observer}, this, changeQuickRedirect, false, 47885).isSupported) {
            return;
        }
        // Filtered on ReplyComment.getAwemeId against the provider's value.
        this.replyEvents.observe(lifecycleOwner, new ReplyFilterObserver(function0, observer), z);
    }

    public static /* synthetic */ void observeReplies$default(CommentPostViewModel commentPostViewModel, LifecycleOwner lifecycleOwner, Function0 function0, boolean z, Observer observer, int i, Object obj) {
        if (PatchProxy.proxy(new Object[]{commentPostViewModel, lifecycleOwner, function0, new Byte(z ? (byte) 1 : (byte) 0), observer, new Integer(i), obj}, null, changeQuickRedirect, true, 47882).isSupported) {
            return;
        }
        if ((i & 4) != 0) {
            z = false;
        }
        commentPostViewModel.observeReplies(lifecycleOwner, function0, z, observer);
    }

    private final boolean matchesAwemeId(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 47877);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // An empty current id never matches, even an empty argument: with awemeId "" and str ""
        // this returns false.
        return this.awemeId.length() > 0 && Intrinsics.areEqual(this.awemeId, str);
    }

    public static final boolean isCurrentAweme(CommentPostViewModel commentPostViewModel, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{commentPostViewModel, str}, null, changeQuickRedirect, true, 47884);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Static accessor that the success handler in postComment calls to reach the private
        // check.
        return commentPostViewModel.matchesAwemeId(str);
    }

    public final void setAwemeId(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 47892).isSupported) {
            return;
        }
        // Affects only completions that arrive after this call, because each success handler reads
        // the id when it runs, not when the post started.
        this.awemeId = str;
    }

    public CommentPostViewModel() {
        VersionedLiveData<Object> versionedLiveData = new VersionedLiveData<>();
        this.resetSignal = versionedLiveData;
        this.failedComments = new VersionedLiveData<>();
        this.likeEvents = new VersionedLiveData<>();
        this.replyEvents = new VersionedLiveData<>();
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final CommentPostViewModel obtain(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 47868);
            if (result.isSupported) {
                return (CommentPostViewModel) result.result;
            }
            // Resolved through ViewUtilsKt.obtainViewModel for the given context rather than
            // constructed here.
            return ViewUtilsKt.obtainViewModel(CommentPostViewModel.class, context);
        }
    }
}
