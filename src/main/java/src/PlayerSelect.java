/*
 * Runs the character selection screen. per is the highlighted character, 0 to 2, and the arrow
 * keys move it with wraparound. paint draws all three characters greyed and then recolours the one
 * selected. Fire commits the choice: it sets the player's job from per, initialises the stats,
 * calls city.p.display(), and points city.playboy at the matching character object.
 */
package src;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PlayerSelect {
	int xuanze;
	CityStage city;
	int[] Temp = new int[5];
	/**
	 * Character k uses two images: index 2k is the coloured one and 2k+1 the greyed one.
	 */
	Image player[]=new Image[6];
	Image redheart;
	Image ashenheart;
	int per;
	long start=0;

	public PlayerSelect(CityStage canvas) {

		this.city=canvas;
		per=0;
		try {
			player[0]=Image.createImage("/res/man1.png");
			player[1]=Image.createImage("/res/man1ash.png");
			player[2]=Image.createImage("/res/man2.png");
			player[3]=Image.createImage("/res/man2ash.png");
			player[4]=Image.createImage("/res/man3.png");
			player[5]=Image.createImage("/res/man3ash.png");
			redheart=Image.createImage("/res/redheart.png");
			ashenheart=Image.createImage("/res/ashenheart.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Draws all three greyed first, then overdraws the selected one.
	 */
	protected void paint(Graphics g) {
		g.setColor(0xffffff);
		g.fillRect(0,0, city.getWidth(), city.getHeight());
		
		g.drawImage(ashenheart, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(ashenheart, 57, 42, Graphics.TOP | Graphics.LEFT);
		g.drawImage(ashenheart, 0, 98, Graphics.TOP | Graphics.LEFT);
		
		g.drawImage(player[1], 23, 9, Graphics.TOP | Graphics.LEFT);
		g.drawImage(player[3], 89, 50, Graphics.TOP | Graphics.LEFT);
		g.drawImage(player[5], 23, 103, Graphics.TOP | Graphics.LEFT);

		// Draws the red heart and coloured figure over the greyed ones at the same coordinates. A
		// per outside 0 to 2 leaves all three greyed.
		switch (per) {
		case 0:
			g.drawImage(redheart, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawImage(player[0], 23, 9, Graphics.TOP | Graphics.LEFT);
			break;
		
		case 1:
			g.drawImage(redheart, 57, 42, Graphics.TOP | Graphics.LEFT);
			g.drawImage(player[2], 89, 50, Graphics.TOP | Graphics.LEFT);
			break;
		case 2:
			g.drawImage(redheart, 0, 98, Graphics.TOP | Graphics.LEFT);
			g.drawImage(player[4], 23, 103, Graphics.TOP | Graphics.LEFT);
			break;
		}
	}

	/**
	 * Up behaves like left and down like right, so both axes cycle through the same three choices.
	 */
	public void queryPlayer(int key) {
		if (key==CityStage.KEYCODE_DIRECT_FIRE) {
			Fire();
		}
		if (key==CityStage.KEYCODE_DIRECT_LEFT) {
			moveLeft();
		}
		if (key==CityStage.KEYCODE_DIRECT_RIGHT) {
			moveRight();
		}
		if (key==CityStage.KEYCODE_DIRECT_UP) {
			moveLeft();
		}
		if (key==CityStage.KEYCODE_DIRECT_DOWN) {
			moveRight();
		}
	}
	
	
	
	
	/**
	 * Wraps 2 to 0. xuanze records the last direction (2 for right, 1 for left), and start records
	 * when the move happened.
	 */
	void moveRight() {
		xuanze = 2;
		per++;
		if (per > 2)
			per = 0;
		start=System.currentTimeMillis();
	}

	void moveLeft() {
		xuanze = 1;
		per--;
		if (per < 0)
			per = 2;
		start=System.currentTimeMillis();
	}

	/**
	 * job must be set before initProperty, which reads it. For example, per 1 gives job 2, which
	 * starts with 3500 money and 90 power.
	 */
	void Fire() {
		city.playerboy.job = per+1;
		city.playerboy.initProperty();
		city.p.display();
		
		switch (per) {
		case 0:
			city.playboy = city.playboyA;
			break;
	
			
	
		case 1:
			city.playboy = city.playboyB;
			break;
			
		
		case 2:
			city.playboy = city.playboyC;

		}
	
	}

	/**
	 * Sends the city to its Home place.
	 */
	public void getHome(){
		city.place=city.Home;
	}
	/**
	 * Returns the city to its menu and resets the menu stage to 0.
	 */
	void back() {
		
		city.place = city.Menu;
		city.mu.stage=0;
		
	}
}
