/*
 * A MentionEditText with three changes. It notifies an optional OnPasteListener when one
 * particular context-menu item id is chosen. It catches IllegalArgumentException and
 * IndexOutOfBoundsException thrown by the superclass touch handling. It adds one IME flag to any
 * options that are set.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.reply.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.sicily.common.ui.text.MentionEditText;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class PasteCareMentionEditText extends MentionEditText {
   /**
    * May be null, in which case the menu action runs without a callback.
    */
   public PasteCareMentionEditText.OnPasteListener onPasteListener;
   public static ChangeQuickRedirect quickRedirect;

   public final void setOnPasteListener(PasteCareMentionEditText.OnPasteListener listener) {
      this.onPasteListener = listener;
   }

   @Override
   public boolean onTextContextMenuItem(int id) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, this, quickRedirect, false, 14757);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else {
         // The listener is called before super.onTextContextMenuItem, so at that moment the field
         // still holds its text from before this menu action.
         if(id == 16908322) {
            PasteCareMentionEditText.OnPasteListener listener = this.onPasteListener;
            if(listener != null) {
               listener.onPaste();
            }
         }

         // The superclass result is returned whether or not the listener ran.
         return super.onTextContextMenuItem(id);
      }
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 14760);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      }

      boolean handled = false;
      // Exceptions from the superclass touch handling are logged and the event is reported as unhandled.
      try {
         handled = super.onTouchEvent(event);
      } catch (IllegalArgumentException e) {
         AppLogger.logException(e);
      } catch (IndexOutOfBoundsException e) {
         AppLogger.logException(e);
      }

      return handled;
   }

   public PasteCareMentionEditText(Context context) {
      super(context);
   }

   public PasteCareMentionEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public PasteCareMentionEditText(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   @Override
   public void setImeOptions(int imeOptions) {
      // ORing keeps every flag the caller passed and always adds this one.
      if(!PatchProxy.proxy(new Object[]{Integer.valueOf(imeOptions)}, this, quickRedirect, false, 14759).isSupported) {
         // 0x2000000: IME_FLAG_NO_FULLSCREEN
         super.setImeOptions(imeOptions | 0x2000000);
      }

   }

   @Metadata
   public interface OnPasteListener {
      void onPaste();
   }
}
