package com.bytedance.ies.xbridge.model.results;

import java.util.List;

/**
 * A result a bridge method sends back to the page.
 */
public abstract class BaseResultModel {
    /**
     * The names of the result's fields, as the page reads them.
     */
    public abstract List<String> keys();
}
