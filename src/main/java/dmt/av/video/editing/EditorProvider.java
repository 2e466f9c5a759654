/*
 * Builds an editor action from input; returning null declines, so EditorProviderChain tries the
 * next provider.
 */
package dmt.av.video.editing;

import com.bytedance.creativex.editor.preview.InputView;
import com.ss.android.ugc.asve.editor.EditorAction;

import kotlin.Metadata;

@Metadata
public interface EditorProvider {
    EditorAction createEditor(InputView creationInput);
}
