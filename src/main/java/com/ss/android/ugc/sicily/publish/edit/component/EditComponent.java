/*
 * Marker interface that ties edit components to the AlsLogic contract and adds no members.
 */
package com.ss.android.ugc.sicily.publish.edit.component;

import com.bytedance.lifecycle.AlsLogic;

import kotlin.Metadata;

@Metadata
public interface EditComponent extends AlsLogic {

}
