package com.ralnedex.screens;

import com.ralnedex.configs.AssetsConfig;
import com.ralnedex.configs.GameConfig;
import com.ralnedex.configs.ImageNamesConfig;
import com.ralnedex.configs.Log;
import com.ralnedex.configs.SetterGetter;
import com.ralnedex.configs.StringConfig;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import vInAppAdEngine.VservAd;
import vInAppAdEngine.VservAdListener;

/**
 * Shows a banner ad over a filled background, with a cancel button that sends BACK.
 */
public class AdsScreen extends BaseScreen implements VservAdListener {

	/************************************************************
	 * Attribute = VservAd class object that will help to get Vserv Ads    *
	 ************************************************************/
	public VservAd vservAd;
	
	/************************************************************
	 * Attribute = The feed received from Vserv Server will store   *
	 * here in an Image object if a banner ad feed is received      *
	 ************************************************************/
	Image imageAd;
	Sprite ad_sprite;

	/******************** AdsScreen.java *********************
	 * method = public AdsScreen(){}                          *
	 * This is the constructor of this Class                   *
	 ************************************************************/
	public AdsScreen() {
    	
    	try {
			// The cancel image is cached in AssetsConfig and loaded only by the first instance.
			if(AssetsConfig.cancel_AD == null)
			{
			AssetsConfig.cancel_AD = Image.createImage(ImageNamesConfig.CANCEL_BUTTON);
			AssetsConfig.cancel_AD_sprite = new Sprite(AssetsConfig.cancel_AD);}

		} catch (Exception e) {
			Log.debug("caught while reading images");
		}
		// The ad arrives later through vservAdReceived, so draw and getAction must cope with
		// ad_sprite still being null.
		getBannerAd(this);

	}
	/**
	 * Each call replaces vservAd, and vservAdReceived accepts only the current object.
	 */
	public void getBannerAd(BaseScreen instance) {
		
		/****************************************************************************
	     * creating the Vserv Ad and requesting it                                  *
	     ****************************************************************************/
		vservAd = new VservAd(instance);
		vservAd.requestAd();
	}
	
	void draw(Graphics g)
    {
		g.fillRect(0, 0, GameConfig.dispWidth, GameConfig.dispHeight);
		if (ad_sprite != null) {
			ad_sprite.paint(g);
		}
		// Placed at a fixed pixel position on every frame.
		AssetsConfig.cancel_AD_sprite.setPosition(290, 5);
		AssetsConfig.cancel_AD_sprite.paint(g);

    }
	SetterGetter getAction(int x, int y) {

		SetterGetter obj = new SetterGetter();

		// Cancel is tested first, so a tap where it overlaps the ad goes back instead of opening
		// the ad.
		if (AssetsConfig.pointerSprite.collidesWith(AssetsConfig.cancel_AD_sprite, false)) {
			obj.setActionPerformed(StringConfig.BACK);
			obj.setChangeScreen(true);
		}
		else if (ad_sprite != null && AssetsConfig.pointerSprite.collidesWith(ad_sprite, false)) {
			// Taps on an ad without an action do nothing, and the screen stays.
			if(vservAd.hasAction)
				vservAd.handleAdAction();
		}

		return obj;
	}

	/******************** AdsScreen.java *******************************
	* This method is notifies when the Ads download fails             *
	* pass - Object on which the Ad Fetching is Completed           *
	*********************************************************************/
	public void vservAdFailed(Object adObject) {
		Log.debug("Ad download failed !!");
	}

	/******************** AdsScreen.java **************************************
	* This method is notified when the Ad has been received successfully        *
	* pass - Ad object received                                               *
	****************************************************************************/
	public void vservAdReceived(Object adObject) {
		// Results from an earlier, replaced VservAd object are ignored.
		if(adObject == vservAd)
		{
			if(((VservAd) adObject).getAdType().equals("image"))
			{
				try
				{
					imageAd = (Image)((VservAd) adObject).getAd(); 
					Log.debug("ad type is image, imageAd.width: " + imageAd.getWidth() + ", image height : " + imageAd.getHeight());
					ad_sprite = new Sprite(imageAd);
					// Centred with a 5 px shift right: a 300 px ad on a 320 px screen lands at x =
					// 160 - 150 + 5 = 15.
					ad_sprite.setPosition(GameConfig.dispWidth/2 - imageAd.getWidth()/2+5, GameConfig.dispHeight/2 - imageAd.getHeight()/2);
			}catch (Exception e) {}
			}
			else if(((VservAd) adObject).getAdType().equals("text"))
			{
				// Text ads are read but not shown.
				String textAd = (String)((VservAd) adObject).getAd();
				Log.debug("ad type is text " );
			}
		}		
	}
	/**
	 * The cancel sprite is shared, so nothing is released here.
	 */
	void freeMemory() {
	}

}
