/*
 * Section row with a title, a subtitle and an action label, inflated from item_music_ui_section.
 * The constructor finds the three text views by id and sets their font types. It routes taps on
 * the action label through a ButtonClickListener to the Listener's onActionClick. bind picks the
 * title and subtitle strings from ShowOptions.enabled, while the action label's text comes from
 * the layout and is not changed here.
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
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.ShowOptions;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SectionCompanion Companion = new SectionCompanion(null);
    public final DmtTextView actionView;
    public final DmtTextView subtitleView;
    public final DmtTextView titleView;

    @Metadata
    public interface Listener {
        void onActionClick();
    }

    @Metadata
    public static final class SectionCompanion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SectionCompanion() {
        }

        public SectionCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final View inflate(ViewGroup viewGroup) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 59204);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_music_ui_section, viewGroup, false);
        }
    }

    public final void bind(ShowOptions showOptions) {
        if (PatchProxy.proxy(new Object[]{showOptions}, this, changeQuickRedirect, false, 59205).isSupported) {
            return;
        }
        // The single enabled flag picks both strings as a pair. true gives music_section_title_on
        // with music_section_subtitle_on, and false gives the two _off strings.
        this.titleView.setText(showOptions.enabled ? R.string.music_section_title_on : R.string.music_section_title_off);
        this.subtitleView.setText(showOptions.enabled ? R.string.music_section_subtitle_on : R.string.music_section_subtitle_off);
    }

    public SectionViewHolder(View view, Listener listener) {
        super(view);
        // The title and subtitle are looked up by privacy_policy_title and privacy_policy_content,
        // so the section layout must define those ids for the setFontType calls below to reach
        // real views.
        this.titleView = (DmtTextView) view.findViewById(R.id.privacy_policy_title);
        this.subtitleView = (DmtTextView) view.findViewById(R.id.privacy_policy_content);
        this.actionView = (DmtTextView) view.findViewById(R.id.section_action);
        this.titleView.setFontType(FontType.MEDIUM);
        this.subtitleView.setFontType(FontType.REGULAR);
        this.actionView.setFontType(FontType.MEDIUM);
        this.actionView.setOnClickListener(new ButtonClickListener(listener));
    }
}
