package ui.interop

import android.view.View
import androidx.compose.ui.viewinterop.h
import androidx.compose.ui.viewinterop.releaseBlock
import androidx.compose.ui.viewinterop.resetBlock
import androidx.compose.ui.viewinterop.typedView
import androidx.compose.ui.viewinterop.updateBlock

/*
 * Runs one of the holder's blocks on its typed view (holder: Compose's internal ViewFactoryHolder):
 * kind 0 releases it, kind 1 resets it, any other kind updates it.
 */
class ViewHolderAction<T : View>(val holder: View, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                holder.releaseBlock(holder.typedView)
                // Called only after the release block has run on the typed view; the reset and
                // update kinds never reach it.
                holder.h()
            }
            1 -> holder.resetBlock(holder.typedView)
            else -> holder.updateBlock(holder.typedView)
        }
    }
}
