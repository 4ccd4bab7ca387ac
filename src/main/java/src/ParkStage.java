/*
 * Drives the park screen, which has a three-entry park menu, a two-entry list of people, and
 * several dialogs. The dialogs are a timed chat, a volunteer offer, and, on day taskday while task
 * holds, a lost-child errand. draw picks which layer drawPark paints, and within the dialog layer
 * action picks the dialog. function, talk_person and select are the cursors that changeParkMenu
 * moves with the arrow keys. Fire goes to showMenu, or to Task_Fire for the errand; both advance
 * dialog state and can change city.playerboy. The timed dialogs close themselves from the paint
 * path through finishAction after three seconds.
 */
package src;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ParkStage {
    CityStage city;
    Image parkpic,waiter,lassock;
    
    Random random;
    boolean openbutton=true,task=true;
    long start;
    /**
     * select is the yes/no cursor shared by the volunteer prompt and the errand prompt. 0 means no
     * choice, 1 is the left choice that accepts, and 2 is the right one that declines. initMenu
     * does not reset it.
     */
    int select=0,taskday=3,action=0;
    
    /**
     * draw (Function 0, Talkto 1, Action 4) and action (Function 0 for volunteering, Talkto 1 for
     * the chat, Task 5 for the errand) share these constants. function is the park-menu cursor, in
     * 1 to 3.
     */
    final int Function=0;
    int function=1;
    final int Talk=1;
    final int Read=2;
    final int Getout=3;
    
    final int Talkto=1;
    int talk_person=1;
    final int Talk_back=2;

    final int Talk_controler=1;
    int act=Talk_controler;
    final int chat=1;
    final int Giveflower=2;
    final int Give=3;
    final int Touch=4;
    final int Kiss=5;
    final int Invite=6;
    final int Back1=7;
    
    int give_things=1;
    final int Give_choclate=1;
    final int Give_perfume=2;
    final int Give_headgear=3;
    final int Back2=4;
    
    int draw=0;
    final int Action=4;
    final int YES=2;
    final int NO=1;
    final int Task=5;
    final int Tasking=6;
    
    int fatigue=1;
    /**
     * Step of the errand dialog, 0 to 7. drawTask draws each step and Task_Fire advances it.
     */
    int Talk_task=0;
    /**
     * While this is false, choosing the volunteer entry shows a timed refusal instead of the
     * offer.
     */
    boolean exert=true;
    /**
     * 1 shows the volunteer request with yes/no, and 2 shows the result that drawRead draws.
     */
    int readdialog=1;
    public ParkStage(CityStage city){
        this.city=city;
        random=new Random();
        try {
        	waiter=Image.createImage("/res/waiter_r.png");
            parkpic=Image.createImage("/res/park.png");
            lassock=Image.createImage("/res/lassock.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public void drawPark(Graphics g){
        g.setColor(16773360);
        g.fillRect(0, 0,city.getWidth(),city.getHeight());
        g.drawImage(parkpic,0,0,0);
        g.setFont(Font.getFont(0, 1, 16));

        switch(draw){
            case Function:drawFunctionMenu(g);break;
            case Talkto:drawPersons(g);break;
            case Action:drawAction(g);break;
        }
    }

      public void drawPersons(Graphics g){
      g.drawImage(city.menu_a, 115, 158, 0);
      g.drawImage(city.menu_a, 115, 183, 0);
      
      System.out.println(city.day);
      System.out.println(taskday);

      
      switch(talk_person){
      case 1:g.drawImage(city.menu_b, 115, 158, 0);break;
      case 2:g.drawImage(city.menu_b, 115, 183, 0);break;
      }
      
    
      // On the errand day, until the errand is done, the first entry is labelled as the girl
      // instead of the ticket seller. showMenu uses the same test to start the errand.
      if(city.day==taskday&&task){
        	g.drawString("小 女 孩",120,158,0);
        }else{
        	g.drawString("售 票 员",120,158,0);
        }
      g.drawString("返    回",120,183,0);
    }

    public void drawFunctionMenu(Graphics g){
        g.drawImage(city.menu_a, 115, 133, 0);
        g.drawImage(city.menu_a, 115, 158, 0);
        g.drawImage(city.menu_a, 115, 183, 0);
        switch(function){
            case Talk:g.drawImage(city.menu_b, 115, 133, 0);break;
            case Read:g.drawImage(city.menu_b, 115, 158, 0);break;
            case Getout:g.drawImage(city.menu_b, 115, 183, 0);break;
        }
        g.drawString("谈    话",120,133,0);
        g.drawString("义    工",120,158,0);
        g.drawString("返    回",120,183,0);
    }

    public void drawAction(Graphics g){
        g.setColor(0x00ff00);
        g.setFont(Font.getFont(32, 2, 0));
        // action, not function, decides the dialog, because showMenu sets action when it enters
        // this layer. The chat path calls finishAction on every paint so that it closes after
        // three seconds.
        switch(action){
        case Function:
            switch(function){
                case Read:drawReads(g);break;
            }
        break;
        case Talkto:
            if(talk_person==Talkto){
                drawWaiter(g);
                finishAction();
            }
        break;
        case Task:
        	// The same three conditions as in showMenu are checked again. Once task is cleared
        	// this paints nothing, even though action can still be Task.
        	if(talk_person==Talkto&&city.day==taskday&&task){
        		drawTask(g);
        	}
        break;
        }
    }
     
    public void drawWaiter(Graphics g){
        g.setColor(0,0,0);
        g.drawImage(city.table, 40, 100, 0);
        g.drawImage(waiter, 0, 145, 0);
        g.drawString("每到周三游客",60,110,0);
        g.drawString("特别的多",60,125,0);
    }
     
    public void drawReads(Graphics g){
        if(exert){
        	switch(readdialog){
        	case 1:
        		g.setColor(0,0,0);
                g.drawImage(city.table, 40, 100, 0);
                g.drawImage(waiter, 0, 145, 0);
                g.drawString("你能帮我一下吗",60,110,0);
                g.drawString("我有点事要做",60,125,0);
                drawSelect(g);
        	break;
        	case 2:drawRead(g);break;
        	
        	}
        }else{
            g.drawImage(city.table, 40, 100, 0);
            g.drawImage(waiter, 0, 145, 0);
            g.drawString("一周只会给你安",60,110,0);
            g.drawString("排一次义工活动",60,125,0);
            // showMenu stamped start when the volunteer entry was chosen with exert false, so this
            // refusal stays up for three seconds.
            finishAction();
        }
    }
    public void drawRead(Graphics g){
    	g.setColor(0,0,0);
        g.drawImage(city.table, 40, 100, 0);             
        g.drawImage(waiter, 0, 145, 0);
        // Checked on every repaint before park() runs on closing, with the same condition. dothings
        // is also set on each repaint while this line shows.
        if(city.playerboy.money>=100&&city.playerboy.physical_power>=15){
        	g.drawString("原来帮助人也是快乐的.",55,110,0);
        	g.drawString("道德+1金钱+100体力-15",50,125,0);
        	city.hospital.dothings=true;
        }else{
        	g.drawString("金钱或体力不足",55,110,0);
        	g.drawString("无法参加义工活动",50,125,0);
        }
        
    }
     
    public void drawTask(Graphics g){
    	if(task){
    	g.setColor(0,0,0);
        g.drawImage(city.table, 40, 100, 0);
    	switch(Talk_task){
    	case 0:
    		g.drawImage(lassock, 0, 145, 0);
    		g.drawString("哥哥，对不起，",55,110,0);
    		g.drawString("看见我妈妈了吗？",50,125,0);break;
    	case 1:
    		g.drawImage(waiter, 0, 145, 0);
    		g.drawString("没有呀？",55,110,0);
    		g.drawString("你走丢了？",50,125,0);break;
    	case 2:
    		g.drawImage(lassock, 0, 145, 0);
    		g.drawString("恩，我好怕呀！",55,110,0);
    		g.drawString("",50,125,0);
    		drawSelect(g);break;
    	case 3:
    		g.drawImage(waiter, 0, 145, 0);
    		g.drawString("别怕,",55,110,0);
    		g.drawString("我帮你找.",50,125,0);break;
    	case 4:
    		g.drawImage(lassock, 0, 145, 0);
    		g.drawString("谢谢哥哥.",55,110,0);
    		g.drawString("金钱+500 体力-15",50,125,0);
        	// Sets dothings on each paint of this step, so leaving the park afterwards goes Home.
        	city.hospital.dothings=true;break;
    	case 5:
    		g.drawImage(waiter, 0, 145, 0);
    		g.drawString("我好忙，",55,110,0);
    		g.drawString("对不起呀。",50,125,0);break;
    	case 6:
    		g.drawImage(lassock, 0, 145, 0);
    		g.drawString("哥哥再见！",55,110,0);
    		g.drawString("",50,125,0);break;
    	case 7:
    		g.drawImage(waiter, 0, 145, 0);
    		g.drawString("体力不够",55,110,0);
    		g.drawString("",50,125,0);break;
    	}
       }
    }

    /**
     * The Talk_task++ at the end runs after every case, so each case sets the step just before the
     * one it wants. Trace: fire moves 0 to 1 to 2, which asks the question. At 2 with select 1 and
     * physical_power above 15, the case sets 2 and fire ends at 3, with winPark() called at once.
     * With physical_power at 15 or less it ends at 7, with select 2 at 5, and with select 0 it
     * stays at 2. Steps 4, 6 and 7 end the errand: they call initMenu and clear task.
     */
    public void Task_Fire(){
        switch(Talk_task){
        case 2:
            switch(select){
            case 0:
            	Talk_task--;
            break;
            case 1:
            	// This test is strictly above 15, unlike the 15-or-more check for volunteering.
            	// With exactly 15, the errand goes to step 7.
            	if(city.playerboy.physical_power>15){
            		Talk_task=2;      
            		city.hospital.dothings=true;   
            	city.playerboy.winPark();
            	}else{
            	Talk_task=6;
                    }
                break;
            case 2:
            	Talk_task=4;
                    break;
            }break;
        case 4:
            initMenu();
            task=false;    
            break;
        case 6:
            initMenu();
            task=false;
            break;
        case 7:
            initMenu();
            task=false;
             break;
        }
        Talk_task++;
    }

    /**
     * Draws the yes/no box at (76, 161), then the highlight at x 76 for the left choice or x 122
     * for the right one. With select 0 no highlight is shown.
     */
    public void drawSelect(Graphics g){
        g.drawImage(city.dialogtable,76, 161,0);
        if(select==1){
        	g.drawImage(city.selecteditem1, 76, 161, 0);
        }                       
        if(select==2){
        	g.drawImage(city.selecteditem2, 122, 161, 0);
        }
    }

    public void showMenu(){
       if(openbutton){
    	switch(action){
    	case Task:
    		// The press that ends the errand stops at the park menu.
    		if(draw==Action){Task_Fire();if(draw!=Action)return;}
    	break;
    	}
        switch(draw){
            case Function:
                switch(function){
                    case Talk:draw=Talkto;break;
                    case Read: 
                        // action takes draw's current value, Function (0), which marks the
                        // volunteer dialog for drawAction and for the Action case below.
                        action=draw;
                        draw=Action;
                        if(!exert){
                            start=System.currentTimeMillis();
                        }
                        break;

                    case Getout:
                        // Resets the park-menu cursor, so the next visit opens on the first entry.
                        function=1;
                        // dothings, set by volunteering or by the errand, decides where leaving
                        // goes: Home with timeUp(), otherwise the City map.
                        if(city.hospital.dothings){
		   	            city.place=city.Home;
			            city.timeUp();
                        city.hospital.dothings=false;
                        city.sound.stopSound();
                        }else{
		                city.place=city.City;    
                        city.sound.stopSound();
                        System.out.println(city.sound);
                        }
                    break;
                }
            break;
            case Talkto:
            	switch(talk_person){
            	case 1:
            		// The errand replaces the chat only on taskday while task is true. The break
            		// in each branch leaves the switch, so case 1 never falls through to
            		// Talk_back.
            		if(task&&city.day==taskday){
            			action=Task;
            			Talk_task=0;
            			draw=Action;  
            		break;
            		}else{
            		action=Talkto;
            		// Stamps the three-second timer that drawAction measures through finishAction.
            		start=System.currentTimeMillis();
            		draw=Action;
                    break;
            		}
            	case Talk_back:initMenu();break;
            	}
            break;
            case Action:
				// In the dialog layer, fire acts only on the volunteer dialog. The chat and the
				// refusal close on the timer, and Task_Fire above handles the errand.
				if(action==0){
					if(function==2&&exert){
						switch(readdialog){
						case 1:
							switch(select){
							case 1:
		            			readdialog=2;
		            		break;
		            		case 2:
		            			// Declining moves the cursor back to the left choice and returns
		            			// to the park menu. With select 0, fire does nothing here.
		            			select=1;
		            			readdialog=1;
		            			draw=0;
		            		break;
		            		}
						break;
						// Closing the result, when it said it succeeded, applies park() and clears
						// exert until the week wraps, so later visits show the refusal.
						case 2:if(city.playerboy.money>=100&&city.playerboy.physical_power>=15){
							city.playerboy.park();exert=false;}
							readdialog=1;draw=0;break;
					}
				}
				
              }break;
            }
        }
    }

    public void changePerson(){
        if(talk_person==2){
            talk_person=1;
        }else{
            talk_person=2;
        }
    }
    
    public void reduceFinals(){
        switch(draw){
        case 0:reduceFunction();break;
        case 1:changePerson();break;
        }
    }
    
    public void increaseFinals(){
        switch(draw){
        case 0:increaseFunction();break;
        case 1:changePerson();break;
        }
    }
   
    public void increaseFunction(){
        if(function==3){
            function=1;
            }else{
                function++;
            }
    }

    public void reduceFunction(){
        if(function==1){
            function=3;
        }else{
            function--;
        }
    }
    /**
     * Up and down move the cursor of the current layer. The park menu wraps through 1 to 3, the
     * person list toggles between its two entries, and in the dialog layer they do nothing. Left
     * and right set select to 1 or 2 on any layer.
     */
    public void changeParkMenu(int k){
        if(k==CityStage.KEYCODE_DIRECT_FIRE){
             showMenu();
        }
        if(k==CityStage.KEYCODE_DIRECT_UP){
            reduceFinals();
        }
        if(k==CityStage.KEYCODE_DIRECT_DOWN){
            increaseFinals();
        }
        if(k==CityStage.KEYCODE_DIRECT_LEFT){
        	if(select==0||select==2)
            select=1;
        }
        if(k==CityStage.KEYCODE_DIRECT_RIGHT){
        	if(select==0||select==1)
            select=2;
        }
    }
    

    public void finishAction(){
       // This is checked on each paint of a timed dialog. Once more than 3000 ms have passed since
       // start, it returns to the park menu.
       if(System.currentTimeMillis()-start>3000){
           openbutton=true;
           initMenu();
       }
    }

    /**
     * function, select, readdialog and action are left unchanged.
     */
    public void initMenu(){
        draw=0;
        talk_person=1;
        give_things=1;
        Talk_task=0;
    }
}
