package com.ss.android.ugc.sicily.publish.edit.view;

import com.ss.android.ugc.aweme.editSticker.bounds.BoundsCallback;

/**
 * The edit view's settings, which EditManagerFactory hands the sticker-edit settings as their
 * bounds callback.
 */
public class EditViewConfig implements BoundsCallback {
}
