/*
 * Draws a floating ad bubble that hangs on a line from the top edge of the screen and cycles
 * through the loaded ads. startAds creates the ad list and loader; AdLoadHandler.onDone then
 * starts a Handler chain, RefreshRunnable, which calls loadNextAd every refreshInterval ms.
 * loadNextAd starts an icon download for the next ad, and applyIcon crops that icon to a circle
 * and makes the ad current. Touch handling is split by intent: a tap or a downward pull opens the
 * ad's dialog, while a sideways drag moves the line's anchor and saves its x position.
 * RefreshController pauses or resumes the chain on drags and dialogs. onDraw paints only while
 * both adEnabled and visible are true.
 */
package egame.vn.eadvertlibs.ui;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import egame.vn.eadvertlibs.AdvertApplication;
import egame.vn.eadvertlibs.AdvertListener;
import egame.vn.eadvertlibs.AdvertLoader;
import egame.vn.eadvertlibs.helper.AdSettings;
import egame.vn.eadvertlibs.model.AdIcon;
import egame.vn.eadvertlibs.util.AdUtils;
import egame.vn.eadvertlibs.util.IconDimens;
import vn.branovex.etheme.log.Logger;

import java.util.ArrayList;
import java.util.Random;

public class AdLineView extends AdBaseView {

	/**
	 * angle is in degrees and is written by the bounce animation and by pulling. scale is used
	 * only in animation mode 2. dragThreshold is both the downward travel in pixels that turns a
	 * held touch into a pull and the bounce amplitude in degrees.
	 */
	float angle, scale = 1, dragThreshold = 15;
	private int dragDistance, screenHeight, screenWidth,
			bounceDuration = 2500, startX = 600, restY;
	private float touchDownY, iconOffset, radius;
	private long touchDownTime;
	boolean visible = false;
	private boolean portrait, shuffled, touching, moving, pulling;
	private ValueAnimator bounceAnimator, pulseAnimator;
	private Paint linePaint, circlePaint;
	private AdIcon currentAd;
	private Point origin, endPoint;
	private Activity activity;
    private AdvertListener adLoadListener = new AdLoadHandler(this);
    private AdLineStateListener visibilityCallback = new RefreshController(this);
	private int adIndex, lineColor, circleColor;

	/**
	 * animMode picks the transform used in drawing: 0 rotates the bubble about the line's end, 1
	 * swings line and bubble about the top anchor, and 2 stretches the bubble sideways.
	 */
	int refreshInterval = 8000, animMode;

	// radians to degrees
	final double RAD_TO_DEG = 57.29577951308232;
	/**
	 * Scales finger travel below the line's resting end into fade strength.
	 */
	final double DRAG_FACTOR = 0.4;

	private boolean adEnabled;
	Handler handler = new Handler();
	Runnable refreshTask = new RefreshRunnable(this);

	ArrayList<AdIcon> adList;
	private Uri adUri;
	private AdvertLoader adLoader;

	public AdLineView(Context context) {
        super(context);
		initialize();

	}

	public AdLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	private void initialize() {
         // Must run first, because it sets portrait, which picks the saved position below.
         getScreenSize();
		this.linePaint = createPaint();
		this.circlePaint = createPaint();
		this.circlePaint.setColor(Color.BLACK);
		circlePaint.setAlpha(0);
		// linePaint draws both the line and the bubble; only its color changes between them.
		linePaint.setStrokeWidth(2 * AdvertApplication.getDensity());
		this.lineColor = Color.parseColor("#80FFFFFF");
		this.circleColor = Color.WHITE;
        if (this.portrait) {
			startX = AdSettings.getPosAd(context);
		}else {
			startX = AdSettings.getPosAdLandscape(context);
		}
		this.restY = (int) (100 * AdvertApplication.getDensity());
		this.origin = new Point(startX, 0);
		this.endPoint = new Point(startX, restY);
		this.iconOffset = 3 * AdvertApplication.getDensity();
        // With density 2, the icon is 80 px and the offset 6 px, so the radius is 46 px and leaves
        // a 6 px ring around the icon.
        radius = (IconDimens.iconSize / 2) + iconOffset;

        // A single bounce is scheduled 5 s after creation; later bounces need another call to
        // startBounce.
        new Handler().postDelayed(new BounceStarter(this), 5000);
	}

	private void drawStringLine(Canvas canvas, float angle) {

		canvas.save();
		// drawBubble leaves linePaint set to the circle color, so the line color must be set again
		// on every draw.
		this.linePaint.setColor(lineColor);
		switch (this.animMode) {
		case 1:
			canvas.rotate(angle, this.origin.x, this.origin.y);
			break;
		}
		canvas.drawLine(origin.x, origin.y, endPoint.x, endPoint.y, linePaint);
		canvas.restore();
	}

	private void drawBubble(Canvas canvas, float angle,
			float scaleWhenTouched) {

		linePaint.setColor(circleColor);
		canvas.save();
		switch (this.animMode) {
		case 0:
			canvas.rotate(angle, endPoint.x, endPoint.y);
			break;
		case 1:
			canvas.rotate(angle, origin.x, origin.y);
			break;
		case 2:
			canvas.scale(scaleWhenTouched, 1f, endPoint.x, endPoint.y + this.radius);
			break;
		}
		// The circle's center is radius below endPoint, so the top of the circle touches the end
		// of the line.
		canvas.drawCircle(endPoint.x, endPoint.y + this.radius, this.radius,
				linePaint);
		if (currentAd != null) {
			Bitmap icon = this.currentAd.getIcon();
			if (icon != null) {
				// The icon's top sits iconOffset below the circle's top, which puts its center
				// exactly on the circle's center.
				canvas.drawBitmap(icon, endPoint.x - (IconDimens.iconSize / 2),
						this.iconOffset + endPoint.y, linePaint);
			}
		}
		canvas.restore();

	}

	private void drawFade(Canvas canvas, int moved) {
		canvas.save();
		// The alpha is dragDistance, which moveBubble limits to 200, so the darkening reaches at
		// most 200/255.
		this.circlePaint.setAlpha(moved);
		canvas.drawRect(0, 0, this.screenWidth,
				this.screenHeight, this.circlePaint);
		canvas.restore();
	}

	private void moveBubble(MotionEvent event) {
		int limit = 200;
		if (pulling) {
			// Example: finger at y = 600 with restY 300 gives (600 - 300) * 0.4 = 120. A current
			// distance of 150 then stays 150, and 250 would be capped to 200.
			int dragged = this.computeDragOffset(event);
			this.angle = this.computeAngle(event);
			this.endPoint.x = (int) event.getX();
			this.endPoint.y = (int) event.getY() - (IconDimens.iconSize / 2);
			// never shrinks while pulling, capped at the limit
			dragDistance = dragged < this.dragDistance ? this.dragDistance : (dragged > limit ? limit : dragged);
		} else {
			// A sideways drag moves the line's anchor and its end together, and the line stays
			// vertical.
			origin.x = (int) event.getX();
			endPoint.x = origin.x;
		}
		invalidate();
	}

	private int computeDragOffset(MotionEvent event) {
		return (int) ((event.getY() - this.restY) * DRAG_FACTOR);
	}

	private float computeAngle(MotionEvent event) {
		float degree;
		// This gives the angle between the vertical and the line from the anchor to the finger.
		// Origin (300, 0) with the finger at (400, 100) gives atan(1) = 45 degrees, negated to -45
		// because the finger is to the right. On the left the sign is positive.
		if (event.getX() > this.origin.x) {
			degree = (float) (-Math.atan(Math.abs(event.getX() - this.origin.x)
					/ (event.getY() - this.origin.y))
					* RAD_TO_DEG);
		} else {
			degree = (float) (Math.atan(Math.abs(event.getX() - this.origin.x)
					/ (event.getY() - this.origin.y))
					* RAD_TO_DEG);
		}
		return degree;
	}

	private boolean checkTouchOnBubble(MotionEvent event) {
        double distance;
        // The hit test uses the circle's center, which lies radius below endPoint, as in
        // drawBubble.
        distance = Math.sqrt(Math.pow(event.getX() - endPoint.x, 2)
                + Math.pow(event.getY() - (endPoint.y + radius), 2));
        if (distance <= radius) {
            Logger.log("AdLineView" , "isKiss:   Kai => touch ");
            touching = true;
            // pulling starts out true, so a short tap with no move still counts as a pull when the
            // touch is released.
            pulling = true;
			return true;
        }
		return false;
	}

	private void releaseTouch() {
		// A sideways drag ends here: its anchor x is saved for the current orientation, and
		// onExpanded(false) makes RefreshController load the next ad.
		if (!pulling){
            if (portrait) {
                AdSettings.setPosAd(context, origin.x);
            } else {
                AdSettings.setPosAdLandscape(context, origin.x);
            }
			if(visibilityCallback!= null){
				visibilityCallback.onExpanded(false);
			}
		}

        if (touching) {
            // A release under 200 ms opens the dialog. So does a longer press that was decided to
            // be a pull. The refresh chain is stopped first through onCollapsed(true).
            if (((System.currentTimeMillis() - touchDownTime) < 200) || pulling) {
                if (this.currentAd != null){
					visibilityCallback.onCollapsed(true);
					this.currentAd.showDialog();
				}
            }
        }

        touching = false;
        moving = false;
		// The bubble always springs back under the anchor at rest length, with no tilt and no
		// fade.
		endPoint.x = origin.x;
		endPoint.y = this.restY;
		angle = 0;
		dragDistance = 0;
		invalidate();
	}

	final void startBounce() {
		// Skipped during a drag. The animator is built once, with its listeners, and then
		// restarted on later calls.
		if (!moving) {
			this.animMode = 1;
			if (bounceAnimator != null) {
				bounceAnimator.start();
			} else {
				// The keyframes swing back and forth with a shrinking amplitude. Multiplied by
				// dragThreshold 15 in BounceUpdateListener, they become 0, -15, 10.5, -7.5, 4.5,
				// 0, -1.5 and 0 degrees over 2.5 s.
				bounceAnimator = ValueAnimator.ofFloat(0, -1, 0.7f, -0.5f,
						0.3f, 0, -0.1f, 0);
				bounceAnimator.setDuration(bounceDuration);
				bounceAnimator.setInterpolator(new DecelerateInterpolator());
				bounceAnimator.addUpdateListener(new BounceUpdateListener(this));
				bounceAnimator.addListener(new AdLineAnimationListener(this));
				bounceAnimator.start();

			}
		}
	}

	private void startShake() {
		this.animMode = 2;
		if (pulseAnimator != null) {
			pulseAnimator.start();
		} else {
			// A 300 ms pulse from 1 to -1 and back, driven in mode 2, in which drawBubble
			// stretches the bubble sideways by scale about its center.
			pulseAnimator = ValueAnimator.ofFloat(1f, -1f, 1f);
			pulseAnimator.setDuration(300);
			pulseAnimator.addUpdateListener(new AdLineUpdateListener(this));
			pulseAnimator.addListener(new AdLineResetListener(this));
			pulseAnimator.start();
		}

	}

    final void loadNextAd() {

		// Turning ads off in the settings hides the bubble and ends the refresh chain; otherwise
		// the bubble is shown before the next icon loads.
		if (!AdSettings.isShowAd(context)) {
			visible = false;
			invalidate();
			handler.removeCallbacks(refreshTask);
		}else {
			visible = true;
			invalidate();
			int adListSize = this.adList.size();
			if (adListSize != 0) {
				if (!shuffled)
				{
					 shuffled = true;
					// On the first call, the index starts at a random position and is then
					// advanced. With 5 ads, a random draw of 4 becomes 5, which wraps to 0.
					adIndex = new Random().nextInt(adListSize);
				}
				adIndex++;
				if (adIndex >= adListSize)
					adIndex = 0;
				final AdIcon nextAd = adList.get(adIndex);
                new AdImageLoadTask(this, nextAd).execute(nextAd.iconUrl96);
            }
            else {
                // With an empty list there is nothing to rotate, so the chain stops.
                handler.removeCallbacks(refreshTask);
            }
		}
	}

	/**
	 * A null bitmap keeps the ad's existing icon, and the ad still becomes current. A loaded
	 * bitmap is scaled to iconSize square before the circle crop, because createCircleBitmap draws
	 * it at 0,0 into a canvas of that size.
	 */
	void applyIcon(AdIcon ad, Bitmap fullBitmap) {
		if (fullBitmap != null) {
			Bitmap scaled = Bitmap.createScaledBitmap(fullBitmap,  IconDimens.iconSize,  IconDimens.iconSize , true);
			ad.icon = AdUtils.createCircleBitmap(scaled);
		}
		ad.activity = activity;
		ad.dialogCallback = visibilityCallback;
		this.setAdApp(ad);
	}

	private void getScreenSize() {
		WindowManager wm = (WindowManager) this.getContext().getSystemService(
				Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		this.screenWidth = dm.widthPixels;
		this.screenHeight = dm.heightPixels;
        this.adEnabled = AdSettings.isEnableAd(context);
		// Equal sides count as landscape. This is only ever set to true, and the method runs once,
		// from initialize.
		if (screenWidth < screenHeight)
			this.portrait = true;
	}

	public void stopRefresh() {
		handler.removeCallbacks(this.refreshTask);
	}

    public void startAds(Activity activity, Uri uri) {
        // Only the first call stores the activity, creates adList and builds a loader that gets
        // adLoadListener. Later calls keep the first activity and build a new loader only when the
        // list is still empty and the ping check passes. hasInternetAccess waits for the ping
        // process to exit, so such a call blocks until it does.
        if (this.activity != null) {
                   if (adList.size() == 0 && AdUtils.hasInternetAccess()) {
                       adLoader = new AdvertLoader(this.activity , adLoadListener, adList, uri);
                   }
                   this.adEnabled = AdSettings.isEnableAd(context);
                   invalidate();
                   if (this.adEnabled && adList.size() != 0) {
                       // One refresh chain at a time: a running one is replaced, not doubled.
                       handler.removeCallbacks(this.refreshTask);
                       handler.postDelayed(this.refreshTask, refreshInterval);
                       this.loadNextAd();
                   }
               }
        else {
            this.activity = activity;
            this.adUri = uri;
            this.adList = new ArrayList<AdIcon>();
            adLoader = new AdvertLoader(this.activity, this.adLoadListener, this.adList, uri);
            this.adEnabled = AdSettings.isEnableAd(context);
            invalidate();
        }
    }

    @Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (this.adEnabled) {
            if (visible){
                this.drawStringLine(canvas, angle);
                this.drawBubble(canvas, this.angle, this.scale);
                // The fade is drawn last, so it darkens the line and the bubble too.
                this.drawFade(canvas, this.dragDistance);
            }
		}
	}

		@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (this.adEnabled && visible) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.touchDownY = event.getY();
				this.touchDownTime = System.currentTimeMillis();
				// Returning true only for a hit on the bubble means this view receives the rest of
				// the gesture only when the touch starts on the bubble.
				return checkTouchOnBubble(event);
			case MotionEvent.ACTION_CANCEL:
				// A gesture taken over by a parent ends like a sideways drag: it opens no dialog.
				touching = false;
				pulling = false;
			case MotionEvent.ACTION_UP:
				releaseTouch();
				break;
			case MotionEvent.ACTION_MOVE:
				if (touching) {
					// Moves within the first 200 ms are consumed but ignored. After that, the
					// first move decides once per gesture: more than dragThreshold pixels below
					// the touch-down point is a pull, and anything else is a sideways drag.
					if ((System.currentTimeMillis() - touchDownTime) >= 200) {
                        if (!moving) {
                            moving = true;
                            if (visibilityCallback != null){
                                visibilityCallback.onExpanded(true);
                            }
                            if ((event.getY() - this.touchDownY) > dragThreshold) pulling = true; else pulling = false;
                        }
                        moveBubble(event);
                    }
					return true;
				}
				break;
			}
		}
        return super.onTouchEvent(event);
	}

	public void setAdApp(AdIcon ad) {
		// The shake starts before the new ad is set, so the pulse is drawn on the new icon.
		this.startShake();
		this.currentAd = ad;
		invalidate();
	}

	public void setEnableAd(boolean enable) {
		// Only turning ads off acts here; enabling is read again from the settings in startAds.
		if (!enable) {
			adEnabled = false;
			invalidate();
			handler.removeCallbacks(refreshTask);
		}
	}
}
