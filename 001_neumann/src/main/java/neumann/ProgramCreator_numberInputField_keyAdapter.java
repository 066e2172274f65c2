/*
 * Forwards key presses in the operand field to ProgramCreator, where Enter adds the typed step.
 */
package neumann;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ProgramCreator_numberInputField_keyAdapter extends KeyAdapter {
    ProgramCreator adaptee;

    ProgramCreator_numberInputField_keyAdapter(ProgramCreator adaptee) {
        this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e) {
        adaptee.numberInputField_keyPressed(e);
    }
}
