package com.ss.android.ugc.sicily.homepage.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.livedata2.ViewModelFactoryOwner;
import com.ss.android.ugc.sicily.common.ui.base.BaseActivity;
import com.ss.android.ugc.sicily.homepage.R;
import com.ss.android.ugc.sicily.homepage.api.launch.LaunchStage;
import com.ss.android.ugc.sicily.homepage.api.launch.LaunchTimeTrackerProxy;
import com.ss.android.ugc.sicily.homepage.ui.fragment.HomepageFragment;
import com.ss.android.ugc.sicily.homepage.ui.publish.PublishController;

/**
 * The main screen, opened after the splash and invite gate and by the "//main" route. It hosts the
 * home tabs of HomepageFragment; publish tasks started from it report back into its
 * PublishViewModel.
 */
public final class MainActivity extends BaseActivity implements ViewModelFactoryOwner {
    private PublishController publishController;

    /**
     * The follow feed and other pages ask their host for this factory to get activity-scoped view
     * models.
     */
    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        return getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LaunchTimeTrackerProxy.instance.enterStage(LaunchStage.MAIN_ACTIVITY_CREATED);
        setContentView(R.layout.activity_main);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_fragment_container, new HomepageFragment())
                    .add(R.id.album_entry_container, new AlbumEntryFragment())
                    .commit();
        }
        publishController = new PublishController(this);
        publishController.register();
        publishController.handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        publishController.handleIntent(intent);
    }

    @Override
    public void onDestroy() {
        publishController.unregister();
        super.onDestroy();
    }
}
