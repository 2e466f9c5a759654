package com.bytedance.ies.bullet.service.base;

/**
 * The switch a bullet logger reads before each line.
 */
public interface ILoggerConfig {
    boolean isEnabled();
}
