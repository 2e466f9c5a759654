/*
 * Turns a mutable list of image items into pages, each built as a StickerEditFragment whose
 * sticker view and instance are cached by position. activateItems and deactivateItems set one
 * visibility flag and push it to every cached fragment through setPreview, and each new fragment
 * gets the same flag when it is built. Tearing down a page removes both cache entries and may
 * latch isEditable from the removed fragment's visibility.
 */
package com.ss.android.ugc.sicily.publish.edit.ui.adapter

import android.view.ViewGroup
import com.bytedance.gesture.layout.CardStackHost
import com.bytedance.scene.group.b_2
import com.bytedance.scene.ui.c_2
import com.ss.android.ugc.aweme.image.ImageItem
import com.ss.android.ugc.sicily.publish.edit.ui.EditCallback
import com.ss.android.ugc.sicily.publish.edit.ui.preview.StickerEditFragment
import com.ss.android.ugc.sicily.publish.edit.utils.MediaPathHelper

class PreviewPagerAdapter(
  private val items: MutableList<ImageItem>,
  fragmentManager: b_2,
  private val mediaLoader: CardStackHost,
  private val itemListener: EditCallback,
  private val onItemBound: (Int, StickerEditFragment) -> Unit
) : c_2(fragmentManager) {

  var selectedPosition = 0
  val viewCache = mutableMapOf<Int, ViewGroup>()
  private val sceneCache = mutableMapOf<Int, StickerEditFragment>()
  var isEditable = false

  private var isVisibleToUser = true

  /**
   * The paths are rewritten on the ImageItem objects themselves, so anyone holding the same
   * objects sees the resolved paths, while a single item keeps its path as given.
   */
  init {
    // File paths are only resolved when there is more than one item
    if (items.size > 1) {
      items.forEach { item ->
        item.originalImageInfo.filePath =
          MediaPathHelper.resolveCutSourcePath(item.originalImageInfo.filePath)
      }
    }
  }

  override fun b(): Int = items.size

  fun activateItems() {
    isVisibleToUser = true
    applyPlayState()
  }

  fun deactivateItems() {
    isVisibleToUser = false
    applyPlayState()
  }

  // The base class keeps its current item in the private field "b"
  val currentItem: StickerEditFragment?
    get() {
      // The field is looked up by reflection on every read, and a null or non-StickerEditFragment
      // value gives null.
      val declaredField = c_2::class.java.getDeclaredField("b")
      declaredField.isAccessible = true
      val curSwitch = declaredField[this]
      return if (curSwitch is StickerEditFragment) {
        curSwitch
      } else {
        null
      }
    }

  private fun applyPlayState() {
    sceneCache.forEach { (_, scene) ->
      (scene as? StickerEditFragment)?.setPreview(isVisibleToUser)
    }
  }

  fun setItems(items: List<ImageItem>) {
    this.items.clear()
    this.items.addAll(items)
    c()
  }

  // 这里创建的item的view，一定要设置到viewCache中，供其他类使用
  override fun a(position: Int): com.bytedance.scene.group.f {
    val bitmap = items[position]
    val fragment = StickerEditFragment(position, bitmap, mediaLoader, itemListener)
    viewCache[position] = fragment.stickerView
    sceneCache[position] = fragment
    // applyPlayState only reaches fragments already in sceneCache, so a new fragment must take the
    // current flag here or it would miss an earlier deactivateItems call.
    fragment.setPreview(isVisibleToUser)
    fragment.pendingAction = { onItemBound.invoke(position, fragment) }
    if (selectedPosition == position) {
      fragment.setVisible(true)
    }
    return fragment
  }

  override fun a(group: ViewGroup, position: Int, obj: Any?) {
    super.a(group, position, obj)
    viewCache.remove(position)
    (obj as? StickerEditFragment)?.setVisible(false)

    // Once isEditable is true this branch is skipped, so hiding a later fragment cannot reset it,
    // and the lookup must happen before the entry is removed below.
    if (!isEditable) {
      val scene = sceneCache[position]
      isEditable = scene?.isVisible() == true
    }
    sceneCache.remove(position)
  }

  // -2: items are always recreated when the data changes
  override fun a_(`object`: Any): Int {
    return -2
  }
}
