import java.awt.Button;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import boxes.SignalLabel;
import boxes.TestBox;
import solriRio.Weight;
import systemResources.OrderedList;
import systemResources.Queue;

/**
 * The README's example of the library classes that nothing here calls: a TestBox, a SignalLabel,
 * a Queue and an OrderedList, used as another program would use them.
 */
public class Example {

	public static void main(String[] args) {
		Frame frame = new Frame("boxes");
		frame.setLayout(null);
		frame.setSize(260, 170);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				System.exit(0);
			}
		});

		// Enter checks the typed reply
		TestBox test = new TestBox(200, 20) {
			// Enter in the box calls one of these two with the typed text.
			public void replyCorrect(String s) {System.out.println("right: " + s);}
			public void replyWrong(String s) {System.out.println("wrong: " + s);}
		};
		test.setTest("3 + 4 = ", "7");
		test.setLocation(20, 40);
		frame.add(test);

		// the signal is added before its label, so it lies over it
		Label label = new Label("x + 1 = x + x");
		SignalLabel signal = new SignalLabel(label);
		frame.add(signal);
		label.setBounds(20, 80, 200, 20);
		frame.add(label);
		Button next = new Button("mark x");
		next.setBounds(20, 120, 80, 25);
		// A repeated setText moves the mark to the next x after the equals sign.
		next.addActionListener(evt -> signal.setText("x"));
		frame.add(next);
		signal.setText("x");
		frame.setVisible(true);

		Queue queue = new Queue();
		for (String s : new String[] {"a", "b", "c"}) queue.insert(s);
		String out = "Queue:";
		while (!queue.isEmpty()) out += " " + queue.remove();
		System.out.println(out);

		OrderedList list = new OrderedList();
		// Only the third argument varies. The list keeps the weights ascending and prints [1, 3,
		// 5, 9].
		for (int w : new int[] {5, 1, 9, 3}) list.insert(new Weight(0, 0, w, null));
		System.out.println("OrderedList: " + list);
	}
}
