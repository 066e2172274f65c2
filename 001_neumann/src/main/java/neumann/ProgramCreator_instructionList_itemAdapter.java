/*
 * Relays item state changes of the operation combo box to ProgramCreator, which then moves focus
 * to the operand field.
 */
package neumann;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ProgramCreator_instructionList_itemAdapter implements ItemListener {
    ProgramCreator adaptee;

    ProgramCreator_instructionList_itemAdapter(ProgramCreator adaptee) {
        this.adaptee = adaptee;
    }
    public void itemStateChanged(ItemEvent e) {
        adaptee.instructionList_itemStateChanged(e);
    }
}
