package app.main.events

import au.com.dortelio.ui.main.MainModelView

/**
 * All four arguments may be null and go to submit unchanged.
 */
suspend fun MainModelView.sendRequest(url: String?, id: String?, block: String?, program: String?) {
    session.submit(url, id, block, program)
}
