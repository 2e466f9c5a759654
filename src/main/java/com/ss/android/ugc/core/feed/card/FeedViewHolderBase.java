/*
 * Holds a container view group and a feed scene, and routes each bound struct to a scene-specific
 * hook: dispatchStruct calls bindProfilePost only when the scene is PROFILE_POST, and subclasses
 * override that hook to draw into the container.
 */
package com.ss.android.ugc.core.feed.card;

import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.feedapi.FeedScene;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;

@Metadata
public class FeedViewHolderBase {
    public static ChangeQuickRedirect changeRedirect;
    public final ViewGroup container;
    public final FeedScene feedType;

    /**
     * Returns early when the patch proxy handles the call or when the scene is null. The null
     * check must come first, because a switch on a null enum throws NullPointerException.
     */
    public void dispatchStruct(SicilyStruct sicilyStruct) {
        if (PatchProxy.proxy(new Object[]{sicilyStruct}, this, changeRedirect, false, 42223).isSupported) {
            return;
        }
        FeedScene feedScene = this.feedType;
        if (feedScene == null) {
            return;
        }
        switch (feedScene) {
            case PROFILE_POST:
                bindProfilePost(sicilyStruct);
                return;
            default:
                return;
        }
    }

    public FeedViewHolderBase(ViewGroup viewGroup, FeedScene feedScene) {
        this.container = viewGroup;
        this.feedType = feedScene;
    }

    /**
     * Does nothing in this class; subclasses override it to react to profile-post structs.
     */
    public void bindProfilePost(SicilyStruct sicilyStruct) {
        if (PatchProxy.proxy(new Object[]{sicilyStruct}, this, changeRedirect, false, 42225).isSupported) {
        }
    }
}
