/*
 * Gson-bound model of paid-access fields with plain accessors; the long fields read 0 when their
 * keys are absent, while needDeliveryNotice starts true.
 */
package com.ss.android.ugc.aweme.feed.model.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class LivePaidInfo implements Serializable {
   @SerializedName("delivery")
   public long delivery;
   /**
    * Stored as received; no unit conversion or range check happens here.
    */
   @SerializedName("duration")
   public long duration;
   /**
    * Because it is a primitive with an initializer, it stays true both when the key is absent and
    * when the JSON value is null, since Gson skips null for primitives.
    */
   @SerializedName("need_delivery_notice")
   public boolean needDeliveryNotice = true;
   @SerializedName("paid_type")
   public long paidType;
   /**
    * Read from the ticket_session key, and null when that key is absent.
    */
   @SerializedName("ticket_session")
   public LiveTicket ticketData;
   @SerializedName("view_right")
   public long viewRight;

   public final long getDelivery() {
      return this.delivery;
   }

   public final long getDuration() {
      return this.duration;
   }

   public final boolean getNeedDeliveryNotice() {
      return this.needDeliveryNotice;
   }

   public final long getPaidType() {
      return this.paidType;
   }

   public final LiveTicket getTicketData() {
      return this.ticketData;
   }

   public final long getViewRight() {
      return this.viewRight;
   }

   public final void setDelivery(long delivery) {
      this.delivery = delivery;
   }

   public final void setDuration(long duration) {
      this.duration = duration;
   }

   public final void setNeedDeliveryNotice(boolean needDeliveryNotice) {
      this.needDeliveryNotice = needDeliveryNotice;
   }

   public final void setPaidType(long paidType) {
      this.paidType = paidType;
   }

   public final void setTicketData(LiveTicket ticketData) {
      this.ticketData = ticketData;
   }

   public final void setViewRight(long viewRight) {
      this.viewRight = viewRight;
   }
}
