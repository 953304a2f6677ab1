package gui;

import gui.main.MainFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

/** Drives the program's windows in tests, as a user would. */
public class Gui {

	/** Starts the program once and returns its main window. */
	public static MainFrame start() throws Exception {
		if ( MainFrame.getRootFrame() == null ) {
			MainFrame.main( new String[0] );
		}
		return waitFor( () -> MainFrame.getRootFrame() != null && MainFrame.getRootFrame().isShowing() ? MainFrame.getRootFrame() : null );
	}

	/** Polls until call gives a value other than null or false, for at most a minute. */
	public static <T> T waitFor( Callable<T> call ) throws Exception {
		for ( int i=0; i<600; ++i ) {
			T value = call.call();
			if ( value != null && !Boolean.FALSE.equals( value ) ) {
				return value;
			}
			Thread.sleep( 100 );
		}
		throw new AssertionError( "timed out" );
	}

	/** Clicks the button or menu item with this text on the event thread, without waiting for it. */
	public static void click( Container root, String text ) throws Exception {
		AbstractButton button = waitFor( () -> find( root, AbstractButton.class, text ) );
		SwingUtilities.invokeLater( () -> button.doClick() );
	}

	/** Clicks a menu item of the main window. */
	public static void menu( String text ) throws Exception {
		click( MainFrame.getRootFrame().getJMenuBar(), text );
	}

	/** Returns the showing frame with this title, once there is one. */
	public static Frame frame( String title ) throws Exception {
		return waitFor( () -> {
			for ( Window w : Window.getWindows() ) {
				if ( w.isShowing() && w instanceof Frame && title.equals( ( (Frame) w ).getTitle() ) ) {
					return (Frame) w;
				}
			}
			return null;
		});
	}

	/** Returns the first component of this type in a showing window, once there is one. */
	public static <T> T showing( Class<T> type ) throws Exception {
		return waitFor( () -> {
			for ( Window w : Window.getWindows() ) {
				T found = w.isShowing() ? find( w, type, null ) : null;
				if ( found != null ) {
					return found;
				}
			}
			return null;
		});
	}

	/** Picks file in the file chooser that is open. */
	public static void choose( File file ) throws Exception {
		JFileChooser chooser = showing( JFileChooser.class );
		SwingUtilities.invokeAndWait( () -> {
			chooser.setSelectedFile( file );
			chooser.approveSelection();
		});
	}

	/** Imports a FASTA file with this content through File > Import FASTA... and waits for its tab. */
	public static void importFasta( String name, String content ) throws Exception {
		File file = new File( "target", name );
		Files.writeString( file.toPath(), content );
		menu( "Import FASTA..." );
		choose( file.getAbsoluteFile() );
		waitFor( () -> MainFrame.getRootFrame().getTabNames().contains( name ) );
	}

	/** Returns the first component of this type (with this text, for buttons) under root. */
	public static <T> T find( Component root, Class<T> type, String text ) {
		if ( type.isInstance( root ) && ( text == null || text.equals( ( (AbstractButton) root ).getText() ) ) ) {
			return type.cast( root );
		}
		Component[] children = root instanceof JMenu ? ( (JMenu) root ).getMenuComponents()
				: root instanceof Container ? ( (Container) root ).getComponents() : new Component[0];
		for ( Component child : children ) {
			T found = find( child, type, text );
			if ( found != null ) {
				return found;
			}
		}
		return null;
	}
}
