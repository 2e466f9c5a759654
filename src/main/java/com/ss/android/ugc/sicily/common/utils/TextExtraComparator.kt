/*
 * Orders ranges ascending by start, breaking ties by end, which mergeOverlaps and subtractRanges
 * rely on when they scan in order.
 */
package com.ss.android.ugc.sicily.common.utils

import com.ss.android.ugc.sicily.gateway.sicily.TextExtraStruct
import java.util.Comparator

/**
 * 根据[TextExtraStruct]的位置做比较
 */
object TextExtraComparator : Comparator<TextExtraStruct> {
    override fun compare(o1: TextExtraStruct, o2: TextExtraStruct): Int {
        return compareByRange(o1, o2)
    }

    private fun compareByRange(o1: TextExtraStruct, o2: TextExtraStruct): Int {
        // e.g. (2,5) sorts before (2,7), which sorts before (3,4).
        return if (o1.start == o2.start) {
            o1.end.compareTo(o2.end)
        } else {
            o1.start.compareTo(o2.start)
        }
    }

}
