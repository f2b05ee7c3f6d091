package elrelix

/**
 * Click action bound to one value. Kind 1 (the related-guides row) hands the guide to its
 * callback.
 */
class BoundAction(val kind: Int, val callback: (Article) -> Unit, val value: Article) : () -> Unit {
    override fun invoke() {
        callback(value)
    }
}
