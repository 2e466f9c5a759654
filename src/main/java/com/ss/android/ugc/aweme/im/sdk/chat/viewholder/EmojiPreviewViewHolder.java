/*
 * Shows the first three regular emojis of a message as animated thumbnails, each of which sends
 * its emoji when tapped. bind makes the root visible and starts the three image loads. A shared
 * listener counts finished and successful loads; after the third, it stops the spinning first
 * panel and then either reveals the thumbnails panel or shows the loading view. Tapping the
 * loading view shows both panels, restarts the spin and loads the thumbnails again. getSourceId
 * reports the ids of the shown emojis, and static accessors give the anonymous listeners access to
 * the outer fields.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.animation.Animation;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EmojiMessageContent;
import com.ss.android.ugc.aweme.im.sdk.utils.AnimationHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImImageLoader;

import java.util.Collection;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class EmojiPreviewViewHolder extends BaseEmojiViewHolder {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Returned by getSourceTag to identify this preview style, as JokerEmojiViewHolder does with
     * its own tag.
     */
    public final String tag = "old";

    public View loadingView;
    public View firstPanel;
    public View secondPanel;
    public View rootView;
    public RemoteImageView thumbOne;
    public RemoteImageView thumbTwo;
    public RemoteImageView thumbThree;
    public Animation spinAnimation;
    /**
     * One listener instance is shared by all three thumbnail loads, so its counters track the
     * whole batch across images. The counters reset each time a batch of three completes.
     */
    public final com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> loadListener = new com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
        public static ChangeQuickRedirect patchRedirect;

        // Loads that delivered a final image; compared with finishedCount to tell whether any load
        // failed.
        public int successCount;

        // Loads that ended either way; reaching 3 ends the batch.
        public int finishedCount;

        // A successful load counts toward both totals.
        @Override
        public void onFinalImageSet(String str, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {
            if (PatchProxy.proxy(new Object[]{str, imageInfo, animatable}, this, patchRedirect, false, 15482).isSupported) {
                return;
            }
            super.onFinalImageSet(str, imageInfo, animatable);
            this.finishedCount++;
            this.successCount++;
            checkAllLoaded();
        }

        // A failure counts as finished but not successful, so the batch will end with the loading
        // view shown.
        @Override
        public void onFailure(String str, Throwable th) {
            if (PatchProxy.proxy(new Object[]{str, th}, this, patchRedirect, false, 15483).isSupported) {
                return;
            }
            super.onFailure(str, th);
            this.finishedCount++;
            checkAllLoaded();
        }

        // Once all three thumbnails are done, show the second panel only if every one loaded
        private final void checkAllLoaded() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15484).isSupported) {
                return;
            }
            if (this.finishedCount == 3) {
                EmojiPreviewViewHolder.getFirstPanel(EmojiPreviewViewHolder.this).setVisibility(View.GONE);
                AnimationHelper.cancelAnimation(EmojiPreviewViewHolder.getFirstPanel(EmojiPreviewViewHolder.this));
                // Example: two successes and one failure leave successCount at 2 against
                // finishedCount at 3, so the thumbnails panel stays hidden and the loading view is
                // shown instead.
                if (this.successCount != this.finishedCount) {
                    EmojiPreviewViewHolder.getSecondPanel(EmojiPreviewViewHolder.this).setVisibility(View.GONE);
                    EmojiPreviewViewHolder.getLoadingView(EmojiPreviewViewHolder.this).setVisibility(View.VISIBLE);
                } else {
                    EmojiPreviewViewHolder.getSecondPanel(EmojiPreviewViewHolder.this).setVisibility(View.VISIBLE);
                    EmojiPreviewViewHolder.getLoadingView(EmojiPreviewViewHolder.this).setVisibility(View.GONE);
                }
                // Resetting both counters lets the next batch, such as one started from the
                // loading view, count from zero again.
                this.finishedCount = 0;
                this.successCount = 0;
            }
        }
    };

    public EmojiPreviewViewHolder(EmojiMessageViewHolder2 holder) {
        super(holder);
    }

    @Override
    public String getSourceTag() {
        return this.tag;
    }

    /**
     * Runs from the loading view's click listener. It restores both panels, restarts the spin
     * animation created in initViews, and requests all three thumbnails again, which feeds the
     * shared listener a new batch.
     */
    private final void hideLoadingAndAnimate() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15499).isSupported) {
            return;
        }
        this.loadingView.setVisibility(View.GONE);
        this.firstPanel.setVisibility(View.VISIBLE);
        this.secondPanel.setVisibility(View.VISIBLE);
        this.firstPanel.startAnimation(this.spinAnimation);
        loadThumbnails();
    }

    /**
     * Shows or hides the whole preview through its root view; EmojiMessageViewHolder2 passes false
     * when switching to the joker holder.
     */
    @Override
    public void setPending(boolean pending) {
        if (PatchProxy.proxy(new Object[]{new Byte(pending ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15495).isSupported) {
            return;
        }
        this.rootView.setVisibility(pending ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the regular emoji list from the content returned by getHelloMessage.
     */
    @Override
    public List<EmojiModel> getEmojiList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15492);
        if (result.isSupported) {
            return (List) result.result;
        }
        return getHelloMessage().getEmoji();
    }

    /**
     * Needs at least three emojis; with fewer it issues no loads, so the listener's count does not
     * advance.
     */
    private final void loadThumbnails() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15491).isSupported || getEmojiList().size() < 3) {
            return;
        }
        // Each thumbnail gets the animated URL of the emoji at the same index that its click
        // listener sends.
        ImImageLoader.showImageWithCallback(this.thumbOne, getEmojiList().get(0).getAnimateUrl(), this.loadListener);
        ImImageLoader.showImageWithCallback(this.thumbTwo, getEmojiList().get(1).getAnimateUrl(), this.loadListener);
        ImImageLoader.showImageWithCallback(this.thumbThree, getEmojiList().get(2).getAnimateUrl(), this.loadListener);
    }

    /**
     * Joins the ids of at most the first three emojis, the ones the thumbnails show, with commas;
     * a null or empty list gives an empty string. Example: ids 11, 22, 33 and 44 give "11,22,33".
     */
    @Override
    public String getSourceId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15490);
        if (result.isSupported) {
            return (String) result.result;
        }
        Collection<EmojiModel> emojis = getEmojiList();
        if (emojis == null || emojis.isEmpty()) {
            return "";
        }
        List<EmojiModel> emojiList = getEmojiList().size() > 3 ? getEmojiList().subList(0, 3) : getEmojiList();
        String str2 = "";
        int size = emojiList.size();
        for (int i = 0; i < size; i++) {
            str2 = str2 + emojiList.get(i).getId();
            // No comma follows the last id, so a single emoji with id 7 gives "7".
            if (i != emojiList.size() - 1) {
                str2 = str2 + ",";
            }
        }
        return str2;
    }

    /**
     * Runs the base binding first so that getEmojiList reads the new content, then shows the root
     * and starts the thumbnail loads.
     */
    @Override
    public void bind(Message2 helloMessage, Message2 message, EmojiMessageContent helloContent, int position) {
        if (PatchProxy.proxy(new Object[]{helloMessage, message, helloContent, new Integer(position)}, this, patchRedirect, false, 15497).isSupported) {
            return;
        }
        super.bind(helloMessage, message, helloContent, position);
        setPending(true);
        loadThumbnails();
    }

    /**
     * Looks up the views, creates the rotation animation once, starts it on the first panel and
     * wires the click listeners. This must run before bind or setPending, which use these fields.
     */
    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15489).isSupported) {
            return;
        }
        super.initViews();
        this.rootView = findView(2131297754);
        this.firstPanel = findView(2131297902);
        this.loadingView = findView(2131297507);
        this.secondPanel = findView(2131297506);
        this.thumbOne = (RemoteImageView) findView(2131296750);
        this.thumbTwo = (RemoteImageView) findView(2131296751);
        this.thumbThree = (RemoteImageView) findView(2131296752);
        this.spinAnimation = AnimationHelper.createRotateAnimation(400, null);
        this.firstPanel.startAnimation(this.spinAnimation);
        // The loading view, shown after a batch with a failed load, starts a fresh load through
        // performHideLoading.
        this.loadingView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15485).isSupported) {
                    EmojiPreviewViewHolder.performHideLoading(EmojiPreviewViewHolder.this);
                }
            }
        });
        // Thumbnail indices 0, 1 and 2 match the list positions loaded in loadThumbnails.
        this.thumbOne.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15486).isSupported) {
                    EmojiPreviewViewHolder.this.sendEmojiAt(0);
                }
            }
        });
        this.thumbTwo.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15487).isSupported) {
                    EmojiPreviewViewHolder.this.sendEmojiAt(1);
                }
            }
        });
        this.thumbThree.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15488).isSupported) {
                    EmojiPreviewViewHolder.this.sendEmojiAt(2);
                }
            }
        });
    }

    /**
     * Static accessors like this one let the anonymous listeners reach the private method and
     * fields of the outer instance.
     */
    public static final void performHideLoading(EmojiPreviewViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, null, patchRedirect, true, 15498).isSupported) {
            return;
        }
        holder.hideLoadingAndAnimate();
    }

    public static final View getFirstPanel(EmojiPreviewViewHolder holder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{holder}, null, patchRedirect, true, 15493);
        if (result.isSupported) {
            return (View) result.result;
        }
        return holder.firstPanel;
    }

    public static final View getSecondPanel(EmojiPreviewViewHolder holder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{holder}, null, patchRedirect, true, 15494);
        if (result.isSupported) {
            return (View) result.result;
        }
        return holder.secondPanel;
    }

    public static final View getLoadingView(EmojiPreviewViewHolder holder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{holder}, null, patchRedirect, true, 15496);
        if (result.isSupported) {
            return (View) result.result;
        }
        return holder.loadingView;
    }
}
