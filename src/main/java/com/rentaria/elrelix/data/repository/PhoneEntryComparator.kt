/*
 * Sorts phone entries highest blocked count first, comparing b's count before a's.
 */
package com.rentaria.elrelix.data.repository

class PhoneEntryComparator : Comparator<ReportRepository.PhoneEntry> {

    override fun compare(a: ReportRepository.PhoneEntry, b: ReportRepository.PhoneEntry): Int = compareValues(b.blockedCount, a.blockedCount)

}
