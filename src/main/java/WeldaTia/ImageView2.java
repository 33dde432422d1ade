/*
 * Panel that draws one image centred at its natural size, waiting in paint until it has loaded, or
 * clears itself when it has none.
 */
package WeldaTia;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;

public class ImageView2 extends Panel {

	protected Image viewedImage = null;
	
	ImageView2() { }
	
	public void setViewedImage( Image img ) {
		// The replaced image is flushed before the new one is stored and repainted.
		if ( viewedImage != null ) viewedImage.flush();
		viewedImage = img;
		repaint();
	}
	
	public Image getViewedImage() {
		return( viewedImage );
	}
	
    public void update( Graphics g ) { paint( g ); }
    
    public void paint( Graphics g ) {
		Dimension d = size();
		boolean viewerHasImage = viewedImage != null;
		if ( viewerHasImage ) {
			// Wait until the image is fully loaded before drawing it
			MediaTracker tracker = new MediaTracker( this );
			tracker.addImage(viewedImage, 0);
			if ( !tracker.checkAll() ) {
				try { tracker.waitForAll(); } catch ( InterruptedException e ) { }
			}//EndIf
		}//EndIf
		if ( viewerHasImage ) {
			int w = viewedImage.getWidth(this);
			int h = viewedImage.getHeight(this);
			// For example, a 100x60 image in a 300x200 panel is drawn at (100,70); transparent
			// pixels show the background colour.
			g.drawImage( viewedImage, (d.width-w) /2, (d.height-h) /2, w, h, getBackground(), this );
		} else {
			g.clearRect( 0, 0, d.width, d.height );
		}//EndIf
	}
}
