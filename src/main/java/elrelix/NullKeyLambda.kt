/*
 * Key function that ignores its argument and always returns null.
 */
package elrelix

object NullKeyLambda : (Any?) -> Any? {
    override fun invoke(article: Any?): Nothing? = null
}
