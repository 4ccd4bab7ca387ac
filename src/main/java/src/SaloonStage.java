/*
 * Runs the bar screen as a small state machine: draw picks which menu drawSaloon paints each
 * frame, and the fire key handled by showMenu either moves between menus or enters the Action
 * state, recording the menu it came from in action. In the Action state drawAction renders a
 * picture or dialogue for that choice. For timed results it compares the current time with start,
 * and after 2 or 3 seconds it applies the stat change on city.playerboy or city.hospital and moves
 * draw back to a menu. Keys arrive through changeBarMenu, which first passes each key to
 * city.task, then moves the cursor of the current menu or the yes/no choice held in select.
 * Leaving through the function menu sends the player to the city, or home with a time step when
 * city.hospital.dothings was set by an action here.
 */
package src;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 *类 描   述: 该类是酒馆界面类,用来实现酒馆界面的各种功能
 */
public class SaloonStage {
	CityStage city;
	Image barpic, dancer;
	Random random;// 随机变量
	/**
	 * Fire presses are handled by showMenu only while this is true; finishAction sets it back to
	 * true.
	 */
	boolean openbutton = true;
	/**
	 * True while the dance-day dialogue is still available; Task_Fire clears it when that dialogue
	 * ends, and drawSaloon sets it again on any day other than taskday.
	 */
	boolean task = true;
	/**
	 * Allows dancing from the function menu; it is cleared after a successful dance, which makes
	 * drawReads show the come-back-next-week notice instead.
	 */
	boolean exert = true;
	/**
	 * toucha, kissa and invitea each allow one touch, kiss or invite; drawAction clears the flag 3
	 * seconds after the attempt, and later attempts show city.hospital.drawAlarm.
	 */
	boolean toucha = true;
	boolean kissa = true;
	boolean invitea = true;

	boolean storyA = true;// 情人节
	boolean storyB = true;// 圣诞节
	/**
	 * storyC to storyG gate the girl3 task chain; drawAction and showMenu test them in the same
	 * order with rising fridenly_c thresholds of 0, 30, 60, 80 and 100.
	 */
	boolean storyC = true;
	boolean storyD = true;
	boolean storyE = true;
	boolean storyF = true;
	boolean storyG = true;
	/**
	 * Set on entering a timed screen; drawAction, drawReads, drawTask and finishAction measure
	 * elapsed milliseconds from it.
	 */
	long start;// 用于保存当前手机时间
	/**
	 * Stays 0 until left or right is pressed, then holds NO (1, the left item in drawSelect) or
	 * YES (2, the right item).
	 */
	int select = 0;// 选择菜单变量
	/**
	 * Step of the chat screen: 1 shows the player's line, 2 the girl's answer.
	 */
	int dialog = 1;
	/**
	 * These constants double as values of draw and action and as cursor values, and several share
	 * numbers (Talk and Talkto are 1, Talkgirl and Read are 2, Giveto, Give and Getout are 3).
	 */
	final int Function = 0;// 用于标志功能菜单
	int function = 1;// 用于保存功能菜单光标下标
	final int Talk = 1;
	final int Read = 2;
	final int Getout = 3;
	final int Talkdialog = 4;
	final int Talkto = 1;
	int talk_person = 1;
	final int Talk_yueyue = 1;
	final int Talk_controler = 2;
	final int Talk_back = 3;
	final int Talk_Task = 4;
	final int Talkgirl = 2;
	int act = 1;
	final int chat = 1;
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
	 * Current screen: 0 function menu, 1 person menu, 2 girl interaction menu, 3 gift menu, 4 chat
	 * menu, 5 Action; drawSaloon draws only the menu background for other values.
	 */
	int draw = 0;
	final int Action = 5;
	final int YES = 2;
	final int NO = 1;
	int talkdialog = 1;
	final int BoydialogA = 1;
	final int BoydialogB = 2;
	final int Tasking = 6;
	/**
	 * Compared with city.day; on other days drawTask shows only the idle line.
	 */
	int taskday = 5;// 跳舞的日子
	int fatigue = 1;
	/**
	 * Values 1 to 10 pick the line drawn by drawTask; Task_Fire advances it.
	 */
	int Talk_task = 1;// 用于表示与月月的当前对话
	final int HaveTalk = 1;
	/**
	 * 1 asks whether to dance, 2 shows the result; showMenu moves between them.
	 */
	int readdialog = 1;
	/**
	 * Value of draw when the Action screen was entered, so drawAction and showMenu know which
	 * choice to carry on.
	 */
	int action = 0;
	Image[] img;

	/**
	 * Loads the dancer and bar images; on IOException the stack trace is printed and that image
	 * field stays null.
	 */
	public SaloonStage(CityStage city) {
		this.city = city;
		random = new Random();
		try {
			dancer = Image.createImage("/res/dancer.png");
			barpic = Image.createImage("/res/bar.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// 描述：图形化显示酒馆界面
	public void drawSaloon(Graphics g) {
		// Re-arms the dance-day dialogue on each frame drawn on another day, so it can run again
		// the next time city.day equals taskday.
		if (city.day != taskday)// 如果今日不是跳舞日
		{
			task = true;
		}
		g.setColor(0xFFF0F0);
		g.fillRect(0, 0, city.getWidth(), city.getHeight());
		g.drawImage(barpic, 0, 0, 0);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_LARGE));
		switch (draw)// 判断当前显示的是哪个菜单
		{
		case 0:
			drawFunctionMenu(g);
			break;
		case 1:
			drawPersons(g);
			break;
		case 2:
			drawyueyue(g);
			break;
		case 3:
			drawGivenMenu(g);
			break;
		case 4:
			BoyDialogMenu(g);
			break;
		case 5:
			drawAction(g);
			break;
		}
	}

	// 描述：图形化绘制菜单
	public void BoyDialogMenu(Graphics g) {
		// menu_a goes under every row first and menu_b over the cursor row, so talkdialog 1 marks
		// y 158 and 2 marks y 183.
		g.drawImage(city.menu_a, 115, 158, 0);
		g.drawImage(city.menu_a, 115, 183, 0);
		switch (talkdialog) {
		case BoydialogA:
			g.drawImage(city.menu_b, 115, 158, 0);
			break;
		case BoydialogB:
			g.drawImage(city.menu_b, 115, 183, 0);
			break;
		}
		g.drawString("问    候", 120, 158, 0);
		g.drawString("称    赞", 120, 183, 0);
	}

	public void drawPersons(Graphics g)// 显示菜单的人
	{
		// The cursor row is at y 133 + 25 × (talk_person − 1); for example talk_person 2
		// highlights y 158.
		g.drawImage(city.menu_a, 115, 133, 0);
		g.drawImage(city.menu_a, 115, 158, 0);
		g.drawImage(city.menu_a, 115, 183, 0);
		switch (talk_person) {
		case 1:
			g.drawImage(city.menu_b, 115, 133, 0);
			break;
		case 2:
			g.drawImage(city.menu_b, 115, 158, 0);
			break;
		case 3:
			g.drawImage(city.menu_b, 115, 183, 0);
			break;
		}
		g.drawString("月    月", 120, 133, 0);
		g.drawString("舞    女", 120, 158, 0);
		g.drawString("返    回", 120, 183, 0);
	}

	// 描述：图形化绘制菜单
	public void drawFunctionMenu(Graphics g) {
		g.drawImage(city.menu_a, 115, 133, 0);
		g.drawImage(city.menu_a, 115, 158, 0);
		g.drawImage(city.menu_a, 115, 183, 0);
		switch (function) {
		case 1:
			g.drawImage(city.menu_b, 115, 133, 0);
			break;
		case 2:
			g.drawImage(city.menu_b, 115, 158, 0);
			break;
		case 3:
			g.drawImage(city.menu_b, 115, 183, 0);
			break;
		}
		g.drawString("谈    话", 120, 133, 0);
		g.drawString("跳    舞", 120, 158, 0);
		g.drawString("返    回", 120, 183, 0);
	}

	public void drawyueyue(Graphics g)// 显示与月月互动的菜单画面
	{
		// Seven background rows start at y 33 and step by 25 to 183; act n highlights y 33 + 25 ×
		// (n − 1), so act 4 lands on 108.
		int index = 1, x = 33;
		while (index <= 7) {
			g.drawImage(city.menu_a, 115, x, 0);
			index++;
			x = x + 25;
		}

		switch (act) {
		case 1:
			g.drawImage(city.menu_b, 115, 33, 0);
			break;
		case 2:
			g.drawImage(city.menu_b, 115, 58, 0);
			break;
		case 3:
			g.drawImage(city.menu_b, 115, 83, 0);
			break;
		case 4:
			g.drawImage(city.menu_b, 115, 108, 0);
			break;
		case 5:
			g.drawImage(city.menu_b, 115, 133, 0);
			break;
		case 6:
			g.drawImage(city.menu_b, 115, 158, 0);
			break;
		case 7:
			g.drawImage(city.menu_b, 115, 183, 0);
			break;
		}

		int index1 = 0, y = 33;
		while (index1 < 7) {
			// Labels come from city.hospital.girlmenu, which must hold at least seven entries.
			g.drawString(city.hospital.girlmenu[index1], 120, y, 0);
			index1++;
			y = y + 25;
		}

	}

	// 描述：在屏幕上绘制一个显示菜单下标表示你选择的是什么
	public void drawGivenMenu(Graphics g) {
		// Four rows run from y 108 to 183, one for each give_things value 1 to 4.
		int index = 1, x = 108;
		while (index <= 4) {
			g.drawImage(city.menu_a, 115, x, 0);
			index++;
			x = x + 25;
		}

		switch (give_things) {
		case 1:
			g.drawImage(city.menu_b, 115, 108, 0);
			break;
		case 2:
			g.drawImage(city.menu_b, 115, 133, 0);
			break;
		case 3:
			g.drawImage(city.menu_b, 115, 158, 0);
			break;
		case 4:
			g.drawImage(city.menu_b, 115, 183, 0);
			break;
		}

		int index1 = 0, y = 108;
		while (index1 < 4) {
			// city.hospital.givegirl must hold at least four labels.
			g.drawString(city.hospital.givegirl[index1], 120, y, 0);
			index1++;
			y = y + 25;
		}
	}

	// 描述：图形化绘制界面
	public void drawAction(Graphics g) {
		g.setColor(0x00FF00);
		g.setFont(Font.getFont(32, 2, 0));
		switch (action) {
		case Function:
			switch (function) {
			case Read:
				drawReads(g);
				break;
			}
			break;
		case Talkto:
			switch (talk_person) {
			case Talk_yueyue:
				// Holiday checks come before the friendship chain, and this whole order must match
				// the Talk branch in showMenu so the fire key advances the same event that is
				// drawn here.
				if (storyB && city.month == 12 && city.date == 25) {
					if (city.hospital.pass == false) {
						city.event.drawYueEventB(g);
					} else {
						g.drawImage(city.park.parkpic, 0, 0, 0);
						city.event.passTime();
					}
				} else if (storyA && city.month == 2 && city.date == 14) {
					if (city.hospital.pass == false) {
						city.event.drawYueEventA(g);
					} else {
						g.drawImage(city.park.parkpic, 0, 0, 0);
						// Three seconds after city.event.start the Valentine event closes: yueA
						// becomes 6, the key is enabled and pass is cleared.
						if (System.currentTimeMillis() - city.event.start > 3000) {
							city.event.yueA = 6;
							city.hospital.openbutton = true;
							city.hospital.pass = false;
						}
					}
				} else if (storyC && city.playerboy.fridenly_c >= 0) {
					city.task.girl3_task1(g);
				} else if (storyD && city.playerboy.fridenly_c >= 30) {
					city.task.girl3_task2(g);
				} else if (storyE && city.playerboy.fridenly_c >= 60) {
					city.task.girl3_task3(g);
				} else if (storyF && city.playerboy.fridenly_c >= 80) {
					city.task.girl3_task4(g);
				} else if (storyG && city.playerboy.fridenly_c >= 100) {
					city.task.girl3_task5(g);
				} else {
					drawTask(g);
				}
				break;
			case Talk_controler:
				// The dancer's line stays for 3 seconds, then finishAction returns to the function
				// menu.
				drawstage(g);
				finishAction();
				break;
			}
			break;
		case Talkgirl:
			switch (act) {
			case Giveflower:
				city.hospital.reciveFlower(g);
				// The flower is paid once, because the same test moves draw off Action.
				if ((System.currentTimeMillis() - 3000) > start) {
					city.hospital.payFlower();
					city.hospital.dothings = true;
					draw = Talkgirl;
					city.hospital.flowera = false;
				}
				break;
			case Touch:
				System.out.println(act);
				if (toucha) {
					if (city.playerboy.fridenly_c >= 40) {
						city.hospital.drawTouchGirl(g);
					} else {
						city.hospital.girlRefuseTouch(g);
					}
				} else {
					city.hospital.drawAlarm(g);
				}
				if ((System.currentTimeMillis() - 3000) > start) {
					if (toucha && city.playerboy.fridenly_c >= 40
							&& city.playerboy.physical_power >= 5) {
						city.playerboy.towHand();
					}
					city.hospital.dothings = true;
					draw = Talkgirl;
					toucha = false;
				}
				break;
			case Kiss:
				if (kissa) {
					if (city.playerboy.fridenly_c >= 60) {
						city.hospital.drawKissGirl(g);
					} else {
						city.hospital.girlRefuseKiss(g);
					}
				} else {
					city.hospital.drawAlarm(g);
				}
				// Same pattern as touch, with thresholds of fridenly_c 60 and physical_power 15;
				// fridenly_c below 60 shows the refusal, while power below 15 only skips kiss().
				if ((System.currentTimeMillis() - 3000) > start) {
					if (kissa && city.playerboy.fridenly_c >= 60
							&& city.playerboy.physical_power >= 15) {
						city.playerboy.kiss();
					}
					city.hospital.dothings = true;
					draw = Talkgirl;
					kissa = false;
				}
				break;
			case Invite:
				System.out.println("444444444444444444444444");
				if (invitea) {

					if (city.playerboy.fridenly_c >= 80) {
						city.hospital.drawInvite(g);
						System.out
								.println("111111111111111111111111111111");
					} else {
						System.out
								.println("2222222222222222222222222222");
						city.hospital.girlRefuseInvite(g);
					}
				} else {
					city.hospital.drawAlarm(g);
					System.out
							.println("33333333333333333333333333333");
				}
				// Same pattern again with thresholds of 80 and 20; invitea is cleared whether or
				// not tryst() ran.
				if ((System.currentTimeMillis() - 3000) > start) {
					if (invitea && city.playerboy.fridenly_c >= 80
							&& city.playerboy.physical_power >= 20) {
						city.playerboy.tryst();
					}
					city.hospital.dothings = true;
					draw = Talkgirl;
					invitea = false;
				}
				break;
			}
			break;
		case Giveto:
			// Gifts need fridenly_c ≥ 10; give_things 4 never reaches here because showMenu treats
			// Back2 as a return.
			if (city.playerboy.fridenly_c >= 10) {
				switch (give_things) {
				case Give_choclate:
					city.hospital.drawChoclate(g);
					break;
				case Give_perfume:
					city.hospital.drawPerfume(g);
					break;
				case Give_headgear:
					city.hospital.drawHeadGear(g);
					break;
				}
			} else {
				city.hospital.drawRefusePresent(g);
			}
			if ((System.currentTimeMillis() - 3000) > start) {
				if (city.playerboy.fridenly_c >= 10 && city.playerboy.physical_power >= 5) {
					city.hospital.giveGift(give_things);
				}
				// Give equals Giveto (3), so this returns to the gift menu.
				draw = Give;
				city.hospital.dothings = true;
			}
			break;
		case Talkdialog:
			System.out.println(dialog);
			if (dialog == 1) {
				city.hospital.drawTalkGirl(g, talkdialog);
			}
			if (dialog == 2) {
				city.hospital.drawGirlAnswer(g, talkdialog);
			}
			break;

		}
	}

	public void drawstage(Graphics g) {
		g.drawImage(city.table, 40, 100, 0);
		g.drawImage(dancer, 0, 145, 0);
		g.drawString("你在周五的时候 ", 60, 110, 0);
		g.drawString("来会有意外发现哦！", 60, 125, 0);
	}

	// 描述：图形化显示跳舞功能
	public void drawReads(Graphics g) {
		if (exert) {
			switch (readdialog) {
			case 1:
				g.drawImage(city.table, 40, 100, 0);
				g.drawImage(dancer, 0, 145, 0);
				g.drawString("你确定跳舞么?", 60, 110, 0);
				g.drawString("", 60, 125, 0);
				drawSelect(g);
				break;
			case 2:
				drawRead(g);
				break;
			}

		}
		if (exert == false) {
			g.drawImage(city.table, 40, 100, 0);
			g.drawImage(dancer, 0, 145, 0);
			g.drawString("今天不能跳舞了，", 60, 110, 0);
			g.drawString("请下周再来。", 60, 125, 0);
			// start was set when Read was chosen, so the notice stays about 2 seconds before draw
			// returns to the function menu.
			if ((System.currentTimeMillis() - start) > 2000) {
				draw = 0;
			}
		}
	}

	// 描述：图形化显示跳舞的结果
	public void drawRead(Graphics g) {
		g.setColor(0, 0, 0);
		g.drawImage(city.table, 40, 100, 0);
		g.drawImage(dancer, 0, 145, 0);
		// Only the text is chosen here; winelist and clearing exert happen in showMenu on the next
		// fire with the same test, so physical_power 15 and money 100 passes while money 99 fails.
		if (city.playerboy.physical_power >= 15
				&& city.playerboy.money >= 100) {
			g.drawString("好爽啊,心情舒畅", 60, 110, 0);
			g.drawString("魅力+1", 60, 125, 0);
			city.hospital.dothings = true;
		} else {
			g.drawString("我好象还没学会呢.", 60, 110, 0);
			g.drawString("体力<15", 60, 125, 0);
		}
	}

	// 描述：图形化显示交谈月月时的对话信息
	public void drawTask(Graphics g) {
		g.drawImage(city.table, 40, 100, 0);
		// task and the day must both match; once Task_Fire clears task, the else branch below runs
		// for the rest of the day.
		if (task && city.day == taskday) {
			g.setColor(0x000000);
			switch (Talk_task) {
			case 1:
				g.drawImage(city.playgirl, 0, 145, 0);
				g.drawString("你来的正好.", 60, 110, 0);
				g.drawString("", 60, 125, 0);
				break;
			case 2:
				g.drawImage(city.playboy, 0, 145, 0);
				g.drawString("什么事呀？", 60, 110, 0);
				g.drawString("", 60, 125, 0);
				break;
			case 3:
				g.drawImage(city.playgirl, 0, 145, 0);
				g.drawString("今天有跳舞比赛，", 60, 110, 0);
				g.drawString("你能陪我吗？", 60, 125, 0);
				drawSelect(g);
				break;
			case 4:
				g.drawImage(city.playboy, 0, 145, 0);
				g.drawString("当然了，", 60, 110, 0);
				g.drawString("不过我跳的不太好哦！", 60, 125, 0);
				break;
			case 5:
				g.drawImage(city.playgirl, 0, 145, 0);
				g.drawString("猪，", 60, 110, 0);
				g.drawString("有我呢！别怕！", 60, 125, 0);
				break;
			case 6:
				g.drawImage(city.playboy, 0, 145, 0);
				g.drawString("呵呵，我会尽力的。", 60, 110, 0);
				g.drawString("魅力+2 亲密+2 体力-20", 50, 125, 0);
				// Marks that something happened here, so leaving the bar goes home and advances
				// time.
				city.hospital.dothings = true;
				break;
			case 7:
				g.drawImage(city.playboy, 0, 145, 0);
				g.drawString("我不会跳舞呀！", 60, 110, 0);
				g.drawString("对不起！", 60, 125, 0);
				break;
			case 8:
				g.drawImage(city.playgirl, 0, 145, 0);
				g.drawString("那算了，", 60, 110, 0);
				g.drawString("我找别人了。", 60, 125, 0);
				break;
			case 9:
				g.drawImage(city.playboy, 0, 145, 0);
				g.drawString("我还不能参加次活动。", 60, 110, 0);
				g.drawString("魅力小于50", 60, 125, 0);
				break;
			case 10:
				g.drawImage(city.playboy, 0, 145, 0);
				g.drawString("我还不能参加次活动。", 60, 110, 0);
				g.drawString("体力小于20", 60, 125, 0);
				break;
			}
		} else {// 今天不是被月月选为舞伴的日子
			g.drawImage(city.playgirl, 0, 145, 0);
			g.drawString("跳舞时，我的心情", 60, 110, 0);
			g.drawString("是最愉快的。", 60, 125, 0);
			// Not the dance day, or the dance dialogue is already over: after 3 seconds draw
			// becomes Talkgirl, the girl interaction menu.
			if ((System.currentTimeMillis() - start) > 3000) {
				draw = Talkgirl;
			}
		}
	}

	// 描述：处理月月事件选择分支
	public void Task_Fire() {
		if (task) {
			switch (Talk_task) {
			case 3:
				switch (select) {
				case 2:
					Talk_task = 6;
					break;
				case 1:
					if (city.playerboy.physical_power > 20) {
						if (city.playerboy.charm < 50) {
							Talk_task = 8;
						} else {
							Talk_task = 3;
							city.playerboy.winelistDance();
						}
					} else {
						Talk_task = 9;
					}
					break;
				case 0:
					// With select 0 the increment brings Talk_task back to 3, so the question
					// stays until a side is chosen.
					Talk_task = Talk_task - 1;
					break;
				}
				break;
			case 6:
				// Ending steps return to the function menu, clear task and set 0, so the increment
				// leaves 1 for the next dance day.
				initMenu();
				task = false;
				Talk_task = 0;
				break;
			case 8:
				initMenu();
				task = false;
				Talk_task = 0;
				break;
			case 9:
			case 10:
				initMenu();
				task = false;
				Talk_task = 0;
				break;
			}
			// Steps not listed, such as 1, 2, 4, 5 and 7, only advance by one.
			Talk_task++;
		}
	}

	// 判断是否显示选择项
	public void drawSelect(Graphics g) {
		// select 1 highlights the item at x 76 and select 2 the item at x 122; select 0 highlights
		// neither.
		g.drawImage(city.dialogtable, 76, 161, 0);
		if (select == 1)// 选项为“yes”时的显示表示
		{
			g.drawImage(city.selecteditem1, 76, 161, 0);
		}
		if (select == 2)// 选项为“Not”时的显示表示
		{
			g.drawImage(city.selecteditem2, 122, 161, 0);
		}
	}

	// 描述：当按下“选择键”时,判断用户进入何种功能菜单，或显示给月月送礼物的菜单,并识别按压的是哪个键
	public void showMenu() {
		if (openbutton) {
			switch (draw)// 判断当前显示的是哪个菜单
			{
			case Function:// 按“选择”键显示功能菜单
				switch (function)// 若“选择”时菜单下标等于1,显示的是交谈界面，当函数等于2时，显示的是跳舞功能界面，否则离开酒馆
				{
				case Talk:
					draw = Talk;
					break;
				case Read:
					// action becomes 0 (Function) here, so drawAction routes to drawReads through
					// function.
					action = draw;
					draw = Action;
					start = System.currentTimeMillis();
					break;
				case Getout:
					function = 1;
					// dothings is set by the timed actions and dance results in this class; when
					// set, leaving goes home, calls timeUp and re-arms flowera.
					if (city.hospital.dothings == false) {
						city.place = city.City;
					} else {
						city.place = city.Home;
						city.timeUp();
						city.hospital.dothings = false;
						city.hospital.flowera = true;
					}
					
					
					break;
				}
				break;
			case Talkto:
				switch (talk_person)// 判断是与哪个人交谈的
				{
				case Talk_yueyue:// 与月月交谈
					// action becomes 1, which is both Talkto for drawAction and Talk for the
					// Action case below.
					action = draw;
					draw = Action;
					start = System.currentTimeMillis();
					break;
				case Talk_controler:// 与舞女交谈
					action = draw;
					draw = Action;
					start = System.currentTimeMillis();
					break;
				case Talk_back:// 返回功能菜单
					initMenu();
					break;
				}
				break;
			case Talkgirl:
				switch (act)// 判断选择的是哪种互动
				{
				case chat:// 与LADY聊天
					// Opens the two-row menu drawn by BoyDialogMenu; the next fire enters Action
					// with action 4.
					draw = Talkdialog;
					break;
				case Giveflower:// 给LADY送花
					action = draw;
					draw = Action;
					start = System.currentTimeMillis();
					break;
				case Give:// 给LADY送礼物
					draw = Giveto;
					break;
				case Touch:// 与LADY牵手
					action = draw;
					draw = Action;
					start = System.currentTimeMillis();
					// drawAction picks the picture each frame; after 3 seconds it applies the
					// stat change on the picture's test once and clears toucha, so later presses
					// show the alarm.
					break;
				case Kiss:// 亲吻LADY
					action = draw;
					draw = Action;
					start = System.currentTimeMillis();
					break;
				case Invite:// 邀请LADY约会
					action = draw;
					draw = Action;
					start = System.currentTimeMillis();
					break;
				case Back1:
					// Returns straight to the function menu without initMenu, so talk_person and
					// give_things keep their values.
					draw = Function;
					break;
				}
				break;
			case Giveto:
				switch (give_things) {
				case Give_choclate:// 送礼
					action = draw;
					draw = Action;
					start = System.currentTimeMillis();
					break;
				case Give_perfume:// 送礼
					action = draw;
					draw = Action;
					start = System.currentTimeMillis();
					break;
				case Give_headgear:// 送礼
					action = draw;
					draw = Action;
					start = System.currentTimeMillis();
					break;
				case Back2:// 返回
					draw = Talkgirl;
					break;
				}
				break;
			case Talkdialog:
				// No start is set, because the chat screen waits for fire presses instead of a
				// timer.
				action = draw;
				draw = Action;
				break;

			case Action:
				switch (action) {
				case Function:
					// Under the once-a-week notice (exert false) the key does nothing.
					if (function == Read && exert) {
						switch (readdialog) {

						// select 1 goes to the result; select 2 cancels and resets select to 1;
						// select 0 does nothing.
						case 1:
							switch (select)// 判断在显示“Yes”和“Not”的时候是否点击了“选择键”，若点击则显示“yes”
										// 后所展示的界面，否则退出跳舞界面
							{
							case 1:
								readdialog = 2;
								break;
							case 2:
								select = 1;
								readdialog = 1;
								draw = 0;
								break;
							}
							break;
						// This second press after the dance result applies winelist and clears
						// exert when the result said it succeeded. drawRead only shows the text.
						case 2:
							readdialog = 1;
							draw = 0;
							if (city.playerboy.physical_power >= 15
									&& city.playerboy.money >= 100) {
								city.playerboy.winelist();
								exert = false;
							}
							break;
						}
					}
					break;
				case Talk:
					// Only the girl's dialogue reacts to fire; the dancer's screen ends on its own
					// timer.
					if (talk_person == Talk_yueyue) {
						if (storyB && city.month == 12 && city.date == 25) {
							System.out
									.println("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA");
							city.event.yueDialogB();
						} else if (storyA && city.month == 2 && city.date == 14) {
							System.out
									.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB");
							city.event.yueDialogA();
						} else if (storyC && city.playerboy.fridenly_c >= 0) {
							System.out
									.println("CCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCC");
							System.out.println(city.task.line);
							city.task.girl3_task1_F();
						} else if (storyD && city.playerboy.fridenly_c >= 30) {
							System.out
									.println("DDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDD");
							System.out.println(city.task.line);
							city.task.girl3_task2_F();
						} else if (storyE && city.playerboy.fridenly_c >= 60) {
							System.out
									.println("EEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEE");
							System.out.println(city.task.line);
							city.task.girl3_task3_F();
						} else if (storyF && city.playerboy.fridenly_c >= 80) {
							System.out
									.println("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");
							city.task.girl3_task4_F();
						} else if (storyG && city.playerboy.fridenly_c >= 100) {
							System.out
									.println("GGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGG");
							city.task.girl3_task5_F();
						} else if (city.day == taskday && task) {
							Task_Fire();
						}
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
				break;
			}
		}
	}

	public void changePersonUp()// 改变与谁对话时用的菜单选项
	{
		talk_person--;
		// Moving up from the first person wraps to 3 (Back), and changePersonDown wraps 3 to 1.
		if (talk_person < 1) {
			talk_person = 3;
		}
	}

	public void changePersonDown()// 改变与谁对话时时用的菜单选项
	{
		talk_person++;
		if (talk_person > 3) {
			talk_person = 1;
		}
	}

	public void increaseGiveThings()// 增加赠送礼物菜单的光标下标
	{
		// The cursor wraps 4 → 1 here, and reduceGiveThings wraps 1 → 4.
		if (give_things == 4) {
			give_things = 1;
		} else {
			give_things++;
		}
	}

	public void reduceGiveThings()// 减少赠送礼物菜单的光标下标
	{
		if (give_things == 1) {
			give_things = 4;
		} else {
			give_things--;
		}
	}

	public void changeTalkWay()// 改变对话方式
	{
		// With two options, up and down both toggle between 1 and 2.
		if (talkdialog == 1) {
			talkdialog = 2;

		} else {
			talkdialog = 1;
		}

	}

	// 对应绘制菜单上光标减位
	public void reduceFinals() {
		// The Action screen (5) has no cursor, so up and down leave everything unchanged there.
		switch (draw)// 判断当前的菜单选项是属于哪个菜单的
		{
		case Function:
			reduceFunction();
			break;
		case Talkto:
			changePersonUp();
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

	// 对应绘制菜单上光标加位
	public void increaseFinals() {
		switch (draw)// 判断当前的菜单选项是属于哪个菜单的
		{
		case Function:
			increaseFunction();
			break;
		case Talkto:
			changePersonDown();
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

	public void increaseAct()// 改变光标菜单的光标下标
	{
		// Wraps through the seven interaction rows, from 7 to 1 going down and from 1 to 7 going
		// up.
		if (act == 7) {
			act = 1;
		} else {
			act++;
		}
	}

	public void reduceAct()// 改变光标菜单的光标下标
	{
		if (act == 1) {
			act = 7;
		} else {
			act--;
		}
	}

	public void increaseFunction()// 增加功能菜单的光标下标
	{
		// Wraps through the three function rows, from 3 to 1 going down and from 1 to 3 going up.
		if (function == 3) {
			function = 1;
		} else {
			function++;
		}
	}

	public void reduceFunction()// 减少功能菜单的光标下标
	{
		if (function == 1) {
			function = 3;
		} else {
			function--;
		}

	}

	// 描述：改变菜单
	public void changeBarMenu(int key)// 判断按下的是上下左右中那个键
	{
		// Every key goes to city.task.changeRestauMenu before it is handled here.
		city.task.changeRestauMenu(key);
		if (key == CityStage.KEYCODE_DIRECT_FIRE)// 判断是不是中键
		{
			showMenu();
		}
		if (key == CityStage.KEYCODE_DIRECT_UP)// 判断是不是上键
		{
			// During the girl's talk action, up and down set city.event.rectangle to 1 or 2
			// instead of moving a menu cursor.
			if (draw == Action && action == Talk) {
				city.event.rectangle = 1;
			} else {
				reduceFinals();
			}
		}
		if (key == CityStage.KEYCODE_DIRECT_DOWN) {
			if (draw == Action && action == Talk) {
				city.event.rectangle = 2;
			} else {
				increaseFinals();
			}
		}
		if (key == CityStage.KEYCODE_DIRECT_LEFT) {
			// Left gives NO (1) from 0 or YES; pressing it again keeps 1.
			if (select == 0 || select == YES) {
				select = NO;
			}
		}
		if (key == CityStage.KEYCODE_DIRECT_RIGHT) {
			if (select == 0 || select == NO) {
				select = YES;
			}
		}
	}

	public void finishAction() {
		// Called each frame from drawAction; nothing changes until 3 seconds after start.
		if ((System.currentTimeMillis() - start) > 3000) {
			openbutton = true;
			initMenu();
		}
	}

	public void initMenu() {
		// act and function keep their values, so those menus reopen at their last cursor
		// positions.
		draw = 0;
		talk_person = 1;
		give_things = 1;
	}

}
