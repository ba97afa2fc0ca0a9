/*
 * Gson type token that captures the generic type List<? extends DiaryEntity> for reading diary
 * lists.
 */
package app.sync;

import au.com.dortelio.entity.DiaryEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class DiaryListToken extends TypeToken<List<? extends DiaryEntity>> {
}
