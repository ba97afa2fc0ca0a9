/*
 * Gson type token capturing List<? extends ReportEntity> so the element type survives erasure.
 */
package app.report;

import au.com.dortelio.entity.ReportEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ReportEntityListTokenA extends TypeToken<List<? extends ReportEntity>> {
}
