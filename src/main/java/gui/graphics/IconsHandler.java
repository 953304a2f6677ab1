package gui.graphics;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
  *<b>IconsHandler</b> <br>
  *<div align="justify">
  * Loads the images kept in the icon folder beside this class.
  */
public class IconsHandler {

	/**
     * Returns the named logo, icon/logo_<i>name</i>.png.
     * @param name name of the logo, "js" for the window icon.
     */
	public static Image getLogo( String name ) {
		return new ImageIcon( IconsHandler.class.getResource( "icon/logo_" + name + ".png" ) ).getImage();
	}
}
