package ui.interop

import android.view.View
import androidx.compose.ui.viewinterop.ViewFactoryHolder

/*
 * Runs one of the holder's blocks on its typed view:
 * kind 0 releases it, kind 1 resets it, any other kind updates it.
 */
class ViewHolderAction<T : View>(val holder: ViewFactoryHolder<T>, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                holder.releaseBlock(holder.typedView)
                // Called only after the release block has run on the typed view; the reset and
                // update kinds never reach it.
                ViewFactoryHolder.h(holder)
            }
            1 -> holder.resetBlock(holder.typedView)
            else -> holder.updateBlock(holder.typedView)
        }
    }
}
