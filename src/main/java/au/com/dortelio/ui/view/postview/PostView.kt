package au.com.dortelio.ui.view.postview

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.MediaPostBinding2
import app.di.ArrayRes
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.ViewIds
import app.dortelio.helper.AppHelper
import app.messageview.PopupMenuClickListener
import app.postdetail.EditorActionListener
import app.postview.PostActionListener
import app.postview.PostLinkSpan
import app.postview.PostUrlSpan
import app.postview.PostViewFocusListener
import app.ui.listeners.MedicationFormCheckedListener
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.ui.preview.PreviewActivity
import au.com.dortelio.ui.view.CustomRadioButton
import au.com.dortelio.ui.view.CustomTextView
import format.toDisplayDate
import media.MediaCallback
import java.util.regex.Pattern

/**
 * Card for one timeline post: author, time and labels, the post text with its links, the media,
 * a poll, and the likes, comments and tags row. The actions go to the PostActionListener given to
 * setMedia; links, the options menu and the poll's other answer go through the listener classes
 * of app.postview, which read the fields below.
 */
class PostView : LinearLayout, View.OnClickListener, MediaCallback {

    lateinit var binding: MediaPostBinding2
    lateinit var post: PostModel
    lateinit var listener: PostActionListener
    var position = 0

    /**
     * True when the card is shown on the post's own detail screen.
     */
    var child = false

    /**
     * The post's media: YouTube links found in its text, then its own media, comma-separated.
     */
    var mediaUrl = ""

    /**
     * Sends the poll answer checked in the radio group as the vote. MedicationFormCheckedListener
     * detaches it while it clears the group for the other answer.
     */
    val pollCheckListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        if (checkedId == View.NO_ID) return@OnCheckedChangeListener
        val answer = group.findViewById<RadioButton>(checkedId) ?: return@OnCheckedChangeListener
        binding.radioButton.setChecked(false, true)
        listener.onPostVote(post, answer.text.toString(), "")
    }

    constructor(context: Context) : super(context) {
        initBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initBinding(context)
    }

    private fun initBinding(context: Context) {
        orientation = VERTICAL
        val view = LayoutInflater.from(context).inflate(LayoutRes.layout_post_view, this, false)
        addView(view)
        binding = MediaPostBinding2(
            view as ConstraintLayout,
            view.requireView<ImageButton>(ViewIds.view_post_btn_info),
            view.requireView(ViewIds.view_post_btn_views),
            view.requireView(ViewIds.view_post_imv_announcer),
            view.requireView(ViewIds.view_post_imv_avatar),
            view.requireView(ViewIds.view_post_imv_custom_program),
            view.requireView(ViewIds.view_post_imv_draft),
            view.requireView(ViewIds.view_post_imv_options),
            view.requireView(ViewIds.view_post_imv_pinned),
            view.requireView(ViewIds.view_post_imv_portfolio),
            view.requireView(ViewIds.view_post_imv_private),
            view.requireView(ViewIds.view_post_lb_title),
            view.requireView(ViewIds.view_post_ll_media_grid),
            view.requireView(ViewIds.view_post_ll_media_pager),
            view.requireView(ViewIds.view_post_ll_media_thumb),
            view.requireView(ViewIds.view_post_ll_poll),
            view.requireView(ViewIds.view_post_ll_poll_other),
            view.requireView(ViewIds.view_post_ll_post),
            view.requireView(ViewIds.view_post_poll_edt_other),
            view.requireView(ViewIds.view_post_poll_rb_other),
            view.requireView(ViewIds.view_post_poll_tv_result),
            view.requireView(ViewIds.view_post_rg_poll),
            view.requireView(ViewIds.view_post_tv_comment),
            view.requireView(ViewIds.view_post_tv_likes),
            view.requireView(ViewIds.view_post_tv_portfolio),
            view.requireView(ViewIds.view_post_tv_req),
            view.requireView(ViewIds.view_post_tv_staff_only),
            view.requireView(ViewIds.view_post_tv_tag),
            view.requireView(ViewIds.view_post_txt_time),
            view.requireView(ViewIds.view_post_txt_username),
            view.requireView(ViewIds.view_post_v_comment),
            view.requireView(ViewIds.view_post_v_empty)
        )
        // The other answer: its radio button focuses the text field, the field's focus checks the
        // button, and Done sends the typed answer (notifyPostAction).
        binding.radioButton.setOnCheckedChangeListener(MedicationFormCheckedListener(2, this))
        binding.editText.onFocusChangeListener = PostViewFocusListener(0, this)
        binding.editText.setOnEditorActionListener(EditorActionListener(3, this))
    }

    private fun <T : View> View.requireView(id: Int): T =
        findViewById(id) ?: throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(id)
        )

    /**
     * Binds one post. Cards are reused by the lists, so every part sets both its shown and its
     * hidden state.
     */
    fun setMedia(post: PostModel, position: Int, child: Boolean, callback: PostActionListener) {
        this.post = post
        this.position = position
        this.child = child
        this.listener = callback
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val staffType = AppHelper.prefs?.getString("pref_staff_type", "") ?: ""

        // Author, time and title
        binding.clickText6.text = post.userName
        binding.clickText5.text = post.dateAdded?.toDisplayDate(context) ?: ""
        AppHelper.loadAvatar(context, binding.avatarImage, post.userId, "staff", false)
        binding.subtitleText.text = post.title
        binding.subtitleText.visibility = if (post.title.isEmpty()) View.GONE else View.VISIBLE

        // Labels
        binding.image1.visibility = if (post.isAnnouncement) View.VISIBLE else View.GONE
        binding.image2.visibility = if (post.customProgram) View.VISIBLE else View.GONE
        binding.image3.visibility = if (post.isDraft) View.VISIBLE else View.GONE
        binding.image5.visibility = if (post.isPinned) View.VISIBLE else View.GONE
        binding.image6.visibility = if (post.portfolio.isEmpty()) View.GONE else View.VISIBLE
        binding.textView1.text = post.portfolio
        binding.textView1.visibility = if (post.portfolio.isEmpty()) View.GONE else View.VISIBLE
        binding.textView2.visibility = if (post.isReview) View.VISIBLE else View.GONE
        binding.image7.visibility = if (post.isPrivate) View.VISIBLE else View.GONE
        binding.textView3.visibility = if (post.isPrivate) View.VISIBLE else View.GONE
        // The options menu is for the author and admins.
        binding.image4.visibility =
            if (post.userId == userId || staffType.equals("admin", true)) View.VISIBLE else View.GONE

        bindText()
        bindMedia()
        bindPoll(userId)

        // Likes: the icon shows whether the current user liked the post.
        val liked = post.likedBy.contains(userId)
        binding.clickText3.text = if (post.likes > 0) post.likes.toString() else ""
        binding.clickText3.setCompoundDrawablesWithIntrinsicBounds(
            when {
                post.likes == 0 -> DrawableRes.ic_action_like
                liked -> DrawableRes.ic_action_liked
                else -> DrawableRes.ic_action_like_border
            }, 0, 0, 0
        )
        // Comments are hidden when commenting is off for the post.
        binding.clickText2.text = post.comments.toString()
        binding.clickText2.visibility = if (post.isNoCommenting) View.GONE else View.VISIBLE
        binding.divider1.visibility = if (post.isNoCommenting) View.GONE else View.VISIBLE
        // Tagged children
        if (post.childrenIds.isEmpty()) {
            binding.clickText4.visibility = View.GONE
            binding.divider2.visibility = View.VISIBLE
        } else {
            binding.clickText4.visibility = View.VISIBLE
            binding.divider2.visibility = View.GONE
            binding.clickText4.text = post.childrenIds.size.toString()
        }
        // Views
        binding.titleText.text = post.tracks.size.toString()

        binding.avatarImage.setOnClickListener(this)
        binding.clickText6.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        binding.image4.setOnClickListener(this)
        binding.clickText1.setOnClickListener(this)
        binding.clickText2.setOnClickListener(this)
        binding.clickText3.setOnClickListener(this)
        binding.clickText4.setOnClickListener(this)
        binding.layout3.setOnClickListener(this)
    }

    /**
     * The post text with its links made clickable: e-mail addresses and phone numbers open the
     * mail and dial apps, web links go to PostUrlSpan.
     */
    private fun bindText() {
        binding.layout3.removeAllViews()
        val content = post.post
        if (content.isEmpty()) {
            binding.layout3.visibility = View.GONE
            return
        }
        binding.layout3.visibility = View.VISIBLE
        val text = LayoutInflater.from(context).inflate(LayoutRes.layout_item_home_post, null, false) as CustomTextView
        text.movementMethod = LinkMovementMethod.getInstance()
        text.setText(content, TextView.BufferType.SPANNABLE)
        val spannable = text.text as Spannable
        setSpans(spannable, Patterns.EMAIL_ADDRESS.matcher(content)) { PostLinkSpan(this, it, 0) }
        setSpans(spannable, Patterns.PHONE.matcher(content)) { PostLinkSpan(this, it, 1) }
        setSpans(spannable, Patterns.WEB_URL.matcher(content)) { PostUrlSpan(it, mediaUrl, this) }
        binding.layout3.addView(text)
        text.setOnClickListener(this)
    }

    /**
     * Spans each match not already inside a link, so an e-mail address is not also a web link.
     */
    private fun setSpans(
        spannable: Spannable,
        matcher: java.util.regex.Matcher,
        span: (String) -> ClickableSpan
    ) {
        while (matcher.find()) {
            val value = matcher.group() ?: continue
            if (value.isEmpty()) continue
            if (spannable.getSpans(matcher.start(), matcher.end(), ClickableSpan::class.java).isNotEmpty()) continue
            spannable.setSpan(span(value), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * A grid post shows its media in the grid; other posts in thumbnails or in a pager, by the
     * timeline type setting (thumbnails by default).
     */
    private fun bindMedia() {
        mediaUrl = ""
        val content = post.post
        if (content.isNotEmpty()) {
            val matcher = Pattern.compile(YOUTUBE_PATTERN).matcher(content)
            var prefix = ""
            while (matcher.find()) {
                mediaUrl = "$mediaUrl$prefix${matcher.group().trim()}"
                prefix = ","
            }
        }
        val url = post.mediaUrl
        mediaUrl = "$mediaUrl${if (mediaUrl.isNotEmpty() && url.isNotEmpty()) "," else ""}$url"
        binding.gridMedia.visibility = View.GONE
        binding.thumbMedia.visibility = View.GONE
        binding.pagerMedia.visibility = View.GONE
        if (mediaUrl.isEmpty()) return
        when {
            post.grid.isNotEmpty() -> {
                binding.gridMedia.visibility = View.VISIBLE
                binding.gridMedia.setMedia(mediaUrl, this, post.grid)
            }
            AppHelper.prefs?.getBoolean("pref_setting_timeline_type", true) ?: true -> {
                binding.thumbMedia.visibility = View.VISIBLE
                binding.thumbMedia.setMedia(mediaUrl, this)
            }
            else -> {
                binding.pagerMedia.visibility = View.VISIBLE
                binding.pagerMedia.setMedia(mediaUrl, this)
            }
        }
    }

    /**
     * One radio button per poll answer, the other answer when the poll allows it, and the result
     * link once the current user has voted (the user's vote checked).
     */
    private fun bindPoll(userId: String) {
        val poll = post.poll
        binding.radioGroup.setOnCheckedChangeListener(null)
        binding.radioGroup.removeAllViews()
        binding.editText.error = null
        if (poll == null) {
            binding.layout1.visibility = View.GONE
            binding.layout2.visibility = View.GONE
            binding.clickText1.visibility = View.GONE
            return
        }
        binding.layout1.visibility = View.VISIBLE
        binding.layout2.visibility = if (poll.other) View.VISIBLE else View.GONE
        val vote = post.pollResults.lastOrNull { it.userId == userId }
        listOf(poll.a1, poll.a2, poll.a3, poll.a4, poll.a5, poll.a6, poll.a7, poll.a8, poll.a9, poll.a10)
            .filter { it.isNotEmpty() }
            .forEach { answer ->
                val button = CustomRadioButton(context)
                button.id = View.generateViewId()
                button.text = answer
                binding.radioGroup.addView(button)
                if (vote != null && vote.other.isEmpty() && vote.vote == answer) button.isChecked = true
            }
        binding.radioButton.setChecked(vote != null && vote.other.isNotEmpty(), false)
        binding.editText.setText(vote?.other ?: "")
        binding.clickText1.visibility = if (vote != null) View.VISIBLE else View.GONE
        binding.radioGroup.setOnCheckedChangeListener(pollCheckListener)
    }

    /**
     * Sends the other answer typed in the poll's text field as the vote.
     */
    fun notifyPostAction(query: String) {
        listener.onPostVote(post, binding.radioButton.text.toString(), query)
    }

    override fun onClick(v: View?) {
        val view = v ?: return
        when (view.id) {
            ViewIds.view_post_tv_likes -> listener.onPostLike(post)
            ViewIds.view_post_imv_options -> showOptions(view)
            else -> listener.onPostClicked(view.id, post, position)
        }
    }

    /**
     * The options menu. Admins and the post's author can edit, extend and delete it; admins can
     * pin it. The items are handled by PopupMenuClickListener.
     */
    private fun showOptions(anchor: View) {
        val popupMenu = PopupMenu(context, anchor, Gravity.BOTTOM)
        popupMenu.setOnMenuItemClickListener(PopupMenuClickListener(2, this))
        popupMenu.inflate(ArrayRes.timeline_options)
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val isAdmin = (AppHelper.prefs?.getString("pref_staff_type", "") ?: "").equals("admin", true)
        val canEdit = isAdmin || post.userId == userId
        popupMenu.menu.findItem(ViewIds.home_timeline_option_edit)?.isVisible = canEdit
        popupMenu.menu.findItem(ViewIds.home_timeline_option_extend)?.isVisible = canEdit
        popupMenu.menu.findItem(ViewIds.home_timeline_option_delete)?.isVisible = canEdit
        popupMenu.menu.findItem(ViewIds.home_timeline_option_pin)?.isVisible = isAdmin
        popupMenu.show()
    }

    /**
     * A double tap on the media likes the post.
     */
    override fun onImageLoaded(view: ImageView) {
        listener.onPostLike(post)
    }

    /**
     * Opens the preview at the tapped item of the post's media.
     */
    override fun onMediaItemClick(item: Any?, view: View, position: Int) {
        context.startActivity(Intent(context, PreviewActivity::class.java).apply {
            putExtra("intent_preview_media", mediaUrl)
            putExtra("intent_preview_is_local", false)
            putExtra("intent_preview_media_post", position)
            putExtra("intent_preview_skip_disk_cache", false)
        })
    }

    companion object {
        private const val YOUTUBE_PATTERN =
            "(?:https?://)?(?:www\\.|m\\.)?(?:youtu\\.be/|youtube\\.com/(?:(?:watch)?\\?(?:.*&)?vi?=|(?:embed|v|vi|user)/))([a-zA-Z0-9\\-_])+"
    }
}
