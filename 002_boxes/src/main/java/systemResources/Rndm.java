package systemResources;

import java.util.Random;

public class Rndm {
  static Random rndm = new Random();
  public static int nextInt(int n) {
    // Result is in 0..n-1; n of zero or less gives 0.
    if (n>0) return Math.abs(rndm.nextInt()%n);
    else return 0;
  }
}
