package app.navigation;

import android.os.Bundle;

/**
 * Base for argument types; isNullable is fixed once at construction.
 */
public abstract class NavType {

    // region Properties

    /**
     * Shared instances of the built-in argument types.
     */
    public static final ValueNavType stringType = new ValueNavType(false, 0);
    /**
     * The int given to each shared instance picks a variant within its subclass.
     */
    public static final NullableNavType nullableStringType = new NullableNavType(true, 0);
    public static final NullableNavType nullableStringArrayType = new NullableNavType(true, 1);
    /**
     * The same int may repeat across the two subclasses; intType and nullableIntType both pass 2.
     */
    public static final ValueNavType intType = new ValueNavType(false, 2);
    public static final NullableNavType nullableIntType = new NullableNavType(true, 2);
    public static final NullableNavType nullableIntArrayType = new NullableNavType(true, 6);
    public static final NullableNavType nullableBoolArrayType = new NullableNavType(true, 3);
    public static final ValueNavType boolType = new ValueNavType(false, 1);
    public static final NullableNavType nullableBoolType = new NullableNavType(true, 7);
    public static final ValueNavType longType = new ValueNavType(false, 4);
    public static final NullableNavType nullableLongType = new NullableNavType(true, 4);
    public static final ValueNavType floatType = new ValueNavType(false, 3);
    public static final NullableNavType nullableFloatType = new NullableNavType(true, 5);
    /**
     * This ValueNavType is built with isNullable true, unlike the other ValueNavType instances.
     */
    public static final ValueNavType nullableLongArrayType = new ValueNavType(true, 5);
    public static final NullableNavType nullableSerializableType = new NullableNavType(true, 8);
    public static final NullableNavType nullableFloatArrayType = new NullableNavType(true, 9);

    public final boolean isNullable;

    // endregion

    public NavType(boolean isNullable) {
        this.isNullable = isNullable;
    }

    /**
     * Reads the value stored for {@code key} in {@code bundle}.
     */
    public abstract Object get(String key, Bundle bundle);

    /**
     * Converts {@code value} into the type's runtime representation.
     */
    public abstract Object parseValue(String value);

    /**
     * Stores {@code value} in {@code bundle} under {@code key}.
     */
    public abstract void putValue(Bundle bundle, String key, Object value);

    /**
     * Returns the type name.
     */
    @Override
    public final String toString() {
        // Subclasses control this text only through getName().
        return this.getName();
    }

    /**
     * Returns the name of the type.
     */
    public abstract String getName();

    /**
     * Parses {@code value}; the previous value is ignored by default.
     */
    public Object parseValueWithDefault(Object previousValue, String value) {
        // Subclasses may override this to use previousValue; by default only the string matters.
        return this.parseValue(value);
    }
}
