/*
 * Lazily supplies a StateViewModel for a Scene: invoke asks SceneViewModels for an instance of
 * viewModelClass tied to the scene, keyed by the canonical Java name of nameClass.
 * FooterViewHolder wraps it in a Kotlin lazy, so the lookup runs on first access only.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.presenter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.jedi.arch.StateViewModel;
import com.bytedance.jedi.scene.SceneViewModels;
import com.bytedance.scene.Scene;

import kotlin.Metadata;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

@Metadata
public final class FooterViewHolder$ViewModelLoader extends Lambda implements Function0 {
    public final Scene scene;
    public final KClass nameClass;
    public final KClass viewModelClass;

    @Override
    public final StateViewModel invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60713);
        if (result.isSupported) {
            return (StateViewModel) result.result;
        }

        // FooterViewHolder passes TagViewModel as both classes, so the key here is TagViewModel's
        // canonical name.
        final String canonicalName = JvmClassMappingKt.getJavaClass(nameClass).getCanonicalName();
        return SceneViewModels.getViewModel(scene, viewModelClass, canonicalName);
    }

    public FooterViewHolder$ViewModelLoader(Scene scene, KClass viewModelClass, KClass nameClass) {
        super(0);
        this.scene = scene;
        this.viewModelClass = viewModelClass;
        this.nameClass = nameClass;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
