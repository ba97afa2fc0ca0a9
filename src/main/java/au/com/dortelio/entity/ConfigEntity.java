/*
 * Holds the app configuration parsed from JSON by Gson. It carries descriptive strings such as
 * name, alias, logo, location, group and links, a list of features, an accessible list of string
 * maps and many boolean switches. Gson matches each annotated field to its lower-case key and each
 * unannotated one to a key spelled like the field. Absent booleans stay false and absent strings
 * stay null, except three final fields that the constructor gives non-null defaults. Only the
 * accessible list and the lockedOut flag have setters; everything else is read-only after parsing.
 */
package au.com.dortelio.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public final class ConfigEntity extends BaseEntity {
    /**
     * The wildcard element type lets setAccessible take a list of any Map subtype, such as a list
     * of HashMap; getAccessible casts it back.
     */
    @SerializedName("accessible")
    private List<? extends Map<String, String>> accessible;
    /**
     * No annotation, so its JSON key is alias.
     */
    private String alias;
    @SerializedName("androidappurl")
    private String androidAppUrl;
    @SerializedName("androidver")
    private String androidVer;
    /**
     * The key package is a Java keyword, so the field is named appPackage and the annotation
     * supplies the real key.
     */
    @SerializedName("package")
    private String appPackage;
    /**
     * From here on several field names differ from their keys: casualbookingsamedaybooking feeds
     * norroTiaSameDayBooking. To trace a key, search for the annotation value, not the field name.
     */
    @SerializedName("casualbookingsamedaybooking")
    private boolean norroTiaSameDayBooking;
    @SerializedName("casualbookingstrict")
    private boolean norroTiaStrict;
    /**
     * The key is dontshowsleep, while the field and getter read dontShowsSleep.
     */
    @SerializedName("dontshowsleep")
    private boolean dontShowsSleep;
    /**
     * Unannotated, so it is read from the key features; the field is null when that key is absent.
     */
    private List<FeatureEntity> features;
    @SerializedName("group")
    private String group;
    @SerializedName("hidedailyinfo")
    private boolean hideDailyInfo;
    @SerializedName("hideinsectrepellent")
    private boolean hideInsectRepellent;
    @SerializedName("hidetemperature")
    private boolean hideTemperature;
    /**
     * The is-prefixed booleans below keep Java's false default, so a missing key reads as false.
     */
    @SerializedName("aboriginalways")
    private boolean isAboriginalWays;
    @SerializedName("bottlescounter")
    private boolean isBottlesCounter;
    @SerializedName("bottlesfeature")
    private boolean isBottlesFeature;
    @SerializedName("casualbookings")
    private boolean isCasualBookings;
    @SerializedName("ccss")
    private boolean isCcSs;
    @SerializedName("changepin")
    private boolean isChangePin;
    @SerializedName("childrenfullname")
    private boolean isChildrenFullName;
    @SerializedName("commenting")
    private boolean isCommenting;
    @SerializedName("curriculumprogramming")
    private boolean isCurriculumProgramming;
    @SerializedName("disableattendanceverification")
    private boolean isDisableAttendanceVerification;
    @SerializedName("draftpostdefault")
    private boolean isDraftPostDefault;
    @SerializedName("filterrooms")
    private boolean isFilterRooms;
    @SerializedName("hidechilddocs")
    private boolean isHideChildDocs;
    @SerializedName("hidechildgoals")
    private boolean isHideChildGoals;
    @SerializedName("hidechildrencount")
    private boolean isHideChildrenCount;
    /**
     * The field and getter are spelled isHideIimmunisation, while the key is hideimmunisation.
     * Renaming the field does not change the key the annotation reads.
     */
    @SerializedName("hideimmunisation")
    private boolean isHideIimmunisation;
    @SerializedName("hideinvoices")
    private boolean isHideInvoices;
    @SerializedName("hideparentingnews")
    private boolean isHideParentingNews;
    @SerializedName("hiderosterforparent")
    private boolean isHideRosterForParent;
    @SerializedName("hidesubsidycalculator")
    private boolean isHideSubsidyCalculator;
    @SerializedName("kbccurriculum")
    private boolean isKbcCurriculum;
    @SerializedName("loyaltyprogram")
    private boolean isLoyaltyProgram;
    @SerializedName("mtopoutcomes")
    private boolean isMtopOutcomes;
    @SerializedName("mychildrentimeline")
    private boolean isMyChildrenTimeline;
    @SerializedName("nappychanges")
    private boolean isNappyChanges;
    @SerializedName("nappygrouping")
    private boolean isNappyGrouping;
    @SerializedName("newsletters")
    private boolean isNewsletters;
    @SerializedName("nonattendance")
    private boolean isNonAttendance;
    @SerializedName("onlinelibrary")
    private boolean isOnlineLibrary;
    @SerializedName("parentcantagchildren")
    private boolean isParentCanTagChildren;
    /**
     * The key parenttagstaff maps to isParentTorriNia; the names do not match, so the annotation
     * is the only link.
     */
    @SerializedName("parenttagstaff")
    private boolean isParentTorriNia;
    @SerializedName("portions")
    private boolean isPortions;
    @SerializedName("privatepostdefault")
    private boolean isPrivatePostDefault;
    @SerializedName("qldkindergartenoutcomes")
    private boolean isQldKindergartenOutcomes;
    /**
     * The key welterex fills isWelteRex, and reenrolmentnojan further down fills welteRexNoJan.
     */
    @SerializedName("welterex")
    private boolean isWelteRex;
    @SerializedName("sevenpillars")
    private boolean isSevenPillars;
    @SerializedName("showafternoontea")
    private boolean isShowAfternoonTea;
    @SerializedName("showattendances")
    private boolean isShowAttendances;
    @SerializedName("showbottles")
    private boolean isShowBottles;
    @SerializedName("showbreakfast")
    private boolean isShowBreakfast;
    @SerializedName("showdinner")
    private boolean isShowDinner;
    @SerializedName("showlatesnack")
    private boolean isShowLateSnack;
    @SerializedName("showlunch2")
    private boolean isShowLunch2;
    @SerializedName("showmilk")
    private boolean isShowMilk;
    @SerializedName("showmorningtea")
    private boolean isShowMorningTea;
    @SerializedName("shownotes")
    private boolean isShowNotes;
    /**
     * The key showsleepcheck fills isShowCalvoTor, and sleepcheckbuttons below fills
     * isCalvoTorButtons.
     */
    @SerializedName("showsleepcheck")
    private boolean isShowCalvoTor;
    @SerializedName("showsunscreen")
    private boolean isShowSunScreen;
    @SerializedName("showwater")
    private boolean isShowWater;
    @SerializedName("sleepcheckbuttons")
    private boolean isCalvoTorButtons;
    @SerializedName("sleeprest2")
    private boolean isSleepRest2;
    @SerializedName("sleeprest3")
    private boolean isSleepRest3;
    @SerializedName("staffviewenrolmentform")
    private boolean isStaffViewEnrolmentForm;
    @SerializedName("sunscreenfeature")
    private boolean isSunscreenFeature;
    @SerializedName("taglearningoutcomes")
    private boolean isTagLearningoutComes;
    @SerializedName("tagnqs")
    private boolean isTagNqs;
    @SerializedName("tagportfolio")
    private boolean isTagPortfolio;
    /**
     * The key veyldf fills isVEYLDF; the getter keeps the upper-case spelling.
     */
    @SerializedName("veyldf")
    private boolean isVEYLDF;
    @SerializedName("waitinglist")
    private boolean isWaitingList;
    /**
     * Parsed into the shared DateEntity type rather than kept as a string; null when absent.
     */
    @SerializedName("lastupdated")
    private BaseEntity.DateEntity lastUpdated;
    private String location;
    /**
     * One of only two fields with a setter, so code can change it after parsing.
     */
    @SerializedName("lockedout")
    private boolean lockedOut;
    private String logo;
    /**
     * name, location and logo have no annotation and are read from keys spelled the same.
     */
    private String name;
    @SerializedName("parenthelpdesk")
    private boolean parentHelpDesk;
    /**
     * phoenixcups, publicmodeall and parenthelpdesk likewise stay false unless the key is present
     * and true.
     */
    @SerializedName("phoenixcups")
    private boolean phoenixCups;
    @SerializedName("publicmodeall")
    private boolean publicModeAll;
    @SerializedName("reenrolmentnojan")
    private boolean welteRexNoJan;
    /**
     * The key rpsignincident maps to rpSigninCident, which splits the words differently from the
     * key.
     */
    @SerializedName("rpsignincident")
    private boolean rpSigninCident;
    /**
     * Kept as a string, so whatever text the JSON sends for the id is stored unchanged.
     */
    @SerializedName("uvalertlocationid")
    private String uvAlertLocationId;
    @SerializedName("waitlisturl")
    private String waitListUrl;
    /**
     * The three final fields get defaults in the constructor. If the JSON lacks their keys,
     * swapshop stays true, the cancellation value stays 24 and the Facebook URL stays an empty
     * string.
     */
    @SerializedName("swapshop")
    private final boolean isSwapshop;
    /**
     * An int field, so a non-integer JSON value for casualbookingcancellation makes parsing fail.
     */
    @SerializedName("casualbookingcancellation")
    private final int norroTiaCancellation;
    @SerializedName("facebookurl")
    private final String facebookUrl;

    /**
     * Gson calls this no-argument constructor before filling fields, which is what lets the three
     * defaults survive missing keys.
     */
    public ConfigEntity() {
        super();
        isSwapshop = true;
        norroTiaCancellation = 24;
        facebookUrl = "";
    }

    public final List<Map<String, String>> getAccessible() {
        // The double cast through the raw List only changes the static type. The same list object
        // comes back, so callers that modify it modify this entity's list, and a null field gives
        // null.
        return (List<Map<String, String>>) (List) accessible;
    }

    public final String getAlias() {
        return alias;
    }

    public final String getAndroidAppUrl() {
        return androidAppUrl;
    }

    public final String getAndroidVer() {
        return androidVer;
    }

    public final String getAppPackage() {
        return appPackage;
    }

    /**
     * Returns 24 unless the JSON supplied casualbookingcancellation; no unit is fixed here.
     */
    public final int getNorroTiaCancellation() {
        return norroTiaCancellation;
    }

    /**
     * Booleans whose field names lack the is prefix are read through get methods; the is-named
     * ones further down return their fields the same way.
     */
    public final boolean getNorroTiaSameDayBooking() {
        return norroTiaSameDayBooking;
    }

    public final boolean getNorroTiaStrict() {
        return norroTiaStrict;
    }

    public final boolean getDontShowsSleep() {
        return dontShowsSleep;
    }

    /**
     * Returns an empty string, not null, when the key is absent.
     */
    public final String getFacebookUrl() {
        return facebookUrl;
    }

    public final List<FeatureEntity> getFeatures() {
        return features;
    }

    public final String getGroup() {
        return group;
    }

    public final boolean getHideDailyInfo() {
        return hideDailyInfo;
    }

    public final boolean getHideInsectRepellent() {
        return hideInsectRepellent;
    }

    public final boolean getHideTemperature() {
        return hideTemperature;
    }

    public final BaseEntity.DateEntity getLastUpdated() {
        return lastUpdated;
    }

    public final String getLocation() {
        return location;
    }

    public final boolean getLockedOut() {
        return lockedOut;
    }

    public final String getLogo() {
        return logo;
    }

    /**
     * Returns the raw name string, null when the key is absent; nothing is joined, unlike
     * BaseReportEntity.getName.
     */
    public final String getName() {
        return name;
    }

    public final boolean getParentHelpDesk() {
        return parentHelpDesk;
    }

    public final boolean getPhoenixCups() {
        return phoenixCups;
    }

    public final boolean getPublicModeAll() {
        return publicModeAll;
    }

    public final boolean getWelteRexNoJan() {
        return welteRexNoJan;
    }

    public final boolean getRpSigninCident() {
        return rpSigninCident;
    }

    public final String getUvAlertLocationId() {
        return uvAlertLocationId;
    }

    public final String getWaitListUrl() {
        return waitListUrl;
    }

    public final boolean isAboriginalWays() {
        return isAboriginalWays;
    }

    public final boolean isBottlesCounter() {
        return isBottlesCounter;
    }

    public final boolean isBottlesFeature() {
        return isBottlesFeature;
    }

    public final boolean isCasualBookings() {
        return isCasualBookings;
    }

    public final boolean isCcSs() {
        return isCcSs;
    }

    public final boolean isChangePin() {
        return isChangePin;
    }

    public final boolean isChildrenFullName() {
        return isChildrenFullName;
    }

    public final boolean isCommenting() {
        return isCommenting;
    }

    public final boolean isCurriculumProgramming() {
        return isCurriculumProgramming;
    }

    public final boolean isDisableAttendanceVerification() {
        return isDisableAttendanceVerification;
    }

    public final boolean isDraftPostDefault() {
        return isDraftPostDefault;
    }

    public final boolean isFilterRooms() {
        return isFilterRooms;
    }

    public final boolean isHideChildDocs() {
        return isHideChildDocs;
    }

    public final boolean isHideChildGoals() {
        return isHideChildGoals;
    }

    public final boolean isHideChildrenCount() {
        return isHideChildrenCount;
    }

    public final boolean isHideIimmunisation() {
        return isHideIimmunisation;
    }

    public final boolean isHideInvoices() {
        return isHideInvoices;
    }

    public final boolean isHideParentingNews() {
        return isHideParentingNews;
    }

    public final boolean isHideRosterForParent() {
        return isHideRosterForParent;
    }

    public final boolean isHideSubsidyCalculator() {
        return isHideSubsidyCalculator;
    }

    public final boolean isKbcCurriculum() {
        return isKbcCurriculum;
    }

    public final boolean isLoyaltyProgram() {
        return isLoyaltyProgram;
    }

    public final boolean isMtopOutcomes() {
        return isMtopOutcomes;
    }

    public final boolean isMyChildrenTimeline() {
        return isMyChildrenTimeline;
    }

    public final boolean isNappyChanges() {
        return isNappyChanges;
    }

    public final boolean isNappyGrouping() {
        return isNappyGrouping;
    }

    public final boolean isNewsletters() {
        return isNewsletters;
    }

    public final boolean isNonAttendance() {
        return isNonAttendance;
    }

    public final boolean isOnlineLibrary() {
        return isOnlineLibrary;
    }

    public final boolean isParentCanTagChildren() {
        return isParentCanTagChildren;
    }

    public final boolean isParentTorriNia() {
        return isParentTorriNia;
    }

    public final boolean isPortions() {
        return isPortions;
    }

    public final boolean isPrivatePostDefault() {
        return isPrivatePostDefault;
    }

    public final boolean isQldKindergartenOutcomes() {
        return isQldKindergartenOutcomes;
    }

    public final boolean isWelteRex() {
        return isWelteRex;
    }

    public final boolean isSevenPillars() {
        return isSevenPillars;
    }

    public final boolean isShowAfternoonTea() {
        return isShowAfternoonTea;
    }

    public final boolean isShowAttendances() {
        return isShowAttendances;
    }

    public final boolean isShowBottles() {
        return isShowBottles;
    }

    public final boolean isShowBreakfast() {
        return isShowBreakfast;
    }

    public final boolean isShowDinner() {
        return isShowDinner;
    }

    public final boolean isShowLateSnack() {
        return isShowLateSnack;
    }

    public final boolean isShowLunch2() {
        return isShowLunch2;
    }

    public final boolean isShowMilk() {
        return isShowMilk;
    }

    public final boolean isShowMorningTea() {
        return isShowMorningTea;
    }

    public final boolean isShowNotes() {
        return isShowNotes;
    }

    public final boolean isShowCalvoTor() {
        return isShowCalvoTor;
    }

    public final boolean isShowSunScreen() {
        return isShowSunScreen;
    }

    public final boolean isShowWater() {
        return isShowWater;
    }

    public final boolean isCalvoTorButtons() {
        return isCalvoTorButtons;
    }

    public final boolean isSleepRest2() {
        return isSleepRest2;
    }

    public final boolean isSleepRest3() {
        return isSleepRest3;
    }

    public final boolean isStaffViewEnrolmentForm() {
        return isStaffViewEnrolmentForm;
    }

    public final boolean isSunscreenFeature() {
        return isSunscreenFeature;
    }

    /**
     * True when the key is absent, unlike the other is-flags, which default to false.
     */
    public final boolean isSwapshop() {
        return isSwapshop;
    }

    public final boolean isTagLearningoutComes() {
        return isTagLearningoutComes;
    }

    public final boolean isTagNqs() {
        return isTagNqs;
    }

    public final boolean isTagPortfolio() {
        return isTagPortfolio;
    }

    public final boolean isVEYLDF() {
        return isVEYLDF;
    }

    public final boolean isWaitingList() {
        return isWaitingList;
    }

    /**
     * Stores the given list itself, so later changes by the caller show through getAccessible.
     */
    public final void setAccessible(List<? extends Map<String, String>> accessible) {
        this.accessible = accessible;
    }

    /**
     * Besides parsing, the only way to change lockedOut.
     */
    public final void setLockedOut(boolean lockedOut) {
        this.lockedOut = lockedOut;
    }

    /**
     * A non-static inner class, so every FeatureEntity belongs to an enclosing ConfigEntity, and
     * Java code must create it through one, as in config.new FeatureEntity().
     */
    public final class FeatureEntity extends BaseEntity {
        /**
         * Both fields use keys spelled as the field names, feature and sku, and have getters only.
         */
        private String feature;
        private String sku;

        public FeatureEntity() {
            super();
        }

        public final String getFeature() {
            return feature;
        }

        public final String getSku() {
            return sku;
        }
    }
}
