/*
 * Stores creation params on the CreationModel as its edit-context model, converting them to
 * PublishBizParams through the Gson instance from JsonUtils.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.data.PublishBizParams;
import com.ss.ugc.aweme.creative.CreationParams;
import kotlin.Metadata;

@Metadata
public final class EditContextApplier {
    public static ChangeQuickRedirect redirectTarget;
    public final CreationModel publishData;

    public EditContextApplier(CreationModel creationModel) {
        this.publishData = creationModel;
    }

    public final void applyEditContextModel(CreationParams creationParams) {
        if (PatchProxy.proxy(new Object[]{creationParams}, this, redirectTarget, false, 55416).isSupported) {
            return;
        }
        // Null params leave the stored model as it was. Otherwise the conversion keeps only values
        // whose JSON field names PublishBizParams also declares, since Gson skips unknown names by
        // default.
        if (creationParams != null) {
            // Deep-copies the params by round-tripping them through JSON
            this.publishData.setEditContextModel(JsonUtils.INSTANCE.getGson().fromJson(JsonUtils.INSTANCE.getGson().toJson(creationParams), PublishBizParams.class));
        }
    }
}
