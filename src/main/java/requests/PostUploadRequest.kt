package requests

/** The fragment manager a pager's pages are looked up in by tag. */
typealias PostUploadRequest = androidx.fragment.app.FragmentManager
