package telemetry

/** The telemetry logging client; [getService] gives the bound service. */
class TelemetryClient(private val service: Any) {
    fun getService(): Any = service
}
