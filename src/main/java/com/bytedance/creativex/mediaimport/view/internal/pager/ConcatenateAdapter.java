/*
 * Lets a composite pager send per-item calls to the child adapter that claims an item, and saves
 * child adapter states as one parcel. The hosts call accepts in getItemPosition and
 * isViewFromObject to choose a child. ConcatenateState carries the children's saved states in
 * adapter order, null entries included. It is written and read as a count followed by each entry.
 */
package com.bytedance.creativex.mediaimport.view.internal.pager;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface ConcatenateAdapter {
    boolean accepts(Object object);

    public static final class ConcatenateState implements Parcelable {
        public static final Parcelable.Creator<ConcatenateState> CREATOR = new ConcatenateStateCreator();
        public final List<Parcelable> states;

        public static final class ConcatenateStateCreator implements Parcelable.Creator<ConcatenateState> {
            @Override
            public final ConcatenateState createFromParcel(Parcel parcel) {
                return readFromParcel(parcel);
            }

            public final ConcatenateState readFromParcel(Parcel parcel) {
                // Reads the count that writeToParcel wrote first, then that many entries with this
                // class's loader, so the read order must match the write order.
                int readInt = parcel.readInt();
                ArrayList arrayList = new ArrayList(readInt);
                for (int index = 0; index < readInt; index++) {
                    arrayList.add(parcel.readParcelable(ConcatenateState.class.getClassLoader()));
                }
                return new ConcatenateState(arrayList);
            }

            public final ConcatenateState[] createArray(int size) {
                return new ConcatenateState[size];
            }

            @Override
            public final ConcatenateState[] newArray(int size) {
                return createArray(size);
            }
        }

        @SuppressWarnings("unchecked")
        public ConcatenateState(List<? extends Parcelable> list) {
            // Keeps the given list itself rather than a copy, so later changes to that list show
            // in the state.
            this.states = (List<Parcelable>) list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            List<Parcelable> list = this.states;
            parcel.writeInt(list.size());
            Iterator<Parcelable> it = list.iterator();
            while (it.hasNext()) {
                parcel.writeParcelable(it.next(), flags);
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ConcatenateState) {
                    // Lists compare element by element, so two states with equal entries in the
                    // same order are equal.
                    if (Intrinsics.areEqual(this.states, ((ConcatenateState) obj).states)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            List<Parcelable> list = this.states;
            // A null list hashes to 0.
            return list != null ? list.hashCode() : 0;
        }

        @Override
        public final String toString() {
            return "ConcatenateState(states=" + this.states + ")";
        }
    }
}
