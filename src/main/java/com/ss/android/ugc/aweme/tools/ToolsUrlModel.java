package com.ss.android.ugc.aweme.tools;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * A resource of the creation tools (a filter's package, an effect's file) as the server names it:
 * its uri and the URLs it can be fetched from. Two models are equal when both match.
 */
public class ToolsUrlModel implements Serializable {
    public String uri;
    public List<String> urlList;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToolsUrlModel)) {
            return false;
        }
        return Objects.equals(uri, ((ToolsUrlModel) other).uri) && Objects.equals(urlList, ((ToolsUrlModel) other).urlList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uri, urlList);
    }

    @Override
    public String toString() {
        return "ToolsUrlModel(uri=" + uri + ", urlList=" + urlList + ")";
    }
}
