/*
 * Runs the reflection (screen colour) liveness check by driving a native ReflectionLiveness handle
 * frame by frame. init creates the handle, loads two models and binds the hosting activity's views
 * and callbacks; detectFrame then feeds each frame to the native predictor, turns its six-int
 * result into a prompt, screen colour, progress and mask state, and posts them to the UI thread.
 * When the native side reports a final state, the best frame and logs are pulled into
 * FrameBufferProcessor, analytics events are sent and the result listener is told. A handle of 0
 * means none exists, and most calls then return -1.
 */
package com.ss.android.bytedcert.liveness.action;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bytedance.common.utility.p;
import com.ss.android.bytedcert.R;
import com.ss.android.bytedcert.activities.FaceLiveSDKActivity;
import com.ss.android.bytedcert.bean.ReflectionLogs;
import com.ss.android.bytedcert.callback.LivenessResultListener;
import com.ss.android.bytedcert.contract.DetectionSettings;
import com.ss.android.bytedcert.cvlibrary.ReflectionLiveness;
import com.ss.android.bytedcert.dialog.LivenessHost;
import com.ss.android.bytedcert.manager.ConfigManager;
import com.ss.android.bytedcert.manager.FeatureFlags;
import com.ss.android.bytedcert.manager.FrameBufferProcessor;
import com.ss.android.bytedcert.model.FrameData;
import com.ss.android.bytedcert.utils.CrashReporter;
import com.ss.android.bytedcert.utils.FileUtil;
import com.ss.android.bytedcert.utils.ScreenUtil;
import com.ss.android.bytedcert.view.ActionProgressListener;
import com.ss.android.bytedcert.view.CountDownButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ReflectionActionDetector extends ActionDetector {

    /**
     * Native handle; 0 means not created or already released, and most methods return -1 in that
     * case.
     */
    public volatile long handle;

    /**
     * Filled by init from the "reflection" resource directory; loaded as model type 2.
     */
    public String reflectionModelPath;
    public String actionModelPath = "res/action_liveness/tt_liveness_v7.1.model";

    public Context context;

    /**
     * Percentage from 0 to 100, written on the detection thread and read in the UI runnable, hence
     * volatile.
     */
    public volatile int progress;
    public ActionProgressListener progressView;
    public TextView promptView;
    public CountDownButton countDownButton;
    public View maskView;
    public int resultCode;
    public int errorCode;
    public ReflectionLiveness liveness;

    public String[] prompts;
    /**
     * Latest colour from the native result, or the default colour; applied to the UI on the main
     * thread.
     */
    public volatile int colorValue = Color.WHITE;

    public String currentPrompt = "";
    public boolean maskVisible = true;
    /**
     * 本地计数器
     */
    public int interruptCount;
    /**
     * Prompt indexes in order of appearance, with consecutive repeats dropped; serialised into
     * analytics by getColorPromptInfo.
     */
    public List<Integer> promptIndexes = new ArrayList<>();
    /**
     * Synchronized because applyColor appends from the UI thread while the reports read it on the
     * detection thread.
     */
    public List<Integer> colorHistory = Collections.synchronizedList(new ArrayList<Integer>());
    public LivenessHost hostCallback;
    public LivenessResultListener resultListener;
    public ConfigManager config;
    /**
     * Cleared once a final result is reached, so detectFrame ignores further frames until
     * resetHandle sets it again.
     */
    public volatile boolean running;
    public long lastPromptTime;
    /**
     * Makes sure the colour-quality event is sent once per prompt cycle; cleared on state 51 and
     * on an interruption.
     */
    public boolean promptShown;

    public ReflectionActionDetector() {

    }

    /**
     * Restarts the native session and zeroes progress; reset passes flag 0, and an interruption in
     * detectFrame passes flag 1.
     */
    public int resetHandle(int flag) {
        if (handle == 0) {
            return -1;
        }
        running = true;
        progress = 0;
        progressView.setMaxProgress(100);
        return liveness.native_RL_ResetHandle(handle, flag);
    }

    @Override
    public int init(Context context, Bundle args) {
        config = ConfigManager.getInstance();
        this.context = context;
        progressView = (ActionProgressListener) context;
        hostCallback = (LivenessHost) context;
        resultListener = (LivenessResultListener) context;
        prompts = this.context.getResources().getStringArray(R.array.color_liveness_prompts);
        liveness = new ReflectionLiveness();
        handle = liveness.native_RL_CreateHandler();
        if (handle == 0) {
            return 1;
        }
        reflectionModelPath = FileUtil.getModelPath(ConfigManager.getInstance().getResourceDir("reflection"), FaceLiveSDKActivity.modelNames[0]);
        // The action model is copied out of the assets and its file path is handed to the native
        // side as model type 1.
        FileUtil.copyAssetFile(context, actionModelPath);
        String token = FileUtil.getAssetFilePath(context, actionModelPath);
        int ret = liveness.native_RL_SetModel(handle, 1, token);
        if (ret != 0) {
            // On error -5 the copied model file is deleted before the error is returned.
            if (ret == -5) {
                File tempFile = new File(token);
                if (tempFile.exists()) {
                    tempFile.delete();
                }
            }
            return ret;
        }

        ret = this.liveness.native_RL_SetModel(handle, 2, reflectionModelPath);
        if (ret != 0) {
            return ret;
        }
        Activity theActivity = (Activity) context;
        this.promptView = theActivity.findViewById(R.id.prompt_text_view);
        this.countDownButton = theActivity.findViewById(R.id.count_down_button);

        this.maskView = theActivity.findViewById(R.id.view_land_mark);

        float statusHeight = ScreenUtil.getStatusBarHeight(context);

        //根据屏幕高宽比调整提示文字位置
        if (((float) p.b(context)) / p.a(context) < 1.6f) {
            // The upward shift adds the status-bar height to a fixed 50f, or 82f on the other
            // branch, passed through p.a.
            int margin = (int) (statusHeight + p.a(context, 50f));
            promptView.setTranslationY(-margin);
        } else {
            int margin = (int) (statusHeight + p.a(context, 82f));
            promptView.setTranslationY(-margin);
        }
        promptView.setVisibility(View.VISIBLE);

        DetectionSettings detectionSettings = ConfigManager.getInstance().getDetectionSettings();
        promptView.setTextColor(detectionSettings.getTextColor());
        progressView.setMaxProgress(100);

        running = true;
        progress = 0;
        lastPromptTime = 0;
        return 0;
    }

    @Override
    public int setFrameCallback(FrameData frameData) {
        return 0;
    }

    @Override
    public int detectFrame(byte[] data, int format, byte[] picData, int width, int height) {
        if (handle == 0) {
            return -1;
        }
        if (!running) {
            return -1;
        }
        int ret;
        int[] result = new int[6];
        // When the feature flag is on, the frame bytes and size come from FeatureFlags instead of
        // the arguments; the row stride is width * 4 in both branches.
        if (FeatureFlags.getInstance().isEnabled()) {
            if (FeatureFlags.getInstance().frameData == null) {
                return -1;
            }
            if (FeatureFlags.getInstance().frameData == null || FeatureFlags.getInstance().frameData.length <= 0) {
                return -1;
            }
            byte[] bitmapData = FeatureFlags.getInstance().frameData;
            if (config.getDetectState() == 0) {
                return 0;
            }

            ret = liveness.native_RL_DoPredict(handle, bitmapData, 0, FeatureFlags.getInstance().frameWidth, FeatureFlags.getInstance().frameHeight, FeatureFlags.getInstance().frameWidth * 4, format, result);
        } else {
            if (config.getDetectState() == 0) {
                return 0;
            }
            ret = liveness.native_RL_DoPredict(handle, data, 0, width, height, width * 4, format, result);
        }
        if (ret != 0) {
            return ret;
        }
        // result holds the state code, the event, a prompt index, a colour or -1, and the progress
        // numerator and denominator, in that order.
        int retCode = result[0];
        int event = result[1];
        int promptIndex = result[2];
        resultCode = retCode;
        errorCode = event;

        // Colour and mask are reset on every frame, so only state 52 can change the colour or hide
        // the mask.
        colorValue = ConfigManager.getInstance().getDetectionSettings().getDefaultColor();
        maskVisible = true;
        // Indexes outside the prompt array leave the previous prompt text in place.
        if (promptIndex >= 0 && promptIndex < prompts.length) {
            this.currentPrompt = prompts[promptIndex];

            //同一个提示相同跳过
            if (promptIndexes.isEmpty()) {
                promptIndexes.add(promptIndex);
            } else if (promptIndexes.get(promptIndexes.size() - 1) != promptIndex) {
                promptIndexes.add(promptIndex);
            }
        }

        switch (retCode) {
            case 50:
                break;
            case 51:
                promptShown = false;
                break;
            case 52:
                // A colour of -1 means no colour to show; an empty prompt then becomes the
                // position hint instead of the running text.
                if (result[3] != -1) {
                    colorValue = (result[3]);
                }
                if (TextUtils.isEmpty(currentPrompt)) {
                    if (result[3] != -1) {
                        currentPrompt = context.getString(R.string.detection_running);
                    } else {
                        currentPrompt = context.getString(R.string.tt_face_action_correct_position);
                    }
                }

                // Progress is result[4] over result[5] as a truncated percentage; 3 of 8 gives
                // 0.375 * 100 = 37.5, stored as 37.
                progress = (int) (result[4] * 1.0f / ((result[5]) * 1.0f) * 100);
                maskVisible = false;
                if (!promptShown) {
                    reportColorQuality(true);
                }
                promptShown = true;
                break;
            case 53:
                // Event 202 is treated as an interruption: it is counted and the session restarts
                // without finishing. Any other event ends detection.
                if (event == 202) {
                    interruptCount = interruptCount + 1;
                    promptShown = false;
                    resetHandle(1);
                } else {
                    if (!promptShown) {
                        reportColorQuality(false);
                    }

                    running = false;
                    // Best frame and logs are fetched before the listener is called, so
                    // FrameBufferProcessor already holds the result data when onDetectFinish runs.
                    fetchBestFrame();

                    ConfigManager.setDetectStatus(0);

                    if (event == 200) {
                        reportColorSuccess();
                        FeatureFlags.log("action detect Success");
                    } else {
                        reportColorFailure(event);
                        FeatureFlags.log("action detect fail");
                    }
                    // The listener gets the event minus 200, so event 200 (success) is passed as
                    // 0.
                    resultListener.onDetectFinish(event - 200);
                }
                break;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (promptView != null) {
                    long time = System.currentTimeMillis();
                    // Prompt text changes at most once every 500 ms to avoid flicker, while
                    // colour, progress and mask update on every frame.
                    if (time - lastPromptTime > 500) {
                        promptView.setText(currentPrompt);
                        lastPromptTime = time;
                    }
                }
                applyColor(colorValue);
                progressView.setProgress(progress);

                if (maskVisible) {
                    maskView.setVisibility(View.VISIBLE);
                } else {
                    maskView.setVisibility(View.INVISIBLE);
                }
            }
        });
        return event;
    }

    /**
     * 动作活体检测完成,保存信息
     */
    private void fetchBestFrame() {
        // Default buffers are 640x480 RGBA and 500x500 single-channel gray; with the feature flag
        // on, the image buffer follows that frame size.
        byte[] imageData = new byte[640 * 480 * 4];
        byte[] grayImage = new byte[500 * 500 * 1];
        if (FeatureFlags.getInstance().isEnabled()) {
            imageData = new byte[FeatureFlags.getInstance().frameWidth * FeatureFlags.getInstance().frameHeight * 4];
        }

        // Buffers are handed to the processor before the native call fills them, so it reads
        // whatever the call writes.
        FrameBufferProcessor.getInstance().imageBuffer = imageData;
        FrameBufferProcessor.getInstance().grayBuffer = grayImage;
        int[] imageInfo = new int[2];
        int[] grayInfo = new int[2];
        int ret = -1;
        try {
            // A native throw is reported and leaves ret at -1, so the processing below is skipped.
            ret = liveness.native_RL_GetBestFrame(handle, imageData, imageInfo, grayImage, grayInfo);
        } catch (Throwable e) {
            CrashReporter.reportException(e, -1);
        }
        if (ret == 0) {
            FrameBufferProcessor.getInstance().setFrameSize(imageInfo[0], imageInfo[1], grayInfo[0], grayInfo[1]);
            FrameBufferProcessor.getInstance().processImage();
            FrameBufferProcessor.getInstance().processGrayImage();
        }
        ReflectionLogs rlogs = new ReflectionLogs();
        ret = -1;
        try {
            ret = liveness.native_RL_GetLogs(handle, rlogs);
        } catch (Throwable e) {
            CrashReporter.reportException(e, -1);
        }

        // Exactly four frames are encoded at quality 100 with the best-frame size; if fetching
        // logs fails, each slot is an empty string.
        String[] frameBase64s = new String[4];
        if (ret == 0) {
            for (int i = 0; i < frameBase64s.length; i++) {
                String base64 = FrameBufferProcessor.getInstance().encodeFrame(rlogs.frames[i], imageInfo[0], imageInfo[1], 100);
                frameBase64s[i] = base64;
            }
        } else {
            for (int i = 0; i < frameBase64s.length; i++) {
                frameBase64s[i] = "";
            }
        }
        FrameBufferProcessor.getInstance().sdkData = liveness.native_FL_GetSdkData(handle, frameBase64s, rlogs.log);
    }

    /**
     * Reports whether a colour prompt was shown, along with the prompt index history.
     */
    private void reportColorQuality(boolean result) {
        Map<String, String> params = new HashMap<>();
        params.put("color_prompt_result", result ? "success" : "fail");
        params.put("color_prompt_info", getColorPromptInfo());
        CrashReporter.reportEvent("face_detection_color_quality", params);
    }

    private void reportColorFailure(int event) {
        Map<String, String> params = new HashMap<>();
        params.put("color_detection_result", getStatusMessage());
        params.put("color_list", getColorList());
        params.put("color_prompt_info", getColorPromptInfo());
        params.put("interrupt_times", "" + interruptCount);
        params.put("error_code", "" + event);
        CrashReporter.reportEvent("face_detection_color_result", params);
    }

    private void reportColorSuccess() {
        Map<String, String> params = new HashMap<>();
        params.put("color_detection_result", "success");
        params.put("color_list", getColorList());
        params.put("color_prompt_info", getColorPromptInfo());
        params.put("interrupt_times", "" + interruptCount);
        params.put("error_code", "0");
        CrashReporter.reportEvent("face_detection_color_result", params);
    }

    public void applyColor(int color) {
        // Forces full alpha for the views, e.g. 0x00FF0000 becomes 0xFFFF0000, while the history
        // keeps the raw value and skips it when it matches the last entry.
        int opaqueColor = color | 0xff000000;

        if (colorHistory.isEmpty() || colorHistory.get(colorHistory.size() - 1) != color) {
            colorHistory.add(color);
        }
        countDownButton.setBgColor(opaqueColor);
        ScreenUtil.setStatusBarColor(((Activity) context), opaqueColor);
        ScreenUtil.setNavigationBarColor(((Activity) context), opaqueColor);
    }

    @Override
    public String getPrompt(int event) {
        // Callers pass the offset event given to onDetectFinish, so 200 is added back; 4 becomes
        // 204 and 6 becomes 206, both mapped to the timeout text.
        event = event + 200;
        String text;
        switch (event) {
            case 204:
            case 206:
                text = context.getString(R.string.tt_face_action_detetion_timeout);
                break;
            default:
                text = context.getString(R.string.detection_failed);
        }
        return text;
    }

    @Override
    public String getHintText(int event) {
        return null;
    }

    @Override
    public int reset() {
        interruptCount = 0;
        resultCode = 0;
        errorCode = 0;
        promptShown = false;
        lastPromptTime = 0;
        return resetHandle(0);
    }

    @Override
    public int release() {
        if (handle == 0) {
            return -1;
        }
        int ret = liveness.native_RL_ReleaseHandle(handle);
        // Zeroing the handle makes later calls return -1 rather than reuse a released handle.
        handle = 0;
        return ret;
    }

    @Override
    public boolean isActionPassed() {
        // True only while the last native state code was 52.
        return this.resultCode == 52;
    }

    @Override
    public int checkFaceQuality(int[] tuningQuality, float[] eulerAngle) {
        int ret = 0;

        if (handle == 0) {
            return -1;
        }
        if (tuningQuality == null || tuningQuality.length == 0) {
            return ret;
        }
        if (eulerAngle == null || eulerAngle.length == 0) {
            return ret;
        }
        for (int i = 0; i < tuningQuality.length; i++) {
        }
        return ret;
    }

    @Override
    public String getStatusMessage() {
        String message;
        if (errorCode == 204) {
            message = "操作超时";
        } else if (errorCode == 206) {
            message = "中断超次数";
        } else {
            message = "" + errorCode;
        }
        return message;
    }

    /**
     * 获取色值
     */
    public String getColorList() {
        // Joins the colour history with commas, e.g. [1, 2] gives "1,2"; an empty history gives
        // "".
        String result = "";
        if (colorHistory == null || colorHistory.isEmpty()) {
            return result;
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < colorHistory.size(); i++) {
                sb.append(colorHistory.get(i));
                if (i != colorHistory.size() - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        }
    }

    /**
     * 获取索引列表
     */
    public String getColorPromptInfo() {
        // Builds a JSON array of the prompt indexes, e.g. "[0,3,1]", skipping null entries; an
        // empty list gives "".
        String result = "";
        if (promptIndexes == null || promptIndexes.isEmpty()) {
            return result;
        } else {
            int len = promptIndexes.size();

            JSONArray array = new JSONArray();
            for (int i = 0; i < len; i++) {
                Object index = promptIndexes.get(i);
                if (index != null) {
                    array.put(index);
                }
            }
            return array.toString();
        }
    }
}
