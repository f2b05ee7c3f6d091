/*
 * Lazily creates one LiveStateHolder per instance and keeps it in a Compose state. The first call
 * registers its StateEntry in owner.animations, and every call rebinds supplier and callback and
 * refreshes against owner.segment().
 */
package elrelix

import androidx.compose.runtime.mutableStateOf

class RememberStateHolder(
    val owner: StateValueHolder,
    val factory: TwoWayConverter<Any?, Any>,
    key: String?
) {
    val state = mutableStateOf<LiveStateHolder?>(null)

    fun rememberItem(callback: Function1<Any?, Any?>, supplier: Function1<Any?, Any>): LiveStateHolder {
        val current = state.value
        val (effectiveKey, effectiveFallback) = callback to supplier

        return current ?: run {
            // On creation supplier runs twice, once for the entry's value and once to seed the
            // vector; factory must be a TwoWayConverterImpl whose vector is a FloatSeries, or the
            // cast throws.
            val initial = effectiveFallback(owner.currentState())
            val fallback = effectiveFallback(owner.currentState())
            @Suppress("UNCHECKED_CAST")
            val series = ((factory as TwoWayConverterImpl<Any?, Any>).convertToVector(fallback) as FloatSeries).apply { reset() }

            val entry = StateEntry(owner, initial, series, factory)
            val newView = LiveStateHolder(this, entry, effectiveKey, effectiveFallback)

            state.value = newView
            owner.animations.add(entry)
            newView
        }.also { view ->
            view.fallback = supplier
            view.mapper = callback
            view.refresh(owner.segment())
        }
    }
}
