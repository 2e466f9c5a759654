/*
 * Restores the draft's POI into the creation model, storing the result of PoiModelCopier.copy
 * rather than the given instance.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.ugc.aweme.poi.POIModel;

import kotlin.Metadata;

@Metadata
public final class PoiEditMapper {

    static public ChangeQuickRedirect quickRedirect;
    public final CreationModel editModel;

    public PoiEditMapper(CreationModel creationModel) {
        this.editModel = creationModel;
    }

    public void applyPoi(POIModel poiModel) {
        // A null POI leaves the model's current POI untouched.
        if (!PatchProxy.proxy(new Object[]{poiModel}, this, quickRedirect, false, 55547).isSupported && poiModel != null) {
            this.editModel.setPoiModel(PoiModelCopier.copy(poiModel));
        }
    }
}
