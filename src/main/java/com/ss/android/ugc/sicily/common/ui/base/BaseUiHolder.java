package com.ss.android.ugc.sicily.common.ui.base;

/**
 * Empty abstract base that declares no members for subclasses.
 */
public abstract class BaseUiHolder { }
