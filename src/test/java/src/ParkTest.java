/*
 * Plays the park (map position 6) with the first character: the ticket seller, paid volunteer work
 * (义工) and the Wednesday errand for the little girl.
 */
package src;

import static org.junit.Assert.*;

import org.junit.Test;

/** The park: the ticket seller, 义工 and the Wednesday errand for the little girl. */
public class ParkTest extends GameTest {
	@Test
	public void ticketSellerTalks() throws Exception {
		newGame(0);
		enter(6);
		keys(FIRE, FIRE);
		assertTrue(shows("每到周三游客"));
		later();
		assertEquals(0, city.park.draw);
	}

	@Test
	public void volunteerPaysOnceAndOnlyWhenAble() throws Exception {
		newGame(0);
		boy.physical_power = 10;
		enter(6);
		keys(DOWN, FIRE, LEFT, FIRE);
		assertTrue(shows("金钱或体力不足"));
		keys(FIRE);
		// At power 10 the volunteer work is refused and costs nothing.
		assertEquals(10, boy.physical_power);
		assertEquals(2500, boy.money);

		boy.physical_power = 20;
		keys(FIRE, LEFT, FIRE);
		assertTrue(shows("原来帮助人也是快乐的."));
		keys(FIRE);
		assertEquals(5, boy.physical_power);
		// At power 20 the work takes 15 power, pays 100 and adds 1 moral.
		assertEquals(2600, boy.money);
		assertEquals(41, boy.morals);
		boy.physical_power = 20;
		keys(FIRE);
		// A second try in the same week is refused even with the power restored.
		assertTrue(shows("一周只会给你安"));
		keys(FIRE, FIRE);
		assertEquals(2600, boy.money);
		later();
		assertEquals(0, city.park.draw);
	}

	@Test
	public void wednesdayErrandIsHelpedAndStartsOverNextWeek() throws Exception {
		newGame(0);
		// Day 3 is the Wednesday on which the little girl's errand appears on entry.
		city.day = 3;
		enter(6);
		keys(FIRE);
		assertTrue(shows("小 女 孩"));
		keys(FIRE, FIRE, FIRE, LEFT, FIRE);
		// Helping pays 500 and adds 2 morals.
		assertEquals(3000, boy.money);
		assertEquals(42, boy.morals);
		assertTrue(shows("别怕,"));
		keys(FIRE, FIRE);
		assertFalse(city.park.task);

		city.day = 7;
		city.timeUp();
		city.timeUp();
		// After the new week, the errand starts over with a different line and pays nothing on
		// that opening.
		city.timeUp();
		keys(FIRE, FIRE);
		assertTrue(shows("哥哥，对不起，"));
		assertEquals(3000, boy.money);
	}
}
