/*
 * Provides a shared base for the readers list screens. It inflates one list layout, sets the title
 * from the subclass's getTitleRes, and hides the header row when showHeader is false.
 * findCachedView memoizes findViewById results per ID in viewCache. onDestroyView empties that
 * cache, so lookups made after a new view is created search the new hierarchy instead of returning
 * views from the destroyed one.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.readers.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class BaseFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction. The no-argument constructor resolves it to true through the
     * default-argument constructor.
     */
    public final boolean showHeader;
    /**
     * Maps a view ID to the view found for it. The map is created on the first lookup and is
     * emptied, not dropped, when the view is destroyed.
     */
    public HashMap viewCache;

    public abstract int getTitleRes();

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 16080).isSupported) {
            super.onViewCreated(view, bundle);
            findCachedView(R.id.readers_list);
            if (!this.showHeader) {
                ((LinearLayout) findCachedView(R.id.readers_header)).setVisibility(View.GONE);
            }
            ((TextView) findCachedView(R.id.readers_title)).setText(getTitleRes());
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 16082);
        return proxy.isSupported ? (View) proxy.result : layoutInflater.inflate(R.layout.fragment_message_readers, viewGroup, false);
    }

    public BaseFragment(boolean showHeader) {
        this.showHeader = showHeader;
    }

    // Bit 0 of mask set means showHeader was not given and defaults to true
    public BaseFragment(boolean showHeader, int mask, DefaultConstructorMarker marker) {
        // Example: BaseFragment() passes (false, 1, null); bit 0 is set, so this becomes
        // this(true).
        this((mask & 1) != 0 ? true : showHeader);
    }

    public View findCachedView(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 16079);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        View view = (View) hashMap.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        // Before onCreateView has returned, or after the view is gone, getView is null. Null is
        // then returned without caching, so a later call tries again.
        if (rootView == null) {
            return null;
        }
        View found = rootView.findViewById(i);
        // If findViewById finds nothing, a null is stored. The get above treats a stored null the
        // same as a missing key, so that ID is simply looked up again next time.
        this.viewCache.put(Integer.valueOf(i), found);
        return found;
    }

    public BaseFragment() {
        this(false, 1, null);
    }

    public void clearViewCache() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16078).isSupported) {
            HashMap hashMap = this.viewCache;
            if (hashMap != null) {
                hashMap.clear();
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16081).isSupported) {
            super.onDestroyView();
            // Clearing the cache after the view is torn down stops later findCachedView calls from
            // returning views of the destroyed hierarchy.
            clearViewCache();
        }
    }
}
