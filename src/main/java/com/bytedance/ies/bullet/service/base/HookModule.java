package com.bytedance.ies.bullet.service.base;

/**
 * A module that hooks into the pages of a biz id once it is set up.
 */
public interface HookModule extends BaseModule {
    /**
     * Whether the module has finished its set-up (for the Lynx page module: the Lynx engine).
     */
    boolean isReady();
}
