package com.ss.android.ugc.aweme.im.sdk.chat.utils;

import android.text.TextUtils;

import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ImageContent;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.EncryptUrlModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The image sources of chat media rows: a local file, while it stands, before the uploaded urls.
 */
public final class ChatMediaUtils {

    private ChatMediaUtils() {
    }

    /**
     * The remote model with the local file's uri first in its url list; the remote model alone
     * when there is no local path, an encrypted one as its origin urls.
     */
    public static UrlModel buildUrlModel(UrlModel remote, String localPath) {
        if (TextUtils.isEmpty(localPath)) {
            return remote instanceof EncryptUrlModel ? EncryptUrlModel.convert((EncryptUrlModel) remote) : remote;
        }
        List<String> urls = new ArrayList<>();
        urls.add(localPath.startsWith("/") ? "file://" + localPath : localPath);
        if (remote != null && remote.getUrlList() != null) {
            urls.addAll(remote.getUrlList());
        }
        UrlModel model = new UrlModel();
        model.setUri(remote != null ? remote.getUri() : localPath);
        model.setUrlList(urls);
        if (remote != null) {
            model.setWidth(remote.getWidth());
            model.setHeight(remote.getHeight());
        }
        return model;
    }

    /** Whether the image's urls were fetched already, so it can load without asking for them. */
    public static boolean isUrlReady(Message2 message, ImageContent content) {
        EncryptUrlModel url = content != null ? content.getUrl() : null;
        return url != null && url.hasUrlList();
    }
}
