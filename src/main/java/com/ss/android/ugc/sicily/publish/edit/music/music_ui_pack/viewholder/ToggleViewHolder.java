/*
 * Toggle row whose single text view both shows the current state and reports taps. bind sets the
 * selected flag and the on or off label from SelectionState.checked. Each tap goes through
 * ItemClickListener to the Listener's onItemClick. A tap does not flip the view itself; the owner
 * must update the state and call bind again for the label and selection to change.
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
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.SelectionState;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ToggleViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ToggleCompanion Companion = new ToggleCompanion(null);
    public final DmtTextView textView;

    @Metadata
    public interface Listener {
        void onItemClick();
    }

    @Metadata
    public static final class ToggleCompanion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ToggleCompanion() {
        }

        public ToggleCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final View inflate(ViewGroup viewGroup) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 59201);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_music_ui_toggle, viewGroup, false);
        }
    }

    public final void bind(SelectionState selectionState) {
        if (PatchProxy.proxy(new Object[]{selectionState}, this, changeQuickRedirect, false, 59202).isSupported) {
            return;
        }
        // Selection and text follow the same checked flag, so the selected-state look and the
        // label stay in step. true shows music_toggle_on, and false shows music_toggle_off.
        this.textView.setSelected(selectionState.checked);
        DmtTextView dmtTextView = this.textView;
        dmtTextView.setText(selectionState.checked ? this.itemView.getContext().getString(R.string.music_toggle_on) : this.itemView.getContext().getString(R.string.music_toggle_off));
    }

    public ToggleViewHolder(View view, Listener listener) {
        super(view);
        this.textView = (DmtTextView) view.findViewById(R.id.edit_button);
        // The listener may be null; ItemClickListener checks it on every tap.
        this.textView.setOnClickListener(new ItemClickListener(listener));
    }
}
