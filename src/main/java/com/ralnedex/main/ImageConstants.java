/*
 * Loads the game's bundled artwork on request, keyed by integer IDs. A caller gets the shared
 * instance through getInstance and passes one of its ID constants to getImageContent. It receives
 * a newly decoded Image, which is also stored in the matching public field so other code can read
 * it later. All loading goes through getImage, which turns a failed resource read into a null
 * result plus a log line rather than an exception. An ID with no matching case is rejected with an
 * exception.
 */
package com.ralnedex.main;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class ImageConstants {

   /**
    * Public image slots written only by getImageContent: each stays null until its ID is
    * requested, is replaced by a new Image on every later request, and holds null if that load
    * failed.
    */
   public Image _ralnedexLogo;
   public Image menuBg;
   public Image goScreen;
   public Image _pauseButton;
   public Image _gameOverScreen;
   public Image _aboutScreen;
   public Image _gameScreenImage;
   public Image helpScreen_1;
   public Image helpScreen_2;
   public Image _moreGameScreen;   
   public Image _roadMarkImage;
   public Image _speedoMeterImage;
   public Image _gearShiftDown;
   public Image _gearShiftUp;
   public Image _myCarImage;
   public Image _opponentCarImage;
   public Image _leaderboardImage;
   public Image _wheelMyCarImage;
   public Image _wheelOpponentCar;
   public Image wheel_img_slowmoving;
   public Image wheel_img_fastmoving;
   public Image _accelerometer_Image;
   public Image _gearPlusImage;
   public Image _gearDown_Image;
   public Image _meterArrow_Image;
   public Image _indicatorImage;
   public Image _oneImage;
   public Image _twoImage;
   public Image _threeImage;
   public Image _finishImage;
   public Image _timerBgImage;
   public Image _signsImage;
   public Image leader_board_bg;
   public Image _gearShiftIndicator;
   public Image _scoreImage;
   public Image car_lagging_forward;
   public Image car_lagging_behind;
   public Image img_carselection_bgImage;
   public Image img_race_again;
   public Image img_next_race;
   public Image img_menu;

   public Image _numbersprite;

   public Image _pauseScreenPopUp;
   public Image buildingImage;
   public Image backPosterImage;

   public Image _splashScreenImage;
   public Image _cancelOption;
	
	public Image race_sprite;
	public Image race_hover_sprite;
	
	public Image garage_sprite;
	public Image garage_hover_sprite;
	
	public Image more_sprite;
	public Image more_hover_sprite;
	
	public Image  options_sprite;
	public Image  options_hover_sprite;
	
	public Image about_sprite;
	public Image about_hover_sprite;
	
	public Image help_sprite;
	public Image help_hover_sprite;
	public Image wheel_common;
	public Image carselection_bgImage;
	public Image retry_Image,next_Image;
	public Image img_loading;
   
   /**
    * These IDs are final fields with constant initializers, so they count as compile-time
    * constants and can serve as case labels below; every value must be distinct or the switch will
    * not compile. The values are not contiguous (no constant is 108, 151, 152 or 155), and
    * declaration order differs from numeric order, e.g. ABOUTUS_SCREEN is 109 while HELP_SCREEN_1
    * is 107. Being instance fields, they are reached through an instance, e.g.
    * getInstance().MENU_BG.
    */
   public final int RALNEDEX_LOGO_IMAGE = 100;
   public final int SPLASH_SCREEN_IMAGE = 101;
   public final int MENU_BG = 102;
   public final int GOSCREEN = 103;
   public final int CANCEL_BUTTON = 104;
   public final int GAME_OVERSCREEN=105;
   public final int PAUSE_BUTTON = 106;
   public final int ABOUTUS_SCREEN=109;
   public final int HELP_SCREEN_1 = 107;
   public final int MORE_GAME_SCREEN = 110;
   public final int GAME_PAUSE_SCREEN = 111;
   public final int BUILDING_IMAGE = 112;
   public final int BACK_POSTER_IMAGE = 113;
   public final int ROAD_MARK_IMAGE = 114;
   public final int SPEEDO_METER_IMAGE = 115;
   public final int GEAR_SHIFT_DOWN_IMAGE = 116;
   public final int GEAR_SHIFT_UP_IMAGE = 117;
   public final int MY_CAR_IMAGE = 118;
   public final int OPPONENT_CAR_IMAGE = 119;   
   public final int LEADERBOARD_IMAGE = 120;
   public final int WHEEL_MY_CAR_IMAGE = 121;
   public final int WHEEL_OPPONENT_CAR_IMAGE = 122;
   public final int WHEEL_COMMON_IMAGE = 123;
   public final int WHEEL_COMMON2_IMAGE = 124;
   public final int ACCELEROMETER_IMAGE = 125;
   public final int GEAR_PLUS_IMAGE = 126;
   public final int GEAR_DOWN_IMAGE = 127;
   public final int METER_ARROW_IMAGE = 128;
   public final int INDICATOR_IMAGE = 129;
   public final int ONE_IMAGE = 130;
   public final int TWO_IMAGE = 131;
   public final int THREE_IMAGE = 132;
   public final int FINISH_IMAGE = 133;
   public final int TIMER_BG_IMAGE = 134;
   public final int SIGNS_IMAGE = 135;
   public final int GEARSHIFT_INDICATOR_IMAGE = 136;
   public final int SCORE_IMAGE = 137;
   public final int CAR_LAGGING_FORWARD = 138;
   public final int CAR_LAGGING_BEHIND = 139;
	public final int CARSELECTION_BG_IMAGE = 140;
	public final int RACEAGAIN_SCREEN = 141;
	public final int NEXTRACE_SCREEN = 142;
	 
    public final int RACE_MENU_IMAGE=143;
	public final int NUMBERSPRITE_IMAGE = 144;
	
	
	public final int  RACESPRITE=145;
	public final int  RACE_HOVER_SPRITE=146;
	
	public final int  GARAGE_SPRITE=147;
	public final int  GARAGE_HOVER_SPRITE=148;
	
	public final int  MORE_SPRITE=149;
	public final int  MORE_HOVER_SPRITE=150;
	
	public final int  ABOUT_SPRITE=153;
	public final int  ABOUT_HOVER_SPRITE=154;
	
	public final int  HELP_SPRITE=156;
	public final int  HELP_HOVER_SPRITE=157;
	
	/**
	 * Loads the same file as WHEEL_COMMON_IMAGE (123), but into wheel_common instead of
	 * wheel_img_slowmoving.
	 */
	public final int WHEEL_COMMON = 158;
	/**
	 * Differs from CARSELECTION_BG_IMAGE (140) only by an underscore; the two load different files
	 * into different fields, so picking the wrong one still compiles and silently shows another
	 * image.
	 */
	public final int CARSELECTIONBG_IMAGE=159;
	public final int LEADER_BOARD_BG=160;
	public final int RETRY_IMAGE=161;
	public final int NEXT_IMAGE=162;
	public final int IMG_LOADING=163;
	
	/**
	 * Public and static, so besides being created lazily by getInstance it can also be read or
	 * replaced directly.
	 */
	public static ImageConstants _imageConst;
    /**
     * The first call constructs the instance; every later call returns that same object, so the
     * image fields it fills are shared by all callers.
     */
    public static ImageConstants getInstance() {
        if (_imageConst == null) {
           _imageConst = new ImageConstants();
        }
        return _imageConst;
    }
 
    /**
     * Each call decodes the resource again rather than reusing an earlier load, assigns the result
     * to the matching field and returns it. For example, getImageContent(MENU_BG), i.e. 102, reads
     * /menuscreen/menuscreen.png into menuBg. Requesting it twice costs two decodes, and the field
     * drops the first Image. Because getImage absorbs read failures, a missing or undecodable
     * resource gives null both as the result and in the field, so callers must check for null.
     */
    public Image getImageContent (int imageId) throws Exception {
       switch (imageId) {
       case RALNEDEX_LOGO_IMAGE:
           _ralnedexLogo = getImage("/splashscreen/divumlogo.jpg");
           return _ralnedexLogo;
           
       case SPLASH_SCREEN_IMAGE:
    	   _splashScreenImage = getImage("/splashscreen/splashscreen.jpg");
           return _splashScreenImage;
           
       case MENU_BG:
    	   menuBg = getImage("/menuscreen/menuscreen.png");
           return menuBg;
           
       case GOSCREEN:
    	   goScreen = getImage("/gamescreen/go.png");
           return goScreen;

       case CANCEL_BUTTON:
    	   _cancelOption = getImage("/gamescreen/soundoff.png"); 
           return _cancelOption;
           
       case GAME_OVERSCREEN:
    	   _gameOverScreen = getImage("/gamescreen/gameoverscreen.jpg"); 
           return _gameOverScreen; 
           
       case PAUSE_BUTTON:
    	   _pauseButton = getImage("/gamescreen/pause.png"); 
           return _pauseButton;
       case HELP_SCREEN_1:
    	   helpScreen_1 = getImage("/menuscreen/help1.jpg"); 
           return helpScreen_1;
        
       case ABOUTUS_SCREEN:
    	   _aboutScreen = getImage("/menuscreen/aboutus.jpg"); 
           return _aboutScreen;
           
       case MORE_GAME_SCREEN:
    	   _moreGameScreen = getImage("/menuscreen/moreGameScreen.jpg"); 
           return _moreGameScreen;
           
       case GAME_PAUSE_SCREEN:
    	   _pauseScreenPopUp = getImage("/gamescreen/pause_popup.jpg"); 
        return _pauseScreenPopUp;
       case BUILDING_IMAGE:
    	   buildingImage = getImage("/gamescreen/mountain.jpg"); 
           return buildingImage;
    	   
       case BACK_POSTER_IMAGE:
    	   backPosterImage = getImage("/gamescreen/back_poster.png"); 
           return backPosterImage;
           
       case ROAD_MARK_IMAGE:
    	   _roadMarkImage = getImage("/gamescreen/road-mark.png"); 
           return _roadMarkImage;
           
       case SPEEDO_METER_IMAGE:
    	   // Resource names containing spaces are passed to createImage exactly as written, so the
    	   // packaged file name must match character for character.
    	   _speedoMeterImage = getImage("/gamescreen/spedo meter.png"); 
           return _speedoMeterImage;
           
       case GEAR_SHIFT_DOWN_IMAGE:
    	   _gearShiftDown = getImage("/gamescreen/gear shift mines.png"); 
           return _gearShiftDown;
           
       case GEAR_SHIFT_UP_IMAGE:
    	   _gearShiftUp = getImage("/gamescreen/gear shift plus.png"); 
           return _gearShiftUp;
           
       case MY_CAR_IMAGE:
    	   _myCarImage = getImage("/gamescreen/mycar.png"); 
           return _myCarImage;           
           
       case OPPONENT_CAR_IMAGE:
    	   _opponentCarImage = getImage("/gamescreen/red-car.png"); 
           return _opponentCarImage;
           
       case LEADERBOARD_IMAGE:
    	   _leaderboardImage = getImage("/gamescreen/car_selection_bg.jpg"); 
           return _leaderboardImage;
         
       // This case and WHEEL_OPPONENT_CAR_IMAGE read the same file, yet each produces its own
       // separately decoded Image.
       case WHEEL_MY_CAR_IMAGE:
    	   _wheelMyCarImage = getImage("/gamescreen/red-car-tyre.png"); 
           return _wheelMyCarImage;
           
       case WHEEL_OPPONENT_CAR_IMAGE:
    	   _wheelOpponentCar = getImage("/gamescreen/red-car-tyre.png"); 
           return _wheelOpponentCar;
       // The ID names and the field names differ: WHEEL_COMMON_IMAGE fills wheel_img_slowmoving
       // and WHEEL_COMMON2_IMAGE fills wheel_img_fastmoving.
       case WHEEL_COMMON_IMAGE:
    	   wheel_img_slowmoving = getImage("/gamescreen/wheel_common.png"); 
           return wheel_img_slowmoving;
         
       case WHEEL_COMMON2_IMAGE:
    	   wheel_img_fastmoving = getImage("/gamescreen/wheel_common2.png"); 
           return wheel_img_fastmoving;
           
       case ACCELEROMETER_IMAGE:
    	   _accelerometer_Image = getImage("/gamescreen/poweranimation.png"); 
           return _accelerometer_Image;
           
       case GEAR_PLUS_IMAGE:
    	   _gearPlusImage = getImage("/gamescreen/plus.png"); 
           return _gearPlusImage;
           
       case GEAR_DOWN_IMAGE:
    	   _gearDown_Image = getImage("/gamescreen/minus.png"); 
           return _gearDown_Image;        
           
       case METER_ARROW_IMAGE:
    	   _meterArrow_Image = getImage("/gamescreen/meter-arrow.png"); 
           return _meterArrow_Image;   
           
       case INDICATOR_IMAGE:
    	   _indicatorImage = getImage("/gamescreen/indicators_large.png"); 
           return _indicatorImage;   
           
       case ONE_IMAGE:
    	   _oneImage = getImage("/gamescreen/one.png"); 
           return _oneImage;   
           
       case TWO_IMAGE:
    	   _twoImage = getImage("/gamescreen/two.png"); 
           return _twoImage;  
           
       case THREE_IMAGE:
    	   _threeImage = getImage("/gamescreen/three.png"); 
           return _threeImage; 
           
       case FINISH_IMAGE:
    	   _finishImage = getImage("/gamescreen/divider.png"); 
           return _finishImage; 

       case TIMER_BG_IMAGE:
    	   _timerBgImage = getImage("/gamescreen/timer.png"); 
           return _timerBgImage; 
           
       case SIGNS_IMAGE:
    	   _signsImage = getImage("/gamescreen/signs.png"); 
           return _signsImage;
           
       case GEARSHIFT_INDICATOR_IMAGE:
    	   _gearShiftIndicator = getImage("/gamescreen/gearshiftmark.png"); 
           return _gearShiftIndicator;
           
       // Distinct from LEADERBOARD_IMAGE (120), which loads a different file into
       // _leaderboardImage.
       case LEADER_BOARD_BG:
    	   leader_board_bg = getImage("/menuscreen/leader-board-bg.png"); 
           return leader_board_bg;   
           
       case SCORE_IMAGE:
    	   _scoreImage = getImage("/gamescreen/score.png"); 
           return _scoreImage; 
           
       case CAR_LAGGING_FORWARD:
    	   car_lagging_forward = getImage("/gamescreen/tacho0_major_g.png"); 
           return car_lagging_forward;
           
       case CAR_LAGGING_BEHIND:
    	   car_lagging_behind = getImage("/gamescreen/tacho0_major_r.png"); 
           return car_lagging_behind;
           
       case CARSELECTION_BG_IMAGE:
    	   img_carselection_bgImage = getImage("/gamescreen/level_splash.jpg"); 
           return img_carselection_bgImage;
           
       case RACEAGAIN_SCREEN:
    	   img_race_again = getImage("/garagescreen/race.png"); 
           return img_race_again;
           
       case NEXTRACE_SCREEN:
    	   img_next_race = getImage("/gamescreen/next_level.png"); 
           return img_next_race;
           
       case RACE_MENU_IMAGE:
    	   img_menu = getImage("/gamescreen/menu.png"); 
           return img_menu;
           
       case NUMBERSPRITE_IMAGE:
    	   _numbersprite = getImage("/gamescreen/numbersprite.png"); 
           return _numbersprite;
           
    

   // Each menu button has a normal and a hover image, loaded under separate IDs, so a screen that
   // draws both states must request both.
   case  RACESPRITE:
	   race_sprite = getImage("/menuscreen/race-button.png"); 
       return race_sprite;
      	 
   case  RACE_HOVER_SPRITE:
	   race_hover_sprite = getImage("/menuscreen/race-button-hover.png"); 
       return race_hover_sprite;
 
   case  GARAGE_SPRITE:
	   garage_sprite = getImage("/menuscreen/garage-button.png"); 
       return garage_sprite; 

   case  GARAGE_HOVER_SPRITE:
	   garage_hover_sprite = getImage("/menuscreen/garage-button-hover.png"); 
       return garage_hover_sprite;
       
    
   case  MORE_SPRITE:
	   more_sprite = getImage("/menuscreen/more games-button.png"); 
       return more_sprite;
        
   case  MORE_HOVER_SPRITE:
	   more_hover_sprite = getImage("/menuscreen/more games-button-hover.png"); 
       return more_hover_sprite;
          
 case  ABOUT_SPRITE:
	    about_sprite = getImage("/menuscreen/aboutus-button.png"); 
     return about_sprite; 
    
 case  ABOUT_HOVER_SPRITE:
	    about_hover_sprite = getImage("/menuscreen/aboutus-button-hover.png"); 
     return about_hover_sprite; 
       
 case  HELP_SPRITE:
	    help_sprite = getImage("/menuscreen/help-button.png"); 
     return help_sprite;
         
 case  HELP_HOVER_SPRITE:
	    help_hover_sprite = getImage("/menuscreen/help-button-hover.png"); 
     return help_hover_sprite;     
     
 // Decodes a second Image from the file already used by WHEEL_COMMON_IMAGE; the two fields never
 // share an object.
 case  WHEEL_COMMON:
     wheel_common = getImage("/gamescreen/wheel_common.png"); 
   return wheel_common; 
  
 case CARSELECTIONBG_IMAGE:
	 carselection_bgImage = getImage("/garagescreen/garage.png");
	 return carselection_bgImage;
	 
 case RETRY_IMAGE:
	 retry_Image = getImage("/garagescreen/retryImage.png");
	 return retry_Image;
 case NEXT_IMAGE:
	 next_Image= getImage("/garagescreen/nextImage.png");
	 return next_Image;
 case IMG_LOADING:
	 img_loading = getImage("/garagescreen/loading.png");
	 return img_loading;
     
           
       // Any int with no case ends here, e.g. 108 or 151. Since Exception is checked, every caller
       // of getImageContent must catch or declare it, even when passing a valid constant.
       default: 
           throw new Exception ("Image ID provided is invalid"); 
       }
    } 

    /**
     * The leading slash makes each name absolute from the root of the application's bundled
     * resources, as Image.createImage resolves it. Only IOException is caught; any other exception
     * from createImage reaches the caller.
     */
    public Image getImage (String ImagePath) {
        // Stays null when loading fails, which is what callers then receive.
        Image image = null;
            try {
               image = Image.createImage (ImagePath);
            } catch (IOException e) {
                // Logged through LogClass.Print, one of the LogClass methods that actually writes
                // to standard output; execution then continues and null is returned.
                LogClass.Print("getImage " + e.toString());
            }
        return image;
    } 

}
