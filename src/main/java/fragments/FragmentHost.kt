package fragments

/** The fragment manager that hosts a pager's fragments. */
typealias FragmentHost = androidx.fragment.app.FragmentManager
