/*
 * Runs one of several unrelated UI, camera, media and audio actions as a Runnable, chosen by
 * `kind` when `run()` is called. `target` carries the object to act on and `arg` the single
 * integer input. The branches share no state; each works only on its own target. Kinds 0 to 9 each
 * have their own branch, and any other kind is treated as an audio-focus change.
 */
package app.dispatch2

import android.media.AudioManager
import android.view.View
import androidx.fragment.app.FragmentManager
import app.binding2.BoardBinding
import app.binding2.ConstraintListBinding
import app.dispatch5.AudioFocusHolder
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity
import au.com.dortelio.ui.roster.RosterActivity
import audio.BufferedAudioStream
import camera.CameraState
import camera.CaptureSession
import childdetail.DetailPagerAdapter
import codec.CodecInputHandler
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.sidesheet.L0
import com.google.android.material.sidesheet.z
import fragments.findByTag
import com.turingtechnologies.materialscrollbar.MaterialScrollBar
import comparators.ComparatorFactory
import errors.ErrorMessages
import helpers.TextHelpers
import logs.ResultUtils
import roster.RosterFragment
import roster.RosterTimeSheetAdapter
import sorting.SortingUtils
import surface.SurfaceCallback
import textutil.StringUtils
import video.VideoRecorder
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture

/**
 * Universal runnable to carry out any action.
 */
class ActionRunnable(
    /**
     * A caller-dependent object; its type depends on [kind].
     */
    val target: Any,

    /**
     * The parameter for action target.
     */
    val arg: Int,

    /**
     * Actual action to carry out.
     */
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 passes `arg` straight to the handler. This branch and every branch below
                // cast `target` without checking, so a target of the wrong type for its kind
                // throws ClassCastException.
                target as IndexHandler
                target.handle(arg)
            }

            1 -> {
                target as SurfaceCallback
                target.accept(arg)
            }

            2 -> {
                target as LinkedHashSet<CaptureSession>
                for (captureSession in target) {
                    // Here `arg` is an event code. Only code 5 does anything; any other value
                    // walks all the sessions with no effect.
                    when (arg) {
                        5 -> {
                            // The open and surfaces checks and the closing all run under the same
                            // session lock, so another holder of that lock cannot change them in
                            // between. That is why the `!!` below follows a null test.
                            synchronized(captureSession.lock) {
                                if (captureSession.isOpen && captureSession.surfaces != null) {
                                    captureSession.log("Close DeferrableSurfaces for CameraDevice error.")

                                    for (surface in captureSession.surfaces!!) {
                                        surface.close()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            3 -> {
                target as VideoRecorder

                // The new state is written before the comparison, so a repeated state is still
                // stored. The comparison only chooses between doing work and logging a no-op.
                val previousState = target.state
                target.state = arg

                if (previousState != arg) {
                    ResultUtils.log(
                        "Recorder",
                        "Video source has transitioned to state: ${TextHelpers.sourceStateName(arg)}"
                    )
                    // State 3 first stops a pending recording if there is one; otherwise it
                    // cancels any retry and resets the recorder.
                    if (arg == 3) {
                        // If it's pending, stop the pending recording
                        if (target.pendingSession != null) {
                            // The flag is set before the stop call, and the early return skips
                            // both the retry cancellation and `resetState`.
                            target.stopPending = true
                            target.videoRecord?.also {
                                target.stopVideoRecord(
                                    it, 4, null
                                )
                            }
                            return
                        }

                        target.retryTask?.also {
                            // The `cancelled` flag means a task is only cancelled once; a task
                            // that is already cancelled is just detached. `cancel(false)` lets a
                            // retry that is already running finish instead of interrupting it.
                            if (!it.cancelled) {
                                it.cancelled = true
                                val future: Future<*>? = it.future as ScheduledFuture<*>?
                                if (future != null) {
                                    future.cancel(false)
                                    it.future = null
                                }
                            }
                            target.retryTask = null
                        }

                        target.resetState(false)
                    } else if (arg == 2) {
                        target.videoFuture?.also {
                            // `cancel` returns true only if the future had not already finished or
                            // been cancelled. So the codec is released only when this call
                            // actually stopped the work.
                            if (it.cancel(false)) {
                                target.codecWrapper?.also { codec -> VideoRecorder.releaseCodec(codec) }
                            }
                        }
                    }
                } else {
                    ResultUtils.log(
                        "Recorder",
                        "Video source transitions to the same state: ${TextHelpers.sourceStateName(arg)}"
                    )
                }
            }

            4 -> {
                target as RosterActivity

                val pagerAdapter: DetailPagerAdapter? = target.rosterPagerAdapter
                if (pagerAdapter == null) {
                    return
                }
                val i=arg

                // `arg` is the page position, and the page's fragment is looked up by tag:
                // position 2 gives "f2".
                val tag = "f" + i
                val fragment = (pagerAdapter.source as FragmentManager).findByTag(tag) as RosterFragment?

                fragment ?: return

                // This throws if `rosterList` is null or `arg` is out of range, and it runs before
                // the fragment checks below.
                val roster = target.rosterList!![i]
                // A fragment without a context, or one that is not added, is left untouched.
                fragment.context ?: return

                if (!fragment.isAdded) {
                    return
                }

                fragment.roster = roster
                // An empty roster shows the title text and hides the list.
                if (roster.childList.isEmpty()) {
                    (fragment.binding!! as ConstraintListBinding).titleText.visibility = View.VISIBLE
                    (fragment.binding!! as ConstraintListBinding).recyclerView.visibility = View.GONE
                } else {
                    // Sorting only happens with two or more children. Any exception from the cast
                    // or the sort is swallowed, and the adapter is still built from `childList` in
                    // whatever order it then has.
                    try {
                        val list = roster.childList as MutableList<BaseModel>
                        if (list.size > 1) {
                            SortingUtils.sort(
                                list,
                                ComparatorFactory(17)
                            )
                        }
                    } catch (ignore: Exception) {
                    }

                    // The pending date comes from the fragment's host activity, which is cast to
                    // RosterActivity here as well.
                    val pendingDate = (fragment.requireActivity() as RosterActivity).pendingDate

                    val adapter = RosterTimeSheetAdapter(
                        fragment.requireContext(), fragment,
                        roster.childList as List<BaseModel>, roster.rosterPeriods, pendingDate
                    )
                    (fragment.binding!! as ConstraintListBinding).recyclerView.setAdapter(adapter)
                }
            }

            5 -> {
                target as BufferedAudioStream
                val oldBufferSize = target.bufferSize
                // The request is compared before rounding. For example, with frameSize 4, arg 1001
                // gives 1001 / 4 * 4 = 1000, so a request that differs but rounds to the old size
                // still logs.
                if (oldBufferSize != arg) {
                    val frameSize = target.frameSize
                    // Round down to a whole number of frames
                    target.bufferSize = arg / frameSize * frameSize
                    ResultUtils.log(
                        "BufferedAudioStream",
                        "Update buffer size from $oldBufferSize to ${target.bufferSize}"
                    )
                }
            }

            6 -> {
                (target as MaterialScrollBar).f(arg)
            }

            7 -> {
                target as CodecInputHandler
                val resetCodec = target.codecReset
                val codec = target.codecWrapper
                // A frame that arrives after a reset is dropped with a warning and never reaches
                // the queue.
                if (resetCodec) {
                    ResultUtils.warn(codec.tag, "Receives input frame after codec is reset.")
                    return
                }
                // States 0, 7 and 8 ignore the frame. States 1 to 6 queue `arg` and drain at once.
                // Any other ordinal throws.
                when (CameraState.ordinalOf(codec.state)) {
                    0, 7, 8 -> {}
                    1, 2, 3, 4, 5, 6 -> {
                        codec.inputQueue.offer(arg)
                        codec.drain()
                    }
                    else -> throw IllegalStateException("Unknown state: ${ErrorMessages.stateName(codec.state)}")
                }
            }

            8 -> {
                target as SideSheetBehavior<*>

                // The call is skipped when no view is returned.
                val view = target.L0.get() as View?
                if (view != null) {
                    target.z(view, arg, false)
                }
            }

            // Kind 9 uses `arg` as the board column to scroll to.
            9 -> {
                ((target as BoardDetailsActivity).binding as BoardBinding).boardView.scrollToColumn(arg, true)
            }

            else -> {
                // Every kind outside 0 to 9 lands here, with `arg` read as an AudioManager
                // focus-change code.
                target as AudioFocusHolder

                val manager = target.manager
                val focusChange = arg
                when (focusChange) {
                    // On gain, the state is set before the player is told, passing 1 and 1.
                    AudioManager.AUDIOFOCUS_GAIN -> {
                        manager.setState(2)
                        manager.listener?.let {
                            val player = it.player
                            player.applyFocus(
                                player.currentState(),
                                1,
                                1
                            )
                        }
                    }

                    // On loss, the player is told first (with -1 and 2), then focus is abandoned
                    // and the state is set to 1.
                    AudioManager.AUDIOFOCUS_LOSS -> {
                        manager.listener?.let {
                            val player = it.player
                            player.applyFocus(
                                player.currentState(),
                                -1,
                                2
                            )
                        }
                        manager.abandon()
                        manager.setState(1)
                    }

                    // A transient loss tells the player with 0 and 1, then sets state 3.
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                        manager.listener?.let {
                            val player = it.player
                            player.applyFocus(
                                player.currentState(),
                                0,
                                1
                            )
                        }
                        manager.setState(3)
                    }

                    // A duckable loss only records state 4; the player is not notified.
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                        manager.setState(4)
                    }

                    else -> {
                        // Unknown codes are logged and change no state.
                        StringUtils.logValue("Unknown focus change type: ", focusChange, "AudioFocusManager")
                    }
                }

            }
        }
    }
}
