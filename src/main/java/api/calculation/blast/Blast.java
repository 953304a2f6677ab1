package api.calculation.blast;

import gui.frames.PreferenceDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 *<b>Blast</b><br>
 *<div align="justify">
 * Builds and runs the calls of fastacmd and blastall.
 */
public class Blast {

	private static Logger log = Logger.getLogger( Blast.class );

	/**
	 * Returns the fastacmd call that prints entry query of database db, only the range location
	 * ("start,stop") when it is not empty.
	 */
	public ProcessBuilder getSequenceProcess( String query, String db, String location ) {
		ArrayList<String> command = new ArrayList<String>( Arrays.asList( PreferenceDialog.getFastacmdPath(), "-d", db, "-s", query ) );
		if ( !location.isEmpty() ) {
			command.add( "-L" );
			command.add( location );
		}
		return new ProcessBuilder( command );
	}

	/**
	 * Aligns the FASTA file query against subjectDB with blastn, formatting subjectDB first when
	 * needed, and returns the output lines.
	 */
	public Vector<String> getAlignment( String query, String subjectDB ) {
		if ( !new File( subjectDB + ".nhr" ).exists() ) {
			new FormatDB().runFormatDB( subjectDB );
		}
		Vector<String> lines = new Vector<String>();
		try {
			Process p = new ProcessBuilder( PreferenceDialog.getBlastallPath(), "-p", "blastn", "-i", query, "-d", subjectDB )
					.redirectError( ProcessBuilder.Redirect.INHERIT ).start();
			BufferedReader output = new BufferedReader( new InputStreamReader( p.getInputStream() ) );
			String line = output.readLine();
			while ( line != null ) {
				lines.add( line );
				line = output.readLine();
			}
			output.close();
		}
		catch ( Exception e ) {
			log.error( "Error running blastall: " + e.getMessage() );
		}
		return lines;
	}
}
