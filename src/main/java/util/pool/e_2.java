package util.pool;

import androidx.core.util.Supplier;

/** Something that supplies a value on request (androidx.core.util.Supplier). */
public interface e_2 extends Supplier<Object> {
}
