/*
 * Runs the library location of the game: it paints the library background and whichever menu or
 * timed screen the field draw selects, and turns key presses into moves between those screens.
 * changeLibraryMenu takes each key, moves a menu cursor on up/down, sets select on left/right and
 * calls showMenu on fire. showMenu changes draw, action and start, and drawLibrary then paints the
 * matching screen on each call. Timed screens compare the clock with start and switch draw back by
 * themselves after 3000 ms, so drawing and state changes are interleaved. Player stats, gifts and
 * story steps are read and changed through the shared CityStage and its hospital, playerboy, event
 * and task objects.
 */
package src;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LibraryStage
{
    /**
     * Shared game stage: screen size, menu images, fonts, the calendar fields and the other places
     * are read through it, and setting its place field leaves the library.
     */
    CityStage city;
    Image library;
    Random random;
    /**
     * Gates showMenu: while false every fire press is ignored. It is cleared when a timed "not
     * available" message starts and set again by finishAction.
     */
    boolean openbutton = true;
    /**
     * True while study is still allowed. Once cleared, Read only shows the rest message.
     */
    boolean task = true;
    /**
     * True while the prize quiz can still be taken; cleared when its result screen is confirmed.
     */
    boolean bigtask = true;
    /**
     * One-shot flags for touch, kiss and invite: each is cleared when its timed screen ends,
     * whatever the outcome.
     */
    boolean toucha = true;
    boolean kissa = true;
    boolean invitea = true;
    /**
     * Story flags tested in drawXiang and in showMenu's Talkto branch. In this class they are only
     * read; which story runs is decided by the order of the tests.
     */
    boolean storyA =true;
    boolean storyB =true;
    boolean storyC =true;
    boolean storyD =true;
    boolean storyE =true;
    boolean storyF =true;
    boolean storyG =true;
    /**
     * Clock reading in milliseconds taken when a timed screen begins; every 3000 ms test compares
     * against it.
     */
    long start;
    /**
     * Count of right quiz answers, reset to 0 when the quiz is accepted.
     */
    int rights = 0;
    // The quiz's right answer (select 1 or 2) for its questions 1 to 3. The key is fixed: the
    // game has no question text to go by.
    final int[] answers = {1, 2, 1};
    /**
     * Left/right choice: 1 is the left box, 2 the right one. It starts at 0, which matches no
     * case, so fire does nothing on the study prompt or the quiz yes/no prompt until a side is
     * picked, and on a quiz question a 0 counts as wrong.
     */
    int select = 0;
    /**
     * Step of the chat with the girl: 1 shows her line, 2 her answer, after which fire returns to
     * the girl menu.
     */
    int dialog =1;
    /**
     * Step of the study screen: 1 is the yes/no prompt, 2 the result.
     */
    int readdialog = 1;
    /**
     * Step of the quiz, 1 to 6, kept between visits until the result screen is confirmed.
     */
    int examdialog = 1;
    /**
     * Day number on which the quiz is held, compared with city.day; taskday-1 also indexes
     * city.home.days for the day name shown.
     */
    int taskday = 4;
    /**
     * Value of draw saved when the Action screen is entered, so drawAction and showMenu know which
     * menu the action came from.
     */
    int action = 0;

    /**
     * Function (0) is both the id of the main menu screen and the action value saved when Read or
     * Question leave it. The main menu items Talk to Getout are 1 to 4, the range increaseFunction
     * and reduceFunction wrap over, and function is the cursor over them starting at Talk.
     */
    final int Function = 0;
    int function=1;
    final int Talk =1;
    final int Read =2;
    final int Question =3;
    final int Getout =4;

    /**
     * Talkto (1), Talkgirl (2), Giveto (3), Talkdialog (4) and Action (5) are the other screen
     * ids. They share values with the menu item constants but are compared only with draw or
     * action, never with the cursors.
     */
    final int Talkto =1;
    int talk_person=1;
    final int Talk_dingxiang =1;
    final int Talkgirl =2;
    /**
     * Cursor on the girl menu, 1 to 7 from HaveTalk to Back1, wrapping at both ends.
     */
    int act = 1;
    final int HaveTalk =1;
    final int Giveflower =2;
    final int Give =3;
    final int Touch =4;
    final int Kiss =5;
    final int Invite =6;
    final int Back1 =7;

    final int Giveto =3;
    /**
     * Cursor on the gift menu: items 1 to 3 hand over a gift, 4 (Back2) returns to the girl menu.
     */
    int give_things =1;
    final int Give_choclate =1;
    final int Give_perfume =2;
    final int Give_headgear =3;
    final int Back2 =4;

    /**
     * Current screen, one of the screen ids; initMenu sets it back to 0, the main menu.
     */
    int draw=0;
    final int Talkdialog =4;
    /**
     * Choice on the boy's dialog menu, 1 or 2; up and down both toggle it, and it is passed on to
     * the girl's line and answer.
     */
    int talkdialog =1;
    final int BoydialogA =1;
    final int BoydialogB =2;
    final int Action =5;



    public LibraryStage(CityStage city)
    {
        this.city = city;
        random =new Random();
        // If the image cannot be read, the stack trace is printed and library stays null.
        try{
            library = Image.createImage("/res/library.png");
        }
        catch (IOException e){
            e.printStackTrace();
        }
    }
    /**
     * Clears the whole screen in the Graphics' current colour, paints the background, then
     * overlays the screen picked by draw. Talkdialog shows only the boy's two options; the girl's
     * reply is drawn later from drawAction.
     */
    public void drawLibrary(Graphics g){
        g.fillRect(0,0,city.getWidth(),city.getHeight());
        g.drawImage(library,0,0,0);
        switch(draw){
            case Function:
                drawFunctionMenu(g);
                break;
            case Talkto:
                drawPersons(g);
                break;
            case Talkgirl:
                drawDingxiang(g);
                break;
            case Giveto:
                drawGivenMenu(g);
                break;
            case Talkdialog:
                BoyDialogMenu(g);
                break;
            case Action:
                drawAction(g);
                break;
        }
    }
    /**
     * Draws two slots at y=158 and 183, highlights the one at 158 + 25*(talkdialog-1), then writes
     * the two labels on top so the highlight stays under the text.
     */
    public void BoyDialogMenu(Graphics g){
                g.drawImage(city.menu_a,115,158,0);
                g.drawImage(city.menu_a,115,183,0);
                switch(talkdialog){
                    case BoydialogA:
                        g.drawImage(city.menu_b,115,158,0);
                        break;
                    case BoydialogB:
                        g.drawImage(city.menu_b,115,183,0);
                        break;
                }
                g.drawString("问    候",120,158,0);
                g.drawString("称    赞",120,183,0);
    }
    /**
     * Talkto screen: only one person is listed, drawn already highlighted at y=183, so up/down
     * have nothing to move and fire goes straight to the Action screen.
     */
    public void drawPersons(Graphics g){
                g.drawImage(city.menu_b,115,183,0);
                g.drawString("丁    香",120,183,0);
    }
    /**
     * Four slots from y=108 in steps of 25; the highlighted one is at 108 + 25*(function-1), e.g.
     * Question (3) at 158. Labels are drawn last so they sit on top of the slot images.
     */
    public void drawFunctionMenu(Graphics g){
        int b=108;
        for(int a=1;a<=4;a++){
            g.drawImage(city.menu_a,115,b,0);
            b+=25;
        }

                switch(function){
                    case Talk:
                        g.drawImage(city.menu_b,115,108,0);
                        break;
                    case Read:
                        g.drawImage(city.menu_b,115,133,0);
                        break;
                    case Question:
                        g.drawImage(city.menu_b,115,158,0);
                        break;
                    case Getout:
                        g.drawImage(city.menu_b,115,183,0);
                        break;
                }
                g.drawString("谈    话",120,108,0);
                g.drawString("学    习",120,133,0);
                g.drawString("有奖问答",120,158,0);
                g.drawString("返    回",120,183,0);
    }
    /**
     * Seven slots from y=33 to 183; act picks the highlight at 33 + 25*(act-1), so Back1 (7) lands
     * on 183. The labels come from city.hospital.girlmenu, which must hold at least seven strings.
     */
    public void drawDingxiang(Graphics g){
        int b=33;
        for(int a=1;a<=7;a++){
            g.drawImage(city.menu_a,115,b,0);
            b+=25;
        }
                switch(act){
                    case HaveTalk:
                        g.drawImage(city.menu_b,115,33,0);
                        break;
                    case Giveflower:
                        g.drawImage(city.menu_b,115,58,0);
                        break;
                    case Give:
                        g.drawImage(city.menu_b,115,83,0);
                        break;
                    case Touch:
                        g.drawImage(city.menu_b,115,108,0);
                        break;
                    case Kiss:
                        g.drawImage(city.menu_b,115,133,0);
                        break;
                    case Invite:
                        g.drawImage(city.menu_b,115,158,0);
                        break;
                    case Back1:
                        g.drawImage(city.menu_b,115,183,0);
                        break;
                }
        b=33;
        for(int a=0;a<7;a++){
            g.drawString(city.hospital.girlmenu[a],120,b,0);
            b+=25;
        }

    }
    /**
     * Same layout as the main menu, with labels from city.hospital.givegirl[0..3]; give_things 1
     * to 4 highlights y=108 to 183.
     */
    public void drawGivenMenu(Graphics g){
        int b=108;
        for(int a=1;a<=4;a++){
            g.drawImage(city.menu_a,115,b,0);
            b+=25;
        }

        switch(give_things){
            case Give_choclate:
                g.drawImage(city.menu_b,115,108,0);
                break;
            case Give_perfume:
                g.drawImage(city.menu_b,115,133,0);
                break;
            case Give_headgear:
                g.drawImage(city.menu_b,115,158,0);
                break;
            case Back2:
                g.drawImage(city.menu_b,115,183,0);
                break;
        }
        b=108;
        for(int a=0;a<4;a++){
            g.drawString(city.hospital.givegirl[a],120,b,0);
            b+=25;
        }
    }
    /**
     * Draws the Action screen for the menu saved in action, in black with the action font. Each
     * timed branch keeps drawing until 3000 ms after start, then changes draw itself, so leaving
     * the screen needs no key press.
     */
    public void drawAction(Graphics g){
        g.setColor(0x000000);
        g.setFont(city.actionfont);
        switch(action){
            // Only Read and Question reach here with action Function; Talk moves to Talkto and
            // Getout leaves the library without entering Action.
            case Function:
                switch(function){
                    case Read:
                        drawRead(g);
                        break;
                    case Question:
                        drawExam(g);
                        break;
                }
                break;
            case Talkto:
                drawXiang(g);
                break;
            case Talkgirl:
                switch(act){
                    case Giveflower:
                        // The flower picture is drawn until 3 s pass; then the flower is paid for
                        // and the girl menu comes back through city.library.draw. Unlike touch,
                        // kiss and invite there is no one-shot flag here; hospital.flowera is set
                        // false instead, and set true again on Getout when dothings is set.
                        city.hospital.reciveFlower(g);
                        if(System.currentTimeMillis()-3000>start){
                            city.hospital.payFlower();
                            city.library.draw=Talkgirl;
                            city.hospital.flowera = false;
                            city.hospital.dothings = true;
                        }
                        break;
                    case Touch:
                        if(toucha){
                            // The drawn reaction is picked by fridenly_b >= 40 (60 for kiss, 80
                            // for invite). Once toucha is false the alarm picture is shown instead.
                            if(city.playerboy.fridenly_b >= 40){
                        city.hospital.drawTouchGirl(g);}
                            else{city.hospital.girlRefuseTouch(g);}
                        }
                        else{
                            city.hospital.drawAlarm(g);
                        }
                        // Three seconds after start (set in showMenu) the touch is applied on the
                        // screen's own test (power 5; kiss and invite use 60/15 and 80/20), the
                        // screen returns to the girl menu and toucha is cleared, so a later touch
                        // only shows the alarm.
                        if(System.currentTimeMillis()-3000>start){
                            if(toucha&&city.playerboy.fridenly_b>=40&&city.playerboy.physical_power>=5){
                                city.playerboy.towHand();
                            }
                            draw=Talkgirl;
                            toucha = false;
                            city.hospital.dothings = true;
                        }
                    break;
                    case Kiss:
                        // Same pattern as touch with floor 60 and power 15: e.g. fridenly_b 70
                        // with power 10 shows the kiss picture, yet kiss() is not called after 3
                        // s, and kissa is cleared anyway.
                        if(kissa){
                            if(city.playerboy.fridenly_b >= 60){
                                city.hospital.drawKissGirl(g);}
                            else{city.hospital.girlRefuseKiss(g);}
                        }
                        else{city.hospital.drawAlarm(g);
                        }
                        if(System.currentTimeMillis()-3000>start){
                            if(kissa&&city.playerboy.fridenly_b>=60&&city.playerboy.physical_power>=15){
                                city.playerboy.kiss();
                            }
                            draw=Talkgirl;
                            kissa = false;
                            city.hospital.dothings = true;
                        }
                        break;
                    case Invite:
                        // With invitea set, fridenly_b 85 and power 25 draw the invite picture and
                        // call tryst() after 3 s; fridenly_b 75 draws the refusal and only clears
                        // invitea.
                        if(invitea){
                            if(city.playerboy.fridenly_b >= 80){
                                city.hospital.drawInvite(g);}
                            else{city.hospital.girlRefuseInvite(g);}
                        }
                        else{city.hospital.drawAlarm(g);
                        }
                        if(System.currentTimeMillis()-3000>start){
                            if(invitea&&city.playerboy.fridenly_b>=80&&city.playerboy.physical_power>=20){
                                city.playerboy.tryst();
                            }
                            draw=Talkgirl;
                            invitea = false;
                            city.hospital.dothings = true;
                        }
                        break;
                }
                break;
            case Giveto:
                // Gifts need fridenly_b >= 10. After the 3-second display the chosen item is only
                // handed over if the player holds it (have_chocolate, have_gift, have_largegift)
                // and has the power (5) that the screen asks.
                if(city.playerboy.fridenly_b>=10){
                    switch(give_things){
                        case Give_choclate:
                            city.hospital.drawChoclate(g);
                            break;
                        case Give_perfume:
                            city.hospital.drawPerfume(g);
                            break;
                        case Give_headgear:
                            city.hospital.drawHeadGear(g);
                            break;
                    }
                    if(System.currentTimeMillis()-3000>start&&city.playerboy.physical_power>=5){
                        city.hospital.giveGift(give_things);
                        draw=Giveto;
                        city.hospital.dothings = true;
                    }
                }
                else{
                    city.hospital.drawRefusePresent(g);
                }
                // Both branches return to the gift menu after 3 s, so with too little power or
                // friendship the screen closes without giveGift; when the gift was given, draw is
                // already Giveto and this only repeats it.
                if(System.currentTimeMillis()-3000>start){
                    draw=Giveto;
                    city.hospital.dothings = true;
                }
                break;
            case Talkdialog:
                // dialog picks the girl's line (1) or her answer (2); both get talkdialog, the
                // option the boy chose.
                switch(dialog){
                    case 1:
                        city.hospital.drawTalkGirl(g,talkdialog);
                        break;
                }
                switch(dialog){
                    case 2:
                        city.hospital.drawGirlAnswer(g,talkdialog);
                        break;
                }
                break;

        }
    }
    /**
     * Study screen. With task set it follows readdialog; with task cleared it shows the rest
     * message, and finishAction brings the main menu back 3 s after the start set in showMenu,
     * while openbutton blocks fire.
     */
    public void drawRead(Graphics g){
        if(task){
            switch(readdialog){
                case 1:
                    g.drawImage(city.table, 40, 100, 0);
                    g.drawImage(city.playgirl, 0, 145, 0);
                    g.drawString("学习能让你成为有知", 60,110, 0);
                    g.drawString("识的人，你要学习吗？", 60,125, 0);
                    drawSelect(g);
                    break;
                case 2:
                    drawReadRessult(g);
                    break;
            }
        }
        else{
        g.drawImage(city.table, 40, 100, 0);
        g.drawImage(city.playgirl, 0, 145, 0);
        g.drawString("努力学习也要注意", 60,110, 0);
        g.drawString("休息啊，下周来吧。", 60,125, 0);
            finishAction();}
    }
    /**
     * Only reports; the money and power change is made by playerboy.library() when fire is pressed
     * on this screen, under the same test. The both-short case is tested before the single ones,
     * so money 80 with power 10 shows the combined message, while money 80 with power 20 shows
     * only the money one. On success dothings is set, so Getout will send the player home.
     */
    public void drawReadRessult(Graphics g){
        g.drawImage(city.table, 40, 100, 0);
        g.drawImage(city.playgirl, 0, 145, 0);
        if(city.playerboy.money>=100&&city.playerboy.physical_power>=15){
            g.drawString("学习完成", 60,110, 0);
            g.drawString("知识+1 金钱-100", 60,125, 0);
            city.hospital.dothings = true;
        }
        else if(city.playerboy.money<100&&city.playerboy.physical_power<15){
            g.drawString("金钱和体力不足，", 60,110, 0);
            g.drawString("无法学习。", 60,125, 0);
        }
        else if(city.playerboy.money<100){
            g.drawString("金钱不足，", 60,110, 0);
            g.drawString("无法学习。", 60,125, 0);
        }
        else if(city.playerboy.physical_power<15){
            g.drawString("体力不足，", 60,110, 0);
            g.drawString("无法学习。", 60,125, 0);
        }

    }
    /**
     * Picks what the girl says, first match wins: the 12/25 event (storyB), the 2/14 event
     * (storyA), then the five girl2 tasks in order storyC to storyG with friendship floors 0, 30,
     * 60, 80 and 100. A set earlier flag hides later ones: with storyC set, any fridenly_b of 0 or
     * more runs task 1, even at 100.
     */
    public void drawXiang(Graphics g){
        if(storyB&&city.month==12&&city.date==25){
            if(!city.hospital.pass){
                city.event.drawXiangEventB(g);}
            else{
                // Once hospital.pass is set the event ends on a still picture; 3000 ms after
                // city.event.start the event step is set, hospital.openbutton is set and pass is
                // cleared.
                g.drawImage(city.park.parkpic,0,0,0);
                if(System.currentTimeMillis()-city.event.start>3000){
                    city.event.xiangB=8;
                    city.hospital.openbutton = true;
                    city.hospital.pass = false;
                }
            }
        }
        else if(storyA&&city.month==2&&city.date==14){
            if(!city.hospital.pass){
                city.event.drawXiangEventA(g);}
            else{
                g.drawImage(city.street.streetImg,0,0,0);
                if(System.currentTimeMillis()-city.event.start>3000){
                    city.event.xiangA=10;
                    city.hospital.openbutton = true;
                    city.hospital.pass = false;
                }
            }

        }
        else if(storyC&&city.playerboy.fridenly_b>=0){
            city.task.girl2_task1(g);
        }
        else if(storyD&&city.playerboy.fridenly_b>=30){
            city.task.girl2_task2(g);
        }
        else if(storyE&&city.playerboy.fridenly_b>=60){
            city.task.girl2_task3(g);
        }
        else if(storyF&&city.playerboy.fridenly_b>=80){
            city.task.girl2_task4(g);
        }
        else if(storyG&&city.playerboy.fridenly_b>=100){
            city.task.girl2_task5(g);
        }
        else{
            // Default line when no event or task applies; 3 s after start it returns to the girl
            // menu by itself, and fire does nothing here since showMenu's Talkto branch has no
            // matching else.
            g.drawImage(city.table, 40, 100, 0);
            g.drawImage(city.playgirl, 0, 145, 0);
            g.drawString("在这里工作真好，", 60,110, 0);
            g.drawString("还能学习知识。", 60,125, 0);
            if(System.currentTimeMillis()-start>3000){
                draw =Talkgirl;
            }
        }
    }
    /**
     * Quiz screen: only on day taskday (4) while bigtask is set; otherwise it shows the day to
     * come back and closes after 3 s through finishAction. Screens 1 and 2 explain and ask, 3 to 5
     * are the questions, 6 shows the result: rights 2 gives the win text and rights 1 the loss
     * text, matching the rights >= 2 test in showMenu.
     */
    public void drawExam(Graphics g){
        g.drawImage(city.table, 40, 100, 0);
        g.drawImage(city.playgirl, 0, 145, 0);
        if(city.day==taskday &&bigtask){
            switch(examdialog){
                case 1:
                    g.drawString("参加这个测试是要花", 60,110, 0);
                    g.drawString("钱的，但能力会增长", 60,125, 0);
                    break;
                case 2:
                    g.drawString("请问是否参加?", 60,110, 0);
                    g.drawString("用左右键选择", 60,125, 0);
                    drawSelect(g);
                    break;
                case 3:
                    g.drawString("1题", 60,110, 0);
                    g.drawString("请选择答案", 60,125, 0);
                    drawSelect(g);
                    break;
                case 4:
                    g.drawString("2题", 60,110, 0);
                    g.drawString("请选择答案", 60,125, 0);
                    drawSelect(g);
                    break;
                case 5:
                    g.drawString("3题", 60,110, 0);
                    g.drawString("请选择答案", 60,125, 0);
                    drawSelect(g);
                    break;
                case 6:
                    g.drawString("你答对了"+rights+"个问题", 60,110, 0);
                    g.drawString(rights>=2?"知识+2,体力-10,钱+500":"知识+0,体力-10,钱-300", 40,125, 0);
                    // Marks the day as used so Getout sends the player home; the stats change only
                    // when this screen is confirmed.
                    city.hospital.dothings=true;
                    break;
            }
        }
        else{
            g.drawString("今天不能测试，请", 60,110, 0);
            // days is indexed from 0, so taskday 4 reads days[3].
            g.drawString("周"+city.home.days[taskday-1]+"来。", 60,125, 0);
            finishAction();
        }
    }
    /**
     * Draws the two-box choice and highlights select 1 at x=76 or select 2 at x=122; with select 0
     * no box is highlighted.
     */
    public void drawSelect(Graphics g){
        g.drawImage(city.dialogtable, 76, 161, 0);
        if (select == 1){
            g.drawImage(city.selecteditem1,76,161,0);
        }
        if (select == 2){
            g.drawImage(city.selecteditem2,122,161,0);
        }
    }
    /**
     * Handles fire, and does nothing while openbutton is false. Otherwise it steps the current
     * screen: menus open submenus or enter Action (saving draw in action and mostly resetting
     * start), and on the Action screen it confirms the step being shown.
     */
    public void showMenu(){
        if(openbutton){
        switch(draw){
            case Function:
                switch(function){
                    case Talk:
                        draw=Talkto;
                        break;
                    case Read:
                        action=draw;
                        draw = Action;
                        // Only the rest message is timed, so only it clears openbutton; the study
                        // prompt waits for fire instead.
                        if (!task) {
                            start = System.currentTimeMillis();
                            openbutton = false;
                        }
                        break;
                    case Question:
                        action=draw;
                        draw = Action;
                        // The "not today" message is timed and blocks fire; on the quiz day with
                        // bigtask set, the quiz waits for fire instead.
                        if (city.day!=taskday||!bigtask) {
                            start = System.currentTimeMillis();
                            openbutton = false;
                        }
                        break;
                    case Getout:

                        // Leaving: if dothings is set (several screens here set it, among them the
                        // study and quiz results, gifts, flowers and touch, kiss or invite) the
                        // player goes home, timeUp is called and dothings and flowera are reset;
                        // otherwise back to the city map.
                        city.place=city.City;
                        if(city.hospital.dothings){
                            city.place=city.Home;
                            city.timeUp();
                            city.hospital.dothings = false;
                            city.hospital.flowera = true;
                        }
                        else{
                            city.place=city.City;
                        }
                        city.playerboy.print();
                        break;
                }
                break;
            // Talkto has one person, so fire goes straight to the Action screen and starts the
            // clock used by drawXiang's default line.
            case Talkto:
                action=draw;
                draw = Action;
                start = System.currentTimeMillis();
                break;
            case Talkgirl:
                switch(act){
                    case HaveTalk:
                        // Chat and gift open further menus; flower, touch, kiss and invite start a
                        // timed Action screen.
                        draw= Talkdialog;
                        break;
                    case Giveflower:
                        action=draw;
                        draw = Action;
                        start = System.currentTimeMillis();
                        break;
                    case Give:
                        draw=Giveto;
                        break;
                    case Touch:
                        action=draw;
                        draw = Action;
                        start = System.currentTimeMillis();
                        break;
                    case Kiss:
                        action=draw;
                        draw = Action;
                        start = System.currentTimeMillis();
                        break;
                    case Invite:
                        action=draw;
                        draw = Action;
                        start = System.currentTimeMillis();
                        break;
                    case Back1:
                        draw =Function;
                        break;
                }
                break;
            case Giveto:
                switch(give_things){
                    case Give_choclate:
                    case Give_perfume:
                    case Give_headgear:
                        action=draw;
                        draw = Action;
                        start = System.currentTimeMillis();
                        break;
                    case Back2:
                        draw=Talkgirl;
                        break;
                }
                break;
            case Talkdialog:
                // Both options lead to the Action screen; talkdialog is read there, not here.
                switch(talkdialog){
                    default:
                        action=draw;
                        draw = Action;
                        break;
                }
                break;
            case Action:
                switch(action){
                    case Function:
                    // Study confirm: on readdialog 1, select 1 shows the result, select 2 resets
                    // select to 1 and returns to the menu, select 0 does nothing. On readdialog 2
                    // the study is applied only if money >= 100 and power >= 15.
                    if(function ==Read&&task){
                            switch(readdialog){
                            case 1:
                                switch(select){
                                    case 1:
                                        readdialog=2;
                                        break;
                                    case 2:
                                        select = 1;
                                        readdialog=1;
                                        draw = Function;
                                        break;
                                }
                                break;
                            // Confirming a finished study clears task. From then on drawRead
                            // shows the "next week" message until task is set true again.
                            case 2:
                                    readdialog=1;
                                if(city.playerboy.money>=100&&city.playerboy.physical_power>=15){
                                    city.playerboy.library();task = false;}
                                draw = Function;
                                break;
                        }
                    }
                    else if(!task){
                        start = System.currentTimeMillis();
                    }
                    // The exam walks examdialog from 1 to 6. Screen 2 is the yes/no prompt (select
                    // 1 starts, select 2 leaves). Screens 3 to 5 count the answer in rights when
                    // it is the right one. Screen 6 applies the result, returns to the menu and
                    // clears bigtask, so the exam runs once per bigtask.
                    if(function ==Question){
                        switch(examdialog){
                            case 1:
                                examdialog=2;
                                break;
                            case 2:
                                switch(select){
                                    case 1:
                                        rights=0;
                                        examdialog=3;
                                        break;
                                    case 2:
                                        // Declining keeps examdialog at 2 and bigtask set, so the
                                        // next visit on the quiz day opens at the yes/no prompt.
                                        draw = Function;
                                        break;
                                }
                                break;
                            case 3:
                            case 4:
                            case 5:
                                // answers is indexed by examdialog-3, so question 1 (screen 3)
                                // reads answers[0]. select keeps its value between questions:
                                // picking 1 and then pressing fire three times answers 1, 1, 1 and
                                // scores 2.
                                if(select==answers[examdialog-3]){
                                    rights++;
                                }
                                examdialog++;
                                break;
                            case 6:
                                if(rights>=2){
                                    city.playerboy.winLibrary();}
                                else{city.playerboy.baiLibrary();}
                                draw = Function;
                                examdialog=1;//下次登场
                                bigtask = false;
                                break;
                        }

                    }
                    break;
                    case Talkto:
                        // Uses the same tests in the same order as drawXiang, so the step
                        // confirmed is the one drawn; the print lines only write to the console.
                        if(storyB&&city.month==12&&city.date==25){
                        System.out.println("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA");
                        city.event.xiangDialogB();
                       }
                        else if(storyA&&city.month==2&&city.date==14){
                            System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB");
                            city.event.xiangDialogA();
                        }
                        else if(storyC&&city.playerboy.fridenly_b>=0){
                            System.out.println("CCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCC");
                            city.task.girl2_task1_F();
                        }
                        else if(storyD&&city.playerboy.fridenly_b>=30){
                            System.out.println("DDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDD");
                            city.task.girl2_task2_F();
                        }
                        else if(storyE&&city.playerboy.fridenly_b>=60){
                            System.out.println("EEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEE");
                            city.task.girl2_task3_F();
                        }
                        else if(storyF&&city.playerboy.fridenly_b>=80){
                            System.out.println("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");
                            city.task.girl2_task4_F();
                        }
                        else if(storyG&&city.playerboy.fridenly_b>=100){
                            System.out.println("GGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGG");
                            city.task.girl2_task5_F();
                        }
                        break;
                    case Talkdialog:
                        // Fire on the girl's line shows her answer; fire on the answer returns to
                        // the girl menu with dialog back at 1.
                        switch(dialog){
                            case 1:
                                dialog = 2;
                                break;
                            case 2:
                                dialog = 1;
                                draw = Talkgirl;
                                dialog = 1;
                                break;
                        }
                }
            }
        }
    }
    /**
     * Only two options, so up and down both toggle talkdialog.
     */
    public void changeTalkWay(){
        if(talkdialog==BoydialogA){
            talkdialog=BoydialogB;
        }else{
            talkdialog=BoydialogA;}
    }
    /**
     * Moves the gift cursor down with wrap: Back2 (4) goes to Give_choclate (1).
     */
    public void increaseGiveThings(){
        if(give_things == Back2){
            give_things = Give_choclate;
        }else{
            give_things++;
        }
    }
    /**
     * Moves the gift cursor up; from 1 it wraps to Back2 (4).
     */
    public void reduceGiveThings(){
        if(give_things == Give_choclate){
            give_things = Back2;
        }else{
            give_things--;
        }
    }
    /**
     * Moves the girl menu cursor down, wrapping from Back1 (7) to HaveTalk (1).
     */
    public void increaseAct(){
        if(act == Back1){
            act = HaveTalk;
        }else{
            act++;
        }
    }
    /**
     * Moves the girl menu cursor up, wrapping from HaveTalk (1) to Back1 (7).
     */
    public void reduceAct(){
        if(act == HaveTalk){
            act = Back1;
        }else{
            act--;
        }
    }
    /**
     * Moves the main menu cursor down, wrapping from Getout (4) to Talk (1).
     */
    public void increaseFunction(){
        if(function == Getout){
            function = Talk;
        }else{
            function++;
        }
    }
    /**
     * Moves the main menu cursor up, wrapping from Talk (1) to Getout (4).
     */
    public void reduceFunction(){
        if(function == Talk){
            function = Getout;
        }else{
            function--;
        }
    }
    /**
     * Up key: moves the cursor of the current menu; on the Talkto and Action screens it does
     * nothing.
     */
    public void reduceFinals(){
        switch(draw){
            case Function:
                reduceFunction();
                break;
            case Talkgirl:
                reduceAct();
                break;
            case Giveto:
                reduceGiveThings();
                break;
            case Talkdialog:
                changeTalkWay();
                break;
        }
    }
    /**
     * Down key, acting on the same screens as reduceFinals.
     */
    public void increaseFinals(){
        switch(draw){
            case Function:
                increaseFunction();
                break;
            case Talkgirl:
                increaseAct();
                break;
            case Giveto:
                increaseGiveThings();
                break;
            case Talkdialog:
                changeTalkWay();
                break;
        }
    }
    /**
     * Entry point for key codes. Every key is first passed to city.task.changeRestauMenu, then
     * fire, up and down act on the current screen.
     */
    public void changeLibraryMenu(int key){
        city.task.changeRestauMenu(key);
        if(key == CityStage.KEYCODE_DIRECT_FIRE){
            showMenu();
        }
        if(key == CityStage.KEYCODE_DIRECT_UP){
            reduceFinals();
        }
        if(key == CityStage.KEYCODE_DIRECT_DOWN){
            increaseFinals();
        }
        // Left and right only set select inside a Read or Question action. drawSelect
        // draws select 1 at x=76 and select 2 at x=122. In the exam only screens 2 to 5 take a
        // choice.
        if(key == CityStage.KEYCODE_DIRECT_LEFT&&draw==Action&&action==Function){
                switch(function){
                    case Read:
                        select=1;
                        break;
                    case Question:
                        switch(examdialog){
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                select=1;
                                break;
                        }
                        break;
                }
        }
            if(key == CityStage.KEYCODE_DIRECT_RIGHT&&draw==Action&&action==Function){
                switch(function){
                    case Read:
                        select=2;
                        break;
                    case Question:
                        switch(examdialog){
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                select=2;
                                break;
                        }
                        break;
                }
        }
    }
    /**
     * Called each time drawRead or drawExam draws a closing message; once 3000 ms have passed
     * since start it reopens fire and goes back to the main menu. Before that it does nothing, so
     * the message stays up.
     */
    public void finishAction(){
        if(System.currentTimeMillis()-start>3000){
            openbutton = true;
            initMenu();
        }
    }
    /**
     * Resets the screen to the main menu and the person and gift cursors to their first items;
     * function, act, select and the step counters keep their values.
     */
    public void initMenu(){
        draw=0;
        talk_person=1;
        give_things=1;
    }

}
