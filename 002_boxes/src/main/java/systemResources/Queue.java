/*
 * Makes a FIFO queue out of a Stack: insert adds at index 0 and remove pops from the end, so the
 * oldest element leaves first.
 */
package systemResources;

import java.util.Stack;

public class Queue extends Stack {
  public void insert(Object x){insertElementAt(x,0);}
  public Object remove() {return pop();}
  public String toString(){
    String s="";
    if (size()==0) s="{}";
    else {
      s="{";
      for (int i=size()-1;i>0;i--) s=s+elementAt(i)+",";
      s=s+elementAt(0)+"}";
    }
    return s;
  }
}
