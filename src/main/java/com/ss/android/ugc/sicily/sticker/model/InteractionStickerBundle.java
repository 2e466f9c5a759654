/*
 * Immutable holder that groups one sticker's text interaction, mention and hashtag structs. The
 * constructor stores each argument exactly as given, and nothing in this class checks or changes
 * the three references afterwards.
 */
package com.ss.android.ugc.sicily.sticker.model;

import com.ss.android.ugc.sicily.gateway.sicily.HashTagStickerStruct;
import com.ss.android.ugc.sicily.gateway.sicily.MentionStickerStruct;
import com.ss.android.ugc.sicily.gateway.sicily.TextInteractionStickerStruct;

import kotlin.Metadata;

@Metadata
public final class InteractionStickerBundle {
  public final TextInteractionStickerStruct textInteraction;
  public final MentionStickerStruct mention;
  public final HashTagStickerStruct hashTag;

  public InteractionStickerBundle(TextInteractionStickerStruct textInteraction,
      MentionStickerStruct mention, HashTagStickerStruct hashTag) {
    this.textInteraction = textInteraction;
    this.mention = mention;
    this.hashTag = hashTag;
  }
}
