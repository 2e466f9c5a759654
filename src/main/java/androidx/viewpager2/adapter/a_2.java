package androidx.viewpager2.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.collection.LongSparseArray;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Hosts one fragment per item inside the holder's FrameLayout, looked up in c by item id.
 */
public abstract class a_2 extends RecyclerView.Adapter<b_2> implements StatefulAdapter {
    public Lifecycle a;
    public FragmentManager b;
    public LongSparseArray<Fragment> c;
    public a_3 d;

    public boolean a() {
        return this.b.isStateSaved();
    }

    /**
     * Requires a fragment already stored under the holder's item id. A fragment that has a view
     * but is not added is an inconsistent state and throws.
     */
    public void a(final b_2 holder) {
        Fragment fragment = this.c.get(holder.getItemId());
        if (fragment == null) {
            throw new IllegalStateException("Design assumption violated.");
        }
        FrameLayout container = holder.a();
        View view = fragment.getView();
        if (!fragment.isAdded() && view != null) {
            throw new IllegalStateException("Design assumption violated.");
        }
        // Added but its view is not created yet: attach once the view exists.
        if (fragment.isAdded() && view == null) {
            a(fragment, container);
            return;
        }
        // Already attached, so the view is moved only when it sits in a different container.
        if (fragment.isAdded() && view.getParent() != null) {
            if (view.getParent() != container) {
                a(view, container);
            }
            return;
        }
        if (fragment.isAdded()) {
            a(view, container);
            return;
        }
        // Not added yet. While a() holds, the add is put off, and if b is also destroyed nothing is
        // scheduled at all.
        if (a()) {
            if (this.b.isDestroyed()) {
                return;
            }
            // Retry once fragment transactions are allowed again.
            this.a.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    // Stays registered through every event until a() turns false. It then runs
                    // once, and only if the holder's container is attached to a window.
                    if (a_2.this.a()) {
                        return;
                    }
                    source.getLifecycle().removeObserver(this);
                    if (ViewCompat.isAttachedToWindow(holder.a())) {
                        a_2.this.a(holder);
                    }
                }
            });
            return;
        }
        // The view callback is registered before the add so the view cannot be created unobserved.
        // The tag is "f" plus the id, so id 3 gives "f3". The fragment stays capped at STARTED
        // until d picks the primary item.
        a(fragment, container);
        this.b.beginTransaction().add(fragment, "f" + holder.getItemId()).setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow();
        this.d.a(false);
    }

    /**
     * One-shot: the callback unregisters on the first view created for this fragment and ignores
     * other fragments. Passing false leaves child fragment managers out.
     */
    private void a(final Fragment fragment, final FrameLayout container) {
        this.b.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager manager, Fragment createdFragment, View view, Bundle savedInstanceState) {
                if (createdFragment == fragment) {
                    manager.unregisterFragmentLifecycleCallbacks(this);
                    a_2.this.a(view, container);
                }
            }
        }, false);
    }

    /**
     * The container keeps at most one child, and more than one throws. The view is detached from
     * any old parent first because addView rejects a view that already has a parent.
     */
    public void a(View view, FrameLayout container) {
        if (container.getChildCount() > 1) {
            throw new IllegalStateException("Design assumption violated.");
        }
        if (view.getParent() == container) {
            return;
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }

    /**
     * Ids equal positions, so the item at position 4 has id 4.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class a_3 {
        public a_2 a;
        public ViewPager2 b;
        public long c;

        /**
         * Moves the primary role (RESUMED, menu visible) to the current item. It skips while a()
         * holds, while the pager is not idle (scroll state 0), when c is empty or there are no
         * items, and for an index past the end. Without force, an unchanged id does nothing.
         */
        public void a(boolean force) {
            if (this.a.a()) {
                return;
            }
            if (this.b.getScrollState() != 0) {
                return;
            }
            if (!this.a.c.isEmpty() && this.a.getItemCount() != 0) {
                int currentItem = this.b.getCurrentItem();
                if (currentItem >= this.a.getItemCount()) {
                    return;
                }
                long itemId = this.a.getItemId(currentItem);
                if (itemId == this.c && !force) {
                    return;
                }
                Fragment fragment = this.a.c.get(itemId);
                if (fragment != null && fragment.isAdded()) {
                    // Recorded only once the fragment is added, so otherwise a later call retries.
                    this.c = itemId;
                    FragmentTransaction transaction = this.a.b.beginTransaction();
                    Fragment primaryFragment = null;
                    // Cap every other added fragment at STARTED; only the current one may resume.
                    for (int index = 0; index < this.a.c.size(); index++) {
                        long key = this.a.c.keyAt(index);
                        Fragment candidate = this.a.c.valueAt(index);
                        if (candidate.isAdded()) {
                            if (key != this.c) {
                                transaction.setMaxLifecycle(candidate, Lifecycle.State.STARTED);
                            } else {
                                primaryFragment = candidate;
                            }
                            candidate.setMenuVisibility(key == this.c);
                        }
                    }
                    // Set after the loop, so the primary is the only fragment capped at RESUMED in
                    // this transaction.
                    if (primaryFragment != null) {
                        transaction.setMaxLifecycle(primaryFragment, Lifecycle.State.RESUMED);
                    }
                    if (!transaction.isEmpty()) {
                        transaction.commitNow();
                    }
                }
            }
        }
    }
}
