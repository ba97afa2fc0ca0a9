package network;

import java.lang.reflect.Type;

/** Adapts a service call into the type its method returns. */
public interface ServiceCallAdapter {
    Type responseType();

    Object adapt(Object call);
}
