/*
 * Static pass-through that points a MediaMetadataRetriever at a MediaDataSource before metadata is
 * read.
 */
package elrelix;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;

public abstract class MediaMetadataHelper {
    public static void setDataSource(MediaMetadataRetriever retriever, MediaDataSource mediaDataSource) {
        retriever.setDataSource(mediaDataSource);
    }
}
