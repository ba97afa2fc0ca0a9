/*
 * Gson type token that captures the generic type List<? extends TimeSheetEntity> for reading
 * timesheet lists.
 */
package app.sync;

import au.com.dortelio.entity.TimeSheetEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TimeSheetListToken extends TypeToken<List<? extends TimeSheetEntity>> {
}
