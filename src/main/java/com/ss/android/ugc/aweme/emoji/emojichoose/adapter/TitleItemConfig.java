/*
 * Immutable value of eight offsets for two title rows: a line value plus top, bottom and left
 * offsets for each. The ten-argument constructor applies defaults from a bit mask: each set bit
 * from 1 through 128 replaces the matching argument, in parameter order, with 0. The no-argument
 * constructor passes mask 255, so every field becomes 0. equals, hashCode and toString all cover
 * all eight fields, so configs with equal values are interchangeable.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class TitleItemConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int firstTitleBottom;
    public final int firstTitleLeft;
    public final int firstTitleLine;
    public final int firstTitleTop;
    public final int secondTitleBottom;
    public final int secondTitleLeft;
    public final int secondTitleLine;
    public final int secondTitleTop;

    public TitleItemConfig() {
        this(0, 0, 0, 0, 0, 0, 0, 0, 255, null);
    }

    /**
     * Parameter order is line, top and bottom for the first title, then the same three for the
     * second, then the two left offsets. This differs from the field declaration order, so callers
     * must follow the parameters, not the fields.
     */
    public TitleItemConfig(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        this.firstTitleLine = i;
        this.firstTitleTop = i2;
        this.firstTitleBottom = i3;
        this.secondTitleLine = i4;
        this.secondTitleTop = i5;
        this.secondTitleBottom = i6;
        this.firstTitleLeft = i7;
        this.secondTitleLeft = i8;
    }

    public TitleItemConfig(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 192 sets bits 64 and 128, so i7 and i8 become 0 while the first six
        // arguments pass through unchanged. The marker argument is ignored.
        this((i9 & 1) != 0 ? 0 : i, (i9 & 2) != 0 ? 0 : i2, (i9 & 4) != 0 ? 0 : i3, (i9 & 8) != 0 ? 0 : i4, (i9 & 16) != 0 ? 0 : i5, (i9 & 32) != 0 ? 0 : i6, (i9 & 64) != 0 ? 0 : i7, (i9 & 128) != 0 ? 0 : i8);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitleItemConfig)) {
            return false;
        }
        TitleItemConfig titleItemConfig = (TitleItemConfig) obj;
        return this.firstTitleLine == titleItemConfig.firstTitleLine && this.firstTitleTop == titleItemConfig.firstTitleTop && this.firstTitleBottom == titleItemConfig.firstTitleBottom && this.secondTitleLine == titleItemConfig.secondTitleLine && this.secondTitleTop == titleItemConfig.secondTitleTop && this.secondTitleBottom == titleItemConfig.secondTitleBottom && this.firstTitleLeft == titleItemConfig.firstTitleLeft && this.secondTitleLeft == titleItemConfig.secondTitleLeft;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6021);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A 31-multiplier fold over the eight fields in the order equals compares them, so configs
        // that are equal produce the same hash.
        return (((((((((((((Integer.hashCode(this.firstTitleLine) * 31) + Integer.hashCode(this.firstTitleTop)) * 31) + Integer.hashCode(this.firstTitleBottom)) * 31) + Integer.hashCode(this.secondTitleLine)) * 31) + Integer.hashCode(this.secondTitleTop)) * 31) + Integer.hashCode(this.secondTitleBottom)) * 31) + Integer.hashCode(this.firstTitleLeft)) * 31) + Integer.hashCode(this.secondTitleLeft);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6023);
        // Fields are listed in parameter order, with the two left offsets last.
        return proxy.isSupported ? (String) proxy.result : "TitleItemConfig(firstTitleLine=" + this.firstTitleLine + ", firstTitleTop=" + this.firstTitleTop + ", firstTitleBottom=" + this.firstTitleBottom + ", secondTitleLine=" + this.secondTitleLine + ", secondTitleTop=" + this.secondTitleTop + ", secondTitleBottom=" + this.secondTitleBottom + ", firstTitleLeft=" + this.firstTitleLeft + ", secondTitleLeft=" + this.secondTitleLeft + ')';
    }
}
