package app.subtitle

import app.media.ResultConsumer

/** Parses a sample's subtitle cues and hands them to a consumer. */
interface SubtitleParser {
    fun parseCues(cuesBytes: ByteArray, offset: Int, size: Int, options: OutputOptions, cuesConsumer: ResultConsumer)
}
