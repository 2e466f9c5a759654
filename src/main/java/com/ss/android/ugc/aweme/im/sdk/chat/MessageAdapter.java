/*
 * Base RecyclerView adapter for a chat message list that holds the messages, the attached
 * RecyclerView with its item animator, and a set of listeners. Attaching to a RecyclerView stores
 * it and captures its animator. notifyDataChanged may then clear that animator, and
 * notifyItemRangeInsertedSafe puts it back. Holder attach and detach forward view lifecycle and
 * event-bus registration, and attach also reports when the first message becomes visible. Status
 * and data callbacks push the current message list to every listener. Most methods first ask the
 * patch proxy and skip their own body when it reports support.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.saas.log.Log;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbGate;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.BaseChatViewHolder;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class MessageAdapter extends RecyclerView.Adapter implements WeakCallbackHandler.ChatHandlerCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Animator the RecyclerView had when this adapter attached, kept so
     * notifyItemRangeInsertedSafe can reinstall it after notifyDataChanged cleared it.
     */
    public RecyclerView.ItemAnimator itemAnimator;
    /**
     * Being a HashSet, adding the same listener twice keeps one entry, and notification order is
     * not fixed.
     */
    public Set<MessageAdapterListener> listeners = new HashSet<>();
    public List<Message2> messages;
    /**
     * Null before onAttachedToRecyclerView and after onDetachedFromRecyclerView, so getContext
     * returns null and the animator toggles are skipped in those windows.
     */
    public RecyclerView recyclerView;

    public List<Message2> getMessages() {
        return this.messages;
    }

    public Context getContext() {
        // When the proxy reports support, its result is returned in place of the body below; the
        // other proxied methods follow the same pattern.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11052);
        if (proxy.isSupported) {
            return (Context) proxy.result;
        }
        RecyclerView view = this.recyclerView;
        if (view != null) {
            return view.getContext();
        }
        return null;
    }

    /**
     * Yields the context only when it is itself a FragmentActivity, so a detached adapter or a
     * wrapping context gives null.
     */
    public FragmentActivity getHostActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11047);
        if (proxy.isSupported) {
            return (FragmentActivity) proxy.result;
        }
        Context context = getContext();
        if (context instanceof FragmentActivity) {
            return (FragmentActivity) context;
        }
        return null;
    }

    public void notifyDataChanged() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11053).isSupported) {
            // In debug builds, logs the caller's stack so the source of each full refresh can be
            // traced.
            if (AppContextManager.INSTANCE.isDebug()) {
                ImLog.logDebug("MessageAdapter_trace", Log.getStackTraceString(new Exception("just for debug notify trace")));
            }
            // Drop the item animator for full refreshes; it is restored on the next range insert.
            if (ImAbGate.isEnabled() && this.recyclerView != null) {
                this.recyclerView.setItemAnimator(null);
            }
            super.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        attachHolder((BaseChatViewHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        detachHolder((BaseChatViewHolder) holder);
    }

    public void detachHolder(BaseChatViewHolder holder) {
        // Undoes attachHolder: the superclass hook runs, then the holder's own detach hook, then
        // it leaves the event bus.
        if (!PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 11050).isSupported) {
            super.onViewDetachedFromWindow(holder);
            holder.onViewDetached();
            holder.unregisterEventBus();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11049).isSupported) {
            super.onDetachedFromRecyclerView(view);
            // Dropping the reference lets the view be released and stops later animator changes on
            // a view no longer attached.
            this.recyclerView = null;
        }
    }

    @Override
    public void onStatusChanged(int status) {
        // The status value is ignored; every listener just receives the current messages list.
        if (!PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 11046).isSupported) {
            for (MessageAdapterListener messageAdapterListener : this.listeners) {
                messageAdapterListener.onMessagesChanged(this.messages);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11048).isSupported) {
            super.onAttachedToRecyclerView(view);
            this.recyclerView = view;
            // Captured once per attach, so an animator set on the RecyclerView later is not the
            // one restored.
            this.itemAnimator = this.recyclerView.getItemAnimator();
        }
    }

    private void notifyIfFirstMessage(BaseChatViewHolder holder) {
        if (!PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 11044).isSupported) {
            // extraCallback holds the message the holder displays; a holder without one, or an
            // empty or null list, reports nothing.
            Message2 message = holder.extraCallback;
            if (message == null || com.bytedance.common.utility.collection.CollectionUtils.isEmpty(this.messages)) {
                return;
            }
            // Example: with messages [A, B, C], attaching the holder for A calls
            // onFirstMessageVisible on every listener, while the holder for B does nothing.
            if (message.equals(this.messages.get(0))) {
                for (MessageAdapterListener messageAdapterListener : this.listeners) {
                    messageAdapterListener.onFirstMessageVisible();
                }
            }
        }
    }

    public void addListener(MessageAdapterListener messageAdapterListener) {
        if (!PatchProxy.proxy(new Object[]{messageAdapterListener}, this, changeQuickRedirect, false, 11042).isSupported) {
            this.listeners.add(messageAdapterListener);
        }
    }

    public void attachHolder(BaseChatViewHolder holder) {
        if (!PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 11041).isSupported) {
            // Order mirrors detachHolder: superclass, holder hook, event-bus registration, then
            // the first-message check.
            super.onViewAttachedToWindow(holder);
            holder.onViewAttached();
            holder.registerEventBus();
            notifyIfFirstMessage(holder);
        }
    }

    public void notifyItemRangeInsertedSafe(int positionStart, int itemCount) {
        if (!PatchProxy.proxy(new Object[]{new Integer(positionStart), new Integer(itemCount)}, this, changeQuickRedirect, false, 11045).isSupported) {
            // Example: after notifyDataChanged set the animator to null, current null differs from
            // the saved one, so the saved animator is set back before the insert is announced and
            // the new rows animate.
            if (ImAbGate.isEnabled() && this.recyclerView != null) {
                RecyclerView.ItemAnimator currentAnimator = this.recyclerView.getItemAnimator();
                RecyclerView.ItemAnimator savedAnimator = this.itemAnimator;
                if (currentAnimator != savedAnimator) {
                    this.recyclerView.setItemAnimator(savedAnimator);
                }
            }
            super.notifyItemRangeInserted(positionStart, itemCount);
        }
    }

    @Override
    public void onDataReceived(Object data, int position) {
        // Data and position are unused; listeners only get the whole current list.
        if (!PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 11051).isSupported) {
            for (MessageAdapterListener messageAdapterListener : this.listeners) {
                messageAdapterListener.onMessagesChanged(this.messages);
            }
        }
    }
}
