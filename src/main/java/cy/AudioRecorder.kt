/*
 * Records microphone PCM on an IO coroutine into a file, then overwrites its first 44 bytes with a
 * WAV header. startRecording launches the companion's record with this recorder. record reads the
 * shared config, filePath and noiseSuppressorActive, and polls the volatile recording flag, which
 * stopRecording clears. filePath must be set before starting. Each buffer read is copied and
 * handed to a PeakAmplitudeTask on the main thread.
 */
package cy

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.NoiseSuppressor
import app.audio.PeakAmplitudeTask
import app.audio.WaveConfig
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Records the microphone into a WAV file at [filePath] in the format of [config]; each buffer's
 * peak amplitude goes to [callback] on the main thread (see [PeakAmplitudeTask]).
 */
open class AudioRecorder {
    @JvmField var filePath: String? = null
    /**
     * The default format is 16 kHz mono 16-bit PCM, so the header's byte rate is 16000 × 1 × 16 /
     * 8 = 32000.
     */
    @JvmField var config: WaveConfig = WaveConfig().apply {
        sampleRate = 16000
        channels = AudioFormat.CHANNEL_IN_MONO
        audioEncoding = AudioFormat.ENCODING_PCM_16BIT
    }
    @JvmField var noiseSuppressorActive: Boolean = false
    @JvmField var callback: Any? = null

    /**
     * Volatile because the caller's thread clears it while the IO loop in record reads it.
     */
    @Volatile
    private var recording = false
    private var job: Job? = null

    /** Starts recording in the background, replacing the file. */
    fun startRecording() {
        if (recording) return
        recording = true
        // The new job joins the previous one before recording, so an earlier recording finishes
        // its header before the file is opened again.
        val previous = job
        previous?.cancel()
        job = CoroutineScope(Dispatchers.IO).launch {
            previous?.join()
            record(this@AudioRecorder)
        }
    }

    /** Stops recording; the file is finished (its WAV header written) when the recording ends. */
    fun stopRecording() {
        recording = false
    }

    companion object {
        private const val HEADER_SIZE = 44

        /** Reads the microphone into the file until [stopRecording], then writes the WAV header. */
        @JvmStatic
        @SuppressLint("MissingPermission")
        suspend fun record(recorder: AudioRecorder) {
            val config = recorder.config
            val file = File(recorder.filePath!!)
            val bufferSize = AudioRecord.getMinBufferSize(config.sampleRate, config.channels, config.audioEncoding)
            val audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, config.sampleRate, config.channels, config.audioEncoding, bufferSize)
            val suppressor = if (recorder.noiseSuppressorActive && NoiseSuppressor.isAvailable()) NoiseSuppressor.create(audioRecord.audioSessionId) else null
            suppressor?.enabled = true
            val buffer = ByteArray(bufferSize)
            val scope = CoroutineScope(Dispatchers.Main)
            try {
            // 44 zero bytes hold the header's place; writeHeader overwrites them once the data
            // size is known.
            FileOutputStream(file).use { out ->
                out.write(ByteArray(HEADER_SIZE))
                audioRecord.startRecording()
                // The loop ends when stopRecording clears the flag or when the job is cancelled.
                while (recorder.recording && coroutineContext.isActive) {
                    val read = audioRecord.read(buffer, 0, buffer.size)
                    // A zero or negative read (an error code) writes nothing.
                    if (read <= 0) continue
                    out.write(buffer, 0, read)
                    // The next read reuses the buffer, so the task gets a copy trimmed to the
                    // bytes just read.
                    @Suppress("UNCHECKED_CAST")
                    scope.launch(block = PeakAmplitudeTask(recorder, buffer.copyOf(read), file, null) as suspend CoroutineScope.() -> Unit)
                }
                audioRecord.stop()
            }
            } finally {
                // This runs even if writing throws; in that case the exception skips writeHeader.
                audioRecord.release()
                suppressor?.release()
            }
            writeHeader(file, config)
        }

        /** Writes the RIFF/WAVE header for the PCM data that follows it in [file]. */
        private fun writeHeader(file: File, config: WaveConfig) {
            val channels = if (config.channels == AudioFormat.CHANNEL_IN_STEREO) 2 else 1
            val bits = when (config.audioEncoding) {
                AudioFormat.ENCODING_PCM_8BIT -> 8
                AudioFormat.ENCODING_PCM_FLOAT -> 32
                else -> 16
            }
            // Everything after the 44-byte header is sample data. For example, a 320044-byte file
            // holds 320000 bytes, which is 10 seconds at 32000 bytes per second.
            val dataSize = file.length() - HEADER_SIZE
            val byteRate = config.sampleRate * channels * bits / 8
            val header = java.nio.ByteBuffer.allocate(HEADER_SIZE).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            // The RIFF chunk size counts the bytes after its own 8-byte lead: the 36 remaining
            // header bytes plus the data.
            header.put("RIFF".toByteArray()).putInt((dataSize + 36).toInt()).put("WAVE".toByteArray())
            // Format code 3 marks 32-bit float samples; 1 marks integer PCM.
            header.put("fmt ".toByteArray()).putInt(16).putShort((if (bits == 32) 3 else 1).toShort())
            header.putShort(channels.toShort()).putInt(config.sampleRate).putInt(byteRate)
            header.putShort((channels * bits / 8).toShort()).putShort(bits.toShort())
            header.put("data".toByteArray()).putInt(dataSize.toInt())
            // Mode rw writes at offset 0 without truncating, so only the placeholder bytes change.
            RandomAccessFile(file, "rw").use { it.write(header.array()) }
        }
    }
}
