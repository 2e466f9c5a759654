/*
 * Adapts a list of SessionRequest items for a RecyclerView, with one BoxViewHolder row per item:
 * onCreateViewHolder builds rows through BoxViewHolder's companion factory, and onBindViewHolder
 * passes the item at each position to bindConversation.
 */
package com.ss.android.ugc.aweme.im.sdk.module.box;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import java.util.List;

public final class BoxConversationAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held by reference, not copied, so changes to the caller's list show up here, but the adapter
     * itself calls no notify method.
     */
    public final List<SessionRequest> items;

    public BoxConversationAdapter(List<? extends SessionRequest> items) {
        this.items = (List<SessionRequest>) items;
    }

    @Override public int getItemCount() {
        // When PatchProxy reports the call as supported, its result is returned instead of the
        // list size; onCreateViewHolder and the typed onBindViewHolder open with the same check.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22022);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }

        return items.size();
    }

    @Override public BoxViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, 22021);
        if (result.isSupported) {
            return (BoxViewHolder) result.result;
        }

        return BoxViewHolder.Companion.create(viewGroup);
    }

    /**
     * The adapter is declared with a raw type, so the framework calls this overload with a plain
     * ViewHolder; the cast holds because onCreateViewHolder returns BoxViewHolder.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder w, int i) {
        onBindViewHolder((BoxViewHolder) w, i);
    }

    public void onBindViewHolder(BoxViewHolder viewHolder, int i) {
        if (PatchProxy.proxy(new Object[]{viewHolder, Integer.valueOf(i)}, this, changeQuickRedirect, false, 22023).isSupported) {
            return;
        } else {
            viewHolder.bindConversation(items.get(i));
        }
    }
}
