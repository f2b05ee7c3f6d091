package elrelix

// Jumps straight to the given item: stores the new position, resets the
// placement animation data and forces a remeasure.
suspend fun ScrollToItemCoroutine(
    state: ve2,
    index: Int,
    scrollOffset: Int
) {
    val scrollPosition = state.c
    scrollPosition.f(index, scrollOffset)
    scrollPosition.d = null
    val animator = state.p
    (animator.a as LinkedHashMap<*, *>).clear()
    animator.b = vp4.t
    // When m is null, no remeasure is forced here.
    state.m?.forceRemeasure()
}
