package app.change

/** Told of a media loader's changes. */
fun interface ChangeListener {
    fun onChanged(loader: Any?)
}
