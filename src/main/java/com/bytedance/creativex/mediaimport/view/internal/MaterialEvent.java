/*
 * Two events about one DATA item, MaterialClick and MaterialCanceled, each carrying the item, its
 * position and its SelectionState. Both are value classes whose equals, hashCode and toString
 * cover those three fields. They share one hash formula, so equal fields give equal hashes across
 * the two types, while equals keeps them apart by checking the exact type. DATA is compared with
 * Intrinsics.areEqual, so the item's own equals decides whether two events match, and null data is
 * allowed.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public abstract class MaterialEvent<DATA> {

    @Metadata
    public static final class MaterialCanceled<DATA> extends MaterialEvent<DATA> {
        /**
         * May be null; hashCode counts a null item as 0.
         */
        public final DATA data;
        public final int position;
        public final SelectionState state;

        public MaterialCanceled(DATA data, int position, SelectionState selectionState) {
            super(null);
            this.data = data;
            this.position = position;
            this.state = selectionState;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof MaterialCanceled) {
                    MaterialCanceled materialCanceled = (MaterialCanceled) obj;
                    // The cast is to the raw type, so the DATA type argument is not checked.
                    // Events with different type arguments but equal contents compare equal.
                    if (Intrinsics.areEqual(this.data, materialCanceled.data) && this.position == materialCanceled.position &&
                            Intrinsics.areEqual(this.state, materialCanceled.state)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            int stateHash = 0;
            // Computes (dataHash*31 + position)*31 + stateHash. For example, null data with
            // position 1 and a null state gives (0 + 1)*31 + 0 = 31.
            int hashCode = ((((this.data != null ? this.data.hashCode() : 0)
                    * 31) + this.position) * 31);
            SelectionState selectionState = this.state;
            if (selectionState != null) {
                stateHash = selectionState.hashCode();
            }
            return hashCode + stateHash;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("MaterialCanceled(data=");
            sb.append(this.data);
            sb.append(", position=");
            sb.append(this.position);
            sb.append(", state=");
            sb.append(this.state);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Same fields and rules as MaterialCanceled; only the type and the toString label differ.
     */
    @Metadata
    public static final class MaterialClick<DATA> extends MaterialEvent<DATA> {
        public final DATA data;
        public final int position;
        public final SelectionState state;

        public MaterialClick(DATA data, int position, SelectionState selectionState) {
            super(null);
            this.data = data;
            this.position = position;
            this.state = selectionState;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof MaterialClick) {
                    MaterialClick materialClick = (MaterialClick) obj;
                    if (Intrinsics.areEqual(this.data, materialClick.data) && this.position == materialClick.position &&
                            Intrinsics.areEqual(this.state, materialClick.state)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            int stateHash = 0;
            int hashCode = ((((this.data != null ? this.data.hashCode() : 0)
                    * 31) + this.position) * 31);
            SelectionState selectionState = this.state;
            if (selectionState != null) {
                stateHash = selectionState.hashCode();
            }
            return hashCode + stateHash;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("MaterialClick(data=");
            sb.append(this.data);
            sb.append(", position=");
            sb.append(this.position);
            sb.append(", state=");
            sb.append(this.state);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * The marker is ignored. Both subclasses pass null to reach the no-argument constructor.
     */
    public MaterialEvent(DefaultConstructorMarker marker) {
        this();
    }

    public MaterialEvent() {
    }
}
