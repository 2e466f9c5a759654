/*
 * Moves a message's attachment list to and from a __files JSON object kept inside its content
 * string, with one entry per attachment keyed by display type. Both methods change the given
 * Message2 in place and return it. When there is nothing to convert, they return it untouched.
 */
package com.bytedance.im.core.internal.utils;

import android.text.TextUtils;

import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.MessageAttachment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageAttachmentCodec {

    public static Message2 packAttachments(Message2 message) {
        if (message == null || message.getAttachments() == null || message.getAttachments().isEmpty()) {
            return message;
        }
        JSONObject files = new JSONObject();
        for (MessageAttachment attachment : message.getAttachments()) {
            // Display type is the key in __files, so attachments without one are dropped, and of
            // two with the same display type only the later one is kept.
            if (TextUtils.isEmpty(attachment.getDisplayType())) {
                continue;
            }
            try {
                JSONObject fileObj = new JSONObject();
                fileObj.put("length", attachment.getLength());
                fileObj.put("md5", attachment.getHash());
                fileObj.put("mime", attachment.getMimeType());
                fileObj.put("remoteURL", attachment.getRemoteUrl());
                fileObj.put("displayType", attachment.getDisplayType());
                fileObj.put("type", attachment.getType());
                fileObj.put("ext", ConversationUtils.toJson(attachment.getExt()));
                files.put(attachment.getDisplayType(), fileObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // Existing content must be a JSON object; if it is not, the constructor throws, the
            // catch below swallows it, and the content stays unchanged.
            JSONObject contentObj = TextUtils.isEmpty(message.getContent()) ? new JSONObject() :
                    new JSONObject(message.getContent());
            // Replaces any earlier __files value, with an empty object if every attachment was
            // skipped.
            contentObj.put("__files", files);
            message.setContent(contentObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    public static Message2 unpackAttachments(Message2 message) {
        if (message == null || TextUtils.isEmpty(message.getContent())) {
            return message;
        }
        List<MessageAttachment> attachments = new ArrayList<>();
        try {
            JSONObject contentObj = new JSONObject(message.getContent());
            JSONObject filesObj = contentObj.optJSONObject("__files");
            if (filesObj == null) {
                return message;
            }
            Iterator<String> keys = filesObj.keys();
            // Indexes are assigned 0, 1, 2… in the order filesObj yields its keys.
            int index = 0;
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject fileObj = filesObj.getJSONObject(key);
                MessageAttachment attachment = new MessageAttachment();
                attachment.setMsgUuid(message.getUuid());
                attachment.setDisplayType(key);
                attachment.setLength(fileObj.optLong("length"));
                attachment.setHash(fileObj.optString("md5"));
                attachment.setMimeType(fileObj.optString("mime"));
                attachment.setRemoteUrl(fileObj.optString("remoteURL"));
                attachment.setType(fileObj.optString("type"));
                attachment.setIndex(index++);
                attachment.setStatus(1);
                attachment.setExt(ConversationUtils.fromJson(fileObj.optJSONObject("ext")));
                attachments.add(attachment);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty result leaves the existing attachment list in place instead of clearing it.
        if (!attachments.isEmpty()) {
            message.setAttachments(attachments);
        }
        return message;
    }
}
