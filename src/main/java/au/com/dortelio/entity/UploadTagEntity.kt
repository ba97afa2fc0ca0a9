/*
 * Holds the tag option lists that Gson fills from JSON, one list per framework, and reshapes each
 * into a flat display list in which a header entry comes before each group of items. groupData is
 * the entry point: it first marks items whose key appears in the matching selection string, then
 * replaces each list with its grouped form. Most groupers start a new header whenever the group
 * key differs from the previous item's, so input order decides the groups. Milestones are sorted
 * before grouping, and Queensland outcomes are gathered by area.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

class UploadTagEntity : BaseEntity() {

    @SerializedName("theorists")
    var theorists: List<OutcomeEntity>? = null
        private set

    @SerializedName("learningoutcomes")
    var learningOutcomes: List<OutcomeEntity>? = null
        private set

    @SerializedName("principlespractices")
    var principlesPractices: List<OutcomeEntity>? = null
        private set

    @SerializedName("developmentalmilestones")
    var developmentalMilestones: List<OutcomeEntity>? = null
        private set

    @SerializedName("mtopoutcomes")
    var mtopOutcome: List<OutcomeEntity>? = null
        private set

    @SerializedName("qldkindergartenoutcomes")
    var qldKindergartenOutcomes: List<OutcomeEntity>? = null
        private set

    /**
     * Without an annotation, Gson reads this from the JSON key "nqs".
     */
    var nqs: List<OutcomeEntity>? = null
        private set

    @SerializedName("veyldfs")
    var veyldfs: List<OutcomeEntity>? = null

    @SerializedName("montessori")
    var montessori: List<OutcomeEntity>? = null

    /**
     * These two lists are not touched by groupData.
     */
    var phoenixCups: ArrayList<OutcomeEntity>? = null
    var aboriginalWays: ArrayList<OutcomeEntity>? = null

    /**
     * A header is added at each change of primaryId, and primaryId must be non-null or the !!
     * throws. Headers have no outcomeId, so they pad to "." and sort ahead of their items, such as
     * ".01.02".
     */
    private fun groupOutcomes(rawList: List<OutcomeEntity>?): List<OutcomeEntity> {
        val list = ArrayList<OutcomeEntity>()
        if (!rawList.isNullOrEmpty()) {
            var primary = ""
            rawList!!.forEach {
                if (it.primaryId != primary) {
                    val object1 = OutcomeEntity()
                    object1.isHeaderObject = true
                    primary = it.primaryId!!
                    object1.primary = it.primary
                    object1.primaryId = it.primaryId
                    list.add(object1)
                }
                list.add(it)
            }
        }
        // The sort is stable and runs after the headers are added, so repeated runs of one
        // primaryId merge under several headers for that id.
        return list.sortedWith(
            compareBy<OutcomeEntity>({ it.primaryId }, { getFullOutcomeId(it.outcomeId ?: "") })
        )
    }

    /**
     * Groups by qaId and copies qaId, description and nqsId into primaryId, outcome and outcomeId,
     * so NQS items fill the same display fields as the other lists.
     */
    private fun groupNqs(rawList: List<OutcomeEntity>?): List<OutcomeEntity> {
        val list = ArrayList<OutcomeEntity>()
        if (!rawList.isNullOrEmpty()) {
            var primaryId = ""
            var object1: OutcomeEntity
            rawList!!.forEach {
                if (it.qaId != primaryId) {
                    object1 = OutcomeEntity()
                    object1.isHeaderObject = true
                    primaryId = it.qaId!!
                    object1.primary = it.qa
                    object1.primaryId = it.qaId
                    list.add(object1)
                }
                it.apply {
                    this.primaryId = qaId
                    this.outcome = description
                    this.outcomeId = nqsId
                }
                list.add(it)
            }
        }
        return list
    }

    /**
     * Groups by category, and each item's outcome becomes "theorist - outcome". For example,
     * theorist "A" with outcome "B" gives "A - B".
     */
    private fun groupTheorist(rawList: List<OutcomeEntity>?): List<OutcomeEntity> {
        val list = ArrayList<OutcomeEntity>()
        if (!rawList.isNullOrEmpty()) {
            var primaryId = ""
            rawList!!.forEach {
                if (it.category != primaryId) {
                    val object1 = OutcomeEntity()
                    object1.isHeaderObject = true
                    primaryId = it.category!!
                    object1.primary = primaryId
                    object1.primaryId = primaryId
                    list.add(object1)
                }
                it.apply {
                    this.primaryId = primaryId
                    this.outcome = "%s - %s".format(theorist, outcome)
                }
                list.add(it)
            }
        }
        return list
    }

    /**
     * Groups by category and only sets primaryId. The outcome text stays unchanged.
     */
    private fun groupPrinciples(rawList: List<OutcomeEntity>?): List<OutcomeEntity> {
        val list = ArrayList<OutcomeEntity>()
        if (!rawList.isNullOrEmpty()) {
            var primaryId = ""
            rawList!!.forEach {
                if (it.category != primaryId) {
                    val object1 = OutcomeEntity()
                    object1.isHeaderObject = true
                    primaryId = it.category!!
                    object1.primaryId = it.category
                    object1.primary = it.category
                    list.add(object1)
                }
                it.primaryId = primaryId
                list.add(it)
            }
        }
        return list
    }

    /**
     * Sets monthRange on both arguments as a side effect, then orders by age bucket,
     * developmentalArea and observe in turn. Null area or observe throws on a tie. For example,
     * "0-4 months" against "1 - 2 years" gives 4 - 24 = -20, so the first comes before.
     */
    @JvmName("compareMilestones")
    internal fun compareMilestones(n1: OutcomeEntity, n2: OutcomeEntity): Int {
        n1.monthRange = getMonthRange(n1.milestone)
        n2.monthRange = getMonthRange(n2.milestone)
        var result = n1.monthRange - n2.monthRange
        if (result == 0) {
            result = n1.developmentalArea!!.compareTo(n2.developmentalArea!!)
        }
        if (result == 0) {
            result = n1.observe!!.compareTo(n2.observe!!)
        }
        return result
    }

    /**
     * Needs the list to really be an ArrayList, or the cast throws. It sorts the field's own list
     * in place before grouping.
     */
    private fun groupMilestones(rawList: List<OutcomeEntity>?): List<OutcomeEntity> {
        val list = ArrayList<OutcomeEntity>()
        if (!rawList.isNullOrEmpty()) {
            var milestone = ""
            // Sorted in place, by age range first
            (rawList as ArrayList<OutcomeEntity>).apply {
                sortWith(Comparator { n1, n2 ->
                    compareMilestones(n1, n2)
                })
            }.forEach {
                // After the sort, equal known labels sit next to each other. Each header copies
                // the item's monthRange.
                if (it.milestone != milestone) {
                    val obj = OutcomeEntity()
                    obj.isHeaderObject = true
                    milestone = it.milestone!!
                    obj.primary = milestone
                    obj.primaryId = milestone
                    obj.monthRange = it.monthRange
                    list.add(obj)
                }
                it.apply {
                    primaryId = milestone
                    outcome = "%s - %s".format(developmentalArea, observe)
                }
                list.add(it)
            }
        }
        return list
    }

    /**
     * The first pass collects distinct areas in first-seen order. The second pass emits each
     * area's header followed by all its items, so items with the same area come together even when
     * they were apart in the input.
     */
    private fun groupQldOutcomes(rawList: List<OutcomeEntity>?): List<OutcomeEntity> {
        val list = ArrayList<OutcomeEntity>()
        if (!rawList.isNullOrEmpty()) {
            val areas = ArrayList<String>()
            var areaTmp = ""
            rawList!!.forEach {
                if (it.area != areaTmp) {
                    if (areas.find { t -> t == it.area } == null) {
                        areas.add(it.area ?: "")
                        areaTmp = it.area ?: ""
                    }
                }
            }
            areas.forEach {
                val obj = OutcomeEntity()
                obj.isHeaderObject = true
                obj.primary = it
                obj.primaryId = it
                list.add(obj)
                // Each item's outcome takes qldOutcome, and its primaryId takes area.
                rawList.filter { t -> t.area == it }.forEach { rs ->
                    rs.outcome = rs.qldOutcome.also { a ->
                        rs.primaryId = rs.area
                    }
                    list.add(rs)
                }
            }
        }
        return list
    }

    /**
     * Maps exact label strings, with their mixed spacing, to the top of the range in months. Any
     * other text, or null, gives 0 and sorts before every known label.
     */
    private fun getMonthRange(m: String?): Int {
        return when (m) {
            "0-4 months" -> 4
            "4 - 8 months" -> 8
            "8 - 12 months" -> 12
            "1 - 2 years" -> 24
            "2 to 3 years" -> 36
            "3 - 5 years" -> 60
            else -> 0
        }
    }

    /**
     * Pads one-character segments with a zero so that string order follows number order. For
     * example, "1.9" gives ".01.09" and "1.10" gives ".01.10", so 9 comes before 10. Longer
     * segments are kept as they are.
     */
    internal fun getFullOutcomeId(outcomeId: String): String {
        val builder = StringBuilder()
        outcomeId.split(".").forEach {
            builder.append(if (it.length == 1) ".0".plus(it) else ".".plus(it))
        }
        return builder.toString()
    }

    /**
     * The id picks the separator and the field compared: ";" for 4 and 6 and "," for the rest.
     * Matching is exact with no trimming, so a space after a separator stops a match. A null list
     * with non-empty links throws.
     */
    private fun checkSelected(list: List<OutcomeEntity>?, mLinks: String?, id: Int) {
        if (!mLinks.isNullOrEmpty()) {
            // For example, with id 6 the links "Area - Text;X" match an item whose area is "Area"
            // and whose qldOutcome is "Text".
            val arrs = if (id == 4 || id == 6)
                mLinks!!.split(";".toRegex()).toTypedArray() else mLinks!!.split(",".toRegex()).toTypedArray()
            list!!.forEach {
                val value = when (id) {
                    0 -> it.nqsId
                    2, 3 -> it.id
                    6 -> String.format("%s - %s", it.area, it.qldOutcome)
                    4 -> it.outcome
                    else -> it.outcomeId
                }
                if (value in arrs) {
                    it.isSelected = true
                }
            }
        }
    }

    /**
     * selected needs at least seven entries, where index n is the selection for id n. Every
     * marking step runs before any grouping, because grouping rewrites outcome and outcomeId for
     * some lists. veyldfs and montessori get no selection marking.
     */
    fun groupData(vararg selected: String) {
        checkSelected(nqs, selected[0], 0)
        checkSelected(theorists, selected[2], 2)
        checkSelected(learningOutcomes, selected[1], 1)
        checkSelected(principlesPractices, selected[4], 4)
        checkSelected(developmentalMilestones, selected[3], 3)
        checkSelected(mtopOutcome, selected[5], 5)
        checkSelected(qldKindergartenOutcomes, selected[6], 6)

        nqs = groupNqs(nqs)
        theorists = groupTheorist(theorists)
        learningOutcomes = groupOutcomes(learningOutcomes)
        principlesPractices = groupPrinciples(principlesPractices)
        developmentalMilestones = groupMilestones(developmentalMilestones)
        mtopOutcome = groupOutcomes(mtopOutcome)
        qldKindergartenOutcomes = groupQldOutcomes(qldKindergartenOutcomes)
        veyldfs = groupOutcomes(veyldfs)
        montessori = groupOutcomes(montessori)
    }
}
