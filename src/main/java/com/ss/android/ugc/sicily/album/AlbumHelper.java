package com.ss.android.ugc.sicily.album;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Lets the user pick one image with the system's picker, on behalf of an activity.
 */
public final class AlbumHelper {
    public static final AlbumHelper INSTANCE = new AlbumHelper();

    private AlbumHelper() {
    }

    public final void chooseImage(FragmentActivity activity, AlbumCallback callback) {
        PickImageFragment fragment = new PickImageFragment();
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "album_pick_image").commitAllowingStateLoss();
    }

    /**
     * Starts the picker once it is added and takes itself away when the picker returns. A
     * fragment recreated by the system has lost its callback and reports to no one.
     */
    public static final class PickImageFragment extends Fragment {
        private static final int REQUEST_PICK_IMAGE = 1;
        public AlbumCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_PICK_IMAGE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK_IMAGE) {
                return;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            AlbumCallback albumCallback = this.callback;
            if (albumCallback == null) {
                return;
            }
            Uri uri = data != null ? data.getData() : null;
            if (resultCode == Activity.RESULT_OK && uri != null) {
                albumCallback.onImageSelected(uri);
            } else {
                albumCallback.onCancel();
            }
        }
    }
}
