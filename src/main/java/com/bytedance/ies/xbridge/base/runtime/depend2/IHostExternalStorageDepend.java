/*
 * Host-supplied storage contract: store, read or remove a value under a string key; writes and
 * removals report success as a boolean.
 */
package com.bytedance.ies.xbridge.base.runtime.depend2;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

/**
 * 跟存储相关的方法要通过 Depend 去暴露
 */
@Metadata
public interface IHostExternalStorageDepend {
    boolean setStorageValue(@NotNull String prefix, @NotNull Object value);

    Object readStorageValue(@NotNull String prefix);

    boolean removeStorageValue(@NotNull String prefix);
}
