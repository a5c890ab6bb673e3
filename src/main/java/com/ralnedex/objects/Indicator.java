/*
 * A visible sprite whose image is cut into 300 by 60 pixel frames, placed at the given position.
 */
package com.ralnedex.objects;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Indicator extends Sprite {

    int x, y;

    public Indicator(Image img, int x, int y) {
        super(img, 300, 60);
        this.x = x;
        this.y = y;
        setPosition(x, y);
        setVisible(true);
    }
}
