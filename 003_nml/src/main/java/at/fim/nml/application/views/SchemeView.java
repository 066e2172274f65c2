package at.fim.nml.application.views;

import at.fim.nml.application.layout.WidgetFactory;
import at.fim.nml.application.lists.NMLList;

import java.util.LinkedList;

import javax.swing.JComponent;

/**
 * Scheme ListView
 */
public class SchemeView extends ListView {

    /**
     * The constructor: setup GUI parts
     *
     * @param widgetFactory the used factory
     * @param parent        Java Component
     * @param list          NMLList
     */
    public SchemeView(WidgetFactory widgetFactory, JComponent parent, NMLList list) {

        super(widgetFactory, parent, list);
    }


    public SchemeView() {

    }


    /**
     * (non-Javadoc)
     *
     * @see at.fim.nml.application.views.ListView#getCommandList()
     */
    public LinkedList getCommandList() {
        return list.getCommandList();
    }

    /**
     * (non-Javadoc)
     *
     * @see at.fim.nml.application.views.NMLView#repaint()
     */
    public void repaint() {

        // Both paint and repaint only hand over the component and factory and let the list redraw
        // itself.
        list.setComponent(component);
        list.setFactory(factory);
        list.repaint();
    }

    /**
     * @see at.fim.nml.application.views.ListView#paint()
     */
    public void paint() {

        list.setComponent(component);
        list.setFactory(factory);
        list.repaint();

    }

}
