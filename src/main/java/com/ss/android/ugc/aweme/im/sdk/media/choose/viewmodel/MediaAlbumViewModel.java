/*
 * Holds the albums offered by a popup and the one picked from it as LiveData, so the popup and its
 * host see the same values. Companion returns the instance scoped to a fragment or to an activity;
 * only callers that use the same scope share an instance.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.im.sdk.media.choose.model.MediaAlbum2;

import java.util.List;

/**
 * The albums an album popup offers and the one picked from it.
 */
public final class MediaAlbumViewModel extends ViewModel {
    public static final Companion Companion = new Companion();

    /**
     * The public fields and their getters return the same LiveData objects.
     */
    public final MutableLiveData<List<MediaAlbum2>> albumList = new MutableLiveData<>();
    public final MutableLiveData<MediaAlbum2> selectedAlbum = new MutableLiveData<>();

    public final MutableLiveData<List<MediaAlbum2>> getAlbumList() {
        return this.albumList;
    }

    public final MutableLiveData<MediaAlbum2> getSelectedAlbum() {
        return this.selectedAlbum;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Scoped to the fragment, so this is a different instance from the one fromActivity
         * returns.
         */
        public final MediaAlbumViewModel fromFragment(Fragment fragment) {
            return ViewModelProviders.of(fragment).get(MediaAlbumViewModel.class);
        }

        /**
         * Scoped to the activity, so every caller that passes the same activity gets the same
         * instance.
         */
        public final MediaAlbumViewModel fromActivity(FragmentActivity activity) {
            return ViewModelProviders.of(activity).get(MediaAlbumViewModel.class);
        }
    }
}
