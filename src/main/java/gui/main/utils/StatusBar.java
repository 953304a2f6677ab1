package gui.main.utils;

import javax.swing.Icon;
import javax.swing.JLabel;

import net.miginfocom.swing.MigLayout;

import org.apache.log4j.Logger;
import org.jdesktop.swingx.JXBusyLabel;
import org.jdesktop.swingx.JXPanel;

/**
  *<b>StatusBar</b> <br>
  *<div align="justify">
  * The panel at the bottom of the MainFrame, showing a busy indicator and the latest process.
  */
public class StatusBar extends JXPanel {

	/** Logger for this class. */
	private static Logger log = Logger.getLogger( StatusBar.class );
	/** Busy indicator with its text. */
	private static JXBusyLabel busyLabel = new JXBusyLabel();
	/** The animated icon, shown only while busy. */
	private static Icon busyIcon = busyLabel.getIcon();
	/** The latest process. */
	private static JLabel processLabel = new JLabel();

	public StatusBar() {
		super( new MigLayout( "insets 2 6 2 6", "[][grow]" ) );
		setBusyLabelVisible( false, "Ready" );
		add( busyLabel );
		add( processLabel, "gapleft 20" );
	}

	/**
     * Shows or hides the busy indicator and sets its text.
     */
	public static void setBusyLabelVisible( boolean visible, String text ) {
		busyLabel.setBusy( visible );
		busyLabel.setIcon( visible ? busyIcon : null );
		busyLabel.setText( text );
	}

	/**
     * Shows the message beside the busy indicator and logs it.
     */
	public static void addProcess( String message ) {
		log.info( message );
		processLabel.setText( message );
	}
}
