/*
 * Gson type token that captures the generic type List<? extends UserEntity> for reading archived
 * user lists.
 */
package app.sync;

import au.com.dortelio.entity.UserEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class UserArchiveListToken extends TypeToken<List<? extends UserEntity>> {
}
