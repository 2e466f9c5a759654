/*
 * A Lynx UI group for one pager page. It stores the tag from the "tag" prop and passes each new
 * tag to an optional TagListener. It also notes whether the bound events include "attach", so
 * sendAttachEvent sends an event carrying the attach flag, tag and index only when a listener
 * exists.
 */
package com.bytedance.ies.xelement.viewpager.childitem;

import android.content.Context;
import android.view.View;

import com.lynx.tasm.behavior.j;
import com.lynx.tasm.behavior.m;
import com.lynx.tasm.behavior.ui.UIGroup;
import com.lynx.tasm.behavior.ui.view.a_2;
import com.lynx.tasm.c_2;

import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LynxViewpagerItem extends UIGroup {
    public static final Companion companion = new Companion(null);
    /**
     * Stays false until setEvents receives a non-null map, and a null map leaves the earlier value
     * unchanged.
     */
    public boolean attachEnabled;
    /**
     * Set by setFoldLayout; while it is null, setTag notifies no one.
     */
    public TagListener foldLayout;
    public String tag;

    @Metadata
    public interface TagListener {
        void onTagChanged(String str);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * String.valueOf turns an unset tag into the text "null", so this never returns null.
     */
    public final String getTag() {
        return String.valueOf(this.tag);
    }

    public LynxViewpagerItem(j jVar) {
        super(jVar);
    }

    @Override
    public View createView(Context context) {
        return createInnerView(context);
    }

    public a_2 createInnerView(Context context) {
        return new a_2(context);
    }

    @Override
    public void setEvents(Map map) {
        super.setEvents(map);
        if (map != null) {
            this.attachEnabled = map.containsKey("attach");
        }
    }

    public final void setFoldLayout(TagListener tagListener) {
        this.foldLayout = tagListener;
    }

    // Emits an "attach" event only when the front end listens for it.
    public final void sendAttachEvent(boolean z, int i) {
        if (this.attachEnabled) {
            c_2 emitter = this.mContext.c;
            // The event is tied to this UI through getSign() and is named "attach".
            com.lynx.tasm.c.c_2 event = new com.lynx.tasm.c.c_2(getSign(), "attach");
            event.a("attach", Boolean.valueOf(z));
            event.a("tag", getTag());
            event.a("index", Integer.valueOf(i));
            emitter.a(event);
        }
    }

    @m(a = "tag")
    public final void setTag(String str) {
        this.tag = str;
        TagListener tagListener = this.foldLayout;
        if (tagListener != null) {
            // The listener receives the raw value, which can be null, unlike getTag, which would
            // return "null".
            tagListener.onTagChanged(str);
        }
    }
}
