/*
 * Empty interface; the bottom-sheet base casts its generated component to it.
 */
package app.reflections;

public interface Injectable {
}
