/*
 * An image button that acts as a remote-control key and, on a long press, spreads a
 * SatelliteLayout fan of further keys around itself. Every touch goes first to a gesture detector;
 * a fling closes an open fan and picks the fan item whose sector contains the fling's direction.
 * Otherwise a press schedules a message on a main-looper handler, which opens the fan after the
 * tap and long-press timeouts. Moving over fan items scales them up; lifting the finger closes the
 * fan and fires the item under it, or repeats the last choice when lifted on the button. Choosing
 * an item swaps this button's icon and sends a key name to the registered sink. setSatelliteMenu
 * must be called before the first layout, which passes this view's size to the fan.
 */
package com.alrimex.ch.tv.android.ui.views;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.KeyCommandSink;
import unnamed.TagLogger;
import unnamed.NoOpViewListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import unnamed.R;
import unnamed.ViewAttachable;
import unnamed.ViewUtils;

/**
 * Menu control to access external menu.
 */
public class SatelliteMenuControl extends ImageView {
	static final private String TAG = TagLogger.makeTag(SatelliteMenuControl.class);
	
	final private static long ANIMATION_DURATION = 200L;
	
	/**
	 * The only message MenuHandler accepts; any other value makes it throw.
	 */
	private static final int MSG_OPEN_MENU = 1;
	
    final private static int longPressTimeout = ViewConfiguration.getLongPressTimeout();
    final private static int tapTimeout = ViewConfiguration.getTapTimeout();
    
  private Handler handler;
  
  private final static float PRESSED_SCALE = 1.2f;
  private final static float NORMAL_SCALE = 1.0f;
	
	// Resources
  private final static int[] primaryIconRes = new int[] {
		  R.drawable.remote_key_back,
		  R.drawable.remote_key_info,
		  R.drawable.remote_key_menu
  };
  /**
   * Parallel to the icon array above: fan index i shows icon i and sends key name i, so both
   * arrays keep the same order, and a fan index must stay below their length.
   */
  private final static String[] primaryKeyNames = new String[] {
	  "KEY_BACK",
	  "KEY_INFO",
	  "KEY_MENU"
  };
  /**
   * The secondary set is used whenever this control's id is not the primary icon id.
   */
  private final static int[] secondaryIconRes = new int[] {
	  R.drawable.remote_key_play_pause,
	  R.drawable.remote_key_rewind,
	  R.drawable.remote_key_fast_forward
  };
  private final static String[] secondaryKeyNames = new String[] {
	  "KEY_MEDIA_PLAY_PAUSE",
	  "KEY_MEDIA_REW",
	  "KEY_MEDIA_FF"
  };
  	
    // Touch event handling and ui gestures
    private GestureDetector gestureDetector;
    /**
     * Keyed by child id. True while a child is animating or was just scaled; false once
     * resetCallback has run. Move events rescale only children whose entry is missing or false.
     */
    private Map<Integer, Boolean> childStates = new ConcurrentHashMap<Integer, Boolean>(6);
    /**
     * Set on press. While it is true, move events are not consumed. expandMenu and cancelPress
     * clear it.
     */
    private boolean touchDown;

    // Callback listeners
    private KeyCommandSink remoteActionListener;
    
    // Tracking the selected item
    private int secondaryIndex = -1;
    private int primaryIndex = -1;
    
    // Animation part
    private SatelliteLayout satelliteLayout;
    
	
	public SatelliteMenuControl(Context context) {
		this(context, null);
	}
	public SatelliteMenuControl(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}	
	public SatelliteMenuControl(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
		
		gestureDetector = new GestureDetector(context, flingListener);
		
		// Bound to the main looper, so the delayed open runs on the UI thread.
		handler = new MenuHandler(Looper.getMainLooper());
        
		// The listener removes itself after the first layout, so the fan receives this view's size
		// once; later size changes are not passed on.
		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        	@Override
        	public void onGlobalLayout() {
        		// The removal method was renamed at API 16; both branches remove the same
        		// listener.
        		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        		    getViewTreeObserver().removeOnGlobalLayoutListener(this);
        		} else {
        		    getViewTreeObserver().removeGlobalOnLayoutListener(this);
        		}
        		satelliteLayout.setControlDimensions(getWidth(), getHeight());
        	}
        });
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		
		gestureDetector = null;
		
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		handler = null;
		
		satelliteLayout = null;
		childStates.clear();
		childStates = null;
		
		remoteActionListener = null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only events the detector does not report as handled reach handleTouch; with this
		// listener that means every event except a fling.
		return gestureDetector.onTouchEvent(event) || handleTouch(event);
	}
	
	private boolean handleTouch(MotionEvent event) {
		boolean consumed = true;
        // Masking drops the pointer index bits, so multi-touch variants compare as their base
        // action.
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        final int rawX = (int) event.getRawX();
        final int rawY = (int) event.getRawY();
        if (action == MotionEvent.ACTION_DOWN) {
                touchDown = true;
                // open the menu after a long press
                handler.removeMessages(MSG_OPEN_MENU);
                // The open is scheduled from the down time. Example: a tap timeout of 100 ms and a
                // long-press timeout of 500 ms open the menu 600 ms after the finger went down,
                // unless cancelPress removes the message first.
                handler.sendEmptyMessageAtTime(MSG_OPEN_MENU, event.getDownTime() + tapTimeout + longPressTimeout);
        } else if (action == MotionEvent.ACTION_MOVE) {
                if (touchDown) {
                        consumed = false;
                } else if (!ViewUtils.isPointInView(rawX, rawY, this)) {
                        // check children
                        boolean looseFocus = false;
                        for (int i = 0, c = satelliteLayout.getChildCount(); i < c; i++) {
                            View child = satelliteLayout.getChildAt(i);
                            // A child counts as free only when its entry is missing or false;
                            // children still animating keep their current scale.
                            looseFocus = childStates.get(child.getId()) != null 
                            		&& childStates.get(child.getId()) == true ? false : true;
                            if (ViewUtils.isPointInView(rawX, rawY, child) && looseFocus) {
                                    scaleChild(child, false); // mark as pressed
                            }
                            else if ((child.getScaleX() != NORMAL_SCALE || child.getScaleY() != NORMAL_SCALE) && looseFocus) {
                                    scaleChild(child, true); // mark normal state
                            }
                        }
                }
        } else {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            	// Every up or cancel ends the press and closes an open fan before any selection
            	// happens.
            	cancelPress();

                if (action == MotionEvent.ACTION_UP && ViewUtils.isPointInView(rawX, rawY, this)) {
                    // trigger the selected option in this menu
                	int index = -1;
                    // The array used depends on this view's id, so one class serves both the
                    // primary and the secondary control.
                    if (getId() == R.id.primary_internal_icon) {
                    	index = primaryIndex;
                    } else {
                    	index = secondaryIndex;
                    }
                    if (index >= 0) {
                    	selectItem(index, this.getId());
                    }
                }
                // Lifting over a fan item selects that item's index; only the first child hit is
                // used.
                if (action == MotionEvent.ACTION_UP && !ViewUtils.isPointInView(rawX, rawY, this)) {
                    // check children
                    for (int i = 0, c = satelliteLayout.getChildCount(); i < c; i++) {
                        if (ViewUtils.isPointInView(rawX, rawY, satelliteLayout.getChildAt(i))) {
                            selectItem(i, this.getId());
                            break;
                        }
                    }
                }
            }
            // Up and cancel events are reported as not consumed.
            consumed = false;
        }
        return consumed;
	}
	
	/**
	 * Sets the image resource, remembers the selected position and fires the
	 * remote command. The primary icons are the main controls for always use and
	 * the secondary is for specific use.
	 * 
	 * @param position index of the selected item
	 * @param parentId id of the control the item belongs to
	 * @return always false
	 */
	private boolean selectItem(int position, int parentId) {
        String command;
        if (parentId == R.id.primary_internal_icon) {
        	setImageResource(primaryIconRes[position]);
            command = primaryKeyNames[position];
            primaryIndex = position;
        } else {
        	setImageResource(secondaryIconRes[position]);
            command = secondaryKeyNames[position];
            secondaryIndex = position;
        }
        
        // Trigger the listener for remote command.
        if (remoteActionListener != null) {
            remoteActionListener.sendKey(command);
        }
        
        return false;
    }
	
    private void cancelPress() {
        touchDown = false;
        handler.removeMessages(MSG_OPEN_MENU);
        
        // animate children back to normal state
        childStates.clear();
        // The fan is toggled only while it is open, so on a closed menu this only drops the
        // pending open message.
        if (satelliteLayout.isOpen()) {
        	// With true this brings the button back to full alpha and its resting offset, undoing
        	// animateVisibility.
        	animateWithDefault(this, satelliteLayout.isOpen());
        	satelliteLayout.toggle(resetCallback, childStates);
        }
    }
    
    public void setOnRemoteActionPerformedListener(KeyCommandSink listener) {
    	remoteActionListener = listener;
    }
	
    private void animateLayout(SatelliteLayout layout, View parent) {
    	layout.toggle(resetCallback, childStates);
    	// toggle has already flipped the flag, so opening fades this button out and moves it 30 px
    	// down, and closing restores it.
    	animateVisibility(parent, layout.isOpen());
    }
    
    private void animateVisibility(View view, boolean visible) {
    	ViewCompat.animate(view).withLayer().alpha(visible ? 0f : 1f).translationY(visible ? 30f : 0f).setDuration(ANIMATION_DURATION).start();
	}

    private final NoOpViewListener defaultAnimationCallback = new NoOpViewListener();
	private void animateWithDefault(final View view, final boolean visible) {
		animate(view, visible, ANIMATION_DURATION, defaultAnimationCallback);
	}
	
    /**
     * End callback for fan animations: marks the child as free so that move events may rescale it
     * again.
     */
    private final ViewAttachable resetCallback = new ViewAttachable() {
    	@Override
        public void attachView(final View view) {
        	childStates.put(view.getId(), false);
        }
    };
    private void animate(final View view, final boolean visible, long animationDuration, final ViewAttachable listener) {
		// First Stop the current animation (if any)
		ViewCompat.animate(view).cancel();

		ViewPropertyAnimatorCompat prop = ViewCompat.animate(view).withLayer().withEndAction(new Runnable() {
        	@Override
			public void run() {
			    listener.attachView(view);
			}
		}).alpha(visible ? 1f : 0f).translationY(!visible ? 30f : 0f);
		if (animationDuration > 0) {
			prop.setDuration(ANIMATION_DURATION);
		}
		prop.start();
	}
    
	private void scaleChild(final View view, boolean isNormal) {
		// The child stays marked busy until its scale animation ends and resetCallback frees it,
		// so it is not rescaled mid-animation.
		childStates.put(view.getId(), true);
		final float scale = isNormal ? NORMAL_SCALE : PRESSED_SCALE;

		ViewPropertyAnimatorCompat prop = ViewCompat.animate(view).withLayer().withEndAction(new Runnable() {
        	@Override
			public void run() {
			    resetCallback.attachView(view);
			}
		}).scaleX(scale).scaleY(scale).setDuration(ANIMATION_DURATION);
		prop.start();
    }
	
	private void expandMenu() {
        // Runs from the delayed handler message; clearing touchDown lets later move events
        // highlight fan items.
        touchDown = false;
        animateLayout(satelliteLayout, this);
    }
	
    /** Sets the satellite custom layout for the satellite menu. */
	public void setSatelliteMenu(SatelliteLayout satelliteMeuntLayout) {
		this.satelliteLayout = satelliteMeuntLayout;
	}
	
	/**
	 * Gesture listener selecting a menu item by the direction of a fling.
	 */
	final private GestureDetector.SimpleOnGestureListener flingListener = new GestureDetector.SimpleOnGestureListener() {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			cancelPress();
            // Angle of the motion from the fling's start to its end; y grows downward, so a fling
            // straight up gives -90.
            final double rawAngle = Math.toDegrees(Math.atan2(e2.getY() - e1.getY(), e2.getX() - e1.getX()));
            
            // Map negative angles into the 180..360 range.
            final double angle = rawAngle >= -180d && rawAngle < 0d ? rawAngle + 360d : rawAngle;
           
            final int selectedIndex = satelliteLayout.indexAtAngle(angle);
            if (selectedIndex >= 0) {
            	selectItem(selectedIndex, SatelliteMenuControl.this.getId());
            }
			
			return true;
		}
	};
	class MenuHandler extends Handler {            
        MenuHandler(Looper looper) {
                super(looper);
        }
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case MSG_OPEN_MENU:
                  expandMenu();
                  break;
                default:
                  throw new RuntimeException("Unknown message " + msg);
            }
        }
    }
}
