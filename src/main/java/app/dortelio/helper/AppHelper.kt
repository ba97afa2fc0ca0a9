/*
 * Holds app-wide helpers around one shared SharedPreferences and its editor, which MyApplication
 * must assign before any read or write; until then reads give defaults and writes do nothing.
 * Preferences written at sign-in or account switch (user id, token, centre, user type) are read
 * again to build image, program and portal URLs, to pick parent or staff screens and to work out
 * lock-out times. Image loads go through one Glide path that skips the memory cache and, by
 * default, the disk cache, so freshness comes from the URL and its refresh parameter. The rest
 * opens screens (web, PDF, camera, child detail, main), shows alerts and pickers, and sets up
 * lists and spinners, choosing tablet or phone screens by inflating a layout.
 */
package app.dortelio.helper

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateTimePickerDialog
import app.datetime.DateSelectionCallback
import app.di.ColorRes
import app.di.DrawableRes
import app.di.FontRes
import app.di.LayoutRes
import app.di.MipmapRes
import app.di.StringResources
import app.di.ViewIds
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.viewbinding.ViewBindings
import app.format.DecimalFormatter
import app.holder.ItemChildDetailBinding
import app.home.HomePopupAdapter
import app.listing.ReportListingFragment
import app.widget.MultiPurposeHolder
import app.widget.RoomSpinnerAdapter
import app.ui.callback2.CheckListener
import au.com.dortelio.MyApplication
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.GarnoToModel
import au.com.dortelio.domain.model.HomePopupModel
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.UserEntity
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity
import au.com.dortelio.ui.browser.WebViewActivity
import au.com.dortelio.ui.camera.CameraActivity
import au.com.dortelio.ui.childdetail.ChildDetailActivity
import au.com.dortelio.ui.main.MainActivity
import au.com.dortelio.ui.report.listing.ReportListingActivity
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import au.com.dortelio.ui.viewpdf.ViewPdfUrlActivity
import childdetail.ChildDetailFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import app.cache.key.ObjectKey
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.gson.Gson
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import timber.log.Timber
import java.io.Serializable
import java.net.URL
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

/**
 * The app's shared helpers and preferences. MyApplication sets prefs and prefsEditor at start.
 */
object AppHelper {

    @Synchronized
    fun putIntPref(value: Int, key: String) {
        // A null editor means the application has not assigned it yet, so the write is dropped
        // without an error.
        prefsEditor?.let { prefsEditor ->
            prefsEditor.putInt(key, value)
            prefsEditor.commit()
        }
    }

    @Synchronized
    fun putLongPref(value: Long, key: String) {
        prefsEditor?.let { prefsEditor ->
            prefsEditor.putLong(key, value)
            prefsEditor.commit()
        }
    }

    /**
     * Stores a Boolean under key with a synchronous commit; value is nullable in the signature,
     * but the !! turns a null into a NullPointerException, so callers must pass true or false.
     */
    @Synchronized
    fun putBoolPref(key: String, value: Boolean?) {
        prefsEditor?.let { prefsEditor ->
            prefsEditor.putBoolean(key, value!!)
            prefsEditor.commit()
        }
    }

    /**
     * Stores a String under key with a synchronous commit; a null value goes to putString as is,
     * and an empty string is used elsewhere in this object to clear a session field.
     */
    @Synchronized
    fun putStringPref(key: String, value: String?) {
        prefsEditor?.let { prefsEditor ->
            prefsEditor.putString(key, value)
            prefsEditor.commit()
        }
    }

    /**
     * Fills a label and a row of avatar images: the label view shows only for non-empty text, and
     * llAvatar is rebuilt from scratch with one inflated avatar item per URL. A null or empty
     * avatars list hides the row. Each image goes through loadAvatar with the "staff" type and no
     * forced refresh, so the two-hour refresh rule in loadAvatar decides each URL.
     */
    fun bindAvatars(
        ctx: Context,
        inflater: LayoutInflater,
        textView: TextView,
        llAvatar: LinearLayout,
        label: String?,
        avatars: List<String>?
    ) {
        // Hiding with GONE (not INVISIBLE) lets the layout reclaim the label's space when there is
        // no text.
        when {
            !label.isNullOrEmpty() -> {
                textView.visibility = View.VISIBLE
                textView.text = label
            }
            else -> textView.visibility = View.GONE
        }

        // Clearing first makes repeated binds (for example in recycled list rows) replace the old
        // avatars instead of appending to them.
        llAvatar.removeAllViews()
        if (!avatars.isNullOrEmpty()) {
            llAvatar.visibility = View.VISIBLE
            avatars.forEach { avatar ->
                val view = inflater.inflate(
                    LayoutRes.item_curriculum_avatar,
                    null,
                    false
                )
                val imvAvatarId = ViewIds.item_curriculum_imv_avatar
                // The item layout must contain the avatar view; if it does not, the resource name
                // is put in the NullPointerException message so the broken layout can be found.
                val imvAvatar = ViewBindings.findChildViewById(view, imvAvatarId) as CircularImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(imvAvatarId)
                    )
                val layout = view as LinearLayout
                // The avatar string is the file name, not a full URL; loadAvatar builds the full
                // address from it, the centre alias and the "staff" type.
                loadAvatar(
                    ctx = ctx,
                    imageView = imvAvatar,
                    url = avatar,
                    type = "staff",
                    refresh = false
                )
                llAvatar.addView(layout)
            }
        } else {
            llAvatar.visibility = View.GONE
        }
    }

    /**
     * Loads the configured feature logo URL into view, with the launcher icon as placeholder while
     * it loads or when it fails.
     */
    fun loadFeatureLogo(
        view: ImageView?,
        activity: BaseActivity<*>
    ) {
        // When no logo is stored the fallback is "-", which is not a valid address, so the
        // placeholder stays on screen.
        val logo = prefs?.getString("PREF_CONFIG_FEATURE_LOGO", "-") ?: "-"
        val options = RequestOptions()
            .signature(ObjectKey(logo))
            .placeholder(MipmapRes.ic_launcher)
        loadImage(
            ctx = activity,
            view = view,
            imageUrl = logo,
            requestOptions = options
        )
    }

    /**
     * Loads a media item's thumbnail, keyed in Glide by the thumbnail URL itself. With highQuality
     * set, the image is resized and centre-cropped to a square: 512 px when thumbnail is true,
     * otherwise 256 px, and the fade-in animation is turned off. Without highQuality the image
     * loads at the size Glide picks for the view.
     */
    fun loadMedia(
        ctx: Context,
        imageView: ImageView,
        model: MediaModel,
        thumbnail: Boolean,
        highQuality: Boolean
    ) {
        val options = RequestOptions()
            .signature(ObjectKey(model.thumbnail))
        // Example: thumbnail = true and highQuality = true give a 512 x 512 centre crop; thumbnail
        // = false gives 256 x 256.
        if (highQuality) {
            val size = when {
                thumbnail -> 512
                else -> 256
            }
            options.override(size, size).centerCrop().dontAnimate()
        }
        loadImage(
            ctx = ctx,
            view = imageView,
            imageUrl = model.thumbnail,
            requestOptions = options
        )
    }

    /**
     * Shortcut for loadImageSized with the standard image holder drawable as placeholder; size
     * takes the same 1, 2 or other codes as getThumbnailUrl.
     */
    fun loadImageWithHolder(ctx: Context, view: ImageView?, s: String?, size: Int) {
        loadImageSized(
            ctx = ctx,
            view = view,
            s = s,
            placeholder = DrawableRes.ic_image_holder,
            size = size
        )
    }

    /**
     * Rewrites s into a sized thumbnail URL with getThumbnailUrl and loads it. The URL is used as
     * the Glide signature, so each size of the same image counts as a different cache entry.
     */
    fun loadImageSized(
        ctx: Context,
        view: ImageView?,
        s: String?,
        placeholder: Int,
        size: Int
    ) {
        // size is a code, not pixels: 1 and 2 select the small and medium presets of
        // getThumbnailUrl, any other value the large one.
        val url = getThumbnailUrl(size, s)
        val options = RequestOptions().apply {
            // A placeholder of 0 or below means none, since valid drawable ids are positive.
            if (placeholder > 0) {
                placeholder(placeholder)
            }
            signature(ObjectKey(url))
        }
        loadImage(
            ctx = ctx,
            view = view,
            imageUrl = url,
            requestOptions = options
        )
    }

    /**
     * The same as loadAvatar.
     */
    fun loadImageAvatar(ctx: Context, imageView: ImageView, url: String?, type: String, refresh: Boolean) =
        loadAvatar(ctx, imageView, url, type, refresh)

    /**
     * Shows a user avatar, or the holder drawable when url is null or empty. The file name in url
     * is formatted into the image-processing address with the centre alias and type, then a
     * refresh parameter is appended; the resulting string is both the load address and the Glide
     * signature. The refresh value comes from a map of file name to millisecond timestamp, so the
     * same avatar keeps one stable URL until it is forced or two hours pass.
     */
    fun loadAvatar(
        ctx: Context,
        imageView: ImageView,
        url: String?,
        type: String,
        refresh: Boolean
    ) {
        // Empty input shows the holder at once and never touches the refresh-time map.
        if (url.isNullOrEmpty()) {
            imageView.setImageResource(DrawableRes.ic_image_holder)
        } else {
            // Three %s slots in order: the centre alias followed by a slash, the type (for example
            // "staff"), then the file name, which gets ".jpg" added; the output size is fixed at
            // 128 x 128.
            val host = "https://images.example/process?" +
                "u=https://storage.googleapis.com/example-bucket/image/%s%s/%s.jpg" +
                "&w=128&h=128&apikey=YOUR_API_KEY&source=android"
            // The alias comes from preferences written by saveUserSession, which updates it only
            // outside pin mode.
            val alias = prefs?.getString("pref_centre_alias", "") ?: ""
            val cacheUrl = String.format(Locale.US, host, "$alias/", type, url)
            // a forced refresh is requested when asked for or when the cached time is older than two hours
            val param = if (url.isNotEmpty()) {
                val currentTime = System.currentTimeMillis()
                // Every path that decides to refresh also stores the current time for this url, so
                // the next call within two hours reuses that timestamp and gets the same URL.
                val expired = if (refresh) {
                    CacheHolder.cache[url] = currentTime
                    true
                } else {
                    if (CacheHolder.cache.containsKey(url)) {
                        val lastUpdated = CacheHolder.cache[url]!!
                        val diffSeconds = currentTime - lastUpdated
                        // Despite the name, the difference is in milliseconds, matching the
                        // 7,200,000 ms limit. Example: stored at 10:00, checked at 11:30 gives
                        // 5,400,000 ms, not expired; checked at 12:01 gives 7,260,000 ms, expired,
                        // so the stored time moves to 12:01.
                        if (diffSeconds > 7200 * 1_000) {
                            CacheHolder.cache[url] = currentTime
                            true
                        } else {
                            false
                        }
                    } else {
                        CacheHolder.cache[url] = currentTime
                        true
                    }
                }
                when {
                    // A forced load appends the current millisecond time and mode=force, which
                    // makes the URL, and so the Glide signature, differ from any earlier one.
                    expired -> {
                        val refreshRandomInt = System.currentTimeMillis()
                        "$cacheUrl&refresh=$refreshRandomInt&mode=force"
                    }
                    else -> {
                        // Otherwise the stored timestamp is appended, so repeated calls within the
                        // two-hour window build the identical URL string.
                        var lastUpdated = 0L
                        if (url.isNotEmpty() && CacheHolder.cache.containsKey(url)) {
                            lastUpdated = CacheHolder.cache[url]!!
                        }
                        "$cacheUrl&refresh=$lastUpdated"
                    }
                }
            } else {
                "$cacheUrl&refresh=0"
            }
            // Using the full URL as signature ties the cache key to the refresh value, keeping a
            // forced refresh from matching an earlier entry.
            val options = RequestOptions().apply {
                signature(ObjectKey(param))
                placeholder(DrawableRes.ic_image_holder)
            }
            loadImage(
                ctx = ctx,
                view = imageView,
                imageUrl = param,
                requestOptions = options,
                listener = null
            )
        }
    }

    /**
     * The single Glide entry point used by the image helpers. It skips loading when ctx is an
     * Activity that is finishing or destroyed. It then picks how to interpret the address,
     * requests a half-size thumbnail first, turns off the memory cache and, unless cacheData is
     * set, the disk cache, and finally loads into view when one is given. With a null view the
     * request is built but never started.
     */
    fun loadImage(
        ctx: Context,
        view: ImageView?,
        imageUrl: String,
        requestOptions: RequestOptions?,
        listener: RequestListener<Drawable>? = null,
        cacheData: Boolean = false
    ) {
        // Glide.with on a destroyed Activity throws IllegalArgumentException, so such contexts are
        // filtered out; a non-Activity context such as the application is always allowed.
        val isFinishing = if (ctx is Activity) {
            if (ctx.isFinishing) true else ctx.isDestroyed
        } else {
            false
        }
        if (!isFinishing) {
            val builder = Glide.with(ctx).asDrawable()
            if (listener != null) {
                builder.listener(listener)
            }
            if (!imageUrl.startsWith("data:") && !imageUrl.startsWith("http") &&
                !imageUrl.startsWith("/storage/")
            ) {
                builder.load(Uri.parse(imageUrl))
            } else {
                builder.load(if (imageUrl.startsWith("storage/")) "file://$imageUrl" else imageUrl)
            }
            // thumbnail(0.5f) first shows a half-resolution copy of the same image while the full
            // one decodes.
            builder.thumbnail(0.5f)
            val options = requestOptions ?: RequestOptions()
            // skipMemoryCache(true) and, by default, DiskCacheStrategy.NONE mean each load fetches
            // the image again; cacheData = true keeps only the downloaded source data on disk.
            options.diskCacheStrategy(
                if (cacheData) DiskCacheStrategy.DATA else DiskCacheStrategy.NONE
            ).skipMemoryCache(true)
            builder.apply(options)
            // Errors from into() are caught and ignored, so a failing load leaves the view as it
            // was rather than crashing the caller.
            if (view != null) {
                try {
                    builder.into(view)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Opens WebViewActivity; every argument travels as an intent extra under the "intent_web_…"
     * and "intent_is_public_mode" keys that screen reads, with print and publicMode false unless
     * asked for.
     */
    fun openWebView(
        context: Context,
        url: String,
        title: String,
        customProgram: String?,
        print: Boolean = false,
        publicMode: Boolean = false
    ) {
        context.startActivity(
            Intent(context, WebViewActivity::class.java).also { intent ->
                intent.putExtra("intent_web_url", url)
                intent.putExtra("intent_web_title", title)
                intent.putExtra("intent_web_custom_program", customProgram)
                intent.putExtra("intent_web_print", print)
                intent.putExtra("intent_is_public_mode", publicMode)
            }
        )
    }

    /**
     * Opens a program summary in one of two ways by user type. Parents (an empty or "parent" type,
     * any case) get the URL from buildProgramUrl in a Custom Tab. Any other type gets the centre
     * summary page in WebViewActivity, built from the stored user id, token and centre id, with
     * programId passed along as customProgram.
     */
    fun openProgramSummary(
        programId: String,
        publicMode: Boolean,
        context: Context
    ) {
        val userType = prefs?.getString("pref_user_type", "") ?: ""
        // An empty user type counts as a parent, the same rule isParentUser and buildProgramUrl
        // use.
        val isParent = userType.isEmpty() || userType.equals("parent", true)
        if (isParent) {
            val url = buildProgramUrl(programId, publicMode)
            CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
        } else {
            // The development-mode flag only switches the portal base address; the page path and
            // parameters stay the same.
            val isDevMode = prefs?.getBoolean(
                "pref_is_development_mode_enabled", false
            ) == true
            val baseUrl = when {
                isDevMode -> "https://portal-develop.example/"
                else -> "https://portal.example/"
            }
            var url = baseUrl +
                "_centre/program-summary-custom-mobile.aspx?pId=%s&tkn=%s&centreId=%s&q=%s"
            val userId = prefs?.getString("pref_user_id", "") ?: ""
            val token = prefs?.getString("pref_user_tkn", "") ?: ""
            val centreId = prefs?.getString("pref_centre_id", "") ?: ""
            // Slots are filled in order pId = user id, tkn = token, centreId, q = program id.
            // Example: user "u1", token "t9", centre "c3", program "p7" give
            // "...?pId=u1&tkn=t9&centreId=c3&q=p7".
            url = String.format(url, userId, token, centreId, programId)

            openWebView(
                context = context,
                url = url,
                customProgram = programId,
                title = "",
                print = false,
                publicMode = publicMode
            )
        }
    }

    /**
     * Builds the program page URL from preferences: base by development mode, page by user type
     * (parent page for empty or "parent", submission page otherwise), then program id, centre id,
     * user id and token in that slot order. publicMode appends "&publicmode=1". Missing
     * preferences fill their slots with empty strings.
     */
    fun buildProgramUrl(
        programId: String,
        publicMode: Boolean
    ): String {
        val isDevMode = prefs?.getBoolean("pref_is_development_mode_enabled", false) == true
        var baseUrl = when {
            isDevMode -> "https://portal-develop.example/"
            else -> "https://portal.example/"
        }
        val userType = prefs?.getString("pref_user_type", "") ?: ""
        // Both page variants carry the same four placeholders, so the same format call fills
        // either.
        baseUrl = when {
            userType.isEmpty() || userType.equals("parent", ignoreCase = true) -> {
                baseUrl + "parents/program.aspx?programId=%s&centreId=%s&pId=%s&tkn=%s"
            }
            else -> {
                baseUrl + "_centre/programsubmission.aspx?programId=%s&centreId=%s&pId=%s&tkn=%s"
            }
        }
        val centreId = prefs?.getString("pref_centre_id", "") ?: ""
        val userId = prefs?.getString("pref_user_id", "") ?: ""
        val token = prefs?.getString("pref_user_tkn", "") ?: ""
        // Example: program "p7", centre "c3", user "u1", token "t9", publicMode true give
        // "...?programId=p7&centreId=c3&pId=u1&tkn=t9&publicmode=1".
        baseUrl = String.format(
            baseUrl,
            programId,
            centreId,
            userId,
            token
        ) + if (publicMode) "&publicmode=1" else ""

        return baseUrl
    }

    /**
     * Builds one titled popup group: each string becomes a HomePopupModel whose userName is
     * subtitle followed by the string, so subtitle "#" and tag "outdoor" show "#outdoor". An empty
     * data list yields a group with no rows.
     */
    fun buildPopupSection(
        title: String,
        subtitle: String,
        data: List<String>
    ): BaseModel {
        val popupModels = ArrayList<HomePopupModel>()
        data.forEach { tag ->
            popupModels.add(
                HomePopupModel().copy(
                    userName = subtitle + tag
                )
            )
        }
        return BaseModel(title, popupModels)
    }

    /**
     * Like buildPopupSection but for OutComeModel items: each row shows the item's outcome text
     * with no prefix; the "" + turns a null outcome into the text "null".
     */
    fun buildOutcomeSection(
        title: String,
        data: List<OutComeModel>
    ): BaseModel {
        val popupModels = ArrayList<HomePopupModel>()
        data.forEach { outcome ->
            popupModels.add(
                HomePopupModel().copy(
                    userName = "" + outcome.outcome
                )
            )
        }
        return BaseModel(title, popupModels)
    }

    /**
     * Rewrites an image URL to a sized variant by host. Media-host URLs get transformation
     * parameters spliced in after "/upload/"; storage or processing URLs go through
     * toProcessedImageUrl with width and height parameters appended; any other URL is returned
     * unchanged. A null or empty url becomes "-" and is returned as that.
     */
    fun getThumbnailUrl(size: Int, url: String?): String {
        val original = if (url.isNullOrEmpty()) "-" else url
        return when {
            // Example: ".../upload/v1/a.jpg" with size 2 becomes
            // ".../upload/f_webp,q_auto/w_256,h_256,c_fill/v1/a.jpg"; size 1 limits to 128 x 128,
            // any other size to width 384. replace() changes every "/upload/" in the string.
            original.contains("res.cloudinary.com") ||
                original.contains("media.example") -> {
                val param = when (size) {
                    1 -> "/upload/f_webp,q_auto/w_128,h_128,c_limit/"
                    2 -> "/upload/f_webp,q_auto/w_256,h_256,c_fill/"
                    else -> "/upload/f_webp,q_auto/w_384,c_limit/"
                }
                original.replace("/upload/", param)
            }
            // For storage URLs the sizes differ from the media-host branch: 1 gives 128 x 128, 2
            // gives 384 x 384, other sizes width 1024.
            isStorageUrl(original) -> {
                val sizeParams = when (size) {
                    1 -> "&w=128&h=128"
                    2 -> "&w=384&h=384"
                    else -> "&w=1024"
                }
                toProcessedImageUrl(original) + sizeParams
            }
            else -> original
        }
    }

    /**
     * Classifies a URL by its lower-cased text into "youtube", "video", "pdf", "audio" or "image",
     * checked in that order, so the first match wins: "clip.mp4?f=x.pdf" is "video". Any URL that
     * matches none of them counts as "image"; null or empty gives "".
     */
    @JvmStatic
    fun detectMediaType(url: String?): String {
        var mediaType = ""
        if (url != null && url.isNotEmpty()) {
            // Lower-casing first makes the extension checks case-blind, so "CLIP.MOV" matches
            // ".mov"; it also lower-cases the video id the pattern sees, which does not affect the
            // find() result.
            var url = url.lowercase(Locale.getDefault())
            val pattern = Pattern.compile(
                "(?:https?://)?(?:www\\.|m\\.)?(?:youtu\\.be/|youtube\\.com/(?:(?:watch)?" +
                    "\\?(?:.*&)?vi?=|(?:embed|v|vi|user)/))([a-zA-Z0-9\\-_])+"
            )
            val matcher = pattern.matcher(url)
            // The checks are plain substring tests, so an extension anywhere in the URL, including
            // the query string, counts; ".3gpp" also contains ".3gp".
            when {
                matcher.find() -> mediaType = "youtube"
                (
                    url.contains(".mp4") || url.contains(".3gp") ||
                        url.contains(".3gpp") || url.contains(".mov")
                    ) -> {
                    mediaType = "video"
                }
                url.contains(".pdf") -> {
                    mediaType = "pdf"
                }
                (
                    url.contains(".mp3") || url.contains(".m4a") ||
                        url.contains(".wav")
                    ) -> {
                    mediaType = "audio"
                }
                else -> mediaType = "image"
            }
        }
        return mediaType
    }

    /**
     * Reads a string preference, giving "" both when the key is absent and when preferences are
     * not set up.
     */
    fun getPrefString(key: String): String {
        return prefs?.getString(key, "") ?: ""
    }

    /**
     * Pin mode is read by saveUserSession, which then keeps the stored user id, token, centre
     * alias and location across a session reset.
     */
    @JvmStatic
    fun isPinModeEnabled(): Boolean {
        return prefs?.getBoolean("pref_is_pin_mode_enabled", false) ?: false
    }

    /**
     * Returns (locked out, minutes until access). Parents and admin staff are never locked out,
     * and neither is anyone while the lock-out config flag is off. Otherwise today's window, as
     * "HH:mm-HH:mm" from getDayAccessSetting, is compared with the current time: before the start
     * gives the minutes until the start; after the end gives the minutes until tomorrow's start;
     * inside the window, with no setting, or with text that fails to parse, the result is (false,
     * 0).
     */
    fun getLockoutStatus(): Pair<Boolean, Int> {
        val userType = prefs?.getString("pref_user_type", "") ?: ""
        val staffType = prefs?.getString("pref_staff_type", "") ?: ""
        // These comparisons are exact and case-sensitive, unlike isParentUser, so a stored
        // "Parent" does not skip the lock-out check here.
        if (userType == "parent" || staffType == "admin") {
            return Pair(false, 0)
        } else {
            val isLockedOut = prefs?.getBoolean(
                "PREF_CONFIG_LOCKED_OUT", false
            ) == true
            when {
                !isLockedOut -> {
                    return Pair(false, 0)
                }
                else -> {
                    // Time is read in the Sydney time zone, so the window is compared with the
                    // wall clock there, whatever the device's own zone is.
                    val timeZone = TimeZone.getTimeZone("Australia/Sydney")
                    val calendarNow = Calendar.getInstance(timeZone)
                    val dayMinutes = getDayAccessSetting(calendarNow)
                    if (dayMinutes.isNotEmpty()) {
                        try {
                            // Expects "from-to" with each side "hours:minutes"; a missing colon or
                            // a non-number throws and is caught below, which ends in (false, 0).
                            val minutes = dayMinutes.split("-")
                            val fromMinutes = minutes.first().split(":")
                            val toMinutes = minutes.last().split(":")
                            val fromHours = fromMinutes[0].toInt()
                            val fromMins = fromMinutes[1].toInt()
                            val toMin = toMinutes[0].toInt()
                            val toMins = toMinutes[1].toInt()
                            val currentHour = calendarNow.get(Calendar.HOUR_OF_DAY)
                            val currentMins = calendarNow.get(Calendar.MINUTE)
                            val currentAccumulatedMins = currentHour * 60 + currentMins
                            // Example: window "07:00-18:00" at 06:30 gives 420 - 390 = 30, so
                            // (true, 30).
                            val minutesLeft = fromHours * 60 + fromMins - currentAccumulatedMins
                            if (minutesLeft > 0) {
                                return Pair(true, minutesLeft)
                            } else if (currentAccumulatedMins > toMin * 60 + toMins) {
                                val calendarTomorrow = calendarNow.clone() as Calendar
                                calendarTomorrow.add(Calendar.DAY_OF_MONTH, 1)
                                val tomorrowDayMinutes = getDayAccessSetting(calendarTomorrow)
                                var hours = 0
                                var minutes = 0
                                // Only tomorrow's start time is used; its end part is not read.
                                if (tomorrowDayMinutes.isNotEmpty()) {
                                    val tomorrowMinutes = tomorrowDayMinutes.split("-")
                                    val tomorrowFromMinutes = tomorrowMinutes.first().split(":")
                                    hours = tomorrowFromMinutes[0].toInt()
                                    minutes = tomorrowFromMinutes[1].toInt()
                                }
                                val accumulatedHours = hours * 60 + minutes
                                // 1440 is the minutes in a day, carrying the wait past midnight.
                                return Pair(
                                    true,
                                    accumulatedHours + 1440 - currentAccumulatedMins
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Reached inside the window, with an empty day setting, or after a parse
                    // error: access is open.
                    return Pair(false, 0)
                }
            }
        }
    }

    /**
     * Maps the calendar's weekday to its PREF_ACCESSIBLE_<DAY> key and returns that string, or ""
     * when it is absent or preferences are not set up.
     */
    fun getDayAccessSetting(calendar: Calendar): String {
        return prefs?.run {
            when (calendar.get(Calendar.DAY_OF_WEEK)) {
                Calendar.MONDAY -> getString("PREF_ACCESSIBLE_MONDAY", "")
                Calendar.TUESDAY -> getString("PREF_ACCESSIBLE_TUESDAY", "")
                Calendar.WEDNESDAY -> getString("PREF_ACCESSIBLE_WEDNESDAY", "")
                Calendar.THURSDAY -> getString("PREF_ACCESSIBLE_THURSDAY", "")
                Calendar.FRIDAY -> getString("PREF_ACCESSIBLE_FRIDAY", "")
                Calendar.SATURDAY -> getString("PREF_ACCESSIBLE_SATURDAY", "")
                Calendar.SUNDAY -> getString("PREF_ACCESSIBLE_SUNDAY", "")
                else -> ""
            }
        } ?: ""
    }

    /**
     * getDimension already returns pixels, and applyDimension with COMPLEX_UNIT_PX returns its
     * value unchanged, so the result is that pixel size truncated toward zero: 12.7 becomes 12.
     */
    fun getPixelSize(activity: BoardDetailsActivity, dimenRes: Int): Int {
        val valueF = activity.resources.getDimension(dimenRes)
        val metrics = activity.resources.displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            valueF,
            metrics
        ).toInt()
    }

    /**
     * Maps BOLD and ITALIC to the app's bundled fonts and every other style (including
     * BOLD_ITALIC) to the light font. A missing font, or a RuntimeException while loading it,
     * falls back to the system default for the requested style.
     */
    fun getAppTypeface(context: Context, style: Int): Typeface {
        return try {
            val resId = when (style) {
                Typeface.BOLD -> FontRes.robotobold
                Typeface.ITALIC -> FontRes.robotolightitalic
                else -> FontRes.robotolight
            }
            // getFont can return null, for example when the font cannot be retrieved; the Elvis
            // return hands back the system default instead.
            ResourcesCompat.getFont(context, resId)
                ?: return Typeface.defaultFromStyle(style)
        } catch (e: RuntimeException) {
            Typeface.defaultFromStyle(style)
        }
    }

        @JvmField
        var prefs: SharedPreferences? = null
        @JvmField
        var prefsEditor: SharedPreferences.Editor? = null

        // prefs read under other names
        val preferences: SharedPreferences? get() = prefs
        /**
         * Every one of these getters reads prefs on each access, so they see the value that was
         * assigned last, including null before startup.
         */
        val preference: SharedPreferences? get() = prefs
        val pref: SharedPreferences? get() = prefs
        val sPref: SharedPreferences? get() = prefs
        val sharedPreferences: SharedPreferences? get() = prefs
        fun getPrefs(): SharedPreferences? = prefs
        @JvmName("sharedPreferencesOf")
        fun getSharedPreferences(): SharedPreferences? = prefs

        // this helper, read under other names
        val instance: AppHelper get() = this
        /**
         * These return AppHelper itself; calls such as instance.putStringPref go to the same
         * object as a direct call.
         */
        val imageLoader: AppHelper get() = this
        @JvmName("instanceOf")
        fun getInstance(): AppHelper = this

        /**
         * True for storage and image-processing addresses alike; getThumbnailUrl uses it to choose
         * the processing branch.
         */
        fun isStorageUrl(url: String) =
            url.contains("storage.googleapis.com") ||
                url.contains("images.example")

        /**
         * Wraps a Cloud Storage URL in the image-processing address: protocol, host and path are
         * URL-encoded into the u parameter, dropping any query string or fragment. URLs with any
         * other start, and ones that fail to parse, are returned unchanged.
         */
        fun toProcessedImageUrl(url: String): String {
            if (url.startsWith("https://storage.googleapis.com/")) {
                return try {
                    // java.net.URL throws MalformedURLException on bad input; that is caught and
                    // the original string is returned.
                    val imageUrl = URL(url)
                    "https://images.example/process?u=" + URLEncoder.encode(
                        imageUrl.protocol + "://" + imageUrl.host + imageUrl.path,
                        Charsets.UTF_8.name()
                    ) + "&apikey=YOUR_API_KEY&source=android"
                } catch (e: Exception) {
                    e.printStackTrace()
                    url
                }
            }
            return url
        }

        /**
         * Missing or empty user type counts as a parent, and the comparison ignores case, so
         * "PARENT" is a parent too.
         */
        fun isParentUser(): Boolean {
            val userType = prefs?.getString("pref_user_type", "")
            return userType.isNullOrEmpty() ||
                userType.equals("parent", ignoreCase = true)
        }

        // Helpers above under the names other callers use.
        fun saveString(key: String, value: String?) = putStringPref(key, value)
        fun saveBoolean(key: String, value: Boolean?) = putBoolPref(key, value)
        fun getStringPref(key: String): String = getPrefString(key)
        fun setUserSession(entity: UserEntity?) = saveUserSession(entity)
        fun getMediaType(url: String?): String = detectMediaType(url)
        fun getCurrentEmail(): String = AppUtils.getEmail()
        fun getCurrentPassword(): String = AppUtils.getPassword()
        fun openUrl(act: BaseActivity<*>, url: String?, title: String?) = openUrlInViewer(act, url, title)
        fun startMainActivityForChild(activity: BaseActivity<*>, childId: String, fromLeftMenu: Boolean) =
            openChildDetail(activity, childId, fromLeftMenu)

        /**
         * The same as showMessage: an alert with the app name as title.
         */
        fun showError(context: Context, message: String) = showMessage(context, message)

        /**
         * Shows message in a short toast.
         */
        fun showToast(context: Context, message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        // validateField under other names.
        fun validate(required: Boolean, edt: EditText): Boolean = validateField(required, edt)
        fun validateInput(required: Boolean, edt: EditText): Boolean = validateField(required, edt)
        fun validateRequired(required: Boolean, edt: EditText): Boolean = validateField(required, edt)

        // The signed-in user's type (pref_user_type), as AppUtils reads it.
        fun getUserType(): String = AppUtils.getUserType()
        fun getCurrentUserType(): String = AppUtils.getUserType()

        /**
         * Sends the user to sign in again (AuthActivity), closing the task.
         */
        fun navigateToLogin(activity: BaseActivity<*>) = activity.navigateToAuth()

        /**
         * The same as showTagsDialog.
         */
        fun showPostInfoDialog(
            ctx: Context,
            s: String?,
            model: PostModel?,
            list: List<UserModel>?,
            lstGoalModel: ArrayList<GarnoToModel>?
        ) = showTagsDialog(ctx, s, model, list, lstGoalModel)

        /**
         * The same as showAlert.
         */
        fun showDialog(
            context: Context,
            title: String,
            message: String,
            positiveText: String,
            negativeText: String,
            positiveListener: DialogInterface.OnClickListener?,
            negativeListener: DialogInterface.OnClickListener?,
            cancelable: Boolean
        ) = showAlert(context, title, message, positiveText, negativeText, positiveListener, negativeListener, cancelable)

        /**
         * The same as showAlert.
         */
        fun showConfirmDialog(
            context: Context,
            title: String,
            message: String,
            positiveText: String,
            negativeText: String,
            positiveListener: DialogInterface.OnClickListener?,
            negativeListener: DialogInterface.OnClickListener?,
            cancelable: Boolean
        ) = showAlert(context, title, message, positiveText, negativeText, positiveListener, negativeListener, cancelable)

        /**
         * Inflates the tablet layout and looks for the child with id layout_tablet; true only when
         * the layout inflated for the current configuration contains that view. Each call inflates
         * the layout again.
         */
        fun isTablet(ctx: Context): Boolean {
            val view = LayoutInflater.from(ctx).inflate(
                LayoutRes.layout_tablet,
                null,
                false
            )
            val tabletLayout = ViewBindings.findChildViewById<View>(view, ViewIds.layout_tablet)
            view as ConstraintLayout
            return tabletLayout != null
        }

        fun isNotBlank(edt: EditText): Boolean {
            return validateField(true, edt)
        }

        /**
         * Returns true only when required is set and the text, trimmed of spaces and control
         * characters, is non-empty; that also clears any error on the field. In every other case
         * the field takes focus and gets an empty error string, which shows the error marker
         * without a message.
         */
        fun validateField(required: Boolean, edt: EditText): Boolean {
            // Trimming every character up to ' ' removes control characters as well as spaces, so
            // a tab-only entry counts as empty.
            val value = edt.text.toString().trim { it <= ' ' }
            return when {
                required && value.isNotEmpty() -> {
                    edt.error = null
                    true
                }
                else -> {
                    edt.requestFocus()
                    edt.error = ""
                    false
                }
            }
        }

        /**
         * Starts CameraActivity through the caller's result launcher, so picked media arrive in
         * that launcher's callback. Audio selection is turned off, return-result is on, and the
         * current selection list travels as a Serializable extra (null when there is none).
         */
        @JvmStatic
        fun openCamera(
            act: Activity,
            launcher: ActivityResultLauncher<Intent>,
            list: List<*>?,
            showVideo: Boolean,
            isFromInjury: Boolean = false,
            showPdf: Boolean = false
        ) {
            val cameraIntent = Intent(act, CameraActivity::class.java).also { intent ->
                intent.putExtra("intent_camera_show_video", showVideo)
                intent.putExtra("intent_camera_show_pdf", showPdf)
                intent.putExtra("intent_camera_show_mp3", false)
                intent.putExtra("intent_camera_return_result", true)
                intent.putExtra("intent_is_from_injury", isFromInjury)
                intent.putExtra("intent_camera_media_selected", list as Serializable?)
            }
            launcher.launch(cameraIntent)
        }

        /**
         * Opens a child's detail screen: on tablets as a ChildDetailFragment added into the
         * current activity, with not-from-push and not-view-only flags; on phones as
         * ChildDetailActivity with the id under a different extra key. fromLeftMenu is passed on
         * either way.
         */
        fun openChildDetail(
            activity: BaseActivity<*>,
            childId: String,
            fromLeftMenu: Boolean
        ) {
            when {
                isTablet(activity) -> {
                    activity.addFragment(
                        ChildDetailFragment().apply {
                            arguments = Bundle().apply {
                                putString("bundle_child_detail", childId)
                                putBoolean("bundle_child_from_push", false)
                                putBoolean("bundle_child_view_only", false)
                                putBoolean(
                                    "bundle_child_from_left_menu",
                                    fromLeftMenu
                                )
                            }
                        },
                        true
                    )
                }
                else -> {
                    activity.startActivity(
                        Intent(activity, ChildDetailActivity::class.java).also { intent ->
                            intent.putExtra("intent_child_details", childId)
                            intent.putExtra(
                                "bundle_child_from_left_menu",
                                fromLeftMenu
                            )
                        }
                    )
                }
            }
        }

        /**
         * A one-button alert titled with the app name; the OK button just dismisses and the dialog
         * can be cancelled.
         */
        @JvmStatic
        fun showMessage(context: Context, message: String) {
            return showAlert(
                context = context,
                title = context.getString(StringResources.app_name),
                message = message,
                positiveText = context.getString(StringResources.ok),
                negativeText = "",
                positiveListener = null,
                nagativeLister = null,
                cancelable = true
            )
        }

        /**
         * Builds and shows an AlertDialog: the title is set only when non-empty, and each button
         * is added only when its text is non-empty, using the given listener or, when that is
         * null, one that just dismisses. After show() both buttons are tinted black.
         */
        fun showAlert(
            context: Context,
            title: String,
            message: String,
            positiveText: String,
            negativeText: String,
            positiveListener: DialogInterface.OnClickListener?,
            nagativeLister: DialogInterface.OnClickListener?,
            cancelable: Boolean
        ) {
            AlertDialog.Builder(context).also { builder ->
                builder.setCancelable(cancelable)
                builder.setMessage(message)
                if (title.isNotEmpty()) {
                    builder.setTitle(title)
                }
                // Because empty text skips the button, passing "" for negativeText gives a
                // single-button alert, as showMessage does.
                if (positiveText.isNotEmpty()) {
                    when {
                        positiveListener != null -> {
                            builder.setPositiveButton(positiveText, positiveListener)
                        }
                        else -> {
                            builder.setPositiveButton(positiveText) { dialog, _ ->
                                dialog.dismiss()
                            }
                        }
                    }
                }
                if (negativeText.isNotEmpty()) {
                    when {
                        nagativeLister != null -> {
                            builder.setNegativeButton(negativeText, nagativeLister)
                        }
                        else -> {
                            builder.setNegativeButton(negativeText) { dialog, _ ->
                                dialog.dismiss()
                            }
                        }
                    }
                }
                // Errors from show(), for example on a finishing activity, are caught so the
                // caller continues.
                val alert = builder.create()
                try {
                    alert.show()
                } catch (e: java.lang.Exception) {
                }
                // getButton returns null for a button that was never added, so the safe calls skip
                // it; the buttons exist only once the dialog has been shown, which is why this
                // follows show().
                alert.getButton(DialogInterface.BUTTON_POSITIVE)?.run {
                    setTextColor(context.getColor(ColorRes.black))
                }
                alert.getButton(DialogInterface.BUTTON_NEGATIVE)?.run {
                    setTextColor(context.getColor(ColorRes.black))
                }
            }
        }

        /**
         * Opens a time picker seeded from the field's text and writes the picked time back in the
         * same format: "HH:mm" for 24-hour, else "hh:mm aaa". Example: 19:05 picked in 12-hour
         * mode is written as "07:05 PM".
         */
        fun showTimePicker(ctx: BaseActivity<*>, view: EditText, use24Hour: Boolean) {
            val format = when {
                use24Hour -> "HH:mm"
                else -> "hh:mm aaa"
            }
            val sdf = SimpleDateFormat(format, Locale.US)
            // Text that is empty or does not parse leaves the calendar at the current time, so the
            // picker opens at now.
            val selectedTime = view.text.toString().trim { it <= ' ' }
            val calendar = Calendar.getInstance()
            if (selectedTime.isNotEmpty()) {
                try {
                    val date = sdf.parse(selectedTime)
                    if (date != null) {
                        calendar.time = date
                    }
                } catch (e: ParseException) {
                }
            }
            // The listener changes only hour and minute on the captured calendar, so the date part
            // parsed earlier is kept when formatting.
            val timeListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute, _ ->
                calendar[Calendar.HOUR_OF_DAY] = hourOfDay
                calendar[Calendar.MINUTE] = minute
                val selectedTime = calendar.time
                view.setText(sdf.format(selectedTime))
            }
            val currentHour = calendar[Calendar.HOUR_OF_DAY]
            val currentMinute = calendar[Calendar.MINUTE]
            val picker = TimePickerDialog.newInstance(
                timeListener,
                currentHour,
                currentMinute,
                use24Hour
            )
            picker.setVersion(TimePickerDialog.Version.VERSION_2)
            picker.setTitle("Select Time")
            picker.show(ctx.supportFragmentManager, "")
        }

        /**
         * Shows the date (and optionally time) picker as a bottom sheet and writes the picked
         * value into text. The format is "yyyy-MM-dd", plus " HH:mm" or " hh:mm a" when withTime
         * is set; the same format parses the current text to seed the picker and formats the
         * result. Optional min and max dates are applied only when given.
         */
        @JvmStatic
        fun showDatePicker(
            act: BaseActivity<*>,
            text: EditText?,
            minDate: Date?,
            maxDate: Date?,
            showYears: Boolean = false,
            withTime: Boolean,
            use24Hour: Boolean,
            customTitle: String? = null
        ) {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val selectedDate = DateTimePickerDialog(act).apply {
                bottomSheet = true
                displayYears = showYears
                displayDays = !showYears
                displayMonths = showYears
                displayDaysOfMonth = showYears
                titleColor = act.getColor(ColorRes.white)
                accentColor = act.getColor(ColorRes.colorPrimary)
                // The title is chosen in order: a non-empty customTitle, then the date-and-time
                // string, then the date-only string.
                when {
                    !customTitle.isNullOrEmpty() -> {
                        title = customTitle
                    }
                    withTime -> {
                        title = act.getString(StringResources.select_date_time)
                    }
                    else -> {
                        title = act.getString(StringResources.select_date)
                    }
                }
                displayMinutes = withTime
                displayHours = withTime
                amPm = !use24Hour
                stepMinutes = 1
            }
            // With withTime false the date-only format is reused, so text holding a date with a
            // time still parses, as parse reads the leading date.
            val sdf = when {
                withTime -> {
                    if (use24Hour) {
                        SimpleDateFormat(
                            "yyyy-MM-dd" + " HH:mm",
                            Locale.US
                        )
                    } else {
                        SimpleDateFormat(
                            "yyyy-MM-dd" + " hh:mm a",
                            Locale.US
                        )
                    }
                }
                else -> format
            }
            var defaultDate: Date? = null
            val value = if (text != null) text.text.toString().trim { it <= ' ' } else ""
            // Empty or unparseable text throws ParseException, which leaves defaultDate null, so
            // the picker starts with no default.
            try {
                defaultDate = sdf.parse(value)
            } catch (e: ParseException) {
            }
            selectedDate.defaultDate = defaultDate
            minDate?.let { selectedDate.minDate = it }
            maxDate?.let { selectedDate.maxDate = it }
            // With a null text field the pick is accepted and nothing is written.
            selectedDate.pickListener = DateSelectionCallback { cal ->
                when {
                    text != null -> {
                        val selected = sdf.format(cal.time)
                        text.setText(selected)
                    }
                    else -> {
                    }
                }
            }
            selectedDate.show()
        }

        /**
         * Opens url in an in-app viewer: a URL containing ".pdf" (but not a dropbox.com link) goes
         * to ViewPdfUrlActivity; anything else opens in a Custom Tab tied to the application's
         * session, coloured with the primary colour. Null or empty urls do nothing.
         */
        @JvmStatic
        fun openUrlInViewer(act: BaseActivity<*>, url: String?, title: String?) {
            Timber.d("Url: $url")

            if (!url.isNullOrEmpty()) {
                // The ".pdf" test is a substring match, so a URL with ".pdf" in its query also
                // takes the PDF path.
                if (url.contains(".pdf") && !url.contains("dropbox.com")) {
                    // The download id is the current time in milliseconds cut to an Int, which
                    // only has to differ between calls made at different times.
                    val uniqueId = System.currentTimeMillis().toInt()
                    act.startActivity(
                        Intent(
                            act,
                            ViewPdfUrlActivity::class.java
                        ).also {
                            it.putExtra("payslip_view_pdf_url", url)
                            it.putExtra("payslip_download_id", uniqueId)
                            it.putExtra("payslip_view_pdf_title", title)
                        }
                    )
                } else {
                    val colorPrimary = act.getColor(ColorRes.colorPrimary)
                    // OR-ing in 0xFF000000 forces full opacity: 0x00336699 becomes 0xFF336699, as
                    // the toolbar colour expects an opaque value.
                    val intColorPrimary = colorPrimary or 0xFF000000.toInt()
                    val app = act.application as MyApplication
                    CustomTabsIntent
                        .Builder(app.customTabsSession)
                        .setUrlBarHidingEnabled(true)
                        .setDefaultColorSchemeParams(
                            CustomTabColorSchemeParams.Builder()
                                .setToolbarColor(intColorPrimary)
                                .build()
                        )
                        .setShowTitle(true)
                        .build()
                        .apply {
                            // These extras ask a supporting browser to hide its star and download
                            // buttons in the tab; browsers that do not know them leave the tab
                            // unchanged.
                            val disableButton = "org.chromium.chrome.browser.customtabs" +
                                ".EXTRA_DISABLE_STAR_BUTTON"
                            intent.putExtra(disableButton, true)
                            val disableDownloadButton = "org.chromium.chrome.browser.customtabs" +
                                ".EXTRA_DISABLE_DOWNLOAD_BUTTON"
                            intent.putExtra(disableDownloadButton, true)
                        }.also {
                            // A failure to launch, such as no browser being installed, is caught
                            // and nothing opens.
                            try {
                                it.launchUrl(act, Uri.parse(url))
                            } catch (e: Exception) {
                            }
                        }
                }
            }
        }

        /**
         * Attaches a non-reversed linear layout manager in the chosen direction and returns it so
         * the caller can query positions later. A dividerColorRes above 0 adds dividers in that
         * colour between items but not after the last; 0 means none.
         */
        fun setupRecyclerView(
            activity: BaseActivity<*>,
            view: RecyclerView,
            vertical: Boolean,
            fixedSize: Boolean,
            dividerColorRes: Int
        ): LinearLayoutManagerWrapper {
            val orientation = when {
                vertical -> RecyclerView.VERTICAL
                else -> RecyclerView.HORIZONTAL
            }
            val layoutManager = LinearLayoutManagerWrapper(orientation, false)
            view.setHasFixedSize(fixedSize)
            view.layoutManager = layoutManager
            // Resource ids are positive, so 0 is the way to ask for no divider.
            if (dividerColorRes > 0) {
                val itemDecor = MaterialDividerItemDecoration(
                    activity,
                    null,
                    layoutManager.orientation
                )
                itemDecor.dividerColor = activity.getColor(dividerColorRes)
                itemDecor.isLastItemDecorated = false
                view.addItemDecoration(itemDecor)
            }
            return layoutManager
        }

        /**
         * Fills the spinner from a string-array resource using one layout for both the shown item
         * and the drop-down, then tints its background with the primary colour using SRC_ATOP.
         */
        fun setupSpinner(
            activity: BaseActivity<*>,
            spinner: Spinner,
            layout: Int,
            arrayRes: Int
        ) {
            val periods = activity.resources.getStringArray(arrayRes)
            spinner.adapter = ArrayAdapter(activity, layout, periods)
            spinner.background.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(activity.getColor(ColorRes.colorPrimary), BlendModeCompat.SRC_ATOP)
            )
        }

        /**
         * Like setupSpinner but from a list of strings, with a separate drop-down row layout.
         */
        fun setupSpinnerWithList(
            activity: BaseActivity<*>,
            spinner: Spinner,
            layout: Int,
            dropDownLayout: Int,
            list: List<String>
        ) {
            val adapter = ArrayAdapter(activity, layout, list)
            adapter.setDropDownViewResource(dropDownLayout)
            spinner.adapter = adapter
            spinner.background.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(activity.getColor(ColorRes.colorPrimary), BlendModeCompat.SRC_ATOP)
            )
        }

        /**
         * Puts rooms in the spinner and selects one. A defaultPosition of 0 or above is used
         * directly. A negative one selects the room whose id equals the stored pref_room_id, but
         * only when the staff-room-default config flag is on; otherwise, with no stored id, or
         * with no room matching, position 0 is used.
         */
        fun setupRoomSpinner(
            ctx: Context,
            spn: Spinner,
            rooms: List<RoomModel>,
            defaultPosition: Int,
            listener: AdapterView.OnItemSelectedListener?
        ) {
            spn.adapter = RoomSpinnerAdapter(LayoutRes.item_spn_daily, ctx, rooms)
            spn.background.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ctx.getColor(ColorRes.colorPrimary), BlendModeCompat.SRC_ATOP)
            )
            val selectRoomId = prefs?.getString("pref_room_id", "") ?: ""
            // Example: defaultPosition -1, the flag on, stored id "r2" and rooms [r1, r2, r3] give
            // index 1; stored id "r9" gives 0.
            var defaultSelectedRoom = when {
                defaultPosition < 0 -> when {
                    prefs?.getBoolean("PREF_CONFIG_DAILY_STAFF_ROOM_DEFAULT", false) == true -> {
                        when {
                            selectRoomId.isEmpty() -> 0
                            else -> {
                                var index = 0
                                for (i in 0 until rooms.size) {
                                    when {
                                        rooms[i].id == selectRoomId -> {
                                            index = i
                                            break
                                        }
                                        else -> {
                                        }
                                    }
                                }
                                index
                            }
                        }
                    }
                    else -> 0
                }
                else -> defaultPosition
            }

            // The listener is set before the selection is applied, so it is in place when the
            // spinner reports the selected room.
            spn.onItemSelectedListener = listener
            spn.setSelection(defaultSelectedRoom, true)
        }

        /**
         * Resets the stored session and, when entity is given, writes the signed-in user's values.
         * Every profile field is cleared first, so fields left unset on the entity stay empty
         * rather than keeping an older account's values. The password is stored Base64 encoded,
         * assigned children as JSON, and positions as a comma-ended list. A null entity only
         * clears the fields and the language setting.
         */
        @JvmStatic
        fun saveUserSession(entity: UserEntity?) {
            val defaultCentre = ""
            val pinMode = instance.isPinModeEnabled()
            // without pin mode the stored user id and token are cleared as well
            if (!pinMode) {
                instance.putStringPref("pref_user_id", "")
                instance.putStringPref("pref_user_tkn", "")
            }
            instance.putStringPref("pref_email", "")
            instance.putStringPref("pref_surname", "")
            instance.putStringPref("pref_username", "")
            instance.putStringPref("pref_user_type", "")
            instance.putStringPref("pref_first_name", "")
            instance.putStringPref("pref_password_1", "")
            instance.putStringPref("pref_staff_type", "")
            instance.putStringPref("pref_child_ids", "")
            instance.putStringPref("pref_child_name", "")
            instance.putStringPref("pref_user_focus_group", "")
            instance.putBoolPref("pref_staff_post_approval", false)
            instance.putStringPref("pref_registered_positions", "")
            instance.putBoolPref("pref_config_development_mode", false)
            when {
                entity != null -> {
                    // The !! means a non-null entity must carry a password, or this throws
                    // NullPointerException before any new value is written.
                    val encodedBytes = entity.password!!.toByteArray(charset = Charsets.UTF_8)
                    val encodedString = Base64.encodeToString(encodedBytes, Base64.DEFAULT)
                    instance.putStringPref("pref_password_1", encodedString) //password
                    instance.putStringPref("pref_user_type", entity.userType)
                    instance.putStringPref("pref_surname", entity.surname)
                    instance.putStringPref("pref_first_name", entity.firstName)
                    instance.putStringPref("pref_username", entity.username)
                    instance.putStringPref("pref_user_id", entity.id)
                    instance.putStringPref("pref_user_tkn", entity.token)
                    instance.putStringPref("pref_email", entity.email)
                    instance.putStringPref("pref_staff_type", entity.staffType)
                    instance.putIntPref(entity.rpRank, "pref_staff_rp_rank")
                    instance.putBoolPref("pref_staff_post_approval", entity.isPostApprover)
                    instance.putBoolPref("pref_config_development_mode", entity.developer)
                    instance.putStringPref(
                        "pref_user_focus_group",
                        Gson().toJson(entity.assignedChildren)
                    )
                    // Each position is followed by a comma, so ["a", "b"] is stored as "a,b,"; an
                    // empty or null list leaves the cleared value "".
                    if (!entity.registeredPositions.isNullOrEmpty()) {
                        val builder = StringBuilder()
                        for (position in entity.registeredPositions!!) {
                            builder.append(position)
                            builder.append(",")
                        }
                        instance.putStringPref("pref_registered_positions", builder.toString())
                    }
                    instance.putStringPref("pref_centre_name", entity.centre ?: defaultCentre)
                    instance.putStringPref("pref_centre_id", entity.centreId ?: defaultCentre)
                    // In pin mode the centre alias and location are kept from before; the centre
                    // name and id are written either way.
                    if (!pinMode) {
                        instance.putStringPref("pref_centre_alias", entity.alias ?: defaultCentre)
                        instance.putStringPref(
                            "pref_centre_location",
                            entity.location ?: defaultCentre
                        )
                    }
                }
                else -> {
                    // The language setting is cleared only on a null entity, that is, when no user
                    // is signing in.
                    instance.putStringPref("pref_setting_language", "")
                }
            }
        }

        /**
         * startMainActivity as the Java callers pass it, with Kotlin's defaults mask last: bits 2, 4
         * and 8 take the default of openFromPush, mainScreen and filter; newTask is always the
         * default (true).
         */
        @JvmStatic
        fun startMainActivity(ctx: Context, openFromPush: Boolean, mainScreen: Int, filter: String?, defaultsMask: Int) =
            startMainActivity(
                ctx,
                if ((defaultsMask and 2) != 0) false else openFromPush,
                if ((defaultsMask and 4) != 0) 0 else mainScreen,
                if ((defaultsMask and 8) != 0 || filter == null) "" else filter
            )

        /**
         * Starts MainActivity with the screen index, push flag and timeline filter as extras. With
         * newTask (the default) it clears the current task and starts a new one, so the back stack
         * holds only MainActivity; a plain Context can start it this way as well.
         */
        @JvmStatic
        fun startMainActivity(
            ctx: Context,
            openFromPush: Boolean = false,
            mainScreen: Int = 0,
            filter: String = "",
            newTask: Boolean = true
        ) {
            val intent = Intent(ctx, MainActivity::class.java).apply {
                putExtra("intent_main_screen", mainScreen)
                putExtra("intent_open_from_push", openFromPush)
                putExtra("intent_timeline_filter", filter)
                // Example for the mask overload: defaultsMask 6 sets bits 2 and 4, so openFromPush
                // becomes false and mainScreen 0 while the filter is kept; mask 8 alone keeps the
                // first two and sends "".
                if (newTask) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }
            ctx.startActivity(intent)
        }

        /**
         * Does nothing when no view has focus, as the input method needs a window token to close
         * the keyboard.
         */
        fun hideKeyboard(act: BaseActivity<*>) {
            val view = act.currentFocus
            view?.let { v ->
                val imm = act.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }

        /**
         * Opens the task (report) list. On tablets from the login flow this goes to MainActivity
         * with a flag; on tablets otherwise it replaces the current fragment with
         * ReportListingFragment; on phones it starts ReportListingActivity and passes the flag on.
         * The tablet test is the same inflate-and-find check as isTablet.
         */
        fun openTaskSelection(act: BaseActivity<*>, selectTaskFromLogin: Boolean) {
            // inflate the tablet layout to find out whether this is a tablet
            val view = LayoutInflater.from(act).inflate(
                LayoutRes.layout_tablet,
                null,
                false
            )
            val tabletLayout = ViewBindings.findChildViewById<View>(view, ViewIds.layout_tablet)
            view as ConstraintLayout
            // handle task selection
            when {
                // Only the tablet branch opens a different screen for the login case; on phones
                // the flag is passed on as an extra.
                tabletLayout != null -> {
                    when {
                        selectTaskFromLogin -> {
                            Intent(act, MainActivity::class.java).also { intent ->
                                intent.putExtra("intent_select_task_from_login", true)
                                act.startActivity(intent)
                            }
                        }
                        else -> {
                            act.replaceFragment(
                                ReportListingFragment().apply {
                                    arguments = Bundle().apply {
                                        putBoolean("intent_select_task_from_login", false)
                                    }
                                },
                                true
                            )
                        }
                    }
                }
                else -> {
                    Intent(act, ReportListingActivity::class.java).also { intent ->
                        intent.putExtra("intent_select_task_from_login", selectTaskFromLogin)
                        act.startActivity(intent)
                    }
                }
            }
        }

        /**
         * When the show-portions config is on, each meal field holding the text "yes" is turned
         * into a formatted portion of 1. Fields with any other text, and all fields when the flag
         * is off or preferences are missing, are left unchanged.
         */
        fun applyPortionDefaults(model: ReportModel) {
            // The Elvis return covers preferences not being set up; the inner return covers the
            // flag being false.
            prefs?.getBoolean("PREF_CONFIG_DAILY_SHOW_PORTIONS", false)?.let { show ->
                if (!show) return
            } ?: return

            if (model.lunch1Text == "yes") {
                model.lunch1Text = DecimalFormatter.format(1.0)
            }
            if (model.lunch2Text == "yes") {
                // "#,##0.#" drops a zero decimal, so 1.0 becomes "1".
                model.lunch2Text = DecimalFormat("#,##0.#").format(1.0)
            }
            if (model.breakfastText == "yes") {
                model.breakfastText = DecimalFormatter.format(1.0)
            }
            if (model.morningTeaText == "yes") {
                model.morningTeaText = DecimalFormatter.format(1.0)
            }
            if (model.afternoonTeaText == "yes") {
                model.afternoonTeaText = DecimalFormatter.format(1.0)
            }
        }

        /**
         * Gathers a post's likes and tag groups into titled sections and shows them in a dialog
         * list with a close button. Sections appear in a fixed order (likes, child goals, then
         * each tag family, programs last) and only when they have entries; a null model adds only
         * likes and goals. All sections but likes are built with buildPopupSection or
         * buildOutcomeSection.
         */
        fun showTagsDialog(
            ctx: Context,
            s: String?,
            model: PostModel?,
            list: List<UserModel>?,
            lstGoalModel: ArrayList<GarnoToModel>?
        ) {
            val array = ArrayList<BaseModel>()
            // add like data
            if (!list.isNullOrEmpty()) {
                val popupModels = ArrayList<HomePopupModel>()
                list.forEach { userModel ->
                    popupModels.add(
                        HomePopupModel().copy(
                            id = userModel.id,
                            userName = userModel.name
                        )
                    )
                }
                // s replaces the likes heading when it is non-empty; otherwise the likes title
                // string is used.
                array.add(
                    BaseModel(
                        groupTitle = if (!s.isNullOrEmpty()) {
                            s
                        } else {
                            ctx.getString(StringResources.title_likes)
                        },
                        childList = popupModels
                    )
                )
            }
            // add child goal titles
            if (!lstGoalModel.isNullOrEmpty()) {
                // Goals and programs with an empty title are skipped, so a section made only of
                // untitled goals still appears but has no rows.
                val tags = ArrayList<String>().also {
                    lstGoalModel.forEach { model ->
                        if (model.title.isNotEmpty()) {
                            it.add(model.title)
                        }
                    }
                }
                array.add(
                    instance.buildPopupSection(
                        title = ctx.getString(StringResources.child_goal),
                        subtitle = "",
                        data = tags
                    )
                )
            }
            // add tags data
            model?.also { post ->
                if (post.outcomes.isNotEmpty()) {
                    array.add(
                        instance.buildPopupSection(
                            title = ctx.getString(StringResources.tag_learning),
                            subtitle = "",
                            data = post.outcomes
                        )
                    )
                }
                if (post.aboriginalWay.isNotEmpty()) {
                    array.add(
                        instance.buildPopupSection(
                            title = ctx.getString(StringResources.boomerang_title),
                            subtitle = "",
                            data = post.aboriginalWay
                        )
                    )
                }
                if (post.sevenPillars.isNotEmpty()) {
                    array.add(
                        instance.buildPopupSection(
                            title = ctx.getString(StringResources.pillars_title),
                            subtitle = "",
                            data = post.sevenPillars
                        )
                    )
                }

                if (post.nqs.isNotEmpty()) {
                    array.add(
                        instance.buildPopupSection(
                            title = ctx.getString(StringResources.upload_nqs),
                            subtitle = "",
                            data = post.nqs
                        )
                    )
                }

                if (post.theorists.isNotEmpty()) {
                    array.add(
                        instance.buildPopupSection(
                            title = ctx.getString(StringResources.tagging_theorists),
                            subtitle = "",
                            data = post.theorists
                        )
                    )
                }

                if (post.principles.isNotEmpty()) {
                    array.add(
                        instance.buildPopupSection(
                            title = ctx.getString(StringResources.tagging_principles),
                            subtitle = "",
                            data = post.principles
                        )
                    )
                }

                if (post.devMilestones.isNotEmpty()) {
                    array.add(
                        instance.buildPopupSection(
                            title = ctx.getString(StringResources.tagging_milestones),
                            subtitle = "",
                            data = post.devMilestones
                        )
                    )
                }

                if (post.kindyOutcomes.isNotEmpty()) {
                    array.add(
                        instance.buildPopupSection(
                            title = ctx.getString(StringResources.qld_kindergarten_outcome),
                            subtitle = "",
                            data = post.kindyOutcomes
                        )
                    )
                }

                if (post.veyldf.isNotEmpty()) {
                    array.add(
                        instance.buildOutcomeSection(
                            title = ctx.getString(StringResources.veyldf),
                            data = post.veyldf
                        )
                    )
                }

                if (post.montessori.isNotEmpty()) {
                    array.add(
                        instance.buildOutcomeSection(
                            title = ctx.getString(StringResources.montessori),
                            data = post.montessori
                        )
                    )
                }

                if (post.unRightsOfChild.isNotEmpty()) {
                    array.add(
                        instance.buildPopupSection(
                            title = ctx.getString(StringResources.un_rights),
                            subtitle = "",
                            data = post.unRightsOfChild
                        )
                    )
                }

                if (post.mtopOutcomes.isNotEmpty()) {
                    array.add(
                        instance.buildPopupSection(
                            title = ctx.getString(StringResources.mtop_outcomes),
                            subtitle = "",
                            data = post.mtopOutcomes
                        )
                    )
                }

                if (post.koolKidz.isNotEmpty()) {
                    array.add(
                        instance.buildPopupSection(
                            title = ctx.getString(StringResources.kbc_title),
                            subtitle = "",
                            data = post.koolKidz
                        )
                    )
                }

                // Only custom tags get the "#" prefix, so "outdoor" shows as "#outdoor".
                if (post.customTags.isNotEmpty()) {
                    array.add(
                        instance.buildPopupSection(
                            title = ctx.getString(StringResources.hash_tagged_with),
                            subtitle = "#",
                            data = post.customTags
                        )
                    )
                }

                // Program titles are collected first so the program section is added only when at
                // least one titled program exists.
                val programTitle = ArrayList<String>().also { programTitles ->
                    post.programs.forEach { model ->
                        if (model.title != "") {
                            programTitles.add(model.title)
                        }
                    }
                }

                if (programTitle.isNotEmpty()) {
                    array.add(
                        instance.buildPopupSection(
                            title = ctx.getString(StringResources.curriculum_program),
                            subtitle = "",
                            data = programTitle
                        )
                    )
                }

                if (post.phoenixCups.isNotEmpty()) {
                    array.add(
                        instance.buildPopupSection(
                            title = ctx.getString(StringResources.phoenix_cups),
                            subtitle = "",
                            data = post.phoenixCups
                        )
                    )
                }
            }
            // show popup
            val dialog = AlertDialog.Builder(ctx)
            // The dialog view comes from the child-detail item binding; its recycler gets a
            // vertical wrapper layout manager and dividers in the screen background colour, with
            // none after the last item.
            val binding = ItemChildDetailBinding.inflate(
                LayoutInflater.from(ctx)
            )
            val separatorColor = ColorRes.screen_bg
            val mLayoutManager: LinearLayoutManager =
                LinearLayoutManagerWrapper(
                    RecyclerView.VERTICAL, false
                )
            binding.recyclerView.also {
                it.setHasFixedSize(true)
                it.layoutManager = mLayoutManager
                // Colour resource ids are positive, so the divider is added whenever the colour
                // resolves to a real resource.
                if (separatorColor > 0) {
                    // setup item decorations
                    val itemDecor = MaterialDividerItemDecoration(
                        ctx,
                        null,
                        mLayoutManager.orientation
                    )
                    itemDecor.dividerColor = ctx.getColor(separatorColor)
                    itemDecor.isLastItemDecorated = false
                    it.addItemDecoration(itemDecor)
                }
            }
            // setup adapters
            HomePopupAdapter(
                ctx,
                array
            ).also {
                binding.recyclerView.adapter = it
                if (it.items.isNotEmpty()) {
                    it.notifyDataSetChanged()
                }
                it.clickListener = { _, position, type ->
                    val firstPosition = mLayoutManager.findFirstVisibleItemPosition()
                    val lastPosition = mLayoutManager.findLastVisibleItemPosition()
                    // change visible view's alpha for smooth animation
                    for (index in firstPosition until lastPosition + 1) {
                        // On any row click every other visible row is made fully transparent at
                        // once; the clicked row stays visible and fades out only when the click
                        // type is "closebutton". findViewByPosition can return null, which the
                        // safe calls skip.
                        val view = mLayoutManager.findViewByPosition(index)
                        when {
                            index != position -> {
                                view?.alpha = 0f
                            }
                            else -> {
                                if (type.equals("closebutton")) {
                                    view?.animate()?.alpha(0f)
                                }
                            }
                        }
                    }
                }
            }
            // The view is set before create(), and the close button is wired after it, because the
            // button dismisses that created dialog.
            dialog.setView(binding.root)
            val alert = dialog.create()
            binding.closeButton.setOnClickListener { alert.dismiss() }
            alert.show()
        }

        // Session values read through AppHelper; AppUtils reads them from the preferences.
        fun getUserId(): String = AppUtils.getUserId()
        fun getCentreId(): String = AppUtils.getCentreId()
        fun getCentreName(): String = AppUtils.getCentreName()
        fun getUserToken(): String = AppUtils.getUserToken()

        /**
         * The same as AppUtils.validateMediaSizes.
         */
        fun validateMediaSizes(mediaList: List<MediaModel>?, checkListener: CheckListener) =
            AppUtils.validateMediaSizes(mediaList, checkListener)

        /**
         * When the current lock-out ends, in seconds since the epoch, as a string: now plus the
         * minutes until access that getLockoutStatus gives (now when not locked out).
         */
        fun getTime(): String =
            (System.currentTimeMillis() / 1000 + getLockoutStatus().second * 60L).toString()

        /**
         * Stores the session of the account switched to, as saveUserSession stores a signed-in
         * user's (the password Base64 encoded).
         */
        fun handleDataWhenSwitch(
            type: String,
            userName: String,
            pass: String,
            tokenUser: String,
            userId: String,
            email: String
        ) {
            // Only these six fields are replaced; unlike saveUserSession, nothing else is cleared,
            // so centre and profile values of the previous account stay in place.
            putStringPref("pref_user_type", type)
            putStringPref("pref_username", userName)
            putStringPref(
                "pref_password_1",
                Base64.encodeToString(pass.toByteArray(charset = Charsets.UTF_8), Base64.DEFAULT)
            )
            putStringPref("pref_user_tkn", tokenUser)
            putStringPref("pref_user_id", userId)
            putStringPref("pref_email", email)
        }

        /**
         * Curriculum actions are not offered to parents.
         */
        fun isActionRestricted(): Boolean = isParentUser()

        /**
         * Opens the app's page in the Play Store app, or on the web when no store app is there.
         */
        fun openPlayStore(context: Context) {
            // The market: URI opens the store app; when no app handles it,
            // ActivityNotFoundException leads to the web listing for the same package.
            val packageName = context.packageName
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: android.content.ActivityNotFoundException) {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                )
            }
        }

        /**
         * A message with one OK button, which runs neutralButtonListener; not cancelable.
         */
        fun showConfirmationAlert(
            context: Context,
            msg: String,
            neutralButtonListener: DialogInterface.OnClickListener?
        ) {
            // setNeutralButton is given a string resource id, which the builder resolves to the
            // text; with a null listener the button just closes the dialog.
            AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage(msg)
                .setNeutralButton(StringResources.ok, neutralButtonListener)
                .show()
        }
}

/*
 * AppHelper.getLockoutStatus() gives (locked out, minutes until access); callers read the first
 * value under these names.
 */
val Pair<Boolean, Int>.isLockedOut: Boolean get() = first
/**
 * Same first value of the (locked out, minutes) pair as isLockedOut.
 */
val Pair<Boolean, Int>.lockedOut: Boolean get() = first
val Pair<Boolean, Int>.payload: Boolean get() = first

/*
 * AppHelper members called as extensions of their context.
 */
fun Context.getAppTypeface(style: Int): Typeface = AppHelper.getAppTypeface(this, style)

/**
 * Context extension forwarding to AppHelper.showAlert with the receiver as context; the same
 * empty-text rules apply to the title and both buttons.
 */
fun Context.showAlert(
    title: String,
    message: String,
    positiveText: String,
    negativeText: String,
    positiveListener: DialogInterface.OnClickListener?,
    negativeListener: DialogInterface.OnClickListener?,
    cancelable: Boolean
) = AppHelper.showAlert(this, title, message, positiveText, negativeText, positiveListener, negativeListener, cancelable)

/**
 * Top-level form of AppHelper.detectMediaType, returning the same category strings ("" for null or
 * empty).
 */
fun detectMediaType(url: String?): String = AppHelper.detectMediaType(url)

/**
 * AppHelper.setupRecyclerView for this activity's list.
 */
fun BaseActivity<*>.setupRecyclerView(view: RecyclerView, vertical: Boolean, fixedSize: Boolean, dividerColorRes: Int) =
    AppHelper.setupRecyclerView(this, view, vertical, fixedSize, dividerColorRes)

/**
 * AppHelper.setupRoomSpinner with this context.
 */
fun Context.setupRoomSpinner(
    spn: Spinner,
    rooms: List<RoomModel>,
    defaultPosition: Int,
    listener: AdapterView.OnItemSelectedListener?
) = AppHelper.setupRoomSpinner(this, spn, rooms, defaultPosition, listener)
