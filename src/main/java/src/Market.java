/*
 * Runs the market location of the city game as a small screen state machine driven by one key
 * handler and one paint method. changeMarketMenu routes each key: fire goes to showMenu, which
 * moves draw between the function menu, the talk list, the buy menu and the Action dialog, and
 * records in action which screen opened that dialog; up and down move the cursor in the current
 * menu. drawMarket paints whichever screen draw names, and drawAction picks its dialog from action
 * plus the workdialog, buydialog and jobdialog step counters. Purchases, work, money changes and
 * the next place all go through the CityStage passed in, so game state is shared with it.
 */
package src;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Market {    
    Image marketpic;
    Image waiter_m;    
    /**
     * Shared game state: menu images, fonts, the player, the hospital, the place codes and the
     * screen size all come from this object.
     */
    CityStage city;
    
    /**
     * Fire has an effect only while this is true; finishAction sets it to true again once the
     * seller greeting times out.
     */
    boolean openbutton = true;

    /**
     * Once set, leaving sends the player home, and it is one of the conditions for the theft scene
     * behind Back1.
     */
    boolean havebuy = false;
    /**
     * True until a shift is done on this visit; after that the Work entry shows the
     * no-consecutive-work message until Getout resets it.
     */
    boolean work = true;
    /**
     * Cleared when the theft scene finishes; nothing in this class sets it back, so the scene and
     * its money halving do not repeat for this object.
     */
    boolean bigjob = true;
    
    int dialog = 1;
    /**
     * Answer cursor in yes/no dialogs: 1 is the left answer, 2 the right one.
     */
    int select = 1;
    /**
     * The theft scene needs this to be a multiple of 5, such as 0, 5 or 10.
     */
    int times = 0;
    /**
     * Copy of draw taken when the Action dialog opens; it tells drawAction and showMenu which
     * dialog is active.
     */
    int action = 0;
    
    /**
     * Step counters of the work, buy and theft dialogs; each starts at 1 and goes back to 1 when
     * its dialog ends.
     */
    int workdialog = 1;
    int buydialog = 1;
    int jobdialog = 1;
    
    /**
     * Constants share numbers across roles: draw uses Function 0, Talkto 1, Buy 2 and Action 5;
     * function uses Talk 1 to Getout 4; buy_things uses Buy_choclate 1 to Back1 4. Because action
     * is copied from draw, seller (1) and Buy_things (2) equal Talkto and Buy and mark dialogs
     * opened from those screens.
     */
    final int Function = 0;
    /**
     * Cursor in the function menu, starting on the Talk entry.
     */
    int function = 1;
    final int Talk = 1;
    final int Buy = 2;
    final int Work = 3;
    final int Getout = 4;
    final int Talkto = 1;
    int talk_person = 1;
    final int seller = 1;
    final int Buy_things = 2;
    /**
     * Cursor in the buy menu; initMenu resets it to the first item.
     */
    int buy_things = 1;
    final int Buy_choclate = 1;
    final int Buy_perfume = 2;
    final int Buy_headgear = 3;
    final int Back1 = 4;
    final int Action = 5;
    
    /**
     * Selects the screen drawMarket paints and the branch showMenu takes; 0 is the function menu.
     */
    int draw = 0;
    
    /**
     * Time in milliseconds when a timed message began; the no-work message and the seller greeting
     * each close 3000 ms after it.
     */
    long start;
    
    public Market(CityStage c) {
        city = c;
        // Both images are loaded once here; if loading fails the stack trace is printed and the
        // field stays null.
        try {            
            waiter_m = Image.createImage("/res/waiter_m.png");
            marketpic = Image.createImage("/res/market.png");            
        } catch(IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Clears the whole canvas with the current colour, lays the market picture at the top-left
     * corner (anchor 0 means TOP|LEFT in MIDP), then adds the overlay for draw; a value outside
     * the four cases leaves only the background.
     */
    public void drawMarket(Graphics g) {
        g.fillRect(0, 0, city.getWidth(), city.getHeight());
        g.drawImage(marketpic, 0, 0, 0);
        switch(draw) {
            case Function:
                drawFunctionMenu(g);
                break;
            case Talkto:
                drawPersons(g);
                break;
            case Buy:
                drawBuyMenu(g);
                break;
            case Action:
                drawAction(g);
                break;
        }
    }
    
    /**
     * Single-entry list: the only person, the seller, sits highlighted in the bottom slot, and
     * fire here starts the greeting.
     */
    public void drawPersons(Graphics g) {
        g.drawImage(city.menu_b, 115, 183, 0);
        g.drawString("导    购", 120, 183, 0);
    }
        
    /**
     * Rows sit 25 pixels apart. With job 2 the four rows fill y 108 to 183; otherwise the Work row
     * is dropped and three rows start one slot lower at 133, so Return stays at 183 in both
     * layouts.
     */
    public void drawFunctionMenu(Graphics g) {
        if(city.playerboy.job == 2){
            for(int i=1,height=108;i<=4;i++,height+=25)
                g.drawImage(city.menu_a, 115, height, 0);
            switch(function) {
                case Talk:
                    g.drawImage(city.menu_b, 115, 108, 0);
                    break;
                case Buy:
                    g.drawImage(city.menu_b, 115, 133, 0);
                    break;
                case Work:
                    g.drawImage(city.menu_b, 115, 158, 0);
                    break;
                case Getout:
                    g.drawImage(city.menu_b, 115, 183, 0);
                    break;
            }
            g.drawString("谈    话", 120, 108, 0);
            g.drawString("购    买", 120, 133, 0);
            g.drawString("工    作", 120, 158, 0);
            g.drawString("返    回", 120, 183, 0);
        }else {
            // Three rows, so i runs 1 to 3; the cursor steps over Work in this layout (see
            // increaseFunction), which is why there is no Work case below.
            for(int i=1,height=133;i<4;i++,height+=25)
                g.drawImage(city.menu_a, 115, height, 0);
            switch(function) {
                case Talk:
                    g.drawImage(city.menu_b, 115, 133, 0);
                    break;
                case Buy:
                    g.drawImage(city.menu_b, 115, 158, 0);
                    break;               
                case Getout:
                    g.drawImage(city.menu_b, 115, 183, 0);
                    break;
            }
            g.drawString("谈    话", 120, 133, 0);
            g.drawString("购    买", 120, 158, 0);
            g.drawString("返    回", 120, 183, 0);
        } 
    }
        
    /**
     * Same four-row layout as the job menu; the highlighted image is drawn over the plain one in
     * the row buy_things names.
     */
    public void drawBuyMenu(Graphics g) {
        for(int i=1,height=108;i<=4;i++,height+=25)
            g.drawImage(city.menu_a, 115, height, 0);
        switch(buy_things) {
            case Buy_choclate:
                g.drawImage(city.menu_b, 115, 108, 0);
                break;
            case Buy_perfume:
                g.drawImage(city.menu_b, 115, 133, 0);
                break;
            case Buy_headgear:
                g.drawImage(city.menu_b, 115, 158, 0);
                break;
            case Back1:
                g.drawImage(city.menu_b, 115, 183, 0);
                break;
        }
        g.drawString("巧 克 力", 120, 108, 0);
        g.drawString("香    水", 120, 133, 0);
        g.drawString("钻    戒", 120, 158, 0);
        g.drawString("返    回", 120, 183, 0);
    }
    
    /**
     * Sets black text and the action font, then picks the dialog by action. Each dialog draws the
     * text box at (40,100) and a portrait at (0,145), with two text lines at y 110 and 125.
     */
    public void drawAction(Graphics g) {
        g.setColor(0x000000);
        g.setFont(city.actionfont);
        switch(action) {
            case Function:
                g.drawImage(city.table, 40, 100, 0);
                g.drawImage(this.waiter_m, 0, 145, 0);
                // From the function menu only the Work entry opens this dialog; any other function
                // leaves just the table and waiter.
                if(function == Work) {
                    if(work){
                        // Below 15 physical power the refusal replaces the prompt; this break
                        // leaves the whole action switch.
                        if(city.playerboy.physical_power<15) {
                            loseWork(g);
                            break;
                        }
                        switch(workdialog) {
                            case 1:
                                g.drawString("工作很累，却能获", 60, 110, 0);
                                g.drawString("得钱，要工作吗？", 60, 125, 0);
                                drawSelect(g);
                                break;
                            case 2:
                                drawWork(g);
                                break;
                            case 3:
                                g.drawString("哦，不了，今天很", 60, 110, 0);
                                g.drawString("累，我要去休息", 60, 125, 0);
                                break;
                        }  
                    }else {
                        g.drawString("不能连续工作。要", 60, 110, 0);
                        g.drawString("一定要劳宜结合啊", 60, 125, 0);
                        // This message closes itself 3000 ms after start, which showMenu set when
                        // Work was chosen; fire is ignored meanwhile.
                        if(System.currentTimeMillis() - start > 3000)
                            draw = Function;
                    }
                }
                break;
            case seller:
                drawSeller(g);
                // Runs on every paint, so the greeting closes by itself after 3 seconds and
                // returns to the function menu with the buy cursor reset.
                finishAction();
                break;
            case Buy_things:
                // Back1 opens this dialog only for the theft scene, and the same test as in
                // showMenu guards its drawing.
                if(buy_things == Back1) {
                    if(havebuy && times%5==0 && bigjob) {
                        drawBigJob(g);
                    }
                    break;
                }
                // Step 1 is the price prompt with its yes/no box, step 2 the result.
                switch(buydialog) {
                    case 1:
                        drawBuyThings(g);
                        break;
                    case 2:
                        drawBuyResult(g);
                        break;
                }
                break;
        }
    }
    
    /**
     * The second work step swaps the waiter for the player's portrait.
     */
    public void drawWork(Graphics g){
        g.drawImage(city.table, 40, 100, 0);
        g.drawImage(city.playboy, 0, 145, 0);
        g.drawString("我们必须承认，没", 60, 110, 0);
        g.drawString("有钱什么也做不了", 60, 125, 0);
    }
    
    public void loseWork(Graphics g) {
        g.drawImage(city.table, 40, 100, 0);
        g.drawImage(this.waiter_m, 0, 145, 0);
        g.drawString("你的体力不足，还", 60, 110, 0);
        g.drawString("是先休息吧。", 60, 125, 0);
    }
    
    public void drawSeller(Graphics g){
        g.drawImage(city.table, 40, 100, 0);
        g.drawImage(waiter_m, 0, 145, 0);
        g.drawString("欢迎光临，请问你", 60, 110, 0);
        g.drawString("要买点什么？", 60, 125, 0);
    }
    
    /**
     * One speech per jobdialog step, 1 to 4; showMenu advances the step on each fire press.
     */
    public void drawBigJob(Graphics g) {
        switch(jobdialog){
            case 1:
                g.drawImage(city.table, 40, 100, 0);
                g.drawImage(waiter_m, 0, 145, 0);
                g.drawString("哎~~，奇怪，我的", 60, 110, 0);
                g.drawString("钱包呢。。。。。。", 60, 125, 0);
                break;
            case 2:
                g.drawImage(city.table, 40, 100, 0);
                g.drawImage(waiter_m, 0, 145, 0);
                g.drawString("别找了，一定是被", 60, 110, 0);
                g.drawString("偷了，这里有时有。", 60, 125, 0);
                break;
            case 3:
                g.drawImage(city.table, 40, 100, 0);
                g.drawImage(waiter_m, 0, 145, 0);
                g.drawString("小偷哦。被他盯上几", 60, 110, 0);
                g.drawString("次，他就会下手的。", 60, 125, 0);
                break;
            case 4:
                g.drawImage(city.table, 40, 100, 0);
                g.drawImage(waiter_m, 0, 145, 0);
                g.drawString("唉~~，真倒霉，下", 60, 110, 0);
                g.drawString("次可得小心点。", 60, 125, 0);
                break;
        }
    }
    
    /**
     * Only the text differs per item; the yes/no box below it is the same for all three goods.
     */
    public void drawBuyThings(Graphics g) {
        g.drawImage(city.table, 40, 100, 0);
        g.drawImage(waiter_m, 0, 145, 0);
        switch(buy_things){
            case Buy_choclate:
                g.drawString("购买巧克力，需要金", 60, 110, 0);
                g.drawString("钱100，要购买吗？", 60, 125, 0);
                break;
            case Buy_perfume:
                g.drawString("购买香水，需要金", 60, 110, 0);
                g.drawString("钱500，要购买吗？", 60, 125, 0);
                break;
            case Buy_headgear:
                g.drawString("购买钻戒，需要金", 60, 110, 0);
                g.drawString("钱3000，要购买吗？", 60, 125, 0);
                break;
        }
        drawSelect(g);         
    }
    
    /**
     * The answer images are drawn over the shared box: select 1 marks the left answer at x 76,
     * select 2 the right at x 122, and any other value shows no mark.
     */
    public void drawSelect(Graphics g) {
        g.drawImage(city.dialogtable, 76, 161, 0);    
        if(select == 1)
            g.drawImage(city.selecteditem1, 76, 161, 0);
        if(select == 2)
            g.drawImage(city.selecteditem2, 122, 161, 0);
    }
    
    /**
     * This runs while drawing, so havebuy is set as soon as the success message is shown. The
     * purchase methods themselves are called in showMenu when this screen is confirmed, on the
     * same conditions. The thresholds here, money 100/500/3000 and physical power 5, match the
     * prices in drawBuyThings.
     */
    public void drawBuyResult(Graphics g) {
        switch(buy_things){
            case Buy_choclate:
                if(city.playerboy.have_chocolate || city.playerboy.money<100 || city.playerboy.physical_power<5){
                    g.drawImage(city.table, 40, 100, 0);
                    g.drawImage(waiter_m, 0, 145, 0);
                    g.drawString("体力或金钱不足，", 60, 110, 0);
                    g.drawString("或已拥有该物品。", 60, 125, 0);
                }
                else {
                    g.drawImage(city.table, 40, 100, 0);
                    g.drawImage(waiter_m, 0, 145, 0);
                    g.drawString("您的巧克力，先生", 60, 110, 0);
                    g.drawString("请拿好。", 60, 125, 0);
                    havebuy = true;
                }
                break;
            case Buy_perfume:
                if(city.playerboy.have_gift || city.playerboy.money<500 || city.playerboy.physical_power<5){
                    g.drawImage(city.table, 40, 100, 0);
                    g.drawImage(waiter_m, 0, 145, 0);
                    g.drawString("体力或金钱不足，", 60, 110, 0);
                    g.drawString("或已拥有该物品。", 60, 125, 0);
                }
                else {
                    g.drawImage(city.table, 40, 100, 0);
                    g.drawImage(waiter_m, 0, 145, 0);
                    g.drawString("您的香水，先生~~", 60, 110, 0);
                    g.drawString("请拿好。", 60, 125, 0);
                    havebuy = true;
                }
                break;
            case Buy_headgear:
                if(city.playerboy.have_largegift || city.playerboy.money<3000 
                        || city.playerboy.physical_power<5){
                    g.drawImage(city.table, 40, 100, 0);
                    g.drawImage(waiter_m, 0, 145, 0);
                    g.drawString("体力或金钱不足，", 60, 110, 0);
                    g.drawString("或已拥有该物品。", 60, 125, 0);
                }
                else {
                    g.drawImage(city.table, 40, 100, 0);
                    g.drawImage(waiter_m, 0, 145, 0);
                    g.drawString("您的钻戒，先生~~", 60, 110, 0);
                    g.drawString("请拿好。", 60, 125, 0);
                    havebuy = true;
                }
                break;
        }
    }
    
    /**
     * Handles fire for the current screen: menus open the next screen, and in the Action screen
     * fire advances or closes the dialog that action names.
     */
    public void showMenu() {
        if(openbutton) {
            switch(draw) {
                case Function:
                    switch(function) {
                        case Talk:
                            // The talk list needs one more fire press to start the greeting.
                            draw = Talkto;
                            break;
                        case Buy:
                            draw = Buy;
                            break;
                        case Work:
                            // After a shift the message timer starts here, and drawAction closes
                            // the message after 3 seconds.
                            if(!work) 
                                start=System.currentTimeMillis();                        
                            // action becomes Function (0), marking the dialog as the work dialog.
                            action = draw;
                            draw = Action;
                            break;
                        case Getout:
                            // Leaving after a purchase or a shift calls timeUp and resets both
                            // flags for the next visit. Leaving with neither only sets place to 0.
                            // Either way the next place starts with nothing done.
                            city.hospital.dothings = false;
                            if(havebuy || !work) {
                                city.place = city.Home;
                                city.timeUp();
                                havebuy = false;
                                work = true;
                            }else
                                city.place = city.City;
                            city.playerboy.print();
                            break;
                    }
                    break;
                case Talkto:
                    // action becomes seller (1); start is taken now so finishAction can close the
                    // greeting 3000 ms later.
                    action = draw;
                    draw = Action;
                    start=System.currentTimeMillis();
                    break;
                case Buy:
                    // Each of the three goods opens its price prompt. Back1 opens the theft scene
                    // only after a purchase, with times a multiple of 5 and bigjob still set;
                    // otherwise it returns to the function menu.
                    switch(buy_things){
                        case Buy_choclate:
                        case Buy_perfume:
                        case Buy_headgear:
                            action = draw;
                            draw = Action;
                            break;
                        case Back1:
                            if(havebuy && times%5 == 0 && bigjob) {
                                action = draw;
                                draw = Action;
                            } else 
                                draw = Function;
                            break;
                    }
                    break;
                case Action:
                    switch(action){
                        case Function:
                            switch(function){
                                case Work:
                                    // Work flow: 1 is the yes/no prompt, 2 is the work scene, 3 is
                                    // the refusal. Confirming 2 or 3 resets workdialog to 1 for
                                    // the next visit. Under "不能连续工作" the key does nothing,
                                    // and under loseWork it returns as the refusal does.
                                    if(!work)
                                        break;
                                    if(city.playerboy.physical_power<15)
                                        workdialog = 3;
                                    switch(workdialog){
                                        case 1:
                                            switch(select){
                                                case 1:
                                                    workdialog = 2;
                                                    break;
                                                case 2:
                                                    workdialog = 3;
                                                    break;
                                            }
                                            break;
                                        case 2:
                                            // Clearing work blocks a second shift until Getout
                                            // sends the player home and sets it back to true.
                                            work = false;
                                            draw = Function;
                                            workdialog = 1;
                                            city.playerboy.Work();
                                            break;
                                        case 3:
                                            draw = Function;
                                            workdialog = 1;
                                            break;
                                    }
                                    break;
                        }
                            break;    
                        // The seller greeting ignores fire and closes only on its timer.
                        case seller:
                            break;
                        case Buy_things:
                            if(buy_things != Back1) {
                                switch(buydialog){
                                    case 1:
                                        // Yes moves on to the result screen; no returns to the
                                        // function menu and puts the cursor back on the left
                                        // answer.
                                        switch(select){
                                            case 1:
                                                buydialog = 2;
                                                break;
                                            case 2:
                                                draw = Function;
                                                buydialog = 1;
                                                select = 1;
                                                break;
                                        }
                                        break;
                                    case 2:
                                        // Returns to the buy menu rather than the function menu,
                                        // so another item can be chosen.
                                        draw = Buy;
                                        buydialog = 1;
                                        switch(buy_things){
                                            case 1:
                                                // Example: with 150 money, 10 power and no chocolate
                                                // the chocolate is bought; with 90 money, or 4
                                                // power, nothing happens.
                                                if(!city.playerboy.have_chocolate && city.playerboy.money>=100 && city.playerboy.physical_power>=5)
                                                    city.playerboy.buyChocolate(); 
                                                System.out.println(city.playerboy.have_chocolate);
                                                break;
                                            case 2:
                                                if(!city.playerboy.have_gift && city.playerboy.money>=500 && city.playerboy.physical_power>=5)
                                                    city.playerboy.buyGift();
                                                break;
                                            case 3:
                                                if(!city.playerboy.have_largegift && city.playerboy.money>=3000 && city.playerboy.physical_power>=5)
                                                    city.playerboy.buyLargegift();
                                                break;
                                        }
                                        // Set on every confirmed result, whether or not the
                                        // purchase happened; Getout sets it to false.
                                        city.hospital.dothings = true;
                                        break;
                                }
                            } else {
                                // Each fire press moves the theft speech one step on; the fourth
                                // step ends the scene.
                                switch(jobdialog){
                                    case 1:
                                        jobdialog = 2;
                                        break;
                                    case 2:
                                        jobdialog = 3;
                                        break;
                                    case 3:
                                        jobdialog = 4;
                                        break;
                                    case 4:
                                        bigjob = false;
                                        jobdialog = 1;
                                        draw = Function;
                                        // Integer halving rounds down: 3001 becomes 1500 and 1
                                        // becomes 0.
                                        city.playerboy.money /= 2;
                                        System.out.println(city.playerboy.money);
                                        break;
                                }
                            }
                            break;
                    }
                    break;
            }
        }
    }
    
    // Without the job the "Work" entry is hidden, so it is skipped
    public void increaseFunction() {
        // With job 2 the cursor runs 1, 2, 3, 4 and wraps to 1; without it, 1, 2, 4 and back to 1.
        if(city.playerboy.job != 2 && function == Buy)
            function = Getout;
        else if(function == Getout)
            function = Function + 1;
        else
            function += 1;
    }
    
    /**
     * Mirror of increaseFunction: with job 2 it runs 4, 3, 2, 1 and wraps to 4; without it, 4 goes
     * to 2, then 1, then wraps to 4.
     */
    public void reduceFunction() {
        if(city.playerboy.job != 2 && function == Getout)
            function = Buy;
        else if(function == Function+1)
            function = Getout;
        else
            function -= 1;
    }
    
    /**
     * Cycles 1 to 4 and wraps to 1; Buy_things - 1 equals 1, the first item.
     */
    public void increaseBuyThings() {
        if(buy_things == Back1)
            buy_things = Buy_things - 1;
        else
            buy_things += 1;
    }
    
    public void reduceBuyThings() {
        if(buy_things == Buy_things - 1)
            buy_things = Back1;
        else
            buy_things -= 1;
    }
        
    /**
     * Up moves the cursor back in the function or buy menu; other screens ignore it.
     */
    public void reduceFinals() {
        switch(draw) {
            case Function:
                reduceFunction();
                break;
            case Buy:
                reduceBuyThings();
                break;
        }
    }
    
    /**
     * Down moves the cursor forward, in the same two menus only.
     */
    public void increaseFinals() {
        switch(draw) {
            case Function:
                increaseFunction();
                break;
            case Buy:
                increaseBuyThings();
                break;
        }
    }
    
    /**
     * Fire confirms, up and down step backward and forward through the current menu, and left and
     * right pick the first or second answer.
     */
    public void changeMarketMenu(int key) {
        if(key == CityStage.KEYCODE_DIRECT_FIRE)
            showMenu();
        if(key == CityStage.KEYCODE_DIRECT_UP)
            reduceFinals();
        if(key == CityStage.KEYCODE_DIRECT_DOWN)
            increaseFinals();
        // The answer choice is taken only in the Action screen, so left and right in a menu leave
        // select unchanged.
        if(key == CityStage.KEYCODE_DIRECT_LEFT && draw ==Action)
            select = 1;
        if(key == CityStage.KEYCODE_DIRECT_RIGHT && draw ==Action)
            select = 2;
    }
    
    /**
     * Called on each paint of the seller greeting; until 3000 ms have passed since start it does
     * nothing.
     */
    public void finishAction() {
        if(System.currentTimeMillis() - start > 3000) {
            openbutton = true;
            initMenu();
        }
    }

    /**
     * Returns to the function menu with the first buy item selected; the function cursor, dialog
     * steps and flags are kept.
     */
    public void initMenu() {
        draw = 0;
        buy_things = 1;
    }
}
