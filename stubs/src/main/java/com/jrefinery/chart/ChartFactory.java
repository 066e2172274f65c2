/*
 * Stand-in for the JFreeChart 0.9 class of this name, which no registry serves: JFreeChart 1.0
 * builds the charts.
 */
package com.jrefinery.chart;

import com.jrefinery.data.DefaultCategoryDataset;

import org.jfree.chart.plot.PlotOrientation;

public class ChartFactory {

  public static JFreeChart createVerticalBarChart3D(String title, String categoryAxisLabel,
      String valueAxisLabel, DefaultCategoryDataset data, boolean legend) {
    return new JFreeChart(org.jfree.chart.ChartFactory.createBarChart3D(title, categoryAxisLabel,
        valueAxisLabel, data, PlotOrientation.VERTICAL, legend, false, false));
  }

  public static JFreeChart createLineChart(String title, String categoryAxisLabel,
      String valueAxisLabel, DefaultCategoryDataset data, boolean legend) {
    return new JFreeChart(org.jfree.chart.ChartFactory.createLineChart(title, categoryAxisLabel,
        valueAxisLabel, data, PlotOrientation.VERTICAL, legend, false, false));
  }
}
