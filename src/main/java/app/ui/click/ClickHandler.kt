/*
 * Routes clicks from many screens through one View.OnClickListener, choosing the action by the
 * integer `number` and casting the untyped `view` target to whatever type that action needs. Code
 * 0 pushes a Unit into a ProducerScope channel, which is how ViewClickBinder turns a view's clicks
 * into a flow. The other codes act directly on an activity, fragment or view: calendar
 * confirmation, evacuation drill submission, audio record toggling, opening the injury editor, a
 * change-room dialog, an incident filter popup, and a fallback that acts on a SignatureView's pad.
 * The code and target must be created as a matching pair, because a mismatch only shows up as a
 * ClassCastException when the click happens.
 */
package app.ui.click

import android.app.AlertDialog
import android.content.Intent
import android.graphics.PorterDuff
import android.view.View

import androidx.media3.ui.ChangeRoomUpdateClickListener

import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.camera.CameraActivity
import au.com.dortelio.ui.evacuation.EvacuationActivity
import au.com.dortelio.ui.evacuation.EvacuationViewModel
import au.com.dortelio.ui.evacuation.postCreateDrill
import au.com.dortelio.ui.injurydetails.InjuryDetailActivity
import au.com.dortelio.ui.injurylist.IncidentListActivity
import au.com.dortelio.ui.galneza.GalneZaActivity
import au.com.dortelio.ui.preview.PreviewActivity
import au.com.dortelio.ui.report.attendances.AttendancesFragment
import au.com.dortelio.ui.report.reports.ReportActivity
import au.com.dortelio.ui.view.SignatureView

import app.camera.AudioRecordFragment

import app.ui.BaseFragment

import calendar.CalendarFragment as CalendarEventsFragment

import callbacks.CallbackHandler

import com.williamww.silkysignature.views.SignaturePad

import app.binding2.FormDetailBinding as ActivityEvacuationBinding
import app.binding2.SwipeListTextBinding as ActivityIncidentListBinding
import dialogbinding.DialogChangeChildRoomMultipleBinding

import kotlinx.coroutines.channels.ProducerScope

import app.incident.list.IncidentListMenuHandler as IncidentFilterListener

import au.com.dortelio.R

import rooms.ChildRoomAdapter

import app.ui.click.UiUtils

import widget.AnchoredPopupMenu

/**
 * `view` is typed Any because it carries a different target per code (a channel, fragment,
 * activity or SignatureView), not necessarily an Android View.
 */
class ClickHandler(val number: Int, val view: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (number) {
            // trySend never suspends; if the channel is closed or cannot accept the element, the
            // click is dropped and the failed result is ignored.
            0 -> (view as ProducerScope<Unit>).trySend(Unit)

            1 -> {
                val fragment = view as CalendarEventsFragment
                // The dialog's outcome is handled by a CallbackHandler built with code 16 and this
                // fragment.
                UiUtils.showConfirmDialog(
                    fragment.requireBaseActivity(), fragment.getString(R.string.calendar),
                    fragment.getString(R.string.add_events_to_calendar),
                    fragment.getString(R.string.ok), fragment.getString(R.string.cancel),
                    CallbackHandler(16, fragment), null, true
                )
            }

            2 -> {
                val activity = view as EvacuationActivity
                // When the pad's L check is true the user is asked to sign and nothing is
                // submitted; this runs before showLoading, so the early return leaves no loading
                // indicator up.
                if ((activity.binding as ActivityEvacuationBinding).signatureView.getSignaturePad().L) {
                    activity.showMessage(R.string.must_sign_signature)
                    return
                }
                activity.showLoading()
                val signaturePhoto =
                    (activity.binding as ActivityEvacuationBinding).signatureView.getSignaturePad()
                        .getSignatureBitmap()

                // Only rows that are checked and not marked absent go into the attendance list;
                // every adapter item is cast to UserModel, so any other item type throws here.
                val listAttendance = ArrayList<UserModel>()
                activity.adapter.items.indices.forEach {
                    with(activity.adapter.items[it] as UserModel) {
                        if (!isAbsent && isChecked) {
                            listAttendance.add(this)
                        }
                    }
                }

                // trim { it <= ' ' } strips leading and trailing spaces and control characters
                // such as tabs and newlines, so "  Hall 2\n" becomes "Hall 2".
                val location = (activity.binding as ActivityEvacuationBinding).locationInput.text.toString().trim { it <= ' ' }
                val obstacles = (activity.binding as ActivityEvacuationBinding).obstaclesInput.text.toString().trim { it <= ' ' }
                val whatWentWell = (activity.binding as ActivityEvacuationBinding).whatWentWellInput.text.toString().trim { it <= ' ' }
                val timeTaken = (activity.binding as ActivityEvacuationBinding).timeTakenInput.text.toString().trim { it <= ' ' }
                val debrief = (activity.binding as ActivityEvacuationBinding).debriefInput.text.toString().trim { it <= ' ' }
                val other = (activity.binding as ActivityEvacuationBinding).otherCommentInput.text.toString().trim { it <= ' ' }
                // The spinner shows localized labels, which are mapped back to fixed English
                // values so postCreateDrill receives the same string in any display language; for
                // example, selecting the lock_down label sends "Lock Down", and an unmatched label
                // sends "".
                val drillTypeSelect = (activity.binding as ActivityEvacuationBinding).drillTypeSpinner.selectedItem.toString().let {
                    when (it) {
                        activity.getString(R.string.head_count) -> "Head Count"
                        activity.getString(R.string.evacuation) -> "Evacuation"
                        activity.getString(R.string.practice_fire_drill) -> "Practice Fire Drill"
                        activity.getString(R.string.lock_down) -> "Lock Down"
                        activity.getString(R.string.bus_run) -> "Bus Run"
                        else -> ""
                    }
                }

                val viewModel: EvacuationViewModel = activity.viewModel

                // postCreateDrill is an extension on EvacuationViewModel and also receives the
                // drillCheckBox state.
                viewModel.postCreateDrill(
                    signaturePhoto!!, (activity.binding as ActivityEvacuationBinding).drillCheckBox.isChecked,
                    location, obstacles, whatWentWell, timeTaken, debrief, other,
                    drillTypeSelect, listAttendance
                )
            }

            3 -> {
                val fragment = view as AudioRecordFragment
                fragment.binding.run {
                    // The button's selected state is the recording flag for this toggle: selected
                    // means a recording is in progress and this tap should stop it.
                    if (recordButton.isSelected) {
                        // Stop taps within one second of starting are ignored and recording
                        // continues; with a start at 5000 ms, a tap at 5600 ms gives 600 < 1000
                        // and does nothing.
                        if (System.currentTimeMillis() - fragment.recordStartTime >= 1000) {
                            fragment.binding.run {
                                timerText.text = "00:00"
                            }

                            fragment.audioRecorder!!.stopRecording()
                            // This cancels the timerRunnable posted when recording started, so no
                            // further timer ticks are scheduled from that post.
                            fragment.timerHandler.removeCallbacks(fragment.timerRunnable)

                            val waveResponse = fragment.filePath
                            // Both data and mediaUrl hold the local file path, matching the
                            // is_local flag passed to the preview.
                            val resultMedia = MediaModel().copy(
                                mediaType = "audio", data = waveResponse,
                                mediaUrl = waveResponse
                            )
                            fragment.binding.run {
                                timerText.setText(R.string.hold_for_record)
                            }

                            val context = fragment.requireBaseActivity()
                            // The host activity must be a CameraActivity, otherwise this cast
                            // throws.
                            val activity = fragment.requireBaseActivity() as CameraActivity
                            val intent = Intent(context, PreviewActivity::class.java)
                            //  tạo đối tượng thật qua MediaModel
                            intent.putExtra(
                                "intent_preview_media",
                                resultMedia
                            )
                            //  đưa file thật vào trong preview
                            //  là file Local
                            intent.putExtra("intent_preview_is_local", true)
                            intent.putExtra("intent_preview_has_button", true)
                            // With a resultLauncher set, the preview's result returns to
                            // CameraActivity; without one the preview is started with no result
                            // callback.
                            activity.resultLauncher?.launch(intent) ?: context.startActivity(intent)

                            // Resetting to unselected with a white tint means the next tap takes
                            // the start branch.
                            fragment.binding.run {
                                recordButton.isSelected = false
                                recordButton.setColorFilter(
                                    fragment.requireBaseActivity().getColor(R.color.white),
                                    PorterDuff.Mode.MULTIPLY
                                )
                            }

                            fragment.isRecording = false
                        }
                    } else {
                        // Start branch: the red tint marks the button as recording while
                        // isSelected drives the next tap's choice.
                        fragment.binding.run {
                            recordButton.isSelected = true
                            recordButton.setColorFilter(fragment.requireBaseActivity().getColor(R.color.red), PorterDuff.Mode.MULTIPLY)
                        }

                        fragment.isRecording = true

                        // Old amplitudes are cleared so the waveform for the new recording does
                        // not include the previous one.
                        fragment.binding.waveformView.amplitudes?.clear()

                        fragment.audioRecorder!!.startRecording()

                        fragment.binding.run {
                            timerText.text = "00:00"
                        }

                        // The stamp is taken after startRecording, and the one-second stop guard
                        // above is measured from it.
                        fragment.recordStartTime = System.currentTimeMillis()
                        fragment.recordStartTime = System.currentTimeMillis()

                        // The first timer tick runs one second after start, the same threshold the
                        // stop guard uses.
                        fragment.timerHandler.postDelayed(fragment.timerRunnable, 1000)
                    }
                }
            }

            4 -> {
                val activity = view as InjuryDetailActivity

                val intent = Intent(activity, GalneZaActivity::class.java)
                // The extra is null when injuryModel is null, so the editor receives no id in that
                // case.
                intent.putExtra("intent_injury_edit", activity.injuryModel?.id)
                activity.waitNavigate.launch(intent)
            }

            5 -> {
                // Only the fragment currently in activity_container is considered, and only an
                // AttendancesFragment reacts; a null or any other fragment makes this click do
                // nothing.
                val fragment =
                    (view as ReportActivity).supportFragmentManager.findFragmentById(R.id.activity_container) as BaseFragment<*>?

                when (fragment) {
                    is AttendancesFragment -> {
                        val builder = AlertDialog.Builder(fragment.requireBaseActivity())
                        val binding =
                            DialogChangeChildRoomMultipleBinding.inflate(fragment.layoutInflater, null, false)

                        with(binding) {
                            builder.run {
                                builder.setCancelable(true)
                                builder.setView(root)
                                UiUtils.setupRecyclerView(fragment.requireBaseActivity(), dialogChangeRoomRecyclerView, true, true, R.color.screen_bg)

                                // The room spinner is filled from fragment.roomSpinnerItems() with
                                // the first entry selected.
                                UiUtils.setupSpinner(
                                    fragment.requireBaseActivity(),
                                    dialogChangeRoomMultipleSpn,
                                    fragment.roomSpinnerItems(), 0, null
                                )

                                val adapter =
                                    ChildRoomAdapter(fragment.requireBaseActivity(), false)
                                dialogChangeRoomRecyclerView.adapter = adapter
                                // The dialog's list shows the fragment's selectedChildren as they
                                // are at the moment of the click.
                                adapter.setItems(fragment.selectedChildren)

                                // The dialog is created before the update listener is attached
                                // because ChangeRoomUpdateClickListener takes the dialog instance,
                                // which exists only after create().
                                val alertDialog = builder.create()

                                dialogChangeRoomBtnUpdate.setOnClickListener(
                                    ChangeRoomUpdateClickListener(binding, fragment, adapter, alertDialog, 2)
                                )

                                alertDialog.show()
                            }
                        }
                    }
                }
            }

            6 -> {
                val binding = (view as IncidentListActivity).binding as ActivityIncidentListBinding

                // The popup is anchored to the filter label and styled with
                // Custom_Popup_Background.
                val popUp = AnchoredPopupMenu(
                    view, binding.filterTextView,
                    0, R.style.Custom_Popup_Background
                )

                // Menu selections go to IncidentFilterListener built with the
                // IncidentListActivity.
                popUp.menuItemClickListener = IncidentFilterListener(view)

                // The menu must be inflated before show() so the popup has items to display.
                popUp.inflate(R.menu.incident_list_filter)

                popUp.show()
            }

            else -> {
                // Any code not matched above is treated as a SignatureView target, so the cast
                // throws for anything else.
                val signatureBinding = (view as SignatureView).binding
                (signatureBinding.signaturePad as SignaturePad).c()
            }
        }
    }
}
