/*
 * Runs the title sequence and the four-entry main menu as a small state machine on stage. Stage 0
 * plays a layered splash animation, stage 1 draws the menu with its highlighted entry, and stage 2
 * carries out the chosen entry. Key codes arrive through changMainMenu and only change choice or
 * stage. Painting through paint and drawMenu reads that state, advances the splash clock and moves
 * stage from 0 to 1. Key presses have no effect until the first menu frame is drawn, because Start
 * is what clears menuReady.
 */
package src;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
	
	CityStage city;
	TheMIDlet mid;
	Timer timer = new Timer();
	/**
	 * choice is the highlighted entry. moveDown wraps it from 4 to 1 and moveUp from 1 to 4, so it
	 * stays in 1 to 4.
	 */
	int select,choice,address;
	Image p_image,heart1,heart2,Sheart1,Sheart2;
	Image[] newgame=new Image[2],about=new Image[2],exit=new Image[2],load=new Image[2];
	Image[] starting=new Image[6] ;
	
	int Selecting;
	/**
	 * Splash frame counter from 0 to 5. Each higher value adds one more image layer in
	 * Starting(g).
	 */
	int Starting;
	int stage;
	int count;
	int menuReady=1;
	/**
	 * Time of the last splash step or arrow press. Because it starts at 0, the first finishAction
	 * call steps at once.
	 */
	long start=0;
	boolean startings=true;
	
	public Menu(CityStage canvas,TheMIDlet mid)
	{
		this.mid=mid;
		this.city=canvas;
		select=0;
		choice=1;
        stage=0;
        count=0;
        address=0;    	
		    try{
		    	
		   	  starting[0]=Image.createImage("/res/starting0.png");
		   	  starting[1]=Image.createImage("/res/starting1.png");
			  starting[2]=Image.createImage("/res/starting2.png");
		      starting[3]=Image.createImage("/res/starting3.png");
		      starting[4]=Image.createImage("/res/starting4.png");
		      starting[5]=Image.createImage("/res/starting5.png");
		   		      
			  p_image = Image.createImage("/res/about.png");
		      heart1 = Image.createImage("/res/heart1.png");
			  heart2 = Image.createImage("/res/heart2.png");
			  Sheart1 = Image.createImage("/res/Sheart1.png");
			  Sheart2 = Image.createImage("/res/Sheart2.png");
	  
			  newgame[0] = Image.createImage("/res/newgame1.png");
			  newgame[1] = Image.createImage("/res/newgame2.png");
			  load[0] = Image.createImage("/res/load1.png");
			  load[1] = Image.createImage("/res/load2.png");
			  about[0] = Image.createImage("/res/about1.png");
			  about[1] = Image.createImage("/res/about2.png");
		      exit[0] = Image.createImage("/res/exit1.png");
		      exit[1]= Image.createImage("/res/exit2.png");
		      }catch(IOException ioe){
				ioe.printStackTrace();
			}
	}	
			
	public void moveDown()
	{
		// This is stamped even before the menu is ready, so an arrow press during the splash also
		// delays the next frame step.
		start=System.currentTimeMillis();
		if(menuReady==0){
		if(stage==1){
		   select=2;//click sound
		   choice++;
		   if(choice>4)choice=1;
		   }
	   }		
	}				
	public void moveUp()
	{
		start=System.currentTimeMillis();
		if(menuReady==0){
		if(stage==1){
	  	   select=1;//click sound
	  	   choice--;
	  	   if(choice<1)choice=4;}
	  	   }

	}							
	public void moveFire()
	{
		if(menuReady==0){
			switch(stage){
			case 1:{
				// Clears city.selectperson.per to 0 before StartMenu acts on choice during the
				// following paints.
				city.selectperson.per=0;
				stage=2;
			}
		     break;
		     
			case 2:{
				// Only choices 2 and 3 return to stage 1. For choices 1 and 4, StartMenu has
				// already changed city.place or called mid.exit().
				if(choice==2||choice==3){
					stage=1;	
			}
		  }
			break;
			}
		}
	}
	public void changMainMenu(int a)
	{
		if(a==CityStage.KEYCODE_DIRECT_FIRE){
             moveFire();
		}
		if(a==CityStage.KEYCODE_DIRECT_UP)
		{			
		    moveUp();	
		}
		if(a==CityStage.KEYCODE_DIRECT_DOWN)
		{
			moveDown();
	      }					
	}
	public void paint(Graphics g)
	{
		drawMenu(g);
	}
	public void finishAction(){
		   // Steps the splash one frame once more than 500 ms have passed. With start at 0, the
		   // first paint moves Starting from 0 to 1 at once. Starting then reaches 5 after four
		   // more steps of over 500 ms each, a little over two seconds later.
		   if(System.currentTimeMillis()-start>500){
			start=System.currentTimeMillis();
		     Starting++;
		    }
	   }
	
	 public void drawMenu(Graphics g)
	   {
		 
		 
		 if(stage==0){
			
			// Starting(g) sets stage to 1 on the frame where Starting is 5. The stage==1 test
			// below therefore also draws the menu in the same call.
			Starting(g);
			if(startings)
			{
				finishAction();
		        }
            }
		   	  
		 if(stage==1)
		 {

			 Start(g);
            } 
		if(stage==2)
		{
			
			 StartMenu(g);
		 }
	}
	   
	 public void Starting(Graphics g){
		// 绘制启动画面帧动画
		 if(Starting>=0)
    	   {
    	    	g.drawImage(starting[0], 0, 0, Graphics.TOP | Graphics.LEFT);
                // Anchored by its bottom-right corner at (176, 208), so it keeps to that corner
                // whatever its size.
                g.drawImage(starting[5], 176, 208, Graphics.BOTTOM | Graphics.RIGHT);
    	    	if(Starting>=1)
    	    	{
    	    		g.drawImage(starting[1], 0, 0, Graphics.TOP | Graphics.LEFT);
    				if(Starting>=2){
				// Layers 3 and 4 are drawn before layer 2, so image 2 at (0, 24) lands on top of
				// them.
				if(Starting>=3)
					{
						g.drawImage(starting[3], 6, 25, Graphics.TOP | Graphics.LEFT);
						if(Starting>=4)
						{
						 g.drawImage(starting[4], 8, 27, Graphics.TOP | Graphics.LEFT);
						   // Last frame: this hands over to the menu and clears startings, so
						   // finishAction stops counting.
						   if(Starting==5){
							   stage=1;
							   startings=false;
		    		           }
						}
						
					  }
		            g.drawImage(starting[2], 0, 24, Graphics.TOP | Graphics.LEFT);
                  }
				  
    		     }
    	   }
		 
		}
	 public void Start(Graphics g){
		// 绘制游戏菜单
			 
		 
			menuReady=0;
            
            g.fillRect(0, 0, city.getWidth(), city.getHeight());
            g.setColor(0,0,0);
            // Repeats the final splash layers in the same order as a backdrop, without image 5.
            g.drawImage(starting[0], 0, 0, Graphics.TOP | Graphics.LEFT);
            g.drawImage(starting[1], 0, 0, Graphics.TOP | Graphics.LEFT);
            g.drawImage(starting[3], 6, 25, Graphics.TOP | Graphics.LEFT);
            g.drawImage(starting[4], 8, 27, Graphics.TOP | Graphics.LEFT);
            g.drawImage(starting[2], 0, 24, Graphics.TOP | Graphics.LEFT);
	    	  
            // Four hearts alternate between two images beside the four labels, spaced 46 to 48
            // pixels apart.
            g.drawImage(heart1, 125, 14, Graphics.TOP | Graphics.LEFT);
            g.drawImage(heart2, 125, 61, Graphics.TOP | Graphics.LEFT);
            g.drawImage(heart1, 125, 108, Graphics.TOP | Graphics.LEFT);
            g.drawImage(heart2, 125, 156, Graphics.TOP | Graphics.LEFT);
	    	  
	    	  //  绘制选项文字的图片
	    	  
	    	  g.drawImage(newgame[0], 132, 36, Graphics.TOP | Graphics.LEFT);
	    	  g.drawImage(load[0], 132, 82, Graphics.TOP | Graphics.LEFT);
	    	  g.drawImage(about[0], 132, 130, Graphics.TOP | Graphics.LEFT);
	    	  g.drawImage(exit[0], 132, 178, Graphics.TOP | Graphics.LEFT);

	    	  //绘制选中选项
		   	  switch(choice)
		   	  {
		   	  // The highlight redraws the chosen row: a selected heart one pixel right of and
		   	  // below the plain one, and the label's second image over its first. For example,
		   	  // choice 3 draws Sheart1 at (126, 109) and about[1] at (132, 130).
		   	  case 1: g.drawImage(Sheart1, 126, 15, Graphics.TOP | Graphics.LEFT);
		   	          g.drawImage(newgame[1], 132, 36, Graphics.TOP | Graphics.LEFT);
		   	  
		   	  break;
      	      case 2: g.drawImage(Sheart2, 126, 62, Graphics.TOP | Graphics.LEFT);
	                  g.drawImage(load[1], 132, 82, Graphics.TOP | Graphics.LEFT);
		              break;
		   	  case 3: g.drawImage(Sheart1, 126, 109, Graphics.TOP | Graphics.LEFT);
		              g.drawImage(about[1], 132, 130, Graphics.TOP | Graphics.LEFT);
		              break;
		   	  case 4:  g.drawImage(Sheart2, 126, 157, Graphics.TOP | Graphics.LEFT);
                      g.drawImage(exit[1], 132, 178, Graphics.TOP | Graphics.LEFT); 
		              break;
		   	 }
		   	
                      }
	 
	 /**
	  * This runs on every paint while stage is 2, not once per fire press. With choice 2,
	  * city.p.load() is therefore called on each repaint until fire returns to stage 1.
	  */
	 public void StartMenu(Graphics g){
		// 根据菜单选择
		  switch(choice){
		  	case 1:
		  		city.place=city.Select;
		  		break;
			case 2: 
				// getHome() runs only when load() returns true.
				if(city.p.load())city.selectperson.getHome();
				break;
			case 3:
				// The About image is drawn from the top-left corner. A further fire press goes
				// back to the menu.
				g.drawImage(p_image, 0, 0, Graphics.TOP | Graphics.LEFT);
				break;
			case 4:
                mid.exit();
            break;
		  	}
	}
		  	
	 
	
   }
