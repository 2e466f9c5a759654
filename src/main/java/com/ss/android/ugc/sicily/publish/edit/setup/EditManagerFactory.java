/*
 * Initializer for a Lazy that builds the editor manager. It reads the width and height from the
 * publish core and combines them with a no-op view callback and a new view config into a sticker
 * configuration. It then initializes the editor with the application, the shared Gson instance,
 * and the default callback and observer. EditManagerHolder passes it to LazyKt.lazy, so it runs on
 * first access rather than at class load.
 */
package com.ss.android.ugc.sicily.publish.edit.setup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publish.edit.EditStickerConfig;
import com.ss.android.ugc.sicily.publish.edit.view.EditViewConfig;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EditManagerFactory extends Lambda<EditManager> implements Function0<EditManager> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final EditManagerFactory INSTANCE = new EditManagerFactory();

    public EditManagerFactory() {
        // Arity 0 matches Function0, the no-argument initializer shape that LazyKt.lazy expects.
        super(0);
    }

    @Override
    public final EditManager invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60545);
        if (proxy.isSupported) {
            return (EditManager) proxy.result;
        }
        // The mask 4 makes the third argument take its default, so the null passed there is
        // ignored. The default width and height both come from the publish service's size provider.
        EditManager editManager = new EditManager(new EditStickerConfig(PublishHolder.getPublishService().getPublishCore().getWidth(), PublishHolder.getPublishService().getPublishCore().getHeight(), null, new NoOpEditCallback(), new EditViewConfig(), 4, null));
        // initEditor runs before the manager is returned, so any code that reads it from the Lazy
        // gets a manager whose editor is already initialized.
        editManager.initEditor(PublishHolder.getApplication(), JsonUtils.INSTANCE.getGson(), DefaultEditCallback.INSTANCE, DefaultEditObserver.INSTANCE);
        return editManager;
    }
}
