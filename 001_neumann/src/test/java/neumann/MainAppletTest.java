/*
 * Drives the Von Neumann simulator as a user would. Each test starts it from neumann.html, drags
 * program tiles onto the memory and clicks the control panel, then reads back the three register
 * labels, the memory entries with their colours, and the help text. Registers are found by their
 * position in the content pane and control buttons by their x position in the panel. Memory is
 * read through the static MainApplet.mem, which the whole applet shares. A drag's events are
 * posted in the order a real one would give, because the memory's adapter forwards only entering
 * and leaving, and the tile acts on release.
 */
package neumann;

import static applethost.Ui.click;
import static applethost.Ui.edt;
import static applethost.Ui.mouse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import applethost.Ui;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Von Neumann simulator as the host starts it from neumann.html.
 */
public class MainAppletTest {

  MainApplet applet;

  @Before
  public void start() throws Exception {
    applet = (MainApplet) Ui.start("neumann.html", new ByteArrayOutputStream());
  }

  @After
  public void close() {
    Ui.close(applet);
  }

  /** The register shown at x (IR 240, PC 360, A 480). */
  String register(int x) {
    // getComponentAt at height 65 gives whichever label lies at that point, so moving a register
    // label changes what this reads.
    return edt(() -> ((JLabel) applet.getContentPane().getComponentAt(x, 65)).getText());
  }

  String registers() {
    return register(240) + "|" + register(360) + "|" + register(480);
  }

  String help() {
    // The help panel shows its text in its first child.
    return edt(() -> ((JTextArea) applet.h.getComponent(0)).getText());
  }

  List<String> memory() {
    return edt(() -> {
      List<String> texts = new ArrayList<String>();
      // Each entry in mem.contents is a Memory.Entry; the texts are read on the event thread.
      for (Object entry : MainApplet.mem.contents)
        texts.add(((Memory.Entry) entry).getText());
      return texts;
    });
  }

  <T extends Program> T tile(Class<T> type) {
    return Ui.find(applet.getContentPane(), type, t -> true);
  }

  /** Drags the tile onto the memory and drops it there. */
  void drop(Program tile) {
    // The tile is pressed and dragged 300 pixels left. The memory then gets MOUSE_ENTERED before
    // the release, so the pointer counts as over the memory when the tile is let go, and
    // MOUSE_EXITED afterwards.
    mouse(tile, MouseEvent.MOUSE_PRESSED, 25, 25, MouseEvent.BUTTON1);
    mouse(tile, MouseEvent.MOUSE_DRAGGED, -300, 25, MouseEvent.BUTTON1);
    mouse(MainApplet.mem, MouseEvent.MOUSE_ENTERED, 60, 60, 0);
    mouse(tile, MouseEvent.MOUSE_RELEASED, 25, 25, MouseEvent.BUTTON1);
    mouse(MainApplet.mem, MouseEvent.MOUSE_EXITED, 60, 60, 0);
  }

  /** Clicks the control panel's button i (0 start, 1 back, 2 play, 3 pause, 4 stop, 5 step). */
  void control(int i) {
    ControlPanel panel = Ui.find(applet.getContentPane(), ControlPanel.class, p -> true);
    // Buttons are 30 pixels wide and clicked at their centre, i * 30 + 15, so step (5) is at x
    // 165; the move comes first so the panel sees the pointer over that button before the click.
    mouse(panel, MouseEvent.MOUSE_MOVED, i * 30 + 15, 15, 0);
    mouse(panel, MouseEvent.MOUSE_CLICKED, i * 30 + 15, 15, MouseEvent.BUTTON1);
  }

  void steps(int n) {
    for (int i = 0; i < n; i++)
      control(5);
  }

  @Test
  public void startShowsRegistersMemoryTilesControlsAndHelp() {
    assertEquals("Instruction Register", applet.IRname.getText());
    assertEquals("Program Counter", applet.PCname.getText());
    assertEquals("Akkumulator", applet.Aname.getText());
    // Before any program runs, the Instruction Register is empty and the Program Counter and
    // accumulator are 0.
    assertEquals("|0|0", registers());
    assertTrue(MainApplet.mem.isShowing());
    assertTrue(memory().isEmpty());
    for (Class<? extends Program> type : List.of(SimpleMathsProgram.class, TrafficLightsProgram.class,
        BranchProgram.class, LoadStoreProgram.class, CustomMathsProgram.class))
      assertTrue(type.getSimpleName(), tile(type).isShowing());
    assertTrue(Ui.find(applet.getContentPane(), ControlPanel.class, p -> true).isShowing());
    assertTrue(applet.h.isShowing());
  }

  @Test
  public void droppingATileLoadsItsProgramOnce() {
    SimpleMathsProgram maths = tile(SimpleMathsProgram.class);
    drop(maths);
    // The maths tile loads five instructions ending in HALT, becomes the loaded program, and goes
    // back to its starting place.
    assertEquals(List.of("ADD #2", "MUL #5", "MUL #2", "ADD #17", "HALT"), memory());
    assertEquals("MathsProgram geladen.", help());
    assertSame(maths, applet.programLoaded());
    assertEquals(maths.startingLocation, maths.getLocation());

    // A second drop while a program is loaded changes nothing: the maths program stays and memory
    // keeps five entries.
    drop(tile(BranchProgram.class));
    assertSame(maths, applet.programLoaded());
    assertEquals(5, memory().size());
  }

  @Test
  public void droppingBesideTheMemoryLoadsNothing() {
    BranchProgram branch = tile(BranchProgram.class);
    // Without MOUSE_ENTERED on the memory, the release counts as outside it and nothing is loaded.
    mouse(branch, MouseEvent.MOUSE_PRESSED, 25, 25, MouseEvent.BUTTON1);
    mouse(branch, MouseEvent.MOUSE_RELEASED, 25, 25, MouseEvent.BUTTON1);
    assertNull(applet.programLoaded());
    assertTrue(memory().isEmpty());
  }

  @Test
  public void stepsForwardAndBackMoveRegistersAndMarks() {
    drop(tile(SimpleMathsProgram.class));
    // One instruction takes three steps: after the first it sits in IR and its entry turns red,
    // and by the third the Program Counter and accumulator have moved.
    control(5);
    assertEquals("ADD #2|0|0", registers());
    assertTrue(applet.pointer);
    assertEquals(java.awt.Color.red, ((Memory.Entry) MainApplet.mem.contents.get(0)).getColor());
    steps(2);
    assertEquals("ADD #2|1|2", registers());
    steps(1);
    assertEquals("MUL #5|1|2", registers());
    assertEquals(java.awt.Color.red, ((Memory.Entry) MainApplet.mem.contents.get(1)).getColor());

    // One step back restores the accumulator of 2 and moves the red mark back to entry 0.
    control(1);
    assertEquals("2", register(480));
    assertEquals(java.awt.Color.red, ((Memory.Entry) MainApplet.mem.contents.get(0)).getColor());
    assertEquals(java.awt.Color.black, ((Memory.Entry) MainApplet.mem.contents.get(1)).getColor());
    control(1);
    control(1);
    control(1);
    control(1);
    // Stepping back past the first step clears the registers and shows "Programmbegin".
    assertEquals("Programmbegin", help());
    assertEquals("|0|0", registers());

    steps(15);
    // Five instructions of three steps each make 15; ((0 + 2) * 5 * 2) + 17 leaves 37 at HALT with
    // the Program Counter at 5.
    assertEquals("HALT|5|37", registers());
    steps(1);
    // The step after HALT ends the run but keeps the program, and the next step starts it again
    // from its first instruction.
    assertEquals("MathsProgram geladen.", help());
    assertEquals("|0|0", registers());
    assertEquals(5, memory().size());
    steps(1);
    assertEquals("ADD #2|0|0", registers());
  }

  @Test
  public void playPauseStopAndBackToStart() throws Exception {
    drop(tile(SimpleMathsProgram.class));
    control(2);
    // Playing advances on its own until the first instruction shows; after the pause, the wait
    // confirms no further step happens.
    Ui.waitUntil(() -> register(240).equals("ADD #2"));
    control(3);
    Thread.sleep(4500);
    assertEquals("ADD #2|0|0", registers());

    steps(3);
    assertTrue(applet.pointer);
    // Start returns to the beginning but keeps the program loaded, while stop (4) unloads it and
    // empties memory.
    control(0);
    assertFalse(applet.pointer);
    assertEquals("|0|0", registers());
    assertEquals(5, memory().size());
    assertNotNull(applet.programLoaded());
    steps(1);
    assertEquals("ADD #2|0|0", registers());

    control(4);
    assertFalse(applet.pointer);
    assertNull(applet.programLoaded());
    assertTrue(memory().isEmpty());
    assertEquals("Kein Programm geladen", help());
  }

  @Test
  public void builtInProgramsGiveTheirValues() {
    drop(tile(SimpleMathsProgram.class));
    List<String> accumulator = new ArrayList<String>();
    for (int i = 0; i < 5; i++) {
      steps(3);
      accumulator.add(register(480));
    }
    // Reading the accumulator after every third step gives each instruction's result; the fifth
    // triple is HALT, which leaves 37.
    assertEquals(List.of("2", "10", "20", "37", "37"), accumulator);
    control(4);

    drop(tile(BranchProgram.class));
    List<String> pc = new ArrayList<String>();
    for (int i = 0; i < 22; i++) {
      steps(1);
      pc.add(register(360));
    }
    // The accumulator ends at 0, and the Program Counter is recorded after every single step, so
    // each loop shows up as a drop back to 1.
    assertEquals("0", register(480));
    // BNEZ 1 sets the PC back to 1 twice (steps 9 and 15), then goes on to HALT.
    assertEquals(List.of("0", "1", "1", "1", "2", "2", "2", "3", "1", "1", "2", "2", "2", "3",
        "1", "1", "2", "2", "2", "3", "3", "3"), pc);
    control(4);

    drop(tile(LoadStoreProgram.class));
    // The load/store program keeps the data value 7 in entry 8, which LOAD 8 copies into the
    // accumulator.
    assertEquals("7", memory().get(8));
    steps(3);
    assertEquals("LOAD 8|1|7", registers());
    steps(6);
    assertEquals("BEZ 1|3|4", registers());
    steps(6);
    assertEquals("STORE 9|5|20", registers());
    assertEquals("20", memory().get(9));
    control(1);
    steps(1);
    // Going back one step and doing it again rewrites entry 9 with the same 20 and adds no
    // entries.
    assertEquals("20", memory().get(9));
    assertEquals(10, memory().size());
    control(4);

    TrafficLightsProgram lights = tile(TrafficLightsProgram.class);
    drop(lights);
    // The traffic lights program shows the action area with a first icon; every three steps the
    // icon is replaced, and stop removes it.
    assertTrue(applet.actionArea.isVisible());
    ImageIcon off = applet.actionArea.icon;
    assertNotNull(off);
    steps(3);
    ImageIcon green = applet.actionArea.icon;
    assertNotSame(off, green);
    assertEquals("Gruenes Licht an!", help());
    steps(3);
    assertNotSame(green, applet.actionArea.icon);
    control(4);
    assertNull(applet.actionArea.icon);
  }

  ProgramCreator ownProgram(CustomMathsProgram custom) {
    // Entering the memory first makes the tile's release count as a drop, and for the custom tile
    // this opens a ProgramCreator dialog. The release is called through Ui.later and the dialog is
    // then taken with Ui.window.
    mouse(MainApplet.mem, MouseEvent.MOUSE_ENTERED, 60, 60, 0);
    Ui.later(() -> custom.mouseReleased(null));
    return (ProgramCreator) Ui.window(w -> w instanceof ProgramCreator);
  }

  @Test
  public void ownProgramFromTheDialog() throws Exception {
    CustomMathsProgram custom = tile(CustomMathsProgram.class);
    ProgramCreator dialog = ownProgram(custom);
    edt(() -> {
      // ADD 3 is added with the button and MUL 4 with Enter in the number field; SUB with "zwei"
      // is refused, so the list stays unchanged and the field keeps the text.
      dialog.instructionList.setSelectedItem("ADD");
      dialog.numberInputField.setText("3");
      dialog.addButton.doClick();
      dialog.instructionList.setSelectedItem("MUL");
      dialog.numberInputField.setText("4");
      dialog.numberInputField.dispatchEvent(new java.awt.event.KeyEvent(dialog.numberInputField,
          java.awt.event.KeyEvent.KEY_PRESSED, 0, 0, java.awt.event.KeyEvent.VK_ENTER, '\n'));
      dialog.instructionList.setSelectedItem("SUB");
      dialog.numberInputField.setText("zwei");
      dialog.addButton.doClick();
    });
    assertEquals("ADD #3\nMUL #4\n", edt(() -> dialog.registeredInstructions.getText()));
    assertEquals("zwei", edt(() -> dialog.numberInputField.getText()));
    edt(() -> {
      dialog.numberInputField.setText("2");
      dialog.addButton.doClick();
      dialog.okButton.doClick();
    });
    Ui.waitUntil(() -> applet.programLoaded() == custom);
    // OK loads the three instructions and appends HALT.
    assertEquals(List.of("ADD #3", "MUL #4", "SUB #2", "HALT"), memory());
    steps(9);
    // Nine steps run three instructions: (0 + 3) * 4 - 2 gives 10, with the Program Counter at 3.
    assertEquals("SUB #2|3|10", registers());

    control(4);
    ProgramCreator shorter = ownProgram(custom);
    edt(() -> {
      shorter.numberInputField.setText("5");
      shorter.addButton.doClick();
      shorter.okButton.doClick();
    });
    Ui.waitUntil(() -> applet.programLoaded() == custom);
    steps(3);
    // After stop, a fresh dialog with only ADD 5 loads a program whose first instruction is ADD
    // #5, so the earlier instructions were not carried over.
    assertEquals("ADD #5|1|5", registers());
  }

  @Test
  public void ownProgramDialogClearsAndHoldsTen() {
    CustomMathsProgram custom = tile(CustomMathsProgram.class);
    ProgramCreator dialog = ownProgram(custom);
    edt(() -> {
      dialog.numberInputField.setText("9");
      dialog.addButton.doClick();
      // Clear removes the 9; of the eleven adds that follow only ten are kept, with no instruction
      // chosen they are ADD, and HALT makes eleven entries.
      dialog.clearButton.doClick();
      for (int i = 1; i <= 11; i++) {
        dialog.numberInputField.setText("" + i);
        dialog.addButton.doClick();
      }
      dialog.okButton.doClick();
    });
    Ui.waitUntil(() -> applet.programLoaded() == custom);
    List<String> memory = memory();
    assertEquals(11, memory.size());
    assertEquals("ADD #1", memory.get(0));
    assertEquals("ADD #10", memory.get(9));
    assertEquals("HALT", memory.get(10));
  }

  @Test
  public void questionMarkOpensTheManual() {
    // The question mark shows the description panel with the manual page; its text loads later, so
    // the test waits for a heading in it.
    edt(() -> applet.showHelp.doClick());
    assertTrue(applet.applDesc.isShowing());
    AppletDescription description = (AppletDescription) applet.applDesc;
    assertTrue(description.descriptionArea.getPage().toString().endsWith("/001_neumann/files/manual.html"));
    Ui.waitUntil(() -> edt(() -> description.descriptionArea.getText()).contains("Bedienungsanleitung"));
  }

  @Test
  public void helpPanelHoverClickAndClose() {
    ToggleHelp help = applet.h;
    applet.setHelpArea("Hilfetext");
    // The panel is 50 wide when closed and 175 while hovered. A click pins it at 250 with a
    // 235-wide text area, so leaving does not shrink it; a second click unpins it back to 175, and
    // leaving then closes it to 50.
    assertEquals(50, help.getWidth());
    mouse(help, MouseEvent.MOUSE_ENTERED, 10, 10, 0);
    assertEquals(175, help.getWidth());
    click(help, 10, 10);
    assertEquals(250, help.getWidth());
    assertEquals("Hilfetext", help());
    assertEquals(235, help.getComponent(0).getWidth());
    mouse(help, MouseEvent.MOUSE_EXITED, 300, 300, 0);
    assertEquals(250, help.getWidth());
    click(help, 10, 10);
    assertEquals(175, help.getWidth());
    mouse(help, MouseEvent.MOUSE_EXITED, 300, 300, 0);
    assertEquals(50, help.getWidth());
  }
}
