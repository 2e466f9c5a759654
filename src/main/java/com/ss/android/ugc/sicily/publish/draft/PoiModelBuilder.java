/*
 * Builds the POI section of a draft by copying the creation model's POI and then setting the
 * activity id and title from that source.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.ugc.aweme.poi.POIModel;

import kotlin.Metadata;

@Metadata
public final class PoiModelBuilder {

    static public ChangeQuickRedirect quickRedirect;
    public final CreationModel editModel;

    public PoiModelBuilder(CreationModel creationModel) {
        this.editModel = creationModel;
    }

    public POIModel buildPoiModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 55546);
        if (proxy.isSupported) {
            return (POIModel) proxy.result;
        }
        POIModel copyPoiModel = PoiModelCopier.copy(this.editModel.getPoiModel());
        POIModel poiModel = this.editModel.getPoiModel();
        // The activity id and title are taken directly from the source POI, so they match it
        // whatever the copier carries. With no source POI, both become null.
        copyPoiModel.setActivityId(poiModel == null ? null : poiModel.getActivityId());
        POIModel poiModel2 = this.editModel.getPoiModel();
        copyPoiModel.setActivityTitle(poiModel2 != null ? poiModel2.getActivityTitle() : null);
        return copyPoiModel;
    }
}
