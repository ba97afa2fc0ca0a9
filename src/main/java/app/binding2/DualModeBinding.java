/*
 * Binds one LinearLayout in either of two shapes: two edit fields, or a clickable text, a checkbox
 * and a signature view. The constructor that is called fixes mode. firstField and secondField are
 * typed as TextView so that both shapes fit the same fields. Callers must check mode, or test
 * thirdField for null, before they use the signature view.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.SignatureView;

public final class DualModeBinding implements ViewProvider {
        // Which constructor built this binding: 0 for the two inputs, 1 for the signature form.
        public final int mode;
        public final LinearLayout root;
        /**
         * Typed as TextView so it can hold the CustomEditText of mode 0 or the CustomClickTextView
         * of mode 1.
         */
        public final TextView firstField;
        public final TextView secondField;
        /**
         * Mode 1 only: the signature view. Null in mode 0.
         */
        public final SignatureView thirdField;

        public DualModeBinding(LinearLayout root,
                        CustomEditText firstField,
                        CustomEditText secondField) {
                this.mode = 0;
                this.root = root;
                this.firstField = firstField;
                this.secondField = secondField;
                this.thirdField = null;
        }

        public DualModeBinding(LinearLayout root,
                        CustomClickTextView firstField,
                        CustomCheckbox secondField,
                        SignatureView thirdField) {
                this.mode = 1;
                this.root = root;
                this.firstField = firstField;
                this.secondField = secondField;
                this.thirdField = thirdField;
        }

        @Override
        public View getView() {
                // Both branches return root, so mode never changes which view is provided.
                switch (mode) {
                        case 0:
                                return root;
                        default:
                                return root;
                }
        }

    /** firstField, under the name the callers use. */
    public TextView getChildField() {
        return firstField;
    }

    /** secondField, under the name the callers use. */
    public TextView getParentNameField() {
        // In mode 1 this is the checkbox, still typed as TextView, so a caller that needs checkbox
        // methods must cast it.
        return secondField;
    }
}
