package androidx.recyclerview.widget

import android.view.View

/** Tells the RecyclerView that [child] is being detached ([r]: its dispatchChildDetached). */
fun RecyclerView.r(child: View) {
    dispatchChildDetached(child)
}
