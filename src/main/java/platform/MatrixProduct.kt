package platform

/** Multiplies 4x4 matrices kept in float arrays. */
object MatrixProduct {
    /** [target] = [target] x [other]. */
    @JvmStatic
    fun timesAssign(target: FloatArray, other: FloatArray) {
        val result = FloatArray(16)
        android.opengl.Matrix.multiplyMM(result, 0, target, 0, other, 0)
        System.arraycopy(result, 0, target, 0, 16)
    }
}
