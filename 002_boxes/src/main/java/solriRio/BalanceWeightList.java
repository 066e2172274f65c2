/*
 * Keeps each weight in a fixed slot given by its homeIndex and swaps in an invisible Stub on
 * removal, so later slots keep their positions.
 */
package solriRio;

///////////////////////////////////////////////////////////////////////////////

class BalanceWeightList extends WeightList {

  private final Balance balance;

  BalanceWeightList(Balance balance) {
    this.balance = balance;
  }

  public void insertWeight(Weight w) {
    if (contains(w)) return;

    // A first insert appends the weight and records its slot; a later insert overwrites whatever
    // currently holds that slot.
    if (w.homeIndex < 0) {
      w.homeIndex = size();
      addElement(w);
    }
    else {
      setElementAt(w, w.homeIndex);
    }
  }

  public void removeWeight(Weight w) {
    setElementAt(balance.new Stub(w), w.homeIndex);
  }

}
