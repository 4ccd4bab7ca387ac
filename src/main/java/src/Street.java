/*
 * Runs the street scene as a screen state machine: drawSelf paints whichever screen the draw field
 * holds each frame, and changeStreetMenu routes keys either to per-screen cursor fields or to
 * ShowMenu, which moves draw to the next screen. Timed screens (help, back, Beat, win, shen, bai,
 * doctor) end themselves from inside their paint methods by comparing the clock with star, so each
 * transition into one resets star first. Giving, fighting and leaving read and change city and
 * city.playerboy: money, physical power, day and place.
 */
package src;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Street scene state machine. The field draw picks the screen to paint each frame. Fire moves it
 * on through ShowMenu, and timed screens move on by themselves once enough time has passed since
 * star.
 */
public class Street {

	/* 界面标志 */
	int draw = 1;
	/* 计时器 */
	long star;
	/* 主图 */
	Image streetImg;
	/**
	 * If one image load throws, the loads after it in this block are skipped and those fields stay
	 * unset.
	 */
	Image qigaiImg;
	Image hunhun1Img;
	Image hunhunImg;
	/* 一级选项:那个人呢 */
	final int Talkto = 1;
	/**
	 * Main-menu cursor, cycling only between 2 and 3 so it can be compared directly with Beggar
	 * (talk) and back (leave).
	 */
	int talkto = 2;
	/**
	 * Beggar and back are cursor values, while Talkto doubles as the main-menu screen id; equal
	 * numbers across these groups carry no link.
	 */
	final int Beggar = 2;
	final int rascal = 3;
	final int back = 3;
	/* 是否帮忙? */
	final int Help = 2;
	/**
	 * Helpto and Nohelp are values of help; Help and Playto are screen ids.
	 */
	final int Helpto = 1;
	final int Nohelp = 2;
	final int Playto = 3;
	/**
	 * Read twice: on the give-or-not screen and again by help(g) to pick its message. initeMenu
	 * puts it back to 1.
	 */
	int help = 1;
	/* 二级选项:怎么办？ */
	final int PlayBoy = 4;
	/**
	 * Two-value cursor for the PlayBoy screen, read again by Beat(g); initeMenu leaves it
	 * unchanged.
	 */
	int beating = 1;
	final int Persuade = 1;
	final int Affray = 2;
	/* 二级选项:要不要打？ */
	final int Beating = 5;
	final int City = 6;
	/**
	 * Cursor cycling 1 to 6, moved only while draw is City.
	 */
	int give_things = 1;
	final int Action = 7;
	final int Sam = 8;
	final int Qigai = 9;
	final int Shen = 10;
	final int Bai = 11;
	/* 给多少钱 */
	final int Money = 12;
	/**
	 * Values of money, which ShowMenu maps to the 300, 500 and 700 thresholds.
	 */
	final int Smail = 1;
	final int Midst = 2;
	final int Height = 3;
	final int Back = 13;

	final int Doctor = 14;
	final int Qi = 15;
	private final int Win = 16;
	final int Beggarto = 1;
	final int Backto = 2;
	/**
	 * Cursor of the qi screen: Beggarto goes on to Help, Backto returns to the main menu.
	 */
	int beggar = 1;
	int money = 1;

	int action = 1;
	Random random;
	/**
	 * Cleared by ShowMenu after a Helpto choice, after which HelpMenu shows only the refusal text.
	 */
	boolean givetask = true;
	boolean robtask = true;
	/**
	 * Set true on a paid gift, on leaving the street and when the day-2 robbery opens.
	 */
	boolean dothings = false;
	int taskday = 0;
	CityStage city;
	int index;

	public Street(CityStage city) {
		random = new Random();
		this.city = city;
		try {
			streetImg = Image.createImage("/res/street.png");
			hunhunImg = Image.createImage("/res/hunhun.png");
			qigaiImg = Image.createImage("/res/qigai.png");
			hunhun1Img = Image.createImage("/res/hunhun1.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Up and down move the current screen's cursor. Left and right change both two-item cursors
	 * on any screen. Fire confirms.
	 */
	public void changeStreetMenu(int key) {
		if (key == CityStage.KEYCODE_DIRECT_UP) {
			reduceFinals();
		}
		if (key == CityStage.KEYCODE_DIRECT_DOWN) {
			increaseFinals();
		}
		if (key == CityStage.KEYCODE_DIRECT_LEFT) {
			// Both two-value cursors flip together whatever the screen, e.g. help 1 and beating 1
			// both become 2; right does the same flip.
			increaseBeatMenu();
			increaseChoiceMenu();
		}
		if (key == CityStage.KEYCODE_DIRECT_RIGHT) {
			reduceChoiceMenu();
			reduceBeatMenu();
		}
		if (key == CityStage.KEYCODE_DIRECT_FIRE) {
			ShowMenu();
		}
	}

	/**
	 * Wraps 2 back to 1, so the cursor never leaves 1..2.
	 */
	public void increaseBeggar() {
		if (beggar == 2) {
			beggar = 1;
		} else {
			beggar++;
		}
	}

	public void reduceBeggar() {
		if (beggar == 1) {
			beggar = 2;
		} else {
			beggar--;
		}
	}

	public void increaseMoney() {
		if (money == 3) {
			money = 1;
		} else {
			money++;
		}
	}

	public void reduceMoney() {
		if (money == 1) {
			money = 3;
		} else {
			money--;
		}
	}

	public void increaseGivethings() {
		// Wraps 6 to 1 and, in reduceGivethings, 1 to 6.
		if (give_things == 6) {
			give_things = 1;
		} else {
			give_things++;
		}
	}

	public void reduceGivethings() {
		if (give_things == 1) {
			give_things = 6;
		} else {
			give_things--;
		}
	}

	public void increaseChoiceMenu() {
		if (help == 2) {
			help = 1;
		} else {
			help++;
		}
	}

	public void reduceChoiceMenu() {
		if (help == 1) {
			help = 2;
		} else {
			help--;
		}
	}

	/**
	 * Steps beating down and wraps 1 to 2; with two values this is the same flip as
	 * reduceBeatMenu.
	 */
	public void increaseBeatMenu() {
		if (beating == 1) {
			beating = 2;
		} else {
			beating--;
		}
	}

	public void reduceBeatMenu() {
		if (beating == 2) {
			beating = 1;
		} else {
			beating++;
		}
	}

	/**
	 * Keeps talkto in 2..3, matching the Beggar and back constants.
	 */
	public void increaseTalkPerson() {
		if (talkto == 3) {
			talkto = 2;
		} else {
			talkto++;
		}
	}

	public void reduceTalkPerson() {
		if (talkto == 2) {
			talkto = 3;
		} else {
			talkto--;
		}
	}

	public void increaseFinals() {
		// Only screens with a vertical list react; for any other draw value up and down do
		// nothing.
		switch (draw) {
		case Talkto:
			increaseTalkPerson();
			break;
		case City:
			increaseGivethings();
			break;
		case Money:
			increaseMoney();
			break;
		case Qi:
			increaseBeggar();
			break;
		}
	}

	public void reduceFinals() {
		switch (draw) {
		case Talkto:
			reduceTalkPerson();
			break;
		case City:
			reduceGivethings();
			break;
		case Money:
			reduceMoney();
			break;
		case Qi:
			reduceBeggar();
			break;
		}
	}

	public void Money(Graphics g) {
		// Paints all three rows unselected at y 133, 158 and 183, then repaints the chosen row
		// with menu_b and its text again, since the image covers the string drawn before it.
		g.drawImage(city.menu_a, 116, 133, 0);
		g.drawString("给钱300", 116 + 4, 133, 0);
		g.drawImage(city.menu_a, 116, 133 + 25, 0);
		g.drawString("给钱500", 116 + 4, 133 + 25, 0);
		g.drawImage(city.menu_a, 116, 158 + 25, 0);
		g.drawString("给钱700", 116 + 4, 158 + 25, 0);

		switch (money) {
		case Smail:
			g.drawImage(city.menu_b, 116, 133, 0);
			g.drawString("给钱300", 116 + 4, 133, 0);
			break;
		case Midst:
			g.drawImage(city.menu_b, 116, 133 + 25, 0);
			g.drawString("给钱500", 116 + 4, 133 + 25, 0);
			break;
		case Height:
			g.drawImage(city.menu_b, 116, 158 + 25, 0);
			g.drawString("给钱700", 116 + 4, 158 + 25, 0);
			break;
		}
	}

	public void qi(Graphics g) {

		// Same two-row pattern as MainMenu, at y 158 and 183.
		g.drawImage(city.menu_a, 116, 158, 0);
		g.drawString("乞     丐", 120, 158, 0);
		g.drawImage(city.menu_a, 116, 158 + 25, 0);
		g.drawString("返     回", 120, 158 + 25, 0);
		switch (beggar) {
		case Beggarto:
			g.drawImage(city.menu_b, 116, 158, 0);
			g.drawString("乞     丐", 120, 158, 0);
			break;
		case Backto:
			g.drawImage(city.menu_b, 116, 158 + 25, 0);
			g.drawString("返     回", 120, 158 + 25, 0);
			break;
		}
	}

	public void drawSelf(Graphics g) {
		// The robbery scene opens once on day 2. robtask stays false until the player leaves
		// through the main menu's back option, which sets it true again.
		if (city.day == 2 && robtask) {
			draw = Sam;
			star = System.currentTimeMillis();
			robtask = false;
			dothings = true;
		}

		// Clears the whole canvas before the street image so nothing from the previous frame shows
		// through.
		g.setColor(268431600);
		g.fillRect(0, 0, city.getWidth(), city.getHeight());
		g.drawImage(streetImg, 0, 0, 0);

		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));

		// A draw value with no case here, such as City or Action, leaves only the background.
		switch (draw) {
		case Talkto:			
			MainMenu(g);
			break;
		case Help:
			HelpMenu(g);
			break;
		case Playto:
			help(g);
			break;
		case PlayBoy:
			playBoy(g);
			break;
		case Beating:
			Beat(g);
			break;
		case Sam:
			sam(g);
			break;
		case Qigai:
			qigai(g);
			break;
		case Shen:
			shen(g);
			break;
		case Bai:
			bai(g);
			break;
		case Money:
			Money(g);
			break;
		case Back:
			back(g);
			break;
		case Doctor:
			doctor(g);
			break;
		case Qi:
			qi(g);
			break;
		case Win:
			win(g);
			break;
		}
	}

	/**
	 * No timer here: the robbery text stays until Fire moves on to Qigai.
	 */
	public void sam(Graphics g) {
		g.setColor(0);
		g.setFont(city.actionfont);
		g.drawImage(hunhunImg, 0, 148, 0);
		g.drawImage(city.table, 40, 102, 0);
		g.drawString("死老头", 85, 102 + 8, 0);
		g.drawString("把钱给我,快滚", 65, 102 + 8 + 15, 0);

	}

	/**
	 * Also waits for Fire, which moves on to PlayBoy.
	 */
	public void qigai(Graphics g) {
		g.setColor(0);
		g.setFont(city.actionfont);
		g.drawImage(qigaiImg, 0, 148, 0);
		g.drawImage(city.table, 40, 102, 0);
		g.drawString("他抢了我的钱了", 60, 110, 0);
		g.drawString("谁能帮帮我", 65, 102 + 8 + 20, 0);
	}

	public void back(Graphics g) {
		g.setColor(0);
		g.setFont(city.actionfont);
		g.drawImage(city.playboy, 0, 148, 0);
		g.drawImage(city.table, 35, 100, 0);

		g.drawString("抱歉!您的金钱不足", 40, 102 + 8, 0);
		/* 一定时间后返回主菜单 */
		finishAction();
	}

	public void doctor(Graphics g) {
		g.setColor(0);
		g.setFont(city.actionfont);
		g.drawImage(city.playgirlA, 0, 148, 0);
		g.drawImage(city.table, 40, 100, 0);

		g.drawString("你需要疗养一段时间", 60, 102 + 8, 0);
		g.drawString("要注意身体健康", 65, 102 + 8 + 12, 0);
		/* 一定时间后回到住处 */
		hospital();
	}

	/**
	 * Rows sit at y 158 and 185; talkto 2 highlights the first, 3 the second.
	 */
	public void MainMenu(Graphics g) {

		g.drawImage(city.menu_a, 116, 158, 0);
		g.drawString("对     话", 120, 158, 0);
		g.drawImage(city.menu_a, 116, 160 + 25, 0);
		g.drawString("返     回", 120, 160 + 25, 0);
		switch (talkto) {
		case Beggar:
			g.drawImage(city.menu_b, 116, 158, 0);
			g.drawString("对     话", 120, 158, 0);
			break;
		case back:
			g.drawImage(city.menu_b, 116, 160 + 25, 0);
			g.drawString("返     回", 120, 160 + 25, 0);
			break;
		}

	}

	public void prompt(Graphics g) {
		g.setColor(0);
		g.setFont(city.actionfont);
		g.drawImage(city.table, 35, 100, 0);

		g.drawString("帮助增加你的道德呦", 45, 102 + 8, 0);

		g.drawString("好人有好报啊", 55, 102 + 8 + 15, 0);
	}

	/**
	 * The refusal branch times out from the star set when Qi led here, returning to the main menu
	 * 3 s later.
	 */
	public void HelpMenu(Graphics g) {
		if (givetask) {

			prompt(g);
			g.drawImage(city.playboy, 0, 148, 0);
			g.drawImage(city.dialogtable, 60, 160, 0);
			switch (help) {
			case Helpto:
				g.drawImage(city.selecteditem1, 60, 160, 0);
				break;
			case Nohelp:
				g.drawImage(city.selecteditem2, 106, 160, 0);
				break;
			}
		}
		if (!givetask) {
			g.setColor(0);
			g.setFont(city.actionfont);

			g.drawImage(qigaiImg, 0, 148, 0);
			g.drawImage(city.table, 40, 100, 0);

			g.drawString("您已经不能给了", 50, 102 + 8, 0);
			g.drawString("谢谢你的爱心", 60, 102 + 8 + 20, 0);
			finishAction();
		}
	}

	/**
	 * After a paid gift help is still Helpto, so the thanks text shows; either way the main menu
	 * returns 3 s after star.
	 */
	public void help(Graphics g) {
		switch (help) {
		case Helpto:
			g.drawImage(qigaiImg, 0, 148, 0);
			g.drawImage(city.table, 35, 90, 0);
			g.drawString("你是个好人", 60, 102 - 2, 0);
			g.drawString("愿主保佑你", 60, 102 - 2 + 15, 0);
			break;
		case Nohelp:
			g.drawImage(city.playboy, 0, 148, 0);
			g.drawImage(city.table, 35, 90, 0);
			g.drawString("还是算了", 70, 95, 0);
			g.drawString("等有机会再来吧", 55, 110, 0);
			break;
		}
		finishAction();
	}

	/**
	 * Only left and right change beating here; up and down have no case for PlayBoy.
	 */
	public void playBoy(Graphics g) {
		prompt(g);
		g.drawImage(city.playboy, 0, 148, 0);
		g.drawImage(city.dialogtable, 60, 160, 0);

		g.drawImage(city.dialogtable, 60, 160, 0);
		switch (beating) {
		case Persuade:
			g.drawImage(city.selecteditem1, 60, 160, 0);
			break;
		case Affray:
			g.drawImage(city.selecteditem2, 106, 160, 0);
			break;
		}
	}

	public void shen(Graphics g) {
		g.setColor(0);
		g.setFont(city.actionfont);
		g.drawImage(city.table, 40, 100 - 10, 0);
		g.drawImage(city.playboy, 0, 148, 0);
		g.drawString("下会别让我看见了", 56, 102 - 2, 0);
		g.drawString("要不见一次打一次", 56, 102 - 2 + 15, 0);
		finishAction();
	}

	/**
	 * Covers the whole screen for 2 s, then toShen switches to Shen and resets star, giving Shen
	 * its own 3 s.
	 */
	public void win(Graphics g) {
		g.drawImage(hunhun1Img, 0, 0, 0);
		toShen();
	}

	public void bai(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, city.getWidth(), city.getHeight());
		g.setColor(0x00ff00);
		g.drawString("请住院治疗 . . .", 45, 60, 0);
		finish();
	}

	/**
	 * Reached from ShowMenu only when Affray was chosen on PlayBoy, so the Affray text is what
	 * appears.
	 */
	public void Beat(Graphics g) {
		g.setColor(0);
		g.setFont(city.actionfont);
		switch (beating) {
		case Persuade:

			g.drawImage(city.playboy, 30, 148, 0);
			g.drawImage(city.table, 35, 70, 0);

			g.drawString("那我就不客气了", 40, 75, 0);
			break;
		case Affray:
			g.drawImage(city.playboy, 0, 148, 0);
			g.drawImage(city.table, 35, 100, 0);
			g.drawString("还是少管闲事吧 ", 55, 115, 0);
			break;
		}
		finishAction();
	}

	public void ShowMenu() {
		switch (draw) {
		case Talkto:
			// Talk opens the qi screen with star reset.
			if (talkto == Beggar) {
				star = System.currentTimeMillis();
				draw = Qi;
			}
			if (talkto == back) {
				draw = PlayBoy;
			}

			// Leaving advances time, sets the place to Home and re-arms the robbery check;
			// initeMenu then sets draw back to Talkto, so the street next opens on the main menu.
			if (talkto == back) {
				robtask = true;
				dothings = true;
				city.timeUp();// 时间流逝
				city.place = city.Home;

				city.playerboy.print();
				initeMenu();
			}

			break;
		case Help:
			// Under the "can't give" screen (givetask false) the key does nothing.
			if (!givetask) {
				break;
			}
			if (help == Helpto) {
				draw = Money;
				// givetask comes back with the week (CityStage.openTasks); until then HelpMenu only
				// shows the "can't give" screen.
				givetask = false;
				star = System.currentTimeMillis(); /* 算出动画开始时间 */
			}
			if (help == Nohelp) {
				draw = Playto;
				star = System.currentTimeMillis(); /* 算出动画开始时间 */
			}
			break;
		case PlayBoy:
			System.out.println(city.playerboy.physical_power);
			if (beating == Persuade) {
				// The outcome rests on physical power alone: e.g. 60 leads to Win, 59 leads to Bai
				// with place set to Hospital.
				if (city.playerboy.physical_power >= 60) {
					city.playerboy.street1();
					draw = Win;
					star = System.currentTimeMillis();

				} else if (city.playerboy.physical_power < 60) {
					city.playerboy.street2();
					city.playerboy.place = city.playerboy.Hospital;
					draw = Bai;
					star = System.currentTimeMillis();
				}
			}
			if (beating == Affray) {
				draw = Beating;
				star = System.currentTimeMillis(); /* 算出动画开始时间 */
			}
			break;
		case Money:
			// Back is the default, so an amount above the player's money shows the not-enough
			// screen; e.g. with 450, 300 is paid but 500 is refused.
			draw = Back;
			if (money == Smail) {
				if (city.playerboy.money < 300) {
					draw = Back;
				} else {
					draw = Playto;
					city.playerboy.street();
					dothings = true;

				}
			}
			if (money == Midst) {
				if (city.playerboy.money < 500) {
					draw = Back;
				} else {
					draw = Playto;
					city.playerboy.street4();
					dothings = true;
				}
			}
			if (money == Height) {
				if (city.playerboy.money < 700) {
					draw = Back;

				} else {
					draw = Playto;
					city.playerboy.street3();
					dothings = true;

				}
			}
			// Set for both outcomes, since Back and Playto are both timed screens.
			star = System.currentTimeMillis();

			break;
		case Sam:
			draw = Qigai;
			break;
		case Qigai:
			draw = PlayBoy;
			break;
		// Fire can leave Shen before its 3 s run out.
		case Shen:
			draw = Talkto;
			break;

		case Qi:
			if (beggar == Backto) {
				draw = Talkto;
			} else {
				draw = Help;
				star = System.currentTimeMillis(); /* 算出动画开始时间 */
			}
			break;
		}
	}

	/**
	 * beating, money and beggar keep their last values across visits.
	 */
	public void initeMenu() {
		talkto = 2;
		help = 1;
		draw = Talkto;
	}

	/* 动作三秒钟后返回主菜单 */
	public void finishAction() {
		// star must be set on entry, or the screen returns at once or waits on a stale time.
		if (System.currentTimeMillis() - star > 3000) {
			initeMenu();
		}
	}

	public void finish() {
		if (System.currentTimeMillis() - star > 2500) {
			star = System.currentTimeMillis();
			// A lost fight shows Bai for 2.5 s, then Doctor for 3 s, before hospital() sends the
			// player back.
			draw = Doctor;
		}
	}

	public void toShen() {
		// Same clock pattern, 2 s, used only by win.
		if (System.currentTimeMillis() - star > 2000) {
			star = System.currentTimeMillis();
			draw = Shen;
		}
	}

	/**
	 * Resets draw before moving away, so this Street next paints the main menu.
	 */
	public void hospital() {
		if (System.currentTimeMillis() - star > 3000) {

			draw = Talkto;
			city.position = 1;
			city.getStage();
		}
	}
}
