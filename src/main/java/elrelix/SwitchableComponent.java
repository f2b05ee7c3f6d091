/*
 * One class holds many unrelated strategy implementations, and the int kind fixed at construction
 * picks a branch inside each method that switches on it. Kinds 4–7 are dependency factories, and
 * kinds 11 and 12 set strong or weak key and value handling for a segmented map, with every other
 * kind taking the default branch. Methods that never read kind act the same for every instance:
 * the empty tree node, the percent-encoding codec, identity compression and the Task
 * continuations. The map methods newSegment, newEntry, copyEntry and setValue cast to the segment
 * and entry types of one kind, so passing another kind's objects throws ClassCastException. The
 * only shared mutable state is the lazily created instance and its lock.
 */
package elrelix;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.Registrar;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class SwitchableComponent implements Configurable, WebViewBridgeFactory, TextSegmentFinder, ValueFactory, StreamCompressor, TreeNode, EntryHelper, ContentDrawer, ByteArrayCopier, EncodingProvider, ByteMarshaller, Continuation, SuccessContinuation, HorizontalArranger, StreamDecompressor {
    /**
     * The kind-10 instance returned by getInstance, which creates it under lock on first use.
     */
    public static volatile SwitchableComponent instance = null;
    /**
     * Chooses the branch in create, keyStrength, valueStrength, setValue, copyEntry, newEntry,
     * newSegment and toString. It is fixed once constructed.
     */
    public final int kind;
    /**
     * Shared instances, one per kind. KIND_9 also serves as the empty tree node that insert uses
     * for both children. KIND_26 to KIND_29 are MultiplexedCallback instances, not this class.
     */
    public static final SwitchableComponent KIND_1 = new SwitchableComponent(1);
    public static final SwitchableComponent KIND_2 = new SwitchableComponent(2);
    public static final SwitchableComponent KIND_3 = new SwitchableComponent(3);
    public static final SwitchableComponent KIND_4 = new SwitchableComponent(4);
    public static final SwitchableComponent KIND_5 = new SwitchableComponent(5);
    public static final SwitchableComponent KIND_6 = new SwitchableComponent(6);
    public static final SwitchableComponent KIND_7 = new SwitchableComponent(7);
    /**
     * Shared zero-length result for aliases, so no array is made on each call.
     */
    public static final String[] EMPTY_STRINGS = new String[0];
    public static final SwitchableComponent KIND_9 = new SwitchableComponent(9);
    /**
     * Guards the check-then-create step in getInstance.
     */
    public static final Object lock = new Object();
    public static final SwitchableComponent KIND_11 = new SwitchableComponent(11);
    public static final SwitchableComponent KIND_12 = new SwitchableComponent(12);
    public static final SwitchableComponent KIND_13 = new SwitchableComponent(13);
    public static final SwitchableComponent KIND_14 = new SwitchableComponent(14);
    public static final SwitchableComponent KIND_15 = new SwitchableComponent(15);
    public static final SwitchableComponent KIND_16 = new SwitchableComponent(16);
    public static final SwitchableComponent KIND_17 = new SwitchableComponent(17);
    public static final SwitchableComponent KIND_18 = new SwitchableComponent(18);
    public static final MultiplexedCallback KIND_26 = new MultiplexedCallback(26);
    public static final MultiplexedCallback KIND_27 = new MultiplexedCallback(27);
    public static final MultiplexedCallback KIND_28 = new MultiplexedCallback(28);
    public static final MultiplexedCallback KIND_29 = new MultiplexedCallback(29);
    /**
     * Lookup table indexed by a 4-bit nibble in toBytes. Its 16 entries cover every index from 0
     * to 15.
     */
    public static final byte[] HEX_DIGITS = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};
    public static final SwitchableComponent KIND_21 = new SwitchableComponent(21);
    public static final SwitchableComponent KIND_22 = new SwitchableComponent(22);
    public static final SwitchableComponent KIND_23 = new SwitchableComponent(23);
    public static final SwitchableComponent KIND_24 = new SwitchableComponent(24);

    public SwitchableComponent(int kind) {
        this.kind = kind;
    }

    /**
     * Both the null check and the creation run under lock, so concurrent first callers all get the
     * same object. Later calls still take the lock.
     */
    public static SwitchableComponent getInstance() {
        SwitchableComponent switchableComponent;
        synchronized (lock) {
            if (instance == null) {
                instance = new SwitchableComponent(10);
            }
            switchableComponent = instance;
        }
        return switchableComponent;
    }

    /**
     * Returns the entry from getProcessesForUid whose pid equals this process's pid. If none
     * matches, it builds a fallback entry with this pid, importance 0 and defaultProcess false.
     */
    public final ProcessInfo getCurrentProcessInfo(Context context) {
        NullChecks.checkParameter(context, "context");
        int myPid = android.os.Process.myPid();
        ProcessInfo current = null;
        Iterator it = getProcessesForUid(context).iterator();
        while (it.hasNext()) {
            ProcessInfo candidate = (ProcessInfo) it.next();
            // This cast requires every entry built by ProcessInfoBuilder to be a ProcessInfoValue.
            if (((ProcessInfoValue) candidate).pid == myPid) {
                current = candidate;
                break;
            }
        }
        if (current != null) {
            return current;
        }
        String processName;
        // The name source depends on API level. Level 33 and up asks Process, 28 to 32 uses
        // Application and maps null to an empty string, and older levels always get an empty
        // string.
        if (Build.VERSION.SDK_INT >= 33) {
            processName = android.os.Process.myProcessName();
            NullChecks.checkExpression(processName, "{\n      Process.myProcessName()\n    }");
        } else if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
            if (processName == null) {
                processName = "";
            }
        } else {
            processName = "";
        }
        NullChecks.checkParameter(processName, "processName");
        ProcessInfoBuilder builder = new ProcessInfoBuilder();
        builder.processName = processName;
        builder.pid = myPid;
        // Bits 1, 2 and 4 of setMask are set along with pid, importance and defaultProcess, the
        // same pattern getProcessesForUid follows for each entry.
        byte mask = (byte) (builder.setMask | 1);
        builder.importance = 0;
        builder.defaultProcess = false;
        builder.setMask = (byte) (((byte) (mask | 2)) | 4);
        return builder.build();
    }

    /**
     * Lists this app's running processes: each RunningAppProcessInfo whose uid equals the app's
     * uid, converted to a ProcessInfo in the order the system returned them. A missing
     * ActivityManager or a null process list gives an empty result, not an error.
     */
    public static final ArrayList getProcessesForUid(Context context) {
        NullChecks.checkParameter(context, "context");
        int uid = context.getApplicationInfo().uid;
        String ownProcessName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = null;
        if (systemService instanceof ActivityManager) {
            activityManager = (ActivityManager) systemService;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager == null ? null : activityManager.getRunningAppProcesses();
        ArrayList allProcesses = IterableConversions.toArrayList((Iterable) (runningAppProcesses == null ? ImmutableEmptyList.INSTANCE : runningAppProcesses));
        ArrayList sameUid = new ArrayList();
        Iterator it = allProcesses.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((ActivityManager.RunningAppProcessInfo) next).uid == uid) {
                sameUid.add(next);
            }
        }
        ArrayList result = new ArrayList(CollectionUtils.sizeOrDefault(sameUid));
        Iterator it2 = sameUid.iterator();
        while (it2.hasNext()) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) it2.next();
            ProcessInfoBuilder builder = new ProcessInfoBuilder();
            String name = runningAppProcessInfo.processName;
            // A process with no name stops the whole listing with NullPointerException; it is not
            // skipped.
            if (name == null) {
                throw new NullPointerException("Null processName");
            }
            builder.processName = name;
            builder.pid = runningAppProcessInfo.pid;
            byte mask = (byte) (builder.setMask | 1);
            builder.importance = runningAppProcessInfo.importance;
            builder.setMask = (byte) (mask | 2);
            // defaultProcess is true only for the entry whose name matches
            // ApplicationInfo.processName.
            builder.defaultProcess = NullChecks.sameValue(name, ownProcessName);
            builder.setMask = (byte) (builder.setMask | 4);
            result.add(builder.build());
        }
        return result;
    }

    /**
     * Puts "WM-" before the name and keeps at most its first 20 characters, so the result is never
     * longer than 23, the builder's capacity. For example, a 25-character name gives "WM-" plus 20
     * characters, 23 in all, and a 5-character name gives 8. A null name throws
     * NullPointerException.
     */
    public static final String tagFor(String name) {
        int length = name.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        if (length >= 20) {
            sb.append(name.substring(0, 20));
        } else {
            sb.append(name);
        }
        return sb.toString();
    }

    // Percent-encodes every byte outside printable ASCII, and '%' itself.
    @Override
    public final byte[] toBytes(Object value) {
        // Bytes are signed here, so every byte of a multi-byte UTF-8 sequence is negative, fails
        // the below-32 test and is escaped.
        byte[] bytes = ((String) value).getBytes(CharsetConstants.UTF_8);
        int i = 0;
        // Looks for the first byte that needs escaping. If there is none, the UTF-8 bytes are
        // returned as they are, with no copy.
        while (true) {
            if (i < bytes.length) {
                int current = bytes[i];
                if (current < 32 || current >= 126 || current == 37) {
                    // Sized for the worst case: the i unescaped bytes are kept, plus three output
                    // bytes for each remaining input byte. For example, 5 bytes with only index 2
                    // escaped allocate 2 + 3*3 = 11 bytes and end at length 2 + 3 + 2 = 7, which
                    // copyOf trims to.
                    byte[] encoded = new byte[i + ((bytes.length - i) * 3)];
                    if (i != 0) {
                        System.arraycopy(bytes, 0, encoded, 0, i);
                    }
                    int length = i;
                    for (int j = i; j < bytes.length; j++) {
                        int b = bytes[j];
                        if (b < 32 || b >= 126 || b == 37) {
                            int second = length + 1;
                            encoded[length] = 37;
                            byte[] digits = HEX_DIGITS;
                            int third = length + 2;
                            // The high nibble is written first, then the low nibble. The & 15
                            // masks drop the sign extension of negative bytes, so a byte of -61
                            // picks entries 12 and 3.
                            encoded[second] = digits[(b >> 4) & 15];
                            length = length + 3;
                            encoded[third] = digits[b & 15];
                        } else {
                            encoded[length] = (byte) b;
                            length++;
                        }
                    }
                    bytes = Arrays.copyOf(encoded, length);
                    break;
                } else {
                    i++;
                }
            } else {
                break;
            }
        }
        return bytes;
    }

    /**
     * Inserting into the empty node gives a one-node tree whose two children are both KIND_9. The
     * comparator is not needed because there is nothing to compare against.
     */
    @Override
    public final TreeNode insert(Object key, Object value, Comparator comparator) {
        SwitchableComponent emptyNode = KIND_9;
        return new InnerTreeNode(key, value, emptyNode, emptyNode);
    }

    /**
     * Registers one shared encoder for each interface and its Value class, so an object encodes
     * the same way whichever of the two types it is registered under. There are ten pairs in all.
     */
    @Override
    public final void configure(EncoderRegistry registry) {
        EnvelopeEncoder envelopeEncoder = EnvelopeEncoder.INSTANCE;
        registry.registerEncoder(Envelope.class, envelopeEncoder);
        registry.registerEncoder(EnvelopeValue.class, envelopeEncoder);
        HeaderEncoder headerEncoder = HeaderEncoder.INSTANCE;
        registry.registerEncoder(Header.class, headerEncoder);
        registry.registerEncoder(HeaderValue.class, headerEncoder);
        BodyEncoder bodyEncoder = BodyEncoder.INSTANCE;
        registry.registerEncoder(Body.class, bodyEncoder);
        registry.registerEncoder(BodyValue.class, bodyEncoder);
        OriginEncoder originEncoder = OriginEncoder.INSTANCE;
        registry.registerEncoder(Origin.class, originEncoder);
        registry.registerEncoder(OriginValue.class, originEncoder);
        DescriptorEncoder descriptorEncoder = DescriptorEncoder.INSTANCE;
        registry.registerEncoder(Descriptor.class, descriptorEncoder);
        registry.registerEncoder(DescriptorValue.class, descriptorEncoder);
        AttributionEncoder attributionEncoder = AttributionEncoder.INSTANCE;
        registry.registerEncoder(Attribution.class, attributionEncoder);
        registry.registerEncoder(AttributionValue.class, attributionEncoder);
        RecordEncoder recordEncoder = RecordEncoder.INSTANCE;
        registry.registerEncoder(Record.class, recordEncoder);
        registry.registerEncoder(RecordValue.class, recordEncoder);
        LabelEncoder labelEncoder = LabelEncoder.INSTANCE;
        registry.registerEncoder(Label.class, labelEncoder);
        registry.registerEncoder(LabelValue.class, labelEncoder);
        ChannelEncoder channelEncoder = ChannelEncoder.INSTANCE;
        registry.registerEncoder(Channel.class, channelEncoder);
        registry.registerEncoder(ChannelValue.class, channelEncoder);
        IdentifierEncoder identifierEncoder = IdentifierEncoder.INSTANCE;
        registry.registerEncoder(Identifier.class, identifierEncoder);
        registry.registerEncoder(IdentifierValue.class, identifierEncoder);
    }

    /**
     * Returns the bytes from offset to offset + length. Arrays.copyOfRange pads with zeros past
     * the array's end, throws if offset is past the array length, and throws
     * IllegalArgumentException when length is negative.
     */
    @Override
    public final byte[] copyFrom(byte[] bytes, int offset, int length) {
        return Arrays.copyOfRange(bytes, offset, length + offset);
    }

    /**
     * Kinds 4–7 each fetch the Executor registered under a different qualifier tag and wrap it in
     * an ExecutorHolder. Every other kind hands the container to Registrar's getComponents lambda.
     */
    @Override
    public final Object create(DependencyContainer container) {
        switch (this.kind) {
            case 4:
                Object computeExecutor = ((ScopedContainer) container).get(new QualifiedKey(ComputeExecutorTag.class, Executor.class));
                NullChecks.checkExpression(computeExecutor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorHolder((Executor) computeExecutor);
            case 5:
                Object lightExecutor = ((ScopedContainer) container).get(new QualifiedKey(LightExecutorTag.class, Executor.class));
                NullChecks.checkExpression(lightExecutor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorHolder((Executor) lightExecutor);
            case 6:
                Object ioExecutor = ((ScopedContainer) container).get(new QualifiedKey(IoExecutorTag.class, Executor.class));
                NullChecks.checkExpression(ioExecutor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorHolder((Executor) ioExecutor);
            case 7:
                Object mainExecutor = ((ScopedContainer) container).get(new QualifiedKey(MainExecutorTag.class, Executor.class));
                NullChecks.checkExpression(mainExecutor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorHolder((Executor) mainExecutor);
            default:
                return Registrar._lambda$getComponents$1$Registrar(container);
        }
    }

    /**
     * Throws for every kind, whatever WebView is passed.
     */
    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    /**
     * Finds the segment around offset in the source text and packs its start and end into one long
     * through TextRange.
     */
    @Override
    public final long segmentRange(TextSource source, int offset) {
        String text = source.text();
        return TextRangeKt.TextRange(AtomicSynchronizerBase.segmentStart(offset, text), AtomicSynchronizerBase.segmentEnd(offset, text));
    }

    /**
     * Identity compression: the stream comes back unwrapped, matching the "identity" name from
     * encodingName.
     */
    @Override
    public final OutputStream compress(MessageOutputStream output) {
        return output;
    }

    /**
     * Kind 11 uses strong keys, while kind 12 and every other kind use weak keys. This must match
     * newSegment and newEntry for the same kind.
     */
    @Override
    public final ReferenceStrength keyStrength() {
        switch (this.kind) {
            case 11:
                return ReferenceStrength.STRONG;
            case 12:
                return ReferenceStrength.WEAK;
            default:
                return ReferenceStrength.WEAK;
        }
    }

    /**
     * Together with keyStrength this gives: kind 11 strong keys and strong values, kind 12 weak
     * keys and strong values, every other kind weak keys and weak values.
     */
    @Override
    public final ReferenceStrength valueStrength() {
        switch (this.kind) {
            case 11:
                return ReferenceStrength.STRONG;
            case 12:
                return ReferenceStrength.STRONG;
            default:
                return ReferenceStrength.WEAK;
        }
    }

    /**
     * As the empty tree node it has no key or value, its left and right children are itself, size
     * is 0 and isEmpty is true.
     */
    @Override
    public final Object getKey() {
        return null;
    }

    @Override
    public final TreeNode getLeft() {
        return this;
    }

    @Override
    public final TreeNode getRight() {
        return this;
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public final Object getValue() {
        return null;
    }

    @Override
    public final void setValue(MapSegment segment, MapEntry entry, Object value) {
        switch (this.kind) {
            case 11:
                // Strong entries hold the value directly in their field.
                StrongKeyStrongValueSegment strongSegment = (StrongKeyStrongValueSegment) segment;
                ((StrongKeyStrongValueEntry) entry).value = value;
                return;
            case 12:
                WeakKeyStrongValueSegment weakKeySegment = (WeakKeyStrongValueSegment) segment;
                WeakKeyStrongValueEntry weakKeyEntry = (WeakKeyStrongValueEntry) entry;
                PlaceholderValue placeholder = (PlaceholderValue) value;
                return;
            default:
                WeakKeyWeakValueSegment weakSegment = (WeakKeyWeakValueSegment) segment;
                WeakKeyWeakValueEntry weakEntry = (WeakKeyWeakValueEntry) entry;
                // The new reference is tied to the segment's value queue and put in place before
                // the old one is cleared, so the entry never points at a cleared reference.
                WeakValueReference previous = weakEntry.reference;
                weakEntry.reference = new WeakValueReferenceImpl(weakSegment.queueForValues, value, weakEntry);
                previous.clear();
                return;
        }
    }

    @Override
    public final String encodingName() {
        return "identity";
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final TreeNode remove(Object key, Comparator comparator) {
        return this;
    }

    @Override
    public final void draw(ContentDrawScope contentDrawScope) {
        contentDrawScope.drawContent();
    }

    @Override
    public final TreeNode copy(TreeNodeColor color, ValueTreeNode left, ValueTreeNode right) {
        return this;
    }

    /**
     * Copies an entry onto a new chain successor. The Linked variant is used when next is
     * non-null, and the plain one when the copy ends the chain. For weak-key kinds it returns null
     * when the key has already been reclaimed, so no copy is made.
     */
    @Override
    public final MapEntry copyEntry(MapSegment segment, MapEntry entry, MapEntry next) {
        switch (this.kind) {
            case 11:
                StrongKeyStrongValueSegment strongSegment = (StrongKeyStrongValueSegment) segment;
                StrongKeyStrongValueEntry strongEntry = (StrongKeyStrongValueEntry) entry;
                StrongKeyStrongValueEntry strongNext = (StrongKeyStrongValueEntry) next;
                Object strongKey = strongEntry.key;
                int strongHash = strongEntry.hash;
                StrongKeyStrongValueEntry strongCopy;
                if (strongNext == null) {
                    strongCopy = new StrongKeyStrongValueEntry(strongKey, strongHash);
                } else {
                    strongCopy = new LinkedStrongKeyStrongValueEntry(strongKey, strongHash, strongNext);
                }
                strongCopy.value = strongEntry.value;
                return strongCopy;
            case 12:
                WeakKeyStrongValueSegment weakKeySegment = (WeakKeyStrongValueSegment) segment;
                WeakKeyStrongValueEntry weakKeyEntry = (WeakKeyStrongValueEntry) entry;
                WeakKeyStrongValueEntry weakKeyNext = (WeakKeyStrongValueEntry) next;
                Object weakKey = weakKeyEntry.get();
                if (weakKey == null) {
                    return null;
                }
                int weakKeyHash = weakKeyEntry.hash;
                return weakKeyNext == null ? new WeakKeyStrongValueEntry(weakKeySegment.queueForKeys, weakKey, weakKeyHash) : new LinkedWeakKeyStrongValueEntry(weakKeySegment.queueForKeys, weakKey, weakKeyHash, weakKeyNext);
            default:
                WeakKeyWeakValueSegment weakSegment = (WeakKeyWeakValueSegment) segment;
                WeakKeyWeakValueEntry weakEntry = (WeakKeyWeakValueEntry) entry;
                WeakKeyWeakValueEntry weakNext = (WeakKeyWeakValueEntry) next;
                Object key = weakEntry.get();
                // The weak-value kind also returns null when MapSegment.isCollected is true for
                // the entry.
                if (key == null || MapSegment.isCollected(weakEntry)) {
                    return null;
                }
                int hash = weakEntry.hash;
                WeakKeyWeakValueEntry weakCopy;
                if (weakNext == null) {
                    weakCopy = new WeakKeyWeakValueEntry(weakSegment.queueForKeys, key, hash);
                } else {
                    weakCopy = new LinkedWeakKeyWeakValueEntry(weakSegment.queueForKeys, key, hash, weakNext);
                }
                // The value reference is made again for the copy, so it points at weakCopy, not
                // the old entry, and uses the segment's value queue.
                weakCopy.reference = weakEntry.reference.copyFor(weakSegment.queueForValues, weakCopy);
                return weakCopy;
        }
    }

    /**
     * Makes the same Linked-or-plain choice as copyEntry. Weak-key kinds tie the key to the
     * segment's key queue.
     */
    @Override
    public final MapEntry newEntry(MapSegment segment, Object key, int hash, MapEntry next) {
        switch (this.kind) {
            case 11:
                StrongKeyStrongValueSegment strongSegment = (StrongKeyStrongValueSegment) segment;
                StrongKeyStrongValueEntry strongNext = (StrongKeyStrongValueEntry) next;
                return strongNext == null ? new StrongKeyStrongValueEntry(key, hash) : new LinkedStrongKeyStrongValueEntry(key, hash, strongNext);
            case 12:
                WeakKeyStrongValueSegment weakKeySegment = (WeakKeyStrongValueSegment) segment;
                WeakKeyStrongValueEntry weakKeyNext = (WeakKeyStrongValueEntry) next;
                return weakKeyNext == null ? new WeakKeyStrongValueEntry(weakKeySegment.queueForKeys, key, hash) : new LinkedWeakKeyStrongValueEntry(weakKeySegment.queueForKeys, key, hash, weakKeyNext);
            default:
                WeakKeyWeakValueSegment weakSegment = (WeakKeyWeakValueSegment) segment;
                WeakKeyWeakValueEntry weakNext = (WeakKeyWeakValueEntry) next;
                return weakNext == null ? new WeakKeyWeakValueEntry(weakSegment.queueForKeys, key, hash) : new LinkedWeakKeyWeakValueEntry(weakSegment.queueForKeys, key, hash, weakNext);
        }
    }

    @Override
    public final String[] aliases() {
        return EMPTY_STRINGS;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    // Reverses toBytes: decodes "%XX" sequences, leaving malformed ones as they are.
    @Override
    public final Object parseBytes(byte[] bytes) {
        // First pass: if every byte is in the unescaped range and no "%" has two bytes after it,
        // the input is turned into a string directly, with no buffer.
        int i = 0;
        while (true) {
            if (i < bytes.length) {
                int current = bytes[i];
                // A "%" in the last two positions passes this test, since it cannot start a full
                // three-byte sequence.
                if (current >= 32 && current < 126 && (current != 37 || i + 2 >= bytes.length)) {
                    i++;
                } else {
                    // The output never grows, because each three-byte escape gives one byte, so
                    // the input length is enough capacity.
                    ByteBuffer buffer = ByteBuffer.allocate(bytes.length);
                    int position = 0;
                    while (position < bytes.length) {
                        // A "%" whose next two bytes fail to parse, such as "%zz", falls through
                        // and is copied as it is, as are bytes outside the range.
                        if (bytes[position] == 37 && position + 2 < bytes.length) {
                            try {
                                buffer.put((byte) Integer.parseInt(new String(bytes, position + 1, 2, CharsetConstants.US_ASCII), 16));
                                position += 3;
                                continue;
                            } catch (NumberFormatException ignored) {
                            }
                        }
                        buffer.put(bytes[position]);
                        position++;
                    }
                    // The decoded bytes are read as UTF-8, so escaped multi-byte sequences become
                    // their characters again.
                    return new String(buffer.array(), 0, buffer.position(), CharsetConstants.UTF_8);
                }
            } else {
                break;
            }
        }
        // Every byte here lies in 32–125, so the String constructor with hibyte 0 maps each byte
        // to exactly one char.
        return new String(bytes, 0);
    }

    @Override
    public final InputStream decompress(MessageInputStream input) {
        return input;
    }

    /**
     * Kind 11 builds strong/strong segments, kind 12 weak-key/strong-value segments and every
     * other kind weak/weak segments, matching keyStrength and valueStrength.
     */
    @Override
    public final MapSegment newSegment(InternalMap map, int initialCapacity) {
        switch (this.kind) {
            case 11:
                return new StrongKeyStrongValueSegment(map, initialCapacity);
            case 12:
                return new WeakKeyStrongValueSegment(map, initialCapacity);
            default:
                return new WeakKeyWeakValueSegment(map, initialCapacity);
        }
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // In left-to-right layouts it calls placeTrailing with totalSize and false. Every other
        // direction calls placeLeading with true and without totalSize.
        if (layoutDirection == LayoutDirection.Ltr) {
            ArrangementHelper.placeTrailing(totalSize, sizes, outPositions, false);
        } else {
            ArrangementHelper.placeLeading(sizes, outPositions, true);
        }
    }

    @Override
    public final Task then(Object result) {
        // A bundle that has the "google.messenger" key becomes null. Any other bundle, or null,
        // passes through unchanged.
        Bundle bundle = (Bundle) result;
        // Read only so that MessengerRpc is initialised.
        int requestCount = MessengerRpc.requestCount;
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(bundle);
    }

    @Override
    public final String toString() {
        // Kinds 15 and 26 return fixed names, and every other kind uses Object's default.
        switch (this.kind) {
            case 15:
                return "elrelix.zs1";
            case 26:
                return "Arrangement#End";
            default:
                return super.toString();
        }
    }

    @Override
    public final TreeNode getMin() {
        return this;
    }

    @Override
    public final TreeNode getMax() {
        return this;
    }

    @Override
    public final Object then(Task task) throws IOException {
        // A successful task gives its Bundle result. A failed one becomes an IOException whose
        // cause is the task's exception.
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            "Error making request: ".concat(String.valueOf(task.getException()));
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }
}
