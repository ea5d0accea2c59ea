/*
 * Shows a message in its own frame with a single button. The constructor formats the message
 * through TextPanel, sizes the frame from the formatted length and lays out the text panel and
 * button with RegionLayout. Pressing the button or closing the window hides it through the
 * overridden setVisible, which tells closeListener if one is set, and then hands editing, focus
 * and the saved selection back to focusTarget if that is set.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.TextComponent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class MessageDialog extends Frame
      implements ActionListener, WindowListener {
   String text;
   protected boolean dismissed = false;
   protected Button okButton;
   ActionListener closeListener = null;
   private static MessageDialog instance = null;
   private TextComponent focusTarget = null;
   private int selectionStart = 0;
   private int selectionEnd = 0;
   private static final String decodedStrings[] = 
	   new String[]{
	   decodeString(""),
	   decodeString(""),
	   decodeString(""),
	   decodeString("")	   
	   };

   // XOR with a repeating five-value key
   private static String decodeString(String encoded) {
      char[] chars = encoded.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 5) {
         case 0:
            key = 77;
            break;
         case 1:
            key = 75;
            break;
         case 2:
            key = 66;
            break;
         case 3:
            key = 91;
            break;
         default:
            key = 29;
            break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars).intern();
   }

   public MessageDialog(Frame frame, String title, 
	   String message) {
		int rows = 0;
	   text = TextPanel.formatText
      			(message, rows);
      // Assumes about 40 characters per line: 120 characters give 5 rows, a 250-pixel tall frame
      // and a 150-pixel text panel.
      rows = 2 + text.length() / 40; 

      setTitle(title); // set the title of this dialog
      setSize(
    		  400,
    			25 * (rows + 5));

      setLayout(new RegionLayout(decodedStrings[3]));
      add(decodedStrings[2], new TextPanel
    		  (text, 
    	   300, (rows + 1) * 25));
      okButton = new Button(decodedStrings[0]); // close button
      okButton.addActionListener(this);
      add(decodedStrings[1], okButton);
      setBackground(Color.white);
      addWindowListener(this);
      validate();
   }

   public void setVisible(boolean vis) { 
      if (!vis) {
			super.setVisible(false);
			if (closeListener != null) {
				// Every hide, by button or window close, reports to closeListener with event id
				// -1.
				closeListener.actionPerformed
				(new ActionEvent
						(this, -1, ""));
			}
	  } else {
		super.setVisible(true);
      }
   }

   public void windowActivated(WindowEvent e) {}

   public void windowClosed(WindowEvent e) {
	    setVisible(false);
      if (focusTarget != null) focusTarget.setEditable(true);

	   // Gives focus and the saved selection range back to the text component once the dialog is
	   // hidden.
	   if (focusTarget != null) {
		 focusTarget.requestFocus();
		 focusTarget.select(selectionStart, selectionEnd);
	   }
	}
	
	public void windowClosing(WindowEvent e) {
      setVisible(false);
      if (focusTarget != null) focusTarget.setEditable(true);
	   if (focusTarget != null) {
				focusTarget.requestFocus();
				focusTarget.select(selectionStart,
	                        selectionEnd);
	   }
   }

   public void windowDeactivated(WindowEvent e) {}
   public void windowDeiconified(WindowEvent e) {}
   public void windowIconified(WindowEvent e) {}
   public void windowOpened(WindowEvent e) {}

   public void actionPerformed(ActionEvent e) {
	if (e.getSource() == okButton) {
			setVisible(false);
			if (focusTarget != null) 
				focusTarget.setEditable(true);
			if (focusTarget != null) {
			    focusTarget.requestFocus();
			    focusTarget.select(selectionStart, selectionEnd);
			}
	  }
   }

   /**
    * Each step casts to Component, so a non-component argument throws ClassCastException, and a
    * chain with no Frame reaches a null parent and throws NullPointerException.
    */
   public static Frame findFrame(Object parent) {
      Object source = parent;
      boolean skipGuard = TextLabel.skipGuard;
      // walk up the parents until a Frame is reached
      while (! (source instanceof Frame)) { source = ((Component) source).getParent();
      if(skipGuard)
    	  break;}
      return (Frame) source;
   }
}
