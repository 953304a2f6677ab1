package api.calculation.blast;

import gui.frames.PreferenceDialog;

import org.apache.log4j.Logger;

/**
 *<b>FormatDB</b><br>
 *<div align="justify">
 * Formats a nucleotide FASTA file into a BLAST database with formatdb.
 */
public class FormatDB {

	private static Logger log = Logger.getLogger( FormatDB.class );

	/**
	 * Runs formatdb on path, parsing the ids so fastacmd finds the entries, and waits for it.
	 */
	public void runFormatDB( String path ) {
		try {
			new ProcessBuilder( PreferenceDialog.getFormatdbPath(), "-i", path, "-p", "F", "-o", "T" )
					.inheritIO().start().waitFor();
		}
		catch ( Exception e ) {
			log.error( "Error running formatdb: " + e.getMessage() );
		}
	}
}
