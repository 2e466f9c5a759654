/*
 * Bundles the seven collaborators a PlayerListener receives when attached: queue listener and
 * interceptor registries, player listener and interceptor observers, the playback controller, the
 * audio queue and a callback registry. Every field is final and set once by the constructor, so
 * the references never change after construction, though the referenced objects themselves may.
 * Equality, hashing and the string form each cover all seven fields in declaration order, so two
 * instances built from the same references compare equal and hash alike.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.listener;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.PlayerCallbackRegistry;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackActionsObserver;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackController;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackInterceptorObserver;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.AudioQueue;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayerInterceptorRegistry;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.QueueListenerRegistry;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class AttachInfo {
   public final QueueListenerRegistry queueListenerRegistry;
   public final PlaybackActionsObserver playerListenerRegistry;
   public final PlayerInterceptorRegistry queueOperationInterceptorRegistry;
   public final PlaybackInterceptorObserver playerOperationInterceptorRegistry;
   public final PlaybackController audioPlayer;
   public final AudioQueue audioQueue;
   public final PlayerCallbackRegistry audioPlayerQueueController;

   /**
    * Identity returns true at once; otherwise the other object must be an AttachInfo whose seven
    * fields each match under Intrinsics.areEqual, which treats two nulls as equal and otherwise
    * calls equals on the first value.
    */
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof AttachInfo) {
            AttachInfo that = (AttachInfo)other;
            if (Intrinsics.areEqual(this.queueListenerRegistry, that.queueListenerRegistry) && Intrinsics.areEqual(this.playerListenerRegistry, that.playerListenerRegistry) && Intrinsics.areEqual(this.queueOperationInterceptorRegistry, that.queueOperationInterceptorRegistry) && Intrinsics.areEqual(this.playerOperationInterceptorRegistry, that.playerOperationInterceptorRegistry) && Intrinsics.areEqual(this.audioPlayer, that.audioPlayer) && Intrinsics.areEqual(this.audioQueue, that.audioQueue) && Intrinsics.areEqual(this.audioPlayerQueueController, that.audioPlayerQueueController)) {
               return true;
            }
         }

         // Reached for a null argument, a different type, or any single field mismatch.
         return false;
      } else {
         return true;
      }
   }

   /**
    * Folds the fields with a multiplier of 31, counting each null field as 0, and adds the last
    * field without a final multiply. For example, if only queueListenerRegistry is non-null and
    * hashes to h, the result is h times 31 to the sixth power, wrapping on int overflow.
    */
   public int hashCode() {
      QueueListenerRegistry queueListenerRegistry = this.queueListenerRegistry;
      int lastHash = 0;
      int result = (queueListenerRegistry != null ? queueListenerRegistry.hashCode() : 0) * 31;
      PlaybackActionsObserver playerListenerRegistry = this.playerListenerRegistry;
      result = (result + (playerListenerRegistry != null ? playerListenerRegistry.hashCode() : 0)) * 31;
      PlayerInterceptorRegistry queueOperationInterceptorRegistry = this.queueOperationInterceptorRegistry;
      result = (result + (queueOperationInterceptorRegistry != null ? queueOperationInterceptorRegistry.hashCode() : 0)) * 31;
      PlaybackInterceptorObserver playerOperationInterceptorRegistry = this.playerOperationInterceptorRegistry;
      result = (result + (playerOperationInterceptorRegistry != null ? playerOperationInterceptorRegistry.hashCode() : 0)) * 31;
      PlaybackController audioPlayer = this.audioPlayer;
      result = (result + (audioPlayer != null ? audioPlayer.hashCode() : 0)) * 31;
      AudioQueue audioQueue = this.audioQueue;
      result = (result + (audioQueue != null ? audioQueue.hashCode() : 0)) * 31;
      PlayerCallbackRegistry audioPlayerQueueController = this.audioPlayerQueueController;
      if (audioPlayerQueueController != null) {
         lastHash = audioPlayerQueueController.hashCode();
      }

      // lastHash stays 0 when audioPlayerQueueController is null, matching how the other null
      // fields count.
      return result + lastHash;
   }

   /**
    * String concatenation prints null for absent fields, so this never throws on a partly empty
    * bundle.
    */
   public String toString() {
      return "AttachInfo(queueListenerRegistry=" + this.queueListenerRegistry + ", playerListenerRegistry=" + this.playerListenerRegistry + ", queueOperationInterceptorRegistry=" + this.queueOperationInterceptorRegistry + ", playerOperationInterceptorRegistry=" + this.playerOperationInterceptorRegistry + ", audioPlayer=" + this.audioPlayer + ", audioQueue=" + this.audioQueue + ", audioPlayerQueueController=" + this.audioPlayerQueueController + ")";
   }

   /**
    * No argument is checked, so any field may be null; equals and hashCode both handle null
    * fields.
    */
   public AttachInfo(QueueListenerRegistry queueListenerRegistry, PlaybackActionsObserver playerListenerRegistry, PlayerInterceptorRegistry queueOperationInterceptorRegistry, PlaybackInterceptorObserver playerOperationInterceptorRegistry , PlaybackController audioPlayer, AudioQueue audioQueue, PlayerCallbackRegistry audioPlayerQueueController) {
      this.queueListenerRegistry = queueListenerRegistry;
      this.playerListenerRegistry = playerListenerRegistry;
      this.queueOperationInterceptorRegistry = queueOperationInterceptorRegistry;
      this.playerOperationInterceptorRegistry = playerOperationInterceptorRegistry;
      this.audioPlayer = audioPlayer;
      this.audioQueue = audioQueue;
      this.audioPlayerQueueController = audioPlayerQueueController;
   }
}
