/*
 * Supplies the lazy initializer that fetches CommentViewModel from its ViewModelHolder on first
 * use.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.holder2;

import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the comment view model from its owner on first use.
 */
public final class ViewModelLazy extends Lambda<CommentViewModel> implements Function0<CommentViewModel> {
    private final ViewModelHolder owner;

    public ViewModelLazy(ViewModelHolder owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final CommentViewModel invoke() {
        // The view model comes from the owner on every invoke call; the lazy wrapper ensures it is
        // called only once.
        return owner.getViewModel(CommentViewModel.class);
    }
}
