/*
 * Turns the footer row of a RecyclerView list into a status area (MultipleStatusView) that shows
 * loading, empty, error or content. It keeps a status code so the footer shows that state whenever
 * it is bound. showLoading, showEmpty and hideStatus set the code and also update the most
 * recently created footer holder, if there is one. Binding the footer applies the code again and,
 * if the view then reports loading, asks the retry listener to load. It also makes the footer span
 * a full row in grid and staggered grid layouts, and builds its empty and retry text views from
 * the fields.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.adapter;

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

import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.ui.base.MultipleStatusView;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.helper.BottomOverscrollTouchListener;

public abstract class StatusRecyclerAdapter extends LoadMoreRecyclerAdapter {
    public static final String TAG = StatusRecyclerAdapter.class.getSimpleName();


    /**
     * Span sizes for data rows in a GridLayoutManager; it is read on each lookup, so it may be set
     * after attaching; when null, each data row takes one span.
     */
    public GridLayoutManager.SpanSizeLookup spanSizeLookup;

    public RecyclerView recyclerView;

    public interface OnRetryListener {
        void onRetry();
    }

    public TextView emptyTextView;
    public MovementMethod movementMethod;
    public int emptyTextResId;
    public CharSequence emptyText;
    public int emptyTextColor;
    public int retryTextColor;

    /**
     * Code handed to MultipleStatusView.setStatus when the footer binds: showLoading sets 1,
     * showEmpty 0 and hideStatus -1.
     */
    public int status = -1;
    /**
     * Milliseconds when the empty state was first shown, or -1 when no time is recorded; repeated
     * showEmpty calls keep the first time.
     */
    public long statusStartTime = -1L;
    public int layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    public OnRetryListener dataAdapter;
    public String queryText;
    /**
     * Holder from the latest createFooterViewHolder; it is null until the footer is first created,
     * so until then the show methods only record the status for the next bind.
     */
    public StatusViewHolder statusViewHolder;

    public void showLoading() {
        if (statusViewHolder != null) {
            statusViewHolder.applyLoadingState();
        }
        status = 1;
    }

    public void hideStatus() {
        if (statusViewHolder != null) {
            statusViewHolder.applyHiddenState();
        }
        status = -1;
        statusStartTime = -1L;
    }


    public void showEmpty() {
        if (statusViewHolder != null) {
            statusViewHolder.applyEmptyState();
        }
        status = 0;
        if (statusStartTime == -1) {
            statusStartTime = System.currentTimeMillis();
        }
    }


    public void setDataAdapter(OnRetryListener dataAdapter) {
        this.dataAdapter = dataAdapter;
    }

    @Override
    public void bindFooterViewHolder(RecyclerView.ViewHolder holder) {
        ((StatusViewHolder) holder).refreshStatus();
    }

    @Override
    public int getItemCount() {
        // With no data the list still has the footer row.
        return super.getItemCount();
    }

    public int getStatusViewHeight(View parent) {
        return parent.getResources().getDimensionPixelSize(R.dimen._200sdp);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager present at attach time gets this lookup; a layout manager set
        // later does not.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Footer 占满整行，其余交给 spanSizeLookup
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int itemViewType = getItemViewType(position);
                    if (itemViewType == LoadMoreRecyclerAdapter.FOOTER_VIEW_TYPE) {
                        // The footer takes every span, so it fills the whole row.
                        return gridLayoutManager.getSpanCount();
                    } else if (spanSizeLookup != null) {
                        return spanSizeLookup.getSpanSize(position);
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

        // Staggered grids have no span lookup, so full span is set on each holder every time it
        // attaches: true for the footer and false for data rows, which also resets reused holders.
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams)layoutParams).setFullSpan(
                    (getItemViewType(holder.getLayoutPosition()) == FOOTER_VIEW_TYPE));
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Empty-state timing is reset when a holder leaves the window while a query text is set.
        if (statusStartTime != -1L && !TextUtils.isEmpty(queryText)) {
            statusStartTime = -1L;
        }
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        final MultipleStatusView view = new MultipleStatusView(context);
        //Footer View的高度
        int statusViewHeight = getStatusViewHeight(parent);

        // The subclass hook runs before the layout params and the status builder are applied.
        onStatusViewCreated(view);
        RecyclerView.LayoutParams params =
                new RecyclerView.LayoutParams(
                        layoutWidth, statusViewHeight);
        view.setLayoutParams(params);
        emptyTextView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_empty_view, null);
        if (emptyTextColor != 0) {
            emptyTextView.setTextColor(emptyTextColor);
        }
        // A color or resource id of 0 means not configured; emptyText is applied after
        // emptyTextResId, so it wins when both are set.
        if (emptyTextResId != 0) {
            emptyTextView.setText(emptyTextResId);
        }
        if (emptyText != null) {
            emptyTextView.setText(emptyText);
        }
        if (movementMethod != null) {
            emptyTextView.setMovementMethod(movementMethod);
        }

        emptyTextView.setGravity(Gravity.CENTER);

        // The retry view serves as the error view, and the holder wires clicks on it to
        // onRetryClick.
        final TextView tvRetry = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_retry_view, null);
        tvRetry.setText(R.string.general_retry);
        tvRetry.setGravity(Gravity.CENTER);
        if (retryTextColor != 0) {
            tvRetry.setTextColor(retryTextColor);
        }
        MultipleStatusView.StatusConfig builder = MultipleStatusView.StatusConfig.create(parent.getContext())
                .setEmptyView(emptyTextView).setErrorView(tvRetry);
        view.setBuilder(builder);


        // Replaces any earlier holder, so later show calls act only on this footer.
        this.statusViewHolder = new StatusViewHolder(view, tvRetry);

        return statusViewHolder;
    }

    public void onStatusViewCreated(View statusView) {

    }


    public class StatusViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public BottomOverscrollTouchListener helper;

        public StatusViewHolder(View itemView, TextView textView) {
            super(itemView);
            this.textView = textView;
            textView.setOnClickListener(v -> onRetryClick(v));
        }

        private void applyHiddenState() {
            ((MultipleStatusView) itemView).showContent();
        }

        private void applyEmptyState() {
            ((MultipleStatusView) itemView).showEmpty();
        }

        private void applyLoadingState() {
            ((MultipleStatusView) itemView).showLoading();
        }

        /**
         * Asks the listener to load again and, if a touch helper has been attached, turns it off.
         */
        private void onRetryClick(View view) {
            if (dataAdapter != null) {
                dataAdapter.onRetry();
            }
            if (helper != null) {
                helper.enabled = false;
            }
        }

        public void refreshStatus() {
            MultipleStatusView loadView = (MultipleStatusView) itemView;
            loadView.setStatus(status);
            // A footer that binds in the loading state requests data through the retry listener,
            // so each such bind, e.g. when the footer scrolls into view, starts a load.
            if (loadView.isLoading() && dataAdapter != null) {
                dataAdapter.onRetry();
            }
        }
    }

}
