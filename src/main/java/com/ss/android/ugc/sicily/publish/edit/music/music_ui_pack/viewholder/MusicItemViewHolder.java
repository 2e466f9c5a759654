/*
 * List row for one MusicModel: bind stores the model and shows its title and cover, and the
 * constructor's click listener reports that stored model to the Listener. A click is dropped when
 * ClickThrottle judges it repeated, when no listener is set, or before any model has been bound.
 * The listener field is read at click time, so it can be replaced after construction.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.Lighten;
import com.bytedance.lighten.core.ScaleType;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.util.ClickThrottle;
import com.ss.android.ugc.sicily.publish.edit.utils.UrlModelMapper;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class MusicItemViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ItemCompanion Companion = new ItemCompanion(null);
    public ImageView coverView;
    public Listener listener;
    public MusicModel music;
    public TextView titleView;

    @Metadata
    public interface Listener {
        void onMusicClick(MusicModel musicModel);
    }

    @Metadata
    public static final class ItemCompanion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ItemCompanion() {
        }

        public ItemCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final View inflate(ViewGroup viewGroup) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 59095);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            return LayoutInflater.from(viewGroup.getContext()).inflate(2131493689, viewGroup, false);
        }
    }

    public void bind(MusicModel musicModel) {
        if (PatchProxy.proxy(new Object[]{musicModel}, this, changeQuickRedirect, false, 59098).isSupported) {
            return;
        }
        // music is stored before the views are filled. The title is read from the field and the
        // cover from the argument, which at this point are the same object. musicModel must be
        // non-null, because getTitle is called on it with no check.
        this.music = musicModel;
        this.titleView.setText(this.music.getTitle());
        Lighten.load(UrlModelMapper.INSTANCE.convert(musicModel.getCover())).into(this.coverView).scaleType(ScaleType.FIT_CENTER).display();
    }

    public MusicItemViewHolder(View view, Listener listener) {
        super(view);
        this.listener = listener;
        this.titleView = (TextView) view.findViewById(2131298112);
        this.coverView = (ImageView) view.findViewById(2131298111);
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view2) {
                Listener listener2;
                // The checks run in order: PatchProxy isSupported, ClickThrottle.isRepeatedClick
                // on the clicked view, a null listener, then a null music. Each one ends the click
                // without a report.
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 59094).isSupported || ClickThrottle.isRepeatedClick(view2) || (listener2 = MusicItemViewHolder.this.listener) == null || MusicItemViewHolder.this.music == null) {
                    return;
                }
                listener2.onMusicClick(MusicItemViewHolder.this.music);
            }
        });
    }
}
