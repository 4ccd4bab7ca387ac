/*
 * Drives the game only by key presses and form commands through the GameTest helpers. It then
 * checks public fields of city, its menus and boy. The tests cover the title menu, character
 * selection and the name form, resting at Home, the city map and its buildings, the calendar
 * rollover, the system menu and ending the MIDlet.
 */
package src;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** The title menu, a new game, Home, the city map, the calendar and the system menu. */
public class StartTest extends GameTest {
	@Test
	public void splashRunsToTitleMenuWhichWraps() throws Exception {
		// Stage 0 comes before toTitle, which runs on to stage 1.
		assertEquals(0, city.mu.stage);
		toTitle();
		assertEquals(1, city.mu.stage);
		assertEquals(12, city.place);
		assertEquals(1, city.mu.choice);
		// The choice wraps from 1 up to 4 and back down to 1.
		keys(UP);
		assertEquals(4, city.mu.choice);
		keys(DOWN);
		assertEquals(1, city.mu.choice);
	}

	@Test
	public void newGameGoesThroughCharacterSelectAndFormToHome() throws Exception {
		toTitle();
		keys(FIRE);
		assertEquals(11, city.place);
		keys(LEFT);
		assertEquals(2, city.selectperson.per);
		// LEFT and RIGHT step per around with wrapping; from 2, two RIGHT presses land on 1.
		keys(RIGHT, RIGHT);
		assertEquals(1, city.selectperson.per);
		keys(FIRE);
		assertTrue(showing(city.p.form));

		// An empty name opens the error screen without leaving selection, and Exitcomd goes back
		// to the canvas at place 11.
		city.p.text1.setString("");
		city.p.commandAction(city.p.Okcomd, city.p.form);
		assertTrue(showing(city.p.error));
		assertEquals(11, city.place);
		city.p.commandAction(city.p.Exitcomd, city.p.form);
		assertEquals(11, city.place);
		assertTrue(showing(city));

		keys(FIRE);
		city.p.text1.setString("阿明");
		city.p.commandAction(city.p.Okcomd, city.p.form);
		assertEquals(10, city.place);
		assertTrue(showing(city));
		// Character 1 starts with job 2, money 3500, power 90, ability 60 and playboyB.
		assertEquals(2, boy.job);
		assertEquals(3500, boy.money);
		assertEquals(90, boy.physical_power);
		assertEquals(60, boy.ability);
		assertSame(city.playboyB, city.playboy);
	}

	@Test
	public void restSleepsOneDayAndGoingOutOpensTheMap() throws Exception {
		newGame(0);
		// One rest moves date from 1 to 2 and power to 110.
		keys(FIRE);
		assertTrue(shows("sleeping"));
		assertEquals(2, city.date);
		assertEquals(110, boy.physical_power);
		// Keys pressed while the sleeping screen shows keep place 10; going out works only after
		// the start value is pushed back and a paint runs.
		keys(DOWN, FIRE);
		assertEquals(10, city.place);
		assertTrue(shows("sleeping"));
		city.home.start -= 3001;
		paint();
		keys(DOWN, FIRE);
		assertEquals(0, city.place);
	}

	@Test
	public void feastNoticeShowsBeforeTheHomeMenu() throws Exception {
		city.month = 12;
		city.date = 25;
		newGame(0);
		assertFalse(shows("休    息"));
		keys(DOWN, FIRE);
		assertEquals(10, city.place);
		city.home.start -= 3001;
		paint();
		// With the Dec 25 notice, two paints are needed before the menu text shows.
		paint();
		assertTrue(shows("休    息"));
	}

	@Test
	public void cityMapCursorMovesAndEntersEachBuilding() throws Exception {
		newGame(0);
		keys(DOWN, FIRE);
		// The cursor starts at 5 and UP at 2 stays there. RIGHT from 10 wraps to 1, and LEFT goes
		// back.
		assertEquals(5, city.position);
		keys(UP);
		assertEquals(2, city.position);
		keys(UP);
		assertEquals(2, city.position);
		keys(DOWN, DOWN, DOWN);
		assertEquals(8, city.position);
		keys(LEFT, DOWN);
		assertEquals(10, city.position);
		keys(RIGHT);
		assertEquals(1, city.position);
		keys(LEFT);
		assertEquals(10, city.position);

		// places maps each cursor position to a place, and index 0 is never read. girls is shorter
		// than places, so pos is checked against its length.
		int[] places = { 0, 1, 4, 7, 8, 10, 6, 3, 5, 9, 2 };
		Image[] girls = { null, city.playgirlA, null, city.playgirlC, null, null, null, null, city.playgirlB };
		for (int pos = 1; pos <= 10; pos++) {
			// Place is reset to 0 each time so that FIRE is handled on the map.
			city.place = 0;
			city.position = pos;
			keys(FIRE);
			assertEquals(places[pos], city.place);
			if (pos < girls.length && girls[pos] != null)
				assertSame(girls[pos], city.playgirl);
		}
	}

	@Test
	public void calendarWrapsWeekMonthAndYear() throws Exception {
		// Day 7 wraps to 1 and sets library.task and saloon.exert back to true.
		city.day = 7;
		city.library.task = false;
		city.saloon.exert = false;
		city.timeUp();
		assertEquals(1, city.day);
		assertTrue(city.library.task);
		assertTrue(city.saloon.exert);
		// Date 30 wraps to 1 and moves the month on; month 12 wraps to 1.
		city.date = 30;
		city.timeUp();
		assertEquals(1, city.date);
		assertEquals(12, city.month);
		city.date = 30;
		city.timeUp();
		assertEquals(1, city.date);
		assertEquals(1, city.month);
	}

	@Test
	public void systemMenuQueriesQuitsAndCloses() throws Exception {
		newGame(2);
		// Page 13 shows the name, money and text2, UP returns to place 10 with Sys still true, and
		// RSOFT clears Sys.
		keys(LSOFT, FIRE);
		assertEquals(13, city.place);
		assertTrue(shows(city.p.text1.getString()));
		assertTrue(shows("\n" + boy.money));
		assertTrue(shows("\n" + city.p.text2.getString()));
		keys(UP);
		assertEquals(10, city.place);
		assertTrue(city.Sys);
		keys(RSOFT);
		assertFalse(city.Sys);

		keys(LSOFT, DOWN, DOWN, FIRE, DOWN, FIRE);
		assertFalse(city.Sys);
		assertEquals(10, city.place);
		// Quitting lands on title stage 1 with choice 2 selected.
		keys(LSOFT, FIRE, UP, FIRE);
		assertEquals(12, city.place);
		assertEquals(1, city.mu.stage);
		assertEquals(2, city.mu.choice);
	}

	@Test
	public void aboutShowsItsPictureAndExitEndsTheMidlet() throws Exception {
		toTitle();
		keys(DOWN, DOWN, FIRE);
		assertTrue(drew(city.mu.p_image));
		keys(FIRE);
		assertEquals(1, city.mu.stage);
		// From about, DOWN then FIRE picks the last entry. The loop polls up to 200 times 10 ms
		// because the current MIDlet may not change at once.
		keys(DOWN, FIRE);
		for (int i = 0; i < 200 && MIDletBridge.getCurrentMIDlet() == mid; i++)
			Thread.sleep(10);
		assertNotSame(mid, MIDletBridge.getCurrentMIDlet());
	}
}
