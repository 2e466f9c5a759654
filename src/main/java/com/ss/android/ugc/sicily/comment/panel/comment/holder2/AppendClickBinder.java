/*
 * Binds the append footer's click behaviour. When the footer wrapper is created, this binder
 * attaches a debounced listener to the wrapper view itself. A tap either shows a no-network toast
 * or switches the list's load state to APPEND, which is how paging continues.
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
 * Makes the whole append footer load the next page when clicked.
 */
public final class AppendClickBinder extends Lambda<Unit> implements Function2<View, ItemHolder<CommentItem>, Unit> {
    /**
     * A single shared instance serves every footer, since the binder keeps no state of its own.
     */
    public static final AppendClickBinder INSTANCE = new AppendClickBinder();

    public AppendClickBinder() {
        // Arity 2 matches the two arguments of Function2.
        super(2);
    }

    @Override
    public Unit invoke(View view, final ItemHolder<CommentItem> holder) {
        ViewClickKt.setDebouncedClickListener$default(view, null, new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Network availability is checked on every tap, so once the connection returns,
                // the next tap loads without rebinding.
                if (!NetworkUtils2.isNetworkAvailable(view.getContext())) {
                    ToastUtils.show(
                            view.getContext(), R.string.comment_no_network);
                } else {
                    holder.delegate.setLoadState(LoadScope.APPEND);
                }
            }
        }, 1, null);
        return Unit.INSTANCE;
    }
}
