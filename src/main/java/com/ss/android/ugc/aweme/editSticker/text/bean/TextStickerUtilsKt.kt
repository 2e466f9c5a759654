/*
 * Helpers for text stickers that keep the character ranges of interactive structs in step with
 * edits, split text into lines paired with the structs on each line, and trace outline paths
 * around rows of line rectangles. Range helpers change the struct objects in place, so anything
 * holding the same list sees the shifted offsets. removeTextAt cuts a struct's characters out of
 * the string and then calls removeStructAndShift, keeping the text and its ranges aligned.
 * addRectsToPath uses findNextNonEmptyIndex and addBackwardRects to build one polygon per run of
 * non-empty rectangles.
 */
@file:JvmName("TextStickerUtilsKt")

package com.ss.android.ugc.aweme.editSticker.text.bean

import android.content.Context
import android.graphics.Color
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.widget.EditText

import com.ss.android.ugc.tools.utils.DisplayUtils

@Suppress("ComplexCondition", "ComplexMethod")
fun hasValidStruct(list: List<InteractTextStructWrap>?, length: Int): Boolean {
    // A null or empty list gives false; otherwise the result is true as soon as one struct passes
    // isValid for the given text length.
    return if (list.isNullOrEmpty()) {
        false
    } else {
        list.firstOrNull { it.isValid(length) } != null
    }
}

// remove the struct and also update the following struct's ranges
fun removeStructAndShift(
    interactTextStructList: MutableList<InteractTextStructWrap>,
    structWrap: InteractTextStructWrap
) {
    // Shifting only happens when the struct was found and removed; an absent struct leaves every
    // range untouched.
    if (interactTextStructList.remove(structWrap)) {
        // Example: a removed range 3..7 has length 4, so a later struct at 10..12 becomes 6..8.
        val valueForRemoved = structWrap.range.end - structWrap.range.start
        interactTextStructList.forEach {
            // Structs that end before the removed range or overlap it keep their offsets; only
            // those starting at or after its end move left.
            if (it.range.start >= structWrap.range.end) {
                it.range.start -= valueForRemoved
                it.range.end -= valueForRemoved
            }
        }
    }
}

// shift every struct starting at or after the given index by the appended length
fun shiftStructRanges(
    interactTextStructList: List<InteractTextStructWrap>?,
    indexLowerBoundNoInclude: Int,
    appendLength: Int
) {
    // A null list does nothing. The check is >=, so a struct starting exactly at the index also
    // moves: with index 5 and length 2, 5..8 becomes 7..10 while 2..5 stays.
    interactTextStructList?.forEach {
        if (it.range.start >= indexLowerBoundNoInclude && appendLength != 0) {
            it.range.start += appendLength
            it.range.end += appendLength
        }
    }
}

fun hasNonBlankText(textStickerStrings: Array<TextStickerString>?): Boolean {
    var hasNonBlankText = false
    textStickerStrings?.forEach {
        // Trimming drops surrounding whitespace, so a string of only spaces counts as blank; a
        // null array gives false.
        if (it.str.isNotEmpty() && it.str.trim().isNotEmpty()) {
            hasNonBlankText = true
            return@forEach
        }
    }
    return hasNonBlankText
}

/**
 * Adds the outline of the given rectangles to the path.
 *
 * Each run of consecutive rectangles with a non-zero width is joined into one polygon:
 * the right sides are walked forward, then the left sides backward to the start of the run.
 * Rectangles with zero width split the runs.
 */
@Suppress("ComplexMethod")
fun addRectsToPath(path: Path, widths: Array<RectF>, renderOutlineBackground: Boolean) {
    val length = widths.size
    var indexNextRect = findNextNonEmptyIndex(0, length, widths)
    // With no rectangles, or only zero-width ones, nothing is added to the path.
    if (indexNextRect == -1) return
    path.moveTo(widths[indexNextRect].left, widths[indexNextRect].top)
    var indexRunStart = indexNextRect
    while (indexNextRect < length) {
        // Forward walk: trace the current rectangle's top to its right corner, then down its right
        // edge.
        path.lineTo(widths[indexNextRect].right, widths[indexNextRect].top)
        path.lineTo(widths[indexNextRect].right, widths[indexNextRect].bottom)
        // The run ends at the last rectangle or before a zero-width one; its left sides are then
        // traced back to indexRunStart to close it.
        if (indexNextRect == length - 1 || widths[indexNextRect + 1].width() == 0f) {
            addBackwardRects(
                path, indexNextRect, indexRunStart, renderOutlineBackground, widths
            )
            // The next non-empty index is stored through also; -1 means no further run, so the
            // loop stops before that index is used.
            if (indexNextRect == length - 1 ||
                findNextNonEmptyIndex(indexNextRect + 1, length, widths).also {
                        indexNextRect = it
                    } == -1) {
                break
            }
            // Each new run starts its own subpath at the top-left of its first rectangle.
            path.moveTo(widths[indexNextRect].left, widths[indexNextRect].top)
            indexRunStart = indexNextRect
        } else {
            // With outline background, the right edge is continued to the next rectangle's top,
            // bridging a vertical gap before the step to the next right corner; without it the
            // path goes straight to that corner.
            if (renderOutlineBackground) {
                path.lineTo(widths[indexNextRect].right, widths[indexNextRect + 1].top)
            }
            indexNextRect++
        }
    }
}

fun addBackwardRects(
    path: Path,
    curHead: Int,
    backwardLowerBoundInclude: Int,
    renderOutlineBackground: Boolean,
    widths: Array<RectF>
) {
    // Walks from curHead back to the run start, tracing each rectangle's left edge from bottom to
    // top.
    for (i in curHead downTo backwardLowerBoundInclude) {
        path.lineTo(widths[i].left, widths[i].bottom)
        path.lineTo(widths[i].left, widths[i].top)
        // With outline background, each rectangle except the run's first also draws across to the
        // previous rectangle's right x at this top and down to that rectangle's bottom before its
        // left edge is traced.
        if (renderOutlineBackground && i > backwardLowerBoundInclude) {
            path.lineTo(widths[i - 1].right, widths[i].top)
            path.lineTo(widths[i - 1].right, widths[i - 1].bottom)
        }
    }
    // The walk ends at the top-right corner of the run's first rectangle, the first point the
    // forward walk drew to.
    path.lineTo(widths[backwardLowerBoundInclude].right, widths[backwardLowerBoundInclude].top)
}

fun findNextNonEmptyIndex(
    curHead: Int,
    length: Int,
    boundaries: Array<RectF>
): Int {
    var indexNextRect = curHead
    // Example: widths 0, 0, 5 searched from 0 return 2; widths 0, 0 return -1 because the index
    // reaches length.
    while (indexNextRect < length && boundaries[indexNextRect].width() == 0f) {
        indexNextRect++
    }
    return if (indexNextRect == length) -1 else indexNextRect
}

/**
 * Converts 4 dp to pixels for the receiver's display on every access.
 */
val Context.fourDp
    get() = DisplayUtils.dpToPx(this, 4f)

// one line per string, without any interact struct
fun wrapStrings(strings: Array<String>?): TextStickerTextWrap {
    // Null or empty input gives a wrap built by the default constructor.
    if (strings == null || strings.isEmpty()) {
        return TextStickerTextWrap()
    }
    val strMap = mutableMapOf<TextStickerString, MutableList<InteractTextStructWrap>>()
    val builder = StringBuilder()
    // The strings are joined with no separator, and each one becomes a line key with no structs.
    for (str in strings) {
        builder.append(str)
        strMap[TextStickerString(str)] = mutableListOf()
    }
    return TextStickerTextWrap(strMap, Pair(builder.toString(), mutableListOf<InteractTextStructWrap>()))
}

// line strings of all non-replaced, non-blank wraps; falls back to the first wrap's lines
fun collectLineStrings(wrapList: List<TextStickerTextWrap>?): List<String> {
    if (wrapList.isNullOrEmpty()) {
        return emptyList()
    }
    val result = ArrayList<String>()
    // The filtered path is taken only with several wraps where at least one is neither replaced
    // nor blank; otherwise lines come from the first wrap alone, even if it is blank or replaced.
    if (wrapList.size != 1 &&
        wrapList.firstOrNull { !it.isReplaceString && it.text.trim().isNotEmpty() } != null
    ) {
        wrapList.filter { !it.isReplaceString && it.text.trim().isNotEmpty() }.forEach { wrap ->
            wrap.strMap.keys.forEach { result.add(it.str) }
        }
        result.toTypedArray()
        return result
    }
    // Keys come out in map order, which follows insertion order for the maps built by
    // wrapEditTextLines and wrapStrings.
    wrapList[0].strMap.keys.forEach { result.add(it.str) }
    return result
}

/**
 * Splits the edit text into its layout lines and maps each line to the structs overlapping it,
 * with ranges relative to the line start.
 */
@SuppressWarnings("UnnecessaryVariable")
@Suppress("LoopWithTooManyJumpStatements")
fun wrapEditTextLines(
    editText: EditText?,
    interactTextStructList: List<InteractTextStructWrap>?
): TextStickerTextWrap {
    if (editText == null) {
        return TextStickerTextWrap()
    }
    val text = editText.text.toString()
    val strMap = mutableMapOf<TextStickerString, MutableList<InteractTextStructWrap>>()
    var startTemp = 0
    var endTemp: Int
    // Each line is the slice from the previous line's end to this line's end in the layout, so the
    // slices together cover the whole text.
    for (lineIndex in 0 until editText.lineCount) {
        val rect = Rect()
        endTemp = editText.layout.getLineEnd(lineIndex)
        val str = text.substring(startTemp, endTemp)
        val wrap = TextStickerString(str)
        val interactList = mutableListOf<InteractTextStructWrap>()
        interactTextStructList?.forEach {
            // struct overlaps this line
            if (it.range.start < endTemp && it.range.end > startTemp) {
                when {
                    // line lies completely inside the struct
                    startTemp >= it.range.start && endTemp <= it.range.end -> {
                        interactList
                            .add(
                                InteractTextStructWrap(
                                    TextStickerTextUnderlineIndexRange(
                                        startTemp - startTemp,
                                        endTemp - startTemp
                                    ),
                                    it.struct.copy()
                                )
                            )
                    }
                    // struct ends inside the line
                    startTemp >= it.range.start && endTemp > it.range.end -> {
                        interactList
                            .add(
                                InteractTextStructWrap(
                                    TextStickerTextUnderlineIndexRange(
                                        startTemp - startTemp,
                                        it.range.end - startTemp
                                    ),
                                    it.struct.copy()
                                )
                            )
                    }
                    // struct starts inside the line
                    startTemp < it.range.start && endTemp <= it.range.end -> {
                        interactList
                            .add(
                                InteractTextStructWrap(
                                    TextStickerTextUnderlineIndexRange(
                                        it.range.start - startTemp,
                                        endTemp - startTemp
                                    ),
                                    it.struct.copy()
                                )
                            )
                    }
                    // struct lies completely inside the line
                    startTemp < it.range.start && endTemp > it.range.end -> {
                        interactList
                            .add(
                                InteractTextStructWrap(
                                    TextStickerTextUnderlineIndexRange(
                                        it.range.start - startTemp,
                                        it.range.end - startTemp
                                    ),
                                    it.struct.copy()
                                )
                            )
                    }
                }
            }
        }
        // Sorting by start keeps each line's struct ranges in text order.
        if (interactList.size > 1) {
            interactList.sortBy { it.range.start }
        }
        // mutableMapOf keeps insertion order, so the map's keys stay in line order for readers
        // such as collectLineStrings.
        strMap[wrap] = interactList
        startTemp = endTemp
        editText.layout.getLineBounds(lineIndex, rect)
    }
    // restore all interact text struct info
    val allInteractStruct = mutableListOf<InteractTextStructWrap>()
    // The full struct list is stored through copy() of each entry rather than the caller's own
    // objects.
    interactTextStructList?.forEach {
        allInteractStruct.add(it.copy())
    }
    // Besides the lines and the full text with its structs, the wrap records the cursor position
    // and whether the field had focus.
    return TextStickerTextWrap(
        strMap,
        Pair(text, allInteractStruct),
        editText.selectionStart,
        editText.hasFocus()
    )
}

fun getContrastColor(pickedColor: Int): Int {
    // Two specific picked colors get black; every other color gets white.
    return if (pickedColor == -1 || pickedColor == -805) Color.BLACK else Color.WHITE
}

fun scaleByFactor(size: Float): Float {
    // Scales to 70 percent; for example 20f gives 14f.
    return size * 0.7f
}

fun removeTextAt(
    interactTextStructList: MutableList<InteractTextStructWrap>?,
    text: String?,
    position: Int
): Pair<String?, Int> {
    // Null inputs or a position outside the text return (null, 0).
    if (interactTextStructList == null || text == null || position < 0 || position >= text.length) {
        return Pair(null, 0)
    }
    var targetStruct: InteractTextStructWrap? = null
    for (it in interactTextStructList) {
        // The position must be strictly after a struct's start and before its end: range 4..8
        // matches 5, 6 and 7 but not 4.
        if (position in (it.range.start + 1) until it.range.end) {
            targetStruct = it
            break
        }
    }
    if (targetStruct == null || !targetStruct.range.isValid(text.length)) {
        return Pair(null, 0)
    }
    // The struct's characters are cut out: text "abcdefgh" with range 2..5 gives "ab" + "fgh" =
    // "abfgh".
    val replacedString = if (targetStruct.range.start == 0 && targetStruct.range.end == text.length) {
        ""
    } else if (targetStruct.range.start == 0) {
        // start 0, end !=size
        text.substring(targetStruct.range.end)
    } else if (targetStruct.range.end == text.length) {
        // start > 0, end == size
        text.substring(0, targetStruct.range.start)
    } else {
        // start > 0 end != size
        text.substring(0, targetStruct.range.start) + text.substring(targetStruct.range.end)
    }
    // Dropping the struct shifts later structs left by its length, matching the characters just
    // removed.
    removeStructAndShift(interactTextStructList, targetStruct)
    // The second value is the index where the removed text began.
    return Pair(replacedString, targetStruct!!.range.start)
}
