/*
 * Builds the File, Tools and Help menus and routes every item to actionPerformed, which dispatches
 * on the item's text. File and Help items need no data. Tools items first need an imported tab,
 * and Show Sequence and Align Fragment also need a selected row; these checks run in that order
 * before any tool starts. Imported files are copied into the workspace, and each tab's name is the
 * name of its workspace file.
 */
package gui.main;

import api.Imports;

import gui.frames.ChopDialog;
import gui.frames.PreferenceDialog;
import gui.frames.SplashFrames;
import gui.frames.TextFrame;
import gui.main.statics.StaticMessages;
import gui.main.utils.StatusBar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

/**
  *<b>MenuBar</b> <br>
  *<div align="justify">
  * The menus of the MainFrame.
  */
public class MenuBar extends JMenuBar implements ActionListener {

	/** Logger for this class. */
	private static Logger log = Logger.getLogger( MenuBar.class );
	/** Set when the workspace holds results not yet saved. */
	public static boolean saveNeeded = false;
	/** Reference to the MainFrame. */
	private MainFrame mFrame;

	public MenuBar( MainFrame mFrame ) {
		this.mFrame = mFrame;
		addMenu( "File", "Import FASTA...", "Preferences..." );
		addMenu( "Tools", "Chop Sequence...", "Show FASTA File", "Show Sequence", "Align Fragment..." );
		addMenu( "Help", "About" );
	}

	/**
     * Adds a menu whose items call actionPerformed with their text as command.
     */
	private void addMenu( String name, String... items ) {
		JMenu menu = new JMenu( name );
		for ( String text : items ) {
			JMenuItem item = new JMenuItem( text );
			// A menu item's action command defaults to its text, so these labels must match the
			// strings compared in actionPerformed exactly.
			item.addActionListener( this );
			menu.add( item );
		}
		add( menu );
	}

	public void actionPerformed( ActionEvent e ) {
		String command = e.getActionCommand();
		String workspace = PreferenceDialog.getWorkspaceGroup();
		if ( command.equals( "Import FASTA..." ) ) {
			importFasta( workspace );
		}
		else if ( command.equals( "Preferences..." ) ) {
			new PreferenceDialog().createFrame();
		}
		else if ( command.equals( "About" ) ) {
			new SplashFrames().showAbout();
		}
		else if ( mFrame.getTabNames().isEmpty() ) {
			// Every Tools item reaches this check while no tab exists. Stopping here keeps the
			// later branches from asking MainFrame for a showing tab or a selected row.
			StatusBar.addProcess( "Import a FASTA file first." );
		}
		else if ( command.equals( "Chop Sequence..." ) ) {
			new ChopDialog().createFrame( mFrame );
		}
		else if ( command.equals( "Show FASTA File" ) ) {
			TextFrame frame = new TextFrame();
			frame.createTextFrame( mFrame.getShowingTabName() );
			frame.setAllSequences( workspace + mFrame.getShowingTabName() );
		}
		else if ( mFrame.getSelectedHeader() == null ) {
			// Chop Sequence and Show FASTA File are dispatched above this check, so they run
			// without a selected row.
			StatusBar.addProcess( "Select an entry first." );
		}
		else if ( command.equals( "Show Sequence" ) ) {
			TextFrame frame = new TextFrame();
			frame.createTextFrame( mFrame.getSelectedHeader() );
			frame.setSequence( workspace + mFrame.getShowingTabName(), mFrame.getSelectedHeader(), -1, -1, StaticMessages.TOOL_SEQUENCE );
		}
		else {
			// Only Align Fragment... is left at this point.
			alignFragment( workspace );
		}
	}

	/**
     * Copies a chosen FASTA file into the workspace and shows it as a tab.
     */
	private void importFasta( String workspace ) {
		JFileChooser chooser = new JFileChooser();
		if ( chooser.showOpenDialog( mFrame ) != JFileChooser.APPROVE_OPTION ) {
			return;
		}
		String name = chooser.getSelectedFile().getName();
		try {
			// mkdirs creates the workspace on the first import. REPLACE_EXISTING lets a file with
			// the same name overwrite the earlier copy.
			new File( workspace ).mkdirs();
			Files.copy( chooser.getSelectedFile().toPath(), Paths.get( workspace + name ), StandardCopyOption.REPLACE_EXISTING );
			// The tab is built from the workspace copy, so tools that later read workspace + tab
			// name find that same file.
			mFrame.addTab( name, new Imports().importFasta( workspace + name ) );
			StatusBar.addProcess( "Imported " + name );
		}
		catch ( Exception ex ) {
			// A failure is only logged and no tab is added; a copy made before the failure stays
			// in the workspace.
			log.error( "Error importing " + name, ex );
		}
	}

	/**
     * Aligns the selected fragment of a chopped tab, named genome_length, against a genome picked
     * from the other tabs.
     */
	private void alignFragment( String workspace ) {
		String name = mFrame.getShowingTabName();
		// Chopped tabs are named genome + "_" + length. For "chop.fa_4" the last '_' is at index
		// 7, so substring(0, 7) gives "chop.fa".
		int cut = name.lastIndexOf( '_' );
		if ( cut < 0 ) {
			StatusBar.addProcess( "Select a fragment of a chopped genome first." );
			return;
		}
		Vector<String> genomes = mFrame.getTabNames();
		// getTabNames builds a new Vector, so this only removes the showing tab from the choices.
		genomes.remove( name );
		Object picked = JOptionPane.showInputDialog( mFrame, "Align against:", "Align Fragment",
				JOptionPane.QUESTION_MESSAGE, null, genomes.toArray(), null );
		if ( picked != null ) {
			String fragment = mFrame.getSelectedHeader();
			TextFrame frame = new TextFrame();
			frame.createTextFrame( "Alignment of " + fragment + " against " + picked );
			frame.setAlignment( fragment, workspace + picked, workspace + name.substring( 0, cut ), StaticMessages.TOOL_ANIb );
		}
	}
}
