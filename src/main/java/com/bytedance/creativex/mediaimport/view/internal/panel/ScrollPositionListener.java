/*
 * Publishes a label for the first visible item of a RecyclerView: on each scroll callback it finds
 * the first visible adapter position, maps it through indexProvider and pushes the result into a
 * subject. The listener registers itself on the list in its constructor, so no separate attach
 * step is needed.
 */
package com.bytedance.creativex.mediaimport.view.internal.panel;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import io.reactivex.subjects.PublishSubject;

import com.bytedance.creativex.mediaimport.view.internal.QueryTextSource;

import io.reactivex.Observable;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public final class ScrollPositionListener extends RecyclerView.OnScrollListener implements QueryTextSource {
    public final Function1<Integer, CharSequence> indexProvider;
    public final PublishSubject<CharSequence> subject;

    @Override
    public Observable<CharSequence> getQueryText() {
        // Consecutive equal labels are dropped, so scrolling within one section emits once;
        // subscribers see only labels produced after they subscribe.
        return this.subject.hide().distinctUntilChanged();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.subject.onNext(this.indexProvider.invoke(Integer.valueOf(findFirstVisiblePosition(recyclerView.getLayoutManager()))));
    }

    /**
     * LinearLayoutManager and its subclasses report their first visible position, which is
     * NO_POSITION (-1) when nothing is visible; a staggered grid uses the first span's value; any
     * other manager yields 0.
     */
    private final int findFirstVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null)[0];
        }
        return 0;
    }

    public ScrollPositionListener(RecyclerView recyclerView, Function1<? super Integer, ? extends CharSequence> indexProvider) {
        this.indexProvider = (Function1<Integer, CharSequence>) indexProvider;
        recyclerView.addOnScrollListener(this);
        this.subject = PublishSubject.create();
    }
}
