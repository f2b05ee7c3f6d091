/*
 * Abstract RemoteStub subclass that passes null to its parent constructor and defines
 * DEFAULT_INDEX as 0.
 */
package elrelix;

public abstract class BaseSpamConstants extends RemoteStub implements AppRemoteInterface {
    public static final int DEFAULT_INDEX = 0;

    protected BaseSpamConstants() {
        super(null);
    }
}
