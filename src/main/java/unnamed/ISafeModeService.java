/*
 * Contract of a safe-mode service that init sets up from a Context.
 */
package unnamed;

import android.content.Context;

import kotlin.Metadata;

@Metadata
public interface ISafeModeService {
    void init(Context context);
}
