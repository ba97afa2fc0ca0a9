/*
 * Keeps the app's feature configuration in shared preferences. resetDefaults writes a default for
 * each configuration key through AppHelper, and the query methods read the same keys back from
 * AppHelper.prefs. The package checks compare the stored package name. Each feature query first
 * asks whether that package is Premium or Premium Plus, and only then falls back to its own
 * boolean flag. getFocusGroup decodes a JSON user list kept under a separate key into mapped user
 * objects. Every reader treats a null AppHelper.prefs as if nothing were stored.
 */
package app.dortelio.helper;

import android.content.SharedPreferences;

import au.com.dortelio.entity.UserEntity;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.ui.click.EntityMapper;
import kotlin.collections.CollectionsKt;

public abstract class FeatureFlags {

    /**
     * Writes false for each boolean flag and an empty string for the version, URL, Facebook URL
     * and parent account name entries. It writes 24 for the casual booking cancellation entry.
     * Every flag key read by the feature queries below is among those reset. The stored package
     * name and the focus group JSON are not touched, so a premium tier still enables those
     * features after a reset.
     */
    public static void resetDefaults() {
        final AppHelper helper = AppHelper.INSTANCE;

        helper.putBoolPref("PREF_CONFIG_UPLOAD_TAG_NQS", false);
        helper.putBoolPref("PREF_CONFIG_UPLOAD_OPTIONS_KBC", false);
        helper.putBoolPref("PREF_CONFIG_UPLOAD_TAG_PORTFOLIO", false);
        helper.putBoolPref("PREF_CONFIG_UPLOAD_TAG_ABORIGINAL_WAY", false);
        helper.putBoolPref("PREF_CONFIG_PARENT_CAN_TAG_CHILD", false);
        helper.putBoolPref("PREF_CONFIG_POST_PRIVATE_AS_DEFAULT", false);
        helper.putBoolPref("PREF_CONFIG_CURRICULUM_PROGRAM_FEATURE", false);
        helper.putBoolPref("PREF_CONFIG_UPLOAD_TAG_LEARNING_OUTCOME", false);
        helper.putBoolPref("PREF_CONFIG_DAILY_SHOW_MILK", false);
        helper.putBoolPref("PREF_CONFIG_SHOW_LATE_SNACK", false);
        helper.putBoolPref("PREF_CONFIG_DAILY_SHOW_WATER", false);
        helper.putBoolPref("PREF_CONFIG_DAILY_SHOW_LUNCH2", false);
        helper.putBoolPref("PREF_CONFIG_DAILY_SHOW_PORTIONS", false);
        helper.putBoolPref("PREF_CONFIG_NOTE_FOR_DAILY_INFO", false);
        helper.putBoolPref("PREF_CONFIG_DAILY_SHOW_BREAKFAST", false);
        helper.putBoolPref("PREF_CONFIG_DAILY_SHOW_SUNSCREEN", false);
        helper.putBoolPref("PREF_CONFIG_DAILY_SHOW_MORNING_TEA", false);
        helper.putBoolPref("PREF_CONFIG_BOTTLE_ON_DAILY_INFO", false);
        helper.putBoolPref("PREF_CONF_DAILY_CAN_BOTTLE_ADJUST", false);
        helper.putBoolPref("PREF_CONFIG_BOTTLE_FEATURE", false);
        helper.putBoolPref("PREF_CONFIG_SUNSCREEN_REPORT", false);
        helper.putBoolPref("PREF_CONFIG_ATTENDANCE_ON_TASKS", false);
        helper.putBoolPref("PREF_CONFIG_SLEEP_CHECK_ON_TASK", false);
        helper.putBoolPref("PREF_CONFIG_DAILY_DIARY", false);
        helper.putBoolPref("PREF_CONFIG_CAN_CHANGE_PIN", false);
        helper.putBoolPref("PREF_CONFIG_NAPPY_GROUPING", false);
        helper.putBoolPref("PREF_CONFIG_MISS_ATTENDANCE", false);
        helper.putBoolPref("PREF_CONFIG_SHOW_FULL_NAME_ON_TAG", false);
        helper.putBoolPref("PREF_CONFIG_DAILY_STAFF_ROOM_DEFAULT", false);
        helper.putBoolPref("PREF_CONFIG_DRAFT_POST_DEFAULT", false);
        helper.putBoolPref("PREF_CONFIG_CASUAL_BOOKING_DAYS", false);
        helper.putBoolPref("PREF_CONFIG_LOYALTY_PROGRAM", false);
        helper.putBoolPref("PREF_CONFIG_NAPPY_CHANGE_FEATURE", false);
        helper.putBoolPref("PREF_CONFIG_SEVEN_PILLARS", false);
        helper.putBoolPref("PREF_CONFIG_SHOW_AFTERNOON_TEA", false);
        helper.putBoolPref("PREF_CONFIG_MTOP_OUTCOME", false);
        helper.putBoolPref("PREF_CONFIG_QLD_KINDERGARTEN_OUTCOME", false);
        helper.putBoolPref("PREF_CONFIG_VEYLDF", false);
        helper.putStringPref("PREF_CONFIG_APP_VER", "");
        helper.putStringPref("PREF_CONFIG_APP_URL", "");
        helper.putBoolPref("PREF_CONFIG_COMMENTING", false);
        helper.putBoolPref("PREF_CONFIG_HIDE_CHILD_DOCS", false);
        helper.putBoolPref("PREF_CONFIG_HIDE_CHILD_GOALS", false);
        helper.putBoolPref("PREF_CONFIG_SHOW_DINNER", false);
        helper.putBoolPref("PREF_CONFIG_MY_CHILDREN_TIMELINE", false);
        helper.putBoolPref("PREF_CONFIG_CC_SS", false);
        helper.putBoolPref("PREF_CONFIG_HIDE_BELVELIX", false);
        helper.putBoolPref("PREF_CONFIG_STAFF_VIEW_ENROLMENT_FORM", false);
        helper.putBoolPref("PREF_CONFIG_HIDE_CHILD_COUNT", false);
        helper.putBoolPref("PREF_CONFIG_HIDE_PARENTING_NEWS", false);
        helper.putBoolPref("PREF_CONFIG_HIDE_SUBSIDY_CALCULATOR", false);
        helper.putBoolPref("PREF_CONFIG_HIDE_INVOICES", false);
        helper.putBoolPref("PREF_CONFIG_SWAPSHOP", false);
        helper.putBoolPref("PREF_CONFIG_ONLINE_LIBRARY", false);
        helper.putBoolPref("PREF_CONFIG_DISABLE_ATTENDANCE_VERIFY", false);
        // This is the only integer entry, and its default is 24 rather than zero.
        helper.putIntPref(24, "PREF_CONFIG_CASUAL_BOOKING_CANCELLATION");
        helper.putBoolPref("PREF_CONFIG_DONT_SHOW_SLEEP", false);
        helper.putStringPref("PREF_CONFIG_CENTRE_FACEBOOK_URL", "");
        helper.putBoolPref("PREF_CONFIG_PHOENIX_CUP", false);
        helper.putBoolPref("PREF_CONFIG_WELTEREX_NO_JAN", false);
        helper.putBoolPref("PREF_CONFIG_HIDE_INSECT_REPELLENT", false);
        helper.putBoolPref("PREF_CONFIG_RP_SIGNIN_CIDENT", false);
        helper.putBoolPref("PREF_CONFIG_OWNA_INCIDEN_REPORT", false);
        helper.putBoolPref("PREF_CONFIG_FEATURE_MEDICATION_REPORT", false);
        helper.putBoolPref("PREF_CONFIG_FEATURE_STAFF_DIARY", false);
        helper.putBoolPref("PREF_CONFIG_FEATURE_ADS_OFF", false);
        helper.putBoolPref("PREF_CONFIG_FEATURE_DRAFT_POST", false);
        helper.putBoolPref("PREF_CONFIG_FEATURE_MAIN_LOGO", false);
        helper.putBoolPref("PREF_CONFIG_OWNA_MAIN_HANDOVER", false);
        helper.putBoolPref("PREF_CONFIG_RE_ENROLMENT", false);
        helper.putBoolPref("PREF_CONFIG_PARENT_TAG_STAFFS", false);
        helper.putBoolPref("PREF_CONFIG_FEATURE_ROSTERING", false);
        helper.putBoolPref("PREF_CONFIG_EVENTS_RSVP", false);
        helper.putBoolPref("PREF_CONFIG_FEATURE_STAFF_DOCUMENT", false);
        helper.putBoolPref("PREF_CONFIG_FEATURE_DEV_MILESTONES", false);
        helper.putBoolPref("PREF_CONFIG_FEATURE_THEORISTS", false);
        helper.putBoolPref("PREF_CONFIG_FEATURE_PRINCIPLES_PRACTICE", false);
        helper.putBoolPref("PREF_CONFIG_FEATURE_MTOP", false);
        helper.putBoolPref("PREF_CONFIG_FEATURE_KINDY_OUTCOMES", false);
        helper.putBoolPref("PREF_CONFIG_FEATURE_GALLERY_20", false);
        helper.putBoolPref("PREF_CONFIG_FEATURE_HASH_TAG", false);
        helper.putBoolPref("PREF_CONFIG_HIDE_ROSTER_FOR_PARENT", false);
        helper.putBoolPref("PREF_CONFIG_FEATURE_STAFF_TIME_SHEETS", false);
        helper.putBoolPref("PREF_CONFIG_FEATURE_PRIVATE_NOTE", false);
        helper.putBoolPref("PREF_CONFIG_FEATURE_EXCURSION", false);
        helper.putBoolPref("PREF_CONFIG_FEATURE_HAZARD", false);
        helper.putBoolPref("PREF_CONFIG_FEATURE_MEETING", false);
        helper.putBoolPref("PREF_CONFIG_FEATURE_VISITOR_PHOTO", false);
        helper.putBoolPref("PREF_CONFIG_FEATURE_FORM_BUILDER", false);
        helper.putBoolPref("PREF_CONFIG_FEATURE_BOARD", false);
        helper.putBoolPref("PREF_CONFIG_FEATURE_DEVELOPMENTAL_SUMMARY", false);
        // In PIN mode the two centre check-in flags keep their current values instead of being
        // cleared. Every other key is reset in both cases.
        if(!AppHelper.isPinModeEnabled()) {
            helper.putBoolPref("PREF_CONFIG_FEATURE_PHONE_NO_CENTRE_CHECK_IN", false);
            helper.putBoolPref("PREF_CONFIG_STRICT_CENTRE_CHECKIN", false);
        }
        helper.putBoolPref("PREF_SIGNATURE_OFF", false);
        helper.putBoolPref("PREF_CONFIG_STAFF_VIEW_ENROLMENT_FORM", false);
        helper.putBoolPref("PREF_CONFIG_MONTESSORI", false);
        helper.putBoolPref("PREF_CONFIG_UN_RIGHTS", false);
        helper.putStringPref("PREF_PARENT_ACCOUNT_NAME", "");
        helper.putBoolPref("PREF_AI_TRANSFORM_WRITE_UP", false);

    }

    /**
     * Returns true only when the stored package name is exactly "Premium", compared
     * case-sensitively. A stored "Premium Plus" or "premium" gives false. A missing key or a null
     * prefs also gives false, because both leave the empty default.
     */
    public static boolean isPremiumPackage() {
        final SharedPreferences preferences = AppHelper.prefs;
        String package_ = "";
        if (preferences != null) {
            final String stored = preferences.getString("PREF_CONFIG_APP_PACKAGE", "");
            // getString may return null in the Android API, so a null result leaves the empty
            // default in place and is never passed to equals.
            if (stored != null) {
                package_ = stored;
            }
        }
        return package_.equals("Premium");
    }

    /**
     * Uses the same lookup as isPremiumPackage but matches only "Premium Plus" exactly. The two
     * package checks can never both be true, since one string cannot equal both names.
     */
    public static boolean isPremiumPlusPackage() {
        final SharedPreferences preferences = AppHelper.prefs;
        String package_ = "";
        if (preferences != null) {
            final String stored = preferences.getString("PREF_CONFIG_APP_PACKAGE", "");
            if (stored != null) {
                package_ = stored;
            }
        }
        return package_.equals("Premium Plus");
    }

    // Premium packages always have these features; otherwise the stored flag decides.
    public static boolean isFormBuilderEnabled() {
        if (isPremiumPackage() || isPremiumPlusPackage()) {
            return true;
        }
        final SharedPreferences preferences = AppHelper.prefs;
        // With a null prefs the package checks above have already returned false, so the method
        // returns false outright. Otherwise an absent key reads as false.
        return preferences != null && preferences.getBoolean("PREF_CONFIG_FEATURE_FORM_BUILDER", false);
    }

    /**
     * Reads the PREF_CONFIG_FEATURE_STAFF_DIARY flag, with the same premium override and null
     * handling as isFormBuilderEnabled.
     */
    public static boolean isDalveLixEnabled() {
        if (isPremiumPackage() || isPremiumPlusPackage()) {
            return true;
        }
        final SharedPreferences preferences = AppHelper.prefs;
        return preferences != null && preferences.getBoolean("PREF_CONFIG_FEATURE_STAFF_DIARY", false);
    }

    public static boolean isRosteringEnabled() {
        if (isPremiumPackage() || isPremiumPlusPackage()) {
            return true;
        }
        final SharedPreferences preferences = AppHelper.prefs;
        return preferences != null && preferences.getBoolean("PREF_CONFIG_FEATURE_ROSTERING", false);
    }

    public static boolean isMedicationReportEnabled() {
        if (isPremiumPackage() || isPremiumPlusPackage()) {
            return true;
        }
        final SharedPreferences preferences = AppHelper.prefs;
        return preferences != null && preferences.getBoolean("PREF_CONFIG_FEATURE_MEDICATION_REPORT", false);
    }

    public static boolean isIncidentReportEnabled() {
        if (isPremiumPackage() || isPremiumPlusPackage()) {
            return true;
        }
        final SharedPreferences preferences = AppHelper.prefs;
        // The key read here, PREF_CONFIG_OWNA_INCIDEN_REPORT, is spelled exactly as resetDefaults
        // writes it, so the two must change together or a reset will no longer clear this flag.
        return preferences != null && preferences.getBoolean("PREF_CONFIG_OWNA_INCIDEN_REPORT", false);
    }

    public static boolean isHashTagEnabled() {
        if (isPremiumPackage() || isPremiumPlusPackage()) {
            return true;
        }
        final SharedPreferences preferences = AppHelper.prefs;
        return preferences != null && preferences.getBoolean("PREF_CONFIG_FEATURE_HASH_TAG", false);
    }

    public static boolean isDraftPostEnabled() {
        if (isPremiumPackage() || isPremiumPlusPackage()) {
            return true;
        }
        final SharedPreferences preferences = AppHelper.prefs;
        return preferences != null && preferences.getBoolean("PREF_CONFIG_FEATURE_DRAFT_POST", false);
    }

    /**
     * Returns a raw ArrayList of mapped users, or null when nothing is stored. Null comes back for
     * a missing key, a null prefs, or a stored JSON null, while a stored empty array gives an
     * empty list. Callers must handle null separately from an empty result.
     */
    public static ArrayList getFocusGroup(){
        final SharedPreferences preferences = AppHelper.prefs;
        String json = "";
        if (preferences != null) {
            final String stored = preferences.getString("pref_user_focus_group", "");
            if (stored != null) {
                json = stored;
            }
        }
        // The token carries the generic List<? extends UserEntity> type, which Gson needs in order
        // to build UserEntity elements despite type erasure.
        final Type type = new UserListTypeToken().getType();
        // The empty string stored for a missing key or a null prefs makes Gson return null.
        // Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here and
        // reaches the caller.
        List<UserEntity> entities = new Gson().fromJson(json, type);
        if(entities != null){
            // The initial capacity is the entity count, because collectionSizeOrDefault falls back
            // to 10 only for iterables that are not collections. For example, three stored users
            // give a list with capacity three.
            final ArrayList users = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
            for (UserEntity entity : entities) {
                // Each entity is converted through EntityMapper.toUser in iteration order, so the
                // result keeps the order of the stored JSON array.
                users.add(EntityMapper.toUser(entity));
            }
            return users;
        }
        return null;
    }
}
