/*
 * Finds a StateViewModel for a scene-backed JediView by tag and class, trying the scenes reached
 * through c_4 one after another before falling back to ViewModelProviders on the object returned
 * by a_2.c.
 */
package com.bytedance.jedi.scene;

import androidx.lifecycle.ViewModelProviders;

import com.bytedance.jedi.arch.JediView;
import com.bytedance.jedi.arch.State;
import com.bytedance.jedi.arch.StateViewModel;
import com.bytedance.jedi.arch.ViewModelFactories;
import com.bytedance.jedi.arch.ViewModelLookupException;
import com.bytedance.scene.i;
import com.bytedance.scene.s;

import kotlin.Metadata;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

@Metadata
public final class SceneViewModels {
    public static final <S extends State, T extends i & JediView, VM extends StateViewModel<S>> VM getViewModel(T receiver, KClass<VM> vmClass, String tag) {
        i scene = receiver.c_4;
        StateViewModel viewModel;
        // Walk up the parent scenes; a scene that cannot provide the view model throws.
        while (scene != null) {
            try {
                viewModel = s.a(scene, ViewModelFactories.defaultFactory()).get(tag, JvmClassMappingKt.getJavaClass(vmClass));
                if (viewModel != null) {
                    return (VM) viewModel;
                }
            } catch (ViewModelLookupException e) {
                scene = scene.c_4;
                continue;
            }
            // A null result ends the walk without trying further scenes and leads to the fallback
            // below.
            break;
        }
        // Reached when the chain of c_4 values ends in null or when a lookup returns null instead
        // of throwing.
        viewModel = ViewModelProviders.of(com.bytedance.scene.ktx.a_2.c(receiver), ViewModelFactories.defaultFactory()).get(tag, JvmClassMappingKt.getJavaClass(vmClass));
        return (VM) viewModel;
    }
}
