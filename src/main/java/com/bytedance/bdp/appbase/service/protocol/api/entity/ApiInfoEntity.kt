/*
 * Immutable description of one API: nullable names, a sync flag and optional strategy entities.
 */
package com.bytedance.bdp.appbase.service.protocol.api.entity

data class ApiInfoEntity(
        val api: String?,
        val invoker: String?,
        val syncCall: Boolean,
        val permissionInfo: PermissionInfoEntity?,
        val foreBackStrategyInfo: ForeBackStrategyInfoEntity?
)
