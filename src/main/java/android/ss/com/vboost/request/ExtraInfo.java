package android.ss.com.vboost.request;

import android.os.Bundle;

/**
 * The client's extras, carried with the inner request.
 */
public class ExtraInfo {
    public Bundle extras;

    @Override
    public String toString() {
        return String.valueOf(extras);
    }
}
