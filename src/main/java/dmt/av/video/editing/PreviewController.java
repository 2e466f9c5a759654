/*
 * Starts a preview by running the base setup, choosing a track index from the first input path,
 * and running the editor action built by a lazily created EditorRegistry. The registry comes from
 * editorFactory if it is set when getEditor is first called, otherwise from the default
 * EditorProviderChain, and is then kept for the controller's life.
 */
package dmt.av.video.editing;

import android.content.Context;
import android.view.SurfaceView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.creativex.editor.preview.InputView;
import com.ss.android.ugc.asve.editor.EditorAction;

import java.util.concurrent.ScheduledExecutorService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * 持有了业务自定义的编辑业务逻辑，通常情况下比默认实现多出trim的能力
 */
@Metadata
public class PreviewController extends PreviewControllerBase {

    /**
     * Resolved on the first getEditor call; editorFactory must be assigned before that point,
     * since later changes to it are not seen.
     */
    public final Lazy<EditorRegistry> editorLazy;

    public Function0<? extends EditorRegistry> editorFactory;


    /**
     * Subclasses can override this to supply a different default chain.
     */
    public EditorRegistry createDefaultEditor() {
        return EditorProviderChain.Companion.create();
    }

    public final EditorRegistry getEditor() {
        return editorLazy.getValue();
    }

    @Override
    public int startPreview(
            Context context,
            InputView creationInput,
            SurfaceView surfaceView,
            LifecycleOwner callback
    ) {
        super.startPreview(context, creationInput, surfaceView, callback);
        // An IntRef lets the local class write the action result back to this method.
        final Ref.IntRef editorResult = new Ref.IntRef();
        editorResult.element = 0;

        @Metadata
        final class PreviewSetup extends Lambda implements Function0 {
            public final void runPreview() {
                // A first path ending in "jpeg" (case-sensitive, so "JPEG" or "jpg" do not match)
                // sets track index -1; any other or missing first path sets 1.
                if (creationInput.getVideoPaths() != null
                        && creationInput.getVideoPaths().length != 0
                        && kotlin.text.StringsKt.endsWith(creationInput.getVideoPaths()[0], "jpeg", false)) {
                    getEditorApi().setTrackIndex(-1);
                } else {
                    getEditorApi().setTrackIndex(1);
                }

                EditorAction action = PreviewController.this.getEditor().createEditor(creationInput);
                editorResult.element = getEditorApi().runAction(action);
            }

            boolean ran;

            public PreviewSetup() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The flag records whether traceIfDisabled ran this block, so runPreview executes
                // exactly once whichever way the monitor is set.
                this.ran = true;
                this.runPreview();
                return Unit.INSTANCE;
            }
        }
        // traceIfDisabled runs this only when PerfMonitor is disabled. When it is enabled, the
        // editor action is run directly below. The empty name means no duration is recorded.
        PreviewSetup setup = new PreviewSetup();
        PerfTraceKt.traceIfDisabled("", setup);
        if (!setup.ran) {
            setup.runPreview();
        }
        // The value is the runAction result, because runPreview has run on one of the two paths
        // before this return.
        return editorResult.element;
    }

    public PreviewController(EditorOptions options, ScheduledExecutorService executor) {
        super(options, executor);
        @Metadata
        final class EditorResolver extends Lambda implements Function0 {
            public final EditorRegistry resolveEditor() {
                return editorFactory != null ? editorFactory.invoke() :
                        PreviewController.this.createDefaultEditor();
            }

            public EditorResolver() {
                super(0);
            }

            @Override
            public Object invoke() {
                return this.resolveEditor();
            }
        }
        this.editorLazy = LazyKt.lazy(new EditorResolver());
    }
}
