package src;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * One MIDI player per resource in midiname; midi selects the one to play and lastMidi the one
 * stopSound checks.
 */
public final class SoundManager
{	
	String[] midiname={ 
			"/res/bk.mid",
			"/res/midi3.mid",
			"/res/midi4.mid"
	};
	Player[] players;
	public int midi=0;   
	public int lastMidi=0;
	
    public static boolean isRunning;
    private static VolumeControl volumeControl;
     
    public SoundManager() 
    { 
      // isRunning is static, so every new SoundManager clears the shared playing flag.
      isRunning = false;
      players=new Player[midiname.length];
      for (int i = 0; i < players.length; i++) 
      { 
        try 
        {  
            InputStream in = Object.class.getResourceAsStream(midiname[i]);    	
         	    // If creating a player fails, the error is printed and that slot stays null.
         	    players[i]=Manager.createPlayer(in, "audio/midi");
 
        } catch (IOException e) 
       {
          e.printStackTrace();
        } catch (MediaException e)
       {
         e.printStackTrace(); 
       }  
                
      } 
 }
   
    public final void stopSound() 
    {
        try 
           {
              if (isRunning) 
              {
                 players[midi].realize();
                 // lastMidi is stopped only while it is actually playing.
                 if(players[lastMidi].getState()==Player.STARTED)
                    players[lastMidi].stop();
                 isRunning = false;
              } 
           } catch (Exception e) 
          {
           System.out.println("Stop Mid Err " + e);
          }
    }
      
    public final void closeSound() //关闭音乐
	{
	     try
	     {
	        if (isRunning) 
	        {
	        	players[midi].close();
	            isRunning = false;
	            // The closed player is dropped from its slot, so playing that index again only
	            // reaches the catch below.
	            players[midi] = null;
	        }
	      } 
	      catch (Exception e)
	     {
	     System.out.println("Close Mid Err " + e);
	      }
	  }
   
    public final void playBackGroundMid() 
    { 
       try 
          {
      	     if (!isRunning) 
      	     { 
                 // A loop count of -1 repeats the track indefinitely; it is set before start,
                 // while the player is not yet started. A track that fails to start (its slot
                 // empty) leaves the flag clear, so the next call tries again.
                 players[midi].setLoopCount(-1);
                 players[midi].prefetch(); 
                 players[midi].start();       
                 isRunning = true;
             } 
          } catch (Exception e) 
         {
          System.out.println("Open Mid Err " + e);
         }
    }
 

}
