/*
 * A full-screen canvas that acts as the game's hub. It builds every place object, loads the shared
 * images, and starts a thread that repaints about ten times a second. The int field place picks
 * which place object draws the screen and gets key presses. The left soft key opens a system menu
 * drawn over the current place. On the city map, position 1 to 10 marks a building, and the fire
 * key sets place to that building's stage. timeUp moves a weekday, date and month calendar forward
 * and reopens tasks when the week wraps.
 */
package src;

import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CityStage extends FullCanvas implements Runnable 
{
	/**
	 * Codes compared with keyPressed's argument. The negative values are the direction, fire and
	 * soft keys; 42, 35 and 48 to 57 are the character codes of '*', '#' and the digits 0 to 9.
	 */
	public static final byte KEYCODE_DIRECT_UP = -1;
	public static final byte KEYCODE_DIRECT_DOWN = -2;
	public static final byte KEYCODE_DIRECT_LEFT = -3;
	public static final byte KEYCODE_DIRECT_RIGHT = -4;
	public static final byte KEYCODE_DIRECT_FIRE = -5;
	public static final byte KEYCODE_LEFT_SOFTKEY = -6;
	public static final byte KEYCODE_RIGHT_SOFTKEY = -7;
	public static final byte KEYCODE_STAR = 42;
	public static final byte KEYCODE_WELL = 35;
	public static final byte KEYCODE_ZERO = 48;
	public static final byte KEYCODE_LEFT_UP = 49;
	public static final byte KEYCODE_UP = 50;
	public static final byte KEYCODE_RIGHT_UP = 51;
	public static final byte KEYCODE_LEFT = 52;
	public static final byte KEYCODE_FIRE = 53;
	public static final byte KEYCODE_RIGHT = 54;
	public static final byte KEYCODE_LEFT_DOWN = 55;
	public static final byte KEYCODE_DOWN = 56;
	public static final byte KEYCODE_RIGHT_DOWN = 57;
	/**
	 * paint sets menufont at the start of every frame, so each place draws with it unless it sets
	 * its own font.
	 */
	Font menufont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
	Font actionfont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, 0);

	Thread thread;
	SoundManager sound;
	Menu mu;
	PersonalityFile p;
	CorpEvent event;
	TheMIDlet mid;
	PlayBoy playerboy;
	Market market;
	HospitalStage hospital;
	SaloonStage saloon;
	HomeStage home;
	RestaurantStage restaurant;
	Gambler gambler;
	LibraryStage library;
	Gymnasiunm gymn;
	ParkStage park;
	Street street;
	PlayerSelect selectperson;
	principally_task task ;

	Image citypic;
	Image menu_a;
	Image menu_b;
	Image table;
	Image dialogtable;
	Image rectangle;
	Image selecteditem1;
	Image selecteditem2;
	Image hosp;
	Image restp;
	Image salp;
	Image palap;
	Image homp;
	Image parp;
	Image markp;
	Image libp;
	Image gamp;
	Image strp;
	Image strcharA;
	Image strcharB;
	Image houses;
	Image camera;
	Image playboy;
	Image playboyA;
	Image playboyB;
	Image playboyC;
	Image playgirl;
	Image playgirlA;
	Image playgirlB;
	Image playgirlC;
	
	/**
	 * x keeps the screen width read once in the constructor; placeA keeps the place to return to
	 * when the Looking view closes.
	 */
	int x;
	int placeA;
	/**
	 * True while the system menu is shown; paint then draws the menu over the place, and
	 * keyPressed sends keys to changeSysMenu instead of the place.
	 */
	boolean Sys=false;

	/**
	 * mainmenu chooses the menu page, Mainsys (three-item list) or Decide (yes/no). mainitem runs
	 * 1 to 3 and decide runs 1 to 2.
	 */
	int mainmenu=1;
	final int Mainsys = 1;
	int mainitem=1;
	final int Query= 1;
	final int Save = 2;
	final int Quit = 3;
	final int Decide= 2;
	int decide = 1;
	final int Yes = 1;
	final int No= 2;
	/**
	 * Cursor on the city map, 1 to 10; it starts at 5, the Home building.
	 */
	int position=5;
	/**
	 * Values for place; Hospital (1) and Home (10) also serve as the lower and upper bounds of the
	 * map cursor in getCityDirect.
	 */
	final int City= 0;
	final int Hospital=1;
	final int Street = 2;
	final int Market=3;
	final int Restaurant = 4;
	final int Library=5;
	final int Park=6;
	final int Bar=7;
	final int Palaestra=8;
	final int Gambler=9;
	final int Home=10;
	final int Select=11;
	final int Menu=12;
	final int Looking=13;
	/**
	 * Starting on Menu makes the game open on the main menu rather than the city map.
	 */
	int place=Menu;

	boolean alive =false;
	Random r = new Random();

	/**
	 * date runs 1 to 30, day is the weekday 1 to 7, and month runs 1 to 12.
	 */
	int date=1;
	int day=1;
	int month=11;
	/**
	 * Each place object is given this canvas so it can read and change shared state such as place.
	 * The thread starts last, after the images have loaded.
	 */
	public CityStage(TheMIDlet mid) {
		this.mid=mid;
		thread = new Thread(this);
		x=getWidth();
		playerboy = new PlayBoy(this);
		mu = new Menu(this,mid);
		hospital = new HospitalStage(this);
		market = new Market(this);
		home = new HomeStage(this);
		saloon = new SaloonStage(this);
		restaurant = new RestaurantStage(this);
		gambler = new Gambler(this);
		selectperson = new PlayerSelect(this);
		library = new LibraryStage(this);
		gymn=new Gymnasiunm(this);
		park= new ParkStage(this);
		street=new Street(this);
		p=new PersonalityFile(this.mid,this);
		task=new principally_task(this);
		event=new CorpEvent(this);
		sound = new SoundManager();

		// An IOException stops the rest of this block, so the failing image and every image after
		// it stay null.
		try {

			playboyA=Image.createImage("/res/playerboyA.png");
			playboyB=Image.createImage("/res/playerboyB.png");
			playboyC=Image.createImage("/res/playerboyC.png");
			playgirlA=Image.createImage("/res/playergirlA.png");
			playgirlB=Image.createImage("/res/playergirlB.png");
			playgirlC=Image.createImage("/res/playergirlC.png");
			selecteditem1=Image.createImage("/res/selecteditem1.png");
			selecteditem2=Image.createImage("/res/selecteditem2.png");
			dialogtable=Image.createImage("/res/dialogtable.png");
			rectangle=Image.createImage("/res/rectangle.png");
			table=Image.createImage("/res/table.png");
			menu_a=Image.createImage("/res/menu-1.png");
			menu_b=Image.createImage("/res/menu-2.png");
			citypic=Image.createImage("/res/city.png");
			camera=Image.createImage("/res/comera.png");
			houses=Image.createImage("/res/houses.png");
			strcharA=Image.createImage("/res/strcharA.png");
			strcharB=Image.createImage("/res/strcharB.png");
			strp=Image.createImage("/res/strp.png");
			hosp=Image.createImage("/res/hosp.png");
			restp=Image.createImage("/res/restp.png");
			salp=Image.createImage("/res/salp.png");
			palap=Image.createImage("/res/palap.png");
			homp=Image.createImage("/res/homp.png");
			parp=Image.createImage("/res/parp.png");
			markp=Image.createImage("/res/markp.png");
			libp=Image.createImage("/res/libp.png");
			gamp=Image.createImage("/res/gamp.png");
			// The boy figure starts with the first of its three images.
			playboy=playboyA;


		} catch (IOException e) {
			e.printStackTrace();
		}

		start();
	}
	/**
	 * alive must be true before the thread starts, or run's loop would end at once.
	 */
	public void start() {

		alive=true;
		thread.start();

	}

	/**
	 * Clears the screen to white and hands drawing to the object chosen by place; the system menu
	 * is drawn last so it lies on top.
	 */
	protected void paint(Graphics g){
		  g.setColor( 0xFFFFFF);
		  g.setFont(menufont);
		g.fillRect(0,0,getWidth(),getHeight());
	

		switch (place) {
		case City:
			this.drawCityStage(g);
			
			break;
		case Hospital:
			hospital.drawHospital(g);
			
			break;
		case Street:
			street.drawSelf(g);
			
			break;
		case Market:
			market.drawMarket(g);
			
			break;
		case Restaurant:
			restaurant.drawRestaurant(g);
			
			break;
		case Library:
			library.drawLibrary(g);
			break;
		case Park:
			park.drawPark(g);
			break;
		case Bar:
			saloon.drawSaloon(g);
			break;
		case Palaestra:
			gymn.drawSelf(g);
			break;
		case Gambler:
			gambler.drawGambler(g);
			break;
		case Home:
			home.drawHome(g);
			break;
		case Select:
			selectperson.paint(g);
			break;
		case Menu:
			mu.paint(g);
			break;
		case Looking:
			home.Looking(g);
			break;
		default:
			break;
		}
		if (Sys)this.drawSystemic(g);
		
	}
	/**
	 * The left soft key opens the menu in any place but Looking; the right soft key closes it and
	 * is then also passed to the current place's handler.
	 */
	public void keyPressed(int k) {
		if(k==KEYCODE_LEFT_SOFTKEY&&place!=Looking)Sys=true;
		if(k==KEYCODE_RIGHT_SOFTKEY)Sys=false;
		if(Sys)this.changeSysMenu(k);
		else
			switch (place) {
		case City:
			this.getCityDirect(k);
			
			break;
		case Hospital:
			hospital.changeHospitalMenu(k);
			
			break;
		case Street:
			street.changeStreetMenu(k);
			
			break;
		// Every key press here keeps the tune number in lastMidi first, stops another place's
		// tune, and plays this place's tune if it is not playing yet.
		case Market:
			market.changeMarketMenu(k);
			sound.lastMidi=sound.midi;
			if(sound.midi!=1){
				sound.stopSound();
				sound.midi=1;
			}
			sound.playBackGroundMid();
			
			break;
		case Restaurant:
			restaurant.changeRestauMenu(k);
			
			break;
		case Library:
			
			// Library and Park follow the same tune pattern as Market, with tune numbers 2 and 0.
			library.changeLibraryMenu(k);
			sound.lastMidi=sound.midi;
			if(sound.midi!=2){
				sound.stopSound();
				sound.midi=2;
			}
			sound.playBackGroundMid();
			break;
		case Park:
			park.changeParkMenu(k);
			sound.lastMidi=sound.midi;
			if(sound.midi!=0){
				sound.stopSound();
				sound.midi=0;
			}
			sound.playBackGroundMid();
			break;
		case Bar:
			saloon.changeBarMenu(k);
			break;
		case Palaestra:
			gymn.changeGymnasiunm(k);
			break;
		case Gambler:
			gambler.changeGamblerMenu(k);
			break;
		case Home:
			home.changeHomeMenu(k);
			break;
		case Select:
			selectperson.queryPlayer(k);
			break;
		case Menu:
			mu.changMainMenu(k);
			break;
		// Any key ends the Looking view, returns to the place saved in placeA and reopens the
		// system menu it came from.
		case Looking:
			Sys=true;
			place=placeA;
			break;
		default:
			break;
			}
	}
	/**
	 * Each page draws menu_a rows 25 pixels apart from y 5, then menu_b over the chosen row. The
	 * labels read query, save record and quit game, or yes and no.
	 */
	public void drawSystemic(Graphics g){
		switch (mainmenu) {
		case Mainsys:
			// i from 1 to 3 gives rows at y 5, 30 and 55.
			for(int i=1,y=5;i<=3;i++,y+=25)
				g.drawImage(menu_a, 0, y, 0);
			switch (mainitem) {
			case Query:
				g.drawImage(menu_b, 0, 5, 0);
				break;
			case Save:
				g.drawImage(menu_b, 0, 30, 0);
				break;
			case Quit:
				g.drawImage(menu_b, 0, 55, 0);
				break;
			default:
				break;
			}
			g.drawString("查    询", 0, 5, 0);
			g.drawString("记录保存", 0,30 , 0);
			g.drawString("退出游戏", 0, 55, 0);
			break;
		case Decide:
			for(int i=1,y=5;i<=2;i++,y+=25)
				g.drawImage(menu_a, 0, y, 0);
			switch (decide) {
			case Yes:
				g.drawImage(menu_b, 0, 5, 0);
				break;
			case No:
				g.drawImage(menu_b, 0, 30, 0);
				break;
			default:
				break;
			}
			g.drawString("是", 25, 5, 0);
			g.drawString("否", 25, 30, 0);
			break;
		default:
			break;
		}
	}
	public void drawCityStage(Graphics g){
		g.drawImage(citypic,0,0,0);

		
		// The street figure is drawn on every frame; position 10 draws a second figure at almost
		// the same spot.
		g.drawImage(strcharA,51, 193, 0);
		
		g.drawImage(houses, 2, 17, 0);
		// highlight the building at the current map position
		switch (position) {
		case 1:
			g.drawImage(hosp,5, 18, 0);
			break;
		case 2:
			g.drawImage(restp,64, 17, 0);
			break;
		// The street highlight covers part of the map, so houses is drawn again afterwards to keep
		// the buildings on top.
		case 10:
			g.drawImage(strp, 0, 27, 0);
			g.drawImage(strcharB,50, 193, 0);
			g.drawImage(houses, 2, 17, 0);
			break;
		case 3:
			g.drawImage(salp,119, 15, 0);
			break;
		case 4:
			g.drawImage(palap, 0, 48, 0);
			break;
		case 5:
			g.drawImage(homp, 50, 52, 0);
			break;
		case 6:
			g.drawImage(parp,114, 60, 0);
			break;
		case 7:
			g.drawImage(markp, 0, 95, 0);
			break;
		case 8:
			g.drawImage(libp,61, 93, 0);
			break;
		case 9:
			g.drawImage(gamp,118, 104, 0);
			break;
		default:
			break;
		}
		if(Sys)this.drawSystemic(g);
	}
	/**
	 * Called by timeUp each time the weekday wraps from 7. It sets the task and offer flags of the
	 * places again and puts the hospital doctor dialog back to its first step.
	 */
	public void openTasks() {
		street.givetask=true;
		street.robtask=true;
		gymn.task=true;
		gymn.worktask=true;
		hospital.finishjob=false;
		hospital.havejobA=false;
		hospital.havejobB=false;
		hospital.doctordialog=1;
		hospital.Bigjob=true;
		hospital.toucha=true;
		hospital.kissa=true;
		hospital.invitea=true;
		library.task=true;
		library.bigtask=true;
		library.toucha=true;
		library.kissa=true;
		library.invitea=true;
		market.bigjob=true;
		saloon.task=true;
		saloon.exert=true;
		saloon.toucha=true;
		saloon.kissa=true;
		saloon.invitea=true;
		park.task=true;
		park.exert=true;
		restaurant.task=true;
		
	}
	/**
	 * Only fire, up and down act here. Up and down move within the current page, and fire selects
	 * an item or confirms a choice.
	 */
	public void changeSysMenu(int key){

		switch (key) {
		case KEYCODE_DIRECT_FIRE:
			switch (mainmenu) {
			case Mainsys:
				switch (mainitem) {
				case Query:
					// placeA remembers where to return; the next key press in Looking sets place
					// back to it.
					placeA=place;
					place=Looking;
					Sys=false;
					break;
				case Save:
					// Save and Quit both open the yes/no page; mainitem still holds which one
					// asked, and Yes acts on it.
					mainmenu=Decide;
					break;
				case Quit:
					mainmenu=Decide;
					break;
				default:
					break;
				}
				break;
			// Any confirm in the Yes/No dialog closes the menu and resets it to the main list.
			// Yes with Save selected keeps the game record, Yes with Quit calls Exit, and the
			// choices in mainitem and decide are not reset.
			case Decide:
				switch (decide) {
				case Yes:
					switch (mainitem) {
					case Save:
						p.save();
						break;
					case Quit:
						
							home.Exit();	
						System.out.println(place);
						break;

					default:
						break;
					}
					break;
				case No:
					switch (mainmenu) {
					case Save:
						break;
					default:
						break;
					}
					break;
				default:
					break;	
				}
				Sys=false;
				mainmenu=Mainsys;
				break;
			default:
				break;
			}
			break;
		// The cursor stops at the ends: mainitem at 3 going down and 1 going up, decide at No and
		// Yes. It never wraps.
		case KEYCODE_DIRECT_DOWN:
			switch (mainmenu) {
			case Mainsys:
				if(mainitem<3)mainitem++;
				break;
			case Decide:
				if(decide==Yes)decide=No;
				break;
			default:
				break;
			}
			break;
		case KEYCODE_DIRECT_UP:
			switch (mainmenu) {
			case Mainsys:
				if(mainitem>1)mainitem--;
				break;
			case Decide:
				if(decide==No)decide=Yes;
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Up and down move by 3 only while the result stays within 1 to 10. Left and right step by 1
	 * and wrap at the ends. Example: from 7, down gives 10; from 8, down would give 11 and is
	 * ignored; right from 10 wraps to 1.
	 */
	public void getCityDirect(int key) {
		if(key==KEYCODE_DIRECT_FIRE)this.getStage();
		if(key==KEYCODE_DIRECT_DOWN)
			if(position+3<=Home)position+=3;
		if(key==KEYCODE_DIRECT_UP)
			if(position-3>=Hospital)position-=3;
		if(key==KEYCODE_DIRECT_RIGHT)
			if(position<Home)position++;
			else position=1;
		if(key==KEYCODE_DIRECT_LEFT)
			if(position>Hospital)position--;
			else position=Home;
			
			
	}
	// enters the stage of the building selected on the city map
	public void getStage(){
		// Besides changing place, the hospital, bar and library pick the girl image shown there.
		// Position 10 leads to the Street stage.
		switch (position) {
		case 1:
			place=Hospital;
			playgirl=playgirlA;
			break;
		case 2:
			place=Restaurant;
			break;
		case 3:
			place=Bar;
			playgirl=playgirlC;
			break;
		case 4:
			place=Palaestra;
			break;
		case 5:
			place=Home;
			break;
		case 6:
			place=Park;
			break;
		case 7:
			place=Market;
			// Counts each entry into the market.
			market.times++;
			break;
		case 8:
			place=Library;
			playgirl=playgirlB;
			break;
		case 9:
			place=Gambler;
			break;
		case 10:
			place=Street;
			break;
			
		default:
			break;
		}
	}
	/**
	 * Advances one day. The weekday runs 1 to 7, and wrapping from 7 reopens all weekly tasks.
	 * Every month has 30 days, so date 30 of month 12 becomes date 1 of month 1. The map cursor
	 * returns to position 5, and Home's feast notice is armed for the new day.
	 */
	public void timeUp() {
		// The about-event flag is set on every day change as well.
		home.aboutevent = true;
		home.feastNotice = true;
		if(day==7)
		{
			day = 1;
			this.openTasks();
		}
		else day++;
		if(date!=30)date++;
		else {
			date=1;
			if(month==12)month=1;
			else month++;
		}
		position=5;
		// The new date, weekday and month are printed to the console.
		System.out.println(date);
		System.out.println(day);
		System.out.println(month);
	}
	/**
	 * Sleeps 100 ms and then asks for a repaint until alive becomes false. An interrupt is only
	 * printed, and the loop keeps running.
	 */
	public void run() {

		while (alive) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			repaint();
		}
	}

}
