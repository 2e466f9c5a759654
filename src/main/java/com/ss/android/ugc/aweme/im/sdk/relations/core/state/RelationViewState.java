/*
 * Mutable flag holder for a relation list screen; type and isAnonymous are fixed at construction,
 * and callers set everything else. isConnecting and isMultiPlayer derive from type alone.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.state;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class RelationViewState {
    public static final Companion DEFAULT = new Companion(null);
    public final boolean isAnonymous;
    public boolean isBlocked;
    public boolean isChecked;
    public boolean isEnabled;
    public boolean isExpanded;
    public boolean isFirstLoad;
    public boolean isFollowing;
    public boolean isLoading;
    public boolean isRefreshing;
    public boolean isSelected;
    public List<String> selectedIds;
    public Integer status;
    public final int type;
    /** Loader options the share and invite lists set: cached list first, remote fetch, search, order and what to leave out. */
    public boolean useCache;
    public boolean fetchRemote;
    public boolean enableSearch;
    public boolean sortByLetter;
    public boolean includeGroup;
    public boolean excludeRecent;
    public boolean removeRecentFromFriend;
    public boolean extraEnabled;

    /**
     * Starts with isFirstLoad true and status -1; the other flags start false and selectedIds
     * null.
     */
    public RelationViewState(int type, boolean anonymous) {
        this.type = type;
        this.isAnonymous = anonymous;
        this.isFirstLoad = true;
        this.status = -1;
    }

    public RelationViewState() {
        // Mask 3 sets both bits, so this builds type 0 with isAnonymous false.
        this(0, false, 3, null);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default
    public RelationViewState(int type, boolean anonymous, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : type, (mask & 2) != 0 ? false : anonymous);
    }

    /**
     * True for type 1 or 4; type 3 is the multi-player case, and 0, the default, is neither.
     */
    public final boolean isConnecting() {
        int currentType = this.type;
        return currentType == 1 || currentType == 4;
    }

    public final boolean isMultiPlayer() {
        return this.type == 3;
    }
}
