/*
 * Drives a draggable fast-scroll bar beside a RecyclerView. The constructor builds an all-default
 * config, lets the caller adjust it, and hooks a scroll listener into the list; start() then adds
 * the bar to the container, builds the SlidePanelView controller and subscribes the timers. List
 * scrolling and bar dragging feed two debounced subjects: one switches the controller off after a
 * timeout, the other calls the playback pause once drag input goes idle. Drag position is
 * published as a progress stream and scroll start and end as events.
 */
package com.bytedance.creativex.mediaimport.view.internal.panel;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.subjects.PublishSubject;

import com.bytedance.creativex.mediaimport.view.internal.DraggableState;
import com.bytedance.creativex.mediaimport.view.internal.QueryTextSource;
import com.bytedance.creativex.mediaimport.view.internal.ScrollProgressSource;
import com.bytedance.creativex.mediaimport.widget.scrollbar.DragLayout;
import com.ss.android.ugc.tools.ToolsContextProvider;
import com.ss.android.ugc.tools.utils.DisplayUtils;
import com.ss.android.ugc.tools.utils.RxErrorConsumers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

@Metadata
public class ScrollBarPresenter implements ScrollProgressSource {
    /**
     * Parent that receives the bar; its height bounds the track and its bottom feeds the bar's
     * maxBottom and the progress cap.
     */
    public final ViewGroup container;
    /**
     * Null until start() runs attachController; the scroll listener and the show stream both call
     * into it.
     */
    public DraggableState controller;
    /**
     * Cached by getContainerHeight once the container reports a non-zero height; 0 means not yet
     * measured.
     */
    public int containerHeight;
    /**
     * True while the list is idle (and initially), false while it is dragged or settling; the bar
     * position follows the list only while this is false.
     */
    public boolean isScrolling;
    public final DragLayout.DragCallback touchCallback;
    public DragLayout scrollBar;
    public final RecyclerView.OnScrollListener scrollListener;
    /**
     * Idle delays from drag events; pause() runs when the last one expires without a newer value,
     * and a 0 only cancels the pending delay.
     */
    public final PublishSubject<Long> hideSubject;
    /**
     * Delays after which the controller's setDragging(false) runs; a 0 cancels whatever delay is
     * pending.
     */
    public final PublishSubject<Long> showDelaySubject;
    public final Subject<Float> progressSubject;
    public final PlaybackCallback playbackCallback;
    public final QueryTextSource positionProvider;
    public final Subject<ScrollProgressSource.ScrollEvent> stateSubject;
    public final Config2 config;
    public final RecyclerView recyclerView;

    /**
     * Maps a delay to a single tick emitted after that many milliseconds, or to nothing for non-positive delays.
     */
    @Metadata
    public static final class DelayedTickMapper<T, R> implements Function {
        public final Scheduler scheduler;

        public DelayedTickMapper(Scheduler scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public Object apply(Object obj) {
            return delayFor((Long) obj);
        }

        /**
         * Used as a debounce selector: a newer value arriving before the tick drops the older one,
         * so only the last delay of a burst fires.
         */
        public final ObservableSource<Unit> delayFor(Long time) {
            if (time.longValue() > 0L) {
                return Observable.just(Unit.INSTANCE).delay(time.longValue(), TimeUnit.MILLISECONDS, this.scheduler);
            }
            return Observable.empty();
        }
    }

    @Metadata
    public static final class PositiveFilter<T> implements Predicate {
        public static final PositiveFilter INSTANCE = new PositiveFilter<>();

        @Override
        public boolean test(Object obj) {
            return isPositive((Long) obj);
        }

        /**
         * Drops the 0 values used as cancel signals, so they never reach the subscribers.
         */
        public final boolean isPositive(Long time) {
            return time > 0L;
        }
    }

    @Metadata
    public static class Config2 {
        public float dragDetectThreshold;
        public long idleDelayMillis;
        public long initialDelayMillis;
        public Function1<? super SlidePanelView.AnimationConfig, Unit> onConfigured;
        public float scrollTriggerDistance;
        public long timeoutMillis;
        public float heightRatio;

        /**
         * Delay used after a bar drag ends: timeoutMillis, plus 400 ms when initialDelayMillis is
         * 0, so the defaults give 3000 + 400 = 3400 ms.
         */
        public final long getDelayMillis() {
            long initialDelay = this.initialDelayMillis;
            long delay = this.timeoutMillis;
            if (initialDelay == 0L) {
                delay += 400L;
            }
            return delay;
        }

        // Unset bits of the mask fall back to the defaults.
        public Config2(float dragDetectThreshold, float scrollTriggerDistance, long timeoutMillis, long initialDelayMillis, long idleDelayMillis, float heightRatio, Function1 onConfigured, int mask, DefaultConstructorMarker marker) {
            // Each set bit of mask replaces one argument with its default: 1 threshold 3.0, 2 a
            // quarter of the screen width, 4 timeout 3000 ms, 8 initial delay 0, 16 idle delay 50
            // ms, 32 height ratio 2.1, 64 no onConfigured; mask 127 takes all of them.
            this((mask & 1) != 0 ? 3.0f : dragDetectThreshold, (mask & 2) != 0 ? DisplayUtils.getScreenWidth(ToolsContextProvider.getContext()) / 4.0f : scrollTriggerDistance, (mask & 4) != 0 ? 3000L : timeoutMillis, (mask & 8) != 0 ? 0L : initialDelayMillis, (mask & 16) != 0 ? 50L : idleDelayMillis, (mask & 32) != 0 ? 2.1f : heightRatio, (mask & 64) != 0 ? null : onConfigured);
        }

        public Config2(float dragDetectThreshold, float scrollTriggerDistance, long timeoutMillis, long initialDelayMillis, long idleDelayMillis, float heightRatio, Function1<? super SlidePanelView.AnimationConfig, Unit> onConfigured) {
            this.dragDetectThreshold = dragDetectThreshold;
            this.scrollTriggerDistance = scrollTriggerDistance;
            this.timeoutMillis = timeoutMillis;
            this.initialDelayMillis = initialDelayMillis;
            this.idleDelayMillis = idleDelayMillis;
            this.heightRatio = heightRatio;
            this.onConfigured = onConfigured;
        }

        public Config2() {
            this(0.0f, 0.0f, 0L, 0L, 0L, 0.0f, null, 127, null);
        }
    }

    @Metadata
    public static final class IndicatorLayoutListener implements View.OnLayoutChangeListener {
        public final DragLayout layout;

        public IndicatorLayoutListener(DragLayout layout) {
            this.layout = layout;
        }

        @Override
        public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Only a changed bottom is copied; onScrolled compares the list's range against this
            // maxBottom to decide whether the bar is worth showing.
            if (bottom != oldBottom) {
                this.layout.maxBottom = bottom;
            }
        }
    }

    public final DragLayout getScrollBar() {
        return this.scrollBar;
    }

    public final DraggableState getScrollController() {
        return this.controller;
    }

    private final int getScrollBarHeight() {
        return this.scrollBar.getHeight();
    }

    @Override
    public Observable<Float> getProgress() {
        // hide() keeps callers from casting the stream back to a Subject and pushing values into
        // it.
        return this.progressSubject.hide();
    }

    @Override
    public Observable<ScrollProgressSource.ScrollEvent> getScrollEvents() {
        return this.stateSubject.hide();
    }

    /**
     * Must run once, after construction and before the list scrolls, because the scroll listener
     * registered in the constructor dereferences the bar and controller created here; a second
     * call would add another bar and duplicate the subscriptions.
     */
    public void start() {
        initialize();
        subscribeStreams();
    }

    private final void subscribeStreams() {
        subscribeShow();
        subscribeHide();
    }

    private final void initialize() {
        attachScrollBar();
        attachController();
    }

    public final void pause() {
        this.playbackCallback.pause();
    }

    private final int getContainerHeight() {
        int i;
        int i2 = this.containerHeight;
        // While the cached value is 0 the container is read again, so a later measurement is
        // picked up; once non-zero the value is kept even if the container resizes.
        if (i2 == 0) {
            i = this.container.getHeight();
        } else {
            i = this.containerHeight;
        }
        this.containerHeight = i;
        return this.containerHeight;
    }

    private final void attachController() {
        this.controller = createController(this.scrollBar);
    }

    private final void subscribeShow() {
        Observable<Long> map = this.showDelaySubject.hide();
        Scheduler scheduler = Schedulers.computation();
        Scheduler uiThread = AndroidSchedulers.mainThread();
        // Debounce keeps only the last delay of a burst: a 3000 sent at scroll end followed a
        // second later by a 0 from a new drag leaves nothing to fire.
        Observable filter = map.debounce(new DelayedTickMapper(scheduler)).filter(PositiveFilter.INSTANCE);
        if (uiThread != null) {
            filter = filter.observeOn(uiThread);
        }
        filter.subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                onTick((Long) obj);
            }

            public final void onTick(Long l) {
                // observeOn moves this to the main thread because it touches views, while the
                // delay itself is timed on the computation scheduler.
                ScrollBarPresenter.this.getScrollController().setDragging(false);
            }
        }, RxErrorConsumers.DEFAULT);
    }

    private final void subscribeHide() {
        Observable<Long> hideEvents = this.hideSubject.hide();
        // Here the delay is timed on the main thread itself, so pause() is already called there
        // without an observeOn.
        Observable filter = hideEvents.debounce(new DelayedTickMapper(AndroidSchedulers.mainThread())).filter(PositiveFilter.INSTANCE);
        filter.subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                onTick((Long) obj);
            }

            public final void onTick(Long l) {
                ScrollBarPresenter.this.pause();
            }
        }, RxErrorConsumers.DEFAULT);
    }

    private final void attachScrollBar() {
        DragLayout createScrollBar = createScrollBar(this.container);
        createScrollBar.setDragDetectThreshold(this.config.dragDetectThreshold);
        createScrollBar.setTouchCallback(this.touchCallback);
        this.scrollBar = createScrollBar;
        // The container must accept the FrameLayout.LayoutParams set in createScrollBar.
        this.container.addView(this.scrollBar);
        this.container.addOnLayoutChangeListener(new IndicatorLayoutListener(createScrollBar));
    }

    /**
     * Overridable hook; the default wraps the bar in a SlidePanelView that receives this presenter
     * as its progress source, the position provider and the config's onConfigured callback, and
     * initializes it before returning.
     */
    public DraggableState createController(ViewGroup scrollBar) {
        ViewGroup viewGroup = scrollBar;
        QueryTextSource queryTextSource = this.positionProvider;
        Function1 onConfigured = this.config.onConfigured;
        ViewGroup viewGroup2 = viewGroup;
        SlidePanelView slidePanelView = new SlidePanelView(viewGroup2, this, queryTextSource, onConfigured);
        slidePanelView.initialize();
        return slidePanelView;
    }

    public DragLayout createScrollBar(ViewGroup container) {
        DragLayout dragLayout = new DragLayout(container.getContext(), null, 0, 6, null);
        // -2 is WRAP_CONTENT for both width and height, so the bar takes the size of its content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        // Gravity.END
        params.gravity = Gravity.END;
        dragLayout.setLayoutParams(params);
        return dragLayout;
    }

    /**
     * Maps the list's scroll offset onto the track left for the bar. With a 100 px bar in a 1100
     * px container the track is 1000. An offset of 950 in a 3000 px range with an 1100 px visible
     * extent gives 1000 * 950 / 1900 = 500. A non-positive divisor is replaced by 1.
     */
    public float computeOffsetY(RecyclerView list) {
        int scrollBarHeight = getScrollBarHeight();
        int containerHeight = getContainerHeight() - scrollBarHeight;
        int computeVerticalScrollOffset = list.computeVerticalScrollOffset();
        int scrollableRange = list.computeVerticalScrollRange() - list.computeVerticalScrollExtent();
        // Dividing by a float keeps offset / range from being truncated to 0 by integer division.
        return containerHeight * (computeVerticalScrollOffset / (scrollableRange > 0 ? scrollableRange : 1.0f));
    }

    public void updateScrollBarPosition(RecyclerView view) {
        // Clamped to the track from 0 to container minus bar height; Kotlin's coerceIn throws
        // IllegalArgumentException if the bar is taller than the container, since the upper bound
        // would then be below 0.
        float offsetY = RangesKt.coerceIn(computeOffsetY(view), 0.0f, getContainerHeight() - getScrollBarHeight());
        this.scrollBar.setY(offsetY);
    }

    /**
     * Turns a drag reading into progress: 0 when i is 0 (checked first), 1 once y comes within 5
     * px of the container's bottom, otherwise i over the container height. With height and bottom
     * 1000, i 250 at y 300 gives 0.25, while y 996 gives 1.0.
     */
    public final void updateProgress(int i, int y) {
        int containerHeight = this.container.getHeight();
        int maxProgressBottom = this.container.getBottom();
        float f = 0.0f;
        if (i != 0) {
            if (y < maxProgressBottom - 5) {
                f = (float) i / containerHeight;
            } else {
                f = 1.0f;
            }
        }
        this.progressSubject.onNext(Float.valueOf(f));
    }

    public ScrollBarPresenter(ViewGroup container, RecyclerView recyclerView, QueryTextSource positionProvider, PlaybackCallback playbackCallback, Function1<? super Config2, Unit> configure) {
        this.container = container;
        this.recyclerView = recyclerView;
        this.positionProvider = positionProvider;
        this.playbackCallback = playbackCallback;
        // Mask 127 sets every default before the caller's configure block may overwrite fields.
        this.config = new Config2(0.0f, 0.0f, 0L, 0L, 0L, 0.0f, null, 127, null);
        this.progressSubject = PublishSubject.create();
        this.stateSubject = PublishSubject.create();
        this.showDelaySubject = PublishSubject.create();
        this.hideSubject = PublishSubject.create();
        this.isScrolling = true;
        if (configure != null) {
            configure.invoke(this.config);
        }
        this.scrollListener = new RecyclerView.OnScrollListener() {
            // scrolledDistance sums dy while the controller is off; lastState starts at -1 so the
            // first state change can be told apart.
            public int scrolledDistance;
            public int lastState = -1;

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // 0: idle, 1: dragged by the user, 2: settling
                if (newState != 0) {
                    if (newState != 1) {
                        if (newState == 2) {
                            ScrollBarPresenter.this.isScrolling = false;
                        }
                    } else {
                        ScrollBarPresenter presenter = ScrollBarPresenter.this;
                        presenter.isScrolling = false;
                        // A user drag of the list cancels the pending show timeout.
                        presenter.showDelaySubject.onNext(0L);
                    }
                } else {
                    ScrollBarPresenter presenter = ScrollBarPresenter.this;
                    presenter.isScrolling = true;
                    // While the bar itself is under the finger, its own onDragEnd schedules the
                    // timeout instead.
                    if (!presenter.getScrollBar().dragging) {
                        ScrollBarPresenter.this.showDelaySubject.onNext(ScrollBarPresenter.this.config.timeoutMillis);
                        ScrollBarPresenter.this.stateSubject.onNext(new ScrollProgressSource.ScrollEvent.ScrollEnd(false));
                    }
                }
                int previousState = lastState;
                // Parsed as previous == 0 || (previous == -1 && bar not dragged): leaving idle, or
                // the very first callback, reports a list scroll start.
                if (previousState == 0 || previousState == -1 && !ScrollBarPresenter.this.getScrollBar().dragging) {
                    ScrollBarPresenter.this.stateSubject.onNext(new ScrollProgressSource.ScrollEvent.ScrollStart(false));
                }
                lastState = newState;
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Until the controller is on, dy is summed; once its magnitude passes
                // scrollTriggerDistance (270 px by default on a 1080 px wide screen) the
                // controller is switched on and the sum restarts.
                if (!ScrollBarPresenter.this.getScrollController().isDragging()) {
                    // Only lists noticeably taller than the bar's range get the scroll bar.
                    if (view.computeVerticalScrollRange() <= ScrollBarPresenter.this.getScrollBar().getMaxBottom() * ScrollBarPresenter.this.config.heightRatio) {
                        // With maxBottom 1000 and the default ratio 2.1 the range must exceed 2100
                        // px; shorter lists return here, which also skips the position update
                        // below.
                        return;
                    }
                    scrolledDistance += dy;
                    if (Math.abs(scrolledDistance) > ScrollBarPresenter.this.config.scrollTriggerDistance) {
                        scrolledDistance = 0;
                        ScrollBarPresenter.this.getScrollController().setDragging(true);
                    }
                }
                // The bar follows the list only while the controller is on, the bar is not being
                // dragged and the list is not idle.
                if (ScrollBarPresenter.this.getScrollController().isDragging() && !ScrollBarPresenter.this.getScrollBar().dragging && !ScrollBarPresenter.this.isScrolling) {
                    ScrollBarPresenter.this.updateScrollBarPosition(view);
                }
            }
        };
        recyclerView.addOnScrollListener(this.scrollListener);
        this.touchCallback = new DragLayout.DragCallback() {
            @Override
            public void onDragStart() {
                // Cancels any pending timeout while the finger is on the bar.
                ScrollBarPresenter.this.showDelaySubject.onNext(0L);
                ScrollBarPresenter.this.stateSubject.onNext(new ScrollProgressSource.ScrollEvent.ScrollStart(true));
            }

            @Override
            public void onDragEnd() {
                // Schedules the controller timeout with getDelayMillis and pauses playback at
                // once.
                ScrollBarPresenter.this.showDelaySubject.onNext(ScrollBarPresenter.this.config.getDelayMillis());
                ScrollBarPresenter.this.stateSubject.onNext(new ScrollProgressSource.ScrollEvent.ScrollEnd(true));
                ScrollBarPresenter.this.pause();
            }

            @Override
            public void onDrag(float f, int i, int i2) {
                ScrollBarPresenter.this.playbackCallback.play();
                // The 0 cancels the pending idle timer and the next value restarts it, so pause()
                // fires only after idleDelayMillis (50 ms by default) with no drag movement.
                ScrollBarPresenter.this.hideSubject.onNext(0L);
                ScrollBarPresenter.this.hideSubject.onNext(ScrollBarPresenter.this.config.idleDelayMillis);
                ScrollBarPresenter.this.updateProgress(i, i2);
            }
        };
    }
}
