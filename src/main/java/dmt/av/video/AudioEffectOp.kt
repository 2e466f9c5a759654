package dmt.av.video

import com.bytedance.creativex.editor.preview.IAudioEffectParam

/**
 * Turns the given audio effects on (enabled) or off.
 */
class AudioEffectOp(val enabled: Boolean, val params: List<IAudioEffectParam>) {
    companion object {
        @JvmStatic
        fun create(enabled: Boolean, param: IAudioEffectParam) = AudioEffectOp(enabled, listOf(param))

        @JvmStatic
        fun createFromList(params: List<IAudioEffectParam>) = AudioEffectOp(true, params)
    }
}
