package com.ralnedex.objects;

import com.ralnedex.configs.GameConfig;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class MovingObjects extends Sprite {

    public int x, y;
    int speed_limit, varying_speed;

    public MovingObjects(Image img, int dim1, int dim2) {
        super(img);
        this.x = dim1;
        this.y = dim2;
        setPosition(dim1, dim2);
        setVisible(true);
    }

    public MovingObjects(Image img, int dim1, int dim2, int size1, int size2) {
        super(img, size1, size2);
        this.x = dim1;
        this.y = dim2;
        setFrame(0);
        setPosition(dim1, dim2);
        setVisible(true);
    }

    /**
     * Scrolls left: varying_speed eases one unit per frame toward speed_limit, then x drops by it.
     * While the background is stopped the object is only repainted.
     */
    public void move(Graphics g) {
        if (GameConfig.moveBg) {

            if (varying_speed < speed_limit) {
                varying_speed++;
            } else if (varying_speed > speed_limit) {
                varying_speed--;
            }

            x -= varying_speed;
            setPosition(x, y);
        } else {
            setPosition(x, y);
        }
        paint(g);
    }

    public void setSpeed(float speed) {
        // Drops the fraction, so 4.9 becomes 4.
        this.speed_limit = (int) speed;
    }
}
