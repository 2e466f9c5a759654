package com.bytedance.bdinstall.core;

/**
 * The install run that a ParamProcessor works for.
 */
public class InstallContext {
}
