package com.ss.android.ugc.sicily.video.ui.quick.presenter;

import android.view.View;

import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;

/**
 * Header of a video list page: a tap on it goes back, as the system back key does.
 */
public final class QuickHeaderPresenter extends SicilyBaseFragment {

    @Override
    public void shouldHide(Countable countable) {
        super.shouldHide(countable);
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getHostActivity().onBackPressed();
            }
        });
    }
}
