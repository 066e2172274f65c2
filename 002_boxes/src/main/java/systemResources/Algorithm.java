/*
 * Displays algorithm text lines in a hidden AWT panel, highlighting an inclusive range of lines
 * and showing up to maxData data rows below them in braces. Every static method drives the last
 * constructed instance, so one must exist first. setText shows the panel and resets its state, and
 * select then moves the highlight.
 */
package systemResources;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;
import java.util.StringTokenizer;

public class Algorithm extends Panel {

  static             Algorithm   algorithm;
  static final int  maxProg   = 24,maxData=4,fontHeight = 15;
           int     width,height,
                   selectFrom,
                   selectTo,
                   dataCount;
           String[] text;
           String[] data = new String[maxData];

  public Algorithm() {
    algorithm=this;
    setVisible(false);
  }

  public static void close() {algorithm.setVisible(false);}

  public static void setText(String[] s){
    algorithm.text=s;
    // Setting both ends to -1 highlights nothing, because line indices start at 0.
    algorithm.selectFrom=-1;
    algorithm.selectTo=-1;
    algorithm.dataCount=0;
    for (int i=0;i<maxData;i++) algorithm.data[i]="";
    algorithm.setVisible(true);
    algorithm.repaint();
  }

  public static void select(int from,int to){
    algorithm.selectFrom=from;
    algorithm.selectTo=to;
    algorithm.dataCount=0;
    algorithm.repaint();
  }

  public static void select(int from,int to,String s){
    algorithm.selectFrom=from;
    algorithm.selectTo=to;
    // Empty pieces between newlines are skipped, and s must split into at most maxData pieces.
    StringTokenizer tokenizer=new StringTokenizer(s,"\n");
    algorithm.dataCount=0;
    while (tokenizer.hasMoreTokens()) algorithm.data[algorithm.dataCount++]=tokenizer.nextToken();
    algorithm.repaint();
  }

  public void setSize(int w,int h){
    super.setSize(w,h);
    width=w;
    height=h;
  }

  public void setBounds(int x,int y,int w,int h){
    super.setBounds(x,y,w,h);
    width=w;
    height=h;
  }

  public void paint(Graphics g){
    int    y;
    String s;
    Color  color;
    y=0;
    for (int i=0;i<text.length;i++) {
      color=g.getColor();
      if (selectFrom<=i&i<=selectTo) g.setColor(Sys.selectedLabelColor);
      s=text[i];
      g.drawString(s,0,y+=fontHeight);
      g.setColor(color);
    }
    // One blank row comes before the data rows: after three text lines at 15, 30 and 45, the first
    // data row sits at 75.
    y+=fontHeight;
    color=g.getColor();
    for (int i=0;i<dataCount;i++) {
      g.setColor(Sys.selectedLabelColor);
      s="{"+data[i]+"}";
      g.drawString(s,0,y+=fontHeight);
    }
    g.setColor(color);
  }
}
