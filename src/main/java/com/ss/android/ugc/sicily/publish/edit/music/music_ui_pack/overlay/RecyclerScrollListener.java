/*
 * Declares a scroll callback interface in which only onPageChanged must be implemented.
 * onItemScrolled and onItemSelected have default bodies that hand off to static methods in
 * DefaultImpls. Those consult PatchProxy and otherwise do nothing, so implementers override them
 * only when they need those events.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.overlay;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public interface RecyclerScrollListener {

    @Metadata
    public final class DefaultImpls {
        public static ChangeQuickRedirect quickRedirect;

        /**
         * Receives the interface instance as $this; when no replacement applies it returns without
         * using any argument.
         */
        public static void onItemScrolled(RecyclerScrollListener $this, RecyclerView recyclerView, int dx, int dy, int position) {
            if (PatchProxy.proxy(new Object[]{$this, recyclerView, Integer.valueOf(dx), Integer.valueOf(dy), Integer.valueOf(position)}, null, quickRedirect, true, 60037).isSupported) {
                return;
            }
        }

        public static void onItemSelected(RecyclerScrollListener $this, RecyclerView recyclerView, int position) {
            if (PatchProxy.proxy(new Object[]{$this, recyclerView, Integer.valueOf(position)}, null, quickRedirect, true, 60036).isSupported) {
                return;
            }
        }
    }

    default void onItemScrolled(RecyclerView recyclerView, int i, int i2, int i3) {
        DefaultImpls.onItemScrolled(this, recyclerView, i, i2, i3);
    }

    default void onItemSelected(RecyclerView recyclerView, int i) {
        DefaultImpls.onItemSelected(this, recyclerView, i);
    }

    void onPageChanged(int i);
}
