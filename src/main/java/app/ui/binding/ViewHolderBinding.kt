/*
 * Bundles a view-type tag with two Any? slots and, for tag 8, five named comment-row views. The
 * tag chosen by the constructor decides how d() casts rootView. The companion binds the comment
 * row and the container activity layout by looking up required children one at a time, throwing
 * with the resource name of the first one missing. As a k, a() lazily wraps the text in an
 * UnprecomputeTextOnModificationSpannable stored in rootView and adds emoji spans to it, and
 * getResult() returns it. openUri instead expects rootView to hold an Intent and extraView an
 * optional Bundle.
 */
package app.ui.binding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.codegames.swipereveallayout.SwipeRevealLayout
import com.google.android.gms.internal.ads.na_2
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicReference
import androidx.collection.ArrayMap
import au.com.dortelio.R
import kotlinx.coroutines.CoroutineDispatcher
import z4.k
import z4.TypefaceEmojiRasterizer
import z4.TypefaceEmojiSpan
import z4.UnprecomputeTextOnModificationSpannable

class ViewHolderBinding : k, x8.a_2 {

    /**
     * Tags set here are 0, 2, 4, 5, 7 and 8; the three-argument constructor accepts any value.
     */
    val viewType: Int
    /**
     * A var, because a() replaces a null value with the spannable it builds.
     */
    var rootView: Any? = null
    val extraView: Any?


    constructor(viewType: Int, rootView: Any?, extraView: Any?) {
        this.viewType = viewType
        this.rootView = rootView
        this.extraView = extraView
    }

    /**
     * Tag 0 holds an AtomicReference and an ArrayMap built with 0, so d() on this instance would cast
     * an AtomicReference to LinearLayout.
     */
    constructor() {
        this.viewType = 0
        this.rootView = AtomicReference<Any?>()
        this.extraView = ArrayMap<Any?, Any?>(0)
    }

    constructor(charset: Charset?, dispatcher: CoroutineDispatcher) {
        this.viewType = 2
        this.rootView = charset
        this.extraView = dispatcher
    }

    constructor(
        subHeadLayout: RelativeLayout,
        ivSubHead: de.hdodenhof.circleimageview.CircleImageView,
        tvSubHeadTitle: au.com.dortelio.ui.view.CustomClickTextView,
        actvSuburb: au.com.dortelio.ui.view.CustomEditText
    ) {
        // Only the root and the suburb field are kept; the avatar and title views are not
        // retained.
        this.viewType = 5
        this.rootView = subHeadLayout
        this.extraView = actvSuburb
    }

    constructor(
        root: SwipeRevealLayout,
        row_chat_left: au.com.dortelio.ui.view.CustomClickTextView,
        iv_avatar_left: au.com.dortelio.ui.view.CircularImageView,
        ibImageLeft: View, tvImageUrlLeft: au.com.dortelio.ui.view.CustomClickTextView,
        tv_topic: au.com.dortelio.ui.view.CustomTextView, tv_topic_description: au.com.dortelio.ui.view.CustomTextView,
        center_content: SwipeRevealLayout
    ) {
        // Only the swipe root and ibImageLeft are kept. Tags 7 and 8 share d()'s SwipeRevealLayout
        // branch.
        this.viewType = 7
        this.rootView = root
        this.extraView = ibImageLeft
    }

    /** Comment row views (tag 8, [bind]); unset for the other tags. */
    lateinit var textView1: android.widget.TextView
    lateinit var textView2: android.widget.TextView
    lateinit var textView3: android.widget.TextView
    lateinit var imageButton: View
    lateinit var imageView: android.widget.ImageView

    /**
     * Tag 8: a message comment row (item_message_comment): the swipe root, the delete button
     * behind it, the author's avatar, and the comment, author and time texts.
     */
    constructor(
        root: SwipeRevealLayout, deleteButton: View, avatar: android.widget.ImageView, leftView: View,
        message: au.com.dortelio.ui.view.CustomTextView, time: au.com.dortelio.ui.view.CustomTextView,
        username: au.com.dortelio.ui.view.CustomTextView
    ) {
        // textView1 gets the message, textView2 the username and textView3 the time, so the slot
        // order differs from the parameter order.
        this.viewType = 8
        this.rootView = root
        this.extraView = leftView
        this.textView1 = message
        this.textView2 = username
        this.textView3 = time
        this.imageButton = deleteButton
        this.imageView = avatar
    }

    companion object {
        /** Binds a message comment row inflated from item_message_comment (a SwipeRevealLayout root). */
        @JvmStatic
        fun bind(rootView: View): ViewHolderBinding {
            // Tracks the id that is looked up, so the error names the missing view
            var missingViewId = R.id.item_message_comment_btn_delete
            // Each lookup runs only if the previous one succeeded, so the chain stops at the first
            // missing child.
            val deleteButton = ViewBindings.findChildViewById<View>(rootView, missingViewId)
            if (deleteButton != null) {
                missingViewId = R.id.item_message_comment_imv_avatar
                val avatar = ViewBindings.findChildViewById<View>(rootView, missingViewId) as android.widget.ImageView?
                if (avatar != null) {
                    missingViewId = R.id.item_message_comment_left_view
                    val leftView = ViewBindings.findChildViewById<View>(rootView, missingViewId)
                    if (leftView != null) {
                        missingViewId = R.id.item_message_comment_txt_msg
                        val message = ViewBindings.findChildViewById<View>(rootView, missingViewId) as au.com.dortelio.ui.view.CustomTextView?
                        if (message != null) {
                            missingViewId = R.id.item_message_comment_txt_time
                            val time = ViewBindings.findChildViewById<View>(rootView, missingViewId) as au.com.dortelio.ui.view.CustomTextView?
                            if (time != null) {
                                missingViewId = R.id.item_message_comment_txt_username
                                val username = ViewBindings.findChildViewById<View>(rootView, missingViewId) as au.com.dortelio.ui.view.CustomTextView?
                                if (username != null) {
                                    // The root cast runs only after all six children were found. A
                                    // root that is not a SwipeRevealLayout throws
                                    // ClassCastException instead of the missing-view exception.
                                    return ViewHolderBinding(
                                        rootView as SwipeRevealLayout, deleteButton, avatar, leftView, message, time, username
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Names the first id whose lookup returned null. For example, it ends in
            // item_message_comment_txt_time when the button, avatar, left view and message were
            // present.
            val missingId: String = rootView.resources.getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        @JvmStatic
        fun inflate(layoutInflater: LayoutInflater): ViewHolderBinding {
            // With a null parent, the root's XML layout params are not applied and the view is not
            // attached.
            val view = layoutInflater.inflate(R.layout.activity_container, null, false);

            // Tracks the id that is looked up, so the error names the missing view
            var missingViewId = R.id.activity_container
            val containerActivity =
                ViewBindings.findChildViewById(view, missingViewId) as FrameLayout?
            if (containerActivity != null) {
                missingViewId = R.id.layout_toolbar
                val layoutToolbar =
                    ViewBindings.findChildViewById<View>(view, missingViewId)
                if (layoutToolbar != null) {
                    // The toolbar view goes to na_2.b, but the binding does not keep it.
                    na_2.b(layoutToolbar)
                    // Tag 4 makes d() cast the root to ConstraintLayout; extraView holds the
                    // activity_container frame.
                    return ViewHolderBinding(
                        4, view as ConstraintLayout,
                        containerActivity
                    )
                }
            }
            val missingId: String = view.resources.getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
    }

    /**
     * Only tags whose rootView is a view may call this. Any tag not listed, including those from
     * the three-argument constructor, is read as a LinearLayout.
     */
    override fun d(): View {
        return when (viewType) {
            4 -> rootView as ConstraintLayout
            5 -> rootView as RelativeLayout
            6 -> rootView as LinearLayout
            7, 8 -> rootView as SwipeRevealLayout
            else -> {
                return rootView as LinearLayout
            }
        }
    }

    /**
     * Returns true on every path. When bit 4 of span.c is set, no span is added. Otherwise the
     * first added span wraps the text and copies a non-Spannable into a SpannableString; later
     * calls add to the same object. Each span covers start to end with SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    override fun a(text: CharSequence, start: Int, end: Int, span: TypefaceEmojiRasterizer): Boolean {
        if ((span.c and 4) > 0) {
            return true
        }
        // The nullable cast lets a null rootView through, so a() needs an instance whose rootView
        // started null. Any other non-spannable value throws ClassCastException.
        if ((rootView as UnprecomputeTextOnModificationSpannable?) == null) {
            this.rootView = UnprecomputeTextOnModificationSpannable(
                (if (text is Spannable) text else SpannableString(text))
            )
        }
        val emojiSpan = TypefaceEmojiSpan(span)

        (rootView as UnprecomputeTextOnModificationSpannable).setSpan(emojiSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return true
    }

    /**
     * Writes the URI onto the stored Intent itself, so each call overwrites the previous data
     * before starting. A null extraView means no start options.
     */
    fun openUri(context: Context, uri: Uri) {
        val intent = (rootView as Intent)
        intent.data = uri
        context.startActivity(intent, (extraView as Bundle?))
    }

    /**
     * Null until a() has added a span; after that, the wrapped text with all spans added so far.
     */
    override fun getResult(): Any? {
        return this.rootView as UnprecomputeTextOnModificationSpannable?
    }
}
