/*
 * Runs fifteen branching conversations, five for each of three girls, as pairs of methods: a draw
 * method paints the background, the portrait, the dialogue box and the two text rows for index
 * line, and its _F partner moves line on when the player confirms. On a choice line,
 * changeRestauMenu sets select from the arrow keys and the _F method jumps to a branch from it,
 * while select 0 keeps line where it is. On a scene line, command is set to false, a picture is
 * drawn over the box, and finishAction steps line on once three seconds have passed since the
 * start time stamped by the previous confirm. Every ending sets line to -1 before the shared
 * increment, sends the player home and clears a story flag of the location.
 */
package src;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Dialogue scripts for each girl's tasks. One draw method renders the current line, and
 * the matching _F method handles the confirm key. line, select and command are shared by all
 * tasks, so each task must leave them reset when it ends.
 */
public class principally_task {
    /**
     * Shared game state: the images drawn here, the current place, each location's menu and story
     * flags, and the player's friendliness counters are all reached through it.
     */
    CityStage city;	    
    /**
     * Time stamp taken on the confirm that leads into a timed scene; finishAction measures its
     * wait from it, so it must be set before any scene index is reached.
     */
    long start;
    /**
     * Index into the current task's two string arrays; every _F method keeps it between 0 and the
     * last index, and an ending returns it to 0 for the next task.
     */
    int line=0;
    /**
     * 0 means no option picked yet, 1 the upper row and 2 the lower row; drawSelect highlights the
     * row and the _F methods branch on it.
     */
    int select=0;
    Image converseSelect;
    /**
     * False while a timed scene plays; the _F methods and changeRestauMenu do nothing until
     * finishAction sets it back to true.
     */
    boolean command=true;
	/**
	 * Keeps the stage reference and loads the selection image; on an IOException the trace is
	 * printed, converseSelect stays null and construction goes on.
	 */
	public principally_task (CityStage cit){
	 city=cit;
	try {
		converseSelect = Image.createImage("/res/converseSelect.png");
	} catch (IOException e) {
		e.printStackTrace();
	}
	}
	//选择对话时绘制选择框图
	public void drawSelect(Graphics g)
	{
		// The box is drawn before the highlight so the rectangle lands on top of it; with select 0
		// neither rectangle is drawn, so no row looks picked.
		g.drawImage(city.table,40,100,0);
		if(select==1)
		{
		g.drawImage(city.rectangle,53,111,0);
		}
		if(select==2)
		{
	    g.drawImage(city.rectangle,53,127,0);
		}
	}
	
	
	
	// 第一次初次相识任务
	public void girl1_task1(Graphics g){
		// The arrays are rebuilt on every repaint; index 6 is the timed scene and holds empty
		// strings, so no text shows under the picture drawn over the box.
		g.setColor(0,0,0);
		String[] converse1;
		String[] converse2;
		converse1=new String[12];
		converse2=new String[12];
		converse1[0]="你好可以帮助你吗？";
		converse2[0]="";
		converse1[1]="我就来买点药。";
		converse2[1]="";
		converse1[2]="来我带你去拿药。";
		converse2[2]="";
		converse1[3]="医生，你能帮助我吗？";
		converse2[3]="";
		converse1[4]="我先带这位病人去拿药。";
		converse2[4]="";
		converse1[5]="没事，你去忙吧。";
		converse2[5]="快点吧，有人在等你。";
		converse1[6]="";
		converse2[6]="";
		converse1[7]="你的药买好了吗？";
		converse2[7]="";
		converse1[8]="买好了。";
		converse2[8]="";
		converse1[9]="有事再来找我，我";
		converse2[9]="叫小凝";
		converse1[10]="没关系，先帮你";
		converse2[10]="";
		converse1[11]="谢谢";
		converse2[11]="";
		g.drawString("我来帮她给钱吧，",60,110,0);
		g.drawString("你别为难她了。",60,125,0);
		// Index 5 is the player's choice line, so its options carry the player's portrait; the
		// patient portrait appears only on index 3.
		if(line==1||line==5||line==8||line==11){
			g.drawImage(city.playboy,0,145,0);
			
		}
		else if(line==3){
			g.drawImage(city.hospital.patient,0,145,0);

		}
		else{
			g.drawImage(city.playgirlA,0,145,0);
		}
		g.drawImage(city.table,40,100,0);
		// Index 5 is the only choice line of this task; drawSelect repaints the box with the
		// highlight, and the option rows drawn next land inside it.
		if(line==5){
			drawSelect(g);
		}
		

		g.drawString(converse1[line],50,110,0);
		g.drawString(converse2[line],55,125,0);
		// Drawn after the text so the hospital picture covers the box while the scene waits;
		// finishAction moves on to 7 once three seconds have passed since the confirm at 5 stamped
		// start.
		if(line==6){
			command=false;
			g.drawImage(city.hospital.hospitalpic,0,0,0);
			finishAction();
		}
		

		
	}

    /**
     * Example: from 0, down gives 2 and up then gives 1; up again at 1 or down again at 2 changes
     * nothing. The value is shared by every task, so it carries over between choice lines unless a
     * method clears it.
     */
    public void changeRestauMenu(int key){
    	
    	// Up and down are ignored during a timed scene. Any key other than up or down leaves
    	// select unchanged.
    	if(command){
   	    if(key==CityStage.KEYCODE_DIRECT_UP&&(select==0||select==2)){select=1;}

        if(key==CityStage.KEYCODE_DIRECT_DOWN&&(select==0||select==1)){select=2;}
        }
        
    	}
    /**
     * Trace: confirms at 0 to 4 just step. At 5, option 1 stamps start and steps to the scene at
     * 6, option 2 sets 9 so the increment lands on 10, and option 0 cancels the increment. Path 6,
     * 7, 8, 9 ends on the confirm at 9, and path 10, 11 ends at 11.
     */
    public void girl1_task1_F(){
    	if(command){
    		switch(line){

    		case 5:
    			switch(select){
    			case 0:
    				// Cancels the increment below, so line stays on 5 until an option is
    				// highlighted.
    				line--;
    			break;
    			// Stamps start before stepping to 6, so the scene's three second wait counts from
    			// this confirm.
    			case 1:  start=System.currentTimeMillis();
    			break;
    			case 2:
    				// With the shared increment below this gives 10, the first line of the second
    				// branch.
    				line=9;
    				
    			break;
    			}
    		break;
    		case 9://第一次与护士左任务
           // Set to -1 so the trailing increment leaves line at 0 for whichever task runs next.
           // The menu, place and story flag are reset here as well.
           line = -1;
           city.hospital.initMenu();
           city.place = city.Home;
   		   city.timeUp();  
   	       city.hospital.storyC = false;
   	       select=0;
           break;
    		case 11://第一次与护士左任务
     	   // Same ending as case 9, so both branches leave line and select at 0.
     	   line = -1;
            city.hospital.initMenu();
            city.place = city.Home;
    		city.timeUp();  
    		city.hospital.storyC = false;
    	    select=0;
            break;
    		}
        	


    	// Shared step: each case that does not end the task moves one line forward, and choice
    	// cases adjust line first so the sum lands where they need.
    	line++;
    	
    	}
    	
    }
	
	/**
	 * Index 5 is the choice: its two options are drawn above the box rather than inside it, while
	 * every other index uses the box rows.
	 */
	public void girl2_task1(Graphics g){ // 第一次初次相识任务
		g.setColor(0,0,0);
		String[] converse1;
		String[] converse2;
		converse1=new String[15];
		converse2=new String[15];
		converse1[0]="先生？请在这里登记。";
		converse2[0]="";
		converse1[1]="对不起，我想别的去了。";
		converse2[1]="";
		converse1[2]="又想女朋友了吧。";
		converse2[2]="";
		converse1[3]="我还没有呢。";
		converse2[3]="";
		converse1[4]="哦，不会吧。";
		converse2[4]="";
		converse1[5]="恩，我可是很乖的。";
		converse2[5]="我现在就是没女朋友呀。";
		converse1[6]="我才不信呢！";
		converse2[6]="";
		converse1[7]="你还真会冤枉人。";
		converse2[7]="";
		converse1[8]="我厉害吧！";
		converse2[8]="欢迎下次再来。";
		converse1[9]="恩好的，下次见。";
		converse2[9]="";
		converse1[10]="看来你又在想别人";
		converse2[10]="家的姑娘了。";
		converse1[11]="我没有，我在想你呢。";
		converse2[11]="";
		converse1[12]="你说什么？？？";
		converse2[12]="";
		converse1[13]="哈哈，开玩笑呢。";
		converse2[13]="";
		converse1[14]="我叫丁香！你给我记住。";
		converse2[14]="亲密+1";
		if(line==1||line==5||line==7||line==9||line==11||line==13){
			g.drawImage(city.playboy,0,145,0);
		}
		else{
			g.drawImage(city.playgirl,0,145,0);
		}	
		if(line==5){
			drawSelect(g);
		}
        if(line==5){
        	// The box for this line was already painted by drawSelect, so only the option text is
        	// drawn here.
        	g.drawString(converse1[line],8,64,0);	
    		g.drawString(converse2[line],53,97,0);
        }

		else{

		g.drawImage(city.table,40,100,0);

		g.drawString(converse1[line],55,110,0);
        g.drawString(converse2[line],50,125,0);}
	   }
    /**
     * Choice at 5: option 1 has no case, so line simply steps to 6 and path 6 to 9 ends at 9;
     * option 2 sets 9, stepping to 10, and path 10 to 14 ends at 14 with fridenly_b raised by one.
     * Option 0 keeps line at 5.
     */
    public void girl2_task1_F(){
    	if(command){
    		switch(line){

    		case 5:
    			switch(select){
    			case 0:line--;
    			break;
    			case 2:line=9;
    			break;
    			}
    		break;

    		case 9:
    		    line = -1;
    	        city.library.initMenu();
    	     
    	    	city.place = city.Home;
    		    city.timeUp(); 
    		    city.library.storyC = false;
    		    select=0;
                break;
       case 14:
    	   line = -1;
            // Only the second branch raises this counter, on index 14 where the +1 text is shown.
            city.playerboy.fridenly_b++;
            city.library.initMenu();
          
         city.place = city.Home;
 		city.timeUp();  
 		city.library.storyC = false;
 	     select=0;
            break;
    		}
        	


    	line++;
    	
    	}
    	
    	
    }
    
	/**
	 * Index 4 is the choice line of this task, and there is no timed scene.
	 */
	public void girl3_task1(Graphics g){
		g.setColor(0,0,0);
		String[] converse1;
		String[] converse2;
		converse1=new String[13];
		converse2=new String[13];
		converse1[0]="小姐，有点事情问你";
		converse2[0]="";
		converse1[1]="好的，有什么事呢？";
		converse2[1]="";
		converse1[2]="我不知道喝什么好。";
		converse2[2]="";
		converse1[3]="哦，你是不是看上";
		converse2[3]="我了呢？";
		converse1[4]="咱们聊聊吧！";
		converse2[4]="没有。";
		converse1[5]="好呀，那您说聊点什么？";
		converse2[5]="";
		converse1[6]="我请你喝酒吧。";
		converse2[6]="";
		converse1[7]="好吧和你喝一点。";
		converse2[7]="";
		converse1[8]="你真是与众不同的女孩。";
		converse2[8]="";
		converse1[9]="谢谢夸奖，我叫月月。";
		converse2[9]="亲密＋1";
		converse1[10]="男人还那么吞吞吐吐的。";
		converse2[10]="";
		converse1[11]="没见过这么与众不同的女孩。";
		converse2[11]="";
		converse1[12]="呵呵，谢谢。";
		converse2[12]="";
		//对话图片替换
		if(line==1||line==5||line==7||line==9||line==10||line==12){
			g.drawImage(city.playgirl,0,145,0);	
		}
		 else
		{
			g.drawImage(city.playboy,0,145,0);	
		}
		if(line==4){
			drawSelect(g);
		}
        if(line==4){
        	g.drawString(converse1[line],8,64,0);	
    		g.drawString(converse2[line],53,97,0);
        }

		else{

		g.drawImage(city.table,40,100,0);

		g.drawString(converse1[line],55,110,0);
        g.drawString(converse2[line],50,125,0);}

	}

    /**
     * Choice at 4: option 1 reassigns 4, so the step gives 5 and path 5 to 9 ends at 9 with
     * fridenly_c raised; option 2 sets 9, giving 10, and path 10 to 12 ends at 12 with no counter
     * change.
     */
    public void girl3_task1_F(){
    	if(command){
    		switch(line){

    		
    		case 4:
    			
    			switch(select){
    			case 0:line--;
    			break;
    			case 1:line=4;
    			break;
    			case 2:
    				line=9;
    				break;
    			}
    		
    			break;
    			
    			

    		case 9:///第一次对话与酒保左任务
    		    line = -1;
    		    // Only this branch changes friendliness, on index 9 where the +1 text is shown.
    		    city.playerboy.fridenly_c++;
    	        city.saloon.initMenu();
    	      
    	    	city.place = city.Home;
    		    city.timeUp();  
    		    city.saloon.storyC = false;
    		    select=0;
                break;
       case 12:
    	   line = -1;
            city.saloon.initMenu();
           
         city.place = city.Home;
 		city.timeUp();  
 		city.saloon.storyC = false;
 	     select=0;
            break;
    		}
        	


    	line++;
    	
    	}
    	}
    
   
    /**
     * Two choice lines, 1 and 9, and one timed scene at 7 share this method.
     */
    public void girl1_task2(Graphics g){
		g.setColor(0,0,0);
		String[] converse1;
		String[] converse2;
		converse1=new String[13];
		converse2=new String[13];
		converse1[0]="你怎么来了呢。";
		converse2[0]="";
		converse1[1]="我今天没事就来看你了。";
		converse2[1]="好久不见，咱一起出去玩吧。";
		converse1[2]="你最近忙什么？";
		converse2[2]="";
		converse1[3]="工作哦。都没时间。";
		converse2[3]="";
		converse1[4]="谢谢你来看我。";
		converse2[4]="";
		converse1[5]="我好忙呢。";
		converse2[5]="";
		converse1[6]="我等你下班吧。";
		converse2[6]="亲密＋１";
		converse1[7]="";
		converse2[7]="";
		converse1[8]="对不起，我们要加班";
		converse2[8]="";
		converse1[9]="没关系的，那就下次再玩吧。";
		converse2[9]="没事我在等你吧。";
		converse1[10]="恩，那改天见吧。";
		converse2[10]="";
		converse1[11]="不用拉";
		converse2[11]="下次再一起玩！";
		converse1[12]="那好吧,下次我来";
		converse2[12]="找你吧. 亲密＋１";
		
		//对话图片替换
		if(line==1||line==3||line==6||line==9||line==12){
			g.drawImage(city.playboy,0,145,0);	
		}
		 else
		{
			g.drawImage(city.playgirl,0,145,0);	
		}
		if(line==1||line==9){
		drawSelect(g);}
			if(line==1||line==9){
	        g.drawString(converse1[line],8,64,0);	
	        g.drawString(converse2[line],53,97,0);
	        }
	    else{
	    	g.drawImage(city.table,40,100,0);
	    	g.drawString(converse1[line],55,110,0);
	        g.drawString(converse2[line],50,125,0);
	    }
	    // The scene at 7 is entered after the confirm at 6 stamps start; the hospital picture
	    // drawn last covers the box until finishAction steps to 8.
	    if(line==7){
	    		command=false;
				g.drawImage(city.hospital.hospitalpic,0,0,0);
				finishAction();
	        }    
	    
		

	}
    /**
     * Choice at 1: option 1 steps through 2 and 3 and ends at 4; option 2 sets 4, stepping to 5.
     * The confirm at 6 stamps start and raises fridenly_a before the scene at 7. After 8 comes the
     * second choice at 9: option 1 steps to 10, which ends; option 2 sets 10, stepping to 11, and
     * 12 ends with another raise.
     */
    public void girl1_task2_F(){
    	if(command){
    		switch(line){

    		case 1:
    			switch(select){
    			case 0:line--;
    			break;
    			case 2:line=4;
    			break;
    			}
    		break;
    		case 4:
    		    line = -1;
    	        city.hospital.initMenu();
    	      
    	    	city.place = city.Home;
    		    city.timeUp();  
    		    city.hospital.storyD = false;
    		    select=0;
                break;
    		case 6:
    			start=System.currentTimeMillis();
    			city.playerboy.fridenly_a++;
    		break;
    		case 9:
    			// select is not cleared after the choice at 1, so it still holds 2 here until the
    			// arrows move it, and an immediate confirm takes option 2.
    			switch(select){
    			case 0:line--;
    			break;
    			case 2:line=10;
    			break;
    			}
    			break;
       case 10:
    	   line = -1;
            city.hospital.initMenu();
           
         city.place = city.Home;
 		    city.timeUp();  
 		    city.hospital.storyD = false;
 	       select=0;
            break;
       case 12:
    	   line = -1;
           city.playerboy.fridenly_a++;
           city.hospital.initMenu();
           city.hospital.initMenu();
          
         city.place = city.Home;
 		    city.timeUp();  
 		    city.hospital.storyD = false;
 	       select=0;
            break;
    		}
        	


    	line++;
    	
    	}
    }
    /**
     * Index 2 is the choice line of this task, and there is no timed scene.
     */
    public void girl2_task2(Graphics g){	
		g.setColor(0,0,0);
		String[] converse1;
		String[] converse2;
		converse1=new String[11];
		converse2=new String[11];
		converse1[0]="好哦，我又来了，";
		converse2[0]="";
		converse1[1]="好久不见了，过的好么？";
		converse2[1]="";
		converse1[2]="过的不错呀，你呢？";
		converse2[2]="不好呀，我天天想你呢。";
		converse1[3]="上次你看的书好看吗？";
		converse2[3]="";
		converse1[4]="挺好的，其实我是想";
		converse2[4]="找你出去玩。";
		converse1[5]="呀，对不起呀，我有事。";
		converse2[5]="";
		converse1[6]="哦，那下次吧。";
		converse2[6]="亲密＋１";
		converse1[7]="哼，花花公子呀！";
		converse2[7]="";
		converse1[8]="今天我专门来找你的。";
		converse2[8]="";
		converse1[9]="HOHO，我要工作了。";
		converse2[9]="";
		converse1[10]="你忙吧。";
		converse2[10]="";
		
		//对话图片替换
		if(line==2||line==4||line==6||line==8||line==10||line==0){
			g.drawImage(city.playboy,0,145,0);	
		}
		 else
		{
			g.drawImage(city.playgirl,0,145,0);	
		}
		// 绘制选项框
		if(line==2){drawSelect(g);}
		if(line==2){
	        g.drawString(converse1[line],8,64,0);	
			g.drawString(converse2[line],53,97,0);
			}
		else{
		g.drawImage(city.table,40,100,0);
	    g.drawString(converse1[line],55,110,0);
	    g.drawString(converse2[line],50,125,0);
		}
	       }
    /**
     * Choice at 2: option 1 reassigns 2 so the step gives 3, and path 3 to 6 ends at 6 with
     * fridenly_b raised; option 2 sets 6, stepping to 7, and path 7 to 10 ends at 10.
     */
    public void girl2_task2_F(){
    	if(command){
    		switch(line){

    		case 2:
    			switch(select){
    			case 0:line--;
    			break;
    			case 1:line=2;
    			break;
    			case 2:line=6;
    			break;
    			}
    			break;
    		case 6:
    		    line = -1;
    		    city.playerboy.fridenly_b++;
    	        city.library.initMenu();
    	     
    	    	city.place = city.Home;
    		    city.timeUp();  
    		    city.library.storyD = false;
    		    select=0;
                break;
    		case 10:
    	   line = -1;
            city.library.initMenu();
           
         city.place = city.Home;
 		    city.timeUp();  
 		    city.library.storyD = false;
 	       select=0;
            break;
    		}
        	


    	line++;
    	
    	}
    }
    /**
     * Index 1 is the choice line of this task, and there is no timed scene.
     */
    public void girl3_task2(Graphics g){	
		g.setColor(0,0,0);
		String[] converse1;
		String[] converse2;
		converse1=new String[12];
		converse2=new String[12];
		converse1[0]="看来你是喜欢上我了";
		converse2[0]="";
		converse1[1]="我是对你有好感呀。";
		converse2[1]="我随便逛逛的。";
		converse1[2]="恩，这就对了。";
		converse2[2]="";
		converse1[3]="一会我们出去玩吧。";
		converse2[3]="";
		converse1[4]="我们去哪玩呀？";
		converse2[4]="";
		converse1[5]="我们在这里玩吧。";
		converse2[5]="";
		converse1[6]="这里没意思。";
		converse2[6]="";
		converse1[7]="那我先走了。";
		converse2[7]="亲密＋１";
		converse1[8]="哦，那我工作了。";
		converse2[8]="";
		converse1[9]="我想和你聊聊。";
		converse2[9]="";
		converse1[10]="等我休息的时间再说吧。";
		converse2[10]="";
		converse1[11]="哦，那好吧。";
		converse2[11]="";
	
		//对话图片替换
		if(line==2||line==4||line==6||line==8||line==10||line==0){
			g.drawImage(city.playgirl,0,145,0);	
		}
		 else
		{
			g.drawImage(city.playboy,0,145,0);	
		}
		// 绘制选项框
		if(line==1){drawSelect(g);}
		if(line==1){
	        g.drawString(converse1[line],8,64,0);	
			g.drawString(converse2[line],53,97,0);
			}
		else{
		g.drawImage(city.table,40,100,0);
	    g.drawString(converse1[line],55,110,0);
	    g.drawString(converse2[line],50,125,0);
		}
	    
		
	}
    /**
     * Choice at 1: option 1 steps on through 2 to 7, which ends with fridenly_c raised; option 2
     * sets 7, stepping to 8, and path 8 to 11 ends at 11.
     */
    public void girl3_task2_F(){
    	if(command){
    		switch(line){
    		case 1:
    			switch(select){
    			case 0:line--;
    			break;
    			case 2:line=7;
    			break;
    			}
    			break;
    		 case 7:
    		    line = -1;
    		    city.playerboy.fridenly_c++;
    	        city.saloon.initMenu();
    	     
    	    	city.place = city.Home;
    		    city.timeUp();  
    		    city.saloon.storyD = false;
    		    select=0;
                break;
    		case 11:
    	   line = -1;
           city.saloon.initMenu();
          
         city.place = city.Home;
 		    city.timeUp();  
 		    city.saloon.storyD = false;
 	       select=0;
            break;
    		}
    		line++;
	    	}
    }
    /**
     * Three timed scenes, 10, 13 and 17, and two choice lines, 2 and 4, share this method.
     */
    public void girl1_task3(Graphics g){	
		g.setColor(0,0,0);
		String[] converse1;
		String[] converse2;
		converse1=new String[20];
		converse2=new String[20];
		converse1[0]="不记的今天是什";
		converse2[0]="么日子了吗？";
		converse1[1]="什么日子呀？";
		converse2[1]="";
		converse1[2]="今天是你是生日呀。";
		converse2[2]="过一会我就告诉你。";
		converse1[3]="你怎么知道的？";
		converse2[3]="";
		converse1[4]="因为我关心你嘛。";
		converse2[4]="我猜的哦";
		converse1[5]="油嘴滑舌！";
		converse2[5]="";
		converse1[6]="我说的都是实话。";
		converse2[6]="";
		converse1[7]="谢谢你呀，记的我生日。";
		converse2[7]="";
		converse1[8]="这个送给你。";
		converse2[8]="";
		converse1[9]="这个礼物我很喜欢，";
		converse2[9]="去公园吧";
		converse1[10]="";
		converse2[10]="";
		converse1[11]="天色不早了，我们回家吧。";
		converse2[11]="";
		converse1[12]="好久没这么开心了。";
		converse2[12]="";
		converse1[13]="";
		converse2[13]="";
		converse1[14]="你带我来这里干什么？";
		converse2[14]="";
		converse1[15]="生日快乐，小凝！";
		converse2[15]="";
		converse1[16]="原来你知道我生日呀！";
		converse2[16]="谢谢你。";
		converse1[17]="";
		converse2[17]="";
		converse1[18]="天色不早了我们";
		converse2[18]="回去吧。";
		converse1[19]="恩好的，我送你吧。";
		converse2[19]="";
		//地图背景替换
		if(line>=10&&line<=12){
			g.drawImage(city.park.lassock,0,0,0);
		}else if(line>=13){
			g.drawImage(city.restaurant.restaurantpic,0,0,0);
		}
		//对话图片替换
		if(line==2||line==4||line==6||line==8||line==11||line==15||line==19||line==0){
			g.drawImage(city.playboy,0,145,0);	
		}
		 else
		{
			g.drawImage(city.playgirl,0,145,0);	
		}
		//选项框绘制
		if(line==2||line==4){
			drawSelect(g);
		}
		if(line==2||line==4){	
	        g.drawString(converse1[line],8,64,0);	
			g.drawString(converse2[line],53,97,0);
			}
		else{
		g.drawImage(city.table,40,100,0);
		g.drawString(converse1[line],55,110,0);
	   g.drawString(converse2[line],50,125,0);
		}
	   
		
		// Each scene index is entered only after a confirm that stamps start: 9 before 10, option
		// 2 at index 2 before 13, and 16 before 17.
		if(line==10){
			command=false;
			g.drawImage(city.park.lassock,0,0,0);
			finishAction();
		}else if(line==13){
			command=false;
			g.drawImage(city.restaurant.restaurantpic,0,0,0);
			finishAction();
		}else if(line==17){
			command=false;
			g.drawImage(city.restaurant.restaurantpic,0,0,0);
			finishAction();
		}

	}
    /**
     * Choice at 2: option 1 steps to 3, the choice at 4 only holds on option 0, and the path runs
     * to 9, the scene at 10, then 11, and ends at 12. Option 2 stamps start and sets 12, stepping
     * straight to the scene at 13, then 14 to 16, the scene at 17, and ends at 19.
     */
    public void girl1_task3_F(){
    	if(command){
    		switch(line){

    		case 2:
                switch(select){
                
                case 0:line--;
                break;
                // Setting 12 rather than 13 relies on the shared increment; start is stamped here
                // because 13 is a timed scene.
                case 2:line=12;
                start=System.currentTimeMillis();
                break;
                }
    		
                break;

        		case 4:
                    switch(select){
                    
                    // Options 1 and 2 both fall through to the step, so this choice only waits for
                    // a highlight; select still holds 1 from the choice at 2, so a confirm passes
                    // at once.
                    case 0:line--;
                    break;
                    }
        		
                break;
                
         case 16:
        	start=System.currentTimeMillis();
        	break;
        	case 9:
        		start=System.currentTimeMillis();
        		break;
        	case 19:
        	   line = -1;
                city.hospital.initMenu();
          city.place = city.Home;
   		   city.timeUp();
   		this.city.hospital.storyE = false;
 	     select=0;
           break;
        	case 12:
         	   line = -1;
                city.hospital.initMenu();
          city.place = city.Home;
   		   city.timeUp();  
   		   this.city.hospital.storyE = false;
    	     select=0;
              break;
        	


    	}
    	line++;
    	
    	}
    	}
    /**
     * Scenes at 6, 11 and 16 and a choice at 2; the street background covers 6 to 15, and the
     * library picture is drawn only during the scene at 16.
     */
    public void girl2_task3(Graphics g){
		g.setColor(0,0,0);
		String[] converse1;
		String[] converse2;
		converse1=new String[22];
		converse2=new String[22];
		converse1[0]="好呀，心情很不错呀。";
		converse2[0]="";
		converse1[1]="是呀，今天我生日嘛。";
		converse2[1]="";
		converse1[2]="这个送给你，出去玩吧。";
		converse2[2]="恭喜你,一会和谁庆祝呢？";
		converse1[3]="我一会有事，";
		converse2[3]="礼物我很喜欢。";
		converse1[4]="哦，那改天吧！";
		converse2[4]="";
		converse1[5]="这样吧，";
		converse2[5]="晚上在街道等我。";
		converse1[6]="";
		converse2[6]="";
		converse1[7]="来了小凝呀。";
		converse2[7]="";
		converse1[8]="等了很久吧，对不起哦。";
		converse2[8]="";
		converse1[9]="没事，哇好香的蛋糕呀。";
		converse2[9]="";
		converse1[10]="恩恩，快吃吧。";
		converse2[10]="";
		converse1[11]="";
		converse2[11]="";
		converse1[12]="丁香真厉害，我好幸福。";
		converse2[12]="";
		converse1[13]="恩，有安排了，你呢？";
		converse2[13]="";
		converse1[14]="我来看看书。";
		converse2[14]="";
		converse1[15]="哦，那你看吧。";
		converse2[15]="";
		converse1[16]="";
		converse2[16]="";
		converse1[17]="我要走了，你慢慢看吧。";
		converse2[17]="";
		converse1[18]="等等。这个送给你。";
		converse2[18]="";
		converse1[19]="礼物？你什么时候买的。";
		converse2[19]="";
		converse1[20]="我早知道你生日了。";
		converse2[20]="";
		converse1[21]="哦！也不早说，";
		converse2[21]="礼物很漂亮，谢谢。";
		//地图背景替换
		if(line>=6&&line<=15){
			g.drawImage(city.street.streetImg,0,0,0);
		}
		//对话图片替换
		if(line==2||line==4||line==7||line==9||line==12||line==14||line==18||line==20||line==0){
			g.drawImage(city.playboy,0,145,0);	
		}
		 else
		{
			g.drawImage(city.playgirl,0,145,0);	
		}
		if(line==2){
			drawSelect(g);
		}
		if(line==2){	
	        g.drawString(converse1[line],8,64,0);	
			g.drawString(converse2[line],53,97,0);
			}
		else{
			g.drawImage(city.table,40,100,0);
		    g.drawString(converse1[line],55,110,0);
		    g.drawString(converse2[line],50,125,0);
		}
	   
		
		// Scenes 6 and 11 follow the confirms at 5 and 10, and scene 16 follows the confirm at 15,
		// each of which stamps start.
		if((line==6)||(line==11)){
			command=false;
			g.drawImage(city.street.streetImg,0,0,0);
			finishAction();
		}else if(line==16){
			command=false;
			g.drawImage(city.library.library,0,0,0);
			finishAction();
		}
		

	}
    /**
     * Choice at 2: option 1 runs 3 to 5, the scene at 6, 7 to 10, the scene at 11, and ends on the
     * confirm at 12; option 2 sets 12, stepping to 13, then 14 and 15, the scene at 16, and ends
     * at 21.
     */
    public void girl2_task3_F(){
    	if(command){
    		switch(line){
        		case 2:
                    switch(select){
                    
                    case 0:line--;
                    break;
                    case 2:line=12;
                    break;
                    }
        		
                break;
    		
            
            case 5:
            	start=System.currentTimeMillis();
            	break;
            	case 10:
            		start=System.currentTimeMillis();
            		break;
            case 15:
            	start=System.currentTimeMillis();
            	break;
            case 21:
        	   line = -1;
                city.library.initMenu();
          city.place = city.Home;
   		   city.timeUp();  
   		this.city.library.storyE = false;
 	     select=0;
           break;
        	// Index 12 ends the first branch; the second branch starts on 13, so it never confirms
        	// here.
        	case 12:
         	   line = -1;
                city.library.initMenu();
          city.place = city.Home;
   		   city.timeUp();  
   		this.city.library.storyE = false;
    	     select=0;
              break;
        	


    	}
    	line++;
    	
    	}}
    /**
     * Choice at 3; the scenes at 9 and 15 both show the bar picture.
     */
    public void girl3_task3(Graphics g){	
		g.setColor(0,0,0);
		String[] converse1;
		String[] converse2;
		converse1=new String[18];
		converse2=new String[18];
		converse1[0]="我有点事叫你帮忙。";
		converse2[0]="";
		converse1[1]="什么事呀？";
		converse2[1]="";
		converse1[2]="我要出去一下。";
		converse2[2]="";
		converse1[3]="你是出去过生日吧？";
		converse2[3]="哦，好的，你要去那里呀？";
		converse1[4]="你怎么知道的？";
		converse2[4]="";
		converse1[5]="我关心你嘛！";
		converse2[5]="";
		converse1[6]="那你一定有什么表示了？";
		converse2[6]="";
		converse1[7]="这个送你。";
		converse2[7]="";
		converse1[8]="谢谢，咱们去跳舞吧。";
		converse2[8]="";
		converse1[9]="";
		converse2[9]="";
		converse1[10]="月月，你跳舞真厉害。";
		converse2[10]="";
		converse1[11]="呵呵，你也不错呀，";
		converse2[11]="今天谢谢你。";
		converse1[12]="今天对我来说很特别！";
		converse2[12]="";
		converse1[13]="这个送给你，生日快乐。";
		converse2[13]="";
		converse1[14]="好吧，我请你喝东西。";
		converse2[14]="";
		converse1[15]="";
		converse2[15]="";
		converse1[16]="呵呵，和你在一起真开心。";
		converse2[16]="";
		converse1[17]="我也是呀，下次再见吧。";
		converse2[17]="";
		//对话头像替换
		if(line==2||line==4||line==6||line==8||line==11||line==12||line==14||line==17||line==0){
			g.drawImage(city.playgirl,0,145,0);	
		}
		 else
		{
			g.drawImage(city.playboy,0,145,0);	
		}
		if(line==3){
			drawSelect(g);
		}
        if(line==3){
        	g.drawString(converse1[line],8,64,0);	
    		g.drawString(converse2[line],53,97,0);
        }

		else{

		g.drawImage(city.table,40,100,0);

		g.drawString(converse1[line],55,110,0);
        g.drawString(converse2[line],50,125,0);}
		
		// 9 follows the confirm at 8 and 15 follows the confirm at 14, both of which stamp start.
		if((line==9)||(line==15)){
			command=false;
			g.drawImage(city.saloon.barpic,0,0,0);
			finishAction();
		}
		


	}
    /**
     * Choice at 3: option 1 runs 4 to 8, the scene at 9, then 10, and ends at 11; option 2 sets
     * 11, stepping to 12, then 13 and 14, the scene at 15, and ends at 17.
     */
    public void girl3_task3_F(){
    	if(command){
    		switch(line){

    		case 3:
                switch(select){
                
                case 0:line--;
                break;
                // The increment carries this past 11, so the ending case at 11 is not hit and the
                // branch starts on 12.
                case 2:line=11;
                break;
                }
    		
                break;
            
        	case 8:
       		start=System.currentTimeMillis();
       		break;
        	
        	
        	case 11:
        	   line = -1;
                city.saloon.initMenu();
          city.place = city.Home;
   		   city.timeUp();  
   		this.city.saloon.storyE = false;
 	     select=0;
           break;
     case 14:
    	   start=System.currentTimeMillis();
    	    break;

     case 17:
    	   line = -1;
            city.saloon.initMenu();
      city.place = city.Home;
		   city.timeUp();  
		   this.city.saloon.storyE = false;
	     select=0;
       break;
    		
    		}
        	
    	line++;
    	}
    	}
    	
    	
    
    /**
     * Scenes at 4 and 10 both use the restaurant picture; index 6 is the choice line.
     */
    public void girl1_task4(Graphics g){	
		g.setColor(0,0,0);
		String[] converse1;
		String[] converse2;
		converse1=new String[13];
		converse2=new String[13];
		converse1[0]="还是这么忙吗？";
		converse2[0]="";
		converse1[1]="是你呀，最近还可以拉。";
		converse2[1]="";
		converse1[2]="出去玩吧，去个好地方。";
		converse2[2]="";
		converse1[3]="我们走吧。";
		converse2[3]="";
		converse1[4]="";
		converse2[4]="";
		converse1[5]="海边真美，空气好新鲜。";
		converse2[5]="";
		converse1[6]="我喜欢你！！！";
		converse2[6]="你是我最珍惜的人！！！";
		converse1[7]="我当做没听见哦！";
		converse2[7]="";
		converse1[8]="我是真心的。";
		converse2[8]="";
		converse1[9]="我想考虑考虑行吗？";
		converse2[9]="";
		converse1[10]="";
		converse2[10]="";
		converse1[11]="天已经晚了，我们回家吧";
		converse2[11]="";
		converse1[12]="今天真开心，我要回家了。";
		converse2[12]="";
		
		//头像替换
		if(line==0||line==2||line==6||line==8||line==11){
			g.drawImage(city.playboy,0,145,0);
		}
		 else
		{
			g.drawImage(city.playgirl,0,145,0);
		}
		//选框绘制
		if(line==6){
			drawSelect(g);
		}
		if(line==6){	
	        g.drawString(converse1[line],8,64,0);	
			g.drawString(converse2[line],53,97,0);
			}
		else{
		g.drawImage(city.table,40,100,0);
		g.drawString(converse1[line],55,110,0);
	   g.drawString(converse2[line],50,125,0);
		}
	   
		
		if(line==4||line==10){
			command=false;
			g.drawImage(city.restaurant.restaurantpic,0,0,0);
			finishAction();
		}
		

	}
    
    
    public void girl1_task4_F(){
    	if(command){
    		switch(line){

    		case 6:
                switch(select){
                case 0:line--;
                break;
                }
        		
                break;
        
        	case 3:
        		start=System.currentTimeMillis();
        		break;
        	case 9:
        		start=System.currentTimeMillis();
        		break;
        	
        	case 12:
        	   line = -1;
                city.hospital.initMenu();
          city.place = city.Home;
   		   city.timeUp();
   		this.city.hospital.storyF = false;
 	     select=0;
           break;
        	


    	}
    	line++;
    	}
    	}
    
    /**
     * The camera picture stays as background from 3 to 11, covering the scenes at 3 and 7 and the
     * talk between and after them.
     */
    public void girl2_task4(Graphics g){	
		g.setColor(0,0,0);
		String[] converse1;
		String[] converse2;
		converse1=new String[12];
		converse2=new String[12];
		converse1[0]="你又来了。";
		converse2[0]="";
		converse1[1]="我是想带你去看电影。";
		converse2[1]="";
		converse1[2]="好拉我们走吧。";
		converse2[2]="";
		converse1[3]="";
		converse2[3]="";
		converse1[4]="丁香，我喜欢你。";
		converse2[4]="做我女朋友吧";
		converse1[5]="你说什么？我没听见呀";
		converse2[5]="";
		converse1[6]="没事了，我们继续看吧";
		converse2[6]="";
		converse1[7]="";
		converse2[7]="";
		converse1[8]="你说的话我都听见了。";
		converse2[8]="";
		converse1[9]="那我们再一起了？";
		converse2[9]="";
		converse1[10]="我要考验考验你！";
		converse2[10]="";
		converse1[11]="恩，回家吧。";
		converse2[11]="";
		
		//背景替换
		if(line>=3&&line<=11){
			g.drawImage(city.camera,0,0,0);
		}
		
		//对话图片替换
		if(line==1||line==4||line==6||line==9||line==11){
			g.drawImage(city.playboy,0,145,0);
		}
		 else
		{
			g.drawImage(city.playgirl,0,145,0);
		}
		//选框绘制
		if(line==4){
			drawSelect(g);
		}
	    if(line==4){
	    	g.drawString(converse1[line],8,64,0);	
			g.drawString(converse2[line],53,97,0);
	    }

		else{
		g.drawImage(city.table,40,100,0);
		g.drawString(converse1[line],55,110,0);
	    g.drawString(converse2[line],50,125,0);}
		
		if(line==3||line==7){
			command=false;
			g.drawImage(city.camera,0,0,0);
			finishAction();
		}

	}
    
    
    /**
     * 2 stamps start for the scene at 3, 4 waits for any option, 6 stamps start for the scene at
     * 7, and 11 ends the task.
     */
    public void girl2_task4_F(){
    	if(command){
    		switch(line){
    		case 4:
                switch(select){
                case 0:line--;
                break;
                }
        		
                break;
            
            case 2:
        		start=System.currentTimeMillis();
        		break;
        		
        	case 6:
        		start=System.currentTimeMillis();
        		break;
        	case 11:
        	   line = -1;
                city.library.initMenu();
          city.place = city.Home;
   		   city.timeUp();  
   		this.city.library.storyF = false;
 	     select=0;
           break;
        	
    		}
        line++;
    	}}
    /**
     * Two choice lines, 4 and 8, and one scene at 2; the restaurant background holds from 2 to 9.
     */
    public void girl3_task4(Graphics g){
		g.setColor(0,0,0);
		String[] converse1;
		String[] converse2;
		converse1=new String[10];
		converse2=new String[10];
		converse1[0]="上次谢谢你哦。";
		converse2[0]="";
		converse1[1]="呵呵，去吃东西。";
		converse2[1]="";
		converse1[2]="";
		converse2[2]="";
		converse1[3]="有话要和我说呢？";
		converse2[3]="";
		converse1[4]="其实也有没有什么了。";
		converse2[4]="恩，我是有话想说";
		converse1[5]="有话就说吧。";
		converse2[5]="";
		converse1[6]="我要做你男朋友。";
		converse2[6]="";
		converse1[7]="你别逗我行不行呀。";
		converse2[7]="";
		converse1[8]="我是认真的。";
		converse2[8]="你为什么的那么好笑呢？";
		converse1[9]="看我心情了，我要回家";
		converse2[9]="睡觉。";
		if(line>=2&&line<=9){
			g.drawImage(city.restaurant.restaurantpic,0,0,0);
		}
		//对话图片替换
		if(line==2||line==4||line==6||line==8){
			g.drawImage(city.playboy,0,145,0);	
		}
		 else
		{
			g.drawImage(city.playgirl,0,145,0);	
		}
		// 绘制选项框
		if(line==4||line==8){drawSelect(g);}
		if(line==4||line==8){
	        g.drawString(converse1[line],8,64,0);	
			g.drawString(converse2[line],53,97,0);
			}
		else{
		g.drawImage(city.table,40,100,0);
	    g.drawString(converse1[line],55,110,0);
	    g.drawString(converse2[line],50,125,0);
		}
	    if(line==2){
	    	command=false;
			g.drawImage(city.restaurant.restaurantpic,0,0,0);
			finishAction();
	    }
	    
	    	
	}
    /**
     * 1 stamps start for the scene at 2, the choices at 4 and 8 only wait for a highlight, and 9
     * ends the task.
     */
    public void girl3_task4_F(){
    	if(command){
    		switch(line){
    		case 1:
        		start=System.currentTimeMillis();
        		break;
        		case 4:
                    switch(select){
                    case 0:line--;
                    break;
                    }
                break;
        		
              case 5:
                    // Clearing select after the first choice makes the choice at 8 wait for a
                    // fresh highlight; without it the option picked at 4 would pass straight
                    // through.
                    select=0;
                    break;
                case 8:
                    switch(select){
                    case 0:line--;
                    break;
                    }
                    
                    break;
        	case 9:
        	   line = -1;
                city.saloon.initMenu();
          city.place = city.Home;
   		   city.timeUp();  
   		this.city.saloon.storyF = false;
 	     select=0;
           break;
        	


    	}
    	line++;
    	}
    	}
    /**
     * No choice line here, so drawSelect is never called and every index uses the box rows; index
     * 3 is the only scene.
     */
    public void girl1_task5(Graphics g){	
		g.setColor(0,0,0);
		String[] converse1;
		String[] converse2;
		converse1=new String[8];
		converse2=new String[8];
		converse1[0]="小凝你好坏呀！";
		converse2[0]="";
		converse1[1]="这些事情是不能急的。";
		converse2[1]="";
		converse1[2]="我会一直陪着你。";
		converse2[2]="";
		converse1[3]="";
		converse2[3]="";
		converse1[4]="好累呀，谢谢你陪我。";
		converse2[4]="";
		converse1[5]="呵呵，我好开心。";
		converse2[5]="";
		converse1[6]="我想你已经知道答案了。";
		converse2[6]="";
		converse1[7]="我们不要分开。。。";
		converse2[7]="";
		//对话头像替换
		if(line==0||line==2||line==5||line==7){
			g.drawImage(city.playboy,0,145,0);
		}
		 else
		{
			g.drawImage(city.playgirl,0,145,0);
		}
		
			g.drawImage(city.table,40,100,0);
	        g.drawString(converse1[line],55,110,0);	
			g.drawString(converse2[line],50,125,0);
		
		
		if(line==3){
			command=false;
			g.drawImage(city.hospital.hospitalpic,0,0,0);
			finishAction();
		}
		  
	}
    
    
    /**
     * 2 stamps start for the scene at 3, and 7 ends the task.
     */
    public void girl1_task5_F(){
    	if(command){
    		switch(line){
    		case 2:
        		start=System.currentTimeMillis();
        		break;
        	case 7:
        	   line = -1;
                city.hospital.initMenu();
          city.place = city.Home;
   		   city.timeUp();  
   		this.city.hospital.storyG = false;
 	     select=0;
           break;
        	


    	}
    	line++;
    	}
    	}
    /**
     * The park picture becomes the background from the scene at 5 through the last index, 10.
     */
    public void girl2_task5(Graphics g){	
		g.setColor(0,0,0);
		String[] converse1;
		String[] converse2;
		converse1=new String[11];
		converse2=new String[11];
		converse1[0]="这个月过的真的。";
		converse2[0]="提心吊胆";
		converse1[1]="怎么了？";
		converse2[1]="";
		converse1[2]="怕你考验我。";
		converse2[2]="";
		converse1[3]="我想去公园看花，";
		converse2[3]="你能陪我去吗？";
		converse1[4]="恩，来我扶你走。";
		converse2[4]="";
		converse1[5]="";
		converse2[5]="";
		converse1[6]="你看这里的樱花多";
		converse2[6]="好看呀。";
		converse1[7]="是呀，灿烂的樱花呀。";
		converse2[7]="";
		converse1[8]="好浪漫呢，尤其是我";
		converse2[8]="喜欢的人一起。";
		converse1[9]="你答应了？太好了。";
		converse2[9]="";
		converse1[10]="也不知道我是怎么";
		converse2[10]="看上你的。";
		
		//背景图片替换
		if(line>=5&&line<=10){
			g.drawImage(city.park.parkpic,0,0,0);
		}
		
		//对话图片替换
		if(line==0||line==2||line==4||line==7||line==9){
			g.drawImage(city.playboy,0,145,0);	
		}
		 else
		{
			g.drawImage(city.playgirl,0,145,0);	
		}
		
			g.drawImage(city.table,40,100,0);
	        g.drawString(converse1[line],55,110,0);	
			g.drawString(converse2[line],50,125,0);
		
		
		if(line==5){
			command=false;
			g.drawImage(city.park.parkpic,0,0,0);
			finishAction();
		}

	}
    
    /**
     * 4 stamps start for the scene at 5, and 10 ends the task.
     */
    public void girl2_task5_F(){
    	if(command){
    		switch(line){
    		case 4:
        		start=System.currentTimeMillis();
        		break;
        		
        	case 10:
        	   line = -1;
                city.library.initMenu();
          city.place = city.Home;
   		   city.timeUp();  
   		this.city.library.storyG = false;
 	     select=0;
           break;
    		}
        	


    	
    	line++;
    	}
    	}
    /**
     * The camera picture stays as background from the scene at 4 to the end at 9.
     */
    public void girl3_task5(Graphics g){	
		g.setColor(0,0,0);
		String[] converse1;
		String[] converse2;
		converse1=new String[10];
		converse2=new String[10];
		converse1[0]="那臭小子怎么还不来！";
		converse2[0]="";
		converse1[1]="我来了，我们去看电影";
		converse2[1]="吧。";
		converse1[2]="你怎么知道我想看电影。";
		converse2[2]="";
		converse1[3]="呵呵，走吧~";
		converse2[3]="";
		converse1[4]="";
		converse2[4]="";
		converse1[5]="这个电影好感人呀。";
		converse2[5]="";
		converse1[6]="恩是呀。";
		converse2[6]="";
		converse1[7]="你在想什么呢？";
		converse2[7]="";
		converse1[8]="我们正式开始交往吧。";
		converse2[8]="";
		converse1[9]="恩，我答应你！";
		converse2[9]="";
		//背景图片替换
		if(line>=4&&line<=9){
			g.drawImage(city.camera,0,0,0);
		}
		//对话头像替换
		if(line==1||line==3||line==6||line==8){
			g.drawImage(city.playboy,0,145,0);
		}
		 else
		{
			g.drawImage(city.playgirl,0,145,0);
		}
		
			g.drawImage(city.table,40,100,0);
	        g.drawString(converse1[line],55,110,0);	
			g.drawString(converse2[line],50,125,0);
		
		
		if(line==4){
			command=false;
			g.drawImage(city.camera,0,0,0);
			finishAction();
		}
		
	}
    /**
     * 3 stamps start for the scene at 4, and 9 ends the task.
     */
    public void girl3_task5_F(){
    	if(command){
    		switch(line){
    		case 3:
        		start=System.currentTimeMillis();
        		break;
        	case 9:
        	   line = -1;
                city.saloon.initMenu();
          city.place = city.Home;
   		   city.timeUp();  
   		this.city.saloon.storyG = false;
 	     select=0;
           break;
        	


    	}
    	line++;
    	}
    	}
    /**
     * Ends a timed scene step. Each draw method calls it on every repaint while its scene index is
     * showing. Once more than 3000 ms have passed since start, it re-enables input and moves on by
     * exactly one step. Because command is then true and line has changed, that scene branch is
     * not entered again.
     */
    public void finishAction()
    {

      	   
      	// The comparison is strict, so exactly 3000 ms still waits; the check repeats on each
      	// repaint instead of blocking, so the scene picture keeps being drawn meanwhile.
      	long time = System.currentTimeMillis();
      	if (time - start > 3000)
      	{
      	   command=true;
      	   line++;
      	}
    }
   
   
    }
