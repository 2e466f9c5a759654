/*
 * Supplies an optional Bundle to bindView and OperatorSession.bind.
 */
package com.ss.android.ugc.core.operator_api;

import android.os.Bundle;

public interface BundleProvider {
    Bundle getBundle();
}
