package com.bytedance.ies.bullet.ui.common;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.ies.bullet.builder.BulletContext;
import com.bytedance.ies.bullet.core.BulletRuntime;
import com.bytedance.ies.bullet.core.LoadListener;
import com.bytedance.ies.bullet.service.params.ParamContainer;

/**
 * Shows the page of the uri the activity was started with (its intent data) under a title bar
 * the subclass makes. The runtime comes from the subclass's core provider.
 */
public abstract class BulletContainerActivity extends AppCompatActivity {
    public FrameLayout titleBarContainer;
    public BulletContainerView containerView;

    /**
     * The title bar shown over the page once its params are read; null shows none.
     */
    public abstract View createTitleBar(ViewGroup parent, Uri uri);

    /**
     * The biz id of the pages of this activity.
     */
    public abstract String getBid();

    public abstract BulletRuntime.RuntimeFactory getCoreProvider();

    public View findCachedViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        this.titleBarContainer = new FrameLayout(this);
        root.addView(this.titleBarContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.containerView = new BulletContainerView(this);
        this.containerView.bid = getBid();
        root.addView(this.containerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        Uri uri = getIntent().getData();
        BulletRuntime.RuntimeFactory coreProvider = getCoreProvider();
        if (uri == null || coreProvider == null) {
            // Nothing to show.
            finish();
            return;
        }
        this.containerView.loadUri(uri, getIntent().getExtras(), coreProvider, new LoadListener.EmptyLoadListener() {
            @Override
            public void onLoadSuccessWithInfo(Uri loadedUri, BulletContext bulletContext, ParamContainer paramContainer) {
                BulletContainerActivity.this.onLoadSuccessWithInfo(loadedUri, bulletContext, paramContainer);
            }

            @Override
            public void onLoadSuccess(Uri loadedUri, BulletContext bulletContext) {
                BulletContainerActivity.this.onLoadSuccess(loadedUri, bulletContext);
            }

            @Override
            public void onLoadFailure(Uri loadedUri, Throwable error) {
                BulletContainerActivity.this.onLoadFailure(loadedUri, error);
            }
        });
    }

    /**
     * The page's params are read: the title bar is made from them.
     */
    public void onLoadSuccessWithInfo(Uri uri, BulletContext bulletContext, ParamContainer paramContainer) {
        this.titleBarContainer.removeAllViews();
        View titleBar = createTitleBar(this.titleBarContainer, uri);
        if (titleBar != null) {
            this.titleBarContainer.addView(titleBar);
        }
    }

    public void onLoadSuccess(Uri uri, BulletContext bulletContext) {
    }

    /**
     * Shows a progress indicator over the page until hideLoading.
     */
    public void showLoading() {
        this.containerView.showLoading();
    }

    public void hideLoading() {
        this.containerView.hideLoading();
    }

    public void onLoadFailure(Uri uri, Throwable th) {
        Log.w("BulletContainerActivity", "load failed: " + uri, th);
    }

    @Override
    public void onDestroy() {
        if (this.containerView != null) {
            this.containerView.release();
        }
        super.onDestroy();
    }
}
