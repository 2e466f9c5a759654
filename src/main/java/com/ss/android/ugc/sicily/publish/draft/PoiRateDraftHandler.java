/*
 * Supplies the draft side of PublishUi: building the save prompt dialog, looking drafts up and
 * saving them. createDialog reads the current publish params from the checkpoint manager and picks
 * between two dialogs. In both cases it wraps the negative click in a listener that does extra
 * work first. fetchItem finds drafts in DraftStorage either directly by id or by scanning for a
 * matching POI rate id. updateItem hands every draft to DraftStorage.saveDraft.
 */
package com.ss.android.ugc.sicily.publish.draft;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;
import com.ss.android.ugc.sicily.publishapi.ui.PublishUi;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PoiRateDraftHandler implements PublishUi {
    public static ChangeQuickRedirect patchRedirect;
    
    /**
     * Reads the mPoiRateId string from the draft's JSON rate data. Empty data, malformed JSON and
     * a missing key all give an empty string, since getString throws JSONException for a missing
     * key.
     */
    private final String extractPoiRateId(PublishDraft draft) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{draft}, this, patchRedirect, false, 55392);
        if (result.isSupported) {
            return (String) result.result;
        }
        String json = draft.getPoiRateData();
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        try {
            String poiRateId = new JSONObject(json).getString("mPoiRateId");
            return poiRateId == null ? "" : poiRateId;
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }
    
    @Override
    public Dialog createDialog(Activity activity, DialogInterface.OnClickListener positiveClickListener,
            DialogInterface.OnClickListener negativeClickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, positiveClickListener, negativeClickListener}, this, patchRedirect, false, 55383);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        PublishDraft currentDraft = PublishHolder.getPublishService().getCheckpointManager().getPublishParams();
        // Null params, or any type other than 70, give the draft dialog with SaveClickListener.
        // Type 70 gives the second dialog with SaveAndFollowClickListener. The positive listener
        // is passed through unwrapped in both cases.
        return currentDraft != null && currentDraft.type == 70
                ? PublishHolder.getPublishService().getCheckpointManager().createSecondDialog(activity, positiveClickListener, new SaveAndFollowClickListener(activity, negativeClickListener))
                : PublishHolder.getPublishService().getCheckpointManager().createDraftDialog(activity, positiveClickListener, new SaveClickListener(activity, negativeClickListener));
    }
    
    public PoiRateDraftHandler() {
        super();
    }
    
    @Override
    public PublishDraft fetchItem(int type, String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type), id}, this, patchRedirect, false, 55388);
        if (result.isSupported) {
            return (PublishDraft) result.result;
        }
        // Type 1 loads by id, type 2 scans all drafts, and every other type yields null.
        if (type != 1) {
            if (type != 2) {
                return null;
            }
            // Type 2 drafts are matched by the POI rate id kept in their data.
            List<PublishDraft> drafts = DraftStorage.getInstance().getAllDrafts();
            if (com.bytedance.common.utility.collection.CollectionUtils.isEmpty(drafts)) {
                return null;
            }
            // The first draft in list order whose rate id equals id wins, and each draft's JSON is
            // parsed again on every call. An empty id matches a draft that has no readable rate
            // id.
            for (PublishDraft draft : drafts) {
                if (TextUtils.equals(id, extractPoiRateId(draft))) {
                    return draft;
                }
            }
            return null;
        }
        return DraftStorage.getInstance().loadDraft(id);
    }
    
    @Override
    public void updateItem(int type, PublishDraft data) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), data}, this, patchRedirect, false, 55382).isSupported) {
            return;
        }
        // Every type is saved the same way, by the draft store.
        DraftStorage.getInstance().saveDraft(data);
    }
}
