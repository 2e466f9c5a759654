/*
 * Extends the footer adapter with a status footer: a MultipleStatusView holding a configurable
 * status text and a loading text, kept in step with an integer status code. Callers set the code
 * through showLoading, showEmpty and hideStatus. When the footer is bound, refreshStatus applies
 * that code and, if the view is loading, asks retryCallback to load more. The footer is dropped
 * while there is no data and spans a full row in grid and staggered layouts.
 */
package com.ss.android.ugc.sicily.publish.adapter;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ss.android.ugc.sicily.common.ui.base.MultipleStatusView;
import com.ss.android.ugc.sicily.publish.R;

@SuppressWarnings({"unused", "rawtypes", "unchecked", "WeakerAccess"})
public abstract class StatusFooterAdapter extends FooterAdapter {

    public static final String TAG = StatusFooterAdapter.class.getSimpleName();

    public RecyclerView recyclerView;

    // The most recently created footer holder; until one exists, the show methods only record the
    // status.
    public StatusViewHolder statusHolder;

    // view 状态
    public int status = -1;

    // 状态显示的文字资源ID
    public int emptyTextResId;

    // 状态显示的文字
    public String emptyText;

    // 状态显示的文字
    public Spanned emptySpanned;

    public String errorText;

    // 状态文字颜色
    public int textColor;

    public TextView statusTextView;
    public RetryCallback retryCallback;

    public View.OnClickListener retryListener;

    public GridLayoutManager.SpanSizeLookup userSpanSizeLookup;

    // Time in milliseconds of the first showEmpty since the last reset, or -1 when unset;
    // hideStatus resets it, and so does a view detaching while errorText is non-empty.
    public long loadStartTime = -1L;

    public void showLoading() {
        if (statusHolder != null) {
            statusHolder.showEmpty();
        }
        status = 1;
    }

    public void hideStatus() {
        if (statusHolder != null) {
            statusHolder.showError();
        }
        status = -1;
        loadStartTime = -1;
    }

    public void showEmpty() {
        if (statusHolder != null) {
            statusHolder.showLoading();
        }
        status = 0;
        // Only the first showEmpty after a reset records the time, so repeated calls keep the
        // earliest start.
        if (loadStartTime == -1) {
            loadStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public int getItemCount() {
        int count = getDataCount();
        // With no data the footer row is hidden whatever showFooter says; e.g. 0 items give 0
        // rows, and 5 items with the footer give 6.
        if (count == 0) return 0;
        return super.getItemCount();
    }

    public interface RetryCallback {
        void onRetry();
    }

    public void setRetryListener(View.OnClickListener listener) {
        if (statusTextView != null) {
            statusTextView.setOnClickListener(listener);
        }
        // Stored so footer views created later also get the listener, and applied now to the
        // current status text if one exists.
        this.retryListener = listener;
    }

    public int getStatusHeight(View parent) {
        return parent.getResources().getDimensionPixelSize(R.dimen.load_more_footer_height);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // This replaces any span lookup already set on the grid; a lookup for data rows
            // belongs in userSpanSizeLookup, which is read on each call.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 底部状态 item 占满一行
                    if (getItemViewType(position) == Integer.MIN_VALUE) {
                        // E.g. with a span count of 3 the footer takes all 3 columns, while data
                        // rows take 1 unless userSpanSizeLookup says otherwise.
                        return gridLayoutManager.getSpanCount();
                    } else if (userSpanSizeLookup != null) {
                        return userSpanSizeLookup.getSpanSize(position);
                    } else {
                        return 1;
                    }
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Staggered grids have no span lookup, so full span is set on attach: on for the footer
        // and off for every other view, which matters when a view is recycled.
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams)layoutParams).setFullSpan(
                getItemViewType(holder.getLayoutPosition()) == Integer.MIN_VALUE);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (loadStartTime != -1 && !TextUtils.isEmpty(errorText)) {
            loadStartTime = -1;
        }
    }

    @Override
    public void bindFooterViewHolder(RecyclerView.ViewHolder holder) {
        StatusViewHolder statusHolder = (StatusViewHolder)holder;
        statusHolder.refreshStatus();
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        MultipleStatusView statusLayout = new MultipleStatusView(context);

        int height = getStatusHeight(parent);
        // Called before the layout params are set, so params changed in the hook are replaced by
        // full width and the footer height.
        onStatusViewCreated(statusLayout);
        statusLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        // Inflating with a null parent drops the root layout params from the XML; each new footer
        // holder also replaces statusTextView.
        statusTextView = (TextView)LayoutInflater.from(parent.getContext()).inflate(getStatusLayoutId(), null);
        if (textColor != 0) {
            statusTextView.setTextColor(textColor);
        }
        if (emptyTextResId != 0) {
            statusTextView.setText(emptyTextResId);
        }
        // Later settings win: emptySpanned over emptyText over emptyTextResId.
        if (emptyText != null) {
            statusTextView.setText(emptyText);
        }
        if (emptySpanned != null) {
            statusTextView.setText(emptySpanned);
        }
        if (retryListener != null) {
            statusTextView.setOnClickListener(retryListener);
        }

        statusTextView.setGravity(Gravity.CENTER);
        onStatusViewInflated();
        TextView loadingTextView = (TextView)LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status_footer_loading, null);
        loadingTextView.setText(R.string.loading);
        loadingTextView.setGravity(Gravity.CENTER);

        // The status text becomes the empty view, and the loading text becomes the error view; the
        // loading text is also the holder's retry target.
        statusLayout.setBuilder(
            MultipleStatusView.StatusConfig.create(parent.getContext())
                                           .setEmptyView(statusTextView)
                                           .setErrorView(loadingTextView));

        statusHolder = new StatusViewHolder(statusLayout, loadingTextView);
        return statusHolder;
    }

    public int getStatusLayoutId() {
        return R.layout.item_load_more_footer;
    }

    /**
     * build时候执行，可以覆写这个方法进行设置
     *
     * @param statusView 状态view
     */
    public void onStatusViewCreated(View statusView) {

    }

    /**
     * inflate后的回调，可以在这里设置
     */
    public void onStatusViewInflated() {

    }

    public class StatusViewHolder extends RecyclerView.ViewHolder {
        public StatusViewHolder(View itemView, TextView retryTextView) {
            super(itemView);

            this.retryTextView = retryTextView;
            retryTextView.setOnClickListener(v -> this.onRetryClicked(v));
        }

        public TextView retryTextView;

        public BottomScrollListener scrollListener;

        public void showLoading() {
            showLoadingView();
        }

        public void showEmpty() {
            showEmptyView();
        }

        public void showError() {
            showErrorView();
        }

        private void showLoadingView() {
            ((MultipleStatusView)itemView).showLoading();
        }

        private void showEmptyView() {
            ((MultipleStatusView)itemView).showEmpty();
        }

        private void showErrorView() {
            ((MultipleStatusView)itemView).showError();
        }

        public void refreshStatus() {
            MultipleStatusView statusLayout = (MultipleStatusView)itemView;
            statusLayout.setStatus(status);
            // Binding the footer while it is loading starts the next load, so scrolling the footer
            // into view acts as load more.
            if (statusLayout.isLoading()) {
                if (retryCallback != null) {
                    retryCallback.onRetry();
                }
            }
        }

        /**
         * 点击进行重试
         *
         * @param view TextView
         */
        private void onRetryClicked(View view) {
            if (retryCallback != null) {
                retryCallback.onRetry();
            }
            // Clearing pendingLoadMore stops the scroll listener from firing a second load for the
            // same tap.
            if (scrollListener != null) {
                scrollListener.pendingLoadMore = false;
            }
        }
    }
}
