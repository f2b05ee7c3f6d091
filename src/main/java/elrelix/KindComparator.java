/*
 * A single Comparator whose kind, fixed at construction, selects one of fourteen orderings (kinds
 * 0 to 13), or natural ordering for any other value. Several kinds hand off to static helpers on
 * Firestore, Compose or AsyncQueue types, and the rest compare files, byte arrays or keys
 * directly. Callers must pass elements of the type the kind expects, or the casts throw
 * ClassCastException.
 */
package elrelix;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.android.LayoutIntrinsicsKt;

import com.google.firebase.firestore.core.FieldFilter;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.model.TargetIndexMatcher;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Util;

import java.io.File;
import java.util.Comparator;

public final class KindComparator implements Comparator {
    public final int kind;

    public KindComparator(int kind){
        this.kind = kind;
    }
    public final int compare(Object o1, Object o2) {
        switch(this.kind) {
            case 0:
                AsyncQueue.DelayedTask firstTask = (AsyncQueue.DelayedTask)o1;
                AsyncQueue.DelayedTask secondTask = (AsyncQueue.DelayedTask)o2;
                return AsyncQueue.a(firstTask, secondTask);
            case 1:
                File newerFirst = (File)o1;
                // The arguments are swapped so newer files sort first: with files modified at 100
                // and 200, compare returns 1 and the 200 file goes first.
                return Long.compare(((File)o2).lastModified(), newerFirst.lastModified());
            case 2:
                File firstFile = (File)o1;
                File secondFile = (File)o2;
                // Comparing the second name with the first reverses the order, so "b.log" sorts
                // before "a.log".
                return secondFile.getName().compareTo(firstFile.getName());
            case 3:
                File f1 = (File) o1;
                File f2 = (File) o2;

                // Only the first FileNames.prefixLength characters are compared, and a name
                // shorter than that throws StringIndexOutOfBoundsException.
                return f1.getName().substring(0, FileNames.prefixLength)
                        .compareTo(f2.getName().substring(0, FileNames.prefixLength));
            case 4:
                Document firstDocument = (Document) o1;
                Document secondDocument = (Document) o2;
                return Document.a(firstDocument, secondDocument);
            case 5:
                DocumentKey firstKey = (DocumentKey)o1;
                DocumentKey secondKey = (DocumentKey)o2;
                return firstKey.compareTo(secondKey);
            case 6:
                FieldIndex firstIndex = (FieldIndex)o1;
                FieldIndex secondIndex = (FieldIndex)o2;
                return FieldIndex.a(firstIndex, secondIndex);
            case 7:
                MutableDocument firstMutable = (MutableDocument) o1;
                MutableDocument secondMutable = (MutableDocument) o2;
                return FieldIndex.IndexOffset.a(firstMutable, secondMutable);
            case 8:
                byte[] firstBytes = (byte[]) o1;
                byte[] secondBytes = (byte[])o2;
                if (firstBytes.length != secondBytes.length) {
                    // Shorter arrays sort first whatever their contents: {9} comes before {0, 0}
                    // because 1 - 2 = -1. Subtracting two non-negative lengths cannot overflow.
                    return firstBytes.length - secondBytes.length;
                } else {
                    for(int i = 0; i < firstBytes.length; ++i) {
                        if (firstBytes[i] != secondBytes[i]) {
                            // Bytes compare as signed values, so 0xFF (-1) sorts before 0x01 (-1 -
                            // 1 = -2). A byte difference always fits in an int.
                            return firstBytes[i] - secondBytes[i];
                        }
                    }

                    return 0;
                }
            case 9:
                FeedPair firstPair = (FeedPair)o1;
                FeedPair secondPair = (FeedPair)o2;
                return LayoutIntrinsicsKt.a(firstPair, secondPair);
            case 10:
                LayoutNode firstNode = (LayoutNode) o1;
                LayoutNode secondNode = (LayoutNode) o2;
                return LayoutNode.a(firstNode, secondNode);
            case 11:
                KeyedEntry firstEntry = (KeyedEntry) o1;
                KeyedEntry secondEntry = (KeyedEntry) o2;
                // Both entries must actually be KeyedEntryImpl, because the cast is made before
                // their key fields are compared.
                return ((KeyedEntryImpl)firstEntry).key.compareTo(((KeyedEntryImpl)secondEntry).key);
            case 12:
                FieldFilter firstFilter = (FieldFilter)o1;
                FieldFilter secondFilter = (FieldFilter)o2;
                return TargetIndexMatcher.a(firstFilter, secondFilter);
            case 13:
                return Util.a((Comparable)o1, (Comparable)o2);
            default:
                // Any kind outside 0 to 13 falls back to the elements' own compareTo.
                Comparable first = (Comparable)o1;
                Comparable second = (Comparable)o2;
                return first.compareTo(second);
        }
    }
}
