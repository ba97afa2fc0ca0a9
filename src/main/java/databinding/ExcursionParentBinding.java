package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomEditText;

/**
 * The excursion form's parent section (excursion_ll_parent; ExcursionActivity builds it): the child's and the parent's names.
 */
public final class ExcursionParentBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomEditText edtChildName;

    @NonNull
    public final CustomEditText edtParentName;

    public ExcursionParentBinding(@NonNull LinearLayout root, @NonNull CustomEditText edtChildName, @NonNull CustomEditText edtParentName) {
        this.root = root;
        this.edtChildName = edtChildName;
        this.edtParentName = edtParentName;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }
}
