/*
 * Read-only view of a style node with its name, indexed children, annotations, TaskAwait style
 * type and flag, leaf and inline queries; it declares methods only.
 */
package text;

import java.util.List;

import tasks.TaskAwait;

public interface StyleNode {
    String getName();

    String getNameAt(final int index);

    List getAnnotations();

    int indexOf(final String name);

    int size();

    StyleNode getChild(final int index);

    List getChildren(final int index);

    TaskAwait getStyleType();

    boolean hasFlag(final int mask);

    boolean isLeaf();

    boolean isInline();
}
