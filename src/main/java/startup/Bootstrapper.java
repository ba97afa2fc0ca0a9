/*
 * Declares a single no-argument bootstrap step for implementations to run.
 */
package startup;

public interface Bootstrapper {
   void bootstrap();
}
