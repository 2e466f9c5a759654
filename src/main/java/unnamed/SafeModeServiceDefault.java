package unnamed;

import android.content.Context;

import kotlin.Metadata;

/**
 * The fallback ServiceLocator registers when no safe-mode service is bound: init sets nothing up.
 */
@Metadata
public final class SafeModeServiceDefault implements ISafeModeService {
    @Override // unnamed.ISafeModeService
    public void init(Context context) {
    }
}
