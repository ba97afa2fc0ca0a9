package app.store

/** The measurement settings the trigger registration reads. */
object MeasurementFlags {
    const val RETRY_FAILED_TRIGGERS: String = "measurement.rb.attribution.retry_failed_triggers"
    const val CLASSIFY_TRIGGER_ERRORS: String = "measurement.rb.attribution.classify_trigger_errors"
}
