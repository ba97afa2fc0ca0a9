package app.ui.click

import android.view.View

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ViewClickBinder(val view: View) : suspend (ProducerScope<Unit>) -> Unit {

    override suspend fun invoke(flow: ProducerScope<Unit>) {
        // Each click sends Unit into this producer's channel through ClickHandler branch 0.
        view.setOnClickListener(ClickHandler(0, flow))

        // Keeps the channel open until the collector goes away, then detaches the listener
        flow.awaitClose { view.setOnClickListener(null) }
    }
}
