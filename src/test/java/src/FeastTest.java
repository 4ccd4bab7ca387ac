/*
 * Plays the feast-day stories of each girl from a new game set to 2/14 or 12/25 by newGameOn,
 * entering the hospital (1), library (8) or bar (3) and keying through to the end. endsAtHome
 * checks the common finish, place 10 at map position 5. Each test also checks that the story's
 * flag is cleared and that the building's draw is back to 0.
 */
package src;

import static org.junit.Assert.*;

import org.junit.Test;

/** The girls' dated stories (CorpEvent) on 2/14 and 12/25, each played to its end at Home. */
public class FeastTest extends GameTest {
	void endsAtHome() {
		assertEquals(10, city.place);
		assertEquals(5, city.position);
	}

	@Test
	public void restIntoAFeastDayShowsItsNoticeThenTheMenu() throws Exception {
		// Starting on 12/24, the first FIRE rests at Home. Ageing the sleep screen moves the date
		// into Christmas, whose notice is painted next.
		newGameOn(12, 24);
		keys(FIRE);
		assertTrue(shows("I am sleeping"));
		later();
		paint();
		assertTrue(shows("圣诞到了"));
		keys(DOWN);
		assertEquals(1, city.home.draw);
		later();
		paint();
		assertTrue(shows("休    息"));

		// Setting 2/13 makes the next rest land on Valentine's Day, whose notice is checked in the
		// same way.
		city.month = 2;
		city.date = 13;
		keys(FIRE);
		later();
		paint();
		assertTrue(shows("今天是情人节啊"));
	}

	@Test
	public void nurseValentineStoryTakesTheMovieWay() throws Exception {
		newGameOn(2, 14);
		enter(1);
		keys(FIRE, FIRE);
		assertTrue(shows("今天可是特殊的日"));
		// UP moves the choice to the movie answer, and the rectangle image marks the choice box
		// being drawn.
		keys(FIRE, FIRE, FIRE, FIRE, UP);
		assertTrue(drew(city.rectangle));
		keys(FIRE);
		assertTrue(shows("有个新片，我一直"));
		keys(FIRE, FIRE);
		assertTrue(shows("谢谢你，这个礼物"));
		keys(FIRE);
		endsAtHome();
		assertFalse(city.hospital.storyA);
		assertEquals(0, city.hospital.draw);
	}

	@Test
	public void nurseChristmasStoryShowsItsLastLine() throws Exception {
		newGameOn(12, 25);
		enter(1);
		keys(FIRE, FIRE, FIRE, FIRE);
		// The story switches to a timed hospital scene with pass set. later() ends that scene and
		// brings back openbutton.
		assertTrue(city.hospital.pass);
		assertTrue(drew(city.hospital.hospitalpic));
		later();
		assertTrue(city.hospital.openbutton);
		keys(FIRE, FIRE, FIRE);
		assertTrue(shows("我好喜欢呀"));
		keys(FIRE);
		endsAtHome();
		assertFalse(city.hospital.storyB);
		assertEquals(0, city.hospital.draw);
	}

	@Test
	public void libraryValentineStoryEndsForGood() throws Exception {
		newGameOn(2, 14);
		enter(8);
		keys(FIRE, FIRE);
		assertTrue(shows("丁香，你好呀。"));
		keys(FIRE, FIRE, FIRE, FIRE, FIRE);
		assertTrue(drew(city.street.streetImg));
		later();
		keys(FIRE);
		assertTrue(shows("不客气，下次继续"));
		keys(FIRE);
		endsAtHome();
		assertFalse(city.library.storyA);
		// Only the Valentine flag is spent; storyB stays set for the Christmas story.
		assertTrue(city.library.storyB);
		assertEquals(0, city.library.draw);
	}

	@Test
	public void libraryChristmasStory() throws Exception {
		newGameOn(12, 25);
		enter(8);
		keys(FIRE, FIRE, FIRE, FIRE, FIRE, FIRE);
		assertTrue(city.hospital.pass);
		later();
		// After the pause, event.xiangB holds 8 before the story goes on.
		assertEquals(8, city.event.xiangB);
		keys(FIRE, FIRE, FIRE);
		assertTrue(shows("我也是。不早了，"));
		keys(FIRE);
		endsAtHome();
		assertFalse(city.library.storyB);
		assertEquals(0, city.library.draw);
	}

	@Test
	public void barValentineStoryGoesOnAfterItsPause() throws Exception {
		newGameOn(2, 14);
		enter(3);
		keys(FIRE, FIRE);
		assertTrue(shows("你一定是想约我出"));
		keys(FIRE, FIRE, FIRE);
		assertTrue(city.hospital.pass);
		later();
		assertEquals(6, city.event.yueA);
		assertTrue(city.hospital.openbutton);
		keys(FIRE, FIRE, FIRE);
		assertTrue(shows("礼物我很喜欢，也"));
		keys(FIRE);
		endsAtHome();
		assertFalse(city.saloon.storyA);
		assertEquals(0, city.saloon.draw);
	}

	@Test
	public void barChristmasMovieWaySkipsTheDinnerAnswer() throws Exception {
		newGameOn(12, 25);
		// Clearing storyA before entering lets the Christmas story run on 12/25.
		city.saloon.storyA = false;
		enter(3);
		// UP picks the movie answer, which goes straight to the closing line without the dinner
		// reply.
		keys(FIRE, FIRE, FIRE, FIRE, UP, FIRE);
		assertTrue(shows("电影？随便吧。"));
		keys(FIRE);
		assertTrue(shows("常联系呀！有空再"));
		assertTrue(drew(city.camera));
		keys(FIRE, FIRE);
		endsAtHome();
		assertFalse(city.saloon.storyB);
		assertEquals(0, city.saloon.draw);
	}
}
