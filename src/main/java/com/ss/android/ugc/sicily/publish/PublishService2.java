/*
 * Contract for a set of shared services, reached through PublishHolder.getPublishService after
 * PublishHolder.init. Several getter names do not match the type they return: getAbilityService
 * yields AccountInfo, getPublishCore a SizeProvider, and getPublishSettings a MediaSource.
 */
package com.ss.android.ugc.sicily.publish;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.ss.android.ugc.sicily.mention.contract.summon.MentionRemoteSource;
import com.ss.android.ugc.sicily.publish.data.PathResolver;
import com.ss.android.ugc.sicily.publish.data.PublishComponentFactory;
import com.ss.android.ugc.sicily.publish.data.PublishSession;
import com.ss.android.ugc.sicily.publish.display.SizeProvider;
import com.ss.android.ugc.sicily.publish.draft.DraftRepository;
import com.ss.android.ugc.sicily.publish.draft.DraftRestoreGuide;
import com.ss.android.ugc.sicily.publish.draft.checkpoint.CheckPointCallback;
import com.ss.android.ugc.sicily.publish.edit.music.MusicListService;
import com.ss.android.ugc.sicily.publish.edit.ve.LoadConfig;
import com.ss.android.ugc.sicily.publishapi.MediaSource;
import com.ss.android.ugc.sicily.publishapi.account.AccountInfo;
import com.ss.android.ugc.sicily.publishapi.poi.ExternalService;

import kotlin.Metadata;

@Metadata
public interface PublishService2 {
    AccountInfo getAbilityService();

    CheckPointCallback getCheckpointManager();

    PublishSession getDraftData();

    DraftRepository getDraftStore();

    /**
     * Unlike the other accessors this one has no get prefix; PublishServiceImpl returns one
     * DraftRestoreGuide made per instance.
     */
    DraftRestoreGuide draftRestoreGuide();

    LoadConfig getEffectConfig();

    ExternalService getExternalService();

    Gson getGson();

    MusicListService getMusicService();

    SizeProvider getPublishCore();

    PathResolver getPublishDataStore();

    MediaSource getPublishSettings();

    MentionRemoteSource getSummonFriendService();

    PublishComponentFactory getUploadData();

    /**
     * PublishServiceImpl answers false on every call.
     */
    boolean isDraftEnabled();

    /**
     * PublishServiceImpl passes both arguments to ImageEditingActivity.companion.launch.
     */
    void openImageEditor(Activity activity, Intent intent);
}
