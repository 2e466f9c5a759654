/*
 * A search bar view made of a text input, clear and cancel controls, and an optional type-picker
 * dropdown. The constructor inflates the layout and registers the view as the input's text
 * watcher, editor-action listener and click handler for its controls. User actions go to an
 * optional PoiSearchBarCallback, and keyboard-hide requests go to an optional HideImmCallback,
 * both set from outside. Choices arrive through updateTypes; tapping the picker lazily builds a
 * PoiFilterPopup, shows it under the picker and flips the arrow, then flips the arrow back on
 * dismiss. Line breaks entering the input are removed with a toast.
 */
package com.ss.android.ugc.sicily.publish.poi;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.sicily.common.ui.base.TouchEffectUtils;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.sicily.publish.utils.CustomToast;
import com.ss.android.ugc.tools.utils.KeyboardUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.List;

public final class PoiTagSearchBarView extends FrameLayout implements TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AppCompatImageView arrowIcon;
    public final View clearIcon;
    public final DmtTextView cancelButton;
    /**
     * Becomes true on the first non-empty text change and is never reset in this class.
     */
    public boolean hasTextChanged;
    public final LinearLayout inputContainer;
    /**
     * Refreshed only by getText; onTextChanged reads it to decide whether emptying the input
     * should request a reload. If getText is never called it stays "", and clearing fires no
     * reload from onTextChanged.
     */
    public String lastText = "";
    public HideImmCallback onHideImmListener;
    /**
     * Built on the first showTypeSelector call from the list current at that moment, then reused.
     * It is not rebuilt when updateTypes later replaces selectTypes.
     */
    public PopupWindow popupWindow;
    public PoiSearchBarCallback poiSearchBarCallback;
    public final TextView selectedTypeText;
    /**
     * Null until updateTypes is called; showTypeSelector does nothing while it is null.
     */
    public List<PoiSearchTypeSelectStruct> selectTypes;
    public final EditText searchInput;
    public final ViewGroup typeSelectContainer;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface PoiSearchBarCallback {
        void onCancel();

        void onFocusChanged(boolean hasFocus);

        void onQueryChanged(boolean reload);

        void onTextEntered();

        void onTypeSelected(int type);
    }

    public final HideImmCallback getOnHideImmListener() {
        return this.onHideImmListener;
    }

    public final PoiSearchBarCallback getPoiSearchBarCallback() {
        return this.poiSearchBarCallback;
    }

    public final void clearText() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63513).isSupported) {
            Editable text = this.searchInput.getText();
            if (text != null) {
                text.clear();
            }
        }
    }

    /**
     * Returns the input's text, or "" when there is no Editable. As a side effect it stores the
     * result in lastText, which changes how a later clear is reported by onTextChanged.
     */
    public final String getText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63512);
        if (result.isSupported) {
            return (String) result.result;
        }
        String value;
        Editable text = this.searchInput.getText();
        if (text == null || (value = text.toString()) == null) {
            value = "";
        }
        this.lastText = value;
        return this.lastText;
    }

    /**
     * Requires selectTypes to be set. The popup and its dismiss listener are created once, while
     * showing the popup and flipping the arrow happen on every call.
     */
    private final void showTypeSelector() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63510).isSupported) {
            List<PoiSearchTypeSelectStruct> list = this.selectTypes;
            if (list != null) {
                if (this.popupWindow == null) {
                    Context context = getContext();

                    // Receives the index and label of the type picked in the popup.
                    final class ItemSelectHandler extends Lambda<Unit> implements Function2<Integer, String, Unit> {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        ItemSelectHandler() {
                            super(2);
                        }

                        /**
                         * Bridges the boxed Function2 signature to the primitive overload below.
                         */
                        @Override
                        public Unit invoke(Integer index, String text) {
                            invoke(index.intValue(), text);
                            return Unit.INSTANCE;
                        }

                        /**
                         * The label is updated before the callback, and the popup is dismissed
                         * last. Dismissing triggers the dismiss listener, which rotates the arrow
                         * back.
                         */
                        public final void invoke(int index, String text) {
                            if (PatchProxy.proxy(new Object[]{Integer.valueOf(index), text}, this, changeQuickRedirect, false, 63503).isSupported) {
                                return;
                            }
                            PoiTagSearchBarView.this.selectedTypeText.setText(text);
                            PoiSearchBarCallback poiSearchBarCallback = PoiTagSearchBarView.this.getPoiSearchBarCallback();
                            if (poiSearchBarCallback != null) {
                                poiSearchBarCallback.onTypeSelected(index);
                            }
                            PopupWindow popupWindow = PoiTagSearchBarView.this.popupWindow;
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                        }
                    }

                    Function2<Integer, String, Unit> itemSelectHandler = new ItemSelectHandler();
                    this.popupWindow = new PoiFilterPopup(context, list, true, itemSelectHandler);
                    PopupWindow popupWindow = this.popupWindow;
                    if (popupWindow != null) {
                        // Whatever closes the popup, whether a pick or an outside tap, the arrow
                        // returns from -180 to 0 degrees.
                        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onDismiss() {
                                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63504).isSupported) {
                                    PoiTagSearchBarView.animateArrowOf(PoiTagSearchBarView.this, -180.0f, 0.0f);
                                }
                            }
                        });
                    }
                }
                PopupWindow popupWindow2 = this.popupWindow;
                if (popupWindow2 != null) {
                    popupWindow2.showAsDropDown(this.typeSelectContainer);
                }
                // Rotating the arrow to -180 degrees points it the other way while the popup is
                // open.
                animateArrow(0.0f, -180.0f);
            }
        }
    }

    public final void setOnHideImmListener(HideImmCallback hideImmCallback) {
        this.onHideImmListener = hideImmCallback;
    }

    public final void setPoiSearchBarCallback(PoiSearchBarCallback poiSearchBarCallback) {
        this.poiSearchBarCallback = poiSearchBarCallback;
    }

    public final void setHint(String hint) {
        if (!PatchProxy.proxy(new Object[]{hint}, this, changeQuickRedirect, false, 63506).isSupported) {
            this.searchInput.setHint(hint);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 63518).isSupported) {
            String text = editable.toString();
            // Line breaks are not allowed: show a hint and drop the first one.
            if (StringsKt.contains((CharSequence) text, (CharSequence) "\n", false)) {
                CustomToast.makeLongTextFromRes(getContext(), R.string.search_no_line_break).show();
                int index = StringsKt.indexOf(text, "\n", 0, false);
                editable.replace(index, index + 1, "");
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 63508).isSupported) {
            switch (view.getId()) {
                // Focus is cleared before the text is emptied. Setting "" runs onTextChanged with
                // empty text, and only then is the host asked to hide the keyboard.
                case R.id.poi_search_cancel:
                    this.searchInput.clearFocus();
                    this.cancelButton.setVisibility(View.GONE);
                    this.searchInput.setText("");
                    HideImmCallback hideImmCallback = this.onHideImmListener;
                    if (hideImmCallback != null) {
                        hideImmCallback.onHideImm();
                        return;
                    }
                    return;
                case R.id.poi_type_select_container:
                    showTypeSelector();
                    return;
                // A tap anywhere in the input container focuses the field and opens the soft
                // keyboard.
                case R.id.poi_input_container:
                    this.searchInput.requestFocus();
                    KeyboardUtils.showKeyboard(this.searchInput, this.searchInput.getContext());
                    return;
                case R.id.poi_search_clear:
                    // setText("") first runs onTextChanged, which may itself send
                    // onQueryChanged(true) when lastText is non-empty. The explicit call below
                    // then sends another, so the host can be notified twice.
                    this.searchInput.setText("");
                    PoiSearchBarCallback poiSearchBarCallback = this.poiSearchBarCallback;
                    if (poiSearchBarCallback != null) {
                        poiSearchBarCallback.onQueryChanged(true);
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * The keyboard is hidden before focus is dropped, which also triggers the focus listener with
     * false.
     */
    public final void hideKeyboard(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 63507).isSupported) {
            TouchEffectUtils.hideKeyboard(activity, this.searchInput);
            this.searchInput.clearFocus();
        }
    }

    /**
     * With a duration of 0 the arrow jumps straight to the target angle; from only matters as the
     * animator's starting value.
     */
    private final void animateArrow(float from, float to) {
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(from), Float.valueOf(to)}, this, changeQuickRedirect, false, 63516).isSupported) {
            ValueAnimator animator = ObjectAnimator.ofFloat(this.arrowIcon, "rotation", new float[]{from, to});
            animator.setDuration(0);
            animator.start();
        }
    }

    /**
     * Stores the list even when show is false, so a later showTypeSelector can still use it. With
     * show true but an empty list, for example, the selector stays hidden.
     */
    public final void updateTypes(boolean show, List<PoiSearchTypeSelectStruct> types) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(show ? (byte) 1 : (byte) 0), types}, this, changeQuickRedirect, false, 63509).isSupported) {
            return;
        }
        this.selectTypes = types;
        // The type selector is only shown when enabled and there is something to choose.
        this.typeSelectContainer.setVisibility(!show || types == null || types.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{textView, Integer.valueOf(actionId), keyEvent}, this, changeQuickRedirect, false, 63511);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // 3 is the search action of the soft keyboard.
        if (3 == actionId) {
            HideImmCallback hideImmCallback = this.onHideImmListener;
            if (hideImmCallback != null) {
                hideImmCallback.onHideImm();
            }
            PoiSearchBarCallback poiSearchBarCallback = this.poiSearchBarCallback;
            if (poiSearchBarCallback != null) {
                poiSearchBarCallback.onQueryChanged(true);
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!PatchProxy.proxy(new Object[]{charSequence, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, changeQuickRedirect, false, 63517).isSupported) {
            // A single inserted character, count 1, at position start is checked; if it is a
            // newline, it is deleted right away with the same toast.
            if (count == 1 && !TextUtils.isEmpty(charSequence) && '\n' == charSequence.toString().charAt(start)) {
                CustomToast.makeLongTextFromRes(getContext(), R.string.search_no_line_break).show();
                this.searchInput.getEditableText().delete(start, start + 1);
            }
            // When the input becomes empty, a reload is requested only if the last text read
            // through getText was non-empty. The clear and cancel controls are then hidden.
            if (TextUtils.isEmpty(charSequence)) {
                if (!StringUtils.isEmpty(this.lastText)) {
                    PoiSearchBarCallback poiSearchBarCallback = this.poiSearchBarCallback;
                    if (poiSearchBarCallback != null) {
                        poiSearchBarCallback.onQueryChanged(true);
                    }
                }
                this.clearIcon.setVisibility(View.GONE);
                this.cancelButton.setVisibility(View.GONE);
                return;
            }
            // Any non-empty text shows the clear icon; the cancel button is hidden in both
            // branches.
            this.clearIcon.setVisibility(View.VISIBLE);
            this.cancelButton.setVisibility(View.GONE);
            PoiSearchBarCallback poiSearchBarCallback2 = this.poiSearchBarCallback;
            if (poiSearchBarCallback2 != null) {
                poiSearchBarCallback2.onTextEntered();
            }
            if (!this.hasTextChanged) {
                this.hasTextChanged = true;
                if (this.poiSearchBarCallback != null) {
                }
            }
        }
    }

    public PoiTagSearchBarView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The layout is inflated with attachToRoot true, so the children can be found on this view
        // right after.
        LayoutInflater.from(getContext()).inflate(R.layout.poi_tag_search_bar, this, true);
        this.typeSelectContainer = (ViewGroup) findViewById(R.id.poi_type_select_container);
        this.arrowIcon = (AppCompatImageView) findViewById(R.id.poi_type_arrow);
        this.selectedTypeText = (TextView) findViewById(R.id.poi_selected_type_text);
        this.searchInput = (EditText) findViewById(R.id.poi_search_input);
        this.inputContainer = (LinearLayout) findViewById(R.id.poi_input_container);
        this.cancelButton = (DmtTextView) findViewById(R.id.poi_search_cancel);
        this.clearIcon = findViewById(R.id.poi_search_clear);
        this.cancelButton.setOnClickListener(this);
        this.searchInput.addTextChangedListener(this);
        this.searchInput.setOnEditorActionListener(this);
        this.clearIcon.setOnClickListener(this);
        this.typeSelectContainer.setOnClickListener(this);
        this.inputContainer.setOnClickListener(this);
        // Gaining focus hides the cancel button; the callback is told of both gaining and losing
        // focus.
        this.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                if (!PatchProxy.proxy(new Object[]{view, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 63502).isSupported) {
                    if (hasFocus) {
                        PoiTagSearchBarView.this.cancelButton.setVisibility(View.GONE);
                    }
                    PoiSearchBarCallback poiSearchBarCallback = PoiTagSearchBarView.this.getPoiSearchBarCallback();
                    if (poiSearchBarCallback != null) {
                        poiSearchBarCallback.onFocusChanged(hasFocus);
                    }
                }
            }
        });
        // Sets the default hint; setHint replaces it later.
        this.searchInput.setHint(R.string.tag_search_hint);
    }

    public PoiTagSearchBarView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask resets attributeSet to null, and bit 4 resets defStyleAttr to 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public PoiTagSearchBarView(Context context) {
        // Mask 6 sets both bits, giving (context, null, 0).
        this(context, null, 0, 6, null);
    }

    public PoiTagSearchBarView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps attributeSet and only defaults defStyleAttr to 0.
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * A static entry point that lets the popup's dismiss listener run the private animateArrow on
     * the given view.
     */
    public static final void animateArrowOf(PoiTagSearchBarView poiTagSearchBarView, float from, float to) {
        if (!PatchProxy.proxy(new Object[]{poiTagSearchBarView, Float.valueOf(from), Float.valueOf(to)}, null, changeQuickRedirect, true, 63514).isSupported) {
            poiTagSearchBarView.animateArrow(from, to);
        }
    }
}
