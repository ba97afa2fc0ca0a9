/*
 * Groups a LinearLayout root with an edit field, an inner container, a signature view, two
 * spinners and a label. All of them are set once by the constructor, which performs no checks.
 * getView returns the root, and the other views are read directly through the fields.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.SignatureView;

public final class SignatureFormBinding2 implements ViewProvider {
        public final LinearLayout root;
        public final CustomEditText inputField;
        public final LinearLayout container;
        public final SignatureView signatureView;
        /**
         * Two separate Spinner fields; the constructor's argument order decides which view becomes
         * spinnerA and which becomes spinnerB.
         */
        public final Spinner spinnerA;
        public final Spinner spinnerB;
        public final CustomTextView labelText;

        public SignatureFormBinding2(LinearLayout root,
                        CustomEditText inputField,
                        LinearLayout container,
                        SignatureView signatureView,
                        Spinner spinnerA,
                        Spinner spinnerB,
                        CustomTextView labelText) {
                this.root = root;
                this.inputField = inputField;
                this.container = container;
                this.signatureView = signatureView;
                this.spinnerA = spinnerA;
                this.spinnerB = spinnerB;
                this.labelText = labelText;
        }

        @Override
        public View getView() {
                return root;
        }
}
