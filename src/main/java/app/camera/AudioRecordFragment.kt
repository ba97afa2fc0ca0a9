/*
 * Prepares an audio recording screen: onInitView picks a timestamp-named .mp3 path in the app's
 * media directory, gives an n instance that path plus a WaveConfig, and wires the record button to
 * a ClickHandler. The public fields are shared with RecordTimerTask, which reads recordStartTime
 * and reposts itself on timerHandler to refresh the timer label.
 */
package app.camera

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.AudioRecorderBinding
import au.com.dortelio.entity.UiCallbackHandler
import app.di.LayoutRes
import app.ui.BaseFragment
import app.ui.click.ClickHandler
import cy.n
import app.audio.WaveConfig
import app.dortelio.helper.AppUtils
import java.io.File
import java.text.DecimalFormat

/**
 * 音频录制页面
 */
class AudioRecordFragment : BaseFragment<AudioRecorderBinding>() {
    var isRecording = false
    var recordStartTime = 0L
    var pausedDuration = 0L
    val timerHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the n instance built in onInitView; null until that runs.
     */
    var audioRecorder: n? = null
    var filePath = ""

    // Updates the elapsed-time label while recording
    val timerRunnable by lazy { RecordTimerTask(this) }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AudioRecorderBinding = AudioRecorderBinding.bind(inflater.inflate(LayoutRes.fragment_audio, container, false))

    override fun onInitView() {
        val timeStamp = System.currentTimeMillis()
        val df = DecimalFormat("#.##")
        val tsLong = timeStamp.toString()
        val ext = ".mp3"
        val fileName = tsLong + ext

        val activity = baseActivity
        val dir = AppUtils.getMediaDirectory(activity)
        // Any existing file with this name is deleted, and failures are ignored. With a null
        // directory, File(null, name) falls back to the bare file name.
        try {
            File(dir?.path, fileName).delete()
        } catch (_: Exception) {
        }
        val localUri = Uri.fromFile(File(dir?.path, fileName))
        filePath = localUri.path!!

        val audioWaveRecorder = n(3)
        audioWaveRecorder.d = filePath
        val config = WaveConfig()
        with(config) {
            // Sets a 16000 Hz sample rate, and passes channels and audioEncoding through as given.
            sampleRate = 16000
            channels = 16
            audioEncoding = 2
        }
        audioWaveRecorder.e = config
        audioRecorder = audioWaveRecorder
        audioWaveRecorder.b = true
        audioWaveRecorder.f = UiCallbackHandler(19, this@AudioRecordFragment)

        binding.recordButton.setOnClickListener(ClickHandler(3, this@AudioRecordFragment))
    }
}
