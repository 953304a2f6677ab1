package gui.main;

import api.objects.Fasta;

import gui.frames.PreferenceDialog;
import gui.graphics.IconsHandler;
import gui.main.utils.StatusBar;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXFrame;
import org.jdesktop.swingx.JXTable;

/**
  *<b>MainFrame</b> <br>
  *<div align="justify">
  * The main window: the menus, a tab with a table for each FASTA file and the status bar.
  */
public class MainFrame extends JXFrame {

	/** The main window, on which the other frames centre. */
	private static MainFrame rootFrame;
	/** A tab for each FASTA file. */
	private JTabbedPane tabs = new JTabbedPane();

	public MainFrame() {
		super( PreferenceDialog.getWorkspaceGroup(), true );
		rootFrame = this;
		setJMenuBar( new MenuBar( this ) );
		getContentPane().add( tabs, "Center" );
		getContentPane().add( new StatusBar(), "South" );
		setPreferredSize( new Dimension( 900, 600 ) );
		pack();
		setIconImage( IconsHandler.getLogo( "js" ) );
	}

	/**
     * Starts the program.
     */
	public static void main( String[] args ) {
		SwingUtilities.invokeLater( new Runnable(){
			public void run(){
				new MainFrame().setVisible( true );
			}
		});
	}

	public static MainFrame getRootFrame() {
		return rootFrame;
	}

	/**
     * Adds and selects a tab with a row for each entry.
     */
	public void addTab( String name, ArrayList<Fasta> fastaFile ) {
		DefaultTableModel model = new DefaultTableModel( new Object[]{ "Header", "Length", "GC %", "A", "C", "G", "T", "N" }, 0 );
		for ( Fasta f : fastaFile ) {
			model.addRow( new Object[]{ f.getHeader(), f.getSequenceLength(), f.getGC_COntent(), f.getA(), f.getC(), f.getG(), f.getT(), f.getN() } );
		}
		JXTable table = new JXTable( model );
		table.setEditable( false );
		tabs.addTab( name, new JScrollPane( table ) );
		tabs.setSelectedIndex( tabs.getTabCount() - 1 );
	}

	public String getShowingTabName() {
		return tabs.getTitleAt( tabs.getSelectedIndex() );
	}

	/**
     * Returns the table of the showing tab.
     */
	public JTable getShowingTable() {
		return (JTable) ( (JScrollPane) tabs.getSelectedComponent() ).getViewport().getView();
	}

	/**
     * Returns the header of the selected row of the showing tab, or null when none is selected.
     */
	public String getSelectedHeader() {
		JTable table = getShowingTable();
		int row = table.getSelectedRow();
		return row < 0 ? null : table.getValueAt( row, 0 ).toString();
	}

	public Vector<String> getTabNames() {
		Vector<String> names = new Vector<String>();
		for ( int i=0; i<tabs.getTabCount(); ++i ) {
			names.add( tabs.getTitleAt( i ) );
		}
		return names;
	}
}
