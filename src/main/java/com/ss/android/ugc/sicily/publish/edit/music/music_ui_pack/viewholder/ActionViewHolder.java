/*
 * Row holder whose container FrameLayout forwards taps to a Listener through an
 * ActionClickListener. The Companion inflates item_music_ui_action without attaching it to the
 * parent. The constructor then looks up the text and container views by id, so the inflated layout
 * must contain both music_action_text and music_action_container.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.EmptyState;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared factory: callers inflate the item view with Companion.inflate and pass the result to
     * the constructor.
     */
    public static final ActionCompanion Companion = new ActionCompanion(null);
    public final FrameLayout container;
    public final DmtTextView textView;

    @Metadata
    public interface Listener {
        void onActionClick();
    }

    @Metadata
    public static final class ActionCompanion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ActionCompanion() {
        }

        /**
         * The DefaultConstructorMarker overload only delegates to the no-argument constructor, and
         * the marker is ignored; Companion passes null.
         */
        public ActionCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final View inflate(ViewGroup viewGroup) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 59198);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            // attachToRoot is false because RecyclerView attaches item views itself; the parent
            // only supplies the layout params.
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_music_ui_action, viewGroup, false);
        }
    }

    public ActionViewHolder(View view, Listener listener) {
        super(view);
        this.textView = (DmtTextView) view.findViewById(R.id.music_action_text);
        this.container = (FrameLayout) view.findViewById(R.id.music_action_container);
        // The listener may be null; ActionClickListener checks it on every click.
        this.container.setOnClickListener(new ActionClickListener(listener));
    }

    public final void bind(EmptyState emptyState) {
        if (PatchProxy.proxy(new Object[]{emptyState}, this, changeQuickRedirect, false, 59199).isSupported) {
            return;
        }
    }
}
