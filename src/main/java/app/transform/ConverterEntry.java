/*
 * One registry row pairing a Transformer with the type it accepts and the type it yields, matched
 * by TransformerRegistry.findTransformers.
 */
package app.transform;

public final class ConverterEntry {
    public final Class fromType;
    public final Class toType;
    public final Transformer transformer;

    public ConverterEntry(Class from, Class to, Transformer transformer) {
        this.fromType = from;
        this.toType = to;
        this.transformer = transformer;
    }
}
