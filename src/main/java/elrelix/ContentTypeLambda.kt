/*
 * Adapts a per-item contentType function to a lookup by index into items.
 */
package elrelix

class ContentTypeLambda(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
