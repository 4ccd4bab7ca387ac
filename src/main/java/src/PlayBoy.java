/*
 * Holds the player's stats (money, power, ability, charm, morals, knowledge, and friendliness with
 * three characters) and changes them by fixed amounts for each place visited or action taken. GoTo
 * copies city.place into place, and Getout then runs that place's base activity. initProperty sets
 * the starting values from job, which PlayerSelect.Fire assigns just before calling it. Buying an
 * item sets a have_ flag, and the matching give method clears it and raises friendliness through
 * befriend. No method clamps its results, so a value can drop below zero or grow without limit.
 */
package src;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PlayBoy {
	CityStage city;
	int physical_power;
	int ability, charm;
	//你的体力，能力，魅力

	int fridenly_a = 0;// 与A朋友的亲密度
	/**
	 * Friendliness with B starts at 10, while A and C start at 0, so B is ahead before any action.
	 */
	int fridenly_b = 10;// 与B朋友的亲密度
	int fridenly_c = 0;// 与C朋友的亲密度
	
	int morals;//你的道德
	
	int money;//你的金钱
	int knowledge;//你的知识
	int sex = 1;//性别
	/**
	 * PlayerSelect sets this to the chosen index plus one, so it is 1, 2 or 3 when initProperty
	 * reads it.
	 */
	int job = 1;// 1=P1 2=P2 3=P3
	//角色参数
	

	final int max_Power = 150;
	final int max_Ability = 200;

//---------------背包---------------------------
	boolean active = true;
	
	Image img_a,img_b,img_c,img_d,img_e,img_f;
	Graphics g;
	int draw = 0;
	

	/**
	 * Menu cursor that increaseGivenMenu and reduceGivenMenu keep cycling through 1 to 10.
	 */
	int giveThings;
	final int give_Flower = 1;
	final int give_Choclato = 4;
	final int give_Gift  = 2;
	final int give_Largegift = 3;
	final int back = 5;
	final int giveto = 1;
	 int selected = give_Flower;
    //场景地点
	final int City = 0;
	final int Hospital = 1;
	final int Street = 2;
	final int Market = 3;
	final int Restaurant = 4;
	final int Library = 5;
	final int Park = 6;
	final int Bar = 7;
	final int Palaestra = 8;
	final int Gambler = 9;
	final int Home = 10;
	/**
	 * Set only by GoTo and read by Getout. befriend reads city.place directly, so the two can
	 * differ until GoTo runs.
	 */
	int place;
	
	boolean have_gift = false;
	boolean have_chocolate = false;
	boolean have_largegift = false;
	final int buyFlower = 1;
	final int buyGift = 2;
	final int buyLargegift = 3;
	final int buyChocolate = 4;
	
	final int GiveFlower = 1;
	final int GiveGift  = 2;
	final int GiveChocolate = 4;
	final int GiveLargegift = 3;
	final int GiveJob = 5;
	PlayerSelect ps;

	/**
	 * Wraps forward, so 10 becomes 1.
	 */
	public void increaseGivenMenu() {
		if (giveThings == 10) {
			giveThings = 1;
		} else {
			giveThings++;
		}
	}

	/**
	 * Wraps backward, so 1 becomes 10.
	 */
	public void reduceGivenMenu() {
		if (giveThings == 1) {
			giveThings = 10;
		} else {
			giveThings--;
		}
	}

	public void GoTo() {
		place = city.place;
	}

	/**
	 * Applies the base activity for the stored place. City (0) and any unlisted value match no
	 * case and change nothing. For example, place 4 runs refectory, which costs 300 money and adds
	 * 30 power.
	 */
	public void Getout() {
		switch (place) {
		
		case Hospital:
			hospital();
			break;
		case Street:
			street();
			break;
		case Market:
			Mark();
			break;
		case Restaurant:
			refectory();
			break;
		case Library:
			library();
			break;
		case Park:
			park();
			break;
		case Bar:
			winelist();
			break;
		case Palaestra:
			Gymnasium();
			break;
		case Gambler:
			bestPlace();
			break;
		case Home:
			home();
			break;


		}
	}

	
	public PlayBoy(CityStage stage) {
		this.city = stage;

		Image();
	}

	/**
	 * Branches set different fields: job 1 sets knowledge but not ability, and jobs 2 and 3 set
	 * ability but not knowledge. A field that a branch skips keeps its earlier value, and a job
	 * outside 1 to 3 changes nothing.
	 */
	public void initProperty() {
		if (job == 1)
		{
			money = 2500;
			physical_power = 100;
			knowledge = 0;
			morals = 40;
			charm = 30;
		}
		if (job == 2)
		{
			money = 3500;
			physical_power = 90;
			ability = 60;
			morals = 65;
			charm = 50;
		}
		if (job == 3)
		{
			money = 4000;
			physical_power = 100;
			ability = 50;
			morals = 70;
			charm = 50;
		}
	}

	/**
	 * If any createImage call throws, the exception is swallowed, and that image and every later
	 * one stay null.
	 */
	public void Image() {

		try {
			// 背包部分
			img_a = Image.createImage("/res/z1.png");
			img_b = Image.createImage("/res/z2.png");
			img_c = Image.createImage("/res/z3.png");
			img_d = Image.createImage("/res/z3.png");
			img_e = Image.createImage("/res/z2.png");
			img_f = Image.createImage("/res/z1.png");

		} catch (Exception e) {
		}

	}

	

	public void paint(Graphics g) {

		g.drawString("你没有任何物品", 60, 60, 0);
	}

	/**
	 * The message is drawn only when money is below 10000; otherwise nothing is drawn.
	 */
	public void paint1(Graphics g) {
		if (money < 10000) {
			

			g.drawString("你的条件不足", 60, 60, 0);
		}
		
	}

	public void paint2(Graphics g) {
		
			g.drawString("you have a Flower", 60, 60, 0);
		}
	
	

	/**
	 * Spends 100 money and 5 power only, with no friendliness gain and no item flag change.
	 */
	public void giveFlower() {
		money -= 100;
		physical_power -= 5;
	}

	/**
	 * Reads the stats through city.playerboy rather than through this instance's own fields.
	 */
	public void print() {

		System.out.println(city.playerboy.money);
		System.out.println(city.playerboy.morals);

		System.out.println(city.playerboy.knowledge);
		System.out.println(city.playerboy.charm);
		System.out.println(city.playerboy.physical_power);

		System.out.println(city.playerboy.fridenly_a);
		System.out.println(city.playerboy.fridenly_b);
		System.out.println(city.playerboy.fridenly_c);

	}

	/**
	 * Raises by n the friendliness of the girl met where the player is: the nurse at the hospital,
	 * 丁香 at the library and 月月 at the bar.
	 */
	void befriend(int n) {
		// Picks the counter from city.place: Library raises B, Bar raises C, and every other place
		// raises A.
		if (city.place == Library) {
			fridenly_b += n;
		} else if (city.place == Bar) {
			fridenly_c += n;
		} else {
			fridenly_a += n;
		}
	}

	/**
	 * Clears the chocolate flag, then charges 100 money and 5 power for one point of friendliness.
	 */
	public void giveChocolate() {
		have_chocolate = false;
		physical_power -= 5;
		money -= 100;
		befriend(1);

	}

	/**
	 * The large gift costs 3000 money and gives 10 friendliness, the biggest gain of the give
	 * methods.
	 */
	public void givelargrGift() {
		have_largegift = false;
		physical_power -= 5;
		money -= 3000;
		befriend(10);

	}

	/**
	 * Example: at the library with fridenly_b at 10, this leaves it at 13 and takes 500 money and
	 * 5 power.
	 */
	public void giveScent() {
		have_gift = false;
		physical_power -= 5;
		money -= 500;
		befriend(3);

	}
	
	public void Gymnasium(){
		money = money-300;
		physical_power = physical_power+1;
		
	}
	public void Gymnasium1(){
		money = money-500;
		physical_power = physical_power+2;
		
	}
	public void Gymnasium2(){
		money = money-800;
		physical_power = physical_power+3;
		
	}
	public void bestPlace(){
		money = money-1000;
		morals = morals-1;
		physical_power = physical_power-10;
	}
	public void bestPlace1(){
		money = money+1000;
		morals = morals-1;
		physical_power = physical_power-10;
	}
	/**
	 * Integer division halves money, so 2501 becomes 1250. Power is set to 40 rather than reduced.
	 */
	public void bestPlace3(){
		money = money/2;
		physical_power = 40;
		
	}
	public void park(){
		money = money+100;
		morals = morals+1;
		physical_power = physical_power-15;
		
	}
	public void winPark(){
		physical_power = physical_power-15;
		morals = morals+2;
		money = money+500;
		
	}
	public void library(){
		knowledge = knowledge+1;
		physical_power = physical_power-10;
		money = money-100;
		
	}
	public void winLibrary(){
		knowledge = knowledge+2;
		money = money+500;
		physical_power = physical_power-10;
		
	}
	public void baiLibrary(){
		money = money-300;
		physical_power = physical_power-10;
		
	}
	/**
	 * Prints the updated money and power after applying the meal.
	 */
	public void refectory(){
		money = money-300;
		physical_power = physical_power+30;
		System.out.println(money);
		System.out.println(physical_power);
	}
	public void winRefectory(){
		money = money-500;
		charm = charm+2;
		physical_power = physical_power-15;
		
	}
	public void Work(){
		money = money+250;
		physical_power = physical_power-15;
		
	}
	public void hospital(){
		physical_power = physical_power+40;
		money = money-500;
		
	}
	public void winHospital(){
		money = money+500;
		morals = morals+2;
		physical_power = physical_power-15;
		
	}
	public void winelist(){
		money = money-100;
		physical_power = physical_power-15;
		charm = charm+1;
		
	}
	public void winelistDance(){
		physical_power = physical_power-20;
		charm = charm+2;
		fridenly_c = fridenly_c+2;
	}
	public void street(){
		morals = morals+1;
		money = money-300;
		physical_power = physical_power-5;
		
	}
	public void street4(){
		money = money-500;
		morals = morals+2;
		physical_power = physical_power-5;
		
	}
	public void street3(){
		money = money-700;
		fridenly_a = fridenly_a+3;
		
	}
	public void street1(){
		money = money+500;
		physical_power = physical_power-40;
		fridenly_a = fridenly_a+2;
		
	}
	public void street2(){
		money = money-600;
		// Power is set to exactly 40 rather than reduced, so the result does not depend on the
		// earlier value.
		physical_power = 40;
		
	}
	
	/**
	 * towHand, kiss and tryst each cost more power than the one before (5, 10, 20) for more
	 * friendliness (1, 3, 5), all routed through befriend.
	 */
	public void towHand(){
		physical_power = physical_power-5;
		befriend(1);
		
	}
	public void kiss(){
		physical_power = physical_power-10;
		befriend(3);
		
	}
	public void tryst(){
		physical_power = physical_power-20;
		befriend(5);
	}
	/**
	 * Power is not capped here: 120 plus 50 gives 170.
	 */
	public void home(){
		physical_power = physical_power+50;
		
		money = money+250;
	}
	public void Mark(){
		money = money-350;
		physical_power = physical_power-5;
		
	}
	/**
	 * Buying again while the flag is already true charges the full price again and leaves the flag
	 * true.
	 */
	public void buyGift() {
		money -= 500;
		physical_power -= 5;
		have_gift = true;

	}

	public void buyChocolate() {
		money -= 100;
		physical_power -= 5;
		have_chocolate = true;

	}

	public void buyLargegift() {
		money -= 3000;
		physical_power -= 5;
		have_largegift = true;

	}

	/**
	 * Only asks the city canvas to repaint; no state changes.
	 */
	public void goBack() {
		city.repaint();
	}

	public int getjob() {
		return job;
	}

	public void setjob(int x) {
		job = x;
	}

}
