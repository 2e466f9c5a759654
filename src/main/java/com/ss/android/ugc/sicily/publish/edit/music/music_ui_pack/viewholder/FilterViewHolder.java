/*
 * Header holder with two tab labels, recommend and collection, inflated from media_filter_header.
 * Taps on each label go through RecommendClickListener or CollectionClickListener to the shared
 * Listener with the matching MusicTab. A tap does not change the holder's own selection. The
 * highlight moves only when bind is called with a new MusicTabState, so the owner must rebind
 * after handling onTypeSelected.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.MusicTabState;
import com.ss.android.ugc.tools.view.ViewTouchUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FilterCompanion Companion = new FilterCompanion(null);
    public final DmtTextView collectionView;
    public final DmtTextView recommendView;

    @Metadata
    public interface Listener {
        void onTypeSelected(MusicTabState.MusicTab musicTab);
    }

    @Metadata
    public static final class FilterCompanion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public FilterCompanion() {
        }

        public FilterCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final View inflate(ViewGroup viewGroup) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 59208);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.media_filter_header, viewGroup, false);
        }
    }

    /**
     * Each label is marked selected and drawn in fake bold when its own flag is true. The two
     * flags are read independently, so both labels or neither can be highlighted if the state
     * reports that. invalidate is needed because changing the Paint directly does not schedule a
     * redraw by itself.
     */
    public final void bind(MusicTabState musicTabState) {
        if (PatchProxy.proxy(new Object[]{musicTabState}, this, changeQuickRedirect, false, 59209).isSupported) {
            return;
        }
        this.recommendView.setSelected(musicTabState.isRecommend());
        this.recommendView.getPaint().setFakeBoldText(musicTabState.isRecommend());
        this.recommendView.invalidate();
        this.collectionView.setSelected(musicTabState.isCollection());
        this.collectionView.getPaint().setFakeBoldText(musicTabState.isCollection());
        this.collectionView.invalidate();
    }

    /**
     * The same Listener, which may be null, is shared by both click listeners, and each checks it
     * for null on every tap.
     */
    public FilterViewHolder(View view, Listener listener) {
        super(view);
        this.recommendView = (DmtTextView) view.findViewById(R.id.recommend_view);
        this.collectionView = (DmtTextView) view.findViewById(R.id.collection_view);
        this.recommendView.setOnClickListener(new RecommendClickListener(listener));
        ViewTouchUtils.applyPressEffect(this.recommendView);
        this.collectionView.setOnClickListener(new CollectionClickListener(listener));
        ViewTouchUtils.applyPressEffect(this.collectionView);
    }
}
