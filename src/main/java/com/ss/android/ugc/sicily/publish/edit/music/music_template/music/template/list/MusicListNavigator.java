/*
 * Opens the music category list screen and turns its reply into a callback. openMusicList first
 * logs a click event from the args, then starts MusicWrapperActivityV2 for result from the given
 * fragment with request code 111. The caller must route its own onActivityResult into
 * handleResult, which checks that same code. The object holds no state and is reached through
 * INSTANCE.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_template.music.template.list;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicResult;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.MusicInternalServiceProvider;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.monitor.MonitorService;
import com.ss.android.ugc.sicily.publish.edit.music.music_template.music.template.MusicTemplateArgs;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@Metadata
public final class MusicListNavigator {
    public static ChangeQuickRedirect patchRedirect;
    public static final MusicListNavigator INSTANCE = new MusicListNavigator();

    private final void reportClickEvent(MusicListArgs musicListArgs) {
        if (!PatchProxy.proxy(new Object[]{musicListArgs}, this, patchRedirect, false, 58820).isSupported) {
            MonitorService monitorService = MusicInternalServiceProvider.getMusicInternalService().mobAndMonitorService();
            String enterFrom = musicListArgs.getEnterFrom();
            MusicTemplateArgs chooseMusicRequest = musicListArgs.getChooseMusicRequest();
            // The creation id is read only when chooseMusicRequest is present, so a missing
            // request still logs the event with a null id alongside the class id and name.
            monitorService.logEnterSongCategory("click_category_list", enterFrom, chooseMusicRequest != null ? chooseMusicRequest.getCreationId() : null, musicListArgs.getMusicClassId(), musicListArgs.getMusicClassName());
        }
    }

    /**
     * Unless PatchProxy takes over, this calls the callback exactly once. It passes true and the
     * MusicResult only when the request code is 111, the result code is RESULT_OK (-1) and the
     * extra keyed by MusicResult's class name is a MusicResult. Every other case, including a null
     * intent or any other result code, yields false and null.
     */
    public final void handleResult(int requestCode, int resultCode, Intent intent, Function2<? super Boolean, ? super MusicResult, Unit> callback) {
        MusicResult musicResult;
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent, callback}, this, patchRedirect, false, 58818).isSupported) {
            return;
        }
        if (intent == null) {
            callback.invoke(Boolean.valueOf(false), null);
        }
        if (intent != null) {
            if (requestCode == 111 && resultCode == -1) {
                Serializable serializableExtra = intent.getSerializableExtra(MusicResult.class.getName());
                if (serializableExtra instanceof MusicResult) {
                    musicResult = (MusicResult) serializableExtra;
                } else {
                    musicResult = null;
                }
                if (musicResult != null) {
                    callback.invoke(Boolean.valueOf(true), musicResult);
                    return;
                }
                callback.invoke(Boolean.valueOf(false), null);
                return;
            }
            callback.invoke(Boolean.valueOf(false), null);
        }
    }

    public final void openMusicList(Fragment fragment, MusicListArgs musicListArgs) {
        if (!PatchProxy.proxy(new Object[]{fragment, musicListArgs}, this, patchRedirect, false, 58819).isSupported) {
            reportClickEvent(musicListArgs);
            Context context = fragment.getContext();
            Intent intent = new Intent(context, MusicWrapperActivityV2.class);
            // The args travel under MusicListArgs' class name, the same key
            // MusicWrapperActivityV2.setupContent checks first, so that screen opens
            // MusicTemplateListFragment2 rather than taking the ChooseMusicArgs path.
            intent.putExtra(MusicListArgs.class.getName(), musicListArgs);
            fragment.startActivityForResult(intent, 111);
        }
    }
}
