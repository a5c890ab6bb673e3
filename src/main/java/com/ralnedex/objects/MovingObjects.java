/*
 * A sprite that scrolls left while GameConfig.moveBg is set. Its step per frame eases one unit at
 * a time toward the speed given to setSpeed. The second constructor splits the image into frames
 * and shows frame 0.
 */
package com.ralnedex.objects;

import com.ralnedex.configs.GameConfig;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class MovingObjects extends Sprite {

    public int x, y;
    int speed_limit, varying_speed;

    public MovingObjects(Image img, int x, int y) {
        super(img);
        this.x = x;
        this.y = y;
        setPosition(x, y);
        setVisible(true);
    }

    public MovingObjects(Image img, int x, int y, int frameWidth, int frameHeight) {
        super(img, frameWidth, frameHeight);
        this.x = x;
        this.y = y;
        setFrame(0);
        setPosition(x, y);
        setVisible(true);
    }

    public void move(Graphics g) {
        if (GameConfig.moveBg) {

            if (varying_speed < speed_limit) {
                varying_speed++;
            } else if (varying_speed > speed_limit) {
                varying_speed--;
            }

            // With varying_speed starting at 0 and a limit of 3, x drops by 1, 2, 3, 3 and so on
            // per frame.
            x -= varying_speed;
            setPosition(x, y);
        } else {
            setPosition(x, y);
        }
        paint(g);
    }

    public void setSpeed(float speed) {
        // The cast truncates, so a speed of 3.9 becomes a limit of 3.
        this.speed_limit = (int) speed;
    }
}
