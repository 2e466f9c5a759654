/*
 * Builds a one-line plain-text summary of a SicilyStruct: image posts use their image title when
 * it is non-empty, otherwise the description is cleaned using its text-extra ranges.
 * extractPlainText collects '@' and '#' ranges through findMarkedExtras, drops blacklisted '@'
 * names and leading or trailing hashtags, and strips the '#' from inner hashtags. subtractRanges
 * then keeps the uncovered text. mergeOverlaps and subtractRanges both sort with
 * TextExtraComparator, and mergeOverlaps widens range ends in place, so any list sharing those
 * range objects sees the edits.
 */
package com.ss.android.ugc.sicily.common.utils

import android.text.TextUtils
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.getDesc
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.getTextExtra
import com.ss.android.ugc.sicily.common.settings.AccountBlackListSettings
import com.ss.android.ugc.sicily.gateway.sicily.SicilyContentType
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct
import com.ss.android.ugc.sicily.gateway.sicily.TextExtraStruct

/**
 * 从 SicilyStruct 中提取纯文本摘要
 */
object SicilyTextHelper {

    var enableImageText = true
    var enableTextExtra = true

    // 按照TextExtra的起始位置排序
    private fun ArrayList<TextExtraStruct>.sortByStart(): List<TextExtraStruct> {
        return sortedWith(TextExtraComparator)
    }

    // 处理一个区间被多个TextExtra包含的问题
    private fun mergeOverlaps(extraList: ArrayList<TextExtraStruct>): ArrayList<TextExtraStruct> {
        // Zero or one range comes back as the same list, unsorted.
        if (extraList.size <= 1) {
            return extraList
        }
        val sortedExtras = extraList.sortByStart()
        val mergedExtras = arrayListOf<TextExtraStruct>()
        mergedExtras.add(sortedExtras[0])
        for (index in 1 until sortedExtras.size) {
            // 与前一个区间不相交时单独加入，否则合并到最后一个区间
            if (sortedExtras[index].start > mergedExtras.last().end) {
                mergedExtras.add(sortedExtras[index])
            } else {
                // This widens the kept range object itself, so the caller's list sees the new end
                // as well.
                mergedExtras[mergedExtras.size - 1].end =
                        maxOf(mergedExtras.last().end, sortedExtras[index].end)
            }
        }
        return mergedExtras
    }

    /**
     * 提取 SicilyStruct 中的纯文本
     */
    private fun extractPlainText(struct: SicilyStruct): String {
        // A null description yields ""; an empty one is returned as is.
        val text = getDesc(struct) ?: return ""

        if (TextUtils.isEmpty(text)) {
            return text
        }
        val extras = getTextExtra(struct)
        // 没有文本额外的信息，直接返回描述信息
        if (extras.isNullOrEmpty()) {
            return text
        }

        // 需要隐藏的黑名单 @ 标签
        val atExtraList = ArrayList<TextExtraStruct>()
        // 所有 @ 和 # 标签
        val userExtraList = ArrayList<TextExtraStruct>()
        // # 标签
        val hashtagExtraList = ArrayList<TextExtraStruct>()

        // 查找 @ 标签
        val enCh = '@'
        // Returned ranges are copies that also cover trailing spaces and newlines.
        var markedExtras = findMarkedExtras(enCh, text, extras)
        // 黑名单中的用户名需要隐藏
        val blackList = AccountBlackListSettings.INSTANCE.getBlackList()
        if (markedExtras.isNotEmpty()) {
            copyExtras(markedExtras, userExtraList)
            for (enExtra in markedExtras) {
                // The name keeps its leading '@' and loses surrounding whitespace, e.g. a range
                // over "@bob " is matched as "@bob".
                val name = text.substring(enExtra.start, enExtra.end).trim()
                if (blackList != null && blackList.contains(name)) {
                    atExtraList.add(enExtra)
                }
            }
        }
        // Hashtag ranges go both to the hashtag list and to the combined list used for the
        // whole-text check.
        markedExtras = findMarkedExtras('#', text, extras)
        if (markedExtras.isNotEmpty()) {
            copyExtras(markedExtras, hashtagExtraList)
            copyExtras(markedExtras, userExtraList)
        }

        // 没有需要处理的TextExtra，直接返回描述
        if (userExtraList.isEmpty()) {
            return text.trim()
        }
        // 合并重叠的文本段
        mergeOverlaps(userExtraList).let {
            // 没有需要处理的文本段，直接返回描述
            if (it.isEmpty()) {
                return text.trim()
            }

            // 标签覆盖整个描述时，只移除黑名单 @ 标签
            val firstExtra = it.first()
            val lastExtra = it.last()
            // When the tags together span the whole description, e.g. "#a #b", hashtags are kept
            // and only blacklisted '@' ranges are removed; with none, the text is returned
            // untrimmed.
            if (it.size == 1 && (firstExtra.start == 0 && lastExtra.end == text.length)) {
                return text.removeExtras(atExtraList)
            }
        }
        // Only hashtags and blacklisted '@' ranges are removed below; ordinary '@' mentions stay
        // in the text.
        val noExtras = arrayListOf<TextExtraStruct>().apply {
            copyExtras(hashtagExtraList, this)
            copyExtras(atExtraList, this)
        }
        // 合并重叠的文本段
        val mergeExtras = mergeOverlaps(noExtras)
        // 没有需要处理的文本段，直接返回描述
        if (mergeExtras.isEmpty()) {
            return text.trim()
        }
        // 检查文本段
        val firstExtra = mergeExtras.first()
        val lastExtra = mergeExtras.last()
        // 前边是否有文本段
        val prevLength = if (firstExtra.start == 0) {
            firstExtra.end
        } else {
            0
        }
        // 后边是否带有文本段
        val NextIndex = if (lastExtra.end == text.length) {
            lastExtra.start
        } else {
            text.length
        }
        val outRange = TextExtraStruct(prevLength, NextIndex)

        // 统一格式
        // 1. # 标签只移除 # 符号
        // 2. 移除非首尾标签末尾的空格
        val formattedExtras = ArrayList<TextExtraStruct>()
        for (extra in 0 until noExtras.size) {
            // formattedExtra keeps the original bounds while the noExtras entry may be shrunk
            // below.
            val formattedExtra = TextExtraStruct(
                    noExtras[extra].start, noExtras[extra].end
            )
            // # 标签只保留 # 符号所在的区间
            if (text[formattedExtra.start] == '#') {
                // Inner hashtags lose only the '#', e.g. "hi #x, yo" with extra (3,5) becomes
                // range (3,4) and the output is "hi x, yo".
                noExtras[extra].end = noExtras[extra].start + 1
            }
            // 去除标签尾部的空格，不去除首尾的标签的空格
            if ((formattedExtra.start != 0) && (formattedExtra.end != text.length)
                    && (text[formattedExtra.end - 1] == ' ')) {
                formattedExtras.add(
                        TextExtraStruct(formattedExtra.end - 1, formattedExtra.end)
                )
            }
        }
        if (formattedExtras.size > 0) {
            copyExtras(formattedExtras, noExtras)
        }
        // 获取去除标签之后的文本段
        val subRanges = subtractRanges(noExtras, outRange)
        // 开始拼接
        val builder = StringBuilder()
        for (subRange in subRanges) {
            builder.append(text.substring(subRange.start, subRange.end))
        }
        return builder.toString().trim()
    }

    /**
     * 获取图片/视频 title
     */
    fun getSummary(struct: SicilyStruct): String {
        // 图集优先使用图片标题
        if (struct.feedType == SicilyContentType.SicilyImageType) {
            // A non-empty image title takes priority over the description.
            val title = ImageTitleHelper.instance.getTitleText(struct.image)
            if (!TextUtils.isEmpty(title)) {
                return title
            }
        }
        // 取描述的第一行
        var result = extractPlainText(struct)
        if ("" != result && !TextUtils.isEmpty(result)) {
            // Only the text before the first newline is kept.
            val end = result.indexOf("\n")
            if (-1 != end) {
                result = result.substring(0, end)
            }
        }
        return result
    }

    /**
     * 移除文本 指定区间
     */
    private fun String.removeExtras(extras: ArrayList<TextExtraStruct>): String {
        if (extras.isEmpty()) {
            return this
        }
        val mergedExtras = mergeOverlaps(extras)
        if (mergedExtras.isEmpty()) {
            return this
        }
        val firstExtra = mergedExtras.first()
        val lastExtra = mergedExtras.last()
        // A single range covering the whole string removes everything.
        if (mergedExtras.size == 1 && (firstExtra.start == 0 && lastExtra.end == length)) {
            return ""
        }

        // 前边是否有文本段
        val preOutIndex = if (firstExtra.start == 0) {
            firstExtra.end
        } else {
            0
        }
        // 后边是否带有文本段
        val nextOutIndex = if (lastExtra.end == length) {
            lastExtra.start
        } else {
            length
        }
        val outRange = TextExtraStruct(preOutIndex, nextOutIndex)

        // The unmerged extras are passed on; subtractRanges copes with overlaps by advancing its
        // pointer.
        val subRanges = subtractRanges(extras, outRange)

        val builder = StringBuilder()
        subRanges.forEach { range ->
            builder.append(substring(range.start, range.end))
        }
        return builder.toString().trim()
    }

    /**
     * 返回 outRange 中未被 ranges 覆盖的区间
     */
    private fun subtractRanges(
            ranges: ArrayList<TextExtraStruct>, outRange: TextExtraStruct
    ): ArrayList<TextExtraStruct> {
        // An empty list yields no pieces at all, not the whole outRange.
        if (ranges.size <= 0) {
            return arrayListOf()
        }

        val sortedRanges = ranges.sortByStart()
        val result = ArrayList<TextExtraStruct>()
        // 正向拷贝指针
        var copyIp = outRange.start
        for (range in sortedRanges) {
            // 跳过已经拷贝过的标签
            if (range.end < copyIp) {
                continue
            }
            // A range at or past outRange.end ends the walk after copying the rest, e.g. outRange
            // (5,13) with ranges (0,1),(8,9) yields (5,8),(9,13).
            if (range.start >= outRange.end) {
                result.add(
                        TextExtraStruct(copyIp, outRange.end)
                )
                copyIp = range.end
                break
            }
            if (copyIp < range.start) {
                result.add(
                        TextExtraStruct(copyIp, range.start)
                )
            }
            copyIp = range.end
        }
        // 收尾
        if (copyIp < outRange.end) {
            result.add(
                    TextExtraStruct(copyIp, outRange.end)
            )
        }
        return result
    }

    /**
     * 以列表结构返回指定的标签(@/#)
     */
    private fun findMarkedExtras(
            char: Char,
            text: String,
            extras: List<TextExtraStruct>
    ): ArrayList<TextExtraStruct> {
        // Blank text or no extras gives an empty list.
        if (text.isBlank() || extras.isEmpty()) {
            return arrayListOf()
        }

        var enStart: Int
        var enEnd: Int
        val extrasList = arrayListOf<TextExtraStruct>()

        for (extra in extras) {
            enStart = extra.start
            enEnd = extra.end
            // Skips ranges that fall outside the text, are empty, or do not start with the marker
            // char.
            if (enStart < 0 || enEnd > text.length || enStart >= enEnd || text[enStart] != char) {
                continue
            }
            // 把标签尾部的空格和换行也包含进来
            while (enEnd < text.length && (text[enEnd] == ' ' || text[enEnd] == '\n')) {
                ++enEnd
            }
            extrasList.add(TextExtraStruct(enStart, enEnd))
        }
        return extrasList
    }


    /**
     * 复制区间到目标列表
     */
    private fun copyExtras(
            srcExtras: ArrayList<TextExtraStruct>, distExtras: ArrayList<TextExtraStruct>
    ) {
        // New range objects are made, so later in-place edits do not reach the source list.
        for (srcExtra in srcExtras) {
            distExtras.add(
                    TextExtraStruct(
                            srcExtra.start, srcExtra.end
                    )
            )
        }
    }
}
