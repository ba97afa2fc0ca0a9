/*
 * Gathers app-wide helpers in one object. It checks the size of picked media and reports the
 * result through a CheckListener, and it wraps board, card and injury fields in a named Gson
 * JsonObject for requests. Getters read the signed-in user's and centre's values from
 * AppHelper.sharedPreferences, falling back to empty strings. Other helpers parse YouTube links
 * and server replies, group users by room and sort sheets. Many members only forward to another
 * getter or to AppHelper, so several names return the same value, and setAppLanguage returns a new
 * Context that callers must use to see the change.
 */
package app.dortelio.helper

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Environment
import android.util.Base64
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.domain.model.InjuryModel
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.FieldSelector
import au.com.dortelio.ui.base.BaseActivity
import app.ui.callback2.CheckListener
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import au.com.dortelio.R

object AppUtils {
    val prefs = AppHelper

    /**
     * Calls checkListener with one (errorIndex, isValidSizes) pair after the loop. A null or empty
     * list gives (-1, true). A list with more than six items gives alert_media_size with
     * isValidSizes still true, and no file is measured. Otherwise each video is measured on disk:
     * one over the plan limit gives err_maximum_media_size and false, and one over 10 MiB but
     * within the limit gives alert_media_size and stays valid. Non-video items are never measured.
     */
    fun validateMediaSizes(
        mediaList: List<MediaModel>?,
        checkListener: CheckListener
    ) {
        var errorIndex = -1
        var isValidSizes = true

        if (!mediaList.isNullOrEmpty()) {
            if (mediaList.size > 6) {
                errorIndex = R.string.alert_media_size
            } else {
                for (mediaModel in mediaList) {
                    if (mediaModel.isVideo) {
                        // Any exception here, such as File throwing on a null mediaPath, is
                        // swallowed, and the item counts as passing.
                        try {
                            val videoFile = File(mediaModel.mediaPath)
                            // Premium and Premium Plus packages allow 250; any other or missing
                            // package allows 150. The limit is in decimal megabytes.
                            val maximumSize: Int =
                                if ((AppHelper.sharedPreferences?.getString(
                                        "PREF_CONFIG_APP_PACKAGE",
                                        ""
                                    ) ?: "") == "Premium"
                                    || (AppHelper.sharedPreferences?.getString(
                                        "PREF_CONFIG_APP_PACKAGE",
                                        ""
                                    ) ?: "") == "Premium Plus"
                                ) 250
                                else 150

                            // Example: a 160,000,000-byte video against the 150 limit exceeds
                            // 150,000,000 and fails; the same file on Premium passes this check.
                            if (videoFile.length() > maximumSize * 1000000L) {
                                errorIndex = R.string.err_maximum_media_size
                                isValidSizes = false
                                // This skips the 10 MB branch below, which would set isValidSizes
                                // back to true. Once a video is over the limit, the outcome stays
                                // invalid.
                                continue
                            }

                            // 10 * 1024 * 1024 is 10,485,760 bytes, so a 20 MB video within the
                            // plan limit sets the alert string but keeps the result valid; a later
                            // video can still overwrite errorIndex.
                            if (isValidSizes && videoFile.length() > 10 * 1024 * 1024) { // 10 mb
                                errorIndex = R.string.alert_media_size
                                isValidSizes = true
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }
        }
        // Called even when nothing was checked, so listeners must accept an errorIndex of -1.
        checkListener.onItemChecked(errorIndex, isValidSizes)
    }

    /**
     * Runs onValid when the media pass the size check above; media over the plan's limit stop it.
     */
    fun validateMediaSizes(mediaList: List<MediaModel>?, onValid: () -> Unit) =
        validateMediaSizes(mediaList, CheckListener { _, isValid -> if (isValid) onValid() })

    /**
     * The media are sent with the form by the view model; this runs the size check first, and
     * upload once they pass it.
     */
    fun uploadMedias(medias: List<MediaModel>?, upload: () -> Unit) = validateMediaSizes(medias, upload)

    /**
     * The push subscription id the device was registered with (PushRegistrar).
     */
    fun getDeviceId(): String = AppHelper.prefs?.getString("pref_one_signal_user_ud", "") ?: ""

    /**
     * The first of the staff member's registered positions, "" when there are none.
     */
    fun positionId(): String =
        (AppHelper.prefs?.getString("pref_registered_positions", "") ?: "")
            .split(",")
            .firstOrNull { it.isNotEmpty() } ?: ""

    /**
     * Wraps the fields under a "board" key. ListNo is added only for a non-empty listId, while the
     * other nullable strings go in as JSON null when they are null.
     */
    fun buildBoardJson(
        centreID: String?,
        userID: String?,
        token: String?,
        boardId: String,
        name: String?,
        listId: String
    ): JsonObject {
        val board = JsonObject()
        board.addProperty("CentreId", centreID)
        board.addProperty("UserId", userID)
        board.addProperty("Token", token)
        board.addProperty("BoardId", boardId)
        board.addProperty("ListName", name)
        if (listId.isNotEmpty()) board.addProperty("ListNo", listId)
        val jsonObject = JsonObject()
        jsonObject.add("board", board)
        return jsonObject
    }

    /**
     * Wraps the fields under a "card" key, with StaffNames as an array of {staffid, staff} objects
     * built from staffList, which must not be null. isCard decides whether id is sent as CardId or
     * as BoardId.
     */
    fun buildCardJson(
        isCard: Boolean,
        centreID: String?,
        userID: String?,
        token: String?,
        id: String?,
        listNo: String?,
        description: String?,
        relevance: String?,
        date: String?,
        staffList: ArrayList<UserModel>?
    ): JsonObject {
        val card = JsonObject()
        card.addProperty("CentreId", centreID)
        card.addProperty("UserId", userID)
        card.addProperty("Token", token)
        card.addProperty("ListId", listNo)
        card.addProperty("Description", description)
        card.addProperty("Relevance", relevance)
        card.addProperty("DueDate", date)
        val jsonArray = JsonArray()
        for (user in staffList!!) {
            val staff = JsonObject()
            staff.addProperty("staffid", user.id)
            staff.addProperty("staff", user.name)
            jsonArray.add(staff)
        }
        card.add("StaffNames", jsonArray)
        if (isCard) {
            card.addProperty("CardId", id)
        } else {
            card.addProperty("BoardId", id)
        }
        val jsonObject = JsonObject()
        jsonObject.add("card", card)
        return jsonObject
    }

    /**
     * Copies each listed InjuryModel field to a PascalCase key under an "injury" wrapper; Id is
     * left out when it is empty.
     */
    fun buildInjuryJson(injury: InjuryModel): JsonObject {
        val jsonObject = JsonObject()
        if (injury.id.isNotEmpty()) {
            jsonObject.addProperty("Id", injury.id)
        }
        jsonObject.addProperty("ActionTaken", injury.actionTaken)
        jsonObject.addProperty("ActionTakenDetails", injury.actionTakenDetails)
        jsonObject.addProperty("AdditionalNotes", injury.additionalNotes)
        val gson = Gson()
        // affected is serialised by Gson reflection into a JSON tree, so its shape follows the
        // model's own field names.
        val jsonArray = gson.toJsonTree(injury.affected)
        jsonObject.add("Affected", jsonArray)
        jsonObject.addProperty("Centre", injury.centre)
        jsonObject.addProperty("CentreId", injury.centreId)
        jsonObject.addProperty("Child", injury.child)
        jsonObject.addProperty("ChildId", injury.childId)
        jsonObject.addProperty("DirectorNotified", injury.directorNotified)
        jsonObject.addProperty("DirectorNotifiedDateTime", injury.directorNotifiedDateTime)
        jsonObject.addProperty("Draft", injury.draft)
        jsonObject.addProperty("EmergencyServicesAttend", injury.isEmergencyServicesAttend)
        jsonObject.addProperty("GeneralActivity", injury.generalActivity)
        jsonObject.addProperty("Illness", injury.illness)
        jsonObject.addProperty("IncidentDate", injury.incidentDate)
        jsonObject.addProperty("InjuryTrauma", injury.injuryTrauma)
        jsonObject.addProperty("Location", injury.location)
        jsonObject.addProperty("MediaUrl", injury.mediaUrl)
        jsonObject.addProperty("MedicalAttention", injury.isMedicalAttention)
        jsonObject.addProperty("Missing", injury.missing)
        jsonObject.addProperty("OtherAgency", injury.otherAgency)
        jsonObject.addProperty("OtherAgencyDateTime", injury.otherAgencyDateTime)
        jsonObject.addProperty("ParentNotified", injury.parentNotified)
        jsonObject.addProperty("ParentNotifiedDateTime", injury.parentNotifiedDateTime)
        jsonObject.addProperty("PersonCompletingSignature", injury.personCompletingSignature)
        jsonObject.addProperty("RegulatoryAuthority", injury.regulatoryAuthority)
        jsonObject.addProperty("RegulatoryAuthorityDateTime", injury.regulatoryAuthorityDateTime)
        jsonObject.addProperty("RpName", injury.rpName)
        jsonObject.addProperty("RpSignature", injury.rpSignature)
        jsonObject.addProperty("StaffId", injury.staffId)
        jsonObject.addProperty("StepsTaken", injury.stepsTaken)
        jsonObject.addProperty("TakenOrRemoved", injury.takenOrRemoved)
        jsonObject.addProperty("Token", injury.token)
        jsonObject.addProperty("WitnessName", injury.witnessName)
        jsonObject.addProperty("WitnessSignature", injury.witnessSignature)
        val finalObject = JsonObject()
        finalObject.add("injury", jsonObject)
        return finalObject
    }

    @JvmStatic
    fun getCentreAliasPath(): String {
        // The slash is always appended: alias "north" gives "north/", and no stored alias gives
        // "/".
        return (AppHelper.sharedPreferences?.getString("pref_centre_alias", "") ?: "") + "/"
    }

    @JvmStatic
    fun getCentreId(): String {
        return AppHelper.sharedPreferences?.getString("pref_centre_id", "") ?: ""
    }

    @JvmStatic
    fun getCentreLocation(): String {
        // Falls back to "Sydney" when the key is missing or the preferences are unavailable.
        return AppHelper.sharedPreferences?.getString("pref_centre_location", "Sydney") ?: "Sydney"
    }

    @JvmStatic
    fun getCentreName(): String {
        return AppHelper.sharedPreferences?.getString("pref_centre_name", "") ?: ""
    }

    @JvmStatic
    fun getEmail(): String {
        return AppHelper.sharedPreferences?.getString("pref_email", "") ?: ""
    }

    @JvmStatic
    fun getFirstName(): String {
        return AppHelper.sharedPreferences?.getString("pref_first_name", "") ?: ""
    }

    @JvmStatic
    fun getFullName(): String {
        // With neither name stored, this returns a single space rather than an empty string.
        return "${getFirstName()} ${getSurname()}"
    }

    /**
     * Below Android 10 this returns the external storage root plus "/<app_name>/", creating it
     * with mkdir (one level) plus an empty .nomedia file so media scanners skip its contents. From
     * Android 10 it returns the app-specific Pictures directory, which may be null and is not
     * created here.
     */
    fun getMediaDirectory(context: Context): File? {
        val mediaPath = String.format(
            /* format = */        "/%s/",
            /* ...args = */       context
                .resources
                .getString(
                    R.string.app_name
                )
        )

        val mediaDirectory = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            @Suppress("DEPRECATION")
            File(Environment.getExternalStorageDirectory().toString() + mediaPath)
        } else {
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        }

        if (mediaDirectory != null
            && !mediaDirectory.exists()
            && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        ) {
            // mkdir's result is not checked; if it fails, createNewFile throws and the IOException
            // is ignored.
            mediaDirectory.mkdir()

            try {
                File(
                    /* parent = */
                    mediaDirectory,

                    /* child = */
                    ".nomedia"
                ).createNewFile()
            } catch (ignored: IOException) {
            }
        }

        return mediaDirectory
    }

    @JvmStatic
    fun getPassword(): String {
        val pass =
            AppHelper.sharedPreferences?.getString("pref_password_1", "") ?: ""

        // The stored value is Base64 text; flags 0 is Base64.DEFAULT, and the decoded bytes are
        // read as UTF-8. Empty storage gives "", while malformed Base64 makes decode throw
        // IllegalArgumentException.
        return String(
            bytes = Base64.decode(
                /* input = */
                pass.toByteArray(
                    charset = Charsets.UTF_8
                ),

                /* flags = */
                0
            ),

            charset = Charset.forName(
                /* charsetName = */ "UTF-8"
            )
        )
    }

    @JvmStatic
    fun getStaffType(): String {
        return AppHelper.sharedPreferences?.getString("pref_staff_type", "") ?: ""
    }

    @JvmStatic
    fun getSurname(): String {
        return AppHelper.sharedPreferences?.getString("pref_surname", "") ?: ""
    }

    @JvmStatic
    fun getUserId(): String {
        return AppHelper.sharedPreferences?.getString("pref_user_id", "") ?: ""
    }

    @JvmStatic
    fun getUserFocusGroup(): String {
        return AppHelper.sharedPreferences?.getString("pref_user_focus_group", "") ?: ""
    }

    @JvmStatic
    fun getUserToken(): String {
        return AppHelper.sharedPreferences?.getString("pref_user_tkn", "") ?: ""
    }

    @JvmStatic
    fun getUserType(): String {
        return AppHelper.sharedPreferences?.getString("pref_user_type", "") ?: ""
    }

    @JvmStatic
    fun getUsername(): String {
        val username = AppHelper.sharedPreferences?.getString("pref_username", "") ?: ""
        // An empty stored username falls back to getFullName(), which is " " when no names are
        // stored.
        return username.ifEmpty { getFullName() }
    }

    // The values above read under other names.
    val userId: String @JvmName("userIdValue") get() = getUserId()
    val centreId: String @JvmName("centreIdValue") get() = getCentreId()
    val centreName: String @JvmName("centreNameValue") get() = getCentreName()
    val userToken: String @JvmName("userTokenValue") get() = getUserToken()
    val fullName: String @JvmName("fullNameValue") get() = getFullName()
    val username: String @JvmName("usernameValue") get() = getUsername()
    val centreAliasPath: String @JvmName("centreAliasPathValue") get() = getCentreAliasPath()
    /**
     * centreAlias and getCentreAlias return the alias path with its trailing slash, not the bare
     * alias.
     */
    val centreAlias: String @JvmName("centreAliasValue") get() = getCentreAliasPath()
    fun userId(): String = getUserId()
    fun centreId(): String = getCentreId()
    fun centreName(): String = getCentreName()
    fun token(): String = getUserToken()
    fun getToken(): String = getUserToken()
    fun getCentreAlias(): String = getCentreAliasPath()
    fun getUserFullName(): String = getFullName()
    fun getStaffName(): String = getFullName()
    fun getSurName(): String = getSurname()
    fun getLastName(): String = getSurname()
    fun getUserName(): String = getUsername()
    fun getUserEmail(): String = getEmail()

    // AppHelper's helpers called through AppUtils.
    fun validateField(required: Boolean, edt: EditText): Boolean = AppHelper.validateField(required, edt)
    fun isTablet(ctx: Context): Boolean = AppHelper.isTablet(ctx)
    fun isParentUser(): Boolean = AppHelper.isParentUser()
    fun openChildDetail(activity: BaseActivity<*>, childId: String, fromLeftMenu: Boolean) =
        AppHelper.openChildDetail(activity, childId, fromLeftMenu)
    fun openUrlInViewer(act: BaseActivity<*>, url: String?, title: String?) = AppHelper.openUrlInViewer(act, url, title)
    fun setupRecyclerView(activity: BaseActivity<*>, view: RecyclerView, vertical: Boolean, fixedSize: Boolean, dividerColorRes: Int) =
        AppHelper.setupRecyclerView(activity, view, vertical, fixedSize, dividerColorRes)
    fun showAlert(
        context: Context,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        positiveListener: DialogInterface.OnClickListener?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelable: Boolean
    ) = AppHelper.showAlert(context, title, message, positiveText, negativeText, positiveListener, negativeListener, cancelable)

    /**
     * The same as buildInjuryJson.
     */
    fun getJsonObjectInjury(injury: InjuryModel): JsonObject = buildInjuryJson(injury)

    /**
     * The same as setAppLanguage.
     */
    fun updateLocale(context: Context, language: String): Context = setAppLanguage(context, language)

    fun extractYoutubeId(url: String): String? {
        val newUrl = url.replace(
            oldValue = "&feature=youtu.be",
            newValue = "",
        )

        // Only this test ignores case; the id is cut from newUrl with its case kept.
        if (
            newUrl
                .lowercase(Locale.getDefault())
                .contains(
                    other = "youtu.be",
                    ignoreCase = false,
                )
        ) {
            return newUrl.substring(
                newUrl.lastIndexOf(string = "/", ignoreCase = false) + 1
            )
        } else {
            val compiledPattern =
                Pattern.compile("(?<=watch\\?v=|watch/|/videos/|embed/)[^#&?]*")

            val matcher: Matcher = compiledPattern.matcher(newUrl)

            return if (matcher.find()) matcher.group() else null
        }
    }

    /**
     * Sorts the users and puts a header entry before the first user of each group.
     */
    fun dedupeUsers(users: List<UserModel>?): ArrayList<UserModel> {
        // The cast requires an ArrayList or null, and sortWith below reorders the caller's list in
        // place.
        users as ArrayList<UserModel>?
        var pre = ""
        val list = ArrayList<UserModel>()
        if (users.isNullOrEmpty()) return list
        // Sorting by roomId puts each room's users next to each other, so one header per room is
        // enough. Example: users in rooms A, B, A come out as [header A, user1, user3, header B,
        // user2].
        users.sortWith(
            comparator = compareBy<UserModel> { it.roomId }
        )
        for (user in users) {
            // pre starts as "", so users whose roomId is "" get no header.
            if (user.roomId != pre) {
                val userFocus =
                    UserModel().copy(
                        roomName = user.roomName,

                        roomId = user.roomId.also {
                            pre = it
                        },
                    )

                userFocus.isHeader = true
                list.add(userFocus)
                list.add(user)
            } else {
                list.add(user)
            }
        }
        return list
    }

    /**
     * Returns false for null or empty input, for a body that cannot be read and for a "result" of
     * "invalid_token". Any other JSON passes.
     */
    fun isValidResponse(response: String?): Boolean {
        if (response.isNullOrEmpty()) return false
        var result = true
        try {
            val element: JsonElement = Gson().fromJson(response, JsonElement::class.java)
            if (element is JsonObject) {
                val jsonObj: JsonObject = element.asJsonObject
                if (jsonObj.get("result") != null
                    && jsonObj.get("result").asString == "invalid_token"
                ) {
                    result = false
                }
            }
            return result
        } catch (e: Exception) {
        }
        // Reached only when parsing or reading "result" throws.
        return false
    }

    /**
     * Stores the chosen language name first, then maps it to a locale code by comparing it with
     * the app's language display strings; an unknown name gives "en". This also changes the JVM
     * default locale, and callers must use the returned Context to load resources in the new
     * language.
     */
    fun setAppLanguage(
        context: Context,
        language: String
    ): Context {
        AppHelper
            .instance
            .putStringPref("pref_setting_language", language)
        val localeCode: String = when (language) {
            context.getString(R.string.language_zh) -> "zh"
            context.getString(R.string.language_hi_in) -> "hi"
            context.getString(R.string.language_fr) -> "fr"
            context.getString(R.string.language_es) -> "es"
            context.getString(R.string.language_hy) -> "hy"
            else -> "en"
        }
        val locale = Locale(localeCode)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        // configuration is the live object from resources and is modified in place, not copied
        // first.
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }

    /**
     * Sorts the sheets: type 0 by three keys, any other type by two keys.
     */
    fun <T> filterSheetsByType(type: Int, sheets: List<T>): List<T> {
        // An empty input is returned as the same instance; any other input yields a new ArrayList.
        if (sheets.isEmpty()) return sheets

        // Each FieldSelector reads one sort key of a sheet.
        fun key(kind: Int): (T) -> Comparable<*>? = { FieldSelector(kind).invoke(it as Any) as Comparable<*>? }
        // Each key result must be Comparable or null, or the cast throws ClassCastException.
        // compareBy orders nulls first and uses later keys only to break ties.
        val sorted = if (type == 0) {
            sheets.sortedWith(
                compareBy(key(4), key(5), key(6))
            )
        } else {
            sheets.sortedWith(
                compareBy(key(7), key(8))
            )
        }
        return ArrayList(sorted)
    }
}
