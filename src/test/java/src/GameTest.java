package src;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game in MicroEmulator's headless mode inside the test JVM, as a phone would, and
 * plays it by keys. Painting is driven here, one frame at a time, on a screen that keeps what
 * each frame drew.
 */
public abstract class GameTest {
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LSOFT = -6, RSOFT = -7;

	TheMIDlet mid;
	CityStage city;
	PlayBoy boy;
	Screen g;

	@Before
	public void startGame() throws Exception {
		Object before = MIDletBridge.getCurrentMIDlet();
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "src.TheMIDlet" });
		for (int i = 0; i < 500 && (MIDletBridge.getCurrentMIDlet() == before
				|| ((TheMIDlet) MIDletBridge.getCurrentMIDlet()).dis.getCurrent() == null); i++)
			Thread.sleep(10);
		mid = (TheMIDlet) MIDletBridge.getCurrentMIDlet();
		city = mid.city;
		boy = city.playerboy;
		city.alive = false;
		city.thread.join();
		settle();
		g = new Screen();
	}

	@After
	public void stopGame() {
		city.alive = false;
	}

	void paint() {
		g.texts.removeAllElements();
		g.images.removeAllElements();
		city.paint(g);
	}

	/**
	 * Lets 3 s pass for every screen that waits on a time stamp (each stage's start or star),
	 * then paints a frame.
	 */
	void later() throws Exception {
		Field[] parts = CityStage.class.getDeclaredFields();
		for (int i = 0; i < parts.length; i++) {
			parts[i].setAccessible(true);
			Object part = parts[i].get(city);
			if (part == null || part.getClass().getPackage() != CityStage.class.getPackage())
				continue;
			Field[] fields = part.getClass().getDeclaredFields();
			for (int j = 0; j < fields.length; j++)
				if (fields[j].getType() == long.class && fields[j].getName().startsWith("star")) {
					fields[j].setAccessible(true);
					fields[j].setLong(part, fields[j].getLong(part) - 3001);
				}
		}
		paint();
	}

	/** New game (first character) on the given day, past Home's feast notice. */
	void newGameOn(int month, int date) throws Exception {
		newGame(0);
		city.month = month;
		city.date = date;
		paint();
		later();
	}

	/** Whether the last frame drew a text holding part. */
	boolean shows(String part) {
		for (int i = 0; i < g.texts.size(); i++)
			if (((String) g.texts.elementAt(i)).indexOf(part) >= 0)
				return true;
		return false;
	}

	/**
	 * Waits until the phone has served the paints it has queued (MIDP runs callSerially after
	 * them), so that none of them runs beside the test's own frames.
	 */
	void settle() throws InterruptedException {
		final boolean[] served = { false };
		mid.dis.callSerially(new Runnable() {
			public void run() {
				served[0] = true;
			}
		});
		for (int i = 0; i < 200 && !served[0]; i++)
			Thread.sleep(5);
	}

	/** Waits for the phone to show d (MicroEmulator sets the screen on its own thread). */
	boolean showing(Object d) throws InterruptedException {
		for (int i = 0; i < 200 && mid.dis.getCurrent() != d; i++)
			Thread.sleep(10);
		return mid.dis.getCurrent() == d;
	}

	boolean drew(Image img) {
		return g.images.contains(img);
	}

	/** Presses each key in turn, with a frame painted after each. */
	void keys(int... codes) {
		for (int i = 0; i < codes.length; i++) {
			city.keyPressed(codes[i]);
			paint();
		}
	}

	/** Runs the splash to the title menu. */
	void toTitle() {
		for (int i = 0; i < 20 && city.mu.stage == 0; i++) {
			paint();
			city.mu.start -= 600;
		}
		paint();
	}

	/** New game with the character at per (0..2), the form confirmed with its own values. */
	void newGame(int per) throws Exception {
		toTitle();
		keys(FIRE);
		for (int i = 0; i < per; i++)
			keys(RIGHT);
		keys(FIRE);
		city.p.commandAction(city.p.Okcomd, city.p.form);
		showing(city);
		settle();
		paint();
	}

	/** Goes from Home out to the city map and enters the building at map position pos. */
	void enter(int pos) {
		keys(DOWN, FIRE);
		city.position = pos;
		keys(FIRE);
	}

	/** A phone screen that keeps the texts and pictures of a frame. */
	static class Screen extends Graphics {
		Vector texts = new Vector(), images = new Vector();
		Font font;
		int color;

		public void drawString(String s, int x, int y, int anchor) {
			texts.addElement(s);
		}

		public void drawImage(Image img, int x, int y, int anchor) {
			if (img == null)
				throw new NullPointerException();
			images.addElement(img);
		}

		public void fillRect(int x, int y, int w, int h) {
		}

		public void setClip(int x, int y, int w, int h) {
		}

		public void setColor(int rgb) {
			color = rgb;
		}

		public void setColor(int r, int gr, int b) {
			color = (r << 16) | (gr << 8) | b;
		}

		public int getColor() {
			return color;
		}

		public void setFont(Font f) {
			font = f;
		}

		public Font getFont() {
			return font;
		}
	}
}
