package com.ss.android.ugc.sicily.publish.draft;

import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import kotlin.Metadata;

/**
 * Turns stored drafts into edit models through DraftModelMapper, and copies a draft through its
 * JSON form, so the copy shares nothing with the original.
 */
@Metadata
public final class DraftConverterImpl implements DraftConverter {
    @Override
    public CreationModel awemeDraft2EditModel(PublishDraft draft, String type) {
        return DraftModelMapper.fromDraft(draft);
    }

    @Override
    public PublishDraft copyDraft(PublishDraft draft) {
        return JsonUtils.INSTANCE.getGson().fromJson(JsonUtils.INSTANCE.getGson().toJson(draft), PublishDraft.class);
    }
}
