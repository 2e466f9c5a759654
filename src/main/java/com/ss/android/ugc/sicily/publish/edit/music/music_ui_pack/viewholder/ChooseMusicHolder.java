/*
 * Holds one item view of a choose-music list. Factory inflates the layout, the constructor finds
 * the container and title views and fixes the container's height, and bind fills the title from a
 * ChooseMusicResult and stores that result in item.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.DensityUtils;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.model.ChooseMusicResult;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.util.HighlightUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class ChooseMusicHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The marker constructor of Factory just calls the no-argument one.
     */
    public static final Factory factory = new Factory(null);
    public ViewGroup container;
    public ChooseMusicResult item;
    public TextView titleView;

    @Metadata
    public interface ChooseMusicCallback {
    }

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect quickRedirect;

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * With attachToRoot false, the view gets layout params from parent but is left for the
         * RecyclerView to attach.
         */
        public final View inflate(ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, quickRedirect, false, 59247);
            if (!result.isSupported) {
                return LayoutInflater.from(parent.getContext()).inflate(2131493696, parent, false);
            }
            return (View) result.result;
        }
    }

    /**
     * The title comes from HighlightUtils.highlight, given the item's content, its position and a
     * color resource, using the item view's context.
     */
    public void bind(ChooseMusicResult item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, quickRedirect, false, 59248).isSupported) {
            this.item = item;
            this.titleView.setText(HighlightUtils.highlight(this.itemView.getContext(), item.getContent(), item.getPosition(), 2131100521));
        }
    }

    /**
     * Keeps the container's current width and sets its height to 48 dp, so container must already
     * have layout params.
     */
    private void applyItemHeight() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 59251).isSupported) {
            UIUtils2.updateLayout(this.container, this.container.getLayoutParams().width, DensityUtils.dpToPx(48.0));
        }
    }

    /**
     * Views are looked up before applyItemHeight runs, since that method reads container.
     */
    public ChooseMusicHolder(View itemView, ChooseMusicCallback cb) {
        super(itemView);
        this.container = (ViewGroup) itemView.findViewById(2131298816);
        this.titleView = (TextView) itemView.findViewById(2131299199);
        applyItemHeight();
    }
}
