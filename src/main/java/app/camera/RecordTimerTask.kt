/*
 * Refreshes the recording timer label once per second from recordStartTime, reposting itself on
 * the fragment's timerHandler.
 */
package app.camera

import java.util.Locale

class RecordTimerTask(private val fragment: AudioRecordFragment) : Runnable {
    override fun run() {
        val now = System.currentTimeMillis()
        // E.g. 75,500 ms elapsed gives 75 s, shown as "1:15".
        val elapsedSeconds = ((now - fragment.recordStartTime) / 1000).toInt()
        val minutes = elapsedSeconds / 60
        val seconds = elapsedSeconds % 60
        fragment.binding.timerText.text = String.format(Locale.US, "%d:%02d", minutes, seconds)
        fragment.timerHandler.postDelayed(this, 1000L)
    }
}
