/*
 * Binds a shared picture or video post inside a chat bubble. bind picks the icons and the follow
 * button from the content's aweme type, loads the cover and thumbnail, fills the name and
 * subtitle, and puts click-routing tags on the tappable views. initViews must run before bind or
 * setClickListener, because it looks up every view (under contentView when set, else itemView) and
 * creates the bubble tip binder those methods use. For types 0 and 2, bind asks the user cache
 * about the post's author, and refreshFollow then decides whether the follow button stays visible.
 * Each method first offers its call to PatchProxy and returns early when the redirect handles it.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatManager;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareAwemeContent;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadConfig;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.List;
import com.ss.android.ugc.aweme.R;

/**
 * 主要用于share消息的收和发两种状态
 */
public class SharePicViewHolder extends BaseChatViewHolder<ShareAwemeContent> {
    public SmartImageView coverImage;
    public View bubbleView;
    public TextView typeLabel;
    public RemoteImageView thumbnail;
    public TextView followButton;
    public ImageView picIcon;
    public TextView titleText;
    public TextView descText;
    public ImageView playIcon;
    public ChatShareTipHolder bubbleBinder;
    /**
     * Passed as the extra value of the cover image load; the send subclass overwrites it in its
     * constructor, after this initializer has run.
     */
    public String bizTag = "IMSharePicRecv";

    /**
     * Shared by all instances and passed to every PatchProxy.proxy call; when a call reports
     * isSupported, the method body is skipped.
     */
    public static ChangeQuickRedirect redirect;

    public SharePicViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }

    /**
     * After the base attach work, hands extraCallback to ChatManager.addMessage each time the view
     * is attached.
     */
    @Override
    public void onViewAttached() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, redirect, false, 15571);
        if (proxyResult.isSupported) {
            return;
        }
        super.onViewAttached();
        ChatManager.addMessage(extraCallback);
    }

    @Override
    public void bind(Message2 message, Message2 prevMessage, ShareAwemeContent content, int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message, prevMessage, content, Integer.valueOf(position)}, this, redirect, false, 15574);
        if (proxyResult.isSupported) {
            return;
        }
        super.bind(message, prevMessage, content, position);

        int awemeType = content.getAwemeType();
        // typeLabel is hidden on every bind, so a recycled holder does not keep it from an earlier
        // type 23 item; only type 23 shows it again.
        typeLabel.setVisibility(View.GONE);
        // Types 0 and 23 show the picture icon and hide the play icon and follow button; all other
        // types show the play icon and, for now, the follow button. The follow state set here is
        // decided again below: type 5, for example, ends hidden through the else branch, while
        // types 0 and 2 wait for refreshFollow.
        if (awemeType == 0 || awemeType == 23) {
            picIcon.setVisibility(View.VISIBLE);
            playIcon.setVisibility(View.GONE);
            followButton.setVisibility(View.GONE);
            if (awemeType == 23) {
                typeLabel.setVisibility(View.VISIBLE);
            }
        } else {
            picIcon.setVisibility(View.GONE);
            playIcon.setVisibility(View.VISIBLE);
            followButton.setVisibility(View.VISIBLE);
        }
        // The cover goes through displayWithLighten with bizTag as its extra and two flags read
        // from the SDK proxy, while the thumbnail is loaded separately through displayWithFresco.
        final ImageLoadConfig coverImgConfig = new ImageLoadConfig(coverImage);
        coverImgConfig.urlModel = content.getCoverUrl();
        coverImgConfig.setExtra(bizTag);
        coverImgConfig.autoRotate = ImSdkCore.getInstance().getProxy().userFrescoImPrivateCache();
        coverImgConfig.autoPlay = ImSdkCore.getInstance().getProxy().userFrescoImEncryptCache();
        ImFrescoHelper.displayWithLighten(coverImgConfig);

        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(thumbnail)
                .setUrlModel(content.getContentThumb()).config);

        // The content name fills titleText, while getTitle feeds descText as a subtitle, which is
        // hidden when the title is null or empty.
        String title = content.getTitle();
        titleText.setText(content.getContentName());

        // 子标题
        if (!TextUtils.isEmpty(title)) {
            descText.setText(title);
            descText.setVisibility(View.VISIBLE);
        } else {
            descText.setVisibility(View.GONE);
        }

        // Only types 0 and 2 query the author's follow state; the answer arrives in the callback,
        // which calls refreshFollow with the user, or with null on error.
        if (awemeType == 0 || awemeType == 2) {
            // 查询是否关注该用户
            IMUserCache.queryUserByIds(content.getUser(), content.getSecUid(), "ShareAwemeReceiveViewHolder-bind", new UserQueryCallback() {
                public boolean followFlag;

                @Override
                public void onQueryError(Throwable throwable) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{throwable}, this, redirect, false, 15569);
                    if (proxyResult.isSupported) {
                        return;
                    }
                    // On error refreshFollow gets null, which it treats as follow status 0, so the
                    // button can still appear when the other conditions hold.
                    refreshFollow(null, followFlag);
                    ImLog.logError("ShareAwemeReceiveViewHolder", "bind onQueryError: " + throwable.getMessage());
                }

                @Override
                public void onQueryResult(IMUser queryUser) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{queryUser}, this, redirect, false, 15568);
                    if (proxyResult.isSupported) {
                        return;
                    }
                    refreshFollow(queryUser, followFlag);
                }
            });
        } else {
            followButton.setVisibility(View.GONE);
        }
        // Click handling reads these tags by key: types 0 and 2 store different values under the
        // first key on focusListener, both store the item id, and the follow button carries the
        // message. Other types give these two views no new tags.
        if (awemeType == 0) {
            focusListener.setTag(50331648, 2);
            focusListener.setTag(67108864, content.getItemId());
            followButton.setTag(50331648, 5);
            followButton.setTag(67108864, message);
        } else if (awemeType == 2) {
            focusListener.setTag(50331648, 8);
            focusListener.setTag(67108864, content.getItemId());
            followButton.setTag(50331648, 5);
            followButton.setTag(67108864, message);
        }
        // thumbnail and titleText get the same tag pair, with the content object under its own
        // key, for every type.
        thumbnail.setTag(50331648, 4);
        thumbnail.setTag(100663296, content);

        titleText.setTag(50331648, 4);
        titleText.setTag(100663296, content);
        // userBinder shows the sender read from extraCallback, with the sender id turned into a
        // string.
        userBinder.bindUser(String.valueOf(extraCallback.getSender()), extraCallback.getSecSender());

    }

    @Override
    public void bind(Message2 message, Message2 prevMessage, ShareAwemeContent content, int position, List<Object> payloads) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message, prevMessage, content, Integer.valueOf(position), payloads}, this, redirect, false, 15579);
        if (proxyResult.isSupported) {
            return;
        }
        super.bind(message, prevMessage, content, position, payloads);

        // Forwards the same arguments to bubbleBinder, which only exists after initViews has run.
        bubbleBinder.bindMessage(itemView, message, prevMessage, content, position, payloads);
    }

    @Override
    public void bindSurface() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, redirect, false, 15575);
        if (proxyResult.isSupported) {
            return;
        }
        super.bindSurface();
    }

    /**
     * Marks the background drawable as auto-mirrored so it flips in right-to-left layouts; a null
     * view, or a view without a background, is left alone.
     */
    public void setBackgroundMirror(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, redirect, false, 15573);
        if (proxyResult.isSupported) {
            return;
        }
        if (view != null) {
            Drawable background = view.getBackground();
            if (background != null) {
                background.setAutoMirrored(true);
            }
        }
    }

    @Override
    public void initViews() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, redirect, false, 15570);
        if (proxyResult.isSupported) {
            return;
        }
        super.initViews();
        // Views are looked up under contentView when the base class has set one, otherwise under
        // the whole itemView.
        if (contentView != null){
            initViews(contentView);
        } else {
            initViews(itemView);
        }
    }

    private void initViews(View parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent}, this, redirect, false, 15578);
        if (proxyResult.isSupported) {
            return;
        }
        // focusListener wraps the split view; bind puts tags on it and setClickListener gives it
        // the click listener.
        focusListener = ContentViewContainer.wrap(parent.findViewById(R.id.split));

        bubbleView = parent.findViewById(R.id.content_container);

        thumbnail = parent.findViewById(R.id.ivThumbnail);

        titleText = parent.findViewById(R.id.tvName);

        followButton = parent.findViewById(R.id.tv_add_friend);
        coverImage = (SmartImageView) parent.findViewById(R.id.iv_cover_image);
        typeLabel = parent.findViewById(R.id.iv_pic_type);
        playIcon = (ImageView) parent.findViewById(R.id.big_play_btn);
        picIcon = parent.findViewById(2131296774);
        descText = parent.findViewById(R.id.tvTitle);

        // Needs bubbleView to be looked up first, so it stays after the lookup above.
        setBackgroundMirror(bubbleView);

        // A new tip binder is bound to the same parent and focusListener; the payload bind relies
        // on it.
        bubbleBinder = new ChatShareTipHolder();
        bubbleBinder.bindViews(parent, focusListener);
    }

    /**
     * The same listener goes to the follow button, thumbnail, title and focusListener, so the
     * handler tells them apart by the tags set in bind; pressFeedback gives each of them press
     * feedback. initViews must already have run, or these fields are null.
     */
    @Override
    public void setClickListener(final View.OnClickListener listener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{listener}, this, redirect, false, 15572);
        if (proxyResult.isSupported) {
            return;
        }
        super.setClickListener(listener);
        followButton.setOnClickListener(listener);
        thumbnail.setOnClickListener(listener);
        titleText.setOnClickListener(listener);
        focusListener.setClickListener(listener);

        pressFeedback.attach(followButton, thumbnail, titleText);
        pressFeedback.attachTo(focusListener);
    }

    /**
     * 处理分享消息中关注按钮的显示。
     */
    private void refreshFollow(IMUser imUser, boolean followFlag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imUser, new Byte(followFlag ? (byte) 1 : (byte) 0)}, this, redirect, false, 15576);
        if (proxyResult.isSupported) {
            return;
        }
        // A null user, as passed on a query error, counts as status 0, which allows the button.
        int followStatus = imUser == null ? 0 : imUser.getFollowStatus();
        // Compares the shared content's user id with the logged-in user's id, so the button stays
        // hidden on the user's own posts.
        boolean isSelf = TextUtils.equals(
                this.content.getUser(),
                AccountServices.getUserService().getCurUserId());

        //分享内容的好友不是自己
        boolean canFollow = followStatus == 0 && !isSelf;
        // Example: status 0, another user's post and the config flag on give VISIBLE; any nonzero
        // status, the user's own post or the flag off give GONE.
        if (canFollow && ImSdkCore.getConfig().needAwemeMsgShowFollow()) {
            followButton.setVisibility(View.VISIBLE);
        } else {
            followButton.setVisibility(View.GONE);
        }
    }
}
