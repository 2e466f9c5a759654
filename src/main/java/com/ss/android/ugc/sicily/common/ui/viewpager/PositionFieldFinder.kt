/*
 * Supplies, as a no-argument function, a declared field of ViewPager.LayoutParams looked up by its
 * name and made accessible, or null when the lookup fails.
 */
package com.ss.android.ugc.sicily.common.ui.viewpager

import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Field

// 通过反射获取 ViewPager.LayoutParams 的私有字段
internal object PositionFieldFinder : () -> Field? {
    override fun invoke(): Field? {
        var field: Field? = null
        try {
            val declaredField = ViewPager.LayoutParams::class.java
                    .getDeclaredField("e")
            declaredField.isAccessible = true
            field = declaredField
        } catch (e: NoSuchFieldException) {
        } catch (e: SecurityException) {
        }
        // Null means the field was not found or access was refused; callers must handle it.
        return field
    }
}
