/*
 * Holds nine static FontWeightType instances, WEIGHT_1 to WEIGHT_9, created once when the class
 * loads. Each one is built through FontStyleBase with the int 1, and the constructor stays public
 * so further instances can be made.
 */
package text;

public final class FontWeightType extends FontStyleBase {
    public static final FontWeightType WEIGHT_1 = new FontWeightType(1);

    public static final FontWeightType WEIGHT_2 = new FontWeightType(1);

    public static final FontWeightType WEIGHT_3 = new FontWeightType(1);

    public static final FontWeightType WEIGHT_4 = new FontWeightType(1);

    public static final FontWeightType WEIGHT_5 = new FontWeightType(1);

    public static final FontWeightType WEIGHT_6 = new FontWeightType(1);

    public static final FontWeightType WEIGHT_7 = new FontWeightType(1);

    public static final FontWeightType WEIGHT_8 = new FontWeightType(1);

    public static final FontWeightType WEIGHT_9 = new FontWeightType(1);

    public FontWeightType(final int val) {
        super(val);
    }
}
