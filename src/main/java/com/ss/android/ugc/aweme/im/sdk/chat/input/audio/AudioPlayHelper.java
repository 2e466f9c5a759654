/*
 * Plays incoming voice messages in a chat, downloading audio that has no local file and then
 * moving on to the earlier unplayed message when one finishes. updateMessages keeps a queue of
 * valid audio messages and keeps currentMessage pointing at the matching instance; play and
 * startPlayback drive an AudioPlayerManager, which reports back through onStateStop and
 * onStateStart. lastTryDownMessage holds the one message whose download may still start playback;
 * a DownloadCallback plays only if its message still matches it. Playback progress goes to the
 * AudioPlayListener passed to init, and MessageUtils holds the message checks and the "isPlayed" /
 * "localpath" local-extension keys. init must run first, since it creates the player and the
 * queue.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.audio;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.net.download.DownloadCallbacks;
import com.ss.android.ugc.aweme.im.sdk.chat.net.download.MediaDownloadManager;
import com.ss.android.ugc.aweme.im.sdk.perf.MediaRenderTracker;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class AudioPlayHelper implements AudioStateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One shared instance, used by every AudioPlayHelper for message checks and local-extension
     * reads and writes.
     */
    public static final MessageUtils messageUtils = new MessageUtils(null);
    public AudioPlayListener listener;
    public AudioPlayerManager player;
    /**
     * The message being played; null when nothing plays, and used by play to treat a second tap on
     * the same message as a stop.
     */
    public Message2 currentMessage;
    /**
     * The only message whose finished download may start playback; stopPlaying and startPlayback
     * clear it so that late download callbacks are ignored.
     */
    public Message2 lastTryDownMessage;
    /**
     * Holds only valid audio messages, in the order of the list given to updateMessages; created
     * in init.
     */
    public List<Message2> messageQueue;
    public final String tag = "AudioPlayHelper";

    // Walks the queue backwards from the current message to the next one that has not been played yet
    private final Message2 findPreviousPlayable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12860);
        if (proxy.isSupported) {
            return (Message2) proxy.result;
        }
        if (this.currentMessage != null) {
            List<Message2> list = this.messageQueue;
            Message2 message2 = this.currentMessage;
            if (message2 == null) {
                Intrinsics.throwNpe();
            }
            int indexOf2 = list.indexOf(message2);
            // If the current message is not in the queue, no earlier message is looked for and
            // null is returned.
            if (indexOf2 >= 0 && indexOf2 < this.messageQueue.size()) {
                for (int i = indexOf2 - 1; i >= 0; i--) {
                    Message2 message22 = this.messageQueue.get(i);
                    // Skips deleted, recalled and already-played messages; e.g. with queue [A, B,
                    // C], current C and B marked played, A is returned.
                    if (messageUtils.canAutoPlay(message22)) {
                        return message22;
                    }
                }
            }
        }
        return null;
    }

    public final void stop() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12861).isSupported) {
            // Only asks the player for audio focus; AudioInputManager calls it before recording
            // starts.
            this.player.requestAudioFocus();
        }
    }

    public final void clearQueue() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12867).isSupported) {
            // Releases the player and empties the queue; currentMessage is left as it is.
            this.player.release(true);
            this.messageQueue.clear();
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.input.audio.AudioStateListener
    public void onStateStop() {
        // The current message is dropped before the listener is told, so a new play of the same
        // message is not taken for a second tap.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12869).isSupported) {
            this.currentMessage = null;
            this.listener.onAudioRelease();
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.input.audio.AudioStateListener
    public void onStateStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12868).isSupported) {
            // The listener is told the old playback is over before the next message is looked up.
            this.listener.onAudioRelease();
            Message2 findPreviousPlayable = findPreviousPlayable();
            if (findPreviousPlayable != null) {
                // Moves on automatically to the nearest earlier unplayed message; play is given
                // false, so download timing starts again for it.
                play(findPreviousPlayable, false, "onCompletion");
            } else {
                this.currentMessage = null;
            }
        }
    }

    public final void init(Context context, AudioPlayListener audioPlayListener) {
        if (!PatchProxy.proxy(new Object[]{context, audioPlayListener}, this, changeQuickRedirect, false, 12865).isSupported) {
            this.player = new AudioPlayerManager(context);
            // The player reports its state changes back to this object through onStateStop and
            // onStateStart.
            this.player.callback = this;
            this.messageQueue = new ArrayList<>();
            this.currentMessage = null;
            this.listener = audioPlayListener;
        }
    }

    public final void pause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12862).isSupported) {
            this.player.abandonAudioFocus();
        }
    }

    @Metadata
    public final class DownloadCallback implements DownloadCallbacks.Listener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The message this download was started for; compared with lastTryDownMessage when the
         * download ends.
         */
        public final Message2 message;

        @Override // com.ss.android.ugc.aweme.im.sdk.chat.net.download.DownloadCallbacks.Listener
        public void onDownloadProgress(double d) {
        }

        public DownloadCallback(Message2 message2) {
            this.message = message2;
        }

        @Override // com.ss.android.ugc.aweme.im.sdk.chat.net.download.DownloadCallbacks.Listener
        public void onDownloadSuccess(String str, UrlModel urlModel) {
            if (!PatchProxy.proxy(new Object[]{str, urlModel}, this, changeQuickRedirect, false, 12849).isSupported) {
                // With an empty path nothing plays and the render timing for this message is
                // dropped.
                if (str == null || str.length() == 0) {
                    ImLog.logError(AudioPlayHelper.this.tag, "filePath.isNullOrEmpty() msgId = " + this.message.getUuid());
                    MediaRenderTracker.instance.removeTiming(this.message.getUuid());
                    return;
                }
                Message2 message2 = AudioPlayHelper.this.lastTryDownMessage;
                if (message2 == null) {
                    ImLog.logError(AudioPlayHelper.this.tag, "lastTryDownMessage == null msgId = " + this.message.getUuid());
                    MediaRenderTracker.instance.removeTiming(this.message.getUuid());
                } else if (Intrinsics.areEqual(this.message, message2)) {
                    AudioPlayHelper audioPlayHelper = AudioPlayHelper.this;
                    // Cleared before play is called again, so the same download cannot trigger a
                    // second playback.
                    audioPlayHelper.lastTryDownMessage = null;
                    ImLog.logInfo(audioPlayHelper.tag, " play Message msgId = " + this.message.getUuid());
                    MediaRenderTracker.instance.setDown(this.message.getUuid(), true);
                    // Passes true so play does not restart the render timing that began with the
                    // first attempt.
                    AudioPlayHelper.this.play(this.message, true, "download");
                } else {
                    ImLog.logInfo(AudioPlayHelper.this.tag, "filePath.isNullOrEmpty() or lastTryDownMessage == null msgId = " + this.message.getUuid());
                    MediaRenderTracker.instance.removeTiming(this.message.getUuid());
                }
            }
        }

        @Override // com.ss.android.ugc.aweme.im.sdk.chat.net.download.DownloadCallbacks.Listener
        public void onDownloadError(String str) {
            if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 12850).isSupported) {
                ImLog.logError(AudioPlayHelper.this.tag, "msgId =" + this.message.getUuid() + " error = " + str);
                MediaRenderTracker.instance.setLocalErrorMsg(this.message.getUuid(), str);
                // A failed download is reported as a failed audio render for this message, and
                // nothing plays.
                MediaRenderTracker.instance.reportTiming(this.message.getUuid(), "audio", false);
            }
        }

        @Override // com.ss.android.ugc.aweme.im.sdk.chat.net.download.DownloadCallbacks.Listener
        public void onDownloadException(Throwable th) {
            if (!PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 12848).isSupported) {
                StringBuilder sb = new StringBuilder("msgId =");
                sb.append(this.message.getUuid());
                sb.append(" throwable = ");
                sb.append(th != null ? th.toString() : null);
                ImLog.logError(AudioPlayHelper.this.tag, sb.toString());
                MediaRenderTracker.instance.setLocalErrorMsg(this.message.getUuid(), String.valueOf(th));
                MediaRenderTracker.instance.reportTiming(this.message.getUuid(), "audio", false);
            }
        }
    }

    public final void updateMessages(List<Message2> list) {
        String uuid;
        String uuid2;
        boolean z = false;
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 12866).isSupported) {
            // Does nothing for a null or empty list, or when no message is playing.
            if (list != null && (!list.isEmpty()) && this.currentMessage != null) {
                if (this.currentMessage != null) {
                    List<Message2> list2 = this.messageQueue;
                    Message2 message2 = this.currentMessage;
                    if (message2 == null) {
                        Intrinsics.throwNpe();
                    }
                    // Notes whether the playing message was in the old queue, to tell apart a
                    // message that left the list from one that was never queued.
                    if (list2.contains(message2)) {
                        z = true;
                    }
                }
                this.messageQueue.clear();
                Iterator<Message2> it = list.iterator();
                while (it.hasNext()) {
                    Message2 next = it.next();
                    if (next != null) {
                        uuid = next.getUuid();
                    } else {
                        uuid = null;
                    }
                    Message2 message22 = this.currentMessage;
                    if (message22 != null) {
                        uuid2 = message22.getUuid();
                    } else {
                        uuid2 = null;
                    }
                    // The current message is swapped for the new list's instance with the same
                    // uuid, so later checks see its fresh deleted or recalled state.
                    if (Intrinsics.areEqual((Object) uuid, (Object) uuid2)) {
                        this.currentMessage = next;
                    }
                    // Only messages passing isAudioTypeValid are queued: one of the two accepted
                    // message types and not sent by this user.
                    if (next != null && messageUtils.isAudioTypeValid(next)) {
                        this.messageQueue.add(next);
                    }
                }
                List<Message2> list4 = this.messageQueue;
                Message2 message23 = this.currentMessage;
                if (message23 == null) {
                    Intrinsics.throwNpe();
                }
                int indexOf = list4.indexOf(message23);
                // E.g. the playing message was queued before but is missing from the new list:
                // playback stops.
                if (z && indexOf < 0) {
                    stopPlaying$default(this, "updateData everInQueue && index < 0", false, 2, null);
                } else if (indexOf >= 0) {
                    Message2 message24 = this.messageQueue.get(indexOf);
                    this.currentMessage = message24;
                    if (message24 == null) {
                        Intrinsics.throwNpe();
                    }
                    // Still queued but now deleted or recalled: playback stops.
                    if (!messageUtils.isPlayable(message24) && this.currentMessage != null) {
                        stopPlaying$default(this, "updateData", false, 2, null);
                    }
                } else {
                    Message2 message25 = this.currentMessage;
                    if (message25 == null) {
                        Intrinsics.throwNpe();
                    }
                    // Never queued: playback goes on unless the message is deleted or recalled.
                    if (!messageUtils.isPlayable(message25) && this.currentMessage != null) {
                        stopPlaying$default(this, "updateData", false, 2, null);
                    }
                }
            }
        }
    }

    public final void stopPlaying(String str, boolean z) {
        String str2;
        if (!PatchProxy.proxy(new Object[]{str, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12863).isSupported) {
            String str3 = this.tag;
            StringBuilder sb = new StringBuilder("stopPlaying from = ");
            sb.append(str);
            sb.append(" ignoreWhenCloseFace = ");
            sb.append(z);
            sb.append(" msgId = ");
            Message2 message2 = this.currentMessage;
            if (message2 != null) {
                str2 = message2.getUuid();
            } else {
                str2 = null;
            }
            sb.append(str2);
            ImLog.logInfo(str3, sb.toString());
            // Clearing lastTryDownMessage makes any pending download callback skip playback.
            this.lastTryDownMessage = null;
            this.currentMessage = null;
            // Passes the caller's reason and the ignoreWhenCloseFace flag on to the player.
            this.player.stop(str, z);
        }
    }

    private final void startPlayback(Message2 message2, File file, String str) {
        if (!PatchProxy.proxy(new Object[]{message2, file, str}, this, changeQuickRedirect, false, 12858).isSupported) {
            ImLog.logInfo(this.tag, "realPlay msgId = " + message2.getUuid() + " from = " + str);
            MediaRenderTracker.instance.markPlayStart(message2.getUuid());
            AudioPlayerManager audioPlayerManager = this.player;
            StringBuilder sb = new StringBuilder("realPlay from = ");
            sb.append(str);
            // The play reason is passed to the player prefixed with "realPlay from = ".
            audioPlayerManager.playFile(file, message2.getUuid(), sb.toString());
            this.currentMessage = message2;
            this.lastTryDownMessage = null;
            // Uses the default argument, so the played flag is written with the update flag set to
            // true.
            MessageUtils.markPlayed$default(messageUtils, message2, false, 1, null);
            // The listener is told only once the player has been given the file, which
            // AudioInputManager forwards as onMessageReady.
            this.listener.onAudioStop(message2);
        }
    }

    /**
     * Returns true only when a local file exists and playback starts at once; a toggle stop, a
     * null message or a started download gives false.
     */
    public final boolean play(Message2 message2, boolean z, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message2, new Byte(z ? (byte) 1 : (byte) 0), str}, this, changeQuickRedirect, false, 12864);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (message2 == null) {
            return false;
        }
        ImLog.logInfo(this.tag, "play from = " + str + " downComplete = " + z + " msgId = " + message2.getUuid());
        // A second play of the message already playing acts as a stop.
        if (Intrinsics.areEqual(message2, this.currentMessage)) {
            StringBuilder sb = new StringBuilder("play message from = ");
            sb.append(str);
            sb.append(" down = ");
            sb.append(z);
            sb.append(" msgId = ");
            sb.append(message2.getUuid());
            stopPlaying$default(this, sb.toString(), false, 2, null);
            return false;
        }
        // The listener is told of every attempt, including ones that must download first.
        this.listener.onAudioStart(message2);
        if (!z) {
            // The render timing is started only on a first attempt, not on the call made after a
            // download completes.
            MediaRenderTracker.instance.startTiming(message2.getUuid());
        }
        File localAudioFile = messageUtils.getLocalAudioFile(message2);
        if (localAudioFile == null) {
            // Recorded so that only this message's download may later start playback; a newer play
            // or a stop replaces or clears it.
            this.lastTryDownMessage = message2;
            ImLog.logInfo(this.tag, "play with audioFile null from=" + str + " downComplete=" + z + " msgId=" + message2.getUuid());
            MediaDownloadManager.getInstance().download(message2, new DownloadCallback(message2));
            return false;
        }
        startPlayback(message2, localAudioFile, str);
        return true;
    }

    // Default-argument bridge: bit 2 of the mask makes ignoreWhenCloseFace fall back to false
    public static void stopPlaying$default(AudioPlayHelper audioPlayHelper, String str, boolean z, int mask, Object obj) {
        if (!PatchProxy.proxy(new Object[]{audioPlayHelper, str, new Byte(z ? (byte) 1 : (byte) 0), new Integer(mask), obj}, null, changeQuickRedirect, true, 12859).isSupported) {
            // Every caller in this class passes mask 2, so these stops always use false.
            audioPlayHelper.stopPlaying(str, (mask & 2) != 0 ? false : z);
        }
    }

    @Metadata
    public static final class MessageUtils {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MessageUtils() {
        }

        public /* synthetic */ MessageUtils(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean canAutoPlay(Message2 message2) {
            boolean z = true;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 12852);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // A message can auto-play only if it is not deleted, not recalled and its "isPlayed"
            // entry is not "1".
            if (message2.isDeleted() || message2.isRecalled() || TextUtils.equals(message2.getLocalExt().get("isPlayed"), "1")) {
                z = false;
            }
            return z;
        }

        public final boolean isAudioTypeValid(Message2 message2) {
            boolean z = true;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 12853);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // Types other than the two accepted codes, and messages sent by this user, are left
            // out of the queue.
            if ((message2.getMsgType() != 17 && message2.getMsgType() != 501) || message2.isSelf()) {
                z = false;
            }
            return z;
        }

        public final boolean isPlayable(Message2 message2) {
            boolean z = true;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 12851);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // Unlike canAutoPlay, a message already played still counts as playable.
            if (message2.isDeleted() || message2.isRecalled()) {
                z = false;
            }
            return z;
        }

        public final void setLocalPath(Message2 message2, String str) {
            File file;
            if (!PatchProxy.proxy(new Object[]{message2, str}, this, changeQuickRedirect, false, 12855).isSupported) {
                // Null or empty paths are ignored, and the path is stored only when it names an
                // existing regular file.
                if (!(str == null || str.length() == 0)) {
                    if (str != null) {
                        file = new File(str);
                    } else {
                        file = null;
                    }
                    if (file != null && file.exists() && file.isFile()) {
                        message2.getLocalExt().put("localpath", str);
                    }
                }
            }
        }

        public final File getLocalAudioFile(Message2 message2) {
            File file;
            String localPath;
            boolean z;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 12857);
            if (proxy.isSupported) {
                return (File) proxy.result;
            }
            if (message2 != null) {
                localPath = message2.getLocalExt().get("localpath");
            } else {
                localPath = null;
            }
            // A missing or empty "localpath" entry means there is no local audio, and play starts
            // a download.
            if (localPath == null || localPath.length() == 0) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                return null;
            }
            if (localPath != null) {
                file = new File(localPath);
            } else {
                file = null;
            }
            // A stored path whose file is gone or is not a regular file also yields null, so the
            // audio is downloaded again.
            if (file == null || !file.exists() || !file.isFile()) {
                return null;
            }
            return file;
        }

        public final void markPlayed(Message2 message2, boolean z) {
            if (!PatchProxy.proxy(new Object[]{message2, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12854).isSupported) {
                // Writes only when the message is not yet marked, so repeat plays do not update
                // the message again.
                if (!Intrinsics.areEqual((Object) "1", (Object) message2.getLocalExt().get("isPlayed"))) {
                    message2.getLocalExt().put("isPlayed", "1");
                    // With z true the change is also passed to the message utility's
                    // updateMessage, not just kept in the local extension.
                    if (z && message2 != null) {
                        com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils.updateMessage(message2);
                    }
                }
            }
        }

        // Default-argument bridge: bit 1 of the mask makes the update flag fall back to true
        public static void markPlayed$default(MessageUtils messageUtils, Message2 message2, boolean z, int mask, Object obj) {
            if (!PatchProxy.proxy(new Object[]{messageUtils, message2, new Byte(z ? (byte) 1 : (byte) 0), new Integer(mask), obj}, null, changeQuickRedirect, true, 12856).isSupported) {
                // startPlayback calls this with mask 1, so marking a message as played always
                // requests the update.
                messageUtils.markPlayed(message2, (mask & 1) != 0 ? true : z);
            }
        }
    }
}
