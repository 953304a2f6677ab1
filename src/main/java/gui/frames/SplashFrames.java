/*
 * Builds a borderless frame with a painted background, a logo row and an Ok button that disposes
 * it; a caller then picks one of the two show methods, which appends either the about text with
 * two links or the tool path help to the same panel, packs and displays the frame. The constructor
 * only prepares the shared panel, and nothing is visible until a show method runs. Both show
 * methods append to the one panel, so a second call on the same instance adds its content below
 * the first.
 */
package gui.frames;

import gui.graphics.IconsHandler;
import gui.main.MainFrame;
import gui.main.statics.StaticComponentStyles;
import gui.main.utils.OpenBrowser;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXFrame;
import org.jdesktop.swingx.JXHyperlink;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.hyperlink.LinkModelAction;

/**
  *<b>SplashFrames</b> <br>
  *<div align="justify">
  * Creates an undecorated JFrame showing the logo, used for the about
  * and help screens.
  */
public class SplashFrames extends JXFrame {

	/** JPanel to hold the main GUI components. */
	private JXPanel mainPanel = new JXPanel( new MigLayout( "", "[center]" ) );
	/** Button to close the frame. */
	private JButton ok = new JButton( "Ok" );

	private JLabel progressLabel = new JLabel( "" );

	/**
     * SplashFrames Constructor.
     * Sets ups component for later use.
     */
	public SplashFrames() {
		// Must come before pack or setVisible: a frame's decoration can only be changed while it
		// is not yet displayable.
		setUndecorated( true );

		mainPanel.setBackgroundPainter( StaticComponentStyles.getStandardbackgroundPainter() );

		JLabel image = new JLabel();
		// The path is resolved relative to the package of IconsHandler, so the logo image has to
		// sit under that package's resource folder, not this one.
		URL myUrl = IconsHandler.class.getResource( "icon/logo_trans.png" );
		ImageIcon myIcon = new ImageIcon( myUrl );
		image.setIcon( myIcon );
        // "wrap" closes the logo's row, so whatever a show method adds later starts on the next
        // row below it.
        mainPanel.add( image, "wrap, gapright 60" );

		// Outer gray line border with a 6 pixel empty inset inside it, which keeps the content off
		// the thin edge of the undecorated frame.
		mainPanel.setBorder( new CompoundBorder( BorderFactory.createLineBorder(
				Color.gray ), new EmptyBorder( 6, 6, 6, 6 ) ) );

		// The listener is attached once here, but the button itself is only placed on the panel by
		// the show methods.
		ok.addActionListener( new ActionListener(){
        	public void actionPerformed( ActionEvent e) {
        		destroyFrame();
			}
        });
	}

	/**
     * Provide introduction information on the about button.
     * Method displays version and contact details on the JFrame along with links
     * for further information.
     */
	public void showAbout() {
		JXHyperlink mmgLink = new JXHyperlink();
        mmgLink.setText( "Coastal Genomics Lab" );
        // Each link passes a fixed address to OpenBrowser when clicked; neither link's own link
        // model is used.
        mmgLink.addActionListener( new LinkModelAction(){
			public void actionPerformed( ActionEvent e ){
				OpenBrowser.openURL( "http://www.lab-site.example/erm/mmg" );
			}
		});

        JXHyperlink jsLink = new JXHyperlink();
        jsLink.setText( "JSpecies Homepage" );
        jsLink.addActionListener( new LinkModelAction(){
			public void actionPerformed( ActionEvent e ){
				OpenBrowser.openURL( "http://www.lab-site.example/jspecies" );
			}
		});

        // HTML label: the div centers the text block, and the bold tag covers the heading lines up
        // to the disclaimer.
        JXLabel title = new JXLabel( "<html><div align=\"center\"><b><font size=\"+1\">v1.1</font>" +
				"<br><br>Developed by the Coastal Genomics Lab at the Oceanic Research Institute, Sampletown, Example Region. " +
				"<br>(C) 2009 Coastal Genomics Lab - Contact: contact@mail.example " +
				"<br><br> </b>JSpecies is provided as is, with no warranty. The developers, the Oceanic Research Institute, and any other associated " +
				"<br>parties, provide no warranty for the use of JSpecies. While every effort is taken to provide a reliable" +
				"<br>and trustworthy application, the authors, and associated parties, accept no liability for any damages, " +
				"<br>loss, or inconvenience caused by the use of JSpecies. Comments, suggestions, queries, and bug reports" +
				"<br>are encouraged though - please feel free to email the author.<br><br> <br> Visit us at: </div> </html>" );

		// Each "wrap" gives its component a row of its own, so the title, both links and the
		// button stack vertically under the logo.
		mainPanel.add( title, "wrap" );
		mainPanel.add( mmgLink, "wrap" );
		mainPanel.add( jsLink, "wrap" );

		// The 40 pixel top gap separates the button from the text above it.
		mainPanel.add( ok, "wrap, gaptop 40" );

		setTitle( "About" );
		getContentPane().add( mainPanel, "Center" );
		pack();
		// Only the about frame is kept above other windows; the help frame shown below is not.
		setAlwaysOnTop( true );
		// Centered on the main window after pack, so the final size is already known.
		setLocationRelativeTo( MainFrame.getRootFrame() );
		setVisible( true );
	}

	/**
     * Provide help information on setting the local tool installation paths.
     * Method displays information on the JFrame about setting the local paths
     * for example for 'blastall'.
     */
	public void showHelpPDGeneral() {
		// HTML label listing one item per external tool, with the file name to pick on each
		// operating system.
		JXLabel label = new JXLabel( "<html> <b>Installation Path Help</b><br> <br>" +
				"In order to calculate ANI values, JSpecies needs local access to blastall, fastcmd, formatDB and nucmer. <br>" +
				"Please read the JSpecies website for detailed download and installation directions. <br><br>" +
				"To set a path, use the corresponding 'Browse' buttton to navigate to the installation directory for a given tool. <br><br>" +
				"Select for: <br>" +
				"<li>blastall = <b>blastall</b> under Linux or <b>blastall.exe</b> under Windows </li><br>" +
				"<li>formatdb = <b>formatdb</b> under Linux or <b>formatdb.exe</b> under Windows </li><br>" +
				"<li>fastacmd = <b>fastacmd</b> under Linux or <b>fastacmd.exe</b> under Windows </li><br>" +
				"<li>numcer = <b>nucmer</b> under Linux, not available for Windows </li><br></html>" );
		mainPanel.add( label, "wrap" );

		// Same shared Ok button as the about screen, closing the frame through destroyFrame.
		mainPanel.add( ok, "wrap, gaptop 40" );

		setTitle( "Installation Path Help" );
		getContentPane().add( mainPanel, "Center" );
		pack();
		setLocationRelativeTo( MainFrame.getRootFrame() );
		setVisible( true );
	}

	/**
     * Close the GUI.
     * Disposes the JFrame.
     */
	public void destroyFrame(){
		// Releases the frame's native resources; the Ok button is the only caller here.
		dispose();
	}


}
