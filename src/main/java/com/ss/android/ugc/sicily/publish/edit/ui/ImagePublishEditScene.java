package com.ss.android.ugc.sicily.publish.edit.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.host.Host;
import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.image.ImageItem;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.data.ImageAlbumData;
import com.ss.android.ugc.sicily.publish.edit.navigation.NavigationRegistry;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Root scene of the image edit page. It pages through the images of the host's creation, starting
 * at selectedIndex, and keeps the page state the activity drives: auto-play, the interact tags and
 * the check point.
 */
public final class ImagePublishEditScene extends Scene {
    public final Host host;
    public CreationModel editModel;
    /**
     * The page shown first, set by the activity before the scene's view is created.
     */
    public int selectedIndex;
    public List<InteractStickerStruct> interactStickers = Collections.emptyList();
    public ViewPager pager;

    public ImagePublishEditScene(Host host) {
        this.host = host;
        this.editModel = host.get(CreationModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.pager = new ViewPager(inflater.getContext());
        this.pager.setId(View.generateViewId());
        bindItemsAndIndex(this.editModel, null);
        return this.pager;
    }

    /**
     * The page's next control takes the creation, as edited, to the publish page.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        requireActivity().findViewById(R.id.next).setOnClickListener(v -> NavigationRegistry.getNavigator().navigate(requireActivity(), new Intent().putExtra("args", this.editModel)));
    }

    /**
     * Shows the model's images. A null index keeps selectedIndex; the album remembers the page as
     * its initial index.
     */
    public void bindItemsAndIndex(CreationModel model, Integer index) {
        this.editModel = model;
        if (index != null) {
            this.selectedIndex = index;
        }
        ImageAlbumData album = model.getImageAlbumData();
        if (album != null) {
            album.initialIndex = this.selectedIndex;
        }
        if (this.pager != null) {
            List<ImageItem> items = album != null ? album.getImageAlbumItems() : Collections.<ImageItem>emptyList();
            this.pager.setAdapter(new ImagesAdapter(items));
            this.pager.setCurrentItem(this.selectedIndex, false);
        }
    }

    /**
     * Whether the images play one after another; kept on the album so that publishing carries it.
     */
    public void updateEnabled(Boolean autoPlay) {
        ImageAlbumData album = this.editModel.getImageAlbumData();
        if (album != null) {
            album.autoPlay = autoPlay;
        }
    }

    public void setInteractStickers(List<InteractStickerStruct> stickers) {
        this.interactStickers = stickers;
    }

    public void resetTags() {
        this.interactStickers = Collections.emptyList();
    }

    /**
     * Saves the creation as the edit page's check point, once per change.
     */
    public void publishWithCheckpoint() {
        this.editModel.setNeedSaveCheckPoint(false);
        PublishHolder.getPublishService().getCheckpointManager().saveCheckPoint(this.editModel, "", 2);
    }

    /**
     * One full-size image per page, read from the item's edit path.
     */
    public static final class ImagesAdapter extends PagerAdapter {
        public final List<ImageItem> items;

        public ImagesAdapter(List<ImageItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setImageURI(Uri.fromFile(new File(this.items.get(position).getEditPath())));
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
