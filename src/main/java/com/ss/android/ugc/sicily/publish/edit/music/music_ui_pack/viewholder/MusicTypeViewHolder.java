/*
 * Renders the three music tab choices, recommend, collection and local, as one list row. Taps only
 * report the chosen tab to the listener. The row's look changes when bind is called with a tab
 * state, which marks each view selected and bold exactly when the state says that tab is active.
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
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.MusicTabState;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R;

import kotlin.Metadata;

/**
 * @Desc 音乐类型选择控件
 */
@Metadata
public class MusicTypeViewHolder extends RecyclerView.ViewHolder {
    public static final Factory FACTORY = new Factory();
    /**
     * Tab views are found once in the constructor, and bind restyles these same instances.
     */
    public final DmtTextView recommendView;
    public final DmtTextView collectionView;
    public final DmtTextView localView;
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Requires a non-null state. Each tab's selected flag and bold text follow its own check on
     * the state, so the number of highlighted tabs is whatever the state reports.
     */
    public final void bind(MusicTabState musicTabState) {
        if (PatchProxy.proxy(new Object[]{musicTabState}, this, patchRedirect, false, 59214).isSupported) {
            return;
        }
        recommendView.setSelected(musicTabState.isRecommend());
        // Fake bold is set on the view's paint directly, which does not request a redraw by
        // itself; the invalidate below does.
        recommendView.getPaint().setFakeBoldText(musicTabState.isRecommend());
        recommendView.invalidate();

        collectionView.setSelected(musicTabState.isCollection());
        collectionView.getPaint().setFakeBoldText(musicTabState.isCollection());
        collectionView.invalidate();

        localView.setSelected(musicTabState.isLocal());
        localView.getPaint().setFakeBoldText(musicTabState.isLocal());
        localView.invalidate();
    }

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect patchRedirect;

        /**
         * Inflates without attaching, so the RecyclerView adds the row.
         */
        public final View inflate(ViewGroup viewGroup) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup}, this, patchRedirect, false, 59213);
            if (result.isSupported) {
                return (View) result.result;
            }
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.our_music_choose_type_item, viewGroup, false);
        }

        public Factory() {
        }
    }

    /**
     * The listener may be null, in which case taps do nothing. Its type is the Listener nested in
     * FilterViewHolder, whose onTypeSelected receives the tab.
     */
    public MusicTypeViewHolder(View view, FilterViewHolder.Listener listener) {
        super(view);
        this.recommendView = (DmtTextView) view.findViewById(R.id.recommend);
        this.collectionView = (DmtTextView) view.findViewById(R.id.collection);
        this.localView = (DmtTextView) view.findViewById(R.id.local);
        this.recommendView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 59210).isSupported) {
                    return;
                }
                // Reports the recommend tab without changing the selection here; the highlight
                // moves only on the next bind.
                if (listener != null) {
                    listener.onTypeSelected(MusicTabState.MusicTab.RECOMMEND);
                }
            }
        });
        this.collectionView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 59211).isSupported) {
                    return;
                }
                if (listener != null) {
                    // Same pattern for the collection tab.
                    listener.onTypeSelected(MusicTabState.MusicTab.COLLECTION);
                }
            }
        });
        this.localView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 59212).isSupported) {
                    return;
                }
                if (listener != null) {
                    // Same pattern for the local tab.
                    listener.onTypeSelected(MusicTabState.MusicTab.LOCAL);
                }
            }
        });
    }
}
