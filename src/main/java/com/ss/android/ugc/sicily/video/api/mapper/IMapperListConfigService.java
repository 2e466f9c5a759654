/*
 * Supplies a mapper from some item type to SicilyStruct, together with a share key string.
 */
package com.ss.android.ugc.sicily.video.api.mapper;

import com.bytedance.ies.fluent.ItemMapper;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;

@Metadata
public interface IMapperListConfigService {

    ItemMapper<? extends Object, SicilyStruct> getMapper();

    String getShareKey();
}
