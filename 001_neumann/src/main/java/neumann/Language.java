/*
 * German user interface strings shared as constants, which implementing classes use unqualified.
 * Several are fragments that get joined with numbers at the call site.
 */
package neumann;

public interface Language {
	//deutsch

	final static String addButtonLabel = "Hinzufuegen";
	/**
	 * Joined around the operand; for example, BranchProgram builds addHelpText1+3+addHelpText2.
	 */
	final static String addHelpText1 = "Addiere ";
	final static String addHelpText2 = " zu Akkumulator und speichere Ergebnis in Akkumulator.";
	/**
	 * Relative path, resolved against the applet's document base by AppletDescription.
	 */
	final static String appDescriptionSource = "files/manual.html";
	final static String appDescriptionTitle = "Bedienungsanleitung";
	final static String bezHelpText = "Akkumulator gleich 0? Ja -> Setze PC auf 1, Nein -> Weiter mit naechstem Befehl.";
	/**
	 * Names the PC value 1 literally, which matches the loop target in BranchProgram.
	 */
	final static String bnezHelpText = "Akkumulator ungleich 0? Ja -> Setze PC auf 1, Nein -> Weiter mit naechstem Befehl.";
	final static String clearButtonLabel = "Loeschen";
	final static String clickRequest1 = "Hier klicken fuer";
	final static String clickRequest2 = "mehr Informationen.";
	final static String defaultAction = "Keine Aktion.";
	final static String greenOnHelpText = "Gruenes Licht an!";
	/**
	 * Starts with a space; BranchProgram passes it to HALT_Instruction as the whole help text.
	 */
	final static String haltHelpText = " Programmende";
	final static String incPcHelpText = "Program Counter auf naechsten Befehl setzen.";
	final static String lightOffHelpText = "Licht aus!";
	final static String loadHelpText = "Lade Inhalt des Speichers an der angegebenen Adresse in den Akkumulator";
	final static String loaded = " geladen.";
	final static String memToIrHelpText = "Anweisung aus Speicher holen und dekodieren.";
	final static String mulHelpText1 = "Multipliziere Akkumulator mit ";
	final static String mulHelpText2 = " und speichere Ergebnis in Akkumulator";
	final static String noProgramLoadedHelpText = "Kein Programm geladen";
	final static String okButtonLabel = "Fertigstellen";
	final static String programCreatorTitle = "Ein eigenes Programm erstellen:";
	final static String programRestart = "Programm neu gestartet.";
	final static String programStart =  "Programmbegin";
	final static String redOnHelpText = "Rotes Licht an!";
	final static String storeHelpText = "Speichere Inhalt von Akkumulator an der angegebenen Adresse.";
	/**
	 * Used like the add pair; BranchProgram puts the operand 1 between the two parts.
	 */
	final static String subHelpText1 = "Subtrahiere ";
	final static String subHelpText2 = " von Akkumulator und speichere Ergebnis in Akkumulator.";
	final static String yellowOnHelpText = "Gelbes Licht an!";
}
