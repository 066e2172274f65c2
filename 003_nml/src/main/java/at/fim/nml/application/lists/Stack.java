package at.fim.nml.application.lists;

import at.fim.nml.application.GlobalConfig;
import at.fim.nml.application.NMLEventHandler;
import at.fim.nml.application.command.DeleteCommand;
import at.fim.nml.application.command.DeleteListCommand;
import at.fim.nml.application.command.InsertCommand;
import at.fim.nml.application.layout.ImagePanel;
import at.fim.nml.application.views.ListView;
import at.fim.nml.application.views.SchemeView;
import at.fim.nml.base.DomainObject;
import at.fim.nml.base.Lang;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.LinkedList;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * This class represents a list of elements, which is traversed Last-In First-Out.<BR>
 * This means, that new Elements are added at first element of the list, and can
 * only be removed at begin of list!<BR>
 * This class extends the abstract class <code>NMLList</code>.
 * @see NMLList
 */

public class Stack extends NMLList {
     /**
      * Paints the complete stack: a header panel and a vertical
      * panel containing an image panel for every element.
      * @overrides paint in NMLList
      */
     public void paint() {

       //paint list label panel
       JPanel headerPanel = ListView.getStackHeaderPanel(factory,"Stack");

       // Two columns, header on the left and the stack on the right; the BorderLayout constraint
       // passed later has no effect under a GridLayout.
       component.setLayout(new GridLayout(1, 2));
       component.add(headerPanel);
       JScrollPane listPane = factory.createScrollPane();
       listPane.setBorder(null);
       JPanel listPanel = factory.createPaintPanel();
       listPanel.setLayout(new GridLayout(1,1));


       JPanel imagePanel = factory.createPaintPanel();
       BoxLayout layout = new BoxLayout(imagePanel,BoxLayout.Y_AXIS);
       imagePanel.setLayout(layout);

       int i = 0;
       for (i = 0; i < super.getDomainObjectList().size(); i++) {
         DomainObject o = (DomainObject) super.getDomainObjectList().get(i);
         ImagePanel lightPanel;
         if(GlobalConfig.getView() instanceof SchemeView){
           // Stack elements are drawn without horizontal connectors; vertical connector panels are
           // placed between them instead.
           ImagePanel panel = factory.createImagePanel(o,false);
           panel.setImage(SCHEME_IMAGE);
           imagePanel.add(panel);
           lightPanel = panel;
         } else{
           ImagePanel panel = factory.createImagePanel(o,false);
           lightPanel = panel;
           imagePanel.add(panel);
         }

         // A connector is added between elements only, never after the last one.
         if(i+1 != super.getDomainObjectList().size()){  imagePanel.add(factory.createVerticalConnectPanel());

         }
         //repaint if was inserted before
         if (o.equals(inserted)) {
           NMLEventHandler.checkListSelection(lightPanel, true);
         }
       }


       // Short stacks are padded with blank panels so they keep their height: with 3 elements, 7
       // fillers are added.
       if (super.getDomainObjectList().size() < 5) {
         int fillerCount = 10 - super.getDomainObjectList().size();
         for (int j = 0; j < fillerCount; j++) {
           JPanel help = factory.createPaintPanel();
           help.setSize(85,85);
           imagePanel.add(help);
         }
       }

       //Add Elements to list Panel
       listPanel.add(factory.createPaintPanel());
       listPanel.add(imagePanel);
       listPanel.add(factory.createPaintPanel());

       //List Panel contains flow layout pane
       listPane.setViewportView(listPanel);
       component.add(listPane, BorderLayout.CENTER);

       //repaint component!
       component.repaint();
       component.revalidate();
     }

     /**
      * Clears the all NMLList specific ImagePanels, removes all widgets
      * from the component and re-paints this list.
      */
     public void repaint() {
       // Overridden so that a repaint runs the stack's own paint.
       NMLEventHandler.clearListImagePanels();
       component.removeAll();
       paint();
     }

     public LinkedList getCommandList() {
       LinkedList ret = new LinkedList();

       ret.add(new InsertCommand(this));
       ret.add(new DeleteCommand(this));
       ret.add(new DeleteListCommand(this));

       return ret;
     }



     /**
      * Inserts an <code>DomainObject</code> into the Stack.
      * @param anObject DomainObject
      * @overrides insert in NMLList
      */
     public void insert(DomainObject anObject) {
       // The base insertAtBegin already checks the selection mode, asks for the value and
       // repaints; the top of the stack is the head of the list.
       super.insertAtBegin(anObject);

       repaint();
     }

     /**
      * Overides the delete method of the super class.
      * In a stack lilst only the first list element can be deleted!
      * @param anObject DomainObject
     */
     public void delete(DomainObject anObject) {
       if (checkSelection(true, false)) {

       // Only the head, the newest element, may be removed; getFirst throws if the stack is empty.
       if(anObject.equals(domainObjectList.getFirst())){
		domainObjectList.remove(anObject);
		repaint();
       }
       else{
       JOptionPane.showMessageDialog(GlobalConfig.getApplet(),
                                     "Dies ist ein Stack!\nIn einem Stack darf nur das erste Element gelöscht werden!");
       }
       // The highlight is cleared whether or not the delete was allowed.
       inserted = null;
       }
     }

     /**
      * Returns the name of this list.
      * @return name of this list
      */
     public String toString() {
       return Lang.getText("Stack");
     }

}
