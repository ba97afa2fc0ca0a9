/*
 * Shared pools of Matrix and RectF objects for pinch handling: obtain methods take an object and
 * initialise it, and recycle methods return it only while the pool holds fewer than 16.
 */
package app.calendar

import android.graphics.Matrix
import android.graphics.RectF
import java.util.LinkedList

object PinchPools {

	private const val maxRecycledInPool = 16

	val matrixPool = MatrixRectPool(0)
	val rectPool = MatrixRectPool(1)

	fun getScaleValues(matrix: Matrix?): FloatArray {
		if (matrix == null) {
			return FloatArray(2)
		}
		val values = FloatArray(9)
		matrix.getValues(values)
		// Indices 0 and 4 hold the x and y scale of the 3×3 matrix, and a null matrix gives [0,
		// 0].
		return floatArrayOf(values[0], values[4])
	}


	fun recycleMatrix(matrix: Matrix?) {
		val pool = matrixPool.pool as LinkedList<Any?>
		if (pool.size < maxRecycledInPool) {
			pool.offer(matrix)
		}
	}

	fun obtainMatrix(): Matrix {
		return matrixPool.obtain()!! as Matrix
	}

	fun obtainMatrixCopy(matrix: Matrix?): Matrix {
		return (matrixPool.obtain()!! as Matrix).apply {
			if (matrix != null) {
				set(matrix)
			}
		}
	}

	fun recycleRect(rect: RectF?) {
		val pool = rectPool.pool as LinkedList<Any?>
		if (pool.size < maxRecycledInPool) {
			pool.offer(rect)
		}
	}

	fun obtainRect(width: Float, height: Float): RectF {
		return (rectPool.obtain()!! as RectF).apply { set(0f, 0f, width, height) }
	}

}
