/*
 * Abstract base class with no members beyond an empty public constructor.
 */
package elrelix;

public abstract class BaseTask {
    public BaseTask() {
    }
}
