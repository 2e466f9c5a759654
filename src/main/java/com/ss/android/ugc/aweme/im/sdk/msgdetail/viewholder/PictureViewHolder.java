/*
 * Shows one picture message on a message-detail screen and lets the user forward or save it.
 * setMediaContent picks an image source by content type (image, picture-only, or story cover),
 * keeps it in imageUrl for the first two, and loadImage hands it with imageListener to
 * ImFrescoHelper.displayWithFresco; imageListener sizes photoView to the decoded picture and
 * resets statusView. Taps go to onContentClick, and long presses open a two-item menu that
 * forwards the content through RelationSelectActivity or saves imageUrl through SaveImageTask on a
 * background thread. photoView, statusView and imageContainer stay null until initViews runs, and
 * most other methods dereference them. Each method first calls PatchProxy.proxy and, when it
 * reports isSupported, returns early, with proxy.result where a value is due.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.viewholder;

import android.content.DialogInterface;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import bytedance.io.BdFileSystem;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.MessageAttachment;
import com.ss.android.photoview.listener.PhotoTapListener;
import com.ss.android.ugc.aweme.base.ResultCallback2;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.common.d.AlertDialogHelper;
import com.ss.android.ugc.aweme.im.sdk.abtest.AlwaysEnabledFlag;
import com.ss.android.ugc.aweme.im.sdk.abtest.BitmaskFlags;
import com.ss.android.ugc.aweme.im.sdk.abtest.MaxSizeConfig;
import com.ss.android.ugc.aweme.im.sdk.chat.input.permission.StoragePermissionHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ForwardStoryContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ImageContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.OnlyPictureContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.StoryMessageContent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatMediaUtils;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadConfig;
import com.ss.android.ugc.aweme.im.sdk.msgdetail.model.MediaContent2;
import com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel.DragState;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity;
import com.ss.android.ugc.aweme.im.sdk.story.StoryMessageHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.photodraweeview.PhotoDraweeView;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;
import com.ss.android.ugc.aweme.im.sdk.utils.ImStateUtils;
import com.ss.android.ugc.aweme.R;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ContactChooseParams;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class PictureViewHolder extends AbstractMsgViewHolder {
    /**
     * Single shared Factory, built once in the static initializer; callers create holders through
     * factory.create.
     */
    public static final Factory factory;
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Container around the photo; initViews gives it the same tap handling and, when enabled, the
     * same long-press handling as photoView, so touches on it react the same way.
     */
    public View imageContainer;
    /**
     * One listener reused as the controller of every load from loadImage, so each load's result
     * reaches this holder's photoView and statusView.
     */
    public final com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> imageListener = new com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {
            if (PatchProxy.proxy(new Object[]{id, imageInfo, animatable}, this, patchRedirect, false, 24070).isSupported) {
                return;
            }
            super.onFinalImageSet(id, imageInfo, animatable);
            // A null ImageInfo returns before both the resize and the status reset.
            if (imageInfo == null) {
                return;
            }
            // Passes the decoded width and height to photoView, so it can match the picture's real
            // proportions.
            PictureViewHolder.this.getPhotoView().update(imageInfo.getWidth(), imageInfo.getHeight());
            PictureViewHolder.this.getStatusView().reset();
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            if (PatchProxy.proxy(new Object[]{id, throwable}, this, patchRedirect, false, 24071).isSupported) {
                return;
            }
            super.onFailure(id, throwable);
            // Failure also resets statusView, so every outcome except a null ImageInfo on success
            // clears it.
            PictureViewHolder.this.getStatusView().reset();
        }
    };
    public PhotoDraweeView photoView;
    public DmtStatusView statusView;
    /**
     * Picture source, set in setMediaContent for image and picture-only content and read by
     * saveCurrentImage; the story branch never assigns it, so after binding a story it keeps its
     * earlier value or stays null.
     */
    public UrlModel imageUrl;
    /**
     * Content last bound by setMediaContent, set for every content type; showSaveMenu checks it to
     * refuse the menu for stories.
     */
    public Object message;

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect patchRedirect;

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final PictureViewHolder create(ViewGroup parent, RecyclerView recyclerView) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, recyclerView}, this, patchRedirect, false, 24069);
            // attachToRoot is false because RecyclerView attaches item views itself; the new
            // holder also gets the RecyclerView.
            return proxy.isSupported ? (PictureViewHolder) proxy.result : new PictureViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131493333, parent, false), recyclerView);
        }
    }

    static {
        // The marker argument is ignored; that constructor just calls the no-argument one.
        Factory factory2 = new Factory(null);
        factory = factory2;
    }

    public final PhotoDraweeView getPhotoView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24094);
        return proxy.isSupported ? (PhotoDraweeView) proxy.result : photoView;
    }

    public final DmtStatusView getStatusView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24087);
        return proxy.isSupported ? (DmtStatusView) proxy.result : statusView;
    }

    /**
     * Recycling the holder does not save the image.
     */
    @Override
    public void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24098).isSupported) {
            return;
        }
    }

    @Override
    public boolean canScrollLeft() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24084);
        // Answers from photoView's current pan state, as does canScrollRight below.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.photoView.canScrollLeft();
    }

    @Override
    public boolean canScrollRight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24101);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.photoView.canScrollRight();
    }

    @Override
    public boolean isAtMinScale() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24099);
        // Exact float comparison: true only while the current scale equals the minimum scale
        // exactly.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.photoView.getScale() == this.photoView.getMinimumScale();
    }

    public boolean showSaveMenu() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24090);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Returns true only when the menu was offered, so the long-click listeners report the
        // press as consumed; when IM is unavailable or the content is a story it returns false and
        // the press is not consumed.
        if (!ImStateUtils.isImAvailable()) {
            return false;
        }
        boolean isStoryMessage = StoryMessageHelper.Companion.isStoryMessage(this.message);
        if (isStoryMessage) {
            return false;
        }
        AlertDialogHelper alertDialogHelper = new AlertDialogHelper(getItemContext());
        alertDialogHelper.setItems(new String[]{getItemContext().getString(2131756970), getItemContext().getString(2131756864)}, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int opt) {
                if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(opt)}, this, patchRedirect, false, 24082).isSupported) {
                    return;
                }
                // First item forwards the message, second saves the picture
                if (opt == 0) {
                    PictureViewHolder.this.forwardMessage();
                } else if (opt != 1) {
                } else {
                    // Reached only for opt 1; any other index passes through the empty branch and
                    // does nothing.
                    PictureViewHolder.this.saveCurrentImage();
                }
            }
        });
        alertDialogHelper.createAlertDialog();
        return true;
    }

    // Fills in the default arguments of loadImage selected by the bit mask
    public static void loadImage$default(PictureViewHolder pictureViewHolder, UrlModel urlModel, boolean privateCache, boolean encryptCache, String lowResUri, int mask, Object handler) {
        if (PatchProxy.proxy(new Object[]{pictureViewHolder, urlModel, Byte.valueOf(privateCache ? (byte) 1 : (byte) 0), Byte.valueOf(encryptCache ? (byte) 1 : (byte) 0), lowResUri, Integer.valueOf(mask), handler}, null, patchRedirect, true, 24089).isSupported) {
            return;
        }
        // A non-null handler marks a super call with defaults, which is refused with an exception.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadImage");
        }
        // Each set mask bit swaps one argument for its default: bit 2 makes privateCache false,
        // bit 4 makes encryptCache false, bit 8 makes lowResUri null; mask 14 (2|4|8) therefore
        // loads with false, false and null whatever was passed.
        pictureViewHolder.loadImage(urlModel, (mask & 2) != 0 ? false : privateCache, (mask & 4) != 0 ? false : encryptCache, (mask & 8) != 0 ? null : lowResUri);
    }

    @Override
    public void share() {
        // Sharing from this screen uses the same forward flow as the long-press menu.
        forwardMessage();
    }

    public void forwardMessage() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24092).isSupported) {
            return;
        }
        MediaContent2<BaseContent> mediaContent2 = this.mediaContent;
        // With no bound content, or content that builds no SharePackage, the forward silently does
        // nothing.
        if (mediaContent2 == null || mediaContent2.content == null) {
            return;
        }
        BaseContent baseContent = mediaContent2.content;
        SharePackage generateSharePackage = baseContent.generateSharePackage();
        if (generateSharePackage == null) {
            return;
        }
        // The extras are written into the same SharePackage object that setSharePackage receives
        // below, so the picker gets them with the package.
        generateSharePackage.extras.putString("enter_method", "chat_forward");
        generateSharePackage.extras.putString("enter_from", "fullscreen_long_press");
        // The builder, started with argument 1, carries the content, the entry source and the
        // share package; its params then start RelationSelectActivity from the item's context.
        ContactChooseParams contactChooseParams = ContactChooseParams.newBuilder(1).setShareContent(baseContent).setEnterFrom("chat_forward").setSharePackage(generateSharePackage).params;
        RelationSelectActivity.start(getItemContext(), contactChooseParams);
    }

    @Override
    public void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 24086).isSupported) {
            return;
        }
        super.initViews(view);
        // Caches the three views this holder uses; later calls assume they are non-null.
        this.imageContainer = findView(2131297765);
        this.photoView = (PhotoDraweeView) findView(R.id.ref_msg_detail_emoji);
        this.statusView = (DmtStatusView) findView(R.id.dmt_status_view);
        this.photoView.setOnPhotoTapListener(new PhotoTapListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onPhotoTap(View tappedView, float x, float y) {
                if (PatchProxy.proxy(new Object[]{tappedView, Float.valueOf(x), Float.valueOf(y)}, this, patchRedirect, false, 24072).isSupported) {
                    return;
                }
                PictureViewHolder.this.onContentClick();
            }
        });
        BitmaskFlags bitmaskFlags = BitmaskFlags.instance;
        // When flag one is set, neither view gets a long-click listener, so the forward/save menu
        // cannot be opened from a long press.
        if (!bitmaskFlags.hasFlagOne()) {
            this.photoView.setOnLongClickListener(new View.OnLongClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final boolean onLongClick(View v) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 24073);
                    return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : PictureViewHolder.this.showSaveMenu();
                }
            });
            this.imageContainer.setOnLongClickListener(new View.OnLongClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final boolean onLongClick(View v) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 24074);
                    return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : PictureViewHolder.this.showSaveMenu();
                }
            });
        }
        // Taps on the container and on the photo both go to onContentClick.
        this.imageContainer.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 24075).isSupported) {
                    return;
                }
                PictureViewHolder.this.onContentClick();
            }
        });
        // Default builder for statusView, which imageListener later resets after each load.
        this.statusView.setBuilder(DmtStatusView.Builder.createDefault(getItemContext()));
    }

    @Override
    public void setMediaContent(MediaContent2<BaseContent> mediaContent2) {
        // Binding the same MediaContent2 object again returns at once, so a rebind does not reload
        // the picture.
        if (PatchProxy.proxy(new Object[]{mediaContent2}, this, patchRedirect, false, 24091).isSupported || this.mediaContent == mediaContent2) {
            return;
        }
        super.setMediaContent(mediaContent2);
        BaseContent baseContent = mediaContent2.content;
        // Stored before the type checks, so showSaveMenu sees the newest content even when no
        // branch below matches.
        this.message = baseContent;
        if (baseContent instanceof ImageContent) {
            // Cache flags are read from the SDK proxy at bind time and passed to both loadImage
            // and getCachedUrl.
            boolean userFrescoImPrivateCache = ImSdkCore.getInstance().getProxy().userFrescoImPrivateCache();
            boolean userFrescoImEncryptCache = ImSdkCore.getInstance().getProxy().userFrescoImEncryptCache();
            // Each matching branch hides the overlay; content of any other type leaves it as it
            // was.
            getOverlayView().setVisibility(View.GONE);
            String picturePath = null;
            // Only messages sent by this user look for a local copy; received ones keep
            // picturePath null.
            if (mediaContent2.msg.isSelf()) {
                picturePath = ((ImageContent) baseContent).getPicturePath();
                List<MessageAttachment> attachments = mediaContent2.msg.getAttachments();
                if (attachments != null && attachments.size() > 0 && attachments != null) {
                    // Only the first attachment is checked.
                    MessageAttachment messageAttachment = attachments.get(0);
                    String localPath = messageAttachment != null ? messageAttachment.getLocalPath() : null;
                    // Prefer the sender's local copy when it still exists
                    if (FileUtils.isAbsolutePath(localPath)) {
                        // Absolute paths must name an existing file; any other non-empty value is
                        // parsed as a Uri and checked with BdFileSystem.isUriExists; otherwise the
                        // content's own picture path is kept.
                        if (FileUtils.isFileExists(localPath)) {
                            picturePath = localPath;
                        }
                    } else if (!TextUtils.isEmpty(localPath) && BdFileSystem.isUriExists(AppContextManager.INSTANCE.getApplicationContext(), Uri.parse(localPath))) {
                        picturePath = localPath;
                    }
                }
            }
            // Built from the full URL plus any local path found; a null result ends the bind
            // without loading anything.
            this.imageUrl = ChatMediaUtils.buildUrlModel(((ImageContent) baseContent).getUrl(), picturePath);
            UrlModel urlModel = this.imageUrl;
            if (urlModel == null) {
                return;
            }
            // The medium-size URL is built the same way, resolved through getCachedUrl with the
            // same cache flags, and passed as lowResUri.
            loadImage(urlModel, userFrescoImPrivateCache, userFrescoImEncryptCache, ImFrescoHelper.getCachedUrl(ChatMediaUtils.buildUrlModel(((ImageContent) baseContent).getUrl("medium"), picturePath), userFrescoImPrivateCache, userFrescoImEncryptCache));
        } else if (baseContent instanceof OnlyPictureContent) {
            getOverlayView().setVisibility(View.GONE);
            OnlyPictureContent onlyPictureContent = (OnlyPictureContent) baseContent;
            this.imageUrl = ChatMediaUtils.buildUrlModel(onlyPictureContent.getUrl(), onlyPictureContent.getPicturePath());
            // Mask 14 resets the three trailing arguments, so picture-only content loads with both
            // cache flags false and no low-resolution URI.
            loadImage$default(this, this.imageUrl, false, false, null, 14, null);
        } else if (StoryMessageHelper.Companion.isStoryMessage(baseContent)) {
            getOverlayView().setVisibility(View.GONE);
            // Story covers load without setting imageUrl; for story types other than the two
            // checked, storyCover stays null and loadImage returns without loading.
            UrlModel storyCover = null;
            if (baseContent instanceof StoryMessageContent) {
                storyCover = ((StoryMessageContent) baseContent).getStoryContent().getStoryCover();
            } else if (baseContent instanceof ForwardStoryContent) {
                storyCover = ((ForwardStoryContent) baseContent).getStoryContent().getStoryCover();
            }
            loadImage$default(this, storyCover, false, false, null, 14, null);
        }
    }

    @Override
    public void onStateChanged(DragState dragState) {
        if (PatchProxy.proxy(new Object[]{dragState}, this, patchRedirect, false, 24097).isSupported) {
            return;
        }
        super.onStateChanged(dragState);
        // Idle restores CENTER_CROP and crop mode; any other drag state only turns crop mode off
        // and leaves the scale type as it was.
        if (dragState.isIdle()) {
            this.photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            setCropMode(true);
            return;
        }
        setCropMode(false);
    }

    public PictureViewHolder(View view, RecyclerView recyclerView) {
        super(view, recyclerView);
    }

    public void saveCurrentImage() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24102).isSupported) {
            return;
        }
        UrlModel urlModel = this.imageUrl;
        // With imageUrl null the save does nothing and shows no toast.
        if (urlModel != null) {
            final boolean userFrescoImPrivateCache = ImSdkCore.getInstance().getProxy().userFrescoImPrivateCache();
            final boolean userFrescoImEncryptCache = ImSdkCore.getInstance().getProxy().userFrescoImEncryptCache();
            // On Android Q or later with AlwaysEnabledFlag on, the save skips the permission
            // request; otherwise it runs only after the storage permission callback reports
            // granted.
            if (FileUtils.isAndroidQOrLater() && AlwaysEnabledFlag.instance.isEnabled()) {
                saveImageToGallery(urlModel, userFrescoImPrivateCache, userFrescoImEncryptCache);
                return;
            }
            StoragePermissionHelper storagePermissionHelper = StoragePermissionHelper.getInstance();
            storagePermissionHelper.requestStoragePermission(getActivity(), new ResultCallback2() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void run(Object result) {
                    // run gets the result as an Object; the cast to Boolean relies on the helper
                    // passing a Boolean.
                    onResult((Boolean) result);
                }

                public final void onResult(Boolean granted) {
                    if (PatchProxy.proxy(new Object[]{granted}, this, patchRedirect, false, 24081).isSupported) {
                        return;
                    }
                    if (granted.booleanValue()) {
                        PictureViewHolder.this.saveImageToGallery(urlModel, userFrescoImPrivateCache, userFrescoImEncryptCache);
                    } else {
                        // A denied permission shows the save-failed toast and starts no save.
                        UIUtils2.showToast(AppContextManager.INSTANCE.getApplicationContext(), R.string.save_failed);
                    }
                }
            });
        }
    }

    public void saveImageToGallery(UrlModel urlModel, boolean privateCache, boolean encryptCache) {
        if (PatchProxy.proxy(new Object[]{urlModel, Byte.valueOf(privateCache ? (byte) 1 : (byte) 0), Byte.valueOf(encryptCache ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 24083).isSupported) {
            return;
        }
        // The save runs as a SaveImageTask handed to Task.callInBackground.
        Task.callInBackground(new SaveImageTask(privateCache, encryptCache, urlModel));
    }

    public void loadImage(UrlModel urlModel, boolean privateCache, boolean encryptCache, String lowResUri) {
        // A null urlModel returns before any config is built, which is how a missing story cover
        // or URL skips loading.
        if (PatchProxy.proxy(new Object[]{urlModel, Byte.valueOf(privateCache ? (byte) 1 : (byte) 0), Byte.valueOf(encryptCache ? (byte) 1 : (byte) 0), lowResUri}, this, patchRedirect, false, 24096).isSupported || urlModel == null) {
            return;
        }
        // The config targets photoView and carries imageListener, so the load's outcome drives the
        // resize and the status reset.
        ImageLoadConfig imageLoadConfig = new ImageLoadConfig(this.photoView);
        imageLoadConfig.urlModel = urlModel;
        imageLoadConfig.controller = this.imageListener;
        imageLoadConfig.autoRotate = privateCache;
        imageLoadConfig.autoPlay = encryptCache;
        imageLoadConfig.tag = lowResUri;
        MaxSizeConfig maxSizeConfig = MaxSizeConfig.INSTANCE;
        // Limit the decoded size to the screen when a maximum size is configured
        if (maxSizeConfig.getMaxSize() > 0) {
            // Screen width and height are read from the item's context on each load that applies
            // the limit.
            imageLoadConfig.width = UIUtils2.getScreenWidth(this.itemView.getContext());
            imageLoadConfig.height = UIUtils2.getScreenHeight(this.itemView.getContext());
            MaxSizeConfig maxSizeConfig2 = MaxSizeConfig.INSTANCE;
            imageLoadConfig.radius = (int) maxSizeConfig2.getMaxSize();
        }
        ImFrescoHelper.displayWithFresco(imageLoadConfig);
    }
}
