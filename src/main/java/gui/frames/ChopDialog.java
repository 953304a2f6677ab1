package gui.frames;

import api.Imports;
import api.calculation.chop.Chop;
import api.objects.Fasta;

import gui.graphics.IconsHandler;
import gui.main.MainFrame;
import gui.main.MenuBar;
import gui.main.statics.EqualsLayout;
import gui.main.utils.StatusBar;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

import net.miginfocom.swing.MigLayout;

import org.apache.log4j.Logger;
import org.jdesktop.swingx.JXFrame;
import org.jdesktop.swingx.JXPanel;

/**
  *<b>ChopDialog</b> <br>
  *<div align="justify">
  * Creates a JFrame that allows the user to chop the DNA sequence of the
  * currently showing tab into fragments and returns the results as a new tab.
  * <br><br>
  * At the end of the chopping a new tab appears in MainFrame that contains
  * the fasta sequences.
  */
public class ChopDialog extends JXFrame implements WindowListener {

	/** Logger for this class. */
	private static Logger log = Logger.getLogger( ChopDialog.class );
	/** Reference to the MainFrame. */
	private MainFrame mFrame;
	/** JFrame used by this class. */
	private JXFrame mainFrame = new JXFrame( "Chop Sequence Dialog" );
	/** Flag showing if a ChopDialog is open. */
	static boolean online = false;

	/** Panel used to organise the chop options. */
	private JXPanel mainPanel = new JXPanel( new MigLayout( "", "[center]" ) );
	/** Panel containing buttons. */
	private JXPanel buttonPanel = new JXPanel( new EqualsLayout( 2 ) );
	/** Button to initiate the chopping. */
	private JButton chop = new JButton( "Chop" );
	/** Button to close this ChopDialog. */
	private JButton cancel = new JButton( "Cancel" );

	/** Spinner holding the maximum fragment length. */
	private JSpinner chopLength = new JSpinner();
	/** Option checkbox, read when chopping but not shown. */
	private JCheckBox check = new JCheckBox();

	/**
     * Creates a frame with options to fragment a native DNA sequence.
     * @param mFrame reference to the MainFrame that creates this object.
     */
	public void createFrame( MainFrame mFrame ){
		this.mFrame = mFrame;

		mainPanel.add( new JLabel( "Options" ), "split, span, gaptop 10" );
		mainPanel.add( new JSeparator(), "growx, wrap, gaptop 10" );

		mainPanel.add( new JLabel( "Max Sequence Length:" ) );
		mainPanel.add( chopLength, "wrap" );

		/** retrieve preferences to set chopLength */
		PreferenceDialog pd = new PreferenceDialog();
		// The start value comes from the preferences and must lie within 0 to 5000, otherwise
		// SpinnerNumberModel throws IllegalArgumentException. The arrows step by 10.
		SpinnerModel model = new SpinnerNumberModel( pd.getChopLength(), 0, 5000, 10);
		chopLength.setModel( model );

		mainPanel.add( new JSeparator(), "growx,span 2, wrap, gaptop 20" );

		mainPanel.add( new JLabel( "" ) );

		configButtons();
		mainPanel.add( buttonPanel );

		// From here on mainFrame is this dialog, so the dispose calls in the Cancel handler and in
		// requestChop close it rather than the frame created with the field.
		mainFrame = this;
		addWindowListener( this );
		setTitle( "Chop Sequence Dialog" );
		getContentPane().add( mainPanel, "Center" );
		setPreferredSize( new Dimension( 310, 150 ) );
		setResizable( false );
		pack();
		setLocationRelativeTo( MainFrame.getRootFrame() );
		setIconImage( IconsHandler.getLogo("js") );

		// Only one dialog is shown at a time. While another is open, this one is disposed unseen,
		// without its listener clearing the flag. The flag is cleared by Cancel, by requestChop and
		// by the window listener.
		if ( !online ) {
			setVisible( true );
			online = true;
		}
		else {
			removeWindowListener( this );
			dispose();
		}
	}

	/**
     * Cofnigure the buttons.
     * Method to set action listeners for two buttons and add it to the button
     * panel.
     */
	private void configButtons(){
		chop.addActionListener( new ActionListener(){
			public void actionPerformed( ActionEvent e ){
				requestChop();
			}
		});

		cancel.addActionListener( new ActionListener(){
			public void actionPerformed( ActionEvent e ){
				online = false;
				mainFrame.dispose();
			}
		});

		buttonPanel.add( chop );
		buttonPanel.add( cancel );
	}

	/**
     * Apply the options to the selected tab.
     * Method to activate the fragmentation of a native DNA sequences according
     * to user defined parameters.
     * Method updates the MainFrame TabList of MainFrame Tabs to show the results.
     * Handels the StatusBar while chopping the sequence.
     */
	private void requestChop(){
		// The spinner value and checkbox are read before the dialog is disposed.
		final int length = Integer.parseInt( chopLength.getValue().toString() );
		final boolean noAmbi = check.isSelected();

		// Clearing the flag lets a new dialog open while the chop is still running.
		online = false;
		mainFrame.dispose();
		MenuBar.saveNeeded = true;

		// Chopping, importing and adding the tab run on a separate thread, so the dialog can close
		// at once.
		Thread worker = new Thread(){
			public void run(){
				try{
					StatusBar.setBusyLabelVisible( true, "Chopping ....");
					String origName = mFrame.getShowingTabName();
					StatusBar.addProcess( "Chopping " + origName + " into " + length + " large Framgements" );

					//start chopping process
					Chop ch = new Chop();
					ch.doChop( origName, length );
					log.debug( "Finished chop, putting results into table." );

					//all done, open the results in a new tab
					Imports im = new Imports();
					// The results are read from the workspace group under the original name plus
					// the length. "genomeA" chopped at 1020 gives "genomeA_1020", which is also
					// the name the new tab gets.
					ArrayList<Fasta> fastaFile = im.importFasta( PreferenceDialog.getWorkspaceGroup() + origName + "_" + length );
					log.debug( "Create new tab " + origName + "_" + length );
		    		mFrame.addTab( origName + "_" + length, fastaFile );
		    		StatusBar.setBusyLabelVisible( false, "Ready" );
				}
				catch ( Exception ex ){
					// A failure is logged and shown in the status bar, and no tab is added.
					log.error( "Error while chopping.", ex );
					StatusBar.setBusyLabelVisible( false, "Ready" );
					StatusBar.addProcess( "Error while chopping: " + ex.getMessage() );
				}
			}
		};
		worker.start();
	}

	public void windowActivated( WindowEvent arg0 ) {
		//empty
	}

	/**
	 * Both closed and closing reset the flag, so either way of ending the window allows a new
	 * dialog to open.
	 */
	public void windowClosed( WindowEvent arg0 ){
		ChopDialog.online = false;
	}

	public void windowClosing( WindowEvent arg0 ){
		ChopDialog.online = false;
	}

	public void windowDeactivated( WindowEvent arg0 ) {
		//empty
	}

	public void windowDeiconified( WindowEvent arg0 ) {
		//empty
	}

	public void windowIconified( WindowEvent arg0 ) {
		//empty
	}

	public void windowOpened( WindowEvent arg0 ) {
		//empty
	}
}
