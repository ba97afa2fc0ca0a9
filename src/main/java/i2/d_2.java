package i2;

/** A value handed to its owner ({@link t2.h0_2#S}). */
public final class d_2 {
}
