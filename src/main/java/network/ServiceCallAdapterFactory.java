package network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/** Makes call adapters for return types it can handle (null otherwise). */
public interface ServiceCallAdapterFactory {
    ServiceCallAdapter get(Type returnType, Annotation[] annotations);
}
