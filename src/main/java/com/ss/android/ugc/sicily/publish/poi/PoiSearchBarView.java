/*
 * A composite search bar for picking points of interest: it inflates poi_search_bar, wires the
 * input, the clear and confirm buttons and the type selector back to itself, and forwards user
 * actions to a PoiSearchCallback and a HideImmCallback set by the owner. Typing shows or hides the
 * clear button and reports text entry, while confirm, clear, the keyboard search action and
 * emptying the field request onSearch(true). The type dropdown is a PoiFilterPopup built lazily
 * from the list given to updatePoiList, and the arrow icon rotates to show whether it is open.
 * Each method first asks PatchProxy and returns early when a patch handles the call.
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

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.sicily.publish.utils.CustomToast;
import com.ss.android.ugc.tools.utils.KeyboardUtils;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

@Metadata
public final class PoiSearchBarView extends FrameLayout implements TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * Consulted by every PatchProxy.proxy call in this class; when the result reports isSupported,
     * the method returns at once, using the patch's result where it has one.
     */
    public static ChangeQuickRedirect patchRedirect;
    public static final Companion Companion = new Companion(null);
    public HideImmCallback onHideImmListener;
    public PoiSearchCallback poiSearchCallback;
    /**
     * Starts empty and is never null; only getText updates it, and onTextChanged checks it before
     * requesting a search when the field empties.
     */
    public String lastText = "";
    /**
     * Set on the first non-empty text change and never reset in this class.
     */
    public boolean hasTypedText;
    public final EditText searchInput;
    public final View clearButton;
    public final DmtTextView confirmButton;
    /**
     * Dropdown options supplied by updatePoiList; showPoiDropdown does nothing while this is null.
     */
    public List<PoiSearchTypeSelectStruct> poiList;
    public final ViewGroup dropdownAnchor;
    public final LinearLayout searchContainer;
    public final AppCompatImageView arrowIcon;
    public final TextView selectedPoiText;
    /**
     * Built on the first dropdown open and reused afterwards; updatePoiList does not touch it, so
     * the popup keeps the list it was built with.
     */
    public PopupWindow popupWindow;

    public final HideImmCallback getOnHideImmListener() {
        return onHideImmListener;
    }

    public final PoiSearchCallback getPoiSearchBarCallback() {
        return poiSearchCallback;
    }

    /**
     * Clears the editable in place, which runs the TextWatcher callbacks, so onTextChanged hides
     * the clear button and may request a search.
     */
    public final void clearText() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63393).isSupported) {
            return;
        }
        Editable text = searchInput.getText();
        if (text != null) {
            text.clear();
        }
    }

    /**
     * Maps a null editable to "", and stores the result in lastText as a side effect of reading
     * it.
     */
    public final String getText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63392);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        Editable text = searchInput.getText();
        String value = text != null ? text.toString() : null;
        lastText = value != null ? value : "";
        return lastText;
    }

    /**
     * Opens the dropdown below the type selector and rotates the arrow from 0 to -180 degrees; the
     * dismiss listener rotates it back from -180 to 0.
     */
    private final void showPoiDropdown() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63390).isSupported) {
            return;
        }
        List<PoiSearchTypeSelectStruct> list = poiList;
        if (list != null) {
            if (popupWindow == null) {
                Context context = getContext();
                @Metadata
                final class SelectedPoiHandler extends Lambda implements Function2 {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Object invoke(Object number, Object text) {
                        invoke(((Number) number).intValue(), (String) text);
                        return Unit.INSTANCE;
                    }

                    /**
                     * Shows the chosen label, reports its index through onTypeSelected and then
                     * dismisses the popup, which fires the dismiss listener and turns the arrow
                     * back.
                     */
                    public final void invoke(int i, String str) {
                        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), str}, this, changeQuickRedirect, false, 63382).isSupported) {
                            return;
                        }
                        PoiSearchBarView.this.selectedPoiText.setText(str);
                        PoiSearchCallback poiSearchBarCallback = PoiSearchBarView.this.getPoiSearchBarCallback();
                        if (poiSearchBarCallback != null) {
                            poiSearchBarCallback.onTypeSelected(i);
                        }
                        PopupWindow dismissible = PoiSearchBarView.this.popupWindow;
                        if (dismissible != null) {
                            dismissible.dismiss();
                        }
                    }

                    public SelectedPoiHandler() {
                        super(2);
                    }
                }
                SelectedPoiHandler selectedHandler = new SelectedPoiHandler();
                // The popup receives the list present at first opening, and the handler closes
                // over this view to reach its label, callback and popup.
                popupWindow = new PoiFilterPopup(context, list, false, selectedHandler);
                final PopupWindow popupWindow2 = popupWindow;
                if (popupWindow2 != null) {
                    popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onDismiss() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63383).isSupported) {
                                return;
                            }
                            PoiSearchBarView.animateArrowFromListener(PoiSearchBarView.this, -180.0f, 0.0f);
                        }
                    });
                }
            }
            PopupWindow dismissible = popupWindow;
            if (dismissible != null) {
                dismissible.showAsDropDown(dropdownAnchor);
            }
            // The rotation runs after the popup is shown, so the arrow flips even when the popup
            // was already open.
            animateArrow(0.0f, -180.0f);
        }
    }

    public final void setOnHideImmListener(HideImmCallback hideImmCallback) {
        onHideImmListener = hideImmCallback;
    }

    public final void setPoiSearchBarCallback(PoiSearchCallback poiSearchCallback) {
        this.poiSearchCallback = poiSearchCallback;
    }

    public final void setHint(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 63386).isSupported) {
            return;
        }
        searchInput.setHint(str);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, patchRedirect, false, 63398).isSupported) {
            return;
        }
        // Line breaks are not allowed in the search query: warn and strip the first one.
        String obj = editable.toString();
        if (StringsKt.contains((CharSequence) obj, (CharSequence) "\n", false)) {
            CustomToast.makeLongTextFromRes(getContext(), R.string.search_no_line_break).show();
            int a2 = StringsKt.indexOf(obj, "\n", 0, false);
            editable.replace(a2, a2 + 1, "");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 63388).isSupported) {
            return;
        }
        int id = view.getId();
        if (id == R.id.poi_search_confirm) {
            PoiSearchCallback poiSearchCallback = this.poiSearchCallback;
            if (poiSearchCallback != null) {
                poiSearchCallback.onSearch(true);
            }
            HideImmCallback hideImmCallback = this.onHideImmListener;
            if (hideImmCallback != null) {
                hideImmCallback.onHideImm();
            }
        } else if (id == R.id.poi_search_clear) {
            // Setting empty text also runs onTextChanged, which can request a search on its own
            // before the explicit call below.
            this.searchInput.setText("");
            PoiSearchCallback poiSearchCallback2 = this.poiSearchCallback;
            if (poiSearchCallback2 != null) {
                poiSearchCallback2.onSearch(true);
            }
        } else if (id == R.id.poi_type_select_container) {
            showPoiDropdown();
        } else if (id == R.id.poi_input_container) {
            this.searchInput.requestFocus();
            EditText input = this.searchInput;
            KeyboardUtils.showKeyboard(input, input.getContext());
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (PatchProxy.proxy(new Object[]{charSequence, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)}, this, patchRedirect, false, 63396).isSupported) {
            return;
        }
        if (i3 == 1 && !TextUtils.isEmpty(charSequence)) {
            CharSequence charSequence2 = charSequence;
            if ('\n' == charSequence2.toString().charAt(i)) {
                CustomToast.makeLongTextFromRes(getContext(), R.string.search_no_line_break).show();
                this.searchInput.getEditableText().delete(i, i + 1);
            }
        }
        // An empty field hides the clear button and requests a search only if the check on
        // lastText passes; lastText holds the value from the last getText call, not the previous
        // keystroke.
        if (TextUtils.isEmpty(charSequence)) {
            if (!com.bytedance.common.utility.o.a(this.lastText)) {
                PoiSearchCallback poiSearchCallback = this.poiSearchCallback;
                if (poiSearchCallback != null) {
                    poiSearchCallback.onSearch(true);
                }
            }
            this.clearButton.setVisibility(View.GONE);
        } else {
            // Non-empty text shows the clear button and reports every such change through
            // onTextEntered.
            this.clearButton.setVisibility(View.VISIBLE);
            PoiSearchCallback poiSearchCallback2 = this.poiSearchCallback;
            if (poiSearchCallback2 != null) {
                poiSearchCallback2.onTextEntered();
            }
            if (!this.hasTypedText) {
                this.hasTypedText = true;
                if (this.poiSearchCallback != null) {
                }
            }
        }
    }

    /**
     * Hides the soft keyboard for the input and drops its focus, which reports
     * onFocusChanged(false) through the focus listener when the field had focus.
     */
    public final void hideKeyboard(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 63387).isSupported) {
            return;
        }
        KeyboardUtils.hideKeyboard(this.searchInput, activity);
        this.searchInput.clearFocus();
    }

    /**
     * Sets the arrow's rotation property from f to f2 with zero duration, so the change takes
     * effect at once; for example, (0, -180) turns the arrow half a circle.
     */
    private final void animateArrow(float f, float f2) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(f), Float.valueOf(f2)}, this, patchRedirect, false, 63395).isSupported) {
            return;
        }
        ValueAnimator ofFloat = ObjectAnimator.ofFloat(this.arrowIcon, "rotation", f, f2);
        ofFloat.setDuration(0L);
        ofFloat.start();
    }

    /**
     * Stores the dropdown list and decides whether the type selector is shown; when z is true the
     * list must be non-null because isEmpty is called on it.
     */
    public final void updatePoiList(boolean z, List<PoiSearchTypeSelectStruct> list) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0), list}, this, patchRedirect, false, 63389).isSupported) {
            return;
        }
        poiList = list;
        ViewGroup viewGroup = dropdownAnchor;
        // 8 is View.GONE and 0 is View.VISIBLE; for example, z=true with two entries gives 0,
        // while z=false or an empty list gives 8.
        int i = 8;
        if (z && (!list.isEmpty())) {
            i = 0;
        }
        viewGroup.setVisibility(i);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{textView, Integer.valueOf(i), keyEvent}, this, patchRedirect, false, 63391);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (3 == i) {
            HideImmCallback onHideImmListener2 = getOnHideImmListener();
            if (onHideImmListener2 != null) {
                onHideImmListener2.onHideImm();
            }
            PoiSearchCallback poiSearchBarCallback = getPoiSearchBarCallback();
            if (poiSearchBarCallback != null) {
                poiSearchBarCallback.onSearch(true);
            }
        }
        return false;
    }

    /**
     * Inflates poi_search_bar with this view as parent and binds the children by id; each cast
     * throws if the layout supplies a view of another type. All click, text and editor listeners
     * point back to this view, and focus changes are passed on to onFocusChanged.
     */
    public PoiSearchBarView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater.from(getContext()).inflate(R.layout.poi_search_bar, (ViewGroup) this, true);
        View findViewById = findViewById(R.id.poi_type_select_container);
        this.dropdownAnchor = (ViewGroup) findViewById;
        View findViewById2 = findViewById(R.id.poi_type_arrow);
        this.arrowIcon = (AppCompatImageView) findViewById2;
        View findViewById3 = findViewById(R.id.poi_selected_type_text);
        this.selectedPoiText = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.poi_search_input);
        this.searchInput = (EditText) findViewById4;
        View findViewById5 = findViewById(R.id.poi_input_container);
        this.searchContainer = (LinearLayout) findViewById5;
        View findViewById6 = findViewById(R.id.poi_search_confirm);
        this.confirmButton = (DmtTextView) findViewById6;
        View findViewById7 = findViewById(R.id.poi_search_clear);
        this.clearButton = findViewById7;
        this.confirmButton.setOnClickListener(this);
        this.searchInput.addTextChangedListener(this);
        this.searchInput.setOnEditorActionListener(this);
        this.clearButton.setOnClickListener(this);
        this.dropdownAnchor.setOnClickListener(this);
        this.searchContainer.setOnClickListener(this);
        this.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFocusChange(View view, boolean z) {
                if (PatchProxy.proxy(new Object[]{view, Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 63381).isSupported) {
                    return;
                }
                PoiSearchCallback focusCallback = PoiSearchBarView.this.getPoiSearchBarCallback();
                if (focusCallback != null) {
                    focusCallback.onFocusChanged(z);
                }
            }
        });
        this.searchInput.setHint(R.string.poi_search_hint);
    }

    /**
     * Default-argument bridge: bit 2 of i2 replaces attributeSet with null and bit 4 replaces the
     * style with 0; for example, i2=6 from the one-argument constructor clears both.
     */
    public PoiSearchBarView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public PoiSearchBarView(Context context) {
        this(context, null, 0, 6, null);
    }

    public PoiSearchBarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Receiver for the bar's events; every onSearch call made in this class passes true.
     */
    @Metadata
    public interface PoiSearchCallback {
        void onTypeSelected(int i);

        void onSearch(boolean z);

        void onFocusChanged(boolean z);

        void onTextEntered();

        void onClose();
    }

    /**
     * Static path the dismiss listener uses to reach the private animateArrow; the patch check
     * passes null as the receiver because the method is static.
     */
    public static final void animateArrowFromListener(PoiSearchBarView poiSearchBarView, float f, float f2) {
        if (PatchProxy.proxy(new Object[]{poiSearchBarView, Float.valueOf(f), Float.valueOf(f2)}, null, patchRedirect, true, 63397).isSupported) {
            return;
        }
        poiSearchBarView.animateArrow(f, f2);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
