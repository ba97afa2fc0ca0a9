/*
 * When apply receives a measured size, adds a bar at the given position to the chart with the
 * given callback: horizontal when measureType is 0, vertical for any other value.
 */
package app.barchart;

import au.com.dortelio.ui.view.barchart.BarChart;

/** Adds a bar to the chart once the measured size is known. */
public final class BarChartAction {
    public final int measureType;
    public final BarChart chart;
    public final int position;
    public final BarChartModel callback;

    public BarChartAction(BarChart chart, int position, BarChartModel callback, int measureType) {
        this.measureType = measureType;
        this.chart = chart;
        this.position = position;
        this.callback = callback;
    }

    /**
     * The size is passed on unchanged; the listener decides whether it is a height or a width.
     */
    public final void apply(int width) {
        switch (measureType) {
            case 0 -> chart.addHorizontalBar(position, width, callback);
            default -> chart.addVerticalBar(position, width, callback);
        }
    }
}
