/*
 * Holds a zero default flag and, when the class loads, builds a tag for "StorageNotLowTracker" and
 * asserts that the tag is non-null.
 */
package elrelix;

public abstract class StorageNotLowTrackerConstants {

    public static final int DEFAULT_FLAG = 0;

    static {
        String tagWithPrefix = SwitchableComponent.tagFor(
                "StorageNotLowTracker");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"StorageNotLowTracker\")");
    }
}
