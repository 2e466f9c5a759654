/*
 * Feeds the session list to a RecyclerView, with an optional single header row before the
 * sessions. When headerView is set, adapter position 0 is the header with view type 200 and every
 * session is shifted by one position. For that reason getBasicItemCount, refreshItem and
 * onBindBasicViewHolder add or subtract getHeaderCount. Each session row gets a SessionViewHolder
 * that holds this adapter as its SessionSender, so row actions come back through send, which runs
 * the session's action and redraws the row. Attach and detach events are passed on to the holders.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.common.loadmore.EmojiSectionAdapter;
import com.ss.android.ugc.aweme.im.sdk.module.session.sender.SessionSender;
import com.ss.android.ugc.aweme.im.sdk.module.session.viewholder.BaseSessionViewHolder;
import com.ss.android.ugc.aweme.im.sdk.utils.LongClickLogger;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import java.util.HashMap;
import java.util.Iterator;
import com.ss.android.ugc.aweme.im.sdk.module.session.adapter.SessionViewHolder;

public class SessionListAdapter extends EmojiSectionAdapter<SessionRequest> implements SessionSender {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Top margin of 8 dp converted to pixels once when the class loads, and given only to the
     * first session row.
     */
    public static final int defaultMargin = (int) UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), 8.0f);
    public View headerView;
    public boolean showHeader;
    /**
     * Passed to each SessionViewHolder when it is created, so replacing it later does not reach
     * holders that already exist.
     */
    public ItemAnimationManager actionHandler;

    /**
     * Returns 1 when a header view is set and 0 otherwise, and this is the offset between adapter
     * positions and indexes into items.
     */
    public int getHeaderCount() {
        return this.headerView != null ? 1 : 0;
    }

    public void clearNewFlags() {
        // A null or empty list returns before notifyDataSetChanged, so nothing is redrawn.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22252).isSupported || this.items == null || this.items.size() == 0) {
            return;
        }
        Iterator<SessionRequest> it2 = this.items.iterator();
        while (it2.hasNext()) {
            it2.next().needRefresh = false;
        }
        notifyDataSetChanged();
    }

    @Override // com.ss.android.ugc.aweme.common.loadmore.EmojiSectionAdapter
    public int getBasicItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22250);
        // Adds the header row to the base count, so five sessions plus a header give six.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : super.getBasicItemCount() + getHeaderCount();
    }

    public SessionListAdapter(RecyclerView recyclerView) {
        // The RecyclerView is used only for its context, to resolve the header colour.
        this.headerColor = ContextCompat.getColor(recyclerView.getContext(), R.color.text_primary);
        setTextResId(R.string.session_list_empty);
    }

    private boolean isHeaderPosition(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 22258);
        // With a header only position 0 matches, and without one no position does.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : i < getHeaderCount();
    }

    private void refreshItem(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 22249).isSupported) {
            return;
        }
        // Takes an index into items and shifts it to an adapter position, so index 2 with a header
        // becomes position 3.
        notifyItemChanged(i + getHeaderCount());
    }

    @Override // com.ss.android.ugc.aweme.common.loadmore.EmojiSectionAdapter
    public int getBasicItemViewType(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 22255);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (isHeaderPosition(i)) {
            // 200 is the header view type that onCreateBasicViewHolder checks for.
            return 200;
        }
        return super.getBasicItemViewType(i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewAttachedToWindow(RecyclerView.ViewHolder wVar) {
        if (PatchProxy.proxy(new Object[]{wVar}, this, changeQuickRedirect, false, 22256).isSupported) {
            return;
        }
        super.onViewAttachedToWindow(wVar);
        // The SessionViewHolder check comes first, so a holder matching both types gets only
        // reportSessionShow.
        if (wVar instanceof SessionViewHolder) {
            ((SessionViewHolder) wVar).reportSessionShow();
        } else if (wVar instanceof BaseSessionViewHolder) {
            ((BaseSessionViewHolder) wVar).onViewAttached();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder wVar) {
        if (PatchProxy.proxy(new Object[]{wVar}, this, changeQuickRedirect, false, 22254).isSupported) {
            return;
        }
        super.onViewDetachedFromWindow(wVar);
        // Only session holders are unbound, and other holders get nothing on detach.
        if (wVar instanceof SessionViewHolder) {
            ((SessionViewHolder) wVar).onUnbind();
        } else if (wVar instanceof BaseSessionViewHolder) {
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    @Override // com.ss.android.ugc.aweme.common.loadmore.EmojiSectionAdapter
    public RecyclerView.ViewHolder onCreateBasicViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, 22253);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        // Type 200 with no header view falls through and inflates a session row.
        if (i == 200 && this.headerView != null) {
            return new HeaderViewHolder(this.headerView);
        }
        // The parent is passed only for layout params with attachToRoot false, because
        // RecyclerView attaches the view itself.
        return new SessionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_session, viewGroup, false), this, this.actionHandler);
    }

    @Override // com.ss.android.ugc.aweme.common.loadmore.EmojiSectionAdapter
    public void onBindBasicViewHolder(RecyclerView.ViewHolder wVar, int i) {
        if (PatchProxy.proxy(new Object[]{wVar, Integer.valueOf(i)}, this, changeQuickRedirect, false, 22257).isSupported) {
            return;
        }
        // Converts the adapter position to an item index, so with a header, position 1 is index 0.
        int headerCount = i - getHeaderCount();
        ((SessionViewHolder) wVar).bindSession(this.items.get(headerCount), headerCount);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) wVar.itemView.getLayoutParams();
        // The top margin is reset on every bind because holders are recycled. Otherwise a holder
        // that once showed the first row would keep its extra margin elsewhere.
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, headerCount == 0 ? defaultMargin : 0, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.module.session.sender.SessionSender
    public void send(Context context, int i, SessionRequest sessionRequest, int i2) {
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(i), sessionRequest, Integer.valueOf(i2)}, this, changeQuickRedirect, false, 22251).isSupported) {
            return;
        }
        // Mode 0 runs the action with mode 0 and returns. It neither stores the position in extras
        // nor refreshes the row.
        if (i2 == 0) {
            if (sessionRequest.action != null) {
                LongClickLogger.logLongClickDetail(context, sessionRequest.getIdentity(), i, "doAction");
                sessionRequest.action.doAction(context, sessionRequest, 0, i);
                return;
            }
            LongClickLogger.logLongClickDetail(context, sessionRequest.getIdentity(), i, "getAction==null");
            return;
        }
        // extras is created on first use so the position can always be stored, as a string such as
        // "3" for position 3.
        if (sessionRequest.extras == null) {
            sessionRequest.extras = new HashMap();
        }
        sessionRequest.extras.put("position", String.valueOf(i));
        if (sessionRequest.action != null) {
            LongClickLogger.logLongClickDetail(context, sessionRequest.getIdentity(), i, "doAction");
            sessionRequest.action.doAction(context, sessionRequest, i2, i);
        } else {
            LongClickLogger.logLongClickDetail(context, sessionRequest.getIdentity(), i, "getAction==null");
        }
        // Treats i as an item index, so with a header, i = 3 redraws adapter position 4.
        refreshItem(i);
    }
}
