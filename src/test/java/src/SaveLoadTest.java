/*
 * Drives the game through saving in the system menu and loading from the title menu. The test
 * changes state after saving, then checks that loading brings back every saved value. It also
 * checks that choosing load with nothing kept leaves the title menu in place.
 */
package src;

import static org.junit.Assert.*;

import org.junit.Test;

/** 记录保存 in the system menu and load in the title menu. */
public class SaveLoadTest extends GameTest {
	/**
	 * Rests at Home, then moves the rest screen's start value back by 3001 so the next paint
	 * treats the wait as over.
	 */
	void restAtHome() throws Exception {
		keys(FIRE);
		city.home.start -= 3001;
		paint();
	}

	@Test
	public void savedGameComesBackAtHomeAfterQuitting() throws Exception {
		newGame(1);
		restAtHome();
		boy.have_chocolate = true;
		// With the chocolate held, this path through the system menu saves.
		keys(LSOFT, DOWN, FIRE, FIRE);
		restAtHome();
		city.p.text1.setString("别人");
		keys(LSOFT, FIRE, DOWN, FIRE);
		keys(LSOFT, DOWN, FIRE, UP, FIRE);
		assertEquals(12, city.place);
		// Each field set here differs from its saved value, so each assertion after the load
		// proves the value came from the save.
		boy.job = 3;
		boy.initProperty();
		city.selectperson.per = 0;
		city.playboy = city.playboyA;
		boy.have_chocolate = false;

		keys(FIRE);
		assertEquals(10, city.place);
		assertEquals("笑红尘", city.p.text1.getString());
		assertEquals(2, city.date);
		assertEquals(2, city.day);
		assertEquals(11, city.month);
		assertEquals(2, boy.job);
		assertEquals(100, boy.physical_power);
		assertEquals(3500, boy.money);
		assertEquals(60, boy.ability);
		assertTrue(boy.have_chocolate);
		assertEquals(1, city.selectperson.per);
		assertSame(city.playboyB, city.playboy);
	}

	@Test
	public void loadWithNothingKeptStaysOnTheTitleMenu() throws Exception {
		toTitle();
		// With no save kept, load stays at place 12 and a further FIRE keeps title stage 1.
		keys(DOWN, FIRE);
		paint();
		assertEquals(12, city.place);
		keys(FIRE);
		assertEquals(12, city.place);
		assertEquals(1, city.mu.stage);
	}
}
