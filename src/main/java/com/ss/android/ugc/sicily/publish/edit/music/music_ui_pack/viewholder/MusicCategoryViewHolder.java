/*
 * Shows a MusicCollectionState as a five-column grid nested in the row. bind installs a fresh
 * inner adapter that makes a GridItemViewHolder per cell, fills one cell per item and appends a
 * final "more" cell. Grid clicks go to an ItemListener made in onCreateViewHolder, which forwards
 * onMusicClick or onMoreClick to the outer listener. The row view itself swallows taps with
 * NoOpClickListener. A rebind with an equal state is skipped, which keeps the existing adapter.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder;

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
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.MusicCollectionState;
import com.ss.android.ugc.sicily.publish.edit.utils.UrlModelMapper;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public class MusicCategoryViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final CategoryCompanion Companion = new CategoryCompanion(null);
    /**
     * The last state accepted by bind. It is compared with Intrinsics.areEqual, a null-safe
     * equals, to skip redundant rebinds.
     */
    public MusicCollectionState category;
    /**
     * Read on every grid click rather than captured, so replacing this field redirects clicks from
     * cells that were already created.
     */
    public Listener listener;
    public RecyclerView recyclerView;

    @Metadata
    public interface Listener {
        void onMoreClick();

        void onMusicClick(MusicModel musicModel);
    }

    public void bind(MusicCollectionState musicCollectionState) {
        // Stops when PatchProxy reports isSupported or when the new state equals the stored one.
        // On the first bind category is null, so any non-null state proceeds.
        if (PatchProxy.proxy(new Object[]{musicCollectionState}, this, changeQuickRedirect, false, 59093).isSupported || Intrinsics.areEqual(this.category, musicCollectionState)) {
            return;
        }
        this.category = musicCollectionState;
        // Each accepted bind replaces the previous adapter and drops its cells. The new adapter
        // reads items from the captured musicCollectionState whenever it is queried.
        this.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 59089).isSupported) {
                    return;
                }
                // Positions past the last item index show the more entry. With 3 items, positions
                // 0 to 2 bind music and position 3, the extra cell counted by getItemCount, calls
                // showMore. The cast assumes every holder came from this adapter's
                // onCreateViewHolder.
                if (position > musicCollectionState.items.size() - 1) {
                    ((MusicCategoryViewHolder.GridItemViewHolder) holder).showMore();
                } else {
                    ((MusicCategoryViewHolder.GridItemViewHolder) holder).bind(musicCollectionState.items.get(position));
                }
            }

            @Override
            public int getItemCount() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59091);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                }
                // A null items list gives an empty grid with no more cell, so onBindViewHolder is
                // never asked to read the list.
                if (musicCollectionState.items == null) {
                    return 0;
                }
                // One extra cell after the items for the "more" entry.
                return musicCollectionState.items.size() + 1;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, 59090);
                if (proxy.isSupported) {
                    return (RecyclerView.ViewHolder) proxy.result;
                }
                // Every cell uses the same layout and view type. Whether a cell shows music or the
                // more entry is decided only at bind time.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131493685, viewGroup, false);
                return new MusicCategoryViewHolder.GridItemViewHolder(view, new MusicCategoryViewHolder.GridItemViewHolder.ItemListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onMusicClick(MusicModel musicModel) {
                        MusicCategoryViewHolder.Listener listener;
                        // Returns when PatchProxy reports isSupported or when the outer holder
                        // currently has no listener.
                        if (PatchProxy.proxy(new Object[]{musicModel}, this, changeQuickRedirect, false, 59087).isSupported || (listener = MusicCategoryViewHolder.this.listener) == null) {
                            return;
                        }
                        listener.onMusicClick(musicModel);
                    }

                    @Override
                    public void onMoreClick() {
                        MusicCategoryViewHolder.Listener listener;
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59088).isSupported || (listener = MusicCategoryViewHolder.this.listener) == null) {
                            return;
                        }
                        listener.onMoreClick();
                    }
                });
            }
        });
    }

    public MusicCategoryViewHolder(View view, Listener listener) {
        super(view);
        this.listener = listener;
        this.recyclerView = (RecyclerView) view.findViewById(2131298500);
        // The grid is vertical, not reversed, with a fixed span of 5. For example, 9 items plus
        // the more cell lay out as two rows of 5.
        this.recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 5, GridLayoutManager.VERTICAL, false));
        // Setting the no-op listener makes the row clickable, so it consumes taps on itself while
        // reporting nothing.
        view.setOnClickListener(NoOpClickListener.INSTANCE);
    }

    @Metadata
    public static final class CategoryCompanion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CategoryCompanion() {
        }

        public CategoryCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final View inflate(ViewGroup viewGroup) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 59081);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            return LayoutInflater.from(viewGroup.getContext()).inflate(2131493687, viewGroup, false);
        }
    }

    /**
     * Grid cell that shows either a music item or the more entry, tracked by isMore. onClick
     * checks isMore first, so a recycled cell that goes from more back to music must pass through
     * bind, which clears the flag.
     */
    @Metadata
    public static final class GridItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView coverView;
        public boolean isMore;
        public ItemListener listener;
        public MusicModel music;
        public TextView titleView;

        @Metadata
        public interface ItemListener {
            void onMoreClick();

            void onMusicClick(MusicModel musicModel);
        }

        public final void bind(MusicModel musicModel) {
            if (PatchProxy.proxy(new Object[]{musicModel}, this, changeQuickRedirect, false, 59086).isSupported) {
                return;
            }
            // Reset here because RecyclerView may reuse a cell that last showed the more entry.
            this.isMore = false;
            this.music = musicModel;
            // A null model leaves the previous title and cover on screen. music becomes null at
            // the same time, so a click on that cell reports nothing.
            if (musicModel != null) {
                this.titleView.setText(musicModel.getTitle());
                Lighten.load(UrlModelMapper.INSTANCE.convert(musicModel.getCover())).into(this.coverView).scaleType(ScaleType.FIT_CENTER).display();
            }
        }

        @Override
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 59082).isSupported) {
                return;
            }
            ItemListener itemListener = this.listener;
            if (itemListener == null) {
                return;
            }
            // The more cell reports onMoreClick whatever value music holds, even a model left over
            // from an earlier bind.
            if (this.isMore) {
                itemListener.onMoreClick();
                return;
            }
            MusicModel musicModel = this.music;
            if (musicModel == null) {
                return;
            }
            itemListener.onMusicClick(musicModel);
        }

        public final void showMore() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59084).isSupported) {
                return;
            }
            // Only isMore, the title and the cover change. music keeps its last value, but onClick
            // checks isMore first, so that value is never reported.
            this.isMore = true;
            this.titleView.setText("更多");
            this.coverView.setImageResource(2131231383);
        }

        public GridItemViewHolder(View view, ItemListener itemListener) {
            super(view);
            this.listener = itemListener;
            this.titleView = (TextView) view.findViewById(2131299043);
            this.coverView = (ImageView) view.findViewById(2131297549);
            this.itemView.setOnClickListener(this);
        }
    }
}
