package com.onesignal.notifications.internal.registration.impl;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.onesignal.core.internal.config.ConfigModelStore;

/**
 * The push library's prompt to update Google Play services, with the push settings it keeps the
 * user's answer in ({@code a}); {@code b} handles its two buttons.
 */
public final class PlayServicesUpdatePrompt {
    public static final Buttons b = new Buttons();

    public final ConfigModelStore a;

    public PlayServicesUpdatePrompt(ConfigModelStore a) {
        this.a = a;
    }

    /** The prompt's buttons: {@code a} declines the update, {@code b} opens the store to update. */
    public static final class Buttons {
        Buttons() {
        }

        /** The user declined: the push settings remember it, so the prompt is not shown again. */
        public void a(PlayServicesUpdatePrompt prompt, DialogInterface dialog, int which) {
            prompt.a.getModel().setUserRejectedGMSUpdate(true);
        }

        /** Opens the Play Store at Google Play services' page. */
        public void b(PlayServicesUpdatePrompt prompt, Activity activity, DialogInterface dialog, int which) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.google.android.gms")));
        }
    }
}
