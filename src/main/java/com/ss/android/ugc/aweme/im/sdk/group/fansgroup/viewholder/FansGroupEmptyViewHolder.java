/*
 * Provides the holder for an empty fans group list, built by Companion.create from
 * R.layout.item_fans_group_empty and carrying no bind methods of its own.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class FansGroupEmptyViewHolder extends RecyclerView.ViewHolder {
    /**
     * This holder is not a BaseFansGroupViewHolder, so bindDetail and bindFansGroup cannot be
     * called on it.
     */
    public static final Companion Companion = new Companion(null);

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect patchRedirect;

        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Inflates without attaching to viewGroup so the RecyclerView can attach the view; when
         * viewGroup is null, LayoutInflater gets a null context. A supported PatchProxy result is
         * returned in place of a new holder.
         */
        public final FansGroupEmptyViewHolder create(ViewGroup viewGroup) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup}, this, patchRedirect, false, 20002);
            if (proxy.isSupported) {
                return (FansGroupEmptyViewHolder) proxy.result;
            }
            return new FansGroupEmptyViewHolder(LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(R.layout.item_fans_group_empty, viewGroup, false));
        }
    }

    public FansGroupEmptyViewHolder(View view) {
        super(view);
    }
}
