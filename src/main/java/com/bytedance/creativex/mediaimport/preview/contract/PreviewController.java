/*
 * Contract for a media preview screen. open starts it from an entrance parameter, close ends it,
 * and observeState publishes its progress as a stream of State values. State has a fixed set of
 * nested cases. Four carry no data and exist as shared singletons. The other three are value
 * classes whose equals, hashCode and toString cover every field, so observers can compare or
 * deduplicate the states they receive.
 */
package com.bytedance.creativex.mediaimport.preview.contract;

import io.reactivex.Observable;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;
import com.bytedance.creativex.mediaimport.view.internal.SelectionState;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public interface PreviewController<DATA> {

    /**
     * Root of the state hierarchy. The four payload-free cases extend the raw type, so the same
     * instance can be emitted for any DATA.
     */
    @Metadata
    public static abstract class State<DATA> {

        /**
         * Payload-free closed state. Compare against INSTANCE: the class keeps identity equality,
         * so a separately constructed Closed is not equal to it.
         */
        @Metadata
        public static final class Closed extends State {
            public static final State.Closed INSTANCE = new State.Closed();

            public Closed() {
                super(null);
            }
        }

        /**
         * Payload-free loading state. Like Closed it uses identity equality, so only INSTANCE
         * compares equal to itself.
         */
        @Metadata
        public static final class Loading extends State {
            public static final State.Loading INSTANCE = new State.Loading();

            public Loading() {
                super(null);
            }
        }

        /**
         * Payload-free initial state, with the same identity rule as Closed.
         */
        @Metadata
        public static final class Initial extends State {
            public static final State.Initial INSTANCE = new State.Initial();

            public Initial() {
                super(null);
            }
        }

        /**
         * Payload-free ready state, with the same identity rule as Closed.
         */
        @Metadata
        public static final class Ready extends State {
            public static final State.Ready INSTANCE = new State.Ready();

            public Ready() {
                super(null);
            }
        }

        /**
         * Carries an item, a list, an int position and a selection state. Any of the references
         * may be null.
         */
        @Metadata
        public static final class EnterPreview<DATA> extends State<DATA> {
            public final DATA data;
            public final List<DATA> list;
            public final int position;
            public final SelectionState state;

            public EnterPreview(DATA data, List<? extends DATA> list, int position, SelectionState state) {
                super(null);
                this.data = data;
                // The unchecked cast only drops the wildcard. The list reference is stored as
                // passed and not copied, so later changes to the caller's list show through here.
                this.list = (List<DATA>) list;
                this.position = position;
                this.state = state;
            }

            @Override
            public boolean equals(Object obj) {
                // Equal only when all four fields match. Intrinsics.areEqual treats two nulls as
                // equal and otherwise defers to each value's own equals.
                return this == obj || ((obj instanceof EnterPreview) && Intrinsics.areEqual(this.data, ((EnterPreview) obj).data) && Intrinsics.areEqual(this.list, ((EnterPreview) obj).list) && this.position == ((EnterPreview) obj).position && Intrinsics.areEqual(this.state, ((EnterPreview) obj).state));
            }

            @Override
            public int hashCode() {
                DATA data = this.data;
                int stateHash = 0;
                List<DATA> list = this.list;
                // Folds data, list, position and state with a multiplier of 31, counting nulls as
                // 0. For example, null data, a null list, position 2 and a null state give
                // (0*31+2)*31+0 = 62.
                int hashCode = ((data != null ? data.hashCode() : 0) * 31) + (list != null ? list.hashCode() : 0);
                int position = this.position;
                int result = (hashCode * 31) + position;
                SelectionState selectionState = this.state;
                if (selectionState != null) {
                    stateHash = selectionState.hashCode();
                }
                return result * 31 + stateHash;
            }

            @Override
            public String toString() {
                return "EnterPreview(data=" + this.data + ", list=" + this.list + ", position=" + this.position + ", state=" + this.state + ")";
            }
        }

        /**
         * Carries an item and a LocalMediaCategory.CategoryType. Both take part in equality and
         * hashing, and either may be null.
         */
        @Metadata
        public static final class SelectionItemNotFound<DATA> extends State<DATA> {
            public final DATA data;
            public final LocalMediaCategory.CategoryType category;

            public SelectionItemNotFound(DATA data, LocalMediaCategory.CategoryType category) {
                super(null);
                this.data = data;
                this.category = category;
            }

            @Override
            public boolean equals(Object obj) {
                return this == obj || ((obj instanceof SelectionItemNotFound) && Intrinsics.areEqual(this.data, ((SelectionItemNotFound) obj).data) && Intrinsics.areEqual(this.category, ((SelectionItemNotFound) obj).category));
            }

            @Override
            public int hashCode() {
                DATA data = this.data;
                // Data hash times 31, plus the category hash. For example, data hashing to 10 with
                // a null category gives 310.
                int result = (data != null ? data.hashCode() : 0) * 31;
                LocalMediaCategory.CategoryType category = this.category;
                return result + (category != null ? category.hashCode() : 0);
            }

            @Override
            public String toString() {
                return "SelectionItemNotFound(data=" + this.data + ", category=" + this.category + ")";
            }
        }

        /**
         * Carries an item, a page index, a selection state and a boolean flag. All four decide
         * equality.
         */
        @Metadata
        public static final class PageSelected<DATA> extends State<DATA> {
            public final DATA data;
            public final int pageIndex;
            public final SelectionState state;
            public final boolean onEnterPreview;

            public PageSelected(DATA data, int pageIndex, SelectionState state, boolean onEnterPreview) {
                super(null);
                this.data = data;
                this.pageIndex = pageIndex;
                this.state = state;
                this.onEnterPreview = onEnterPreview;
            }

            @Override
            public boolean equals(Object obj) {
                return this == obj || ((obj instanceof PageSelected) && Intrinsics.areEqual(this.data, ((PageSelected) obj).data) && this.pageIndex == ((PageSelected) obj).pageIndex && Intrinsics.areEqual(this.state, ((PageSelected) obj).state) && this.onEnterPreview == ((PageSelected) obj).onEnterPreview);
            }

            @Override
            public int hashCode() {
                DATA data = this.data;
                // Folds the fields with a multiplier of 31, and the flag adds 1 or 0 last. For
                // example, null data, pageIndex 3, a null state and true give ((0*31+3)*31+0)*31+1
                // = 2884.
                int result = ((data != null ? data.hashCode() : 0) * 31 + this.pageIndex) * 31;
                SelectionState selectionState = this.state;
                int withState = (result + (selectionState != null ? selectionState.hashCode() : 0)) * 31;
                return withState + (this.onEnterPreview ? 1 : 0);
            }

            @Override
            public String toString() {
                return "PageSelected(data=" + this.data + ", pageIndex=" + this.pageIndex + ", state=" + this.state + ", onEnterPreview=" + this.onEnterPreview + ")";
            }
        }

        public State() {
        }

        /**
         * Ignores its argument and delegates to the no-argument constructor. Every nested case
         * calls it with null.
         */
        public State(DefaultConstructorMarker marker) {
            this();
        }
    }

    void close();

    boolean open(PreviewEntranceParam<DATA> previewEntranceParam);

    /**
     * The element type is State of ? extends DATA, so one stream carries both the raw payload-free
     * cases and the typed cases.
     */
    Observable<State<? extends DATA>> observeState();
}
