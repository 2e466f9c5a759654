/*
 * A stateless zero-argument Kotlin function whose shared INSTANCE always answers false;
 * EditorOptions uses it as the default audioMutedCheck.
 */
package dmt.av.video.editing;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AudioMutedDefault extends Lambda implements Function0 {
    public static final AudioMutedDefault INSTANCE = new AudioMutedDefault();


    public final boolean evaluate() {
        return false;
    }

    public AudioMutedDefault() {
        super(0);
    }

    @Override
    public Object invoke() {
        return this.evaluate();
    }
}
