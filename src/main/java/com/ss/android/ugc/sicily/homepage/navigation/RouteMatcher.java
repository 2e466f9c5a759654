package com.ss.android.ugc.sicily.homepage.navigation;

import android.content.Context;

import com.ss.android.ugc.sicily.common.model.SwitchTabData;

import kotlin.Metadata;

/**
 * 判断跳转数据是否匹配指定tab
 */
@Metadata
public interface RouteMatcher {

    /**
     * @param context
     * @param tabId 该RouteMatcher关联的tabId
     * @param switchTabData 跳转数据
     * @return 是否匹配
     */
    boolean matches(Context context, String tabId, SwitchTabData switchTabData);
}
