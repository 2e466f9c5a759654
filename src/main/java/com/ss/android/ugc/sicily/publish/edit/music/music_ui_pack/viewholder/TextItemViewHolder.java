/*
 * A one-line text row in the music panel that reports any tap on the whole row through a listener
 * with no arguments. Binding carries no data, so the row's content is fixed by its layout and the
 * constructor flag.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.Reserved;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R;

import kotlin.Metadata;

/**
 * Detail: 音乐面板中的展示一行文字的 viewHolder
 */
@Metadata
public class TextItemViewHolder extends RecyclerView.ViewHolder {
    public static final Factory FACTORY = new Factory();
    public static ChangeQuickRedirect patchRedirect;

    @Metadata
    public interface ItemClickListener {
        void onItemClick();
    }

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect patchRedirect;

        public final View inflate(ViewGroup viewGroup) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup}, this, patchRedirect, false, 59238);
            if (result.isSupported) {
                return (View) result.result;
            }
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.music_choose_banner_item, viewGroup, false);
        }

        public Factory() {
        }
    }

    /**
     * Apart from the patch proxy check this does nothing: the marker is not used and nothing in
     * the row changes.
     */
    public final void bind(Reserved marker) {
        if (!PatchProxy.proxy(new Object[]{marker}, this, patchRedirect, false, 59239).isSupported) {
        }
    }

    public TextItemViewHolder(View view, boolean z, ItemClickListener itemClickListener) {
        super(view);
        // When z is true, the text view with id text gets the color parsed from the ARGB string;
        // otherwise the layout's color stays.
        if (z) {
            ((TextView) view.findViewById(R.id.text)).setTextColor(Color.parseColor("#80ffffff"));
        }
        // The click listener sits on the root view, so a tap anywhere in the row counts; a null
        // listener makes taps do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 59237).isSupported) {
                    return;
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick();
                }
            }
        });
    }
}
