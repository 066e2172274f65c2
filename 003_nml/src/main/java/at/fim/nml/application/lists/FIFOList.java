package at.fim.nml.application.lists;

import at.fim.nml.application.GlobalConfig;
import at.fim.nml.application.command.DeleteCommand;
import at.fim.nml.application.command.DeleteListCommand;
import at.fim.nml.application.command.InsertCommand;
import at.fim.nml.base.DomainObject;
import at.fim.nml.base.Lang;

import java.util.LinkedList;

import javax.swing.JOptionPane;

/**
 * This class represents a list of elements, which is traversed First-In First-Out.<BR>
 * This means, that new Elements are added at first element of the list, but can
 * only be removed at end of list!<BR>
 * This class extends the abstract class <code>NMLList</code>.
 * @see NMLList
 */
public class FIFOList extends NMLList {

  /**
   * Returns the commands for using the FIFO list.
   * @return LinkedList with insert, delete and delete list commands
   */
  public LinkedList getCommandList() {
    // Only the plain insert command is offered, so callers cannot place elements anywhere but the
    // head.
    LinkedList ret = new LinkedList();

    ret.add(new InsertCommand(this));
    ret.add(new DeleteCommand(this));
    ret.add(new DeleteListCommand(this));

    return ret;
  }

  /**
   * Inserts an <code>DomainObject</code> at the begin of the FIFO list.
   * @param anObject DomainObject
   * @overrides insert in NMLList
   */
  public void insert(DomainObject anObject) {
    // The base insertAtBegin already runs the selection check, the value dialog and a repaint, so
    // a cancelled or rejected value leaves the list unchanged.
    super.insertAtBegin(anObject);
    // A second repaint after insertAtBegin, so the list is redrawn even when the insert was
    // refused.
    super.repaint();
  }

  /**
   * Overides the delete method of the super class.<BR>
   * In a FIFO List only the last list element can be deleted!
   * @param anObject DomainObject
   */
  public void delete(DomainObject anObject) {
    if (checkSelection(true, false)) {

      // Only the tail can be removed, because elements enter at the head and the oldest one
      // therefore sits at the end.
      if (anObject.equals(domainObjectList.getLast())) {
        domainObjectList.remove(anObject);
        repaint();
      } else {
        JOptionPane.showMessageDialog(GlobalConfig.getApplet(),
                                      "Dies ist eine First IN First OUT Liste!\n" +
                                      "In dieser darf nur das letzte Element gelöscht werden!");
      }
      // Cleared on both paths so the next paint does not highlight a previously inserted element.
      inserted = null;
    }
  }

  /**
      * Paints the complete list using the paint method of the superclass.
      * @overrides paint in NMLList
      */
  public void paint() {
    super.paint();
  }

  /**
      * Returns the name of this list.
      * @return name of this list
      */
  public String toString() {
    // The label is looked up through Lang, and paint translates it once more for the header.
    return Lang.getText("First in First out");
  }

}
