/*
 * Holds a customer's source code, name and id as parsed from JSON.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable with a null default, so an absent key leaves it null.
 */
data class PoiSpuCustomerStruct(
  @SerializedName("customer_source")
  val customerSource: Int? = null,
  @SerializedName("customer_name")
  val customerName: String? = null,
  @SerializedName("customer_id")
  val customerId: String? = null
) : Serializable
