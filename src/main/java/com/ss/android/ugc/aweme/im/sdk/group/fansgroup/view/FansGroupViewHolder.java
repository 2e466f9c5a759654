/*
 * Holds one member row and paints it from an ErrorInfo.JoinMember. The icon and the title colour
 * depend on the member's status, and the row also shows the title text. The icon and title views
 * are found in the item view on first use, through Kotlin lazies built in the constructor. Later
 * binds of a recycled holder reuse those same lookups.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.view;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ErrorInfo;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FansGroupViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Resolves to the icon ImageView through IconViewProvider; the lookup runs at most once per
     * holder.
     */
    public final Lazy iconLazy;
    public final Lazy titleLazy;

    public FansGroupViewHolder(View view) {
        super(view);
        // Each provider keeps this holder so its invoke can reach itemView later, after
        // construction has finished.
        this.iconLazy = LazyKt.lazy(new IconViewProvider(this));
        this.titleLazy = LazyKt.lazy(new TitleViewProvider(this));
    }

    // Looks up the status icon of the holder's item view on first use.
    static final class IconViewProvider extends Lambda<ImageView> implements Function0<ImageView> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final FansGroupViewHolder holder;

        @Override
        public final ImageView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19946);
            return proxy.isSupported ? (ImageView) proxy.result : (ImageView) this.holder.itemView.findViewById(2131297579);
        }

        IconViewProvider(FansGroupViewHolder holder) {
            // Arity 0 matches Function0, whose invoke takes no arguments.
            super(0);
            this.holder = holder;
        }
    }

    private final ImageView getIcon() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19948);
        return proxy.isSupported ? (ImageView) proxy.result : (ImageView) this.iconLazy.getValue();
    }

    // Looks up the title text of the holder's item view on first use.
    static final class TitleViewProvider extends Lambda<DmtTextView> implements Function0<DmtTextView> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final FansGroupViewHolder holder;

        @Override
        public final DmtTextView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19945);
            return proxy.isSupported ? (DmtTextView) proxy.result : (DmtTextView) this.holder.itemView.findViewById(2131299062);
        }

        TitleViewProvider(FansGroupViewHolder holder) {
            super(0);
            this.holder = holder;
        }
    }

    private final DmtTextView getTitle() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19947);
        return proxy.isSupported ? (DmtTextView) proxy.result : (DmtTextView) this.titleLazy.getValue();
    }

    public final void bind(ErrorInfo.JoinMember joinMember) {
        // A null member leaves the row unchanged, including any icon, colour and text from an
        // earlier bind.
        if (PatchProxy.proxy(new Object[]{joinMember}, this, patchRedirect, false, 19949).isSupported || joinMember == null) {
            return;
        }
        Integer num = joinMember.status;
        // Only a status of exactly 1 takes the second branch; null, 0 or any other value takes the
        // first. For example, status 2 shows resource 2131232025 with the first colour.
        if (num == null || num.intValue() != 1) {
            getIcon().setImageResource(2131232025);
            getTitle().setTextColor(Color.parseColor("#7F161823"));
        } else {
            getIcon().setImageResource(2131232024);
            getTitle().setTextColor(Color.parseColor("#13C15A"));
        }
        // A null title keeps the text from the previous bind, so a recycled row can show an
        // earlier member's title next to a freshly set icon and colour.
        if (joinMember.title != null) {
            getTitle().setText(joinMember.title);
        }
    }
}
