/*
 * Runs the hospital location screen of a phone game. Each time it is painted, drawHospital draws
 * the background and the view chosen by draw, and each key goes through changeHospitalMenu, which
 * either moves the cursor of the current menu or, on fire, lets showMenu advance the state. The
 * menus nest: the main menu leads to a choice of person, then the nurse's action menu, then the
 * gift or small-talk submenus. Confirming a leaf item stores the current view in action and
 * switches to the Action view. Its scenes either wait for another fire press or close by
 * themselves 3 s after start. Outcomes are applied to city.playerboy, gated by friendliness, money
 * and physical power, and a two-step errand between the patient and the nurse runs through
 * havejobA, havejobB and finishjob.
 */
package src;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HospitalStage {

	/**
	 * Background drawn under every view. If the constructor's load throws, the exception is
	 * printed and the field stays null.
	 */
	Image hospitalpic;
	/**
	 * Portrait used in the patient's dialogue in place of city.playgirl.
	 */
	Image patient;
	TheMIDlet mid;
	CityStage city;

	/**
	 * Labels of the nurse's action menu. Entry act-1 is drawn in row act, so the order must follow
	 * HaveTalk (1) through Back1 (7).
	 */
	String[] girlmenu = { "聊    天", "献    花", "赠    送", "牵    手", "亲    吻", "约    会",
			"返    回" };
	/**
	 * Gift menu labels. Entry give_things-1 belongs to Give_choclate (1) through Back2 (4).
	 */
	String[] givegirl = { "送巧克力", "送 香 水", "送 钻 戒", "返    回" };

	/**
	 * While false, showMenu ignores the fire key. Only a fire press on the recuperation refusal
	 * clears it, and finishAction sets it again 3 s after start.
	 */
	boolean openbutton = true;
	/**
	 * True until one paid recuperation has been confirmed; after that the prompt is replaced by
	 * the refusal screen.
	 */
	boolean Bigjob = true;
	/**
	 * toucha, kissa, invitea and flowera mark that the touch, kiss, invite or flower has not yet
	 * been tried. Each is cleared when its 3 s scene ends. After that the scene shows the warning
	 * screen, or for flowers the already-given text. Only flowera is set again here, on leaving
	 * after an action.
	 */
	boolean toucha = true;
	boolean kissa = true;
	boolean invitea = true;
	boolean flowera = true;

	/**
	 * Set whenever the visit produced an outcome. On leaving, it makes the exit spend time and go
	 * Home, and it is cleared there.
	 */
	boolean dothings = false;
	/**
	 * Set once the patient errand is done, after which the patient only chats and the nurse's
	 * errand branch is skipped. While it is false, leaving clears havejobA and havejobB, so the
	 * errand must finish within one visit.
	 */
	boolean finishjob = false;

	/**
	 * havejobA means the patient has asked for help; it is set after the patient's second page.
	 * havejobB means the nurse has been told; it is set on her fourth page.
	 */
	boolean havejobA = false;
	boolean havejobB = false;

	/**
	 * Gates for the nurse's special conversations. storyA and storyB cover the dated events, and
	 * storyC to storyG cover the tasks. drawDean and showMenu test them in the same order.
	 */
	boolean storyA = true;
	boolean storyB = true;
	boolean storyC = true;
	boolean storyD = true;
	boolean storyE = true;
	boolean storyF = true;
	boolean storyG = true;

	/**
	 * When true, the Christmas branch draws the background and calls city.event.passTime instead
	 * of the event scene.
	 */
	boolean pass = false;

	/**
	 * Time of the confirm press that opened a timed scene. Each such scene ends once
	 * System.currentTimeMillis() passes it by 3000 ms.
	 */
	long start;

	/**
	 * Recuperation prompt answer: 0 for none yet, 1 (left) accepts, 2 (right) declines. It keeps
	 * its value, so a later prompt starts with the last choice highlighted.
	 */
	int select = 0;

	/**
	 * Small-talk page: 1 shows the player's line and 2 shows the reply. The second confirm sets it
	 * back to 1.
	 */
	int dialog = 1;

	/**
	 * doctordialog pages 1 to 4 of the player's talk with the nurse about the patient.
	 * paitentdialog pages 1 to 2 of the patient's request. readdialog is 1 for the recuperation
	 * prompt and 2 for its result.
	 */
	int doctordialog = 1;
	int paitentdialog = 1;
	int readdialog = 1;
	int examdialog = 1;

	int taskday = 1;

	/**
	 * The value draw had when the Action view was entered; it tells drawAction and showMenu which
	 * scene to run. 0 (Function) means recuperation, because only the main menu's Recuperate item
	 * enters Action from draw 0.
	 */
	int action = 0;

	/**
	 * The view constants Function, Talkto, Talkgirl, Giveto, Talkdialog and Action (0 to 5) double
	 * as action values. The other constants number each menu's rows from 1, matching the cursors
	 * function, talk_person, act and give_things.
	 */
	final int Function = 0;
	int function = 1;
	final int Talk = 1;
	final int Recuperate = 2;
	final int Getout = 3;

	final int Talkto = 1;
	int talk_person = 1;
	final int Talk_xiaoning = 1;
	final int Talk_patient = 2;

	final int Talkgirl = 2;
	int act = 1;
	final int HaveTalk = 1;
	final int Giveflower = 2;
	final int Give = 3;
	final int Touch = 4;
	final int Kiss = 5;
	final int Invite = 6;
	final int Back1 = 7;

	final int Giveto = 3;
	int give_things = 1;
	final int Give_choclate = 1;
	final int Give_perfume = 2;
	final int Give_headgear = 3;
	final int Back2 = 4;

	/**
	 * Current view. drawHospital, reduceFinals, increaseFinals and showMenu all switch on it.
	 */
	int draw = 0;
	final int Talkdialog = 4;
	int talkdialog = 1;

	final int BoydialogA = 1;
	final int BoydialogB = 2;

	final int Action = 5;

	/**
	 * Keeps city for its shared images, font, calendar, player, event and task objects. If the
	 * first image load throws, the second is not attempted.
	 */
	public HospitalStage(CityStage city) {
		this.city = city;
		try {
			hospitalpic = Image.createImage("/res/hospital.png");
			patient = Image.createImage("/res/patient.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected void drawHospital(Graphics g) {
		// Clears the whole 176 by 208 area before drawing the background, then sets white for the
		// labels drawn by the menu views.
		g.setColor(255, 240, 240);
		g.fillRect(0, 0, 176, 208);
		g.drawImage(hospitalpic, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.setColor(255, 255, 255);
		switch (draw) {
		case Function:
			drawFunctionMemu(g);
			break;
		case Talkto:
			drawPersons(g);
			break;
		case Talkgirl:
			drawXiaoNing(g);
			break;
		case Giveto:
			drawGivenMenu(g);
			break;
		case Talkdialog:
			BoyDialogMenu(g);
			break;
		case Action:
			drawAction(g);
			break;
		}
	}

	public void drawFunctionMemu(Graphics g) {
		// Draws three plain rows at y 133, 158 and 183, then overdraws the selected row at 133 +
		// 25 × (function − 1). Labels go last so they sit on top of both.
		for (int i = 1, j = 133; i <= 3; i++, j += 25) {
			g.drawImage(city.menu_a, 115, j, Graphics.TOP | Graphics.LEFT);
		}
		switch (function) {
		case Talk:
			g.drawImage(city.menu_b, 115, 133,
					Graphics.TOP | Graphics.LEFT);
			break;
		case Recuperate:
			g.drawImage(city.menu_b, 115, 158,  Graphics.TOP
					| Graphics.LEFT);
			break;
		case Getout:
			g.drawImage(city.menu_b, 115, 183, Graphics.TOP
					| Graphics.LEFT);
			break;
		}
		g.drawString("返    回", 120, 183, Graphics.TOP | Graphics.LEFT);
		g.drawString("谈    话", 120, 133, Graphics.TOP | Graphics.LEFT);
		g.drawString("疗    养", 120, 158, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Two rows: the nurse at 158 and the patient at 183. talk_person picks which is highlighted.
	 */
	public void drawPersons(Graphics g) {
		g.drawImage(city.menu_a, 115, 158, Graphics.TOP
				| Graphics.LEFT);
		g.drawImage(city.menu_a, 115, 183, Graphics.TOP
				| Graphics.LEFT);
		switch (talk_person) {
		case Talk_xiaoning:
			g.drawImage(city.menu_b, 115, 158,Graphics.TOP
					| Graphics.LEFT);
			break;
		case Talk_patient:
			g.drawImage(city.menu_b, 115, 183,Graphics.TOP
					| Graphics.LEFT);
			break;
		}
		g.drawString("病    人", 120, 183, Graphics.TOP | Graphics.LEFT);
		g.drawString("护士小凝", 120, 158, Graphics.TOP | Graphics.LEFT);
	}

	public void drawXiaoNing(Graphics g) {
		// Seven rows from y 33 in 25 px steps, so Back1 (7) lands on 33 + 150 = 183, the same
		// bottom row the other menus use.
		for (int i = 1, j = 33; i <= 7; i++, j += 25) {
			g.drawImage(city.menu_a, 115, j, Graphics.TOP | Graphics.LEFT);
		}
		switch (act) {
		case HaveTalk:
			g.drawImage(city.menu_b, 115, 33, Graphics.TOP
					| Graphics.LEFT);
			break;
		case Giveflower:
			g.drawImage(city.menu_b, 115, 58,  Graphics.TOP
					| Graphics.LEFT);
			break;
		case Give:
			g.drawImage(city.menu_b, 115, 83,  Graphics.TOP
					| Graphics.LEFT);
			break;
		case Touch:
			g.drawImage(city.menu_b, 115, 108, Graphics.TOP
					| Graphics.LEFT);
			break;
		case Kiss:
			g.drawImage(city.menu_b, 115, 133, Graphics.TOP
					| Graphics.LEFT);
			break;
		case Invite:
			g.drawImage(city.menu_b, 115, 158, Graphics.TOP
					| Graphics.LEFT);
			break;
		case Back1:
			g.drawImage(city.menu_b, 115, 183, Graphics.TOP
					| Graphics.LEFT);
			break;
		}
		for (int i = 0, j = 33; i < 7; i++, j += 25) {
			g.drawString(girlmenu[i], 120, j, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * Greeting at 158 and compliment at 183. talkdialog picks the highlight here and later the
	 * line that drawTalkGirl and drawGirlAnswer show.
	 */
	public void BoyDialogMenu(Graphics g) {
		g.drawImage(city.menu_a, 115, 158, Graphics.TOP
				| Graphics.LEFT);
		g.drawImage(city.menu_a, 115, 183, Graphics.TOP
				| Graphics.LEFT);
		switch (talkdialog) {
		case BoydialogA:
			g.drawImage(city.menu_b, 115, 158,Graphics.TOP
					| Graphics.LEFT);
			break;
		case BoydialogB:
			g.drawImage(city.menu_b, 115, 183,Graphics.TOP
					| Graphics.LEFT);
			break;
		}
		g.drawString("问    候", 120, 158, Graphics.TOP | Graphics.LEFT);
		g.drawString("称    赞", 120, 183, Graphics.TOP | Graphics.LEFT);
	}

	public void drawGivenMenu(Graphics g) {
		// Four rows from y 108, so Back2 (4) lands on 108 + 75 = 183.
		for (int i = 1, j = 108; i <= 4; i++, j += 25) {
			g.drawImage(city.menu_a, 115, j, Graphics.TOP | Graphics.LEFT);
		}
		switch (give_things) {
		case Give_choclate:
			g.drawImage(city.menu_b, 115, 108,Graphics.TOP
					| Graphics.LEFT);
			break;
		case Give_perfume:
			g.drawImage(city.menu_b, 115, 133, Graphics.TOP
					| Graphics.LEFT);
			break;
		case Give_headgear:
			g.drawImage(city.menu_b, 115, 158, Graphics.TOP
					| Graphics.LEFT);
			break;
		case Back2:
			g.drawImage(city.menu_b, 115, 183,Graphics.TOP
					| Graphics.LEFT);
			break;
		}
		for (int i = 0, j = 108; i < 4; i++, j += 25) {
			g.drawString(givegirl[i], 120, j, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * Runs the scene named by action each time the Action view is drawn. Timed scenes test start
	 * on every draw, so their outcome is applied on the first draw past 3 s. The change of draw
	 * there keeps it from running twice.
	 */
	public void drawAction(Graphics g) {
		// Dialogue text is black in city.actionfont, unlike the white menu labels.
		g.setColor(0x000000);
		g.setFont(city.actionfont);
		switch (action) {
		case Function:
			drawRecuperate(g);
			break;
		case Talkto:
			switch (talk_person) {
			case Talk_xiaoning:
				drawDean(g);
				break;
			case Talk_patient:
				drawPatient(g);
				break;
			}
			break;
		case Talkgirl:
			switch (act) {
			case Giveflower:
				reciveFlower(g);
				// payFlower runs before flowera is cleared because it only charges while flowera
				// is still true. Reversing the two would never charge.
				if (System.currentTimeMillis() - 3000 > start) {
					payFlower();
					dothings = true;
					draw = Talkgirl;
					flowera = false;
				}
				break;
			case Touch:
				if (toucha) {
					if (city.playerboy.fridenly_a >= 40) {
						drawTouchGirl(g);
					} else {
						girlRefuseTouch(g);
					}
				} else {
					drawAlarm(g);
				}
				// The touch is applied once, when its 3 s scene ends, and toucha is cleared.
				if (System.currentTimeMillis() - 3000 > start) {
					// These are the same three conditions under which drawTouchGirl showed the
					// success text, so the effect matches the screen. Example: friendliness 45
					// with power 4 shows the tired text and applies nothing.
					if (toucha && city.playerboy.fridenly_a >= 40 && city.playerboy.physical_power >= 5) {
						city.playerboy.towHand();
					}
					dothings = true;
					draw = Talkgirl;
					toucha = false;
				}
				break;
			case Kiss:
				if (kissa) {
					if (city.playerboy.fridenly_a >= 60) {
						drawKissGirl(g);
					} else {
						girlRefuseKiss(g);
					}
				} else {
					drawAlarm(g);
				}
				if (System.currentTimeMillis() - 3000 > start) {
					// Example: friendliness 60 with power 15 passes both the kiss text and this
					// test. Power 14 shows the tired text and skips kiss().
					if (kissa && city.playerboy.fridenly_a >= 60 && city.playerboy.physical_power >= 15) {
						city.playerboy.kiss();
					}
					dothings = true;
					draw = Talkgirl;
					kissa = false;
				}
				break;
			case Invite:
				if (invitea) {
					if (city.playerboy.fridenly_a >= 80) {
						drawInvite(g);
					} else {
						girlRefuseInvite(g);
					}
				} else {
					drawAlarm(g);
				}
				if (System.currentTimeMillis() - 3000 > start) {
					// The invite scene returns to the girl menu only while city.place is Hospital;
					// otherwise it stays on screen.
					if (city.place == city.Hospital) {
						if (invitea && city.playerboy.fridenly_a >= 80 && city.playerboy.physical_power >= 20) {
							city.playerboy.tryst();
						}
						dothings = true;
						draw = Talkgirl;
						invitea = false;
					}
				}
				break;
			}
			break;
		case Giveto:
			// Below 10 friendliness every gift is refused, without checking whether the item is
			// held.
			if (city.playerboy.fridenly_a >= 10) {
				switch (give_things) {

				case Give_choclate:
					drawChoclate(g);
					break;
				case Give_perfume:
					drawPerfume(g);
					break;
				case Give_headgear:
					drawHeadGear(g);
					break;
				}
			} else {
				drawRefusePresent(g);
			}
			if (System.currentTimeMillis() - 3000 > start) {
				// The gift the screen thanked for is given as the screen closes.
				if (city.playerboy.fridenly_a >= 10 && city.playerboy.physical_power >= 5) {
					giveGift(give_things);
				}
				// Returns to the gift menu.
				draw = Giveto;
				// Set whether or not a gift changed hands, so leaving afterwards still spends
				// time.
				dothings = true;
			}
			break;
		case Talkdialog:
			// Not timed. showMenu moves dialog from 1 to 2, then back to 1 while returning to the
			// nurse menu.
			if (dialog == 1) {
				drawTalkGirl(g, talkdialog);
			}
			if (dialog == 2) {
				drawGirlAnswer(g, talkdialog);
			}
			break;
		}
	}

	/**
	 * Draws the two-choice box at (76, 161). The highlight goes at x 76 for select 1 or x 122 for
	 * select 2; with select 0 neither is highlighted.
	 */
	public void drawSelect(Graphics g) {
		g.drawImage(city.dialogtable, 76, 161, Graphics.TOP | Graphics.LEFT);
		if (select == 1) {
			g.drawImage(city.selecteditem1, 76, 161,  Graphics.TOP
					| Graphics.LEFT);
		}
		if (select == 2) {
			g.drawImage(city.selecteditem2, 122, 161, Graphics.TOP
					| Graphics.LEFT);
		}
	}

	/**
	 * Shows the player's portrait with the line chosen by talkdialog.
	 */
	public void drawTalkGirl(Graphics g, int talkdialog) {
		g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
		g.drawImage(city.playboy, 0, 145, Graphics.TOP | Graphics.LEFT);
		switch (talkdialog) {
		case BoydialogA:
			g.drawString("你好吗？", 60, 110, Graphics.TOP | Graphics.LEFT);
			break;
		case BoydialogB:
			g.drawString("你很美丽", 60, 110, Graphics.TOP | Graphics.LEFT);
			break;
		}
	}

	/**
	 * Same layout as drawTalkGirl, but with the girl's portrait and her reply.
	 */
	public void drawGirlAnswer(Graphics g, int talkdialog) {
		g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
		g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
		switch (talkdialog) {
		case BoydialogA:
			g.drawString("还好，今天天气不错", 60, 110, Graphics.TOP | Graphics.LEFT);
			break;
		case BoydialogB:
			g.drawString("你很会讨女孩子欢心", 60, 110, Graphics.TOP | Graphics.LEFT);
			break;
		}
	}

	/**
	 * Charges the flower on the test that reciveFlower thanks her on; the hospital, the library
	 * and the bar call it as their flower screen closes.
	 */
	public void payFlower() {
		// Uses the same money ≥ 100 and power ≥ 5 test as reciveFlower, plus flowera, so only a
		// flower she thanked for is charged.
		if (flowera && city.playerboy.money >= 100 && city.playerboy.physical_power >= 5) {
			city.playerboy.giveFlower();
		}
	}

	public void reciveFlower(Graphics g) {
		// Drawn on every frame of the flower scene. With money 99 the shortage text appears
		// whatever flowera holds.
		if (city.playerboy.money >= 100 && city.playerboy.physical_power >= 5) {
			if (flowera) {
				g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
				g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
				g.drawString("这些花真是太漂", 60, 110, Graphics.TOP | Graphics.LEFT);
				g.drawString("亮了，谢谢你。", 60, 125, Graphics.TOP | Graphics.LEFT);
			} else {
				g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
				g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
				g.drawString("今天你已经送过花", 60, 110, Graphics.TOP
						| Graphics.LEFT);
				g.drawString("了。。。。。。", 60, 125, Graphics.TOP | Graphics.LEFT);
			}
			// Marks the visit as active even when the already-given text is shown.
			dothings = true;
		} else {
			g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
			g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
			g.drawString("金钱或体力不足,", 60, 110, Graphics.TOP | Graphics.LEFT);
			g.drawString("无法献花。", 60, 125, Graphics.TOP | Graphics.LEFT);
		}
	}

	public void drawChoclate(Graphics g) {
		// The success text needs the item plus power ≥ 5, the same tests giveGift and drawAction
		// apply before giving. drawPerfume and drawHeadGear follow this pattern with have_gift and
		// have_largegift.
		if (city.playerboy.have_chocolate && city.playerboy.physical_power >= 5) {
			g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
			g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
			g.drawString("谢谢你给我巧克力", 60, 110, Graphics.TOP | Graphics.LEFT);
			g.drawString("你真好。。。。。", 60, 125, Graphics.TOP | Graphics.LEFT);
			dothings = true;
		} else {
			g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
			g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
			g.drawString("没有该物品,或体", 60, 110, Graphics.TOP | Graphics.LEFT);
			g.drawString("力不足。", 60, 125, Graphics.TOP | Graphics.LEFT);
		}
	}

	public void drawPerfume(Graphics g) {
		if (city.playerboy.have_gift && city.playerboy.physical_power >= 5) {
			g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
			g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
			g.drawString("你怎么知道我喜欢这，", 60, 110, Graphics.TOP | Graphics.LEFT);
			g.drawString("个牌子，真香。", 60, 125, Graphics.TOP | Graphics.LEFT);
			dothings = true;
		} else {
			g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
			g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
			g.drawString("没有该物品,或体", 60, 110, Graphics.TOP | Graphics.LEFT);
			g.drawString("力不足。", 60, 125, Graphics.TOP | Graphics.LEFT);
		}
	}

	public void drawHeadGear(Graphics g) {
		if (city.playerboy.have_largegift && city.playerboy.physical_power >= 5) {
			g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
			g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
			g.drawString("哇，太名贵了，你真好，", 60, 110, Graphics.TOP
					| Graphics.LEFT);
			dothings = true;
		} else {
			g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
			g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
			g.drawString("没有该物品,或体", 60, 110, Graphics.TOP | Graphics.LEFT);
			g.drawString("力不足。", 60, 125, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * Gives the gift that give_things names, if the player holds it; the hospital, the library and
	 * the bar call it as their gift screen closes.
	 */
	public void giveGift(int give_things) {
		// Each case checks possession itself, so a call for an item the player lacks, or for
		// Back2, does nothing.
		switch (give_things) {
		case Give_choclate:
			if (city.playerboy.have_chocolate) {
				city.playerboy.giveChocolate();
			}
			break;
		case Give_perfume:
			if (city.playerboy.have_gift) {
				city.playerboy.giveScent();
			}
			break;
		case Give_headgear:
			if (city.playerboy.have_largegift) {
				city.playerboy.givelargrGift();
			}
			break;
		}
	}

	public void drawRefusePresent(Graphics g) {
		g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
		g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
		g.drawString("我们并不熟，还不", 60, 110, Graphics.TOP | Graphics.LEFT);
		g.drawString("能接受你的好意？", 60, 125, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Shown in place of a touch, kiss or invite scene once that act's flag has been cleared.
	 */
	public void drawAlarm(Graphics g) {
		g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
		g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
		g.drawString("你不能总是想这样", 60, 110, Graphics.TOP | Graphics.LEFT);
		g.drawString("我会生气了。。。", 60, 125, Graphics.TOP | Graphics.LEFT);
	}

	public void drawTouchGirl(Graphics g) {
		// Friendliness was already checked by drawAction. This only splits on power, using the
		// same 5 that gates towHand.
		if (city.playerboy.physical_power >= 5) {
			g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
			g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
			g.drawString("你真讨厌哎~~！", 60, 110, Graphics.TOP | Graphics.LEFT);
			g.drawString("亲密+1，体能-5。", 60, 125, Graphics.TOP | Graphics.LEFT);
		} else {
			g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
			g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
			g.drawString("你好象很累，还是", 60, 110, Graphics.TOP | Graphics.LEFT);
			g.drawString("回家休息吧。", 60, 125, Graphics.TOP | Graphics.LEFT);
		}
	}

	public void girlRefuseTouch(Graphics g) {
		g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
		g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
		g.drawString("你太过分了~~！", 60, 110, Graphics.TOP | Graphics.LEFT);
	}

	public void drawKissGirl(Graphics g) {
		// The power threshold of 15 matches the one drawAction uses before kiss(). drawInvite does
		// the same with 20 for tryst().
		if (city.playerboy.physical_power >= 15) {
			g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
			g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
			g.drawString("你太讨厌了~~！", 60, 110, Graphics.TOP | Graphics.LEFT);
			g.drawString("亲密+3，体能-10。", 60, 125, Graphics.TOP | Graphics.LEFT);
		} else {
			g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
			g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
			g.drawString("你好象很累，还是", 60, 110, Graphics.TOP | Graphics.LEFT);
			g.drawString("回家休息吧。", 60, 125, Graphics.TOP | Graphics.LEFT);
		}
	}

	public void girlRefuseKiss(Graphics g) {
		g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
		g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
		g.drawString("你太过分了~~！", 60, 110, Graphics.TOP | Graphics.LEFT);
	}

	public void drawInvite(Graphics g) {
		if (city.playerboy.physical_power >= 20) {
			g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
			g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
			g.drawString("约会", 60, 110, Graphics.TOP | Graphics.LEFT);
			g.drawString("同意", 60, 125, Graphics.TOP | Graphics.LEFT);
		} else {
			g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
			g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
			g.drawString("你好象很累，还是", 60, 110, Graphics.TOP | Graphics.LEFT);
			g.drawString("回家休息吧。", 60, 125, Graphics.TOP | Graphics.LEFT);
		}
	}

	public void girlRefuseInvite(Graphics g) {
		g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
		g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
		g.drawString("约会", 60, 110, Graphics.TOP | Graphics.LEFT);
		g.drawString("拒绝", 60, 125, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * While Bigjob holds, readdialog picks the prompt or the result page. Otherwise the refusal
	 * stays up, and finishAction, called on each draw, returns to the main menu 3 s after start.
	 */
	public void drawRecuperate(Graphics g) {
		if (Bigjob) {
			switch (readdialog) {
			case 1:
				g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
				g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
				g.drawString("疗养可以很快的恢", 60, 110, Graphics.TOP
						| Graphics.LEFT);
				g.drawString("复体力，要疗养吗？", 60, 125, Graphics.TOP
						| Graphics.LEFT);
				drawSelect(g);
				break;
			case 2:
				drawRecuperateResult(g);
				break;
			}
		} else {
			g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
			g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
			g.drawString("每星期只能疗养一", 60, 110, Graphics.TOP | Graphics.LEFT);
			g.drawString("次，以后再来吧？", 60, 125, Graphics.TOP | Graphics.LEFT);
			// start was set when Recuperate was chosen with Bigjob false. It is set again if fire
			// is pressed here, which also locks input until the menu returns.
			finishAction();
		}

	}

	public void drawRecuperateResult(Graphics g) {
		// The test is strict: with exactly 500 money the player gets the shortage text. showMenu
		// applies the same > 500 test before charging, so the screen and the effect agree.
		if (city.playerboy.money > 500) {
			g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
			g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
			g.drawString("疗养完成", 60, 110, Graphics.TOP | Graphics.LEFT);
			g.drawString("体力+40  金钱-500", 60, 125, Graphics.TOP | Graphics.LEFT);
			dothings = true;
		} else {
			g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
			g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
			g.drawString("你的金钱不足，不能", 60, 110, Graphics.TOP | Graphics.LEFT);
			g.drawString("进行疗养。", 60, 125, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * After the errand, the patient only chats, and finishAction returns to the main menu 3 s
	 * after the talk began. Before it, havejobB chooses between the thank-you and the two-page
	 * request paged by paitentdialog.
	 */
	public void drawPatient(Graphics g) {
		g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
		g.drawImage(patient, 0, 145, Graphics.TOP | Graphics.LEFT);
		if (finishjob) {
			g.drawString("这个医院挺好的，", 60, 110, Graphics.TOP | Graphics.LEFT);
			g.drawString("就是有时人很多。", 60, 130, Graphics.TOP | Graphics.LEFT);
			finishAction();
		} else {
			if (havejobB && !finishjob) {
				g.drawString("哦，谢谢你，我去找", 60, 110, Graphics.TOP
						| Graphics.LEFT);
				g.drawString("小凝。她很漂亮是吧", 60, 130, Graphics.TOP
						| Graphics.LEFT);

			}
			if (!havejobB && !finishjob) {
				switch (paitentdialog) {
				case 1:
					g.drawString("现在医院的人很多", 60, 110, Graphics.TOP
							| Graphics.LEFT);
					g.drawString("怎么办呢，坐的地", 60, 130, Graphics.TOP
							| Graphics.LEFT);
					break;
				case 2:
					g.drawString("方都没有。谁能帮", 60, 110, Graphics.TOP
							| Graphics.LEFT);
					g.drawString("我去找小凝呢？", 60, 130, Graphics.TOP
							| Graphics.LEFT);
					break;
				}
			}
		}
	}

	/**
	 * Takes the first matching branch: the Christmas event, the Valentine event, the five tasks in
	 * order storyC to storyG, the patient errand, then a default line. showMenu's Action case
	 * tests the same conditions in the same order so fire advances what is shown. The two chains
	 * must change together.
	 */
	public void drawDean(Graphics g) {
		g.drawImage(city.table, 40, 100, Graphics.TOP | Graphics.LEFT);
		if (storyB && city.month == 12 && city.date == 25) {
			if (!pass) {
				city.event.drawNingEventB(g);
			} else {
				g.drawImage(hospitalpic, 0, 0, Graphics.TOP | Graphics.LEFT);
				city.event.passTime();
			}
		} else if (storyA && city.month == 2 && city.date == 14) {
			city.event.drawNingEventA(g);
		} else if (storyC && city.playerboy.fridenly_a >= 0) {
			city.task.girl1_task1(g);
		} else if (storyD && city.playerboy.fridenly_a >= 30) {
			city.task.girl1_task2(g);
		} else if (storyE && city.playerboy.fridenly_a >= 60) {
			city.task.girl1_task3(g);
		} else if (storyF && city.playerboy.fridenly_a >= 80) {
			city.task.girl1_task4(g);
		} else if (storyG && city.playerboy.fridenly_a >= 100) {
			city.task.girl1_task5(g);
		} else if (havejobA && !finishjob) {
			switch (doctordialog) {
			case 1:
				g.drawImage(city.playboy, 0, 145, Graphics.TOP | Graphics.LEFT);
				g.drawString("小凝,医院的人很多", 60, 110, Graphics.TOP
						| Graphics.LEFT);
				g.drawString(",有位病人找不到", 60, 125, Graphics.TOP
						| Graphics.LEFT);
				break;
			case 2:
				g.drawImage(city.playboy, 0, 145, Graphics.TOP | Graphics.LEFT);
				g.drawString("休息的地方，在外面", 60, 110, Graphics.TOP
						| Graphics.LEFT);
				g.drawString("找你呢。", 60, 125, Graphics.TOP | Graphics.LEFT);
				break;
			case 3:
				g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
				g.drawString("是吗，我很忙，请你", 60, 110, Graphics.TOP
						| Graphics.LEFT);
				g.drawString("去告诉他来这我里。", 60, 125, Graphics.TOP
						| Graphics.LEFT);
				break;
			case 4:
				g.drawImage(city.playboy, 0, 145, Graphics.TOP | Graphics.LEFT);
				g.drawString("好，我马上去告诉", 60, 110, Graphics.TOP
						| Graphics.LEFT);
				g.drawString("她。", 60, 125, Graphics.TOP | Graphics.LEFT);
				// Set while page 4 is drawn, so the nurse counts as told even before fire is
				// pressed.
				havejobB = true;
				break;
			}
		} else {
			g.drawImage(city.playgirl, 0, 145, Graphics.TOP | Graphics.LEFT);
			g.drawString("工作总是这么忙要", 60, 110, Graphics.TOP
					| Graphics.LEFT);
			g.drawString("是有个假期......", 60, 125, Graphics.TOP | Graphics.LEFT);
			// showMenu sets start exactly when finishjob or !havejobA, which are the only cases
			// that reach this default branch, so the 3 s timer is always fresh here.
			if (System.currentTimeMillis() - start > 3000) {
				draw = Talkgirl;
			}
		}
	}

	/**
	 * There are only two people, so up and down both just toggle.
	 */
	public void changeTalkPersons() {
		if (Talk_xiaoning == talk_person) {
			talk_person = Talk_patient;
		} else {
			talk_person = Talk_xiaoning;
		}
	}

	public void changeTalkWay() {
		if (talkdialog == BoydialogA) {
			talkdialog = BoydialogB;
		} else {
			talkdialog = BoydialogA;
		}
	}

	/**
	 * Wraps 4 to 1, and reduceGiveThings wraps 1 to 4. The act and function pairs do the same with
	 * 7 and 3 rows.
	 */
	public void increaseGiveThings() {
		if (give_things == 4) {
			give_things = 1;
		} else {
			give_things++;
		}
	}

	public void reduceGiveThings() {
		if (give_things == 1) {
			give_things = 4;
		} else {
			give_things--;
		}
	}

	public void increaseAct() {
		if (act == 7) {
			act = 1;
		} else {
			act++;
		}
	}

	public void reduceAct() {
		if (act == 1) {
			act = 7;
		} else {
			act--;
		}
	}

	public void increaseFunction() {
		if (function == 3) {
			function = 1;
		} else {
			function++;
		}
	}

	public void reduceFunction() {
		if (function == 1) {
			function = 3;
		} else {
			function--;
		}
	}

	/**
	 * Up key handler. In the Action view no case matches, so the cursors stay put and only
	 * changeHospitalMenu's own checks use the key.
	 */
	public void reduceFinals() {
		switch (draw) {
		case Function:
			reduceFunction();
			break;
		case Talkto:
			changeTalkPersons();
			break;
		case Talkgirl:
			reduceAct();
			break;
		case Giveto:
			reduceGiveThings();
			break;
		case Talkdialog:
			changeTalkWay();
			break;
		}
	}

	public void increaseFinals() {
		switch (draw) {
		case Function:
			increaseFunction();
			break;
		case Talkto:
			changeTalkPersons();
			break;
		case Talkgirl:
			increaseAct();
			break;
		case Giveto:
			increaseGiveThings();
			break;
		case Talkdialog:
			changeTalkWay();
			break;
		}
	}

	/**
	 * Fire confirms, up and down move the cursor, and left and right pick left or right.
	 * city.task always receives the key first.
	 */
	public void changeHospitalMenu(int k) {
		city.task.changeRestauMenu(k);
		if (k == CityStage.KEYCODE_DIRECT_FIRE) {
			showMenu();
		}
		if (k == CityStage.KEYCODE_DIRECT_UP) {
			reduceFinals();
			// On the Valentine event page where city.event.ningA is 12, up picks rectangle 1 and
			// down picks rectangle 2.
			if (draw == Action
					&& action == Talkto
					&& talk_person == Talk_xiaoning
					&& city.month == 2
					&& city.date == 14) {
				if (city.event.ningA == 12) {
					city.event.rectangle = 1;
				}
			}
		}
		if (k == CityStage.KEYCODE_DIRECT_DOWN) {
			increaseFinals();
			if (draw == Action
					&& action == Talkto
					&& talk_person == Talk_xiaoning
					&& city.month == 2
					&& city.date == 14) {
				if (city.event.ningA == 12) {
					city.event.rectangle = 2;
				}
			}
		}
		// Left and right only matter on the recuperation prompt: the Action view entered from the
		// main menu (action 0) with Recuperate selected.
		if (k == CityStage.KEYCODE_DIRECT_LEFT && draw == Action && action == 0 && function == 2) {
			select = 1;
		}
		if (k == CityStage.KEYCODE_DIRECT_RIGHT && draw == Action && action == 0 && function == 2) {
			select = 2;
		}
	}

	/**
	 * Fire key handler. From a menu it opens the submenu, or enters the Action view after saving
	 * the current draw in action. In the Action view it advances the running dialogue. Nothing
	 * happens while openbutton is false.
	 */
	public void showMenu() {
		if (openbutton) {
			switch (draw) {
			case 0:
				switch (function) {
				case Talk:
					draw = Talkto;
					break;
				case Recuperate:
					// action becomes 0 (Function), which drawAction maps to the recuperation
					// scene. start is only needed for the refusal timer when Bigjob is false.
					action = draw;
					draw = Action;
					if (!Bigjob) {
						start = System.currentTimeMillis();
					}
					break;
				case Getout:
					// After an action, leaving costs time through city.timeUp() and moves to Home;
					// otherwise the player goes to the City map with no time passing.
					if (dothings) {
						city.timeUp();
						city.place = city.Home;
						dothings = false;
						flowera = true;
					} else {
						city.place = city.City;
					}
					// An unfinished errand is dropped on leaving, so the patient must be asked
					// again on the next visit.
					if (!finishjob) {
						havejobA = false;
						havejobB = false;
					}
					city.playerboy.print();
					break;
				}
				break;
			case Talkto:
				switch (talk_person) {
				case Talk_xiaoning:
					// The timer is only needed when drawDean can reach its self-closing default
					// line. In the errand dialogue, fire pages through instead.
					if (finishjob || !havejobA) {
						start = System.currentTimeMillis();
					}
					action = draw;
					draw = Action;
					break;
				case Talk_patient:
					// After the errand, the patient scene closes itself through finishAction, so
					// the timer starts. Before it, fire pages the dialogue.
					if (finishjob) {
						action = draw;
						draw = Action;
						start = System.currentTimeMillis();
					} else {
						action = draw;
						draw = Action;
					}
					break;
				}
				break;
			case Talkgirl:
				switch (act) {
				case HaveTalk:
					draw = Talkdialog;
					break;
				case Giveflower:
					action = draw;
					draw = Action;
					start = System.currentTimeMillis();
					break;
				case Give:
					draw = Giveto;
					break;
				case Touch:
					action = draw;
					draw = Action;
					start = System.currentTimeMillis();
					break;
				case Kiss:
					action = draw;
					draw = Action;
					start = System.currentTimeMillis();
					break;
				case Invite:
					action = draw;
					draw = Action;
					start = System.currentTimeMillis();
					break;
				case Back1:
					draw = Function;
					break;
				}
				break;
			case Giveto:
				switch (give_things) {
				case Give_choclate:
				case Give_perfume:
				case Give_headgear:
					action = draw;
					draw = Action;
					start = System.currentTimeMillis();
					break;
				case Back2:
					draw = Talkgirl;
					break;
				}
				break;
			case Talkdialog:
				action = draw;
				draw = Action;
				break;
			case Action:
				System.out.println(action);
				System.out.println(talk_person);
				switch (action) {
				case Function:
					// function still holds Recuperate here, because up and down do not move the
					// menu cursors while in the Action view.
					if (function == Recuperate && Bigjob) {
						switch (readdialog) {
						case 1:
							// With select still 0, confirm does nothing until left or right picks
							// an answer.
							switch (select) {
							case 1:
								readdialog = 2;
								break;
							case 2:
								draw = Function;
								break;
							}
							break;
						case 2:
							// A paid rest clears Bigjob, so any later visit this week gets the
							// refusal screen; readdialog is reset either way.
							readdialog = 1;
							draw = Function;
							if (city.playerboy.money > 500) {
								Bigjob = false;
								city.playerboy.hospital();
							}
							city.playerboy.print();
							break;
						}
					} else {
						// Fire on the refusal screen restarts the 3 s timer and locks input until
						// finishAction reopens it.
						if (!Bigjob) {
							start = System.currentTimeMillis();
							openbutton = false;
						}
					}
					break;
				case Talkto:
					switch (talk_person) {
					case Talk_xiaoning:
						// Same chain as drawDean, so fire advances the branch now on screen.
						if (storyB && city.month == 12 && city.date == 25) {
							System.out.println("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA");
							city.event.ningDialogB();
						} else if (storyA && city.month == 2 && city.date == 14) {
							System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB");
							city.event.ningDialogA();
						} else if (storyC && city.playerboy.fridenly_a >= 0) {
							System.out.println("CCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCC");
							city.task.girl1_task1_F();
						} else if (storyD && city.playerboy.fridenly_a >= 30) {
							System.out.println("DDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDD");
							city.task.girl1_task2_F();
						} else if (storyE && city.playerboy.fridenly_a >= 60) {
							System.out.println("EEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEE");
							city.task.girl1_task3_F();
						} else if (storyF && city.playerboy.fridenly_a >= 80) {
							System.out.println("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");
							city.task.girl1_task4_F();
						} else if (storyG && city.playerboy.fridenly_a >= 100) {
							System.out.println("GGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGG");
							city.task.girl1_task5_F();
						} else if (!finishjob){
							// Fire advances pages 1 to 3. On page 4 it returns to the nurse menu.
							if (havejobA) {
								switch (doctordialog) {
								case 1:
									doctordialog = 2;
									break;
								case 2:
									doctordialog = 3;
									break;
								case 3:
									doctordialog = 4;
									break;
								case 4:
									draw = Talkgirl;
									havejobB = true;
									break;
								}
							} else {
								draw = Talkgirl;
							}
						}
						break;
					case Talk_patient:
						if (!finishjob) {
							// Errand completed: the reward is given once, since finishjob then
							// blocks this branch. draw goes back to the person choice.
							if (havejobB) {
								draw = Talkto;
								dothings = true;
								finishjob = true;
								city.playerboy.winHospital();
							} else {
								switch (paitentdialog) {
								case 1:
									paitentdialog = 2;
									break;
								case 2:
									// After the second page, the request is recorded, paging is
									// reset, and the main menu returns.
									havejobA = true;
									paitentdialog = 1;
									draw = Function;
									break;
								}
							}
						}
						break;
					}
					break;
				case Talkdialog:
					switch (dialog) {
					case 1:
						dialog = 2;
						break;
					case 2:
						dialog = 1;
						draw = Talkgirl;
						break;
					}
					break;
				}
			}
		}
	}

	/**
	 * Called on every draw of a self-closing scene. Once 3 s have passed since start, it
	 * re-enables fire and resets the menus.
	 */
	public void finishAction() {
		if (System.currentTimeMillis() - start > 3000) {
			openbutton = true;
			initMenu();
		}
	}

	/**
	 * Resets only draw and the talk_person and give_things cursors. function, act and the dialogue
	 * pages keep their values.
	 */
	public void initMenu() {
		draw = Function;
		talk_person = 1;
		give_things = 1;
	}
}
