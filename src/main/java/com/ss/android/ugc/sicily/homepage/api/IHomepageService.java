/*
 * Contract for the homepage. It covers switching to a tab by id or to the follow tab, supplying
 * the main activity class and publish callback, reading and writing the privacy-policy dialog
 * flag, and exposing an Observable of Boolean window-focus changes.
 */
package com.ss.android.ugc.sicily.homepage.api;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

import com.ss.android.ugc.sicily.publishapi.publishservice.PublishCallback;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface IHomepageService {

    void switchTab(String tabId);

    /**
     * 返回首页的Activity类
     */
    Class<? extends FragmentActivity> getMainActivityClass();

    /**
     * 返回首页的发布回调
     */
    PublishCallback getMainPublishCallback(FragmentActivity activity, List<String> type);

    /**
     * 获取当前隐私政策弹窗状态
     */
    boolean getShouldShowPrivacyPolicyDialog();

    /**
     * 设置隐私政策弹窗状态
     */
    void setShouldShowPrivacyPolicyDialog(boolean show);

    Observable<Boolean> windowFocusChange();

    void switchToFollowTab();
}
