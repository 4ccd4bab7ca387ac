/*
 * Enters the gym (map position 4) and checks the coach's warning, the weekly workout and its
 * price, the third character's weekly work, and how much time leaving takes.
 */
package src;

import static org.junit.Assert.*;

import org.junit.Test;

/** The gym: the coach, the workouts, work for the third character and leaving. */
public class GymTest extends GameTest {
	@Test
	public void coachWarns() throws Exception {
		newGame(0);
		enter(4);
		keys(FIRE, FIRE);
		assertTrue(shows("注意您的体力〈20"));
		later();
		// After the coach's line times out, the gym sits at draw 1.
		assertEquals(1, city.gymn.draw);
	}

	@Test
	public void workoutOnceAWeekAndPaidFor() throws Exception {
		newGame(0);
		enter(4);
		keys(DOWN, DOWN, FIRE);
		assertTrue(shows("请您选择运动的种类"));
		later();
		keys(FIRE);
		assertTrue(shows("您的体力+1"));
		// The workout costs 300 from 2500 and adds 1 to power, taking it from 100 to 101.
		assertEquals(2200, boy.money);
		assertEquals(101, boy.physical_power);
		later();
		keys(FIRE);
		later();
		paint();
		assertTrue(shows("每周只能做一次哦"));
		paint();
		// The once-a-week refusal is still drawn on a second paint, so it does not vanish after
		// one frame.
		assertTrue(shows("每周只能做一次哦"));
		keys(FIRE);
		assertEquals(2200, boy.money);
		assertEquals(101, boy.physical_power);
		later();

		city.day = 7;
		city.timeUp();
		// In the new week, 200 is too little for the first workout and 400 too little for the
		// second, and both refusals leave money and power unchanged.
		boy.money = 200;
		keys(FIRE);
		later();
		keys(FIRE);
		assertTrue(shows("抱歉!您的金钱不足"));
		assertEquals(200, boy.money);
		assertEquals(101, boy.physical_power);
		boy.money = 400;
		later();
		keys(DOWN, FIRE);
		assertTrue(shows("抱歉!您的金钱不足"));
		assertEquals(400, boy.money);
		assertEquals(101, boy.physical_power);
	}

	@Test
	public void workIsOnceAWeekAndLeavingAfterItTakesADay() throws Exception {
		newGame(2);
		enter(4);
		keys(UP, FIRE);
		// Leaving straight after entering returns to the map (place 0) with the date still 1.
		assertEquals(0, city.place);
		assertEquals(1, city.date);
		keys(FIRE, DOWN, FIRE, LEFT, FIRE);
		assertTrue(shows("工作了一天"));
		// The third character's day of work brings money to 4250.
		assertEquals(4250, boy.money);
		later();
		keys(FIRE);
		assertTrue(shows("每周只能工作一次"));
		keys(FIRE);
		assertEquals(4250, boy.money);
		later();
		keys(UP, FIRE);
		assertEquals(10, city.place);
		// Leaving after work returns Home and moves the date to 2.
		assertEquals(2, city.date);

		city.day = 7;
		city.timeUp();
		enter(4);
		keys(DOWN, FIRE, FIRE);
		// A new week opens the work again.
		assertTrue(shows("工作了一天"));
	}
}
