package views

import android.widget.TextView

/** Marks a form field's label as required: an asterisk after its text. */
fun TextView.markRequired() {
    text = "$text *"
}
