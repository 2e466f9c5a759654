/*
 * Changes two private fields of Android's NumberPicker through reflection: one hides the picker's
 * text input and the other sets its selection divider height. Both methods do nothing for a null
 * picker or when PatchProxy reports a supported result. A missing field or denied access is
 * printed and logged through ImLog instead of thrown, and the picker is then left unchanged.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.view;

import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.lang.reflect.Field;

public class NumberPickerHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Hides the picker's private input field through reflection.
    public static void hideInputText(NumberPicker numberPicker) {
        EditText editText;
        if (!PatchProxy.proxy(new Object[]{numberPicker}, null, changeQuickRedirect, true, 18492).isSupported && numberPicker != null) {
            try {
                // If the running platform's NumberPicker has no field by this name,
                // NoSuchFieldException is thrown and handled below.
                Field declaredField = NumberPicker.class.getDeclaredField("mInputText");
                if (declaredField != null) {
                    // The field is private, so reading it without setAccessible throws
                    // IllegalAccessException.
                    declaredField.setAccessible(true);
                    editText = (EditText) declaredField.get(numberPicker);
                    // INVISIBLE rather than GONE keeps the space the input field takes in the
                    // layout.
                    editText.setVisibility(View.INVISIBLE);
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                ImLog.logInfo("NumberPickerHelper", "editTextInvisible NoSuchFieldException");
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
                ImLog.logInfo("NumberPickerHelper", "editTextInvisible IllegalAccessException");
            }
        }
    }

    // Sets the picker's private selection divider height through reflection.
    public static void setDividerHeight(NumberPicker numberPicker, int i) {
        Field field;
        if (!PatchProxy.proxy(new Object[]{numberPicker, new Integer(i)}, null, changeQuickRedirect, true, 18491).isSupported && numberPicker != null) {
            try {
                Field declaredField = NumberPicker.class.getDeclaredField("mSelectionDividerHeight");
                if (declaredField != null) {
                    field = declaredField;
                    field.setAccessible(true);
                } else {
                    field = null;
                }
                if (field != null) {
                    // The value is written as given, with no unit conversion, and setInt requires
                    // the field to hold an int.
                    field.setInt(numberPicker, i);
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                ImLog.logInfo("NumberPickerHelper", "setDividerHeight NoSuchFieldException");
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
                ImLog.logInfo("NumberPickerHelper", "setDividerHeight IllegalAccessException");
            }
        }
    }
}
