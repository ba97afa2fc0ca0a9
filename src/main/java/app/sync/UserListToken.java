/*
 * Gson type token that captures the generic type List<? extends UserEntity> for reading user
 * lists.
 */
package app.sync;

import au.com.dortelio.entity.UserEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class UserListToken extends TypeToken<List<? extends UserEntity>> {
}
