package app.binding;

import android.graphics.Canvas;

/**
 * A view whose content is revealed by a growing circle: it draws its own content on request and
 * says whether that content is opaque.
 */
public interface ActivityComponent {
    void drawContent(Canvas canvas);

    boolean isContentOpaque();
}
