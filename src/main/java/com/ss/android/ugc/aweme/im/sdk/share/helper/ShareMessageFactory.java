package com.ss.android.ugc.aweme.im.sdk.share.helper;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareAwemeContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.TextContent;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Turns a share package into the message content that goes to the picked contacts, and keeps it
 * under the share's request id until ShareMessageSender sends that request.
 */
public final class ShareMessageFactory {
    private static final Map<String, BaseContent> CONTENTS = new ConcurrentHashMap<>();

    private ShareMessageFactory() {
    }

    /**
     * A video ("aweme", "story_video") becomes a video card; any other package with a link is sent
     * as its link. Nothing is kept when there are no contacts or the package makes no content.
     */
    public static void buildMessages(String requestId, SharePackage sharePackage, List<IMContact> contacts) {
        if (requestId == null || sharePackage == null || contacts == null || contacts.isEmpty()) {
            return;
        }
        BaseContent content = buildContent(sharePackage);
        if (content != null) {
            CONTENTS.put(requestId, content);
        }
    }

    /**
     * The content built for the request, given out once; without one, the content of the share
     * package (null when there is no package or it makes none).
     */
    public static BaseContent take(String requestId, SharePackage sharePackage) {
        BaseContent content = requestId != null ? CONTENTS.remove(requestId) : null;
        if (content == null && sharePackage != null) {
            content = buildContent(sharePackage);
        }
        return content;
    }

    private static BaseContent buildContent(SharePackage sharePackage) {
        if ("aweme".equals(sharePackage.targetId) || "story_video".equals(sharePackage.targetId)) {
            ShareAwemeContent content = new ShareAwemeContent();
            content.itemId = sharePackage.extras.getString("aid");
            content.user = sharePackage.extras.getString("author_id");
            content.awemeType = sharePackage.extras.getInt("aweme_type");
            content.title = sharePackage.content;
            content.contentName = sharePackage.description;
            if (!TextUtils.isEmpty(sharePackage.coverUrl)) {
                UrlModel cover = new UrlModel();
                List<String> urls = new ArrayList<>();
                urls.add(sharePackage.coverUrl);
                cover.setUrlList(urls);
                content.coverUrl = cover;
            }
            return content;
        }
        if (!TextUtils.isEmpty(sharePackage.linkUrl)) {
            return TextContent.obtain(sharePackage.linkUrl);
        }
        return null;
    }
}
