package alririo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;

/**
 * A message box of the guide: its text, one line per label, and a row of buttons. It does not
 * block: a button closes it and is then passed on, by its label, to the listener.
 */
public class XMessageBox extends Dialog implements ActionListener {

	private ActionListener listener;

	/**
	 * Shows a message box near the component.
	 * @param buttonKeys the resource keys of the buttons, such as OK, or YES and NO
	 * @param buttonListener told which button closed the box; may be null
	 */
	public XMessageBox(Component near, String title, String text, String[] buttonKeys,
			ActionListener buttonListener) {
		super(frameOf(near), title, false);
		listener = buttonListener;
		setLayout(new BorderLayout());
		Panel lines = new Panel(new GridLayout(0, 1));
		StringTokenizer st = new StringTokenizer(text, "\n", true);
		String previous = "\n";
		while (st.hasMoreTokens()) {
			String line = st.nextToken();
			if (!line.equals("\n")) {
				lines.add(new Label(line));
			} else if (previous.equals("\n")) {
				lines.add(new Label(""));
			}
			previous = line;
		}
		add("Center", lines);
		Panel buttons = new Panel(new FlowLayout(FlowLayout.CENTER));
		for (int i = 0; i < buttonKeys.length; i++) {
			Button button = new Button(SGFunctions.getTranslatedString(buttonKeys[i]));
			button.setActionCommand(buttonKeys[i]);
			button.addActionListener(this);
			buttons.add(button);
		}
		add("South", buttons);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
		pack();
		setLocationRelativeTo(near);
		setVisible(true);
	}

	/** Closes the box and tells the listener which button was pressed (OK, YES or NO). */
	public void actionPerformed(ActionEvent e) {
		dispose();
		if (listener != null) {
			listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, e.getActionCommand()));
		}
	}

	private static Frame frameOf(Component component) {
		while (component != null && !(component instanceof Frame)) {
			component = component.getParent();
		}
		return (Frame) component;
	}
}
