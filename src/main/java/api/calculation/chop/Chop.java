package api.calculation.chop;

import gui.frames.PreferenceDialog;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 *<b>Chop</b><br>
 *<div align="justify">
 * Cuts the entries of a FASTA file in the workspace into fragments of a fixed length.
 */
public class Chop {

	/** Output file being written. */
	private PrintWriter output;
	/** Number of fragments written, which makes up each fragment id. */
	private int count = 0;

	/**
	 * Writes workspace + name + "_" + length, each entry of workspace + name cut from its start
	 * into fragments of length bases, the last fragment of an entry shorter.
	 */
	public void doChop( String name, int length ) throws IOException {
		if ( length < 1 ) {
			throw new IllegalArgumentException( "Chop length must be at least 1, not " + length );
		}
		String path = PreferenceDialog.getWorkspaceGroup() + name;
		BufferedReader input = new BufferedReader( new FileReader( path ) );
		output = new PrintWriter( new FileWriter( path + "_" + length ) );
		StringBuilder fragment = new StringBuilder();
		String line = input.readLine();
		while ( line != null ) {
			if ( line.startsWith( ">" ) ) {
				writeFragment( fragment );
			}
			else {
				fragment.append( line.trim() );
				while ( fragment.length() >= length ) {
					writeFragment( new StringBuilder( fragment.substring( 0, length ) ) );
					fragment.delete( 0, length );
				}
			}
			line = input.readLine();
		}
		writeFragment( fragment );
		input.close();
		output.close();
	}

	/**
	 * Writes a non-empty fragment as an entry of its own and empties it.
	 */
	private void writeFragment( StringBuilder fragment ) {
		if ( fragment.length() > 0 ) {
			output.println( ">Frag_" + ( ++count ) );
			output.println( fragment );
			fragment.setLength( 0 );
		}
	}
}
