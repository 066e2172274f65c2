package at.fim.nml.application.views;

import at.fim.nml.application.layout.WidgetFactory;

import javax.swing.JComponent;

/**
 * The abstract class NMLView
 * represent a GUI swing component
 *
 */
public abstract class NMLView {

	/**
	 * field: the component object
	 */
	protected JComponent component;

	/**
	 * The factory of the application
	 */
	protected WidgetFactory factory;

	/**
	 * constructor
	 * 
	 * @param widgetFactory the factory
	 * @param aComponent The parent object
	 */
	
	public NMLView(WidgetFactory widgetFactory, JComponent aComponent) {
		factory= widgetFactory;
		component = aComponent;
	}
	
	/**
	 * Leaves factory and component null; they must be set before paint or repaint.
	 */
	public NMLView(){
		
	}

	/**
	 * paint the components (has to be implemented)
	 */
	public abstract void paint();

	/**
	 * repaints the components (has to be implemented)
	 */
	public abstract void repaint(); 
}
