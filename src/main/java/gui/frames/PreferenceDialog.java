package gui.frames;

import gui.graphics.IconsHandler;
import gui.main.MainFrame;
import gui.main.statics.EqualsLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXFrame;
import org.jdesktop.swingx.JXPanel;

/**
  *<b>PreferenceDialog</b> <br>
  *<div align="justify">
  * Reads the settings, and with createFrame lets the user edit them: the workspace folder, the
  * paths of the BLAST tools and the chop length.
  */
public class PreferenceDialog extends JXFrame implements ActionListener {

	/** Where the settings are kept. */
	private static Preferences prefs = Preferences.userNodeForPackage( PreferenceDialog.class );
	/** Workspace folder until the user sets one. */
	private static final String DEFAULT_WORKSPACE = System.getProperty( "user.home" ) + File.separator + "workspace";

	/** Panel used to organise the settings. */
	private JXPanel mainPanel = new JXPanel( new MigLayout( "", "[right][grow][]" ) );
	/** Panel containing buttons. */
	private JXPanel buttonPanel = new JXPanel( new EqualsLayout( 3 ) );
	private JTextField workspace = new JTextField( prefs.get( "workspace", DEFAULT_WORKSPACE ), 25 );
	private JTextField blastall = new JTextField( getBlastallPath(), 25 );
	private JTextField formatdb = new JTextField( getFormatdbPath(), 25 );
	private JTextField fastacmd = new JTextField( getFastacmdPath(), 25 );
	private JSpinner chopLength = new JSpinner( new SpinnerNumberModel( getChopLength(), 0, 5000, 10 ) );

	/**
     * Shows the settings with the buttons Ok, Help and Cancel.
     */
	public void createFrame() {
		addRow( "Workspace:", workspace, true );
		addRow( "blastall:", blastall, false );
		addRow( "formatdb:", formatdb, false );
		addRow( "fastacmd:", fastacmd, false );
		mainPanel.add( new JLabel( "Chop Length:" ) );
		mainPanel.add( chopLength, "wrap" );

		for ( String text : new String[]{ "Ok", "Help", "Cancel" } ) {
			JButton button = new JButton( text );
			button.addActionListener( this );
			buttonPanel.add( button );
		}
		mainPanel.add( buttonPanel, "span, center, gaptop 20" );

		setTitle( "Preferences" );
		getContentPane().add( mainPanel, "Center" );
		pack();
		setLocationRelativeTo( MainFrame.getRootFrame() );
		setIconImage( IconsHandler.getLogo( "js" ) );
		setVisible( true );
	}

	/**
     * Adds a labelled text field with a Browse button that picks a directory or a file into it.
     */
	private void addRow( String label, final JTextField field, final boolean directory ) {
		JButton browse = new JButton( "Browse" );
		browse.addActionListener( new ActionListener(){
			public void actionPerformed( ActionEvent e ){
				JFileChooser chooser = new JFileChooser( field.getText() );
				if ( directory ) {
					chooser.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
				}
				if ( chooser.showOpenDialog( PreferenceDialog.this ) == JFileChooser.APPROVE_OPTION ) {
					field.setText( chooser.getSelectedFile().getPath() );
				}
			}
		});
		mainPanel.add( new JLabel( label ) );
		mainPanel.add( field, "growx" );
		mainPanel.add( browse, "wrap" );
	}

	public void actionPerformed( ActionEvent e ) {
		if ( e.getActionCommand().equals( "Ok" ) ) {
			prefs.put( "workspace", workspace.getText() );
			prefs.put( "blastall", blastall.getText() );
			prefs.put( "formatdb", formatdb.getText() );
			prefs.put( "fastacmd", fastacmd.getText() );
			prefs.putInt( "chopLength", (Integer) chopLength.getValue() );
			dispose();
		}
		else if ( e.getActionCommand().equals( "Help" ) ) {
			new SplashFrames().showHelpPDGeneral();
		}
		else {
			dispose();
		}
	}

	public int getChopLength() {
		return prefs.getInt( "chopLength", 1020 );
	}

	/**
     * Returns the workspace folder with a trailing separator.
     */
	public static String getWorkspaceGroup() {
		return prefs.get( "workspace", DEFAULT_WORKSPACE ) + File.separator;
	}

	public static String getBlastallPath() {
		return prefs.get( "blastall", "blastall" );
	}

	public static String getFormatdbPath() {
		return prefs.get( "formatdb", "formatdb" );
	}

	public static String getFastacmdPath() {
		return prefs.get( "fastacmd", "fastacmd" );
	}
}
