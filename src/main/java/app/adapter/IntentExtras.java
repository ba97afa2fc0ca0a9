/*
 * Static helpers that read Serializable and Parcelable values from Intents, Bundles and Parcels
 * using the class-checked overloads, plus two helpers for back-gesture callbacks. Each read uses a
 * fixed key. A missing key, or a value of a different class, gives null rather than a wrong type.
 * These overloads and the back-callback APIs exist only on newer platform levels, so callers need
 * a version check.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import au.com.dortelio.entity.SettingEntity;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class IntentExtras {
    public static Serializable getInjuryMedia(Intent intent) {
        // ArrayList is a raw type here, so only the list class is checked and not its elements.
        return intent.getSerializableExtra("intent_injury_media", ArrayList.class);
    }

    public static Serializable getInjuryMediaObject(Intent intent) {
        // The raw Class cast lets Object.class stand as the bound, so any Serializable stored
        // under the key is accepted.
        return intent.getSerializableExtra("intent_injury_media", (Class) Object.class);
    }

    public static Serializable getPriviTix(Intent intent) {
        return intent.getSerializableExtra("intent_tag_people", ArrayList.class);
    }

    public static Serializable getPriviTixObject(Intent intent) {
        // Same key as getPriviTix, without the ArrayList type check.
        return intent.getSerializableExtra("intent_tag_people", (Class) Object.class);
    }

    public static Serializable getWebCustomProgram(Intent intent) {
        return intent.getSerializableExtra("intent_web_custom_program", ArrayList.class);
    }

    public static Serializable getUploadItems(Intent intent) {
        // The key text differs from the method name; writers must use exactly
        // "intent_upload_veyldf".
        return intent.getSerializableExtra("intent_upload_veyldf", ArrayList.class);
    }

    public static Serializable getUploadMontessori(Intent intent) {
        return intent.getSerializableExtra("intent_upload_montessori", ArrayList.class);
    }

    public static Serializable getUploadUnRights(Intent intent) {
        return intent.getSerializableExtra("intent_upload_un_rights", ArrayList.class);
    }

    public static Serializable getUploadTaggingAboriginal(Intent intent) {
        return intent.getSerializableExtra("intent_upload_tagging_aboriginal", ArrayList.class);
    }

    public static Serializable getPhoenixCups(Intent intent) {
        return intent.getSerializableExtra("intent_upload_phoenix_cups", ArrayList.class);
    }

    public static Serializable getPostFeedbacksObject(Intent intent) {
        return intent.getSerializableExtra("intent_post_feedbacks", (Class) Object.class);
    }

    public static <T> T getParcelable(Intent intent, String key, Class<T> clazz) {
        // The typed read returns null when the stored value is not of clazz.
        return intent.getParcelableExtra(key, clazz);
    }

    public static Serializable getStaffList(Bundle bundle) {
        // Bundle keys are case-sensitive, so writers must use this upper-case key.
        return bundle.getSerializable("INTENT_STAFF_LIST", ArrayList.class);
    }

    public static OnBackInvokedCallback toBackInvokedCallback(Object object) {
        // Throws ClassCastException for any other type; null passes through unchanged.
        return (OnBackInvokedCallback) object;
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher,
                                            OnBackInvokedCallback callback) {
        // Overlay priority places the callback ahead of those registered at default priority, so
        // it receives back events first.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static Object readQuestion(Parcel parcel, ClassLoader classLoader) {
        // Reads the next value in the parcel, so reads must follow the order of the writes;
        // classLoader resolves the classes during deserialization.
        return parcel.readSerializable(classLoader, SettingEntity.Question.class);
    }

    public static Object readArrayList(Parcel parcel, ClassLoader classLoader) {
        return parcel.readSerializable(classLoader, ArrayList.class);
    }
}
