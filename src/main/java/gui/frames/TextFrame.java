/*
 * Shows lines of text in a read-only monospaced pane with Save and Close buttons. The lines come
 * from a file, from the output of an external sequence-fetch process built by Blast, or from an
 * alignment of a fetched sequence against a database. Callers first call createTextFrame, which
 * puts the main panel into the content pane, then one of the three set methods; each of these ends
 * in formatForScreen, which builds the pane, adds the buttons and makes the frame visible. Save
 * reads the pane's text, so it only works after formatForScreen has run.
 */
package gui.frames;

import api.calculation.blast.Blast;
import api.calculation.blast.FormatDB;

import gui.graphics.IconsHandler;
import gui.main.MainFrame;
import gui.main.MainFunctions;
import gui.main.statics.EqualsLayout;
import gui.main.statics.StaticMessages;
import gui.main.utils.StatusBar;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

import net.miginfocom.swing.MigLayout;

import org.apache.log4j.Logger;
import org.jdesktop.swingx.JXFrame;
import org.jdesktop.swingx.JXPanel;

/**
  *<b>TextFrame</b> <br>
  *<div align="justify">
  * Creates a JFrame that allows the user to see alignment and query sequences
  * in detail.
  * <br><br>
  * Includes a save button that allows the user to save sequences for other programs.
  */
public class TextFrame extends JXFrame implements WindowListener {

	/** Logger for this class. */
    private static Logger log = Logger.getLogger( TextFrame.class );

	/**
	 * One column aligned right; the scroll pane spans it and the button panel sits on the row
	 * below.
	 */
	private JXPanel mainPanel = new JXPanel( new MigLayout( "", "[right]" ) );
    /** Panel containing buttons. */
	private JXPanel buttonPanel = new JXPanel( new EqualsLayout( 3 ) );
	/** Button to call save functions. */
    private JButton save = new JButton( "Save" );
    /** Button to close this TextFrame. */
    private JButton close = new JButton( "Close" );
    /** Text pane showing the content. */
    private JTextPane textPane;

    /**
     * Sets up the frame.
     * @param titleText title of the frame.
     */
    public void createTextFrame( String titleText ) {
    	// The frame registers itself as its own window listener, but all of its handlers are
    	// empty.
    	addWindowListener( this );
    	setTitle( titleText );
    	getContentPane().add( mainPanel, "Center" );
        setPreferredSize( new Dimension( 800, 500 ) );
        pack();
        setLocationRelativeTo( MainFrame.getRootFrame() );
        setIconImage( IconsHandler.getLogo( "js" ) );
    }

    /**
     * Fetches the whole query sequence (start and stop passed as -1), writes each line with a
     * newline to a file named by query, has Blast align that file against subjectDB, shows the
     * result and deletes the file.
     */
    public void setAlignment( String query, String subjectDB, String path, String tool ) {
        Vector<String> seq = getSequence( path, query, -1, -1, tool );
        Vector<String> toBlast = new Vector<String>();
        for ( int i=0; i<seq.size(); ++i ) {
            toBlast.add( seq.get(i) + "\n" );
        }
        // The same name is then passed to getAlignment, so the file has to be written before that
        // call and is only removed after the result has been shown.
        MainFunctions.writeVectorToFile( toBlast, query );

        Blast blast = new Blast();
        formatForScreen( blast.getAlignment( query, subjectDB ) );

        MainFunctions.deleteTmpFile( query ); //clean up
    }

    public void setSequence( String path, String query, int start, int stop, String tool ) {
        formatForScreen( getSequence( path, query, start, stop, tool ) );
    }

    /**
     * Reads every line of the file unchanged; if reading fails, the error is logged and the lines
     * read before the failure are still shown, which may be none.
     */
    public void setAllSequences( String filename ) {
        Vector<String> toScreen = new Vector<String>();
        try{
            BufferedReader input = new BufferedReader( new FileReader(filename) );
            String line = input.readLine();
            while ( line !=null ) {
                toScreen.add( line );
                line = input.readLine();
            }
            input.close();
        }
        catch( Exception e ) {
            log.error( "Error reading file: " + e.getMessage() );
        }

        formatForScreen( toScreen );
    }

    /**
     * Appends each element's toString plus a newline at the end of a new document. Every call adds
     * another scroll pane and registers the button listeners again, so it is called once per
     * frame.
     */
    public void formatForScreen( Vector toScreen ) {
        /** set up DefaultStyledDocument */
        StyleContext context = new StyleContext();
        StyledDocument document = new DefaultStyledDocument( context );

        /**we set up the style with Content attributes */
        Style style = context.getStyle( StyleContext.DEFAULT_STYLE );
        // A fixed-width font keeps the columns of alignment and sequence output lined up.
        StyleConstants.setFontFamily( style, "Monospaced" );

        try{
            for ( int i=0; i<toScreen.size(); ++i ) {
                document.insertString( document.getLength(), toScreen.elementAt(i).toString() + "\n", style );
            }
        }
        catch ( BadLocationException badLocationException ) {
            log.error( "BadLocationException: " + badLocationException );
        }
        catch ( Exception er ) {
            log.error( er );
        }

        /** bold and italic attribute set, not applied to the document */
        SimpleAttributeSet attributes = new SimpleAttributeSet();
    	StyleConstants.setBold( attributes, true );
    	StyleConstants.setItalic( attributes, true );

    	// The pane is kept in a field because requestSave reads its text.
    	textPane = new JTextPane( document );
        textPane.setPreferredSize( new Dimension( 800, 500 ) );
        textPane.setEditable( false );
        JScrollPane scrollPane = new JScrollPane( textPane );

        mainPanel.add( scrollPane, "span, wrap" );

        configButtons();
		mainPanel.add( buttonPanel, "gaptop 20" );
        setVisible( true );
    }

    /**
     * Picks the database path and an optional location range by tool, makes sure a database exists
     * at that path, then runs the fetch process and returns its output lines. For ANIb with start
     * -1 the path gets the chop length from the preferences: with path "genomeA" and length 1020
     * it becomes "genomeA_1020". A location is always written lower bound first, so start 500 and
     * stop 200 give "200,500". The tool has to match one of the three constants, since the process
     * is built only in those branches.
     */
    public Vector<String> getSequence( String path, String query, int start, int stop, String tool ) {
        String addedChoplengthPath = "";
        ProcessBuilder p = null;
        if ( tool.equals( StaticMessages.TOOL_SEQUENCE ) ) {
            log.debug( "Tool Sequence." );
            addedChoplengthPath = path;
            p = new Blast().getSequenceProcess( query, addedChoplengthPath, "" );
        }
        else if ( tool.equals( StaticMessages.TOOL_ANIb ) ) {
            if ( start == -1 ) {
                PreferenceDialog pf = new PreferenceDialog();
                addedChoplengthPath = path + "_" + pf.getChopLength();
                p = new Blast().getSequenceProcess( query, addedChoplengthPath, "" );
            }
            else {
                addedChoplengthPath = path;
                String location = "";
                if ( start < stop ) {
                    location = String.valueOf( start ) + "," + String.valueOf( stop );
                }
                else {
                    location = String.valueOf( stop ) + "," + String.valueOf( start );
                }
                p = new Blast().getSequenceProcess( query, addedChoplengthPath, location );
            }
        }
        else if ( tool.equals(StaticMessages.TOOL_ANIn) ) {
            addedChoplengthPath = path;
            String location = "";
            if ( start < stop ) {
                location = String.valueOf( start ) + "," + String.valueOf( stop );
            }
            else {
                location = String.valueOf( stop ) + "," + String.valueOf( start );
            }
            p = new Blast().getSequenceProcess( query, addedChoplengthPath, location );
        }

        //check if already formated
        File checkFormatDB = new File( addedChoplengthPath + ".nhr" );
        if ( checkFormatDB.exists() ){
            log.info( "Already formated ... " );
        }
        else{
            log.info( "Going to formatDB." );
            FormatDB fb = new FormatDB();
            fb.runFormatDB( addedChoplengthPath );
        }

        log.debug( p.command().toString() );
        Vector<String> toScreen = new Vector<String>();

        try{
            // Only standard output is read, line by line until end of stream; on any error the
            // lines gathered so far are returned, possibly none.
            InputStream is = p.start().getInputStream();
            BufferedReader toOut = new BufferedReader( new InputStreamReader(is) );
            String line = toOut.readLine();
            while ( line != null ) {
                toScreen.add( line );
                line = toOut.readLine();
            }
            toOut.close();
            return toScreen;
        }
        catch ( Exception e ) {
            log.error( "Error: " + e.getMessage() );
        }
        return toScreen;
    }

    /**
     * Sets the action listeners of the buttons and adds them to the
     * button panel.
     */
    private void configButtons() {
        save.addActionListener( new ActionListener(){
			public void actionPerformed( ActionEvent e ){
				requestSave();
			}
		});
        close.addActionListener( new ActionListener(){
			public void actionPerformed( ActionEvent e ){
				closeFrame();
			}
		});
        buttonPanel.add( save );
        buttonPanel.add( close );
    }

    /**
     * Saves the content to a file.
     */
    private void requestSave() {
        // The text saved is whatever the pane currently shows, taken as one string.
        String filename = MainFunctions.createSave2FileChooser( textPane.getText() );
        StatusBar.addProcess( "Saved to file " + filename );
    }

    /**
     * Closes this TextFrame.
     */
    private void closeFrame() {
        // Only releases the frame; the window listener handlers do nothing on close.
        dispose();
    }

	public void windowActivated( WindowEvent arg0 ) {
		//empty
	}

	public void windowClosed( WindowEvent arg0 ) {
		//empty
	}

	public void windowClosing( WindowEvent arg0 ) {
		//empty
	}

	public void windowDeactivated( WindowEvent arg0 ) {
		//empty
	}

	public void windowDeiconified( WindowEvent arg0 ) {
		//empty
	}

	public void windowIconified( WindowEvent arg0 ) {
		//empty
	}

	public void windowOpened( WindowEvent arg0 ) {
		//empty
	}
}
