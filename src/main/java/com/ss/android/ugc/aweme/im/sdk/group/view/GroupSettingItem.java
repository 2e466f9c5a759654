/*
 * A RelativeLayout row holding a title text and a switch, inflated from a layout resource, with
 * the title and its text size taken from XML attributes. A tap anywhere on the row offers the
 * opposite of the switch's current state to onSwitchChangeListener. The switch flips only when no
 * listener is set or the listener returns true, and the new state is then reported to
 * AccessibilityUtils together with the title. The title view and switch are looked up lazily, and
 * their tint follows the dark-mode setting read at construction. setIsChecked changes the state
 * without asking the listener.
 */
package com.ss.android.ugc.aweme.im.sdk.group.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.im.config.ImConfig2;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class GroupSettingItem extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each Lazy caches its first findViewById result, so the first read must come after the
     * constructor inflates the layout; both initializers are created before inflate but first read
     * only afterwards.
     */
    public final Lazy titleTvLazy;

    public final Lazy switchLazy;

    /**
     * Title from the XML attribute, possibly null; passed to AccessibilityUtils with every
     * checked-state update.
     */
    public String titleText;
    /**
     * Receives the proposed new state; returning true lets the switch flip, while false or null
     * leaves it unchanged.
     */
    public kotlin.jvm.functions.Function1<? super Boolean, Boolean> onSwitchChangeListener;

    private final void initClickListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20441).isSupported) {
            return;
        }
        setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // Serves both as the default result when no listener is set and as the value the
                // result is compared against.
                Boolean checked = true;
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20433).isSupported) {
                    return;
                }
                // Without a listener the switch toggles; otherwise the listener decides
                Object result;
                if (GroupSettingItem.this.onSwitchChangeListener != null) {
                    kotlin.jvm.functions.Function1<? super Boolean, Boolean> listener = GroupSettingItem.this.onSwitchChangeListener;
                    // For example, with the switch off the listener is called with true; if it
                    // returns true the switch turns on, otherwise it stays off.
                    result = listener != null ? listener.invoke(Boolean.valueOf(!GroupSettingItem.accessSwitch(GroupSettingItem.this).isChecked())) : null;
                } else {
                    result = checked;
                }
                if (Intrinsics.areEqual(result, checked)) {
                    GroupSettingItem.accessSwitch(GroupSettingItem.this).setChecked(!GroupSettingItem.accessSwitch(GroupSettingItem.this).isChecked());
                    GroupSettingItem item = GroupSettingItem.this;
                    AccessibilityUtils.setCheckedAccessibility(item, item.titleText, GroupSettingItem.accessSwitch(GroupSettingItem.this).isChecked());
                }
            }
        });
    }

    /**
     * Static accessor through which the click listener reaches the private getSwitch.
     */
    public static final SwitchCompat accessSwitch(GroupSettingItem item) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item}, null, changeQuickRedirect, true, 20437);
        if (proxy.isSupported) {
            return (SwitchCompat) proxy.result;
        }
        return item.getSwitch();
    }

    private final DmtTextView getTitleTv() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20436);
        return (DmtTextView) (proxy.isSupported ? proxy.result : this.titleTvLazy.getValue());
    }

    private final SwitchCompat getSwitch() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20445);
        return (SwitchCompat) (proxy.isSupported ? proxy.result : this.switchLazy.getValue());
    }

    private final void initSwitchTint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20443).isSupported) {
            return;
        }
        // Track and thumb color lists are chosen by the dark-mode setting at construction only; a
        // later change of that setting does not retint an existing item.
        int i = ImConfig2.isDarkModeEnabled() ? 2131100032 : 2131100031;
        int i2 = ImConfig2.isDarkModeEnabled() ? 2131100030 : 2131100029;
        getSwitch().setTrackTintList(androidx.appcompat.content.res.AppCompatResources.getColorStateList(getContext(), i));
        getSwitch().setThumbTintList(androidx.appcompat.content.res.AppCompatResources.getColorStateList(getContext(), i2));
    }

    public final void setOnSwitchChangeListener(kotlin.jvm.functions.Function1<? super Boolean, Boolean> onSwitchChangeListener) {
        if (PatchProxy.proxy(new Object[]{onSwitchChangeListener}, this, changeQuickRedirect, false, 20444).isSupported) {
            return;
        }
        this.onSwitchChangeListener = onSwitchChangeListener;
    }

    public final boolean isChecked() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20446);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : getSwitch().isChecked();
    }

    /**
     * Sets the state directly without consulting onSwitchChangeListener, and updates accessibility
     * with the same title.
     */
    public final void setIsChecked(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20439).isSupported) {
            return;
        }
        getSwitch().setChecked(z);
        AccessibilityUtils.setCheckedAccessibility(this, this.titleText, z);
    }

    private final void initAttrs(AttributeSet attributeSet) {
        if (PatchProxy.proxy(new Object[]{attributeSet}, this, changeQuickRedirect, false, 20440).isSupported) {
            return;
        }
        // Values are read by their position in this array: index 0 is the text size and index 1 is
        // the title.
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, new int[]{2130969169, 2130969170});
        String string = obtainStyledAttributes.getString(1);
        float dimension = obtainStyledAttributes.getDimension(0, -1.0f);
        // Recycled right after both reads; the TypedArray must not be used after this.
        obtainStyledAttributes.recycle();
        if (string != null && string.length() > 0) {
            getTitleTv().setText(string);
        }
        // Stored even when null or empty, replacing any earlier title text.
        this.titleText = string;
        // -1 is the default for an absent size attribute; for example 36 px at density 3 becomes
        // 12.
        if (dimension != -1.0f) {
            // The attribute is in pixels; setTextSize expects sp
            getTitleTv().setTextSize(dimension / getContext().getResources().getDisplayMetrics().density);
        }
    }

    public GroupSettingItem(Context context) {
        this(context, null, 0);
    }

    public GroupSettingItem(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        initAttrs(attributeSet);
    }

    /**
     * Order matters: the lazies must exist and the layout must be inflated before initSwitchTint
     * and initAttrs read the views, and the click listener needs the switch in place.
     */
    public GroupSettingItem(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        final class TitleTvInitializer extends kotlin.jvm.internal.Lambda<DmtTextView> implements kotlin.jvm.functions.Function0<DmtTextView> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DmtTextView invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20435);
                return proxy.isSupported ? (DmtTextView) proxy.result : (DmtTextView) GroupSettingItem.this.findViewById(2131299183);
            }

            public TitleTvInitializer() {
                super(0);
            }
        }
        this.titleTvLazy = LazyKt.lazy(new TitleTvInitializer());
        final class SwitchInitializer extends kotlin.jvm.internal.Lambda<SwitchCompat> implements kotlin.jvm.functions.Function0<SwitchCompat> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final SwitchCompat invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20434);
                return proxy.isSupported ? (SwitchCompat) proxy.result : (SwitchCompat) GroupSettingItem.this.findViewById(2131298658);
            }

            public SwitchInitializer() {
                super(0);
            }
        }
        this.switchLazy = LazyKt.lazy(new SwitchInitializer());
        inflate(getContext(), 2131493506, this);
        initSwitchTint();
        initClickListener();
        initAttrs(attributeSet);
    }
}
