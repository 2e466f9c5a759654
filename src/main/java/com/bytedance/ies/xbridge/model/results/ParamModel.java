package com.bytedance.ies.xbridge.model.results;

import java.util.List;

/**
 * A typed model a bridge method reads or sends back.
 */
public abstract class ParamModel {
    /**
     * The names of the model's fields, as the page reads them.
     */
    public abstract List<String> getNames();
}
