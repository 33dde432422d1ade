/*
 * Tests the GIFView applet by hosting it without a browser. Each test fills params, then start()
 * writes the GIF into a temporary folder, builds one proxy acting as both AppletStub and
 * AppletContext, and runs init(). The proxy answers getParameter from params and records
 * showDocument arguments in shown. Tests then paint or click imageView and check pixels, opened
 * links or the viewed image.
 */
package WeldaTia;

import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GIFViewTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * JUnit creates a new test instance for each test, so params and shown start empty every time.
	 */
	final Map<String, String> params = new HashMap<>();
	final List<Object> shown = new ArrayList<>();

	/** Starts the applet as a browser does, on a 200x100 area, with a red 80x40 picture.gif beside the page. */
	GIFView start() throws Exception {
		BufferedImage picture = new BufferedImage(80, 40, BufferedImage.TYPE_INT_RGB);
		Graphics g = picture.getGraphics();
		g.setColor(Color.red);
		g.fillRect(0, 0, 80, 40);
		ImageIO.write(picture, "gif", new File(folder.getRoot(), "picture.gif"));
		URL base = folder.getRoot().toURI().toURL();
		// Stand-in for the browser: the applet's stub and context.
		Object host = Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { AppletStub.class, AppletContext.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getDocumentBase": case "getCodeBase": return base;
					case "getParameter": return params.get(args[0]);
					// Returning the proxy itself means context calls such as showDocument reach
					// the same handler.
					case "getAppletContext": return proxy;
					case "showDocument": shown.add(args[0]); return null;
					case "isActive": return true;
					default: return null;
					}
				});
		GIFView applet = new GIFView();
		applet.setStub((AppletStub) host);
		applet.setSize(200, 100);
		applet.init();
		return applet;
	}

	@Test
	public void showsThePictureCentred() throws Exception {
		params.put("ImageURL", "picture.gif");
		GIFView applet = start();
		BufferedImage screen = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		applet.imageView.paint(screen.createGraphics());
		// Centring puts the 80x40 picture at (200-80)/2=60 and (100-40)/2=30, so (60,30) is its
		// first red pixel and (59,30) stays black.
		assertEquals(0xff0000, screen.getRGB(60, 30) & 0xffffff);
		assertEquals(0, screen.getRGB(59, 30) & 0xffffff);
	}

	@Test
	public void clickOpensTheLink() throws Exception {
		params.put("ImageURL", "picture.gif");
		params.put("LinkURL", "next.html");
		GIFView applet = start();
		// Point (70,40) lies inside the picture's area of 60..139 by 30..69.
		applet.imageView.dispatchEvent(new MouseEvent(applet.imageView, MouseEvent.MOUSE_CLICKED, 0, 0, 70, 40, 1, false));
		assertEquals(List.of(new URL(applet.getDocumentBase(), "next.html")), shown);
	}

	@Test
	public void destroyEmptiesTheViewerAndNoImageURLStartsEmpty() throws Exception {
		params.put("ImageURL", "picture.gif");
		GIFView applet = start();
		applet.destroy();
		assertNull(applet.imageView.getViewedImage());
		// With ImageURL removed, getParameter returns null for it on the second start().
		params.clear();
		assertNull(start().imageView.getViewedImage());
	}
}
