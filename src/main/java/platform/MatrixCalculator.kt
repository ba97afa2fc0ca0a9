package platform

import android.view.View

/** Computes the matrix that maps a view's local coordinates to the window's. */
interface MatrixCalculator {
    fun transformMatrix(view: View, matrix: FloatArray)
}
