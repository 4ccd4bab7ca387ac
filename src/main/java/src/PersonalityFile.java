package src;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;

/**
 * Name-and-age form. OK with both fields filled moves the canvas to place 10; Exit moves it to
 * place 11.
 */
public class PersonalityFile implements CommandListener {
	TextField text1,text2;
	Form form;
	Ticker ticker;
	Gauge gauge;
	Command Exitcomd,Okcomd;
	TheMIDlet midlet;
	CityStage city;
	Alert error;
	boolean text=false;
	public PersonalityFile(TheMIDlet mid,CityStage city){
		this.city=city;
		this.midlet=mid;
		
	    form=new Form("欢迎来到梦欢天堂");
	    ticker=new Ticker("尽情享受每一天,祝你美梦成真");
	    text1=new TextField("输入您的名字","笑红尘",5,TextField.ANY);
	    // ANY, not NUMERIC, so the age field accepts any three characters.
	    text2=new TextField("输入您年龄","27",3,TextField.ANY);
	    Exitcomd=new Command("退出",Command.EXIT,1);
	    Okcomd=new Command("确定",Command.OK,1);
	    
	    form.addCommand(Exitcomd);
	    form.addCommand(Okcomd);
	    form.setTicker(ticker);
	    form.append(text1);
	    form.append(text2);
	    form.setCommandListener(this);
	    error=new Alert("错误");
	    error.setTimeout(2000);
	}
	public void commandAction(Command c, Displayable d) {
		if(c==Exitcomd){
			city.place=11;
			midlet.dis.setCurrent(city);
        }
		if(c==Okcomd){
			String nickname=text1.getString();
			String age=text2.getString();
			// Only empty strings are rejected; a field of spaces passes. The values are not kept
			// here.
			if("".equals(nickname)||"".equals(age)){
				error.setString("请填写您的昵称和年龄");
				// An Alert shown this way returns to the form after its 2000 ms timeout.
				midlet.dis.setCurrent(error);
			}else{
				   city.place=10;
				   midlet.dis.setCurrent(city);
				}
		  }
	}
	public void display(){
		midlet.dis.setCurrent(form);
	}

}
