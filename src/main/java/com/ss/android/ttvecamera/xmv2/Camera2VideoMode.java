/*
 * Sets up video preview sessions for a camera driven through a vendor ProviderManager.
 * startPreview builds a capture request and collects output surfaces from CameraParams. When video
 * HDR is on, it adds an ImageReader video surface as a request target and a picture ImageReader
 * surface to the session only, then asks ProviderManager to create the session with callbacks
 * posted to cameraHandler. Each create method closes the reader it replaces, and release closes
 * both readers after the base release. startCapture applies provider parameters to the stored
 * request builder before the base capture runs.
 */
package com.ss.android.ttvecamera.xmv2;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;

import com.bytedance.helios.sdk.ApiNames;
import com.ss.android.ttvecamera.CameraUtils;
import com.ss.android.ttvecamera.Logger2;
import com.ss.android.ttvecamera.TEFrameSizei;
import com.ss.android.ttvecamera.TEXmV2Camera;
import com.ss.android.ttvecamera.camera2.VideoModeBase;
import com.ss.android.ttvecamera.capture.CaptureHelper;
import com.ss.android.ttvecamera.output.CameraParams;
import com.vendor.camera.provider.ProviderManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public class Camera2VideoMode extends VideoModeBase {
   /**
    * Reader behind the session-only picture surface; it is rebuilt on each createCaptureSurface
    * call and closed in release.
    */
   public ImageReader captureReader;
   /**
    * Taken from the camera in the constructor; startPreview and startCapture call it directly, so
    * the camera must supply it before preview starts.
    */
   public ProviderManager providerManager;
   /**
    * Reader behind the video request target; it is rebuilt on each createVideoSurface call and
    * closed in release.
    */
   public ImageReader videoReader;

   public Camera2VideoMode(TEXmV2Camera camera, Context context, CameraManager manager, Handler handler) {
      super(camera, context, manager, handler);
      this.providerManager = camera.providerManager;
   }

   /**
    * Lets ApiNames.beforeCall handle the call first. If result.first is true, its
    * result.second is returned and the method is never invoked. Otherwise the method runs and its
    * value is reported through afterCall. Both calls must pass the same id and key string.
    */
   public static Object invokeReflectively(Method method, Object receiver, Object[] args) throws IllegalAccessException, InvocationTargetException {
      // The same id 110000 is used for enter, beforeCall and afterCall, so all three refer to one
      // call site.
      ApiNames.enter(110000);
      // Receiver and arguments are packed into one two-element array, the same shape that
      // afterCall receives below.
      Pair result = ApiNames.beforeCall(method, new Object[]{receiver, args}, 110000, "java.lang.Object", true, "com_ss_android_ttvecamera_xmv2_TEXmV2VideoMode_java_lang_reflect_Method_invoke(Ljava/lang/reflect/Method;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
      if((Boolean)result.first) {
         return result.second;
      } else {
         // If invoke throws, afterCall is skipped and the exception goes to the caller.
         Object value = method.invoke(receiver, args);
         ApiNames.afterCall(value, method, new Object[]{receiver, args}, 110000, "com_ss_android_ttvecamera_xmv2_TEXmV2VideoMode_java_lang_reflect_Method_invoke(Ljava/lang/reflect/Method;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
         return value;
      }
   }

   /**
    * Returns the surface of a new picture reader sized by getPictureSize, or null when no size is
    * found; an earlier reader is closed first, so at most one is held.
    */
   private Surface createCaptureSurface() {
      if(this.captureReader != null) {
         this.captureReader.close();
         this.captureReader = null;
      }

      Size size = this.getPictureSize();
      Logger2.info("TEXmV2VideoMode", "getCaptureSurface captureSize = " + size);
      Surface surface;
      if(size == null) {
         surface = null;
      } else {
         // Format 256 with up to five buffered images; the listener acquires and closes each image
         // as it arrives, so the five slots keep freeing up.
         this.captureReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), 256, 5);
         this.captureReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
               Image image = reader.acquireNextImage();
               if(image != null) {
                  image.close();
               }

            }
         }, this.cameraHandler);
         surface = this.captureReader.getSurface();
      }

      return surface;
   }

   /**
    * Tries the five-argument ImageReader.newInstance, which also takes a usage value, through
    * reflection and invokeReflectively. On any exception, or on a null result, it falls back to
    * the four-argument factory with the same size, format 34 and one image.
    */
   private Surface createVideoSurface() {
      if(this.videoReader != null) {
         this.videoReader.close();
         this.videoReader = null;
      }

      Size size = this.getVideoSize();
      Logger2.info("TEXmV2VideoMode", "getVideoSurface videoSize = " + size);

      // The catch breaks out of this block because its fallback reader is already built, so the
      // null check below is skipped.
      createReader: {
         try {
            Method newInstance = Class.forName("android.media.ImageReader").getMethod("newInstance", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Long.TYPE});
            // The method is static, so the receiver is null; the arguments are width, height,
            // format 34, one image and usage 65536.
            this.videoReader = (ImageReader)invokeReflectively(newInstance, (Object)null, new Object[]{Integer.valueOf(size.getWidth()), Integer.valueOf(size.getHeight()), Integer.valueOf(34), Integer.valueOf(1), Long.valueOf(65536L)});
            Logger2.info("TEXmV2VideoMode", "create image reader with usage");
         } catch (Exception e) {
            Logger2.e("TEXmV2VideoMode", "createCameraInstance for ImageReader for video failed, exception occurred", e);
            this.videoReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), 34, 1);
            break createReader;
         }

         // Covers beforeCall taking over the call: if it returns true with a null second value,
         // the reflective path yields null and the plain factory is used.
         if(this.videoReader == null) {
            this.videoReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), 34, 1);
         }
      }

      // Drains each frame as soon as it arrives, so the single-image reader never stalls on an
      // unreleased image.
      this.videoReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
         @Override
         public void onImageAvailable(ImageReader reader) {
            Image image = reader.acquireNextImage();
            if(image != null) {
               image.close();
            }

         }
      }, this.cameraHandler);
      return this.videoReader.getSurface();
   }

   /**
    * Wraps every format-256 output size from the stream configuration map as a TEFrameSizei and
    * lets CameraUtils.getClosestSize pick the one nearest cameraSettings.previewSize. It returns
    * null when the map lists no sizes or no closest size comes back.
    */
   private Size getPictureSize() {
      Size size;
      Size[] outputSizes = this.characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(256);
      if(outputSizes != null && outputSizes.length != 0) {
         ArrayList sizes = new ArrayList();
         int index = 0;

         for(int count = outputSizes.length; index < count; ++index) {
            Size outputSize = outputSizes[index];
            sizes.add(new TEFrameSizei(outputSize.getWidth(), outputSize.getHeight()));
         }

         TEFrameSizei frameSize = CameraUtils.getClosestSize(sizes, this.cameraSettings.previewSize);
         if(frameSize != null) {
            size = new Size(frameSize.width, frameSize.height);
         } else {
            size = null;
         }
      } else {
         size = null;
      }

      return size;
   }

   /**
    * Works like getPictureSize, but takes its candidate sizes from the map's outputs for the
    * MediaRecorder class.
    */
   private Size getVideoSize() {
      Size size;
      Size[] outputSizes = this.characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(MediaRecorder.class);
      if(outputSizes != null && outputSizes.length != 0) {
         ArrayList sizes = new ArrayList();
         int index = 0;

         for(int count = outputSizes.length; index < count; ++index) {
            Size outputSize = outputSizes[index];
            sizes.add(new TEFrameSizei(outputSize.getWidth(), outputSize.getHeight()));
         }

         TEFrameSizei frameSize = CameraUtils.getClosestSize(sizes, this.cameraSettings.previewSize);
         if(frameSize != null) {
            size = new Size(frameSize.width, frameSize.height);
         } else {
            size = null;
         }
      } else {
         size = null;
      }

      return size;
   }

   @Override
   public void prepare() {
      super.prepare();
   }

   @Override
   public void release() {
      super.release();
      if(this.videoReader != null) {
         this.videoReader.close();
         this.videoReader = null;
      }

      if(this.captureReader != null) {
         this.captureReader.close();
         this.captureReader = null;
      }

   }

   @Override
   public int startPreview() throws CameraAccessException {
      CameraParams params = this.cameraInstance.cameraParams;
      boolean videoHdrEnabled;
      int result;
      if(this.cameraDevice != null && params != null) {
         result = super.checkPreviewState();
         if(result != 0) {
            return result;
         }

         // A new request builder is made on each call; every surface collected before the capture
         // surface becomes one of its targets.
         this.captureRequestBuilder = this.cameraDevice.createCaptureRequest(3);
         ArrayList surfaces = new ArrayList();
         // A provider of type 8 contributes all of its surfaces; any other type contributes its
         // single surface.
         if(params.provider.getType() == 8) {
            List providerSurfaces = Arrays.asList(params.getSurfaces());
            surfaces.addAll(providerSurfaces);
         } else {
            surfaces.add(params.getSurface());
         }

         // Both conditions must hold: the provider reports mode 65296 for this camera id, and
         // extParameters has enable_video_hdr set, which counts as false when absent.
         if(this.providerManager.isModeSupported(65296, this.cameraSettings.cameraId) && this.cameraSettings.extParameters.getBoolean("enable_video_hdr", false)) {
            videoHdrEnabled = true;
         } else {
            videoHdrEnabled = false;
         }

         int mode;
         if(videoHdrEnabled) {
            Surface videoSurface = this.createVideoSurface();
            if(videoSurface != null) {
               surfaces.add(videoSurface);
            }

            Logger2.debug("TEXmV2VideoMode", "add video surface = " + videoSurface);
            Iterator targets = surfaces.iterator();

            // Targets are added before the capture surface is appended, which is what keeps that
            // surface out of the request.
            while(targets.hasNext()) {
               this.captureRequestBuilder.addTarget((Surface)targets.next());
            }

            // The capture surface joins the session but is not a request target.
            Surface captureSurface = this.createCaptureSurface();
            if(captureSurface != null) {
               surfaces.add(captureSurface);
            }

            Logger2.info("TEXmV2VideoMode", "add capture surface = " + captureSurface);
            // The chosen mode is passed to createCaptureSession; 65296 here matches the mode
            // checked for HDR support, and 65293 is used otherwise.
            mode = 65296;
         } else {
            Iterator targets = surfaces.iterator();

            while(targets.hasNext()) {
               this.captureRequestBuilder.addTarget((Surface)targets.next());
            }

            mode = 65293;
         }

         // The session is cleared before the call, so the check below sees only a session set
         // while createCaptureSession ran; if none was set, onSessionNotReady runs.
         this.captureSession = null;
         Logger2.debug("TEXmV2VideoMode", "startPreview mode = " + mode);
         ProviderManager manager = this.providerManager;
         CameraDevice device = this.cameraDevice;
         // Each session callback runnable is posted to cameraHandler, so the callbacks run on that
         // handler's thread rather than the caller's.
         Executor executor = new Executor() {
            @Override
            public void execute(Runnable runnable) {
               Camera2VideoMode.this.cameraHandler.post(runnable);
            }
         };
         manager.createCaptureSession(mode, device, 1, 0, surfaces, executor, this.sessionStateCallback);
         if(this.captureSession == null) {
            this.onSessionNotReady();
         }

         result = 0;
      } else {
         Logger2.info("TEXmV2VideoMode", "CameraDevice or ProviderManager is null!");
         result = -100;
      }

      return result;
   }

   @Override
   public CaptureHelper.CaptureResult2 startCapture(CaptureRequest.Builder builder, CameraCaptureSession.CaptureCallback callback, Handler handler) {
      this.providerManager.applyParameters(this.captureRequestBuilder);
      return super.startCapture(builder, callback, handler);
   }
}
