/*
 * Builds an editor action by asking registered providers in list order, falling back to
 * SimpleEditorProvider when none produces one. The Companion factory builds a chain holding only
 * TrimmedEditorProvider.
 */
package dmt.av.video.editing;

import com.bytedance.creativex.editor.preview.InputView;
import com.ss.android.ugc.asve.editor.EditorAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 这里来作为编辑接口的实现者
 * 只有当没有列表里没找到合适的，才会调用默认的编辑接口
 */
@Metadata
public final class EditorProviderChain implements EditorRegistry {

    public final List<EditorProvider> editorProviders = new ArrayList<>();

    @Override
    public EditorAction createEditor(InputView creationInput) {
        EditorProvider provider = null;
        Iterator<EditorProvider> iterator = this.editorProviders.iterator();

        while (iterator.hasNext()) {
            EditorProvider candidate = iterator.next();
            // This probing result is discarded; the matched provider is asked again below, so one
            // that answers null the second time falls through to the default.
            if (candidate.createEditor(creationInput) != null) {
                provider = candidate;
                break;
            }
        }

        EditorProvider matched = provider;
        EditorAction editor;
        if (matched != null) {
            editor = matched.createEditor(creationInput);
            if (editor != null) {
                return editor;
            }
        }

        // SimpleEditorProvider always returns a new initializer, so this method never returns
        // null.
        editor = (new SimpleEditorProvider()).createEditor(creationInput);
        return editor;
    }

    @Override
    public void registerProvider(EditorProvider provider, int index) {
        // A non-negative index inserts at that position (List.add rejects one beyond the size); a
        // negative one appends.
        if (index >= 0) {
            this.editorProviders.add(index, provider);
        } else {
            this.editorProviders.add(provider);
        }
    }

    @Metadata
    public static final class Factory {

        public final EditorRegistry create() {
            EditorRegistry provider = new EditorProviderChain();
            // Mask 2 makes registerWithDefaults ignore the 0 and append, which on the empty list
            // is the same as first.
            EditorRegistry.EditorRegistryDefaults.registerWithDefaults(provider, new TrimmedEditorProvider(), 0, 2, null);
            return provider;
        }

        public Factory() {
        }

        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final Factory Companion = new Factory(null);
}
