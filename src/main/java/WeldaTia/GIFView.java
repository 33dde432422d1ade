/*
 * Applet that fills its area with an ImageView2 showing the image named by the ImageURL parameter
 * and, when that view is clicked, asks the browser to open the LinkURL parameter, both resolved
 * against the document base.
 */
package WeldaTia;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.net.URL;

public class GIFView extends Applet {
	ImageView2 imageView;
	String imgFName;
	String linkFName;
	public void init() {
		this.setLayout( null );
		setBackground( Color.white );
		Dimension d = getSize();
		imageView = new ImageView2();
		// With a null layout these explicit bounds are the view's only sizing, so it covers the
		// whole applet.
		imageView.setBounds(0, 0, d.width, d.height);
		add( imageView );
		imgFName = getParameter( "ImageURL" );
		linkFName = getParameter( "LinkURL" );
		try {
			Image img = imageView.getToolkit().getImage( new URL( getDocumentBase(), imgFName ) );
			imageView.setViewedImage( img );
		} catch ( MalformedURLException e ) {
			// A malformed URL is only logged, so the view keeps no image and paints as a cleared
			// area.
			System.err.println( "Bad ImageURL: " + imgFName );
		}
		imageView.addMouseListener( new ImageClickListener(this) );
	}
	public void destroy() {
		// Passing null makes setViewedImage flush the image it held.
		imageView.setViewedImage( null );
	}
	/** Opens the link URL when the image is clicked. */
	void GIFView_MouseClick(MouseEvent event) {
		try { 
			getAppletContext().showDocument( new URL( getDocumentBase(), linkFName ) );
		} catch ( MalformedURLException e ) {
			System.err.println( "Bad LinkURL: " + linkFName );
		}//EndTry
	}
	
	class ImageClickListener extends MouseAdapter {
		private GIFView owner;
		public void mouseClicked(MouseEvent event) {
			Object object = event.getSource();
			// Only clicks whose source is the image view open the link.
			if (object == owner.imageView)
				owner.GIFView_MouseClick(event);
		} // mouseClicked(MouseEvent)
		ImageClickListener(GIFView adaptee) {
			owner = adaptee;
		}
	}
}
