/*
 * Extends ContainerHost as a raw type, without a type argument, and adds no members.
 */
package com.bytedance.creativex.mediaimport.view.internal;

public interface MediaPickerView extends ContainerHost {
}
