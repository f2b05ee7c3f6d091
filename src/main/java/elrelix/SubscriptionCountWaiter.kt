package elrelix

/**
 * Lazily başlatma için: abonelik sayısı 0'dan büyük mü?
 */
class SubscriptionCountWaiter : suspend (Int) -> Boolean {
    /**
     * Any positive count ends the wait. Zero keeps it waiting.
     */
    override suspend fun invoke(count: Int): Boolean {
        return count > 0
    }
}
