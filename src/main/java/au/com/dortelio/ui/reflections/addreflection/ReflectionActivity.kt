/*
 * Screen for adding or editing a reflection, with a type spinner, text fields, a draft checkbox, a
 * member grid and media and tag counters. An existing ReflectionModel passed in the intent
 * pre-fills every field and the tag strings. Member loading and saving go through
 * ReflectionViewModel, whose flows are observed in initListeners. Member selection happens in a
 * dialog, and filterSelectedMembers copies the checked members into the grid adapter. The member
 * list is set up once, in onWindowFocusChanged, because its column count depends on the recycler's
 * measured width.
 */
package au.com.dortelio.ui.reflections.addreflection

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.R
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.domain.model.ReflectionModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.UiCallbackHandler
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import app.torrinia.StaffSelectAdapter
import childdetail.DialogDismissListener
import childdetail.ViewClickListener
import contract.LaunchContract
import databinding.ActivityAddReflectionBinding
import dialog.DialogMemberBinding
import app.dortelio.helper.AppHelper
import app.ui.ItemClickListener as OnItemClick
import dialog.LoadingDialog as LoadingView
import app.action.MultiGestureListener
import app.action.ReflectionClickListener
import app.action.ReflectionMembersAdapter
import app.action.ReflectionActivityCallback as ReflectionObserver
import childdetail.CallbackObserver
import app.action.ReflectionResultCallback
import touch.TouchListener
import app.ui.click.UiUtils.setAdjustResize
import utils.toColorFilter
import com.google.android.material.divider.MaterialDividerItemDecoration
import java.util.ArrayList

class ReflectionActivity : Hilt_ReflectionActivity<ActivityAddReflectionBinding>(), OnItemClick {

    /**
     * Shared with the three observers registered in initListeners, so saves and member loads
     * report back to this screen.
     */
    val viewModel: ReflectionViewModel by viewModels()
    /**
     * Stays null for a new reflection; when set, initObservers pre-fills the form from it and it
     * is passed unchanged to saveReflection.
     */
    var reflectionModel: ReflectionModel? = null
    var member: List<UserModel>? = null
    lateinit var memberAdapter: ReflectionMembersAdapter
    lateinit var loadingView: LoadingView
    lateinit var gestureDetector: GestureDetector

    /**
     * Comma-joined nqsId values from the edited model, or empty; updateCount counts it and it is
     * sent as one of the vararg strings.
     */
    var staffId: String = ""
    var tagId: String = ""
    var attachment: String = ""

    var mtopOutcome: String = ""
    /**
     * Joined with ";" rather than ",", so updateCount must split it on ";" as well.
     */
    var kindergartenOutcome: String = ""

    /**
     * Filled with aboriginalWay entries only when the upload-tag preference is on; each entry adds
     * one to the tag count.
     */
    var outcomeModels = arrayListOf<OutComeModel>()
    var mediaModels = arrayListOf<MediaModel>()

    val touchListener = TouchListener(2, this)
    val mediaLauncher = registerForActivityResult(LaunchContract(6), ReflectionResultCallback(this, 0))
    val tagLauncher = registerForActivityResult(LaunchContract(6), ReflectionResultCallback(this, 1))

    override fun hideLoading() {
        // Any exception thrown by dismiss is swallowed, so hiding the loader never propagates an
        // error.
        try {
            loadingView.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun navigateToLoginScreen() {
        // Saving stops here if emailText (pre-filled from model.reflection) fails validation.
        if (!AppHelper.validateField(true, binding.emailText)) return
        val name = binding.nameText.text.toString()
        val phone = binding.phoneText.text.toString()
        val email = binding.emailText.text.toString()
        val type = binding.typeSpinner.selectedItem.toString()
        val memberIds = arrayListOf<String>()
        // Member ids follow the grid adapter's current order, which holds only members checked in
        // the dialog.
        for (model in memberAdapter.items) {
            memberIds.add(model.id)
        }
        // The trailing strings go into the vararg in this fixed order: phone, type, email, name,
        // attachment, tagId, staffId, mtopOutcome, kindergartenOutcome.
        viewModel.saveReflection(
            reflectionModel, memberIds, binding.checkbox.isChecked, outcomeModels,
            mediaModels, phone, type, email, name, attachment, tagId, staffId, mtopOutcome,
            kindergartenOutcome
        )
    }

    override fun inflateBinding(): ActivityAddReflectionBinding {
        return ActivityAddReflectionBinding.inflate(layoutInflater)
    }

    override fun initData(bundle: Bundle?) {
        setAdjustResize(this)
    }

    override fun initViews() {
        intent.apply {
            // A missing extra leaves reflectionModel null, so the form opens empty as a new
            // reflection.
            val model = IntentCompat.getParcelableExtra(this, "intent_program_detail", ReflectionModel::class.java)
            model?.let { reflectionModel = it }
        }
    }

    override fun initListeners() {
        with(viewModel) {
            // saveState is a SharedFlow with no replay, so only saves emitted after this
            // subscription arrive; formState is a StateFlow and delivers its current value,
            // starting as selected = true, as soon as it is observed.
            centreState.asLiveData().observe(
                this@ReflectionActivity,
                CallbackObserver(13, UiCallbackHandler(13, this@ReflectionActivity))
            )
            saveState.asLiveData().observe(this@ReflectionActivity, ReflectionObserver(this@ReflectionActivity, 0))
            formState.asLiveData().observe(this@ReflectionActivity, ReflectionObserver(this@ReflectionActivity, 1))
        }
    }

    override fun initObservers() {
        loadingView = LoadingView()
        gestureDetector = GestureDetector(this, MultiGestureListener(0, this))
        val spinner = binding.typeSpinner
        spinner.adapter = ArrayAdapter(
            this,
            R.layout.item_spn_reflection,
            resources.getStringArray(R.array.reflectionType)
        )
        spinner.background.setColorFilter(getColor(R.color.colorPrimary).toColorFilter())
        binding.mediaLayout.setOnClickListener(ReflectionClickListener(this, 0))
        binding.emailText.setOnTouchListener(touchListener)
        binding.nameText.setOnTouchListener(touchListener)
        // Runs once before the listener is attached so avatarImage matches the initial checkbox
        // state; setting isChecked from model.draft below fires the listener again.
        updateTagVisibility()
        binding.checkbox.setOnCheckedChangeListener { compoundButton, b ->
            updateTagVisibility()
        }
        reflectionModel?.let { model ->
            binding.phoneText.setText(model.title)
            binding.emailText.setText(model.reflection)
            binding.nameText.setText(model.notes)
            // Any other type leaves the spinner at its first entry.
            if (model.reflectionType == "Team") {
                binding.typeSpinner.setSelection(1)
            }
            binding.checkbox.isChecked = model.draft
            val photo = model.mediaUrls
            // For example, "a.jpg,b.mp4" shows 2 on clickTextA and adds two MediaModels, each with
            // both uploadedUrl and mediaUrl set to its URL.
            if (photo.isNotEmpty()) {
                val urls = photo.split(",").toTypedArray()
                binding.clickTextA.text = urls.size.toString()
                for (s2 in urls) {
                    mediaModels.add(
                        MediaModel().copy(
                            mediaType = AppHelper.detectMediaType(s2),
                            uploadedUrl = s2,
                            mediaUrl = s2
                        )
                    )
                }
            }
            model.nqsId?.let {
                staffId = TextUtils.join(",", it)
            }
            model.outcomeIds?.let {
                tagId = TextUtils.join(",", it)
            }
            model.theoristsId?.let {
                attachment = TextUtils.join(",", it)
            }
            model.mtopOutcomesId?.let {
                // When this preference is off, the saved values are not loaded and mtopOutcome
                // stays empty, so it also adds nothing to the tag count.
                if (AppHelper.prefs?.getBoolean("PREF_CONFIG_MTOP_OUTCOME", false) == true) {
                    mtopOutcome = TextUtils.join(",", it)
                }
            }
            model.kindyOutcomes?.let {
                if (AppHelper.prefs?.getBoolean("PREF_CONFIG_QLD_KINDERGARTEN_OUTCOME", false) == true) {
                    kindergartenOutcome = TextUtils.join(";", it)
                }
            }

            if (AppHelper.prefs?.getBoolean(
                    "PREF_CONFIG_UPLOAD_TAG_ABORIGINAL_WAY",
                    false
                ) == true
            ) {
                val oms = model.aboriginalWay
                if (oms != null && oms.isNotEmpty()) {
                    for (s3 in oms) {
                        outcomeModels.add(OutComeModel().copy(outcome = s3))
                    }
                }
            }
            // Called only after every tag string and outcomeModels have been filled, so the
            // counter reflects all of them.
            updateCount()
        }
        binding.tagLayout.setOnClickListener(ReflectionClickListener(this, 1))
    }

    fun updateTagVisibility() {
        val tag = if (binding.checkbox.isChecked) View.VISIBLE else View.GONE
        // avatarImage is shown only while the checkbox is checked and removed from layout
        // otherwise.
        binding.avatarImage.visibility = tag
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.leftButton.setImageResource(R.drawable.ic_action_back)
        toolbarBinding.rightButton.setImageResource(R.drawable.ic_action_send)
        toolbarBinding.titleText.setText(R.string.add_reflection)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // The guard makes this setup run once, on the first focus change, when the recycler has a
        // measured width: for example, a width of 1000 px with a 200 px item dimension gives 5
        // columns.
        if (!this::memberAdapter.isInitialized) {
            val itemSize =
                (resources.getDimension(R.dimen.item_refection_member)).toInt()
            val i = binding.listRecycler.width / itemSize
            val manager = GridLayoutManager(this, i)
            binding.listRecycler.layoutManager = manager
            memberAdapter = ReflectionMembersAdapter(this)
            binding.listRecycler.adapter = memberAdapter

            viewModel.loadMembers()

        }
    }

    /**
     * Every item click opens the same member dialog; the clicked item and position are ignored.
     */
    override fun onItemClick(s: Any?, v: View, pos: Int) {
        showInputDialog()
    }

    private fun showInputDialog() {
        // With no members loaded yet, the click only requests them and no dialog is shown; the
        // user must click again once they arrive.
        if (member == null || member!!.isEmpty()) {
            viewModel.loadMembers()
            return
        }
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val view = DialogMemberBinding.inflate(inflater)
        view.nameText.setText(R.string.team_member)
        // Back presses and outside taps cannot close the dialog, so it closes only through its two
        // buttons.
        dialogBuilder.setCancelable(false)
        dialogBuilder.setView(view.root)
        val symbolList = ArrayList<UserModel>()
        // symbolList is a new list holding the same UserModel objects as member, so any change to
        // an item's isChecked made through the dialog list also shows in member.
        if (member != null) {
            for (model in member!!) {
                symbolList.add(model)
            }
        }
        val accent = R.color.upload_edt_hint
        val manager = LinearLayoutManagerWrapper(RecyclerView.VERTICAL, false)
        val symbolRecycler = view.listRecycler

        with(symbolRecycler) {
            setHasFixedSize(true)
            layoutManager = manager
            if (accent > 0) {
                addItemDecoration(
                    MaterialDividerItemDecoration(this@ReflectionActivity, manager.orientation).apply {
                        dividerColor = getColor(accent)
                        isLastItemDecorated = false
                    }
                )
            }
        }
        val symbolAdapter = StaffSelectAdapter(this, symbolList, true)
        symbolRecycler.adapter = symbolAdapter
        val symbolDialog = dialogBuilder.create()
        view.clickTextA.setOnClickListener(ViewClickListener(this, symbolList, symbolDialog, 9))
        view.clickTextB.setOnClickListener(DialogDismissListener(symbolDialog, 9))
        symbolDialog.show()

    }

    // Total of tagged items, shown on the tagging counter.
    fun updateCount() {
        var count = 0

        // Each non-empty string counts its separated parts: staffId "a,b" (2), kindergartenOutcome
        // "x;y;z" (3) and one outcome model give 6.
        if (staffId.isNotEmpty()) count += staffId.split(",").toTypedArray().size
        if (tagId.isNotEmpty()) count += tagId.split(",").toTypedArray().size
        if (attachment.isNotEmpty()) count += attachment.split(",").toTypedArray().size
        if (mtopOutcome.isNotEmpty()) count += mtopOutcome.split(",").toTypedArray().size
        if (kindergartenOutcome.isNotEmpty()) count += kindergartenOutcome.split(";")
            .toTypedArray().size
        if (outcomeModels.isNotEmpty()) count += outcomeModels.size

        binding.clickTextB.text = count.toString()
    }

    fun filterSelectedMembers() {
        val ms = arrayListOf<UserModel>()
        // Requires member to be non-null; the grid is rebuilt with only members whose isChecked is
        // true, in member's order.
        member!!.forEach { state ->
            if (state.isChecked) {
                ms.add(state)
            }
        }
        memberAdapter.updateItems(ms)
        // Refreshes the whole grid, because updateItems replaces the full list.
        memberAdapter.notifyDataSetChanged()
    }
}
