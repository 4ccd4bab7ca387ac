/*
 * Runs the gym scene as a small menu state machine: draw holds the current screen id, and separate
 * cursor fields (talkto, Choice, inquire, member, work) hold the highlighted row of each menu.
 * changeGymnasiunm turns key codes into cursor moves through reduceFinals and increaseFinals, or
 * into a screen change through ShowMenu, and drawSelf paints the background plus whichever screen
 * draw names. Message screens are timed: ShowMenu stamps star with the current time, and the
 * painter moves to a menu once 2 or 3 seconds have passed, so these transitions happen only while
 * drawSelf keeps being called. Workouts and work change the player through city.playerboy and are
 * limited by the task and worktask flags.
 */
package src;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Gymnasiunm {
	
	/**
	 * Owner scene; it supplies the screen size, the shared menu and dialog images, the player
	 * (playerboy) and the place and position fields that leaving the gym sets.
	 */
	CityStage city;	
	/**
	 * Background, coach and waiter pictures; they stay null if loading fails in the constructor.
	 */
	Image imgb,imgc,imgd;
		
	/**
	 * Id of the screen that drawSelf paints and ShowMenu acts on, one of the screen constants from
	 * Talkto (1) to Decline (15).
	 */
	int draw=1;
	
	/**
	 * Screen ids share one numbering with draw, while option constants such as Talk_member or
	 * dance number the rows of a single menu, so a value like 1 means different things depending
	 * on which field it is compared with.
	 */
	final int Talkto=1;
	/**
	 * Main menu cursor: with job 3 it cycles 1 to 4 (talk, work, sport, back); otherwise the move
	 * methods keep it in 2 to 4 (talk, sport, back).
	 */
	int talkto=1;	
	final int Talk_member=1;
	final int Talk_coach=2;
	final int Play_sport=3;	
	final int Back=4;
	
	/**
	 * Row numbers of the workout menu held in Choice, in the order ChoiceMenu draws them.
	 */
	final int dance=1;
	final int wushu=3;
	final int running=2;
	final int back=4;
	//对选择菜单的定义
	final int Choiceto=2;
	int Choice=1;
	//问候服务生
	final int Inquire=3; 
	final int askfor=1; 
	final int home=2;
	/**
	 * Starts at 3, outside the 1-2 range of its menu; the first down press gives 2 and the first
	 * up press gives 4.
	 */
	int inquire=3;	
	int gocity=1;
	//对教练的定义
	final int Sport=4; 
	int sportto=1;
	//询问教练
	final int Ask=5; 
	int ask=1;
	
	final int City=6; 
	//送花
	final int Give_flower=1;
	final int Give_gift=3;
	final int Give_largegift=4;
	final int Give_choclate=2;
	
	final int Give_job=5; 
	final int Goback=6; 
	/**
	 * Compared only with Goback in ShowMenu's City branch; any other value leads to Action.
	 */
	int give_things=1;
	final int Action=7; 
	final int Warning=8; 
	final int SportIntro=9; 
	final int Say=10; 
	final int Members=11; 
	final int Jiejie=1;
	final int MemberBack=2;
	int member=1;
	final int Doctor=12; 
	final int Earned=13; 
	final int Work=14; 
	final int Yes=1; 
	final int No=2; 
	final int Decline=15;
	/**
	 * Yes/No cursor of the work prompt; it starts at 0, which highlights nothing until a left,
	 * right, up or down press sets it to 1 or 2.
	 */
	int work;
	final int Suan=16;
	final int YES=17;
	int action=1;
	/**
	 * Time in ms when the current timed screen began; timed screens compare currentTimeMillis()
	 * against it.
	 */
	long star;
	/**
	 * Cleared by a paid workout; while it is false, the workout menu shows the once-a-week notice
	 * instead of its options.
	 */
	boolean task = true;
	/**
	 * Set when the player works or picks a workout; the Back option then calls city.timeUp(),
	 * sends the player Home instead of to the City, and clears it.
	 */
	boolean dothings=false;
	/**
	 * Cleared after working, until the week wraps. The Work screen then shows the once-a-week
	 * notice.
	 */
	boolean worktask=true;

	

	/**
	 * Loads the three pictures; an IOException is only printed, leaving the images null.
	 */
	public Gymnasiunm(CityStage city){
		this.city=city;
		try {
			imgb=Image.createImage("/res/jianshen.png");
			imgc=Image.createImage("/res/coach.png");
			imgd=Image.createImage("/res/waiter_r.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	//运动菜单
	public void increaseChoiceMenu(){
		//运动
		if(Choice==4){
			Choice=1;
		}else{
			Choice++;
		}
	}
	/**
	 * Choice cycles over the four workout rows: down wraps 4 to 1 and up wraps 1 to 4.
	 */
	public void reduceChoiceMenu(){
		//运动
		if(Choice==1){
			Choice=4;
		}else{
			Choice--;
		}
	}
	//健身房主菜单
	public void increaseTalkPerson(){
		// With job 3 the menu has four rows and talkto wraps over 1 to 4; otherwise there are
		// three rows and it wraps from 4 back to 2, skipping 1.
		if (this.city.playerboy.job == 3) {
			if (talkto == 4) {
				talkto = 1;
			} else {
				talkto++;
			}

		} else {
			if (talkto == 4) {
				talkto = 2;
			} else {
				talkto++;
			}
		}
	}

	public void reduceTalkPerson() {
		if (this.city.playerboy.job == 3) {
			
			if (talkto == 1) {
				talkto = 4;
			} else {
				talkto--;
			}

		} else {
			
			// The <= 2 test also catches the starting value 1, so the first up press on a fresh
			// menu lands on back (4).
			if (talkto <= 2) {
				talkto = 4;
			} else {
				talkto--;
			}
		}
	}
	
	public void reduceMember() {
		// member
		if (member == 1) {
			member = 2;
		} else {
			member--;
		}
	}
	public void increaseMember() {
		// member
		if (member == 2) {
			member = 1;
		} else {
			member++;
		}
	}
	//寻问教练
	public void increaseTalk_coach() {
		// 问候服务生
		if (inquire == 1) {
			inquire = 2;
		} else {
			inquire--;
		}

	}

	/**
	 * With two rows, this method and increaseTalk_coach both just toggle inquire between 1 and 2.
	 */
	public void reduceTalk_coach() {
		// 问候服务生

		if (inquire == 2) {
			inquire = 1;
		} else {
			inquire++;
		}
	}
	/**
	 * Left and Right both toggle work between 1 and 2; from the starting 0, Left gives 1 (Yes) and
	 * Right gives 2 (No).
	 */
	public void Left() {
		// 工作
		if (work == 1) {
			work = 2;
		} else {
			work=1;
		}
	}
	public void Right() {
		// 工作
		if (work == 2) {
			work = 1;
		} else {
			work=2;
		}
	}
	public void reduceFinals() {
		// Up key: moves the cursor of whichever menu draw shows, and timed message screens ignore
		// it. On Work, up acts like Right.
		switch (draw) {
		//主菜单
		case Talkto:
			reduceTalkPerson();		
			break;
			//选择菜单
		case Choiceto:
			reduceChoiceMenu();
			break;
			//询问服务生
		case Inquire:
			reduceTalk_coach();
			break;
		case Members:
			reduceMember();
			break;
		case Work:
			Right();
			break;
			
		}
		
	}
	public void increaseFinals() {
		// Down key counterpart; on Work it acts like Left.
		switch (draw) {
		//主菜单
		case Talkto:
			increaseTalkPerson();
			break;
		case Inquire:
			//询问服务生
			increaseTalk_coach();
			break;
		case Choiceto:
			//选择菜单
			increaseChoiceMenu();
			break;
		case Members:
			increaseMember();
			break;
		case Work:
			Left();
			break;
		}
		
	}

	public void drawSelf(Graphics g)  {

		// Clears to green, then paints the gym background under the per-screen layer; draw values
		// with no case, such as City or Action, show only the background.
		g.setColor(0xff00);
		g.fillRect(0, 0, city.getWidth(), city.getHeight());
		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_ITALIC,
				Font.SIZE_MEDIUM));
		g.drawImage(imgb, 0, 0, 0);
		switch (draw) {
		case Talkto:
			MainMenu(g);
			break;
		case Choiceto:
			ChoiceMenu(g);
			break;
		case Inquire:
			inquire(g);
			break;
		case Sport:
			SportMenu(g);
			break;
			case Ask:
				Ask(g);
				break;
		case SportIntro:
			sport(g);
			break;
		case Say:
			say(g);
			break;
		case Warning:
			coach(g);
			break;
			case Members:
				members(g);
				break;
		case Earned:
			earned(g);
			break;
		case Doctor:
			doctor(g);
			break;
		case Work:
			Work(g);
			break;
			case Decline:
				decline(g);
				break;
		}
	}
	
	/**
	 * After 3 s it returns to the main menu through initeMenu, which also resets the cursors.
	 */
	public void finishAction() {
		if (System.currentTimeMillis() - star > 3000) {	
			initeMenu();
		}
	}

    
	
	public void decline(Graphics g){

		g.drawImage(imgd, 0, 148, 0);
		g.drawImage(city.table, 35, 100, 0);
		g.drawString("还是不要了", 50, 110, 0);
		g.drawString("改天再来吧", 50, 125, 0);
		// Returns after 2 s without restarting star or resetting the cursors.
		if (System.currentTimeMillis() - star > 2000) {
			draw = Talkto;
		}
	}

	public void earned(Graphics g) {

		g.drawImage(imgd, 0, 148, 0);
		g.drawImage(city.table, 35, 100, 0);
		g.drawString("工作了一天", 55, 110, 0);
		g.drawString("您挣钱了+250", 50, 125, 0);
		if (System.currentTimeMillis() - star > 2000) {
			draw = Talkto;
		}
	}
	public void prompt(Graphics g){
		g.drawImage(imgd, 0, 148, 0);
		g.drawImage(city.table, 35, 100, 0);
		g.drawString("工作增加您的收入", 50, 110, 0);
		g.drawString("身体好是最大的本钱", 50, 125, 0);
	}
	public void Work(Graphics g){
		// The Yes/No highlight is drawn at x 60 for work 1 and at 60+46 for work 2, over the
		// dialog table.
		if(worktask){
			prompt(g);
			g.drawImage(city.playboy, 0, 148, 0);
			g.drawImage(city.dialogtable, 60, 160, 0);
			switch(work){
			case 1 :
				g.drawImage(city.selecteditem1, 60, 160, 0);break;
			case 2 :
				g.drawImage(city.selecteditem2, 60+46, 160, 0);break;
			}	
		}
		// The notice leaves through finishAction, so after 3 s the main menu comes back with its
		// cursors reset.
		if(!worktask){
			g.drawImage(imgd, 0, 148, 0);
			g.drawImage(city.table, 40, 100, 0);
			g.drawString("抱歉你已经做过了", 50, 110, 0);
			g.drawString("每周只能工作一次", 50, 130, 0);
			finishAction();
		}
	}
	public void ChoiceMenu(Graphics g){
		// Rows sit 25 px apart at y 108, 133, 158 and 183; the selected row is drawn again on top
		// with menu_b.
		if(task)
		{
			g.drawImage(city.menu_a, 116, 160 - 52, 0);
			g.drawString("跳  舞", 116 + 9, 160 - 52, 0);
			g.drawImage(city.menu_a, 116, 160 - 27, 0);
			g.drawString("跑  步", 116 + 9, 160 - 27, 0);
			g.drawImage(city.menu_a, 116, 160 - 2, 0);
			
			g.drawString("武  术", 116+9, 160 - 2, 0);
			g.drawImage(city.menu_a, 116, 160 + 23, 0);
			
			g.drawString("返  回", 116 + 9, 160 + 23, 0);
			
			switch(Choice){
			case 1 :
				g.drawImage(city.menu_b, 116, 160 - 52, 0);
				g.drawString("跳  舞", 116 + 9, 160 - 52, 0);
				break;
			case 2 :
				g.drawImage(city.menu_b, 116, 160 - 27, 0);
				g.drawString("跑  步", 116 + 9, 160 - 27, 0);				
				break;
			case 3 :
				g.drawImage(city.menu_b, 116, 160 - 2, 0);		
				g.drawString("武  术", 116+9, 160 - 2, 0);			
				break;
			case 4 :		
				g.drawImage(city.menu_b, 116, 160 + 23, 0);	
				g.drawString("返  回", 116 + 9, 160 + 23, 0);
				break;
			}
		}
		if(!task)
		{
			g.drawImage(imgd, 0, 148, 0);
			g.drawImage(city.table, 35, 100, 0);
			g.drawString("抱歉您已经做过了", 50, 110, 0);
			g.drawString("每周只能做一次哦", 50, 125, 0);
			// toMainMenu leaves after 2 s and restarts star.
			toMainMenu();
		}
	}
	
	public void SportMenu(Graphics g){
		g.setColor(0xfff00);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_LARGE));
		// Shows the result of the row chosen in ShowMenu, with a fixed text per row; after 3 s it
		// returns to the main menu and keeps the cursors.
		switch(Choice){		
		case 1 :
			g.drawImage(imgc, 0, 148, 0);
			g.drawImage(city.table, 40, 100, 0);
			g.drawString("您的体力+1", 66, 105, 0);
			g.drawString("继续努力!", 70, 125, 0);
			
			break;
		case 2 :			
			g.drawImage(imgc, 0, 148, 0);
			g.drawImage(city.table, 40, 100, 0);
			g.drawString("您的体力+2", 66, 105, 0);
			g.drawString("继续努力!", 70, 125, 0);
			
			break;
		case 3 :			
			g.drawImage(imgc, 0, 148, 0);
			g.drawImage(city.table, 40, 100, 0);
			g.drawString("您的体力+3", 66, 105, 0);
			g.drawString("继续努力!", 70, 125, 0);
			
			
			break;		
		case 4 :	
			g.drawImage(imgc, 0, 148, 0);
			g.drawImage(city.table, 40, 100, 0);
			g.drawString("好累！回去休息", 60, 105, 0);
			g.drawString("继续努力!", 75, 125, 0);
			
			
			break;
		} 
		if (System.currentTimeMillis() - star > 3000) {		
			draw = Talkto;
		}
	}
	public void Ask(Graphics g){
		// Row 1 shows the waiter's question and row 2 the coach's goodbye; both leave through
		// finishAction after 3 s.
		switch(inquire){		
		case 1 :
			g.drawImage(imgd, 0, 140, 0);
			g.drawImage(city.table, 35, 110, 0);
			g.drawString("你知道她在哪么?", 60, 120, 0);
			break;
		case 2 :			
			g.drawImage(imgc, 0, 140, 0);
			g.drawString("我该回去了", 35, 110, 0);
			break;
		}
	
		finishAction();
	}
	public void members(Graphics g){
		g.drawImage(city.menu_a, 116, 160 - 2, 0);
		g.drawString("杰  杰", 116 + 14, 160 - 2, 0);
		g.drawImage(city.menu_a, 116, 160 + 23, 0);
		g.drawString("返  回", 116 + 14, 160 + 23, 0);		
		switch(member){
		case 1 :
			g.drawImage(city.menu_b, 116, 160 - 2, 0);
			g.drawString("杰  杰", 116 + 14, 160 - 2, 0);
			break;
		case 2 :			
			g.drawImage(city.menu_b, 116, 160 + 23, 0);
			g.drawString("返  回", 116 + 14, 160 + 23, 0);
			break;
		}
	}
	
	/**
	 * With job 3 the talk row moves up one slot to make room for the work row, so the same talkto
	 * value maps to a different label depending on the job.
	 */
	public void MainMenu(Graphics g){
		//工作
		if (this.city.playerboy.job == 3) {
			g.drawImage(city.menu_a, 116, 160-52, 0);
			g.drawString("谈 话", 116 + 14, 160-52, 0);
		} else {				
			g.drawImage(city.menu_a, 116, 160-27, 0);
			g.drawString("谈 话", 116 + 14, 160-27, 0);
		}
		
		g.drawImage(city.menu_a, 116, 160-2, 0);
		g.drawString("运 动", 116 + 14, 160-2, 0);	
		
		g.drawImage(city.menu_a, 116, 160+23, 0);
		g.drawString("返 回", 116 + 14, 160+23, 0);

		
		if (this.city.playerboy.job == 3) {
			g.drawImage(city.menu_a, 116, 160-27, 0);
			g.drawString("工作", 116 + 14, 160-27, 0);
			
			switch (talkto) {
			case 1:
				g.drawImage(city.menu_b, 116, 160-52, 0);
				g.drawString("谈 话", 116 + 14, 160-52, 0);
				break;
			case 2:
				g.drawImage(city.menu_b, 116, 160-27, 0);
				g.drawString("工作", 116 + 14, 160-27, 0);
				break;
			case 3:
				g.drawImage(city.menu_b, 116, 160-2, 0);
				g.drawString("运 动", 116 + 14, 160-2, 0);
				break;
			case 4:
				g.drawImage(city.menu_b, 116, 160+23, 0);
				g.drawString("返 回", 116 + 14, 160+23, 0);
				break;
			}
			
		} else {
			
			// There is no case 1 here: on a fresh menu with talkto 1 no row is highlighted, though
			// fire still opens Members.
			switch (talkto) {

			case 2:
				g.drawImage(city.menu_b, 116, 160-27, 0);
				g.drawString("谈 话", 116 + 14, 160-27, 0);
				break;
			case 3:
				g.drawImage(city.menu_b, 116, 160-2, 0);
				g.drawString("运 动", 116 + 14, 160-2, 0);
				break;
			case 4:
				g.drawImage(city.menu_b, 116, 160+23, 0);
				g.drawString("返 回", 116 + 14, 160+23, 0);
				break;
			}
		}

	}
	public void inquire(Graphics g){

		//询问教练
		g.drawImage(city.menu_a, 116,160, 0);
		g.drawString("询 问", 116 + 14, 160, 0);
		g.drawImage(city.menu_a, 116,160+25, 0);
		g.drawString("返 回", 116 + 14,160+25, 0);
		switch(inquire){
		case 1 :
			g.drawImage(city.menu_b, 116, 160, 0);
			g.drawString("询 问", 116 + 14, 160, 0);
			break;
		case 2 :
			g.drawImage(city.menu_b, 116, 160+25, 0);
			g.drawString("返 回", 116 + 14, 160+25, 0);			
			break;
		}
	}
	public void coach(Graphics g){
		g.setColor(0xfff00);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_LARGE));
		g.drawImage(imgd, 0, 148-3, 0);
		g.drawImage(city.table, 35, 102, 0);
		g.drawString("注意您的体力〈20", 50, 110, 0);
		g.drawString("小心您会受伤呦", 50, 126, 0);
		finishAction();
	}
	public void sport(Graphics g){
		g.drawImage(imgd, 0, 148, 0);
		g.drawImage(city.table, 40, 102, 0);
		g.drawString("请您选择运动的种类", 55, 110, 0);
		g.drawString("身体是最大的本钱", 65, 130, 0);
		finsh1();
	}
	
	public void say(Graphics g) {

		g.drawImage(imgd, 0, 148, 0);
		g.drawImage(city.table, 35, 110, 0);
		g.drawString("抱歉!您的金钱不足", 35, 120, 0);
		finsh1();
	}
	public void doctor(Graphics g) {
		g.setColor(0xfff00);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_LARGE));
		// Drawn over the gym background using the hospital picture; finsh2 then hands over to
		// city.getStage() after 3 s.
		g.drawImage(city.hospital.hospitalpic, 0, 0, 0);
		g.drawImage(city.playgirlA, 0, 148, 0);
		g.drawImage(city.table, 40, 100, 0);
		g.drawString("抱歉！您的体力不足", 45, 110, 0);
		g.drawString("您需要疗养一段时间", 50, 125, 0);
		finsh2();
	}
	/**
	 * Fire key: acts on the highlighted row of the current screen, usually by changing draw and
	 * stamping star so that a timed screen starts.
	 */
	public void ShowMenu() {
		// 选择菜单
		switch (draw) {
		// An id of 0 is treated as the main menu and handled in the same pass.
		case 0:
			draw = Talkto;
			// falls through to the main menu handling
		case Talkto:
			// Row 2 opens Work only with job 3; otherwise it is the talk row and opens Members, as
			// row 1 does.
			if(talkto==Talk_coach){
				if (city.playerboy.job == 3) {
					draw = Work;
					star = System.currentTimeMillis();	
				} else {
					draw = Members;
					star = System.currentTimeMillis();	
				}

			}
			if(talkto==Talk_member){
				draw = Members;
				star = System.currentTimeMillis();	
			}
			if(talkto==Play_sport){
				draw = SportIntro;
				star = System.currentTimeMillis();	
			}
			// Leaving: timeUp runs and the player goes Home only if dothings is set; either way
			// the menu is reset for the next visit.
			if (talkto == Back) {
				if (dothings) {
					city.timeUp();
					city.place = city.Home;
					dothings = false;
				} else {
					city.place = city.City;
				}
				city.playerboy.print();
				initeMenu();					
			}
			break;
			// City and Members share the Members branch, so after City the draw value is always
			// replaced by Talkto or Warning.
			case City:
				if(give_things==Goback){
					draw = Talkto;
				}else{
					star = System.currentTimeMillis();
					draw = Action;
				}
				// falls through to the Members handling
			case Members:
				if(member==MemberBack){
					draw = Talkto;
				}else{
					draw = Warning;
					star = System.currentTimeMillis();	
				}
						break;
			// Each workout first checks money and then checks power. The power check runs last, so
			// Doctor replaces Say or Sport. Under the once-a-week notice (task false) the key does
			// nothing.
			case Choiceto:
				if(!task){
					break;
				}
				// Back (4) ends on Sport below, whose fourth message shows for 3 s before the main
				// menu.
				if(Choice==4){
					draw = Talkto;
				}
				star = System.currentTimeMillis();
				if(Choice==1){
					// Example: with 250 money, dance shows Say and runs no workout; with 300 it
					// calls Gymnasium() and uses up the week's turn.
					if(city.playerboy.money<300){
						draw = Say;
						star = System.currentTimeMillis();
					}else{
						draw=Sport;
						task=false;
						star = System.currentTimeMillis();	
						city.playerboy.Gymnasium();
						dothings=true;
					}
					// Power is read after the workout call. Doctor goes to the hospital after 3
					// s (finsh2).
					if(city.playerboy.physical_power < 20){
						draw = Doctor ;			
					}
					// Set even when the player could not pay, so a later Back still takes the home
					// path.
					dothings=true;
				}
				// Running and wushu work the same way with costs of 500 and 800 and power limits
				// of 30 and 40, but they call the player method before changing draw.
				if(Choice==2){
					if(city.playerboy.money<500){
						draw = Say;
						star = System.currentTimeMillis();
					}else{
						city.playerboy.Gymnasium1();
						draw=Sport;
						task=false;
						star = System.currentTimeMillis();	
						dothings=true;
					}
					if(city.playerboy.physical_power < 30) {
						draw = Doctor ;			
					}
					dothings=true;
				}
				if(Choice==3){
					if(city.playerboy.money<800){
						draw = Say;
						star = System.currentTimeMillis();
					}else{
						city.playerboy.Gymnasium2();
						draw=Sport;
						task=false;
						star = System.currentTimeMillis();	
						dothings=true;
					}
					if(city.playerboy.physical_power < 40) {
						draw = Doctor ;			
					}
					dothings=true;
				}
				if(Choice==4){
					draw=Sport;
					star = System.currentTimeMillis();
				}			
				break;		
			case Inquire:
				// Values of inquire other than 1 and 2 leave draw unchanged.
				if(inquire==askfor){
					star = System.currentTimeMillis();
					draw = Ask;
				}
				if(inquire==home){
					draw = Talkto;
				}
				break;
			case Work:
				// Working uses up this week's turn (worktask) before the earnings screen is shown.
				// Under the once-a-week notice (worktask false) the key does nothing.
				if(!worktask){
					break;
				}
				if(work==Yes){
					worktask=false;
					dothings=true;
					draw = Earned;	
					city.playerboy.Work();
					star = System.currentTimeMillis();
				}
				if(work==No){
					draw = Decline;	
					star = System.currentTimeMillis();
				}
				break;
		default:
			break;
		}
	}
	
	/**
	 * Up and down move the cursor of the current menu, and fire acts on the highlighted row.
	 */
	public void changeGymnasiunm(int key) {
		
		// Left and right toggle work on every screen, not just on Work.
		if (key == CityStage.KEYCODE_DIRECT_UP) {
			this.reduceFinals();		
		}
		
		if (key == CityStage.KEYCODE_DIRECT_DOWN) {
			this.increaseFinals();			
		}	
		if (key == CityStage.KEYCODE_DIRECT_FIRE) {
			this.ShowMenu();
		}
		if (key == CityStage.KEYCODE_DIRECT_RIGHT) {
			this.Right();
		}
		if (key == CityStage.KEYCODE_DIRECT_LEFT) {
			this.Left();
		}
	}
	/**
	 * Resets only the main and workout cursors and the screen; member, inquire, work and both
	 * once-a-week flags keep their values.
	 */
	public void initeMenu(){
		talkto=1;
		Choice=1;
		draw=Talkto;
		sportto=1;
	}
	/**
	 * Switches to Inquire after 3 s without restarting star.
	 */
	public void finsh(){
		if (System.currentTimeMillis() - star > 3000) {		
			draw=Inquire;
		}	
	}
	
	public void finsh1(){
		if (System.currentTimeMillis() - star > 3000) {		
			// Restarts star so that the Choiceto screen, and any notice shown from it, is timed
			// from this moment.
			star = System.currentTimeMillis();
			draw=Choiceto;
		}	
	}
	
	public void toMainMenu(){
		if (System.currentTimeMillis() - star > 2000) {		
			star = System.currentTimeMillis();	
			draw=Talkto;
		}	
	}
	
	/**
	 * Sends the player out of the gym: after 3 s it sets city.position to 1, calls city.getStage()
	 * and restarts star.
	 */
	public void finsh2(){
		if (System.currentTimeMillis() - star > 3000) {	
			draw=Talkto;
			city.position=1;
			city.getStage();
			star = System.currentTimeMillis();	
			
		}
	}
	
}
