package androidx.navigation.fragment

/** The id of the nav host's graph (its private field), as the tree's copy of its set-up reads it. */
var NavHostFragment.graphId: Int
    get() = graphIdField.getInt(this)
    set(value) = graphIdField.setInt(this, value)

private val graphIdField by lazy {
    NavHostFragment::class.java.getDeclaredField("graphId").apply { isAccessible = true }
}
