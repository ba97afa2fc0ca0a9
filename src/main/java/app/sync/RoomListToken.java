/*
 * Gson type token that captures the generic type List<? extends RoomEntity> for reading room
 * lists.
 */
package app.sync;

import au.com.dortelio.entity.RoomEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class RoomListToken extends TypeToken<List<? extends RoomEntity>> {
}
