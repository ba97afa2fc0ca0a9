package app.encoding;

import java.util.Collections;
import java.util.Map;

/**
 * One field of an encoded value: its name and its properties (e.g. the proto field tag under
 * app.proto.ProtoField).
 */
public final class PropertyDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public PropertyDescriptor(Map<Class<?>, Object> properties, String name) {
        this.name = name;
        this.properties = properties;
    }

    /** A field with a name and no properties. */
    public static PropertyDescriptor of(String name) {
        return new PropertyDescriptor(Collections.<Class<?>, Object>emptyMap(), name);
    }

    public Object getProperty(Class<?> type) {
        return properties.get(type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PropertyDescriptor && name.equals(((PropertyDescriptor) other).name)
                && properties.equals(((PropertyDescriptor) other).properties);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + properties.hashCode();
    }

    @Override
    public String toString() {
        return "PropertyDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }
}
