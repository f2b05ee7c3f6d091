/*
 * Sorts daily reports newest date first by comparing b's date before a's.
 */
package com.rentaria.elrelix.data.repository

class DailyReportDateComparator : Comparator<ReportRepository.DailyReport> {

    override fun compare(a: ReportRepository.DailyReport, b: ReportRepository.DailyReport): Int = compareValues(b.date, a.date)

}
