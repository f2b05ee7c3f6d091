/*
 * Accepts newPin and returns at once without suspending; its body is empty.
 */
package elrelix

suspend inline fun stringSuspendLambda(newPin: String) {
}
