/*
 * Defines a preview surface that exposes its Android View and reports changes through three RxJava
 * streams: the shown data items, playback status and display state. PreviewState is a closed set
 * of states. Four of them carry no data and are shared singletons compared by identity, while
 * AlphaChange carries a percentage and compares by value. reset clears the view, and
 * setRenderCallback lets a host supply a no-argument callback.
 */
package com.bytedance.creativex.mediaimport.preview.internal;

import android.view.View;

import io.reactivex.Observable;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public interface PreviewView<DATA> {

    @Metadata
    public static abstract class PreviewState {

        @Metadata
        public static final class AlphaChange extends PreviewState {
            /**
             * Stored exactly as given; no range check is made.
             */
            public final float percent;

            public AlphaChange(float f) {
                super(null);
                this.percent = f;
            }

            @Override
            public int hashCode() {
                // Hashes the float's bit pattern, which matches equals using Float.compare: 0.0f
                // and -0.0f differ, and NaN equals NaN.
                return Float.floatToIntBits(this.percent);
            }

            @Override
            public String toString() {
                return "AlphaChange(percent=" + this.percent + ')';
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return (obj instanceof AlphaChange) && Float.compare(this.percent, ((AlphaChange) obj).percent) == 0;
            }
        }

        @Metadata
        public static final class ReadyState extends PreviewState {
            /**
             * The class does not override equals, so equality is identity, and a newly constructed
             * ReadyState is not equal to INSTANCE; the same holds for the other three singleton
             * states.
             */
            public static final ReadyState INSTANCE = new ReadyState();

            public ReadyState() {
                super(null);
            }
        }

        @Metadata
        public static final class LoadingState extends PreviewState {
            public static final LoadingState INSTANCE = new LoadingState();

            public LoadingState() {
                super(null);
            }
        }

        @Metadata
        public static final class HideState extends PreviewState {
            public static final HideState INSTANCE = new HideState();

            public HideState() {
                super(null);
            }
        }

        @Metadata
        public static final class IdleState extends PreviewState {
            public static final IdleState INSTANCE = new IdleState();

            public IdleState() {
                super(null);
            }
        }

        public PreviewState() {
        }

        /**
         * This overload is reached by each nested state's super(null) call and only runs the
         * no-argument constructor.
         */
        public PreviewState(DefaultConstructorMarker marker) {
            this();
        }
    }

    View getView();

    Observable<DATA> getDataObservable();

    /**
     * Emits PlayStatusBase values such as VideoPlayStatus for the current item.
     */
    Observable<PlayStatusBase<DATA>> getPlayStatusObservable();

    Observable<PreviewState> getStateObservable();

    void reset();

    void setRenderCallback(Function0<Unit> function0);
}
