/*
 * Value holder describing one search sub-page: the stage it serves, its fragment, and three flags
 * for back-press removal, nested scrolling and recreation on a new search. equals, hashCode and
 * toString use all five fields. Only the fragment can be reassigned after construction.
 */
package com.ss.android.ugc.sicily.search.model;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SearchSubPageConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final boolean recreateWhenSearchChange;
    public final boolean removeWhenBackPress;
    public final SearchStage searchStage;
    /**
     * This field is mutable and part of equals and hashCode, so reassigning it changes the
     * config's hash. A config stored as a hash key must not have its fragment swapped while
     * stored.
     */
    public Fragment searchSubFragment;
    public final boolean supportNestedScroll;

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 65850);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (this != obj) {
            // Identical references return true early. Otherwise the stage and fragment are
            // compared null-safely and the three flags by value.
            return (obj instanceof SearchSubPageConfig) && Intrinsics.areEqual(this.searchStage, ((SearchSubPageConfig) obj).searchStage) && Intrinsics.areEqual(this.searchSubFragment, ((SearchSubPageConfig) obj).searchSubFragment) && this.removeWhenBackPress == ((SearchSubPageConfig) obj).removeWhenBackPress && this.supportNestedScroll == ((SearchSubPageConfig) obj).supportNestedScroll && this.recreateWhenSearchChange == ((SearchSubPageConfig) obj).recreateWhenSearchChange;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65849);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        SearchStage stage = this.searchStage;
        int i = 0;
        // Each field is folded in as hash times 31 plus the field, with null counted as 0 and
        // flags as 1 or 0. With a null stage and fragment and all flags true, the steps give 1,
        // then 32, then 993.
        int hashCode = (stage != null ? stage.hashCode() : 0) * 31;
        Fragment fragment = this.searchSubFragment;
        if (fragment != null) {
            i = fragment.hashCode();
        }
        return (((hashCode + i) * 31 + (this.removeWhenBackPress ? 1 : 0)) * 31 + (this.supportNestedScroll ? 1 : 0)) * 31 + (this.recreateWhenSearchChange ? 1 : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65852);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "SearchSubPageConfig(searchStage=" + this.searchStage + ", searchSubFragment=" + this.searchSubFragment + ", removeWhenBackPress=" + this.removeWhenBackPress + ", supportNestedScroll=" + this.supportNestedScroll + ", recreateWhenSearchChange=" + this.recreateWhenSearchChange + ")";
    }

    public SearchSubPageConfig(SearchStage searchStage, Fragment searchSubFragment, boolean removeWhenBackPress, boolean supportNestedScroll, boolean recreateWhenSearchChange) {
        this.searchStage = searchStage;
        this.searchSubFragment = searchSubFragment;
        this.removeWhenBackPress = removeWhenBackPress;
        this.supportNestedScroll = supportNestedScroll;
        this.recreateWhenSearchChange = recreateWhenSearchChange;
    }

    /**
     * Default-argument constructor: each set mask bit replaces a parameter with its default. Bit 2
     * makes the fragment null, and bits 4, 8 and 16 set the three flags to false. The stage has no
     * default. Mask 6 keeps the nested-scroll and recreate values but sets the fragment to null
     * and removeWhenBackPress to false.
     */
    public /* synthetic */ SearchSubPageConfig(SearchStage searchStage, Fragment searchSubFragment, boolean removeWhenBackPress, boolean supportNestedScroll, boolean recreateWhenSearchChange, int mask, DefaultConstructorMarker marker) {
        this(searchStage, (mask & 2) != 0 ? null : searchSubFragment, (mask & 4) != 0 ? false : removeWhenBackPress, (mask & 8) == 0 ? supportNestedScroll : false, (mask & 16) != 0 ? false : recreateWhenSearchChange);
    }
}
