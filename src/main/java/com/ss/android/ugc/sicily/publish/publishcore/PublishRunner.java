/*
 * Collects publish arguments into a Bundle: withArgs writes a fixed set of keys from its
 * parameters and the creation model and returns the same runner for chaining, and withArgs$default
 * fills in the omitted optional argument before delegating.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;

public final class PublishRunner {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CreationModel creationModel;
    /**
     * Created empty with the runner; each withArgs call overwrites the same keys.
     */
    public final Bundle extras;

    public PublishRunner(CreationModel creationModel) {
        this.creationModel = creationModel;
        this.extras = new Bundle();
    }

    /**
     * Reads getPublishModel() twice, so the creation model must carry a publish model; video_type
     * is always 0 and parallel_synthesize_upload always false here.
     */
    public final PublishRunner withArgs(int stickPointType, boolean flag, boolean enterFromLive, boolean silentPublish, boolean imageAlbumStory) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(stickPointType), Byte.valueOf(flag ? (byte) 1 : (byte) 0), Byte.valueOf(enterFromLive ? (byte) 1 : (byte) 0), Byte.valueOf(silentPublish ? (byte) 1 : (byte) 0), Byte.valueOf(imageAlbumStory ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 63823);
        if (proxy.isSupported) {
            return (PublishRunner) proxy.result;
        }
        this.extras.putInt("video_type", 0);
        this.extras.putSerializable("extra_video_publish_args", this.creationModel);
        this.extras.putInt("extra_stick_point_type", stickPointType);
        this.extras.putBoolean("extra_enter_from_live", enterFromLive);
        // The story flag comes from the publish model's shortcut-publish flag, not from a
        // parameter.
        this.extras.putBoolean("publish_is_story", this.creationModel.getPublishModel().isFromShortCutPublish());
        this.extras.putBoolean("parallel_synthesize_upload", false);
        this.extras.putBoolean("silent_publish", silentPublish);
        this.extras.putBoolean("image_album_story", imageAlbumStory);
        this.extras.putString("text", this.creationModel.getPublishModel().getText());
        return this;
    }

    /**
     * Bit 16 of mask marks imageAlbumStory as omitted and forces it to false: mask 16 with true
     * passed gives false, while mask 0 keeps the value passed.
     */
    public static PublishRunner withArgs$default(PublishRunner publishRunner, int stickPointType, boolean flag, boolean enterFromLive, boolean silentPublish, boolean imageAlbumStory, int mask, Object marker) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{publishRunner, Integer.valueOf(stickPointType), Byte.valueOf(flag ? (byte) 1 : (byte) 0), Byte.valueOf(enterFromLive ? (byte) 1 : (byte) 0), Byte.valueOf(silentPublish ? (byte) 1 : (byte) 0), Byte.valueOf(imageAlbumStory ? (byte) 1 : (byte) 0), Integer.valueOf(mask), marker}, null, changeQuickRedirect, true, 63824);
        if (proxy.isSupported) {
            return (PublishRunner) proxy.result;
        }
        if ((mask & 16) != 0) {
            imageAlbumStory = false;
        }
        return publishRunner.withArgs(stickPointType, flag, enterFromLive, silentPublish, imageAlbumStory);
    }
}
