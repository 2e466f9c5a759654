/*
 * Holds a search keyword and the text shown for it, mapped from JSON by Gson.
 */
package com.ss.android.ugc.aweme.notice.repo.list.bean

import com.google.gson.annotations.SerializedName

/**
 * Both fields are mutable and default to empty strings when built from Kotlin.
 */
public data class Search(@SerializedName("keyword") var keyword: String? = "",
                         @SerializedName("display_keyword") var displayKeyword: String? = "")
