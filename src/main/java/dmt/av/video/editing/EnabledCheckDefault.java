/*
 * A stateless zero-argument function whose shared INSTANCE always answers false; EditorOptions
 * uses it as the default enabledCheck.
 */
package dmt.av.video.editing;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EnabledCheckDefault extends Lambda implements Function0 {

    public static final EnabledCheckDefault INSTANCE = new EnabledCheckDefault();
    public final boolean evaluate() {
        return false;
    }

    public EnabledCheckDefault() {
        super(0);
    }

    @Override
    public Object invoke() {
        return this.evaluate();
    }
}
