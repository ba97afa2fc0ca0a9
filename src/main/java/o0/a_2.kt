package o0

/** Turns a value into a future result ([apply]), as CameraX's AsyncFunction. */
interface a_2 {
    fun apply(input: Any?): ym.c_2
}
