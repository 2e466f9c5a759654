package com.ss.android.ugc.aweme.im.sdk.media.choose;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.im.sdk.media.choose.model.ChooseParameters;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaChooseViewModel;
import com.ss.android.ugc.aweme.im.sdk.media.preview.MediaPreviewActivity;

/**
 * The full-screen album chooser of a chat: the album grid of AlbumChooseFragment under the
 * caller's choose parameters. A selection sent from the preview comes back as
 * "extra_choose_result" with result 2012 and is handed on to the caller as it came.
 */
public class MediaChooseActivity extends FragmentActivity {
    public static final String EXTRA_CHOOSE_PARAMETERS = "extra_choose_parameters";
    public static final Companion Companion = new Companion();

    public static void startForResult(Activity activity, ChooseParameters chooseParameters, int requestCode) {
        Intent intent = new Intent(activity, MediaChooseActivity.class);
        intent.putExtra(EXTRA_CHOOSE_PARAMETERS, chooseParameters);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChooseParameters chooseParameters = (ChooseParameters) getIntent().getSerializableExtra(EXTRA_CHOOSE_PARAMETERS);
        if (chooseParameters != null) {
            MediaChooseViewModel.Companion.obtainFromActivity(this).setChooseParameters(chooseParameters);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new AlbumChooseFragment()).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == MediaPreviewActivity.RESULT_SEND) {
            setResult(resultCode, data);
            finish();
        }
    }

    public static final class Companion {
        /**
         * Opens the chooser from a chat (its album channel, from 0, or its media panel, 1) under the
         * request the chat reads a chooser's send by, 2001.
         */
        public final void start(Activity activity, ChooseParameters chooseParameters, int from) {
            startForResult(activity, chooseParameters, 2001);
        }
    }
}
