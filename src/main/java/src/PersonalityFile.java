/*
 * Holds the player's name and age in a form and keeps the game state as one record in a record
 * store. The form's commands set the canvas place and show the canvas again. save writes the two
 * text fields, fourteen ints and three flags in a fixed order. load must read them back in exactly
 * that order, and it ends by picking the portrait image from the restored per.
 */
package src;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import javax.microedition.rms.RecordStore;

/**
 * Name-and-age form. OK with both fields filled moves the canvas to Home; Exit moves it to
 * Select.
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
	    // The name field takes at most 5 characters and the age field at most 3, both filled with
	    // defaults. TextField.ANY lets the age field take any characters.
	    text1=new TextField("输入您的名字","笑红尘",5,TextField.ANY);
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
	    // Timeout in milliseconds. After it, MIDP returns to the form that was current when the
	    // alert was shown.
	    error.setTimeout(2000);
	}
	public void commandAction(Command c, Displayable d) {
		if(c==Exitcomd){
			city.place=city.Select;
			midlet.dis.setCurrent(city);
        }
		if(c==Okcomd){
			String nickname=text1.getString();
			String age=text2.getString();
			// Only empty fields are refused. The defaults count as filled, so pressing OK without
			// editing goes straight to Home.
			if("".equals(nickname)||"".equals(age)){
				error.setString("请填写您的昵称和年龄");
				midlet.dis.setCurrent(error);
			}else{
				   city.place=city.Home;
				   midlet.dis.setCurrent(city);
				}
		  }
	}
	public void display(){
		midlet.dis.setCurrent(form);
	}

	/** 记录保存: keeps this file, what the player holds and the date as the one game record. */
	public void save() {
		PlayBoy b = city.playerboy;
		// This order is the record layout, and load reads the ints in the same sequence. Adding or
		// moving a value means changing both methods, and records written with the old layout
		// would be misread.
		int[] values = { city.selectperson.per, b.job, b.physical_power, b.ability, b.charm, b.morals,
				b.money, b.knowledge, b.fridenly_a, b.fridenly_b, b.fridenly_c, city.date, city.day,
				city.month };
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeUTF(text1.getString());
			out.writeUTF(text2.getString());
			for (int i = 0; i < values.length; i++)
				out.writeInt(values[i]);
			out.writeBoolean(b.have_gift);
			out.writeBoolean(b.have_chocolate);
			out.writeBoolean(b.have_largegift);
			byte[] data = bytes.toByteArray();
			RecordStore rs = RecordStore.openRecordStore("record", true);
			// A new store gives its first record id 1, so every later save overwrites record 1.
			if (rs.getNumRecords() == 0)
				rs.addRecord(data, 0, data.length);
			else
				rs.setRecord(1, data, 0, data.length);
			rs.closeRecordStore();
		} catch (Exception e) {
			// Failures are only printed. The caller is not told whether the save happened.
			e.printStackTrace();
		}
	}

	/** Restores the game record; false when none was kept. */
	public boolean load() {
		try {
			// With createIfNecessary false, a missing store throws, and the catch turns that into
			// false.
			RecordStore rs = RecordStore.openRecordStore("record", false);
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
			// getRecord has already returned the bytes, so the store can be closed before they are
			// parsed.
			rs.closeRecordStore();
			PlayBoy b = city.playerboy;
			text1.setString(in.readUTF());
			text2.setString(in.readUTF());
			city.selectperson.per = in.readInt();
			b.job = in.readInt();
			b.physical_power = in.readInt();
			b.ability = in.readInt();
			b.charm = in.readInt();
			b.morals = in.readInt();
			b.money = in.readInt();
			b.knowledge = in.readInt();
			b.fridenly_a = in.readInt();
			b.fridenly_b = in.readInt();
			b.fridenly_c = in.readInt();
			city.date = in.readInt();
			city.day = in.readInt();
			city.month = in.readInt();
			b.have_gift = in.readBoolean();
			b.have_chocolate = in.readBoolean();
			b.have_largegift = in.readBoolean();
			Image[] portraits = { city.playboyA, city.playboyB, city.playboyC };
			// per indexes the three portraits, so it must be 0, 1 or 2. Any other value throws and
			// load returns false.
			city.playboy = portraits[city.selectperson.per];
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
