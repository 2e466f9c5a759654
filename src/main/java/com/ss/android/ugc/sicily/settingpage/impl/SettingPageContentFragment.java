/*
 * Renders a settings page model into views. Subclasses supply a SettingPage through createModel,
 * which the lazy holder calls on the first getModel. When shouldHide runs, buildLayout turns each
 * SettingGroup into a block of inflated rows, appends an optional centred header line, sets the
 * page title and close action on the host fragment's view, and adds everything to
 * setting_page_container. Rows open routes or run item functions through ItemClickListener, and
 * the close action finishes the host activity.
 */
package com.ss.android.ugc.sicily.settingpage.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.settingpage.impl.model.SettingGroup;
import com.ss.android.ugc.sicily.settingpage.impl.model.SettingItemBase;
import com.ss.android.ugc.sicily.settingpage.impl.model.SettingPage;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

@Metadata
public abstract class SettingPageContentFragment extends SicilyBaseFragment {
	public static ChangeQuickRedirect quickRedirect;
	/**
	 * LazyThreadSafetyMode.NONE does no locking, so the model should only be read from one thread.
	 * After the first getModel, createModel is not called again and the same SettingPage is
	 * reused.
	 */
	public final Lazy lazyModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ModelProvider(this));

	/**
	 * Every call creates and adds a new container, so a second call adds all the groups to
	 * setting_page_container again. Groups are added first and the header line after them, so the
	 * header text sits below every group.
	 */
	private final void buildLayout() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 66334).isSupported) {
			return;
		}
		Context hostContext = getHostContext();
		LinearLayout linearLayout2 = new LinearLayout(hostContext);
		linearLayout2.setOrientation(LinearLayout.VERTICAL);
		// -1 for both sizes is MATCH_PARENT, so the column fills its parent.
		linearLayout2.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
		for (SettingGroup settingGroup : getModel().getSections()) {
			linearLayout2.addView(buildGroupView(settingGroup, getHostContext()));
		}
		if (!StringsKt.isBlank((CharSequence) getModel().header.title)) {
			View buildSubtitleView = buildSubtitleView(getModel().header.title, linearLayout2, getHostContext());
			// A groupId of -1 means the header view is given no id.
			if (getModel().header.groupId != -1) {
				buildSubtitleView.setId(getModel().header.groupId);
			}
			linearLayout2.addView(buildSubtitleView);
		}
		// The title and close action appear only if the host fragment's view already exists and
		// contains the matching id; otherwise each is skipped with no error.
		if (!StringsKt.isBlank((CharSequence) getModel().title)) {
			View view = getHostFragment().getView();
			if (view != null) {
				TextView titleView = (TextView) view.findViewById(R.id.tv_page_title);
				if (titleView != null) {
					titleView.setText(getModel().title);
				}
			}
		}
		View view2 = getHostFragment().getView();
		if (view2 != null) {
			View findViewById = view2.findViewById(R.id.right_action);
			if (findViewById != null) {
				ViewClickKt.setDebouncedClickListener$default(findViewById, null, new CloseClickListener(this), 1, null);
			}
		}
		((ViewGroup) getViewFinder().find(R.id.setting_page_container).getView()).addView(linearLayout2);
	}

	// Static accessor for the host activity, used by the close listener.
	public static final FragmentActivity getHelper(SettingPageContentFragment settingPageContentFragment) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{settingPageContentFragment}, null, quickRedirect, true, 66336);
		return proxy.isSupported ? (FragmentActivity) proxy.result : settingPageContentFragment.getHostActivity();
	}

	@Override
	public void shouldHide(Countable countable) {
		if (PatchProxy.proxy(new Object[]{countable}, this, quickRedirect, false, 66333).isSupported) {
			return;
		}
		super.shouldHide(countable);
		buildLayout();
	}

	public abstract SettingPage createModel();

	/**
	 * The outer block is full width, wraps its height and keeps 24dp below it. With a non-blank
	 * title, the rounded background goes on a nested items container, so the title stays outside
	 * it. Without a title, the outer block holds the rows and carries the background itself. Rows
	 * are added in the order getItems returns them.
	 */
	private final View buildGroupView(SettingGroup settingGroup, Context context) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{settingGroup, context}, this, quickRedirect, false, 66340);
		if (proxy.isSupported) {
			return (View) proxy.result;
		}
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
		layoutParams.bottomMargin = DisplayUtils.dpToPx(24.0f);
		linearLayout.setLayoutParams(layoutParams);
		// Items go into a nested container when the group has a title, otherwise directly into the group.
		LinearLayout itemsLayout;
		if (!StringsKt.isBlank((CharSequence) settingGroup.title)) {
			linearLayout.addView(buildTitleView(settingGroup.title, context));
			itemsLayout = new LinearLayout(context);
			itemsLayout.setOrientation(LinearLayout.VERTICAL);
			linearLayout.addView(itemsLayout);
		} else {
			itemsLayout = linearLayout;
		}
		itemsLayout.setBackground(DisplayUtils.getDrawable3(R.drawable.bg_rounded_8));
		for (SettingItemBase settingItemBase : settingGroup.getItems()) {
			itemsLayout.addView(buildItemView(settingItemBase, itemsLayout, context));
		}
		return linearLayout;
	}

	/**
	 * Builds a row fixed at 18dp high, inset 16dp from the left with 8dp beneath. Text size unit 1
	 * is TypedValue.COMPLEX_UNIT_DIP, giving 13dp text centred vertically.
	 */
	private final View buildTitleView(String str, Context context) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, context}, this, quickRedirect, false, 66337);
		if (proxy.isSupported) {
			return (View) proxy.result;
		}
		int dpToPx = DisplayUtils.dpToPx(18.0f);
		ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-1, dpToPx);
		layoutParams.bottomMargin = DisplayUtils.dpToPx(8.0f);
		layoutParams.leftMargin = DisplayUtils.dpToPx(16.0f);
		SimpleTextView simpleTextView = new SimpleTextView(context, null, 0, 6, null);
		simpleTextView.setTextSize(1, 13.0f);
		simpleTextView.setText(str);
		simpleTextView.setTextColor(DisplayUtils.getColor2(R.color.color_92959D));
		simpleTextView.setGravity(Gravity.CENTER_VERTICAL);
		simpleTextView.setLayoutParams(layoutParams);
		return simpleTextView;
	}

	/**
	 * Inflates against the parent so the row gets that parent's layout params, but with
	 * attachToRoot false so the caller adds it. The row's id is item.itemId, so two items sharing
	 * an itemId produce views with the same id.
	 */
	private final View buildItemView(SettingItemBase settingItemBase, ViewGroup viewGroup, Context context) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{settingItemBase, viewGroup, context}, this, quickRedirect, false, 66338);
		if (proxy.isSupported) {
			return (View) proxy.result;
		}
		View inflate = LayoutInflater.from(context).inflate(R.layout.page_setting_item_default, viewGroup, false);
		inflate.setId(settingItemBase.itemId);
		((TextView) inflate.findViewById(R.id.setting_item_text)).setText(settingItemBase.name);
		((TextView) inflate.findViewById(R.id.setting_item_record)).setText(settingItemBase.label);
		ViewClickKt.setDebouncedClickListener$default(inflate, null, new ItemClickListener(settingItemBase, context), 1, null);
		return inflate;
	}

	/**
	 * Produces a full-width line of centred 12dp text in the same grey as group titles, with its
	 * height wrapping the text.
	 */
	private final View buildSubtitleView(String str, ViewGroup viewGroup, Context context) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, viewGroup, context}, this, quickRedirect, false, 66335);
		if (proxy.isSupported) {
			return (View) proxy.result;
		}
		SimpleTextView simpleTextView = new SimpleTextView(context, null, 0, 6, null);
		simpleTextView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
		simpleTextView.setGravity(Gravity.CENTER);
		simpleTextView.setTextSize(1, 12.0f);
		simpleTextView.setText(str);
		simpleTextView.setTextColor(DisplayUtils.getColor2(R.color.color_92959D));
		return simpleTextView;
	}

	private final SettingPage getModel() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 66339);
		return proxy.isSupported ? (SettingPage) proxy.result : (SettingPage) this.lazyModel.getValue();
	}

	// Creates the page model on first access.
	@Metadata
	static final class ModelProvider extends Lambda<SettingPage> implements Function0<SettingPage> {
		public static ChangeQuickRedirect changeQuickRedirect;
		private final SettingPageContentFragment fragment;

		ModelProvider(SettingPageContentFragment fragment) {
			super(0);
			this.fragment = fragment;
		}

		@Override
		public final SettingPage invoke() {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66332);
			if (proxy.isSupported) {
				return (SettingPage) proxy.result;
			}
			return fragment.createModel();
		}
	}

	// Closes the host activity.
	static final class CloseClickListener implements View.OnClickListener {
		public static ChangeQuickRedirect quickRedirect;
		private final SettingPageContentFragment fragment;

		CloseClickListener(SettingPageContentFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public final void onClick(View view) {
			if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 66330).isSupported) {
				return;
			}
			getHelper(fragment).finish();
		}
	}
}
