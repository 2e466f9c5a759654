/*
 * Hosts the music list screen in a single fragment container and wraps lifecycle and orientation
 * calls. On create, createSafely routes into setupContent, which picks a fragment from the launch
 * intent, with MusicListArgs taking precedence over ChooseMusicArgs. Each lifecycle override
 * reports to ActivityLifecycleTracker before its super call; onStop goes through
 * stopAndDispatchPreDraw, and setRequestedOrientation goes through setOrientationSafely. A reply
 * from a child screen with request code 10086 and RESULT_OK is passed back unchanged, and the
 * activity finishes.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_template.music.template.list;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;
import com.ss.android.ugc.sicily.publish.R;

import java.io.Serializable;

import kotlin.Metadata;

/**
 * Hosts the music template list fragments and passes a successful pick back to the caller.
 */
@Metadata
public final class MusicWrapperActivityV2 extends AppCompatActivity {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * onStop calls this static wrapper; the real stop, including super.onStop, happens in
     * onStopInternal before the optional pre-draw dispatch.
     */
    public static void stopAndDispatchPreDraw(MusicWrapperActivityV2 activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, patchRedirect, true, 58832).isSupported) {
            return;
        }
        activity.onStopInternal();
        // Only dispatched while the crash optimizer is active; any failure is ignored.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Does the work of onCreate, including super.onCreate, so it must run exactly once per
     * creation; createSafely is its only caller here.
     */
    public void setupContent(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 58839).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityCreated(this, bundle);
        super.onCreate(bundle);
        setContentView(R.layout.activity_music_wrapper);
        com.gyf.barlibrary.ImmersionBar.with(this).statusBarColor(R.color.button_text).fitsSystemWindows(true).init();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Serializable serializableExtra = getIntent().getSerializableExtra(MusicListArgs.class.getName());
        if (serializableExtra != null) {
            // The cast assumes the extra under MusicListArgs' name really is a MusicListArgs, as
            // MusicListNavigator.openMusicList puts it.
            supportFragmentManager.beginTransaction().add(R.id.fragment_holder, MusicTemplateListFragment2.Companion.newInstance((MusicListArgs) serializableExtra)).commit();
            return;
        }
        Serializable serializableExtra2 = getIntent().getSerializableExtra(ChooseMusicArgs.class.getName());
        // If neither extra is set, nothing is added and the container stays empty.
        if (serializableExtra2 != null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_holder, MusicTemplateListFragment.CREATOR_FACTORY.newInstance((ChooseMusicArgs) serializableExtra2)).commit();
        }
    }

    /**
     * On API level 26, a translucent or floating activity drops the orientation request entirely.
     * An IllegalArgumentException from the request finishes the activity unless it is already
     * finishing.
     */
    public static void setOrientationSafely(MusicWrapperActivityV2 musicWrapperActivityV2, int orientation) {
        if (PatchProxy.proxy(new Object[]{musicWrapperActivityV2, Integer.valueOf(orientation)}, null, patchRedirect, true, 58828).isSupported) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(musicWrapperActivityV2)) {
                return;
            }
            musicWrapperActivityV2.setOrientationInternal(orientation);
        } catch (IllegalArgumentException e) {
            if (!musicWrapperActivityV2.isFinishing()) {
                musicWrapperActivityV2.finish();
            }
        }
    }

    /**
     * On API level 26 with a translucent or floating window,
     * ActivityOrientationHelper.fixOrientation runs before setup. An IllegalArgumentException
     * thrown during setup finishes the activity instead of propagating.
     */
    public static void createSafely(MusicWrapperActivityV2 musicWrapperActivityV2, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{musicWrapperActivityV2, bundle}, null, patchRedirect, true, 58834).isSupported) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(musicWrapperActivityV2)) {
                ActivityOrientationHelper.fixOrientation(musicWrapperActivityV2);
            }
            musicWrapperActivityV2.setupContent(bundle);
        } catch (IllegalArgumentException e) {
            if (!musicWrapperActivityV2.isFinishing()) {
                musicWrapperActivityV2.finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}, this, patchRedirect, false, 58836).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a RESULT_OK (-1) reply to request code 10086 closes this screen, forwarding the
        // child's intent as-is so MusicListNavigator.handleResult can read it; other replies leave
        // the list open.
        if (requestCode == 10086 && resultCode == -1) {
            setResult(-1, intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 58827).isSupported) {
            return;
        }
        createSafely(this, bundle);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 58837).isSupported) {
            return;
        }
        // The tracker is told before super.onDestroy, and the ImmersionBar set up in setupContent
        // is released after it.
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
        com.gyf.barlibrary.ImmersionBar.with(this).destroy();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 58838).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 58833).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 58829).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 58824).isSupported) {
            return;
        }
        stopAndDispatchPreDraw(this);
    }

    /**
     * Called only from stopAndDispatchPreDraw; super.onStop lives here so the static wrapper can
     * reach it.
     */
    public void onStopInternal() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 58830).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }

    public void setOrientationInternal(int orientation) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(orientation)}, this, patchRedirect, false, 58831).isSupported) {
            return;
        }
        // Calls super directly, because calling setRequestedOrientation here would loop back
        // through setOrientationSafely.
        super.setRequestedOrientation(orientation);
    }

    @Override
    public void setRequestedOrientation(int orientation) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(orientation)}, this, patchRedirect, false, 58825).isSupported) {
            return;
        }
        setOrientationSafely(this, orientation);
    }
}
