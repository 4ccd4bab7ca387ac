/*
 * Runs the gambling-house scene of the city game as a small state machine: the field draw holds
 * the current screen id, drawGambler paints that screen every frame, and changeGamblerMenu turns
 * key presses into cursor moves or, on fire, into transitions in showMenu. Each menu screen owns
 * one cursor (talk_person, playto or intro), and increaseFinals/reduceFinals choose which cursor
 * to move from draw. Timed screens compare the current time with star and switch draw themselves
 * once enough milliseconds pass, so they advance only while drawGambler keeps being called. Bets,
 * refusals and robberies change the shared city and its playerboy.
 */
package src;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Gambler {
	/**
	 * Only img1, img3, imgb, imgc and img4 are loaded in the constructor; the other image fields
	 * stay null.
	 */
	Image img1;
	Image img2;
	Image img3;
	Image imga;
	Image imgb;
	Image imgc;
	Image img4;
	Image imge;
	Image imgf;
	Image img0;
	/**
	 * Outcome of the last bet, 0 to 2, set in showMenu before drawPlay reads it, so the result
	 * shown matches the one already settled.
	 */
	private int dice=0;
	private final int Talkto=1;//一级菜单谈话对象
	private int talk_person=1;//菜单
	private final int Talkto_girl=1;//谈话对象女孩
	private final int Talkto_waiter=1;
	private final int Getcity=3;
	private final int Talkto_divevsion=2;
	private final int Giveto=2;//给予物品对象
	private int give_things=1;
	private final int Give_flower=1;//给予物品
	private final int Give_gift=3;
	private final int Give_largegift=4;
	private final int Give_choclate=2;
	private final int Give_job=5;
	private final int Goback=6;
	private final int Action=9;
	private int action=0;
	private final int Talkto_Waiter=5;
	private final int waiter=5;
	private final int Play=6;
	private int playto=1;
	private final int Big=1;
	private final int Small=2;
	private final int Back=3;
	private final int Gambler=7;
	private final int wan=5;
	private final int Refuse=8;
	private final int Say=10;
	private final int Robber=11;
	private final int Boy=12;
	private final int Robbed=13;
	private final int Intro=14;
	private final int Introduce=1;
	private final int IntroBack=2;
	private int intro=1;
	private final int Done=15;
	/**
	 * Current screen id, matched against the constants above; it starts at the main menu because
	 * Talkto is 1.
	 */
	private int draw=1;
	CityStage city;
	/**
	 * Start time in milliseconds of the current timed screen; every delay check subtracts it from
	 * System.currentTimeMillis().
	 */
	long star;
	Random random;
	boolean task=true;
	/**
	 * Set whenever a bet is attempted, including refused or robbed ones, and cleared on leaving;
	 * it decides whether leaving costs time and sends the player home.
	 */
	boolean dothings=false;
	private int taskday=1;
	private int play=1;
	/**
	 * If an image fails to load, the stack trace is printed and that field stays null.
	 */
	public Gambler(CityStage city){
		this.city=city;
		random=new Random();
		try {
			img1=Image.createImage("/res/waiter_m.png");
			img3=Image.createImage("/res/Gambler.png");
			imgb=Image.createImage("/res/table.png");
			imgc=Image.createImage("/res/waiter_r.png");
			
			img4=Image.createImage("/res/hunhun.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void initMonday(){
		task=true;
		// Picks a day from 1 to 7, e.g. nextInt() = -23 gives 23 % 7 + 1 = 3. This class never
		// reads task or taskday.
		taskday=Math.abs(random.nextInt())%7+1;
	}
	/**
	 * The cursor wraps around: intro cycles 1..2, playto 1..3 and talk_person 1..3.
	 */
	public void increaseIntro(){
		if(intro==2){
			intro=1;
		}
		else{
			intro++;
		}
	}
	public void reduceIntro(){
		if(intro==1){
			intro=2;
		}
		else{
			intro--;
		}
	}
	public void increaseGambler(){
		if(playto==3){
			playto=1;
		}
		else{
			playto++;
		}
	}
	public void reduceGambler(){
		if(playto==1){
			playto=3;
		}
		else{
			playto--;
		}
	}
	public void increaseTalkPerson() {
		if (talk_person == 3) {
			talk_person = 1;
		} else {
			talk_person++;
		}
	}

	public void reduceTalkPerson() {
		if (talk_person == 1) {
			talk_person = 3;
		} else {
			talk_person--;
		}
	}
	/**
	 * Fire confirms the highlighted row through showMenu, and up and down move the cursor of the
	 * menu that draw shows; other keys are ignored.
	 */
	public void changeGamblerMenu(int k) {
		if (k == CityStage.KEYCODE_DIRECT_FIRE) {
			showMenu();
		}
		if (k == CityStage.KEYCODE_DIRECT_UP) {
			reduceFinals();
		}
		if (k == CityStage.KEYCODE_DIRECT_DOWN) {
			increaseFinals();
		}
	}
	public void increaseFinals() {
		// Only the three menu screens have cursors, so up and down do nothing on any other screen.
		switch (draw) {
		case Talkto:
			increaseTalkPerson();
			break;
		case Play:
			increaseGambler();
			break;
		case Intro:
			increaseIntro();
			break;

		}
	}

	public void reduceFinals() {
		switch (draw) {
		case Talkto:
			reduceTalkPerson();
			break;
		case Play:
			reduceGambler();
			break;
		case Intro:
			reduceIntro();
			break;
		}
	}
	public void drawGambler(Graphics g){
		// Fills the whole 176x208 area and draws the background before the per-screen content, so
		// each frame repaints everything.
		g.setColor(0xfff0f0);
		g.fillRect(0, 0, 176,208);
		g.drawImage(img3, 0, 0, 0);
		switch(draw){
		case Talkto:
			drawMainMenu(g);
			break;
		case Giveto:
			showAction(g);
			break;
		case Talkto_Waiter:
			drawWaiter(g);
			break;
		case Play:
			drawGambMenu(g);
			break;
		case Gambler:
			drawPlay(g);
			break;
		case Refuse:
			refuse(g);
			break;
		case Action:
			showAction(g);
			break;
		case Say:
			say(g);
			break;
		case Robber:
			robber(g);
			break;
		case Boy:
			boy(g);
			break;
		case Robbed:
			robbed(g);
			break;
		case Intro:
			intro(g);
			break;
		case Done:
			done(g);
			break;
		}
	}
	/**
	 * A three-second timeout that resets the whole scene to the main menu, with its cursor back on
	 * the first row.
	 */
	public void finishAction(){
		if(System.currentTimeMillis()-star>3000){
			initeMenu();
		}
	}
	public void robber(Graphics g){
		g.setColor(0);
		g.setFont(city.actionfont);
		g.drawImage(img4,0,148,0);
		g.drawImage(city.table, 25, 90,
				0);
		g.drawString("小子你倒霉了",50,100,0);
		g.drawString("把钱给我吧",55,115,0);
		
		// First step of the robbery sequence Robber -> Boy -> Robbed. Each step resets star, so
		// every screen gets its own delay.
		if (System.currentTimeMillis() - star > 2000) {
			star = System.currentTimeMillis();
			draw=Boy;

		}
	}
	public void boy(Graphics g){
		g.setColor(0);
		g.setFont(city.actionfont);
		g.drawImage(imgc,0,148,0);
		g.drawImage(city.table, 25, 90,
				0);
		g.drawString("哇！抢钱了",60,100,0);
		g.drawString("为什么这么对我",45,115,0);
		// toRobbed waits 2 s from star, then restarts star and switches to Robbed.
		toRobbed();
		
	}
	public void robbed(Graphics g){
		g.setColor(0);
		g.setFont(city.actionfont);
		g.drawImage(img1,0,148,0);
		g.drawImage(city.table, 40, 100,
				0);
		g.drawString("您的钱被抢了",60,110,0);
		g.drawString("请回家查数您的钱数",45,125,0);
		// After 2.5 seconds the robbery sequence ends by moving the city to Home and position 5.
		if (System.currentTimeMillis() - star > 2500) {
			star = System.currentTimeMillis();
			city.place=city.Home;
			draw=this.Talkto;
			city.position=5;
		
	}
	}
	public void done(Graphics g){
		g.setColor(0);
		g.setFont(city.actionfont);
		g.drawImage(imgc,0,148,0);
		g.drawImage(city.table, 35, 100,
				0);
		g.drawString("抱歉您已经做过了",50,110,0);
		
		g.drawString("每周只能做一次哦",50,125,0);
		if (System.currentTimeMillis() - star > 2000) {

			draw=Talkto;
		}
		
	}
	/**
	 * Draws both rows plain with menu_a, then redraws the row under the intro cursor with menu_b
	 * as the highlight.
	 */
	public void intro(Graphics g){
		g.drawImage(city.menu_a, 116, 158,
				0);
		g.drawString("介        绍", 123, 158,
				0);
		g.drawImage(city.menu_a, 116, 183,
				0);
		g.drawString("返        回", 123, 183,
				0);
		switch (intro) {
		case Introduce:
			g.drawImage(city.menu_b, 116, 158,
					0);
			g.drawString("介        绍", 123, 158,
					0);
			break;
		case IntroBack:
			g.drawImage(city.menu_b, 116, 183,
					0);
			g.drawString("返        回", 123, 183,
					0);
			break;

		}
	}
	/**
	 * Only waits out the 3-second timeout; nothing is drawn beyond the background.
	 */
	public void showAction(Graphics g) {
		finishAction();
	}
	public void drawWaiter(Graphics g) {
		Waiter(g);
		finishAction();
	}
	/**
	 * Shown after choosing to gamble; 2 s after the star set in showMenu, finsh1 opens the bet
	 * menu.
	 */
	public void say(Graphics g){
		g.setColor(0);
		g.setFont(city.actionfont);
		g.drawImage(img1,0,148,0);
		g.drawImage(city.table, 40, 100,
				0);
		g.drawString("试 试 运 气 吧",65,110,0);
		g.drawString("祝 你 好 运!",70,125,0);
		finsh1();
	}
	/**
	 * Uses the same highlight scheme as intro(), with playto picking the big, small or back row.
	 */
	public void drawGambMenu(Graphics g){
		g.drawImage(city.menu_a, 116, 130,
				0);
		g.drawString("赌       大", 124, 130,
				0);
		g.drawImage(city.menu_a, 116, 155,
				0);
		g.drawString("赌       小", 124, 155,
				0);
		g.drawImage(city.menu_a, 116, 183,
				0);
		g.drawString("返      回", 124, 183,
				0);
		switch(playto){
		case 1:
		g.drawImage(city.menu_b, 116, 130,
				0);
		g.drawString("赌       大", 124, 130,
				0);
		break;
		case 2:
			g.drawImage(city.menu_b, 116, 155,
					0);
			g.drawString("赌       小", 124, 155,
					0);
			break;
		case 3:
			g.drawImage(city.menu_b, 116, 183,
					0);
			g.drawString("返       回", 124, 183,
					0);
			break;
		}
	}
	public void drawMainMenu(Graphics g) {
		g.drawImage(city.menu_a, 116, 138,
				0);
		g.drawString("对      话", 124, 138,
				0);
		g.drawImage(city.menu_a, 116, 160,
				0);
		g.drawString("赌      博", 124, 160,
				0);
		g.drawImage(city.menu_a, 116, 186,
				0);
		g.drawString("返      回", 124, 186,
				0);
		switch (talk_person) {
		case Talkto_girl:
			g.drawImage(city.menu_b, 116, 138,
					0);
			g.drawString("对      话", 124, 138,
					0);
			break;
		case 2:
			g.drawImage(city.menu_b, 116, 160,
					0);
			g.drawString("赌      博", 124, 160,
					0);
			break;
		case Getcity:
			g.drawImage(city.menu_b, 116, 186,
					0);
			g.drawString("返      回", 124, 186,
					0);
			break;

		}
	}
	/**
	 * Big wins only when dice is 2 and small only when dice is 0, so each bet wins on one of three
	 * values. The win and loss screens return to the bet menu after 2 s, and the back message
	 * resets the scene after 3 s.
	 */
	public void drawPlay(Graphics g){
		g.setColor(0);
		g.setFont(city.actionfont);
		switch(playto){
		//赌大
		case Big:
			if(dice==2){
			g.drawImage(img1,0,148,0);
			g.drawImage(city.table, 40, 100,
					0);
			g.drawString("恭喜！你赢钱了",65,110,0);
			g.drawString("钱+1000",80,125,0);
			}
			else{
				g.drawImage(img1,0,148,0);
				g.drawImage(city.table, 40, 100,
						0);
				g.drawString("别泄气！加油哦",65,110,0);
				g.drawString("钱-1000",80,125,0);
			}
			
			finsh1();
			break;
		//赌小
		case Small:
			if(dice==0){
				g.drawImage(img1,0,148,0);
				g.drawImage(city.table, 40, 100,
						0);
				g.drawString("恭喜！你赢钱了",65,110,0);
				g.drawString("钱+1000",80,125,0);
			}else{
				g.drawImage(img1,0,148,0);
				g.drawImage(city.table, 40, 100,
						0);
				g.drawString("别泄气！加油哦",65,110,0);
				g.drawString("钱-1000",80,125,0);
			}
			finsh1();
			break;
		case Back:
			g.drawImage(imgc,0,148,0);
			g.drawImage(city.table, 40, 100,
					0);
			g.drawString("算了我还是回去吧",60,115,0);
			finishAction();
			
			break;
		}
	}
	public void Waiter(Graphics g) {
		g.setColor(0);
		g.setFont(city.actionfont);
		g.drawImage(img1,0,148,0);
		g.drawImage(city.table, 40, 100,
				0);
		// This warning matches the robbery rule in showMenu, which triggers when stamina is under
		// 20 and money is over 15000.
		g.drawString("体力<20不要再来了", 55, 110, 0);
		g.drawString("这里有流氓打劫的",55,125,0);
		
		
		
	}
	/**
	 * Returns to the main menu 2 s after the star set in showMenu.
	 */
	public void refuse(Graphics g) {
		g.setColor(0);
		g.setFont(city.actionfont);
		g.drawImage(imgc,0,148,0);
		g.drawImage(city.table, 40, 100,
				0);
		g.drawString("抱 歉!您的 金钱", 65, 110, 0);
		g.drawString("或 体力不足", 75, 125, 0);
		finish();
	}
	/**
	 * Applies the highlighted choice of the current screen. Timed screens depend on star being set
	 * here, because their draw methods measure delays from it.
	 */
	public void showMenu() {
		switch (draw) {
		case 0:
			draw = Talkto;
			break;
		case Talkto:
			
			if(talk_person==1){
				draw=Intro;
			}
			// Option 3 leaves. If the player has gambled during this visit, time advances and the
			// city moves to Home; otherwise it moves to the City map.
			if (talk_person == 3) {
				if(dothings){
					city.timeUp();
					city.place = city.Home;
					dothings=false;
				}else{
					city.place = city.City;
				}
				
				city.playerboy.print();
				initeMenu();

			}
			// Set for every main-menu choice, so a following Say or Refuse screen times its 2 s
			// from this moment.
			star = System.currentTimeMillis();
			if (talk_person == 2) {
				// Both conditions must hold for a refusal here, e.g. money 500 with stamina 50
				// still reaches Say; the bet menu then applies its own check.
				if(city.playerboy.money<1000&&city.playerboy.physical_power<20){
					draw = this.Refuse;
					star=System.currentTimeMillis();
					break;
					
				}
				draw = this.Say;
			}
			break;
		case Back:
			draw = 3;
			break;
		case Play:
			// For back, draw is set to Talkto first, but the later playto == 3 check replaces it
			// with Gambler, so drawPlay shows the going-back message and finishAction resets the
			// scene 3 s later.
			if (playto == 3) {
				draw = this.Talkto;
			}
			if (playto == 1) {
				// A bet needs at least 1000 money and 10 stamina, e.g. 1000 and 10 pass while 999
				// money does not.
				if (city.playerboy.money >= 1000
						&& city.playerboy.physical_power >= 10) {

					draw = this.Gambler;
					// Roll of 0, 1 or 2, e.g. nextInt() = -7 gives 7 % 3 = 1, a loss for big.
					dice=Math.abs(random.nextInt()) % 3;
				} else {
					draw = this.Refuse;
					star = System.currentTimeMillis();
				}
				// A rich, tired player gets robbed. This is checked after the affordability test,
				// so it overrides both the Gambler and Refuse screens.
				if (city.playerboy.money > 15000
						&& city.playerboy.physical_power < 20) {
					draw = this.Robber;
					city.playerboy.bestPlace3();
				}
				// Only a bet that was taken and not robbed is settled.
				if (draw == this.Gambler && dice == 2) {
					city.playerboy.bestPlace1();
				} else if (draw == this.Gambler) {
					city.playerboy.bestPlace();
				}
				// Set even when the bet is refused, so leaving afterwards still costs time.
				dothings = true;

			}
			if (playto == 2) {
				if (city.playerboy.money >= 1000
						&& city.playerboy.physical_power >= 10) {

					draw = this.Gambler;
					dice=Math.abs(random.nextInt()) % 3;
				} else {
					draw = this.Refuse;
					star = System.currentTimeMillis();
				}
				if (city.playerboy.money > 15000
						&& city.playerboy.physical_power < 20) {
					draw =this.Robber;
					city.playerboy.bestPlace3();
				}
				// Small wins only on dice 0, the mirror of big winning on 2.
				if (draw == this.Gambler && dice == 0) {
					city.playerboy.bestPlace1();
				} else if (draw == this.Gambler) {
					city.playerboy.bestPlace();
				}
				dothings = true;
			}
			if (playto == 3) {
				draw = this.Gambler;

			}
			// Starts the timer for whichever result, refusal, robbery or back screen was chosen
			// above.
			star = System.currentTimeMillis();
			break;
		case Intro:
			if (intro == IntroBack) {
				draw = this.Talkto;
			}
			if (intro == Introduce) {
				// The waiter's introduction stays up for 3 s through drawWaiter, then the scene
				// resets.
				draw = this.Talkto_Waiter;
				star = System.currentTimeMillis();
			}
			break;
		}

	}

	/**
	 * Resets only the main cursor and screen; playto and intro keep their positions, so those
	 * menus reopen on the row chosen last.
	 */
	public void initeMenu() {
		talk_person = 1;
		give_things = 1;
		draw = Talkto;
		action = 0;
	}
	public void finish() {
		if (System.currentTimeMillis() - star > 2000) {
			draw = this.Talkto;
		}
	}
	/**
	 * A two-second timeout back to the bet menu; playto is kept, so the same option stays
	 * highlighted.
	 */
	public void finsh1(){
		if(System.currentTimeMillis()-star>2000){
			draw=this.Play;
		}
	}
	/**
	 * After 2 s, sets the city to position 1, calls getStage, restarts the timer and shows the
	 * main menu.
	 */
	public void fin(){
		if(System.currentTimeMillis()-star>2000){
			star=System.currentTimeMillis();
			city.position=1;
			city.getStage();
			draw=this.Talkto;
		}
	}
	public void toRobbed(){
		if(System.currentTimeMillis()-star>2000){
			star=System.currentTimeMillis();
			draw=Robbed;
		}
	}
	public void toDone(){
		if(System.currentTimeMillis()-star>2000){
			star=System.currentTimeMillis();
			draw=Done;
		}
	}
}
