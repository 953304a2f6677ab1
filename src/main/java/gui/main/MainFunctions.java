package gui.main;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JFileChooser;

import org.apache.log4j.Logger;

/**
  *<b>MainFunctions</b> <br>
  *<div align="justify">
  * File functions shared by the frames.
  */
public class MainFunctions {

	private static Logger log = Logger.getLogger( MainFunctions.class );

	/**
     * Writes the elements to filename as they are.
     */
	public static void writeVectorToFile( Vector<String> lines, String filename ) {
		try {
			FileWriter output = new FileWriter( filename );
			for ( String line : lines ) {
				output.write( line );
			}
			output.close();
		}
		catch ( IOException e ) {
			log.error( "Error writing file: " + e.getMessage() );
		}
	}

	public static void deleteTmpFile( String filename ) {
		new File( filename ).delete();
	}

	/**
     * Asks for a file to save to, writes text to it and returns its path, or null when cancelled.
     */
	public static String createSave2FileChooser( String text ) {
		JFileChooser chooser = new JFileChooser();
		if ( chooser.showSaveDialog( MainFrame.getRootFrame() ) != JFileChooser.APPROVE_OPTION ) {
			return null;
		}
		String filename = chooser.getSelectedFile().getPath();
		Vector<String> content = new Vector<String>();
		content.add( text );
		writeVectorToFile( content, filename );
		return filename;
	}
}
