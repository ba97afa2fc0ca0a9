package viewmodel

/**
 * Told which entry of the home menu (HomeMenuDialog) was picked, by the entry's icon id.
 */
fun interface ViewModelFactory {
    fun onMenuSelected(iconRes: Int)
}
