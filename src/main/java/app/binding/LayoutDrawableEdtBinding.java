package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.di.ViewIds;
import app.view.ViewProvider;

/**
 * Binding for layout_drawable_edt, the inside of a DrawableEditText: two inputs (one of them is
 * used) and the start and end icons. The fields keep the slot names the view reads: host and sink
 * the inputs, data the end icon, extra the start icon.
 */
public final class LayoutDrawableEdtBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;
    /** The first input (drawable_input_edt_1). */
    @NonNull
    public final EditText host;
    /** The second input (drawable_input_edt_2), used when the cursor is the primary colour. */
    @NonNull
    public final EditText sink;
    /** The end icon (drawable_input_imv_end). */
    @NonNull
    public final ImageView data;
    /** The start icon (drawable_input_imv_start). */
    @NonNull
    public final ImageView extra;

    public LayoutDrawableEdtBinding(@NonNull LinearLayout root, @NonNull EditText drawableInputEdt1,
                                    @NonNull EditText drawableInputEdt2, @NonNull ImageView drawableInputImvEnd,
                                    @NonNull ImageView drawableInputImvStart) {
        this.root = root;
        this.host = drawableInputEdt1;
        this.sink = drawableInputEdt2;
        this.data = drawableInputImvEnd;
        this.extra = drawableInputImvStart;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Binds a view inflated from layout_drawable_edt; its root must be a LinearLayout. */
    @NonNull
    public static LayoutDrawableEdtBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.drawable_input_edt_1;
            EditText drawableInputEdt1 = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (drawableInputEdt1 == null) break miss;
            id = ViewIds.drawable_input_edt_2;
            EditText drawableInputEdt2 = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (drawableInputEdt2 == null) break miss;
            id = ViewIds.drawable_input_imv_end;
            ImageView drawableInputImvEnd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (drawableInputImvEnd == null) break miss;
            id = ViewIds.drawable_input_imv_start;
            ImageView drawableInputImvStart = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (drawableInputImvStart == null) break miss;
            return new LayoutDrawableEdtBinding((LinearLayout) rootView, drawableInputEdt1, drawableInputEdt2,
                    drawableInputImvEnd, drawableInputImvStart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
