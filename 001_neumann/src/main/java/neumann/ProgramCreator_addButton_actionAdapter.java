/*
 * Forwards every action event from the add button to ProgramCreator's addButton_actionPerformed,
 * which adds one step.
 */
package neumann;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProgramCreator_addButton_actionAdapter implements ActionListener {
    ProgramCreator adaptee;

    ProgramCreator_addButton_actionAdapter(ProgramCreator adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.addButton_actionPerformed(e);
    }
}
