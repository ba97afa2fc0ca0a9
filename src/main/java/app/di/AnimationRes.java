package app.di;

import au.com.dortelio.R;

/**
 * Window animation and popup styles the code sets by id (res/values/styles.xml): the custom popup
 * background and the home menu dialog's animation.
 */
public final class AnimationRes {
    private AnimationRes() {
    }

    public static final int Custom_Popup_Background = R.style.Custom_Popup_Background;
    public static final int DialogHomeMenuAnimation = R.style.DialogHomeMenuAnimation;
}
