package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** The fragment added under [tag], or null. */
fun FragmentManager.findByTag(tag: String?): Fragment? = findFragmentByTag(tag)
