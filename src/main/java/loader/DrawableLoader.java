package loader;

import android.content.res.Resources;

/** Opens a resource id as data of getResourceClass() (a drawable), and lets go of it when done. */
public interface DrawableLoader {
    Class<?> getResourceClass();

    Object loadResource(int resourceId, Resources.Theme theme, Resources resources);

    void onResourceReady(Object resource);
}
