package initializer;

import checks.Checks;

/** Loads something in the background (emoji metadata) and reports to callback when done. */
public interface Initializer {
    void initialize(Checks callback);
}
