/*
 * Declares how editors are built: createEditor takes a SurfaceView and an EditorParams bundle and
 * returns an EditorApi. EditorParams is an immutable value holding the editor type, the workspace,
 * a handler number, an optional VEUserConfig and the useVEPubic flag. Its equals, hashCode and
 * toString cover all five fields. DEFAULT_FACTORY exposes the single Companion instance.
 */
package com.ss.android.ugc.asve.editor;

import android.view.SurfaceView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.vesdk.VEUserConfig;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public interface EditorFactory {
    public static final Companion DEFAULT_FACTORY = Companion.INSTANCE;

    @Metadata
    public final class Companion {
        public static final Companion INSTANCE = new Companion();
    }

    @Metadata
    public final class EditorParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final EditorType type;
        public final String workSpace;
        /**
         * VeEditorFactory treats only values above 0 as a handler to pass on.
         */
        public final long handler;
        /**
         * May be null, in which case VeEditorFactory chooses constructors that take no config.
         */
        public final VEUserConfig veUserConfig;
        public final boolean useVEPubic;

        public EditorParams(EditorType type, String workSpace, long handler, VEUserConfig veUserConfig, boolean useVEPubic) {
            this.type = type;
            this.workSpace = workSpace;
            this.handler = handler;
            this.veUserConfig = veUserConfig;
            this.useVEPubic = useVEPubic;
        }

        @Override
        public boolean equals(Object other) {
            // Identity returns true at once, and anything that is not an EditorParams is unequal;
            // otherwise all five fields must match. When the patch proxy reports the call as
            // supported, its result replaces the whole check.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 763);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            if (this != other) {
                if (other instanceof EditorParams) {
                    EditorParams params = (EditorParams) other;
                    if (Intrinsics.areEqual(type, params.type) && Intrinsics.areEqual((Object) workSpace, (Object) params.workSpace)
                            && handler == params.handler && Intrinsics.areEqual(veUserConfig, params.veUserConfig)
                            && useVEPubic == params.useVEPubic) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 762);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Folds the fields with multiplier 31, counting null as 0, reducing the long handler
            // by XORing its two halves and mapping the boolean to 1 or 0; for example, handler
            // 0x100000001 contributes (int) 0x100000000, which is 0.
            int hash = (type != null ? type.hashCode() : 0) * 31;
            hash = (hash + (workSpace != null ? workSpace.hashCode() : 0)) * 31;
            hash = ((hash + (int) (handler ^ (handler >>> 32))) * 31 + (veUserConfig != null ? veUserConfig.hashCode() : 0)) * 31;
            return hash + (useVEPubic ? 1 : 0);
        }

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 765);
            if (result.isSupported) {
                return (String) result.result;
            }
            // The label printed is "Params", not the class name.
            return "Params(type=" + type + ", workSpace=" + workSpace + ", handler=" + handler + ", veUserConfig="
                    + veUserConfig + ", useVEPubic=" + useVEPubic + ")";
        }
    }

    /**
     * VeEditorFactory is an implementation, and it accepts only EditorType.VEEditorTYPE.
     */
    EditorApi createEditor(SurfaceView surfaceView, EditorParams editorParams);
}
