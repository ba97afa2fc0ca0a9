/*
 * Fills ResponsivePersonFragment's views from a view-model result, with kind choosing how data is
 * read. A kind of 0 expects an InfoModel for the UV label; any other value expects a UserModel for
 * staff name, position and avatars. Each branch passes the value to
 * BaseViewModelObserver.onSuccess before touching the binding, which must still exist. Empty
 * results change nothing.
 */
package app.fragment.person

import androidx.core.view.isVisible
import app.di.StringResources
import app.dortelio.helper.AppHelper
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.InfoModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.responsiveperson.ResponsivePersonFragment

class ResponsivePersonObserver(
    val fragment: ResponsivePersonFragment,
    val kind: Int
) : BaseViewModelObserver(fragment) {

    override fun onSuccess(data: Any?) {
        when (kind) {
            0 -> {
                // A non-null value of any other type throws ClassCastException here.
                val info = data as InfoModel?
                super.onSuccess(info)
                info?.apply {
                    fragment.binding!!.labelSix.let {
                        it.isVisible = true
                        // Each ", "-separated uv entry goes on its own line. So uv "a, b" shows
                        // the prefix, a space and "a", then "b" on the line below.
                        it.text = "${fragment.getString(StringResources.uv_alert_)} ${
                            uv.split(", ").joinToString("\n")
                        }"
                    }
                } ?: run {
                    fragment.binding!!.labelSix.let {
                        it.isVisible = false
                    }
                }
            }
            else -> {
                val user = data as UserModel?
                super.onSuccess(user)
                user?.apply {
                    // An empty name hides the first two labels but leaves labelThree's old text in
                    // place.
                    if (staffName.isEmpty()) {
                        fragment.binding!!.labelOne.isVisible = false
                        fragment.binding!!.labelTwo.isVisible = false
                    } else {
                        fragment.binding!!.labelOne.isVisible = true
                        fragment.binding!!.labelTwo.isVisible = true
                        fragment.binding!!.labelTwo.text = staffName
                        fragment.binding!!.labelThree.text = staffName
                        // An empty position leaves labelFour unchanged.
                        if (position.isNotEmpty()) {
                            fragment.binding!!.labelTwo.append(" ($position)")
                            fragment.binding!!.labelFour.text = position
                        }
                    }
                    // Both avatars load for the same staffId whether or not a name was given.
                    AppHelper.loadAvatar(
                        fragment.requireBaseActivity(),
                        fragment.binding!!.avatarA,
                        staffId,
                        "staff",
                        true
                    )
                    AppHelper.loadAvatar(
                        fragment.requireBaseActivity(),
                        fragment.binding!!.avatarB,
                        staffId,
                        "staff",
                        true
                    )
                }
            }
        }
    }
    override fun onEmptyResult() {
        when (kind) {
            0 -> Unit
            else -> Unit
        }
    }
    private fun clearUser() {
    }

    private fun clearInfo() {
    }
}
