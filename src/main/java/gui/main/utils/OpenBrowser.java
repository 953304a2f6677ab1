package gui.main.utils;

import org.apache.log4j.Logger;

/**
  *<b>OpenBrowser</b> <br>
  *<div align="justify">
  * Opens addresses in the system's browser.
  */
public class OpenBrowser {

	private static Logger log = Logger.getLogger( OpenBrowser.class );

	/**
     * Hands url to the opener of the operating system.
     */
	public static void openURL( String url ) {
		String os = System.getProperty( "os.name" );
		String[] command;
		if ( os.startsWith( "Windows" ) ) {
			command = new String[]{ "rundll32", "url.dll,FileProtocolHandler", url };
		}
		else if ( os.startsWith( "Mac OS" ) ) {
			command = new String[]{ "open", url };
		}
		else {
			command = new String[]{ "xdg-open", url };
		}
		try {
			Runtime.getRuntime().exec( command );
		}
		catch ( Exception e ) {
			log.error( "Error opening " + url + ": " + e.getMessage() );
		}
	}
}
