package at.fim.nml.application.views;

import at.fim.nml.base.DomainObject;

/**
 * the global configuration object
 */
final class GlobalConfig {

	/** field: the root object of the hierarchy view */
	private static DomainObject rootObj;	
	
	/**
	 * get the selected object for the hierarchy
	 * @return the actual selected object
	 */
	public static DomainObject getRoot () {
		// Null until setRoot is called.
		return rootObj;
	}
	
	/**
	 * set the actual selected object the hierarchy
	 * @param selection the object to select
	 */
	public static void setRoot (DomainObject selection) {
		// Static, so a single selection is shared by every user of this class.
		rootObj = selection;
	}	
	
}
