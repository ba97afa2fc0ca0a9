package extensions

import android.view.View
import android.widget.EditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

/*
 * View and value helpers the screens call as extensions.
 */

/**
 * Time within which taps after the first are dropped by throttleFirst.
 */
const val CLICK_THROTTLE_MILLIS = 500L

/**
 * Emits each click on this view while collected; the click listener is removed when collection
 * stops.
 */
fun View.clicks(): Flow<Unit> = callbackFlow {
    setOnClickListener { trySend(Unit) }
    awaitClose { setOnClickListener(null) }
}

/**
 * Passes a value on, then drops the values that follow within windowMillis of it.
 */
fun <T> Flow<T>.throttleFirst(windowMillis: Long = CLICK_THROTTLE_MILLIS): Flow<T> = flow {
    var lastEmission = 0L
    collect { value ->
        val now = System.currentTimeMillis()
        if (lastEmission == 0L || now - lastEmission >= windowMillis) {
            lastEmission = now
            emit(value)
        }
    }
}

/**
 * The same as throttleFirst.
 */
fun <T> Flow<T>.throttleClicks(windowMillis: Long = CLICK_THROTTLE_MILLIS): Flow<T> = throttleFirst(windowMillis)

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Hides the view when it is shown, shows it when it is not.
 */
fun View.showOrHide() {
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

fun Boolean?.orFalse(): Boolean = this ?: false

fun Int?.orZero(): Int = this ?: 0

/**
 * The text of this field without surrounding white space.
 */
fun EditText.trimValue(): String = text.toString().trim()

/**
 * The text of this field.
 */
val EditText.string: String get() = text.toString()
