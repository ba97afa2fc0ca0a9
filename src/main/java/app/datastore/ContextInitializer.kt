/*
 * Supplies an empty migrations list for any context, matching StoreDelegate's produceMigrations
 * parameter type.
 */
package app.datastore

import android.content.Context

public class ContextInitializer @JvmOverloads constructor() : Function1<Context, List<Any>> {
    public override operator fun invoke(context: Context): List<Any> {
        return emptyList()
    }
}
