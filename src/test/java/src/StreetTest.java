/*
 * Enters the street at place 10 and plays its dialogues by key presses. It checks that the beggar
 * can be helped once a week and that a gift beyond the money on hand is refused. It also checks
 * that the Tuesday robber either leaves the player at Home or sends them to hospital, depending on
 * physical power.
 */
package src;

import static org.junit.Assert.*;

import org.junit.Test;

/** The street: the beggar, the Tuesday robbery story and leaving. */
public class StreetTest extends GameTest {
	@Test
	public void beggarIsHelpedOnceAWeek() throws Exception {
		newGame(0);
		enter(10);
		// The gift leaves money at 2200 and morals at 41. A second visit in the same week is
		// refused and costs nothing.
		keys(FIRE, FIRE, FIRE, FIRE);
		assertTrue(shows("你是个好人"));
		assertEquals(2200, boy.money);
		assertEquals(41, boy.morals);
		later();
		keys(FIRE, FIRE);
		assertTrue(shows("您已经不能给了"));
		keys(FIRE, FIRE, FIRE);
		assertEquals(2200, boy.money);
		later();
		// A timeUp from day 7 starts a new week, so the beggar can be helped again.
		city.day = 7;
		city.timeUp();
		keys(FIRE, FIRE);
		assertTrue(shows("帮助增加你的道德呦"));
	}

	@Test
	public void giftBeyondTheMoneyIsRefusedAndCostsNothing() throws Exception {
		newGame(0);
		boy.money = 600;
		enter(10);
		// DOWN twice picks a gift larger than 600, so it is refused and fridenly_a stays at 0.
		keys(FIRE, FIRE, FIRE, DOWN, DOWN, FIRE);
		assertTrue(shows("抱歉!您的金钱不足"));
		assertEquals(600, boy.money);
		assertEquals(0, boy.fridenly_a);
	}

	@Test
	public void tuesdayRobberIsPersuadedOrSendsToHospital() throws Exception {
		newGame(0);
		// Day 2 brings the robber. With the starting power the player ends at 3000 money and 60
		// power and is back Home on date 2.
		city.day = 2;
		enter(10);
		assertTrue(shows("把钱给我,快滚"));
		keys(FIRE, FIRE, FIRE);
		assertEquals(3000, boy.money);
		assertEquals(60, boy.physical_power);
		later();
		paint();
		assertTrue(shows("下会别让我看见了"));
		later();
		keys(DOWN, FIRE);
		assertEquals(10, city.place);
		assertEquals(2, city.date);

		city.day = 2;
		// At 50 power the robbery ends in the hospital at place 1 with power 40.
		boy.physical_power = 50;
		enter(10);
		keys(FIRE, FIRE, FIRE);
		assertTrue(shows("请住院治疗"));
		later();
		paint();
		assertTrue(shows("你需要疗养一段时间"));
		later();
		assertEquals(1, city.place);
		assertEquals(40, boy.physical_power);
	}
}
