/*
 * Plays the bar from a new game by keys. Each test enters map position 3 and then checks the texts
 * of the frame and the state of the player and the bar that the keys leave behind. Clearing
 * storyC, storyD or storyE skips the earlier stories, so the keys reach the girl menu or a later
 * story, and fridenly_c is set to the level that story or act is tested at. A new week is started
 * by setting day 7 and calling timeUp. later() ages every timed screen so that it moves on.
 */
package src;

import static org.junit.Assert.*;

import org.junit.Test;

/** The bar: 跳舞, the dancer, the Friday dance partner, 月月's menu and her stories. */
public class BarTest extends GameTest {
	/** Opens 月月's girl menu, she being met already. */
	void girlMenu() throws Exception {
		newGame(0);
		// With the first-meeting story cleared, FIRE, FIRE brings up her greeting rather than that
		// story.
		city.saloon.storyC = false;
		enter(3);
		keys(FIRE, FIRE);
		assertTrue(shows("跳舞时，我的心情"));
		// Once the greeting's timer has run out, draw 2 is her menu, which the menu tests start
		// from.
		later();
		assertEquals(2, city.saloon.draw);
	}

	@Test
	public void danceOnceAWeekAndOnlyWhenAble() throws Exception {
		newGame(0);
		enter(3);
		keys(DOWN, FIRE, LEFT, FIRE);
		assertTrue(shows("好爽啊,心情舒畅"));
		keys(FIRE);
		// The new first character starts with 2500, so the dance costs 100. Power falls from 100
		// to 85, and charm ends at 31.
		assertEquals(2400, boy.money);
		assertEquals(85, boy.physical_power);
		assertEquals(31, boy.charm);
		// A second dance in the same week is refused, and it leaves money and charm as they were.
		keys(FIRE);
		assertTrue(shows("今天不能跳舞了"));
		keys(FIRE, FIRE);
		assertEquals(2400, boy.money);
		assertEquals(31, boy.charm);
		later();
		assertEquals(0, city.saloon.draw);

		// Day 7 plus timeUp starts a new week, which reopens the dance.
		city.day = 7;
		city.timeUp();
		// With power 10 the dance is refused at no cost, while the 20 set next is enough, so the
		// threshold lies above 10 and at most 20.
		boy.physical_power = 10;
		keys(FIRE, LEFT, FIRE);
		assertTrue(shows("我好象还没学会呢"));
		keys(FIRE);
		assertEquals(2400, boy.money);
		assertEquals(10, boy.physical_power);
		boy.physical_power = 20;
		keys(FIRE, LEFT, FIRE);
		assertTrue(shows("好爽啊,心情舒畅"));
	}

	@Test
	public void dancerGivesHerHint() throws Exception {
		newGame(0);
		enter(3);
		keys(FIRE, DOWN, FIRE);
		assertTrue(shows("你在周五的时候"));
		later();
		assertEquals(0, city.saloon.draw);
	}

	@Test
	public void fridayPartnerStorySurvivesADanceAndRaisesHerFriendliness() throws Exception {
		newGame(1);
		city.saloon.storyC = false;
		// Day 5 is the Friday the partner story waits for. storyC is cleared so that the
		// first-meeting story does not start instead.
		city.day = 5;
		enter(3);
		keys(DOWN, FIRE, LEFT, FIRE, FIRE, UP, FIRE, FIRE);
		assertTrue(shows("你来的正好."));
		int charm = boy.charm;
		keys(FIRE, FIRE, LEFT, FIRE);
		// The dance inside the story raises her friendliness to 2 and charm by 2, while fridenly_b
		// is 10.
		assertEquals(2, boy.fridenly_c);
		assertEquals(charm + 2, boy.charm);
		assertEquals(10, boy.fridenly_b);
		keys(FIRE, FIRE);
		assertTrue(shows("呵呵，我会尽力的。"));
		keys(FIRE);
		assertEquals(0, city.saloon.draw);
		// Once the story is over, the bar is back at draw 0 and its task flag is left cleared.
		assertFalse(city.saloon.task);
	}

	@Test
	public void fridayPartnerStoryEndsWhenTooTired() throws Exception {
		newGame(1);
		city.saloon.storyC = false;
		city.day = 5;
		// With power exactly 20, the dance step of the story is turned down and the story ends on
		// its power warning.
		boy.physical_power = 20;
		enter(3);
		keys(FIRE, FIRE, FIRE, FIRE, LEFT, FIRE);
		assertTrue(shows("体力小于20"));
		keys(FIRE);
		assertEquals(0, city.saloon.draw);
	}

	@Test
	public void chatAnswersPraise() throws Exception {
		girlMenu();
		keys(FIRE, DOWN, FIRE, FIRE);
		assertTrue(shows("你很会讨女孩子欢心"));
	}

	@Test
	public void flowerIsPaidAndLeavingOpensItAgain() throws Exception {
		girlMenu();
		keys(DOWN, FIRE);
		// The flower's text is shown before any payment; the 100 is taken only after later() ages
		// the screen.
		assertTrue(shows("这些花真是太漂"));
		later();
		assertEquals(2400, boy.money);
		assertFalse(city.hospital.flowera);
		// This key run leaves the bar and goes back Home (place 10), which sets the hospital's
		// flowera flag again.
		keys(DOWN, DOWN, DOWN, DOWN, DOWN, FIRE, DOWN, DOWN, FIRE);
		assertEquals(10, city.place);
		assertTrue(city.hospital.flowera);
	}

	@Test
	public void giftIsThankedForThenGiven() throws Exception {
		girlMenu();
		// With friendliness 10 and the large gift held, giving it clears the gift and lifts
		// fridenly_c to 20, while the nurse's fridenly_a stays 0.
		boy.fridenly_c = 10;
		boy.have_largegift = true;
		keys(DOWN, DOWN, FIRE, DOWN, DOWN, FIRE);
		assertTrue(shows("哇，太名贵了"));
		later();
		assertFalse(boy.have_largegift);
		assertEquals(-500, boy.money);
		assertEquals(20, boy.fridenly_c);
		assertEquals(0, boy.fridenly_a);
	}

	@Test
	public void touchKissAndDateShowWhatTheyDoAndReopenWeekly() throws Exception {
		girlMenu();
		String[] thanks = { "你真讨厌哎", "你太讨厌了", "同意" };
		int[] friendly = { 40, 60, 80 }, gain = { 1, 3, 5 };
		for (int i = 0; i < 3; i++) {
			// act 4, 5 and 6 select touch, kiss and date directly. Each is tried at friendliness
			// 40, 60 and 80 and adds 1, 3 and 5.
			city.saloon.act = 4 + i;
			boy.fridenly_c = friendly[i];
			keys(FIRE);
			assertTrue(shows(thanks[i]));
			later();
			assertEquals(friendly[i] + gain[i], boy.fridenly_c);
			assertEquals(10, boy.fridenly_b);
			keys(FIRE);
			// The same act a second time in the week is refused.
			assertTrue(shows("你不能总是想这样"));
			later();
		}
		city.day = 7;
		city.timeUp();
		// After the new week, all three flags are set again, so each act is open once more.
		assertTrue(city.saloon.toucha && city.saloon.kissa && city.saloon.invitea);
	}

	@Test
	public void dateHereAndAtTheLibraryIsAgreedAndAppliedWithPowerLeftForIt() throws Exception {
		girlMenu();
		boy.fridenly_c = 80;
		// Power 25 pays the 20 the date costs and leaves 5, and her friendliness goes from 80 to
		// 85.
		boy.physical_power = 25;
		city.saloon.act = 6;
		keys(FIRE);
		assertTrue(shows("同意"));
		later();
		assertEquals(85, boy.fridenly_c);
		assertEquals(5, boy.physical_power);

		// These keys go back Home before entering the library, where the same date is tried with
		// 丁香.
		keys(DOWN, FIRE, DOWN, DOWN, FIRE);
		assertEquals(10, city.place);
		city.library.storyC = false;
		boy.physical_power = 20;
		enter(8);
		keys(FIRE, FIRE);
		later();
		boy.fridenly_b = 80;
		city.library.act = 6;
		keys(FIRE);
		assertTrue(shows("同意"));
		later();
		assertEquals(85, boy.fridenly_b);
		// Power 20 exactly covers the library date and leaves 0.
		assertEquals(0, boy.physical_power);
	}

	@Test
	public void firstMeetingStoryEndsAtHome() throws Exception {
		newGame(0);
		enter(3);
		keys(FIRE, FIRE, FIRE, FIRE, FIRE, FIRE, UP, FIRE, FIRE, FIRE, FIRE, FIRE);
		assertEquals(9, city.task.line);
		keys(FIRE);
		assertEquals(10, city.place);
		assertFalse(city.saloon.storyC);
		assertEquals(0, city.saloon.draw);
		// Finishing the first meeting leaves her friendliness at 1.
		assertEquals(1, boy.fridenly_c);
	}

	@Test
	public void secondStorySecondAnswerIsShown() throws Exception {
		newGame(0);
		city.saloon.storyC = false;
		// With storyC cleared and friendliness 30, entering starts the second story. DOWN then
		// picks its second answer.
		boy.fridenly_c = 30;
		enter(3);
		keys(FIRE, FIRE, FIRE, DOWN, FIRE);
		assertTrue(shows("哦，那我工作了。"));
		keys(FIRE, FIRE, FIRE, FIRE);
		assertEquals(10, city.place);
		assertFalse(city.saloon.storyD);
	}

	@Test
	public void thirdStorySecondAnswerStartsAtItsFirstLine() throws Exception {
		newGame(0);
		city.saloon.storyC = false;
		city.saloon.storyD = false;
		// With both earlier stories cleared and friendliness 60, the third story runs, and DOWN
		// picks its second answer.
		boy.fridenly_c = 60;
		enter(3);
		keys(FIRE, FIRE, FIRE, FIRE, FIRE, DOWN, FIRE);
		assertTrue(shows("今天对我来说很特别！"));
		keys(FIRE, FIRE, FIRE);
		later();
		keys(FIRE, FIRE);
		assertEquals(10, city.place);
		assertFalse(city.saloon.storyE);
	}
}
