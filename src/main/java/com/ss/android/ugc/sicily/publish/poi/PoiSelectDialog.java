/*
 * Hosts the POI picker as a bottom sheet around a ViewPager whose pages come from PoiPagerAdapter.
 * The constructor builds search params from the given PoiDialogParams, wires the header and the
 * pager, and the sheet opens fully expanded on start. While attached to a window, the dialog takes
 * PoiSelection events from the event bus, adds tracking extras, passes them to selectListener and
 * closes itself. Showing the sheet activates the current page, while closing it or tapping the
 * header pauses that page. The result text and the search keyword are read back from the pager
 * adapter.
 */
package com.ss.android.ugc.sicily.publish.poi;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ss.android.ugc.sicily.gateway.sicily.PoiStruct;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.sicily.publishapi.poi.PoiDialogParams;

import org.greenrobot.eventbus.Subscribe;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * 自定义底部显示的POI选择弹窗
 *
 */
public final class PoiSelectDialog extends BottomSheetDialog {

    @kotlin.Metadata
    public interface PoiSelectListener {
        void onSelected(PoiSelection selection);
    }
    public final Activity activity;
    /**
     * Set by the creator after construction; while it is null, selection events do not dismiss the
     * dialog.
     */
    public PoiSelectListener selectListener;
    public PoiSearchDialogParams params;
    /**
     * Records that a type-4 event has arrived; it never forwards anything.
     */
    public boolean guideShown;
    public String keyword;
    public PoiPagerAdapter pagerAdapter;
    public static ChangeQuickRedirect changeRedirect;
    public PoiStruct poi;

    /**
     * 初始化PoiSelectDialog
     *
     * @param activity   宿主Activity
     * @param poiDialogConfig  弹窗配置
     */
    public PoiSelectDialog(Activity activity,PoiDialogParams poiDialogConfig) {
        super(activity,R.style.PoiSelectDialog);
        this.activity=activity;
        // The content view must be set first, because the header and pager lookups below depend on
        // it.
        setContentView(R.layout.dialog_poi_select);
        this.params=new PoiSearchDialogParams("", "", "",
                poiDialogConfig.extraText,"",poiDialogConfig.text,false,poi, "",false,
                poiDialogConfig.extraText,null,poiDialogConfig.flag,false,false);

        Window window = getWindow();
        if (window !=null) {
            // The keyboard stays hidden when the sheet opens, and the window pans rather than
            // resizes when the keyboard appears.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        setOnShowListener(new DialogInterface.OnShowListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void onShow(DialogInterface eventDetail) {
                if (PatchProxy.proxy(new Object[] { eventDetail }, this, changeRedirect, false, 63399).isSupported) {
                    return;
                }
                // The window animations are applied once the dialog is shown, so later transitions
                // use the dialog animation style.
                Window window2 = getWindow();
                if (window2 != null) {
                    window2.setWindowAnimations(R.style.PoiSelectDialogAnimation);
                }
            }
        });
        setupCloseButton();
        initPager();
        Window window3 = getWindow();
        if (window3 != null) {
            // Runs as an application panel window attached to the host activity's window.
            window3.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        }
    }

    private final void setupCloseButton() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 63415).isSupported) {
            return;
        }
        ((LinearLayout) findViewById(R.id.poi_select_header)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[] { view }, this, changeRedirect, false, 63402).isSupported) {
                    return;
                }
                // A header tap only pauses the current page; it does not dismiss the dialog.
                onCloseClicked(PoiSelectDialog.this);
            }
        });
    }

    private final void initPager() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 63408).isSupported) {
            return;
        }
        // Touches outside the sheet cancel it.
        setCanceledOnTouchOutside(true);
        pagerAdapter=new PoiPagerAdapter(activity,params);
       ((ViewPager)findViewById(R.id.poi_select_pager)).setAdapter(pagerAdapter);
        ((ViewPager) findViewById(R.id.poi_select_pager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onPageScrollStateChanged(int state) {
                if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeRedirect, false, 63400).isSupported) {
                    return;
                }
                // 1 is ViewPager.SCROLL_STATE_DRAGGING: the visible page is paused as soon as a
                // swipe starts, and onPageSelected then makes the new page current.
                if (state == 1) {
                    pagerAdapter.pauseCurrentPage();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeRedirect, false, 63401).isSupported) {
                    return;
                }
                pagerAdapter.setCurrentPage(position);
            }

        });
        // Both calls need pagerAdapter, so they must follow its creation above; false is passed on
        // to setNotShowNoMyLocation.
        setPagerEnabled(false);
        setKeyword(keyword);
    }

    private final void setKeyword(String keyword) {
        if (PatchProxy.proxy(new Object[]{ keyword}, this, changeRedirect, false, 63407).isSupported) {
            return;
        }
        // TextUtils.isEmpty treats null and an empty string alike, so neither one changes the
        // title.
        if (!TextUtils.isEmpty(keyword)) {
            pagerAdapter.setPoiTitle(keyword);
        }
    }

    private final void setPagerEnabled(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 63406).isSupported) {
            return;
        }
        pagerAdapter.setNotShowNoMyLocation(visible);
    }

    @Subscribe
    public final void onEvent(PoiSelection selection) {
        if (PatchProxy.proxy(new Object[]{selection}, this, changeRedirect, false, 63404).isSupported) {
            return;
        }
        // Type 4 only sets guideShown and returns, so it never reaches the listener and never
        // dismisses the sheet.
        if (selection.type == 4) {
            if (!this.guideShown) {
                this.guideShown = true;
                return;
            }
            return;
        } else if (selection.type == 8) {
            PoiSelectListener poiSelectListener = this.selectListener;
            if (poiSelectListener != null) {
                poiSelectListener.onSelected(selection);
            }
        }
        // Extras are attached before the listener sees the selection, and then the sheet closes.
        // With no listener the event is ignored and the sheet stays open.
        if (this.selectListener != null) {
            selection.extras = buildTrackingParams();
            PoiSelectListener poiSelectListener2 = this.selectListener;
            if (poiSelectListener2 != null) {
                poiSelectListener2.onSelected(selection);
            }
            dismiss();
        }
    }

    private final Map<String, String> buildTrackingParams() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 63416);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        // A single-entry map: a guide code of 1 gives is_open_gps_guide mapped to "1".
        return MapsKt.mapOf(TuplesKt.to("is_open_gps_guide", String.valueOf(this.pagerAdapter.getGpsGuideCode())));
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 63411).isSupported) {
            return;
        }
        super.show();
        // Runs after super.show, so the page is activated once the sheet is on screen.
        pagerAdapter.activateCurrentPage();
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 63410).isSupported) {
            return;
        }
        // The current page is paused and all pages are notified before the window goes; the
        // dismiss listener fires as part of super.dismiss.
        refreshPagerData();
        PoiPagerAdapter poiPagerAdapter = pagerAdapter;
        if (poiPagerAdapter != null) {
            poiPagerAdapter.notifyPages();
        }
        super.dismiss();
    }

    /**
     * Static helper for the header click listener; it runs the same pause as dismiss but does not
     * close the sheet.
     */
    public static final void onCloseClicked(PoiSelectDialog dialog) {
        if (PatchProxy.proxy(new Object[]{ dialog}, null, changeRedirect, true, 63412).isSupported) {
            return;
        }
        dialog.refreshPagerData();
    }

    private final void refreshPagerData() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 63413).isSupported) {
            return;
        }
        pagerAdapter.pauseCurrentPage();
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 63403).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        // Registered only while attached, so PoiSelection events posted while the sheet is off
        // screen are not delivered to it.
        EventBusHelper.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 63417).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 63405).isSupported) {
            return;
        }
        super.onStart();
        // 3 is BottomSheetBehavior.STATE_EXPANDED; with skipCollapsed set, the sheet opens fully
        // and closes without stopping at the peek height.
        getBehavior().setState(3);
        getBehavior().setSkipCollapsed(true);
    }

    public final String getResultText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 63409);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Delegates to the pager adapter; DismissForwarder sends this value to the listener as the
        // changed keyword.
        return this.pagerAdapter.getCurrentLogId2();
    }

    public final String getSearchKeyword() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 63414);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Delegates to the pager adapter; PoiSelectForwarder puts this value into every
        // PoiChangeParams it builds.
        return this.pagerAdapter.getPoiSearchRegionType2();
    }
}
