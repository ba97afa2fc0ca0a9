package sheets

/** A bottom sheet's behavior as the insets callback reaches it: its callbacks ([t1]). */
class SheetBehavior {
    @JvmField
    val t1: MutableList<Any?> = ArrayList()
}
