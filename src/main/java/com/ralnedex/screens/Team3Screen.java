/*
 * Draws the team 3 selection screen and turns taps into navigation results. The constructor loads
 * the background, team title, four player pictures, a back button, and one lock and one unlock
 * icon per player, and it places everything except the icons. Each draw call reads
 * GameConfig.main_level and sub_level. It paints a lock or unlock icon over each player and
 * records the result in the isLevelN_unlocked flags. getAction reads those flags, so a player can
 * only be chosen after a draw has marked it unlocked.
 */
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

public class Team3Screen extends BaseScreen {

    Image levelbgImage;
    Sprite sprite_back;

    /**
     * Only draw writes these and only getAction reads them. Until a draw reaches a branch that
     * sets them, they keep Java's default of false.
     */
    boolean isLevel1_unlocked, isLevel2_unlocked, isLevel3_unlocked, isLevel4_unlocked;
    Sprite sprite_level_lock1, sprite_level_lock2, sprite_level_lock3, sprite_level_lock4;
    Image teamName;

    Sprite sprite_player1;
    Sprite sprite_player2;
    Sprite sprite_player3;
    Sprite sprite_player4;

    Sprite sprite_level_unlock1, sprite_level_unlock2, sprite_level_unlock3, sprite_level_unlock4;

    public Team3Screen() {
        // Any exception during loading is only logged. Fields assigned before the failing load
        // keep their images, and the rest stay null.
        try {
            levelbgImage = Image.createImage(ImageNamesConfig.TEAMS_BG);
            teamName = Image.createImage(ImageNamesConfig.TEAM3_NAME);

            sprite_player1 = new Sprite(Image.createImage("/teamscreen/player-3-1.png"));
            sprite_player2 = new Sprite(Image.createImage("/teamscreen/player-3-2.png"));
            sprite_player3 = new Sprite(Image.createImage("/teamscreen/player-3-3.png"));
            sprite_player4 = new Sprite(Image.createImage("/teamscreen/player-3-4.png"));

            // xPos is already 10 here because Java runs field initializers before the constructor
            // body, even though they appear later in the file. Every player is centred vertically
            // using player1's height. Each slot steps right by player1's width plus 5 px, so with
            // a 40 px wide image the left edges are 10, 55, 100 and 145.
            sprite_player1.setPosition(xPos, GameConfig.dispHeight / 2 - sprite_player1.getHeight() / 2);
            sprite_player2.setPosition(xPos + (sprite_player1.getWidth() + 5), GameConfig.dispHeight / 2 - sprite_player1.getHeight() / 2);
            sprite_player3.setPosition(xPos + (2 * sprite_player1.getWidth() + 10), GameConfig.dispHeight / 2 - sprite_player1.getHeight() / 2);
            // The fourth player sits 5 px higher than the other three.
            sprite_player4.setPosition(xPos + (3 * sprite_player1.getWidth() + 15), GameConfig.dispHeight / 2 - sprite_player1.getHeight() / 2 - 5);

            sprite_back = new Sprite(Image.createImage(ImageNamesConfig.BACK));
            // Anchors the back button to the bottom-right corner of the display.
            sprite_back.setPosition(GameConfig.dispWidth
                    - sprite_back.getWidth(), GameConfig.dispHeight
                    - sprite_back.getHeight());

            // Each player gets its own lock and unlock Sprite instance from the same image file,
            // so each icon can hold its own position.
            sprite_level_lock1 = new Sprite(Image.createImage("/gamescreen/level_lock.png"));
            sprite_level_lock2 = new Sprite(Image.createImage("/gamescreen/level_lock.png"));
            sprite_level_lock3 = new Sprite(Image.createImage("/gamescreen/level_lock.png"));
            sprite_level_lock4 = new Sprite(Image.createImage("/gamescreen/level_lock.png"));

            sprite_level_unlock1 = new Sprite(Image.createImage("/gamescreen/level_unlock.png"));
            sprite_level_unlock2 = new Sprite(Image.createImage("/gamescreen/level_unlock.png"));
            sprite_level_unlock3 = new Sprite(Image.createImage("/gamescreen/level_unlock.png"));
            sprite_level_unlock4 = new Sprite(Image.createImage("/gamescreen/level_unlock.png"));

        } catch (Exception e) {
            Log.debug("caught while reading images");
        }
    }

    /**
     * Top edge of every lock and unlock icon, 55 px above the vertical centre; on a 320 px tall
     * display it is 105.
     */
    int yPos = GameConfig.dispHeight / 2 - 55;
    /**
     * Left margin of the first player; all player and icon x positions are offsets from it.
     */
    int xPos = 10;

    void draw(Graphics g) {

        // The background goes first and the title is centred 5 px from the top, so the sprites
        // drawn after them appear on top, with icons last over the players.
        g.drawImage(levelbgImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(teamName, GameConfig.dispWidth / 2 - teamName.getWidth() / 2, 5, Graphics.TOP | Graphics.LEFT);

        sprite_back.paint(g);
        sprite_player1.paint(g);
        sprite_player2.paint(g);
        sprite_player3.paint(g);
        sprite_player4.paint(g);


        // A main_level above 3 counts as team 3 fully cleared, so every icon shows unlocked and
        // every flag is set. Icon x positions use player1's width with fixed offsets; with a 40 px
        // width they are 30, 75, 120 and 175.
        if (GameConfig.main_level > 3) {
            isLevel1_unlocked = true;
            isLevel2_unlocked = true;
            isLevel3_unlocked = true;
            isLevel4_unlocked = true;
            sprite_level_unlock1.setPosition(xPos + (sprite_player1.getWidth() - 20), yPos);
            sprite_level_unlock1.paint(g);
            sprite_level_unlock2.setPosition(xPos + (2 * sprite_player1.getWidth() - 15), yPos);
            sprite_level_unlock2.paint(g);
            sprite_level_unlock3.setPosition(xPos + (3 * sprite_player1.getWidth() - 10), yPos);
            sprite_level_unlock3.paint(g);
            sprite_level_unlock4.setPosition(xPos + (4 * sprite_player1.getWidth() + 5), yPos);
            sprite_level_unlock4.paint(g);
        } else if (GameConfig.main_level > 2) {
            if (GameConfig.sub_level > 0) {
                isLevel1_unlocked = true;
                sprite_level_unlock1.setPosition(xPos + (sprite_player1.getWidth() - 20), yPos);
                sprite_level_unlock1.paint(g);
            } else {
                isLevel1_unlocked = false;
                sprite_level_lock1.setPosition(xPos + (sprite_player1.getWidth() - 20), yPos);
                sprite_level_lock1.paint(g);
            }
            if (GameConfig.sub_level > 1) {
                isLevel2_unlocked = true;
                sprite_level_unlock2.setPosition(xPos + (2 * sprite_player1.getWidth() - 15), yPos);
                sprite_level_unlock2.paint(g);
            } else {
                isLevel2_unlocked = false;
                sprite_level_lock2.setPosition(xPos + (2 * sprite_player1.getWidth() - 15), yPos);
                sprite_level_lock2.paint(g);
            }
            if (GameConfig.sub_level > 2) {
                isLevel3_unlocked = true;
                sprite_level_unlock3.setPosition(xPos + (3 * sprite_player1.getWidth() - 10), yPos);
                sprite_level_unlock3.paint(g);
            } else {
                isLevel3_unlocked = false;
                sprite_level_lock3.setPosition(xPos + (3 * sprite_player1.getWidth() - 10), yPos);
                sprite_level_lock3.paint(g);
            }
            if (GameConfig.sub_level > 3) {
                isLevel4_unlocked = true;
                sprite_level_unlock4.setPosition(xPos + (4 * sprite_player1.getWidth() + 5), yPos);
                sprite_level_unlock4.paint(g);
            } else {
                isLevel4_unlocked = false;
                sprite_level_lock4.setPosition(xPos + (4 * sprite_player1.getWidth() + 5), yPos);
                sprite_level_lock4.paint(g);
            }
        } else {
            sprite_level_lock1.setPosition(xPos + (sprite_player1.getWidth() - 20), yPos);
            sprite_level_lock1.paint(g);
            sprite_level_lock2.setPosition(xPos + (2 * sprite_player1.getWidth() - 15), yPos);
            sprite_level_lock2.paint(g);
            sprite_level_lock3.setPosition(xPos + (3 * sprite_player1.getWidth() - 10), yPos);
            sprite_level_lock3.paint(g);
            sprite_level_lock4.setPosition(xPos + (4 * sprite_player1.getWidth() + 5), yPos);
            sprite_level_lock4.paint(g);
        }
    }

    /**
     * Hit testing uses the shared pointer sprite's current position, and x and y are not read.
     * Back is tested first, so a tap overlapping both back and a player counts as back.
     */
    SetterGetter getAction(int x, int y) {

        SetterGetter obj = new SetterGetter();
        // This is set on every call, including a back tap or a miss, so GameConfig names team 3
        // whatever the tap hit.
        GameConfig.team_main_level = 3;
        if (AssetsConfig.pointerSprite.collidesWith(sprite_back, false)) {
            obj.setActionPerformed(StringConfig.BACK);
            obj.setChangeScreen(true);
        } else if (AssetsConfig.pointerSprite.collidesWith(sprite_player1, false)) {
            // A locked player, or a tap that hits nothing, returns obj without calling any setter,
            // leaving it in the state SetterGetter's constructor gives.
            if (isLevel1_unlocked) {
                GameConfig.team_sub_level = 1;
                obj.setActionPerformed(StringConfig.NEXT);
                obj.setChangeScreen(true);
            }
        } else if (AssetsConfig.pointerSprite.collidesWith(sprite_player2, false)) {
            if (isLevel2_unlocked) {
                GameConfig.team_sub_level = 2;
                obj.setActionPerformed(StringConfig.NEXT);
                obj.setChangeScreen(true);
            }
        } else if (AssetsConfig.pointerSprite.collidesWith(sprite_player3, false)) {
            if (isLevel3_unlocked) {
                GameConfig.team_sub_level = 3;
                obj.setActionPerformed(StringConfig.NEXT);
                obj.setChangeScreen(true);
            }
        } else if (AssetsConfig.pointerSprite.collidesWith(sprite_player4, false)) {
            if (isLevel4_unlocked) {
                GameConfig.team_sub_level = 4;
                obj.setActionPerformed(StringConfig.NEXT);
                obj.setChangeScreen(true);
            }
        }
        return obj;
    }

    /**
     * This only asks the runtime to collect garbage, twice. No field is cleared, so this screen's
     * images stay reachable as long as the screen object is.
     */
    void freeMemory() {
        Runtime.getRuntime().gc();
        System.gc();
    }
}
