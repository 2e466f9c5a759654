package com.ss.android.ugc.tools.utils;

/**
 * The helpers a host hands to the tools through ToolsUtilsModule.
 */
public class UtilsHolder {
}
