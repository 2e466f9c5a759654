package com.ss.android.ugc.sicily.publish.edit.view;

/**
 * The edit view's callback, which EditManagerFactory hands the sticker-edit settings as their
 * border-line factory.
 */
public interface EditViewCallback extends BorderLineViewFactory {
}
