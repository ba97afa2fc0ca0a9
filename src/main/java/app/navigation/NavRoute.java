package app.navigation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime-retained annotation carrying a string value.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface NavRoute {
    /**
     * RUNTIME retention lets this value be read through reflection while the app runs.
     */
    String value();
}
