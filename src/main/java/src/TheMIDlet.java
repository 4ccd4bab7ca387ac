/*
 * Application entry point: builds the CityStage screen, shows it on start, and on exit cancels the
 * menu and Home timers before telling the platform it is done.
 */
package src;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class TheMIDlet extends MIDlet {
	Display dis = Display.getDisplay(this);
	CityStage city = new CityStage(this);

	protected void startApp() throws MIDletStateChangeException {
		// 把城市场景放到屏幕上
		dis.setCurrent(city);
	}

	protected void pauseApp() {

	}

	/** Releases the menu's and Home's timers. */
	protected void destroyApp(boolean arg0)
			throws MIDletStateChangeException {
		city.mu.timer.cancel();
		city.home.t.cancel();
	}

	/** 退出程序 */
	public void exit() {
		// The platform does not call destroyApp after notifyDestroyed, so it is called here first
		// to stop the timers.
		try {
			destroyApp(true);
			notifyDestroyed();
		} catch (MIDletStateChangeException e) {
			e.printStackTrace();
		}
	}
}
