/*
 * Accumulates bytes by copying appended slices into `buffer`, where `count` marks how many leading
 * bytes are valid. `toByteArray` and `toString` expose that filled prefix. `ensureCapacity` calls
 * `grow` only when an append would overflow the array. `grow` doubles the capacity and relies on
 * `SizeLimits` to cap it near `maxSize`, and to treat an overflowed required size as out of
 * memory.
 */
package app.io;

import java.util.Arrays;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class GrowableBytes {
    public static final SizeLimits limits = new SizeLimits((DefaultConstructorMarker) null);
    /**
     * This is the cap for normal growth; only a request above it is given `Integer.MAX_VALUE`.
     */
    public static int maxSize = Integer.MAX_VALUE - 8;
    public byte[] buffer;
    public int count;

    @Metadata
    public static final class SizeLimits {
        public SizeLimits() {
        }

        public SizeLimits(DefaultConstructorMarker marker) {
            this();
        }

        // Capacity to use once the doubled size would pass maxSize.
        public final int capacityFor(int minCapacity) {
            // A negative `minCapacity` means `count` plus `length` overflowed int, e.g. a count of
            // 2,000,000,000 plus 200,000,000.
            if (minCapacity < 0) {
                throw new IllegalStateException(("out of memory!").toString());
            }
            return minCapacity > GrowableBytes.maxSize ? Integer.MAX_VALUE : GrowableBytes.maxSize;
        }
    }

    @Override
    public String toString() {
        // Decodes only the valid bytes, using the platform default charset.
        return new String(this.buffer, 0, this.count);
    }

    private final void grow(int minCapacity) {
        // Doubling is tried first, e.g. 32 becomes 64. A request for 100 exceeds that, so the
        // capacity becomes exactly 100; an empty buffer doubles to 0 and always takes the
        // requested size.
        int length = this.buffer.length << 1;
        // The subtraction form stays correct when the doubled length has overflowed to a negative
        // value.
        if (length - minCapacity < 0) {
            length = minCapacity;
        }
        int newSize;
        if (length - maxSize > 0) {
            newSize = limits.capacityFor(minCapacity);
        } else {
            newSize = length;
        }
        this.buffer = Arrays.copyOf(this.buffer, newSize);
    }

    public GrowableBytes(int initialSize) {
        if (initialSize < 0) {
            throw new IllegalArgumentException(("Negative initial size: " + initialSize).toString());
        }
        this.buffer = new byte[initialSize];
    }

    public GrowableBytes(int initialSize, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of `mask` marks the size as omitted, so the no-argument constructor starts with 32
        // bytes.
        this((mask & 1) != 0 ? 32 : initialSize);
    }

    public GrowableBytes() {
        this(0, 1, (DefaultConstructorMarker) null);
    }

    private final void ensureCapacity(int minCapacity) {
        if (minCapacity - this.buffer.length > 0) {
            grow(minCapacity);
        }
    }

    public final void append(byte[] source, int offset, int length) {
        int end = offset + length;
        // Bad offsets or lengths are rejected before any copy, so a failed append leaves `buffer`
        // and `count` unchanged.
        if (!(offset < 0 || offset > source.length || length < 0 || end - source.length > 0)) {
            ensureCapacity(this.count + length);
            kotlin.collections.ArraysKt.copyInto(source, this.buffer, this.count, offset, end);
            this.count += length;
            return;
        }
        throw new IndexOutOfBoundsException();
    }

    public final byte[] toByteArray() {
        // Returns a copy trimmed to `count`, so later appends do not change the returned array.
        return Arrays.copyOf(this.buffer, this.count);
    }
}
