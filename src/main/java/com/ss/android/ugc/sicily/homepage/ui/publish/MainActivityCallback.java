/*
 * Starts publish tasks by tag and turns their outcomes into events for the home screen. For each
 * tag with a task, the constructor schedules on the UI thread the registration of this object as a
 * lifecycle observer of the activity, the start of publishing with itself as callback, a posted
 * PublishInfo and, for MainActivity, a PublishEvent pushed into the activity-scoped
 * PublishViewModel. When the publish service later calls onFinish, a create success becomes a
 * sticky PublishRequest and a failure becomes a PublishRequest plus a sticky PublishInfo on
 * PublishEventBus.
 */
package com.ss.android.ugc.sicily.homepage.ui.publish;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.homepage.R;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;
import com.ss.android.ugc.sicily.publish.AVExternalServiceImpl;
import com.ss.android.ugc.sicily.publishapi.IExternalService;
import com.ss.android.ugc.sicily.publishapi.data.CreateSicilyResponse;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishError;
import com.ss.android.ugc.sicily.publishapi.event.PublishInfo;
import com.ss.android.ugc.sicily.publishapi.event.PublishRequest;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishCallback;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishResponse;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishResult;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishTask;

import java.util.ArrayList;
import java.util.List;

public class MainActivityCallback implements PublishCallback, LifecycleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FragmentActivity activity;
    /**
     * Field initializers run in order, so externalService is set before publishService reads it
     * below; swapping them would dereference null.
     */
    public final IExternalService externalService = AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false);
    public final String logTag = "MainActivityCallback";
    public PublishService2 publishService = this.externalService.publishService();
    public boolean started;
    /**
     * Replaced by the constructor's list on its first iteration; an empty list leaves this empty
     * ArrayList.
     */
    public List<String> targetTags = new ArrayList();

    @Override // com.ss.android.ugc.sicily.publishapi.publishservice.PublishCallback
    public void onFinish(PublishResult publishResult, PublishTask publishTask) {
        if (PatchProxy.proxy(new Object[]{publishResult, publishTask}, this, changeQuickRedirect, false, 53302).isSupported) {
            return;
        }
        // Result types other than these two are ignored.
        if (publishResult instanceof PublishResult.CreateSuccess) {
            handleCreateResponse(((PublishResult.CreateSuccess) publishResult).response, publishTask);
        } else if (publishResult instanceof PublishResult.FailureResult) {
            // The failure is reported with the first target tag, so targetTags must be non-empty
            // here; onPublishFailed does not read that tag.
            onPublishFailed(new PublishError(((PublishResult.FailureResult) publishResult).error.cause), publishTask, this.targetTags.get(0));
        }
    }

    private void handleTag(String str) {
    }

    private void onPublishFailed(PublishError publishError, PublishTask publishTask, String str) {
        if (PatchProxy.proxy(new Object[]{publishError, publishTask, str}, this, changeQuickRedirect, false, 53304).isSupported) {
            return;
        }
        // A non-sticky PublishRequest goes to current subscribers first, then the failure details
        // are posted sticky so later subscribers still receive them.
        PublishEventBus.postEvent(new PublishRequest(1, null, null, null));
        PublishInfo publishInfo = new PublishInfo(9, 99, null, "");
        publishInfo.uploadInfo = publishTask.payload;
        publishInfo.causeByApiServer = publishError.isCauseByApiServerException();
        // isLocal copies the task's synced flag, as onPublishStarted does.
        publishInfo.isLocal = publishTask.synced;
        PublishEventBus.postStickyEvent(publishInfo);
    }

    @Override // com.ss.android.ugc.sicily.publishapi.publishservice.PublishCallback
    public String getTag() {
        return "MainAcitivtyCallback";
    }

    @Override // com.ss.android.ugc.sicily.publishapi.publishservice.PublishCallback
    public void onProgress(int i, PublishTask publishTask) {
    }

    private void handleCreateResponse(PublishResponse publishResponse, PublishTask publishTask) {
        if (PatchProxy.proxy(new Object[]{publishResponse, publishTask}, this, changeQuickRedirect, false, 53301).isSupported) {
            return;
        }
        // Only CreateSicilyResponse is turned into an event; other response types are dropped
        // without notice.
        if (publishResponse instanceof CreateSicilyResponse) {
            CreateSicilyResponse createSicilyResponse = (CreateSicilyResponse) publishResponse;
            PublishRequest publishRequest = new PublishRequest(2, null, null, createSicilyResponse.aweme);
            publishRequest.notify = createSicilyResponse.notify;
            publishRequest.notifyExtra = createSicilyResponse.notifyExtra;
            // Sticky, so a subscriber that registers after the publish finishes still gets the
            // created item.
            PublishEventBus.postStickyEvent(publishRequest);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    private void onPublishStarted(FragmentActivity fragmentActivity, String str, PublishTask publishTask) {
        if (PatchProxy.proxy(new Object[]{fragmentActivity, str, publishTask}, this, changeQuickRedirect, false, 53303).isSupported) {
            return;
        }
        // Registering as observer lets the ON_DESTROY handler run when the activity is destroyed.
        fragmentActivity.getLifecycle().addObserver(this);
        this.publishService.startPublish(this, str);
        PublishInfo publishInfo = new PublishInfo(2);
        publishInfo.isLocal = publishTask.synced;
        publishInfo.tag = str;
        publishInfo.creation = publishTask.creation;
        PublishEventBus.postEvent(publishInfo);
        // Only MainActivity gets the PublishViewModel event; other activities receive just the bus
        // event.
        if (fragmentActivity instanceof MainActivity) {
            ViewModelProviders.of(fragmentActivity).get(PublishViewModel.class).publishEvents.setValue(new PublishEvent(str, publishTask.creation));
        }
    }

    public MainActivityCallback(FragmentActivity fragmentActivity, List<String> list) {
        // Delegates with the flag set to false.
        this(fragmentActivity, list, false);
    }

    public MainActivityCallback(final FragmentActivity fragmentActivity, List<String> list, boolean z) {
        // Stops at the first tag that has no publish task
        for (final String str : list) {
            PublishTask findTask = this.publishService.findTask(str);
            this.targetTags = list;
            // Example: tags [a, b, c] with no task for b start a, show the missing-task toast, and
            // never look up c; started stays true from a.
            if (findTask == null) {
                Toast.makeText(fragmentActivity, R.string.publish_task_missing, Toast.LENGTH_SHORT).show();
                return;
            } else {
                this.started = true;
                this.activity = fragmentActivity;
                // Posted to the UI thread because onPublishStarted sets LiveData with setValue,
                // which must run on the main thread.
                fragmentActivity.runOnUiThread(() -> onPublishStarted(fragmentActivity, str, findTask));
            }
        }
    }
}
