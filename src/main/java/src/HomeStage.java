/*
 * Runs the home screen: each frame drawHome paints the room and, by the value of draw, the two-row
 * menu, a sleep or work screen or the player's data sheet. changeHomeMenu turns key presses into
 * cursor moves or getFire actions. The field draw is both the menu cursor and the screen state.
 * start and Select_finishAction form a shared 3000 ms input lock that finishAction lifts from
 * inside drawing. Choosing rest calls city.timeUp and adds stamina, and going out hands control to
 * the city through city.place. On two fixed dates Menu shows a notice from city.event in place of
 * the menu until it times out.
 */
package src;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HomeStage {

    final int off_finishAction = 0;
    final int on_finishAction = 1;
    final int off_looking = 0;
    final int on_looking = 1;
    /**
     * Select_looking blocks the up and down keys while the data sheet is shown;
     * Select_finishAction blocks every key while a timed screen runs.
     */
    int Select_looking = off_looking, Select_finishAction = off_finishAction;
    /**
     * draw holds both the highlighted menu row (Rest or Getout) and the current screen (Sleep,
     * Working, Look); y is the row, 0 to 2, of the three-row menu that drawMenuing and Menuing
     * use.
     */
    int draw = 1, y = 0;
    final int Rest = 1, Getout = 2, Menu = 3, Sleep = 6, Working = 7,
            Look = 8, Backing = 9, Alarmmessage = 11;
    Timer t;
    Image homepic, ImgDatum, career, photo;
    CityStage city;
    String[] days;
    /**
     * Millisecond stamp that finishAction measures its 3000 ms timeout against; the sleep screen
     * and the feast notice share it.
     */
    long start;
    boolean aboutevent;
    boolean feastNotice;

    public HomeStage(CityStage city) {
        this.t = new Timer();
        this.days = new String[]{"一", "二", "三", "四", "五", "六", "日"};
        this.aboutevent = true;
        this.feastNotice = true;
        this.city = city;
        // The first image that fails to load skips the rest of the block, so that image and every
        // one after it stay null.
        try {
            this.photo = Image.createImage("/res/photo.png");
            this.career = Image.createImage("/res/career.png");
            this.homepic = Image.createImage("/res/domicile.png");
            this.ImgDatum = Image.createImage("/res/playerdatum.png");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public void drawHome(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, city.getWidth(), city.getHeight());

        g.setColor(0);
        g.drawImage(homepic, 0, 0, g.TOP | g.LEFT);

        // The menu, and with it a feast day's notice, waits for the sleep screen to end. Look
        // paints over the whole menu drawn just before. Working sets the lock again on every
        // frame.
        if (draw != Sleep) {
            Menu(g);
        }
        switch (draw) {
            case Sleep:
                drawSleeping(g);
                finishAction();

                break;
            case Working:
                Select_finishAction = on_finishAction;
                drawWorking(g);
                finishAction();
                break;
            case Look:
                Select_looking = on_looking;
                g.setColor(255, 255, 255);
                g.fillRect(0, 0, city.getWidth(), city.getHeight());
                Looking(g);
                break;
        }
    }

    //进入菜单界面
    public void drawMenuing(Graphics g) {
        g.drawImage(city.menu_a, 116, 133, g.TOP | g.LEFT);
        g.drawImage(city.menu_a, 116, 158, g.TOP | g.LEFT);
        g.drawImage(city.menu_a, 116, 183, g.TOP | g.LEFT);

        // The highlight sits 25 pixels lower per row: y = 2 draws it at 183, over the third row.
        g.drawImage(city.menu_b, 116, 133 + y * 25, g.TOP | g.LEFT);

        g.setColor(0x00ff00);
        g.drawString("记  录 ", 120, 133, g.TOP | g.LEFT);
        g.drawString("返  回", 120, 158, g.TOP | g.LEFT);
        g.drawString("退  出", 120, 183, g.TOP | g.LEFT);

    }

    //菜单显示
    public void Menu(Graphics g) {
        // Start is stamped only on the first frame of a feast day, so the notice runs 3000 ms from
        // when it first appears. CityStage.timeUp sets aboutevent and feastNotice back each day.
        if (aboutevent && ((city.month == 2 && city.date == 14)|| (city.month == 12 && city.date == 25))) {
            this.start = System.currentTimeMillis();
            this.aboutevent = false;
        }
        // While feastNotice is true on a feast day, the notice replaces the normal menu and locks
        // input until finishAction times it out.
        if (city.month == 2 && city.date == 14 && feastNotice) {
            Select_finishAction = on_finishAction;
            g.setFont(city.actionfont);
            city.event.feastAwokeA(g);
            finishAction();
        } else if (city.month == 12 && city.date == 25 && feastNotice) {
            Select_finishAction = on_finishAction;
            g.setFont(city.actionfont);
            city.event.feastAwokeB(g);
            finishAction();
        } else {
            g.setFont(city.menufont);
            g.drawImage(city.menu_a, 116, 158, g.TOP | g.LEFT);
            g.drawImage(city.menu_a, 116, 183, g.TOP | g.LEFT);
            // draw 1 puts the highlight at 158 and draw 2 at 183, matching the two labels below.
            g.drawImage(city.menu_b, 116, 158 + (draw - 1) * 25, g.TOP | g.LEFT);

            g.setColor(0xffffff);
            g.drawString("休    息", 120, 158, g.TOP | g.LEFT);
            g.drawString("外    出", 120, 183, g.TOP | g.LEFT);
        }
    }

    //小屋查看显示
    public void Looking(Graphics g) {

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
        // Each value is turned into a string and drawn with a bottom-right anchor, so numbers of
        // any width end at the same column.
        String Sshowing_physical_power = "\n" + city.playerboy.physical_power;
        String Sshowing_ability = "\n" + city.playerboy.ability;
        String Sshowing_morals = "\n" + city.playerboy.morals;
        String Sshowing_charm = "\n" + city.playerboy.charm;
        String Sshowing_money = "\n" + city.playerboy.money;
        String Sshowing_fridenly_a = "\n" + city.playerboy.fridenly_a;
        String Sshowing_fridenly_b = "\n" + city.playerboy.fridenly_b;
        String Sshowing_fridenly_c = "\n" + city.playerboy.fridenly_c;
        String Sshowing_month = "\n" + city.month;
        String Sshowing_date = "\n" + city.date;
        String Sshowing_name = "\n" + city.p.text1.getString();
        String Sshowing_age = "\n" + city.p.text2.getString();
        g.drawImage(city.mu.starting[0], 0, 0, g.TOP | g.LEFT);
        g.drawImage(ImgDatum, 0, 0, g.TOP | g.LEFT);
        g.setColor(0, 0, 0);
        g.drawString(Sshowing_physical_power, 165, 108, g.BOTTOM | g.RIGHT);
        g.drawString(Sshowing_ability, 165, 129, g.BOTTOM | g.RIGHT);
        g.drawString(Sshowing_morals, 165, 151, g.BOTTOM | g.RIGHT);
        g.drawString(Sshowing_charm, 165, 173, g.BOTTOM | g.RIGHT);
        g.drawString(Sshowing_money, 165, 195, g.BOTTOM | g.RIGHT);
        g.drawString(Sshowing_fridenly_a, 75, 108, g.BOTTOM | g.RIGHT);
        g.drawString(Sshowing_fridenly_b, 75, 140, g.BOTTOM | g.RIGHT);
        g.drawString(Sshowing_fridenly_c, 75, 173, g.BOTTOM | g.RIGHT);
        g.drawString(Sshowing_name, 106, 4, g.TOP | g.LEFT);
        // Only jobs 1 to 3 draw these two fixed numbers; any other job draws nothing here.
        switch (city.playerboy.job) {
            case 1:
                g.drawString("6", 55, 76, g.BOTTOM | g.RIGHT);
                g.drawString("13", 65, 56, g.TOP | g.LEFT);
                break;
            case 2:
                g.drawString("11", 55, 76, g.BOTTOM | g.RIGHT);
                g.drawString("14", 65, 56, g.TOP | g.LEFT);
                break;
            case 3:
                g.drawString("7", 55, 76, g.BOTTOM | g.RIGHT);
                g.drawString("18", 65, 56, g.TOP | g.LEFT);
                break;
        }
        g.drawString(Sshowing_age, 106, 23, g.TOP | g.LEFT);
        // city.day must be 1 to 7; day 1 picks the first entry of days.
        g.drawString(days[city.day - 1], 147, 37, g.TOP | g.LEFT);
        g.drawString(Sshowing_month, 139, 76, g.BOTTOM | g.RIGHT);
        g.drawString(Sshowing_date, 147, 56, g.TOP | g.LEFT);

        // career is a vertical strip of 11-pixel rows; shifting it up by 11 * per puts row per
        // inside the 46 by 11 clip, so per 2 draws the image at y 22 and shows its pixels 22 to
        // 32.
        g.setClip(92, 44, 46, 11);
        g.drawImage(career, 92, 44 - 11 * city.selectperson.per, g.TOP | g.LEFT);

        g.setClip(9, 7, 49, 49);
        // photo is read the same way sideways: per 1 draws it at x -40, so its columns 49 to 97
        // fill the 49 by 49 clip.
        g.drawImage(photo, 9 - 49 * city.selectperson.per, 7, g.TOP | g.LEFT);
    }

    //选择对应地点动作
    public void getFire() {
        // Fire acts on whichever row or screen draw holds.
        switch (draw) {
            case 0:
                draw = Rest;
                break;
            case Rest:
                // rest runs at once, before the sleep screen is seen; the lock and fresh stamp
                // then make drawHome show that screen for 3000 ms while keys are ignored.
                draw = Sleep;
                rest();
                Select_finishAction = on_finishAction;
                start = System.currentTimeMillis();
                break;
            case Getout:
                draw = Rest;
                // draw goes back to Rest first, so the menu opens on its top row when the player
                // comes home.
                city.place = city.City;
                System.out.println(city.date);
                break;
            case Look:
                // Leaving the data sheet clears its flag so up and down work again.
                draw = Rest;
                Select_looking = off_looking;
                break;
        }
    }

    //返回背景
    public void Menuing() {
        // y 0 does nothing here; 1 returns to the home menu and 2 leaves the home.
        switch (y) {
            case 1:
                draw = Rest;
                y = 0;
                break;
            case 2:
                Exit();
                break;
        }
    }

    //在小屋所做的动作控制
    public void changeHomeMenu(int keyCode) {

        // While a timed action runs, every key is ignored. Up and down are also ignored on the
        // Look screen.
        if (Select_finishAction == off_finishAction) {
            if (keyCode == CityStage.KEYCODE_DIRECT_FIRE) {
                getFire();
            }

            if (Select_looking == off_looking) {
                if (keyCode == CityStage.KEYCODE_DIRECT_DOWN) {
                    AllDown();
                }
                if (keyCode == CityStage.KEYCODE_DIRECT_UP) {
                    AllUp();
                }
            }
        }
    }
    //菜单游标下移
    public void AllDown(){
        // The cursor wraps between the two rows: 1 goes to 2, and 2 goes to 3 and back to Rest.
        draw++;
        if (draw > Getout) {
            draw = Rest;
        }
    }
    //菜单游标上移
        public void AllUp(){
        // 1 goes to 0, which wraps to Getout.
        draw--;
        if (draw < Rest) {
            draw = Getout;
        }
    }
        //所有事件运行时间控制
    public void finishAction() {
        // Called on every frame of a timed screen; nothing changes until more than 3000 ms have
        // passed since start.
        if ((System.currentTimeMillis() - start) > 3000) {
            // The sleep screen's end leaves a feast day's notice to come.
            if (draw==Sleep) {
               initMenu();
            } else {
               feastNotice = false;
            }
            Select_finishAction = off_finishAction;
        }
    }
        //休息事件
    public void rest() {
            // city.timeUp runs before the 10 stamina is added, so the sleep screen follows a day
            // change already made.
            city.timeUp();
            city.playerboy.physical_power += 10;
        }
        //打工事件
        public void earnings() {
            // Pay is ability plus 10, so ability 5 earns 15.
            city.playerboy.money += city.playerboy.ability + 10;
        }
        
        //打工画面设置
    public void drawWorking(Graphics g) {
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, city.getWidth(), city.getHeight());
            g.setColor(255, 255, 255);
            g.drawString("Working....", 40, 60,
                    g.TOP | g.LEFT);

        }
        
        //休息画面设置
        public void drawSleeping ( Graphics g){
            g.setColor(0);
            g.fillRect(0, 0, city.getWidth(), city.getHeight());
            g.setColor(0xffffff);
            g.drawString("I am sleeping . . .", 40, 60, g.TOP | g.LEFT);
        }
        
        //回到主界面
    
        public void initMenu () {
            draw = Rest;
            // Clearing start and the lock returns the home to its menu with keys enabled.
            start = 0;
            Select_finishAction = off_finishAction;
        }
        
        //离开小屋
        public void Exit () {
            // draw and y are reset so a later visit opens on the top rows; setting city.place then
            // hands drawing to the main menu with mu's stage 0 and choice 2.
            draw = Rest;
            y = 0;
            city.mu.stage = 0;
            city.mu.choice = 2;
            city.place = city.Menu;
        }
    }
