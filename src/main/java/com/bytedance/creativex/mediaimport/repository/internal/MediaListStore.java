/*
 * Marker interface: a unit subject over lists of category entries that adds no members of its own.
 */
package com.bytedance.creativex.mediaimport.repository.internal;

import com.bytedance.creativex.mediaimport.repository.api.CategoryBase;

import com.bytedance.jedi.unit.UnitSubject;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface MediaListStore
        extends UnitSubject<List<? extends CategoryBase>> {

}
