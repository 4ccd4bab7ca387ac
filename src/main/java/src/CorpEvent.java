/*
 * Runs the scripted dialogue events of a city scene. Each story keeps a step counter that picks a
 * pair of lines in corpevent. A draw method paints the dialog box, a portrait and those two lines,
 * and a dialog method moves the counter on. Counters move in steps of two, so step n shows lines n
 * and n+1 of its row. Some steps branch on rectangle, and others stamp start and lock the hospital
 * button until passTime sees three seconds pass. The final step clears a storyA or storyB flag on
 * the hospital, library or saloon, rebuilds its menu and sends the city Home.
 */
package src;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CorpEvent {

	/**
	 * Starts at 4 so the first pair shown is corpevent[0][4] and [5]; indices 0 to 3 of that row
	 * belong to feastAwokeA and feastAwokeB.
	 */
	int ningA = 4;
	int ningB = 0;

	int xiangA = 0;
	int xiangB = 0;
	
	int yueA = 0;
	int yueB = 0;
	
	/**
	 * Picks one of two lines at a branching step: 1 puts the marker by the upper line (y 111), 2
	 * by the lower (y 127); any other value draws no marker and leaves yueB at 4.
	 */
	int rectangle = 1;

	CityStage city;
	/**
	 * Backdrop for yueB steps 10 and up. yueDialogB sets it at step 4, and step 10 can only be
	 * reached after that, so it is never drawn while null.
	 */
	Image tempplace;

	public CorpEvent(CityStage city) {
		this.city = city;
	}

	/**
	 * Millisecond stamp shared by every pause step and read by passTime; while it is still 0,
	 * passTime's test passes at once.
	 */
	long start = 0;

	// 生日提醒
	public void birthdayAlarmA(Graphics g) {
		// Anchor 0 is top-left in MIDP; the box at (40,100) sits behind the text lines at y 110
		// and 125.
		g.drawImage(city.table, 40, 100, 0);
		g.drawImage(city.playboy, 0, 145, 0);
		g.drawString(birthday[0], 60, 110, 0);
		g.drawString(birthday[3], 60, 125, 0);
	}

	public void birthdayAlarmB(Graphics g) {
		g.drawImage(city.table, 40, 100, 0);
		g.drawImage(city.playboy, 0, 145, 0);
		g.drawString(birthday[1], 60, 110, 0);
		g.drawString(birthday[3], 60, 125, 0);
	}

	public void birthdayAlarmC(Graphics g) {
		g.drawImage(city.table, 40, 100, 0);
		g.drawImage(city.playboy, 0, 145, 0);
		g.drawString(birthday[2], 60, 110, 0);
		g.drawString(birthday[3], 60, 125, 0);
	}

	// 节日提醒
	public void feastAwokeA(Graphics g) {
		g.drawImage(city.table, 40, 100, 0);
		g.drawImage(city.playboy, 0, 145, 0);
		g.drawString(corpevent[0][0], 60, 110, 0);
		g.drawString(corpevent[0][1], 60, 125, 0);
	}

	public void feastAwokeB(Graphics g) {
		g.drawImage(city.table, 40, 100, 0);
		g.drawImage(city.playboy, 0, 145, 0);
		g.drawString(corpevent[0][2], 60, 110, 0);
		g.drawString(corpevent[0][3], 60, 125, 0);
	}

	public void drawNingEventA(Graphics g) {
		g.drawImage(city.table, 40, 100, 0);
		
		// Multiples of 4 and step 18 show playboy, except step 20, which shows playgirl; e.g. 8
		// gives playboy, 10 gives playgirl.
		if (ningA % 4 == 0 || ningA == 18) {
			if(ningA == 20)
				g.drawImage(city.playgirl, 0, 145, 0);
			else
				g.drawImage(city.playboy, 0, 145, 0);
		} else
			g.drawImage(city.playgirl, 0, 145, 0);
		
		// Step 12 is the branch point: the marker follows rectangle, and ningDialogA reads the
		// same value to jump.
		switch(ningA){
		case 12:
			switch(rectangle){
			case 1:
				g.drawImage(city.rectangle, 53, 111, 0);
				break;
			case 2:
				g.drawImage(city.rectangle, 53, 127, 0);	
				break;
			}
			break;
		}
		// Rows: 0 ningA and feasts, 1 xiangA, 2 yueB, 3 ningB, 4 xiangB, 5 yueA. Step+1 must stay
		// inside the row; row 0 has 22 lines, so ningA tops out at 20.
		g.drawString(corpevent[0][ningA], 60, 110, 0);
		g.drawString(corpevent[0][ningA + 1], 60, 125, 0);
	}

	public void drawNingEventB(Graphics g) {
		g.drawImage(city.table, 40, 100, 0);
		if (ningB % 4 == 0)
			g.drawImage(city.playboy, 0, 145, 0);
		else
			g.drawImage(city.playgirl, 0, 145, 0);
		// Row 3 holds 12 lines, so ningB ends at 10.
		g.drawString(corpevent[3][ningB], 60, 110, 0);
		g.drawString(corpevent[3][ningB + 1], 60, 125, 0);
	}

	public void drawXiangEventA(Graphics g) {
		g.drawImage(city.table, 40, 100, 0);
		if (xiangA % 4 == 0)
			g.drawImage(city.playboy, 0, 145, 0);
		else
			g.drawImage(city.playgirl, 0, 145, 0);
		g.drawString(corpevent[1][xiangA], 60, 110, 0);
		g.drawString(corpevent[1][xiangA + 1], 60, 125, 0);
	}

	public void drawXiangEventB(Graphics g) {
		System.out.println(xiangB);

		// Backdrop goes first so the box, portrait and text paint over it from step 8 on.
		if(xiangB >= 8)
				g.drawImage(city.park.parkpic, 0, 0, 0);
		g.drawImage(city.table, 40, 100, 0);
		if (xiangB == 0 || xiangB == 4 || xiangB == 10 || xiangB == 14)
			g.drawImage(city.playboy, 0, 145, 0);
		else
			g.drawImage(city.playgirl, 0, 145, 0);

		g.drawString(corpevent[4][xiangB], 60, 110, 0);
		g.drawString(corpevent[4][xiangB + 1], 60, 125, 0);
	}
	
	public void drawYueEventA(Graphics g) {
		if(yueA >= 6)
			g.drawImage(city.park.parkpic, 0, 0, 0);
		g.drawImage(city.table, 40, 100, 0);
		if (yueA == 2 || yueA == 8 || yueA == 10)
			g.drawImage(city.playboy, 0, 145, 0);
		else
			g.drawImage(city.playgirl, 0, 145, 0);

		g.drawString(corpevent[5][yueA], 60, 110, 0);
		g.drawString(corpevent[5][yueA + 1], 60, 125, 0);
	}

	public void drawYueEventB(Graphics g) {
		if(yueB >= 10)
			g.drawImage(tempplace, 0, 0, 0);
		
		g.drawImage(city.table, 40, 100, 0);
		if (yueB == 2 || yueB == 4 || yueB == 10)
			g.drawImage(city.playboy, 0, 145, 0);
		else
			g.drawImage(city.playgirl, 0, 145, 0);
		
		// At step 4 the marker shows the current choice, which yueDialogB turns into the next step
		// and backdrop.
		switch(yueB){
		case 4:
			switch(rectangle){
			case 1:
				g.drawImage(city.rectangle, 53, 111, 0);
				break;
			case 2:
				g.drawImage(city.rectangle, 53, 127, 0);	
				break;
			}
			break;
		}
		
		g.drawString(corpevent[2][yueB], 60, 110, 0);
		g.drawString(corpevent[2][yueB + 1], 60, 125, 0);
	}

	/**
	 * Path: 4, 6, 8, 10, 12, then 14 to 18 for any rectangle but 2, or 16 to 18 for rectangle 2,
	 * then 20.
	 */
	public void ningDialogA() {
		// Step 20 ends the story and sends the city to Home, position 5.
		if (ningA == 20) {
			// Cleared before initMenu, so the menu is rebuilt with storyA already false.
			city.hospital.storyA = false;
			city.hospital.initMenu();
			city.place = city.Home;
			city.position = 5;
			city.timeUp();
		} 
		
		else if(ningA == 12 && rectangle == 2)
			ningA = 16;
		else if(ningA == 14)
			ningA = 18;
		else
			ningA += 2;
	}

	/**
	 * Step 2 does not advance: it stamps start and locks the hospital button, and passTime later
	 * sets ningB to 4; path 0, 2, wait, 4, 6, 8, 10.
	 */
	public void ningDialogB() {
		if (ningB == 10) {
			city.hospital.storyB = false;
			city.hospital.initMenu();
			city.place = city.Home;
			city.timeUp();
			city.position = 5;
		} 
		else if(ningB == 2){
			

			start = System.currentTimeMillis();
			city.hospital.pass = true;
			city.hospital.openbutton = false;
		}
		else
			ningB += 2;
	}

	public void xiangDialogA() {
		if (xiangA == 12) {
			city.library.storyA = false;
			city.library.initMenu();
			city.place = city.Home;
			city.timeUp();
			city.position = 5;
		} 
		else if(xiangA == 8){
			// passTime does not change xiangA, so after this branch xiangA stays at 8.
			start = System.currentTimeMillis();
			city.hospital.pass = true;
			city.hospital.openbutton = false;
		}
		else
			xiangA += 2;
	}

	public void xiangDialogB() {
		if (xiangB == 14) {
			city.library.storyB = false;
			city.library.initMenu();
			city.place = city.Home;
			city.timeUp();
			city.position = 5;
		} 

		else if(xiangB == 6){
			

			// passTime does not change xiangB, so after this branch xiangB stays at 6.
			start = System.currentTimeMillis();
			city.hospital.pass = true;
			city.hospital.openbutton = false;
		}
		else
			xiangB += 2;
		System.out.println(xiangB);
	}
	
	public void yueDialogA() {
		if (yueA == 12) {
			city.saloon.storyA = false;
			city.saloon.initMenu();
			city.place = city.Home;
			city.timeUp();
			city.position = 5;
		} 
		else if(yueA == 4){
			// passTime does not change yueA, so after this branch yueA stays at 4.
			start = System.currentTimeMillis();
			city.hospital.pass = true;
			city.hospital.openbutton = false;
		}
		else
			yueA += 2;
	}

	/**
	 * Rectangle 1 gives 0, 2, 4, 6, 10, 12 with the camera backdrop; rectangle 2 gives 0, 2, 4, 8,
	 * 10, 12 with the restaurant picture.
	 */
	public void yueDialogB() {
		if (yueB == 12) {
			city.saloon.storyB = false;
			city.saloon.initMenu();
			city.place = city.Home;
			city.timeUp();
			city.position = 5;
		} 
		else if(yueB == 4){
			
			switch(rectangle){
			case 1:
				yueB = 6;
				tempplace = city.camera;
				break;
			case 2:
				yueB = 8;
				tempplace = city.restaurant.restaurantpic;
				break;
			}
		}
		else if(yueB == 6)
			yueB = 10;
		else
			yueB += 2;
	}

	// 3秒后恢复按钮
	public void passTime() {
		// True once more than 3000 ms have passed since start; e.g. start 10000 clears at 13001.
		// It resets ningB to 4 whichever dialog set start.
		if (System.currentTimeMillis() - 3000L > start) {
			ningB = 4;
			city.hospital.openbutton = true;
			city.hospital.pass = false;
		}
	}

	// 文本内容
	String[][] corpevent = {  
			
			{"今天是情人节啊，"
			,"我应该做点什么！"
			,"圣诞到了！这可是追"
			,"女孩子的好时机。"
			,"今天可是特殊的日"
			,"子哦？"
			,"是什么日子啊？是"
			,"你生日吗？"
			,"我们一起出去玩，"
			,"好吗。"
			,"好吧，就和你去看"
			,"看吧。"
			,"我们去看电影吧，"
			,"我们去吃饭吧。"
			,"有个新片，我一直"
			,"想看看呢。"
			,"好呀。"
			,""
			,"这个送给你。"
			,""
			,"谢谢你，这个礼物"
			,"很漂亮。"},
			
			{"丁香，你好呀。"
			,""
			,"奇怪，怎么不去陪"
			,"女朋友。"
			,"这个送你，请和我"
			,"一起出去玩吧。"
			,"这个我很喜欢，谢"
			,"谢~~。"
			,"我们去看电影吧。"
			,"我们去吃饭好吗。"
			,"多谢今天的款待。"
			,""
			,"不客气，下次继续"
			,"呀~~。"},
			{"帅哥，你是不是来"
			,"找我的！"
			,"是呀，这个送给你。"
			,""
			,"我们去看电影吧。"
			,"我们去吃饭好吗？"
			,"电影？随便吧。"
			,""
			,"听起来挺浪漫的，"
			,"好吧~~。"
			,"常联系呀！有空再"
			,"一起玩。"
			,"今天你表现很好，"
			,"谢谢你。"},
			{"今天是圣诞节呀，"
			,"我们一起过吧。"
			,"恩…好吧,那你下"
			,"班来找我吧。"
			,"我来了，我们去看"
			,"圣诞树好吗。"
			,"恩，好啊，我们快"
			,"去吧。"
			,"这个送给你，希望"
			,"你喜欢。"
			,"我好喜欢呀，（脸"
			,"红）谢谢你"},
			{"我，我，今天想约"
			,"你出去玩，好吗？"
			,"正好无聊，那就一"
			,"起吧。"
			,"太好了，这个送给"
			,"你。"
			,"恩？你这算是贿赂"
			,"吗？不客气了"
			,"真美，这里的水真"
			,"是好清澈呀。"
			,"是啊，我们去划船"
			,"好吗。"
			,"今天我很开心。跟"
			,"你在一起很快乐。"
			,"我也是。不早了，"
			,"快点回家吧。"},
			{"你一定是想约我出"
			,"去吧？直说吧。"
			,"呵呵，你真聪明，"
			,"那你是答应了。"
			,"好吧，不过你要出"
			,"钱哦。"
			,"我要做过山车。还"
			,"有那些都要玩"
			,"什么都行，一定叫"
			,"你玩个够！"
			,"那这个送给你，我"
			,"回去了。"
			,"礼物我很喜欢，也"
			,"很开心，你真好！"},} ;

	/**
	 * Entries 0 to 2 are the first lines of birthdayAlarmA, B and C; entry 3 is the second line
	 * all three share.
	 */
	String[] birthday = { 
			  "今天是小凝的生日"
			, "今天是丁香的生日"
			, "今天是月月的生日"
			, "又该我表现了。"
		} ;
}
