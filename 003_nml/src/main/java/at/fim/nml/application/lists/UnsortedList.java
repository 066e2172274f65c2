package at.fim.nml.application.lists;

import at.fim.nml.application.command.DeleteCommand;
import at.fim.nml.application.command.DeleteListCommand;
import at.fim.nml.application.command.InsertAfterCommand;
import at.fim.nml.application.command.InsertAtBeginCommand;
import at.fim.nml.application.command.InsertAtEndCommand;
import at.fim.nml.base.Lang;

import java.util.LinkedList;

/**
 * This class represents a list of elements, which can be traversed in every direction.<BR>
 * This class extends the abstract class <code>NMLList</code>.
 * @see NMLList
 * @see Stack
 */
public class UnsortedList extends NMLList {

  /**
   * Returns the commands for using this list.
   * @return LinkedList with inserts, deletes and delete list commands
   */
  public LinkedList getCommandList() {
    LinkedList ret = new LinkedList();

    // Insertion is allowed at either end or after a chosen element, unlike the restricted lists;
    // delete removes any selected element.
    ret.add(new InsertAtBeginCommand(this));
    ret.add(new InsertAtEndCommand(this));
    ret.add(new InsertAfterCommand(this));
    ret.add(new DeleteCommand(this));
    ret.add(new DeleteListCommand(this));

    return ret;
  }

  /**
      * Paints the complete list using the paint method of the superclass.
      * @overrides paint in NMLList
      */
  public void paint() {
    // The base layout is used unchanged: a horizontal row of connected elements.
    super.paint();
  }

  /**
      * Returns the name of this list.
      * @return name of this list
      */
  public String toString() {
    return Lang.getText("Unsortierte Liste");
  }
}
