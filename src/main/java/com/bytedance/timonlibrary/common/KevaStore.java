/*
 * Wraps Keva key-value repositories behind calls that name the repository each time. init gives
 * Keva's builder the Application context. Each accessor then opens the repo by name and catches
 * every Throwable, so on failure reads return null and writes or deletes do nothing, with no error
 * reported to the caller.
 */
package com.bytedance.timonlibrary.common;

import android.app.Application;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaBuilder;

import java.util.Map;

import kotlin.Metadata;
import kotlin.ResultKt;

/**
 * Keva键值存储工具类，提供配置数据的持久化存储功能
 */
@Metadata
public final class KevaStore {
    public static final KevaStore INSTANCE = new KevaStore();

    /**
     * 初始化Keva存储
     */
    public final void init(Application application) {
        KevaBuilder.getInstance().setContext(application);
    }

    /**
     * 获取仓库中所有数据
     */
    public final Map<String, ?> getAll2(String repoName) {
        try {
            // Returns whatever map Keva gives for the repo, or null on failure.
            return Keva.getRepo(repoName).getAll();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
            return null;
        }
    }

    /**
     * 获取指定键的字符串值
     */
    public final String getString2(String repoName, String key) {
        try {
            // With a null default, a missing key and a failed read both give null, and callers
            // cannot tell them apart.
            return Keva.getRepo(repoName).getString(key, null);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
            return null;
        }
    }

    /**
     * 删除指定键
     */
    public final void removeKey(String repoName, String key) {
        try {
            // An absent key is passed to Keva as is, and any throwable from the erase is
            // swallowed.
            Keva.getRepo(repoName).erase(key);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    /**
     * 存储字符串值
     */
    public final void putString(String repoName, String key, String value) {
        try {
            Keva.getRepo(repoName).storeString(key, value);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
