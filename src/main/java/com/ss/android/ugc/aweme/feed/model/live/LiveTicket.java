/*
 * Gson-bound ticket data with plain getters and setters; object, list and string fields read null
 * when their keys are absent, and ticketSessionId reads 0.
 */
package com.ss.android.ugc.aweme.feed.model.live;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class LiveTicket implements Serializable {
   /**
    * The two URLs come from differently named keys: cardJumpUrl from
    * ticket_explanation_card_jump_url and jumpUrl from ticket_panel_jump_url.
    */
   @SerializedName("ticket_explanation_card_jump_url")
   public String cardJumpUrl;
   /**
    * UrlModel must be Serializable at runtime for Java serialization of a ticket to succeed, and
    * so must the list held in tags.
    */
   @SerializedName("cover")
   public UrlModel cover;
   @SerializedName("ticket_panel_jump_url")
   public String jumpUrl;
   /**
    * Kept as text: no number or time parsing happens here, so price and releaseTime hold whatever
    * string the JSON gives.
    */
   @SerializedName("price")
   public String price;
   @SerializedName("release_time")
   public String releaseTime;
   @SerializedName("tags")
   public List<String> tags;
   /**
    * Gson's long reading accepts both 42 and "42" for this key and stores 42 either way.
    */
   @SerializedName("ticket_session_id")
   public long ticketSessionId;
   @SerializedName("title")
   public String title;

   public final String getCardJumpUrl() {
      return this.cardJumpUrl;
   }

   public final UrlModel getCover() {
      return this.cover;
   }

   public final String getJumpUrl() {
      return this.jumpUrl;
   }

   public final String getPrice() {
      return this.price;
   }

   public final String getReleaseTime() {
      return this.releaseTime;
   }

   public final List<String> getTags() {
      return this.tags;
   }

   public final long getTicketSessionId() {
      return this.ticketSessionId;
   }

   public final String getTitle() {
      return this.title;
   }

   public final void setCardJumpUrl(String cardJumpUrl) {
      this.cardJumpUrl = cardJumpUrl;
   }

   public final void setCover(UrlModel cover) {
      this.cover = cover;
   }

   public final void setJumpUrl(String jumpUrl) {
      this.jumpUrl = jumpUrl;
   }

   public final void setPrice(String price) {
      this.price = price;
   }

   public final void setReleaseTime(String releaseTime) {
      this.releaseTime = releaseTime;
   }

   public final void setTags(List<String> tags) {
      this.tags = tags;
   }

   public final void setTicketSessionId(long ticketSessionId) {
      this.ticketSessionId = ticketSessionId;
   }

   public final void setTitle(String title) {
      this.title = title;
   }
}
