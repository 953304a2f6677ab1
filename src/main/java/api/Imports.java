package api;

import api.objects.Fasta;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 *<b>Imports</b><br>
 *<div align="justify">
 * Reads files into their Java representation.
 */
public class Imports {

	/**
	 * Reads a FASTA file, one Fasta for each '>' line, counting the bases of the lines below it.
	 * @param path the FASTA file
	 * @return the entries in file order
	 */
	public ArrayList<Fasta> importFasta( String path ) throws IOException {
		ArrayList<Fasta> entries = new ArrayList<Fasta>();
		Fasta current = null;
		BufferedReader input = new BufferedReader( new FileReader( path ) );
		String line = input.readLine();
		while ( line != null ) {
			if ( line.startsWith( ">" ) ) {
				current = new Fasta();
				current.setHeader( line );
				entries.add( current );
			}
			else if ( current != null ) {
				line = line.trim();
				current.addSequenceLength( line.length() );
				for ( char base : line.toUpperCase().toCharArray() ) {
					switch ( base ) {
						case 'G': current.addG( 1 ); break;
						case 'C': current.addC( 1 ); break;
						case 'T': current.addT( 1 ); break;
						case 'A': current.addA( 1 ); break;
						case 'N': current.addN( 1 ); break;
						default: break;
					}
				}
			}
			line = input.readLine();
		}
		input.close();
		return entries;
	}
}
