package gui.main.statics;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
  *<b>EqualsLayout</b> <br>
  *<div align="justify">
  * Lays out its components in one row, each as large as the largest of them.
  */
public class EqualsLayout implements LayoutManager {

	/** Pixels between two components. */
	private int gap;

	public EqualsLayout( int gap ) {
		this.gap = gap;
	}

	public void addLayoutComponent( String name, Component comp ) {
		//empty
	}

	public void removeLayoutComponent( Component comp ) {
		//empty
	}

	public Dimension preferredLayoutSize( Container parent ) {
		Dimension size = largest( parent );
		Insets insets = parent.getInsets();
		int count = parent.getComponentCount();
		return new Dimension( count * size.width + Math.max( 0, count - 1 ) * gap + insets.left + insets.right,
				size.height + insets.top + insets.bottom );
	}

	public Dimension minimumLayoutSize( Container parent ) {
		return preferredLayoutSize( parent );
	}

	public void layoutContainer( Container parent ) {
		Dimension size = largest( parent );
		Insets insets = parent.getInsets();
		for ( int i=0; i<parent.getComponentCount(); ++i ) {
			parent.getComponent( i ).setBounds( insets.left + i * ( size.width + gap ), insets.top, size.width, size.height );
		}
	}

	/**
     * Returns the largest preferred width and height among the components.
     */
	private Dimension largest( Container parent ) {
		Dimension size = new Dimension();
		for ( Component c : parent.getComponents() ) {
			size.width = Math.max( size.width, c.getPreferredSize().width );
			size.height = Math.max( size.height, c.getPreferredSize().height );
		}
		return size;
	}
}
