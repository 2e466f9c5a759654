/*
 * Builds an image-only media picker inside a host activity and wires it to a caller-supplied
 * action bar. show() creates a repository with a descending sort, a selection view model with
 * count and ratio rules, a footer list view and a lazily created preview controller, then attaches
 * them and starts the first load. Selection updates flow from the view model's selection manager
 * into the ActionBarPanelParams passed to show(). Retry and empty-state taps, preview loading and
 * preview hiding are forwarded to three replaceable callback fields. Nested singleton lambdas
 * supply the fixed grid, panel and style settings, and getSelectedItems can be called before
 * show() because it falls back to an empty list.
 */
package com.ss.android.ugc.sicily.publish.album.ui.picker;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import com.bytedance.creativex.mediaimport.preview.contract.PreviewController;
import com.bytedance.creativex.mediaimport.preview.internal.PreviewRepository;
import com.bytedance.creativex.mediaimport.preview.internal.attach.PreviewAttacher;
import com.bytedance.creativex.mediaimport.preview.internal.attach.PreviewController2;
import com.bytedance.creativex.mediaimport.preview.internal.base.SelectableItemView;
import com.bytedance.creativex.mediaimport.preview.internal.binder.MediaPreviewBinder;
import com.bytedance.creativex.mediaimport.repository.api.FolderItem;
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaRepositoryFactory;
import com.bytedance.creativex.mediaimport.repository.api.QueryParam;
import com.bytedance.creativex.mediaimport.repository.internal.MediaListStore;
import com.bytedance.creativex.mediaimport.repository.internal.main.FilterListSubject;
import com.bytedance.creativex.mediaimport.repository.internal.main.MediaRepositoryBuilder;
import com.bytedance.creativex.mediaimport.repository.internal.cursor.MediaQueries;
import com.bytedance.creativex.mediaimport.view.action.MediaImportActions;
import com.bytedance.creativex.mediaimport.view.internal.MediaSelectionManager;
import com.bytedance.creativex.mediaimport.view.internal.MediaViewHost;
import com.bytedance.creativex.mediaimport.view.internal.PreviewDataSource;
import com.bytedance.creativex.mediaimport.view.internal.SelectionChecker;
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaAdapter2;
import com.bytedance.creativex.mediaimport.view.internal.base.MediaGridAdapter;
import com.bytedance.creativex.mediaimport.view.internal.expandable.ExpandablePanel;
import com.bytedance.creativex.mediaimport.view.internal.main.MainActionView;
import com.bytedance.creativex.mediaimport.view.internal.main.MediaImportView;
import com.bytedance.creativex.mediaimport.view.internal.validator.CountLimitRule;
import com.bytedance.creativex.mediaimport.view.internal.validator.RatioRule;
import com.bytedance.creativex.mediaimport.view.internal.viewmodel.MediaSelectViewModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.sicily.publish.utils.ToastUtilsKt;
import com.ss.android.ugc.tools.view.base.VisibilityEvent;
import com.ss.android.ugc.tools.view.keyevent.KeyInterceptorCast;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Owns the picker's view model and the streams taken from the footer view. Its callback fields are
 * read when each event arrives, not when show() runs, so setters called after show() still take
 * effect.
 */
@Metadata
public final class MediaAlbumController {

	// Hotfix redirect hook; when a patch is installed, calls are routed through PatchProxy.
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Starts as a no-op so events arriving before a setter call invoke nothing. The setters expect
	 * a non-null function, because the subscriptions in show() call invoke() on the field
	 * directly.
	 */
	public Function0<Unit> onSelectionChanged = NoOpSelectionAction.INSTANCE;

	/**
	 * Receives every Boolean from the preview controller's loading stream, not an expand or
	 * collapse signal taken from the footer.
	 */
	public Function1<? super Boolean, Unit> onExpandChanged = NoOpBooleanCallback.INSTANCE;

	/**
	 * Despite the name, it is invoked each time the preview controller's state becomes
	 * PreviewController.State.Hidden, as selected by HiddenStateFilter.
	 */
	public Function0<Unit> onPreviewOpened = NoOpPreviewAction.INSTANCE;

	/**
	 * Null until show() runs; getSelectedItems checks for null, and show() replaces it on every
	 * call.
	 */
	public MediaSelectViewModel viewModel;

	/**
	 * Assigned in show() from the footer's visibility stream and null before that.
	 */
	public Observable<VisibilityEvent> visibilityEvents;

	/**
	 * Assigned in show() from the footer's expand stream and null before that.
	 */
	public Observable<Boolean> expandState;

	/**
	 * Reads a snapshot of the current selection by walking from the view model to the selection
	 * manager and then to the LiveData value. A null at any step gives an empty list, so callers
	 * never receive null.
	 */
	public final List<MediaItem> getSelectedItems() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54930);
		if (result.isSupported) {
			return (List<MediaItem>) result.result;
		}
		final MediaSelectViewModel viewModel = this.viewModel;
		List<MediaItem> collections = null;
		if (viewModel != null) {
			MediaSelectionManager<MediaItem> selectionManager = viewModel.getSelectionManager();
			if (selectionManager != null) {
				LiveData<List<MediaItem>> data = selectionManager.getSelectedItems();
				if (data != null) {
					collections = data.getValue();
				}
			}
		}
		// Covers calls made before show(), and a LiveData that has not yet been given a value.
		if (collections == null) {
			collections = CollectionsKt.emptyList();
		}
		return collections;
	}

	/**
	 * Replaces the listener run after a retry or empty-state tap in the list; the subscription
	 * made in show() reads the field on each event.
	 */
	public final void setOnSelectionChanged(Function0<Unit> onSelectionChanged) {
		if (PatchProxy.proxy(new Object[]{onSelectionChanged}, this, changeQuickRedirect, false, 54931).isSupported) {
			return;
		}
		this.onSelectionChanged = onSelectionChanged;
	}

	public final void setOnExpandChanged(Function1<? super Boolean, Unit> onExpandChanged) {
		if (PatchProxy.proxy(new Object[]{onExpandChanged}, this, changeQuickRedirect, false, 54932).isSupported) {
			return;
		}
		this.onExpandChanged = onExpandChanged;
	}

	public final void setOnPreviewOpened(Function0<Unit> onPreviewOpened) {
		if (PatchProxy.proxy(new Object[]{onPreviewOpened}, this, changeQuickRedirect, false, 54934).isSupported) {
			return;
		}
		this.onPreviewOpened = onPreviewOpened;
	}

	/**
	 * parent receives the footer list view and container receives the preview controller. actions
	 * gets both the full item list and the selected items, and maxCount feeds both the toast
	 * callback and CountLimitRule. The setup order matters: the repository, the view model and its
	 * rules are created first, then the footer and preview, and the load is triggered last.
	 */
	public void show(final FragmentActivity activity, ViewGroup parent, final ViewGroup container,
			final ActionBarPanelParams actions, int maxCount) {
		if (PatchProxy.proxy(new Object[]{activity, parent, container, actions, new Integer(maxCount)}, this,
				changeQuickRedirect, false, 54933).isSupported) {
			return;
		}
		// The folder source and empty-state query come from the singleton factories below, so
		// every repository built here uses one image category and the default query.
		MediaRepositoryBuilder builder = new MediaRepositoryBuilder(activity);
		builder.setFolderSourceFactory(RepositoryFactory.INSTANCE);
		builder.setEmptyStateFactory(QueryFactory.INSTANCE);
		builder.sortDescending = true;
		MediaRepositoryFactory repositoryFactory = builder.build();
		// Restricted to the image category, with every other optional argument left null. The
		// local copy taken below is used without a null check because the field was just assigned.
		this.viewModel = new MediaSelectViewModel(activity, repositoryFactory, LocalMediaCategory.Companion.image(),
				null, null, null, null, null, 248, null);
		MediaSelectViewModel viewModel = this.viewModel;
		MediaSelectionManager<MediaItem> selectionManager = viewModel.getSelectionManager();
		if (selectionManager != null) {
			Observable<List<MediaItem>> itemsFlow = selectionManager.getItemsFlow();
			if (itemsFlow != null) {
				// Forwards every emission of the full item list to actions.updateItems.
				// IgnoreErrors is passed as the error handler, so an error in the stream ends the
				// subscription quietly instead of going to RxJava's default handler for errors
				// that have no consumer.
				itemsFlow.subscribe(new Consumer<List<MediaItem>>() {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public final void accept(List<MediaItem> it) {
						if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 54901).isSupported) {
							return;
						}
						actions.updateItems(it);
					}
				}, IgnoreErrors.INSTANCE);
			}
		}
		MediaSelectViewModel viewModel2 = this.viewModel;
		MediaSelectionManager<MediaItem> selectionManager2 = viewModel2.getSelectionManager();
		if (selectionManager2 != null) {
			LiveData<List<MediaItem>> selectedItems = selectionManager2.getSelectedItems();
			if (selectedItems != null) {
				// Bound to the activity's lifecycle, so actions.updateSelectedItems runs only
				// while the activity is at least started, and the observer is removed when the
				// activity is destroyed.
				selectedItems.observe(activity, new Observer<List<? extends MediaItem>>() {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public final void onChanged(List<? extends MediaItem> it) {
						if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 54903).isSupported) {
							return;
						}
						actions.updateSelectedItems(it);
					}
				});
			}
		}
		MediaSelectViewModel viewModel3 = this.viewModel;
		if (viewModel3 != null) {
			MediaSelectionManager<MediaItem> selectionManager3 = viewModel3.getSelectionManager();
			if (selectionManager3 != null) {
				// Registered as a selection callback with maxCount and a toast; the toast text is
				// fixed and does not use the count it receives.
				selectionManager3.addSelectionCallback(new NoticeSessionViewHolder(maxCount, new MaxSelectionToast(activity)));
			}
		}
		MediaSelectViewModel viewModel4 = this.viewModel;
		if (viewModel4 != null) {
			MediaSelectionManager<MediaItem> selectionManager4 = viewModel4.getSelectionManager();
			if (selectionManager4 != null) {
				// Enforces maxCount as a selection listener, with a callback that ignores the
				// count.
				selectionManager4.addSelectionListener(new CountLimitRule(maxCount, NoOpIntCallback.INSTANCE));
			}
		}
		MediaSelectViewModel viewModel5 = this.viewModel;
		if (viewModel5 != null) {
			MediaSelectionManager<MediaItem> selectionManager5 = viewModel5.getSelectionManager();
			if (selectionManager5 != null) {
				// Adds a ratio rule built with the value 3.0 and shows ImageSizeToast when the
				// rule rejects an item.
				selectionManager5.addSelectionListener(new RatioRule.MediaItemRatioRule(3.0d, null, new ImageSizeToast(activity), 2, null));
			}
		}
		MediaSelectionManager<MediaItem> selectionManager6 = viewModel.getSelectionManager();
		if (selectionManager6 != null) {
			// An extra checker that ignores all three lists and always returns a SelectionResult
			// whose first flag is true and whose next two flags are false, so it never blocks a
			// selection by itself.
			selectionManager6.addSelectionListener(new SelectionChecker<MediaItem>() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public Object check(List<? extends MediaItem> $noName_0, List<? extends MediaItem> $noName_1, List<? extends MediaItem> $noName_2,
						Continuation<? super SelectionChecker.SelectionResult> $completion) {
					PatchProxyResult result = PatchProxy.proxy(new Object[]{$noName_0, $noName_1, $noName_2, $completion}, this,
							changeQuickRedirect, false, 54906);
					if (result.isSupported) {
						return result.result;
					}
					return new SelectionChecker.SelectionResult(true, false, false, 6, null);
				}
			});
		}

		// Applied by the footer to its view config: no select-all option, a 3-column grid, a fixed
		// empty text, an arrow icon and an action icon.
		Function1<MediaImportView.ViewConfig, Unit> viewConfig = ViewConfigurer.INSTANCE;

		FooterViewHolder footer = new FooterViewHolder(parent, activity, viewModel, viewConfig);

		// Both streams are exposed for outside observers. They come from the footer, so they are
		// available only after this line runs.
		expandState = footer.getExpandStream();

		visibilityEvents = footer.getVisibilityStream();

		Observable<MediaImportActions.ListEvent> events = footer.getEvents();
		// Only EmptyClickEvent and RetryEvent pass the filter, and each of them triggers
		// onSelectionChanged. Other list events never reach the callback, and this subscription
		// has no error handler.
		Observable<MediaImportActions.ListEvent> filtered = events.filter(PreviewActionFilter.INSTANCE);
		filtered.subscribe(new Consumer<MediaImportActions.ListEvent>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public final void accept(MediaImportActions.ListEvent e) {
				if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 54908).isSupported) {
					return;
				}
				onSelectionChanged.invoke();
			}
		});

		// Deferred so that the repository is built only when a preview controller is first
		// requested. Every controller created later by the provider shares this one instance,
		// built from the view model current at that moment.
		Lazy<PreviewRepository<MediaItem>> previewRepositoryLazy = LazyKt.lazy(new Function0<PreviewRepository<MediaItem>>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public final PreviewRepository<MediaItem> invoke() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54928);
				if (result.isSupported) {
					return (PreviewRepository) result.result;
				}
				return MediaPreviewBinder.Companion.createRepository(MediaAlbumController.this.viewModel);
			}
		});

		// Each call builds a new PreviewController2 with its own two subscriptions. All of these
		// controllers share the repository from previewRepositoryLazy.
		Function0<PreviewController2> previewControllerProvider = new Function0<PreviewController2>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public final PreviewController2 invoke() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54927);
				if (result.isSupported) {
					return (PreviewController2) result.result;
				}
				Function1 configBuilder = new Function1() {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public Object invoke(Object it) {
						invoke((PreviewController2.PreviewConfig) it);
						return Unit.INSTANCE;
					}

					public final void invoke(PreviewController2.PreviewConfig $receiver) {
						if (PatchProxy.proxy(new Object[]{$receiver}, this, changeQuickRedirect, false, 54923).isSupported) {
							return;
						}
						// The preview hides its count and shows a selector that is visible but
						// disabled, with fixed title and action icon resources.
						$receiver.showCount = false;
						$receiver.selectorConfig.titleRes = 2131755748;
						$receiver.selectorConfig.visible = true;
						$receiver.selectorConfig.enabled = false;
						$receiver.actionConfig.iconRes = 2131232650;
						$receiver.selectorConfig.itemConfigurer = new Function1() {
							public static ChangeQuickRedirect changeQuickRedirect;

							@Override
							public Object invoke(Object it) {
								invoke((SelectableItemView.ViewConfig) it);
								return Unit.INSTANCE;
							}

							public final void invoke(SelectableItemView.ViewConfig $receiver) {
								if (PatchProxy.proxy(new Object[]{$receiver}, this, changeQuickRedirect, false, 54922).isSupported) {
									return;
								}
								// Selected and unselected items use the same title resource, so
								// only the backgrounds differ between the two states.
								$receiver.unselectedRes = 2131755817;
								$receiver.selectedRes = 2131755817;
								$receiver.selectedBgRes = 2131231433;
								$receiver.unselectedBgRes = 2131231434;
								$receiver.backgroundRes = 2131232692;
								$receiver.textColorRes = R.color.button_text;
								$receiver.titleFormatter = new Function2() {
									public static ChangeQuickRedirect changeQuickRedirect;

									@Override
									public Object invoke(Object first, Object second) {
										return invoke(((Number) first).intValue(), ((Number) second).intValue());
									}

									// Loads the title from resId and builds the bracketed form,
									// for example count 3 gives the title followed by "(3)". That
									// form is offered only when count > 0, and the plain title is
									// the second argument to firstNonNull.
									public final String invoke(int resId, int count) {
										PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId), new Integer(count)}, this,
												changeQuickRedirect, false, 54921);
										if (result.isSupported) {
											return (String) result.result;
										}
										String title = activity.getString(resId);
										return ToastUtilsKt.firstNonNull(
												ToastUtilsKt.valueIfTrue(count > 0, title + "(" + count + ")"), title);
									}
								};
								// Lets the selector be used even when nothing is selected.
								$receiver.allowSelectOnEmpty = true;
							}
						};
					}
				};
				PreviewController2 previewController = new PreviewController2(
						container, activity, (PreviewRepository) previewRepositoryLazy.getValue(), configBuilder);

				// Every loading flag from the controller goes straight to onExpandChanged. Errors
				// are passed to ErrorLogger, which discards them after the patch hook.
				previewController.observeLoading().subscribe(new Consumer<Boolean>() {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public final void accept(Boolean it) {
						if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 54919).isSupported) {
							return;
						}
						onExpandChanged.invoke(it);
					}
				}, ErrorLogger.INSTANCE);
				// Fires onPreviewOpened only for Hidden states; errors go to StateErrorLogger,
				// which also discards them.
				previewController.observeState().filter(HiddenStateFilter.INSTANCE).subscribe(new Consumer<PreviewController.State<? extends MediaItem>>() {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public final void accept(PreviewController.State<? extends MediaItem> it) {
						if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 54920).isSupported) {
							return;
						}
						onPreviewOpened.invoke();
					}
				}, StateErrorLogger.INSTANCE);
				return previewController;
			}
		};

		// The attacher gets the footer through ViewFactory and reads the view model field each
		// time it needs the host. It also receives the preview provider above and a
		// key-interceptor host built for the activity, so back and key handling go through the
		// activity.
		PreviewAttacher previewAttacher = new PreviewAttacher(new ViewFactory(footer), new Function0<MediaViewHost<MediaItem, FolderItem>>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public final MediaViewHost<MediaItem, FolderItem> invoke() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54909);
				if (result.isSupported) {
					return (MediaViewHost) result.result;
				}
				return MediaAlbumController.this.viewModel;
			}
		}, previewControllerProvider, new KeyInterceptorCast().asKeyInterceptorHost(activity), null, 16, null);
		// The reload runs only after the selection subscriptions, the footer and the attacher
		// exist, so anything the load emits finds its observers already attached.
		PreviewDataSource previewSource = this.viewModel.getPreviewSource();
		if (previewSource != null) {
			previewSource.reload();
		}
		previewAttacher.showMaterialList();
	}

	/**
	 * Hands the same footer instance to the attacher on every invoke, so the attacher and the
	 * event subscriptions above all work with one view.
	 */
	@Metadata
	static final class ViewFactory extends Lambda<MediaImportActions> implements Function0<MediaImportActions> {
		final FooterViewHolder footer;
		@Override
		public final MediaImportActions invoke() {
			return footer;
		}

		ViewFactory(FooterViewHolder footer) {
			super(0);
			this.footer = footer;
		}
	}


	/**
	 * Each invoke builds a new FilterListSubject over a one-element list holding the default image
	 * category.
	 */
	static final class RepositoryFactory extends Lambda<MediaListStore> implements Function0<MediaListStore> {

		public static ChangeQuickRedirect changeQuickRedirect;
		public static final RepositoryFactory INSTANCE = new RepositoryFactory();
		@Override
		public final MediaListStore invoke() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54910);
			if (result.isSupported) {
				return (MediaListStore) result.result;
			}
			List categories = CollectionsKt.listOf(
					LocalMediaCategory.Companion.ofImage$default(LocalMediaCategory.Companion, null, 1, null));
			return new FilterListSubject(categories);
		}

		RepositoryFactory() {
			super(0);
		}
	}

	
	/**
	 * Each invoke returns the default query from MediaQueries, used by the repository builder as
	 * its empty-state factory.
	 */
	static final class QueryFactory extends Lambda<QueryParam> implements Function0<QueryParam> {

		public static ChangeQuickRedirect changeQuickRedirect;
		public static final QueryFactory INSTANCE = new QueryFactory();
		@Override
		public final QueryParam invoke() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54911);
			if (result.isSupported) {
				return (QueryParam) result.result;
			}
			return MediaQueries.createDefaultQuery();
		}

		QueryFactory() {
			super(0);
		}
	}

	
	/**
	 * Turns off select-all and sets the factory that chooses item settings for each category. It
	 * also sets the grid's empty-text provider, the panel's arrow icon and the action button's
	 * icon.
	 */
	static final class ViewConfigurer extends Lambda implements Function1 {

		public static ChangeQuickRedirect changeQuickRedirect;
		public static final ViewConfigurer INSTANCE = new ViewConfigurer();
		@Override
		public Object invoke(Object config) {
			invoke((MediaImportView.ViewConfig) config);
			return Unit.INSTANCE;
		}

		public final void invoke(MediaImportView.ViewConfig $receiver) {
			if (PatchProxy.proxy(new Object[]{$receiver}, this, changeQuickRedirect, false, 54918).isSupported) {
				return;
			}
			$receiver.showSelectAll = false;
			$receiver.itemConfigurerFactory = MediaTypeMapper.INSTANCE;
			$receiver.panelConfig.gridConfigurer = HeaderConfigurer.INSTANCE;
			$receiver.panelConfig.panelConfigurer = BackgroundConfigurer.INSTANCE;
			$receiver.actionConfig.styleConfigurer = ActionConfigurer.INSTANCE;
		}

		ViewConfigurer() {
			super(1);
		}
	}

	
	/**
	 * Ignores the category type it receives and returns the same ItemConfigurer for every
	 * category.
	 */
	static final class MediaTypeMapper extends Lambda<Function1<MediaGridAdapter.AdapterConfig<MediaItem>, Unit>>
			implements Function1<LocalMediaCategory.CategoryType, Function1<MediaGridAdapter.AdapterConfig<MediaItem>, Unit>> {

		public static ChangeQuickRedirect changeQuickRedirect;
		public static final MediaTypeMapper INSTANCE = new MediaTypeMapper();
		@Override
		public final Function1<MediaGridAdapter.AdapterConfig<MediaItem>, Unit> invoke(LocalMediaCategory.CategoryType it) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 54914);
			if (result.isSupported) {
				return (Function1) result.result;
			}
			return ItemConfigurer.INSTANCE;
		}

		MediaTypeMapper() {
			super(1);
		}
	}

	
	/**
	 * Every grid shows 3 columns with no selection index. It uses LabelResolver for labels and an
	 * item width of 100 in the adapter's own units.
	 */
	static final class ItemConfigurer extends Lambda implements Function1 {

		public static ChangeQuickRedirect changeQuickRedirect;
		public static final ItemConfigurer INSTANCE = new ItemConfigurer();
		@Override
		public Object invoke(Object config) {
			invoke((MediaGridAdapter.AdapterConfig<MediaItem>) config);
			return Unit.INSTANCE;
		}

		public final void invoke(MediaGridAdapter.AdapterConfig<MediaItem> $receiver) {
			if (PatchProxy.proxy(new Object[]{$receiver}, this, changeQuickRedirect, false, 54913).isSupported) {
				return;
			}
			$receiver.columns = 3;
			$receiver.labelResolver = LabelResolver.INSTANCE;
			$receiver.showIndex = false;
			$receiver.itemWidth = (float) 100;
		}

		ItemConfigurer() {
			super(1);
		}
	}

	
	/**
	 * Returns the same string resource id for every category, and that id is also the one used by
	 * EmptyTextProvider.
	 */
	static final class LabelResolver extends Lambda implements Function1 {

		public static ChangeQuickRedirect changeQuickRedirect;
		public static final LabelResolver INSTANCE = new LabelResolver();
		@Override
		public Object invoke(Object category) {
			return invoke((LocalMediaCategory.CategoryType) category);
		}

		public final int invoke(LocalMediaCategory.CategoryType it) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 54912);
			if (result.isSupported) {
				return (Integer) result.result;
			}
			return 2131755820;
		}

		LabelResolver() {
			super(1);
		}
	}

	
	/**
	 * Changes only the empty-state text provider of the base adapter config; every other setting
	 * keeps its default.
	 */
	static final class HeaderConfigurer extends Lambda implements Function1 {

		public static ChangeQuickRedirect changeQuickRedirect;
		public static final HeaderConfigurer INSTANCE = new HeaderConfigurer();
		@Override
		public Object invoke(Object config) {
			invoke((BaseMediaAdapter2.AdapterConfig) config);
			return Unit.INSTANCE;
		}

		public final void invoke(BaseMediaAdapter2.AdapterConfig $receiver) {
			if (PatchProxy.proxy(new Object[]{$receiver}, this, changeQuickRedirect, false, 54915).isSupported) {
				return;
			}
			$receiver.emptyTextProvider = EmptyTextProvider.INSTANCE;
		}

		HeaderConfigurer() {
			super(1);
		}
	}

	
	/**
	 * Boxes the fixed resource id from getTitleRes. Unlike its neighbours it has no patch hook, so
	 * its result cannot be redirected.
	 */
	static final class EmptyTextProvider extends Lambda implements Function0 {

		public static final EmptyTextProvider INSTANCE = new EmptyTextProvider();
		@Override
		public Object invoke() {
			return Integer.valueOf(getTitleRes());
		}

		EmptyTextProvider() {
			super(0);
		}

		public final int getTitleRes() {
			return 2131755820;
		}
	}

	
	/**
	 * Sets only the expandable panel's arrow icon resource.
	 */
	static final class BackgroundConfigurer extends Lambda implements Function1 {

		public static ChangeQuickRedirect changeQuickRedirect;
		public static final BackgroundConfigurer INSTANCE = new BackgroundConfigurer();
		@Override
		public Object invoke(Object config) {
			invoke((ExpandablePanel.Config2) config);
			return Unit.INSTANCE;
		}

		public final void invoke(ExpandablePanel.Config2 $receiver) {
			if (PatchProxy.proxy(new Object[]{$receiver}, this, changeQuickRedirect, false, 54916).isSupported) {
				return;
			}
			$receiver.arrowIcon = 2131231278;
		}

		BackgroundConfigurer() {
			super(1);
		}
	}

	
	/**
	 * Sets only the icon resource of the main action view's style.
	 */
	static final class ActionConfigurer extends Lambda implements Function1 {

		public static ChangeQuickRedirect changeQuickRedirect;
		public static final ActionConfigurer INSTANCE = new ActionConfigurer();
		@Override
		public Object invoke(Object style) {
			invoke((MainActionView.Style) style);
			return Unit.INSTANCE;
		}

		public final void invoke(MainActionView.Style it) {
			if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 54917).isSupported) {
				return;
			}
			it.iconRes = 2131232652;
		}

		ActionConfigurer() {
			super(1);
		}
	}

	/**
	 * invoke returns Unit without doing anything; it is the default value of onSelectionChanged.
	 */
	static final class NoOpSelectionAction extends Lambda implements Function0 {

		public static final NoOpSelectionAction INSTANCE = new NoOpSelectionAction();
		@Override
		public Object invoke() {
			return Unit.INSTANCE;
		}

		NoOpSelectionAction() {
			super(0);
		}

		public final void onSelectionChanged() {
		}
	}

	/**
	 * Takes the Boolean without reading it and returns Unit; it is the default value of
	 * onExpandChanged.
	 */
	static final class NoOpBooleanCallback extends Lambda implements Function1 {

		public static final NoOpBooleanCallback INSTANCE = new NoOpBooleanCallback();
		@Override
		public Object invoke(Object expanded) {
			return Unit.INSTANCE;
		}

		NoOpBooleanCallback() {
			super(1);
		}

		public final void onExpandChanged(boolean expanded) {
		}
	}
	
	/**
	 * invoke returns Unit without doing anything; it is the default value of onPreviewOpened.
	 */
	static final class NoOpPreviewAction extends Lambda implements Function0 {

		public static final NoOpPreviewAction INSTANCE = new NoOpPreviewAction();
		@Override
		public Object invoke() {
			return Unit.INSTANCE;
		}

		NoOpPreviewAction() {
			super(0);
		}

		public final void onPreviewOpened() {
		}
	}

	/**
	 * Passes only EmptyClickEvent and RetryEvent, unless a patch supplies the answer first.
	 */
	static final class PreviewActionFilter<T> implements Predicate<MediaImportActions.ListEvent> {

		public static ChangeQuickRedirect changeQuickRedirect;
		public static final MediaAlbumController.PreviewActionFilter INSTANCE = new MediaAlbumController.PreviewActionFilter();
		@Override
		public boolean test(MediaImportActions.ListEvent it) {
			return isRecoveryEvent(it);
		}

		public final boolean isRecoveryEvent(MediaImportActions.ListEvent it) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 54907);
			if (result.isSupported) {
				return (Boolean) result.result;
			}
			return it instanceof MediaImportActions.ListEvent.EmptyClickEvent || it instanceof MediaImportActions.ListEvent.RetryEvent;
		}
	}

	
	/**
	 * Consumes stream errors: the only work done is the patch hook call, whose result is dropped,
	 * so the Throwable itself is never reported.
	 */
	static final class IgnoreErrors<T> implements Consumer<Throwable> {

		public static ChangeQuickRedirect changeQuickRedirect;
		public static final MediaAlbumController.IgnoreErrors INSTANCE = new MediaAlbumController.IgnoreErrors();
		@Override
		public final void accept(Throwable it) {
			PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 54902);
		}
	}

	/**
	 * Holds a reference to the activity to show a toast. The count is unboxed and then ignored, so
	 * the text is the same fixed string for any value.
	 */
	static final class MaxSelectionToast extends Lambda implements Function1 {

		public static ChangeQuickRedirect changeQuickRedirect;
		final FragmentActivity activity;

		@Override
		public Object invoke(Object count) {
			invoke(((Number) count).intValue());
			return Unit.INSTANCE;
		}

		public final void invoke(int it) {
			if (PatchProxy.proxy(new Object[]{new Integer(it)}, this, changeQuickRedirect, false, 54904).isSupported) {
				return;
			}
			ToastUtilsKt.showToast(activity, "最多选择35个素材");
		}

		MaxSelectionToast(FragmentActivity $receiver) {
			super(1);
			activity = $receiver;
		}
	}

	/**
	 * Unboxes its argument and does nothing else, so passing anything that is not a Number throws
	 * ClassCastException.
	 */
	static final class NoOpIntCallback extends Lambda implements Function1 {

		public static final NoOpIntCallback INSTANCE = new NoOpIntCallback();
		@Override
		public Object invoke(Object count) {
			((Number) count).intValue();
			return Unit.INSTANCE;
		}

		NoOpIntCallback() {
			super(1);
		}

		public final void onCount(int count) {
		}
	}
	
	
	/**
	 * Shows a fixed toast through the activity when the ratio rule rejects an image; it takes no
	 * arguments.
	 */
	static final class ImageSizeToast extends Lambda implements Function0 {

		public static ChangeQuickRedirect changeQuickRedirect;
		final FragmentActivity activity;
		@Override
		public Object invoke() {
			showUnsupportedSizeToast();
			return Unit.INSTANCE;
		}

		public final void showUnsupportedSizeToast() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54905).isSupported) {
				return;
			}
			ToastUtilsKt.showToast(activity, "暂不支持该图片尺寸");
		}

		ImageSizeToast(FragmentActivity $receiver) {
			super(0);
			activity = $receiver;
		}
	}

	
	/**
	 * Keeps only PreviewController.State.Hidden states, unless a patch supplies the answer first.
	 */
	static final class HiddenStateFilter<T> implements Predicate<PreviewController.State<? extends MediaItem>> {

		public static ChangeQuickRedirect changeQuickRedirect;
		public static final HiddenStateFilter INSTANCE = new HiddenStateFilter();
		@Override
		public boolean test(PreviewController.State<? extends MediaItem> it) {
			return isHidden(it);
		}

		public final boolean isHidden(PreviewController.State<? extends MediaItem> it) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 54925);
			if (result.isSupported) {
				return (Boolean) result.result;
			}
			return it instanceof PreviewController.State.Hidden;
		}
	}

	
	/**
	 * Like IgnoreErrors, it only calls the patch hook, so errors from the loading stream are
	 * dropped.
	 */
	static final class ErrorLogger<T> implements Consumer<Throwable> {

		public static ChangeQuickRedirect changeQuickRedirect;
		public static final MediaAlbumController.ErrorLogger INSTANCE = new MediaAlbumController.ErrorLogger();
		@Override
		public final void accept(Throwable it) {
			PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 54924);
		}
	}

	
	/**
	 * Drops errors from the preview state stream in the same way, after the patch hook call.
	 */
	static final class StateErrorLogger<T> implements Consumer<Throwable> {

		public static ChangeQuickRedirect changeQuickRedirect;
		public static final MediaAlbumController.StateErrorLogger INSTANCE = new MediaAlbumController.StateErrorLogger();
		@Override
		public final void accept(Throwable it) {
			PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 54926);
		}
	}
}
