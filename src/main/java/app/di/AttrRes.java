/*
 * Holds int resource IDs as public static fields of an abstract class, read by field name without
 * creating an instance.
 */
package app.di;

public abstract class AttrRes {
    /**
     * The fields are static but not final, so readers get each value at run time rather than a
     * constant fixed at compile time. Values rise down the class, so no two names share an ID.
     */
    public static int arrFilterAttendances = 2130903040;

    public static int attendance_history_filter = 2130903041;

    public static int board_relevance = 2130903042;

    public static int bottle_milk_type = 2130903043;

    public static int lanleNixCategories = 2130903044;

    public static int lanleNixStatus = 2130903045;

    public static int childAge = 2130903046;

    public static int childGender = 2130903047;

    public static int childRelationship = 2130903048;

    public static int diaryEventType = 2130903049;

    /**
     * The value 2130903050, between diaryEventType and this field, belongs to no field in this
     * class.
     */
    public static int hazard_priority = 2130903051;

    public static int belvelixTime = 2130903052;

    public static int incidentReportStatus = 2130903053;

    public static int initial_slider_values = 2130903054;

    public static int injuryChecklist = 2130903055;

    public static int injuryChecklistKeys = 2130903056;

    public static int injuryType = 2130903057;

    public static int inviteMemberAccess = 2130903058;

    public static int inviteMemberRelative = 2130903059;

    public static int itemPrice = 2130903060;

    public static int language = 2130903061;

    public static int medicationReportStatus = 2130903062;

    public static int noOfBottles = 2130903063;

    /**
     * Likewise 2130903064 is skipped, so this value is two above noOfBottles.
     */
    public static int melraRioReportType = 2130903065;

    public static int reflectionType = 2130903066;

    public static int reportFor = 2130903067;

    public static int reportPortion = 2130903068;

    public static int sort_products_by = 2130903069;

    public static int sort_reviews_by = 2130903070;

    public static int unRights = 2130903071;
}
