/*
 * Shows a publish progress overlay: a circular percent bar plus a stack of thumbnail views for
 * queued publish tasks. The fragment registers itself as the PublishCallback, so onProgress feeds
 * updateProgress and onFinish routes each result to success, failure or cancel handling. After a
 * success or failure it either plays a carousel animation that brings the next task's thumbnail
 * forward, or removes itself when no task is pending. Thumbnails are cropped and rounded on a
 * background thread by refreshThumbnails and loadThumbnail, then posted to the view's UI thread.
 * Each method first hands its call to PatchProxy and returns at once when the result reports
 * isSupported.
 */
package com.ss.android.ugc.sicily.publish.publishcore.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.AVExternalServiceImpl;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.sicily.publishapi.ControllerListener;
import com.ss.android.ugc.sicily.publishapi.PublishController;
import com.ss.android.ugc.sicily.homepage.ui.publish.PublishViewModel;
import com.ss.android.ugc.sicily.publishapi.data.CreateSicilyResponse;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishCallback;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishResult;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishTask;
import com.ss.android.ugc.tools.view.widget.CircularProgressView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 发布进度弹窗
 */
public class PublishProgressFragment extends Fragment implements View.OnClickListener
        , PublishController, PublishCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last shown percent; updateProgress keeps it even before views exist, and onViewCreated
     * reapplies it once they do.
     */
    public int progress;
    public CircularProgressView progressView;
    public TextView percentText;
    public FrameLayout overlayLayout;
    public ViewGroup thumbContainer;
    public ImageView thumbFirst, thumbSecond, thumbThird;
    /**
     * Carousel slots in front-to-back order; playThumbAnimation rotates the list so index 0 is
     * always the front thumbnail, and refreshThumbnails fills views by this index.
     */
    public ArrayList<ImageView> thumbViews;
    public AnimatorSet thumbAnimator;
    /**
     * Set by a cancel result and cleared on create success; while it is set, updateProgress
     * ignores values lower than the current one.
     */
    public boolean failed;
    public ControllerListener listener;
    public FragmentManager fragmentManager;
    public FragmentActivity hostActivity;
    public PublishTask currentTask;
    public PublishViewModel viewModel;
    public PublishService2 publishService;
    /**
     * Guards playThumbAnimation against starting a second carousel move while one runs;
     * onAnimationEnd clears it.
     */
    public boolean animating;
    public boolean completed;

    public PublishProgressFragment() {
        // The service is fetched once here for findTask, getPendingCount, getAllTasks and the
        // thumbnail list; other methods fetch it again through the same factory call.
        publishService = AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).publishService();
        thumbViews = new ArrayList<>();
        failed = false;
        animating = false;
    }

    public void updateProgress(int i) {
        if (PatchProxy.proxy(new Object[]{i}, this, changeQuickRedirect, false, 64378).isSupported) {
            return;
        }
        // After a failure, progress does not move backward: with failed set and progress at 60, a
        // call with 30 is dropped while a call with 80 is shown.
        if (failed && progress > i) return;
        progress = i;
        updateProgressView(progress);
    }

    /**
     * Handles a failure result: resets the bar to 0 and, if the service still has a pending task,
     * rotates the carousel to it; otherwise the overlay is removed.
     */
    private void retryOrDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64384).isSupported) {
            return;
        }
        completed = false;
        // If failed is still set from an earlier cancel and progress is above 0, updateProgress
        // drops this reset.
        updateProgress(0);
        if (AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).publishService().hasPendingTask())
            playThumbAnimation();
        else removeSelf();
    }

    @Override
    public void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 64363).isSupported) {
            return;
        }
        // Resolves the task the overlay relates to by looking it up with the given title.
        currentTask = publishService.findTask(title);
        if (hostActivity != null) {
            TextUtils.isEmpty(title);
        }
    }

    /**
     * Handles a cancel result: the overlay stays while other tasks are pending and is removed only
     * when the pending count is 0.
     */
    private void markFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64362).isSupported) {
            return;
        }
        failed = true;
        if (publishService.getPendingCount() == 0) {
            removeSelf();
        }
    }

    @Override
    public void addListener(ControllerListener controllerListener) {
        listener = controllerListener;
    }

    /**
     * Returns the fragment itself, so publish events for the caller arrive in onProgress and
     * onFinish below.
     */
    @Override
    public PublishCallback getPublishService() {
        return this;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        if (PatchProxy.proxy(new Object[]{fragmentManager, tag}, this, changeQuickRedirect, false, 64365).isSupported) {
            return;
        }
        // Kept so that dismiss and removeSelf reuse the same manager instead of looking one up.
        this.fragmentManager = fragmentManager;
        FragmentManager manager = this.fragmentManager;
        if (manager == null) return;
        // Adds the overlay into the publish_progress_container view with fade animations;
        // commitAllowingStateLoss lets the add go through even after the host's state is saved,
        // and the transaction is then not part of any restored state.
        manager.beginTransaction()
                .setCustomAnimations(R.anim.fading_in, R.anim.fading_out)
                .add(
                        R.id.publish_progress_container,
                        this, tag)
                .commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64375).isSupported) {
            return;
        }
        // Falls back to the manager this fragment is attached to when show was never called.
        if (this.fragmentManager == null) {
            this.fragmentManager = getFragmentManager();
        }
        FragmentManager manager = this.fragmentManager;
        if (manager == null) return;
        // Commits a show transaction for this fragment, using the same fade animations as the add.
        manager.beginTransaction().setCustomAnimations(R.anim.fading_in, R.anim.fading_out).show(this)
                .commitAllowingStateLoss();
    }

    /**
     * remove this element
     */
    private void removeSelf(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64368).isSupported) {
            return;
        }
        if(this.fragmentManager==null)this.fragmentManager=getFragmentManager();
        // The listener receives onControllerReady(null) before the remove is committed, so its
        // code runs while this fragment is still added.
        ControllerListener controllerListener = listener;
        if(controllerListener!=null)controllerListener.onControllerReady(null);
        fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if(hostActivity==null)return;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64380).isSupported) {
            return;
        }
        super.onResume();
        // Thumbnails are reloaded on each resume to match the service's current task list.
        refreshThumbnails();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64366).isSupported) {
            return;
        }
        removeSelf();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View paramView, Bundle paramBundle) {
        if (PatchProxy.proxy(new Object[]{paramView, paramBundle}, this, changeQuickRedirect, false, 64373).isSupported) {
            return;
        }
        super.onViewCreated(paramView, paramBundle);
        overlayLayout = paramView.findViewById(R.id.overlay_layout);
        progressView = paramView.findViewById(R.id.publish_progress_bar_view);
        progressView.setIndeterminate(false);
        percentText = paramView.findViewById(R.id.percent_text);
        thumbFirst = paramView.findViewById(R.id.thumb_first);
        thumbSecond = paramView.findViewById(R.id.thumb_second);
        thumbThird = paramView.findViewById(R.id.thumb_third);
        // Appending in first, second, third order sets the initial carousel order that
        // playThumbAnimation rotates.
        thumbViews.add(thumbFirst);
        thumbViews.add(thumbSecond);
        thumbViews.add(thumbThird);
        thumbContainer = paramView.findViewById(R.id.dialog_container);
        // Taps on the dialog container are routed to onClick.
        thumbContainer.setOnClickListener(this);
        // Applies any progress that arrived before the view existed, since updateProgressView does
        // nothing while progressView is null.
        updateProgressView(progress);
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 64359).isSupported) {
            return;
        }
        super.onAttach(context);
        // Only a FragmentActivity host provides the shared PublishViewModel; with any other
        // context hostActivity stays null, and makeRoundedThumbnail then receives a null context.
        if (context instanceof FragmentActivity) {
            hostActivity = (FragmentActivity) context;
            viewModel = ViewModelProviders.of(hostActivity).get(PublishViewModel.class);
            // With the fragment as lifecycle owner, the observer is tied to this fragment's
            // lifecycle; each preferUiEvent change reloads the thumbnails.
            viewModel.preferUiEvent().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    refreshThumbnails();
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater,
                             ViewGroup paramViewGroup, Bundle paramBundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramLayoutInflater, paramViewGroup, paramBundle}, this, changeQuickRedirect, false, 64361);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return paramLayoutInflater
                .inflate(
                        R.layout.fragment_publish_progress,
                        paramViewGroup, false);
    }

    @Override
    public void onActivityCreated(Bundle paramBundle) {
        if (PatchProxy.proxy(new Object[]{paramBundle}, this, changeQuickRedirect, false, 64367).isSupported) {
            return;
        }
        super.onActivityCreated(paramBundle);
    }

    private void updateProgressView(int i) {
        if (PatchProxy.proxy(new Object[]{i}, this, changeQuickRedirect, false, 64360).isSupported) {
            return;
        }
        CircularProgressView view = progressView;
        // Before onViewCreated this returns quietly and the value waits in progress; percentText
        // is looked up in the same step as progressView, so it is present whenever progressView
        // is.
        if (view != null) {
            view.setProgress(i);
            percentText.setText(i + "%");
        }
    }


    /**
     * Builds text of the form fragment(class), activity(class or "null"), toString(default
     * Fragment text); it calls superToString rather than toString, because toString delegates here
     * and would otherwise recurse without end.
     */
    public static String describeFragment(PublishProgressFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 64370);
        if (result.isSupported) {
            return (String) result.result;
        }
        String fragmentToString = fragment.superToString();
        FragmentActivity activity = fragment.getActivity();
        String activityClassName = "null";
        if (activity != null) {
            activityClassName = activity.getClass().getName();
        }
        return "fragment" + "(" + fragment.getClass().getName() + "), " +
                "activity" + "(" + activityClassName + "), " +
                "toString" + "(" + fragmentToString + ")";
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64382);
        if (result.isSupported) {
            return (String) result.result;
        }
        return describeFragment(this);
    }

    /**
     * Exposes Fragment's own toString so describeFragment can use it without going through the
     * overriding toString.
     */
    public String superToString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64358);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    private void onCreateDone(CreateSicilyResponse createAwemeResponse) {
        if (PatchProxy.proxy(new Object[]{createAwemeResponse}, this, changeQuickRedirect, false, 64381).isSupported) {
            return;
        }
        // failed is cleared before progress is set to 100, so updateProgress cannot drop the
        // value.
        completed = false;
        failed = false;
        updateProgress(100);
        // With another task pending, the carousel advances to it; otherwise the overlay removes
        // itself and notifies the listener.
        if (AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).publishService().hasPendingTask())
            playThumbAnimation();
        else removeSelf();

    }

    @Override
    public void onProgress(int p1, PublishTask p2) {
        if (PatchProxy.proxy(new Object[]{p1, p2}, this, changeQuickRedirect, false, 64371).isSupported) {
            return;
        }
        updateProgress(p1);
    }

    @Override
    public void onFinish(PublishResult p1, PublishTask p2) {
        if (PatchProxy.proxy(new Object[]{p1, p2}, this, changeQuickRedirect, false, 64377).isSupported) {
            return;
        }
        // Create success completes the bar, failure resets it and then advances or removes the
        // overlay, and cancel marks the failure and removes the overlay only when nothing is
        // pending; other result types are ignored.
        if (p1 instanceof PublishResult.CreateSuccess) {
            onCreateDone((CreateSicilyResponse) ((PublishResult.CreateSuccess) p1).response);
        } else if (p1 instanceof PublishResult.FailureResult) {
            retryOrDismiss();
        } else if (p1 instanceof PublishResult.CancelResult) {
            markFailed();
        }
    }

    /**
     * Moves the carousel one step over 300 ms: the front thumbnail rises to y 0 and fades out, the
     * second slides to the front position, and the third slides into the second position while
     * fading in. All positions are read before any animator runs, so each target is a slot's place
     * at the start of the move.
     */
    public void playThumbAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64376).isSupported) {
            return;
        }
        if (animating) return;
        animating = true;
        ImageView currentThumb = thumbViews.get(0);
        float startX = currentThumb.getX();
        float startY = currentThumb.getY();
        ImageView nextThumb = thumbViews.get(1);
        float nextX = nextThumb.getX();
        float nextY = nextThumb.getY();
        ImageView thirdThumb = thumbViews.get(2);
        float thirdX = thirdThumb.getX();
        float thirdY = thirdThumb.getY();

        final float thirdStartY = thirdY;
        final float thirdStartX = thirdX;

        // Each of the eight animators writes its current value straight to one view in its update
        // listener, and the set below runs them together.
        ValueAnimator y1 = ObjectAnimator.ofFloat(startY, 0);
        y1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentThumb.setY((float) animation.getAnimatedValue());
            }
        });
        ValueAnimator x1 = ObjectAnimator.ofFloat(nextX, startX);
        x1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                nextThumb.setX((float) animation.getAnimatedValue());
            }
        });
        ValueAnimator a1 = ObjectAnimator.ofFloat(1, 0);
        a1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentThumb.setAlpha((float) animation.getAnimatedValue());
            }
        });
        ValueAnimator y2 = ObjectAnimator.ofFloat(nextY, startY);
        y2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                nextThumb.setY((float) animation.getAnimatedValue());
            }
        });
        ValueAnimator x2 = ObjectAnimator.ofFloat(thirdX, nextX);
        x2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                thirdThumb.setX((float) animation.getAnimatedValue());
            }
        });
        ValueAnimator y3 = ObjectAnimator.ofFloat(thirdY, nextY);
        y3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                thirdThumb.setY((float) animation.getAnimatedValue());
            }
        });
        ValueAnimator a2 = ObjectAnimator.ofFloat(0, 1);
        a2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                thirdThumb.setAlpha((float) animation.getAnimatedValue());
            }
        });
        // Fades the front thumbnail from 1 to 0, the same as a1.
        ValueAnimator a3 = ObjectAnimator.ofFloat(1, 0);
        a3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentThumb.setAlpha((float) animation.getAnimatedValue());
            }
        });

        // Ends any previous set so that two sets never drive the same views.
        if (thumbAnimator != null) {
            thumbAnimator.end();
        }
        thumbAnimator = new AnimatorSet();
        thumbAnimator.playTogether(y1, x1, a1, y2, x2, y3, a2, a3);
        thumbAnimator.setDuration(300);
        thumbAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The overlay is hidden while the thumbnails move and is shown again when the move
                // ends.
                overlayLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // recycle the first thumb as the last thumb
                ImageView originFirstThumb = thumbViews.remove(0);
                // The old front view is hidden, moved to the end of the list and to child index 0
                // of the container so it draws below the other two, then placed at the third
                // slot's starting coordinates; for example, slots A, B, C become B, C, A.
                originFirstThumb.setAlpha(0.0f);
                thumbContainer.removeView(originFirstThumb);
                thumbViews.add(originFirstThumb);
                thumbContainer.addView(originFirstThumb, 0);
                originFirstThumb.setX(thirdStartX);
                originFirstThumb.setY(thirdStartY);
                // if has task, refresh thumbnails
                if (AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).publishService().getAllTasks().size() > 0)
                    refreshThumbnails();
                overlayLayout.setVisibility(View.VISIBLE);
                // Clearing the reference and the flag lets the next call build a new set.
                thumbAnimator = null;
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        thumbAnimator.start();

    }


    /**
     * Runs on a background thread started by refreshThumbnails: loading and rounding happen there,
     * and only the view update is posted to the view's UI thread. Returns null only to satisfy the
     * Callable.
     */
    private Object loadThumbnail(final PublishService2 service, final PublishTask task,
                                 final ImageView it, final int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{service, task, it, index}, this, changeQuickRedirect, false, 64372);
        if (result.isSupported) {
            return result.result;
        }
        // The corner radius of 4 is in bitmap pixels, because makeRoundedThumbnail passes it
        // straight to drawRoundRect.
        final Bitmap thumbnail = makeRoundedThumbnail(service.loadThumbnail(task), 4.0f, hostActivity);
        it.post(new Runnable() {
            @Override
            public void run() {
                showThumbnail(it, thumbnail, index);
            }
        });
        return null;
    }

    /**
     * Crops a source taller than 3:4 (width:height) to a centred 3:4 band and clips it to a
     * rounded rectangle. Example: 300x600 gives 600*3/4 = 450 and 300 <= 450, so the height
     * becomes 300*4/3 = 400 with offset (600-400)/2 = 100, and rows 100 to 500 are drawn into a
     * 300x400 output. A wide 400x300 source keeps its full size with offset 0. The context
     * argument is not read.
     */
    public static Bitmap makeRoundedThumbnail(final Bitmap thumb, final float radius, Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{thumb, radius, context}, null, changeQuickRedirect, true, 64379);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        int originWidth = thumb.getWidth();
        int originHeight = thumb.getHeight();
        int thumbHeight = originHeight;
        int offsetHeight = 0;
        if(originWidth<=originHeight*3/4){
            thumbHeight=originWidth*4/3;
            offsetHeight=Math.max((originHeight-thumbHeight)/2,0);
        }
        Bitmap output = Bitmap.createBitmap(originWidth, thumbHeight, Bitmap.Config.ARGB_8888);
        // canvas
        Canvas canvas = new Canvas(output);
        // paint
        Paint paint = new Paint();
        // rect and rectf
        final Rect rect = new Rect(0, 0, originWidth, thumbHeight);
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // Clears to transparent so that pixels outside the rounded rect stay empty.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // The rounded rect sets the alpha mask; with SRC_IN, the next draw keeps bitmap pixels
        // only where that mask is opaque, which produces the rounded corners.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The source rect drops offsetHeight rows from the top and the bottom and is scaled into
        // the output rect; with offset 0 it covers the whole bitmap.
        canvas.drawBitmap(thumb, new Rect(0, offsetHeight, originWidth, thumb.getHeight() - offsetHeight), rect, paint);
        return output;
    }

    public static void showThumbnail(ImageView view, Bitmap bitmap, int i) {
        if (PatchProxy.proxy(new Object[]{view, bitmap, i}, null, changeQuickRedirect, true, 64369).isSupported) {
            return;
        }
        // Alpha is reset to 1 because refreshThumbnails and the carousel leave unused or recycled
        // views at alpha 0.
        view.setAlpha(1.0f);
        view.setImageBitmap(bitmap);
        view.setBackgroundResource(AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).publishService().getMaxCount());
    }

    /**
     * Fills thumbnail slots from the service's task list, task i into view i. Slots beyond the
     * smallest of the view count, the task count and 2 are cleared and hidden, so at most the
     * first two views show a thumbnail. For example, 3 views and 5 tasks load views 0 and 1 and
     * clear view 2, and 0 tasks clear all three.
     */
    public void refreshThumbnails() {
        int i = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64374).isSupported) {
            return;
        }
        PublishService2 service2 = AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).publishService();

        List<PublishTask> tasks = publishService.getAllTasks();
        for (PublishTask ignored : tasks) {
        }
        List<ImageView> views = thumbViews;
        int viewsSize = views.size();
        int taskSize = tasks.size();
        int min = Math.min(viewsSize, taskSize);
        min = Math.min(min, 2);
        if (min < viewsSize) {
            for (int u = min; u < viewsSize; ++u) {
                ImageView v = views.get(u);
                v.setImageBitmap(null);
                v.setTag(null);
                v.setAlpha(0.0f);
                v.setBackground(null);
            }
        }
        for (; i < min; i++) {
            final PublishTask task = tasks.get(i);
            final ImageView v = views.get(i);
            // A load starts only when the view's tag is missing, empty or differs from the task's
            // id; the cast requires any tag set on these views to be a String.
            if (v.getTag() == null || TextUtils.isEmpty((String) v.getTag())
                    || !((String) v.getTag()).equals(task.taskId)) {
                final int index = i;
                // Each load runs on the Bolts background executor, so loads can finish in any
                // order; each one posts only to its own view.
                Task.callInBackground(new Callable<Object>() {
                    @Override
                    public Object call() {
                        return loadThumbnail(service2, task, v, index);
                    }
                });
            }
        }
    }

}
