/*
 * Builds the applet's Swing interface in two stages: a start screen whose combo boxes pick the
 * target group, domain, list type and widget design, and then a tabbed program screen with a
 * class-hierarchy tab and a list tab. init reads the configuration from the code base and builds
 * the start screen. The combo listeners write their choices into the fields group, domain, list
 * and factory, and also put the chosen list into GlobalConfig. initProgrammComponents reads those
 * fields, so it must run only after they are set, either by those listeners or by dummyInit. In
 * the list tab, six ListViews share one paint panel and one list. repaintView rebuilds the method
 * buttons for whichever view it is given.
 */
package at.fim.nml.application.layout;

import at.fim.nml.application.GlobalConfig;
import at.fim.nml.application.NMLEventHandler;
import at.fim.nml.application.command.ChangeModeCommand;
import at.fim.nml.application.command.Command;
import at.fim.nml.application.command.HelpCommand;
import at.fim.nml.application.command.PartHierarchyCommand;
import at.fim.nml.application.command.ProgStartCommand;
import at.fim.nml.application.command.RandomCommand;
import at.fim.nml.application.command.RootObjCommand;
import at.fim.nml.application.command.ShowAttributeCommand;
import at.fim.nml.application.lists.FIFOList;
import at.fim.nml.application.lists.NMLList;
import at.fim.nml.application.lists.SortedList;
import at.fim.nml.application.lists.Stack;
import at.fim.nml.application.lists.UnsortedList;
import at.fim.nml.application.views.ClassHierarchy;
import at.fim.nml.application.views.CommonListView;
import at.fim.nml.application.views.CoordinateView;
import at.fim.nml.application.views.GraphView;
import at.fim.nml.application.views.ListView;
import at.fim.nml.application.views.SchemeView;
import at.fim.nml.application.views.TableView;
import at.fim.nml.application.views.TotalView;
import at.fim.nml.base.Config;
import at.fim.nml.base.Domain;
import at.fim.nml.base.DomainObject;
import at.fim.nml.base.Lang;
import at.fim.nml.base.TargetGroup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Programmoberfläche der NML-Software (Swing).
 *
 */
public class ProgrammScreen extends JApplet implements ActionListener {

	/**
	 * JComboBox zur Anzeige der Domänen
	 */
	private JComboBox domainBox;
	
	
	/**
	 * Built in initProgrammComponents from the root of the selected domain, and handed to the
	 * RootObjCommand of the "Wurzelklasse setzen" button.
	 */
	private ClassHierarchy hierarchy;
	
	/**
	 * Set by the domain combo listener or by dummyInit, and null until then;
	 * initProgrammComponents and getObjectTypePanel dereference it.
	 */
	private Domain domain;
	
	/**
	 * Set by the target-group combo listener; fillDomainBox reads its domain list.
	 */
	private TargetGroup group;
	
	/**
	 * Konfigurationsobjekt
	 */
	private Config config;
	
	/**
	 * Swapped by the design combo and by actionPerformed. Only widgets created after a swap get
	 * the new implementation; widgets that already exist keep theirs.
	 */
	private WidgetFactory factory;
	
	/**
	 * JLabel zur Anzeige des aktuellen Root-Objekts.
	 */
	private JLabel rootLabelList;
	
	/**
	 * JLabel zur Anzeige des aktuellen Root-Objekts.
	 */
	private JLabel rootLabelClass;
	
	/**
	 * All six views are built in initViews on the same list and the same paint panel;
	 * commonListView is the one shown first.
	 */
	private ListView commonListView, totalView, schemeView, coordinateView, tableView, graphView;
	
	
	/**
	 * Mirrors GlobalConfig's list when chosen through the list-type combo; dummyInit sets both to
	 * a new UnsortedList.
	 */
	private NMLList list;

	/**
	 * JPanel der ListView, in dem die eigentliche Visualisierung abläuft.
	 */
	private JPanel parentViewComponent;

	
	/**
	 * Created in initProgrammComponents; repaintView clears it and fills it with buttons for
	 * another view.
	 */
	private JPanel methodPanel;
	
	
	public static final int PANEL_SMALL_H = 160;
	public static final int PANEL_SMALL_W = 130;
	
	
	/**
	 * MAX_W sets the width of the header and of the applet (950 x 570); MAX_H is only used to
	 * derive panel sizes.
	 */
	public static final int MAX_W = 950;
	public static final int MAX_H = 550;
	
	/**
	 * Final bounds of the list-view panel in the list tab's null layout, at (3, 3).
	 */
	public static final int VIEW_PANEL_W = 750;
	public static final int VIEW_PANEL_H = 400;
	
	public static final String FIM_LOGO = "images/fim_logo_groß.gif";
	
	public static final String FIM_LOGO_ALLEIN = "images/fim_logo_klein.gif";
	
	public static final String HELP_IMAGE = "images/help.gif";
	
	public static final String RELOAD_IMAGE = "images/reload.gif";
	
	/**
	 * Konstruktor.
	 * 
	 * @throws MalformedURLException
	 */
	public ProgrammScreen() throws MalformedURLException {
	}
	
	/**
	 * Startkomponenten initialisieren.
	 * 
	 * @throws MalformedURLException
	 */
	public void initStartComponents() throws MalformedURLException {
		
		// Registers this applet so code without a reference to it, such as MyMouseListener, can
		// reach its code base and applet context.
		GlobalConfig.setApplet(this);
		
		// Replaces the classic factory set in init, so the start screen is built with the design
		// factory.
		factory = new DesignWidgetFactory();
		
		JPanel headerPanel = factory.createPanel();
		headerPanel.setLayout(new FlowLayout());
		headerPanel.setPreferredSize(new Dimension(MAX_W, 220));
		
		// The three empty panels come before the logo in the FlowLayout and take up room in the
		// row ahead of it.
		JPanel panel2 = factory.createPanel();
		headerPanel.add(panel2);		
		
		JPanel panel3 = factory.createPanel();
		headerPanel.add(panel3);
		
		JPanel panel4 = factory.createPanel();
		headerPanel.add(panel4);
		
		JPanel fim_Panel = factory.createImagePanel(FIM_LOGO, false);
		fim_Panel.setPreferredSize(new Dimension(300, 200));
		fim_Panel.setSize(new Dimension(300, 200));
		fim_Panel.setBackground(headerPanel.getBackground());
		
		headerPanel.add(fim_Panel);
		
		JPanel mainStartPanel = factory.createPanel();
		// With one row fixed, GridLayout derives its columns from the component count: 3
		// components give 3 equal cells, with the config panel in the middle one.
		mainStartPanel.setLayout(new GridLayout(1, 5));
		mainStartPanel.add(factory.createPanel());
		mainStartPanel.add(getConfigPanel());
		mainStartPanel.add(factory.createPanel());
		
		JPanel buttonStartP = factory.createPanel();
		// The null layout makes the setBounds calls below the only placement; the preferred size
		// gives the SOUTH region its 150 px height.
		buttonStartP.setLayout(null);
		buttonStartP.setPreferredSize(new Dimension(300,150));
		
		NMLButton helpButton = factory.createButton(Lang.getText("Hilfe"), new HelpCommand(),
				getCodeBase().toString(), 120, 40);
		NMLButton normStart = factory.createButton(Lang.getText("Start"), new ProgStartCommand(), getCodeBase().toString(), 120, 40);
		
		buttonStartP.add(helpButton);
		buttonStartP.add(normStart);
		
		
		// These bounds override the 120 x 40 size passed to createButton, so the buttons end up 60
		// px tall.
		helpButton.setBounds(320, 40, 120, 60);
		normStart.setBounds(540, 40, 120, 60);
		
		Dimension frameSize = new Dimension(MAX_W, 570);
		setSize( frameSize );
		
		getContentPane().add(headerPanel, BorderLayout.NORTH);
		getContentPane().add(mainStartPanel, BorderLayout.CENTER);
		getContentPane().add(buttonStartP, BorderLayout.SOUTH);
		validate();
	}
	
	
	
	/**
	 * Konfigurationspanel erstellen
	 * 
	 * @return configPanel
	 * @throws MalformedURLException
	 */
	private JPanel getConfigPanel() throws MalformedURLException {
		
		// Created first and kept in a field because the target-group listener calls fillDomainBox,
		// which refills this box; it must exist before the first target group is added at the loop
		// below.
		domainBox = factory.createComboBox();

		JLabel domainLabel = factory.createJLabel(Lang.getText("Domäne:"));
		
		// The listener ignores the state change, so it also runs for deselection events; on an
		// ordinary change the selection event comes last and leaves the new domain.
		domainBox.addItemListener(new ItemListener() {
					public void itemStateChanged(ItemEvent e) {
						domain = (Domain)e.getItem();
					}
			});
		
		JLabel targetGroupLabel = factory.createJLabel(Lang.getText("Zielgruppe:"));
		
		JComboBox targetBox = factory.createComboBox();
		LinkedList targetGroupList = null;

		targetBox.addItemListener(new ItemListener() {
					public void itemStateChanged(ItemEvent e) {
						group = (TargetGroup)e.getItem();
						fillDomainBox();
					}
			});
		// config must already be loaded by init; getTargetGroupList is called on it here.
		try {
			targetGroupList = config.getTargetGroupList();
		}
		catch (Exception e) {
			e.printStackTrace(System.out);
		}

		// Adding the first item to the empty box selects it, which fires the listener above. That
		// sets group and fills the domain box before the user touches anything.
		for (int i = 0; i < targetGroupList.size(); i++) {
			targetBox.addItem(targetGroupList.get(i));
		}
		
		JLabel listTyp = factory.createJLabel(Lang.getText("Listentyp:"));
		listTyp.setAlignmentX(Component.LEFT_ALIGNMENT);
		listTyp.setAlignmentY(Component.TOP_ALIGNMENT);

		JComboBox listBox = factory.createComboBox();
		
		
		// Set before the items are added so that adding UnsortedList, the first item, selects it
		// and makes it the default list.
		listBox.addItemListener(new ItemListener() {
					public void itemStateChanged(ItemEvent e) {
						GlobalConfig.setList((NMLList) e.getItem());
						list = GlobalConfig.getList();
					}
			});
		
		listBox.addItem(new UnsortedList());
		listBox.addItem(new FIFOList());
		listBox.addItem(new Stack());
		listBox.addItem(new SortedList());
		
		
		JLabel designType = factory.createJLabel(Lang.getText("Design:"));
		designType.setAlignmentX(Component.LEFT_ALIGNMENT);
		designType.setAlignmentY(Component.TOP_ALIGNMENT);

		JComboBox designBox = factory.createComboBox();
		
		// The item is compared with the literal "Modern", while the items are Lang texts. Adding
		// the first item fires this listener at once, so the factory is replaced before
		// configPanel is built below.
		designBox.addItemListener(new ItemListener() {
					public void itemStateChanged(ItemEvent e) {
						if (e.getItem().equals("Modern")) {
							factory = new DesignWidgetFactory();
						}
						else {
							factory = new ClassicWidgetFactory();
						}
					}
			});
		
		designBox.addItem(Lang.getText("Modern"));
		designBox.addItem(Lang.getText("Klassisch"));
		
		
		// The factory used here and for the spacer panels below is whatever the design listener
		// just installed.
		JPanel configPanel = factory.createPanel(500,500);
		// GridLayout recomputes the columns from the 18 components added: (18 + 9 - 1) / 9 = 2.
		// The result is 9 rows of 2, where blank spacer rows alternate with label/combo rows.
		configPanel.setLayout(new GridLayout(9,3));
		configPanel.add( factory.createPanel() );
		configPanel.add( factory.createPanel() );
		configPanel.add( targetGroupLabel );
		configPanel.add(targetBox);
		configPanel.add( factory.createPanel() );
		configPanel.add( factory.createPanel() );
		configPanel.add( domainLabel );
		configPanel.add(domainBox);
		configPanel.add( factory.createPanel() );
		configPanel.add( factory.createPanel() );
		configPanel.add(listTyp);
		configPanel.add(listBox);
		configPanel.add( factory.createPanel() );
		configPanel.add( factory.createPanel() );
		configPanel.add(designType);
		configPanel.add(designBox);
		configPanel.add( factory.createPanel() );
		configPanel.add( factory.createPanel() );
		configPanel.setBorder(new EtchedBorder());
		
		return configPanel;
	}
	
	
	/**
	 * Dummy-Methode, die für nichtinteraktiven Betrieb Komponenten erzeugt.
	 * 
	 * @throws Exception
	 */
	public void dummyInit() throws Exception {
		
		// Takes the second configured target group, so the configuration needs at least two.
		group = (TargetGroup)config.getTargetGroupList().get(1);
		
		// Sets the same fields the start-screen listeners would set, so initProgrammComponents can
		// run without any user input.
		list = new UnsortedList();
		
		domain = group.getDomain(GlobalConfig.ZAHLEN_DOMÄNE, false);
		
		GlobalConfig.setApplet(this);
		GlobalConfig.setList(list);
		
		factory = new DesignWidgetFactory();
	}
	
	
	/**
	 * Komponentenobjekte fürs mainPanel erstellen.
	 * 
	 * @throws MalformedURLException
	 */
	public void initProgrammComponents()  throws MalformedURLException {
		JTabbedPane tabbedPane = factory.createTabbedPane();
		
		// One paint panel shared by all six list views; getViewPanel places it in the list tab.
		parentViewComponent = factory.createPaintPanel();
			
		JPanel classTabP = factory.createPanel(MAX_H - 20, MAX_W - 20);
	
		JScrollPane classScroll = factory.createScrollPane();
		JPanel classP = factory.createPanel(MAX_W - 400, MAX_H + 400);

		JPanel classPaint = factory.createPaintPanel();
		
		// Requires domain to be set; the hierarchy is drawn onto classPaint, which becomes the
		// scroll pane's viewport below.
		hierarchy = new ClassHierarchy(factory, classPaint, domain.getRoot());
		hierarchy.paint();

		NMLButton rootObjB = factory.createButton(Lang.getText("Wurzelklasse setzen"), new RootObjCommand(hierarchy), getCodeBase().toString(), 155, 30 );
		// classTabP uses a null layout, so these bounds alone position the button.
		rootObjB.setBounds(150, 475, 155, 30);

		classScroll.setViewportView(classPaint);

		// The panel returned here is discarded. The second call below creates a new
		// rootLabelClass, and the label in that added panel is the one setRootLabel updates.
		getRootObjectPanelClass();

		classP.setLayout(new BorderLayout());
		classP.add(classScroll, BorderLayout.CENTER );
		classP.setBounds(3, 3, 475, 450);
		
		classTabP.setLayout(null);
		
		classTabP.add(classP);
		classTabP.add(rootObjB);
		classTabP.add(getRootObjectPanelClass());
			
		JPanel listTabP = factory.createPanel(MAX_H - 20, MAX_W - 20);
		listTabP.setLayout(null);
		
		// Must run before createMethodPanel and getModePanel, which read commonListView and the
		// other view fields.
		initViews(list, parentViewComponent);

		GlobalConfig.setDomain(domain);
		
		listTabP.add(getObjectTypePanel());
		
		// Created before createMethodPanel, which adds its buttons to this panel.
		methodPanel = factory.createPanel();
		methodPanel.setLayout(new BoxLayout(methodPanel, BoxLayout.Y_AXIS));
		methodPanel.setBorder(new TitledBorder(new EtchedBorder(), Lang.getText("Methoden")));
	
	
		createMethodPanel(commonListView);
		listTabP.add(methodPanel);
		
		listTabP.add(getModePanel());
		
		GlobalConfig.setShowAttribute(true);

		// For the numbers domain, random mode is switched off, no property panel is added, and the
		// misc panel omits the random button. Every other domain gets the property panel and the
		// random button.
		if (domain.getName().equals(GlobalConfig.ZAHLEN_DOMÄNE)) {
			GlobalConfig.setRandom(false);
			listTabP.add(getDivPanel(false));
		}
		else {
			listTabP.add(getPropertyPanel());
			listTabP.add(getDivPanel(true));
		}
		
		
		
		listTabP.add(getViewPanel());
		
		// This creates rootLabelList, so setRootLabel does nothing before this point.
		listTabP.add(getRootObjectPanelList());
		
		Dimension frameSize = new Dimension(MAX_W, 570);
		setSize( frameSize );

		// The picture-list view is drawn first and registered as the current view, matching the
		// mode button that getModePanel marks as clicked.
		commonListView.paint();
		GlobalConfig.setView(commonListView);
		
	
		tabbedPane.addTab(Lang.getText("Klassenhierarchie"), classTabP);
		tabbedPane.addTab(Lang.getText("Listenansicht"), listTabP);
		// Tabs with no content act as buttons. MyMouseListener handles clicks on them by tab index.
		tabbedPane.addTab(Lang.getText("Neustart"), null);
		tabbedPane.addTab(Lang.getText("Hilfe"), null);
		
		// The listener finds the clicked tab by its index, so it depends on the tab order.
		tabbedPane.addMouseListener(new MyMouseListener(this));
		getContentPane().add(tabbedPane, BorderLayout.CENTER);
		validate();
		
		// Repaints after validate so the newly added tabbed pane is drawn.
		getContentPane().repaint();
		repaint();
	}
	
	
	/**
	 * Reagiert auf Klicks auf die Reiter "Neustart" und "Hilfe" anhand ihres Index.
	 */
	static class MyMouseListener extends MouseAdapter {

		final ProgrammScreen screen;
		
		MyMouseListener(ProgrammScreen screen) {
			this.screen = screen;
		}
		
		public void mouseClicked(MouseEvent e) {
		
			// The clicked tab is found by its index: 2 is "Neustart", 3 is "Hilfe".
			int tab = ((JTabbedPane) e.getSource()).indexAtLocation(e.getX(), e.getY());
		
			// indexAtLocation returns -1 when the click is not on a tab, so then neither branch
			// runs. Failures are only printed.
			if (tab == 2) {
				try {
					GlobalConfig.restart();
				}
				catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			
			// Opens the online help below the code base in a new browser window.
			if (tab == 3) {
				try {
					GlobalConfig.getApplet().getAppletContext().showDocument(new URL(GlobalConfig.getApplet().getCodeBase().toString() + "onlinedoku/index.html"), "_blank");
				}
				catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			
			
			// Logs the coordinates of every click on the tabbed pane to standard output.
			System.out.println(e.getX() + "-" + e.getY());
		}
	}
	
	
	/**
	 * Listenansichten erzeugen.
	 * 
	 * @param list
	 * @param component
	 */
	private void initViews(NMLList list, JComponent component) {
	
		// Every view gets the same factory, paint component and list. Which one is shown is
		// changed through the ChangeModeCommands in getModePanel.
		commonListView = new CommonListView(factory, component, list);
		totalView = new TotalView(factory, component, list);
		schemeView = new SchemeView(factory, component, list);
		coordinateView = new CoordinateView(factory, component, list);
		tableView = new TableView(factory, component, list);
		graphView = new GraphView(factory, component, list);
		
	}
	
	/**
	 * Applet-Initialisierung.
	 */
	public void init() {
		
		try {
			// The config directory sits below the code base, e.g. a base ending in ".../nml/"
			// gives ".../nml/config/". It must be loaded before initStartComponents, because
			// getConfigPanel reads it.
			config = new Config(getCodeBase().toString() + "config/");
			
			repaint();
			// Only in effect until initStartComponents installs the design factory.
			factory = new ClassicWidgetFactory();
			
			initStartComponents();
			repaint();
		}
		catch (Exception e) {
			// Any failure is only printed, leaving the applet with whatever was built so far.
			e.printStackTrace(System.out);
		}
		
	}

	/**
	 * Applet stoppen.
	 */
	public void stop() {
	}

	/**
	 * Applet beenden.
	 */
	public void destroy() {
	}


	/**
	 * ViewPanel erstellen
	 * 
	 * @return viewPanel
	 */
	private JPanel getViewPanel() {
		
		JScrollPane scroll = factory.createScrollPane();
		
		// The later setBounds call decides the final size, 750 x 400, in the list tab's null
		// layout.
		JPanel viewPanel = factory.createPanel(MAX_H - 390, MAX_W - 820);
		viewPanel.setLayout(new BorderLayout());
	
		viewPanel.add(parentViewComponent, BorderLayout.CENTER);	
		viewPanel.setBounds(3, 3, VIEW_PANEL_W, VIEW_PANEL_H);

		return viewPanel;
	}
	
	
	/**
	 * Adds one button per command from the view's command list to methodPanel. Callers must clear
	 * the panel first, as repaintView does.
	 */
	private void createMethodPanel(ListView view) throws MalformedURLException  {
	
		LinkedList methodList = view.getCommandList();
		
		// With no commands, the panel is left empty and keeps its previous bounds.
		if (methodList == null || methodList.size() == 0) return;
		
		for (int i = 0; i < methodList.size(); i++) {
			Command command = (Command) methodList.get(i);
			NMLButton button = factory.createButton(command.toString(), command, getCodeBase().toString(), 150, 30);
			methodPanel.add(button);
		}
		
		// Each command takes 50 px of height, e.g. 4 commands give a 200 px tall panel in the
		// right-hand column at x = 770.
		methodPanel.setBounds(770, 3, 165, methodList.size() * 50);
	}


	/**
	 * Panel für Diverses erstellen.
	 * 
	 * @param showRand
	 * @return divP
	 * @throws MalformedURLException
	 */
	private JPanel getDivPanel(boolean showRand) throws MalformedURLException {

		JPanel divP = factory.createPanel();
		divP.setLayout(new GridLayout(2, 1));
		divP.setBorder((new TitledBorder(new EtchedBorder(), Lang.getText("Diverses"))));
		
		divP.add(factory.createButton("Teilhierarchie zeigen", new PartHierarchyCommand(factory),
				getCodeBase().toString(), 152, 30));
		// The button is created without a command because RandomCommand needs the button itself;
		// the command is attached right after.
		NMLButton random = factory.createButton("Zufallszahlen", null, getCodeBase().toString(), 152, 30);
		random.setClicked(true);
		Command randomCommand = new RandomCommand(random);
		random.setCommand(randomCommand);
		
		// Without the random button, the 2 x 1 grid holds only the part-hierarchy button.
		if (showRand) divP.add(random);
		
		divP.setBounds(770, 415, 165, 120);
			
		return divP;
		}
	
	
	/**
	 * Panel für ObjectTypen erstellen.
	 * 
	 * @return objTypP 
	 */
	private JPanel getObjectTypePanel() {
		
		JPanel objTypP = factory.createPanel();	
		objTypP.setLayout(new GridLayout(2, 1));
		
		objTypP.setBorder((new TitledBorder(new EtchedBorder(), Lang.getText("Objekttyp"))));
		
		JComboBox combo = factory.createComboBox();
		
		// Registered before the items are added, so adding the first domain object already sets
		// the drop-down selection.
		combo.addItemListener(new ItemListener() {
					public void itemStateChanged(ItemEvent e) {
						GlobalConfig.setDropDownSelection((DomainObject) e.getItem());
					}
			});

		for (int i = 0; i < domain.getDomainObjectList().size(); i++) {
			combo.addItem(domain.getDomainObjectList().get(i));
		}
		
		// Sets the selection explicitly from the current item; with an empty domain object list,
		// this passes null.
		GlobalConfig.setDropDownSelection((DomainObject)combo.getSelectedItem());

		objTypP.add(combo);
		
		objTypP.setBounds(770, 325, 165, 80);
		
		return objTypP;
	}


	/**
	 * Panel für die Anzeige des aktuellen Root-Objekts in der Listenansicht.
	 * 
	 * @return panel 
	 */
	private JPanel getRootObjectPanelList() {

		JPanel panel = factory.createPanel();

		panel.setLayout(new GridLayout(1, 1));

		panel.setBorder((new TitledBorder(new EtchedBorder(), Lang.getText("Wurzelklasse"))));

		// Empty until setRootLabel sets a root class name.
		rootLabelList = factory.createJLabel("");
		rootLabelList.setForeground(Color.BLUE);

		panel.add(rootLabelList);
		panel.setBounds(770, 260, 165, 50);
			
		return panel;
			
	}
	
			
	/**
	 * Panel für die Anzeige des aktuellen Root-Objekts in der Klassenansicht.
	 * 
	 * @return panel 
	 */
	private JPanel getRootObjectPanelClass() {

		JPanel panel = factory.createPanel();
		
		panel.setLayout(new GridLayout(1, 1));
			
		panel.setBorder((new TitledBorder(new EtchedBorder(), Lang.getText("Wurzelklasse"))));

		rootLabelClass = factory.createJLabel("");
		rootLabelClass.setForeground(Color.BLUE);
		
		panel.add(rootLabelClass);
		panel.setBounds(485, 3, 165, 50);
		
		return panel;
			
	}
	
	
	/**
	 * Label für Anzeige der Wurzelklasse setzen.
	 * 
	 * @param text
	 */
	public void setRootLabel(String text) {
		// Only the list label is checked. The class label is created earlier in
		// initProgrammComponents, so whenever the list label exists, the class label does too.
		if (rootLabelList != null) {
			rootLabelList.setText(text);
			rootLabelList.repaint();
			rootLabelClass.setText(text);
			rootLabelClass.repaint();
		}
	}
	
	
	/**
	 * Panel für Anzeigeart der Attribute.
	 * 
	 * @return attrP
	 * @throws MalformedURLException
	 */
	private JPanel getPropertyPanel() throws MalformedURLException {
		
		JPanel attrP = factory.createPanel();
		
		// The plus and minus buttons switch attribute display on and off for the current list;
		// their icons are loaded from the images folder below the code base.
		NMLButton plus = factory.createSymButton("+", new ShowAttributeCommand(true, list),
				new ImageIcon(new URL(getCodeBase().toString() + "/images/plus.jpg")));
		
		NMLButton minus = factory.createSymButton("-", new ShowAttributeCommand(false, list),
				new ImageIcon(new URL(getCodeBase().toString() + "/images/minus.jpg")));

		attrP.setBorder((new TitledBorder(new EtchedBorder(), Lang.getText("Eigenschaften EIN/AUS"))));
		
		NMLEventHandler.registerAttributeButton(plus);
		NMLEventHandler.registerAttributeButton(minus);
		
		attrP.add(plus);
		attrP.add(minus);
		
		// The flag is set to true both before and after checkAttribute, so it is true when the
		// panel is returned, whatever checkAttribute did to it.
		GlobalConfig.setShowAttribute(true);
		
		attrP.setBounds(543, 415, 160, 120);
		
		NMLEventHandler.checkAttribute(plus);
		
		GlobalConfig.setShowAttribute(true);
		
		return attrP;
	}
	
	/**
	 * Panel für Darstellungsart erstellen
	 * 
	 * @return modeP Darstellungsart
	 * @throws MalformedURLException
	 */
	
	private JPanel getModePanel() throws MalformedURLException {
		
		JPanel modeP = factory.createPanel();
	
		JLabel modeTitle = factory.createJLabel(Lang.getText("Darstellungsart"));
		modeTitle.setFont(new Font("Dialog", Font.BOLD, 14));
		
		// Each button wraps a ChangeModeCommand for one view, so initViews must already have run.
		NMLButton wholeB = factory.createButton(Lang.getText("Gesamt"), new ChangeModeCommand(totalView), getCodeBase().toString());
		NMLButton normalB = factory.createButton(Lang.getText("Bildliste"), new ChangeModeCommand(commonListView), getCodeBase().toString());
		// Marked as clicked because commonListView is the view shown first.
		normalB.setClicked(true);
		NMLButton schemeB = factory.createButton(Lang.getText("Schema"), new ChangeModeCommand(schemeView), getCodeBase().toString());
		NMLButton pointB = factory.createButton(Lang.getText("Koordinaten"), new ChangeModeCommand(coordinateView), getCodeBase().toString());
		NMLButton vectorB = factory.createButton(Lang.getText("Diagramm"), new ChangeModeCommand(graphView), getCodeBase().toString());
		NMLButton tableB = factory.createButton(Lang.getText("Tabelle"), new ChangeModeCommand(tableView), getCodeBase().toString());

		
		// With 2 rows fixed and 6 buttons, GridLayout uses 3 columns: Gesamt, Bildliste and Schema
		// in the first row; Diagramm, Koordinaten and Tabelle in the second.
		modeP.setLayout(new GridLayout(2,4));
	
		modeP.setBorder((new TitledBorder(new EtchedBorder(), Lang.getText("Darstellungsart"))));
		
		modeP.add(wholeB);
		modeP.add(normalB);
		modeP.add(schemeB);
		modeP.add(vectorB);
		modeP.add(pointB);
		modeP.add(tableB);
		
		modeP.setBounds(50, 415, 420, 120);
		
		// All six mode buttons are registered with the event handler.
		NMLEventHandler.registerModeButton(wholeB);
		NMLEventHandler.registerModeButton(schemeB);
		NMLEventHandler.registerModeButton(vectorB);
		NMLEventHandler.registerModeButton(normalB);
		NMLEventHandler.registerModeButton(pointB);
		NMLEventHandler.registerModeButton(tableB);
		
		
		return modeP;
	}
	
	
	/**
	 * Ansicht neu zeichnen und Methodenpanel neu aufbauen.
	 */
	public void repaintView(ListView view) {
		
		// The view repaints first. Then the method panel is cleared and refilled with this view's
		// commands; revalidate and repaint are needed because its children changed after layout.
		view.repaint();
	
		methodPanel.removeAll();
		try {
			createMethodPanel(view);
		}
		catch (MalformedURLException e) {
			e.printStackTrace();
		}
		methodPanel.revalidate();
		methodPanel.repaint();
	}
	
	private void fillDomainBox() {
		
		Domain aDomain = null, selDomain = null;
		// Clearing and refilling the box fires the domain listener, so domain first becomes the
		// first domain added. setSelectedItem then switches to the numbers domain if one was
		// found.
		domainBox.removeAllItems();
	
		LinkedList domainList = group.getDomainList();
		
		for (int i = 0; i < domainList.size(); i++) {
			aDomain = (Domain) domainList.get(i);
			domainBox.addItem(aDomain);
			// Matches by toString here, whereas initProgrammComponents compares getName. If no
			// domain matches, null is passed to setSelectedItem.
			if (aDomain.toString().equals(GlobalConfig.ZAHLEN_DOMÄNE))
				selDomain = aDomain;
		}
		domainBox.setSelectedItem(selDomain);
	}

	/**
	 * Applies the same rule as the design combo: only the literal "Modern" selects the design
	 * factory, and any other command selects the classic one.
	 */
	public void actionPerformed(ActionEvent e) {
		
		if (e.getActionCommand().equals("Modern")) {
			factory = new DesignWidgetFactory();
		}
		else {
			factory = new ClassicWidgetFactory();
		}
	}
}
