package solriRio;

public class OrderedWeightList extends WeightList {
  public OrderedWeightList() { super(); }
  
  // keeps the weights ordered by their home x coordinate, skipping duplicates
  public void insertWeight(Weight w) {
    int i;
    for (i=0; i<size(); i++) {
      Weight weight = weightAt(i);
      if (weight.home.x == w.home.x) return;
      if (weight.home.x > w.home.x) break;
    }
    insertElementAt(w,i);
  }
}
