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
        addValue(data[series][i], "Series " + (series + 1), new Category(i, categories[i]));
  }

  /**
   * A column of its own for each category, even where two have the same label: JFreeChart 1.0
   * keys the columns, 0.9 counted them.
   */
  static class Category implements Comparable<Category> {

    final int index;
    final String label;

    Category(int index, String label) {
      this.index = index;
      this.label = label;
    }

    public boolean equals(Object o) {
      return o instanceof Category && ((Category) o).index == index;
    }

    public int hashCode() {
      return index;
    }

    public int compareTo(Category other) {
      return Integer.compare(index, other.index);
    }

    public String toString() {
      return label;
    }
  }
}
