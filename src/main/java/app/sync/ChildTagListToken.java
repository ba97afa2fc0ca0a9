/*
 * Gson type token that captures the generic type List<? extends ChildTagEntity> for reading child
 * tag lists.
 */
package app.sync;

import au.com.dortelio.entity.ChildTagEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ChildTagListToken extends TypeToken<List<? extends ChildTagEntity>> {
}
