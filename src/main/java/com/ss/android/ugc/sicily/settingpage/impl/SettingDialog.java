/*
 * Builds a SheetDialog for setting prompts from a chainable Builder that holds a title, a message,
 * two button texts and an optional Int result callback. build() gives SheetDialog.Builder a
 * DialogViewBinder which fills the layout's text views and attaches debounced click listeners to
 * the close, negative and positive controls. Those listeners share one Ref.ObjectRef with build(),
 * which later holds the finished dialog, so a click can report its code to the callback and then
 * dismiss that same dialog.
 */
package com.ss.android.ugc.sicily.settingpage.impl;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.ui.button.RoundStateButton;
import com.ss.android.ugc.sicily.common.ui.dialog.SheetDialog;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

@Metadata
public final class SettingDialog {
	/**
	 * Companion declares no members of its own here; INSTANCE is created through its marker
	 * constructor with null.
	 */
	public static final Companion INSTANCE = new Companion(null);

	@Metadata
	public static final class Builder {
		public static ChangeQuickRedirect quickRedirect;
		/**
		 * title and message start as null; only the two button texts get defaults.
		 */
		public String message;
		public String negativeText;
		public String positiveText;
		public String title;
		public Context context;
		/**
		 * Optional: when null, the buttons still dismiss the dialog but report nothing.
		 */
		public Function1<? super Integer, Unit> resultCallback;

		/**
		 * The ref exists before the dialog so the binder and every listener it creates can capture
		 * it. Its element is assigned only after SheetDialog.Builder.build() returns, and
		 * listeners read it at click time, so they see the built dialog. Each build() call makes a
		 * new dialog with its own ref.
		 */
		public final SheetDialog build() {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 66351);
			if (proxy.isSupported) {
				return (SheetDialog) proxy.result;
			}
			// Holds the dialog so the view callbacks can dismiss it.
			Ref.ObjectRef dialogRef = new Ref.ObjectRef();
			dialogRef.element = null;
			dialogRef.element = new SheetDialog.Builder(this.context, R.layout.dialog_setting_item_default).setInitializer(new DialogViewBinder(this, dialogRef)).build();
			return (SheetDialog) dialogRef.element;
		}

		/**
		 * The confirm and cancel strings are read through DisplayUtils at construction, so
		 * setPositiveText or setNegativeText simply overwrite them.
		 */
		public Builder(Context context) {
			this.context = context;
			this.positiveText = DisplayUtils.getString(R.string.button_confirm);
			this.negativeText = DisplayUtils.getString(R.string.button_cancel);
		}

		public final Builder setTitle(String str) {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 66350);
			if (proxy.isSupported) {
				return (Builder) proxy.result;
			}
			this.title = str;
			return this;
		}

		public final Builder setMessage(String str) {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 66345);
			if (proxy.isSupported) {
				return (Builder) proxy.result;
			}
			this.message = str;
			return this;
		}

		public final Builder setPositiveText(String str) {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 66346);
			if (proxy.isSupported) {
				return (Builder) proxy.result;
			}
			this.positiveText = str;
			return this;
		}

		public final Builder setNegativeText(String str) {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 66347);
			if (proxy.isSupported) {
				return (Builder) proxy.result;
			}
			this.negativeText = str;
			return this;
		}

		/**
		 * Listeners read builder.resultCallback when clicked, not when the dialog is built, so
		 * replacing it after build() changes what already-built dialogs report.
		 */
		public final Builder setResultCallback(Function1<? super Integer, Unit> callback) {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[]{callback}, this, quickRedirect, false, 66349);
			if (proxy.isSupported) {
				return (Builder) proxy.result;
			}
			this.resultCallback = callback;
			return this;
		}

		// Fills the dialog view with the builder's texts and wires its buttons.
		@Metadata
		static final class DialogViewBinder extends Lambda implements Function2 {
			public static ChangeQuickRedirect changeQuickRedirect;
			private final Builder builder;
			private final Ref.ObjectRef dialogRef;

			DialogViewBinder(Builder builder, Ref.ObjectRef dialogRef) {
				super(2);
				this.builder = builder;
				this.dialogRef = dialogRef;
			}

			@Override
			public Object invoke(Object dialog, Object view) {
				invoke((SheetDialog) dialog, (View) view);
				return Unit.INSTANCE;
			}

			/**
			 * Finds every view by id inside the given layout, so that layout must contain the
			 * title, message, close, negative and positive ids for these calls to succeed. Texts
			 * are read from the builder at this moment, not at construction.
			 */
			public final void invoke(SheetDialog dialog, View view) {
				if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 66344).isSupported) {
					return;
				}
				((TextView) view.findViewById(R.id.prompt_dialog_title)).setText(builder.title);
				((TextView) view.findViewById(R.id.dialog_message)).setText(builder.message);
				// Each control gets its own listener object, and all of them hold the same builder
				// and ref.
				ViewClickKt.setDebouncedClickListener$default(view.findViewById(R.id.setting_dialog_close), null, new CloseClickListener(builder, dialogRef), 1, null);
				RoundStateButton negativeButton = (RoundStateButton) view.findViewById(R.id.dialog_negative);
				negativeButton.setText(builder.negativeText);
				ViewClickKt.setDebouncedClickListener$default(negativeButton, null, new NegativeClickListener(builder, dialogRef), 1, null);
				RoundStateButton positiveButton = (RoundStateButton) view.findViewById(R.id.dialog_positive);
				positiveButton.setText(builder.positiveText);
				ViewClickKt.setDebouncedClickListener$default(positiveButton, null, new PositiveClickListener(builder, dialogRef), 1, null);
			}
		}

		// Reports result 2 and dismisses the dialog.
		static final class CloseClickListener implements View.OnClickListener {
			public static ChangeQuickRedirect quickRedirect;
			private final Builder builder;
			private final Ref.ObjectRef dialogRef;

			CloseClickListener(Builder builder, Ref.ObjectRef dialogRef) {
				this.builder = builder;
				this.dialogRef = dialogRef;
			}

			@Override
			public final void onClick(View view) {
				if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 66343).isSupported) {
					return;
				}
				Function1<? super Integer, Unit> callback = builder.resultCallback;
				if (callback != null) {
					callback.invoke(2);
				}
				// The null check covers a click that arrives before build() has stored the dialog
				// in the ref.
				Dialog dialog = (Dialog) dialogRef.element;
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		}

		// Reports result 2 and dismisses the dialog.
		static final class NegativeClickListener implements View.OnClickListener {
			public static ChangeQuickRedirect quickRedirect;
			private final Builder builder;
			private final Ref.ObjectRef dialogRef;

			NegativeClickListener(Builder builder, Ref.ObjectRef dialogRef) {
				this.builder = builder;
				this.dialogRef = dialogRef;
			}

			@Override
			public final void onClick(View view) {
				if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 66341).isSupported) {
					return;
				}
				Function1<? super Integer, Unit> callback = builder.resultCallback;
				if (callback != null) {
					callback.invoke(2);
				}
				Dialog dialog = (Dialog) dialogRef.element;
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		}

		// Reports result 1 and dismisses the dialog.
		static final class PositiveClickListener implements View.OnClickListener {
			public static ChangeQuickRedirect quickRedirect;
			private final Builder builder;
			private final Ref.ObjectRef dialogRef;

			PositiveClickListener(Builder builder, Ref.ObjectRef dialogRef) {
				this.builder = builder;
				this.dialogRef = dialogRef;
			}

			@Override
			public final void onClick(View view) {
				if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 66342).isSupported) {
					return;
				}
				Function1<? super Integer, Unit> callback = builder.resultCallback;
				if (callback != null) {
					callback.invoke(1);
				}
				Dialog dialog = (Dialog) dialogRef.element;
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		}
	}

	@Metadata
	public static final class Companion {
		public Companion() {
		}

		/**
		 * Takes an unused marker and only delegates to the no-argument constructor.
		 */
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
