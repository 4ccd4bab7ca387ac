/*
 * Plays the restaurant (map position 2): the waiter, paid meals, the second character's work, and
 * the Monday customer's errand, which starts as soon as the restaurant is entered on day 1.
 */
package src;

import static org.junit.Assert.*;

import org.junit.Test;

/** The restaurant: the waiter, eating, work for the second character and the Monday customer. */
public class RestaurantTest extends GameTest {
	@Test
	public void waiterTalks() throws Exception {
		newGame(0);
		// Day 2 keeps the Monday customer from starting, so the waiter's line is reached.
		city.day = 2;
		enter(2);
		keys(FIRE, FIRE);
		assertTrue(shows("每到星期一吃饭的"));
		later();
		assertEquals(0, city.restaurant.draw);
	}

	@Test
	public void mealIsServedOnlyWhenPaidAndItsResultStays() throws Exception {
		newGame(0);
		boy.money = 200;
		enter(2);
		keys(DOWN, FIRE, LEFT, FIRE);
		assertTrue(shows("没带够钱啊"));
		// A meal is refused at 200 and nothing is taken.
		assertEquals(200, boy.money);
		later();

		boy.money = 2500;
		keys(FIRE);
		later();
		keys(LEFT, FIRE);
		paint();
		assertTrue(shows("您好，这是您要的食物."));
		assertEquals(2200, boy.money);
		// The meal costs 300 from 2500 and raises power from 100 to 130.
		assertEquals(130, boy.physical_power);
		later();
		keys(FIRE);
		assertTrue(shows("欢迎下次光临"));
	}

	@Test
	public void workEndsOnTheMenuAndLeavingTakesADay() throws Exception {
		newGame(1);
		enter(2);
		keys(DOWN, DOWN, FIRE, LEFT, FIRE);
		assertTrue(shows("赚钱! 金钱+250"));
		assertEquals(3750, boy.money);
		later();
		// After the work's timed screen the player is back on the restaurant menu, at place 4 and
		// draw 0.
		assertEquals(4, city.place);
		assertEquals(0, city.restaurant.draw);
		keys(DOWN, FIRE);
		assertEquals(10, city.place);
		// Leaving after the work returns Home and moves the date to 2.
		assertEquals(2, city.date);
	}

	@Test
	public void mondayCustomerLeavesHerIdThenStartsOverAndIsHelped() throws Exception {
		newGame(0);
		enter(2);
		keys(FIRE);
		assertTrue(shows("女 顾 客"));
		keys(FIRE, FIRE, FIRE);
		later();
		paint();
		assertTrue(shows("呀！我钱包不见了！"));
		// RIGHT picks the answer in which she leaves her ID. The task is then cleared, and the
		// next talk is the waiter's.
		keys(FIRE, RIGHT, FIRE);
		assertTrue(shows("我把身份证放这里，"));
		keys(FIRE, FIRE);
		assertFalse(city.restaurant.task);
		keys(FIRE, FIRE);
		assertTrue(shows("每到星期一吃饭的"));

		city.day = 2;
		paint();
		// Painting once on day 2 before going back to day 1 makes the customer start over on the
		// next entry.
		city.day = 1;
		later();
		keys(FIRE, FIRE);
		assertTrue(shows("你站在我身边"));
		keys(FIRE, FIRE);
		later();
		keys(FIRE, LEFT, FIRE);
		assertTrue(shows("我来帮她给钱吧，"));
		assertEquals(2000, boy.money);
		// Helping her pay costs 500 and raises charm to 32.
		assertEquals(32, boy.charm);
	}
}
