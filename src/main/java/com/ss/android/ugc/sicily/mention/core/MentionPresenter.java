/*
 * Holds the state of one mention session and binds it to a Presenter view. Construction installs a
 * MentionTextViewModel as the initial view, a new MentionPresenterDelegate, an empty name map and
 * an empty keyword. The ModelDefaults constructor then hands the defaults to that delegate.
 * setView replaces the view and calls attach with this object, which is possible because the class
 * implements Presenter.View2.
 */
package com.ss.android.ugc.sicily.mention.core;

import android.util.ArrayMap;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.mention.contract.ContractDefaults;
import com.ss.android.ugc.sicily.mention.contract.ModelDefaults;
import com.ss.android.ugc.sicily.mention.contract.Presenter;
import com.ss.android.ugc.sicily.mention.misc.MentionHolder;
import com.ss.android.ugc.sicily.mention.presenter.MentionPresenterDelegate;
import com.ss.android.ugc.sicily.mention.source.MentionTextViewModel;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class MentionPresenter implements ContractDefaults, Presenter.View2 {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect quickRedirect;
    public MentionPresenterDelegate binder;
    public String keyword;
    public final ArrayMap<String, String> userNames;
    public Presenter view;
    public int pageSize = 50;
    /**
     * Insertion-ordered and created once; the reference is final, so callers clear or modify it
     * rather than replace it.
     */
    public final Set<String> selectedUids = new LinkedHashSet();
    public final Map<String, CurrentPageInfo> pageInfos = new LinkedHashMap();
    /**
     * Captured once at construction as the current epoch milliseconds in decimal, so two
     * presenters created in the same millisecond get the same id.
     */
    public String sessionId = String.valueOf(System.currentTimeMillis());
    public final MentionHolder tracker = new MentionHolder();

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public MentionPresenter() {
        // The initial view is only assigned, never attached; attach runs only through setView.
        this.view = new MentionTextViewModel("");
        this.binder = new MentionPresenterDelegate();
        this.userNames = new ArrayMap<>();
        this.keyword = "";
    }

    public MentionPresenter(ModelDefaults modelDefaults) {
        this();
        // This must come after this(), because binder is created there and would still be null
        // before it.
        this.binder.setPresenter(modelDefaults);
    }

    public void setView(Presenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, quickRedirect, false, 53553).isSupported) {
            return;
        }
        // The view is assigned before attach so it is already in place when attach runs. A null
        // presenter throws NullPointerException on the attach call.
        this.view = presenter;
        this.view.attach(this);
    }
}
