/*
 * Runs the restaurant screen as a small state machine driven by key presses and repaints.
 * changeRestauMenu routes keys: up and down move the highlight through the list that draw selects,
 * left and right set select, and fire calls showMenu. showMenu advances draw, action, function and
 * the dialog counters, and drawRestaurant renders from those same fields. The timed dialogs call
 * finishAction or bideTask while painting, so a screen left for more than 3000 ms moves on without
 * a key press. Eating, working and the customer scene call methods on city.playerboy and set
 * city.hospital.dothings, which decides where the leave option sends the player.
 */
package src;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class RestaurantStage 
{
	CityStage city;
	Image restaurantpic;
	Image waiter;
	Random random;
	/**
	 * openbutton must be true for showMenu to react to fire. task stays true while the customer
	 * scene can still run, and drawRestaurant sets it again on any day other than taskday.
	 */
	boolean openbutton=true, task=true;
	/**
	 * Timestamp taken when a timed dialog begins; finishAction and bideTask compare the current
	 * time against it.
	 */
	long start;  	
	/**
	 * 0 means no choice yet, 1 the left box and 2 the right box, as set by the left and right
	 * keys; initMenu puts it back to 0.
	 */
	int select=0;   //图形选择指示变量
	int taskday=1;  //餐厅任务开始日期
	/**
	 * Picks the dialog drawAction shows: 0 for eating or working (chosen by function), 1 for the
	 * waiter talk, Task (5) for the customer scene.
	 */
	int action=0;
//***********************食堂菜单*****************************************	
 final int Function=0;
 /**
  * Highlighted main-menu row: 1 talk, 2 eat, 3 work, 4 leave; row 3 is reachable only when the
  * player's job is 2.
  */
 int function=1;
 final int Talk=1;
 final int Read=2;
 final int Work=3;
 final int Getout=4;
//*****************************谈话****************************************
 final int Talkto=1;
 int talk_person=1;
 final int Talk_back=2;
 final int Talk_controler=1;
 final int Talkgirl=2;
 int act=1;	  //对话选择提示
 final int chat=1;
 final int Giveflower=2;
 final int Give=3;
 final int Touch=4;
 final int Kiss=5;
 final int Invite=6;
 final int Back1=7;
//************************************送礼*****************************************
 final int Giveto=3;
 int give_things=1;   //选择送去的物品
 final int Give_choclate=1;
 final int Give_perfume=2;
 final int Give_headgear=3;
 final int Back2=4;
//*****************************************************************************
 int draw=0;    //绘图提示
 /**
  * Of the draw values, only Function, Talkto and Action are painted by drawRestaurant.
  */
 final int Action=4;
 final int YES=2;
 final int NO=1;
 final int Task=5;
 final int Tasking=6;
 /**
  * 1 means the player had at least 300 money when ordering, 2 means less; showMenu sets it before
  * drawReads reads it.
  */
 int fatigue=1;   //食堂打饭的体力提示			
 /**
  * Step of the customer dialog, matching the cases 0 to 8 in drawTask.
  */
 int Talk_task=0;
 /**
  * True if the player accepted the job, which shows the earnings text; false shows the refusal
  * line.
  */
 boolean Working=true;
 /**
  * Cleared once a meal is served, so choosing eat again opens readdialog 3; leaving while dothings
  * is set restores it.
  */
 boolean exert=true;     //打饭体力提示变量
 /**
  * 1 shows the work prompt, 2 the result.
  */
 int working=1;
 /**
  * 1 is the order prompt, 2 the meal result, 3 the farewell shown after already eating.
  */
 int readdialog=1;
  
	 public RestaurantStage(CityStage city) 
	 {
		 // If an image fails to load the exception is only printed and that image field stays
		 // null.
		 this.city=city;
		 random=new Random();
		 try{
			 waiter=Image.createImage("/res/waiter_r.png");
			 restaurantpic=Image.createImage("/res/restaurant.png");
		 }catch(IOException e){
			 e.printStackTrace();
		 }
	 }
	 
    public void drawRestaurant(Graphics g)
  {
 	  // Re-arms the customer scene whenever the day differs from taskday, so a finished task only
 	  // stays off for the rest of that day.
 	  if(city.day!=taskday)
	  {
		   task=true;
	  }
	  g.setColor(0xfff0f0);
	  g.fillRect(0, 0, city.getWidth(), city.getHeight());
	  g.drawImage(restaurantpic, 0, 0, 0);

	  g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
	  switch(draw)
          {
			case Function:
			    if(city.playerboy.job==2)//职业为2时菜单多出工作选项
			    	drawFunctionBoyMenu(g);
			    else drawFunctionMenu(g);break;
		        case Talkto:drawPersons(g);break;
		        case Action:drawAction(g);break;
		 }
   }
     public void drawPersons(Graphics g)
	{
		 // Two rows at y 158 and 183; menu_b is drawn over the row of the current talk_person.
		 g.drawImage(city.menu_a, 115, 158, 0);
		 g.drawImage(city.menu_a, 115, 183, 0);
		 switch(talk_person)
		  {
		   case 1:g.drawImage(city.menu_b, 115, 158, 0); break;//画框
		   case 2:g.drawImage(city.menu_b, 115, 183, 0);break;						   	   
		  }
		 // The first row reads as the customer only under the same condition showMenu uses to
		 // start the Task dialog.
		 if(city.day==taskday&&task)
		  {
		   g.drawString("女 顾 客", 120, 158, 0);
		  }
		 else g.drawString("服 务 员", 120, 158, 0);
		 g.drawString("返    回", 120, 183, 0);
	}
	 
    public void drawFunctionMenu(Graphics g)
	{
		 g.drawImage(city.menu_a, 115, 133, 0);
		 g.drawImage(city.menu_a, 115, 158, 0);
		 g.drawImage(city.menu_a, 115, 183, 0);
		 // No case 3 here, because increaseFunction and reduceFunction skip function 3 for other
		 // jobs.
		 switch(function)
		  {
			    case 1:g.drawImage(city.menu_b, 115, 133, 0);break; //对话框
		        case 2:g.drawImage(city.menu_b, 115, 158, 0);break;				
		        case 4:g.drawImage(city.menu_b, 115, 183, 0);break;
		  }
		   g.drawString("谈    话", 120, 133, 0);
		   g.drawString("吃    饭", 120, 158, 0);
		   g.drawString("返    回", 120, 183, 0);
	}
					 			  
	public void drawFunctionBoyMenu(Graphics g)
	{
		// Draws four row backgrounds 25 px apart: j goes 108, 133, 158, 183 as i goes 1 to 4.
		int i=1,j=108;
		while(i<=4)
		{
			g.drawImage(city.menu_a, 115, j, 0);
			i++;
            j=j+25;
		}
		 
		 switch(function)
		  {
			    case 1:g.drawImage(city.menu_b, 115, 108, 0);break; 
		        case 2:g.drawImage(city.menu_b, 115, 133, 0);break;	
		        case 3:g.drawImage(city.menu_b, 115, 158, 0);break;
		        case 4:g.drawImage(city.menu_b, 115, 183, 0);break;
		  }
 		   g.drawString("谈    话", 120, 108, 0);
		   g.drawString("吃    饭", 120, 133, 0);
		   g.drawString("工    作", 120, 158, 0);
		   g.drawString("返    回", 120, 183, 0);
		  
	}
				 	 
  public void drawWork(Graphics g)
  { 
	  switch(working)
	  {
	    case 1: 
	         g.setColor(0, 0, 0);
			 g.drawImage(city.table, 40, 100, 0);
			 g.drawImage(this.waiter, 0, 145, 0);
			 g.drawString("你是否在这儿工作", 60, 110, 0);
			 g.drawString("", 60, 125, 0);
			 drawSelect(g);
			 break; 
	    case 2: drawWorking(g);break;
      }
  }
	 
   public void drawWorking(Graphics g)
   {
	  g.setColor(0, 0, 0);
	  g.drawImage(city.table, 40, 100, 0);
	  g.drawImage(this.city.playboy, 0, 145, 0);
	  // The text stays up until finishAction finds 3000 ms passed since start; dothings makes the
	  // next leave go home.
	  if(Working)
	  {
		  g.drawString("赚钱,赚钱,我要拼命", 60, 110, 0);
	      g.drawString("赚钱! 金钱+250", 60, 125, 0);
	      city.hospital.dothings=true;
		  finishAction();
	  }
	  else if(!Working)
	  {
		  g.drawString("我穷的只省钱了", 60, 110, 0); 
		  g.drawString("", 60, 125, 0); 
	  }
   }

	
    //****************************************************************************************	
    public void drawAction(Graphics g)
	{
	   g.setColor(0x00ff00);
	   // Switches to the dialog font; each dialog method then sets black before writing.
	   g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_ITALIC, Font.SIZE_MEDIUM));
	   switch(action)
	   {
	     case 0: 
	          switch(this.function)
	       {
	       case 2: drawRead(g);break;          //吃饭
	       case 3: drawWork(g);break;          //工作
	       }
	          break;
	     // The waiter talk has no key step; it ends only through finishAction's timeout.
	     case 1: if(talk_person==1){drawWaiter(g);finishAction();}break;   //谈话
	     case 5: drawTask(g);break;
	   }
	}
   public void drawWaiter(Graphics g)
   {
	   g.setColor(0, 0, 0);
	   g.drawImage(city.table, 40, 100, 0);
	   g.drawImage(this.waiter, 0, 145, 0);
	   g.drawString("每到星期一吃饭的", 60, 110, 0);
	   g.drawString("人特别的多", 60, 125, 0);
   }
   
    public void drawRead(Graphics g)
	{
	    switch(readdialog)
	    {
	        case 1:
	        	  g.setColor(0, 0, 0);
			      g.drawImage(city.table, 40, 100, 0);
			      g.drawImage(this.waiter, 0, 145, 0);
			      g.drawString("你要吃饭么?", 60, 110, 0);
			     g.drawString("", 60, 125, 0);
			     drawSelect(g);break;
			case 2: drawReads(g);break;
			case 3:
				      g.setColor(0, 0, 0);
			g.drawImage(city.table, 40, 100, 0);
			g.drawImage(this.waiter, 0, 145, 0);
			g.drawString("欢迎下次光临", 60, 110, 0);
			g.drawString("", 60, 125, 0);
	    }
	}
	 						 		 
	  public void drawReads(Graphics g)
	 {
		  
			  g.setColor(0, 0, 0);
			  g.drawImage(city.table, 40, 100, 0);
		      if(this.fatigue==1)//增加体力，身上钱变少
		       {
		          g.drawImage(this.waiter, 0, 145, 0);
		          g.drawString("您好，这是您要的食物.", 60, 110, 0);
		          g.drawString("体力+30 金钱-300", 60, 125, 0);
		          finishAction();
		          // Marks the meal as eaten for the exert check in showMenu.
		          exert=false;
		          city.hospital.dothings=true;
		       }
		       else if(fatigue==2)
		       {
		    	   g.drawImage(city.playboy, 0, 145, 0);
		    	   g.drawString("没带够钱啊,还是回家吧", 60, 110, 0);
		    	   g.drawString("金钱<300", 60, 125, 0);
		    	   finishAction();
		       }
		  
	 }

	  public void  drawTask(Graphics g)
	 {
		  // Only paints while task is true; case 2 calls bideTask on each repaint, which moves to
		  // step 3 once 3000 ms pass after the start Task_Fire recorded at step 1.
		  if(task)
		  {
			 g.setColor(0, 0, 0);
			 g.drawImage(city.table, 40, 100, 0);
			 switch(Talk_task)
			 {
			   case 0:g.drawImage(this.waiter, 0, 145, 0);
			          g.drawString("你站在我身边", 60, 110, 0);
			          g.drawString("有什么事吗？", 60, 125, 0);
			          break;
			   case 1:g.drawImage(city.playboy, 0, 145, 0);
			          g.drawString("请问我能坐你身边吗？", 60, 110, 0);
			          g.drawString("现在餐厅都满了.", 60, 125, 0);
			          break;
			   case 2:g.drawImage(this.waiter, 0, 145, 0);
			          g.drawString("当然了，请坐吧！", 60, 110, 0);
			          g.drawString("", 60, 125, 0);
			          bideTask();
			          break;
			   case 3:g.drawImage(this.waiter, 0, 145, 0);
			          g.drawString("呀！我钱包不见了！", 60, 110, 0);
			          g.drawString("怎么办呀！", 60, 125, 0);
			          break;
			   case 4:g.drawImage(this.waiter, 0, 145, 0);
			          g.drawString("这个...别叫我为难，", 60, 110, 0);
			          g.drawString("好吗.(帮或不帮)", 60, 125, 0);
			          drawSelect(g);
			          break;

			 	   case 5:g.drawImage(city.playboy, 0, 145, 0);
			          g.drawString("我来帮她给钱吧，", 60, 110, 0);
			          g.drawString("你别为难她了。", 60, 125, 0);
			          // Helping pay sets dothings, so leaving afterwards sends the player home.
			          city.hospital.dothings=true;
			          break;
			   case 6:g.drawImage(this.waiter, 0, 145, 0);
			          g.drawString("呀，太谢谢你了，", 60, 110, 0);
			          g.drawString("金钱-500 魅力+2", 60, 125, 0);
			          break;
			   case 7:g.drawImage(this.waiter, 0, 145, 0);
			          g.drawString("我把身份证放这里，", 60, 110, 0);
			          g.drawString("我现在回家拿给你！", 60, 125, 0);
			          break;
			   case 8:g.drawImage(city.playboy, 0, 145, 0);
			          g.drawString("好吧，相信你", 60, 110, 0);
			          g.drawString("", 60, 125, 0);
			          break;
			 }
		  }
	  
	 }
	  //*************************************************************************************
	  public void Task_Fire()
		{ 
		  // Each fire moves Talk_task up by one, except at step 2, where only bideTask moves it
		  // on. Trace: 0 to 1, 1 records start then 2, wait, 3 to 4, choice, 5 to 6 or 7 to 8,
		  // then the end.
		  if(task)
		  {
			switch(Talk_task)
		    {
		        case 1:start=System.currentTimeMillis();break;
		        // With no choice (select 0), the decrement and the increment below cancel out and
		        // the dialog stays at 4. Choice 1 goes on at 5 (help) and choice 2 at 6+1=7.
		        case 4:switch(select)
		        			   {
		        		        case 0 : Talk_task--;;break;
		        		        case 1 : Talk_task=4;
		        		                 this.city.playerboy.winRefectory();
		        		                 break;
		        		        case 2 : Talk_task=6;  break;
		         }
		         break;
		        // initMenu sets draw to Function, so showMenu returns at once; the increment below
		        // leaves Talk_task at 1, which the Talkto branch resets to 0 before the next
		        // scene.
		        case 6:initMenu();task=false;break;
		        case 8:initMenu();task=false;break;
			}
			if(Talk_task!=2)
               Talk_task++;
		  }
	 }
	 public void drawSelect(Graphics g) 
     {
        //打开对话框
        g.drawImage(city.dialogtable, 76, 161, 0); 
        // The two choice highlights sit at x 76 and 122 over the dialog table.
        if (select == 1) //画出选中框
        {
          g.drawImage(city.selecteditem1, 76, 161, 0);
        }
        if (select == 2) 
        {
          g.drawImage(city.selecteditem2, 122, 161, 0);
        }
     }
	 
	public void showMenu()
	{
		if(openbutton){
	    
			// Task_Fire runs before the draw switch so that a key press during the task dialog
			// advances it. With draw at Action and action at Task, the Action branch below does
			// nothing; the press that ends the task stops at the menu.
			switch(action)
			{
			   case Task: if(draw==Action){Task_Fire();if(draw!=Action)return;}break;               //餐馆 
			 }
			  
			  switch(draw)
			  {
			    case Function:
			    	switch(function)
			        {
			          case 1:draw=Talkto;break;//谈话			        
			          // draw is Function (0) here, so action becomes 0 and drawAction picks eat or
			          // work by function.
			          case 2:action=draw;//吃饭
			                 draw=Action;
			                 // Eating again after a served meal shows only the farewell.
			                 if(exert){this.readdialog=1;}
			                 else if(!exert){readdialog=3;}
			                 break;
			          case 3:action=draw;
			                 draw=Action;
			                 start=System.currentTimeMillis();         //工作
			                 break;	        
			          case 4:function=1;                               //返回，离开餐厅
			  			     // Eating, working or paying for the customer sets dothings. Leaving
			  			     // then moves to Home and advances time; otherwise the player goes
			  			     // to the City map.
			  			     if(city.hospital.dothings)
			                   {city.place=city.Home;city.timeUp();city.hospital.dothings=false;exert=true;}
			  			     else city.place=city.City;
			  			     break;
			  			}
			          break;
			    case Talkto: 
				          switch(talk_person) 
				          { 
				             // The customer scene starts at step 0; otherwise the waiter talk
				             // starts its 3000 ms timer.
				             case 1:if(task&&city.day==taskday)
				            	 		{action=Task;Talk_task=0;}
				            	 		else{action=1;start=System.currentTimeMillis();}
				            	 		draw=Action;
				            	        break;
			                 case 2: initMenu();    
				          }
			             break;
			    case Action:if(action==0&&function==Work)
			              switch(working)
		                  {
		                    // With select still 0, fire does nothing and the prompt stays.
		                    case 1: switch(select)
		                              {
		                                 case 1: working=2;
		                                         Working=true;
		                            	         start=System.currentTimeMillis();
		                            	         this.city.playerboy.Work();
		                            	         break;
		                                 case 2: select=0;
		                                         working=2;
		                            	         Working=false;
		                            	         break;
		                                }
		                             break;
		                    // After accepting, fire does nothing and finishAction returns to the
		                    // menu; after refusing, fire ends the scene.
		                    case 2: if(!Working)
		                            	initMenu();
		                      break;    
		                   }
                           if(action==0&&function==2)
                              switch(readdialog)
                             {
                               case 1: switch(select)
                                       {
                                          // refectory is only called when fatigue is 1 (money
                                          // enough), but the dialog moves to readdialog 2 either way.
                                          case 1:if(city.playerboy.money<300)fatigue=2;else fatigue=1;
                                                 // refectory is called only when money is at least
                                                 // 300, for example money 250 gives fatigue 2 and no
                                                 // call.
                                                 if(fatigue==1){this.city.playerboy.refectory();}
                                                 readdialog=2;
                                                 start=System.currentTimeMillis();
                                                 break;
                                          case 2: select=0;
                                                  readdialog=1;
                                                  draw=Function;
                                                  break;
                                        }
                                       break;
                               // Fire on the meal result returns to the menu before the 3000 ms
                               // timeout.
                               case 2: readdialog=1;draw=Function;break;
                               case 3: initMenu();
                             }
                           break;
                  }
		}
	}
	 			 
	 public void changePerson()
	 {
		 // Toggles between the two talk rows, so up and down behave the same.
		 if(talk_person==2) 
		 {talk_person=1;}
		 else talk_person=2;
	 }

	 public void increaseGiveThings()
	 {
	   // Cycles 1 to 4 and wraps.
	   if(give_things==4)
	   {give_things=1;}
	   else give_things++;
	 }
	 
	 public void reduceGiveThings()
	 {
	   if(give_things==1)
	    {give_things=4;}
	   else give_things--;
	 }
										     
	 public void reduceFinals()
	 {
	   switch(draw)
	   {
	     case Function: reduceFunction();break;
	     case Talkto: changePerson();break;
	     case Talkgirl: reduceAct();break;
         case Giveto: reduceGiveThings();
	   }
	 }
	 
	 public void increaseFinals()
	 {
	  switch(draw)
	  {
	    case Function: increaseFunction();break;
	    case Talkto:  changePerson();break;
	    case Talkgirl: increaseAct();break;
	    case Giveto: increaseGiveThings();
	  }
	 }

	public void increaseAct()
	{
	   // Cycles 1 to 7 and wraps.
	   if(act==7){act=1;}
	    else act++;
	}

    public void reduceAct()
	{
	   if(act==1){act=7;}
	   else act--;
	}
						  
	public void increaseFunction()
	{
		// Example for another job: from 2, this step gives 3 and the line below gives 4; from 4 it
		// wraps to 1, so the cycle is 1, 2, 4.
		if(city.playerboy.job!=2&&function==2)  //职业不是2时跳过工作选项
		   function++;
	    if(function==4)
	    { function=1;}
	    else function++;
	}
					       
	public void reduceFunction()
	{
		// Downward counterpart: from 4 this gives 3 and then 2, so the cycle is 4, 2, 1.
		if(city.playerboy.job!=2&&function==4)
			function--;
		if(function==1)
		   {function=4;} 
		  else function--;
	}
                       
	public void changeRestauMenu(int k) //按键处理
	{
		// Each key is checked separately; only the fire key changes screens.
		if(k==CityStage.KEYCODE_DIRECT_FIRE) {showMenu();}
		if(k==CityStage.KEYCODE_DIRECT_UP) {reduceFinals();}
		if(k==CityStage.KEYCODE_DIRECT_DOWN) {increaseFinals();}
		// Left and right only set select; it is 0 only until one of them is pressed after
		// initMenu.
		if(k==CityStage.KEYCODE_DIRECT_LEFT)  {if(select==0||select==2){ select=1;}}
		if(k==CityStage.KEYCODE_DIRECT_RIGHT) {if(select==0||select==1){ select=2;}}
	}
						   
	public void finishAction()
	{
	    // A dialog stays on screen for more than 3000 ms after start before returning to the menu.
	    if(System.currentTimeMillis()-start>3000)
	     {
		    initMenu();
		    openbutton=true;
		 }
	}
	
	  public void bideTask()
	  	{
			// Compares against the start taken at Task_Fire step 1.
			if(System.currentTimeMillis()-start>3000){Talk_task=3;}
		}
	  
	  public void initMenu()
	  	{
	  		 // Resets the screen and dialog counters; action, function and task are left as they
	  		 // are.
	  		 draw=Function;talk_person=1;give_things=1;Talk_task=0;
	  		 working=1;readdialog=1;select=0;
	  	}
	 
}
