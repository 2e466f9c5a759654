/*
 * Starts publish tasks from an activity and recovers a saved draft. publish wraps the draft in a
 * one-item list. launchMainAndPublish queues it with PublishScheduler and reopens the main
 * activity with the task ids. postPublishEvent then posts a ProgressInfo on the EventBus, where
 * success means a task id came back. The recoverable draft key is kept in VideoRecordPreferences
 * through Closets, and queryDraftKey loads that draft on the DraftExecutors executor and answers
 * the callback on the main thread.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.cukaie.closet.Closets;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.thread.ThreadHelper;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.homepage.api.HomepageServiceProxy;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.data.DraftExecutors;
import com.ss.android.ugc.sicily.publish.draft.VideoRecordPreferences;
import com.ss.android.ugc.sicily.publishapi.data.ProgressInfo;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;
import com.ss.android.ugc.sicily.publishapi.publishservice.UploadCallbacks;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishTask;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public, non-final and static, so getInstance returns whatever this currently holds.
     */
    public static PublishHelper INSTANCE = new PublishHelper();

    public static PublishHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Returns true when the intent carries publish data. An "aweme" extra returns true at once. A
     * "multi_publish_id" list is first forwarded to the homepage publish callback. Any other
     * intent returns false.
     */
    public boolean handlePublishIntent(FragmentActivity activity, Intent intent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity, intent}, this, changeQuickRedirect, false, 63997);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        // The value is read and discarded.
        intent.getIntExtra("pre_publish_type", 0);
        Serializable aweme = intent.getSerializableExtra("aweme");
        if (aweme != null) {
            return true;
        }
        if (intent.hasExtra("multi_publish_id")) {
            //多项目发布回调
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("multi_publish_id");
            HomepageServiceProxy.instance.getMainPublishCallback(activity, stringArrayListExtra);
            return true;
        }
        return false;
    }

    public void saveDraftKey(String draftKey) {
        if (!PatchProxy.proxy(new Object[]{draftKey}, this, changeQuickRedirect, false, 63999).isSupported) {
            // Stores the key as the upload recover path, which readDraftKey and getDraftKey later
            // return.
            new Closets().create(PublishHolder.getApplication(), VideoRecordPreferences.class).setUploadRecoverPath(draftKey);
        }
    }

    public String getDraftKey() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63981);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return readDraftKey();
    }

    public List<String> getPublishingDraftKeys() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63986);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        return PublishScheduler.getPublishingDraftKey();
    }

    public static String readDraftKey() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 63993);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return new Closets().create(PublishHolder.getApplication(), VideoRecordPreferences.class).getUploadRecoverPath();
    }

    public void queryDraftKey(UploadCallbacks.UploadCallback callback) {
        if (!PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 63980).isSupported) {
            // A null or empty key calls onCancel synchronously on the caller's thread. Otherwise
            // the draft is loaded on the executor and the callback runs on the main thread.
            String draftKey = getDraftKey();
            if (TextUtils.isEmpty(draftKey)) {
                callback.onCancel();
                return;
            }
            DraftExecutors.INSTANCE.getExecutor().execute(() -> dispatchDraftResult(draftKey, callback));
        }
    }

    public static void dispatchPublishResult(PublishDraft publishDraft, UploadCallbacks.UploadCallback callback) {
        if (!PatchProxy.proxy(new Object[]{publishDraft, callback}, null, changeQuickRedirect, true, 63996).isSupported) {
            if (publishDraft != null) {
                callback.onUploaded(publishDraft);
            } else {
                callback.onCancel();
            }
        }
    }

    public static void dispatchDraftResult(String str, UploadCallbacks.UploadCallback callback) {
        if (!PatchProxy.proxy(new Object[]{str, callback}, null, changeQuickRedirect, true, 63994).isSupported) {
            // This runs on the draft executor. A null result from loadDraft becomes onCancel once
            // it reaches the main thread.
            PublishDraft publishDraft = PublishHolder.getPublishService().getDraftStore().loadDraft(str);
            ThreadHelper.runOnMainThread(() -> dispatchPublishResult(publishDraft, callback));
        }
    }

    private void postPublishEvent(Bundle bundle, String preTaskId, boolean success) {
        if (!PatchProxy.proxy(new Object[]{bundle, preTaskId, Byte.valueOf(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 63985).isSupported) {
            ProgressInfo progressInfo = new ProgressInfo(success);
            // publish passes its tag here, not the returned task id. If no task matches, name
            // stays unset.
            if (preTaskId != null) {
                PublishTask publishModel = PublishScheduler.getPublishModel(preTaskId);
                if (publishModel != null) {
                    progressInfo.name = publishModel.path;
                }
            }
            // The label defaults to empty when its key is missing, the index to 0 and selected to
            // false.
            progressInfo.path = bundle.getString("extra_sticker_id");
            progressInfo.label = bundle.getString("miniapp_share_douyin_bgm_music", "");
            progressInfo.index = bundle.getInt("miniapp_share_douyin_bgm_status_code");
            progressInfo.selected = bundle.getBoolean("extra_privateType", false);
            EventBus.getDefault().post(progressInfo);
        }
    }

    private String startPublishTask(FragmentActivity activity, Bundle bundle, String tag, PublishDraft publishDraft) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity, bundle, tag, publishDraft}, this, changeQuickRedirect, false, 63979);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Wraps the single draft so the same launch path serves one draft or many.
        ArrayList<PublishDraft> draftArrayList = new ArrayList<>();
        draftArrayList.add(publishDraft);
        return launchMainAndPublish(activity, bundle, tag, draftArrayList);
    }

    /**
     * Returns the task id only in the single-draft case. A single draft first tries a pre-started
     * task. If that id is empty, a new task is added and the cache task is started. A null id then
     * ends the method without opening the main activity. Several drafts each get a new task, but
     * the method returns null even though it launches the activity. For example, two drafts give
     * two ids in multi_publish_id and a null return.
     */
    private String launchMainAndPublish(FragmentActivity activity, Bundle bundle, String str, List<PublishDraft> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity, bundle, str, list}, this, changeQuickRedirect, false, 63995);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A silent publish still queues the tasks and builds the intent, but skips startActivity.
        boolean silentPublish = bundle.getBoolean("silent_publish", false);
        Class mainActivityClass = HomepageServiceProxy.instance.getMainActivityClass();
        Intent intent = new Intent(activity, mainActivityClass);
        // With CLEAR_TOP and SINGLE_TOP, a main activity already in the task is brought forward
        // and receives the intent instead of a new instance being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The shortcut flag is copied out now, because the creation model is removed from the
        // bundle before the bundle is attached.
        if (bundle.getSerializable("extra_video_publish_args") != null && (bundle.getSerializable("extra_video_publish_args") instanceof CreationModel)) {
            intent.putExtra("publish_is_new_story", ((CreationModel) bundle.getSerializable("extra_video_publish_args")).getPublishModel().isFromShortCutPublish());
        }
        intent.putExtra("enable_optimize_main_not_in_stack", true);
        ArrayList<String> list2 = new ArrayList<>();
        String startPreStartTask = null;
        if (list.size() == 1) {
            // A pre-started task for this draft is reused instead of scheduling a new one.
            startPreStartTask = PublishScheduler.startPreStartTask(bundle, list.get(0));
            if (!TextUtils.isEmpty(startPreStartTask)) {
                list2.add(startPreStartTask);
            }
        }
        if (TextUtils.isEmpty(startPreStartTask)) {
            if (list.size() == 1) {
                startPreStartTask = PublishScheduler.addPublishTask(bundle, list.get(0));
                list2.add(startPreStartTask);
            } else {
                for (PublishDraft publishDraft : list) {
                    list2.add(PublishScheduler.addPublishTask(bundle, publishDraft));
                }
            }
            // The cache task starts only when new tasks were added, not when a pre-started task
            // was reused.
            PublishScheduler.startCacheTask(true);
        }
        if (list.size() == 1 && startPreStartTask == null) {
            return null;
        }
        intent.putStringArrayListExtra("multi_publish_id", list2);
        // The intent's bundle no longer carries the serialized creation model, which was already
        // read for the shortcut flag.
        bundle.remove("extra_video_publish_args");
        intent.putExtra("publish_bundle", bundle);
        // The main activity's class loader lets the receiver unparcel the app's own types in the
        // extras.
        intent.setExtrasClassLoader(mainActivityClass.getClassLoader());
        if (!silentPublish) {
            activity.startActivity(intent);
        }
        return startPreStartTask;
    }

    public void publish(FragmentActivity activity, Bundle bundle, String str, PublishDraft publishDraft) {
        if (!PatchProxy.proxy(new Object[]{activity, bundle, str, publishDraft}, this, changeQuickRedirect, false, 63990).isSupported) {
            // The task is scheduled before the event is posted, so success is true exactly when a
            // task id came back.
            postPublishEvent(bundle, str, startPublishTask(activity, bundle, str, publishDraft) != null);
        }
    }

    public int getIconResId() {
        return R.drawable.sf_stat_notify_publish;
    }
}
