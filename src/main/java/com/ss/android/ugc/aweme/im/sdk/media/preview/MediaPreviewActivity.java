/*
 * Runs the full-screen media preview. start passes PreviewParams as an intent extra, while the
 * media source comes from PreviewLauncher.takePending and lives in MediaPreviewViewModel. onCreate
 * copies both into the view model only on a fresh launch, finishes at once when the view model
 * holds no source, and otherwise adds PreviewFragment. setPreviewVisible packs the view model's
 * selection and raw flag into the result and closes the screen.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.im.sdk.media.choose.model.ChooseResult;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.sdk.media.preview.controller.PreviewLauncher;
import com.ss.android.ugc.aweme.im.sdk.media.preview.model.PreviewParams;
import com.ss.android.ugc.aweme.im.sdk.media.preview.viewmodel.MediaPreviewViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of the media handed over by PreviewLauncher. It returns the selection as
 * "extra_choose_result": with result 2012 when the user sends, otherwise to update the chooser.
 */
public class MediaPreviewActivity extends FragmentActivity {
    public static final String EXTRA_PARAMS = "extra_preview_params";
    public static final String EXTRA_CHOOSE_RESULT = "extra_choose_result";
    /**
     * With any other close the result is Activity.RESULT_CANCELED, but the chosen media are
     * attached either way.
     */
    public static final int RESULT_SEND = 2012;

    public static void start(Activity activity, PreviewParams params, int requestCode) {
        Intent intent = new Intent(activity, MediaPreviewActivity.class);
        intent.putExtra(EXTRA_PARAMS, params);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaPreviewViewModel viewModel = MediaPreviewViewModel.FACTORY.get(this);
        // Only on a fresh launch: a recreated activity keeps what its view model already holds, so
        // neither params nor source are read again.
        if (savedInstanceState == null) {
            PreviewParams params = (PreviewParams) getIntent().getSerializableExtra(EXTRA_PARAMS);
            if (params != null) {
                viewModel.setPreviewState(params);
                // Stored so that setPreviewVisible can echo the raw-quality choice back in the
                // ChooseResult.
                viewModel.isSendRaw = params.sendRaw;
            }
            viewModel.previewSource = PreviewLauncher.INSTANCE.takePending();
        }
        // Without a source (the process was restarted), there is nothing to show.
        if (viewModel.previewSource == null) {
            finish();
            return;
        }
        // Reached only with a source, so a screen that finished above registers no lifecycle
        // observer.
        viewModel.observeLifecycle(getLifecycle());
        if (savedInstanceState == null) {
            // Skipped on recreation, because the fragment manager restores the existing
            // PreviewFragment and a second one would be stacked on it.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new PreviewFragment()).commit();
        }
    }

    /** Closes the preview; send says whether the selection is to be sent or only kept. */
    public final void setPreviewVisible(boolean send) {
        MediaPreviewViewModel viewModel = MediaPreviewViewModel.FACTORY.get(this);
        // A new list, so the result does not share the live data's list; a null value yields an
        // empty selection.
        List<MediaItem2> selected = new ArrayList<>();
        if (viewModel.getSelectedMediaList().getValue() != null) {
            selected.addAll(viewModel.getSelectedMediaList().getValue());
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_CHOOSE_RESULT, new ChooseResult(viewModel.isSendRaw, selected));
        setResult(send ? RESULT_SEND : Activity.RESULT_CANCELED, data);
        finish();
    }
}
