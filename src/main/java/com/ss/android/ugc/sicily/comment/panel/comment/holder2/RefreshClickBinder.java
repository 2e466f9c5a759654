/*
 * Binds the refresh footer's retry. When the verify container is created, the binder finds the
 * refresh_verify child inside it and puts a debounced listener on that child. A tap either shows a
 * no-network toast or sets the list's load state to REFRESH.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.holder2;

import android.view.View;

import com.bytedance.ies.fluent.item.ItemHolder;
import com.bytedance.ies.fluent.c.LoadScope;
import com.ss.android.ugc.sicily.comment.R;
import com.ss.android.ugc.sicily.comment.api.model.CommentItem;
import com.ss.android.ugc.sicily.common.utils.NetworkUtils2;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Makes the retry button inside the refresh footer reload the list.
 */
public final class RefreshClickBinder extends Lambda<Unit> implements Function2<View, ItemHolder<CommentItem>, Unit> {
    /**
     * One stateless instance is shared by every refresh footer.
     */
    public static final RefreshClickBinder INSTANCE = new RefreshClickBinder();

    public RefreshClickBinder() {
        // Arity 2 matches the two arguments of Function2.
        super(2);
    }

    @Override
    public Unit invoke(View view, final ItemHolder<CommentItem> holder) {
        // The listener goes on the child button, not on the container, so taps elsewhere in the
        // container do nothing.
        ViewClickKt.setDebouncedClickListener$default(
                view.findViewById(R.id.refresh_verify), null, new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The network is checked on each tap, so a later tap can succeed once
                        // connectivity returns.
                        if (!NetworkUtils2.isNetworkAvailable(view.getContext())) {
                            ToastUtils.show(
                                    view.getContext(), R.string.comment_no_network);
                        } else {
                            holder.delegate.setLoadState(LoadScope.REFRESH);
                        }
                    }
                }, 1, null);
        return Unit.INSTANCE;
    }
}
