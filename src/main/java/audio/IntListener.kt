package audio

/** Takes an int value. */
fun interface IntListener {
    fun onValue(value: Int)
}
