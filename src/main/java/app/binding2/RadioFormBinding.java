package app.binding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

/**
 * Form with four radio options, their group, two inputs and a link. The root is a
 * ConstraintLayout, not a LinearLayout.
 */
public final class RadioFormBinding implements ViewProvider {
        public final ConstraintLayout root;
        public final RadioButton optionOne;
        public final RadioButton optionTwo;
        public final RadioButton optionThree;
        public final RadioButton optionFour;
        /**
         * Held alongside the individual buttons. This class keeps no selection state of its own,
         * so read the checked option from the views.
         */
        public final RadioGroup optionGroup;
        public final CustomEditText inputA;
        public final CustomEditText inputB;
        public final RelativeLayout extraLayout;
        public final CustomClickTextView linkText;

        /**
         * The four RadioButton arguments are adjacent. A swap compiles but maps the wrong option
         * to each field.
         */
        public RadioFormBinding(ConstraintLayout root,
                        RadioButton optionOne,
                        RadioButton optionTwo,
                        RadioButton optionThree,
                        RadioButton optionFour,
                        RadioGroup optionGroup,
                        CustomEditText inputA,
                        CustomEditText inputB,
                        RelativeLayout extraLayout,
                        CustomClickTextView linkText) {
                this.root = root;
                this.optionOne = optionOne;
                this.optionTwo = optionTwo;
                this.optionThree = optionThree;
                this.optionFour = optionFour;
                this.optionGroup = optionGroup;
                this.inputA = inputA;
                this.inputB = inputB;
                this.extraLayout = extraLayout;
                this.linkText = linkText;
        }

        @Override
        public View getView() {
                return root;
        }
}
