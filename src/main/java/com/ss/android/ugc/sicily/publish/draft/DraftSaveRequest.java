/*
 * Bundles what one draft save needs: the draft, the creation model paired with it, an optional
 * editor, a dirty flag and the save mode. The constructor sets the mode to CLICK_SAVE and then
 * runs the optional initializer on the new object. The initializer therefore sees the final draft
 * and model references and may override the mode, the editor or the flag.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DraftSaveRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean dirty;
    public NLEEditor nleEditor;
    public final PublishDraft draftData;
    public final CreationModel publishStore;
    public SaveMode saveMode;
    
    public final void setSaveMode(SaveMode saveMode) {
        if (PatchProxy.proxy(new Object[]{saveMode}, this, changeQuickRedirect, false, 55557).isSupported) {
            return;
        }
        this.saveMode = saveMode;
    }
    
    public DraftSaveRequest(PublishDraft draftData, CreationModel publishStore, Function1<? super DraftSaveRequest, Unit> initializer) {
        this.draftData = draftData;
        this.publishStore = publishStore;
        // This default is set before the initializer runs, so the initializer's choice wins over
        // it.
        saveMode = SaveMode.CLICK_SAVE;
        if (initializer != null) {
            initializer.invoke(this);
        }
    }
    
    public enum SaveMode {
        CLICK_SAVE(0),
        PUBLISH(1),
        LIVE(2),
        IMAGE_CLICK_SAVE(3),
        REDPAKAGE(4),
        QUIT_TASK(5),
        PRE_PUBLISH(6),
        CHECK_POINT(7),
        CLICK_SAVE_IN_BEGGING_FOR_STAY_RECORD(8),
        CLICK_SAVE_IN_BEGGING_FOR_STAY_EDIT(9);

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Each constant's code equals its declaration position, 0 through 9. The code is stored
         * explicitly, so reordering the constants would not change the codes.
         */
        public final int uniqueCode;
        
        public final int getUniqueCode() {
            return uniqueCode;
        }
        
        SaveMode(int uniqueCode) {
            this.uniqueCode = uniqueCode;
        }
    }
}
