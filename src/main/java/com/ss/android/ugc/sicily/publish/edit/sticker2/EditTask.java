/*
 * Base class for edit steps run as a Runnable: run calls the subclass's execute on the current
 * thread, then passes this task to the TaskPoster's post method if one was given. isAsync and
 * getPayload default to false and null.
 */
package com.ss.android.ugc.sicily.publish.edit.sticker2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.publishcore.image.TaskPoster;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class EditTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TaskPoster callback;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61105).isSupported) {
            return;
        }
        System.currentTimeMillis();
        execute();
        TaskPoster taskPoster = this.callback;
        if (taskPoster != null) {
            taskPoster.post(this);
        }
    }

    public abstract void execute();

    public boolean isAsync() {
        return false;
    }

    public Object getPayload() {
        return null;
    }

    public EditTask(TaskPoster taskPoster) {
        this.callback = taskPoster;
    }

    /**
     * When bit 1 of mask is set the given poster is dropped; the no-argument constructor sets it,
     * so callback is null and run never posts.
     */
    public EditTask(TaskPoster taskPoster, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : taskPoster);
    }

    public EditTask() {
        this(null, 1, null);
    }
}
