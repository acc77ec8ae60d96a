/*
 * Runs a three-reel slot machine in one Android activity, with a credit balance kept in
 * SharedPreferences and a banner ad slot at the bottom. onCreate builds each reel as a 204-image
 * vertical strip inside a 198-px window and wires the buttons. A spin takes the bet, spinStart
 * draws three weighted symbol indices and slides the strips, and the shared LocalAnimationListener
 * calls calculateCreditEarned when the 7000 ms reel ends. isSpinEnabled is true from the spin
 * click until the payout path clears it, and the spin, reset and bet buttons ignore input
 * meanwhile. Sounds come from a MediaPlayer cache keyed by resource id, and a background thread
 * keeps reloading an InMobi ad into the AdWhirl layout.
 */
package com.mitetor.XmasSlot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlManager;
import com.adwhirl.AdWhirlTargeting;
import com.inmobi.androidsdk.EducationType;
import com.inmobi.androidsdk.EthnicityType;
import com.inmobi.androidsdk.GenderType;
import com.inmobi.androidsdk.InMobiAdDelegate;
import com.inmobi.androidsdk.InMobiAdRenderer;
import com.inmobi.androidsdk.InMobiRuntime;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class XmasSlot extends Activity implements
		AdWhirlLayout.AdWhirlInterface, InMobiAdDelegate {
	
	/**
	 * Marks the InMobi view once it sits inside adWhirlLayout; addInMobiAdView looks for this tag
	 * so repeated ad loads do not add a second view.
	 */
	private static final String INMOBI_ADVIEW_TAG = "InMobiAdViewArea";
	
	/**
	 * Players for short effects and background tracks, keyed by raw resource id and created on
	 * first use. Every read or write of the map in this class happens inside synchronized
	 * (mediaPlayers_), and onDestroy releases every player still in it.
	 */
	private Map<Integer, MediaPlayer> mediaPlayers_ = new HashMap<Integer, MediaPlayer>(20);
	/**
	 * Draw weights for reel indices 0 to 9, in the same order as imagesContainer and the
	 * EIconImage codes. Index 5 (NUMBER7) has weight 5, so one reel shows it with chance 5/78 and
	 * all three reels with about 1 in 3800.
	 */
	private static final int[] PROBABILITIES = { 10, 11, 9, 8, 10, 5, 7, 4, 10, 4 };

	/**
	 * Created by the first inMobiAdView call; later calls only re-add its view.
	 */
	private InMobiAdRenderer adRenderer_;
	/**
	 * Read by the refresher thread on every loop pass, hence volatile; inMobiAdView sets it true
	 * and onDestroy sets it false to end the loop.
	 */
	private volatile boolean execute_;
	private Thread adRefresher_;
	
	/**
	 * Payout of the last spin, total balance, and coins bet, in that order.
	 */
	private TextView currentCredit, totalCredit, coinBet;

	int animCounter1, animCounter2, animCounter3;

	
	@Override
	public String siteId() {
		// Please enter your site id from Inmobi site
		return "YOUR_INMOBI_SITE_ID";

	}

	/**
	 * The InMobi delegate answers from here to interests() are fixed values: no location, test
	 * mode on, male, the current date as birth date, -1 for income and age, and null or None for
	 * the rest. None of them reads anything from the user or device.
	 */
	@Override
	public boolean isLocationInquiryAllowed() {
		return false;
	}

	@Override
	public Location currentLocation() {
		return null;
	}

	@Override
	public boolean isPublisherProvidingLocation() {
		return false;
	}

	@Override
	public boolean testMode() {
		return true;
	}

	@Override
	public String postalCode() {
		return null;
	}

	@Override
	public String areaCode() {
		return null;
	}

	@Override
	public Date dateOfBirth() {
		return new Date();
	}

	@Override
	public GenderType gender() {
		return GenderType.G_M;
	}

	@Override
	public String keywords() {
		return null;
	}

	@Override
	public String searchString() {
		return null;
	}

	@Override
	public int income() {
		return -1;
	}

	@Override
	public EducationType education() {
		return EducationType.Edu_None;
	}

	@Override
	public EthnicityType ethnicity() {
		return EthnicityType.Eth_None;
	}

	@Override
	public int age() {
		return -1;
	}

	@Override
	public String interests() {
		return null;
	}

	/**
	 * creditEarned is the payout of the last spin; totalCreditEarned is the balance, stored under
	 * the key "scores" after each spin and in onStop.
	 */
	int creditEarned,totalCreditEarned;
	/**
	 * True while a spin is running: set on the spin click and cleared by calculateCreditEarned or
	 * by a win-sound timer. Timer threads write it, so it is volatile.
	 */
	volatile boolean isSpinEnabled;
	/**
	 * isAudioEnabled gates every effect sound and isBackgroundAudioEnabled gates the music;
	 * playingBackground only holds the isPlaying result read in playBackgroundSound.
	 */
	boolean isAudioEnabled, isBackgroundAudioEnabled,
			playingBackground, firstSpin;
	private RelativeLayout parentView;
	private ImageView backgroundView,topBanner,splashScreen;
	/**
	 * linearLayout1 to 3 are the 198-px reel windows; linearLayout11 to 33 are the 8364-px strips
	 * inside them that spinStart animates.
	 */
	LinearLayout linearLayout1, linearLayout2, linearLayout3, 
			linearLayout11, linearLayout22, linearLayout33;
	private ImageButton infoButton, backsoundButton;

	private ImageButton soundButton,resetButton,betOneButton,betMaxButton;


	private ImageButton spinButton,changeTheme;


	private AlertDialog alertDialog;

	/**
	 * imageIndex1 to 3 hold each reel's drawn index from the last spin; calculateCreditEarned
	 * scores them, and the next spinStart starts each strip where that index shows.
	 */
	private int imageIndex1, imageIndex2, imageIndex3, imageIndex11,
			imageIndex22, imageIndex33;

	/**
	 * SharedPreferences file that holds the balance under "scores".
	 */
	public static final String PREFS_NAME = "MyPrefsFile";

	/**
	 * The music player now in use; playBackgroundSound swaps it for a cached or new player per
	 * track, so it may change on each theme switch.
	 */
	MediaPlayer mediaBackgroundPlayer;
/**
 * Names the ten reel indices. Only the code matters to the game: each isX helper compares an index
 * from getRandom with one code, and the same code selects imagesContainer[code] on the reel, so
 * code 3 (DIAMOND) pays on three of the image at imagesContainer[3].
 */
public enum EIconImage {
		
		BAR(0),
		BELL(1),
		CHERY(2),
		DIAMOND(3),
		MONEY(4),
		NUMBER7(5),
		ORANGE(6),
		PUMPKIN(7),
		SINGLECHERRY(8),
		STAR(9);
		
		private int code_;

		private EIconImage(int code){
			code_ = code;
		}
		
		public int getCode(){
			return code_;
		}
		
		public static boolean isBar(int code){
			return BAR.getCode() == code;
		}
		
		public static boolean isBell(int code){
			return BELL.getCode()  == code;
		}

		public static boolean isChery(int index) {
			
			return CHERY.getCode() == index;
		}
		
		public static boolean isDiamond(int index){
			return DIAMOND.getCode() == index;
		}
		public static boolean isMoney(int index){
			return MONEY.getCode() == index;
		}
		
		public static boolean isNumber7(int index){
			return NUMBER7.getCode() == index;
		}
		
		public static boolean isOrange(int index){
			return ORANGE.getCode() == index;
		}
		
		public static boolean isPumpkin(int index){
			return PUMPKIN.getCode() == index;
		}
		
		public static boolean isSingleCherry(int index){
			return SINGLECHERRY.getCode() == index;
		}
		
		public static boolean isStar(int index){
			return STAR.getCode() == index;
		}
		
	}
	
	
	/**
	 * One listener shared by all three reel animations, which it tells apart by duration alone:
	 * the 4000 ms reel triggers the spin sound at its start, and only the 7000 ms reel, the last
	 * to stop, triggers scoring. Changing a duration in spinStart without changing it here drops
	 * the sound or the payout.
	 */
	class LocalAnimationListener implements Animation.AnimationListener {

		@Override
		public void onAnimationEnd(Animation animation) {
			// Each reel that stops plays this sound, so a spin plays it once per reel.
			playSound(R.raw.bet);
			if (animation.getDuration() == 7000)
			{	calculateCreditEarned();
			unhideButtons();
			}
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationStart(Animation animation) {
			if (animation.getDuration() == 4000) {
				// onAnimationStart runs on the UI thread, so this Handler posts back to it; the
				// Timer fires after 10 ms on its own thread, and cancel() ends that thread after
				// its single run.
				final Handler handler = new Handler();
				final Timer t = new Timer();
				t.schedule(new TimerTask() {
					public void run() {
						handler.post(new Runnable() {
							public void run() {
								playSound(R.raw.casino);
							}
						});
						t.cancel();
					}
				}, 10);
			} 
		}
	}

	/**
	 * Each array holds one reel's 204 ImageViews, from top to bottom of its strip.
	 */
	ImageView[] slotView1;
	ImageView[] slotView2;
	ImageView[] slotView3;

	int betCount;
	/**
	 * Passed to every spinStart animation; LocalAnimationListener shows how it branches.
	 */
	LocalAnimationListener translationAnimationListener = new LocalAnimationListener();

	/**
	 * Reel images by index 0 to 9; getRandom, EIconImage and PROBABILITIES all use these same
	 * indices.
	 */
	private int[] imagesContainer = { R.drawable.shoe,R.drawable.bells, R.drawable.ball, R.drawable.santa,
			R.drawable.christmastree, R.drawable.deer, R.drawable.flowers, R.drawable.snowman,
			R.drawable.capboy, R.drawable.greenbox };
	private String[] imageNarration = { "SHOE", "BELLS", "BALL", "SANTA", "CHRISTMASTREE","DEER",
			"FLOWERS","SNOWMAN","CAPBOY","GREENBOX" };

	/**
	 * SPIN_COUNT is the number of ten-image cycles in each strip; spinStart scrolls SPIN_COUNT - 1
	 * = 19 of them per spin, 19 * 10 * 41 = 7790 px.
	 */
	int finalValue1, finalValue2, finalValue3,SPIN_COUNT, customCounter;
	int themeCount;

	/**
	 * Banner container added at the bottom of layout_main; the InMobi view is placed inside it.
	 */
	private AdWhirlLayout adWhirlLayout;

	/**
	 * AdWhirl's generic callback hands the slot to InMobi and starts a refresher thread if none
	 * runs.
	 */
	@Override
	public void adWhirlGeneric() {
		Log.e("AdWhirl SDK", "In adWhirlGeneric()");
		
		inMobiAdView();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		 setContentView(R.layout.main);
		 
		 adWhirlLayout = new AdWhirlLayout(this, "YOUR_ADWHIRL_KEY");
		 
		 // 1000 * 300 ms is five minutes.
		 AdWhirlManager.setConfigExpireTimeout(1000 * 300);
		 // Use this to set modes
		 AdWhirlTargeting.setTestMode(false);
		 
		 RelativeLayout.LayoutParams adWhirlLayoutParams = new RelativeLayout.LayoutParams(
				 RelativeLayout.LayoutParams.WRAP_CONTENT,
		 RelativeLayout.LayoutParams.WRAP_CONTENT);
		 
		 int width = 320;
		 int height = 52;
		 
		 final int scale = (int) getResources().getDisplayMetrics().density;
		 
		 // Convert the dps to pixels, based on density scale
		 int newWidth = width * scale;
		 int newHeight = height * scale;

		 adWhirlLayout.setAdWhirlInterface (this);
		 adWhirlLayout.setMaxWidth(newWidth);
		 adWhirlLayout.setMaxHeight(newHeight);
		 
		 adWhirlLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		 LinearLayout layout = (LinearLayout) findViewById(R.id.layout_main);
		 layout.setGravity(Gravity.CENTER_HORIZONTAL);
		 layout.addView(adWhirlLayout, adWhirlLayoutParams);
		 layout.invalidate();
		 
		 SharedPreferences settings =
				 getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				 
				 // The default passed is the field's initial 0, so a missing key and a stored 0
				 // both fall to the 50-credit start.
				 totalCreditEarned = settings.getInt("scores", totalCreditEarned);
				 if (totalCreditEarned == 0)
		 {
				 totalCreditEarned= 50;
		 }

		
		finalValue1 = 10;
		finalValue2 = 15;
		finalValue3 = 20;
		animCounter1 = 0;
		animCounter2 = 0;
		animCounter3 = 0;
		
		splashScreen = (ImageView)findViewById(R.id.splash);
		// After SPLASHTIME (2000 ms) splashHandler hides the splash image; the rest of onCreate
		// runs while it is shown.
		Message msg = new Message();
		msg.what = STOPSPLASH;
		splashHandler.sendMessageDelayed(msg, SPLASHTIME);
		
		final ViewFlipper flipper = (ViewFlipper)findViewById(R.id.flipper);
		// imageCount must equal imagesContainer.length * SPIN_COUNT + 4 (10 * 20 + 4 = 204), which
		// spinStart recomputes; if the two differ, its stop offsets no longer fit the strip.
		// linearHeight1 is the window height both places use.
		final int  imageCount=204,imgHeight=41,linearHeight1=198;
		  
		// Bets run from 1 to 5 coins; the game starts at one coin.
		betCount = 1;
		creditEarned = 0;
		isSpinEnabled = false;
		firstSpin = true;
		// 204 images of 41 px give the 8364 px strip that spinStart works from.
		int linearHeight11 = imageCount * imgHeight;
		themeCount = 1 ;
		
		currentCredit = (TextView) findViewById(R.id.txtCreditPaid);
		totalCredit = (TextView) findViewById(R.id.txtCredits);
		coinBet = (TextView) findViewById(R.id.txtCoinPlayed);
		
		isAudioEnabled = true;
		isBackgroundAudioEnabled = true;

		totalCredit.setText(Integer.toString(totalCreditEarned));
		imageIndex1 = 0;
		imageIndex2 = 0;
		imageIndex3 = 0;
		imageIndex11 = 0;
		imageIndex22 = 0;
		imageIndex33 = 0;
		SPIN_COUNT = 20;
		customCounter = 0;

		linearLayout1 = new LinearLayout(this);
		linearLayout1.setLayoutParams(new Gallery.LayoutParams(
		Gallery.LayoutParams.WRAP_CONTENT, linearHeight1));
		linearLayout1.setOrientation(LinearLayout.VERTICAL);

		linearLayout2 = new LinearLayout(this);
		linearLayout2.setLayoutParams(new Gallery.LayoutParams(
		Gallery.LayoutParams.WRAP_CONTENT, linearHeight1));
		linearLayout2.setOrientation(LinearLayout.VERTICAL);
		
		linearLayout3 = new LinearLayout(this);
		linearLayout3.setLayoutParams(new Gallery.LayoutParams(
		Gallery.LayoutParams.WRAP_CONTENT, linearHeight1));
		linearLayout3.setOrientation(LinearLayout.VERTICAL);
		
		linearLayout11 = new LinearLayout(this);
		linearLayout11.setLayoutParams(new Gallery.LayoutParams(
		Gallery.LayoutParams.WRAP_CONTENT, linearHeight11));
		linearLayout11.setOrientation(LinearLayout.VERTICAL);

		linearLayout22 = new LinearLayout(this);
		linearLayout22.setLayoutParams(new Gallery.LayoutParams(
		Gallery.LayoutParams.WRAP_CONTENT, linearHeight11));
		linearLayout22.setOrientation(LinearLayout.VERTICAL);
		
		linearLayout33 = new LinearLayout(this);
		linearLayout33.setLayoutParams(new Gallery.LayoutParams(
		Gallery.LayoutParams.WRAP_CONTENT, linearHeight11));
		linearLayout33.setOrientation(LinearLayout.VERTICAL);

		slotView1 = new ImageView[imageCount];
		slotView2 = new ImageView[imageCount];
		slotView3 = new ImageView[imageCount];

		spinButton = (ImageButton) findViewById(R.id.btnSpin);
		spinButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Input counts only when no spin runs. A balance of 6 or less offers a reset
				// instead of a spin, so taking a bet of at most 5 leaves at least 2: a balance of
				// 7 with a bet of 5 ends at 2 before any payout.
				if (isSpinEnabled == false) {
					if (totalCreditEarned <= 6)
					{
						showAlertDialog();
					}
					else{
					creditEarned = 0;
					currentCredit.setText(Integer.toString(creditEarned));
					isSpinEnabled = true;
					// spinStart reads the previous imageIndex values for its start offsets before
					// drawing new ones; the bet is taken after the animations start, and the
					// payout is added only when the 7000 ms reel ends.
					hideButtons();
					spinStart();
					totalCreditEarned -= betCount;
					totalCredit.setText(Integer.toString(totalCreditEarned));
					}
				}
			}
		});
		
		resetButton = (ImageButton) findViewById(R.id.reset);
		resetButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reset is offered only between spins.
				if (isSpinEnabled == false) 
						showAlertDialog();
				
			}
		});
		
		betOneButton = (ImageButton) findViewById(R.id.betone);
		betOneButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isSpinEnabled == false) {
					// Cycles 1, 2, 3, 4, 5 and back: from 5 the increment gives 6, which wraps to
					// 1.
					betCount ++;
					if(betCount >= 6)
						betCount = 1;
					coinBet.setText(Integer.toString(betCount));
					playSound(R.raw.betbuttons);
					
				}
			}
		});
		
		betMaxButton = (ImageButton) findViewById(R.id.betmax);
		betMaxButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isSpinEnabled == false) {
					betCount = 5;
					coinBet.setText(Integer.toString(betCount));
					playSound(R.raw.betbuttons);
				}
			}
		});
		
		soundButton = (ImageButton) findViewById(R.id.btnVolume);
		soundButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only flips the flag and icon; the sound methods check the flag on each call, so
				// a sound already playing is not stopped.
				if (isAudioEnabled) {
					isAudioEnabled = false;
					soundButton.setImageResource(R.drawable.audiodisable);
				} else {
					isAudioEnabled = true;
					soundButton.setImageResource(R.drawable.audioenable);
				}
			}
		});
		
		backsoundButton = (ImageButton) findViewById(R.id.backgroundVolume);
		backsoundButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Off pauses the current track; on picks the track for the current themeCount
				// through backMusicOn, which resumes a cached player where it was paused.
				if (isBackgroundAudioEnabled) {
					isBackgroundAudioEnabled = false;
					backMusicOff();
					backsoundButton.setImageResource(R.drawable.musicon);
				} else {
					isBackgroundAudioEnabled = true;
					backMusicOn();
					backsoundButton.setImageResource(R.drawable.musicoff);
				}
			}
		});
		
		infoButton = (ImageButton) findViewById(R.id.btnInfo);
		infoButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The info button slides the next flipper page in from the right; tapping the info
				// image slides it back from the left.
				flipper.setInAnimation(inFromRightAnimation());
				flipper.setOutAnimation(outToLeftAnimation());
				flipper.showNext();
			}
		});
		
		ImageView infoImage = (ImageView)findViewById(R.id.info_view);
		infoImage.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View view) {

				flipper.setInAnimation(inFromLeftAnimation());
				flipper.setOutAnimation(outToRightAnimation());
				flipper.showPrevious();
				
			}
		});

		
		topBanner = (ImageView) findViewById(R.id.topView);
		backgroundView = (ImageView) findViewById(R.id.backgound);
		changeTheme = (ImageButton) findViewById(R.id.changeView);
		changeTheme.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// themeCount is bumped before the spin check, so the theme changes even mid-spin,
				// and during a spin the four buttons get that theme's disabled image instead.
				// Values run 1, 2, 3, then the else branch sets 0, and the next click gives 1
				// again; the app starts at 1, so the first click gives 2. These images must stay
				// in step with hideButtons and unhideButtons, which pick by the same themeCount
				// values.
				themeCount++;
				if (isSpinEnabled == false)
				{
					
				if (themeCount == 1) {
					topBanner.setImageResource(R.drawable.bluebar);
					backgroundView
							.setImageResource(R.drawable.xmasblue);
					spinButton.setImageResource(R.drawable.spinimageg);
					resetButton.setImageResource(R.drawable.resetg);
					betOneButton.setImageResource(R.drawable.betoneg);
					betMaxButton.setImageResource(R.drawable.betmaxg);
					playBackgroundSound(R.raw.christmas1);
				} else if (themeCount == 2) {
					topBanner.setImageResource(R.drawable.blackbar);
					backgroundView.setImageResource(R.drawable.xmasblack);
					spinButton.setImageResource(R.drawable.spinimages);
					resetButton.setImageResource(R.drawable.resets);
					betOneButton.setImageResource(R.drawable.betones);
					betMaxButton.setImageResource(R.drawable.betmaxs);
					playBackgroundSound(R.raw.christmas2);
				} else if (themeCount == 3) {
					topBanner.setImageResource(R.drawable.redbar);
					backgroundView
							.setImageResource(R.drawable.xmasred);
					spinButton.setImageResource(R.drawable.spinimager);
					resetButton.setImageResource(R.drawable.resetr);
					betOneButton.setImageResource(R.drawable.betoner);
				betMaxButton.setImageResource(R.drawable.betmaxr);
					playBackgroundSound(R.raw.christmas5);
				} else {
					themeCount = 0;
					topBanner.setImageResource(R.drawable.greenbar);
					backgroundView
							.setImageResource(R.drawable.xmasgreen);
					spinButton.setImageResource(R.drawable.spinimagegr);
					resetButton.setImageResource(R.drawable.reset);
					betOneButton.setImageResource(R.drawable.betone);
					betMaxButton.setImageResource(R.drawable.betmax);
					playBackgroundSound(R.raw.christmas4);
				}
			}
				else{
					if (themeCount == 1) {
						topBanner.setImageResource(R.drawable.bluebar);
						backgroundView
								.setImageResource(R.drawable.xmasblue);
						spinButton.setImageResource(R.drawable.betmaxdisbaledg);
						resetButton.setImageResource(R.drawable.betmaxdisbaledg);
						betOneButton.setImageResource(R.drawable.betmaxdisbaledg);
						betMaxButton.setImageResource(R.drawable.betmaxdisbaledg);
						playBackgroundSound(R.raw.christmas1);
					} else if (themeCount == 2) {
						topBanner.setImageResource(R.drawable.blackbar);
						backgroundView.setImageResource(R.drawable.xmasblack);
						spinButton.setImageResource(R.drawable.resetdisableds);
						resetButton.setImageResource(R.drawable.resetdisableds);
						betOneButton.setImageResource(R.drawable.resetdisableds);
						betMaxButton.setImageResource(R.drawable.resetdisableds);
						playBackgroundSound(R.raw.christmas2);
					
					} else if (themeCount == 3) {
						topBanner.setImageResource(R.drawable.redbar);
						backgroundView
								.setImageResource(R.drawable.xmasred);
						spinButton.setImageResource(R.drawable.betdisabledr);
						resetButton.setImageResource(R.drawable.betdisabledr);
						betOneButton.setImageResource(R.drawable.betdisabledr);
						betMaxButton.setImageResource(R.drawable.betdisabledr);
						playBackgroundSound(R.raw.christmas5);
					} else {
						themeCount = 0;
						topBanner.setImageResource(R.drawable.greenbar);
						backgroundView
								.setImageResource(R.drawable.xmasgreen);
						spinButton.setImageResource(R.drawable.resetdisabled);
						resetButton.setImageResource(R.drawable.resetdisabled);
						betOneButton.setImageResource(R.drawable.resetdisabled);
						betMaxButton.setImageResource(R.drawable.resetdisabled);
						playBackgroundSound(R.raw.christmas4);
					}
				}

				
			}
		});

		// Slot i shows imagesContainer[(i + 9) % 10]: slot 0 shows index 9, slot 1 index 0, and
		// slot 11 index 0 again. spinStart's offsets rely on this phase and on the 41-px row
		// height.
		for (int i = 0; i < imageCount; i++) {

			slotView1[i] = new ImageView(this);
			slotView1[i].setImageResource(imagesContainer[(i + 9) % 10]);
			slotView1[i].setLayoutParams(new Gallery.LayoutParams(46, imgHeight));
			slotView2[i] = new ImageView(this);
			slotView2[i].setImageResource(imagesContainer[(i + 9) % 10]);
			slotView2[i].setLayoutParams(new Gallery.LayoutParams(46, imgHeight));
			slotView3[i] = new ImageView(this);
			slotView3[i].setImageResource(imagesContainer[(i + 9) % 10]);
			slotView3[i].setLayoutParams(new Gallery.LayoutParams(46, imgHeight));

			linearLayout11.addView(slotView1[i]);
			linearLayout22.addView(slotView2[i]);
			linearLayout33.addView(slotView3[i]);

		}


		// Each strip sits inside a 198-px window, which is the part of the reel the user sees.
		linearLayout1.addView(linearLayout11);
		linearLayout2.addView(linearLayout22);
		linearLayout3.addView(linearLayout33);
		
		ViewGroup myLinearLayout1 = (ViewGroup) findViewById(R.id.mLinearLayout1);
		myLinearLayout1.addView(linearLayout1);

		ViewGroup myLinearLayout2 = (ViewGroup) findViewById(R.id.mLinearLayout2);
		myLinearLayout2.addView(linearLayout2);

		ViewGroup myLinearLayout3 = (ViewGroup) findViewById(R.id.mLinearLayout3);
		myLinearLayout3.addView(linearLayout3);
		
		// The first track is created directly and not put in mediaPlayers_; playBackgroundSound
		// later replaces mediaBackgroundPlayer with a player from the cache.
		mediaBackgroundPlayer = MediaPlayer.create(XmasSlot.this, R.raw.christmas1);

		mediaBackgroundPlayer.start();
		mediaBackgroundPlayer.setLooping(true);
	}
	
	/**
	 * Saves the balance so it survives the activity stopping, and pauses the music; onRestart
	 * resumes it.
	 */
	protected void onStop() {
		 super.onStop();
		 SharedPreferences settings = getSharedPreferences(PREFS_NAME,
		 MODE_PRIVATE);
		 SharedPreferences.Editor editor = settings.edit();
		 editor.putInt("scores", totalCreditEarned);
		 editor.commit();
		 
		 mediaBackgroundPlayer.pause();
	}

	/**
	 * Resumes the track that onStop paused, unless the music is switched off.
	 */
	protected void onRestart() {
		super.onRestart();
		if (isBackgroundAudioEnabled) {
			mediaBackgroundPlayer.start();
		}
	}

	/**
	 * Stops the ad refresher and releases the players.
	 */
	protected void onDestroy() {
		super.onDestroy();
		// Clearing execute_ ends the refresher loop at its next check; the interrupt cuts its 20 s
		// sleep short so that check comes sooner.
		execute_ = false;
		if (adRefresher_ != null) {
			adRefresher_.interrupt();
		}
		synchronized (mediaPlayers_) {
			for (MediaPlayer mediaPlayer : mediaPlayers_.values()) {
				mediaPlayer.release();
			}
		}
		mediaBackgroundPlayer.release();
	}
	/**
	 * Used for payouts of 2000 or more. Plays the sound if effects are on, restores the button
	 * images at once, and keeps isSpinEnabled true for another 5000 ms on a Timer thread, so a new
	 * spin cannot start while the sound plays. playMidSound and playSmallSound do the same with
	 * 2500 and 500 ms.
	 */
	private void playMegaSound(int resid) {

		if (isAudioEnabled) {
			synchronized (mediaPlayers_) {
				MediaPlayer mediaPlayer = mediaPlayers_.get(resid);
				if (null == mediaPlayer) {
					// MediaPlayer.create returns null when the resource cannot be opened; nothing
					// is cached then, so the next call tries again.
					mediaPlayer = MediaPlayer.create(this, resid);
					if (null != mediaPlayer) {
						mediaPlayers_.put(resid, mediaPlayer);
					}
				}
				if (null != mediaPlayer) {
					mediaPlayer.start();
				}
			}
		}
		unhideButtons();
		final Timer timer = new Timer();

		timer.schedule(new TimerTask() {
			public void run() {
				isSpinEnabled = false;
				timer.cancel();
			}
		}, 5000);
	}

	/**
	 * Used for payouts from 1000 to 1999; the spin lock lasts 2500 ms.
	 */
	private void playMidSound(int resid) {

		if (isAudioEnabled) {
			synchronized (mediaPlayers_) {
				MediaPlayer mediaPlayer = mediaPlayers_.get(resid);
				if (null == mediaPlayer) {
					mediaPlayer = MediaPlayer.create(this, resid);
					if (null != mediaPlayer) {
						mediaPlayers_.put(resid, mediaPlayer);
					}
				}
				if (null != mediaPlayer) {
					mediaPlayer.start();
				}
			}
		}
		unhideButtons();

		final Timer timer = new Timer();

		timer.schedule(new TimerTask() {
			public void run() {
				isSpinEnabled = false;
				timer.cancel();
			}
		}, 2500);

	}

	/**
	 * Used for payouts from 5 to 999; the spin lock lasts 500 ms.
	 */
	private void playSmallSound(int resid) {

		if (isAudioEnabled) {
			synchronized (mediaPlayers_) {
				
				MediaPlayer mediaPlayer = mediaPlayers_.get(resid);
				if (null == mediaPlayer) {
					mediaPlayer = MediaPlayer.create(this, resid);
					if (null != mediaPlayer) {
						mediaPlayers_.put(resid, mediaPlayer);
					}
				}
				if (null != mediaPlayer) {
					mediaPlayer.start();
				}
			}
		}
		unhideButtons();

		final Timer timer = new Timer();
		
		timer.schedule(new TimerTask() {
			public void run() {
				isSpinEnabled = false;
				timer.cancel();
			}
		}, 500);
	}

	/**
	 * Same cache lookup as the win-sound methods, but it leaves the spin lock and the buttons
	 * alone.
	 */
	private void playSound(int resid) {

		if (isAudioEnabled) {
			synchronized (mediaPlayers_) {
				MediaPlayer mediaPlayer = mediaPlayers_.get(resid);
				if (null == mediaPlayer) {
					mediaPlayer = MediaPlayer.create(this, resid);
					if (null != mediaPlayer) {
						mediaPlayers_.put(resid, mediaPlayer);
					}
				}
				if (null != mediaPlayer) {
					mediaPlayer.start();
				}
			}
		}

	}
	

	/**
	 * Pauses rather than stops, so backMusicOn or onRestart can resume from the same point.
	 */
	private void backMusicOff() {

		mediaBackgroundPlayer.pause();
	}

	/**
	 * Maps themeCount to its track the same way the theme button does, with 0 for the fourth
	 * theme.
	 */
	private void backMusicOn() {
		if (themeCount == 1) {
			playBackgroundSound(R.raw.christmas1);

		} else if (themeCount == 2) {
			playBackgroundSound(R.raw.christmas2);
		} else if (themeCount == 3) {
			playBackgroundSound(R.raw.christmas5);
		} else {
			playBackgroundSound(R.raw.christmas4);
		}
		

	}

	/**
	 * Does nothing while music is off, so a theme change then keeps the old player, and
	 * backMusicOn picks the right track when music returns. Otherwise it pauses the current track,
	 * takes the new track's player from the cache or creates it, and starts it looping. A cached
	 * track resumes where it was paused.
	 */
	private void playBackgroundSound(int resid) {
      
		if (isBackgroundAudioEnabled) {
			synchronized (mediaPlayers_) {
				playingBackground = mediaBackgroundPlayer.isPlaying();
				if (playingBackground == true) {
					mediaBackgroundPlayer.pause();
				}
				mediaBackgroundPlayer = mediaPlayers_.get(resid);
				if (null != mediaBackgroundPlayer) {
					mediaPlayers_.put(resid, mediaBackgroundPlayer);
				}
				if (null == mediaBackgroundPlayer) {
					mediaBackgroundPlayer = MediaPlayer.create(this, resid);
					if (null != mediaBackgroundPlayer) {
						mediaPlayers_.put(resid, mediaBackgroundPlayer);
						// When Stopped, loop around to beginning of track.
						mediaBackgroundPlayer.setLooping(true);
					}
				}
				if (null != mediaBackgroundPlayer) {
					mediaBackgroundPlayer.start();
					mediaBackgroundPlayer.setLooping(true);
				}
			}
		}

	}

	/**
	 * Draws new reel indices and slides each strip from where the last result shows to where the
	 * new one shows, 19 ten-image cycles further. With imageCount 204 the strip is 8364 px; for
	 * index 0 the end offset is 8364 - 198 - 13 - 7790 - 0 = 363, and the window centre at 363 +
	 * 99 = 462 falls in slot 11 (451 to 492), which shows imagesContainer[0].
	 */
	private void spinStart() {
		final int imageCount = imagesContainer.length * SPIN_COUNT + 4,  imgHeight = 41,
				linearHeight1 = 198;
		int linearHeight11 = imageCount * imgHeight;
		int scrollAdjust=13;
		
		
		float[] stopIndexOld = new float[3];
		// Start offsets use the previous indices with no cycles removed: for index 0 that is 8153,
		// whose centre 8252 lies in slot 201 and shows the same image as slot 11. The jump from
		// the last end position to this start is therefore not visible.
		stopIndexOld[0] = (linearHeight11 - linearHeight1)
				- (scrollAdjust) - (((10 - imageIndex1)) % 10 * imgHeight);
		stopIndexOld[1] = (linearHeight11 - linearHeight1)
				- (scrollAdjust) - (((10 - imageIndex2)) % 10 * imgHeight);
		stopIndexOld[2] = (linearHeight11 - linearHeight1)
				- (scrollAdjust) - (((10 - imageIndex3)) % 10 * imgHeight);

		// New indices are drawn only after the start offsets are computed, since those need the
		// old ones.
		imageIndex1 = getRandom(PROBABILITIES);
		imageIndex2 = getRandom(PROBABILITIES);
		imageIndex3 = getRandom(PROBABILITIES);
		
		float[] stopIndex = new float[3];
		stopIndex[0] = (linearHeight11 - linearHeight1)
				- (scrollAdjust) - ((SPIN_COUNT - 1) * imgHeight
				* imagesContainer.length)
				- (((10 - imageIndex1)) % 10 * imgHeight);
		stopIndex[1] = (linearHeight11 - linearHeight1)
				- (scrollAdjust) - ((SPIN_COUNT - 1) * imgHeight
				* imagesContainer.length)
				- (((10 - imageIndex2)) % 10 * imgHeight);
		stopIndex[2] = (linearHeight11 - linearHeight1)
				- (scrollAdjust) - ((SPIN_COUNT - 1) * imgHeight
				* imagesContainer.length)
				- (((10 - imageIndex3)) % 10 * imgHeight);
		
		TranslateAnimation animation0 = new TranslateAnimation(
				Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0.0f);
		animation0.setInterpolator(new DecelerateInterpolator(1.0f));
		animation0.setFillBefore(true);
		animation0.setFillAfter(true);
		animation0.setDuration(0);
		animation0.setAnimationListener(translationAnimationListener);
		linearLayout11.startAnimation(animation0);

		TranslateAnimation animation1 = new TranslateAnimation(
				Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
				Animation.ABSOLUTE, -stopIndexOld[0], Animation.ABSOLUTE,
				-stopIndex[0]);
		animation1.setInterpolator(new DecelerateInterpolator(1.0f));
		animation1.setFillBefore(true);
		// fillAfter keeps each strip at its end offset between spins, which is where the next
		// spin's start offset picks up.
		animation1.setFillAfter(true);
		// Durations of 4000, 5500 and 7000 ms make the reels stop left to right;
		// LocalAnimationListener keys on 4000 and 7000, so those two values must stay in step with
		// it.
		animation1.setDuration(4000);
		animation1.setAnimationListener(translationAnimationListener);
		linearLayout11.startAnimation(animation1);

		TranslateAnimation animation2 = new TranslateAnimation(
				Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
				Animation.ABSOLUTE, -stopIndexOld[1], Animation.ABSOLUTE,
				-stopIndex[1]);
		animation2.setInterpolator(new DecelerateInterpolator(1.0f));
		animation2.setFillBefore(true);
		animation2.setFillAfter(true);
		animation2.setDuration(5500);
		animation2.setAnimationListener(translationAnimationListener);
		linearLayout22.startAnimation(animation2);
		
		TranslateAnimation animation3 = new TranslateAnimation(
				Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
				Animation.ABSOLUTE, -stopIndexOld[2], Animation.ABSOLUTE,
				-stopIndex[2]);
		animation3.setInterpolator(new DecelerateInterpolator(1.0f));
		animation3.setFillBefore(true);
		animation3.setFillAfter(true);
		animation3.setDuration(7000);
		animation3.setAnimationListener(translationAnimationListener);
		linearLayout33.startAnimation(animation3);

	}


	/**
	 * Weighted draw of a reel index 0-9. With PROBABILITIES the weights sum to 78 and num falls in
	 * 1..78. The result is the first index whose running sum reaches num: num 15 passes 10, stops
	 * at 21, and gives index 1. Only the first 10 entries are read, so the array needs at least
	 * 10.
	 */
	private int getRandom(int[] probabilities) {
		int i = 0;
		int range = 0;

		for (i = 0; i < 10; i++) {
			range += probabilities[i];

		}

		// Math.random() is in [0, 1) and the cast truncates, so with range 78 a draw of 0.0 gives
		// 1 and 0.999 gives 78.
		int num = (int) (1 + (Math.random() * range));
		i = 0;
		range = 0;
		int resultNumber = -1;

		for (i = 0; i < 10; i++) {

			range += probabilities[i];

			if (num <= range)
			{
				resultNumber = i;
				break;

			} else {
				continue;
			}
		}
		// num never exceeds the weight sum, so with non-negative weights the loop always sets
		// resultNumber before this return.
		return resultNumber;
	}

	/**
	 * Scores imageIndex1 to 3 by the first rule that matches, so the order sets the payout:
	 * triples first, then a pair of index 8, a pair of index 2, then one index 2 anywhere. Each
	 * payout is a multiple of betCount: with a bet of 5, three index 3 pay 2500 and one index 2
	 * pays 25. The result is added to the balance and saved at once, then its size picks the win
	 * sound and how long the spin lock stays on.
	 */
	private void calculateCreditEarned() {
		
		
			if (EIconImage.isDiamond(imageIndex1) && EIconImage.isDiamond(imageIndex2) && EIconImage.isDiamond(imageIndex3))
			{
				creditEarned = betCount * 500;
				currentCredit.setText(Integer.toString(creditEarned));
			}
			else if (EIconImage.isNumber7(imageIndex1) && EIconImage.isNumber7(imageIndex2) && EIconImage.isNumber7(imageIndex3))
			{
				creditEarned = betCount * 400;
				currentCredit.setText(Integer.toString(creditEarned));
			}
			else if (EIconImage.isMoney(imageIndex1) && EIconImage.isMoney(imageIndex2) && EIconImage.isMoney(imageIndex3))
			{
				creditEarned = betCount * 300;
				currentCredit.setText(Integer.toString(creditEarned));
			}
			else if (EIconImage.isChery(imageIndex1) && EIconImage.isChery(imageIndex2) && EIconImage.isChery(imageIndex3))
			{
				creditEarned = betCount * 250;
				currentCredit.setText(Integer.toString(creditEarned));
			}
			else if (EIconImage.isSingleCherry(imageIndex1) && EIconImage.isSingleCherry(imageIndex2) 
					&& EIconImage.isSingleCherry(imageIndex3))
			{
				creditEarned = betCount * 250;
				currentCredit.setText(Integer.toString(creditEarned));
			}
			else if (EIconImage.isPumpkin(imageIndex1) && EIconImage.isPumpkin(imageIndex2) && EIconImage.isPumpkin(imageIndex3))
			{
				creditEarned = betCount * 100;
				currentCredit.setText(Integer.toString(creditEarned));
			}
			else if (EIconImage.isStar(imageIndex1) && EIconImage.isStar(imageIndex2) && EIconImage.isStar(imageIndex3))
			{
				creditEarned = betCount * 100;
				currentCredit.setText(Integer.toString(creditEarned));
			}
			else if (EIconImage.isOrange(imageIndex1) && EIconImage.isOrange(imageIndex2) && EIconImage.isOrange(imageIndex3))
			{
				creditEarned = betCount * 100;
				currentCredit.setText(Integer.toString(creditEarned));
			}
			else if (EIconImage.isBell(imageIndex1) && EIconImage.isBell(imageIndex2) && EIconImage.isBell(imageIndex3))
			{
				creditEarned = betCount * 100;
				currentCredit.setText(Integer.toString(creditEarned));
			}
			else if (EIconImage.isBar(imageIndex1) && EIconImage.isBar(imageIndex2) && EIconImage.isBar(imageIndex3))
			{
				creditEarned = betCount * 100;
				currentCredit.setText(Integer.toString(creditEarned));
			}
			else if ((EIconImage.isSingleCherry(imageIndex1) && EIconImage.isSingleCherry(imageIndex2)) 
					|| (EIconImage.isSingleCherry(imageIndex1) && EIconImage.isSingleCherry(imageIndex3))
					|| (EIconImage.isSingleCherry(imageIndex2) && EIconImage.isSingleCherry(imageIndex3)))
			{
				creditEarned = betCount * 10;
				currentCredit.setText(Integer.toString(creditEarned));
			}
			else if ((EIconImage.isChery(imageIndex1) && EIconImage.isChery(imageIndex2)) 
					|| (EIconImage.isChery(imageIndex1) && EIconImage.isChery(imageIndex3))
					|| (EIconImage.isChery(imageIndex2) && EIconImage.isChery(imageIndex3)))
			{
				creditEarned = betCount * 10;
				currentCredit.setText(Integer.toString(creditEarned));
			}
			else if (EIconImage.isChery(imageIndex1) || EIconImage.isChery(imageIndex2) || EIconImage.isChery(imageIndex3))
			{
				creditEarned = betCount * 5;
				currentCredit.setText(Integer.toString(creditEarned));
			}
			
			else
			{
				creditEarned = 0;
				currentCredit.setText(Integer.toString(creditEarned));
			}

					
		// The bet was already taken on the spin click, so the payout is added in full.
		totalCreditEarned += creditEarned;
		totalCredit.setText(Integer.toString(totalCreditEarned));
		
		
		SharedPreferences settings =
		getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("scores", totalCreditEarned);
		editor.commit(); 
		// The smallest nonzero payout is 5 (bet 1, one index 2), so every win reaches one of the
		// three sound branches and only a zero payout takes the else. By example: bet 4 with three
		// index 3 pays 2000 (mega), bet 3 with three index 5 pays 1200 (mid), bet 5 with three
		// index 7 pays 500 (small).
		if (creditEarned >= 2000) {
			playMegaSound(R.raw.megawin);
		} else if (creditEarned >= 1000 && creditEarned < 2000) {
			playMidSound(R.raw.medwin);
		} else if (creditEarned >= 5 && creditEarned < 1000) {
			playSmallSound(R.raw.smallwin);
		} else {
			
			// With no win sound there is no delay, so the lock clears at once.
			isSpinEnabled = false;
			unhideButtons();
		}
	}
	/**
	 * Slide animations for the info flipper: each moves a view one full parent width sideways in
	 * 500 ms with acceleration. inFromRight pairs with outToLeft for showNext, and inFromLeft with
	 * outToRight for showPrevious.
	 */
	private Animation inFromRightAnimation() {

		 Animation inFromRight = new TranslateAnimation(
		 Animation.RELATIVE_TO_PARENT,  +1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
		 Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
		 );
		 inFromRight.setDuration(500); 
		 inFromRight.setInterpolator(new AccelerateInterpolator());
		 return inFromRight;
		}

	 private Animation outToLeftAnimation() {

		 Animation outtoLeft = new TranslateAnimation(
		 Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT, - 1.0f, 
		 Animation.RELATIVE_TO_PARENT,   0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
		 );
		 outtoLeft.setDuration(500); 
		 outtoLeft.setInterpolator(new AccelerateInterpolator());
		 return outtoLeft;
		}

	 private Animation inFromLeftAnimation() {

		 Animation inFromLeft = new TranslateAnimation(
		 Animation.RELATIVE_TO_PARENT,  -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, 
		 Animation.RELATIVE_TO_PARENT,   0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
		 );
		 inFromLeft.setDuration(500); 
		 inFromLeft.setInterpolator(new AccelerateInterpolator());
		 return inFromLeft;
		}

	 private Animation outToRightAnimation() {

		 Animation outtoRight = new TranslateAnimation(
		 Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT, +1.0f, 
		 Animation.RELATIVE_TO_PARENT,   0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
		 );
		 outtoRight.setDuration(500); 
		 outtoRight.setInterpolator(new AccelerateInterpolator());
		 return outtoRight;
		}
	 /**
	  * Swaps the four buttons to the current theme's disabled image; the clicks themselves are
	  * blocked by isSpinEnabled, not by this. The images must match those the theme button uses
	  * mid-spin.
	  */
	 private void hideButtons()
		{
			if(themeCount == 1)
			{
			spinButton.setImageResource(R.drawable.betmaxdisbaledg);
			resetButton.setImageResource(R.drawable.betmaxdisbaledg);
			betOneButton.setImageResource(R.drawable.betmaxdisbaledg);
			betMaxButton.setImageResource(R.drawable.betmaxdisbaledg);
			}
			else if (themeCount == 2)
			{
				spinButton.setImageResource(R.drawable.resetdisableds);
				resetButton.setImageResource(R.drawable.resetdisableds);
				betOneButton.setImageResource(R.drawable.resetdisableds);
				betMaxButton.setImageResource(R.drawable.resetdisableds);
			}
			else if (themeCount == 3)
			{
				spinButton.setImageResource(R.drawable.betdisabledr);
				resetButton.setImageResource(R.drawable.betdisabledr);
				betOneButton.setImageResource(R.drawable.betdisabledr);
				betMaxButton.setImageResource(R.drawable.betdisabledr);
			}
			else
			{
				spinButton.setImageResource(R.drawable.resetdisabled);
				resetButton.setImageResource(R.drawable.resetdisabled);
				betOneButton.setImageResource(R.drawable.resetdisabled);
				betMaxButton.setImageResource(R.drawable.resetdisabled);
			}

		}
	 /**
	  * Restores each button's normal image for the current theme, matching the theme button's idle
	  * branch; it does not clear isSpinEnabled.
	  */
	 private void unhideButtons()
		{
			if(themeCount == 1)
			{
			spinButton.setImageResource(R.drawable.spinimageg);
			resetButton.setImageResource(R.drawable.resetg);
			betOneButton.setImageResource(R.drawable.betoneg);
			betMaxButton.setImageResource(R.drawable.betmaxg);
			}
			else if (themeCount == 2)
			{
				spinButton.setImageResource(R.drawable.spinimages);
				resetButton.setImageResource(R.drawable.resets);
				betOneButton.setImageResource(R.drawable.betones);
				betMaxButton.setImageResource(R.drawable.betmaxs);
			}
			else if (themeCount == 3)
			{
				spinButton.setImageResource(R.drawable.spinimager);
				resetButton.setImageResource(R.drawable.resetr);
				betOneButton.setImageResource(R.drawable.betoner);
				betMaxButton.setImageResource(R.drawable.betmaxr);
			}
			else
			{
				spinButton.setImageResource(R.drawable.spinimagegr);
				resetButton.setImageResource(R.drawable.reset);
				betOneButton.setImageResource(R.drawable.betone);
				betMaxButton.setImageResource(R.drawable.betmax);
			}

		}
	
	/**
	 * Not cancelable, so the user must answer. Yes sets the balance to 50 on screen only; it is
	 * written to preferences at the next payout or in onStop.
	 */
	private void showAlertDialog() 
	{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Reset credits?")
			       .setCancelable(false)
			       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			        	   totalCreditEarned = 50;
			       			totalCredit.setText(Integer.toString(totalCreditEarned));
			           }
			       })
			       .setNegativeButton("No", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();
			           }
			       });
			AlertDialog alert = builder.create();
			alert.show();
	}
	
	//Splash Screen Handler
	
	private static final int STOPSPLASH = 0;
	
	//time in milliseconds
	private static final long SPLASHTIME = 2000;
	
	/**
	 * Created with the activity on the main thread, so handleMessage runs there and may touch the
	 * splash view.
	 */
	private Handler splashHandler = new Handler() {
	    @Override
	    public void handleMessage(Message msg) {
	    switch (msg.what) {
	    case STOPSPLASH:
	          //remove SplashScreen from view
	        splashScreen.setVisibility(View.GONE);
	        break;
	    }
	        super.handleMessage(msg);
	    }
	};

	/**
	 * The first call only creates the renderer; a later call adds its view.
	 */
	public void inMobiAdView() {

		if (adRenderer_ == null) {
			adRenderer_ = InMobiRuntime.initializeAdRenderer(this, this);
		} else {
			Log.i("InMobiSampleApp", "App resumed");
			addInMobiAdView();
		}
		// Set before the alive check, so a call while a loop runs keeps that loop going instead of
		// starting a second thread.
		execute_ = true;
		// Only one refresher thread runs at a time. It loads an ad, then waits 20 s, repeating
		// until execute_ is false. An interrupt only prints the trace, and the loop checks again.
		if (adRefresher_ != null && adRefresher_.isAlive()) {
			return;
		}
		adRefresher_ = new Thread() {
			public void run() {
				while (execute_) {
					try {
						loadNewInMobiAd();
						Thread.sleep(20000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		};
		adRefresher_.start();
	}

	/**
	 * Nothing is added to the bundle; the balance persists through SharedPreferences instead.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Runs on the refresher thread. It polls the Future every 500 ms up to 60 times, so it waits
	 * at most about 30 s, then reads the result; a load still pending after that counts as failed.
	 * The view is added only if the load succeeded and execute_ is still true, so nothing is added
	 * after onDestroy.
	 */
	private void loadNewInMobiAd() {
		Future<Boolean> adLoadResult = adRenderer_.loadNewAd();
		boolean isRequestSuccessful = false;
		for (int i = 0; i < 60; i++) {
			if (adLoadResult.isDone()) {
				break;
			} else {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					Log.e("InMobiSampleApp",
							"interrupted exception, waiting for ad to load");
				}
			}
		}
		isRequestSuccessful = retrieveAdLoadResult(adLoadResult);

		if (isRequestSuccessful && execute_) {
			addInMobiAdView();
		}
	}

	private void addInMobiAdView() {

		/*
		 * show the inmobi ad on the screen.
		 */

		final Gallery.LayoutParams sizeParams = new Gallery.LayoutParams(
				Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT);     

		// The tag check keeps the view area from being added twice; the add itself is posted to
		// the UI thread because this may run on the refresher thread.
		if (adWhirlLayout.findViewWithTag(INMOBI_ADVIEW_TAG) == null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					View adViewArea = adRenderer_.getViewArea();
                adViewArea.setTag(INMOBI_ADVIEW_TAG);
                adWhirlLayout.addView(adViewArea, sizeParams);
				}
			});
		}
	}

	/**
	 * 
	 * @param adLoadResult Future
	 *            for fetching the result of ad load
	 * @return true if ad load was successful, false otherwise
	 */
	private static boolean retrieveAdLoadResult(Future<Boolean> adLoadResult) {
		// Stays false for a load not yet done, one whose result is false, and one that failed or
		// was interrupted.
		boolean isRequestSuccessful = false;
		try {
			if (adLoadResult.isDone()) {
				isRequestSuccessful = adLoadResult.get();
			}
		} catch (InterruptedException interruptedException) {
			Log.e("InMobiSampleApp", "error loading ad", interruptedException);
		} catch (ExecutionException executionException) {
			Log.e("InMobiSampleApp", "error loading ad", executionException);
		}
		return isRequestSuccessful;
	}
	
}
