/*
 * Turns per-stage progress reports into one overall progress number for an ordered list of stages
 * whose durations sum to totalProgress. update checks each report against the current stage.
 * Reports for earlier stages are ignored with a warning, and reports for later stages are stored
 * in the ProgressTracker. A higher rate for the current stage replaces it, and when that stage
 * completes the calculator moves to the next stage, picking up any progress already stored for it.
 * StageOrder maps tags to positions and sums durations to give the overall value.
 */
package com.bytedance.progress;

import com.bytedance.wave.core.WaveReporter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 状态模型
@Metadata
public final class ProgressCalculator {
    public final ProgressTracker tracker;
    public final StageOrder stageOrder;
    public final int totalProgress;
    /**
     * Starts at the first stage with rate 0 and is changed only by update.
     */
    public Progress current;

    public static final Logger2 logger = new Logger2(null);

    @Metadata
    public static final class Progress {
        public final Object tag;
        public final float progressRate;
        public final int stageIndex;
        /**
         * Set once the rate reaches 1.0; it is left out of equals and hashCode because it follows
         * from the rate.
         */
        public final boolean complete;

        public Progress(Object tag, float progressRate, int stageIndex) {
            this.tag = tag;
            this.progressRate = progressRate;
            this.stageIndex = stageIndex;
            this.complete = progressRate >= 1.0f;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Progress) {
                    Progress otherProgress = (Progress)other;
                    if (Intrinsics.areEqual(this.tag, otherProgress.tag) && Float.compare(this.progressRate, otherProgress.progressRate) == 0 && this.stageIndex == otherProgress.stageIndex) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            Object tagValue = this.tag;
            int result = (tagValue != null ? tagValue.hashCode() : 0) * 31;
            result = (result + Float.hashCode(this.progressRate)) * 31;
            return result + Integer.hashCode(this.stageIndex);
        }

        public String toString() {
            return "Progress(tag=" + this.tag + ", progressRate=" + this.progressRate + ", stageIndex=" + this.stageIndex + ")";
        }
    }

    // 状态模型，每个tag对应一个Progress，表示这个tag的进度
    @Metadata
    public static final class ProgressTracker {
        public final StageOrder stageOrder;
        /**
         * Insertion-ordered map holding the best rate seen for each tag reported ahead of the
         * current stage.
         */
        public Map<Object, Progress> progresses;

        /**
         * Returns null for an unrecorded tag. A completed record is followed to the next stage,
         * recursively, returning that stage's record or a zero-rate Progress for it. On the last
         * stage the completed record itself comes back, because createProgress yields null there.
         */
        public final Progress findProgress(final Object tag) {
            Progress result;
            if (!this.progresses.containsKey(tag)) {
                result = null;
            } else {
                Progress p = this.progresses.get(tag);
                if (p.complete) {
                    Progress next = this.stageOrder.createProgress(tag, 0.0F);
                    if (next != null) {
                        p = this.findProgress(next.tag);
                        if (p == null) {
                            p = next;
                        }
                    }
                }

                result = p;
            }

            return result;
        }

        public final void record(Progress p) {
            // Keeps only the highest rate per tag; an equal or lower rate leaves the stored
            // Progress unchanged.
            if (!this.progresses.containsKey(p.tag) || this.progresses.get(p.tag).progressRate < p.progressRate) {
                this.progresses.put(p.tag, p);
            }

        }

        public ProgressTracker(StageOrder stageOrder) {
            this.stageOrder = stageOrder;
            this.progresses = new LinkedHashMap<>();
        }
    }

    @Metadata
    public static final class StageOrder {
        public final ArrayList<Stage> stages;

        /**
         * Linear search that returns the position of the first stage with an equal tag, or null
         * when none matches; the negative check guards against the counter wrapping.
         */
        public final Integer indexOf(final Object tag) {
            Iterator<Stage> iterator = this.stages.iterator();
            int nextIndex = 0;

            while(iterator.hasNext()) {
                Stage stage = iterator.next();
                int index = nextIndex++;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                if (Intrinsics.areEqual(stage.tag, tag)) {
                    return index;
                }
            }

            return null;
        }

        /**
         * Adds the durations of every stage before the matching one, then that stage's duration
         * times the rate, truncated. For example, stages A(30), B(40), C(30) and progress C at 0.5
         * give 30 + 40 + 15 = 85.
         */
        public final int overallProgress(Progress progress) {
            Iterator<Stage> iterator = this.stages.iterator();
            int base = 0;

            while(iterator.hasNext()) {
                Stage stage = iterator.next();
                if (!Intrinsics.areEqual(progress.tag, stage.tag)) {
                    base += stage.progressDuration;
                } else {
                    return base + (int)((float)stage.progressDuration * progress.progressRate);
                }
            }

            ProgressCalculator.logger.log("currentProgress tag:" + progress.tag + " is not in stageOrder");
            return -1;
        }

        /**
         * Returns the tag of the stage after index, not the one at it, or null when index is the
         * last stage; with three stages, tagAt(1) is the third tag and tagAt(2) is null.
         */
        public final Object tagAt(int index) {
            Stage stage = CollectionsKt.getOrNull(this.stages, index + 1);
            return stage != null ? stage.tag : null;
        }

        /**
         * Builds a Progress for the stage that follows tag, with the given rate and that stage's
         * index; returns null if tag is unknown or belongs to the last stage.
         */
        public final Progress createProgress(final Object tag, float progressRate) {
            Integer foundIndex = this.indexOf(tag);
            Progress result;
            if (foundIndex != null) {
                int index = foundIndex;
                Object nextTag = this.tagAt(index);
                result = nextTag != null ? new Progress(nextTag, progressRate, index + 1) : null;
            } else {
                result = null;
            }

            return result;
        }

        public StageOrder(ArrayList<Stage> stages) {
            this.stages = stages;
        }
    }

    @Metadata
    public static final class Logger2 {
        public Logger2() {
        }

        public Logger2(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Prefixes each message with the calculator's name before passing it to WaveReporter's
         * detail log.
         */
        public final void log(final String msg) {
            WaveReporter.INSTANCE.logDetail("ProgressCalculator | " + msg);
        }
    }

    /**
     * 返回overallprogress
     */
    public final int update(Object tag, final float newProgress) {
        // An unknown tag changes nothing and returns -1.
        final Integer newStageIndex = this.stageOrder.indexOf(tag);
        if (newStageIndex == null) {
            logger.log("stage:" + tag + " is not in stageOrder");
            return -1;
        } else {
            final int index = newStageIndex;
            final Progress p = new Progress(tag, newProgress, index);
            // 当前阶段完成时前进到下一阶段，若tracker中已有该阶段的进度则使用它
            @Metadata
            final class Advancer extends Lambda implements Function1 {
                /**
                 * Only a complete Progress moves on; on the last stage the completed p is kept.
                 * Otherwise the next stage starts at 0 unless the tracker holds a record for it,
                 * and findProgress may follow that record past further completed stages.
                 */
                final Progress advance(Progress p) {
                    if (p.complete) {
                        Object nextTag = ProgressCalculator.this.stageOrder.tagAt(index);
                        if (nextTag != null) {
                            int nextIndex = index + 1;
                            p = new Progress(nextTag, 0.0F, nextIndex);
                            Progress recorded = ProgressCalculator.this.tracker.findProgress(p.tag);
                            if (recorded != null) {
                                p = recorded;
                            }
                        }
                    }

                    return p;
                }

                /**
                 * Function1 entry point that delegates to advance; update itself calls advance
                 * directly.
                 */
                public Object invoke(Object value) {
                    return advance((Progress)value);
                }

                Advancer() {
                    super(1);
                }
            }

            final Advancer advance = new Advancer();

            // 更新策略：
            // - 新tag不属于StageOrder：无视
            // - 新tag小于原有tag：无视
            // - 新tag大于原有tag：记录到tracker
            // - 新tag等于原有tag：
            //   - 新进度高于原有进度：更新
            //   - 新进度低于原有进度：无视

            if (current.stageIndex > index) {
                logger.log("Warning tag:" + tag + " new stage < old stage");
            } else if (current.stageIndex < index) {
                // A report ahead of the current stage is only stored, and becomes current once the
                // stages before it complete. With A(30), B(40), C(30): update(C, 0.5) stores C and
                // returns 0; update(A, 1.0) moves to B at 0 and returns 30; update(B, 1.0) picks
                // up the stored C and returns 85.
                this.tracker.record(p);
            } else if (newProgress > this.current.progressRate) {
                // Only a strictly higher rate for the current stage replaces it; an equal rate
                // matches no branch and changes nothing.
                this.current = advance.advance(p);
            } else if (newProgress < this.current.progressRate) {
                logger.log("Warning tag:" + tag + " new progress:" + newProgress + " < old progress:" + this.current.progressRate);
            }

            // Every branch, including the ignored ones, returns the overall value of current.
            return this.stageOrder.overallProgress(this.current);
        }
    }

    public ProgressCalculator(ArrayList<Stage> stages, int totalProgress) {
        this.totalProgress = totalProgress;
        Iterator<Stage> iterator = stages.iterator();

        int sum = 0;
        while (iterator.hasNext()) {
            sum += iterator.next().progressDuration;
        }

        // Rejects lists whose durations do not sum to totalProgress, so that completing every
        // stage at rate 1.0 yields exactly totalProgress.
        if (sum != this.totalProgress) {
            throw new RuntimeException("ProgressCalculator totalProgress not equal");
        } else {
            this.stageOrder = new StageOrder(stages);
            this.tracker = new ProgressTracker(this.stageOrder);
            // An empty list only reaches this point when totalProgress is 0, and then get(0)
            // throws IndexOutOfBoundsException.
            Object firstTag = stages.get(0).tag;
            this.current = new Progress(firstTag, 0.0F, 0);
        }
    }

    // Default-argument constructor: totalProgress falls back to 100 when bit 2 of the mask is set.
    public ProgressCalculator(ArrayList stages, int totalProgress, int mask, DefaultConstructorMarker marker) {
        // The marker argument is ignored; only the mask chooses between 100 and the given total.
        this(stages, (mask & 2) != 0 ? 100 : totalProgress);
    }
}
