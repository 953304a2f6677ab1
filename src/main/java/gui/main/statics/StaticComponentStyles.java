package gui.main.statics;

import java.awt.Color;
import java.awt.GradientPaint;

import org.jdesktop.swingx.painter.MattePainter;

/**
  *<b>StaticComponentStyles</b> <br>
  *<div align="justify">
  * Styles shared by the frames.
  */
public class StaticComponentStyles {

	/**
     * Returns the background of the splash frames, a gradient from white to light blue.
     */
	public static MattePainter getStandardbackgroundPainter() {
		return new MattePainter( new GradientPaint( 0, 0, Color.WHITE, 0, 1, new Color( 200, 220, 240 ) ), true );
	}
}
