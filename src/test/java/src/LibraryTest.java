/*
 * Plays the library (map position 8) with the first character: weekly study, the Thursday prize
 * quiz, and 丁香's menu and first story. girlMenu clears storyC so that the keys reach her menu at
 * draw 2. Acts on that menu are selected by setting library.act directly.
 */
package src;

import static org.junit.Assert.*;

import org.junit.Test;

/** The library: 学习, the prize quiz, 丁香's menu and her first story. */
public class LibraryTest extends GameTest {
	/** Opens 丁香's girl menu, she being met already. */
	void girlMenu() throws Exception {
		newGame(0);
		city.library.storyC = false;
		enter(8);
		keys(FIRE, FIRE);
		assertTrue(shows("在这里工作真好"));
		later();
		assertEquals(2, city.library.draw);
	}

	@Test
	public void studyTeachesOnceAWeek() throws Exception {
		newGame(0);
		boy.physical_power = 10;
		enter(8);
		// At power 10, study is refused for lack of power, and nothing changes.
		keys(DOWN, FIRE, LEFT, FIRE);
		assertTrue(shows("体力不足"));
		keys(FIRE);
		boy.physical_power = 100;
		keys(FIRE, LEFT, FIRE);
		assertTrue(shows("学习完成"));
		keys(FIRE);
		// At power 100, study gives 1 knowledge for 10 power and 100 money.
		assertEquals(1, boy.knowledge);
		assertEquals(90, boy.physical_power);
		assertEquals(2400, boy.money);
		keys(FIRE);
		assertTrue(shows("努力学习也要注意"));
		later();
		assertEquals(0, city.library.draw);
		keys(DOWN, DOWN, FIRE);
		assertEquals(10, city.place);
	}

	@Test
	public void quizOnThursdayPaysByItsAnswersAndIsRefusedOtherDays() throws Exception {
		newGame(0);
		enter(8);
		keys(DOWN, DOWN, FIRE);
		assertTrue(shows("今天不能测试"));
		// On day 1 the quiz is refused with a note to come on Thursday. The note is still drawn on
		// the next paint.
		assertTrue(shows("周四来。"));
		paint();
		assertTrue(shows("今天不能测试"));
		later();
		assertEquals(0, city.library.draw);

		// Day 4 is Thursday. The key run answers the questions, and three right answers give
		// knowledge +2, power -10 and money +500 (2500 to 3000).
		city.day = 4;
		keys(FIRE, FIRE, LEFT, FIRE, FIRE, RIGHT, FIRE, LEFT, FIRE);
		assertTrue(shows("你答对了3个问题"));
		assertTrue(shows("知识+2,体力-10,钱+500"));
		keys(FIRE);
		assertFalse(city.library.bigtask);
		assertEquals(0, city.library.draw);
		assertEquals(2, boy.knowledge);
		assertEquals(3000, boy.money);
		assertEquals(90, boy.physical_power);

		city.day = 7;
		city.timeUp();
		// timeUp on day 7 starts a new week, and the day is then put back to 4 for a second quiz.
		city.day = 4;
		keys(FIRE, FIRE, LEFT, FIRE, RIGHT, FIRE, FIRE, FIRE);
		assertTrue(shows("你答对了1个问题"));
		// One right answer gives no knowledge and costs 300 as well as the 10 power.
		assertTrue(shows("知识+0,体力-10,钱-300"));
		keys(FIRE);
		assertEquals(2, boy.knowledge);
		assertEquals(2700, boy.money);
		assertEquals(80, boy.physical_power);
	}

	@Test
	public void chatAnswersPraise() throws Exception {
		girlMenu();
		keys(FIRE, DOWN, FIRE);
		assertTrue(shows("你很美丽"));
		keys(FIRE);
		assertTrue(shows("你很会讨女孩子欢心"));
	}

	@Test
	public void flowerShowsHerThanksAndIsPaidOncePerVisit() throws Exception {
		girlMenu();
		boy.fridenly_b = 10;
		boy.have_chocolate = true;
		keys(DOWN, FIRE);
		assertTrue(shows("这些花真是太漂"));
		// The flower's thanks never mention the chocolate. The chocolate is kept, and only the 100
		// for the flower is paid.
		assertFalse(shows("巧克力"));
		later();
		assertEquals(2, city.library.draw);
		assertTrue(boy.have_chocolate);
		assertEquals(2400, boy.money);
		keys(FIRE);
		// A second flower on the same visit is refused at no cost.
		assertTrue(shows("今天你已经送过花"));
		later();
		assertEquals(2400, boy.money);
	}

	@Test
	public void giftIsThankedForThenGivenAndRefusedWhenTired() throws Exception {
		girlMenu();
		boy.have_gift = true;
		keys(DOWN, DOWN, FIRE, DOWN, FIRE);
		assertTrue(shows("你怎么知道我喜欢这"));
		later();
		assertFalse(boy.have_gift);
		// Giving the gift leaves money at 2000 and fridenly_b at 13, while the nurse's fridenly_a
		// stays 0.
		assertEquals(2000, boy.money);
		assertEquals(13, boy.fridenly_b);
		assertEquals(0, boy.fridenly_a);

		boy.have_gift = true;
		// With power 3 the gift is refused, and both the gift and the power are kept.
		boy.physical_power = 3;
		keys(FIRE);
		assertTrue(shows("没有该物品,或体"));
		later();
		assertTrue(boy.have_gift);
		assertEquals(3, boy.physical_power);
	}

	@Test
	public void touchKissAndDateShowWhatTheyDo() throws Exception {
		girlMenu();
		String[] thanks = { "你真讨厌哎", "你太讨厌了", "同意" };
		int[] friendly = { 40, 60, 80 }, gain = { 1, 3, 5 };
		for (int i = 0; i < 3; i++) {
			city.library.act = 4 + i;
			boy.fridenly_b = friendly[i];
			keys(FIRE);
			assertTrue(shows(thanks[i]));
			later();
			assertEquals(friendly[i] + gain[i], boy.fridenly_b);
			// Each of her acts also leaves hospital.dothings set.
			assertTrue(city.hospital.dothings);
			keys(FIRE);
			assertTrue(shows("你不能总是想这样"));
			later();
			assertEquals(friendly[i] + gain[i], boy.fridenly_b);
		}
		// None of her acts raises the nurse's friendliness.
		assertEquals(0, boy.fridenly_a);
	}

	@Test
	public void firstMeetingStoryEndsAtHome() throws Exception {
		newGame(0);
		enter(8);
		keys(FIRE, FIRE, FIRE, FIRE, FIRE, FIRE, FIRE, DOWN, FIRE);
		assertEquals(10, city.task.line);
		keys(FIRE, FIRE, FIRE, FIRE, FIRE);
		assertEquals(10, city.place);
		assertFalse(city.library.storyC);
		assertEquals(0, city.library.draw);
		assertEquals(11, boy.fridenly_b);
	}
}
