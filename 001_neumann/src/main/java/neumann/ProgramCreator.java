/*
 * Modal dialog in which the user builds a small arithmetic program of at most ten ADD, SUB or MUL
 * steps, each with an immediate operand, and stores it in the calling CustomMathsProgram. Each
 * step goes onto the caller's instructions list as three objects: a fetch into the instruction
 * register, a program counter increment, and the operation itself. The operation object carries
 * the accumulator result already computed here. The display names go into the caller's
 * instrNamesList in parallel. Clear empties both lists, and OK appends a HALT triple and closes
 * the dialog.
 */
package neumann;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class ProgramCreator extends JDialog implements Language {
    JTextField numberInputField = new JTextField();
    JButton addButton = new JButton();
    JButton clearButton = new JButton();
    JComboBox instructionList = new JComboBox();
    /**
     * Running accumulator result of the steps entered so far, and the memory address the next step
     * will take; both start at 0 and are reset by clear.
     */
    int akkuValue = 0,position = 0;
    JTextArea registeredInstructions = new JTextArea();
    JButton okButton = new JButton();
    private CustomMathsProgram caller;
    JLabel limitLabel = new JLabel();
    MainApplet root;


    /**
     * Empties the caller's lists so the dialog always starts a fresh program. caller is assigned
     * only after jbInit has run, which is enough because caller is read only in the event
     * handlers.
     */
    public ProgramCreator(CustomMathsProgram caller) {
        this(null, "", false, caller.root);
        this.caller = caller;
        caller.instrNamesList.clear();
        caller.instructions.clear();
    }
    public ProgramCreator(Frame frame, String title, boolean modal, MainApplet root) {
        super(frame, title, modal);
        this.root = root;
       try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    void addButton_actionPerformed(ActionEvent e) {
        // The ten-step limit is checked here and in the Enter key handler, not in addInstruction
        // itself.
        if(position < 10) addInstruction();
    }
    void addInstruction() {
        int value = 0;
        try {
            value = Integer.parseInt(numberInputField.getText());
        }
        catch (NumberFormatException e) {
            // A blank or non-numeric operand adds nothing and leaves the typed text in the field
            // for correction.
            return;
        }
        // Example: from a fresh dialog, ADD 3 then MUL 4 leaves akkuValue at 3 for address 0 and
        // then at 12 for address 1; int arithmetic wraps silently on overflow.
        if (instructionList.getSelectedItem().equals("ADD")) {
            akkuValue += value;
            caller.instructions.add(new MemToIR_Instruction(position,"ADD #" + numberInputField.getText(), memToIrHelpText,root));
            // The increment object gets the next address and the current one. position advances
            // only inside the third constructor call, so all three objects use the old value.
            caller.instructions.add(new IncPC_Instruction(position+1,position, incPcHelpText,root));
            caller.instructions.add(new ADDinstruction(akkuValue,position++,addHelpText1 + value + addHelpText2,root));
            registeredInstructions.append("ADD #" + value + "\n");
            caller.instrNamesList.add("ADD #" + value);
        }
        else if (instructionList.getSelectedItem().equals("SUB")) {
            akkuValue -= value;
            caller.instructions.add(new MemToIR_Instruction(position,"SUB #" + numberInputField.getText(), memToIrHelpText,root));
            caller.instructions.add(new IncPC_Instruction(position+1,position, incPcHelpText,root));
            caller.instructions.add(new ADDinstruction(akkuValue,position++,subHelpText1 + value + subHelpText2,root));
            registeredInstructions.append("SUB #" + value + "\n");
            caller.instrNamesList.add("SUB #" + value);
        }
        else {
            akkuValue *= value;
            caller.instructions.add(new MemToIR_Instruction(position,"MUL #" + numberInputField.getText(), memToIrHelpText,root));
            caller.instructions.add(new IncPC_Instruction(position+1,position, incPcHelpText,root));
            caller.instructions.add(new ADDinstruction(akkuValue,position++,mulHelpText1 + value + mulHelpText2,root));
            registeredInstructions.append("MUL #" + value + "\n");
            caller.instrNamesList.add("MUL #" + value);
        }
        // Clearing the field lets the next operand be typed straight away.
        numberInputField.setText("");


    }
    void clearButton_actionPerformed(ActionEvent e) {
        // The text list, both caller lists and the counters are reset together, so addresses
        // restart at 0 and stay in step with the entries.
        registeredInstructions.setText("");
        caller.instructions.clear();
        caller.instrNamesList.clear();

        numberInputField.setText("");
        position = 0;
        akkuValue = 0;
    }

    void instructionList_itemStateChanged(ItemEvent e) {
        // Moves focus to the operand field so the number can be typed right after an operation is
        // chosen.
        numberInputField.grabFocus();
    }
    private void jbInit() throws Exception {
        this.setEnabled(true);
        this.setModal(true);
        this.setTitle(programCreatorTitle);
        this.setLocation(300,300);
        this.setSize(new Dimension(317, 246));
        // With a null layout, every component is placed by the absolute bounds set below.
        this.getContentPane().setLayout(null);
        numberInputField.setText("");
        numberInputField.setBounds(new Rectangle(235, 23, 54, 30));
        numberInputField.addKeyListener(new ProgramCreator_numberInputField_keyAdapter(this));
        addButton.setBounds(new Rectangle(155, 59, 134, 32));
        addButton.setText(addButtonLabel);
        addButton.addActionListener(new ProgramCreator_addButton_actionAdapter(this));
        clearButton.setBounds(new Rectangle(20, 188, 118, 34));
        clearButton.setToolTipText("");
        clearButton.setText(clearButtonLabel);
        clearButton.addActionListener(new ProgramCreator_clearButton_actionAdapter(this));
        instructionList.setBounds(new Rectangle(152, 22, 74, 31));
        instructionList.addItemListener(new ProgramCreator_instructionList_itemAdapter(this));
        // addInstruction compares against these exact strings; any selection other than ADD or SUB
        // is treated as MUL.
        instructionList.addItem("ADD");
        instructionList.addItem("SUB");
        instructionList.addItem("MUL");
        registeredInstructions.setBorder(BorderFactory.createLoweredBevelBorder());
        registeredInstructions.setEditable(false);
        registeredInstructions.setBounds(new Rectangle(23, 19, 115, 162));
        okButton.setBounds(new Rectangle(156, 189, 131, 33));
        okButton.setToolTipText("");
        okButton.setText(okButtonLabel);
        okButton.addActionListener(new ProgramCreator_okButton_actionAdapter(this));
        limitLabel.setText("max 10 Instructions");
        limitLabel.setBounds(new Rectangle(158, 102, 136, 22));
        this.getContentPane().add(instructionList, null);
        this.getContentPane().add(numberInputField, null);
        this.getContentPane().add(registeredInstructions, null);
        this.getContentPane().add(addButton, null);
        this.getContentPane().add(limitLabel, null);
        this.getContentPane().add(okButton, null);
        this.getContentPane().add(clearButton, null);
    }

    void numberInputField_keyPressed(KeyEvent e) {
        // Enter adds the step just like the add button, under the same ten-step limit.
        if(e.getKeyCode() == KeyEvent.VK_ENTER && position < 10) addInstruction();
    }

    void okButton_actionPerformed(ActionEvent e) {
                // HALT takes the next free address, which is 0 if no step was added, and is not
                // counted in position, so OK works after any number of steps, including none.
                caller.instructions.add(new MemToIR_Instruction(position,"HALT", memToIrHelpText,root));
                caller.instructions.add(new IncPC_Instruction(position+1,position, incPcHelpText,root));
                caller.instructions.add(new HALT_Instruction(position,haltHelpText,root));
                caller.instrNamesList.add("HALT");
                dispose();
    }
}
