/*
 * Runs the image-post editing screen. It takes a CreationModel from saved state or the launch
 * intent, binds a title field, a body editor with hashtag and mention support, a draggable
 * thumbnail strip and a location picker, and writes user actions back into that shared model. Body
 * text and location changes go through editTextSubject and are saved as debounced checkpoints,
 * while focus changes go through focusSubject and switch the toolbar views. Moving or removing a
 * thumbnail rewrites both the image list and the sticker indexes tied to each image. Sending calls
 * publish(), which syncs the model, sets the published flag so pending debounced or resume saves
 * are skipped, and runs PublishTask, which saves a draft before handing the arguments to
 * PublishHelper.
 */
package com.ss.android.ugc.sicily.publish.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.gyf.barlibrary.ImmersionBar
import com.ss.android.ugc.aweme.image.ImageItem
import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils
import com.ss.android.ugc.aweme.views.ViewExtensions
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.applog.api.EventLogger
import com.ss.android.ugc.sicily.common.utils.subscribeOnIo
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper
import com.ss.android.ugc.sicily.publish.PendingDraftHolder
import com.ss.android.ugc.sicily.publish.PublishHolder
import com.ss.android.ugc.sicily.publish.album.AlbumOutServiceImpl
import com.ss.android.ugc.sicily.publish.album.ImagesPublishExitEvent
import com.ss.android.ugc.sicily.publish.data.CreationModel
import com.ss.android.ugc.sicily.publish.data.ImageAlbumData
import com.ss.android.ugc.sicily.publish.dialog.PublishConfirmDialog
import com.ss.android.ugc.sicily.publish.draft.DraftIntentFactory
import com.ss.android.ugc.sicily.publish.edit.PublishEventLogger
import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.util.MainThreadPoster
import com.ss.android.ugc.sicily.publish.edit.setup.EditManagerHolder
import com.ss.android.ugc.sicily.publish.edit.setup.EditorInitializer
import com.ss.android.ugc.sicily.publish.interact.InteractStickerUtils
import com.ss.android.ugc.sicily.publish.interact.TrackPage
import com.ss.android.ugc.sicily.publish.preview.ImagesPublishPreviewActivity
import com.ss.android.ugc.sicily.publish.publishcore.BasePublisher
import com.ss.android.ugc.sicily.publish.publishcore.PublishFactoryKt
import com.ss.android.ugc.sicily.publish.publishcore.PublishHelper
import com.ss.android.ugc.sicily.publish.publishcore.PublishRunner
import com.ss.android.ugc.sicily.publish.utils.hideKeyboard
import com.ss.android.ugc.sicily.publish.utils.observeKeyboardVisibility
import com.ss.android.ugc.sicily.publish.utils.WorkspaceMapper
import com.ss.android.ugc.sicily.publish.utils.ViewAnimationsKt.applyVisibility
import com.ss.android.ugc.sicily.publish.utils.Visibility
import com.ss.android.ugc.sicily.publish.utils.ViewAnimationsKt.clearFocusIfNeeded
import com.ss.android.ugc.sicily.publish.utils.RxUtilsKt.errorHandler as errorHandlerDefault
import com.ss.android.ugc.sicily.publish.utils.ViewAnimationsKt.fadeIn
import com.ss.android.ugc.sicily.publish.utils.ViewAnimationsKt.fadeOut
import com.ss.android.ugc.sicily.publish.utils.ViewAnimationsKt.setAlphaAnimated
import com.ss.android.ugc.sicily.publish.utils.ViewAnimationsKt.setOnClickAction
import com.ss.android.ugc.sicily.publish.utils.ViewAnimationsKt.setVisibleAnimated
import com.ss.android.ugc.sicily.publish.view.AutoRTLTextView
import com.ss.android.ugc.sicily.publish.view.HashTagMentionEditText
import com.ss.android.ugc.sicily.publish.view.ImageThumbnailAdapter
import com.ss.android.ugc.sicily.publish.view.ImageViewHolder
import com.ss.android.ugc.sicily.publish.view.ThumbnailDragController
import com.ss.android.ugc.sicily.publish.view.TouchWatcherDmtEditText
import com.ss.android.ugc.sicily.publish.view.ViewHolderActionListener
import com.ss.android.ugc.sicily.publishapi.IAlbumOutService
import com.ss.android.ugc.sicily.publishapi.ShootPageParams
import com.ss.android.ugc.sicily.publishapi.poi.ExternalService
import com.ss.android.ugc.sicily.publishapi.poi.PoiChangeParams
import com.ss.android.ugc.sicily.publishapi.poi.PoiDialogParams
import com.ss.ugc.aweme.poi.POIModel
import org.greenrobot.eventbus.EventBus
import java.util.UUID
import java.util.concurrent.TimeUnit

// 图文发布编辑页：负责输入编辑、图片缩略图拖拽、发布参数组装与跳转。
class ImagesPublishActivity : AppCompatActivity() {

    // -----------------------------
    // 基础组件与状态
    // -----------------------------
    private val imageAlbumView by lazy { ThumbnailDragController(this, findViewById(R.id.list)!!, findViewById(R.id.fl_history)!!, findViewById(R.id.fl_container)!!) }
    /**
     * Shared state that nearly every method reads and writes. It is set in performCreate, replaced
     * in onNewIntent, and after creation the code assumes it is non-null through `!!`.
     */
    var creationModel: CreationModel? = null
    /**
     * Created in bindEditText with watching switched on. Its resultVisibility stream feeds the
     * topic/@ bar, and expandEditor hides its results.
     */
    var publishController: HashtagMentionController? = null
    /**
     * Controller for the body editor. refreshPublishModel and publish read the plain text and
     * hashtag structs from it, so it must be set before either one runs.
     */
    var pageController: HashTagEditorController? = null
    /**
     * Built at the end of bindEditText. While it is null, refreshPublishModel and publish write a
     * null title, because of the safe call.
     */
    var titleHolder: TextLimitController? = null

    /**
     * Carries the view along with the focus flag so the focus subscriber can tell the body editor
     * apart from the title field.
     */
    class FocusEvent(val hasFocus: Boolean, val focusedView: View)

    /**
     * Created lazily on first access, which reads pageController with `!!`. The first access is in
     * bindEditText, after pageController has been assigned.
     */
    private val editorController by lazy { MentionSearchWatcher(pageController!!, findViewById(R.id.home_editor)!!) }

    // 保存发布流程相关的 id，保证跨重启稳定
    var publishId: String? = null
    /**
     * Gets a random UUID on a fresh start and is read back from the Bundle after a restart. Both
     * onSaveInstanceState overloads write it.
     */
    private var publishActionTraceId: String? = ""
    // Set by publish: the page's pending saves (text debounce, resume) then leave the publish's
    // check point in place, so a new creation does not restore the post.
    @Volatile
    private var published = false

    // 事件订阅
    private val focusSubject = io.reactivex.subjects.PublishSubject.create<FocusEvent>()
    /**
     * Holds the focus-stream subscription. onDestroy disposes it separately from subscriptions.
     */
    var disposable: io.reactivex.disposables.Disposable? = null
    /**
     * Receives body Editables from afterTextChanged and the location label after a POI change, so
     * both lead to the same debounced checkpoint save.
     */
    private val editTextSubject = io.reactivex.subjects.PublishSubject.create<Editable>()
    /**
     * Holds the draft-save stream and the topic/@ bar visibility stream. All of them are disposed
     * in onDestroy.
     */
    private val subscriptions = io.reactivex.disposables.CompositeDisposable()

    // 生命周期
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate is not called here. safeCreate may first adjust orientation and then
        // calls performCreate, which makes the super call.
        safeCreate(this, savedInstanceState)
    }

    /**
     * The model is resolved before any binding, because bindClickListeners and checkDraftRestore
     * dereference creationModel.
     */
    private fun performCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_images_publish)
        // The saved-state copy wins over the intent. On a fresh start the non-safe cast requires
        // the intent to carry a CreationModel under KEY_ARGS.
        creationModel = (savedInstanceState?.getSerializable(CREATION_MODEL) as? CreationModel) ?: (intent.getSerializableExtra(KEY_ARGS) as CreationModel)

        // 防止意外的 shared element 过渡
        window.setSharedElementReenterTransition(null)
        // Both shared-element transitions are cleared, so returning to or leaving this window
        // plays no shared-element animation.
        window.setSharedElementExitTransition(null)

        // 恢复 ids
        restoreIds(savedInstanceState)

        // Views and controllers must be bound before checkDraftRestore. Its callback calls
        // onBackPressed, whose save path reads pageController.
        bindClickListeners()
        // Shows the draft-restore guide when the model came from a draft and the guide is still
        // pending.
        checkDraftRestore()

        // 监听键盘变化来调整编辑区域
        observeKeyboardVisibility { visible: Boolean, height: Int ->
            if (visible) {
                resizeEditorArea(height)
            } else {
                expandEditor()
            }
        }

        // Logs the page-entry event once per creation, including re-creation after a configuration
        // change.
        EventLogger.helper.newEvent().send("enter_video_post_page")

        // 状态栏风格
        val w = window
        // Sets a white status bar with SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, so the status-bar icons
        // draw dark on it.
        w.statusBarColor = Color.WHITE
        w.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // 输入变化防抖后写入草稿
        val errorHandler = errorHandlerDefault("creationInfoChanges", "zyzy")
        // Each text change is turned into a String and saved as a draft after a 1000 ms pause;
        // passing false skips refreshExtras() so a half-typed hashtag or mention is not committed
        // while the user is still typing, and leaves the @ list open.
        subscriptions.add(editTextSubject.distinctUntilChanged(ImagesPublishActivityEditableToString)
            .debounce(1000L, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .filter { !published }
            .subscribeOnIo()
            .subscribe({
                // The published filter runs after the debounce. A save still waiting when
                // publish() sets the flag is therefore dropped when the timer fires. Because the
                // stream is keyed by string content, an emission equal to the previous text is
                // ignored and does not restart the timer.
                refreshPublishModel(false)
                // Uses the same checkpoint arguments as the resume, back-press and
                // thumbnail-removal saves: the model, its creationId and the constant 2.
                PublishHolder.publishService.checkpointManager.saveCheckPoint(creationModel, creationModel!!.editContextModel.creationId, 2)
            }, errorHandler?.let { handler -> io.reactivex.functions.Consumer<Throwable> { handler(it) } }))

    }

    /**
     * Order matters: pending input is committed and the @ list closed (collapsing) before the title,
     * text and extras are read, so the model matches what is on screen. textExtra is copied into a
     * new list.
     */
    fun refreshPublishModel(collapseEditor: Boolean = true) {
        if (collapseEditor) {
            pageController!!.refreshExtras()
            editorController.hideMentionList()
        }
        // The title is the trimmed text from titleHolder, or null before titleHolder exists.
        creationModel!!.publishModel.title = titleHolder?.getTrimmedText()
        creationModel!!.publishModel.text = pageController!!.getPlainText()
        creationModel!!.publishModel.textExtra = pageController!!.getHashTagStructs().toMutableList()
    }

    /**
     * overridePendingTransition is called right after super.finish, so this exit plays no enter
     * animation and fades the page out.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.fade_out)
    }

    /**
     * Both Rx holders are disposed before super.onDestroy, so no queued debounce or focus callback
     * touches views afterwards. The ImmersionBar state is released last.
     */
    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        disposable?.dispose()
        subscriptions.dispose()
        super.onDestroy()
        ImmersionBar.with(this).destroy()
    }

    /**
     * The checkpoint manager's onConfirm is called before the dialog shows. One button reopens the
     * draft edit page and finishes; the other syncs the model, saves a checkpoint, posts
     * ImagesPublishExitEvent and finishes.
     */
    override fun onBackPressed() {
        PublishHolder.publishService.checkpointManager.onConfirm()
        PublishConfirmDialog(
            this,
            R.string.publish_exit_title,
            R.string.publish_exit_back_to_edit,
            {
                // openPublishPage does nothing if the activity is already finishing, but finish()
                // still runs after it.
                openPublishPage()
                finish()
            },
            R.string.publish_exit_save_draft,
            {
                refreshPublishModel()
                PublishHolder.publishService.checkpointManager.saveCheckPoint(creationModel, creationModel!!.editContextModel.creationId, 2)
                // Posted on the default EventBus so subscribers elsewhere learn that this page
                // closed after saving a draft.
                EventBus.getDefault().post(ImagesPublishExitEvent())
                finish()
            }
        ).show()
    }

    /**
     * Each resume schedules one save one second later. refreshPublishModel() uses its default
     * collapse, so the @ list closes at that moment.
     */
    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
        MainThreadPoster.postToMainThreadDelayed(1000L) {
            // published is checked when the delayed block runs, not when it is posted. A publish
            // within that second therefore stops this save.
            if (published) return@postToMainThreadDelayed
            refreshPublishModel()
            PublishHolder.publishService.checkpointManager.saveCheckPoint(creationModel, creationModel!!.editContextModel.creationId, 2)
        }
    }

    // 展开编辑器
    private fun expandEditor() {
        // Undoes resizeEditorArea: with weight back at 1 the settings area again fills the space
        // the LinearLayout has left.
        val layoutParams = findViewById<LinearLayout>(R.id.settings_layout)!!.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = 1f
        findViewById<LinearLayout>(R.id.settings_layout)!!.requestLayout()
        // Closing both result lists keeps a hashtag or mention dropdown from staying open once the
        // keyboard is gone.
        publishController!!.hideResults()
        editorController.hideMentionList()
    }

    private fun setupImageAlbum() {
        // The thumbnail strip shows the editPath of each image item, in model order.
        imageAlbumView.setItems(creationModel!!.imageAlbumData!!.imageAlbumItems.map { it.editPath })
        imageAlbumView.setOnItemClickListener(object : ImageThumbnailAdapter.OnItemClickListener {
            override fun onItemClick(holder: ImageViewHolder) {
                // The add tile is recognised by its path matching this sentinel string, not by its
                // position in the list.
                if (holder.currentPath == "add_icon_add_some_text_to_avoid_conflict") { // 弹出添加图片的页面
                    val openMonster: IAlbumOutService = AlbumOutServiceImpl.createIAlbumOutServicebyMonsterPlugin(false)
                    val intent = Intent().apply {
                        putExtra("key_from_add_image", true)
                        putExtra(
                            "extra_creation_arguments",
                            ShootPageParams(null, null, "post_page", null)
                        )
                    }

                    // 先同步编辑内容
                    refreshPublishModel()

                    PendingDraftHolder.INSTANCE.setPendingDraft(creationModel)

                    // The chooser starts with key_from_add_image set to true and ShootPageParams
                    // marking "post_page" as the source.
                    openMonster.startMediaChooseActivity(
                        this@ImagesPublishActivity,
                        intent
                    )
                } else { // 预览
                    val previewLauncher: ImagesPublishPreviewActivity.Companion = ImagesPublishPreviewActivity.Companion
                    // The preview opens on the tapped thumbnail, using its view and its current
                    // adapter position.
                    previewLauncher.launch(
                        this@ImagesPublishActivity,
                        creationModel!!,
                        holder.imageView,
                        holder.layoutPosition
                    )
                }
            }
        })
        imageAlbumView.setOnItemMoveListener(object : ImageThumbnailAdapter.OnItemMoveListener {
            override fun onItemMove(fromPosition: Int, toPosition: Int) {
                // The album data is replaced with a reordered copy, and the sticker indexes are
                // swapped to match. For example, a move from 1 to 2 turns [A,B,C] into [A,C,B] and
                // swaps the stickers on images 1 and 2.
                creationModel!!.imageAlbumData = reorderImageAlbum(this@ImagesPublishActivity.creationModel!!.imageAlbumData!!.imageAlbumItems, fromPosition, toPosition)
                swapStickerIndexes(fromPosition, toPosition)
            }
        })
        // Removes the image from the model's own list in place. If imageAlbumData is null nothing
        // is removed, but the checkpoint and sticker cleanup still run.
        imageAlbumView.onItemRemovedListener = { index ->
            val imageAlbumItemsList = creationModel!!.imageAlbumData?.imageAlbumItems as? MutableList<ImageItem>
            imageAlbumItemsList?.removeAt(index)
            PublishHolder.publishService.checkpointManager.saveCheckPoint(creationModel, creationModel!!.editContextModel.creationId, 2)
            removeStickersForImage(index)
        }
        // 拖拽缩略图时的动画
        imageAlbumView.dragCallback = object : ViewHolderActionListener {
            // While a thumbnail is dragged, the top space dims to half opacity and the settings,
            // location, divider and send views fade out over 250 ms. onDragEnd reverses each of
            // these steps.
            override fun onDragStart(holder: RecyclerView.ViewHolder) {
                setAlphaAnimated(findViewById<FrameLayout>(R.id.fl_top_space)!!, 0.5, 250L)
                fadeOut(findViewById<LinearLayout>(R.id.settings_layout)!!, 250L)
                fadeOut(findViewById<LinearLayout>(R.id.fl_location)!!, 250L)
                fadeOut(findViewById<View>(R.id.view_diver)!!, 250L)
                fadeOut(findViewById<DmtTextView>(R.id.tv_send)!!, 250L)
            }

            override fun onDragEnd(holder: RecyclerView.ViewHolder) {
                setAlphaAnimated(findViewById<FrameLayout>(R.id.fl_top_space)!!, 1.0, 250L)
                fadeIn(findViewById<LinearLayout>(R.id.settings_layout)!!, 250L)
                fadeIn(findViewById<LinearLayout>(R.id.fl_location)!!, 250L)
                fadeIn(findViewById<View>(R.id.view_diver)!!, 250L)
                fadeIn(findViewById<DmtTextView>(R.id.tv_send)!!, 250L)
            }
        }
    }

    private fun showPoiPicker() {
        val poiService = PublishHolder.publishService.externalService
        // Missing ids are sent as empty strings, so the dialog always receives non-null creation
        // and POI ids.
        val creationId = creationModel!!.editContextModel.creationId ?: ""
        val poiId = creationModel!!.poiModel?.poiId ?: ""
        poiService.showPoiDialog(this, PoiDialogParams(false, false, creationId, poiId)
            , object : ExternalService.PoiChangeListener {
                override fun onParamsChanged(result: PoiChangeParams) {
                    // The hide result shows the fixed "no location" label. Any other result shows
                    // the POI name, or the unknown-place label when the name or the struct is
                    // missing.
                    findViewById<TextView>(R.id.tv_location)!!.text = if (result.type == ExternalService.ResultMode.RESULT_HIDE) "不显示位置" else result.poiStruct?.poiName ?: "未知地点"
                    if (result.type != ExternalService.ResultMode.RESULT_HIDE) {
                        // With a non-hide result and a null poiStruct, this returns after only
                        // updating the label. The model keeps its previous POI and no save is
                        // triggered.
                        val poiResult = result.poiStruct ?: return
                        // Copies the picked POI into a new POIModel. Latitude and longitude become
                        // strings, or null when absent, and the address becomes "" when absent.
                        creationModel!!.poiModel = POIModel().apply {
                            this.poiId = poiResult.poiId
                            poiAddress = (poiResult.addressInfo?.address ?: "")
                            poiBackendType = poiResult.poiBackendType?.code
                            selectPoiId = poiResult.poiId
                            selectPoiName = poiResult.poiName
                            poiLatitude = poiResult.poiLatitude?.toString()
                            poiLongitude = poiResult.poiLongitude?.toString()
                        }
                    } else {
                        // Choosing to hide the location clears the POI from the model.
                        creationModel!!.poiModel = null
                    }
                    // Feeds the new label into the debounced save stream. If it equals the last
                    // emitted string, distinctUntilChanged drops it and no save is scheduled.
                    editTextSubject.onNext(Editable.Factory.getInstance().newEditable(findViewById<TextView>(R.id.tv_location)!!.text))
                }

                // Keyword changes from the dialog are ignored.
                override fun onKeywordChanged(keyword: String) {

                }
            }).show()
    }

    // 从草稿恢复时，按需展示提示
    private fun checkDraftRestore() {
        // The guide shows only for models restored from a draft while the guide is pending.
        if (!creationModel!!.mIsFromDraft) return
        if (!PublishHolder.publishService.draftRestoreGuide().isPending()) return
        // The pending flag is cleared before showing, so one pending guide is shown at most once.
        PublishHolder.publishService.draftRestoreGuide().setPending(false)
        // When the guide's callback runs, it marks the guide handled and opens the same exit
        // dialog as the back button.
        PublishHolder.publishService.draftRestoreGuide().show(this, true) {
            PublishHolder.publishService.draftRestoreGuide().setHandled(true)
            onBackPressed()
        }
    }

    // 发布一个图文
    fun publish() {
        pageController!!.refreshExtras()
        creationModel!!.publishModel.title = titleHolder?.getTrimmedText()
        creationModel!!.publishModel.text = pageController!!.getPlainText()

        // 未设置输出文件时，使用工作区的输出路径
        if (TextUtils.isEmpty(creationModel!!.mOutputFile)) {
            val workspace: Workspace = WorkspaceMapper.INSTANCE.toWorkspace(creationModel)
            creationModel!!.mOutputFile = workspace.getOutputFile().path
        }

        // 同步编辑内容
        refreshPublishModel()

        // The flag is set before the task starts, so the text debounce and the resume save skip
        // any later checkpoint of the edit state.
        published = true
        PublishTask(this, creationModel!!).start()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The whole model is saved under CREATION_MODEL, which performCreate reads back before the
        // intent extra.
        outState.putSerializable(CREATION_MODEL, creationModel)
        outState.putString(PUBLISH_ID, publishId)
        outState.putString(PUBLISH_ACTION_TRACE_ID, publishActionTraceId)
    }

    fun buildPublishArguments(): Bundle? {
        // Builds a publisher for the current model and returns the extras Bundle from its withArgs
        // result, which may be null.
        return PublishFactoryKt.createPublisher(creationModel).withArgs(0, false, false, false, false).extras
    }

    /**
     * Returns at once if the page is finishing. Otherwise it syncs the model and resets editor
     * state before starting the draft edit intent.
     */
    private fun openPublishPage() {
        if (isFinishing) return
        refreshPublishModel()
        clearEditStates()
        startActivity(
            DraftIntentFactory.createDraftEditIntent(
                this,
                creationModel,
                0
            ))
    }

    /**
     * Re-initialises the edit manager and the editor and marks the editor as initialised, so the
     * draft edit page does not start from this page's editor state.
     */
    private fun clearEditStates() {
        EditManagerHolder.init()
        EditorInitializer.init()
        EditorInitializer.markInitialized()
    }

    private fun bindClickListeners() {
        // fl_status_bar is passed as the root view that the body and title controllers use for
        // their panels.
        bindEditText(findViewById<FrameLayout>(R.id.fl_status_bar)!!)
        setupImageAlbum()

        // 完成编辑：收起键盘并清除输入框焦点
        findViewById<DmtTextView>(R.id.tv_finish)!!.setOnClickListener(object : View.OnClickListener {
            // Moving focus to settings_layout takes it away from both fields. Their listeners then
            // emit loss events and the toolbar returns to its unfocused state.
            override fun onClick(v: View) {
                this@ImagesPublishActivity.hideKeyboard()
                clearFocusIfNeeded(findViewById<TouchWatcherDmtEditText>(R.id.et_title)!!)
                clearFocusIfNeeded(findViewById<HashTagMentionEditText>(R.id.edit_text)!!)
                findViewById<LinearLayout>(R.id.settings_layout)!!.requestFocus()
            }
        })
        //点击返回
        findViewById<AutoRTLTextView>(R.id.tv_arrow)!!.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                // The back arrow shows the same exit dialog as the system back button.
                onBackPressed()
            }
        })
        //点击发送
        findViewById<DmtTextView>(R.id.tv_send)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                publish()
            }
        })
        //点击位置
        findViewById<LinearLayout>(R.id.fl_location)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showPoiPicker()
            }
        })

        // When the model already holds a selected POI name, the location label shows it. Otherwise
        // the layout's default text stays.
        creationModel!!.poiModel?.selectPoiName?.let { selectPoiName ->
            findViewById<TextView>(R.id.tv_location)!!.text = selectPoiName
        }
    }

    // 焦点与输入绑定
    private fun bindEditText(settingsgroup: View?) {
        // 标题+标题限制, 话题与@索引, 输入框切换
        findViewById<HashTagMentionEditText>(R.id.edit_text)!!.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // The counter tracks the body length against a limit of 980. For example, 975
            // characters leave 5, so the counter shows and is orange. 969 leave 11, so it is
            // hidden. Text longer than 980 shows a negative count.
            override fun afterTextChanged(tit_editable: Editable?) {
                // 剩余可输入字数，最大 980
                val remain_count: Int = 980 - (tit_editable?.length ?: 0)
                ViewExtensions.setVisible(findViewById<TextView>(R.id.word_remain_count)!!, remain_count <= 10)
                findViewById<TextView>(R.id.word_remain_count)!!.setText("还可输入"+remain_count.toString()+"字")
                // 剩余不超过 5 字时使用警示色
                val color: Int = if (remain_count <= 5) R.color.dmt_orange_fe2c55 else R.color.f1
                findViewById<TextView>(R.id.word_remain_count)!!.setTextColor(this@ImagesPublishActivity.getColor(color))
                // A null Editable is not emitted, so the save stream only receives real text.
                if (tit_editable != null) {
                    editTextSubject.onNext(tit_editable)
                }
            }
        })

        // Text, creationId and text extras are all set before setup(), so the controller
        // initialises with the saved content.
        val controller = HashTagEditorController(
            this,
            findViewById(R.id.edit_text)!!
        )
        controller.setText(creationModel!!.publishModel.text ?: "")
        controller.setCreationId(creationModel!!.editContextModel.creationId ?: "")
        controller.setTextExtras(creationModel!!.getTextExtraList())
        controller.editText.setEnabled(true)
        controller.setup()
        pageController = controller


        // The controller starts watching the body controller's text as soon as it is created.
        publishController = HashtagMentionController.create(creationModel!!.editContextModel.creationId?:"", controller, settingsgroup!!).apply {
            setWatching(true)
        }
        // A challenge passed in from a challenge page is added as a hashtag and to the model's
        // challenges. The field is then cleared, so it is added once per model.
        creationModel!!.editChallengeModel.challengeFromChallengePage?.also { challenge ->
            publishController!!.appendHashtag(challenge)
            creationModel!!.getChallenges().add(challenge)
            creationModel!!.editChallengeModel.challengeFromChallengePage = null
        }

        // This is the first access to editorController, which builds it from pageController.
        editorController.bindEditText(pageController!!.editText)

        // 标题+标题限制
        titleHolder = TextLimitController(
            settingsgroup as ViewGroup,
            creationModel!!.publishModel.title?:"",
            { pageController!!.focusAtEnd() }
        )

        // Both fields report focus into one subject, so the toolbar reacts to whichever field
        // changed last.
        findViewById<TouchWatcherDmtEditText>(R.id.et_title)!!.setOnFocusChangeListener(object:View.OnFocusChangeListener{
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                focusSubject.onNext(FocusEvent(hasFocus, view))
            }
        })
        findViewById<HashTagMentionEditText>(R.id.edit_text)!!.setOnFocusChangeListener(object:View.OnFocusChangeListener{
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                focusSubject.onNext(FocusEvent(hasFocus, view))
            }
        })

        // 焦点变化防抖 100ms 后刷新界面
        disposable = focusSubject
            .debounce(100L, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.functions.Consumer<FocusEvent> {
                // Because of the debounce, moving focus from the title to the body emits a loss
                // and then a gain close together. Only the gain reaches this method, so the
                // toolbar does not switch twice.
                override fun accept(fe: FocusEvent) {
                    setVisibleAnimated(findViewById<DmtTextView>(R.id.tv_finish)!!, fe.hasFocus, 250L)
                    applyVisibility(findViewById<AutoRTLTextView>(R.id.tv_arrow)!!, fe.hasFocus, Visibility.VISIBLE)
                    // The header reads "编辑文字" while a field has focus and "发布" otherwise.
                    findViewById<DmtTextView>(R.id.tv_publish)!!.setText(if (fe.hasFocus) "编辑文字" else "发布")
                    imageAlbumView.setGuideVisible(fe.hasFocus)
                    applyVisibility(findViewById<LinearLayout>(R.id.fl_location)!!, fe.hasFocus, Visibility.VISIBLE)
                    applyVisibility(findViewById<DmtTextView>(R.id.tv_send)!!, fe.hasFocus, Visibility.VISIBLE)
                    applyVisibility(findViewById<View>(R.id.view_diver)!!, fe.hasFocus, Visibility.VISIBLE)
                    // The topic/@ bar appears 300 ms after the body gains focus. Any other event,
                    // including the title gaining focus, hides it at once.
                    if (fe.hasFocus && fe.focusedView == findViewById<HashTagMentionEditText>(R.id.edit_text)!!) {
                        // 如果是 editText 聚焦，延迟 300ms 显示 topicAtLayout
                        MainThreadPoster.postToMainThreadDelayed(300L) {
                            ViewUtils.show(findViewById<LinearLayout>(R.id.ll)!!)
                        }
                    } else {
                        // 其他情况立即隐藏
                        ViewUtils.hide(findViewById<LinearLayout>(R.id.ll)!!)
                    }
                }
            }, SilentErrorConsumerB)

        // “#”输入
        setOnClickAction(findViewById<TextView>(R.id.tv_add_topic)!!) {
            // Inserts "#" at the body's cursor. The text is null-safe, so nothing happens when
            // there is no Editable.
            findViewById<HashTagMentionEditText>(R.id.edit_text)!!.text?.insert(
                findViewById<HashTagMentionEditText>(
                    R.id.edit_text
                )!!.getSelectionStart(), "#")
        }
        // “@”输入
        setOnClickAction(findViewById<TextView>(R.id.tv_at)!!) {
            findViewById<HashTagMentionEditText>(R.id.edit_text)!!.text?.insert(
                findViewById<HashTagMentionEditText>(
                    R.id.edit_text
                )!!.getSelectionStart(), "@")
        }

        // 未在搜索且正文有焦点时显示话题/@栏
        subscriptions.add(io.reactivex.Observable.combineLatest(publishController!!.resultVisibility,
            editorController.searchActive,
            BooleanOrCombiner)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.functions.Consumer<Boolean> {
                override fun accept(searching: Boolean) {
                    // Even when no list is active, the bar shows only while the body editor has
                    // focus.
                    ViewExtensions.setVisible(findViewById<LinearLayout>(R.id.ll)!!, !searching && findViewById<HashTagMentionEditText>(R.id.edit_text)!!.hasFocus())
                }
            }, SilentErrorConsumerA))


    }

    // 恢复 publish id 与 actionTraceId
    private fun restoreIds(savedInstanceState: Bundle?) {
        // A fresh start gets a new trace id and no publishId. A restart takes both from the
        // Bundle, and each is null if it was not saved.
        if (savedInstanceState == null) {
            publishActionTraceId = UUID.randomUUID().toString()
        }
        if (savedInstanceState != null) {
            publishId = savedInstanceState.getString(PUBLISH_ID)
            publishActionTraceId = savedInstanceState.getString(PUBLISH_ACTION_TRACE_ID)
        } else {
            publishActionTraceId = UUID.randomUUID().toString()
        }
    }

    /**
     * This overload writes only the two ids. The model goes into the Bundle through the
     * single-argument overload.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putString(PUBLISH_ID, publishId)
        outState.putString(PUBLISH_ACTION_TRACE_ID, publishActionTraceId)
    }

    // 键盘弹出时调整编辑区域大小
    private fun resizeEditorArea(height: Int) {
        // After 300 ms the settings area drops its weight and takes a fixed height. For example, a
        // 2000 px frame with an 800 px keyboard and a 200 px top space gives 1000 px. The measured
        // heights are read when the delayed block runs.
        MainThreadPoster.postToMainThreadDelayed(300L) {
            val layoutParams = findViewById<LinearLayout>(R.id.settings_layout)!!.layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = 0f
            findViewById<LinearLayout>(R.id.settings_layout)!!.layoutParams.height = findViewById<FrameLayout>(R.id.fl_status_bar)!!.measuredHeight - height - findViewById<FrameLayout>(R.id.fl_top_space)!!.measuredHeight
            findViewById<LinearLayout>(R.id.settings_layout)!!.requestLayout()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent must carry a CreationModel under KEY_ARGS. Only the thumbnail strip is
        // refreshed from the replacement model here.
        creationModel = intent.getSerializableExtra(KEY_ARGS) as CreationModel
        imageAlbumView.setItems(creationModel!!.imageAlbumData!!.imageAlbumItems.map { it.editPath })
    }

    /**
     * Removes every sticker on the deleted image, then shifts later stickers down by one.
     * Example: deleting image 1 with stickers on 0, 1 and 2 drops the one on 1 and renumbers 2 to
     * 1. Sticker data is written back only when a sticker is removed or renumbered.
     */
    private fun removeStickersForImage(index: Int) {
        val stickers = InteractStickerUtils.getStickers(
            creationModel!!.mainBusinessContext,
            19,
            TrackPage.TRACK_PAGE_EDIT
        )
        // A null sticker list leaves everything unchanged.
        stickers?.let { list ->
            val removed = list.removeAll {
                // Stickers whose imageIndex is null are not removed here. The `!!` checks that
                // follow require every remaining sticker to have an index.
                it.imageIndex?.toInt() == index
            }
            val shifted = list.any { it.imageIndex!!.toInt() > index }
            if (removed || shifted) {
                // 对后续贴纸的索引进行修正
                list.forEach { innerSticker ->
                    if (innerSticker.imageIndex!!.toInt() > index) {
                        innerSticker.imageIndex = innerSticker.imageIndex!!.toInt() - 1
                    }
                }
                // 回写贴纸数据
                creationModel!!.setMainBusinessData(InteractStickerUtils.serializeStickers(
                    creationModel!!.mainBusinessContext,
                    list,
                    TrackPage.TRACK_PAGE_EDIT
                ))
            }
        }
    }

    /**
     * Exchanges the image indexes of the stickers on two images. `when` stops a sticker already
     * moved from fromIndex from being matched again against toIndex.
     */
    private fun swapStickerIndexes(fromIndex: Int, toIndex: Int) {
        val stickers = InteractStickerUtils.getStickers(
            creationModel!!.mainBusinessContext,
            19,
            TrackPage.TRACK_PAGE_EDIT
        )
        stickers?.let { list ->
            list.forEach { sticker ->
                when {
                    // For example, a move from 1 to 2 puts the sticker on image 1 at 2 and the one
                    // on 2 at 1. Stickers on other images keep their index.
                    sticker.imageIndex?.toInt() == fromIndex -> sticker.imageIndex = toIndex
                    sticker.imageIndex?.toInt() == toIndex -> sticker.imageIndex = fromIndex
                }
                // 回写贴纸数据
                creationModel!!.setMainBusinessData(InteractStickerUtils.serializeStickers(
                    creationModel!!.mainBusinessContext,
                    list,
                    TrackPage.TRACK_PAGE_EDIT
                ))
            }
        }
    }

    private fun reorderImageAlbum(
        imageList: List<ImageItem>,
        fromPosition: Int,
        toPosition: Int
    ): ImageAlbumData {
        // Works on a copy, so the list passed in is left as it was.
        val mutableList = imageList.toMutableList()
        // Remove-then-insert moves a single item. For example, [A,B,C] with 0 to 2 becomes
        // [B,C,A]. Both positions must be in range or the list throws.
        val item = mutableList.removeAt(fromPosition)
        mutableList.add(toPosition, item)

        return ImageAlbumData(mutableList)
    }

    fun applyOrientation(orientation: Int) {
        // Calls super directly. Calling setRequestedOrientation here would go back through the
        // override into setOrientationSafely.
        super.setRequestedOrientation(orientation)
    }

    /**
     * The tracker is notified before super.onStop. safeStop calls this from the onStop override.
     */
    fun performStop() {
        ActivityLifecycleTracker.onActivityStopped(this)
        super.onStop()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onStart() {
        ActivityLifecycleTracker.onActivityStarted(this)
        super.onStart()
    }

    override fun onStop() {
        // super.onStop is reached through safeStop, which calls performStop.
        safeStop(this)
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Every orientation request goes through setOrientationSafely, which may drop it.
        setOrientationSafely(this, requestedOrientation)
    }

    /**
     * An inner class so it can read the page's publishId, finishing state and publish arguments.
     */
    inner class PublishTask(activity: FragmentActivity, creationModel: CreationModel) :
        BasePublisher(activity, creationModel) {

        /**
         * Runs as the saveDraft callback. If the page is finishing by then, nothing is published
         * or logged.
         */
        fun onReady() {
            if (!this@ImagesPublishActivity.isFinishing) {
                // Hands the publisher arguments, publishId (possibly null) and the saved draft to
                // PublishHelper, then logs the publish for the model.
                PublishHelper.getInstance().publish(
                    this.activity,
                    this@ImagesPublishActivity.buildPublishArguments(),
                    this@ImagesPublishActivity.publishId,
                    draft
                )
                PublishEventLogger.logPublishEvent(this.creationModel)
            }
        }

        override fun doPublish() {
            // The shortcut-publish flag is cleared, the checkpoint is saved asynchronously with
            // the constant 70, and the draft is saved. onReady runs only after saveDraft calls
            // back.
            this.creationModel.publishModel.isFromShortCutPublish = false
            PublishHolder.publishService.checkpointManager.saveCheckPointAsync(this.creationModel, 70)
            saveDraft(Runnable { this@PublishTask.onReady() })
        }
    }

    companion object {

        fun launch(context: Context, intent: Intent) {
            // Sets the target class on the caller's intent, so that intent must already carry the
            // model under KEY_ARGS.
            intent.setClass(context, ImagesPublishActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun safeCreate(activity: ImagesPublishActivity, savedInstanceState: Bundle?) {
            try {
                // On API 26 a translucent or floating page gets its orientation adjusted before
                // creation continues.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O &&
                    ActivityOrientationHelper.isTranslucentOrFloating(activity)
                ) {
                    ActivityOrientationHelper.fixOrientation(activity)
                }
                // An IllegalArgumentException during creation finishes the activity instead of
                // propagating. Other exceptions still propagate.
                activity.performCreate(savedInstanceState)
            } catch (e: IllegalArgumentException) {
                if (!activity.isFinishing) {
                    activity.finish()
                }
            }
        }

        @JvmStatic
        fun setOrientationSafely(activity: ImagesPublishActivity, orientation: Int) {
            try {
                // On API 26 a translucent or floating page ignores the orientation request.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O &&
                    ActivityOrientationHelper.isTranslucentOrFloating(activity)
                ) return
                activity.applyOrientation(orientation)
            } catch (e: IllegalArgumentException) {
                if (!activity.isFinishing) {
                    activity.finish()
                }
            }
        }

        @JvmStatic
        fun safeStop(activity: ImagesPublishActivity) {
            // Runs the real stop first. When EnterTransitionCrashOptimizer holds a context, it
            // then dispatches one pre-draw pass on the decor view and discards any Throwable from
            // it.
            activity.performStop()
            if (EnterTransitionCrashOptimizer.getContext() != null) {
                try {
                    activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
                } catch (t: Throwable) {
                }
            }
        }
    }

}

/**
 * Used by combineLatest for the topic/@ bar: true when either result lists are visible or a
 * mention search is active.
 */
object BooleanOrCombiner : io.reactivex.functions.BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(first: Boolean, second: Boolean): Boolean {
        return first || second
    }
}

/**
 * Empty error consumer for the bar-visibility stream.
 */
object SilentErrorConsumerA : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}

/**
 * Empty error consumer for the focus stream.
 */
object SilentErrorConsumerB : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}

/**
 * Keys distinctUntilChanged by text content rather than by the mutable Editable instance, so the
 * comparison uses the text as it was when emitted.
 */
object ImagesPublishActivityEditableToString : io.reactivex.functions.Function<Editable, String> {
    override fun apply(editable: Editable): String {
        return editable.toString()
    }
}

/**
 * CREATION_MODEL, PUBLISH_ID and PUBLISH_ACTION_TRACE_ID are Bundle keys for saved state. KEY_ARGS
 * is the intent extra that holds the model.
 */
private const val CREATION_MODEL = "creation_model"
private const val KEY_ARGS = "args"
private const val PUBLISH_ID = "publish_id"
private const val PUBLISH_ACTION_TRACE_ID = "publish_action_trace_id"
