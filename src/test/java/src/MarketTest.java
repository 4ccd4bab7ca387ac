/*
 * Plays the market (map position 7): the seller, buying chocolate, the second character's work,
 * refusals that cost nothing, the stolen wallet, and the tune chosen by map position. After buying
 * or working, most tests check money and draw. The tune tests read sound.midi and the state of
 * sound.players after moving onto a new map position.
 */
package src;

import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;

/** The market: the seller, buying, work for the second character, the stolen wallet, the tunes. */
public class MarketTest extends GameTest {
	@Test
	public void sellerGreets() throws Exception {
		newGame(0);
		enter(7);
		keys(FIRE, FIRE);
		assertTrue(shows("欢迎光临"));
		later();
		// After greeting, the seller's screen times out back to draw 0.
		assertEquals(0, city.market.draw);
	}

	@Test
	public void chocolateIsBoughtAndLeavingTakesADay() throws Exception {
		newGame(0);
		enter(7);
		keys(DOWN, FIRE, FIRE);
		assertTrue(shows("购买巧克力"));
		keys(FIRE);
		assertTrue(shows("您的巧克力，先生"));
		keys(FIRE);
		assertTrue(boy.have_chocolate);
		// Chocolate costs 100 from 2500.
		assertEquals(2400, boy.money);
		keys(UP, FIRE, UP, UP, FIRE);
		assertEquals(10, city.place);
		// Leaving after the purchase returns Home and moves the date to 2.
		assertEquals(2, city.date);
	}

	@Test
	public void workOnceAVisit() throws Exception {
		newGame(1);
		enter(7);
		keys(DOWN, DOWN, FIRE, FIRE);
		assertTrue(shows("有钱什么也做不了"));
		keys(FIRE);
		// The second character starts with 3500 and earns 250, giving 3750.
		assertEquals(3750, boy.money);
		keys(FIRE);
		// Working again on the same visit is refused.
		assertTrue(shows("不能连续工作"));
		later();
		assertEquals(0, city.market.draw);
	}

	@Test
	public void refusedBuyAndWorkChargeAndPayNothing() throws Exception {
		newGame(1);
		boy.money = 2900;
		enter(7);
		keys(DOWN, FIRE, DOWN, DOWN, FIRE, FIRE);
		// 2900 is too little for the large gift, so the purchase is refused without charging or
		// handing it over.
		assertTrue(shows("体力或金钱不足"));
		keys(FIRE);
		assertEquals(2900, boy.money);
		assertFalse(boy.have_largegift);
		keys(DOWN, FIRE, DOWN);

		boy.physical_power = 10;
		// At power 10 the work is refused and pays nothing.
		keys(FIRE);
		assertTrue(shows("你的体力不足"));
		keys(FIRE);
		assertEquals(0, city.market.draw);
		assertEquals(2900, boy.money);

		boy.physical_power = 90;
		keys(FIRE, FIRE, FIRE);
		// At power 90 the work pays 250, and a second try on the same visit is refused.
		assertEquals(3150, boy.money);
		keys(FIRE);
		assertTrue(shows("不能连续工作"));
		keys(FIRE, FIRE);
		assertEquals(3150, boy.money);
	}

	@Test
	public void walletIsStolenOnEveryFifthVisitAfterABuy() throws Exception {
		newGame(0);
		enter(7);
		// The key runs before the purchase are the earlier visits the theft is counted over.
		keys(UP, FIRE);
		for (int i = 0; i < 3; i++)
			keys(FIRE, FIRE);
		keys(FIRE, DOWN, DOWN, FIRE, FIRE, FIRE, FIRE, UP, FIRE);
		assertTrue(shows("钱包呢"));
		keys(FIRE, FIRE, FIRE);
		assertTrue(shows("次可得小心点"));
		keys(FIRE);
		// Once the wallet is taken after the buy, money is down to 1200 and stays there after
		// closing, with jobdialog left at 1.
		assertEquals(1200, boy.money);
		keys(FIRE, FIRE);
		assertEquals(0, city.market.draw);
		assertEquals(1200, boy.money);
		assertEquals(1, city.market.jobdialog);

		keys(UP, UP, FIRE);
		assertEquals(2, city.date);
		city.day = 2;
		// Leaving the restaurant at once keeps the date at 2, so this exit does not use up a day.
		enter(2);
		keys(UP, FIRE);
		assertEquals(0, city.place);
		assertEquals(2, city.date);
	}

	@Test
	public void tuneFollowsThePlace() throws Exception {
		newGame(0);
		// Market, library and park are expected to play tunes 1, 2 and 0.
		int[] positions = { 7, 8, 6 }, tunes = { 1, 2, 0 };
		for (int i = 0; i < 3; i++) {
			city.place = 0;
			city.position = positions[i];
			keys(FIRE, UP);
			assertEquals(tunes[i], city.sound.midi);
		}
	}

	@Test
	public void tuneStartsAfterAnotherFailedToPlay() throws Exception {
		newGame(0);
		// With the market's player removed, its tune cannot play. Moving on to the library must
		// still start that tune's player.
		city.sound.players[1] = null;
		enter(7);
		keys(UP);
		city.place = 0;
		city.position = 8;
		keys(FIRE, UP);
		assertEquals(Player.STARTED, city.sound.players[2].getState());
	}
}
