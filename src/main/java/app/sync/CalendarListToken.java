/*
 * Gson type token that captures the generic type List<? extends CalendarEntity> for reading
 * calendar lists.
 */
package app.sync;

import au.com.dortelio.entity.CalendarEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CalendarListToken extends TypeToken<List<? extends CalendarEntity>> {
}
