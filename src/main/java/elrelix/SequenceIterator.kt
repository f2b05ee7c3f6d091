/*
 * Iterates one of two sequence types, chosen by kind. Kind 0 calls initial() and then nextFunction
 * on the previous value until it returns null. Kind 1 walks the inner iterator of a
 * DropTakingSequence, skipping to startIndex and stopping at endIndex. The fields index and
 * current mean different things for each kind. Both hasNext and next do the pending work, so
 * either can be called first.
 */
package elrelix

class SequenceIterator private constructor(
    val kind: Int,
    val source: Any,
) : Iterator<Any?> {
    /**
     * For kind 0 the states are: 1 means a value is waiting in current, and 0 means the sequence
     * is finished. For kind 1 it counts the inner elements consumed.
     */
    var index: Int = if (kind == 0) -2 /* -2=Unresolved, -1=Continue */ else 0
    var current: Any? = if (kind == 1) (source as DropTakingSequence).sequence.iterator() else null

    constructor(sequence: GeneratorSequence) : this(0, sequence)

    constructor(sequence: DropTakingSequence) : this(1, sequence)

    fun advance() {
        val sequence = source as GeneratorSequence
        val nextValue = if (index == -2) sequence.initial() else sequence.nextFunction(current!!)
        current = nextValue
        // A null result ends the sequence. State 0 is final, because advance runs only while index
        // is negative.
        index = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean =
        if (kind == 0) {
            if (index < 0) advance()
            index == 1
        } else {
            val sequence = source as DropTakingSequence
            val it = current as Iterator<Any?>
            while (index < sequence.startIndex && it.hasNext()) {
                it.next()
                index++
            }
            // For example, with startIndex 2 and endIndex 4 over a,b,c,d,e, it skips a and b and
            // yields c and d.
            index < sequence.endIndex && it.hasNext()
        }

    override fun next(): Any? =
        if (kind == 0) {
            if (index < 0) advance()
            if (index == 0) throw NoSuchElementException()
            val result = current
            // Marking the value as consumed makes the next call compute a new one from current.
            index = -1
            result
        } else {
            val sequence = source as DropTakingSequence
            val it = current as Iterator<Any?>
            while (index < sequence.startIndex && it.hasNext()) {
                it.next()
                index++
            }
            if (index >= sequence.endIndex) throw NoSuchElementException()
            index++
            it.next()
        }
}
