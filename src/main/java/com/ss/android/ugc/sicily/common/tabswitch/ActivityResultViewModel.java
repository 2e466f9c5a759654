package com.ss.android.ugc.sicily.common.tabswitch;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import kotlin.Metadata;

/**
 * Activity-scoped holder of the results the activity receives, so that its fragments can read
 * them without overriding onActivityResult themselves.
 */
@Metadata
public final class ActivityResultViewModel extends ViewModel {
    public static final Companion Companion = new Companion();

    public final MutableLiveData<ActivityResultEvent> results = new MutableLiveData<>();

    @Metadata
    public static final class Companion {
        /**
         * The one instance for this activity.
         */
        public final ActivityResultViewModel get(FragmentActivity activity) {
            return ViewModelProviders.of(activity).get(ActivityResultViewModel.class);
        }
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.results.setValue(new ActivityResultEvent(requestCode, resultCode, data));
    }
}
