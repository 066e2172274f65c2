/*
 * Stand-in for the JFreeChart 0.9 class of this name, which no registry serves: JFreeChart 1.0's
 * panel draws the chart.
 */
package com.jrefinery.chart;

public class ChartPanel extends org.jfree.chart.ChartPanel {

  public ChartPanel(JFreeChart chart) {
    super(chart.chart);
  }
}
