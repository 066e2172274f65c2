package at.fim.nml.application.lists;

import at.fim.nml.application.GlobalConfig;
import at.fim.nml.application.NMLEventHandler;
import at.fim.nml.application.SelectionException;
import at.fim.nml.application.layout.ImagePanel;
import at.fim.nml.application.layout.WidgetFactory;
import at.fim.nml.application.views.ListView;
import at.fim.nml.application.views.SchemeView;
import at.fim.nml.base.Debug;
import at.fim.nml.base.DomainObject;
import at.fim.nml.base.Helper;
import at.fim.nml.base.InputException;
import at.fim.nml.base.Lang;
import at.fim.nml.base.ValueCheck;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.LinkedList;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The abstract class NMLList represents the generic behavior of the lists.<BR>
 * This class contains:<BR>
 * <UL>
 * <LI>the java component which represents its complete graphical appearance
 * <LI>the elements which this list contains
 * </UL>
 * Subclasses of this class take care of how the content of the list can be traversed.
 * @see Stack
 * @see UnsortedList
 */
public abstract class NMLList {

  /**
   * Path to the image which is used if list is displayed in the scheme view
   */
  public static final String SCHEME_IMAGE = "config/images/scheme.jpg";

  /**
   * LinkedList containing elements which represents the values of the list.
   */
  protected LinkedList domainObjectList; //List containing objects of this list.

  /**
   * JComponent, which is the visible graphical representation of this list.
   */
  protected JComponent component;

  /**
   * WidgetFactory, which creates the widgets used for the graphical user interface.
   */
  protected WidgetFactory factory;
  //numerator and denominator of the last entered number value
  protected int numerator = 0;
  protected int denominator = 0;
  protected DomainObject inserted;

  private ImagePanel lightPanel; //the current image panel containing a light for selection

  /**
   * Creates an empty list of domain objects. Every Subclass of this class
   * has to provide a constructor with the same method header and at least either
   * has to call this super constructor or initialise the <code>domainObjectList</code>
   * in another way.
   */
  public NMLList() {
    this.domainObjectList = new LinkedList();
  }

  /**
   * Returns the number of elements in this list.
   * @return number of elements in this list
   */
  public int getNrOfElements() {
    return domainObjectList.size();
  }

  /**
   * Calculates the average of the values of domain objects in this list.
   * @return average of all domain objects
   */
  public double getAvg() {
    double sum = getSum();
    // A zero sum returns 0 without dividing, which also covers the empty list; a non-zero sum is
    // recomputed and divided by the element count, e.g. 3, 4, 5 gives 12 / 3 = 4.0.
    if (sum == 0) {
      return 0;
    } else {
      return Helper.round(getSum() / getNrOfElements());
    }
  }

  /**
   * Calculates the sum of the values of domain objects in this list.
   * In the number domain the number of the main attribute is used,
   * otherwise its value.
   * @return sum of all domain objects
   */
  public double getSum() {
    double ret = 0;

    // The number domain is recognised only by this exact German domain name; there the value comes
    // from getNumber instead of getValue.
    if (GlobalConfig.getDomain().getName().equals(GlobalConfig.ZAHLEN_DOMÄNE)) {
      for (int i = 0; i < domainObjectList.size(); i++) {
        ret = (ret +
           Double.parseDouble((String) ( (DomainObject) domainObjectList.get(i)).
                              getMainAttribute().getNumber()));

      }

    } else {

      for (int i = 0; i < domainObjectList.size(); i++) {
        DomainObject d = (DomainObject) domainObjectList.get(i);
        // Each value must be a numeric string, otherwise the parse throws NumberFormatException.
        Double du = new Double(d.getMainAttribute().getValue().toString());
        ret = ret + du;
      }
    }
    return ret;
  }

  /**
   * Shows a dialog with the given title and message in the center of applet.
   * @param title String
   * @param message String
   */
  public static void showDialog(String title, String message) {
    JOptionPane.showMessageDialog(GlobalConfig.getApplet(),
                                  message,
                                  title,
                                  JOptionPane.INFORMATION_MESSAGE);
  }

  /**
   * Clears the all NMLList specific ImagePanels, removes all widgets
   * from the component and re-paints this list.
   */
  public void repaint() {
    // Old image panels are dropped before the component is emptied and rebuilt, so the handler
    // never keeps panels that are no longer shown.
    NMLEventHandler.clearListImagePanels();
    component.removeAll();
    paint();
  }

  /**
   * Paints the complete list: a header panel and a scrollable panel
   * containing an image panel for every element.
   */
  public void paint() {

    //paint list label panel
    JPanel headerPanel = ListView.getHeaderPanel(factory, Lang.getText(toString()));

    component.setLayout(new BorderLayout());
    component.add(headerPanel, BorderLayout.NORTH);

    //paint list value panel
    JScrollPane listPane = factory.createScrollPane();
    listPane.setBorder(null);
    JPanel listPanel = factory.createPaintPanel();
    listPanel.setLayout(new GridLayout(2, 1));

    JPanel imagePanel = factory.createPaintPanel();
    FlowLayout layout = new FlowLayout();
    layout.setAlignment(FlowLayout.LEFT);
    imagePanel.setLayout(layout);

    int i = 0;
    for (i = 0; i < domainObjectList.size(); i++) {
      // Every element except the last is drawn with a connector to its successor.
      boolean connect = true;
      DomainObject o = (DomainObject) domainObjectList.get(i);
      //don't connect last element
      if (i + 1 == domainObjectList.size()) {
        connect = false;
      }
      if (GlobalConfig.getView() instanceof SchemeView) {
        ImagePanel panel = factory.createImagePanel(o, connect);
        // lightPanel always ends up holding the panel of the last element drawn.
        lightPanel = panel;
        lightPanel.setImage(SCHEME_IMAGE);
        imagePanel.add(lightPanel);
      } else {
        ImagePanel panel = factory.createImagePanel(o, connect);
        lightPanel = panel;
        imagePanel.add(lightPanel);
      }

      // The element added by the most recent insert is drawn highlighted; inserted is null after a
      // delete, so nothing matches.
      if (o.equals(inserted)) {
        NMLEventHandler.checkListSelection(lightPanel, true);
      }

    }
    //set preferred size of list panel so that scrollbars are shown when needed!
    listPanel.setPreferredSize(new Dimension( (domainObjectList.size() * 53 * 2),
                                             220));

    //Add Elements to list Panel
    listPanel.add(factory.createPaintPanel());
    listPanel.add(imagePanel);

    //List Panel contains flow layout pane
    listPane.setViewportView(listPanel);
    component.add(listPane, BorderLayout.CENTER);

    //repaint component!
    component.repaint();
    component.revalidate();

  }

  /**
   * Get all commands, which are valid for this list.
   * This method is abstract and has to be implemented in subclasses.
   * @return LinkedList containing commands
   */
  public abstract LinkedList getCommandList();

  /**
   * Inserts an <code>DomainObject</code> into the List.
   * By default new elements are appended at the end. Subclasses however
   * can override this behavior.
   * @see Stack#insert(DomainObject)
   * @see FIFOList#insert(DomainObject)
   * @see SortedList#insert(DomainObject)
   * @param anObject DomainObject
   */
  public void insert(DomainObject anObject) {
    // Short-circuit order matters: the value dialog only opens when the selection mode allows an
    // insert, and nothing is added if the user cancels.
    if (checkSelection(false,true) && setAttribute(anObject)) {
      inserted = anObject;
      domainObjectList.add(anObject);
      repaint();
    }
  }

  /**
   * Sets showAttribute property for all Labels in this list and
   * repaints the list.
   * @param show boolean
   */
  public void setShowAttribute(boolean show) {
    GlobalConfig.setShowAttribute(show);
    repaint();
  }

  /**
   * Checks if the selection mode which is set in the configuration of
   * the program is set correct for the command executed.<BR>
   * If the mode is set correct, the method returns true, otherwise false.<BR>
   * If neccessary a corresponding user hint is displayed.
   * @param selectionNeeded true if the command operates on existing domainobject
   * @param insert true if the command inserts an element
   * @return true if mode is set correct
   */
  protected boolean checkSelection(boolean selectionNeeded, boolean insert) {
    try {
      GlobalConfig.checkSelection(selectionNeeded, insert);
      return true;
    } catch (SelectionException e) {
      JOptionPane.showMessageDialog(GlobalConfig.getApplet(),
                                    e.getMessage());
      return false;
    }
  }

  /**
   * Delete the given element from list
   * @param anObject DomainObject to delete
   */
  public void delete(DomainObject anObject) {
    if (checkSelection(true, false)) {
      // The highlight is cleared before removal; a missing element leaves the list unchanged but
      // it is still redrawn.
      inserted = null;
      domainObjectList.remove(anObject);
      repaint();
    }
  }

  /**
   * Deletes an <code>DomainObject</code> at end of list.
   */
  public void deleteAtEnd() {
    if (checkSelection(false, false) && !domainObjectList.isEmpty()) {
      inserted = null;
      domainObjectList.removeLast();
      repaint();
    }
  }

  /**
   * Deletes an <code>DomainObject</code> at begin of list.
   */
  public void deleteAtBegin() {
    if (checkSelection(false, false) && !domainObjectList.isEmpty()) {
      inserted = null;
      domainObjectList.removeFirst();
      repaint();
    }
  }

  /**
   * Inserts an <code>DomainObject</code> into the List at begin.
   * @param anObject DomainObject
   */
  public void insertAtBegin(DomainObject anObject) {
    if (checkSelection(false,true) && setAttribute(anObject)) {
      inserted = anObject;
      domainObjectList.addFirst(anObject);
      repaint();
    }
  }

  /**
   * Inserts an <code>DomainObject</code> directly after the given target element.
   * @see NMLList#insert(at.fim.nml.base.DomainObject)
   * @param target DomainObject to insert after
   * @param insertOb DomainObject to insert
   */
  public void insertAfter(DomainObject target,
                          DomainObject insertOb) {
    if (checkSelection(true,true) && setAttribute(insertOb)) {
      inserted = insertOb;
      // indexOf returns -1 when target is absent, so the new element then goes to the front.
      int index = domainObjectList.indexOf(target);
      domainObjectList.add(++index, insertOb);
      repaint();
    }
  }

  /**
   * Inserts an <code>DomainObject</code> at end of list.
   * @param anObject DomainObject
   */
  public void insertAtEnd(DomainObject anObject) {
    if (checkSelection(false,true) && setAttribute(anObject)) {
      inserted = anObject;
      domainObjectList.addLast(anObject);
      repaint();
    }
  }

  /**
   * Returns the size of the of this list.
   * @return int size of NMLList
   */
  public int getSize() {
    return domainObjectList.size();
  }

  /**
   * Removes every element from this list.
   */
  public void clear() {
    domainObjectList.clear();
    repaint();
  }

  /**
   * Returns the <code>DomainObject</code> at the specified position in this list.
   * @param index Index of the element to return.
   * @return DomainObject at the specified position in this list.
   */
  public DomainObject getObject(int index) {
    return (DomainObject) domainObjectList.get(index);
  }

  /**
   * Returns all <code>DomainObject</code> which are in this list.
   * @return LinkedList with DomainObjects
   */
  public LinkedList getDomainObjectList() {
    // The live list is returned, so callers, including the sort in SortedList, change this list
    // directly.
    return domainObjectList;
  }

  /**
   * Stores the given JComponent.
   * @param component JComponent, which displays the elements of the list
   */
  public void setComponent(JComponent component) {
    this.component = component;
  }

  /**
   * Stores the given WidgetFactory.
   * @param factory WidgetFactory, which creates all necessary widgets used to display the list.
   */
  public void setFactory(WidgetFactory factory) {
    this.factory = factory;
  }

  /**
   * Lets the user set the value of the mainAttribute of the DomainObject.
   * @param object DomainObject
   */
  private boolean setAttribute(DomainObject object) {
    //check if value are randomly returned or asked directly from user
    if (GlobalConfig.isRandom()) {
      // In random mode no dialog is shown and the insert always goes ahead.
      Object o = object.getRandomValue();
      object.setAttributeValue  (object.getMainAttribute().toString(),o);
      return true;

      //check which domain is set to display correct input dialog
    } else if (GlobalConfig.getDomain().getName().equals(GlobalConfig.ZAHLEN_DOMÄNE)) {

      // A null answer means the dialog was cancelled, and the method then returns false so the
      // caller skips the insert.
      String s = JOptionPane.showInputDialog(GlobalConfig.getApplet(),
                                             "Geben Sie einen gültigen Wert für den Zahlenbereich ein\n" +
                                             "(Bruchstriche werden mit / gekennzeichnet)",
                                             "Werteingabe",
                                             JOptionPane.INFORMATION_MESSAGE);
      if (s != null) {
        //parse , to . in case user entered e.g. 12,5
        s = s.replace(',', '.');

        try {
          checkNumberValue(object, s);
          object.setAttributeValue(object.getMainAttribute().toString(),
                                   s);
          // The denominator is reset after every attempt, so a plain integer entered next is not
          // checked as a fraction left over from earlier.
          this.denominator = 0;
        } catch (InputException e) {
          JOptionPane.showMessageDialog(GlobalConfig.getApplet(),
                                        e.getMessage(),
                                        "Ungültiger Wert",
                                        JOptionPane.INFORMATION_MESSAGE);
          this.denominator = 0;
          return false;
        }
        return true;
      } else {
        return false;
      }

    } else {

      //get max and min values from DomainObject
      float max = object.getMainAttribute().maxVal;
      float min = object.getMainAttribute().minVal;

      // -1 is the fallback for unparsable input; it is only rejected when it lies outside
      // min..max.
      double val = -1;

      String s = JOptionPane.showInputDialog(GlobalConfig.getApplet(),
                                             "Gültige Werte für das Attribut reichen von " +
                                             min + " bis " + max +
                                             "\nBitte geben sie den gewünschten Wert ein:",
                                             "Werteingabe",
                                             JOptionPane.INFORMATION_MESSAGE);
      if (s != null) {

        //parse , to . in case user entered e.g. 12,5
        s = s.replace(',', '.');

        try {
          val = Double.parseDouble(s.replace(',', '.'));
        } catch (Exception e) {
          val = -1;
        }

        //check if value is in given range for current DomainObject attribute
        if ( (val > max) || (val < min)) {

          JOptionPane.showMessageDialog(GlobalConfig.getApplet(),
                                        "Der von Ihnen eingegebene Wert ist nicht gültig!\nGültige Werte für das Attribut reichen von " +
                                        min + " bis " + max + " .",
                                        "Ungültiger Attributwert",
                                        JOptionPane.INFORMATION_MESSAGE);
          return false;
        } else {
          // The raw text is parsed again; it was already converted from comma to dot, so 12,5
          // becomes 12.5, and the value is rounded before it is stored.
          double v = Double.parseDouble(s);
          object.setAttributeValue(object.getMainAttribute().toString(),
                                   new Double(Helper.round(v)));
          return true;
        }

      } else {
        return false;
      }

    }
  }

  /**
   * checks the input value for correct type and domain.
   * @param o DomainObject
   * @param number String
   * @throws InputException if entered value is not valid for the given domain
   */
  private void checkNumberValue(DomainObject o, String number) throws
      InputException {

    //0: Q, 1: Z, 2 Z+, 3 Z-, 4 N
    int i = 0;
    // The domain code defaults to 0 and is set only when the object name matches one of these
    // exact strings.
    boolean isInt = false;

    if (o.getName().equals("{Z} - Ganze Zahlen")) {
      i = 1;
    }
    if (o.getName().equals("{N} - Natürliche Zahlen")) {
      i = 4;
    }
    if (o.getName().equals("{Z+} - Pos. Ganze Zahlen")) {
      i = 2;
    }
    if (o.getName().equals("{Z-} - Neg. Ganze Zahlen")) {
      i = 3;
    }
    String first = number;
    String last = "";
    //check if fraction
    int j;
    // j stops at the first slash, or at the end of the string when there is none.
    for (j = 0; number.length() > j && number.charAt(j) != '/'; j++) {}

    //fraction
    if (j != number.length()) {
      first = number.substring(0, j);
      // Everything after the first slash becomes the denominator, so a second slash makes the
      // parse fail.
      last = number.substring(j + 1);
          //check for number values
      try {
        // These assignments write the shared numerator and denominator fields, which setAttribute
        // later resets.
        numerator = Integer.parseInt(first);
        denominator = Integer.parseInt(last);
      } catch (Exception e) {
        throw new InputException(
            Lang.getText("Eingabe von Ungültigen Zeichen!"));
      }
    } else {
      //check for number values
      try {
        numerator = Integer.parseInt(first);
        isInt = true;
      } catch (Exception e) {
        throw new InputException(
            Lang.getText("Eingabe von Ungültigen Zeichen!"));
      }
    }
    //check numberic values and throw exception if wrong
    switch (i) {
      case 0:
        ValueCheck.checkQ(numerator, denominator, isInt);
        break;
      case 1:
        ValueCheck.checkZ(numerator, isInt);
        break;
      case 2:
        ValueCheck.checkZPlus(numerator, isInt);
        break;
      case 3:
        ValueCheck.checkZMinus(numerator, isInt);
        break;
      case 4:
        ValueCheck.checkN(numerator, isInt);
        break;
      default:
    }

  }

  /**
   * checks if string is a double field
   * @param number String to check
   * @return true if <code>number</code> is a double
   */
  private boolean isDouble(String number) {
    try {
      Debug.println("checking number " + number);
      Double.parseDouble(number);
      Debug.println("is double");
    } catch (Exception e) {
      Debug.println("is no double");
      return false;
    }
    return true;
  }


  /**
   *  builds string to display as value of <code>DomainObject</code>
   *  from the stored numerator and denominator
   * @param number String (unused)
   * @return String with correct input
   */
  private String getNumber(String number) {

    // A zero denominator means the last input was a plain integer, e.g. numerator 5 gives "5.0",
    // while 1/4 gives "0.25".
    if (denominator != 0) {
      return String.valueOf( ( (double) numerator / denominator));
    } else {
      return String.valueOf( (double) numerator);
    }
  }

}
