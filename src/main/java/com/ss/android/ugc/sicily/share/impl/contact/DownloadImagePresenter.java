/*
 * Presenter that builds the image download sheet in code: a vertical layout with a three-column
 * image grid and a save button, added to the host view. The adapter's selection count stream
 * switches the button on and off. A click takes the first URL of each picked image, saves the
 * images with the author's display id on the IO scheduler, and sends the dismiss event through the
 * sheet fragment's ShareViewModel. onDetach disposes the selection subscription.
 */
package com.ss.android.ugc.sicily.share.impl.contact;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.component.ComponentManager;
import com.ss.android.ugc.aweme.view.BasePresenter;
import com.ss.android.ugc.sicily.common.model.UserStructUtilsKt;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.ImageUrlStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyImage;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.impl.action.HideLoadingAction;
import com.ss.android.ugc.sicily.share.impl.action.IgnoreResultConsumer;
import com.ss.android.ugc.sicily.share.impl.action.SaveSuccessAction;
import com.ss.android.ugc.sicily.share.impl.action.ShowErrorConsumer;
import com.ss.android.ugc.sicily.share.impl.action.ShowLoadingConsumer;
import com.ss.android.ugc.sicily.share.impl.ui.ImageSelectAdapter;
import com.ss.android.ugc.sicily.share.impl.viewmodel.ShareViewModel;
import com.ss.android.ugc.sicily.share.impl.watermark.WatermarkImageSaver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;

/**
 * Fills the download sheet's container with the item's images in a grid to pick from, and a save
 * button under it. The button is enabled while at least one image is picked; it saves the picked
 * images with the author's watermark and closes the sheet.
 */
public final class DownloadImagePresenter extends BasePresenter {
    public final SicilyStruct struct;
    public final ImageSelectAdapter adapter = new ImageSelectAdapter();
    public Disposable selectionDisposable;

    public DownloadImagePresenter(SicilyStruct struct) {
        this.struct = struct;
    }

    /**
     * Builds the views; the Countable argument is not used. Nothing happens unless the host is a
     * ViewGroup, the post is set and the post has an image list.
     */
    @Override
    public void getPriority(Countable countable) {
        View hostView = getHostView();
        if (!(hostView instanceof ViewGroup) || struct == null) {
            return;
        }
        SicilyImage image = struct.getImage();
        List<ImageUrlStruct> images = image != null ? image.getImages() : null;
        // An empty but non-null list still builds the sheet, with an empty grid and a button that
        // starts disabled.
        if (images == null) {
            return;
        }
        Context context = hostView.getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        RecyclerView imageList = new RecyclerView(context);
        // Three columns, so seven images take three rows of 3, 3 and 1.
        imageList.setLayoutManager(new GridLayoutManager(context, 3));
        adapter.setImages(images);
        imageList.setAdapter(adapter);
        content.addView(imageList);
        final TextView saveButton = new TextView(context);
        saveButton.setGravity(Gravity.CENTER);
        saveButton.setText(R.string.share_action_save);
        saveButton.setEnabled(false);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked images are read at click time, not when the views are built.
                saveImages(adapter.getSelectedImages());
            }
        });
        content.addView(saveButton);
        ((ViewGroup) hostView).addView(content);
        // A count of 0 disables the button and a count of 1 or more enables it; setEnabled(false)
        // above covers the time before the first count arrives.
        selectionDisposable = adapter.getSelectionObservable().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer count) {
                saveButton.setEnabled(count > 0);
            }
        });
    }

    @Override
    public void onDetach() {
        if (selectionDisposable != null) {
            // Stops button updates after detach; the null check covers a detach that happens
            // before the views were built.
            selectionDisposable.dispose();
        }
    }

    private void saveImages(List<ImageUrlStruct> selected) {
        List<String> urls = new ArrayList<>();
        for (ImageUrlStruct imageUrl : selected) {
            // Null images and images without a first URL are skipped, so picking three images
            // where one has an empty URL list saves two.
            List<String> urlList = imageUrl != null ? imageUrl.getUrlList() : null;
            // Only the first URL of each image is saved.
            if (urlList != null && !urlList.isEmpty() && urlList.get(0) != null) {
                urls.add(urlList.get(0));
            }
        }
        // With nothing usable, no save starts and the sheet stays open.
        if (urls.isEmpty()) {
            return;
        }
        UserStruct author = FeedStructKt.getAuthor(struct);
        // Without an author, the display id is null and is passed to the saver as is.
        String displayId = author != null ? UserStructUtilsKt.getDisplayId(author) : null;
        // Work runs on the IO scheduler and results arrive on the main thread. The loading
        // indicator shows on subscribe and hides on success, error or dispose.
        WatermarkImageSaver.INSTANCE.saveAll(urls, displayId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(ShowLoadingConsumer.INSTANCE)
                .doFinally(HideLoadingAction.INSTANCE)
                .subscribe(IgnoreResultConsumer.INSTANCE, ShowErrorConsumer.INSTANCE, new SaveSuccessAction(struct));
        // The sheet listens on its own ShareViewModel for the dismiss event.
        ComponentManager state = getHelper() != null ? getHelper().getState() : null;
        Fragment fragment = state != null ? state.getFragment() : null;
        // With no helper, state or fragment, no dismiss is sent, but the save still runs.
        if (fragment != null) {
            // The dismiss is sent right after the save is subscribed, without waiting for it to
            // finish. setValue must run on the main thread, which holds here because this code
            // runs from the click listener.
            ViewModelProviders.of(fragment).get(ShareViewModel.class).getSecondLiveData().setValue(Unit.INSTANCE);
        }
    }
}
