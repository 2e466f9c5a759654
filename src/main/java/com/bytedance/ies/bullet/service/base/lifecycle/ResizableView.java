/*
 * A BulletContext that also accepts new width and height values through onResize.
 */
package com.bytedance.ies.bullet.service.base.lifecycle;

import com.bytedance.ies.bullet.builder.BulletContext;

import kotlin.Metadata;

@Metadata
public interface ResizableView extends BulletContext {
    void onResize(int width, int height);
}
