/*
 * Settings-page configuration that Gson reads from JSON keys into two page addresses, each with a
 * built-in default value.
 */
package com.ss.android.ugc.sicily.settingpage.impl.abtest

import com.google.gson.annotations.SerializedName

data class SicilySettingPageConfig(
        /**
         * 权限页
         */
        @SerializedName("app_permission_schema")
        val appPermissionSchema: String? = "https://cdn.example/pages/app-permission.html",

        /**
         * 第三方sdk列表页
         */
        @SerializedName("third_part_sdk_list_schema")
        val thirdPartSdkListSchema: String? = "https://cdn.example/pages/third-party-sdk-list.html"
)
