/*
 * Drives the footer row under a reply pager, using PayloadDelegate callbacks keyed to the pager's
 * load state. Empty, loading and error callbacks refresh the reply badge, the see-more text and
 * the stored reply count. Click handlers on the see-more and delete containers first check the
 * network, then pass the pager to the list delegate. Each created holder also observes the view
 * model's current comment and refreshes its badge when that comment's cid matches its own payload.
 * The view model is resolved lazily from the owner.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.holder2;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.ies.fluent.item.BaseHolderFactory;
import com.bytedance.ies.fluent.item.PayloadDelegate;
import com.bytedance.ies.fluent.item.PayloadHolder;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.comment.R;
import com.ss.android.ugc.sicily.comment.api.model.CommentItem;
import com.ss.android.ugc.sicily.comment.api.model.ReplyCommentPager;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentViewModel;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.NetworkUtils2;
import com.ss.android.ugc.sicily.common.utils.CountFormatter;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LikeCommentHolder extends PayloadDelegate<CommentItem> {

    /**
     * Uses LazyThreadSafetyMode.NONE, so no locking happens, and the first read must not race
     * across threads.
     */
    public final Lazy<CommentViewModel> viewModel;

    private final CommentViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    /**
     * Shows the reply badge only when the pager already has loaded replies.
     */
    private final void updateBadge(PayloadHolder<CommentItem> holder) {
        ReplyCommentPager pager = null;
        Object payload = holder.payload;
        // A payload that is not a ReplyCommentPager leaves the badge at whatever visibility it had
        // before.
        if (payload instanceof ReplyCommentPager) {
            pager = (ReplyCommentPager) payload;
        }

        if (pager != null) {
            // The count is the size of the delegate's sub list for this pager. For example, 0
            // hides the badge and 3 shows it.
            int count = holder.delegate.requestSubList(pager).size();
            ViewUtilsKt.setVisibleOrGone(
                    holder.itemView.findViewById(R.id.reply_badge), count > 0);
        }

    }

    /**
     * Stores the number of loaded replies on the pager.
     */
    private final void updateLikeState(PayloadHolder<CommentItem> holder) {
        ReplyCommentPager pager = null;
        Object payload = holder.payload;
        if (payload instanceof ReplyCommentPager) {
            pager = (ReplyCommentPager) payload;
        }

        if (pager != null) {
            // The value is overwritten with the current sub-list size, so 5 loaded replies store 5
            // whatever was stored before.
            pager.replyCount = holder.delegate.requestSubList(pager).size();
        }

    }

    /**
     * Returns false and shows a toast when no network is available.
     */
    private final boolean checkLogin(Context context) {
        // Only network availability is checked here. A false result makes both click handlers
        // return before touching the pager.
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            ToastUtils.show(context, R.string.comment_no_network);
            return false;
        } else {
            return true;
        }
    }

    public LikeCommentHolder(final ViewModelHolder owner) {
        super(R.layout.cmt_inner_list_footer_item);
        // Resolution goes through ViewModelLazy, so constructing the delegate does not touch the
        // owner's view model; the first getViewModel call does.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazy(owner));
        this.setOnHolderCreated((Function2) (new Function2<View, PayloadHolder<CommentItem>, Object>() {

            @Override
            public Object invoke(View view, final PayloadHolder<CommentItem> holder) {

                // Each created holder registers its own observer, bound to the owner's lifecycle,
                // so the number of observers grows with the number of holders created.
                LikeCommentHolder.this.getViewModel().getCurrentComment().observe(
                        owner.getLifecycleOwner(), new Observer<CommentItem>() {

                    @Override
                    public void onChanged(CommentItem value) {
                        this.onCommentChanged(value);
                    }

                    public final void onCommentChanged(CommentItem it) {
                        // The payload is read when the change arrives, so a recycled holder
                        // compares against the item it is currently bound to. A null payload means
                        // nothing is updated.
                        CommentItem current = holder.payload;
                        // areEqual is null-safe, so a null cid on either side simply compares as
                        // unequal unless both are null.
                        if (current != null && Intrinsics.areEqual(current.getCid(), it.getCid())) {
                            LikeCommentHolder.this.updateBadge(holder);
                        }
                    }
                });

                return Unit.INSTANCE;
            }
        }));

        // Mask 2 keeps the default action for the reply wrapper.
        BaseHolderFactory.setDetachAction$default(this, R.id.reply_wrapper, null, 2, null);

        // As an attach action, this replaces the click listener each time the row is attached.
        this.setAttachAction(R.id.see_more_container, new Function2<View, PayloadHolder<CommentItem>, Object>() {

            @Override
            public Object invoke(View view, final PayloadHolder<CommentItem> holder) {
                // The debounce wrapper's mask 1 leaves its first option at the default.
                ViewClickKt.setDebouncedClickListener$default(
                        view, null, new View.OnClickListener() {

                            @Override
                            public final void onClick(View view) {
                                if (!checkLogin(holder.itemView.getContext())) {
                                    return;
                                }
                                Object payload = holder.payload;
                                ReplyCommentPager pager;

                                if (payload instanceof ReplyCommentPager) {
                                    pager = (ReplyCommentPager) payload;
                                } else {
                                    pager = null;
                                }
                                // Only a pager payload is passed to invalidateItem; any other
                                // payload makes the tap do nothing.
                                if (pager != null)
                                    holder.delegate.invalidateItem(pager);
                            }
                        }, 1, null);

                return Unit.INSTANCE;
            }
        });

        // As a create action, this listener is set once per holder, but it reads holder.payload on
        // each tap, so it always acts on the current item.
        setCreateAction(R.id.delete_container, new Function2<View, PayloadHolder<CommentItem>, Object>() {

            @Override
            public Object invoke(View view, final PayloadHolder<CommentItem> holder) {
                ViewClickKt.setDebouncedClickListener$default(
                        view, null, new View.OnClickListener() {

                            @Override
                            public final void onClick(View view) {
                                if (!checkLogin(holder.itemView.getContext())) {
                                    return;
                                }

                                Object payload = holder.payload;
                                ReplyCommentPager pager;

                                if (payload instanceof ReplyCommentPager) {
                                    pager = (ReplyCommentPager) payload;
                                } else {
                                    pager = null;
                                }

                                if (pager != null)
                                    holder.delegate.evictItem(pager);
                            }
                        }, 1, null);
                return Unit.INSTANCE;
            }
        });

        // Runs when the pager's state is empty. It refreshes the badge, chooses the see-more text
        // and then records the loaded-reply count.
        this.setOnEmptyCallback(new Function1<PayloadHolder<CommentItem>, Unit>() {

            @Override
            public Unit invoke(PayloadHolder<CommentItem> holder) {
                updateBadge(holder);
                Object payload = holder.payload;
                ReplyCommentPager pager;

                if (payload instanceof ReplyCommentPager) {
                    pager = (ReplyCommentPager) payload;
                } else {
                    pager = null;
                }

                if (pager != null) {
                    SimpleTextView seeMore = (SimpleTextView) holder.itemView.findViewById(
                            R.id.see_more);
                    // A cursor of 0 shows the expand text built from the formatted
                    // getRemainingReplies count. Any other cursor shows the plain see-more string.
                    if (pager.replyCursor == 0) {
                        seeMore.setText((CharSequence) DisplayUtils.getFormattedString(
                                R.string.comment_expend_count,
                                CountFormatter.formatCount(pager.getRemainingReplies())));
                    } else {
                        seeMore.setText(R.string.comment_see_more);
                    }

                    // The count is recorded after the text is set, so the text still reflects the
                    // pager's fields from before this update.
                    updateLikeState(holder);
                }
                return Unit.INSTANCE;
            }
        });

        // Runs in the loading state. It refreshes the badge, shows the no-network toast and
        // applies the same cursor-based text choice to the view with id delete. It leaves
        // replyCount unchanged.
        setOnLoadingCallback(new Function1<PayloadHolder<CommentItem>, Unit>() {

            @Override
            public Unit invoke(PayloadHolder<CommentItem> holder) {
                updateBadge(holder);
                ToastUtils.show(holder.itemView.getContext(), R.string.comment_no_network);
                ReplyCommentPager pager = null;
                Object payload = holder.payload;
                if (payload instanceof ReplyCommentPager) {
                    pager = (ReplyCommentPager) payload;
                }

                if (pager != null) {
                    SimpleTextView seeMore = (SimpleTextView) holder.itemView.findViewById(
                            R.id.delete);
                    if (pager.replyCursor == 0) {
                        seeMore.setText(DisplayUtils.getFormattedString(
                                R.string.comment_expend_count,
                                CountFormatter.formatCount(pager.getRemainingReplies())));
                    } else {
                        seeMore.setText(R.string.comment_see_more);
                    }

                }
                return Unit.INSTANCE;
            }
        });

        // Runs in the error state. It only records the loaded-reply count and changes neither the
        // badge nor any text.
        this.setOnErrorCallback(new Function1<PayloadHolder<CommentItem>, Unit>() {

            @Override
            public Unit invoke(PayloadHolder<CommentItem> holder) {
                updateLikeState(holder);
                return Unit.INSTANCE;
            }
        });
    }
}
