/*
 * Plays the hospital (map position 1) from a new first character: paid rest, the patient errand, a
 * faint at the gym that ends in the hospital, and the nurse's menu and stories. nurseMenu clears
 * storyC so that the keys reach her menu, shown at draw 2. The weekly acts are driven by setting
 * hospital.act directly, and later() makes each timed reply move on, which is also where most
 * payments are checked.
 */
package src;

import static org.junit.Assert.*;

import org.junit.Test;

/** The hospital: 疗养, the patient errand, the nurse 小凝's menu and her stories. */
public class HospitalTest extends GameTest {
	/** Opens the nurse's girl menu, she being met already. */
	void nurseMenu() throws Exception {
		newGame(0);
		// Clearing the first-meeting story lets FIRE, FIRE reach her greeting and then her menu.
		city.hospital.storyC = false;
		enter(1);
		keys(FIRE, FIRE);
		assertTrue(shows("工作总是这么忙要"));
		later();
		assertEquals(2, city.hospital.draw);
	}

	@Test
	public void restHealsOnceAWeekAndOnlyWhenPaid() throws Exception {
		newGame(0);
		enter(1);
		keys(DOWN, FIRE, LEFT, FIRE);
		assertTrue(shows("疗养完成"));
		keys(FIRE);
		// Rest costs 500 from 2500 and raises power from 100 to 140.
		assertEquals(140, boy.physical_power);
		assertEquals(2000, boy.money);
		keys(FIRE);
		assertTrue(shows("每星期只能疗养一"));
		later();
		assertEquals(0, city.hospital.draw);

		city.day = 7;
		city.timeUp();
		// In the new week, 400 is refused for the 500 fee and 1000 is accepted.
		boy.money = 400;
		keys(FIRE, LEFT, FIRE);
		assertTrue(shows("你的金钱不足"));
		keys(FIRE);
		assertEquals(140, boy.physical_power);
		assertEquals(400, boy.money);
		boy.money = 1000;
		keys(FIRE, LEFT, FIRE);
		assertTrue(shows("疗养完成"));
	}

	@Test
	public void patientErrandIsDoneAndOpensAgainNextWeek() throws Exception {
		newGame(0);
		city.hospital.storyC = false;
		enter(1);
		keys(FIRE, DOWN, FIRE);
		assertTrue(shows("现在医院的人很多"));
		keys(FIRE, FIRE, FIRE, UP, FIRE);
		assertTrue(shows("小凝,医院的人很多"));
		keys(FIRE, FIRE, FIRE, FIRE, UP, FIRE, FIRE, DOWN, FIRE);
		assertTrue(shows("哦，谢谢你，我去找"));
		keys(FIRE);
		// Finishing the errand pays 500 and raises morals by 2, from 40 to 42.
		assertEquals(3000, boy.money);
		assertEquals(42, boy.morals);

		city.day = 7;
		city.timeUp();
		// After the new week the errand starts again from its first line.
		keys(FIRE);
		assertTrue(shows("现在医院的人很多"));
		keys(FIRE, FIRE, FIRE, UP, FIRE);
		assertTrue(shows("小凝,医院的人很多"));
	}

	@Test
	public void fainterIsNursedByTheNurse() throws Exception {
		newGame(0);
		// Power 10 makes the gym workout end in a faint. After its notice the player is at the
		// hospital (place 1), and the nurse is the current girl.
		boy.physical_power = 10;
		enter(4);
		keys(DOWN, DOWN, FIRE);
		later();
		keys(FIRE);
		assertTrue(shows("您需要疗养一段时间"));
		later();
		assertEquals(1, city.place);
		assertSame(city.playgirlA, city.playgirl);
		keys(DOWN, FIRE);
		assertTrue(shows("疗养可以很快的恢"));
	}

	@Test
	public void chatAnswersPraiseAndTheNextChatStartsOver() throws Exception {
		nurseMenu();
		keys(FIRE, DOWN, FIRE);
		assertTrue(shows("你很美丽"));
		keys(FIRE);
		assertTrue(shows("你很会讨女孩子欢心"));
		// After the praise reply, the next chat opens with its first line again.
		keys(FIRE, FIRE, FIRE);
		assertTrue(shows("你很美丽"));
	}

	@Test
	public void flowerIsPaidOncePerVisitAndOnlyWhenThanked() throws Exception {
		nurseMenu();
		// With 150 and power 100, the flower costs 100 and 5 power. A second flower is refused
		// with only 50 left.
		boy.money = 150;
		boy.physical_power = 100;
		keys(DOWN, FIRE);
		assertTrue(shows("这些花真是太漂"));
		later();
		assertEquals(50, boy.money);
		assertEquals(95, boy.physical_power);
		keys(FIRE);
		assertTrue(shows("金钱或体力不足"));
		later();
		assertEquals(50, boy.money);
		// With enough money again, the flower is still refused because one was already given on
		// this visit.
		boy.money = 2500;
		keys(FIRE);
		assertTrue(shows("今天你已经送过花"));
		later();
		assertEquals(2500, boy.money);
	}

	@Test
	public void giftIsThankedForThenGiven() throws Exception {
		nurseMenu();
		boy.fridenly_a = 10;
		boy.have_chocolate = true;
		keys(DOWN, DOWN, FIRE, FIRE);
		assertTrue(shows("谢谢你给我巧克力"));
		// The chocolate is still held while her thanks are shown. It is removed, and friendliness
		// raised by 1, only after the screen times out.
		assertTrue(boy.have_chocolate);
		later();
		assertFalse(boy.have_chocolate);
		assertEquals(11, boy.fridenly_a);
		assertEquals(3, city.hospital.draw);
	}

	@Test
	public void touchKissAndDateApplyOnceAWeek() throws Exception {
		nurseMenu();
		String[] thanks = { "你真讨厌哎", "你太讨厌了", "同意" };
		// Touch, kiss and date are tried at friendliness 40, 60 and 80. They cost 5, 10 and 20
		// power and add 1, 3 and 5.
		int[] friendly = { 40, 60, 80 }, power = { 5, 10, 20 }, gain = { 1, 3, 5 };
		for (int i = 0; i < 3; i++) {
			city.hospital.act = 4 + i;
			boy.fridenly_a = friendly[i];
			boy.physical_power = 100;
			keys(FIRE);
			assertTrue(shows(thanks[i]));
			later();
			assertEquals(100 - power[i], boy.physical_power);
			assertEquals(friendly[i] + gain[i], boy.fridenly_a);
			keys(FIRE);
			// A repeat in the same week is refused and leaves friendliness where the first try put
			// it.
			assertTrue(shows("你不能总是想这样"));
			later();
			assertEquals(friendly[i] + gain[i], boy.fridenly_a);
		}
		assertEquals(10, boy.fridenly_b);
	}

	@Test
	public void libraryTouchLeavesTheNurseTouch() throws Exception {
		newGame(0);
		city.library.storyC = false;
		enter(8);
		keys(FIRE, FIRE);
		later();
		boy.fridenly_b = 40;
		city.library.act = 4;
		keys(FIRE);
		assertTrue(shows("你真讨厌哎"));
		later();
		assertEquals(41, boy.fridenly_b);
		// Touching the librarian raises fridenly_b from 40 to 41 and leaves hospital.toucha set.
		assertTrue(city.hospital.toucha);
	}

	@Test
	public void firstMeetingStoryEndsAtHome() throws Exception {
		newGame(0);
		enter(1);
		keys(FIRE, FIRE, FIRE, FIRE, FIRE, FIRE, FIRE);
		assertTrue(shows("没事，你去忙吧。"));
		keys(UP);
		// After UP, the choice rectangle is drawn after the table, so it lies on top of it.
		assertTrue(g.images.lastIndexOf(city.rectangle) > g.images.lastIndexOf(city.table));
		keys(FIRE);
		// Picking the answer switches to the timed hospital scene, which later() ends.
		assertTrue(drew(city.hospital.hospitalpic));
		later();
		keys(FIRE, FIRE);
		assertTrue(shows("有事再来找我，我"));
		keys(FIRE);
		assertEquals(10, city.place);
		assertFalse(city.hospital.storyC);
		assertEquals(0, city.hospital.draw);
	}

	@Test
	public void secondStoryOffersItsChoiceWhereItTakesIt() throws Exception {
		newGame(0);
		city.hospital.storyC = false;
		// With friendliness 30 and storyC cleared, the second story runs.
		boy.fridenly_a = 30;
		enter(1);
		keys(FIRE, FIRE, FIRE, DOWN, FIRE, FIRE, FIRE);
		later();
		paint();
		assertTrue(shows("对不起，我们要加班"));
		// The choice box is absent while the overtime line shows and appears one FIRE later. UP
		// then takes the first answer.
		assertFalse(drew(city.rectangle));
		keys(FIRE);
		assertTrue(drew(city.rectangle));
		keys(UP, FIRE);
		assertTrue(shows("恩，那改天见吧。"));
		keys(FIRE);
		assertEquals(10, city.place);
		assertFalse(city.hospital.storyD);
		// The story ends Home with storyD cleared and her friendliness up by 1.
		assertEquals(31, boy.fridenly_a);
	}
}
