/*
 * Gson type token that captures the generic type List<? extends ReportEntity> for reading report
 * lists.
 */
package app.sync;

import au.com.dortelio.entity.ReportEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ReportListToken extends TypeToken<List<? extends ReportEntity>> {
}
