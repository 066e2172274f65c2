package at.fim.nml.application;

/**
  Wirf diese Exception für den Fall, daß der Anwender bei einer zu durchführenden 
  Aktion keine gültige Auswahl getroffen hat.<br>
  
*/

public class SelectionException extends Exception {
	private String message;
	public SelectionException() {
		super();
	}
	/**
	  Erzeugt eine SelectionException mit einer Nachricht, die das aufgetretene 
	  Problem beschreibt.
	  
	  @param msg String
	*/
	public SelectionException(String msg) {
		super(msg);
		message = msg;
	}
	/**
	 * Returns the stored message, which is null when the no-argument constructor was used.
	 */
	public String getMessage() {
		return message;
	}
}
