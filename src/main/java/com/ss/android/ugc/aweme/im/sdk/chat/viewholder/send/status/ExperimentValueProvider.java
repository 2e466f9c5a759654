/*
 * Reads the left-status experiment group, the int the A/B settings hold for LeftStatusExperiment,
 * and logs it; LeftStatusExperiment wraps INSTANCE in a Lazy, so the read runs once.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.send.status;

import com.ss.android.ugc.aweme.im.service.log.ImLog;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 读取左移实验分组, 供 LeftStatusExperiment 懒加载
 */
public final class ExperimentValueProvider extends Lambda<Object> implements Function0<Object> {

    public static final ExperimentValueProvider INSTANCE = new ExperimentValueProvider();

    public ExperimentValueProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Boxes the int into an Object, so callers cast the lazy value back through Number.
        return readExperimentGroup();
    }

    public final int readExperimentGroup() {
        int group = AbSettingsManager.getInstance().getIntValue(LeftStatusExperiment.class);
        ImLog.logInfo("IMSendStatusLeftExpe", "expr:" + group);
        return group;
    }

}
