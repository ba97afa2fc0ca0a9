package camera2

import camera.SessionConfig

/** The use cases attached to a camera, by name, with their session configs. */
class AttachState {
    private val attached = LinkedHashMap<String, SessionConfig>()

    fun attach(name: String, config: SessionConfig) {
        attached[name] = config
    }

    fun detach(name: String) {
        attached.remove(name)
    }

    fun attachedSessionConfigs(): Collection<SessionConfig> = ArrayList(attached.values)
}
