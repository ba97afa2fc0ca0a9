/*
 * Gson type token that captures the generic type List<? extends NotificationEntity> for reading
 * notification lists.
 */
package app.sync;

import au.com.dortelio.entity.NotificationEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class NotificationListToken extends TypeToken<List<? extends NotificationEntity>> {
}
