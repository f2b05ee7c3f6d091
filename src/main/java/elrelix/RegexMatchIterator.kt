/*
 * Yields, as IntRanges, the stretches of input.text between successive matches from input.matcher,
 * like a split. computeNext fills currentRange ahead, and next clears state to -1, so each piece
 * is computed once.
 */
package elrelix

class RegexMatchIterator(private val input: MatchInput) : Iterator<IntRange> {
    /*
    0 on sonuc hesaplandi
    1 bir sonraki eleman hesaplandi
    -1 durum bilinmiyor
     */
    private var currentRange: IntRange? = null
    private var state = -1
    private var position = 0
    private var matchCount = 0
    private var searchIndex = 0.coerceIn(0, input.text.length)

    private fun computeNext() {
        val text = input.text

        if (searchIndex < 0) {
            state = 0
            currentRange = null
            return
        }

        // With limit 2, the second call raises matchCount to 2 and returns the rest, so at most
        // limit pieces appear; searchIndex beyond the end still yields the trailing piece.
        if (input.limit > 0 && ++matchCount >= input.limit || searchIndex > text.length) {
            currentRange = IntRange(position, text.lastIndex)
            searchIndex = -1
        } else {
            val match = input.matcher(text, searchIndex)
            if (match == null) {
                currentRange = IntRange(position, text.lastIndex)
                searchIndex = -1
            } else {
                val (index, length) = match
                currentRange = position until index
                position = index + length
                // An empty match would recur at the same index, so the search skips one character
                // while the next piece still starts at index.
                searchIndex = position + if (length == 0) 1 else 0
            }
        }

        state = 1
    }

    override fun hasNext(): Boolean {
        if (state == -1)
            computeNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1)
            computeNext()
        if (state == 0)
            throw NoSuchElementException()
        val result = currentRange as IntRange
        currentRange = null
        state = -1
        return result
    }
}
