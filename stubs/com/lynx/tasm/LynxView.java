// Stand-in for the Lynx engine's view (the Lynx renderer is not served): a plain View that renders
// nothing. A template load reports to the view's clients that it failed.
package com.lynx.tasm;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LynxView extends View {
    private final List<LynxViewClient> clients = new ArrayList<>();
    private String templateUrl;

    public LynxView(Context context) {
        super(context);
    }

    public void addLynxViewClient(LynxViewClient client) {
        if (client != null) {
            clients.add(client);
        }
    }

    /**
     * No engine is there to fetch and run the template, so every client hears that the load
     * failed.
     */
    public void renderTemplateUrl(String url, String data) {
        templateUrl = url;
        for (LynxViewClient client : new ArrayList<>(clients)) {
            client.onLoadFailed("Lynx engine not available, template not rendered: " + url);
        }
    }

    public String getTemplateUrl() {
        return templateUrl;
    }
}
