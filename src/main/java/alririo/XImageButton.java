package alririo;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.SystemColor;
import java.awt.AWTEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * A small button that shows an image centred in a raised box, sunken while pressed and greyed
 * when disabled. A press and release inside it fires one action. With setNotifyWhilePressed(true)
 * it fires at the press instead, and again every repeat delay while held; after zoomCount
 * repeats the delay drops to a quarter. Actions are delivered on the AWT event thread.
 */
public class XImageButton extends Canvas {

	private static final int BORDER = 2;
	private static final int PAD = 1;
	private static int buttonCount = 0;

	private Image image;
	private String actionCommand;
	private Vector<ActionListener> actionListeners = new Vector<ActionListener>();
	private final Object lock = new Object();
	private boolean pressed = false;
	private boolean inside = false;
	private boolean notifyWhilePressed = false;
	private int repeatDelay = 150;
	private int zoomCount = 0;
	private Thread repeater;

	/** Each button gets its own action command, so listeners can tell buttons apart. */
	public XImageButton(Image image) {
		this.image = image;
		synchronized ( XImageButton.class ) {
			buttonCount++;
			actionCommand = "XImageButton" + buttonCount;
		}
		setBackground( SystemColor.control );
		enableEvents( AWTEvent.MOUSE_EVENT_MASK );
		if ( image != null ) {
			// Wait briefly for the image, so the first layout knows its size.
			MediaTracker tracker = new MediaTracker( this );
			tracker.addImage( image, 0 );
			try {
				tracker.waitForID( 0, 2000 );
			} catch ( InterruptedException e ) {
				Thread.currentThread().interrupt();
			}
		}
	}

	public String getActionCommand() {
		return actionCommand;
	}

	public void addActionListener(ActionListener l) {
		synchronized ( lock ) {
			actionListeners.addElement( l );
		}
	}

	/** With true, the button fires at the press and keeps firing while held. */
	public void setNotifyWhilePressed(boolean notify) {
		notifyWhilePressed = notify;
	}

	/** Milliseconds between actions while held. */
	public void setRepeatDelay(int ms) {
		repeatDelay = Math.max( 1, ms );
	}

	/** The number of repeats after which the repeats go four times faster; 0 never speeds up. */
	public void setZoomCount(int count) {
		zoomCount = count;
	}

	public void setEnabled(boolean enable) {
		super.setEnabled( enable );
		if ( !enable ) {
			pressed = false;
			stopRepeating();
		}
		repaint();
	}

	/** The image size plus the box; 15x8 inside while the image size is unknown. */
	public Dimension getPreferredSize() {
		int w = -1, h = -1;
		if ( image != null ) {
			w = image.getWidth( this );
			h = image.getHeight( this );
		}
		if ( w < 0 || h < 0 ) {
			w = 15;
			h = 8;
		}
		return new Dimension( w + 2 * (BORDER + PAD), h + 2 * (BORDER + PAD) );
	}

	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

	/** Asks the parent for a new layout once the image size becomes known. */
	public boolean imageUpdate(Image img, int flags, int x, int y, int w, int h) {
		if ( (flags & (WIDTH | HEIGHT)) != 0 ) {
			invalidate();
		}
		return super.imageUpdate( img, flags, x, y, w, h );
	}

	public void update(Graphics g) {
		paint( g );
	}

	public void paint(Graphics g) {
		Dimension d = getSize();
		boolean down = pressed && inside;
		g.setColor( getBackground() );
		g.fillRect( 0, 0, d.width, d.height );
		if ( image != null ) {
			int iw = image.getWidth( this );
			int ih = image.getHeight( this );
			if ( iw > 0 && ih > 0 ) {
				int shift = down ? 1 : 0;
				g.drawImage( image, (d.width - iw) / 2 + shift, (d.height - ih) / 2 + shift, this );
			}
		}
		if ( !isEnabled() ) {
			// Wash the face out towards the background.
			Color b = getBackground();
			g.setColor( new Color( b.getRed(), b.getGreen(), b.getBlue(), 160 ) );
			g.fillRect( BORDER, BORDER, d.width - 2 * BORDER, d.height - 2 * BORDER );
		}
		g.setColor( getBackground() );
		for ( int i = 0; i < BORDER; i++ ) {
			g.draw3DRect( i, i, d.width - 1 - 2 * i, d.height - 1 - 2 * i, !down );
		}
	}

	protected void processMouseEvent(MouseEvent e) {
		switch ( e.getID() ) {
		case MouseEvent.MOUSE_PRESSED:
			if ( isEnabled() && e.getButton() == MouseEvent.BUTTON1 ) {
				pressed = true;
				inside = true;
				repaint();
				if ( notifyWhilePressed ) {
					fireAction();
					startRepeating();
				}
			}
			break;
		case MouseEvent.MOUSE_RELEASED:
			if ( pressed ) {
				stopRepeating();
				boolean fire = inside && !notifyWhilePressed && isEnabled();
				pressed = false;
				repaint();
				if ( fire ) {
					fireAction();
				}
			}
			break;
		case MouseEvent.MOUSE_ENTERED:
			inside = true;
			if ( pressed ) {
				repaint();
			}
			break;
		case MouseEvent.MOUSE_EXITED:
			inside = false;
			if ( pressed ) {
				stopRepeating();
				repaint();
			}
			break;
		default:
			break;
		}
		super.processMouseEvent( e );
	}

	public void removeNotify() {
		stopRepeating();
		pressed = false;
		super.removeNotify();
	}

	/** Sends an ActionEvent to every listener, on the calling thread. */
	private void fireAction() {
		Vector<ActionListener> listeners;
		synchronized ( lock ) {
			listeners = new Vector<ActionListener>( actionListeners );
		}
		ActionEvent e = new ActionEvent( this, ActionEvent.ACTION_PERFORMED, actionCommand );
		for ( int i = 0; i < listeners.size(); i++ ) {
			listeners.elementAt(i).actionPerformed( e );
		}
	}

	/** Starts a thread that queues an action every repeat delay until stopRepeating. */
	private void startRepeating() {
		stopRepeating();
		final int delay = repeatDelay;
		final int zoom = zoomCount;
		Thread t = new Thread( "XImageButton repeat" ) {
			public void run() {
				int count = 0;
				final Thread self = this;
				while ( isRepeater( self ) ) {
					try {
						Thread.sleep( (zoom > 0 && count >= zoom) ? Math.max( 1, delay / 4 ) : delay );
					} catch ( InterruptedException e ) {
						return;
					}
					if ( !isRepeater( self ) ) {
						return;
					}
					count++;
					EventQueue.invokeLater( new Runnable() {
						public void run() {
							// A release may have come in while this was queued.
							if ( isRepeater( self ) ) {
								fireAction();
							}
						}
					} );
				}
			}
		};
		t.setDaemon( true );
		synchronized ( lock ) {
			repeater = t;
		}
		t.start();
	}

	private boolean isRepeater(Thread t) {
		synchronized ( lock ) {
			return repeater == t;
		}
	}

	private void stopRepeating() {
		synchronized ( lock ) {
			if ( repeater != null ) {
				repeater.interrupt();
				repeater = null;
			}
		}
	}

}
