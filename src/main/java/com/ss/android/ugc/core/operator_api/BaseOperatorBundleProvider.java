/*
 * Default BundleProvider for subclasses: getBundle returns null, meaning no extra Bundle is
 * supplied.
 */
package com.ss.android.ugc.core.operator_api;

import android.os.Bundle;

public abstract class BaseOperatorBundleProvider implements BundleProvider {
    @Override // com.ss.android.ugc.core.operator_api.BundleProvider
    public Bundle getBundle() {
        return null;
    }
}
