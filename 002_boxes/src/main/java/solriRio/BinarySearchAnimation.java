/*
 * An animation step that pauses on the board, runs the current balance's binary search, then
 * repaints, selects the ready choice and stops play.
 */
package solriRio;

import animationControl.Animation;

class BinarySearchAnimation extends Animation {
	private final Board owner;

	BinarySearchAnimation(Board owner) {
		this.owner = owner;
	}

	public void execute() {
		owner.show();
		Board.balance.binarySearch();
		owner.repaint();
		Control.setChoice(Control.ready);
		Board.stopPlay();
	}
}
