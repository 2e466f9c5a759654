/*
 * Each method returns nothing: startLoad pairs with registLoadCallback and search with
 * registSearchCallback.
 */
package com.ss.android.ugc.aweme.im.saas.host_interface.share;

/**
 * 分享面板的联系人列表，结果经注册的回调返回
 */
public interface ISaasRelationMemberListViewModel {
    void startLoad();

    void registLoadCallback(ISaasLoadCallback callback);

    void registSearchCallback(ISaasSearchCallback callback);

    void search(String keyword);
}
