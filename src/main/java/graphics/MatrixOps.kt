package graphics

/** 4x4 matrices in float arrays, column-major as OpenGL keeps them. */
object MatrixOps {
    @JvmStatic
    fun create(): FloatArray {
        val matrix = FloatArray(16)
        reset(matrix)
        return matrix
    }

    @JvmStatic
    fun reset(matrix: FloatArray) {
        android.opengl.Matrix.setIdentityM(matrix, 0)
    }

    /** Writes the 3x3 [source] into the 4x4 [target]. */
    @JvmStatic
    fun setFrom(target: FloatArray, source: android.graphics.Matrix) {
        val v = FloatArray(9)
        source.getValues(v)
        target[0] = v[0]; target[1] = v[3]; target[2] = 0f; target[3] = v[6]
        target[4] = v[1]; target[5] = v[4]; target[6] = 0f; target[7] = v[7]
        target[8] = 0f; target[9] = 0f; target[10] = 1f; target[11] = 0f
        target[12] = v[2]; target[13] = v[5]; target[14] = 0f; target[15] = v[8]
    }
}
