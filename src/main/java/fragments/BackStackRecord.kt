package fragments

import androidx.fragment.app.Fragment

/** A fragment transaction of a [FragmentManagerImpl]. */
class BackStackRecord(manager: FragmentManagerImpl) {
    private val transaction = manager.manager.beginTransaction()

    /** Adds [fragment] under [tag] to the container [containerViewId] (0: none); [opCommand] 1 = add. */
    fun add(containerViewId: Int, fragment: Fragment, tag: String?, opCommand: Int) {
        transaction.add(containerViewId, fragment, tag)
    }

    fun commit(): Int = transaction.commit()
}
