package format;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Helpers of the sign-in requests and of resource loading: checks a request's additional
 * parameters, and loads a drawable resource for a theme.
 */
public final class DecimalFormatter {
    private DecimalFormatter() {
    }

    /**
     * The additional parameters of a request, checked: none may be null, empty or one of the
     * request's own (builtIns).
     */
    public static Map<String, String> checkAdditionalParams(Map<String, String> params, Set<String> builtIns) {
        if (params == null) {
            return Collections.emptyMap();
        }
        Map<String, String> checked = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key == null || key.isEmpty()) {
                throw new IllegalArgumentException("additional parameter keys cannot be null or empty");
            }
            if (value == null || value.isEmpty()) {
                throw new IllegalArgumentException("additional parameter values cannot be null or empty");
            }
            if (builtIns.contains(key)) {
                throw new IllegalArgumentException("Parameter " + key + " is directly supported via the request, use it instead");
            }
            checked.put(key, value);
        }
        return checked;
    }

    /** The drawable with resourceId from targetContext's resources, for theme (or targetContext's theme). */
    public static Drawable loadDrawable(Context ourContext, Context targetContext, int resourceId, Resources.Theme theme) {
        if (theme == null) {
            return DrawableDecoderCompat.getDrawable(ourContext, targetContext, resourceId);
        }
        return DrawableDecoderCompat.getDrawable(targetContext, resourceId, theme);
    }
}
