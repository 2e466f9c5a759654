/*
 * Sends picture messages and uploads the local files behind OnlyPictureContent, ImageContent and
 * PoiContent, through one lazily built shared instance. Batch sends start in sendInBackground,
 * which builds messages on a background task. From there, sendPhotoMessage either reuses upload
 * results found in ImResCacheManager and sends at once, or goes through sendToIm, whose creation
 * callback encodes the picture in sendOriginImage and then hands the message to
 * sendMessageWithParams. uploadContent resolves a local file with getLocalPath and either queues a
 * path upload or encodes the picture first and then queues an image upload. Encoded files are
 * counted in pendingCounts by incrementPending and released by decrementPending.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net;

import android.text.TextUtils;
import android.widget.Toast;

import bolts.Task;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.im.core.api.conversation.MessageBuilder;
import com.bytedance.ies.im.core.api.callback.ExtendedMessageListener;
import com.bytedance.ies.im.core.api.callback.MessageBatchListener;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImCheckPictureConfigProvider;
import com.ss.android.ugc.aweme.im.sdk.chat.input.permission.EmojiAddParamsFactory;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ImResCacheModel;
import com.ss.android.ugc.aweme.im.sdk.chat.model.OnlyPictureContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.PoiContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ImageContent;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.ImResCacheManager;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.UrlModelWithFlagListener;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.task.ImageUploadTask;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.task.OnlyPictureUploadTask;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.task.PathUploadTask;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.task.UploadTask;
import com.ss.android.ugc.aweme.im.sdk.utils.BitmapUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.LazyValue;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends picture messages and queues the uploads of their files.
 */
public class ImMessageSender extends BaseMessageSender {
    /**
     * Redirect hook passed to every PatchProxy.proxy call in this class; the proxy result decides
     * whether a method's own body runs.
     */
    public static ChangeQuickRedirect changeRedirect;

    /**
     * Number of outstanding uses of each encoded file path, keyed by path; an entry exists only
     * while its count is above zero.
     */
    public HashMap<String, Integer> pendingCounts = new HashMap<>();

    /**
     * Holds the shared instance; create() runs on the first get() and builds it through
     * newInstance unless the patch guard supplies one.
     */
    public static LazyValue<ImMessageSender> instanceHolder = new LazyValue<ImMessageSender>() {
        public static ChangeQuickRedirect changeRedirect;

        @Override
        public ImMessageSender create() {
            // Each method starts with this guard: when the proxy reports isSupported, its result
            // is returned and the rest of the body is skipped; the numeric argument differs from
            // method to method.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeRedirect, false, 14049);
            if (result.isSupported) {
                return (ImMessageSender) result.result;
            }

            return newInstance();
        }

        public ImMessageSender newInstance() {
            return new ImMessageSender();
        }
    };

    /**
     * Private, so instances come only from instanceHolder.
     */
    private ImMessageSender() {
        // Empty body
    }

    public static ImMessageSender getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeRedirect, true, 14064);
        if (result.isSupported) {
            return (ImMessageSender) result.result;
        }

        // Returns the lazily created instance, building it on the first call.
        return instanceHolder.get();
    }

    /**
     * Queues an upload of a bare file path with no existence check, the same task shape that
     * uploadContent builds for PoiContent and OnlyPictureContent after it has verified the file.
     */
    public void queueUpload(String filePath, UrlModelWithFlagListener listener) {
        if (PatchProxy.proxy(new Object[]{filePath, listener}, this, changeRedirect, false, 14068).isSupported) {
            return;
        }

        PathUploadTask uploadTask = new PathUploadTask();
        uploadTask.path = filePath;
        uploadTask.setListener(listener);
        // Records when the task was queued, just before it is handed to submitUploadTask.
        uploadTask.startTime = System.currentTimeMillis();
        submitUploadTask(uploadTask);
    }

    @Override
    public UploadTask createUploadTask(Message2 message, BaseContent content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message, content}, this, changeRedirect, false, 14057);
        if (result.isSupported) {
            return (UploadTask) result.result;
        }

        if (content instanceof OnlyPictureContent) {
            return new OnlyPictureUploadTask(handler, (OnlyPictureContent) content, message);
        } else if (content instanceof ImageContent) {
            return new ImageUploadTask(handler, (ImageContent) content, message);
        }
        return null;
    }

    /**
     * Swaps the listener of an upload already registered in uploadTasks under
     * UploadTask.getUploadKey(message). Message type 2 is treated as a PathUploadTask and type 27
     * as an ImageUploadTask, so the stored task must have that class or the cast throws. Other
     * types and keys with no task change nothing.
     */
    public void setUploadCallback(Message2 message, UrlModelWithFlagListener listener) {
        if (PatchProxy.proxy(new Object[]{message, listener}, this, changeRedirect, false, 14062).isSupported) {
            return;
        }

        UploadTask uploadTask = null;
        String key = UploadTask.getUploadKey(message);
        if (message.getMsgType() == 2) {
            uploadTask = uploadTasks.get(key);
            if (uploadTask != null) {
                ((PathUploadTask) uploadTask).setListener(listener);
            }
        } else if (message.getMsgType() == 27) {
            uploadTask = uploadTasks.get(key);
            if (uploadTask != null) {
                ((ImageUploadTask) uploadTask).listener = listener;
            }
        }
    }

    /**
     * Detaches the listener from the matching registered upload, so the task keeps no reference to
     * it; it uses the same key and type rules as setUploadCallback.
     */
    public void clearUploadCallback(Message2 message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeRedirect, false, 14067).isSupported) {
            return;
        }

        String key = UploadTask.getUploadKey(message);
        if (message.getMsgType() == 2) {
            UploadTask uploadTask = uploadTasks.get(key);
            if (uploadTask != null) {
                ((PathUploadTask) uploadTask).setListener(null);
            }
        } else if (message.getMsgType() == 27) {
            UploadTask uploadTask = uploadTasks.get(key);
            if (uploadTask != null) {
                ((ImageUploadTask) uploadTask).listener = null;
            }
        }
    }

    /**
     * Re-prepares a stored picture message and sends it again. The content JSON is parsed by
     * message type. If a remote url is already present, the status is only reset to 0 and saved,
     * with no send. Otherwise, missing compressed or check files are regenerated from picturePath.
     * A compressor result of 2 shows the im_pic_file_exceed_limit toast and stops, leaving the
     * status unchanged. Messages of types other than 2 and 27 are ignored.
     */
    public void checkAndSend(Message2 msg, long sendIMStartTime) {
        if (PatchProxy.proxy(new Object[]{msg, sendIMStartTime}, this, changeRedirect, false, 14073).isSupported) {
            return;
        }
        if (msg.getMsgType() == 2) {
            OnlyPictureContent content = GsonHelper.fromJson(msg.getContent(), OnlyPictureContent.class);
            if (content.getUrl() != null) {
                msg.setMsgStatus(0);
                MessageUtils.updateMessage(msg);
                return;
            }

            // Compression runs only when raw sending is off and a compress path is named but not
            // on disk. For example, with sendRaw false and compressPath "/c/p.jpg" absent,
            // compressImage(picturePath, "/c/p.jpg") rebuilds it; an existing file is reused as
            // is.
            if (!content.isSendRaw()
                && !TextUtils.isEmpty(content.getCompressPath()) && !FileUtils.isRegularFile(content.getCompressPath())) {
                int imageSize = BitmapUtils.compressImage(content.getPicturePath(), content.getCompressPath());
                if (imageSize == 2) {
                    DmtToast.makeText(AppContextManager.INSTANCE.getApplicationContext(), R.string.im_pic_file_exceed_limit, Toast.LENGTH_LONG).show();
                    return;
                }
            }

            // The status is reset and persisted before the message goes to sendMessageWithParams;
            // no log params are passed on this path.
            msg.setMsgStatus(0);
            MessageUtils.updateMessage(msg);
            sendMessageWithParams(msg, sendIMStartTime, null);
        } else if (msg.getMsgType() == 27) {
            ImageContent content = GsonHelper.fromJson(msg.getContent(), ImageContent.class);
            if (content.getUrl() != null) {
                msg.setMsgStatus(0);
                MessageUtils.updateMessage(msg);
                return;
            }

            // Same compressed-file rebuild as for type 2 messages.
            if (!content.isSendRaw()
                && !TextUtils.isEmpty(content.getCompressPath()) && !FileUtils.isRegularFile(content.getCompressPath())) {
                int imageSize = BitmapUtils.compressImage(content.getPicturePath(), content.getCompressPath());
                if (imageSize == 2) {
                    DmtToast.makeText(AppContextManager.INSTANCE.getApplicationContext(), R.string.im_pic_file_exceed_limit, Toast.LENGTH_LONG).show();
                    return;
                }
            }


            // Only the first check picture is examined. It is rebuilt from picturePath at the
            // width and height given by ImCheckPictureConfigProvider, and only when its path is
            // non-empty and the file is missing.
            List<String> checkPics = content.getCheckPics();
            if (checkPics != null && checkPics.size() > 0 && !TextUtils.isEmpty(checkPics.get(0)) && !FileUtils.isRegularFile(checkPics.get(0))) {
                int checkSize = BitmapUtils.compressForCheck(content.getPicturePath(), checkPics.get(0),
                        ImCheckPictureConfigProvider.instance.getWidth(), ImCheckPictureConfigProvider.instance.getHeight());
                if (checkSize == 2) {
                    DmtToast.makeText(AppContextManager.INSTANCE.getApplicationContext(), R.string.im_pic_file_exceed_limit, Toast.LENGTH_LONG).show();
                    return;
                }
            }


            // Both regenerated files are in place at this point, so the message is marked, saved
            // and sent.
            msg.setMsgStatus(0);
            MessageUtils.updateMessage(msg);
            sendMessageWithParams(msg, sendIMStartTime, null);
        }
    }

    /**
     * Uploads the file behind a content object and reports through listener.onComplete. An
     * existing file for PoiContent or OnlyPictureContent becomes a PathUploadTask. ImageContent
     * uploads directly only when both its main file and its first check picture exist; otherwise
     * it is encoded first. An existing file of any other content type gets no callback. A missing
     * file reports "file_path_not_exist_error" for a non-empty path and "file_path_error" for a
     * null or empty one. These branches call listener without a null check.
     */
    public void uploadContent(BaseContent content, final UrlModelWithFlagListener listener) {
        if (PatchProxy.proxy(new Object[]{content, listener}, this, changeRedirect, false, 14070).isSupported) {
            return;
        }

        String path = getLocalPath(content);
        if (FileUtils.isRegularFile(path)) {
            if (!(content instanceof PoiContent) && !(content instanceof OnlyPictureContent)) {
                if (content instanceof ImageContent) {
                    final ImageContent imageContent = (ImageContent) content;
                    List<String> checkPics = imageContent.getCheckPics();
                    // An ImageContent without any check picture fails at once with
                    // "file_path_error" and is not encoded.
                    if (checkPics == null || checkPics.size() == 0) {
                        listener.onComplete(0L, "file_path_error");
                        return;
                    }
                    String checkPath = imageContent.getCheckPics().get(0);
                    // The main file is compressPath when set, else picturePath. For example, with
                    // compressPath empty, picturePath "/p.jpg" and checkPath "/k.jpg" both
                    // present, the upload starts without encoding.
                    if (FileUtils.isRegularFile(TextUtils.isEmpty(imageContent.getCompressPath())
                            ? imageContent.getPicturePath() : imageContent.getCompressPath()) && FileUtils.isRegularFile(checkPath)) {
                        startUpload(imageContent, listener);
                    } else {
                        // Encode the picture first, then upload the encoded files
                        PhotoEncodeManager.getInstance().encodeAsync(path, imageContent.isSendRaw(),
                                new EncodeCallback() {
                                    public static ChangeQuickRedirect changeRedirect;

                                    @Override
                                    public void onEncoded(EncodeResult encodeResult) {
                                        if (PatchProxy.proxy(new Object[]{encodeResult}, this, changeRedirect, false, 14055).isSupported) {
                                            return;
                                        }

                                        // A null or unencoded result reports an error to the
                                        // listener and stops.
                                        if (encodeResult == null || !encodeResult.encoded) {
                                            if (listener != null) {
                                                listener.onComplete(0L, "file_path_error");
                                            }
                                            return;
                                        }

                                        // Each successful encode adds one use to both output
                                        // paths, so a path encoded twice needs two
                                        // decrementPending calls before that method returns true.
                                        // Empty paths are skipped by incrementPending.
                                        ImMessageSender.this.incrementPending(encodeResult.compressPath);
                                        ImMessageSender.this.incrementPending(encodeResult.checkPath);
                                        // The content is pointed at the encoded files before
                                        // startUpload, so the queued task uploads them. The check
                                        // list is replaced with only the encoded check path, or
                                        // left empty when the encoder produced none.
                                        imageContent.setCompressPath(encodeResult.compressPath);
                                        ArrayList<String> list = new ArrayList<>();
                                        String encodedCheckPath = encodeResult.checkPath;
                                        if (encodedCheckPath != null && !TextUtils.isEmpty(encodedCheckPath)) {
                                            list.add(encodedCheckPath);
                                        }
                                        imageContent.setCheckPics(list);
                                        startUpload(imageContent, listener);
                                    }

                                    @Override
                                    public void onError(String errors) {
                                        if (PatchProxy.proxy(new Object[]{errors}, this, changeRedirect, false, 14054).isSupported) {
                                            return;
                                        }
                                        if (listener != null) {
                                            listener.onComplete(0L, errors);
                                        }
                                    }
                                });
                    }
                }
            } else {
                // PoiContent and OnlyPictureContent upload the resolved path unchanged, with no
                // encoding step.
                PathUploadTask uploadTask = new PathUploadTask();
                uploadTask.path = path;
                uploadTask.setListener(listener);
                uploadTask.startTime = System.currentTimeMillis();
                submitUploadTask(uploadTask);
            }
        } else if (!TextUtils.isEmpty(path)) {
            listener.onComplete(0L, "file_path_not_exist_error");
        } else {
            listener.onComplete(0L, "file_path_error");
        }
    }

    public String getLocalPath(BaseContent content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content}, this, changeRedirect, false, 14063);
        if (result.isSupported) {
            return (String) result.result;
        }

        String path = null;
        if (content == null) {
            return null;
        }

        if (content instanceof PoiContent) {
            UrlModel mapUrl = ((PoiContent) content).getMapUrl();
            if (mapUrl != null && !TextUtils.isEmpty(mapUrl.getUri()) && mapUrl.getUri().startsWith("file://")) {
                path = mapUrl.getUri().substring(7);
            }
        } else if (content instanceof OnlyPictureContent) {
            OnlyPictureContent pictureContent = (OnlyPictureContent) content;
            UrlModel url = pictureContent.getUrl();
            if (url == null || url.getUri() != null && url.getUri().startsWith("file://")) {
                path = pictureContent.getPicturePath();
            }
        } else if (content instanceof ImageContent) {
            ImageContent imageContent = (ImageContent) content;
            if (imageContent.getUrl() == null) {
                path = imageContent.getPicturePath();
            }
        }
        return path;
    }

    /**
     * Sends each media item of a list to a conversation without blocking the caller. The start
     * time is taken before the empty check, and a null or empty list returns without work. The
     * messages are built on a bolts background thread; the string that task returns is then shown
     * as a toast on the UI thread by showToastTask.
     */
    public void sendInBackground(final String conversationId, List<EmojiAddParamsFactory> mListMedia) {
        if (PatchProxy.proxy(new Object[]{conversationId, mListMedia}, this, changeRedirect, false, 14056).isSupported) {
            return;
        }
        final long sendIMStartTime = System.currentTimeMillis();
        if (mListMedia == null || mListMedia.size() == 0) {
            return;
        }

        Task.callInBackground(() -> buildMessagesDefault(conversationId, mListMedia, sendIMStartTime))
                .continueWith(task -> showToastTask(task), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Turns each media item into ImageContent through buildSendModel and sends it with
     * sendPhotoMessage, skipping items for which no model is built. The body returns null, so the
     * toast step after sendInBackground shows nothing for this path.
     */
    public String buildMessages(String toUser, List<EmojiAddParamsFactory> mListMedia, final boolean sendOrigin, final long sendImStartTime) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{toUser, mListMedia, Byte.valueOf(sendOrigin ? (byte) 1 : (byte) 0), Long.valueOf(sendImStartTime)},
                this, changeRedirect, false, 14066);
        if (result.isSupported) {
            return (String) result.result;
        }

        for (final EmojiAddParamsFactory params : mListMedia) {
            ImageContent content = PhotoEncodeManager.getInstance().buildSendModel(params, sendOrigin);
            if (content == null) {
                continue;
            }

            sendPhotoMessage(toUser, content, params, sendOrigin, sendImStartTime);
        }
        return null;
    }

    /**
     * Reuses earlier uploads from ImResCacheManager, keyed by the item's path and the sendOrigin
     * flag. Content of type 2702 needs a cache entry of kind 3 with an encrypted url model. Other
     * content needs a kind 0 entry with an encrypted url model plus a kind 1 entry with a
     * non-empty uri. On a hit, the cached urls are put into the content and the message is sent at
     * once with no upload. Any miss falls back to sendToIm, which encodes and uploads.
     */
    private void sendPhotoMessage(final String toUser, final ImageContent content, final EmojiAddParamsFactory
            params, final boolean sendOrigin, final long sendSTime) {
        if (PatchProxy.proxy(
                new Object[]{toUser, content, params, Byte.valueOf(sendOrigin ? (byte) 1 : (byte) 0), Long.valueOf(sendSTime)},
                this,
                changeRedirect,
                false,
                14058).isSupported) {
            return;
        }

        if (content.getType() == 2702) {
            ImResCacheModel modelPic = ImResCacheManager.INSTANCE.getCachedResource(params.getPath(), sendOrigin, 3);
            if (modelPic != null && modelPic.getEncryptUrlModel() != null) {
                ImLog.logInfo("PhotoMsgSender", "image without check model " + modelPic);
                content.setUrl(modelPic.getEncryptUrlModel());

                // Elapsed time is measured when the message is built and captured for the success
                // callback, so it excludes the send itself.
                final long elapsedTime = System.currentTimeMillis() - sendSTime;
                MessageBuilder.newBuilder()
                        .setConversationId(toUser)
                        .setContent(content)
                        .setAttachments(ImageContent.obtainAttachmentList(content))
                        .send(new ExtendedMessageListener() {
                            public static ChangeQuickRedirect changeRedirect;

                            @Override
                            public void onSendFailure(Conversation conversation, Message2 message,
                                          ImError fail) {

                            }

                            @Override
                            public void onSendSuccess(Conversation conversation, Message2 message) {
                                if (PatchProxy.proxy(new Object[]{conversation, message}, this, changeRedirect, false, 14050).isSupported) {
                                    return;
                                }
                                if (message != null) {
                                    // Marks the upload record for the sent message's uuid with
                                    // zero upload begin and end times, uploadStatus 2 and the
                                    // captured elapsed time.
                                    ResourceUploadInfo info = UploadRecordManager.INSTANCE.getRecord(message.getUuid());
                                    info.uploadBeginTime = 0;
                                    info.uploadEndTime = 0;
                                    info.uploadStatus = 2;
                                    info.elapsedTime = elapsedTime;
                                                    /*导致负数的耗时*/
                                    if (info.createTime != null && info.createTime > sendSTime) {
                                        info.waitTime = info.createTime - sendSTime;
                                    }
                                }

                            }

                            @Override
                            public void onBatchSendFailure(Conversation conversation, List<Message2> list, Map<Message2, ImError> distributionModels) {

                            }

                            @Override
                            public void onSendStart(Conversation conversation, Message2 message) {
                                // empty body
                            }

                            @Override
                            public void onBatchSendSuccess(Conversation conversation, List<Message2> list) {
                                // empty body
                            }
                        });
            } else {
                //send to im
                ImLog.logInfo("PhotoMsgSender", "cached modelPic is null without check");
                sendToIm(toUser, content, params, sendOrigin, sendSTime);
            }

        } else {
            // Origin image
            ImResCacheModel modelOrigin = null;
            // Looks up the cached entry of kind 0 for this path and flag.
            modelOrigin = ImResCacheManager.INSTANCE.getCachedResource(params.getPath(), sendOrigin, 0);
            ImLog.logInfo("PhotoMsgSender", "image origin model " + modelOrigin);

            if (modelOrigin != null && modelOrigin.getEncryptUrlModel() != null) {
                // Check image
                ImResCacheModel modelCheck = ImResCacheManager.INSTANCE.getCachedResource(params.getPath(), sendOrigin, 1);
                ImLog.logInfo("PhotoMsgSender", "image check model " + modelCheck);

                // The check entry counts only if its plain url model has a non-empty uri; that uri
                // becomes the content's single check picture.
                if (modelCheck != null && modelCheck.getUrlModel() != null && !TextUtils.isEmpty(modelCheck.getUrlModel().getUri())) {
                    content.setUrl(modelOrigin.getEncryptUrlModel());
                    String checkPicUri = modelCheck.getUrlModel().getUri();
                    List<String> list = new ArrayList<>();
                    list.add(checkPicUri);
                    content.setCheckPics(list);

                    // Captured the same way as on the type 2702 path.
                    final long elapsedTime = System.currentTimeMillis() - sendSTime;
                    MessageBuilder.newBuilder()
                            .setConversationId(toUser)
                            .setContent(content)
                            .setAttachments(ImageContent.obtainAttachmentList(content))
                            .send(new ExtendedMessageListener() {
                                public static ChangeQuickRedirect changeRedirect;

                                @Override
                                public void onSendFailure(Conversation conversation, Message2 message,
                                              ImError fail) {

                                }

                                @Override
                                public void onSendSuccess(Conversation conversation, Message2 message) {
                                    if (PatchProxy.proxy(new Object[]{conversation, message}, this, changeRedirect, false, 14051).isSupported) {
                                        return;
                                    }
                                    if (message != null) {
                                        // Same record update as on the type 2702 path.
                                        ResourceUploadInfo info = UploadRecordManager.INSTANCE.getRecord(message.getUuid());
                                        info.uploadBeginTime = 0;
                                        info.uploadEndTime = 0;
                                        info.uploadStatus = 2;
                                        info.elapsedTime = elapsedTime;
                                                        /*导致负数的耗时*/
                                        if (info.createTime != null && info.createTime > sendSTime) {
                                            info.waitTime = info.createTime - sendSTime;
                                        }
                                    }
                                }

                                @Override
                                public void onBatchSendFailure(Conversation conversation, List<Message2> list, Map<Message2, ImError> distributionModels) {

                                }

                                @Override
                                public void onSendStart(Conversation conversation, Message2 message) {
                                    // empty body
                                }

                                @Override
                                public void onBatchSendSuccess(Conversation conversation, List<Message2> list) {
                                    // empty body
                                }
                            });
                } else {
                    //send to IM
                    ImLog.logInfo("PhotoMsgSender", "cached modelOrigin checkPic is null");
                    // The origin entry exists but the check entry is unusable, so the picture goes
                    // through the full encode-and-send path.
                    sendToIm(toUser, content, params, sendOrigin, sendSTime);
                }

            } else {
                //Send toIm
                ImLog.logInfo("PhotoMsgSender", "cached modelOrigin originPic is null");
                sendToIm(toUser, content, params,sendOrigin, sendSTime);
            }

        }

    }

    /**
     * Creates the message with send type 0 through a MessageBatchListener instead of sending
     * cached urls. The message is encoded and sent only later, when onMessageCreated passes the
     * created message to sendOriginImage.
     */
    private void sendToIm(final String toUser, final ImageContent content,
                          final EmojiAddParamsFactory params, final boolean sendOrigin, final long sendSTime) {
        if (PatchProxy.proxy(new Object[]{toUser, content, params, Byte.valueOf(sendOrigin ? (byte) 1 : (byte) 0), Long.valueOf(sendSTime)}, this, changeRedirect, false, 14059).isSupported) {
            return;
        }
        MessageBuilder.newBuilder()
                .setConversationId(toUser)
                .setContent(content)
                .setAttachments(ImageContent.obtainAttachmentList(content))
                .setSendType(0)
                .send(new MessageBatchListener() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void onMessageCreated(Conversation conversation,
                                  Message2 distributionModel) {
                        if (PatchProxy.proxy(new Object[]{conversation, distributionModel}, this, changeRedirect, false, 14052).isSupported) {
                            return;
                        }
                        // The created message, its content and the log params travel on to the
                        // encode step together.
                        sendOriginImage(distributionModel, content, params, sendOrigin, sendSTime);
                    }

                    @Override
                    public void onMessagesCreated(Conversation conversation, List<Message2> list) {
                        // empty body
                    }
                });
    }


    /**
     * Adds one use of an encoded file path; null or empty paths are ignored. A new path starts at
     * 1, and calling twice for "/a.jpg" leaves 2.
     */
    public void incrementPending(String filePath) {
        if (PatchProxy.proxy(new Object[]{filePath}, this, changeRedirect, false, 14061).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        if (pendingCounts.containsKey(filePath)) {
            Integer reference = pendingCounts.get(filePath);
            if (reference != null) {
                pendingCounts.put(filePath, reference.intValue() + 1);
            }
        } else {
            pendingCounts.put(filePath, 1);
        }
    }

    /**
     * Releases one use of a path and returns true when no use remains. That is the case for an
     * empty path, a path never counted, or a count that falls to zero, which also removes the
     * entry. For example, a count of 2 becomes 1 and returns false; the next call removes the
     * entry and returns true.
     */
    public boolean decrementPending(String filePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, this, changeRedirect, false, 14060);
        if (result.isSupported) {
            return (boolean) result.result;
        }

        if (TextUtils.isEmpty(filePath)) {
            return true;
        }

        if (pendingCounts.containsKey(filePath)) {
            Integer reference = pendingCounts.get(filePath);
            if (reference != null) {
                // The decremented value is boxed again so it can be stored back into the map.
                Integer temp = (Integer) (reference.intValue() - 1);
                if (temp.intValue() > 0) {
                    pendingCounts.put(filePath, temp);
                    return false;
                } else {
                    pendingCounts.remove(filePath);
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * Continuation run on the UI thread after a background build; it shows the task's string
     * result as a toast when that string is non-empty and returns null as its Void result.
     */
    public static Void showToastTask(Task task) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, null, changeRedirect, true, 14071);
        if (result.isSupported) {
            return (Void) result.result;
        }

        String error = (String) task.getResult();
        if (!TextUtils.isEmpty(error)) {
            UIUtils2.showToast(AppContextManager.INSTANCE.getApplicationContext(), error);
        }
        return null;
    }

    /**
     * Entry used by sendInBackground; it fixes the sendOrigin flag to false and passes the raw
     * list through to buildMessages.
     */
    private String buildMessagesDefault(String toUser, List mListMedia, long sendImStartTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{toUser, mListMedia, sendImStartTime}, this, changeRedirect, false, 14074);
        if (result.isSupported) {
            return (String) result.result;
        }

        boolean sendRaw = Boolean.FALSE;
        return buildMessages(toUser, mListMedia, sendRaw, sendImStartTime);
    }

    /**
     * Queues an ImageUploadTask that has no message attached, wired to the caller's listener and
     * stamped with the queue time.
     */
    private void startUpload(final ImageContent content, final UrlModelWithFlagListener listener) {
        if (PatchProxy.proxy(new Object[]{content, listener}, this, changeRedirect, false, 14075).isSupported) {
            return;
        }
        ImageUploadTask uploadTask = new ImageUploadTask(handler, content, null);
        uploadTask.listener = listener;
        uploadTask.startTime = System.currentTimeMillis();
        submitUploadTask(uploadTask);
    }

    /**
     * Encodes the picture at the item's path and then sends the already created message. Only type
     * 27 messages are handled, and a null message is ignored. A null or failed encode result, and
     * an encoder error, return without sending. A successful result is counted in pendingCounts
     * for both output paths, applied to the content, written into the message, and sent with the
     * item's log params.
     */
    private void sendOriginImage(final Message2 message, final ImageContent content,
                                 final EmojiAddParamsFactory params,
                                 final boolean sendOrigin, final long sendSTime) {
        if (PatchProxy.proxy(new Object[]{message, content, params, Byte.valueOf(sendOrigin ? (byte) 1 : (byte) 0), Long.valueOf(sendSTime)}, this, changeRedirect, false, 14072).isSupported) {
            return;
        }
        if (message == null || message.getMsgType() != 27) {
            return;
        }
        PhotoEncodeManager.getInstance().encodeAsync(params.getPath(), sendOrigin,
                new EncodeCallback() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void onEncoded(EncodeResult encodeResult) {
                        if (PatchProxy.proxy(new Object[]{encodeResult}, this, changeRedirect, false, 14053).isSupported) {
                            return;
                        }

                        if (encodeResult == null || !encodeResult.encoded) {
                            return;
                        }

                        ImMessageSender.this.incrementPending(encodeResult.compressPath);
                        ImMessageSender.this.incrementPending(encodeResult.checkPath);

                        PhotoEncodeManager.getInstance().applyEncodeResult(content, encodeResult);
                        // The JSON content and tag 1 are refreshed before sending,
                        // so the sent message carries the encoded paths.
                        message.setContent(GsonHelper.toJson(content));
                        message.setTag(1, content);

                        sendMessageWithParams(message, sendSTime, params.logParams);
                    }

                    @Override
                    public void onError(String errors) {
                        // empty body
                    }
                });
    }



}
