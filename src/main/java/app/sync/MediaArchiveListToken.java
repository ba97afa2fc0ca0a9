/*
 * Gson type token that captures the generic type List<? extends MediaEntity> for reading archived
 * media lists.
 */
package app.sync;

import au.com.dortelio.entity.MediaEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MediaArchiveListToken extends TypeToken<List<? extends MediaEntity>> {
}
