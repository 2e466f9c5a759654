/*
 * Hosts the image editing screen: onCreate, routed through performCreate, parses the launch intent
 * into a CreationModel, registers host providers, builds an ImagePublishEditScene in the scene
 * container and resolves a PreviewCallbacks presenter from the logic container. The edit data is
 * the shared state that every provider, the preview builder and the idle checkpoint handler read
 * through getEditData, so it is parsed before any of them is registered. Key-up events go first to
 * registered KeyInterceptors and then to back-key handling. Event-bus events either close the
 * screen or apply an EditSnapshot to the data and scene. finish marks the activity finished and
 * unregisters the idle handler, and onDestroy drains this session's image pool on a background
 * thread.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.KeyEvent;

import bolts.Task;

import com.bytedance.lifecycle.AlsLogicContainer;
import com.bytedance.lifecycle.LifecycleBinder;
import com.bytedance.als.support.HostBinder;
import com.bytedance.als.support.LogicContainerBuilder;
import com.bytedance.als.support.LogicContainers;
import com.bytedance.lifecycle.fragment.LogicMarker;
import com.bytedance.host.Host;
import com.bytedance.host.HostHolder;
import com.bytedance.host.HostProvider;
import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.jedi.arch.JediViewModel;
import com.bytedance.jedi.arch.JediViewModelProviders;
import com.bytedance.scene.Scene;
import com.bytedance.scene.SceneComponentFactory;
import com.bytedance.scene.SceneHost;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoCutInfo;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.thread.ThreadPools;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.data.ImageAlbumData;
import com.ss.android.ugc.sicily.publish.data.WorkspaceIntentParser;
import com.ss.android.ugc.sicily.publish.edit.EditConstants;
import com.ss.android.ugc.sicily.publish.edit.EditPageTracker;
import com.ss.android.ugc.sicily.publish.edit.bean.ImageEditingRootViewModel;
import com.ss.android.ugc.sicily.publish.edit.snapshot.EditSnapshot;
import com.ss.android.ugc.sicily.publish.edit.snapshot.EditSnapshotKt;
import com.ss.android.ugc.sicily.publish.edit.snapshot.PublishEditStub;
import com.ss.android.ugc.sicily.publish.edit.snapshot.PublishEditSupport;
import com.ss.android.ugc.sicily.publish.edit.pool.VEImagePool;
import com.ss.android.ugc.sicily.publish.edit.preview.EditPreviewPresenter;
import com.ss.android.ugc.sicily.publish.edit.preview.PreviewCallbacks;
import com.ss.android.ugc.sicily.publish.edit.preview.VEPreviewParams;
import com.ss.android.ugc.sicily.publish.edit.preview.VideoSizeProvider;
import com.ss.android.ugc.sicily.publish.edit.preview.VideoSizeProviderFactory;
import com.ss.android.ugc.sicily.publish.edit.setup.EditManagerHolder;
import com.ss.android.ugc.sicily.publish.edit.setup.EditorInitializer;
import com.ss.android.ugc.sicily.publish.edit.tag.sticker.InteractStickerLoader;
import com.ss.android.ugc.sicily.publish.edit.utils.FrameRateConfig;
import com.ss.android.ugc.sicily.publish.edit.utils.PreviewParamsKt;
import com.ss.android.ugc.sicily.publish.edit.utils.StickerChallengeHolder;
import com.ss.android.ugc.sicily.publish.interact.InteractStickerHost;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.tools.view.keyevent.KeyInterceptor;
import com.ss.android.ugc.tools.view.keyevent.KeyInterceptorHost;
import com.ss.android.vesdk.VETimelineParams;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片编辑的容器Activity
 */
@Metadata
public final class ImageEditingActivity extends BaseEditActivity implements KeyInterceptorHost {
	/**
	 * Static redirect passed to PatchProxy.proxy at the top of each method; when the proxy reports
	 * isSupported, its result replaces the method body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	public static final Companion companion;
	/**
	 * Key interceptors consulted in insertion order by onKeyUp; add and remove keep at most one
	 * entry per listener.
	 */
	public final List<KeyInterceptor> overlayListeners;
	/**
	 * Lazy lookup of the ImageEditingRootViewModel; it is built with LazyThreadSafetyMode.NONE, so
	 * there is no locking and the first read must happen on a single thread.
	 */
	public final Lazy beanModel$delegate;
	/**
	 * The label delegates use the default synchronized lazy mode, so each resolves its string
	 * resource once, on first access.
	 */
	public final Lazy titleLabel$delegate;
	public final Lazy confirmLabel$delegate;
	public final Lazy hintLabel$delegate;
	/**
	 * Created in setupOnCreate only when the logic container has a host; the scene factory returns
	 * this same instance instead of instantiating one by class name.
	 */
	public ImagePublishEditScene scene;
	/**
	 * Preview presenter resolved from the host; it stays null when there is no host, which is why
	 * the size, stop, finish and back-key paths check it.
	 */
	public PreviewCallbacks preview;
	/**
	 * Edit data parsed from the launch intent; host providers and the preview builder read it when
	 * they run, not when they are registered.
	 */
	public CreationModel editData;
	/**
	 * Random per-instance key: the image pool is prefilled under it in setupOnCreate and drained
	 * under the same key in onDestroy.
	 */
	public final String sessionId;
	/**
	 * Idle callback that publishes the scene with a checkpoint; it is added only after scene and
	 * editData exist, and removed in finish.
	 */
	public final MessageQueue.IdleHandler idleHandler;
	public Disposable disposable;
	/**
	 * Set by finish; it blocks further idle checkpoints and skips stopping playback on stop, since
	 * finish has already paused it.
	 */
	public boolean finished;

	public ImageEditingActivity() {
		this.overlayListeners = new ArrayList<>();
		// Resolves the root view model scoped to this activity through JediViewModelProviders.
		@Metadata
		final class BeanModelLambda extends Lambda implements Function0 {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public final JediViewModel invoke() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61402);
				if (result.isSupported) {
					return (JediViewModel) result.result;
				}
				return JediViewModelProviders.of(ImageEditingActivity.this).get(ImageEditingRootViewModel.class);
			}

			public BeanModelLambda() {
				super(0);
			}
		}
		this.beanModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BeanModelLambda());
		// The three label delegates resolve, in order, the sticker, filter and text hint strings
		// from this activity's resources.
		@Metadata
		final class TitleLabelLambda extends Lambda<String> implements Function0<String> {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public final String invoke() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61420);
				if (result.isSupported) {
					return (String) result.result;
				}
				return ImageEditingActivity.this.getString(R.string.image_edit_sticker_hint);
			}

			public TitleLabelLambda() {
				super(0);
			}
		}
		this.titleLabel$delegate = LazyKt.lazy(new TitleLabelLambda());
		@Metadata
		final class ConfirmLabelLambda extends Lambda<String> implements Function0<String> {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public final String invoke() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61422);
				if (result.isSupported) {
					return (String) result.result;
				}
				return ImageEditingActivity.this.getString(R.string.image_edit_filter_hint);
			}

			public ConfirmLabelLambda() {
				super(0);
			}
		}
		this.confirmLabel$delegate = LazyKt.lazy(new ConfirmLabelLambda());
		@Metadata
		final class HintLabelLambda extends Lambda<String> implements Function0<String> {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public final String invoke() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61412);
				if (result.isSupported) {
					return (String) result.result;
				}
				return ImageEditingActivity.this.getString(R.string.image_edit_text_hint);
			}

			public HintLabelLambda() {
				super(0);
			}
		}
		this.hintLabel$delegate = LazyKt.lazy(new HintLabelLambda());
		this.sessionId = UUID.randomUUID().toString();
		this.idleHandler = new MessageQueue.IdleHandler() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public final boolean queueIdle() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61413);
				if (result.isSupported) {
					return (Boolean) result.result;
				}
				// needSaveCheckPoint gates the publish; the finished flag also blocks it if an
				// idle pass runs once finish has begun.
				if (ImageEditingActivity.this.getEditData().getNeedSaveCheckPoint() && !ImageEditingActivity.this.finished) {
					ImageEditingActivity.getScene(ImageEditingActivity.this).publishWithCheckpoint();
				}
				// Stays registered so the check runs on every idle pass.
				return true;
			}
		};
	}

	public final CreationModel getEditData() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61448);
		if (result.isSupported) {
			return (CreationModel) result.result;
		}
		return this.editData;
	}

	/**
	 * Actual creation sequence, called by performCreate. The order matters: editData must be
	 * parsed before registerHostProviders and host.get, because the providers and the preview
	 * builder read it, and the scene must exist before the idle handler that dereferences it is
	 * added.
	 */
	public void setupOnCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 61456).isSupported) {
			return;
		}
		ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_image_editing);
		// Prefills the image pool under this session's key; onDestroy drains the same key.
		VEImagePool.INSTANCE.prefill(this.sessionId);
		EditConstants.init();
		EditManagerHolder.init();
		EditorInitializer.init();
		EditorInitializer.markInitialized();
		this.editData = WorkspaceIntentParser.INSTANCE.parseIntent(this.getIntent());
		// The music start is forced to 0, whatever the intent carried.
		this.editData.mMusicStart = 0;
		LifecycleBinder.Companion.bind(this).start();
		// Must run before the host is used below, because it binds PreviewCallbacks to
		// EditPreviewPresenter in the logic container.
		this.registerHostProviders();
		Host host = LogicContainers.get(this).host;
		// Without a host nothing below runs: scene, preview and the idle handler all stay unset.
		if (host != null) {
			this.scene = new ImagePublishEditScene(host);
			// When the launching intent omits the extras, the initial image index defaults to 0
			// and auto-play defaults to true.
			this.scene.selectedIndex = this.getIntent().getIntExtra("extra_initial_image_index", 0);
			this.scene.updateEnabled(Boolean.valueOf(this.getIntent().getBooleanExtra("extra_image_auto_play", true)));
			// The component factory ignores the requested class name and bundle and returns the
			// prebuilt scene; restore support is switched off.
			SceneHost.with(this, ImagePublishEditScene.class).containerId(R.id.image_edit_scene_container).componentFactory(new SceneComponentFactory() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public final Scene instantiateScene(ClassLoader classLoader, String className, Bundle bundle) {
					PatchProxyResult result = PatchProxy.proxy(new Object[]{classLoader, className, bundle}, this, changeQuickRedirect, false, 61416);
					if (result.isSupported) {
						return (Scene) result.result;
					}
					return ImageEditingActivity.getScene(ImageEditingActivity.this);
				}
			}).supportRestore(false).build();
			// Resolves the PreviewCallbacks API that registerHostProviders bound to
			// EditPreviewPresenter, whose provider builds preview params from editData.
			this.preview = host.get(PreviewCallbacks.class);
			// Registered only now that scene and editData are set, since the handler dereferences
			// both.
			Looper.myQueue().addIdleHandler(this.idleHandler);
			EditPageTracker.logEnterVideoEdit();
		}
	}

	@Override
	public void onSizeChanged(int width, int height) {
		if (PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 61461).isSupported) {
			return;
		}
		// Size changes that arrive before the preview exists are dropped, not queued.
		if (this.preview != null) {
			this.preview.updateWidth(width);
			this.preview.updateHeight(height);
		}
	}

	private final void applyInteractStickers(InteractStickerHost interactState) {
		if (PatchProxy.proxy(new Object[]{interactState}, this, changeQuickRedirect, false, 61436).isSupported) {
			return;
		}
		List<InteractStickerStruct> stickers = InteractStickerLoader.loadInteractStickers(interactState, this.editData);
		// A null or empty sticker list clears the scene's tags rather than leaving earlier
		// stickers in place.
		if (stickers != null && !stickers.isEmpty()) {
			this.scene.setInteractStickers(stickers);
		} else {
			this.scene.resetTags();
		}
	}

	@Override
	public void addKeyInterceptor(KeyInterceptor listener) {
		if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 61457).isSupported) {
			return;
		}
		// Duplicate registrations are ignored, so each listener is asked at most once per key
		// event.
		if (!this.overlayListeners.contains(listener)) {
			this.overlayListeners.add(listener);
		}
	}

	private final void registerHostProviders() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61426).isSupported) {
			return;
		}
		// Each provider below calls getEditData inside provide, so it reads the edit data as it is
		// at lookup time, not at registration.
		@Metadata
		final class HostRegistrations extends Lambda implements Function1 {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public Object invoke(Object holder) {
				invoke((HostHolder) holder);
				return Unit.INSTANCE;
			}

			public final void invoke(HostHolder holder) {
				if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 61410).isSupported) {
					return;
				}
				holder.register(CreationModel.class, null, new HostProvider() {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public Object provide(Host host) {
						PatchProxyResult result = PatchProxy.proxy(new Object[]{host}, this, changeQuickRedirect, false, 61406);
						if (result.isSupported) {
							return result.result;
						}
						return ImageEditingActivity.this.getEditData();
					}
				});
				holder.register(VideoSizeProvider.class, null, new HostProvider() {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public Object provide(Host host) {
						PatchProxyResult result = PatchProxy.proxy(new Object[]{host}, this, changeQuickRedirect, false, 61407);
						if (result.isSupported) {
							return result.result;
						}
						return VideoSizeProviderFactory.create(ImageEditingActivity.this.getEditData(), false);
					}
				});
				holder.register(ImageEditingActivity.class, null, new HostProvider() {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public Object provide(Host host) {
						PatchProxyResult result = PatchProxy.proxy(new Object[]{host}, this, changeQuickRedirect, false, 61408);
						if (result.isSupported) {
							return result.result;
						}
						return ImageEditingActivity.this;
					}
				});
				holder.register(StickerChallengeHolder.class, null, new HostProvider() {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public Object provide(Host host) {
						PatchProxyResult result = PatchProxy.proxy(new Object[]{host}, this, changeQuickRedirect, false, 61409);
						if (result.isSupported) {
							return result.result;
						}
						ImageEditingActivity activity = ImageEditingActivity.this;
						CreationModel data = ImageEditingActivity.this.getEditData();
						return new StickerChallengeHolder(activity, data);
					}
				});
			}

			public HostRegistrations() {
				super(1);
			}
		}
		// The host registrations go in first; the logic container then receives the preview
		// presenter provider.
		HostBinder.register(this, new HostRegistrations());
		AlsLogicContainer container = LogicContainers.get(this);
		LogicContainerBuilder builder = new LogicContainerBuilder(container);
		LogicMarker marker = new LogicMarker();
		AlsLogicContainer builderContainer = builder.container;
		// PreviewSceneProvider supplies EditPreviewPresenter, and bindApi lets
		// host.get(PreviewCallbacks.class) in setupOnCreate resolve to that presenter.
		builderContainer.providers.register(EditPreviewPresenter.class, new PreviewSceneProvider(marker, this));
		builderContainer.bindApi(PreviewCallbacks.class, EditPreviewPresenter.class);
		// commit applies the builder's registrations; the host.get call in setupOnCreate relies on
		// this having already run.
		builder.commit();
	}

	@Override
	public void finish() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61465).isSupported) {
			return;
		}
		// Zero animation resources suppress the exit transition.
		super.finish();
		this.overridePendingTransition(0, 0);
		if (this.preview != null) {
			this.preview.pausePlayback();
		}
		this.finished = true;
		// Unregistering ends idle checkpoints; otherwise the handler would stay registered,
		// because queueIdle returns true.
		Looper.myQueue().removeIdleHandler(this.idleHandler);
	}

	/**
	 * Stop work reached through performStop; playback is stopped only when the activity is not
	 * finishing, since finish has already paused it.
	 */
	public void handleStop() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61434).isSupported) {
			return;
		}
		ActivityLifecycleTracker.onActivityStopped(this);
		super.onStop();
		if (!this.finished && this.preview != null) {
			this.preview.onStopPlayback();
		}
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61441).isSupported) {
			return;
		}
		ActivityLifecycleTracker.onActivityDestroyed(this);
		super.onDestroy();
		// Read into a local so the null check and dispose act on one reference.
		Disposable disposable = this.disposable;
		if (disposable != null) {
			disposable.dispose();
		}
		// The pool drain is posted to the background executor, so the main thread does not do it
		// during destroy.
		Task.call(new Callable() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public Object call() {
				releasePool();
				return Unit.INSTANCE;
			}

			public final void releasePool() {
				if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61417).isSupported) {
					return;
				}
				VEImagePool.INSTANCE.drain(ImageEditingActivity.this.sessionId);
			}
		}, ThreadPools.backgroundExecutor());
	}

	/**
	 * Static accessor that the idle handler and the scene factory use to read the scene field.
	 */
	public static final ImagePublishEditScene getScene(ImageEditingActivity activity) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 61427);
		if (result.isSupported) {
			return (ImagePublishEditScene) result.result;
		}
		return activity.scene;
	}

	/**
	 * Both publish events close the screen on the main thread; the stub variant repeats the
	 * no-animation transition after finish.
	 */
	@Subscribe(
			threadMode = ThreadMode.MAIN
	)
	public final void onEvent(PublishEditSupport publish) {
		if (PatchProxy.proxy(new Object[]{publish}, this, changeQuickRedirect, false, 61450).isSupported) {
			return;
		}
		this.finish();
	}

	@Subscribe(
			threadMode = ThreadMode.MAIN
	)
	public final void onEvent(PublishEditStub publish) {
		if (PatchProxy.proxy(new Object[]{publish}, this, changeQuickRedirect, false, 61437).isSupported) {
			return;
		}
		this.finish();
		this.overridePendingTransition(0, 0);
	}

	/**
	 * Always merges the snapshot into editData; only when the image album changed does it replace
	 * the album, rebind the scene with no explicit index and reapply interactive stickers.
	 */
	@Subscribe(
			threadMode = ThreadMode.MAIN
	)
	public final void onEvent(EditSnapshot snapshot) {
		if (PatchProxy.proxy(new Object[]{snapshot}, this, changeQuickRedirect, false, 61454).isSupported) {
			return;
		}
		EditSnapshotKt.applySnapshot(this.editData, snapshot);
		if (EditSnapshotKt.isImageAlbumChanged(this.editData, snapshot)) {
			// The album is replaced before bindItemsAndIndex, which receives editData, so the
			// rebind sees the new items.
			this.editData.setImageAlbumData(new ImageAlbumData(snapshot.imageAlbum.getImageAlbumItems(), 0, false, 6, null));
			this.scene.bindItemsAndIndex(this.editData, null);
			this.applyInteractStickers(snapshot.interactState);
		}
	}

	/**
	 * Stop entry: runs handleStop and then, when EnterTransitionCrashOptimizer has a context,
	 * forces a pre-draw dispatch on the decor view and ignores any Throwable it raises.
	 */
	public static void performStop(ImageEditingActivity activity) {
		if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 61431).isSupported) {
			return;
		}
		activity.handleStop();
		if (EnterTransitionCrashOptimizer.getContext() != null) {
			try {
				activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
			} catch (Throwable ignored) {
			}
		}
	}

	private final VEPreviewParams createPreviewParams(CreationModel data, Host host) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{data, host}, this, changeQuickRedirect, false, 61446);
		if (result.isSupported) {
			return (VEPreviewParams) result.result;
		}
		// Preview fps: the configured cap, raised to the video's own fps (at least 30) when that fits under it.
		int fps = FrameRateConfig.INSTANCE.getDefaultFps();
		// Worked cases with a configured cap of 60 and original not 1: video at 50 fps gives 50,
		// at 24 gives 30, and at 120 stays at 60; a cap of 0 or an original of 1 gives 30.
		if (fps > 0 && data.getEditContextModel().getOriginal() != 1) {
			if (data.videoFps() <= fps) {
				if (data.videoFps() > 30) {
					fps = data.videoFps();
				} else {
					fps = 30;
				}
			}
		} else {
			fps = 30;
		}
		VEPreviewParams params = PreviewParamsKt.buildPreviewParams(data, 1, fps);
		// The video paths are emptied before createEditorModel, so its single-path fast-import
		// branch (length == 1) is never taken on this route.
		params.mVideoPaths = new String[0];
		params.mTimelineParams = this.createEditorModel(params, data);
		return params;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 61459);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// Interceptors are asked in insertion order, and the first one that consumes the key ends
		// the walk, so the back handling below never sees that key.
		for (KeyInterceptor interceptor : this.overlayListeners) {
			if (interceptor.onKey(keyCode, event)) {
				return true;
			}
		}
		// 4 is KEYCODE_BACK
		if (keyCode == 4) {
			// The back key is always consumed here, even when no preview exists to receive
			// handleBackPressed.
			if (this.preview != null) {
				this.preview.handleBackPressed(true);
			}
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	private final VETimelineParams createEditorModel(VEPreviewParams params, CreationModel data) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{params, data}, this, changeQuickRedirect, false, 61455);
		if (result.isSupported) {
			return (VETimelineParams) result.result;
		}
		// Returns null unless there is a positive editor handle and an editor model.
		if (params.mEditorHandler > 0L && params.mEditorModel != null) {
			// Fast import with a single path yields null when preview info, the video list, its
			// first segment or its cut info is missing, or when the cut spans the whole file:
			// start 0, end 5000 and duration 5000 gives null, while end 4000 goes on to build
			// params.
			if (params.mIsFastImport && params.mVideoPaths.length == 1) {
				EditPreviewInfo previewInfo = data.getPreviewInfo();
				if (previewInfo == null) {
					return null;
				}

				List<EditVideoSegment> videoList = previewInfo.getVideoList();
				if (videoList == null) {
					return null;
				}

				EditVideoSegment first = kotlin.collections.CollectionsKt.firstOrNull(videoList);
				if (first == null) {
					return null;
				}

				VideoCutInfo cutInfo = first.getVideoCutInfo();
				if (cutInfo == null || cutInfo.getEnd() - cutInfo.getStart() == first.getVideoFileInfo().getDuration()) {
					return null;
				}
			}

			VETimelineParams timelineParams = new VETimelineParams(params.mVideoPaths);
			timelineParams.trimIn = params.mVTrimIn;
			timelineParams.trimOut = params.mVTrimOut;
			// Speeds are widened from float to double into a list and then copied to a double
			// array; a null or empty speed array leaves the timeline speed unset.
			float[] speeds = params.mSpeedArray;
			if (speeds != null && speeds.length != 0 && speeds != null) {
				Collection<Double> destination = new ArrayList<>(speeds.length);
				for (int index = 0; index < speeds.length; ++index) {
					destination.add((double) speeds[index]);
				}

				timelineParams.speed = kotlin.collections.CollectionsKt.toDoubleArray((Collection) (List) destination);
			}
			return timelineParams;
		}
		return null;
	}

	public static void performSetRequestedOrientation(ImageEditingActivity activity, int orientation) {
		if (PatchProxy.proxy(new Object[]{activity, new Integer(orientation)}, null, changeQuickRedirect, true, 61435).isSupported) {
			return;
		}
		// An IllegalArgumentException from the orientation request finishes the activity unless it
		// is already finishing.
		try {
			// On API 26, translucent or floating activities skip the orientation request.
			if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
				return;
			}
			activity.applyRequestedOrientation(orientation);
		} catch (IllegalArgumentException e) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	/**
	 * Create entry: for translucent or floating activities on API 26 the orientation is fixed
	 * first, then setupOnCreate runs; an IllegalArgumentException anywhere in setup finishes the
	 * activity instead of propagating.
	 */
	public static void performCreate(ImageEditingActivity activity, Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{activity, savedInstanceState}, null, changeQuickRedirect, true, 61462).isSupported) {
			return;
		}
		try {
			if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
				ActivityOrientationHelper.fixOrientation(activity);
			}
			activity.setupOnCreate(savedInstanceState);
		} catch (IllegalArgumentException e) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	/**
	 * Static bridge that lets PreviewSceneProvider reach the private createPreviewParams.
	 */
	public static final VEPreviewParams buildPreviewParams(ImageEditingActivity activity, CreationModel data, Host host) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, data, host}, null, changeQuickRedirect, true, 61428);
		if (result.isSupported) {
			return (VEPreviewParams) result.result;
		}
		return activity.createPreviewParams(data, host);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 61440).isSupported) {
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
		// Acts only on request 10004 returning RESULT_OK (-1) with both custom sticker extras
		// present.
		if (requestCode == 10004 && resultCode == -1 && data != null && data.hasExtra("custom_sticker")
				&& data.hasExtra("custom_sticker_image_info")) {
			data.getParcelableExtra("custom_sticker");
		}
	}

	/**
	 * Calls the superclass directly, bypassing this class's setRequestedOrientation override,
	 * which would route back through performSetRequestedOrientation and recurse.
	 */
	public void applyRequestedOrientation(int orientation) {
		if (PatchProxy.proxy(new Object[]{new Integer(orientation)}, this, changeQuickRedirect, false, 61467).isSupported) {
			return;
		}
		super.setRequestedOrientation(orientation);
	}

	@Override
	public void removeKeyInterceptor(KeyInterceptor listener) {
		if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 61466).isSupported) {
			return;
		}
		// Removing a listener that was never added does nothing.
		if (this.overlayListeners.contains(listener)) {
			this.overlayListeners.remove(listener);
		}
	}

	@Override
	public void setEditorEnabled(boolean state) {
	}

	@Override
	public boolean isEventBusEnabled() {
		return true;
	}

	@Override
	public void setEditorVisible(boolean mode) {
	}

	@Override
	public void setupContent() {
	}

	/**
	 * All creation work goes through performCreate, which wraps setupOnCreate in the API 26
	 * orientation handling and the exception recovery.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 61424).isSupported) {
			return;
		}
		performCreate(this, savedInstanceState);
	}

	@Override
	public void onPause() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61464).isSupported) {
			return;
		}
		ActivityLifecycleTracker.onActivityPaused(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61458).isSupported) {
			return;
		}
		ActivityLifecycleTracker.onActivityResumed(this);
		super.onResume();
	}

	@Override
	public void onStart() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61425).isSupported) {
			return;
		}
		ActivityLifecycleTracker.onActivityStarted(this);
		super.onStart();
	}

	@Override
	public void onStop() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61423).isSupported) {
			return;
		}
		// Delegates to performStop, which adds the pre-draw dispatch after the stop work.
		performStop(this);
	}

	@Override
	public void setRequestedOrientation(int orientation) {
		if (PatchProxy.proxy(new Object[]{new Integer(orientation)}, this, changeQuickRedirect, false, 61445).isSupported) {
			return;
		}
		// Delegates to performSetRequestedOrientation, which may skip the request or finish the
		// activity.
		performSetRequestedOrientation(this, orientation);
	}

	static {
		companion = new Companion(null);
	}

	@Metadata
	public static final class Companion {
		public static ChangeQuickRedirect changeQuickRedirect;

		/**
		 * Points the caller's intent at this activity, changing that intent, and starts it for a
		 * result; the request code comes from extra_request_code and defaults to 1002.
		 */
		public final void launch(Activity context, Intent data) {
			if (PatchProxy.proxy(new Object[]{context, data}, this, changeQuickRedirect, false, 61403).isSupported) {
				return;
			}
			data.setClass(context, ImageEditingActivity.class);
			context.startActivityForResult(data, data.getIntExtra("extra_request_code", 1002));
		}

		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
