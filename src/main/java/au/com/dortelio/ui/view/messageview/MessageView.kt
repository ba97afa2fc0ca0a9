/*
 * Renders one message-board message inside a RelativeLayout. setMedia binds a MessageModel to the
 * inflated layout: it fills the media, like, tag, read, pin, comment and reply views from the
 * model and from stored preferences, then wires click handlers back to this view. onClick
 * dispatches on the clicked view's id to toggle the comments, list tagged or liking users in a
 * dialog, open an options menu, or launch like and read-confirm work in the owning
 * MessageListActivity's view model. The media child calls back through MediaCallback to open a
 * preview or to trigger the like coroutine. setMedia must run before any click, because message
 * and listener are only assigned there.
 */
package au.com.dortelio.ui.view.messageview

import app.barchart.ClickDispatcher
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.n2_2
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import animation.DialogAdapter
import au.com.dortelio.domain.model.MessageModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.messageboard.list.MessageListActivity
import au.com.dortelio.ui.preview.PreviewActivity
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import au.com.dortelio.ui.view.pagermediaview.PagerMediaView
import au.com.dortelio.ui.view.thumbmediaview.ThumbMediaView
import com.codegames.swipereveallayout.SwipeRevealLayout
import com.google.android.material.divider.MaterialDividerItemDecoration
import data.MarkMessageReadBlock
import app.dialog.DialogDismissListener
import app.binding.DialogBinding
import flows.OnEachFlow
import flowutil.LambdaFlow
import format.toDisplayDate
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils as UserInfo
import app.ui.binding.ViewHolderBinding
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import app.binding2.ToolbarFormBinding
import childdetail.ViewClickListener
import media.MediaCallback
import messageactions.LikeMessageCoroutine
import app.messageview.MessageActionListener
import app.messageview.PopupMenuClickListener
import messageactions.ReadConfirmedAction
import app.postview.PostLinkSpan
import app.di.ColorRes
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.ArrayRes
import app.di.StringResources
import app.di.ViewIds
import app.torrinia.StaffSelectAdapter

class MessageView : RelativeLayout, View.OnClickListener, MediaCallback {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Bound to the inflated message layout in initBinding, so it is ready once any constructor
     * returns.
     */
    lateinit var binding: ToolbarFormBinding
    /**
     * Assigned only in setMedia; reading it from onClick before setMedia has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var message: MessageModel
    lateinit var inflater: LayoutInflater
    /**
     * Recomputed from messageLikes on every setMedia call, and used only to pick the like icon.
     */
    var liked = false
    /**
     * Comma-joined list of the YouTube links found in the post followed by the model's own media
     * URL; it is passed whole to the media view and to the preview screen.
     */
    lateinit var mediaUrl: String
    /**
     * Kept so the previous watcher can be removed when the view is rebound to another message.
     */
    private var replyWatcher: TextWatcher? = null

    lateinit var listener: MessageActionListener


    constructor(context: Context) : super(context) {
        initBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initBinding(context)
    }

    @SuppressLint("InflateParams")
    fun initBinding(context: Context) {
        // Inflated with attachToRoot false and then added explicitly, so the layout becomes this
        // view's only direct child.
        val view = LayoutInflater.from(context).inflate(LayoutRes.layout_message_view, this, false)
        addView(view)

        binding = ToolbarFormBinding.bind(view)
        inflater = LayoutInflater.from(context)
        // The tablet view is shown when the inflated layout_tablet holds a layout_tablet child
        if (ViewBindings.findChildViewById<View>(inflater.inflate(LayoutRes.layout_tablet, null, false), ViewIds.layout_tablet) != null) {
            // 0 is View.VISIBLE, as 8 is View.GONE and 4 is View.INVISIBLE throughout this class.
            binding.divider3.visibility = 0
        }
    }

    fun setMedia(messageModel: MessageModel, position: Int, listener: MessageActionListener) {
        this.listener = listener
        this.message = messageModel
        val youtubeUrl = messageModel.post
        // Reset first so that a rebind never carries links over from the previously bound message.
        mediaUrl = ""
        // YouTube links in the post text become comma-separated media entries
        if (!youtubeUrl.isNullOrEmpty()) {
            val pattern = Pattern.compile("(?:https?://)?(?:www\\.|m\\.)?(?:youtu\\.be/|youtube\\.com/(?:(?:watch)?\\?(?:.*&)?vi?=|(?:embed|v|vi|user)/))([a-zA-Z0-9\\-_])+")
            val matcher = pattern.matcher(youtubeUrl)
            var prefix = ""
            while (matcher.find()) {
                // The prefix is empty for the first match and a comma afterwards, so links A and B
                // give "A,B".
                mediaUrl = "$mediaUrl$prefix${matcher.group().trim()}"
                prefix = ","
            }
        }
        val url = messageModel.mediaUrl
        // A comma is added only when both parts are non-empty. For example "A,B" plus "X" gives
        // "A,B,X", "" plus "X" gives "X", and "A" plus "" stays "A".
        mediaUrl = "$mediaUrl${if (mediaUrl.isNotEmpty() && url.isNotEmpty()) "," else ""}$url"
        if (mediaUrl.isNotEmpty()) {
            binding.layout2.visibility = 0
            var mediaView: View
            // An existing child is reused when the view is rebound, so the timeline-type
            // preference is read only when the media view is first created; changing it later does
            // not swap an existing view.
            if (binding.layout2.childCount == 0) {
                // A missing preference store or key defaults to true, which means thumbnails.
                val isThumbMedia = AppHelper.prefs?.getBoolean("pref_setting_timeline_type", true) ?: true
                if (isThumbMedia) {
                    mediaView = ThumbMediaView(context, null)
                    binding.layout2.addView(mediaView)
                } else {
                    mediaView = PagerMediaView(context, null)
                    binding.layout2.addView(mediaView)
                }
            } else {
                mediaView = binding.layout2.getChildAt(0)
            }
            if (mediaView is ThumbMediaView) {
                mediaView.setMedia(mediaUrl, this)
            } else if (mediaView is PagerMediaView) {
                mediaView.setMedia(mediaUrl, this)
            }
        } else {
            binding.layout2.visibility = 8
        }
        // The tag counter appears only when both the staff ids and the names are present, and its
        // text is the id count.
        if (messageModel.staffIds.isEmpty() || messageModel.staffNames.isEmpty()) {
            binding.divider1.visibility = 0
            binding.action4.visibility = 8
        } else {
            binding.divider1.visibility = 8
            binding.action4.visibility = 0
            binding.action4.text = messageModel.staffIds.size.toString()
        }
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        // The current user has liked the message when one of the likes carries their id
        liked = false
        if (messageModel.messageLikes.isNotEmpty()) {
            for (likeModel in messageModel.messageLikes) {
                if (likeModel.staffId == userId) {
                    liked = true
                    break
                }
            }
        }
        // With likes = 3 and liked true, the label reads "3" with the filled icon and the info
        // button is shown. With 0 likes the label is cleared and the plain icon is used.
        if (messageModel.likes > 0) {
            binding.action2.text = String.format("%s", messageModel.likes)
            binding.action2.setCompoundDrawablesWithIntrinsicBounds(if (liked) {
                DrawableRes.ic_action_liked
            } else {
                DrawableRes.ic_action_like_border
            }, 0, 0, 0)
            binding.divider2.visibility = 8
            binding.filterButton.visibility = 0
        } else {
            binding.divider2.visibility = 0
            binding.filterButton.visibility = 8
            binding.action2.text = ""
            binding.action2.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.ic_action_like, 0, 0, 0)
        }

        binding.action6.text = messageModel.userName
        binding.action5.text = messageModel.dateAdded?.run {
            toDisplayDate(context)
        }
        AppHelper.loadAvatar(context, binding.avatarView, messageModel.userId, "staff", false)
        // Cleared on every bind so that post text from an earlier message does not pile up.
        binding.layout3.removeAllViews()
        if (youtubeUrl.isNotEmpty()) {
            val text = LayoutInflater.from(context).inflate(LayoutRes.layout_item_home_post, null, false) as CustomTextView
            // LinkMovementMethod is what lets the PostLinkSpan ranges added below receive taps.
            text.movementMethod = LinkMovementMethod.getInstance()
            text.setText(youtubeUrl, TextView.BufferType.SPANNABLE)
            val spannable = text.text as Spannable
            // Every web URL found by the platform pattern gets a PostLinkSpan over its exact start
            // and end range in the text.
            val matcher = Patterns.WEB_URL.matcher(youtubeUrl)
            while (matcher.find()) {
                val url = matcher.group(0) ?: continue
                if (url.isEmpty()) continue
                val start = matcher.start()
                val end = matcher.end()
                val listener = PostLinkSpan(url, this)
                spannable.setSpan(listener, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.layout3.addView(text)
            text.setOnClickListener(this)
        }
        // The comment list's hidden state is stored on the model, so a collapse done in onClick
        // survives rebinding.
        binding.layout1.visibility = if (messageModel.isSelected) 8 else 0
        val staffType = AppHelper.prefs?.getString("pref_staff_type", "") ?: ""
        // The options button shows for the message's author or when the stored staff type is
        // exactly "admin"; this check is case-sensitive, unlike the menu check in onClick.
        binding.image2.visibility = if (userId == messageModel.userId || staffType == "admin") {
            0
        } else {
            8
        }
        // The author counts as having read the message. Otherwise the current user must appear in
        // readConfirmation.
        val isReadByUser = messageModel.userId == userId || messageModel.readConfirmation.any { s ->
            s.staffId == userId
        }
        if (isReadByUser) {
            binding.image1.visibility = 8
            // INVISIBLE rather than GONE, so the read action keeps its space in the row.
            binding.action3.visibility = 4
        } else {
            binding.image1.visibility = 0
            binding.action3.visibility = 0
        }
        binding.image3.visibility = if (messageModel.isPinned) 0 else 8
        if (messageModel.messageComments.isNotEmpty()) {
            binding.action1.text = messageModel.messageComments.size.toString()
            // Rebuilt from scratch each bind, with one swipe row per comment in list order.
            binding.layout1.removeAllViews()
            messageModel.messageComments.forEach { comment ->
                val layout = inflater.inflate(LayoutRes.item_message_comment, binding.layout1, false) as SwipeRevealLayout
                val holder = ViewHolderBinding.bind(layout)
                holder.textView1.text = comment.comment
                holder.textView2.text = comment.staff
                holder.textView3.text = comment.dateAdded?.run { toDisplayDate(context) }
                // Only admins and the comment's author can swipe it open
                layout.setLockDrag(AppHelper.prefs?.getString("pref_user_type", "") ?: "" != "admin" && AppHelper.prefs?.getString("pref_user_id", "") ?: "" != comment.staffId)
                holder.imageButton.setOnClickListener(ViewClickListener(holder, comment, this, 4))
                AppHelper.loadAvatar(context, holder.imageView, comment.staffId, "staff", false)
                binding.layout1.addView(layout)
            }
        } else {
            binding.layout1.removeAllViews()
            // An empty comment list still shows a "0" count.
            binding.action1.text = 0.toString()
        }
        // Removing the old watcher first stops watchers from piling up on the shared input across
        // rebinds.
        replyWatcher?.let { binding.searchInput.removeTextChangedListener(it) }
        replyWatcher = n2_2(5, this).also { binding.searchInput.addTextChangedListener(it) }
        // The new watcher is already attached here, so it also sees this restored reply text.
        binding.searchInput.setText(messageModel.replyText)
        binding.menuButton.setOnClickListener(ClickDispatcher(25, this))
        binding.action4.setOnClickListener(this)
        binding.action4.setOnClickListener(this)
        binding.action3.setOnClickListener(this)
        binding.filterButton.setOnClickListener(this)
        binding.action2.setOnClickListener(this)
        binding.action1.setOnClickListener(this)
        binding.image2.setOnClickListener(this)
    }

    override fun onClick(vb: View?) {
        val id = vb?.id
        // Tapping the like count goes through reloadMessage, which launches the like coroutine.
        if (id == ViewIds.view_message_tv_likes) {
            reloadMessage()
        }
        else if (id == ViewIds.view_message_tv_comment) {
            // A visible list fades out, and the model is marked selected. A hidden one is made
            // visible at alpha 0 and faded to 1 with any earlier animation listener cleared.
            if (binding.layout1.visibility == 0) {
                message.isSelected = true
                binding.layout1.animate().alpha(0.0f).setListener(DialogAdapter(4, this))
            } else {
                message.isSelected = false
                binding.layout1.visibility = 0
                binding.layout1.alpha = 0.0f
                binding.layout1.animate().alpha(1.0f).setListener(null)
            }
        } else if (id == ViewIds.view_message_tv_tag) {
            val staffList = ArrayList<UserModel>()
            var index = 0
            // Ids are paired with staffNames by position, so the n-th id takes the n-th name.
            for (ownerId in message.staffIds) {
                index++
                staffList.add(UserModel().copy(userId = ownerId, name = message.staffNames.get(index - 1)))
            }
            showUserList(context.getString(StringResources.tagged), staffList)
        } else if (id == ViewIds.view_message_imv_options) {
            val popupMenu = PopupMenu(context, vb, Gravity.BOTTOM)
            popupMenu.setOnMenuItemClickListener(PopupMenuClickListener(0, this))
            popupMenu.inflate(ArrayRes.view_message_options)

            val type = AppHelper.prefs?.getString("pref_staff_type", "") ?: ""
            // Admin is matched ignoring case. Pin is offered only for unpinned messages; edit and
            // delete show for admins or the message's author.
            if (type.equals("admin", true)) {
                if (!message.isPinned) {
                    popupMenu.menu.findItem(ViewIds.view_message_option_pin).isVisible = true
                }
                popupMenu.menu.findItem(ViewIds.view_message_option_edit).isVisible = true
                popupMenu.menu.findItem(ViewIds.view_message_option_delete).isVisible = true
            } else {
                val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
                if (message.userId == userId) {
                    popupMenu.menu.findItem(ViewIds.view_message_option_edit).isVisible = true
                    popupMenu.menu.findItem(ViewIds.view_message_option_delete).isVisible = true
                }
            }
            popupMenu.show()
        } else if (id == ViewIds.view_message_btn_info) {
            val staffList = ArrayList<UserModel>()
            // With no likes, no dialog opens.
            if (message.messageLikes.isEmpty()) return
            for (likeModel in message.messageLikes) {
                staffList.add(UserModel().copy(userId = likeModel.staffId, name = likeModel.staff))
            }
            showUserList(context.getString(StringResources.title_likes), staffList)
        } else if (id == ViewIds.view_message_tv_read) {
            // The listener must be a MessageListActivity; the cast supplies the view model, its
            // repository and its scope.
            val messageListener = listener
            val readMessage = message
            val viewModel = (messageListener as MessageListActivity).getViewModel()
            val centreId = UserInfo.getCentreId()
            val userId = UserInfo.getUserId()
            val userType = UserInfo.getUserType()
            val userName = UserInfo.getUserName()
            // Sends the read confirmation off the main thread and collects the result in the view model scope
            val readFlow = LambdaFlow(MarkMessageReadBlock(viewModel.repository, centreId, userId, UserInfo.getUserToken(), userName, readMessage, null))
            OnEachFlow(readFlow.flowOn(Dispatchers.IO), ReadConfirmedAction(viewModel, null)).launchIn(viewModel.viewModelScope)
        }
    }

    fun showUserList(title: String, staffModelArrayList: ArrayList<UserModel>) {
        val builder = AlertDialog.Builder(context)
        // The shared staff dialog layout is reused, with its three text views hidden so that only
        // the list remains.
        val dialogBinding = DialogBinding.inflateReflectionStaffs(LayoutInflater.from(context))

        builder.setTitle(title)
        builder.setCancelable(false)
        builder.setView(dialogBinding.root)
        dialogBinding.textView1.visibility = 8
        dialogBinding.textView2.visibility = 8
        dialogBinding.textView3.visibility = 8
        val dividerColor = ColorRes.upload_edt_hint
        val layoutManagerWrapper = LinearLayoutManagerWrapper(RecyclerView.VERTICAL, false)
        val adapter = StaffSelectAdapter(context, staffModelArrayList, false)
        dialogBinding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = layoutManagerWrapper
            // The divider is added only for a positive colour resource id, and it is omitted after
            // the last row.
            if (dividerColor > 0) {
                val itemDecoration = MaterialDividerItemDecoration(this@MessageView.context, null, layoutManagerWrapper.orientation)
                itemDecoration.setDividerColor(this@MessageView.context.getColor(dividerColor))
                itemDecoration.isLastItemDecorated = false
                addItemDecoration(itemDecoration)
            }
            this.adapter = adapter
        }
        // The dialog is not cancelable, so this button is the only way to close it.
        builder.setPositiveButton(context.getText(StringResources.ok), DialogDismissListener(3))
        builder.create().show()
    }

    /**
     * Despite its name, this launches LikeMessageCoroutine for the bound message in the view
     * model's scope. It runs from a likes tap and from onImageLoaded.
     */
    fun reloadMessage() {
        val messageListener = listener
        val likedMessage = message
        val viewModel = (messageListener as MessageListActivity).getViewModel()
        viewModel.viewModelScope.launch(block = LikeMessageCoroutine(viewModel, likedMessage, null))
    }

    override fun onImageLoaded(view: ImageView) {
        // Each image load reported by the media child starts the same coroutine as a likes tap.
        reloadMessage()
    }

    override fun onMediaItemClick(item: Any?, view: View, position: Int) {
        // The preview receives the whole comma-joined media list plus the tapped position, so it
        // can open at that item.
        context.startActivity(Intent(context, PreviewActivity::class.java).apply {
            putExtra("intent_preview_media", mediaUrl)
            putExtra("intent_preview_is_local", false)
            putExtra("intent_preview_media_post", position)
            putExtra("intent_preview_skip_disk_cache", false)
        })
    }
}
