/*
 * Three position events for list items. ItemDrag carries one position, while ItemMoved and
 * ItemReleased each carry a from index and a to index. All three are value classes whose equals,
 * hashCode and toString use only those ints. Events with the same numbers therefore compare equal
 * within one type but never across types, because equals checks the class with instanceof.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class ItemEvent {

    @Metadata
    public static final class ItemMoved extends ItemEvent {
        /**
         * No range check is made, so negative or out-of-date indices pass through unchanged.
         */
        public final int from;
        public final int to;

        public ItemMoved(int from, int to) {
            super(null);
            this.from = from;
            this.to = to;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ItemMoved) {
                    ItemMoved itemMoved = (ItemMoved) obj;
                    // Both indices must match, so ItemMoved(1, 2) and ItemMoved(2, 1) are
                    // different events.
                    if (this.from == itemMoved.from && this.to == itemMoved.to) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Computes from*31 + to, so ItemMoved(2, 5) hashes to 67. ItemReleased(2, 5) gets the
            // same hash but is not equal.
            return (this.from * 31) + this.to;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ItemMoved(from=");
            sb.append(this.from);
            sb.append(", to=");
            sb.append(this.to);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Same shape as ItemMoved, so only the type separates a move from a release.
     */
    @Metadata
    public static final class ItemReleased extends ItemEvent {
        public final int from;
        public final int to;

        public ItemReleased(int from, int to) {
            super(null);
            this.from = from;
            this.to = to;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ItemReleased) {
                    ItemReleased itemReleased = (ItemReleased) obj;
                    if (this.from == itemReleased.from && this.to == itemReleased.to) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            return (this.from * 31) + this.to;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ItemReleased(from=");
            sb.append(this.from);
            sb.append(", to=");
            sb.append(this.to);
            sb.append(")");
            return sb.toString();
        }
    }

    @Metadata
    public static final class ItemDrag extends ItemEvent {
        public final int position;

        public ItemDrag(int position) {
            super(null);
            this.position = position;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ItemDrag) {
                    ItemDrag itemDrag = (ItemDrag) obj;
                    if (this.position == itemDrag.position) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * The hash is the position itself, so ItemDrag(4) hashes to 4.
         */
        public int hashCode() {
            return this.position;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ItemDrag(position=");
            sb.append(this.position);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * The marker is ignored. Subclasses pass null to reach the no-argument constructor.
     */
    public ItemEvent(DefaultConstructorMarker marker) {
        this();
    }

    public ItemEvent() {
    }
}
