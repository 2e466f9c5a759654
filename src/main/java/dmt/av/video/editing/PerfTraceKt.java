/*
 * Wraps work so its wall-clock duration in milliseconds reaches PerfMonitor.recordDuration, gated
 * on PerfMonitor.isEnabled. traceIfEnabled and traceEditorOperation run their work only when
 * monitoring is on and skip it entirely otherwise, while traceIfDisabled runs and times its block
 * only when monitoring is off. Each wrapper hands a small Function0 to measureAndRecord, which
 * does the timing.
 */
package dmt.av.video.editing;

import com.ss.android.ugc.asve.editor.EditorApi;
import com.ss.android.ugc.asve.editor.NleEditorWrapper;
import com.ss.android.ugc.asve.editor.core.EditorComponents;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PerfTraceKt {

    public static final void measureAndRecord(String name, Function0<Unit> block) {
        long startTime = System.currentTimeMillis();
        // If the block throws, the exception propagates and no duration is recorded.
        block.invoke();
        long endTime = System.currentTimeMillis();
        PerfMonitor monitor = PerfMonitor.INSTANCE;
        // Samples of 2 ms or less, or with an empty name, are dropped by recordDuration.
        monitor.recordDuration(name, endTime - startTime);
    }

    public static final void traceIfEnabled(String name, Function0<Unit> block) {
        if (PerfMonitor.INSTANCE.isEnabled()) {
            @Metadata
            final class TracedBlock extends Lambda implements Function0 {
                public final void runTraced() {
                    block.invoke();
                }

                public TracedBlock() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    runTraced();
                    return Unit.INSTANCE;
                }
            }
            measureAndRecord(name, new TracedBlock());
        }
    }

    /**
     * When monitoring is on the block does not run at all, so a caller that needs it must run it
     * separately.
     */
    public static final void traceIfDisabled(String name, Function0<Unit> block) {
        if (!PerfMonitor.INSTANCE.isEnabled()) {
            @Metadata
            final class UntracedBlock extends Lambda implements Function0 {
                public final void runUntraced() {
                    block.invoke();
                }

                public UntracedBlock() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    runUntraced();
                    return Unit.INSTANCE;
                }
            }
            measureAndRecord(name, new UntracedBlock());
        }
    }

    public static final void traceEditorOperation(final String name, final EditorApi editor,
            final Function1<? super EditorComponents, Unit> action) {
        if (PerfMonitor.INSTANCE.isEnabled()) {
            @Metadata
            final class EditorOperation extends Lambda implements Function0 {
                public final void runEditorAction() {
                    EditorApi current = editor;
                    // Only an NleEditorWrapper exposes the EditorComponents; for any other editor
                    // the action is skipped, yet the near-empty run is still timed and handed to
                    // recordDuration.
                    if (current instanceof NleEditorWrapper) {
                        Function1<? super EditorComponents, Unit> callback = action;
                        EditorComponents components = ((NleEditorWrapper) current).getEditor();
                        callback.invoke(components);
                    }

                }

                public EditorOperation() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    runEditorAction();
                    return Unit.INSTANCE;
                }
            }
            measureAndRecord(name, new EditorOperation());
        }
    }
}
