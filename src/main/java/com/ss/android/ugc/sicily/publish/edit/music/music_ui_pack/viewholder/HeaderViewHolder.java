/*
 * Holds a single text row inflated from item_music_ui_header, with no click handling and no bind
 * method. Its text therefore comes from the layout or from callers setting titleView directly. The
 * constructor finds the title view by the id privacy_policy_content and gives it the regular font
 * type once.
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
import com.bytedance.ies.dmt.ui.widget.util.FontType;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public static final HeaderCompanion Companion = new HeaderCompanion(null);
    public final DmtTextView titleView;

    @Metadata
    public static final class HeaderCompanion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public HeaderCompanion() {
        }

        public HeaderCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * When PatchProxy reports isSupported, its result is returned as the view. Otherwise the
         * method inflates item_music_ui_header with the parent's context and does not attach it,
         * leaving attachment to RecyclerView.
         */
        public final View inflate(ViewGroup viewGroup) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 59167);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_music_ui_header, viewGroup, false);
        }
    }

    public HeaderViewHolder(View view) {
        super(view);
        this.titleView = (DmtTextView) view.findViewById(R.id.privacy_policy_content);
        this.titleView.setFontType(FontType.REGULAR);
    }
}
