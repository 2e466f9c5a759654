/*
 * Drives a paging list's footer through a status field: -1 after reset or removeFooter, 0 after
 * showWaiting, 1 after showLoading, 2 after setFooterError. Each state method records the status
 * and, when a footer holder exists, switches its DmtStatusView at once. When the footer is bound
 * later, bindStatus applies the recorded status and calls the LoadMoreListener if the view then
 * reports loading. The error state also arms a ScrollBottomListener, so an upward drag at the
 * list's end or a tap on the retry text starts the next load. Grid and staggered layouts are made
 * to give the footer a full row.
 */
package com.ss.android.ugc.aweme.common.loadmore;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.ss.android.ugc.aweme.R;

/**
 * 带有loadmore的adapter。
 */
public abstract class LoadMoreAdapter extends BaseFooterAdapter {

    public static final String TAG = LoadMoreAdapter.class.getSimpleName();

    /**
     * Holds only the last state set; bindStatus passes it to the footer view, so a footer created
     * later still shows it.
     */
    public int status = -1;

    public LoadMoreListener loadMoreListener;

    /**
     * Only checked for emptiness in onViewDetachedFromWindow, where a non-empty key lets a detach
     * clear loadStartTime.
     */
    public String key;
    //开始计时的时间
    public long loadStartTime = -1;

    public RecyclerView recyclerView;

    /**
     * Optional span sizes for content rows in a GridLayoutManager; it is consulted only for
     * non-footer positions, and without it each content row takes one span.
     */
    public GridLayoutManager.SpanSizeLookup spanSizeLookup;

    /**
     * Points to the most recently created footer holder; state methods skip the view update while
     * it is null but still record status.
     */
    public FooterViewHolder footerHolder;

    public int layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT;

    /**
     * Read in createFooterHolder; if text is also set, text wins because it is applied afterwards.
     */
    public int textResId;

    public CharSequence text;

    public MovementMethod movementMethod;

    /**
     * Text view of the last created footer, used by setFooterText to change it in place.
     */
    public TextView textView;

    /**
     * Zero leaves the inflated layout's colour; footerTextColor does the same for the retry text
     * view.
     */
    public int textColor;

    public int footerTextColor;

    /**
     * 获取Footer View的高度
     */
    public int getFooterHeight(View footerView) {
        // Resolved from the passed view's resources; createFooterHolder passes the parent, and the
        // result becomes the footer's fixed height.
        return footerView.getResources().getDimensionPixelSize(R.dimen.load_more_footer_height);
    }


    /**
     * Called before layout params are set on the footer view, so any params set here are replaced.
     */
    public void onFooterViewCreated(View footerView) {

    }

    /**
     * 显示加载中界面
     */
    public void showLoading() {
        FooterViewHolder footerViewHolder = footerHolder;
        // Without a footer holder only the status changes; it reaches the view at the next bind.
        if (footerViewHolder != null) {
            FooterViewHolder.showErrorState(footerViewHolder);
        }
        status = 1;
    }

    /**
     * 显示初始化空界面
     */
    public void reset() {
        FooterViewHolder footerViewHolder = footerHolder;
        if (footerViewHolder != null) {
            FooterViewHolder.showEmptyState(footerViewHolder);
        }
        status = -1;
        loadStartTime = -1;
    }

    /**
     * 显示等待界面
     */
    public void showWaiting() {
        FooterViewHolder footerViewHolder = footerHolder;
        if (footerViewHolder != null) {
            FooterViewHolder.showIdleState(footerViewHolder);
        }
        status = 0;
        // Only the first wait since the last reset starts the clock; later calls keep the earlier
        // time.
        if (loadStartTime == -1) {
            loadStartTime = System.currentTimeMillis();
        }
    }

    public void showLoadError() {
        RecyclerView recyclerView = this.recyclerView;
        // Without an attached RecyclerView nothing happens, not even the status change.
        if (recyclerView != null) {
            setFooterError(recyclerView, true);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list reports no rows at all, so the footer never shows without content even
        // when showFooter is true.
        if (getContentCount() == 0) {
            return 0;
        }
        return super.getItemCount();
    }

    /**
     * 移除现在的footer
     */
    public void removeFooter() {
        FooterViewHolder footerViewHolder = footerHolder;
        if (footerViewHolder != null) {
            FooterViewHolder.hideState(footerViewHolder);
        }
        status = -1;
        loadStartTime = -1;
        // showFooter is left unchanged, so the hidden footer keeps its row at getContentCount()
        // and is only redrawn. An empty list has no footer row.
        if (getItemCount() > getContentCount()) {
            notifyItemChanged(getContentCount());
        }
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // The footer spans all columns, and content rows get false explicitly so a full-span
        // setting never stays on a reused view.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(getItemViewType(holder.getLayoutPosition()) == Integer.MIN_VALUE);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // Runs on any holder's detach, not only the footer's, but only when a key is set.
        if (loadStartTime != -1 && !TextUtils.isEmpty(key)) {
            loadStartTime = -1;
        }
    }

    public interface LoadMoreListener {
        /**
         * 加载更多
         */
        void onLoadMore();
    }

    /**
     * Footer ViewHolder
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Created on the first error state and kept for the holder's life; it captures the
         * LoadMoreListener current then, so a later setLoadMoreListener call does not reach it.
         */
        public ScrollBottomListener scrollListener;

        public TextView textView;

        public FooterViewHolder(View v, TextView textView) {
            super(v);
            this.textView = textView;
            textView.setOnClickListener(this::onRetryClick);
        }

        public void bindStatus() {
            String debugStatusInfo = "bind() status:" + status;
            DmtStatusView contentStatusView = (DmtStatusView) itemView;
            contentStatusView.setStatus(status);
            // Binding the footer while the view reports loading requests the next page, so a newly
            // bound footer can start a load by itself.
            if (contentStatusView.isLoading() && loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }

        private void startLoadMore(RecyclerView recyclerView) {
            DmtStatusView contentStatusView = (DmtStatusView) itemView;
            // The text is set only when it differs from the resource string.
            if (!TextUtils.equals(this.textView.getText(), this.textView.getResources().getString(R.string.load_more_loading))) {
                this.textView.setText(R.string.load_more_loading);
            }
            contentStatusView.showError();
            if (scrollListener == null) {
                // The constructor registers the listener on the RecyclerView, so creating it once
                // keeps a single touch listener per holder.
                scrollListener = new ScrollBottomListener(recyclerView, loadMoreListener);
            }
            // Arms one drag-triggered load; ScrollBottomListener clears the flag after firing.
            scrollListener.loadTriggered = true;
        }

        private void showErrorView() {
            ((DmtStatusView) itemView).showEmpty();
        }

        private void showIdleView() {
            ((DmtStatusView) itemView).showLoading();
        }

        private void showEmptyView() {
            ((DmtStatusView) itemView).reset();
        }

        private void hideView() {
            DmtStatusView contentStatusView = (DmtStatusView) itemView;
            contentStatusView.reset();
            // GONE hides the view while its adapter row remains, which removeFooter relies on.
            contentStatusView.setVisibility(View.GONE);
        }

        private void onRetryClick(View view) {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
            // Disarms the drag trigger so a retry tap and a following swipe do not start two
            // loads.
            if (scrollListener != null) {
                scrollListener.loadTriggered = false;
            }
        }

        //start loading
        public static void startLoadMoreState(FooterViewHolder holder, RecyclerView recyclerView) {
            holder.startLoadMore(recyclerView);
        }

        public static void showEmptyState(FooterViewHolder holder) {
            holder.showEmptyView();
        }

        public static void showErrorState(FooterViewHolder holder) {
            holder.showErrorView();
        }

        public static void showIdleState(FooterViewHolder holder) {
            holder.showIdleView();
        }

        public static void hideState(FooterViewHolder holder) {
            holder.hideView();
        }
    }

    public void setFooterText(int resId) {
        if (textView != null) {
            textView.setText(resId);
        }
        textResId = resId;
    }

    /**
     * 设置Footer为错误状态（{@link #status}为2），showToast为true时弹出提示。
     */
    public void setFooterError(RecyclerView recyclerView, boolean showToast) {
        // recyclerView must be non-null when a footer holder exists or showToast is true, since
        // both paths read its context; showLoadError checks this.
        FooterViewHolder footerViewHolder = footerHolder;
        if (footerViewHolder != null) {
            FooterViewHolder.startLoadMoreState(footerViewHolder, recyclerView);
        }
        status = 2;
        if (showToast) {
            DmtToast.makeText(recyclerView.getContext(), R.string.load_more_failed).show();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The layout manager is read only here, so one set after the adapter attaches gets no
        // footer span lookup, and any lookup already set on a grid is replaced.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3 the footer position returns 3 and fills the row.
                    if (getItemViewType(position) == Integer.MIN_VALUE) {
                        return gridLayoutManager.getSpanCount();
                    } else {
                        if (spanSizeLookup != null) {
                            return spanSizeLookup.getSpanSize(position);
                        }
                        return 1;
                    }
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder createFooterHolder(ViewGroup parent) {
        Context context = parent.getContext();

        DmtStatusView contentStatusView = new DmtStatusView(context);
        int height = getFooterHeight((View) parent);
        onFooterViewCreated(contentStatusView);
        contentStatusView.setLayoutParams(new RecyclerView.LayoutParams(layoutWidth, height));

        // The textView field is replaced on each creation, so setFooterText afterwards affects
        // only this newest footer.
        textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more_footer, null);
        if (textColor != 0) {
            textView.setTextColor(textColor);
        }
        if (textResId != 0) {
            textView.setText(textResId);
        }
        if (this.text != null) {
            textView.setText(text);
        }
        if (this.movementMethod != null) {
            textView.setMovementMethod(this.movementMethod);
        }
        textView.setGravity(Gravity.CENTER);

        TextView contentView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.poi_search_retry, null);
        contentView.setText(R.string.loading);
        contentView.setGravity(Gravity.CENTER);
        if (footerTextColor != 0) {
            contentView.setTextColor(footerTextColor);
        }

        // The configurable text view becomes the status view's empty view, and the retry text view
        // its error view.
        contentStatusView.setBuilder(DmtStatusView.Builder.createDefault(parent.getContext()).setEmptyView(textView).setErrorView(contentView));
        // Each creation replaces footerHolder, so state methods reach only the latest footer.
        footerHolder = new FooterViewHolder(contentStatusView, contentView);
        return footerHolder;
    }

    @Override
    public void bindFooterHolder(RecyclerView.ViewHolder holder) {
        ((FooterViewHolder) holder).bindStatus();
    }
}
