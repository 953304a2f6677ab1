/*
 * Edits the preferences through their dialog and reads them back through the static getters, then
 * follows the About link to the browser.
 */
package gui.frames;

import static org.junit.Assert.assertEquals;

import gui.Gui;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.prefs.Preferences;

import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class PreferenceDialogTest {

	@Test
	public void okSavesTypedValuesAndHelpOpens() throws Exception {
		Gui.start();
		Gui.menu( "Preferences..." );
		Frame dialog = Gui.frame( "Preferences" );
		SwingUtilities.invokeAndWait( () -> {
			// find searches depth-first, so the first text field is the workspace field and the
			// first spinner is the chop length.
			Gui.find( dialog, JTextField.class, null ).setText( "/tmp/typed" );
			Gui.find( dialog, JSpinner.class, null ).setValue( 730 );
		});
		Gui.click( dialog, "Help" );
		Gui.frame( "Installation Path Help" ).dispose();
		Gui.click( dialog, "Ok" );
		try {
			Gui.waitFor( () -> !dialog.isShowing() );
			assertEquals( 730, new PreferenceDialog().getChopLength() );
			// getWorkspaceGroup appends the separator to the saved folder.
			assertEquals( "/tmp/typed" + File.separator, PreferenceDialog.getWorkspaceGroup() );
		}
		finally {
			// Clearing the node lets later tests use the default settings again.
			Preferences.userNodeForPackage( PreferenceDialog.class ).clear();
		}
	}

	@Test
	public void aboutLinkReachesBrowser() throws Exception {
		Gui.start();
		Gui.menu( "About" );
		Gui.click( Gui.frame( "About" ), "Coastal Genomics Lab" );
		// Expects the system's opener to write the address it opens to the file named by
		// BROWSER_LOG.
		File log = new File( System.getenv( "BROWSER_LOG" ) );
		Gui.waitFor( () -> log.exists() && Files.readString( log.toPath() ).contains( "http://www.lab-site.example/erm/mmg" ) );
	}
}
