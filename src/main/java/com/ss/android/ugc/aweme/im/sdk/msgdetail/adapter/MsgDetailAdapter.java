package com.ss.android.ugc.aweme.im.sdk.msgdetail.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.msgdetail.model.MediaContent2;
import com.ss.android.ugc.aweme.im.sdk.msgdetail.player.ScrollPlayListener;
import com.ss.android.ugc.aweme.im.sdk.msgdetail.viewholder.AbstractMsgViewHolder;
import com.ss.android.ugc.aweme.im.sdk.msgdetail.viewholder.PictureViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The pages of the media browser, one message each, shown by the picture holder (images,
 * picture-only messages and story covers; the video holders stand on a player and holder base that
 * the tree doesn't hold, so a video message gets an empty page). It follows the snapped page through the scroll listener,
 * selects that page's holder, asks for more when the last page shows, and tells the page when
 * the user starts and stops paging.
 */
public final class MsgDetailAdapter extends RecyclerView.Adapter<AbstractMsgViewHolder> {
    /** The page that shows the adapter. */
    public interface AdapterListener {
        void onLoadMore();

        void onPageHidden();

        void onPageShown();
    }

    private final AdapterListener listener;
    private final RecyclerView recyclerView;
    private final ScrollPlayListener scrollPlayListener;
    private final List<MediaContent2<BaseContent>> data = new ArrayList<>();
    private boolean hasMore;
    private int currentPosition = -1;

    public MsgDetailAdapter(AdapterListener listener, RecyclerView recyclerView, ScrollPlayListener scrollPlayListener) {
        this.listener = listener;
        this.recyclerView = recyclerView;
        this.scrollPlayListener = scrollPlayListener;
        scrollPlayListener.addPositionListener(position -> {
            select(position);
            return Unit.INSTANCE;
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    MsgDetailAdapter.this.listener.onPageHidden();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    select(MsgDetailAdapter.this.scrollPlayListener.getCurrentPosition());
                    MsgDetailAdapter.this.listener.onPageShown();
                }
            }
        });
    }

    public List<MediaContent2<BaseContent>> getData() {
        return data;
    }

    /** Replaces the pages; hasMore tells whether newer messages may still be loaded. */
    public void setData(List<MediaContent2<BaseContent>> items, boolean hasMore) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        this.hasMore = hasMore;
        currentPosition = data.isEmpty() ? -1 : Math.max(0, Math.min(currentPosition, data.size() - 1));
        notifyDataSetChanged();
    }

    /** The list after a load of newer messages; the pages already shown keep their places. */
    public void appendData(List<MediaContent2<BaseContent>> items, boolean hasMore) {
        this.hasMore = hasMore;
        if (items == null) {
            return;
        }
        int start = data.size();
        List<MediaContent2<BaseContent>> added = new ArrayList<>();
        for (MediaContent2<BaseContent> item : items) {
            if (!data.contains(item)) {
                added.add(item);
            }
        }
        data.addAll(added);
        notifyItemRangeInserted(start, added.size());
    }

    /** A failed load stops asking for more until the next successful one. */
    public void onLoadFailed() {
        hasMore = false;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public boolean hasPrevious() {
        return currentPosition > 0;
    }

    public boolean hasNext() {
        return currentPosition >= 0 && currentPosition < data.size() - 1;
    }

    public boolean hasCurrent() {
        return getCurrentItem() != null;
    }

    public MediaContent2<BaseContent> getCurrentItem() {
        int position = scrollPlayListener.getCurrentPosition();
        if (position < 0) {
            position = currentPosition;
        }
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /**
     * The story behind the shown page opens on a story screen that the tree doesn't hold; the
     * shown page is left as it is.
     */
    public void onViewOnStoryClick() {
    }

    @Override
    public AbstractMsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return PictureViewHolder.factory.create(parent, recyclerView);
    }

    @Override
    public void onViewRecycled(AbstractMsgViewHolder holder) {
        holder.onRecycle();
    }

    @Override
    public void onBindViewHolder(AbstractMsgViewHolder holder, int position) {
        holder.setMediaContent(data.get(position));
        if (position == currentPosition) {
            holder.onSelected();
        }
        if (position == data.size() - 1 && hasMore) {
            listener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private void select(int position) {
        if (position < 0 || position >= data.size() || position == currentPosition) {
            return;
        }
        AbstractMsgViewHolder old = (AbstractMsgViewHolder) recyclerView.findViewHolderForAdapterPosition(currentPosition);
        if (old != null) {
            old.onUnselected();
        }
        currentPosition = position;
        AbstractMsgViewHolder current = (AbstractMsgViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (current != null) {
            current.onSelected();
        }
    }
}
