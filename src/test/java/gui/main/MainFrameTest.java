/*
 * Starts the GUI, checks its menu bar and status bar, then imports SMALL and compares each cell of
 * the resulting two-row table.
 */
package gui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import gui.Gui;
import gui.main.utils.StatusBar;

import java.math.BigDecimal;

import javax.swing.JTable;

import org.junit.Test;

public class MainFrameTest {

	/** Two entries over several lines, with N and lower-case bases. */
	public static final String SMALL = ">chr1 test\nGGGCC\nAAAAT\n>chr2\nGATCN\nn\n";

	@Test
	public void startsAndImportsFastaAsTab() throws Exception {
		MainFrame frame = Gui.start();
		assertEquals( 3, frame.getJMenuBar().getMenuCount() );
		assertNotNull( Gui.find( frame, StatusBar.class, null ) );

		Gui.importFasta( "small.fa", SMALL );
		assertEquals( "small.fa", frame.getShowingTabName() );
		JTable table = frame.getShowingTable();
		assertEquals( 2, table.getRowCount() );
		// chr2 is GATCNn: six characters, one each of A, C, G and T, and two N counting the
		// lower-case one; 50.0 matches 2 of its 4 non-N bases being G or C. BigDecimal equality
		// also compares scale, so 50.0 and 50 would differ.
		Object[][] rows = { { "chr1 test", 10, new BigDecimal( "50.0" ), 4, 2, 3, 1, 0 },
				{ "chr2", 6, new BigDecimal( "50.0" ), 1, 1, 1, 1, 2 } };
		for ( int r=0; r<2; ++r ) {
			for ( int c=0; c<8; ++c ) {
				assertEquals( rows[r][c], table.getValueAt( r, c ) );
			}
		}
	}
}
