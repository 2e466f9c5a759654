/*
 * Defines the operations the publish flow needs on stored drafts: loading by path, deleting,
 * publishing through a save request with a listener, reading status, toggling the loading state
 * and a per-draft flag, and reaching the converter and the publish config. The nested helper
 * supplies the null default for deleteDraft's path so that callers can leave it out.
 */
package com.ss.android.ugc.sicily.publish.draft;

import android.app.Activity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;
import com.ss.android.ugc.sicily.publishapi.data.PublishListener;
import com.ss.android.ugc.sicily.publishapi.ui.PublishObserver;

import kotlin.Metadata;

/*
 * 草稿仓库接口
 */
@Metadata
public interface DraftRepository {

    /*
     * 获取草稿转换器
     *
     * @return 草稿转换器
     */
    DraftConverter getConverter();

    /*
     * 加载草稿
     *
     * @return 对应的发布草稿
     */
    PublishDraft loadDraft(String draftPath);

    /*
     * 删除草稿
     *
     * @param draftModel 目标草稿实体
     */
    void deleteDraft(PublishDraft draftModel, String path);

    /*
     * 发布
     */
    void publishDraft(Activity activity, DraftSaveRequest request, PublishListener listener);

    /*
     * 获取草稿状态
     *
     * @param draftModel 目标草稿
     */
    int getDraftStatus(PublishDraft draftModel);

    /*
     * 获取发布配置
     *
     * @return 发布配置
     */
    PublishObserver getPublishConfig();

    /*
     * 设置加载状态
     */
    void setLoading(boolean loading);

    /*
     * 设置草稿标志位
     *
     * @param draft 目标草稿
     */
    void setDraftFlag(PublishDraft draft, boolean flag);

    @Metadata
    final class DraftRepositoryDefaults {

        static public ChangeQuickRedirect quickRedirect;

        /**
         * Works like the converter's bridge. A non-null marker throws, and bit value 2 of mask
         * replaces path with null. So (draft, "p", 0, null) deletes with "p", while (draft, "p",
         * 2, null) deletes with null.
         */
        public static void deleteDraft(DraftRepository repository, PublishDraft publishDraft, String path, int mask, Object marker) {
            String resolvedPath;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{repository, publishDraft, path, Integer.valueOf(mask), marker}, null, quickRedirect, true, 55526);
            if (!proxy.isSupported) {
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteDraft");
                }
                if ((mask & 2) == 0) {
                    resolvedPath = path;
                } else {
                    resolvedPath = null;
                }
                repository.deleteDraft(publishDraft, resolvedPath);
            }
        }
    }
}
