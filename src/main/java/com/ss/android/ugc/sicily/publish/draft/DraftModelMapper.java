/*
 * Converts between the stored draft form and the in-memory creation model. Each direction passes
 * nine sections (context, import, music, publish, security, POI, challenge, transcoding, social)
 * through one small mapper per section. It then syncs main business data, moves the top-level
 * music fields and handles draft metadata. fromDraft and toDraft are the entry points, and
 * fillEditModel can also populate an existing model.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;
import com.ss.ugc.aweme.AwemeDraftModel;

import kotlin.Metadata;

@Metadata
public final class DraftModelMapper {

    static public ChangeQuickRedirect quickRedirect;

    /**
     * Always starts from a fresh creation model, so no state from an earlier edit carries into the
     * result.
     */
    public static final CreationModel fromDraft(PublishDraft draft) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{draft}, null, quickRedirect, true, 55539);
        if (proxy.isSupported) {
            return (CreationModel) proxy.result;
        }
        CreationModel creationModel = new CreationModel();
        fillEditModel(creationModel, draft);
        return creationModel;
    }

    /**
     * Writes into editModel in place and returns that same instance.
     */
    public static final CreationModel fillEditModel(CreationModel editModel, PublishDraft draftModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{editModel, draftModel}, null, quickRedirect, true, 55537);
        if (proxy.isSupported) {
            return (CreationModel) proxy.result;
        }
        // A draft without the nested model skips all nine section mappers, but the business data
        // sync, the music read and the finish step below still run.
        AwemeDraftModel awemeDraftModel = draftModel.draftModel;
        if (awemeDraftModel != null) {
            new EditContextApplier(editModel).applyEditContextModel(awemeDraftModel.getContext());
            // The import loader also receives the context section because, after it replaces the
            // model's import data, it reads music sync options from that context.
            new ImportModelLoader(editModel, draftModel, awemeDraftModel.getContext()).loadImportData(awemeDraftModel.getImport());
            new MusicEditMapper(editModel).writeEditMusic(awemeDraftModel.getMusic());
            new PublishModelSetter(editModel).setPublishModel(awemeDraftModel.getPublish());
            new SecurityModelSetter(editModel).setSecurityModel(awemeDraftModel.getSecurity());
            new PoiEditMapper(editModel).applyPoi(awemeDraftModel.getPoi());
            new EditChallengeApplier(draftModel, editModel).applyEditChallengeModel(awemeDraftModel.getChallenge());
            new TranscodingModelSetter(editModel).setTranscodingModel(awemeDraftModel.getTranscoding());
            new SocialDataSetter(editModel).setSocialData(awemeDraftModel.getSocial());
        }
        new BusinessDataSync().pullMainBusinessData(draftModel, editModel);
        new MusicEditMapper(editModel).readMusicFromDraft(draftModel);
        new DraftMetaMapper().finishDraftMeta(draftModel, editModel);
        return editModel;
    }

    public static final PublishDraft toDraft(CreationModel creationModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{creationModel}, null, quickRedirect, true, 55538);
        if (proxy.isSupported) {
            return (PublishDraft) proxy.result;
        }
        PublishDraft publishDraft = new PublishDraft();
        // The nested model starts with every section empty and is then filled one section at a
        // time. A section whose getter returns null stays null in the draft.
        AwemeDraftModel awemeDraftModel = new AwemeDraftModel(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -1, 2047, null);
        awemeDraftModel.setMusic(new MusicDraftMapper(creationModel).getEditMusic());
        awemeDraftModel.setSecurity(new SecurityModelGetter(creationModel).getSecurityModel());
        // The import builder returns the creation model's own import object after adjusting it, so
        // the draft and the model share that instance.
        awemeDraftModel.setImport(new ImportModelBuilder(creationModel).buildImportModel());
        awemeDraftModel.setContext(new EditContextProvider(creationModel).buildEditContext());
        awemeDraftModel.setChallenge(new EditChallengeProvider(creationModel).getEditChallengeModel());
        awemeDraftModel.setTranscoding(new TranscodingModelGetter(creationModel).getTranscodingModel());
        awemeDraftModel.setPublish(new PublishModelGetter(creationModel).getPublishModel());
        awemeDraftModel.setPoi(new PoiModelBuilder(creationModel).buildPoiModel());
        awemeDraftModel.setSocial(new SocialDataGetter(creationModel).getSocialData());
        publishDraft.draftModel = awemeDraftModel;
        new BusinessDataSync().pushMainBusinessData(publishDraft, creationModel);
        new MusicDraftMapper(creationModel).applyMusicToDraft(publishDraft);
        // Metadata is stamped last, giving the draft the current user name and the save time.
        new DraftMetaMapper().fillDraftMeta(publishDraft, creationModel);
        return publishDraft;
    }

}
