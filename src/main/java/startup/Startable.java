/*
 * Declares a start step that may throw any exception to its caller.
 */
package startup;

public interface Startable {
   void start() throws Exception;
}
