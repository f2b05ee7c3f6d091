/*
 * Builds a cache key for a File from its path. When asked to, it adds the last-modified time so
 * that a changed file gets a new key.
 */
package elrelix;

import java.io.File;

public final class FileCacheKeyer implements FileKeyGenerator {
    public final boolean $includeLastModified;

    public FileCacheKeyer(boolean includeLastModified) {
        this.$includeLastModified = includeLastModified;
    }

    @Override // elrelix.FileKeyGenerator
    public final String generateKey(Object obj, KeyOptions keyOptions) {
        File file = (File) obj;
        if (this.$includeLastModified) {
            // For example, /a/b.png last modified at 1000 gives "/a/b.png:1000". File.lastModified
            // returns 0 for a missing file.
            return file.getPath() + ":" + file.lastModified();
        }
        return file.getPath();
    }
}
