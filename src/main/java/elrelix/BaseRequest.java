/*
 * Declares request types as a ViewModelMapValue subtype, adding no members.
 */
package elrelix;

public abstract class BaseRequest extends ViewModelMapValue {}
