/*
 * Sorts domain entries by blocked count, highest first, by swapping the compared arguments.
 */
package com.rentaria.elrelix.data.repository

class DomainEntryComparator : Comparator<ReportRepository.DomainEntry> {

    override fun compare(a: ReportRepository.DomainEntry, b: ReportRepository.DomainEntry): Int = compareValues(b.blockedCount, a.blockedCount)

}
