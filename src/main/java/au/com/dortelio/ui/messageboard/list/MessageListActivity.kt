/*
 * Shows a message board either as a searchable, paged list or, when the launching intent names one
 * message, as that single message. The mode is chosen in initObservers. The list mode loads a
 * first page and starts a sync flow. The detail mode fetches one message and hides the list
 * controls. Each fetch runs on the IO dispatcher and hands its results to a collector bound to
 * messageListViewModel. The activity learns of results and of row actions such as likes, pins,
 * reports, edits and deletes through the eight observers set up in initListeners.
 */
package au.com.dortelio.ui.messageboard.list

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.z0_2
import au.com.dortelio.R
import au.com.dortelio.domain.model.MessageModel
import au.com.dortelio.ui.messageboard.add.AddMessageActivity
import au.com.dortelio.ui.view.messageview.MessageViewModel
import contract.ResultContract
import dagger.hilt.android.AndroidEntryPoint
import data.FetchMessageDetailBlock
import data.FetchMessagesBlock
import app.binding2.SearchListBinding4
import kotlinx.coroutines.Dispatchers
import flow.FlowUtils
import flows.OnEachFlow
import app.dortelio.helper.AppHelper
import app.dortelio.helper.FeatureFlags
import app.bridge.MessageBoardClickListener
import messagelist.MessageDetailCollector
import app.bridge.MessageListAdapter
import app.bridge.MessageListCallback
import app.bridge.MessageListLoadCollector
import app.bridge.MessageListPollCollector
import app.bridge.MessageUpdateHandler
import app.bridge.MultiTargetHandler
import app.messageview.MessageActionListener
import androidx.activity.OnBackPressedCallback
import app.library.ListEndScrollListener
import flows.BlockFlow

@AndroidEntryPoint
class MessageListActivity : Hilt_MessageListActivity<SearchListBinding4>(),
    MessageActionListener {

    val messageListViewModel: MessageListViewModel by viewModels()
    val messageViewModel: MessageViewModel by viewModels()

    override fun inflateBinding(): SearchListBinding4 {
        screenName = "MessageListActivity"
        return SearchListBinding4.inflate(layoutInflater)
    }

    /**
     * Read by loadMessages on each call, and set back to "-" when the full list opens.
     */
    var filter = "-"
    var messageId = ""
    var hasPendingAction = false
    var openedFromPush = false
    var messages: ArrayList<MessageModel> = arrayListOf()
    var filteredMessages: ArrayList<MessageModel> = arrayListOf()

    val adapter = MessageListAdapter(this)

    /**
     * Registered as a field initializer, so it is registered while the activity is constructed,
     * before it starts, as androidx requires. The result is passed on to MessageListCallback.
     */
    val addMessageLauncher =
        registerForActivityResult(ResultContract(6)) { MessageListCallback(this).onActivityResult(it) }

    /**
     * Back presses go through hideKeyboardAndFinish, so a screen opened from a push does not
     * simply close.
     */
    override fun runWithCallback(event: OnBackPressedCallback) = hideKeyboardAndFinish()

    override fun hideKeyboardAndFinish() {
        // When opened from a push with a message id, this reopens the screen with an empty id so
        // the full list appears, and finishes this one. A push without an id goes to the main
        // screen. A normal launch finishes.
        if (openedFromPush && messageId.isNotEmpty()) {
            // The relaunched screen keeps openedFromPush true with an empty id. It therefore shows
            // the full list, and its own back press takes the second branch to the main screen.
            val mIntent = Intent(this, MessageListActivity::class.java).apply {
                putExtra("intent_program_detail", "")
                putExtra("intent_open_from_push", openedFromPush)
            }
            startActivity(mIntent)
            finish()
        } else if (openedFromPush) {
            AppHelper.startMainActivity(this)
        } else {
            super.hideKeyboardAndFinish()
        }
    }

    override fun navigateToLoginScreen() {
        // Opens AddMessageActivity with a null program-detail extra. Its result comes back through
        // addMessageLauncher.
        addMessageLauncher.launch(
            Intent(this, AddMessageActivity::class.java).putExtra(
                "intent_program_detail", null as Parcelable?
            )
        )
    }

    /** The message rows' view model, under the name the rows read. */
    fun getViewModel(): MessageViewModel = messageViewModel

    /**
     * Instance shortcut to the companion helper of the same name.
     */
    fun hideKeyboardIfSearchFocused() = hideKeyboardIfSearchFocused(this)

    fun loadMessages(offset: Int, resetList: Boolean) {
        // The spinner starts before the request, and the request is only launched here.
        binding.swipeRefresh.isRefreshing = true
        val model = messageListViewModel
        // Copied at call time, so a later change to the field does not alter a request already
        // built.
        val filter = this.filter
        // A missing preferences object or key gives an empty string rather than null.
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        val messagesFlow = FlowUtils.flowOn(
            BlockFlow(
                FetchMessagesBlock(
                    model.messageRepository, centreId, userId, token, offset, filter, resetList, null
                )
            ),
            Dispatchers.IO
        )
        // Results are consumed by MessageListLoadCollector on the view model side, not in this
        // activity.
        FlowUtils.launchIn(
            OnEachFlow(messagesFlow, MessageListLoadCollector(model)),
            z0_2.j(model)
        )
    }

    override fun initListeners() {
        // Each of the eight view model streams gets its own MessageUpdateHandler, told apart by
        // the index 0 to 7 in the order listed.
        z0_2.a(messageListViewModel.onEvent).e(
            this,
            MessageUpdateHandler(this, 0)
        )
        z0_2.a(messageListViewModel.isLoad).e(
            this,
            MessageUpdateHandler(this, 1)
        )
        z0_2.a(messageListViewModel.apiError).e(
            this,
            MessageUpdateHandler(this, 2)
        )
        z0_2.a(messageViewModel.messageUpdated).e(
            this,
            MessageUpdateHandler(this, 3)
        )
        z0_2.a(messageViewModel.messageDeleted).e(
            this,
            MessageUpdateHandler(this, 4)
        )
        z0_2.a(messageViewModel.liked).e(
            this,
            MessageUpdateHandler(this, 5)
        )
        z0_2.a(messageViewModel.pinned).e(
            this,
            MessageUpdateHandler(this, 6)
        )
        z0_2.a(messageViewModel.reported).e(
            this,
            MessageUpdateHandler(this, 7)
        )
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (toolbarBinding.X as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
        (toolbarBinding.Z as AppCompatImageButton).setImageResource(R.drawable.ic_action_add)
        binding.apply {
            // Shares MessageBoardClickListener with the add button, which uses index 0.
            emptyState.setOnClickListener(MessageBoardClickListener(this@MessageListActivity, 1))
        }
    }

    override fun initObservers() {
        // Parent users are sent away before any view is bound or any fetch is started.
        if (AppHelper.isParentUser()) {
            AppHelper.startMainActivity(this)
            return
        }

        // With the flag off, the screen is replaced by task selection and nothing else is set up.
        if (!FeatureFlags.isDalveLixEnabled()) {
            AppHelper.openTaskSelection(this, true)
            finish()
            return
        }

        AppHelper.setupRecyclerView(
            this,
            binding.recyclerView,
            vertical = true,
            fixedSize = false,
            dividerColorRes = 0
        )

        // The launching intent must carry this extra. An empty string selects the full list, and
        // any other value is the id of the message to show alone.
        messageId = intent.getStringExtra("intent_program_detail") as String
        // View type 1 is never kept in the recycled pool
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(1, 0)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(
            ListEndScrollListener(5, this)
        )
        openedFromPush =
            intent.getBooleanExtra("intent_open_from_push", false)
        // Detail mode: it fetches only the named message, turns off pull-to-refresh, and hides the
        // search field and the add icon.
        if (messageId.isNotEmpty()) {
            val model = messageListViewModel
            val msgId = messageId
            val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
            val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
            val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
            val detailFlow = FlowUtils.flowOn(
                BlockFlow(
                    FetchMessageDetailBlock(
                        model.messageDetailRepository, centreId, userId, token, msgId, null
                    )
                ),
                Dispatchers.IO
            )
            FlowUtils.launchIn(
                OnEachFlow(detailFlow, MessageDetailCollector(model, null)),
                z0_2.j(model)
            )
            binding.swipeRefresh.isEnabled = false
            binding.searchView.visibility = View.GONE
            (toolbarBinding.Z as AppCompatImageButton).visibility = View.INVISIBLE
        } else {
            // List mode: it wires refresh, search and the add button, then loads the first page
            // with the default filter.
            binding.swipeRefresh.setOnRefreshListener(MessageListCallback(this))
            binding.searchView.setSearchHint(getString(R.string.search_message_hint))
            binding.searchView.setCallback(MultiTargetHandler(0, this))
            binding.add_button.setOnClickListener(
                MessageBoardClickListener(this, 0)
            )
            binding.swipeRefresh.isRefreshing = true
            filter = "-"
            // Offset 0 asks for the first page, and resetList is false.
            loadMessages(0, resetList = false)
            val model = messageListViewModel
            val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
            val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
            val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
            // Runs alongside the first page load, and its results go to MessageListPollCollector.
            val syncFlow = model.syncRepository.fetch(centreId, userId, token)
            FlowUtils.launchIn(
                OnEachFlow(syncFlow, MessageListPollCollector(model)),
                z0_2.j(model)
            )
        }
    }

    companion object {
        @JvmStatic
        fun hideKeyboardIfSearchFocused(activity: MessageListActivity) {
            // Acts only when the search field has focus and some view holds focus, using that
            // view's window token.
            if (activity.binding.searchView.searchView.isFocused) {
                val currentFocus = activity.currentFocus
                if (currentFocus != null) {
                    val inputMethodManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        currentFocus.windowToken,
                        0
                    )
                }
            }
        }

        @JvmStatic
        fun removeBlockedMessages(models: ArrayList<MessageModel>): ArrayList<MessageModel> {
            // The preference holds ids separated by commas. Empty pieces are dropped, so "a,,b"
            // gives [a, b], and an empty or missing preference gives no ids, which keeps every
            // message.
            val blockIds = AppHelper.prefs?.getString(
                "pref_message_block_ids",
                ""
            )
                ?.split(",")
                ?.filter { it.isNotEmpty() } ?: emptyList()

            // Returns a new list, and the caller's list is left unchanged.
            return models.filterNot { blockIds.contains(it.messageId) }.toMutableList() as ArrayList
        }

        /** The messages to show: the page without the blocked ones. */
        @JvmStatic
        fun toDisplayList(models: ArrayList<MessageModel>): ArrayList<MessageModel> = removeBlockedMessages(models)

        const val DEFAULT_INDEX = 0
    }
}
