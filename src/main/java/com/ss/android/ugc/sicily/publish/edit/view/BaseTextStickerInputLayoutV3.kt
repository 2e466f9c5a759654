/*
 * A text-sticker input panel that inflates its layout into itself, pushes it below the status bar
 * and wires five inner controllers (shade mode, alignment, color, read button, font list) plus a
 * confirm button to one TextStickerEditText. Each controller keeps its own state and pushes it
 * into the edit text whenever it changes. Shade and color share the (mode, color) pair through
 * setColorMode, and the font controller also enables or dims the shade icon. setData and
 * applyStyle restore a saved sticker through the same controllers. Every controller dereferences
 * mEditText, so they only work after initViews has run in the constructor.
 */
package com.ss.android.ugc.sicily.publish.edit.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Point
import android.os.IBinder
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.ss.android.ttve.utils.UIUtils
import com.ss.android.ugc.aweme.editSticker.StickerPreferences
import com.ss.android.ugc.aweme.editSticker.text.bean.InteractTextStructWrap
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerTextWrap
import com.ss.android.ugc.aweme.editSticker.text.bean.wrapEditTextLines
import com.ss.android.ugc.aweme.editSticker.text.callback.TextStickerActionListener
import com.ss.android.ugc.aweme.editSticker.text.callback.TextStickerCallback
import com.ss.android.ugc.aweme.editSticker.text.font.FontManager
import com.ss.android.ugc.aweme.editSticker.text.font.FontModel
import com.ss.android.ugc.aweme.editSticker.text.view.ColorSelectLayout
import com.ss.android.ugc.aweme.editSticker.text.view.FontStyleListView
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerEditText
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerEditText.TextEditMode
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.aweme.base.utils.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.config.animation.ViewTouchAnimator
import com.ss.android.ugc.aweme.views.ThrottledClickListener
import com.ss.android.ugc.sicily.publish.edit.utils.SimpleTextWatcher
import com.ss.android.ugc.tools.sticker.text.TextStickerController
import com.ss.android.ugc.tools.view.ViewTouchUtils

internal open class BaseTextStickerInputLayoutV3 : BaseEditPanel {
    enum class TabState {
        NULL,
        STYLE,
        TEMPLATE,
        TEMPLATE_INPUT,
        RECOMMEND_ROOM,
        MENTION_SUG,
        HASH_SUG
    }

    interface VisibilityListener {
        fun onShow()

        fun onHide()
    }

    interface TextInputListener {
        fun onTextSubmit(text: String)
    }

    var newIcon: Boolean = false

    var resultUnit: ((List<TextStickerTextWrap>, Any?, Any?, Boolean) -> Unit)? = null

    var mData: TextStickerData? = null

    open var mRootView: View? = null

    /**
     * Created lazily on first use; in this class that is onInputClosed.
     */
    val keva: StickerPreferences by lazy { StickerPreferences() }

    /**
     * Fallback font size when the scene has no positive line spacing, and one of the sizes treated
     * as "not changed by the user" when a font is picked.
     */
    open var generalFontSize = 28

    var mEditText: TextStickerEditText? = null
    var textRecordMode: Boolean = false
    var titleLayout: View? = null

    var mInputLayout: View? = null

    var mShowListener: TextStickerActionListener? = null

    var mShowV2Listener: VisibilityListener? = null

    var mTextStickerInputMobListener: TextStickerCallback? = null

    var textStructWrapList: List<InteractTextStructWrap> = ArrayList()

    var mCreationId: String? = null
    var effectTextMode: Boolean = false

    var mOtherTextWikiNum: Int = 0

    var editTextSticker: TextStickerController? = null

    var mShowBottomTab: ((Boolean) -> Unit)? = null

    var mBubbleViewDismiss: (() -> Unit)? = null

    /**
     * Reset to NULL every time the input closes.
     */
    var tabState: TabState = TabState.NULL
        set(value) {
            field = value
        }

    /**
     * Restores a saved sticker: style first, then the font only if the data names one. An empty
     * fontType keeps the default font applied during initViews. Every step writes into mEditText,
     * so this needs initViews to have run.
     */
    open fun setData(data: TextStickerData) {
        mData = data
        applyStyle(data.bgFillMode, data.color, data.align)
        if (!TextUtils.isEmpty(data.fontType)) {
            mFont.onFontSelected(data.fontType)
        }
    }

    open fun setTextRecommendListVisibility(visible: Boolean) {
    }

    /**
     * Order matters: the shade setter pushes the new mode with the old mColor.color, then
     * updateColor pushes the new color with the new mode, so the edit text ends with both new
     * values.
     */
    open fun applyStyle(mode: TextEditMode, color: Int, align: Int) {
        mShade.mode = mode
        mAlign.updateAlign(align)
        mColor.updateColor(color)
    }

    /**
     * Kotlin runs these initializers before the constructor body, so every controller exists when
     * initViews binds it.
     */
    val mShade: ShadeController = ShadeController()
    val mAlign: AlignController = AlignController()
    val mColor: ColorController = ColorController()
    val mReadText: ReadTextController = ReadTextController()
    /**
     * createFontController is open and runs during construction, which lets a subclass supply its
     * own FontController.
     */
    val mFont: FontController = createFontController()
    val mSure: SureButton = SureButton()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Attributes are read before inflation, and initViews runs last, so all controller fields
     * above are already assigned.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        mSure.readAttributes(context, attrs)
        initViews(context)
    }

    open fun createFontController(): FontController {
        return FontController()
    }

    fun initViews(context: Context) {
        // Inflated without a parent, so the root has no layout params until addView below supplies
        // them.
        mRootView = LayoutInflater.from(context).inflate(getLayoutRes(), null)
        mInputLayout = mRootView!!.findViewById(R.id.ll_input_function)
        mEditText = mRootView!!.findViewById(R.id.tet_sticker_text)
        // Each bind step looks up its own view in the root and at once pushes its current state
        // into mEditText, so the edit text must be found first.
        mShade.bindShadeView(mRootView!!)
        mAlign.bindAlignView(mRootView!!)
        mColor.bindColorView(mRootView!!)
        mReadText.bindReadView(mRootView!!)
        mFont.showFontPanel(mRootView!!)
        mSure.bindSureButton(mRootView!!)
        // Tapping anywhere on the root builds the text wrap list, but only when a mob listener is
        // set.
        mRootView!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (mTextStickerInputMobListener != null) {
                    getTextWrapList()
                }
            }
        })
        onViewInflated(mRootView!!)
        addView(mRootView)
        // The cast relies on addView having given the root FrameLayout.LayoutParams. The top
        // margin keeps the content below the status bar.
        val lp = mRootView!!.layoutParams as FrameLayout.LayoutParams
        lp.topMargin = ScreenUtils.getStatusBarHeight(context)
        mRootView!!.layoutParams = lp
    }

    open fun onViewInflated(v: View) {}

    /**
     * Throws if called before initViews has found the edit text.
     */
    open fun getFontSize(): Int {
        return mEditText!!.editFontSize
    }

    private fun dismissBubbleView() {
        mBubbleViewDismiss?.invoke()
    }

    open fun getLayoutRes(): Int {
        return R.layout.layout_sticker_text_input_v3
    }

    open fun getScene(): Int {
        return 0
    }

    override fun onInputShown() {
        val showListener: TextStickerActionListener? = mShowListener
    }

    override fun onInputHidden() {
        // Resyncs the highlighted item in the font list when the keyboard goes away.
        mFont.fontPanel?.refreshSelection()
        val showV2Listener: VisibilityListener? = mShowV2Listener
    }

    override fun onInputDismissed() {
        val showListener: TextStickerActionListener? = mShowListener
    }

    override fun onInputClosed() {
        super.onInputClosed()
        val showV2Listener: VisibilityListener? = mShowV2Listener
        // 记录关闭时是否停留在模板相关的 tab
        val templateShown = when (tabState) {
            TabState.TEMPLATE, TabState.TEMPLATE_INPUT -> true
            TabState.STYLE, TabState.RECOMMEND_ROOM, TabState.MENTION_SUG, TabState.HASH_SUG, TabState.NULL -> false
        }
        // The when has no else branch, so adding a TabState value forces a choice here. tabState
        // is read before it is reset on the next line.
        keva.saveTemplateTabShown(templateShown)
        tabState = TabState.NULL
    }

    /**
     * Returns a one-element list holding the current wrap; subclasses may override this to add
     * entries.
     */
    open fun getTextWrapList(): MutableList<TextStickerTextWrap> {
        val list = ArrayList<TextStickerTextWrap>()
        val textWrap = getTextWrap()
        list.add(textWrap)
        return list
    }

    fun getTextWrap(): TextStickerTextWrap {
        // Builds the wrap from the edit text's lines together with textStructWrapList, which
        // defaults to an empty list.
        return wrapEditTextLines(mEditText!!, textStructWrapList)
    }

    open fun getTextExtraList(): List<TextExtraStruct> {
        return ArrayList()
    }

    override fun getEditTextWindowToken(): IBinder? {
        return mEditText!!.windowToken
    }

    /**
     * Enables the read icon only while the input holds a non-blank character; its selected or
     * unselected image follows readMode.
     */
    inner class ReadTextController {
        var callback: TextInputListener? = null

        var readIcon: ImageView? = null
        private var readMode: Boolean = false

        fun bindReadView(view: View) {
            readIcon = view.findViewById(R.id.sticker_icon_read)
            if (readIcon != null) {
                readIcon!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        dismissBubbleView()
                        if (callback != null) {
                            // Submits the raw text, including any leading or trailing blanks.
                            callback!!.onTextSubmit(mEditText!!.text.toString())
                        }
                    }
                })
            }
            mEditText!!.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    // The loop trims both ends, and every char at or below the space character
                    // counts as blank. First i moves right to the first non-blank, then len moves
                    // left. Example: "  ab " gives i=2 and len=3, so "ab" remains and reading is
                    // enabled. An empty or all-blank string leaves an empty range and disables
                    // reading.
                    val input: CharSequence = editable.toString()
                    var startFound = false
                    var i = 0
                    var len = input.length - 1
                    while (i <= len) {
                        val isBlank: Boolean = input[if (!startFound) i else len] <= ' '
                        if (!startFound) {
                            if (!isBlank) {
                                startFound = true
                            } else {
                                i++
                            }
                        } else {
                            if (!isBlank) {
                                break
                            } else {
                                len--
                            }
                        }
                    }
                    if (TextUtils.isEmpty(input.subSequence(i, len + 1).toString())) {
                        disableRead()
                    } else {
                        enableRead()
                    }
                }
            })
        }

        /**
         * Swaps in the disabled image, which replaces the read-mode image until enableRead runs.
         */
        fun disableRead() {
            if (readIcon != null) {
                readIcon!!.setClickable(false)
            }
            if (readIcon != null) {
                readIcon!!.setImageResource(R.drawable.icon_read_disable)
            }
        }

        fun enableRead() {
            if (readIcon != null) {
                readIcon!!.setClickable(true)
            }
            // Re-applies the stored readMode so the icon returns to its selected or unselected
            // image.
            setReadMode(readMode)
        }

        fun setReadMode(readMode: Boolean) {
            this.readMode = readMode
            if (readMode) {
                if (readIcon != null) {
                    readIcon!!.setImageResource(R.drawable.icon_read_select)
                }
            } else {
                if (readIcon != null) {
                    readIcon!!.setImageResource(R.drawable.icon_read_unselect)
                }
            }
        }
    }

    open fun setTextStickerInputMobListener(textStickerInputMobListener: TextStickerCallback?) {
        mTextStickerInputMobListener = textStickerInputMobListener
    }

    /**
     * Adds half the input layout's size to its on-screen top-left corner. Example: a layout at (0,
     * 800) sized 1080×200 gives (540, 900).
     */
    open fun getEditInputScreenCenterPoint(): Point {
        val loc = IntArray(2)
        mInputLayout!!.getLocationOnScreen(loc)
        val centerThis: Point = Point(mInputLayout!!.width / 2, mInputLayout!!.height / 2)
        return Point(loc[0] + centerThis.x, loc[1] + centerThis.y)
    }

    open fun getEditInputCenterPoint(): Point {
        val x: Int = UIUtils.getScreenWidth(getContext()) / 2
        // x is the screen centre. y is half the layout height plus 52dp, with no on-screen offset.
        // Example: a 200px layout at 3x density gives 100 + 156 = 256.
        val y: Int = mInputLayout!!.height / 2 + UIUtils.dp2Px(getContext(), 52f).toInt()
        return Point(x, y)
    }

    /**
     * Cycles the edit text through five color modes, one per accepted tap on the shade icon,
     * keeping the icon, its description and mEditText in step with mode.
     */
    inner class ShadeController {
        /** 当前选择的颜色编辑模式 */
        var mode: TextEditMode = TextEditMode.MODE_TEXT_COLOR
            set(value) {
                // MODE_TEXT_NONE is never stored; it falls back to MODE_TEXT_COLOR. Each
                // assignment after construction repaints the icon and pushes the mode to
                // mEditText. The default value does not run this setter.
                val type: TextEditMode = if (value == TextEditMode.MODE_TEXT_NONE) {
                    TextEditMode.MODE_TEXT_COLOR
                } else value
                field = type
                applyColorMode()
            }

        var shadeIcon: ImageView? = null

        private fun updateIcon() {
            updateShadeIcon()
        }

        fun bindShadeView(view: View) {
            shadeIcon = view.findViewById(R.id.sticker_icon_shade)
            if (shadeIcon != null) {
                // Taps arrive through onDebouncedClick of ThrottledClickListener; each accepted
                // tap advances exactly one mode.
                shadeIcon!!.setOnClickListener(object : ThrottledClickListener() {
                    override fun onDebouncedClick(view: View) {
                        dismissBubbleView()
                        cycleMode()
                        checkModeChange()
                    }
                })
            }
            // Paints the icon for the initial mode before any tap; returns early if the layout has
            // no shade view.
            updateIcon()
            ViewTouchAnimator.addAlphaTouchFeedbackWithTag(shadeIcon)
        }

        /**
         * A null model leaves the icon unchanged. Fonts without background-color support dim the
         * icon to 0.34 alpha and make it unclickable. The Boolean tag records the same enabled
         * state.
         */
        fun updateAlphaState(fontModel: FontModel?) {
            if (fontModel == null) return
            if (!fontModel.isEnableBgColor) {
                shadeIcon!!.setAlpha(0.34f)
                shadeIcon!!.setClickable(false)
                shadeIcon!!.setTag(java.lang.Boolean.valueOf(false))
            } else {
                shadeIcon!!.setAlpha(1f)
                shadeIcon!!.setClickable(true)
                shadeIcon!!.setTag(java.lang.Boolean.valueOf(true))
            }
        }

        private fun cycleMode() {
            mode = nextMode(mode)
        }

        private fun applyColorMode() {
            updateShadeIcon()
            // Uses the color currently held by mColor, so a mode change keeps the chosen color.
            mEditText!!.setColorMode(mode, mColor.color)
        }

        private fun checkModeChange() {
            val changeListener: TextStickerCallback? = mTextStickerInputMobListener
            when (mode) {
                TextEditMode.MODE_TEXT_COLOR -> {
                }
                TextEditMode.MODE_TEXT_STROKE_COLOR -> {
                }
                TextEditMode.MODE_TEXT_BG_COLOR -> {
                }
                TextEditMode.MODE_TEXT_RECTANGLE_BG_COLOR -> {
                }
                TextEditMode.MODE_TEXT_ALPHA_BG_COLOR -> {
                }
                else -> {
                }
            }
        }

        private fun updateShadeIcon() {
            // Modes outside the five listed leave the icon and its description unchanged.
            if (shadeIcon == null) return
            val icon: Int
            val iconDesc: Int
            when (mode) {
                TextEditMode.MODE_TEXT_COLOR -> {
                    iconDesc = R.string.str_sticker_text_shade_icon
                    // newIcon picks between two drawable sets; the description string is the same
                    // for both.
                    icon = if (newIcon) R.drawable.ic_style_content_shadow_2868 else R.drawable.icon_text_shade
                }
                TextEditMode.MODE_TEXT_STROKE_COLOR -> {
                    iconDesc = R.string.str_sticker_text_shade_coloring
                    icon = if (newIcon) R.drawable.ic_style_content_shadow_2871 else R.drawable.icon_text_shade_coloring
                }
                TextEditMode.MODE_TEXT_BG_COLOR -> {
                    iconDesc = R.string.str_sticker_text_bg_color_nocolor
                    icon = if (newIcon) R.drawable.ic_style_content_shadow_2867 else R.drawable.icon_text_content_coloring
                }
                TextEditMode.MODE_TEXT_RECTANGLE_BG_COLOR -> {
                    iconDesc = R.string.str_sticker_text_bg_color
                    icon = if (newIcon) R.drawable.ic_style_content_shadow_2870 else R.drawable.icon_text_content_rectangle
                }
                TextEditMode.MODE_TEXT_ALPHA_BG_COLOR -> {
                    iconDesc = R.string.str_sticker_text_bg_color_toumingdu
                    icon = if (newIcon) R.drawable.ic_style_content_shadow_2872 else R.drawable.text_opacity_icon
                }
                else -> {
                    return
                }
            }
            shadeIcon!!.contentDescription = resources.getString(iconDesc)
            shadeIcon!!.setImageResource(icon)
        }

        /**
         * Order is COLOR → STROKE → BG → RECTANGLE_BG → ALPHA_BG → COLOR. Any other mode, such as
         * MODE_TEXT_NONE, restarts at COLOR.
         */
        private fun nextMode(mode: TextEditMode): TextEditMode {
            return when (mode) {
                TextEditMode.MODE_TEXT_COLOR -> TextEditMode.MODE_TEXT_STROKE_COLOR
                TextEditMode.MODE_TEXT_STROKE_COLOR -> TextEditMode.MODE_TEXT_BG_COLOR
                TextEditMode.MODE_TEXT_BG_COLOR -> TextEditMode.MODE_TEXT_RECTANGLE_BG_COLOR
                TextEditMode.MODE_TEXT_RECTANGLE_BG_COLOR -> TextEditMode.MODE_TEXT_ALPHA_BG_COLOR
                else -> TextEditMode.MODE_TEXT_COLOR
            }
        }
    }

    inner class AlignController {
        /**
         * Starts at 2. The icon shows center for 2, right for 1 and left for 3. Any other value
         * still reaches the edit text, but it leaves the icon unchanged and cycleAlign does not
         * advance it.
         */
        var align: Int = 2

        var alignIcon: ImageView? = null

        // 对齐方式依次循环：2 → 1 → 3 → 2
        private fun cycleAlign() {
            if (align == 2) {
                align = 1
            } else if (align == 1) {
                align = 3
            } else if (align == 3) {
                align = 2
            }
            applyAlign()
        }

        fun updateAlign(align: Int) {
            // Called from applyStyle, so a restored alignment updates the icon and the edit text
            // without going through the click path.
            this.align = align
            applyAlign()
        }

        private fun checkAlignState() {
            val changeListener: TextStickerCallback? = mTextStickerInputMobListener
            if (mAlign.align == 2) {
            } else if (mAlign.align == 1) {
            } else if (mAlign.align == 3) {
            }
        }

        private fun updateAlignIcon() {
            val icon: ImageView = alignIcon ?: return
            val align = align
            val styleSrc = resources
            if (align == 2) {
                icon.setImageResource(R.drawable.icon_text_align_center)
                icon.contentDescription = styleSrc.getString(R.string.str_avhorizontal)
            } else if (align == 1) {
                icon.setImageResource(R.drawable.icon_text_align_right)
                icon.contentDescription = styleSrc.getString(R.string.str_avright)
            } else if (align == 3) {
                icon.setImageResource(R.drawable.icon_text_align_left)
                icon.contentDescription = styleSrc.getString(R.string.str_avleft)
            }
        }

        private fun applyAlign() {
            updateAlignIcon()
            mEditText!!.setAligin(align)
        }

        fun bindAlignView(view: View) {
            alignIcon = view.findViewById(R.id.sticker_icon_align)
            // Unlike the shade, read and color views, the align icon must exist in the layout or
            // this throws.
            alignIcon!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    dismissBubbleView()
                    cycleAlign()
                    checkAlignState()
                }
            })
            // Pushes the initial alignment into mEditText during binding.
            applyAlign()
            ViewTouchAnimator.addScaleTouchFeedback(alignIcon)
            ViewTouchUtils.applyPressEffect(alignIcon!!)
        }
    }

    inner class ColorController {
        /**
         * Starts white; applyStyle or a pick from the color list replaces it.
         */
        var color: Int = Color.WHITE

        var colorSelectLayout: ColorSelectLayout? = null

        fun refreshSelectedColor() {
            if (colorSelectLayout != null) {
                colorSelectLayout!!.setSelectColorView(color)
            }
        }

        private fun applyColor() {
            refreshSelectedColor()
            // Pairs the color with the current shade mode, since setColorMode takes both.
            mEditText!!.setColorMode(mShade.mode, color)
        }

        fun updateColor(color: Int) {
            this.color = color
            applyColor()
        }

        fun bindColorView(view: View) {
            colorSelectLayout = view.findViewById(R.id.color_list_layout)
            if (colorSelectLayout != null) {
                colorSelectLayout!!.setColorChangeListener(object : ColorSelectLayout.ColorChangeListener {
                    override fun changeColor(color: Int) {
                        // A pick from the list writes to the edit text first and then stores the
                        // color, so a later shade change reuses it. The list's selection is not
                        // refreshed here.
                        mEditText!!.setColorMode(mShade.mode, color)
                        mColor.color = color
                        val changeListener: TextStickerCallback? = mTextStickerInputMobListener
                    }
                })
            }
            // Highlights the starting color in the list and applies it with the current mode.
            applyColor()
        }
    }

    inner class SureButton {
        var style: Int = 1

        var sureView: View? = null

        fun readAttributes(context: Context, attrs: AttributeSet?) {
            if (attrs != null) {
                // Index 0 is sureStyle, the only requested attribute. The default is 1 when the
                // attribute is absent, and the array is recycled right after reading.
                val typedArray: TypedArray = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.sureStyle))
                style = typedArray.getInt(0, 1)
                typedArray.recycle()
            }
        }

        fun bindSureButton(view: View) {
            // Looks the button up in mRootView rather than the passed view; from initViews these
            // are the same root.
            sureView = mRootView!!.findViewById(R.id.turn_finished)
            sureView!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (mTextStickerInputMobListener != null) {
                        // Builds the text wrap list only when a mob listener is set, the same as a
                        // tap on the root.
                        getTextWrapList()
                    }
                }
            })
            ViewTouchAnimator.addAlphaTouchFeedback(sureView)
        }
    }

    /**
     * Shows a FontStyleListView inside panel_container. Keeps the edit text's typeface and size,
     * and the shade icon's availability, in step with the font that FontManager stores for the
     * current scene.
     */
    open inner class FontController {
        var fontPanel: FontStyleListView? = null

        private fun bindFontPanel() {
            // Reads the panel through mFont; when this controller is mFont, that is its own
            // fontPanel.
            val panel = mFont.fontPanel
            if (panel == null) {
                return
            }
            panel.setClickFontStyleListener(object : FontStyleListView.OnFontStyleClickListener {
                override fun click(model: FontModel?) {
                    if (model == null) {
                        return
                    }
                    // The size auto-updates only in scene 0, and only when the current size is
                    // unset (0 or less) or still equals the scene spacing or generalFontSize.
                    // Example: spacing 32, general 28, current 40 counts as changed and is kept. A
                    // current size of 28 is reset by the font change.
                    val sceneFontSize = FontManager.getInstance().getLineSpacing(getScene())
                    val editFontSize = mEditText!!.editFontSize
                    // 用户已手动调整过字号时不再自动更新字号
                    val fontSizeChanged = editFontSize > 0 && editFontSize != sceneFontSize &&
                        editFontSize != generalFontSize
                    val autoUpdateFontSize = getScene() == 0 && !fontSizeChanged
                    // The name must be persisted first, because applyFontStyle takes the typeface
                    // from FontManager's stored name for the scene, not from its argument.
                    persistFontType(model.fontFileName)
                    applyFontStyle(model.fontFileName, autoUpdateFontSize)
                    val changeListener: TextStickerCallback? = mTextStickerInputMobListener
                }
            })
        }

        fun showFontPanel(view: View) {
            // The panel is created for the current scene and given a 26dp item radius before its
            // font data is loaded.
            fontPanel = FontStyleListView.create(context, getScene())
            fontPanel!!.setItemRadius(
                UIUtils.dp2Px(
                    fontPanel!!.context,
                    26f
                ).toInt()
            )
            fontPanel!!.setFontDataList(FontManager.getInstance().fontList)
            val panelContainer = mRootView!!.findViewById<LinearLayout>(R.id.panel_container)
            panelContainer.addView(fontPanel)
            // The click listener is bound before the default font is applied, so the panel is
            // fully wired when the edit text gets its first font.
            bindFontPanel()
            applyDefaultFont()
            ViewTouchUtils.applyPressEffect(fontPanel!!)
        }

        fun onFontSelected(fontName: String) {
            // Follows the same persist-then-apply order as a list click, but never changes the
            // font size.
            persistFontType(fontName)
            applyFontStyle(fontName, false)
        }

        private fun applyDefaultFont() {
            // Clears the scene's font selection in FontManager, then applies the name FontManager
            // reports for that scene. The size auto-updates only in scene 0.
            val autoUpdateFontSize = if (getScene() == 0) true else false
            clearFontSelection()
            applyFontStyle(
                FontManager.getInstance().getFontNameByType(getScene()),
                autoUpdateFontSize
            )
        }

        open fun clearFontSelection() {
            FontManager.getInstance().applyFontForType(getScene(), false)
        }

        private fun persistFontType(fontName: String) {
            FontManager.getInstance().setFontName(fontName, getScene())
        }

        private fun applyFontStyle(fontName: String, autoUpdateFontSize: Boolean) {
            mEditText!!.setFontType(FontManager.getInstance().getFontNameByType(getScene()))
            if (autoUpdateFontSize) {
                // A positive scene line spacing becomes the font size. A spacing of 0 or less
                // falls back to generalFontSize.
                val lineSpacing = FontManager.getInstance().getLineSpacing(getScene())
                if (lineSpacing > 0) {
                    mEditText!!.setFontSize(lineSpacing)
                } else {
                    mEditText!!.setFontSize(generalFontSize)
                }
            }
            // Re-checks whether the shade icon is usable for the font just applied.
            mShade.updateAlphaState(FontManager.getInstance().getFontModelByType(getScene()))
        }
    }

    companion object
}
