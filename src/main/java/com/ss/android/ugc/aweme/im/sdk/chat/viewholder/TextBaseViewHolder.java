/*
 * Binds a text chat message into its row: it builds the styled and emoji-animated text, recolours
 * links or hint links for default content, tags the row for the list, and can show a strip for the
 * message being replied to. bind drives all of this. bindReferenceInfo decides whether that strip
 * previews an image, through canShowRefImage and prepareRefImage, and inflates the strip's holder
 * on first use. When the image URL is missing, fetchRefImageUrl requests it in the background,
 * stores the first URL in the message's local extension under "ref_image_url", and calls
 * refreshRefMsg, so bindReferenceInfo runs again and finds the stored URL. refImageText and
 * showRefImage hold the outcome of the latest reference bind.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.proto.MessageStatus;
import com.bytedance.im.core.proto.ReferenceInfo;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.emoji.panel.anim.EmojiAnimator;
import com.ss.android.ugc.aweme.im.config.ImConfig2;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbTestBoolFlag;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbThirdGate;
import com.ss.android.ugc.aweme.im.sdk.abtest.MsgRefOpenFlag;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatMessageBinder;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatSpanFactory;
import com.ss.android.ugc.aweme.im.sdk.chat.RichTextHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.TextMsgEmojiCache;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ImageContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.TextContent;
import com.ss.android.ugc.aweme.im.sdk.chat.net.download.BatchResourceUrlCallback;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.EncryptUrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.refmsg.panel.RefMsgTextHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyle;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyleProvider;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.core.RefMsgHint;
import com.ss.android.ugc.aweme.im.sdk.core.ReferenceMessageHelper;
import com.ss.android.ugc.aweme.im.sdk.core.UrlModelRefWrapper;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImContextHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.resource.UrlResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared binding for text message rows; concrete subclasses supply the rest of the row through the
 * MessageTextViewHolder base.
 */
public abstract class TextBaseViewHolder extends MessageTextViewHolder<TextContent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** The reply text shown with a reference that previews its image; null when none does. */
    public String refImageText;
    /** Whether the bound reference previews the referenced image. */
    public boolean showRefImage;

    public TextBaseViewHolder(View view, int messageLayout) {
        super(view, messageLayout);
    }

    public void setRefImage(String refImageText) {
        this.refImageText = refImageText;
    }

    public void setShowRefImage(boolean showRefImage) {
        this.showRefImage = showRefImage;
    }

    @Override
    public void bind(Message2 oldMessage, Message2 message, TextContent content, int position) {
        // When the patch proxy reports the call as supported, a replacement implementation has
        // already run and this body is skipped; every method here starts with the same guard.
        if (PatchProxy.proxy(new Object[]{oldMessage, message, content, new Integer(position)}, this, changeQuickRedirect,
                false, 15852).isSupported) {
            return;
        }
        super.bind(oldMessage, message, content, position);
        // An own message's send status (sending, failed) on its row's status icon
        messageStatusHelper.update(oldMessage);

        // With no text, the row keeps only what the superclass bound and the status update, and
        // the reference strip is not rebound.
        if (content == null || content.getText() == null) {
            return;
        }

        long contentLength = content.getText().length();
        SpannableString spannableString;
        // The span factory runs only for rich text type 1 and texts of at most 1024 characters: a
        // 1024-character text takes the factory path, while a 1025-character one, or any text
        // under another setting, falls back to buildSpannable with the same rich text infos.
        if (ImSdkCore.getInstance().getProxy().getIMSetting().richTextType == 1 && contentLength <= 1024) {
            SpannableString spannableText = ChatSpanFactory.createSpannable(textView, content.getText(), chatParams,
                    MessageUtils.isSelfMessage(oldMessage, content), oldMessage.getMsgId(), oldMessage);
            spannableString = RichTextHelper.INSTANCE.applySpans(textView.getCurrentTextColor(), spannableText, content.getRichTextInfos());
        } else {
            spannableString = RichTextHelper.INSTANCE.buildSpannable(textView.getCurrentTextColor(), content.getText(), content.getRichTextInfos());
        }
        // The text must be on the view before the emoji step, because both EmojiAnimator and
        // setRefEmojiText read textView's current text.
        textView.setText(spannableString);
        // With the gate on, animated spans are cached per message uuid and reused on later binds;
        // with it off, texts up to 1024 characters are animated again on every bind.
        if (ImAbThirdGate.isEnabled()) {
            setRefEmojiText(spannableString, contentLength, oldMessage);
        } else {
            if (contentLength <= 1024) {
                EmojiAnimator.animate(textView);

            }
        }
        // Default content replaces the text set above: these calls are handed the raw content
        // text, not the spannable built earlier.
        if (content.isDefault()) {
            // Own and other messages get different default link colours; a bubble style, when one
            // exists for that side, overrides either default.
            int linkColor;
            if (oldMessage.isSelf()) {
                linkColor = ContextCompat.getColor(textView.getContext(), 2131099760);
            } else {
                linkColor = ContextCompat.getColor(textView.getContext(), 2131099831);
            }
            BubbleStyle linkColorStyle = BubbleStyleProvider.getStyle(oldMessage.isSelf());
            // A visible hint message shows the hint link with a fixed string resource only when
            // hint links are enabled; otherwise it falls back to plain text with no link
            // colouring.
            if (ReferenceMessageHelper.isVisibleHint(oldMessage)) {
                if (ImContextHelper.isHintLinkEnabled()) {
                    int linkTextColor = ContextCompat.getColor(textView.getContext(), R.color.im_bubble_hint_link);
                    if (linkColorStyle != null) {
                        linkTextColor = ContextCompat.getColor(textView.getContext(), linkColorStyle.linkColor);
                    }
                    String nickname = AppContextManager.INSTANCE.getApplicationContext().getString(2131757075);
                    ChatMessageBinder.setTextWithHint(itemView.getContext(), textView, content.getText(), nickname, linkTextColor, oldMessage);
                } else {
                    textView.setText(content.getText());
                }
            } else {
                if (linkColorStyle != null) {
                    linkColor = ContextCompat.getColor(textView.getContext(), linkColorStyle.linkColor);
                }
                ChatMessageBinder.setTextWithLinkColor(textView, content.getText(), linkColor);
            }
        }

        // view tags read by the list: display priority and special-content flag
        if (content.getHeartType() == 2 || content.getHeartType() == 1) {
            // Worked case: heart type 1 or 2 gives 31 whatever the mode; otherwise mode 60 or 61
            // gives 51, and every other mode gives 1.
            focusListener.setTag(50331648, Integer.valueOf(31));
        } else {
            if (mode == 60 || mode == 61) {
                focusListener.setTag(50331648, Integer.valueOf(51));
            } else {
                focusListener.setTag(50331648, Integer.valueOf(1));
            }
        }
        focusListener.setTag(50331649, Boolean.valueOf(MessageUtils.isSelfMessage(oldMessage, content)));

        // Passes true so a missing reference image URL may start a fetch; the later refresh passes
        // false.
        if (MsgRefOpenFlag.isEnabled()) {
            bindReferenceInfo(oldMessage, true);
        }
    }

    /**
     * Returns false when the hint yields no cover wrapper or the wrapper has no url model;
     * otherwise prepareRefImage decides, with hasImageUrls set from whether the model's URL list
     * is non-empty.
     */
    private boolean canShowRefImage(RefMsgHint refMsgHint, boolean z) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{refMsgHint, new Byte(z ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 15856);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        UrlModelRefWrapper urlModelRefWrapper = refMsgHint.generateCoverUrlModelWrapper();
        if (urlModelRefWrapper == null) {
            return false;
        }
        UrlModel urlModel = urlModelRefWrapper.urlModel;
        if (urlModel == null) {
            return false;
        }
        return prepareRefImage(!urlModel.getUrlList().isEmpty()
                , refMsgHint
                , z
                , urlModel);
    }
    /**
     * On a cache hit for the message uuid, the cached spannable replaces the text and animation is
     * skipped. On a miss, texts up to 1024 characters are animated, and the result is cached only
     * when animate returns true and the view holds a SpannableString. Longer texts are neither
     * animated nor cached.
     */
    private void setRefEmojiText(CharSequence charSequence, long contentLength, Message2 message) {
        if (PatchProxy.proxy(new Object[]{charSequence, new Long(contentLength), message}, this, changeQuickRedirect,
                false, 15855).isSupported) {
            return;
        }
        SpannableString emojiSpannable = TextMsgEmojiCache.INSTANCE.getSpannable(message.getUuid());
        if (emojiSpannable != null) {
            textView.setText(emojiSpannable);
            return;
        }
        if (contentLength <= 1024) {
            if (EmojiAnimator.animate(textView)) {
                CharSequence spanText = textView.getText();
                if (spanText instanceof SpannableString) {
                    TextMsgEmojiCache.INSTANCE.putSpannable(message.getUuid(), (SpannableString) spanText);
                }
            }
        }
    }

    /**
     * A long press on the reference strip is forwarded as a long press on the row's focus view, so
     * both open the same menu; it returns false when no listener is set.
     */
    private boolean onRefMsgLongClick(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15854);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (longClickListener != null) {
            return longClickListener.onLongClick(focusListener.view);
        }
        return false;
    }

    /**
     * Returns whether the reference image can be shown now, in three cases. If URLs already exist,
     * it returns true. If there are none but a URL was stored earlier and the referenced content
     * is an image, it copies that URL into the model and into the image's medium URLs, then
     * returns true. If fetching is allowed, it starts a fetch and returns false, so the strip
     * shows text until the refresh.
     */
    private boolean prepareRefImage(
            boolean hasImageUrls,
            RefMsgHint refMsgHint,
            boolean fetchIfNotExist,
            UrlModel urlModel
    ) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(hasImageUrls ? (byte) 1 : (byte) 0), refMsgHint,
                new Byte(fetchIfNotExist ? (byte) 1 : (byte) 0), urlModel}, this, changeQuickRedirect, false, 15851);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean isFetchingOrFetchFinish = hasImageUrls;
        if (!hasImageUrls && !TextUtils.isEmpty(extraCallback.getLocalExtValue("ref_image_url"))
                && refMsgHint.getRefMsgContent() instanceof ImageContent) {
            // Changes the caller's url model in place, so the URL list is no longer empty when the
            // return value is computed below.
            urlModel.getUrlList().add(extraCallback.getLocalExtValue("ref_image_url"));
            EncryptUrlModel originUrl = ((ImageContent) (refMsgHint.getRefMsgContent())).getOriginUrl();
            if (originUrl == null) {
                // A fresh model is created when the image has none, so setUrl always receives an
                // object that carries the stored URL as its medium list.
                originUrl = new EncryptUrlModel();
            }
            List<String> list = new java.util.ArrayList<>();
            list.add(extraCallback.getLocalExtValue("ref_image_url"));
            originUrl.setMediumUrlList(list);
            ((ImageContent) (refMsgHint.getRefMsgContent())).setUrl(originUrl);
            isFetchingOrFetchFinish = !urlModel.getUrlList().isEmpty();
        } else if (fetchIfNotExist && !hasImageUrls && refMsgHint.getRefMsgContent() instanceof ImageContent) {
            fetchRefImageUrl(((ImageContent) (refMsgHint.getRefMsgContent())).getOriginUrl()
                    , (ImageContent) (refMsgHint.getRefMsgContent())
                    , extraCallback);
        }
        return isFetchingOrFetchFinish;
    }

    /**
     * Inflates the reference stub only on the first call, while backgroundHelper is still null,
     * and wires its click and long-click listeners once; later binds reuse the same holder.
     */
    private void initRefMsgHint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15859).isSupported) {
            return;
        }
        if (backgroundHelper == null) {
            ViewStub refMsgHintStub = (ViewStub) findViewById(R.id.smv_ref_msg_background_mask);
            if (refMsgHintStub == null) {
                // If the layout has no stub, it logs and returns without creating a holder.
                ImLog.logError("TextBaseViewHolder", "show reference msg hint viewstub is null");
                return;
            }
            View refMsgRootView = refMsgHintStub.inflate();
            backgroundHelper = new RefMsgTextHolder(refMsgRootView);
            backgroundHelper.setClickListener(clickListener);
            backgroundHelper.setLongClickListener(view -> onRefMsgLongClick(view));
        }
    }

    /**
     * Shows, hides, or refreshes the reference strip for the message and records in refImageText
     * and showRefImage whether an image preview was chosen.
     */
    private void bindReferenceInfo(Message2 oldMessage, boolean enableImage) {
        if (PatchProxy.proxy(new Object[]{oldMessage, new Byte(enableImage ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 15858).isSupported) {
            return;
        }
        ReferenceInfo referenceInfo = oldMessage.getReferenceInfo();
        // The strip needs reference info, a supported reference type, and chat params that do not
        // ask to hide references; if any of these fails, an existing strip is hidden.
        boolean availableRef = referenceInfo != null &&
                ReferenceMessageHelper.isRefTypeSupported(oldMessage)
                && !TextBaseViewHolderHelper.shouldHideReference(chatParams);
        if (availableRef) {
            boolean isSourceMsg = ReferenceMessageHelper.isRefToShareMsg(oldMessage);
            RefMsgHint refMsgHint = GsonHelper.fromJson(referenceInfo.hint, RefMsgHint.class);
            MessageStatus refMsgStatus = referenceInfo.referenced_message_status;
            String abstractText = ReferenceMessageHelper.getRefMsgStatusText(referenceInfo, refMsgHint);
            // Short-circuit order matters: canShowRefImage, and any fetch it starts, runs only for
            // a non-share reference with the flag on and a version-one hint.
            boolean refMsgShowImage = !isSourceMsg && ImAbTestBoolFlag.INSTANCE.isEnabled()
                    && ReferenceMessageHelper.isHintVersionOne(refMsgHint)
                    && canShowRefImage(ReferenceMessageHelper.parseRefMsgContent(refMsgHint, refMsgHint.getRefmsg_type()), enableImage);
            initRefMsgHint();
            backgroundHelper.updatePadding(refMsgShowImage, isSelfMessage());
            backgroundHelper.bindStatus(refMsgStatus, oldMessage);
            if (refMsgShowImage) {
                boolean isAvailable = refMsgStatus == MessageStatus.AVAILABLE;
                setRefImage(((RefMsgTextHolder) this.backgroundHelper).buildText(refMsgHint, isAvailable
                                , abstractText, oldMessage));
                // The image variant is themed by dark mode, while the text variant is themed by
                // whether the message is one's own.
                backgroundHelper.applyTheme(ImConfig2.isDarkModeEnabled());
            } else {
                setRefImage((String) null);
                backgroundHelper.bindText(abstractText);
                backgroundHelper.applyTheme(isSelfMessage());
            }
            setShowRefImage(refMsgShowImage);
        } else {
            if (backgroundHelper != null) {
                backgroundHelper.hideItem();
            }
            setRefImage((String) null);
        }
    }

    /**
     * Asks for two sizes, the default "" and "medium", and keeps only the first URL of the first
     * result. The message passed in is the one bound when the request began, and is compared again
     * on completion.
     */
    private void fetchRefImageUrl(EncryptUrlModel encryptUrlModel, ImageContent content, Message2 message2) {
        if (PatchProxy.proxy(new Object[]{encryptUrlModel, content, message2}, this, changeQuickRedirect, false,
                15857).isSupported) {
            return;
        }
        final List<String> sizeList = new ArrayList<>();
        sizeList.add("");
        sizeList.add("medium");
        encryptUrlModel.batchFetchUrlList(sizeList, new BatchResourceUrlCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(List<UrlResult> urlResults) {
                if (PatchProxy.proxy(new Object[]{urlResults}, this, changeQuickRedirect, false, 15849).isSupported) {
                    return;
                }
                // Uses the result only if this holder is still bound to the same message, by
                // identity or by id, so a reply that arrives after the holder was rebound to
                // another message is dropped.
                if ((message2 == extraCallback || message2.getMsgId() == extraCallback.getMsgId())
                        && urlResults != null && !urlResults.isEmpty()
                        && urlResults.get(0) != null && !urlResults.get(0).urlList.isEmpty()) {
                    // The URL is written to the local extension and the message is saved before
                    // the refresh, since prepareRefImage reads "ref_image_url" from the message
                    // during that rebind.
                    extraCallback.addLocalExt("ref_image_url", urlResults.get(0).urlList.get(0));
                    MessageUtils.updateMessage(extraCallback);
                    // Refreshes with image fetching disabled, so the rebind either uses the stored
                    // URL or shows text and never starts another request.
                    refreshRefMsg(TextBaseViewHolder.this, extraCallback, false);
                }
            }

            @Override
            public void onFailure(Throwable exception) {
                if (PatchProxy.proxy(new Object[]{exception}, this, changeQuickRedirect, false, 15850).isSupported) {
                    return;
                }
                // On failure the strip stays text-only and only the object id and the requested
                // sizes are logged.
                ImLog.logError("StoryPic", "Failed fetching url_list! " + "oid =" + encryptUrlModel.getOid() + ", sizeList = " + sizeList.toString());
            }
        });
    }

    /**
     * Static entry that rebinds only the reference strip of the given holder, without touching the
     * message text.
     */
    public static void refreshRefMsg(TextBaseViewHolder textBaseViewHolder, Message2 message2, boolean enableImage) {
        if (PatchProxy.proxy(new Object[]{textBaseViewHolder, message2, new Byte(enableImage ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 15853).isSupported) {
            return;
        }
        textBaseViewHolder.bindReferenceInfo(message2, enableImage);
    }
}
