/*
 * Stand-in for the JFreeChart 0.9 class of this name, which no registry serves: it holds the
 * chart that JFreeChart 1.0 built.
 */
package com.jrefinery.chart;

public class JFreeChart {

  final org.jfree.chart.JFreeChart chart;

  JFreeChart(org.jfree.chart.JFreeChart chart) {
    this.chart = chart;
  }
}
