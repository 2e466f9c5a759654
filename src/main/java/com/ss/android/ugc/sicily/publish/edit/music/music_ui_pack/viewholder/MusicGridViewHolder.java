/*
 * Shows a music collection as a card that holds a nested two-column RecyclerView plus a "more"
 * button. setItems installs a new adapter only when the collection state differs from the last
 * one. Each cell is a MusicItemViewHolder whose click is routed through a per-cell listener to the
 * outer GridListener. The "more" view calls onMoreClicked. An item decoration spaces the rows by
 * 16dp. Listener fields are read when events fire, so a null listener silently drops clicks.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.Lighten;
import com.bytedance.lighten.core.ScaleType;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.util.DisplayUtils;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.MusicCollectionState;
import com.ss.android.ugc.sicily.publish.edit.utils.UrlModelMapper;
import com.ss.android.ugc.tools.view.ViewTouchUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public class MusicGridViewHolder extends RecyclerView.ViewHolder {
    /**
     * Factory for the card view whose child ids the constructor looks up.
     */
    public static final Creator CREATOR;
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Last state passed to setItems, compared with equals to avoid rebuilding the adapter.
     */
    public MusicCollectionState items;
    public RecyclerView recyclerView;
    public MusicGridViewHolder.GridListener listener;

    /**
     * Intrinsics.areEqual is null-safe equals, so passing an equal state keeps the current
     * adapter, cells and scroll position. Any other state gets a brand-new adapter, which rebinds
     * every cell.
     */
    public void setItems(MusicCollectionState items) {
        if (PatchProxy.proxy(new Object[] { items }, this,
                patchRedirect, false, 59080).isSupported) {
            return;
        }

        if (!Intrinsics.areEqual(this.items, items)) {
            this.items = items;
            // Inside the adapter, items refers to the setItems parameter, not the field, so each
            // adapter keeps serving the state it was created with.
            this.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public int getItemCount() {
                    PatchProxyResult result = PatchProxy
                            .proxy(new Object[0], this, patchRedirect, false, 59078);
                    if (result.isSupported) {
                        return ((Integer)result.result).intValue();
                    } else {
                        // A null item list shows zero cells instead of throwing.
                        return items.items != null
                                ? items.items.size() : 0;
                    }
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    if (PatchProxy
                            .proxy(new Object[] { holder, Integer.valueOf(position) }, this,
                                    patchRedirect, false, 59076)
                            .isSupported) {
                        return;
                    }
                    ((MusicItemViewHolder) holder).bindItem(items.items.get(position));
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    PatchProxyResult result = PatchProxy
                            .proxy(new Object[] { parent, Integer.valueOf(viewType) }, this,
                                    patchRedirect, false, 59077);
                    if (result.isSupported) {
                        return (RecyclerView.ViewHolder) result.result;
                    } else {
                        // attachToRoot is false because RecyclerView attaches the cell itself.
                        View view = LayoutInflater.from(parent.getContext()).inflate(2131493686, parent,
                                false);
                        // Looks up MusicGridViewHolder.this.listener at click time, so a listener
                        // swapped after the adapter was built still receives clicks.
                        MusicItemViewHolder.ItemClickListener clickListener = new MusicItemViewHolder.ItemClickListener() {

                            public static ChangeQuickRedirect patchRedirect;

                            @Override
                            public void onItemClicked(MusicModel item) {
                                if (PatchProxy.proxy(new Object[] { item }, this, patchRedirect,
                                                false, 59075).isSupported) {
                                    return;
                                }
                                GridListener gridListener = MusicGridViewHolder.this.listener;
                                if (gridListener != null) {
                                    gridListener.onItemClicked(item);
                                }
                            }
                        };

                        return new MusicGridViewHolder.MusicItemViewHolder(view,
                                clickListener);
                    }
                }
            });
        }

    }

    /**
     * onItemClicked comes from a grid cell; onMoreClicked comes from the card's "more" view.
     */
    @Metadata
    public interface GridListener {
        void onItemClicked(MusicModel item);

        void onMoreClicked();
    }

    /**
     * The whole cell view is the click target; clicks report the model from the latest bindItem.
     */
    @Metadata
    public static final class MusicItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public static ChangeQuickRedirect patchRedirect;
        /**
         * Null until bound, and reset to null by binding null; onClick ignores clicks in that
         * state.
         */
        public MusicModel musicModel;
        public ImageView coverView;
        public MusicGridViewHolder.MusicItemViewHolder.ItemClickListener clickListener;
        public TextView titleView;

        @Override
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[] { v}, this, patchRedirect, false, 59071).isSupported) {
                return;
            }
            // Local copies make the null checks and the call use the same values.
            ItemClickListener listener = this.clickListener;
            MusicModel model = this.musicModel;
            if (listener != null && model != null) {
                listener.onItemClicked(model);
            }
        }

        /**
         * When given null, the model is cleared so clicks stop, but the title and cover from the
         * previous bind stay on screen. The press effect is reapplied on every bind.
         */
        public final void bindItem(MusicModel musicModel) {
            if (PatchProxy.proxy(new Object[] { musicModel }, this, patchRedirect, false, 59074).isSupported) {
                return;
            }
            ViewTouchUtils.applyPressEffect(this.itemView);
            this.musicModel = musicModel;
            if (musicModel != null) {
                this.titleView.setText(musicModel.getTitle());
                // The cover URL model is converted by UrlModelMapper, then Lighten loads it into
                // coverView with FIT_CENTER scaling.
                Lighten.load(UrlModelMapper.INSTANCE.convert(musicModel.getCover())).into(this.coverView)
                        .scaleType(ScaleType.FIT_CENTER).display();
            }
        }

        @Metadata
        public interface ItemClickListener {
            void onItemClicked(MusicModel item);
        }

        public MusicItemViewHolder(View itemView, MusicGridViewHolder.MusicItemViewHolder.ItemClickListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;

            this.titleView = (TextView)itemView.findViewById(2131299043);
            this.coverView = (ImageView)itemView.findViewById(2131297549);
            // Routes taps on the cell to onClick above.
            this.itemView.setOnClickListener(this);
        }
    }

    static {
        CREATOR = new Creator((DefaultConstructorMarker)null);
    }

    public MusicGridViewHolder(View itemView,
                               GridListener listener) {
        super(itemView);
        this.listener = listener;
        this.recyclerView = (RecyclerView)itemView.findViewById(2131298500);
        RecyclerView list = this.recyclerView;
        Context context = itemView.getContext();
        // Two columns scrolling vertically; cells fill row by row.
        list.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));
        list.addItemDecoration(new RecyclerView.ItemDecoration() {

            public static ChangeQuickRedirect patchRedirect;
            // Converted to pixels once, when the decoration is created.
            public final int offset = (int) DisplayUtils.companion.dpToPx(MusicGridViewHolder.this.recyclerView.getContext(), 16.0F);

            @Override
            public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
                if (PatchProxy.proxy(new Object[] { outRect, itemView, parent, state }, this, patchRedirect, false, 59068).isSupported) {
                    return;
                }

                // Only the bottom edge is offset, so every cell, including the last row, gets 16dp
                // below it and no side spacing.
                outRect.bottom = this.offset;
            }
        });
        // Swallow clicks on the card itself.
        itemView.setOnClickListener(v -> {
        });
        // The "more" view must be a TextView in the card layout, or this cast fails.
        TextView moreView = (TextView) itemView.findViewById(2131299216);
        moreView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View it) {
                if (PatchProxy.proxy(new Object[] { it},
                        this, patchRedirect, false, 59069).isSupported) {
                    return;
                }
                MusicGridViewHolder.GridListener listener = MusicGridViewHolder.this.listener;
                if (listener != null) {
                    listener.onMoreClicked();
                }
            }
        });
    }

    @Metadata
    public static final class Creator {
        public static ChangeQuickRedirect patchRedirect;

        public Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * attachToRoot is false; the RecyclerView adds the card itself.
         */
        public final View inflate(ViewGroup container) {
            PatchProxyResult result = PatchProxy
                    .proxy(new Object[]{container}, this, patchRedirect, false, 59070);
            if (result.isSupported) {
                return (View)result.result;
            } else {
                LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
                return layoutInflater.inflate(2131493688, container, false);
            }
        }
    }
}
