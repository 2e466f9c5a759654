/*
 * Frame view showing a user's saved tag suggestions in a vertical RecyclerView, backed by the
 * per-account list from TagCacheStore. onChanged loads that list into this.tags and the adapter,
 * then switches between an empty-state layout and the list container. onDelete and addTag change
 * the list, save it through the store and refresh the empty state, while onSelect passes a
 * nickname to the TagStickerController. Two clickable rows reset the controller and open the text
 * input. Child views are found through a per-id cache.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.widget.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.tag.TagPanelListener;
import com.ss.android.ugc.sicily.publish.edit.tag.data.SuggestedUser;
import com.ss.android.ugc.sicily.publish.edit.tag.sticker.TagStickerController;
import com.ss.android.ugc.sicily.publish.edit.tag.widget.panel.TagStickerPanel;
import com.ss.android.ugc.sicily.publish.edit.tag.widget.adapter.TagActionListener;
import com.ss.android.ugc.sicily.publish.edit.tag.widget.adapter.TagListAdapter;
import com.ss.android.ugc.sicily.publish.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class TagWidgetView extends FrameLayout implements TagPanelListener,
        TagActionListener, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Memo of findViewById results keyed by view id, created on the first getCachedView call.
     */
    public HashMap _$_findViewCache;
    public final TagStickerController presenter;
    /**
     * Starts empty and is replaced in setupTags by the list the store returns, which is normally
     * the store's own cached list, so removals here change the store's in-memory map.
     */
    public ArrayList<SuggestedUser> tags;
    /**
     * Builds the TagListAdapter on the first getMAdapter call and reuses it afterwards.
     */
    public final Lazy adapterDelegate;
    public boolean lazyMode;

    private final boolean isListEmpty() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                60834);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.tags.isEmpty();
    }

    private final ArrayList<com.ss.android.ugc.sicily.publish.edit.tag.data.SuggestedUser> loadTags() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                60839);
        return proxy.isSupported ? (ArrayList) proxy.result : TagCacheStore.INSTANCE.getTags();
    }

    @Override
    public final void onChanged() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60831).isSupported) {
            // setupTags must run first, because updateEmptyState judges emptiness from this.tags.
            setupTags();
            updateEmptyState();
        }
    }

    private final void setupClickListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60836).isSupported) {
            ((RelativeLayout) getCachedView(2131296804)).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 60825).isSupported) {
                        return;
                    }
                    // 2 is the default-argument mask: the second argument keeps its default
                    TagStickerPanel.showInput(TagWidgetView.this.presenter.resetState(), "", null, 2, null);
                }
            });
            ((RelativeLayout) getCachedView(2131298447)).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 60826).isSupported) {
                        return;
                    }
                    TagStickerPanel.showInput(TagWidgetView.this.presenter.resetState(), "", null, 2, null);
                }
            });
        }
    }

    private final void setupRecyclerView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60842).isSupported) {
            ((RecyclerView) getCachedView(R.id.recycler_list)).setAdapter(getMAdapter());
            Context context = getContext();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            ((RecyclerView) getCachedView(R.id.recycler_list)).setLayoutManager(linearLayoutManager);
        }
    }

    private final void setupTags() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60833).isSupported) {
            ArrayList loadTags = loadTags();
            // A null result is replaced by an empty list so isListEmpty and onDelete never
            // dereference null.
            if (loadTags == null) {
                loadTags = new ArrayList();
            }
            this.tags = loadTags;
            getMAdapter().setItemsAsync(this.tags);
        }
    }

    private final void updateEmptyState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60840).isSupported) {
            return;
        }
        // Exactly one of the two containers ends up visible: the empty-state layout when there are
        // no tags, otherwise the list container.
        if (isListEmpty()) {
            ((LinearLayout) getCachedView(2131297850)).setVisibility(View.VISIBLE);
            ((RelativeLayout) getCachedView(2131296657)).setVisibility(View.GONE);
            return;
        }
        ((LinearLayout) getCachedView(2131297850)).setVisibility(View.GONE);
        ((RelativeLayout) getCachedView(2131296657)).setVisibility(View.VISIBLE);
    }

    public final void setLazyMode(boolean z) {
        this.lazyMode = z;
    }

    private final void saveTags(ArrayList<SuggestedUser> arrayList) {
        if (!PatchProxy.proxy(new Object[]{arrayList}, this, changeQuickRedirect, false, 60830).isSupported) {
            TagCacheStore.INSTANCE.saveTags(arrayList);
        }
    }

    @Override
    public final void onDelete(SuggestedUser suggestedUser) {
        if (!PatchProxy.proxy(new Object[]{suggestedUser}, this, changeQuickRedirect, false, 60841).isSupported) {
            // ArrayList.remove drops only the first element equal to the argument; if none
            // matches, the list is unchanged but is still saved and the adapter still refreshed.
            this.tags.remove(suggestedUser);
            saveTags(this.tags);
            getMAdapter().notifyDataSetChanged();
            updateEmptyState();
        }
    }

    @Override
    public final void onSelect(SuggestedUser suggestedUser) {
        if (!PatchProxy.proxy(new Object[]{suggestedUser}, this, changeQuickRedirect, false, 60837).isSupported) {
            // Selecting leaves the saved list alone; it resets the controller and adds a tag built
            // from the user's nickname.
            this.presenter.resetState().addTag(null, true, suggestedUser.nickname, true);
        }
    }

    public final void addTag(SuggestedUser suggestedUser) {
        if (!PatchProxy.proxy(new Object[]{suggestedUser}, this, changeQuickRedirect, false, 60829).isSupported) {
            // Inserts at position 0 so the new tag shows first, then persists this.tags and
            // refreshes the empty state.
            getMAdapter().insertItem(suggestedUser, 0);
            saveTags(this.tags);
            updateEmptyState();
        }
    }

    @Override
    public final void onClick(View view) {
        PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 60832);
    }

    public TagWidgetView(Context context, TagStickerController tagStickerController) {
        super(context);
        // Assigned before the adapter delegate is created and before setupRecyclerView, because
        // building the adapter reads TagWidgetView.this.presenter.
        this.presenter = tagStickerController;
        this.lazyMode = true;
        @Metadata
        final class AdapterFactory extends Lambda<TagListAdapter> implements Function0<TagListAdapter> {
            public static ChangeQuickRedirect changeQuickRedirect;

            public AdapterFactory() {
                super(0);
            }

            @Override
            public final TagListAdapter invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
                        changeQuickRedirect, false, 60827);
                return proxy.isSupported ? (TagListAdapter) proxy.result : new TagListAdapter(
                        TagWidgetView.this, TagWidgetView.this.presenter);
            }
        }
        this.adapterDelegate = LazyKt.lazy(new AdapterFactory());
        // The layout is inflated into this view before setupRecyclerView and setupClickListeners,
        // since both look up its children by id.
        LayoutInflater.from(context).inflate(2131493970, this);
        setupRecyclerView();
        setupClickListeners();
        // Tags start empty, so the empty state is not accurate until onChanged loads the saved
        // list.
        this.tags = new ArrayList();
    }

    private final TagListAdapter getMAdapter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                60835);
        // The lazy delegate returns the same adapter instance on every call after the first.
        return (TagListAdapter) (proxy.isSupported ? proxy.result : this.adapterDelegate.getValue());
    }

    public final View getCachedView(int p0) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(p0)}, this,
                changeQuickRedirect, false, 60838);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A null from findViewById is stored as well, but get then also returns null, so a missing
        // id is searched again on every call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(p0));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(p0);
        this._$_findViewCache.put(Integer.valueOf(p0), findViewById);
        return findViewById;
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
