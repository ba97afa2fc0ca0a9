/*
 * Captures the generic UserEntity list type so Gson can deserialise it.
 */
package app.dortelio.helper;

import au.com.dortelio.entity.UserEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class UserListTypeToken extends TypeToken<List<? extends UserEntity>> {
}
