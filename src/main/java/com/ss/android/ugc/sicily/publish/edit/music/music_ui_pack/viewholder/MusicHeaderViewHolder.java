/*
 * Renders a header row for a music selection: a localized title chosen from a key, one embedded
 * song row, and an optional hashtag. The constructor creates a GeneralMusicViewHolder item view,
 * wraps it in a GeneralMusicViewHolder helper configured by itemSource, and places it inside
 * tagContainer. bind then maps the title key to a string resource, rebinds the helper with the
 * selection's music, and shows or hides the tag from the subtitle.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.MusicSelection;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.search.viewholder.GeneralMusicViewHolder;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class MusicHeaderViewHolder extends RecyclerView.ViewHolder {

    public static ChangeQuickRedirect patchRedirect;

    public static final Creator CREATOR = new Creator(null);

    /**
     * Owns the embedded song row; rebound through bind rather than recreated.
     */
    public GeneralMusicViewHolder adapterHelper;
    public final LinearLayout tagContainer;
    public MusicSelection model;
    public View contentView;
    /**
     * Supplies the helper's display flags and also acts as its action listener.
     */
    public ItemSource itemSource;
    public TextView tagView;
    public final TextView titleView;

    /**
     * Empty titles and unrecognized keys both show 2131757740; "SHOT_SAME" and "KIND_EFFECT" share
     * 2131757406.
     */
    public final void bind(MusicSelection musicSelection) {
        if (PatchProxy.proxy(new Object[] { musicSelection }, this,patchRedirect,false,59064)
                .isSupported) {
            return;
        }
        this.model = musicSelection;

        if (TextUtils.isEmpty(musicSelection.title)) {
            this.titleView.setText(2131757740);
        } else if (Intrinsics.areEqual((Object)"EFFECT_FORCE_BIND", (Object)musicSelection.title)) {
            this.titleView.setText(2131757739);
        } else if (Intrinsics.areEqual((Object)"SLIDE_SHOW", (Object)musicSelection.title)) {
            this.titleView.setText(2131757738);
        } else if (!Intrinsics.areEqual((Object)"SHOT_SAME", (Object)musicSelection.title)
                && !Intrinsics.areEqual((Object)"KIND_EFFECT", (Object)musicSelection.title)) {
            if (Intrinsics.areEqual((Object)"CHALLENGE", (Object)musicSelection.title)) {
                this.titleView.setText(2131757737);
            } else {
                this.titleView.setText(2131757740);
            }
        } else {
            this.titleView.setText(2131757406);
        }

        MusicBuzModel musicBuzModel = musicSelection.music;
        // When music is null the helper is not rebound and keeps whatever it showed from the
        // previous bind.
        if (musicBuzModel != null) {
            this.adapterHelper.bind(musicBuzModel, 0);
        }

        // When the subtitle is empty, the tag is hidden. A subtitle of
        // "dance" shows as "#dance".
        if (!TextUtils.isEmpty(musicSelection.subtitle)) {
            this.tagView.setVisibility(View.VISIBLE);
            this.tagView.setText("#" + musicSelection.subtitle);
        } else {
            this.tagView.setVisibility(View.GONE);
        }

    }

    /**
     * An action listener that must also provide the display flags for the embedded
     * GeneralMusicViewHolder.
     */
    @Metadata
    public interface ItemSource extends GeneralMusicViewHolder.MusicActionListener {

        GeneralMusicViewHolder.DisplayFlags getItemProvider();

        @Metadata
        final class Defaults {
            public static ChangeQuickRedirect patchRedirect;

            /**
             * Returns the rank from MusicActionListener.DefaultImpls.getRank for the given source
             * and model.
             */
            public static int defaultSpanCount(ItemSource source, MusicBuzModel model) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{source, model},
                        (Object)null, patchRedirect, true, 59060);
                if (result.isSupported) {
                    return ((Integer)result.result).intValue();
                } else {
                    int defaultRank = GeneralMusicViewHolder.MusicActionListener.DefaultImpls.getRank(source, model);
                    return defaultRank;
                }
            }
        }
    }

    /**
     * tagContainer must be found before createItemView, which receives it, and contentView is
     * added to the container only after the helper wraps it.
     */
    public MusicHeaderViewHolder(View itemView, ItemSource itemSource) {
        super(itemView);
        this.itemSource = itemSource;
        this.tagContainer = (LinearLayout)itemView.findViewById(2131297842);
        this.titleView = (TextView)itemView.findViewById(2131299233);
        this.tagView = (TextView)itemView.findViewById(2131299037);
        this.contentView =
                GeneralMusicViewHolder.Companion.createItemView(this.tagContainer);
        this.adapterHelper = new GeneralMusicViewHolder(this.contentView,
                this.itemSource.getItemProvider(),this.itemSource, null);
        this.tagContainer.addView(this.contentView);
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
         * attachToRoot is false, so the returned row is not yet in container.
         */
        public final View inflate(ViewGroup container) {
            PatchProxyResult result = PatchProxy
                    .proxy(new Object[]{container}, this, patchRedirect, false, 59059);
            if (result.isSupported) {
                return (View)result.result;
            } else {
                LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
                return layoutInflater.inflate(2131493683, container, false);
            }
        }
    }
}
