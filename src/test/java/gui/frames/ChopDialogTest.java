/*
 * Drives the Chop Sequence dialog through the GUI for a valid length and for a length of 0, then
 * calls Chop directly with 0.
 */
package gui.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import api.calculation.chop.Chop;

import gui.Gui;
import gui.main.MainFrame;
import gui.main.MainFrameTest;
import gui.main.utils.StatusBar;

import java.awt.Frame;

import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTable;

import org.jdesktop.swingx.JXBusyLabel;
import org.junit.Test;

public class ChopDialogTest {

	@Test
	public void chopsShowingTabIntoNewTab() throws Exception {
		MainFrame frame = Gui.start();
		Gui.importFasta( "chop.fa", MainFrameTest.SMALL );
		Gui.menu( "Chop Sequence..." );
		Frame dialog = Gui.frame( "Chop Sequence Dialog" );
		Gui.find( dialog, JSpinner.class, null ).setValue( 4 );
		Gui.click( dialog, "Chop" );
		// The new tab's name follows Chop's output file name, name + "_" + length.
		Gui.waitFor( () -> frame.getTabNames().contains( "chop.fa_4" ) );

		JTable table = frame.getShowingTable();
		// A shorter fragment ends each entry, because Chop writes an entry's leftover bases when
		// the next '>' line or the end of the file comes.
		int[] lengths = { 4, 4, 2, 4, 2 };
		assertEquals( lengths.length, table.getRowCount() );
		for ( int r=0; r<lengths.length; ++r ) {
			assertEquals( "Frag_" + ( r + 1 ), table.getValueAt( r, 0 ) );
			assertEquals( lengths[r], table.getValueAt( r, 1 ) );
		}
	}

	@Test
	public void failedChopIsShownAndEndsBusy() throws Exception {
		MainFrame frame = Gui.start();
		Gui.importFasta( "zero.fa", MainFrameTest.SMALL );
		Gui.menu( "Chop Sequence..." );
		Frame dialog = Gui.frame( "Chop Sequence Dialog" );
		Gui.find( dialog, JSpinner.class, null ).setValue( 0 );
		Gui.click( dialog, "Chop" );
		StatusBar bar = Gui.find( frame, StatusBar.class, null );
		// The process label is the StatusBar's second component, added after the busy label.
		Gui.waitFor( () -> ( (JLabel) bar.getComponent( 1 ) ).getText().startsWith( "Error while chopping" ) );
		assertFalse( Gui.find( bar, JXBusyLabel.class, null ).isBusy() );
	}

	@Test( expected = IllegalArgumentException.class )
	public void lengthBelowOneThrows() throws Exception {
		// The length check runs before the file is opened, so this throws whether or not the file
		// exists.
		new Chop().doChop( "chop.fa", 0 );
	}
}
