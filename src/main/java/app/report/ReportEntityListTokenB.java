/*
 * Gson token for the same type as ReportEntityListTokenA, List<? extends ReportEntity>.
 */
package app.report;

import au.com.dortelio.entity.ReportEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ReportEntityListTokenB extends TypeToken<List<? extends ReportEntity>> {
}
