/*
 * Keeps ConverterEntry rows and answers which result types a requested type can reach.
 */
package app.transform;

import java.util.ArrayList;

public final class TransformerRegistry {
    public final ArrayList entries;

    public TransformerRegistry(int mode) {
        switch (mode) {
            case 1:
                entries = new ArrayList<>();
                break;
            default:
                this.entries = new ArrayList<>();
                break;
        }
    }

    /**
     * If resultType already accepts requestType, as Number does for Integer, only resultType is
     * returned. Otherwise each entry whose from-type accepts the request and whose to-type fits
     * the result adds that to-type once, in list order. The list comes back empty if nothing
     * matches.
     */
    public synchronized ArrayList findTransformers(Class requestType, Class resultType) {
        ArrayList results = new ArrayList<>();
        if (resultType.isAssignableFrom(requestType)) {
            results.add(resultType);
            return results;
        }

        for (ConverterEntry entry : (ArrayList<ConverterEntry>) this.entries) {
            if (entry.fromType.isAssignableFrom(requestType) && resultType.isAssignableFrom(entry.toType) && !results.contains(entry.toType)) {
                results.add(entry.toType);
            }
        }

        return results;
    }
}
