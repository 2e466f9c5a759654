/*
 * Hosts the tag sticker scene inside a GroupScene and forwards lifecycle events to it. The
 * SceneHelper is built lazily from the host on first use. onCreate adds it to the group under
 * containerId with the tag "TagStickerScene" unless it is already there, while onResume and
 * onPause forward to the helper. The component's view model comes from SceneProvider.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.presenter;

import com.bytedance.component.BaseComponent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.host.Host;
import com.bytedance.host.SceneHostComponent;
import com.bytedance.scene.group.GroupScene;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class TagStickerController extends BaseComponent<TagViewModel> implements SceneHostComponent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int containerId;
    public final GroupScene group;
    public final Host host;
    /**
     * Holds the SceneHelper; it is set in the constructor after host, because the factory reads
     * the host on first access.
     */
    public final Lazy sceneLazy;
    public final Function0<TagViewModel> sceneProvider;

    @Override
    public Host getHost() {
        return this.host;
    }

    @Override
    public GroupScene getGroup() {
        return this.group;
    }

    @Override
    public Function0<TagViewModel> getSceneProvider() {
        return this.sceneProvider;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60709).isSupported) {
            return;
        }
        // Calls the helper's K here and its L in onPause; either call builds the helper if it does
        // not exist yet.
        getSceneHelper().K();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60711).isSupported) {
            return;
        }
        getSceneHelper().L();
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60712).isSupported) {
            return;
        }
        super.onCreate();
        // The isAdded check keeps a repeated onCreate from adding the same helper twice; this call
        // is usually what first builds the helper through the lazy value.
        if (!getGroup().isAdded(getSceneHelper())) {
            GroupScene group = getGroup();
            SceneHelper sceneHelper = getSceneHelper();
            group.add(this.containerId, sceneHelper, "TagStickerScene");
        }
    }

    public TagStickerController(Host host, GroupScene group, int containerId) {
        this.host = host;
        this.group = group;
        this.containerId = containerId;
        @Metadata
        final class SceneHelperFactory extends Lambda<SceneHelper> implements Function0<SceneHelper> {
            public static ChangeQuickRedirect changeQuickRedirect;

            SceneHelperFactory() {
                super(0);
            }

            @Override
            public final SceneHelper invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60707);
                if (result.isSupported) {
                    return (SceneHelper) result.result;
                }
                Host host = TagStickerController.this.getHost();
                return new SceneHelper(host);
            }
        }
        // Kotlin's lazy with only an initializer is synchronized, so at most one helper is built
        // per controller even if it is accessed concurrently.
        this.sceneLazy = LazyKt.lazy(new SceneHelperFactory());
        // Each invoke of this provider returns a new TagViewModel.
        this.sceneProvider = SceneProvider.INSTANCE;
    }

    private final SceneHelper getSceneHelper() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60710);
        return (SceneHelper) (result.isSupported ? result.result : this.sceneLazy.getValue());
    }
}
