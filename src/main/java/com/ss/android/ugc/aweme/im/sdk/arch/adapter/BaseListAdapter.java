/*
 * Base RecyclerView adapter whose rows come from an AsyncListDiffer. The constructor wires the
 * differ to an AdapterListUpdateCallback on this adapter, with PositionOffset as the mapper, so
 * list changes are notified at positions moved past getHeaderCount. getItemCount and getItem apply
 * the same offset in the other direction. submitList with a callback diffs in the background,
 * while the one-argument form replaces the list and refreshes everything.
 */
package com.ss.android.ugc.aweme.im.sdk.arch.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.loadmore.EmojiSectionAdapter;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public abstract class BaseListAdapter<VH extends RecyclerView.ViewHolder, T> extends EmojiSectionAdapter<T> implements DifferHost<T> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created in the constructor; the list it holds never includes header rows.
     */
    public final AsyncListDiffer<T> differ;

    @Override
    public AsyncListDiffer<T> getDiffer() {
        return this.differ;
    }

    /**
     * Overriding this moves every mapping and notification; the default is no header rows.
     */
    public int getHeaderCount() {
        return 0;
    }

    // Shifts list positions past the header rows.
    @Metadata
    static final class PositionOffset extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BaseListAdapter adapter;

        PositionOffset(BaseListAdapter adapter) {
            super(1);
            this.adapter = adapter;
        }

        @Override
        public Object invoke(Object obj) {
            return invoke(((Number) obj).intValue());
        }

        public final int invoke(int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 10983);
            // With 2 headers, list index 0 becomes adapter position 2.
            return proxy.isSupported ? ((Integer) proxy.result).intValue() : i + this.adapter.getHeaderCount();
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10988);
        // Header rows plus list items, so 1 header and 4 items give 5.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : getDiffer().getSize() + getHeaderCount();
    }

    public BaseListAdapter(DiffUtil.ItemCallback<T> itemCallback) {
        // Mask 3 leaves both executors null, so build uses the shared two-thread pool and the
        // differ posts its commits to the main looper.
        this(AsyncDifferConfigKt.createConfig$default(itemCallback, null, null, 3, null));
    }

    /**
     * The subclasses make and bind their rows in onCreateViewHolder / onBindViewHolder, which take
     * the place of the footer dispatch; the item hooks lead there too.
     */
    @Override
    public RecyclerView.ViewHolder onCreateBasicViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindBasicViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position);
    }

    public T getItem(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 10984);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        // Positions in the header range or past the end yield null; the rest move back to list
        // indices, so with 1 header position 3 reads list index 2.
        if (i < getHeaderCount() || i >= getItemCount()) {
            return null;
        }
        return getDiffer().getItem(i - getHeaderCount());
    }

    public List<T> getCurrentItems() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10987);
        // Returns the differ's current list, which is empty rather than null before any list is
        // set.
        return proxy.isSupported ? (List) proxy.result : DifferHostKt.getCurrentList(this);
    }

    @Override
    public void submitList(List<? extends T> list, Function0<Unit> function0) {
        if (!PatchProxy.proxy(new Object[]{list, function0}, this, patchRedirect, false, 10986).isSupported) {
            // Reaches AsyncListDiffer.submitList, which diffs in the background and runs the
            // callback after the commit.
            DifferHostKt.submitList(this, list, function0);
        }
    }

    public void submitList(List<? extends T> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 10985).isSupported) {
            // Unlike the two-argument form this goes to setList: there is no diff, the adapter is
            // fully refreshed, and any pending diff is dropped.
            DifferHostKt.submitList(this, list);
        }
    }

    public BaseListAdapter(AsyncDifferConfig<T> asyncDifferConfig) {
        // This adapter goes to the callback before the differ exists; the callback constructor
        // only stores it, so no notification can arrive before differ is assigned.
        AdapterListUpdateCallback adapterListUpdateCallback = new AdapterListUpdateCallback(this, new PositionOffset(this));
        AsyncListDiffer<T> asyncListDiffer = new AsyncListDiffer<>(adapterListUpdateCallback, asyncDifferConfig);
        this.differ = asyncListDiffer;
        // showFooter is inherited from EmojiSectionAdapter and set false for every adapter built
        // through this constructor.
        this.showFooter = false;
    }

    // Kotlin default-argument constructor: falls back to an equality based item callback.
    public BaseListAdapter(DiffUtil.ItemCallback itemCallback, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? new EqualityItemCallback() : itemCallback);
    }
}
