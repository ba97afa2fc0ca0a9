package network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/** Makes body converters for types it can handle (null otherwise). */
public interface BodyConverterFactory {
    BodyConverter requestBodyConverter(Type type);

    BodyConverter responseBodyConverter(Type type, Annotation[] annotations, Object service);
}
