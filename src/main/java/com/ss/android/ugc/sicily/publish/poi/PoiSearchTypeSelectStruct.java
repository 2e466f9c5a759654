/*
 * Describes one entry of a search-type picker: its label, an int type, its selection state, and
 * flags for rounded top and bottom corners and a divider line. text and selectType are fixed at
 * construction, while the four flags stay mutable. equals and hashCode both cover all six fields,
 * so two entries built with the same values compare equal. A mask constructor lets callers leave
 * out arguments and fall back to defaults.
 */
package com.ss.android.ugc.sicily.publish.poi;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PoiSearchTypeSelectStruct {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean bottomRoundCorner;
    public boolean isSelected;
    public boolean showLine;
    /**
     * Fixed at construction; it is the value that identifies which type the entry stands for.
     */
    public final int selectType;
    public final String text;
    public boolean topRoundCorner;

    public PoiSearchTypeSelectStruct(String text, int selectType, boolean isSelected, boolean topRoundCorner, boolean bottomRoundCorner, boolean showLine) {
        this.text = text;
        this.selectType = selectType;
        this.isSelected = isSelected;
        this.topRoundCorner = topRoundCorner;
        this.bottomRoundCorner = bottomRoundCorner;
        this.showLine = showLine;
    }

    /**
     * Each set bit of mask replaces one argument with its default: bit 1 sets text to "", bit 2
     * sets selectType to 0, and bits 4, 8, 16 and 32 set the four flags to false in declaration
     * order. For example, mask 6 keeps text but forces selectType to 0 and isSelected to false.
     * The marker is ignored.
     */
    public PoiSearchTypeSelectStruct(String text, int selectType, boolean isSelected, boolean topRoundCorner, boolean bottomRoundCorner, boolean showLine, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : text, (mask & 2) != 0 ? 0 : selectType, (mask & 4) != 0 ? false : isSelected,
                (mask & 8) != 0 ? false : topRoundCorner, (mask & 16) != 0 ? false : bottomRoundCorner,
                (mask & 32) != 0 ? false : showLine);
    }

    public PoiSearchTypeSelectStruct() {
        // Mask 63 sets all six bits, so every field takes its default: text becomes the empty
        // string, not null; selectType is 0; and all flags are false.
        this(null, 0, false, false, false, false, 63, null);
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63493);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        String text = this.text;
        // Fields are folded in a fixed order, multiplying by 31 after each one, with null text
        // counting as 0 and each boolean as 1 or 0. Trace for null text, selectType 2 and all
        // flags false: (0·31+2)·31 = 62, then 1922, 59582, 1847042, plus 0 gives 1847042. Int
        // overflow simply wraps.
        int hash = ((text != null ? text.hashCode() : 0) * 31 + Integer.hashCode(this.selectType)) * 31;
        hash = (hash + (this.isSelected ? 1 : 0)) * 31;
        hash = (hash + (this.topRoundCorner ? 1 : 0)) * 31;
        hash = (hash + (this.bottomRoundCorner ? 1 : 0)) * 31;
        return hash + (this.showLine ? 1 : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63495);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "PoiSearchTypeSelectStruct(text=" + this.text + ", selectType=" + this.selectType + ", isSelected=" + this.isSelected + ", topRoundCorner=" + this.topRoundCorner + ", bottomRoundCorner=" + this.bottomRoundCorner + ", showLine=" + this.showLine + ")";
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 63494);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The same reference is equal at once; otherwise the other object must be this class, with
        // null-safe text equality and matching values in all five other fields. Changing a mutable
        // flag changes both equality and hash, so an entry should not be modified while it sits in
        // a hashed collection.
        if (this != obj) {
            if (obj instanceof PoiSearchTypeSelectStruct) {
                PoiSearchTypeSelectStruct other = (PoiSearchTypeSelectStruct) obj;
                if (Intrinsics.areEqual(this.text, other.text)) {
                    boolean mine;
                    if (this.selectType == other.selectType) {
                        mine = this.isSelected;
                        boolean theirs = other.isSelected;
                        if (mine == theirs) {
                            mine = this.topRoundCorner;
                            theirs = other.topRoundCorner;
                            if (mine == theirs) {
                                mine = this.bottomRoundCorner;
                                theirs = other.bottomRoundCorner;
                                if (mine == theirs) {
                                    mine = this.showLine;
                                    theirs = other.showLine;
                                    if (mine == theirs) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }
}
