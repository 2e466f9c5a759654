/*
 * Contract for building editor actions and accepting providers at a list position;
 * EditorRegistryDefaults supplies the default index for registration.
 */
package dmt.av.video.editing;

import com.bytedance.creativex.editor.preview.InputView;
import com.ss.android.ugc.asve.editor.EditorAction;

import kotlin.Metadata;

@Metadata
public interface EditorRegistry {
    EditorAction createEditor(InputView creationInput);

    void registerProvider(EditorProvider provider, int index);

    @Metadata
    final class EditorRegistryDefaults {
        public static void registerWithDefaults(EditorRegistry registry, EditorProvider provider, int index, int mask, Object marker) {
            // A non-null marker is rejected with an exception; with bit 2 of the mask set, the
            // index is replaced by -1 so the provider is appended.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: register");
            } else {
                if ((mask & 2) != 0) {
                    index = -1;
                }

                registry.registerProvider(provider, index);
            }
        }
    }
}
