/*
 * Maps a weekly program from JSON. Five day lists of the nested Program type are bound to keys
 * monday to friday. programReflection is a list of further ProgramEntity objects, so the type
 * nests inside itself. Missing keys leave null.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * A weekly program of a room: its day plans (Program entries), evaluation and the reflections
 * written on it.
 */
class ProgramEntity : BaseEntity() {

    var title: String? = null

    @SerializedName("programpdf")
    var programPdf: String? = null

    var room: String? = null

    var staff: String? = null

    var summary: String? = null

    @SerializedName("weekcommencing")
    var weekCommencing: String? = null

    var goals: String? = null

    @SerializedName("programevaluation")
    var programEvaluation: String? = null

    @SerializedName("programtype")
    var programType: String? = null

    var reflection: String? = null

    /**
     * The day lists are declared out of weekday order; Gson matches by key, so the order here has
     * no effect.
     */
    var monday: List<Program>? = null

    var thursday: List<Program>? = null

    var wednesday: List<Program>? = null

    var tuesday: List<Program>? = null

    var friday: List<Program>? = null

    /**
     * Reflections reuse ProgramEntity, so each one can in turn carry its own programReflection
     * list.
     */
    @SerializedName("programreflection")
    var programReflection: List<ProgramEntity>? = null

    @SerializedName("staffids")
    var staffIds: List<String>? = null

    /**
     * One planned learning experience of a day.
     */
    class Program : BaseEntity() {
        @SerializedName("categoryid")
        var categoryId: String? = null
        var category: String? = null

        @SerializedName("learningexperience")
        var learningExperience: String? = null

        @SerializedName("programid")
        var programId: String? = null
        var program: String? = null
        var evaluation: String? = null

        @SerializedName("evaluationmediaurl")
        var evaluationMediaUrl: String? = null
        /**
         * Non-null; false when the key is absent.
         */
        var completed: Boolean = false
    }
}
