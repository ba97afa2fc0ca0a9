package comparators

import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.domain.model.HomePopupModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.SleepReportRecordModel
import au.com.dortelio.domain.model.UIProduct
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.ReEnrollmentEntity
import au.com.dortelio.entity.SleepReportEntity
import au.com.dortelio.entity.SleepReportRecordEntity

/**
 * Comparators by [kind], each ascending by one field of the items its callers sort:
 * 1 and 14 (the staff to tag) users by name (ignoring case), 4 home popups by start date, 5 attendance rows by flagCount
 * (pending, not signed in, signed in, signed out, absent), 10 sleep entries by timestamp,
 * 11 room sleep reports by child name, 13 re-enrolments by the child's first name, 16 sleep
 * records by timestamp, 17 list groups by their title (ignoring case), 19-22 shop products by
 * update time, price, title and id, 26 diaries by start date.
 */
class ComparatorFactory(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        1, 14 -> (a as UserModel).name.compareTo((b as UserModel).name, ignoreCase = true)
        4 -> compareValues((a as HomePopupModel).startDate, (b as HomePopupModel).startDate)
        5 -> (a as ReportModel).flagCount.compareTo((b as ReportModel).flagCount)
        10 -> compareValues((a as SleepReportRecordEntity).timestamp?.date, (b as SleepReportRecordEntity).timestamp?.date)
        11 -> compareValues((a as SleepReportEntity).child, (b as SleepReportEntity).child)
        13 -> compareValues((a as ReEnrollmentEntity).childFirstName, (b as ReEnrollmentEntity).childFirstName)
        16 -> compareValues((a as SleepReportRecordModel).timestamp, (b as SleepReportRecordModel).timestamp)
        17 -> (a as BaseModel).groupTitle.compareTo((b as BaseModel).groupTitle, ignoreCase = true)
        19 -> (a as UIProduct).updatedAt.compareTo((b as UIProduct).updatedAt)
        20 -> price(a as UIProduct).compareTo(price(b as UIProduct))
        21 -> (a as UIProduct).title.compareTo((b as UIProduct).title)
        22 -> (a as UIProduct).id.compareTo((b as UIProduct).id)
        26 -> compareValues((a as DiaryModel).startDateTime, (b as DiaryModel).startDateTime)
        else -> 0
    }

    /** The first variant's price; a product with no variants or an unparsable price counts as 0.0. */
    private fun price(product: UIProduct): Double = try {
        product.variants.first().price.toDouble()
    } catch (e: Exception) {
        0.0
    }

    companion object {
        /** Users by name. */
        @JvmStatic
        fun title1() = ComparatorFactory(1)
    }
}
