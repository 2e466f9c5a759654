package com.ss.android.ugc.aweme.common;

/**
 * The model of a list request; the list presenters and their binders are built on it.
 */
public class BaseListModel<T> extends BaseModel<T> {
}
