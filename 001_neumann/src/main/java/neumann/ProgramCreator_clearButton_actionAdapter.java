/*
 * Passes action events from the clear button to ProgramCreator.clearButton_actionPerformed, which
 * resets the program being built.
 */
package neumann;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProgramCreator_clearButton_actionAdapter implements ActionListener {
    ProgramCreator adaptee;

    ProgramCreator_clearButton_actionAdapter(ProgramCreator adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.clearButton_actionPerformed(e);
    }
}
