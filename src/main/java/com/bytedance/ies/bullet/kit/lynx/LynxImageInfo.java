/*
 * Immutable value describing one image request: context, cache key, source, target width and
 * height, and transformer. Equality, hashing and the text form all use all six fields, so two
 * requests with the same values are interchangeable as map keys.
 */
package com.bytedance.ies.bullet.kit.lynx;

import android.content.Context;

import javax.xml.transform.Transformer;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class LynxImageInfo {
    public final Context context;
    public final String cacheKey;
    public final String src;
    public final float width;
    public final float height;
    public final Transformer transformer;

    public LynxImageInfo(
            Context context,
            String cacheKey,
            String src,
            float width,
            float height,
            Transformer transformer
    ) {
        this.context = context;
        this.cacheKey = cacheKey;
        this.src = src;
        this.width = width;
        this.height = height;
        this.transformer = transformer;
    }

    @Override
    public boolean equals(Object other) {
        // A reference to the same object returns true at once, without comparing any fields.
        if (this != other) {
            if (other instanceof LynxImageInfo) {
                LynxImageInfo that = (LynxImageInfo) other;
                // Intrinsics.areEqual treats two nulls as equal. Float.compare works on bit
                // patterns, so NaN equals NaN, but a width of 0.0f and one of -0.0f are unequal.
                if (Intrinsics.areEqual(this.context, that.context)
                        && Intrinsics.areEqual(this.cacheKey, that.cacheKey)
                        && Intrinsics.areEqual(this.src, that.src)
                        && Float.compare(this.width, that.width) == 0
                        && Float.compare(this.height, that.height) == 0
                        && Intrinsics.areEqual(this.transformer, that.transformer)
                ) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Context context = this.context;
        // Standard 31-multiplier hash in field order, where a null field adds 0. For example, all
        // fields null with both sizes 0.0f gives a hash of 0.
        int result = ((context != null ? context.hashCode() : 0) * 31
                + (this.cacheKey != null ? this.cacheKey.hashCode() : 0)) * 31
                + (this.src != null ? this.src.hashCode() : 0);
        // Float.hashCode uses the same bit pattern as Float.compare, which keeps hashing
        // consistent with equals; for example, -0.0f hashes differently from 0.0f.
        result = result * 31 + Float.hashCode(this.width);
        result = result * 31 + Float.hashCode(this.height);
        return result * 31 + (this.transformer != null ? this.transformer.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LynxImageInfo(context="
                + this.context
                + ", cacheKey="
                + this.cacheKey
                + ", src="
                + this.src
                + ", width="
                + this.width
                + ", height="
                + this.height
                + ", transformer="
                + this.transformer
                + ")";
    }
}
