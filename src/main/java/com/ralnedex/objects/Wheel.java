package com.ralnedex.objects;

import com.ralnedex.configs.GameConfig;
import com.ralnedex.configs.Utilities;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Wheel {

    int x, y, wheelSpeed, MAX_LIMIT, MIN_LIMIT;
    boolean moveForward, rotateWheel;
    Image wheel_img;
    Utilities obj_utilities = new Utilities();
    int angle = 1;

    public Wheel(Image wheel_img, int x1, int y1) {
        this.wheel_img = wheel_img;
        this.x = x1;
        this.y = y1;
    }

    /**
     * Moves like Car.move, including the overshoot of up to wheelSpeed - 1 past a limit. It also
     * rotates the image each frame while moving.
     */
    public void move(Graphics g) {
        if (rotateWheel && GameConfig.moveBg) {

            try {

                if (angle < 360) {
                    // The result replaces wheel_img, so each call works on the last rotated image
                    // while angle grows by one.
                    wheel_img = obj_utilities.rotateImage(wheel_img, angle++);
                } else {
                    // A frame at 360 only resets the counter and skips rotating.
                    angle = 1;
                }

            } catch (Exception e) {
                // A failed rotation keeps the previous image, and the wheel still moves and draws.
                e.printStackTrace();
            }

            if (moveForward) {
                if (x < MAX_LIMIT) {
                    x += wheelSpeed;
                }
            } else {
                if (x > MIN_LIMIT) {
                    x -= wheelSpeed;
                }
            }
            // Anchor 20 is TOP | LEFT, so x, y is the top-left corner.
            g.drawImage(wheel_img, x, y, 20);
        } else {
            g.drawImage(wheel_img, x, y, 20);
        }
    }

    public void setSpeed(int speed) {
        wheelSpeed = speed;
    }

    public void setImage(Image img) {
        wheel_img = img;
    }

    public void moveForward(int carSpeed) {
        this.rotateWheel = true;
        this.moveForward = true;
        this.wheelSpeed = carSpeed;
    }

    public void moveBack(int carSpeed) {
        this.rotateWheel = true;
        this.moveForward = false;
        this.wheelSpeed = carSpeed;
    }

    public void stopRotating() {
        this.rotateWheel = false;
    }

    public void setLimits(int minLimit, int maxLimit) {
        this.MIN_LIMIT = minLimit;
        this.MAX_LIMIT = maxLimit;
    }
}
