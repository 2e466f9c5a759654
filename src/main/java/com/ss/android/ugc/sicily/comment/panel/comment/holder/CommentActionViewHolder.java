/*
 * Adds comment actions to a comment row on top of BaseLevelCommentHolder. A tap opens the input
 * panel aimed at this comment, and the action sheet gets one extra item. The row also redraws its
 * mention text when its own cid appears in the view model's added-ids or removed-ids stream.
 * onBind registers one lazily built observer on both streams and onRecycle unregisters it; both
 * steps, like the menu, run only when canOperate holds. Most methods first call PatchProxy.proxy
 * and, when its result is supported, return that instead of running their body.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.holder;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.FluentList;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.comment.api.ICommentService;
import com.ss.android.ugc.sicily.comment.api.model.CommentInputRequest;
import com.ss.android.ugc.sicily.comment.api.model.CommentItem;
import com.ss.android.ugc.sicily.comment.api.model.ReplyToInfo;
import com.ss.android.ugc.sicily.comment.tracking.CommentPermissionHelper;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentViewModel;
import com.ss.android.ugc.sicily.common.ui.actionsheet.ActionSheetDialog;
import com.ss.android.ugc.sicily.comment.panel.comment.menu.BlockAction;
import com.ss.android.ugc.sicily.comment.panel.comment.menu.ReplyAction;
import com.ss.android.ugc.sicily.gateway.sicily.CommentStruct;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CommentActionViewHolder extends BaseLevelCommentHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds a Lazy that builds an Observer, not LiveData. The same cached instance is registered
     * on and later removed from both id streams, which only works because it is built once rather
     * than rebuilt per call.
     */
    public final Lazy<Observer<String>> cidLiveData;

    /**
     * Gates observers and the action menu: both isSelfComment and isCommentOwner must hold, otherwise
     * the holder neither watches ids nor adds menu items.
     */
    private final boolean canOperate() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47666);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return isSelfComment() && isCommentOwner();
    }

    /**
     * Returns the one cached observer, so removeObservers hands LiveData the same instance that
     * addObservers registered.
     */
    private final Observer<String> getCidObserver() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47677);
        if (proxy.isSupported) {
            return (Observer) proxy.result;
        }
        return this.cidLiveData.getValue();
    }

    /**
     * Deletes the currently bound comment through the view model; the ReplyAction menu callback
     * reaches it through access$deleteComment.
     */
    private final void deleteComment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47671).isSupported) {
            return;
        }
        getCommentViewModel().deleteComment(getComment());
    }

    /**
     * Uses the same canOperate guard as addObservers, so removal is paired with registration for a
     * comment in the same state.
     */
    private final void removeObservers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47669).isSupported || !canOperate()) {
            return;
        }
        getCommentViewModel().getAddedCommentIds().removeObserver(getCidObserver());
        getCommentViewModel().getRemovedCommentIds().removeObserver(getCidObserver());
    }

    /**
     * Sends a reply from this comment toward the comment of the first sticky item in the comment
     * list. When no item matches, findFirst yields null and null is passed as the second argument.
     */
    private final void updateReplyTarget() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47678).isSupported) {
            return;
        }
        CommentViewModel commentViewModel = getCommentViewModel();
        CommentStruct comment = getComment();
        // ValidCommentPredicate matches only items whose comment is non-null and sticky.
        CommentItem commentItem = getCommentLiveData().findFirst(ValidCommentPredicate.INSTANCE);
        commentViewModel.sendReply(comment, commentItem != null ? commentItem.getComment() : null);
    }

    /**
     * Observers are added on each bind. A repeated bind without a recycle registers the same
     * observer with the same lifecycle owner again, which LiveData ignores.
     */
    @Override
    public void onBind(CommentItem commentItem, int i, List<Object> list) {
        if (PatchProxy.proxy(new Object[]{commentItem, new Integer(i), list}, this, changeQuickRedirect, false, 47668).isSupported) {
            return;
        }
        super.onBind(commentItem, i, list);
        addObservers();
    }

    /**
     * Unregisters the cid observer so a recycled holder stops reacting to ids that belonged to the
     * comment it showed before.
     */
    @Override
    public void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47673).isSupported) {
            return;
        }
        super.onRecycle();
        removeObservers();
    }

    /**
     * Both streams feed the same observer under the service provider's lifecycle owner, so
     * LiveData also drops them once that owner is destroyed.
     */
    private final void addObservers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47667).isSupported || !canOperate()) {
            return;
        }
        getCommentViewModel().getAddedCommentIds().observe(getServiceProvider().getLifecycleOwner(), getCidObserver());
        getCommentViewModel().getRemovedCommentIds().observe(getServiceProvider().getLifecycleOwner(), getCidObserver());
    }

    @Override
    public void onMoreAction() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47672).isSupported) {
            return;
        }
        getCommentViewModel().notifyReplyAdded(getCommentItem());
    }

    /**
     * Exactly one item is added because the two conditions are isSticky and its negation. A
     * non-sticky comment gets BlockAction, whose callback runs updateReplyTarget; a sticky one
     * gets ReplyAction, whose callback runs deleteComment.
     */
    @Override
    public void onBindActions(ActionSheetDialog.Builder builder) {
        if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 47676).isSupported || !canOperate()) {
            return;
        }
        boolean isSticky = CommentPermissionHelper.isSticky(getComment());
        @Metadata
        final class ReplyTargetCallback extends Lambda implements Function0 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke() {
                onInvoke();
                return Unit.INSTANCE;
            }

            public final void onInvoke() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47661).isSupported) {
                    return;
                }
                CommentActionViewHolder.access$updateReplyTarget(CommentActionViewHolder.this);
            }

            public ReplyTargetCallback() {
                super(0);
            }
        }
        @Metadata
        final class BindCommentCallback extends Lambda implements Function0 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke() {
                onInvoke();
                return Unit.INSTANCE;
            }

            public final void onInvoke() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47662).isSupported) {
                    return;
                }
                CommentActionViewHolder.access$deleteComment(CommentActionViewHolder.this);
            }

            public BindCommentCallback() {
                super(0);
            }
        }
        ReplyTargetCallback replyTargetCallback = new ReplyTargetCallback();
        // addItemIf returns the builder, which lets the second item and sortItems chain onto the
        // same sheet.
        ActionSheetDialog.Builder itemsBuilder = builder.addItemIf(!isSticky, new BlockAction(replyTargetCallback));
        BindCommentCallback bindCommentCallback = new BindCommentCallback();
        itemsBuilder.addItemIf(isSticky, new ReplyAction(bindCommentCallback)).sortItems();
    }

    /**
     * Builds a ReplyToInfo that uses this item as both its first and second entry, with a label
     * made of the prefix plus the author's nickname and with this comment's cid. It stores the
     * target on the data view model and opens the input panel with it, together with the input's
     * sicily value and mob extra.
     */
    @Override
    public void onItemClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47670).isSupported) {
            return;
        }
        String str = "回复 @" + getComment().getUser().getNickname();
        String cid = getComment().getCid();
        // Passes null where ReplyToViewHolder.onItemClick passes the comment's own cid, because
        // here the cid already fills the fourth slot.
        ReplyToInfo replyToInfo = new ReplyToInfo(getCommentItem(), getCommentItem(), str, cid, null, 16, null);
        getDataViewModel().setReplyTarget(replyToInfo);
        ICommentService commentService = ICommentService.Companion.getInstance();
        Context context = getContext();
        commentService.showInputPanel(context, new CommentInputRequest(getCommentViewModel().getInput().getSicily()).replyToInfo(replyToInfo).mobExtra(getCommentViewModel().getInput().getMobExtra()));
    }

    // Give the menu callbacks access to the private actions.
    public static final void access$updateReplyTarget(CommentActionViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, null, changeQuickRedirect, true, 47674).isSupported) {
            return;
        }
        holder.updateReplyTarget();
    }

    /**
     * Counterpart accessor used by the ReplyAction callback built in onBindActions.
     */
    public static final void access$deleteComment(CommentActionViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, null, changeQuickRedirect, true, 47675).isSupported) {
            return;
        }
        holder.deleteComment();
    }

    public CommentActionViewHolder(View view, ViewModelHolder serviceProvider, FluentList<CommentItem, ?, ?> adapter) {
        // cidLiveData is assigned after super, and the observer itself is built only on the first
        // getCidObserver call, from addObservers or removeObservers.
        super(view, serviceProvider, adapter);
        // Refreshes this item whenever its own cid shows up in the added or removed ids.
        @Metadata
        final class CidObserverInitializer extends Lambda<Observer<String>> implements Function0<Observer<String>> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Observer<String> invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47665);
                if (proxy.isSupported) {
                    return (Observer) proxy.result;
                }
                return new Observer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onChanged(Object obj) {
                        onCidChanged((String) obj);
                    }

                    public final void onCidChanged(String cid) {
                        if (PatchProxy.proxy(new Object[]{cid}, this, changeQuickRedirect, false, 47664).isSupported) {
                            return;
                        }
                        // Intrinsics.areEqual is null-safe, so a null cid from the stream is
                        // ignored instead of throwing. Ids of other comments are ignored as well.
                        if (!Intrinsics.areEqual((Object) cid, (Object) CommentActionViewHolder.this.getComment().getCid())) {
                            return;
                        }
                        CommentActionViewHolder.this.bindMentionText();
                    }
                };
            }

            public CidObserverInitializer() {
                super(0);
            }
        }
        // LazyThreadSafetyMode.NONE skips locking. That fits here because LiveData's observe and
        // removeObserver, the only callers, must run on the main thread.
        cidLiveData = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CidObserverInitializer());
    }
}
