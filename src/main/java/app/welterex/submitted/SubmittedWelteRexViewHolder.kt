package app.welterex.submitted

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import rows.HeaderRowBinding

/**
 * One submitted re-enrolment card (ItemAdapter kind 7, item_submitted_re_enrolment): the child's
 * name, the submitted date and the care-required mark, all held by [binding].
 */
class SubmittedWelteRexViewHolder(val binding: HeaderRowBinding) :
    RecyclerView.ViewHolder(binding.root as MaterialCardView)
