/*
 * Builds a detail screen for one goal record. createBinding inflates the layout and resolves each
 * view it needs into a DetailsBinding, and throws naming the first view it cannot find. onInitView
 * reads the model from the fragment arguments and fills that binding. It sets both dates
 * unconditionally, but reveals the status, the ten goal rows, the comments, the parent comments
 * and the media only when their text is non-empty. Free-text fields go through setFormattedText,
 * which runs three markup passes and then strips one character at each end of every collected
 * span.
 */
package app.garnoto

import android.graphics.Color
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import au.com.dortelio.domain.model.GarnoToModel
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.MediaView
import app.adapter.ClickDispatcher
import app.binding2.DetailsBinding
import app.di.LayoutRes
import app.di.ViewIds
import app.ui.click.UiUtils
import app.view.ViewProvider
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.ads.na_2

/**
 * Shows one GarnoToModel taken from the "BUNDLE_CHILD_GOAL" argument.
 */
class GarnoToFragment : HiltFragmentBase<DetailsBinding>() {
    /**
     * The run block either returns the finished binding from inside or falls through to the
     * exception. When it falls through, id holds the ID of the lookup that came back null.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DetailsBinding {
        // attachToRoot is false, so view is the layout root itself rather than container; that
        // root is cast to ScrollView when the binding is built.
        val view = inflater.inflate(LayoutRes.fragment_child_goal, container, false)
        // id is reassigned before every lookup because, after an early return@run, it is the only
        // record of which view was missing. For example, if goal3 is absent, id is still
        // ViewIds.goal3 when the message is built.
        var id = ViewIds.comment
        // Every required view is looked up in turn; the first missing one ends up in the error below.
        run {
            // These views are only checked for presence and are not kept in the binding. A view
            // that exists but has a different type throws ClassCastException from the cast instead
            // of reaching the message below.
            if ((ViewBindings.findChildViewById(view, id) as CustomTextView?) == null) return@run
            id = ViewIds.comment_parent
            if ((ViewBindings.findChildViewById(view, id) as CustomTextView?) == null) return@run
            id = ViewIds.end_date
            if ((ViewBindings.findChildViewById(view, id) as CustomTextView?) == null) return@run
            id = ViewIds.goal1
            if ((ViewBindings.findChildViewById(view, id) as CustomTextView?) == null) return@run
            id = ViewIds.goal10
            if ((ViewBindings.findChildViewById(view, id) as CustomTextView?) == null) return@run
            id = ViewIds.goal2
            if ((ViewBindings.findChildViewById(view, id) as CustomTextView?) == null) return@run
            id = ViewIds.goal3
            if ((ViewBindings.findChildViewById(view, id) as CustomTextView?) == null) return@run
            id = ViewIds.goal4
            if ((ViewBindings.findChildViewById(view, id) as CustomTextView?) == null) return@run
            id = ViewIds.goal5
            if ((ViewBindings.findChildViewById(view, id) as CustomTextView?) == null) return@run
            id = ViewIds.goal6
            if ((ViewBindings.findChildViewById(view, id) as CustomTextView?) == null) return@run
            id = ViewIds.goal7
            if ((ViewBindings.findChildViewById(view, id) as CustomTextView?) == null) return@run
            id = ViewIds.goal8
            if ((ViewBindings.findChildViewById(view, id) as CustomTextView?) == null) return@run
            id = ViewIds.goal9
            if ((ViewBindings.findChildViewById(view, id) as CustomTextView?) == null) return@run
            id = ViewIds.layout_toolbar
            // The toolbar is required like the others, and it is passed to na_2.b before the
            // remaining lookups run.
            val toolbar = ViewBindings.findChildViewById(view, id) as View? ?: return@run
            na_2.b(toolbar)
            id = ViewIds.ll_comment
            val llComment = ViewBindings.findChildViewById(view, id) as RelativeLayout? ?: return@run
            id = ViewIds.ll_comment_parent
            val llCommentParent = ViewBindings.findChildViewById(view, id) as RelativeLayout? ?: return@run
            id = ViewIds.ll_goal1
            val llGoal1 = ViewBindings.findChildViewById(view, id) as RelativeLayout? ?: return@run
            id = ViewIds.ll_goal10
            val llGoal10 = ViewBindings.findChildViewById(view, id) as RelativeLayout? ?: return@run
            id = ViewIds.ll_goal2
            val llGoal2 = ViewBindings.findChildViewById(view, id) as RelativeLayout? ?: return@run
            id = ViewIds.ll_goal3
            val llGoal3 = ViewBindings.findChildViewById(view, id) as RelativeLayout? ?: return@run
            id = ViewIds.ll_goal4
            val llGoal4 = ViewBindings.findChildViewById(view, id) as RelativeLayout? ?: return@run
            id = ViewIds.ll_goal5
            val llGoal5 = ViewBindings.findChildViewById(view, id) as RelativeLayout? ?: return@run
            id = ViewIds.ll_goal6
            val llGoal6 = ViewBindings.findChildViewById(view, id) as RelativeLayout? ?: return@run
            id = ViewIds.ll_goal7
            val llGoal7 = ViewBindings.findChildViewById(view, id) as RelativeLayout? ?: return@run
            id = ViewIds.ll_goal8
            val llGoal8 = ViewBindings.findChildViewById(view, id) as RelativeLayout? ?: return@run
            id = ViewIds.ll_goal9
            val llGoal9 = ViewBindings.findChildViewById(view, id) as RelativeLayout? ?: return@run
            id = ViewIds.media_view
            val mediaView = ViewBindings.findChildViewById(view, id) as MediaView? ?: return@run
            id = ViewIds.start_date
            // Like end_date, start_date is only checked for presence; tv_start_date further down
            // is the view that gets stored.
            if ((ViewBindings.findChildViewById(view, id) as CustomTextView?) == null) return@run
            id = ViewIds.tv_comment
            val tvComment = ViewBindings.findChildViewById(view, id) as CustomTextView? ?: return@run
            id = ViewIds.tv_comment_parent
            val tvCommentParent = ViewBindings.findChildViewById(view, id) as CustomTextView? ?: return@run
            id = ViewIds.tv_completed1
            val tvCompleted1 = ViewBindings.findChildViewById(view, id) as CustomTextView? ?: return@run
            id = ViewIds.tv_completed10
            val tvCompleted10 = ViewBindings.findChildViewById(view, id) as CustomTextView? ?: return@run
            id = ViewIds.tv_completed2
            val tvCompleted2 = ViewBindings.findChildViewById(view, id) as CustomTextView? ?: return@run
            id = ViewIds.tv_completed3
            val tvCompleted3 = ViewBindings.findChildViewById(view, id) as CustomTextView? ?: return@run
            id = ViewIds.tv_completed4
            val tvCompleted4 = ViewBindings.findChildViewById(view, id) as CustomTextView? ?: return@run
            id = ViewIds.tv_completed5
            val tvCompleted5 = ViewBindings.findChildViewById(view, id) as CustomTextView? ?: return@run
            id = ViewIds.tv_completed6
            val tvCompleted6 = ViewBindings.findChildViewById(view, id) as CustomTextView? ?: return@run
            id = ViewIds.tv_completed7
            val tvCompleted7 = ViewBindings.findChildViewById(view, id) as CustomTextView? ?: return@run
            id = ViewIds.tv_completed8
            val tvCompleted8 = ViewBindings.findChildViewById(view, id) as CustomTextView? ?: return@run
            id = ViewIds.tv_completed9
            val tvCompleted9 = ViewBindings.findChildViewById(view, id) as CustomTextView? ?: return@run
            id = ViewIds.tv_end_date
            val tvEndDate = ViewBindings.findChildViewById(view, id) as CustomTextView? ?: return@run
            id = ViewIds.tv_goal1
            val tvGoal1 = ViewBindings.findChildViewById(view, id) as CustomTextView? ?: return@run
            id = ViewIds.tv_goal10
            val tvGoal10 = ViewBindings.findChildViewById(view, id) as CustomTextView? ?: return@run
            id = ViewIds.tv_goal2
            val tvGoal2 = ViewBindings.findChildViewById(view, id) as CustomTextView? ?: return@run
            id = ViewIds.tv_goal3
            val tvGoal3 = ViewBindings.findChildViewById(view, id) as CustomTextView? ?: return@run
            id = ViewIds.tv_goal4
            val tvGoal4 = ViewBindings.findChildViewById(view, id) as CustomTextView? ?: return@run
            id = ViewIds.tv_goal5
            val tvGoal5 = ViewBindings.findChildViewById(view, id) as CustomTextView? ?: return@run
            id = ViewIds.tv_goal6
            val tvGoal6 = ViewBindings.findChildViewById(view, id) as CustomTextView? ?: return@run
            id = ViewIds.tv_goal7
            val tvGoal7 = ViewBindings.findChildViewById(view, id) as CustomTextView? ?: return@run
            id = ViewIds.tv_goal8
            val tvGoal8 = ViewBindings.findChildViewById(view, id) as CustomTextView? ?: return@run
            id = ViewIds.tv_goal9
            val tvGoal9 = ViewBindings.findChildViewById(view, id) as CustomTextView? ?: return@run
            id = ViewIds.tv_start_date
            val tvStartDate = ViewBindings.findChildViewById(view, id) as CustomTextView? ?: return@run
            id = ViewIds.tv_status
            // tv_status and tv_view_post must be CustomClickTextView, unlike the other text views,
            // which are CustomTextView.
            val tvStatus = ViewBindings.findChildViewById(view, id) as CustomClickTextView? ?: return@run
            id = ViewIds.tv_view_post
            val tvViewPost = ViewBindings.findChildViewById(view, id) as CustomClickTextView? ?: return@run
            // The arguments are positional, so their order must match the DetailsBinding
            // constructor. The cast of view to ScrollView throws ClassCastException if the layout
            // root is any other type.
            return DetailsBinding(
                view as ScrollView,
                llComment,
                llCommentParent,
                llGoal1,
                llGoal10,
                llGoal2,
                llGoal3,
                llGoal4,
                llGoal5,
                llGoal6,
                llGoal7,
                llGoal8,
                llGoal9,
                mediaView,
                tvComment,
                tvCommentParent,
                tvCompleted1,
                tvCompleted10,
                tvCompleted2,
                tvCompleted3,
                tvCompleted4,
                tvCompleted5,
                tvCompleted6,
                tvCompleted7,
                tvCompleted8,
                tvCompleted9,
                tvEndDate,
                tvGoal1,
                tvGoal10,
                tvGoal2,
                tvGoal3,
                tvGoal4,
                tvGoal5,
                tvGoal6,
                tvGoal7,
                tvGoal8,
                tvGoal9,
                tvStartDate,
                tvStatus,
                tvViewPost
            )
        }
        // This is reached only after a return@run. getResourceName turns the failed ID into its
        // full resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * This only ever shows views and never hides them, apart from the completed markers. Anything
     * left empty keeps the visibility the layout gives it.
     */
    override fun onInitView() {
        // A missing argument, or one that is not a GarnoToModel, leaves the view unbound.
        val parcelable: Parcelable? = requireArguments().getParcelable("BUNDLE_CHILD_GOAL")
        // requireArguments itself throws when no arguments bundle was set at all; only a missing
        // or mistyped entry returns quietly.
        val model = parcelable as? GarnoToModel ?: return
        // This relies on the base class binding property holding a DetailsBinding; any other type
        // throws ClassCastException.
        val binding = this.binding as DetailsBinding

        // The dates are the only fields set without an emptiness check.
        binding.tvStartDate.setText(model.startDate)
        binding.tvEndDate.setText(model.endDate)

        val status = model.status

        // 0 is View.VISIBLE. An empty status leaves tvStatus at its layout visibility, and its
        // text and background are left unchanged.
        if (status.isNotEmpty()) {
            binding.tvStatus.setText(status)
            binding.tvStatus.visibility = 0
            // The match ignores case, so "completed" and "COMPLETED" both get #1ab394. Any other
            // non-empty status, such as "Pending", gets #f8ac59.
            val bgColorHex =
                if (status.equals("Completed", ignoreCase = true)) "#1ab394" else "#f8ac59"
            binding.tvStatus.setBackgroundColor(Color.parseColor(bgColorHex))
        }

        // Goals 1 to 10 all follow one pattern. Non-empty text is formatted into tvGoalN, llGoalN
        // is shown, and tvCompletedN becomes VISIBLE (0) when goalNCompleted is true and GONE (8)
        // otherwise. An empty goal leaves both views as the layout set them.
        val goal1 = model.goal1
        if (goal1.isNotEmpty()) {
            setFormattedText(binding.tvGoal1, goal1)
            binding.llGoal1.visibility = 0
            // For example, goal1 "Read" with goal1Completed false shows the row with tvCompleted1
            // gone.
            binding.tvCompleted1.visibility = if (model.goal1Completed) 0 else 8
        }

        val goal2 = model.goal2
        if (goal2.isNotEmpty()) {
            setFormattedText(binding.tvGoal2, goal2)
            binding.llGoal2.visibility = 0
            binding.tvCompleted2.visibility = if (model.goal2Completed) 0 else 8
        }

        val goal3 = model.goal3
        if (goal3.isNotEmpty()) {
            setFormattedText(binding.tvGoal3, goal3)
            binding.llGoal3.visibility = 0
            binding.tvCompleted3.visibility = if (model.goal3Completed) 0 else 8
        }

        val goal4 = model.goal4
        if (goal4.isNotEmpty()) {
            setFormattedText(binding.tvGoal4, goal4)
            binding.llGoal4.visibility = 0
            binding.tvCompleted4.visibility = if (model.goal4Completed) 0 else 8
        }

        val goal5 = model.goal5
        if (goal5.isNotEmpty()) {
            setFormattedText(binding.tvGoal5, goal5)
            binding.llGoal5.visibility = 0
            binding.tvCompleted5.visibility = if (model.goal5Completed) 0 else 8
        }

        val goal6 = model.goal6
        if (goal6.isNotEmpty()) {
            setFormattedText(binding.tvGoal6, goal6)
            binding.llGoal6.visibility = 0
            binding.tvCompleted6.visibility = if (model.goal6Completed) 0 else 8
        }

        val goal7 = model.goal7
        if (goal7.isNotEmpty()) {
            setFormattedText(binding.tvGoal7, goal7)
            binding.llGoal7.visibility = 0
            binding.tvCompleted7.visibility = if (model.goal7Completed) 0 else 8
        }

        val goal8 = model.goal8
        if (goal8.isNotEmpty()) {
            setFormattedText(binding.tvGoal8, goal8)
            binding.llGoal8.visibility = 0
            binding.tvCompleted8.visibility = if (model.goal8Completed) 0 else 8
        }

        val goal9 = model.goal9
        if (goal9.isNotEmpty()) {
            setFormattedText(binding.tvGoal9, goal9)
            binding.llGoal9.visibility = 0
            binding.tvCompleted9.visibility = if (model.goal9Completed) 0 else 8
        }

        val goal10 = model.goal10
        if (goal10.isNotEmpty()) {
            setFormattedText(binding.tvGoal10, goal10)
            binding.llGoal10.visibility = 0
            binding.tvCompleted10.visibility = if (model.goal10Completed) 0 else 8
        }

        // The comment text gets the same markup formatting as the goals, and it is its container
        // llComment that is made visible.
        val comments = model.initialComments
        if (comments.isNotEmpty()) {
            setFormattedText(binding.tvComment, comments)
            binding.llComment.visibility = View.VISIBLE
        }
        val media = model.mediaUrl
        if (media.isNotEmpty()) {
            // The loop splits the string on commas and joins it back with commas, adding a
            // separator only once temp is non-empty. So "a,b" stays "a,b" and "a,,b" stays "a,,b",
            // but ",a" becomes "a" because the leading empty item adds nothing.
            var temp = ""
            val mediaLists = media.split(",")
            for (item in mediaLists) {
                val sp = if (temp.isEmpty()) "" else ","
                temp += sp + item
            }
            // The view is made visible before setMedia receives the activity and the rebuilt list.
            binding.mediaView.visibility = View.VISIBLE
            binding.mediaView.setMedia(requireBaseActivity(), temp)
        }

        // This follows the same pattern as the initial comments, but with the parent-comment
        // views.
        val forParents = model.commentsForParents
        if (forParents.isNotEmpty()) {
            setFormattedText(binding.tvCommentParent, forParents)
            binding.llCommentParent.visibility = View.VISIBLE
        }
        // The listener gets the model and this fragment. It is attached whenever a model was read,
        // even if every text field was empty.
        binding.tvViewPost.setOnClickListener(
            ClickDispatcher(13, model, this@GarnoToFragment)
        )
    }

    /**
     * This is used for goals, comments and parent comments. The spans are built on a
     * SpannableStringBuilder so that text can be deleted while they stay attached.
     */
    fun setFormattedText(tv: TextView, content: String) {
        val ss = SpannableStringBuilder(content)
        val spans = ArrayList<CharacterStyle>()
        // All three passes share one spans list. The loop below runs only after every pass, so
        // spans from all passes are trimmed together.
        UiUtils.applyMarkupSpans(requireBaseActivity(), 1, ss, spans)
        UiUtils.applyMarkupSpans(requireBaseActivity(), 2, ss, spans)
        UiUtils.applyMarkupSpans(requireBaseActivity(), 3, ss, spans)

        // Drop the single marker character at each end of every styled span.
        spans.forEach {
            // Both getSpanStart calls are evaluated before the deletion. For example, "*x*" with a
            // span over 0..3 becomes "x*", and the span now covers 0..2.
            ss.replace(
                ss.getSpanStart(it),
                ss.getSpanStart(it) + 1,
                ""
            )
            // The span end is read again after the first deletion, so it already reflects the
            // shift. Continuing the example, 1..2 is removed, leaving "x".
            ss.replace(
                ss.getSpanEnd(it) - 1,
                ss.getSpanEnd(it),
                ""
            )
        }
        // BufferType.SPANNABLE keeps the spans built above attached to the text.
        tv.setText(ss, TextView.BufferType.SPANNABLE)
    }
}
