/*
 * Draws six-digit numeric codes from a shared SecureRandom, retrying when a draw fails the
 * strength checks and returning an unchecked draw once the retries run out.
 */
package elrelix;

import java.security.SecureRandom;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public abstract class SecureCodeGenerator {
    public static final SecureRandom random = new SecureRandom();
    /**
     * Only matters for codes that pass the digit checks, such as 121212 or 100000; repeated-digit
     * and straight-run codes are rejected before the set lookup.
     */
    public static final Set weakCodes = SetsKt.setOf(new String[]{"000000", "111111", "222222", "333333", "444444", "555555", "666666", "777777", "888888", "999999", "123456", "654321", "121212", "131313", "112233", "012345", "987654", "100000", "999000"});

    // Up to 20 draws: a code made of one digit, a straight run up or down, or a common code is rejected.
    public static String generateCode() {
        int i2 = 0;
        int i3 = 0;
        while (i3 < 20) {
            StringBuilder sb = new StringBuilder(6);
            for (int i4 = 0; i4 < 6; i4++) {
                // nextInt(10) yields one digit from 0 to 9, so each code is exactly six characters
                // and may start with 0.
                sb.append(random.nextInt(10));
            }
            String string = sb.toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            if (string.length() == 6) {
                Set of;
                // Collects the distinct characters; a set of size 1 means all six digits are
                // equal.
                if (string.length() != 0) {
                    if (string.length() != 1) {
                        int capacity = string.length() > 128 ? 128 : string.length();
                        of = new LinkedHashSet(MapsKt.mapCapacity(capacity));
                        StringsKt.toCollection(string, of);
                    } else {
                        of = SetsKt.setOf(Character.valueOf(string.charAt(0)));
                    }
                } else {
                    of = EmptySet.INSTANCE;
                }
                if (of.size() != 1) {
                    int length = string.length();
                    for (int i5 = 1; i5 < length; i5++) {
                        // The first step that breaks an ascending run moves on to the descending
                        // check; e.g. 890123 breaks at 9 to 0 and then at 8 to 9, so it is
                        // accepted because runs do not wrap around.
                        if (CharsKt.digitToInt(string.charAt(i5)) != CharsKt.digitToInt(string.charAt(i5 - 1)) + 1) {
                            int length2 = string.length();
                            for (int i6 = 1; i6 < length2; i6++) {
                                if (CharsKt.digitToInt(string.charAt(i6)) != CharsKt.digitToInt(string.charAt(i6 - 1)) - 1) {
                                    if (weakCodes.contains(string)) {
                                        break;
                                    }
                                    return string;
                                }
                            }
                            // Reached when every step descends, as in 543210, or after a weak-code
                            // hit; either way the draw is discarded.
                            break;
                        }
                    }
                }
            }
            i3++;
        }
        // After 20 rejected draws this code is returned without any checks.
        StringBuilder sb2 = new StringBuilder(6);
        for (; i2 < 6; i2++) {
            sb2.append(random.nextInt(10));
        }
        String string2 = sb2.toString();
        Intrinsics.checkNotNullExpressionValue(string2, "toString(...)");
        return string2;
    }
}
