/*
 * Stand-in for the JFreeChart 0.9 class of this name, which no registry serves: it holds the
 * values by series and category and hands them to JFreeChart 1.0's dataset.
 */
package com.jrefinery.data;

public class DefaultCategoryDataset extends org.jfree.data.category.DefaultCategoryDataset {

  private final double[][] data;

  /**
   * @param data the values, one row per series, one column per category
   */
  public DefaultCategoryDataset(double[][] data) {
    this.data = data;
  }

  public void setCategories(String[] categories) {
    clear();
    for (int series = 0; series < data.length; series++)
      for (int i = 0; i < categories.length; i++)
        addValue(data[series][i], "Series " + (series + 1), categories[i]);
  }
}
