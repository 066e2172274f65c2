/*
 * Routes the OK button's action events to ProgramCreator, which appends HALT and closes the
 * dialog.
 */
package neumann;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProgramCreator_okButton_actionAdapter implements ActionListener {
    ProgramCreator adaptee;

    ProgramCreator_okButton_actionAdapter(ProgramCreator adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.okButton_actionPerformed(e);
    }
}
