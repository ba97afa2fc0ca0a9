package app.main.events

import au.com.dortelio.ui.main.MainModelView

/**
 * All four arguments may be null and go to registerDevice unchanged.
 */
suspend fun MainModelView.sendRequest(url: String?, id: String?, block: String?, program: String?) {
    session.registerDevice(url, id, block, program)
}
