/*
 * Drives the running GUI end to end over two genomes built once in importGenomes: ta.fa holds chr1
 * and chr2, and tb.fa holds one entry, chrB, whose middle 200 bases copy the start of chr1. Each
 * GUI test picks a tab and row through select, runs a menu command and reads the text pane of the
 * frame it opens, found by title. The tests share the static frame and the imported tabs, so
 * importGenomes must run first.
 */
package gui.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gui.Gui;
import gui.main.MainFrame;
import gui.main.statics.StaticMessages;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class TextFrameTest {

	static MainFrame frame;
	static String chr1, chr2, genomeA;

	@BeforeClass
	public static void importGenomes() throws Exception {
		// The fixed seed makes every run build the same sequences, so a failure repeats.
		Random random = new Random( 7 );
		chr1 = bases( random, 300 );
		chr2 = bases( random, 200 );
		genomeA = ">chr1\n" + chr1 + "\n>chr2\n" + chr2 + "\n";
		frame = Gui.start();
		// chrB is 100 random bases, then chr1 positions 1 to 200, then 100 more, so chr1's start
		// lies at chrB position 101.
		Gui.importFasta( "tb.fa", ">chrB\n" + bases( random, 100 ) + chr1.substring( 0, 200 ) + bases( random, 100 ) + "\n" );
		Gui.importFasta( "ta.fa", genomeA );
	}

	static String bases( Random random, int length ) {
		StringBuilder sequence = new StringBuilder();
		for ( int i=0; i<length; ++i ) {
			sequence.append( "ACGT".charAt( random.nextInt( 4 ) ) );
		}
		return sequence.toString();
	}

	/** Shows this tab with this row selected. */
	static void select( String tab, int row ) throws Exception {
		// invokeAndWait does the work on the Swing event thread and returns only after the
		// selection is made, so the menu command that follows sees it.
		SwingUtilities.invokeAndWait( () -> {
			Gui.find( frame, JTabbedPane.class, null ).setSelectedIndex( frame.getTabNames().indexOf( tab ) );
			frame.getShowingTable().setRowSelectionInterval( row, row );
		});
	}

	static String paneText( String title ) throws Exception {
		return Gui.find( Gui.frame( title ), JTextPane.class, null ).getText();
	}

	@Test
	public void showsFastaFileAndSavesIt() throws Exception {
		select( "ta.fa", 0 );
		Gui.menu( "Show FASTA File" );
		String text = paneText( "ta.fa" );
		assertEquals( genomeA, text );

		File saved = new File( "target/saved.txt" ).getAbsoluteFile();
		// Removing an old file keeps waitFor from passing on output left by an earlier run.
		saved.delete();
		Gui.click( Gui.frame( "ta.fa" ), "Save" );
		Gui.choose( saved );
		Gui.waitFor( () -> saved.exists() && Files.readString( saved.toPath() ).equals( text ) );
	}

	@Test
	public void showsSelectedSequence() throws Exception {
		select( "ta.fa", 1 );
		Gui.menu( "Show Sequence" );
		String text = paneText( "chr2" );
		assertTrue( text, text.startsWith( ">chr2" ) );
		// Text after the first newline drops the header line, and removing whitespace joins the
		// wrapped lines back into one sequence.
		assertEquals( chr2, text.substring( text.indexOf( '\n' ) ).replaceAll( "\\s", "" ) );
		assertTrue( new File( PreferenceDialog.getWorkspaceGroup() + "ta.fa.nhr" ).exists() );
	}

	@Test
	public void alignsFragmentAgainstPickedGenome() throws Exception {
		select( "ta.fa", 0 );
		Gui.menu( "Chop Sequence..." );
		Gui.click( Gui.frame( "Chop Sequence Dialog" ), "Chop" );
		String chopped = "ta.fa_" + new PreferenceDialog().getChopLength();
		Gui.waitFor( () -> frame.getTabNames().contains( chopped ) );
		select( chopped, 0 );
		Gui.menu( "Align Fragment..." );
		JOptionPane pick = Gui.showing( JOptionPane.class );
		SwingUtilities.invokeLater( () -> {
			// The input value is set before the value, because setting the value is what closes
			// the prompt.
			pick.setInputValue( "tb.fa" );
			pick.setValue( JOptionPane.OK_OPTION );
		});
		String text = paneText( "Alignment of Frag_1 against tb.fa" );
		// Sbjct 101 checks that the hit begins where chr1's copy starts inside chrB.
		assertTrue( text, text.contains( "Query= Frag_1" ) && text.contains( "chrB" ) && text.contains( "Identities = " ) && text.contains( "Sbjct  101 " ) );
	}

	@Test
	public void rangeOrderDoesNotMatter() throws Exception {
		TextFrame textFrame = new TextFrame();
		String genome = PreferenceDialog.getWorkspaceGroup() + "ta.fa";
		String forward = textFrame.getSequence( genome, "chr1", 5, 20, StaticMessages.TOOL_ANIn ).toString();
		// Positions 5 to 20 count from 1 and include both ends, which is chr1.substring(4, 20), 16
		// bases.
		assertTrue( forward, forward.contains( chr1.substring( 4, 20 ) ) );
		assertEquals( forward, textFrame.getSequence( genome, "chr1", 20, 5, StaticMessages.TOOL_ANIn ).toString() );
	}
}
