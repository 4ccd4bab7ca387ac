/*
 * Enters the gambling house (map position 9) with the first character and checks the waiter's
 * warning, a settled bet, a bet refused for lack of money, and a rich, tired player being robbed
 * and sent Home.
 */
package src;

import static org.junit.Assert.*;

import org.junit.Test;

/** The gambling house: the waiter's warning, betting and the robbery. */
public class GamblerTest extends GameTest {
	@Test
	public void waiterWarningStaysItsTime() throws Exception {
		newGame(0);
		enter(9);
		keys(FIRE);
		later();
		keys(FIRE);
		assertTrue(shows("体力<20不要再来了"));
		paint();
		// A second paint still draws the warning, so it stays on screen rather than showing for
		// one frame only.
		assertTrue(shows("体力<20不要再来了"));
	}

	@Test
	public void betIsSettledAndLeavingTakesADay() throws Exception {
		newGame(0);
		enter(9);
		keys(DOWN, FIRE);
		assertTrue(shows("试 试 运 气 吧"));
		later();
		keys(FIRE);
		// The bet is decided at random, so the expected money follows the text shown: 3500 on a
		// win or 1500 on a loss, 1000 either way from 2500.
		assertEquals(shows("恭喜！你赢钱了") ? 3500 : 1500, boy.money);
		// Betting costs 1 moral from 40 and 10 power from 100, whether the bet is won or lost.
		assertEquals(39, boy.morals);
		assertEquals(90, boy.physical_power);
		later();
		keys(UP, FIRE);
		later();
		// Leaving after the bet returns Home and moves the date from 1 to 2.
		keys(UP, FIRE);
		assertEquals(10, city.place);
		assertEquals(2, city.date);
	}

	@Test
	public void refusedBetCostsNothing() throws Exception {
		newGame(0);
		boy.money = 500;
		enter(9);
		keys(DOWN, FIRE);
		later();
		keys(FIRE);
		assertTrue(shows("抱 歉!您的 金钱"));
		// The refused bet leaves both money and morals untouched.
		assertEquals(500, boy.money);
		assertEquals(40, boy.morals);
	}

	@Test
	public void richTiredPlayerIsRobbedAndSentHome() throws Exception {
		newGame(0);
		boy.money = 20000;
		// With 20000 held and power 15, the player is robbed of half (10000) and ends with power
		// 40.
		boy.physical_power = 15;
		enter(9);
		keys(DOWN, FIRE);
		later();
		keys(FIRE);
		assertTrue(shows("小子你倒霉了"));
		assertEquals(10000, boy.money);
		assertEquals(40, boy.physical_power);
		later();
		paint();
		assertTrue(shows("哇！抢钱了"));
		later();
		paint();
		assertTrue(shows("您的钱被抢了"));
		later();
		// The robbery's two timed screens end with the player sent Home.
		assertEquals(10, city.place);
	}
}
