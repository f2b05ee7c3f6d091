/*
 * Runs inside a Firestore transaction to add a user to a family. It reads the family document and
 * aborts if it no longer exists. It then adds the uid to memberUids, writes a member document
 * keyed by that uid, and deletes the pending invite. The read comes before every write, as
 * Firestore transactions require, and all writes commit together or not at all.
 */
package elrelix;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The fields are typed Object; apply casts them in the order the constructor stores them.
 */
public final class JoinFamilyTransaction implements Transaction.Function {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Stores the arguments without checks, so a null argument only surfaces when apply runs.
     */
    public JoinFamilyTransaction(final DocumentReference documentReference, final String memberUid, final AgeProfile ageProfile, final String displayName, final String fcmToken, final DocumentSnapshot pendingInvite) {
        this.first = documentReference;
        this.second = memberUid;
        this.third = ageProfile;
        this.fourth = displayName;
        this.fifth = fcmToken;
        this.sixth = pendingInvite;
    }

    @Override
    public final Object apply(final Transaction transaction) throws FirebaseFirestoreException {
        final DocumentReference ref = (DocumentReference)this.first;
        final String memberUid = (String)this.second;
        final AgeProfile ageProfile = (AgeProfile)this.third;
        final String displayName = (String)this.fourth;
        final String fcmToken = (String)this.fifth;
        final DocumentSnapshot pending = (DocumentSnapshot)this.sixth;
        Intrinsics.checkNotNullParameter((Object)transaction, "txn");
        final DocumentSnapshot value = transaction.get(ref);
        Intrinsics.checkNotNullExpressionValue((Object)value, "get(...)");
        // Throwing here aborts the transaction, so neither the member list nor the invite changes.
        if (!value.exists()) {
            throw new IllegalStateException("Aile art\u0131k mevcut de\u011fil");
        }
        // arrayUnion adds the uid only if it is absent, so joining again does not duplicate it.
        transaction.update(ref, "memberUids", FieldValue.arrayUnion(new Object[] { memberUid }));
        final Pair[] pairs = new Pair[7];
        pairs[0] = new Pair("role", "DEPENDENT");
        // The enum constant's name is stored as a string; a null ageProfile fails here before any
        // member document is written.
        final String name = ageProfile.name();
        pairs[1] = new Pair("ageProfile", name);
        pairs[2] = new Pair("displayName", displayName);
        pairs[3] = new Pair("fcmToken", fcmToken);
        // Both timestamps are filled by the server at commit, so lastSeenAt and joinedAt get the
        // same server-assigned time.
        pairs[4] = new Pair("lastSeenAt", FieldValue.serverTimestamp());
        pairs[5] = new Pair("joinedAt", FieldValue.serverTimestamp());
        pairs[6] = new Pair("isOwner", Boolean.FALSE);
        final Map of = MapsKt.mapOf(pairs);
        // set replaces any existing member document for this uid, so earlier fields such as an
        // owner flag are overwritten.
        transaction.set(ref.collection("members").document(memberUid), (Object)of);
        // Returns the Transaction that delete gives back; the invite is removed only if the whole
        // transaction commits.
        return transaction.delete(pending.getReference());
    }
}
