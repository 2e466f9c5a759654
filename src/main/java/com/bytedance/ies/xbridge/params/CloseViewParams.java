/*
 * Decodes a close-view request into a model with one container id, an optional list of ids and an
 * animation flag. The nested factory reads each key from BridgeParams. It keeps the single id only
 * when it is non-empty, turns every list entry into a string, and copies the flag as read.
 * getNames lists the same three keys the factory reads.
 */
package com.bytedance.ies.xbridge.params;

import com.bytedance.ies.xbridge.ArrayParam;
import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.model.params.BaseParamModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CloseViewParams extends BaseParamModel {

    /**
     * Shared factory instance; it holds no fields, so one instance serves every decode.
     */
    public static final CloseViewParamsFactory decoder = new CloseViewParamsFactory();

    public String containerID;

    public List<String> containerIDs;

    public boolean animated;


    @Override
    public List<String> getNames() {
        return CollectionsKt.listOf("containerID", "animated", "containerIDs");
    }


    public static final class CloseViewParamsFactory {

        public final CloseViewParams decode(final BridgeParams params) {
            String containerID = BridgeParamUtils.optString(params, "containerID", (String)null, 2, (Object)null);
            boolean animated = BridgeParamUtils.optBoolean(params, "animated", false, 2, (Object)null);
            ArrayParam containerIDArray = BridgeParamUtils.optArray(params, "containerIDs", (ArrayParam)null, 2, (Object)null);
            CloseViewParams model = new CloseViewParams();
            // An empty id leaves containerID null, so the model holds either null or a non-empty
            // id.
            if (containerID.length() > 0) {
                model.containerID = containerID;
            }

            // A missing array, or one whose toList gives null, leaves containerIDs null rather
            // than an empty list.
            if (containerIDArray != null) {
                Iterable iterable = containerIDArray.toList();
                if (iterable != null) {
                    // The list is pre-sized to the source's size when it is a Collection, else 10.
                    // Each item goes through String.valueOf, so a number 3 becomes "3" and a null
                    // item becomes "null".
                    Collection collection = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
                    for (Object item : iterable) {
                        collection.add(String.valueOf(item));
                    }
                    model.containerIDs = (List)collection;
                }
            }

            model.animated = animated;
            return model;
        }

    }
}
