/*
 * Carries the settings for a fragment view pager: offscreen page limit, an integer behavior code,
 * an optional page-change listener, and the FragmentManager and Lifecycle to use. Builder holds
 * the first three and build takes the last two from a host Fragment, namely its child
 * FragmentManager and its own Lifecycle.
 */
package com.bytedance.ies.fluent.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class FragmentPagerConfig {
    public int behavior;
    public FragmentManager fragmentManager;
    public Lifecycle lifecycle;
    public int offscreenPageLimit;
    public ViewPager.OnPageChangeListener pageChangeListener;

    public FragmentPagerConfig(int i, int i2, ViewPager.OnPageChangeListener eVar, FragmentManager fragmentManager, Lifecycle lifecycle) {
        this.offscreenPageLimit = i;
        this.behavior = i2;
        this.pageChangeListener = eVar;
        this.fragmentManager = fragmentManager;
        this.lifecycle = lifecycle;
    }

    /**
     * Only the marker parameter tells this constructor apart; it delegates unchanged, and build
     * calls it with null.
     */
    public /* synthetic */ FragmentPagerConfig(int i, int i2, ViewPager.OnPageChangeListener eVar, FragmentManager fragmentManager, Lifecycle lifecycle, DefaultConstructorMarker marker) {
        this(i, i2, eVar, fragmentManager, lifecycle);
    }

    @Metadata
    public static final class Builder {
        public int behavior;

        public int offscreenPageLimit;
        public ViewPager.OnPageChangeListener pageChangeListener;

        /**
         * Both integers default to 1; they have no setters, so callers change them by assigning
         * the public fields.
         */
        public Builder() {
            this.offscreenPageLimit = 1;
            this.behavior = 1;
        }

        public final Builder setPageChangeListener(ViewPager.OnPageChangeListener eVar) {
            this.pageChangeListener = eVar;
            return this;
        }

        /**
         * The fragment must be non-null, since both of its getters are called on it.
         */
        public final FragmentPagerConfig build(Fragment fragment) {
            return new FragmentPagerConfig(this.offscreenPageLimit, this.behavior, this.pageChangeListener, fragment.getChildFragmentManager(), fragment.getLifecycle(), null);
        }
    }
}
