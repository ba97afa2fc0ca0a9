/*
 * An ObjectPool of either Matrix or RectF objects, chosen by kind: create makes a new one, and
 * reset clears the given one in place and returns it.
 */
package app.calendar;

import android.graphics.Matrix;
import android.graphics.RectF;

import app.store.ObjectPool;

public final class MatrixRectPool extends ObjectPool {
    public final int kind;

    // kind 0 pools Matrix instances, any other kind pools RectF instances
    public MatrixRectPool(int kind) {
        super(12);
        this.kind = kind;
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 0:
                return new Matrix();
            default:
                return new RectF();
        }
    }

    @Override
    public final Object reset(Object obj) {
        switch (this.kind) {
            case 0:
                Matrix matrix = (Matrix) obj;
                // Null passes straight through instead of failing.
                if (matrix != null) {
                    // Matrix.reset returns it to the identity matrix.
                    matrix.reset();
                }
                return matrix;
            default:
                RectF rectF = (RectF) obj;
                if (rectF != null) {
                    // setEmpty sets all four edges to 0.
                    rectF.setEmpty();
                }
                return rectF;
        }
    }
}
