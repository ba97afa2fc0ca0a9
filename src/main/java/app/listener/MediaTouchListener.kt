package app.listener

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.reflection.adapter.MultiTypeListAdapter
import app.ui.callback.HolderBinder

/**
 * A media tile's touches. Built with a gesture detector (kinds 1 and 2, the media views' tiles), it
 * hands every touch to the detector (taps and double taps, MediaGestureListener). Built with an
 * adapter and a row (kind 1, the picked media of a post), a touch down starts dragging the row: the
 * adapter's screen (a HolderBinder) is told.
 */
class MediaTouchListener : View.OnTouchListener {
    private val kind: Int
    private val detector: GestureDetector?
    private val adapter: MultiTypeListAdapter?
    private val holder: RecyclerView.ViewHolder?

    constructor(detector: GestureDetector, kind: Int) {
        this.kind = kind
        this.detector = detector
        this.adapter = null
        this.holder = null
    }

    constructor(kind: Int, adapter: MultiTypeListAdapter, holder: RecyclerView.ViewHolder) {
        this.kind = kind
        this.detector = null
        this.adapter = adapter
        this.holder = holder
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        detector?.let { return it.onTouchEvent(event) }
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            (adapter!!.context as HolderBinder).bind(holder)
        }
        return false
    }
}
